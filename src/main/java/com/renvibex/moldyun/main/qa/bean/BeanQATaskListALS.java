/*
 * Models a quality-exception task list reply: a status code, a message and a list of task records,
 * each with its own list of part entries. Several task getters take a QamEnum.QaUIType and choose
 * between the application-side fields and the analysis-side fields, so one record can be read for
 * either kind of type. For the two application types the choice is the creator's name, status and
 * qaProcInstId. For the two analysis types it is the analysis user's name, analysisStatus and
 * analysisProcInstId. The part list feeds two summary getters: a joined description string, and a
 * total quantity that falls back to the task-level quantity.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;

import java.util.List;

/**
 * Top-level wrapper where code and message sit beside data, a list of DataBean task records;
 * getData returns the stored list itself, unchecked and uncopied.
 */
public class BeanQATaskListALS {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One task record. Most members are plain getter and setter pairs. The members with logic are
     * getApplyTime, getProcInstId, getUserName, getTaskStatus, getItemListtr and getPartInfoNum,
     * and getProcInstId, getUserName and getTaskStatus branch on the same four QaUIType constants.
     */
    public static class DataBean {
        private int index;
        private long applySectionId;//申请工段id
        private String applySectionName;//申请工段名称
        private long priorityLevelId;//优先级
        private int applySectionValidFlag; //工段是否有效
        private int respSectionValidFlag; //责任工段是否有效
        private int errReasonValidFlag; //异常原因是否有效
        private int errTypeValidFlag; //异常类型是否有效
        private String priorityLevelName;//优先级名称
        private String priorityLevelColor;//优先级颜色
        private long currencyId;
        /**
         * Read by getQuantity and used as the starting value of getPartInfoNum, which discards it
         * whenever itemList holds at least one entry.
         */
        private int quantity;//零件数量
        private int manufactureMode;
        private double totalCost;
        private int educationStatus;
        private int needEducation;
        private double evaluateTime;//评估时间
        private long dealId;
        private long taskId;
        private double sortOrder;
        private int validFlag;
        private String createTime;//创建时间
        private long createUserId;
        /**
         * Returned by getUserName for the two application types; analysisUserName serves the two
         * analysis types.
         */
        private String createUserName;//申请人
        /**
         * Kept exactly as set; only getApplyTime applies the date format correction, so code that
         * reads the field directly sees the raw text.
         */
        private String applyTime;//申请时间
        private String updateTime;
        private long updateUserId;
        /**
         * Returned by getProcInstId for the two application types, subject to its minimum-length
         * rule.
         */
        private String qaProcInstId;//申请流程实例id
        /**
         * Chosen by getTaskStatus for the two analysis types, while status is chosen for the two
         * application types.
         */
        private int analysisStatus;//分析状态
        private int status;//申请状态
        private int needAnalysis;
        private String analysisTime;
        /**
         * Returned by getProcInstId for the two analysis types, subject to the same minimum-length
         * rule as qaProcInstId.
         */
        private String analysisProcInstId;//分析流程实例id
        private long analysisUserId;//分析人id
        private String analysisUserName;//分析人
        private long tenantId;
        private String expectedDeliveryTime;//期望交付时间
        private String originalDeliveryTime;//原始交付时间
        private int expectedTimeDelay;//期望延时
        private int originalTimeDelay;//原始延时
        /**
         * When this is null or empty, getItemListtr yields an empty string and getPartInfoNum
         * falls back to quantity.
         */
        private List<PartInfoBean> itemList;
        private long errTypeId;//异常类型id
        private String errTypeName;//异常类型名称

        private long errReasonId;//异常原因id
        private String errReasonName;//异常原因名称

        private long responsibilitySectionId;//责任工段id
        private String responsibilitySectionName;//责任工段名称

        private String errWorkNo;//责任人

        public long getAnalysisUserId() {
            return analysisUserId;
        }

        public void setAnalysisUserId(long analysisUserId) {
            this.analysisUserId = analysisUserId;
        }

        public String getAnalysisUserName() {
            return analysisUserName;
        }

        public void setAnalysisUserName(String analysisUserName) {
            this.analysisUserName = analysisUserName;
        }

        public String getAnalysisTime() {
            return analysisTime;
        }

        public void setAnalysisTime(String analysisTime) {
            this.analysisTime = analysisTime;
        }

        public String getAnalysisProcInstId() {
            return analysisProcInstId;
        }

        /**
         * Picks the process instance id that matches the type, then blanks an id that passes the
         * non-empty check but is shorter than 4 characters; for example, a stored "abc" comes back
         * as "". Any type outside the four listed constants keeps the initial empty string. A null
         * type makes the enum switch throw NullPointerException.
         */
        public String getProcInstId(QamEnum.QaUIType type) {
            String flowid = "";
            switch (type) {
                case 品质异常查询:
                case 品质异常申请:
                    flowid = getQaProcInstId();
                    break;
                case 异常原因分析:
                case 异常原因分析查询:
                    flowid = getAnalysisProcInstId();
                    break;
            }

            // The non-empty check comes first, so length() is called only on a value that has
            // passed it.
            if (StringUtil.isNotNUllEmpty(flowid) && flowid.length() < 4) {//流程实例id不足4位时视为无效
                flowid = "";
            }
            return flowid;
        }

        public void setAnalysisProcInstId(String analysisProcInstId) {
            this.analysisProcInstId = analysisProcInstId;
        }

        public int getAnalysisStatus() {
            return analysisStatus;
        }

        public void setAnalysisStatus(int analysisStatus) {
            this.analysisStatus = analysisStatus;
        }

        public long getApplySectionId() {
            return applySectionId;
        }

        public void setApplySectionId(long applySectionId) {
            this.applySectionId = applySectionId;
        }

        public String getApplySectionName() {
            return applySectionName;
        }

        public void setApplySectionName(String applySectionName) {
            this.applySectionName = applySectionName;
        }

        public int getApplySectionValidFlag() {
            return applySectionValidFlag;
        }

        public void setApplySectionValidFlag(int applySectionValidFlag) {
            this.applySectionValidFlag = applySectionValidFlag;
        }

        /**
         * Passes the stored apply time through StringUtil.dateFormattingCorrection with the
         * DateUtils.timeformatYMdHm pattern on every call. setApplyTime stores the text unchanged,
         * so the correction never alters the field.
         */
        public String getApplyTime() {
            return StringUtil.dateFormattingCorrection(applyTime,DateUtils.timeformatYMdHm);
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        /**
         * Uses the same type mapping as getProcInstId: the creator's name for the two application
         * types and the analysis user's name for the two analysis types, with no length filtering.
         * Any other type returns an empty string, and a stored null name is returned as null.
         */
        public String getUserName(QamEnum.QaUIType type) {
            String userName = "";
            switch (type) {
                case 品质异常查询:
                case 品质异常申请:
                    userName = getCreateUserName();
                    break;
                case 异常原因分析:
                case 异常原因分析查询:
                    userName = getAnalysisUserName();
                    break;
            }
            return userName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public long getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(long currencyId) {
            this.currencyId = currencyId;
        }

        public long getDealId() {
            return dealId;
        }

        public void setDealId(long dealId) {
            this.dealId = dealId;
        }

        public int getEducationStatus() {
            return educationStatus;
        }

        public void setEducationStatus(int educationStatus) {
            this.educationStatus = educationStatus;
        }

        public long getErrReasonId() {
            return errReasonId;
        }

        public void setErrReasonId(long errReasonId) {
            this.errReasonId = errReasonId;
        }

        public String getErrReasonName() {
            return errReasonName;
        }

        public void setErrReasonName(String errReasonName) {
            this.errReasonName = errReasonName;
        }

        public int getErrReasonValidFlag() {
            return errReasonValidFlag;
        }

        public void setErrReasonValidFlag(int errReasonValidFlag) {
            this.errReasonValidFlag = errReasonValidFlag;
        }

        public long getErrTypeId() {
            return errTypeId;
        }

        public void setErrTypeId(long errTypeId) {
            this.errTypeId = errTypeId;
        }

        public String getErrTypeName() {
            return errTypeName;
        }

        public void setErrTypeName(String errTypeName) {
            this.errTypeName = errTypeName;
        }

        public int getErrTypeValidFlag() {
            return errTypeValidFlag;
        }

        public void setErrTypeValidFlag(int errTypeValidFlag) {
            this.errTypeValidFlag = errTypeValidFlag;
        }

        public String getErrWorkNo() {
            return errWorkNo;
        }

        public void setErrWorkNo(String errWorkNo) {
            this.errWorkNo = errWorkNo;
        }

        public double getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(double evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public String getExpectedDeliveryTime() {
            return expectedDeliveryTime;
        }

        public void setExpectedDeliveryTime(String expectedDeliveryTime) {
            this.expectedDeliveryTime = expectedDeliveryTime;
        }

        public int getExpectedTimeDelay() {
            return expectedTimeDelay;
        }

        public void setExpectedTimeDelay(int expectedTimeDelay) {
            this.expectedTimeDelay = expectedTimeDelay;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(int manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public int getNeedAnalysis() {
            return needAnalysis;
        }

        public void setNeedAnalysis(int needAnalysis) {
            this.needAnalysis = needAnalysis;
        }

        public int getNeedEducation() {
            return needEducation;
        }

        public void setNeedEducation(int needEducation) {
            this.needEducation = needEducation;
        }

        public String getOriginalDeliveryTime() {
            return originalDeliveryTime;
        }

        public void setOriginalDeliveryTime(String originalDeliveryTime) {
            this.originalDeliveryTime = originalDeliveryTime;
        }

        public int getOriginalTimeDelay() {
            return originalTimeDelay;
        }

        public void setOriginalTimeDelay(int originalTimeDelay) {
            this.originalTimeDelay = originalTimeDelay;
        }

        public String getPriorityLevelColor() {
            return priorityLevelColor;
        }

        public void setPriorityLevelColor(String priorityLevelColor) {
            this.priorityLevelColor = priorityLevelColor;
        }

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        public String getPriorityLevelName() {
            return priorityLevelName;
        }

        public void setPriorityLevelName(String priorityLevelName) {
            this.priorityLevelName = priorityLevelName;
        }

        public String getQaProcInstId() {
            return qaProcInstId;
        }

        public void setQaProcInstId(String qaProcInstId) {
            this.qaProcInstId = qaProcInstId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getRespSectionValidFlag() {
            return respSectionValidFlag;
        }

        public void setRespSectionValidFlag(int respSectionValidFlag) {
            this.respSectionValidFlag = respSectionValidFlag;
        }

        public long getResponsibilitySectionId() {
            return responsibilitySectionId;
        }

        public void setResponsibilitySectionId(long responsibilitySectionId) {
            this.responsibilitySectionId = responsibilitySectionId;
        }

        public String getResponsibilitySectionName() {
            return responsibilitySectionName;
        }

        public void setResponsibilitySectionName(String responsibilitySectionName) {
            this.responsibilitySectionName = responsibilitySectionName;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getStatus() {
            return status;
        }
        /**
         * Status counterpart of getProcInstId: it returns status for the two application types and
         * analysisStatus for the two analysis types. Any other type gets the start value -2 back.
         * A null type throws NullPointerException at the switch.
         */
        public int getTaskStatus(QamEnum.QaUIType type) {
            int flowid = -2; //初始化是为了区分值
            switch (type) {
                case 品质异常查询:
                case 品质异常申请:
                  flowid = getStatus();
                    break;
                case 异常原因分析:
                case 异常原因分析查询:
                    flowid = getAnalysisStatus();
                    break;
            }

            return flowid;
        }
        public void setStatus(int status) {
            this.status = status;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public long getTaskItemId() {
            return taskItemId;
        }

        public void setTaskItemId(long taskItemId) {
            this.taskItemId = taskItemId;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(double totalCost) {
            this.totalCost = totalCost;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        /**
         * An ordinary instance field like those above, backing getTaskItemId and setTaskItemId;
         * declaration order has no effect on access from methods.
         */
        private long taskItemId;

                public List<PartInfoBean> getItemList() {
            return itemList;
        }

        /**
         * Joins each part's getPartInfo text with "、" in list order, so parts giving "A" and "B"
         * produce "A、B". A null or empty itemList returns "". While the running text fails
         * StringUtil.isNotNUllEmpty, each part's text replaces it instead of being appended, so no
         * separator goes in front of the first text that passes.
         */
        public String getItemListtr() {
                    String objetctName = "";
                    if( null !=itemList && itemList.size()>0) {
                        for (int i = 0; i < itemList.size(); i++) {
                            PartInfoBean beabn = itemList.get(i);
                            if (!StringUtil.isNotNUllEmpty(objetctName)) {
                                objetctName = beabn.getPartInfo();
                            } else {
                                objetctName =(objetctName+"、"+beabn.getPartInfo()) ;
                            }
                        }
                    }
            return objetctName;
        }
         /**
          * Totals the part quantities whenever itemList has at least one entry and ignores the
          * task-level quantity; for example, parts of 2 and 3 give 5 even if quantity is 10. Only
          * a null or empty itemList returns quantity itself. The total is plain int addition.
          */
         public int getPartInfoNum(){
             int count =quantity ;
             if( null !=itemList && itemList.size()>0) {
                 // Reset to zero so that the task-level quantity is not counted on top of the part
                 // quantities.
                 count=0;
                 for (int i = 0; i < itemList.size(); i++) {
                     PartInfoBean beabn = itemList.get(i);
                     count+=beabn.getQuantity();
                 }
             }
             return count;
         }

        public void setItemList(List<PartInfoBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One part line of a task; DataBean's getItemListtr reads its getPartInfo and
         * getPartInfoNum sums its quantity.
         */
        public static class PartInfoBean {
            private long batchId;
            private String batchName;
            private long folderId;
            private String folderName;
            /**
             * Summed over the whole list by DataBean.getPartInfoNum.
             */
            private int quantity;//申请数量
            private long moldId;
            private String moldNo;
            private String moldNoKey;
            private long partId;
            private String partNo;
            private String processObject;

            /**
             * Hands moldNo, partNo, processObject, batchName and workpieceName, in that order, to
             * StringUtil.strAddMark with "_" as the mark. No other field, such as folderName or
             * any id, takes part in the text.
             */
            public String getPartInfo() {
                String objetctName = StringUtil.strAddMark(new String[]{moldNo, partNo, processObject, batchName, workpieceName}, "_");
                return objetctName;
            }

            public long getBatchId() {
                return batchId;
            }

            public void setBatchId(long batchId) {
                this.batchId = batchId;
            }

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public long getFolderId() {
                return folderId;
            }

            public void setFolderId(long folderId) {
                this.folderId = folderId;
            }

            public String getFolderName() {
                return folderName;
            }

            public void setFolderName(String folderName) {
                this.folderName = folderName;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public long getMoldId() {
                return moldId;
            }

            public void setMoldId(long moldId) {
                this.moldId = moldId;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public String getMoldNoKey() {
                return moldNoKey;
            }

            public void setMoldNoKey(String moldNoKey) {
                this.moldNoKey = moldNoKey;
            }

            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getProcessObject() {
                return processObject;
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }

            public long getWorkpieceId() {
                return workpieceId;
            }

            public void setWorkpieceId(long workpieceId) {
                this.workpieceId = workpieceId;
            }

            public String getWorkpieceName() {
                return workpieceName;
            }

            public void setWorkpieceName(String workpieceName) {
                this.workpieceName = workpieceName;
            }

            /**
             * Declared last, but getPartInfo reads workpieceName like any other field.
             */
            private long workpieceId;
            private String workpieceName;

        }
    }
}
