/*
 * Holds a reply made of a numeric code, a message and one order record, with the record in the
 * nested DataBean. Almost every member is a plain field with a getter and setter that store and
 * return the value unchanged. The one exception is the quotation delivery time getter. It turns
 * numeric text into a formatted date string through DateUtils and writes that result back into the
 * field. Reading it can therefore change the object's state.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanOrderEALS {

    /**
     * Primitive int, so it reads 0 until setCode runs; a real 0 cannot be told apart from an unset
     * code.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers of getData() must handle null before reading
     * any record field.
     */
    private DataBean data;
    /**
     * Free text that goes with code; null until set.
     */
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
     * Static nested class, so a record can be built without an outer instance. Each field is a
     * flat value; no field refers to another object.
     */
    public static class DataBean {

        /**
         * Both amounts are primitive doubles and start at 0.0; nothing in this class relates
         * actualTotalPrice to contractPrice.
         */
        private double actualTotalPrice;
        private String businessOrderNo;
        private String cavityMaterial;
        /**
         * Kept as text rather than a number, so any arithmetic on it needs parsing by the caller.
         */
        private String cavityNum;
        private double contractPrice;
        /**
         * Stored and returned as the text given; unlike quotationDeliveryTime, its getter does no
         * conversion.
         */
        private String createTime;
        /**
         * All the id fields from here on are primitive longs that default to 0, so an unset id
         * reads as 0 and cannot be told apart from an id whose value is 0.
         */
        private long createUserId;
        private long crmBusinessOrderId;
        private long crmInformalCustomerId;
        private long crmInformalProjectId;
        private long crmQuotationDetailId;
        private long crmQuotationId;
        private long crmQuoteTaskId;
        /**
         * The cycle count is meaningful only together with deliverCycleUnit; the int carries no
         * unit by itself.
         */
        private int deliverCycle;
        private String deliverCycleUnit;
        private String glueInject;
        /**
         * This file id is a String, while the other ids in this record are longs.
         */
        private String imageFileId;
        private String informalCustomerName;
        private String informalProjectName;
        /**
         * levelColor, levelValue and priorityLevelId are stored separately, and nothing here keeps
         * them consistent with one another.
         */
        private String levelColor;
        private int levelValue;
        /**
         * The mold dimensions are doubles with no unit stored alongside them; each starts at 0.0.
         */
        private double moldHeight;
        /**
         * The code and its display name are both kept as given; setting one does not update the
         * other.
         */
        private String moldKind;
        private String moldKindName;
        private double moldLength;
        private int moldLife;
        private double moldWidth;
        private String orderStatusName;
        private long priorityLevelId;
        private String procInstId;
        private String productName;
        private String productPartNumberNo;
        private double productWeight;
        private long projectManagerId;
        private String projectManagerName;
        /**
         * May hold either numeric text or already formatted text; getQuotationDeliveryTime
         * converts the first form into the second on read.
         */
        private String quotationDeliveryTime;
        private String quotationNo;
        private int quotationType;
        private String quotationVersion;
        private String quoteTypeName;
        private String remark;
        /**
         * A double, not an int, so values that fall between whole numbers are possible.
         */
        private double sortOrder;
        /**
         * status and statusHis are independent ints; neither setter touches the other.
         */
        private int status;
        private int statusHis;
        /**
         * Returned exactly as stored, with no numeric-to-date conversion.
         */
        private String taskFinishTime;
        private long taskFinishUser;
        private String taskFinishUserName;
        private int taskStatus;
        private String taskStatusName;
        private long tenantId;
        private String updateTime;
        private long updateUserId;
        private String updateUserName;
        /**
         * Plain int, 0 until set; no value range is enforced here.
         */
        private int validFlag;

        public String getImageFileId() {
            return imageFileId;
        }

        public void setImageFileId(String imageFileId) {
            this.imageFileId = imageFileId;
        }

        public String getQuotationNo() {
            return quotationNo;
        }

        public void setQuotationNo(String quotationNo) {
            this.quotationNo = quotationNo;
        }

        public double getActualTotalPrice() {
            return actualTotalPrice;
        }

        public void setActualTotalPrice(double actualTotalPrice) {
            this.actualTotalPrice = actualTotalPrice;
        }

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public String getCavityMaterial() {
            return cavityMaterial;
        }

        public void setCavityMaterial(String cavityMaterial) {
            this.cavityMaterial = cavityMaterial;
        }

        public String getCavityNum() {
            return cavityNum;
        }

        public void setCavityNum(String cavityNum) {
            this.cavityNum = cavityNum;
        }

        public double getContractPrice() {
            return contractPrice;
        }

        public void setContractPrice(double contractPrice) {
            this.contractPrice = contractPrice;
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

        public long getCrmBusinessOrderId() {
            return crmBusinessOrderId;
        }

        public void setCrmBusinessOrderId(long crmBusinessOrderId) {
            this.crmBusinessOrderId = crmBusinessOrderId;
        }

        public long getCrmInformalCustomerId() {
            return crmInformalCustomerId;
        }

        public void setCrmInformalCustomerId(long crmInformalCustomerId) {
            this.crmInformalCustomerId = crmInformalCustomerId;
        }

        public long getCrmInformalProjectId() {
            return crmInformalProjectId;
        }

        public void setCrmInformalProjectId(long crmInformalProjectId) {
            this.crmInformalProjectId = crmInformalProjectId;
        }

        public long getCrmQuotationDetailId() {
            return crmQuotationDetailId;
        }

        public void setCrmQuotationDetailId(long crmQuotationDetailId) {
            this.crmQuotationDetailId = crmQuotationDetailId;
        }

        public long getCrmQuotationId() {
            return crmQuotationId;
        }

        public void setCrmQuotationId(long crmQuotationId) {
            this.crmQuotationId = crmQuotationId;
        }

        public long getCrmQuoteTaskId() {
            return crmQuoteTaskId;
        }

        public void setCrmQuoteTaskId(long crmQuoteTaskId) {
            this.crmQuoteTaskId = crmQuoteTaskId;
        }

        public int getDeliverCycle() {
            return deliverCycle;
        }

        public void setDeliverCycle(int deliverCycle) {
            this.deliverCycle = deliverCycle;
        }

        public String getDeliverCycleUnit() {
            return deliverCycleUnit;
        }

        public void setDeliverCycleUnit(String deliverCycleUnit) {
            this.deliverCycleUnit = deliverCycleUnit;
        }

        public String getGlueInject() {
            return glueInject;
        }

        public void setGlueInject(String glueInject) {
            this.glueInject = glueInject;
        }

        public String getInformalCustomerName() {
            return informalCustomerName;
        }

        public void setInformalCustomerName(String informalCustomerName) {
            this.informalCustomerName = informalCustomerName;
        }

        public String getInformalProjectName() {
            return informalProjectName;
        }

        public void setInformalProjectName(String informalProjectName) {
            this.informalProjectName = informalProjectName;
        }

        public String getLevelColor() {
            return levelColor;
        }

        public void setLevelColor(String levelColor) {
            this.levelColor = levelColor;
        }

        public int getLevelValue() {
            return levelValue;
        }

        public void setLevelValue(int levelValue) {
            this.levelValue = levelValue;
        }

        public double getMoldHeight() {
            return moldHeight;
        }

        public void setMoldHeight(double moldHeight) {
            this.moldHeight = moldHeight;
        }

        public String getMoldKind() {
            return moldKind;
        }

        public void setMoldKind(String moldKind) {
            this.moldKind = moldKind;
        }

        public String getMoldKindName() {
            return moldKindName;
        }

        public void setMoldKindName(String moldKindName) {
            this.moldKindName = moldKindName;
        }

        public double getMoldLength() {
            return moldLength;
        }

        public void setMoldLength(double moldLength) {
            this.moldLength = moldLength;
        }

        public int getMoldLife() {
            return moldLife;
        }

        public void setMoldLife(int moldLife) {
            this.moldLife = moldLife;
        }

        public double getMoldWidth() {
            return moldWidth;
        }

        public void setMoldWidth(double moldWidth) {
            this.moldWidth = moldWidth;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPartNumberNo() {
            return productPartNumberNo;
        }

        public void setProductPartNumberNo(String productPartNumberNo) {
            this.productPartNumberNo = productPartNumberNo;
        }

        public double getProductWeight() {
            return productWeight;
        }

        public void setProductWeight(double productWeight) {
            this.productWeight = productWeight;
        }

        public long getProjectManagerId() {
            return projectManagerId;
        }

        public void setProjectManagerId(long projectManagerId) {
            this.projectManagerId = projectManagerId;
        }

        public String getProjectManagerName() {
            return projectManagerName;
        }

        public void setProjectManagerName(String projectManagerName) {
            this.projectManagerName = projectManagerName;
        }

        /**
         * Checks the stored text with StringUtil.isNumber. If the check passes, the text is parsed
         * with Long.valueOf, formatted with DateUtils.timeformat, stored back and returned; any
         * other text is returned as it is. The parse relies on isNumber passing only text that
         * Long.valueOf can read.
         */
        public String getQuotationDeliveryTime() {
            if (StringUtil.isNumber(quotationDeliveryTime)) {
                // Overwriting the field means the conversion runs on the first read, and later
                // reads return the stored formatted string, as long as that string does not itself
                // pass isNumber.
                quotationDeliveryTime = DateUtils.getDate(Long.valueOf(quotationDeliveryTime), DateUtils.timeformat);
            }
            return quotationDeliveryTime;
        }

        /**
         * Stores the raw value with no conversion, so numeric text set here is formatted on the
         * next call to the getter.
         */
        public void setQuotationDeliveryTime(String quotationDeliveryTime) {
            this.quotationDeliveryTime = quotationDeliveryTime;
        }

        public int getQuotationType() {
            return quotationType;
        }

        public void setQuotationType(int quotationType) {
            this.quotationType = quotationType;
        }

        public String getQuotationVersion() {
            return quotationVersion;
        }

        public void setQuotationVersion(String quotationVersion) {
            this.quotationVersion = quotationVersion;
        }

        public String getQuoteTypeName() {
            return quoteTypeName;
        }

        public void setQuoteTypeName(String quoteTypeName) {
            this.quoteTypeName = quoteTypeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public int getStatusHis() {
            return statusHis;
        }

        public void setStatusHis(int statusHis) {
            this.statusHis = statusHis;
        }

        public String getTaskFinishTime() {
            return taskFinishTime;
        }

        public void setTaskFinishTime(String taskFinishTime) {
            this.taskFinishTime = taskFinishTime;
        }

        public long getTaskFinishUser() {
            return taskFinishUser;
        }

        public void setTaskFinishUser(long taskFinishUser) {
            this.taskFinishUser = taskFinishUser;
        }

        public String getTaskFinishUserName() {
            return taskFinishUserName;
        }

        public void setTaskFinishUserName(String taskFinishUserName) {
            this.taskFinishUserName = taskFinishUserName;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTaskStatusName() {
            return taskStatusName;
        }

        public void setTaskStatusName(String taskStatusName) {
            this.taskStatusName = taskStatusName;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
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

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }
    }
}
