/*
 * Holds the data for a quality task's detail view as plain getter/setter beans: a top-level
 * wrapper with a code, a message and a DataBean payload. DataBean groups one TaskBean, a list of
 * ItemListBean sub-items, two lists of TaskRecordListBean flow records and two lists of
 * BeanFileData attachments. Most members only store and return values. A few getters also derive
 * display values: TaskRecordListBean turns its handle result into colours and a label and rewrites
 * a numeric update time as a formatted date. ItemListBean builds a part name from its mold, part,
 * process, batch and workpiece fields, and its equals and hashCode are both based on that name.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose only state is the three fields below, each exposed through a plain getter
 * and setter with no validation or conversion.
 */
public class BeanTaskDetailsALS {

    /**
     * An int, so it reads as 0 when it has never been set.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers reaching into getData().getTask() or the
     * lists must handle a missing payload.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload grouping the task header, its sub-items, two flow-record lists and two attachment
     * lists. Every getter returns the stored list reference itself, not a copy, so changes made by
     * a caller show up in this bean. Each list stays null until its setter runs.
     */
    public static class DataBean {

        /**
         * Single task header; every scalar field shown for the task lives in TaskBean, not in this
         * class.
         */
        private TaskBean task;
        private List<ItemListBean> itemList;//子项列表
        /**
         * Shares its element type with taskRecordListAnalysis, so both flows get the same
         * getStatusColor, getStatusName and getUpdateTime behaviour.
         */
        private List<TaskRecordListBean> taskRecordList;//处理流程
        /**
         * Kept apart from taskRecordList even though the element type is the same, so the two
         * flows can be listed separately.
         */
        private List<TaskRecordListBean> taskRecordListAnalysis;//原因分析流程
        /**
         * Uses BeanFileData, the same type as analysisFileList, and the two lists are stored and
         * returned independently.
         */
        private List<BeanFileData> applyFileList;//附件列表
        private List<BeanFileData> analysisFileList;//原因分析附件列表

        /**
         * Returns the analysis flow list by reference, or null if setTaskRecordListAnalysis was
         * never called.
         */
        public List<TaskRecordListBean> getTaskRecordListAnalysis() {
            return taskRecordListAnalysis;
        }

        /**
         * The parameter is named taskRecordList, but this stores it into taskRecordListAnalysis,
         * not into the main process list.
         */
        public void setTaskRecordListAnalysis(List<TaskRecordListBean> taskRecordList) {
            this.taskRecordListAnalysis = taskRecordList;
        }

        public List<TaskRecordListBean> getTaskRecordList() {
            return taskRecordList;
        }
        public void setTaskRecordList(List<TaskRecordListBean> taskRecordList) {
            this.taskRecordList = taskRecordList;
        }
        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        /**
         * Returns the analysis attachment list, not applyFileList, even though both hold
         * BeanFileData.
         */
        public List<BeanFileData> getAnalysisFileList() {
            return analysisFileList;
        }

        public void setAnalysisFileList(List<BeanFileData> analysisFileList) {
            this.analysisFileList = analysisFileList;
        }

        public List<BeanFileData> getApplyFileList() {
            return applyFileList;
        }

        public void setApplyFileList(List<BeanFileData> applyFileList) {
            this.applyFileList = applyFileList;
        }

        /**
         * The returned list holds ItemListBean objects whose equals and hashCode go by part name,
         * so list lookups such as contains or indexOf match on that name and not on taskItemId.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One step of a task flow record. Apart from plain accessors, it maps its handleResult
         * text to a colour pair and a localized label, and it turns a numeric updateTime into a
         * formatted date the first time the time is read.
         */
        public static class TaskRecordListBean {
            private String createTime;
            private String dealUserName;
            private String handleResult;
            private String remark;
            /**
             * Stored as a double, not an int, so fractional sort values keep their precision.
             */
            private double sortOrder;
            private int status;
            /**
             * Boxed Long, unlike the primitive long ids in TaskBean, so an unset value reads as
             * null here instead of 0.
             */
            private Long taskId;
            private String taskName;
            private Long taskRecordId;
            private int taskSource;
            /**
             * Can hold either raw numeric text or already formatted date text; getUpdateTime
             * converts the first kind into the second and stores the result back in this field.
             */
            private String updateTime;
            private Long updateUserId;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDealUserName() {
                return dealUserName;
            }

            public void setDealUserName(String dealUserName) {
                this.dealUserName = dealUserName;
            }

            public String getHandleResult() {
               return handleResult;
            }

            public void setHandleResult(String handleResult) {
                this.handleResult = handleResult;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Returns the double exactly as stored; no ordering is applied to the lists here.
             */
            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Long getTaskId() {
                return taskId;
            }

            public void setTaskId(Long taskId) {
                this.taskId = taskId;
            }

            public String getTaskName() {

                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public Long getTaskRecordId() {
                return taskRecordId;
            }

            public void setTaskRecordId(Long taskRecordId) {
                this.taskRecordId = taskRecordId;
            }

            public int getTaskSource() {
                return taskSource;
            }

            public void setTaskSource(int taskSource) {
                this.taskSource = taskSource;
            }

            /**
             * Formats lazily and in place. When the stored text passes StringUtil.isNumber, it is
             * turned into a long, formatted with DateUtils.timeformatYMDHMS, and the result
             * replaces the field before being returned. Text that does not pass the check is
             * returned as is. Because the field is overwritten, the raw numeric value set through
             * setUpdateTime cannot be read back after the first call.
             */
            public String getUpdateTime() {
                if (StringUtil.isNumber(updateTime)) {
                    // Assigning to the field instead of a local variable means the stored value
                    // changes as a side effect of a getter; any code that serializes or compares
                    // this bean after reading the time sees the formatted text.
                    updateTime = DateUtils.getDate(StringUtil.stringToLong(updateTime), DateUtils.timeformatYMDHMS);
                }
                return updateTime;
            }

            /**
             * Stores the value unchanged; any formatting happens only when getUpdateTime is
             * called.
             */
            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Long getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(Long updateUserId) {
                this.updateUserId = updateUserId;
            }
            /**
             * Returns a two-element colour array chosen by keyword matching on handleResult. For
             * example, "审核通过" contains "通过" and yields {"#FAFFFA", "#00c800"}, while a result
             * containing "Refuse" yields {"#FFFCFC", "#ff0000"}. A null, empty or unmatched result
             * keeps the defaults.
             */
            public String[] getStatusColor() {
                // Defaults used when handleResult is null, empty or matches none of the keywords
                // below; the second entry is the same green the pass branch uses.
                String[] texts= { "#F9FBFF","#00c800"};
                // Goes through the getter rather than the field, which matters only if
                // getHandleResult is ever changed to transform the value.
                String s = getHandleResult();
                // Guards the contains calls below so a null handleResult does not reach them; for
                // null or empty input the defaults are returned.
                if(StringUtil.isNotNUllEmpty(s)) {
                    // Pass is tested first, so text containing both a pass keyword and a refuse or
                    // submit keyword is coloured as pass. Matching uses contains, so the keyword
                    // may sit anywhere in the text, and the English checks are case-sensitive.
                    if(s.contains("通过")||s.contains("Pass")) {
                        texts[0]="#FAFFFA";
                        texts[1]="#00c800";
                    }else if(s.contains("拒绝")||s.contains("Refuse")) {
                        // Refuse branch: a pale pink first entry with pure red as the second.
                        texts[0]="#FFFCFC";
                        texts[1]="#ff0000";
                    }else  if(s.contains("提交")||s.contains("Submit")) {
                        texts[0]="#F9FBFF";
                        // Unlike the other branches, the second colour here comes from the
                        // R.color.top_bar resource through AppUtil.getRessString, not from a hex
                        // literal.
                        texts[1]=AppUtil.getRessString(R.color.top_bar);
                    }
                }
               // A new array is built on every call, so callers may change the returned array
               // without affecting later calls.
               return texts;
            }

            /**
             * 获取状态信息
             */
            public String getStatusName(){
                // Gives the label that matches getStatusColor. It checks the same keywords in the
                // same order (pass, then refuse, then submit) and returns the matching string
                // resource.
                String s = getHandleResult();
                if(StringUtil.isNotNUllEmpty(s)) {
                    if(s.contains("通过")||s.contains("Pass")) {
                        // Label text comes from string resources, so it follows the app locale
                        // even when handleResult was matched on its Chinese keyword.
                        return AppUtil.getRessString(R.string.audit_pass);
                    }else if(s.contains("拒绝")||s.contains("Refuse")) {
                        return AppUtil.getRessString(R.string.audit_reject);
                    }else  if(s.contains("提交")||s.contains("Submit")) {
                        return AppUtil.getRessString(R.string.common_submit);
                    }
                }
                // An empty string, not null, when nothing matches, so callers can pass the result
                // straight to a text view.
                return "";
            }
        }

        /**
         * One sub-item row of the task. It is Serializable and Cloneable, so it can be copied and
         * passed around whole. Its identity is the composite part name from getPartName, not any
         * of its ids. Most ids and flags are boxed types, so unset values read as null instead of
         * 0.
         */
        public static class ItemListBean implements Serializable,Cloneable {

            private String partNo;//零件号
            private String moldNo;//模具号
            private Long batchId;
            private String batchName;
            private String currencyCode;
            private Long currencyId;
            private Long dealId;
            private String dealName;
            private Integer dealValidFlag;
            private String createTime;
            private Long createUserId;
            private Integer finishStatus;
            private Long folderId;
            private String folderName;
            /**
             * The only nested object on an item; getCost and getCostRemark read through it and
             * fall back to 0 and "" when it is null.
             */
            private ItemCostDetailBean itemCostDetail;//成本详情
            private Integer manufactureMode;
            private Long moldId;
            private Long partId;
            private Integer pauseStatus;
            private String processObject;
            /**
             * A primitive int, so a missing quantity reads as 0 rather than null.
             */
            private int quantity;//数量
            private double sortOrder;
            private Long taskId;
            private Long taskItemId;
            private Long tenantId;
            /**
             * Kept separately from itemCostDetail.totalCost; getTotalCost returns this field while
             * getCost returns the nested value, and nothing here keeps the two in step.
             */
            private double totalCost;
            private Integer updateCostFlag;
            private String updateCostRemark;
            /**
             * Kept as text; unlike TaskRecordListBean.getUpdateTime, no getter here reformats a
             * numeric time.
             */
            private String updateCostTime;
            private Long updateCostUserId;
            private String updateTime;
            private Long updateUserId;
            private Integer validFlag;
            private Long workpieceId;
            private String workpieceName;

            /**
             * Shallow copy through Object.clone: every field value is copied as is, so the clone
             * and the original share the same ItemCostDetailBean instance and the same String
             * objects. Editing the cost detail through one changes it for both, while setting a
             * field on one does not change the other.
             */
            @Override
            public ItemListBean clone() {
                ItemListBean stu = null;
                try{
                    // Because the class implements Cloneable, Object.clone does not throw here, so
                    // the catch branch is not taken and the method returns a copy instead of null.
                    stu = (ItemListBean) super.clone();
                }catch(CloneNotSupportedException e) {
                    // Only reached if the class stopped implementing Cloneable; in that case the
                    // stack trace is printed and null is returned.
                    e.printStackTrace();
                }
                return stu;
            }

            /**
             * Composite identity string built from five values in a fixed order: mold number, part
             * number, process object, batch name and workpiece name, passed to
             * StringUtil.strAddMark with "_" as the separator. Both equals and hashCode use this
             * string, so changing the order or the set of fields changes which items count as
             * equal.
             */
            public String getPartName() {
                // Fields are read through their getters, so the identity always reflects the
                // current field values at call time, not the values when the item was created.
                return StringUtil.strAddMark(new String[]{getMoldNo(),getPartNo(),getProcessObject(),getBatchName(),getWorkpieceName()},"_");
            }

            /**
             * 取出模具 零件 过程 批次
             */
            public String getPartToBatch() {
                // Same sequence as getPartName but without the workpiece name, so two items that
                // differ only in workpiece give the same string here while still being unequal
                // under equals.
                return StringUtil.strAddMark(new String[]{getMoldNo(),getPartNo(),getProcessObject(),getBatchName()},"_");
            }

            /**
             * Equality is decided only by comparing the two getPartName strings; ids such as
             * taskItemId, partId and moldId play no part, so two rows with different ids but the
             * same mold, part, process, batch and workpiece count as equal.
             */
            @Override
            public boolean equals(Object obj) {
                //零件基本信息确认唯一性
                ItemListBean s1 = (ItemListBean)obj;
                // Calls equals on the composed string, so the result depends on what strAddMark
                // returns for null parts, and a null result here would throw.
                return this.getPartName().equals(s1.getPartName());

            }

            /**
             * Derived from the same getPartName string as equals, which keeps the two consistent
             * in hash-based collections. Changing any of those five fields after the item is
             * placed in a HashSet or used as a HashMap key changes its hash, and the item can no
             * longer be found there.
             */
            @Override
            public int hashCode() {
                return getPartName().hashCode();
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public String getWorkpieceName() {
                return workpieceName;
            }

            /**
             * Returns the nested cost detail's total, or 0 when no detail object is set; this can
             * differ from getTotalCost, which reads the item's own field.
             */
            public double getCost() {
                if (itemCostDetail!=null) {
                    return itemCostDetail.getTotalCost();
                }
                // Zero here means either no cost detail object or a detail whose total is 0;
                // callers cannot tell these apart from the return value.
                return 0;
            }
            /**
             * Returns the nested remark after StringUtil.removeStrNull, or an empty string when
             * there is no cost detail object.
             */
            public String getCostRemark() {
                if (itemCostDetail!=null) {
                    return StringUtil.removeStrNull(itemCostDetail.getRemark());
                }
                return "";
            }

            public void setWorkpieceName(String workpieceName) {
                this.workpieceName = workpieceName;
            }

            public Long getWorkpieceId() {
                return workpieceId;
            }

            /**
             * Takes a primitive long while the field is a boxed Long, so the value is autoboxed
             * and callers cannot clear the id by passing null through this setter.
             */
            public void setWorkpieceId(long workpieceId) {
                this.workpieceId = workpieceId;
            }

            public Long getBatchId() {
                return batchId;
            }

            public void setBatchId(Long batchId) {
                this.batchId = batchId;
            }

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Long getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(Long createUserId) {
                this.createUserId = createUserId;
            }

            public Long getCurrencyId() {
                return currencyId;
            }

            public void setCurrencyId(Long currencyId) {
                this.currencyId = currencyId;
            }

            public Long getDealId() {
                return dealId;
            }

            public void setDealId(Long dealId) {
                this.dealId = dealId;
            }

            /**
             * Unlike most getters here, passes the value through StringUtil.removeStrNull instead
             * of returning the raw field; TaskBean.getDealName returns its field raw.
             */
            public String getDealName() {
                return StringUtil.removeStrNull(dealName);
            }

            public void setDealName(String dealName) {
                this.dealName = dealName;
            }

            public Integer getDealValidFlag() {
                return dealValidFlag;
            }

            public void setDealValidFlag(Integer dealValidFlag) {
                this.dealValidFlag = dealValidFlag;
            }

            public Integer getFinishStatus() {
                return finishStatus;
            }

            public void setFinishStatus(Integer finishStatus) {
                this.finishStatus = finishStatus;
            }

            public Long getFolderId() {
                return folderId;
            }

            public void setFolderId(Long folderId) {
                this.folderId = folderId;
            }

            public String getFolderName() {
                return folderName;
            }

            public void setFolderName(String folderName) {
                this.folderName = folderName;
            }

            public ItemCostDetailBean getItemCostDetail() {
                return itemCostDetail;
            }

            public void setItemCostDetail(ItemCostDetailBean itemCostDetail) {
                this.itemCostDetail = itemCostDetail;
            }

            public Integer getManufactureMode() {
                return manufactureMode;
            }

            public void setManufactureMode(Integer manufactureMode) {
                this.manufactureMode = manufactureMode;
            }

            public Long getMoldId() {
                return moldId;
            }

            public void setMoldId(Long moldId) {
                this.moldId = moldId;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public Long getPartId() {
                return partId;
            }

            public void setPartId(Long partId) {
                this.partId = partId;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public Integer getPauseStatus() {
                return pauseStatus;
            }

            public void setPauseStatus(Integer pauseStatus) {
                this.pauseStatus = pauseStatus;
            }

            public String getProcessObject() {
                return processObject;
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }

            /**
             * Primitive, so 0 stands for both an explicit zero and a quantity that was never set.
             */
            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public Long getTaskId() {
                return taskId;
            }

            public void setTaskId(Long taskId) {
                this.taskId = taskId;
            }

            public Long getTaskItemId() {
                return taskItemId;
            }

            public void setTaskItemId(Long taskItemId) {
                this.taskItemId = taskItemId;
            }

            public Long getTenantId() {
                return tenantId;
            }

            public void setTenantId(Long tenantId) {
                this.tenantId = tenantId;
            }

            /**
             * The item's own total; for the total from the nested cost detail use getCost.
             */
            public double getTotalCost() {
                return totalCost;
            }

            public void setTotalCost(double totalCost) {
                this.totalCost = totalCost;
            }

            public Integer getUpdateCostFlag() {
                return updateCostFlag;
            }

            public void setUpdateCostFlag(Integer updateCostFlag) {
                this.updateCostFlag = updateCostFlag;
            }

            public String getUpdateCostRemark() {
                return updateCostRemark;
            }

            public void setUpdateCostRemark(String updateCostRemark) {
                this.updateCostRemark = updateCostRemark;
            }

            public String getUpdateCostTime() {
                return updateCostTime;
            }

            public void setUpdateCostTime(String updateCostTime) {
                this.updateCostTime = updateCostTime;
            }

            public Long getUpdateCostUserId() {
                return updateCostUserId;
            }

            public void setUpdateCostUserId(Long updateCostUserId) {
                this.updateCostUserId = updateCostUserId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Long getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(Long updateUserId) {
                this.updateUserId = updateUserId;
            }

            public Integer getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(Integer validFlag) {
                this.validFlag = validFlag;
            }

            /**
             * Cost record nested in an item. It implements Serializable so that an ItemListBean
             * holding one can be serialized together with it. It holds only stored values and
             * plain accessors, with no derived getters.
             */
            public static class ItemCostDetailBean implements Serializable{

                private Long currencyId;
                private String remark;
                private Long taskId;
                private Long taskItemCostId;
                private Long taskItemId;
                /**
                 * A primitive double, so a missing cost reads as 0.0.
                 */
                private double totalCost;
                public Long getCurrencyId() {
                    return currencyId;
                }

                public void setCurrencyId(Long currencyId) {
                    this.currencyId = currencyId;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public Long getTaskId() {
                    return taskId;
                }

                public void setTaskId(Long taskId) {
                    this.taskId = taskId;
                }

                public Long getTaskItemCostId() {
                    return taskItemCostId;
                }

                public void setTaskItemCostId(Long taskItemCostId) {
                    this.taskItemCostId = taskItemCostId;
                }

                public Long getTaskItemId() {
                    return taskItemId;
                }

                public void setTaskItemId(Long taskItemId) {
                    this.taskItemId = taskItemId;
                }

                public double getTotalCost() {
                    return totalCost;
                }

                public void setTotalCost(double totalCost) {
                    this.totalCost = totalCost;
                }
            }
        }

        /**
         * Header of the quality task. Apart from the fields declared further down, every member is
         * a plain getter or setter. Unlike ItemListBean, most ids here are primitive long and the
         * flags primitive int, so unset values read as 0 instead of null. The count fields are
         * kept as Strings, so any arithmetic on them needs parsing first.
         */
        public static class TaskBean {
            /**
             * Stored as text like qcQuantity, ngQuantity and quantity; no numeric parsing happens
             * in this class.
             */
            private String allQcQuantity;//	累计检测数量
            private String analysisCheckTime;//	原因分析审核时间
            /**
             * Primitive long, so a missing reviewer id reads as 0, which callers cannot tell apart
             * from a real id of 0.
             */
            private long analysisCheckUserId;//	原因分析审核人id
            private String analysisCheckUserName;//	原因分析审核人
            /**
             * An int code; no mapping from the code to a name is done here.
             */
            private int analysisErrType;//	原因分析错误类型
            private String analysisProcInstId;//	审核获取详情的id
            private String analysisReason;//	原因分析原因
            private int analysisStatus;//	原因分析状态
            private String analysisTime;//	原因分析填写时间
            private long analysisUserId;//	原因分析填写userID
            private String analysisUserName;//	原因分析填写的人
            /**
             * This flag and the other ...ValidFlag ints in this class are only stored and
             * returned; nothing in these beans reads them.
             */
            private int analysisUserValidFlag;
            private long applySectionId;//	申请人部门ID
            private String applySectionName;//	申请人部门
            private int applySectionValidFlag;
            private String applyTime;//	申请时间
            private String checkTime;//	最新审核时间 总流程最新的那个
            private long checkUserId;//	最新审核人ID
            private String checkUserName;//	最新审核人的名字
            private String createTime;//	创建时间
            private long createUserId;//	申请人id
            private String createUserName;//	申请人姓名
            private long dealId;//	处理人ID
            private String dealName;
            private int dealValidFlag;
            private int educationStatus;//	教育培训信息
            private long errReasonId;//	错误原因ID
            private String errReasonName;//	错误原因
            private int errReasonValidFlag;
            private long errTypeId;//	错误类型ID
            private String errTypeName;//	错误类型
            private int errTypeValidFlag;
            private String errWorkNo;//	直接影响的工位
            /**
             * A double with no unit conversion in this class.
             */
            private double evaluateTime;
            private String expectedDeliveryTime;//	期望交货日期
            private int expectedTimeDelay;//	期望交货时间是否延误
            private String improvementMeasures;//	改善措施
            private int majorErrFlag;//	主要错误标记
            private int needAnalysis;
            private int needEducation;
            private String ngQuantity;//	NG数量
            private String originalDeliveryTime;//	原交货日期
            private int originalTimeDelay;//	原交货日期是否延误
            private String poNo;
            /**
             * Kept separately from priorityLevelColor; each has its own getter and setter and
             * nothing here copies one into the other.
             */
            private String priorityColor;//	优先级颜色
            private String priorityLevel;//	优先级
            private String priorityLevelColor;//	优先级颜色
            private long priorityLevelId;//	优先级ID
            private String priorityLevelName;//	优先级Name
            private String qaProcInstId;//	详情列表id
            private String qcQuantity;
            private String quantity;
            private String remark;//	错误描述
            private int respSectionValidFlag;
            private long responsibilitySectionId;//	负责部门 不是userID
            private String responsibilitySectionName;//	负责部门 不是userID
            private double sortOrder;
            private int status;
            private long taskId;//	任务ID
            private long tenantId;//	企业ID
            private double totalCost;//	成本
            private String updateTime;//	修改时间
            private long updateUserId;//	修改人
            private int validFlag;
            /**
             * A single String for possibly several ids; any splitting is left to callers.
             */
            private String responsibilityUserIds;
            private String responsibilityUserName;
            public String getAllQcQuantity() {
                return allQcQuantity;
            }

            public void setAllQcQuantity(String allQcQuantity) {
                this.allQcQuantity = allQcQuantity;
            }

            public String getQcQuantity() {
                return qcQuantity;
            }

            public void setQcQuantity(String qcQuantity) {
                this.qcQuantity = qcQuantity;
            }

            public String getNgQuantity() {
                return ngQuantity;
            }

            public void setNgQuantity(String ngQuantity) {
                this.ngQuantity = ngQuantity;
            }

            /**
             * Returns responsibilityUserIds as stored, without splitting it into separate ids.
             */
            public String getResponsibilityUserIds() {
                return responsibilityUserIds;
            }

            public String getAnalysisCheckTime() {
                return analysisCheckTime;
            }

            public void setAnalysisCheckTime(String analysisCheckTime) {
                this.analysisCheckTime = analysisCheckTime;
            }

            public long getAnalysisCheckUserId() {
                return analysisCheckUserId;
            }

            public void setAnalysisCheckUserId(long analysisCheckUserId) {
                this.analysisCheckUserId = analysisCheckUserId;
            }

            public String getAnalysisCheckUserName() {
                return analysisCheckUserName;
            }

            public void setAnalysisCheckUserName(String analysisCheckUserName) {
                this.analysisCheckUserName = analysisCheckUserName;
            }

            public int getAnalysisErrType() {
                return analysisErrType;
            }

            public void setAnalysisErrType(int analysisErrType) {
                this.analysisErrType = analysisErrType;
            }

            public String getAnalysisReason() {
                return analysisReason;
            }

            public void setAnalysisReason(String analysisReason) {
                this.analysisReason = analysisReason;
            }

            public String getAnalysisTime() {
                return analysisTime;
            }

            public void setAnalysisTime(String analysisTime) {
                this.analysisTime = analysisTime;
            }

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

            public int getAnalysisUserValidFlag() {
                return analysisUserValidFlag;
            }

            public void setAnalysisUserValidFlag(int analysisUserValidFlag) {
                this.analysisUserValidFlag = analysisUserValidFlag;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public long getCheckUserId() {
                return checkUserId;
            }

            public void setCheckUserId(long checkUserId) {
                this.checkUserId = checkUserId;
            }

            public String getCheckUserName() {
                return checkUserName;
            }

            public void setCheckUserName(String checkUserName) {
                this.checkUserName = checkUserName;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public String getImprovementMeasures() {
                return improvementMeasures;
            }

            public void setImprovementMeasures(String improvementMeasures) {
                this.improvementMeasures = improvementMeasures;
            }

            public String getPriorityLevelColor() {
                return priorityLevelColor;
            }

            public void setPriorityLevelColor(String priorityLevelColor) {
                this.priorityLevelColor = priorityLevelColor;
            }

            public String getPriorityLevelName() {
                return priorityLevelName;
            }

            public void setPriorityLevelName(String priorityLevelName) {
                this.priorityLevelName = priorityLevelName;
            }

            /**
             * Reads respUserValidFlag, whose declaration comes later in the class; Java allows a
             * method to refer to a field declared below it.
             */
            public int getRespUserValidFlag() {
                return respUserValidFlag;
            }

            public void setRespUserValidFlag(int respUserValidFlag) {
                this.respUserValidFlag = respUserValidFlag;
            }

            /**
             * Despite the singular name, this returns the same responsibilityUserIds field as
             * getResponsibilityUserIds, so both getters always give the same value.
             */
            public String getResponsibilityUserId() {
                return responsibilityUserIds;
            }

            /**
             * The only setter for responsibilityUserIds; it feeds both getResponsibilityUserIds
             * and getResponsibilityUserId.
             */
            public void setResponsibilityUserIds(String responsibilityUserIds) {
                this.responsibilityUserIds = responsibilityUserIds;
            }

            public String getResponsibilityUserName() {
                return responsibilityUserName;
            }

            public void setResponsibilityUserName(String responsibilityUserName) {
                this.responsibilityUserName = responsibilityUserName;
            }

            /**
             * Declared below the accessors that use it; being a primitive int, it reads as 0 until
             * set.
             */
            private int respUserValidFlag;
            public String getPriorityLevel() {
                return priorityLevel;
            }

            public void setPriorityLevel(String priorityLevel) {
                this.priorityLevel = priorityLevel;
            }

            public String getPriorityColor() {
                return priorityColor;
            }

            public void setPriorityColor(String priorityColor) {
                this.priorityColor = priorityColor;
            }

            public String getAnalysisProcInstId() {
                return analysisProcInstId;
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

            public String getApplyTime() {
                return applyTime;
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

            public long getDealId() {
                return dealId;
            }

            public void setDealId(long dealId) {
                this.dealId = dealId;
            }

            /**
             * Returns the raw field, so unlike ItemListBean.getDealName a null name comes back as
             * null rather than being passed through removeStrNull.
             */
            public String getDealName() {
                return dealName;
            }

            public void setDealName(String dealName) {
                this.dealName = dealName;
            }

            public int getDealValidFlag() {
                return dealValidFlag;
            }

            public void setDealValidFlag(int dealValidFlag) {
                this.dealValidFlag = dealValidFlag;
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

            /**
             * Returns the stored double as is; no rounding or formatting is applied.
             */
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

            public int getMajorErrFlag() {
                return majorErrFlag;
            }

            public void setMajorErrFlag(int majorErrFlag) {
                this.majorErrFlag = majorErrFlag;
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

            public String getPoNo() {
                return poNo;
            }

            public void setPoNo(String poNo) {
                this.poNo = poNo;
            }

            public long getPriorityLevelId() {
                return priorityLevelId;
            }

            public void setPriorityLevelId(long priorityLevelId) {
                this.priorityLevelId = priorityLevelId;
            }

            public String getQaProcInstId() {
                return qaProcInstId;
            }

            public void setQaProcInstId(String qaProcInstId) {
                this.qaProcInstId = qaProcInstId;
            }

            /**
             * Text, not a number, unlike ItemListBean's int quantity, so callers comparing the two
             * must convert first.
             */
            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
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

            public void setStatus(int status) {
                this.status = status;
            }

            public long getTaskId() {
                return taskId;
            }

            public void setTaskId(long taskId) {
                this.taskId = taskId;
            }

            public long getTenantId() {
                return tenantId;
            }

            public void setTenantId(long tenantId) {
                this.tenantId = tenantId;
            }

            /**
             * The task-level cost as stored; it is not computed from the items' totals, and
             * nothing here keeps it in step with them.
             */
            public double getTotalCost() {
                return totalCost;
            }

            public void setTotalCost(double totalCost) {
                this.totalCost = totalCost;
            }

            /**
             * Returns the raw text; unlike TaskRecordListBean.getUpdateTime, numeric values are
             * not reformatted here.
             */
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

            /**
             * A primitive int with no checking of its range; it reads as 0 until set.
             */
            public int getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(int validFlag) {
                this.validFlag = validFlag;
            }
        }
    }
}
