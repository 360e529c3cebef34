/*
 * Holds a response made of a status code, a message and a list of DataBean records, each
 * describing one mold part batch with its plan processes and many descriptive fields.
 * getAbleProcessList reads the planList of a DataBean and, for each process that reports itself
 * outsourceable, builds a BeanItemApplyPart. Each item is filled first with the record's shared
 * part and batch values through initBeanItem, then with that process's own values, and the
 * finished list is cached in the record. Equality of DataBean records goes through getEqualsId,
 * which returns getPartInfo, a key built from mold number, part number, process object and batch
 * name, so records that differ only in other fields compare equal. The nested beans carry merged
 * assembly info and its sub batches as plain data with no logic.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container; nothing in this class reads code or message, they are only stored and
 * handed back through the accessors.
 */
public class BeanApplyEPartWaitListALS {

    private int code;
    private String message;
    /**
     * Null until setData is called; getData hands back this same list reference, so whatever a
     * caller adds to or removes from it changes the stored data.
     */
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
     * One part batch record; equality is decided by getEqualsId rather than by comparing fields,
     * and the record is Serializable together with its nested beans.
     */
    public static class DataBean extends BeanEquals implements Serializable {
        /**
         * Cache for getAbleProcessList: null until the first call, then kept, so later changes to
         * planList or to the part fields that get copied do not show in the items it already
         * holds.
         */
        private List<BeanItemApplyPart> ableProcessList;


        // Built once from the outsourceable processes of the plan list
        public List<BeanItemApplyPart> getAbleProcessList() {
            // The null check limits the build to the first call; a plan with no outsourceable
            // processes still leaves a non-null empty list, which is returned as is and not
            // rebuilt on later calls.
            if (ableProcessList == null) {
                ableProcessList = new ArrayList<>();
                // planList must be set before the first call, because iterating a null list throws
                // NullPointerException; with an empty planList the result is an empty list.
                for (BeanPlanProcess process : planList) {
                    // Only processes whose isOutsourceAble returns true become items; for example,
                    // a plan of three processes in which only the second is outsourceable yields a
                    // one-item list, in plan order.
                    if (process.isOutsourceAble()) {
                        BeanItemApplyPart part = new BeanItemApplyPart();
                        // Shared part and batch values are written first and the process-specific
                        // setters follow; each pass creates a new item, so the items share no
                        // object with each other apart from the values copied into them.
                        initBeanItem(part);
                        part.setProcessTime(process.getProcessTime());
                        // The process schedule notes become the item's mf note.
                        part.setMfNote(process.getSchNotes());
                        part.setProcessId(process.getProcessId());
                        part.setProcessName(process.getProcessName());
                        part.setSchPlanId(process.getSchPlanId());
                        // The process sort order goes into both the plan sort order and the item's
                        // own sort order, so both carry the same number.
                        part.setSchPlanSortOrder(process.getSortOrder());
                        part.setSortOrder(process.getSortOrder());
                        part.setParentProcessId(process.getParentProcessId());
                        part.setSectionId(process.getSectionId());
                        // The metering quantity gets the same process time as processTime above; a
                        // process time of 4 sets both to 4.
                        part.setMeteringQuantity(process.getProcessTime());
                        ableProcessList.add(part);
                    }
                }
            }
            return ableProcessList;
        }

        /**
         * Copies the record's part-level values into one item; it is called once per outsourceable
         * process from getAbleProcessList, so every item of a record carries the same mold, part,
         * batch, material and date values.
         */
        private void initBeanItem(BeanItemApplyPart part) {
            // Each item starts with no request item id.
            part.setRequestItemId(null);
            part.setMoldId(moldId);
            part.setMoldNo(moldNo);
            part.setPartNo(partNo);
            part.setPartId(partId);
            part.setProcessObject(processObject);
            part.setBatchId(batchId);
            part.setBatchName(batchName);
            // The record's quantity becomes the item's batch quantity.
            part.setBatchQuantity(quantity);
            part.setMoldTypeId(moldTypeId);
            part.manufactureMode = getManufactureMode();
            part.setMaterialId(materialId);
            // The material name and the names below are written straight to the item's fields
            // rather than through setters.
            part.materialName = getMaterialName();
            part.manufactureMode = manufactureMode;
            part.moldTypeName = moldTypeName;
            part.partName = partName;
            part.batchQuantity = quantity;
            // planEndTime goes through StringUtil.dateFormattingCorrection with
            // DateUtils.timeformat before it is stored on the item.
            part.planEndTime = StringUtil.dateFormattingCorrection(planEndTime, DateUtils.timeformat);
            // requiredDate is the current time formatted with DateUtils.timeformat when the item
            // is built; because the list is cached, it stays the time of the first
            // getAbleProcessList call.
            part.requiredDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        }

        /**
         * Compares only getEqualsId values: the argument is cast to BeanEquals, so callers are
         * expected to pass a BeanEquals, and any one with the same id matches; two records with
         * equal mold number, part number, process object and batch name are equal even if their
         * quantities differ.
         */
        @Override
        public boolean equals(Object o) {
            BeanEquals equals = (BeanEquals) o;
            return getEqualsId().equals(equals.getEqualsId());
        }

        private Long batchId;
        private String batchName;
        /**
         * batchName2, moldNo2 and partNo2 are stored only; the equality key uses batchName, moldNo
         * and partNo instead.
         */
        private String batchName2;
        private Integer batchStatus;
        private Integer batchSumQuantity;
        private Integer batchSumUnQuantity;
        private Integer cancelQuantity;
        private String cappEndTime;
        private Double cappEsiTime;
        private String cappProcessTimeUnit;
        private Integer cappStatus;
        private Long cappUserId;
        private String cappUserName;
        private String deliveryTime;
        private Long designerId;
        private String designerName;
        private String dwgNo;
        private Integer ecnFlag;
        private String fileName;
        private Integer isEnd;
        /**
         * Processes of this batch's plan; each one's isOutsourceAble flag decides whether
         * getAbleProcessList turns it into an item.
         */
        private List<BeanPlanProcess> planList;
        private String levelColor;
        private String levelName;
        private Long mainId;
        /**
         * Copied to every item by initBeanItem.
         */
        private Integer manufactureMode;
        private Long materialId;
        private String materialName;
        private String materialType;
        private Integer materialTypeId;
        /**
         * moldId and partId are copied to items but, unlike moldNo and partNo, take no part in
         * equality.
         */
        private Long moldId;
        private String moldName;
        private String moldNo;
        private String moldNo2;
        private Long moldTypeId;
        private String moldTypeName;
        private String orderNo;
        private String orderTaskName;
        private Long orderTypeId;
        private String orderTypeName;
        private Long owner;
        private String ownerName;
        private Long partId;
        private String partLevelColor;
        private String partLevelName;
        private String partNo;
        private String partNo2;
        private Long partTypeId;
        private String partTypeName;
        private Integer printCount;
        private Long priorityLevelId;
        /**
         * Part of the equality key and copied to every built item.
         */
        private String processObject;
        private Long projectId;
        private String projectName;
        /**
         * Copied to items as their batch quantity.
         */
        private Integer quantity;
        private String stockSize;
        private Long terminalCustomerId;
        private String terminalCustomerName;
        private String terminalSampleName;
        private Integer validFlag;
        private Long workOrderId;
        private String workOrderNo;
        private Integer worklogStatus;
        /**
         * Reformatted into the item's planEndTime by initBeanItem.
         */
        private String planEndTime;

        private String barcode;
        private String printTime;
        /**
         * Nested SchMergeAsmPartlInfoBean, only stored and returned here.
         */
        private SchMergeAsmPartlInfoBean schMergeAsmPartlInfo;
        private String version;
        private String hrc;
        private Long partSourceId;
        private String partSourceName;
        private String imgFileName;
        private Long jtFileId;
        private String jtFileName;
        private String partImgId;
        private String partName;
        private String partPrtFileName;
        private Long partPrtId;
        private Integer planStatus;
        private String planStartTime;

        public Long getBatchId() {
            return batchId;
        }

        /**
         * Builds the identity key by handing StringUtil.strAddMark the mold number, part number,
         * process object and batch name, in that order, with "_" as the mark; getEqualsId returns
         * this string, so these four fields decide equality.
         */
        public String getPartInfo() {
            return StringUtil.strAddMark(new String[]{getMoldNo(), getPartNo(), getProcessObject(), getBatchName()},
                    "_");
        }

        public void setBatchId(Long batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        /**
         * Changing the batch name changes getEqualsId and so which records equal this one; items
         * already built keep the old name.
         */
        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getBatchName2() {
            return batchName2;
        }

        public void setBatchName2(String batchName2) {
            this.batchName2 = batchName2;
        }

        public Integer getBatchStatus() {
            return batchStatus;
        }

        public void setBatchStatus(Integer batchStatus) {
            this.batchStatus = batchStatus;
        }

        public Integer getBatchSumQuantity() {
            return batchSumQuantity;
        }

        public void setBatchSumQuantity(Integer batchSumQuantity) {
            this.batchSumQuantity = batchSumQuantity;
        }

        public Integer getBatchSumUnQuantity() {
            return batchSumUnQuantity;
        }

        public void setBatchSumUnQuantity(Integer batchSumUnQuantity) {
            this.batchSumUnQuantity = batchSumUnQuantity;
        }

        public Integer getCancelQuantity() {
            return cancelQuantity;
        }

        public void setCancelQuantity(Integer cancelQuantity) {
            this.cancelQuantity = cancelQuantity;
        }

        public Double getCappEsiTime() {
            return cappEsiTime;
        }

        public void setCappEsiTime(Double cappEsiTime) {
            this.cappEsiTime = cappEsiTime;
        }

        public String getCappProcessTimeUnit() {
            return cappProcessTimeUnit;
        }

        public void setCappProcessTimeUnit(String cappProcessTimeUnit) {
            this.cappProcessTimeUnit = cappProcessTimeUnit;
        }

        public Integer getCappStatus() {
            return cappStatus;
        }

        public void setCappStatus(Integer cappStatus) {
            this.cappStatus = cappStatus;
        }

        public Long getCappUserId() {
            return cappUserId;
        }

        public void setCappUserId(Long cappUserId) {
            this.cappUserId = cappUserId;
        }

        public String getCappUserName() {
            return cappUserName;
        }

        public void setCappUserName(String cappUserName) {
            this.cappUserName = cappUserName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public Long getDesignerId() {
            return designerId;
        }

        public void setDesignerId(Long designerId) {
            this.designerId = designerId;
        }

        public String getDesignerName() {
            return designerName;
        }

        public void setDesignerName(String designerName) {
            this.designerName = designerName;
        }

        public String getDwgNo() {
            return dwgNo;
        }

        public void setDwgNo(String dwgNo) {
            this.dwgNo = dwgNo;
        }

        public Integer getEcnFlag() {
            return ecnFlag;
        }

        public void setEcnFlag(Integer ecnFlag) {
            this.ecnFlag = ecnFlag;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public Integer getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(Integer isEnd) {
            this.isEnd = isEnd;
        }

        public String getLevelColor() {
            return levelColor;
        }

        public void setLevelColor(String levelColor) {
            this.levelColor = levelColor;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public Long getMainId() {
            return mainId;
        }

        public void setMainId(Long mainId) {
            this.mainId = mainId;
        }

        /**
         * Read by initBeanItem when it fills each item's manufacture mode.
         */
        public Integer getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(Integer manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public Long getMaterialId() {
            return materialId;
        }

        public void setMaterialId(Long materialId) {
            this.materialId = materialId;
        }

        /**
         * Read by initBeanItem when it fills each item's material name.
         */
        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialType() {
            return materialType;
        }

        public void setMaterialType(String materialType) {
            this.materialType = materialType;
        }

        public Integer getMaterialTypeId() {
            return materialTypeId;
        }

        public void setMaterialTypeId(Integer materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public Long getMoldId() {
            return moldId;
        }

        public void setMoldId(Long moldId) {
            this.moldId = moldId;
        }

        public String getMoldName() {
            return moldName;
        }

        public void setMoldName(String moldName) {
            this.moldName = moldName;
        }

        public String getMoldNo() {
            return moldNo;
        }

        /**
         * The mold number is part of the equality key; items already built by getAbleProcessList
         * keep the value they copied.
         */
        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getMoldNo2() {
            return moldNo2;
        }

        public void setMoldNo2(String moldNo2) {
            this.moldNo2 = moldNo2;
        }

        public Long getMoldTypeId() {
            return moldTypeId;
        }

        public void setMoldTypeId(Long moldTypeId) {
            this.moldTypeId = moldTypeId;
        }

        public String getMoldTypeName() {
            return moldTypeName;
        }

        public void setMoldTypeName(String moldTypeName) {
            this.moldTypeName = moldTypeName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderTaskName() {
            return orderTaskName;
        }

        public void setOrderTaskName(String orderTaskName) {
            this.orderTaskName = orderTaskName;
        }

        public Long getOrderTypeId() {
            return orderTypeId;
        }

        public void setOrderTypeId(Long orderTypeId) {
            this.orderTypeId = orderTypeId;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public Long getOwner() {
            return owner;
        }

        public void setOwner(Long owner) {
            this.owner = owner;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public Long getPartId() {
            return partId;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
        }

        public String getPartLevelColor() {
            return partLevelColor;
        }

        public void setPartLevelColor(String partLevelColor) {
            this.partLevelColor = partLevelColor;
        }

        public String getPartLevelName() {
            return partLevelName;
        }

        public void setPartLevelName(String partLevelName) {
            this.partLevelName = partLevelName;
        }

        public String getPartNo() {
            return partNo;
        }

        /**
         * The part number is part of the equality key, so setting it changes equals results for
         * this record.
         */
        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getPartNo2() {
            return partNo2;
        }

        public void setPartNo2(String partNo2) {
            this.partNo2 = partNo2;
        }

        public Long getPartTypeId() {
            return partTypeId;
        }

        public void setPartTypeId(Long partTypeId) {
            this.partTypeId = partTypeId;
        }

        public String getPartTypeName() {
            return partTypeName;
        }

        public void setPartTypeName(String partTypeName) {
            this.partTypeName = partTypeName;
        }

        public Integer getPrintCount() {
            return printCount;
        }

        public void setPrintCount(Integer printCount) {
            this.printCount = printCount;
        }

        public Long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(Long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        public String getProcessObject() {
            return processObject;
        }

        /**
         * The process object is part of the equality key and is copied into items only when they
         * are first built.
         */
        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public Long getProjectId() {
            return projectId;
        }

        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public String getStockSize() {
            return stockSize;
        }

        public void setStockSize(String stockSize) {
            this.stockSize = stockSize;
        }

        public Long getTerminalCustomerId() {
            return terminalCustomerId;
        }

        public void setTerminalCustomerId(Long terminalCustomerId) {
            this.terminalCustomerId = terminalCustomerId;
        }

        public String getTerminalCustomerName() {
            return terminalCustomerName;
        }

        public void setTerminalCustomerName(String terminalCustomerName) {
            this.terminalCustomerName = terminalCustomerName;
        }

        public String getTerminalSampleName() {
            return terminalSampleName;
        }

        public void setTerminalSampleName(String terminalSampleName) {
            this.terminalSampleName = terminalSampleName;
        }

        public Integer getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(Integer validFlag) {
            this.validFlag = validFlag;
        }

        public Long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(Long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public Integer getWorklogStatus() {
            return worklogStatus;
        }

        public void setWorklogStatus(Integer worklogStatus) {
            this.worklogStatus = worklogStatus;
        }

        public String getImgFileName() {
            return imgFileName;
        }

        public void setImgFileName(String imgFileName) {
            this.imgFileName = imgFileName;
        }

        public Long getJtFileId() {
            return jtFileId;
        }

        public void setJtFileId(Long jtFileId) {
            this.jtFileId = jtFileId;
        }

        public String getJtFileName() {
            return jtFileName;
        }

        public void setJtFileName(String jtFileName) {
            this.jtFileName = jtFileName;
        }

        public String getPartImgId() {
            return partImgId;
        }

        public void setPartImgId(String partImgId) {
            this.partImgId = partImgId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartPrtFileName() {
            return partPrtFileName;
        }

        public void setPartPrtFileName(String partPrtFileName) {
            this.partPrtFileName = partPrtFileName;
        }

        public Long getPartPrtId() {
            return partPrtId;
        }

        public void setPartPrtId(Long partPrtId) {
            this.partPrtId = partPrtId;
        }

        public Integer getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(Integer planStatus) {
            this.planStatus = planStatus;
        }

        public String getCappEndTime() {
            return cappEndTime;
        }

        public void setCappEndTime(String cappEndTime) {
            this.cappEndTime = cappEndTime;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getPlanEndTime() {
            return planEndTime;
        }

        public void setPlanEndTime(String planEndTime) {
            this.planEndTime = planEndTime;
        }

        public String getPrintTime() {
            return printTime;
        }

        public void setPrintTime(String printTime) {
            this.printTime = printTime;
        }

        public SchMergeAsmPartlInfoBean getSchMergeAsmPartlInfo() {
            return schMergeAsmPartlInfo;
        }

        public void setSchMergeAsmPartlInfo(SchMergeAsmPartlInfoBean schMergeAsmPartlInfo) {
            this.schMergeAsmPartlInfo = schMergeAsmPartlInfo;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getHrc() {
            return hrc;
        }

        public void setHrc(String hrc) {
            this.hrc = hrc;
        }

        public Long getPartSourceId() {
            return partSourceId;
        }

        public void setPartSourceId(Long partSourceId) {
            this.partSourceId = partSourceId;
        }

        public String getPartSourceName() {
            return partSourceName;
        }

        public void setPartSourceName(String partSourceName) {
            this.partSourceName = partSourceName;
        }


        public String getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        /**
         * Returns the stored reference; changes made to it before the first getAbleProcessList
         * call shape the items, later ones do not.
         */
        public List<BeanPlanProcess> getPlanList() {
            return planList;
        }

        /**
         * Setting a new plan list after getAbleProcessList has run leaves the cached items
         * unchanged, since the cache is built only while it is null.
         */
        public void setPlanList(List<BeanPlanProcess> planList) {
            this.planList = planList;
        }

        /**
         * Used by equals; it returns the same string as getPartInfo, so the two cannot drift
         * apart.
         */
        @Override
        public String getEqualsId() {
            return getPartInfo();
        }

        /**
         * Plain nested data: batch, status, mold and part values plus a sub batch list, with
         * nothing computed.
         */
        public static class SchMergeAsmPartlInfoBean implements Serializable {

            private String batchName;
            private Integer cappStatus;
            private Integer mfStatus;
            private String moldNo;
            private String partNo;
            private Long partentPartId;
            /**
             * Null until set; getSubBatchList returns the stored reference.
             */
            private List<SubBatchListBean> subBatchList;

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public Integer getCappStatus() {
                return cappStatus;
            }

            public void setCappStatus(Integer cappStatus) {
                this.cappStatus = cappStatus;
            }

            public Integer getMfStatus() {
                return mfStatus;
            }

            public void setMfStatus(Integer mfStatus) {
                this.mfStatus = mfStatus;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public Long getPartentPartId() {
                return partentPartId;
            }

            public void setPartentPartId(Long partentPartId) {
                this.partentPartId = partentPartId;
            }

            public List<SubBatchListBean> getSubBatchList() {
                return subBatchList;
            }

            public void setSubBatchList(List<SubBatchListBean> subBatchList) {
                this.subBatchList = subBatchList;
            }

            /**
             * Plain sub batch entry holding its own quantity, separate from the record's quantity
             * field.
             */
            public static class SubBatchListBean implements Serializable {

                private String batchName;
                private Integer cappStatus;
                private Integer mfStatus;
                private String moldNo;
                private String partNo;
                private Integer quantity;

                public String getBatchName() {
                    return batchName;
                }

                public void setBatchName(String batchName) {
                    this.batchName = batchName;
                }

                public Integer getCappStatus() {
                    return cappStatus;
                }

                public void setCappStatus(Integer cappStatus) {
                    this.cappStatus = cappStatus;
                }

                public Integer getMfStatus() {
                    return mfStatus;
                }

                public void setMfStatus(Integer mfStatus) {
                    this.mfStatus = mfStatus;
                }

                public String getMoldNo() {
                    return moldNo;
                }

                public void setMoldNo(String moldNo) {
                    this.moldNo = moldNo;
                }

                public String getPartNo() {
                    return partNo;
                }

                public void setPartNo(String partNo) {
                    this.partNo = partNo;
                }

                public Integer getQuantity() {
                    return quantity;
                }

                public void setQuantity(Integer quantity) {
                    this.quantity = quantity;
                }
            }
        }
    }
}
