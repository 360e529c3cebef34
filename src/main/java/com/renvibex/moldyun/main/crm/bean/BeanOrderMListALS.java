/*
 * Response model for an order list: a code and a message sit beside a private wrapper, and that
 * wrapper's own data field holds the list of order rows. Callers reach the rows through getData(),
 * which unwraps the wrapper and returns null when the wrapper or its list is missing, so callers
 * need not know about the nesting. Each row, DataBean, is a plain Serializable holder of
 * quotation, pricing, cost, mold, task and audit fields. getUpdateTime() is the only getter that
 * changes its value on the way out: it turns a purely numeric string into formatted date text.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BeanOrderMListALS {

    /**
     * Wrapper around the row list; it is reached only through getData(), which unwraps it, and
     * setData(), which replaces it whole.
     */
    private DataBeanX data;

    /**
     * Code and message are stored as given; nothing in this class checks the code before data is
     * read.
     */
    private int code;
    private String message;

    /**
     * Unwraps two levels: a null wrapper gives null, and a wrapper whose list is null also gives
     * null. Otherwise the wrapper's own list instance comes back, an empty list included, so
     * callers must null-check before iterating, and changes to the returned list show up inside
     * the wrapper.
     */
    public List<DataBean> getData() {
        if(data!=null&&data.getData()!=null){
            return data.getData();
        }
        return null;
    }

    /**
     * Takes the wrapper, while getData() returns the inner list, so the two accessors of this
     * property do not share a type; to set rows, fill a DataBeanX through its setData first.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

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

    /**
     * Middle level of the nesting; it holds only the row list and passes it through unchanged.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * One order row, Serializable; every field is a primitive, a String or a Double, so a row can
     * go through Java serialization whole. Fields never set keep Java defaults: 0 or 0.0 for
     * numbers, and null for strings and for the two Double prices.
     */
    public static class DataBean implements Serializable{
        /**
         * 工单NO
         */

        private String businessOrderNo;

        /**
         * Primitive double, like actualTotalPrice below: an unset value reads 0.0, so zero and
         * absent look the same here, whereas quotedPrice and finalPrice are Double and stay null
         * when unset.
         */
        private double baseFinalPrice;
        private double actualTotalPrice;

        public double getActualTotalPrice() {
            return actualTotalPrice;
        }

        public void setActualTotalPrice(double actualTotalPrice) {
            this.actualTotalPrice = actualTotalPrice;
        }

        public double getBaseFinalPrice() {
            return baseFinalPrice;
        }

        public void setBaseFinalPrice(double baseFinalPrice) {
            this.baseFinalPrice = baseFinalPrice;
        }

        /**
         * 模腔材料
         */
        private String cavityMaterial;

        /**
         * 模腔数量
         */
        private String cavityNum;

        /**
         * 合同价
         */
        private double contractPrice;

        // 配件成本
        private double orderAccessoriesCost;
        // 设计成本
        private double orderDesignCost;
        // 模胚成本
        private double orderMaterialCost;
        // 机加工成本
        private double orderMfCost;
        // 其他成本
        private double orderOtherCost;

        private double productWeight;
        // 产品工时
        private String productPartNumberNo;
        private String projectManagerName;
        /**
         * Primitive long, so a missing manager reads 0 rather than null; the name above is stored
         * on its own and is not derived from this id.
         */
        private long projectManagerId;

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
         * Stored and returned as raw text; unlike updateTime, its getter never reformats a numeric
         * value.
         */
        private String createTime;
        private long createUserId;
        private long crmInformalCustomerId;
        private long crmInformalProjectId;
        /**
         * The CRM link ids around here are primitive longs, so an unset link reads 0; no getter
         * checks or resolves them.
         */
        private long crmBusinessOrderId;
        private long crmQuotationDetailId;
        private long crmQuotationId;
        private long crmQuoteTaskId;
        private String currencyCode;
        private long currencyId;
        /**
         * Count of the delivery cycle, meaningful only together with deliverCycleUnit next to it;
         * the class never converts between units.
         */
        private int deliverCycle;
        private String deliverCycleUnit;
        private String glueInject;
        /**
         * A second image id, imageFileId, is declared further down; the two are set and read
         * independently and nothing keeps them in step.
         */
        private long imgFileId;
        private long priorityLevelId;
        // 项目名称
        private String informalProjectName;
        /**
         * Kept as raw text with no date parsing, unlike the numeric handling in getUpdateTime.
         */
        private String quotationDeliveryTime;
        private String quoteTypeName;
        /**
         * Plain integer status with no mapping here; the order status text is held separately in
         * orderStatusName, and statusHis is another independent integer.
         */
        private int status;
        private long tenantId;
        /**
         * May hold a numeric string or already formatted text; getUpdateTime decides at read time
         * which case applies.
         */
        private String updateTime;
        private long updateUserId;
        /**
         * Customer name kept beside crmInformalCustomerId; the class never resolves one from the
         * other.
         */
        private String informalCustomerName;
        // 工单状态
        private String orderStatusName;

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        /** 任务状态 */
        private int taskStatus;
        /** 任务状态-值 */
        private String taskStatusName;
        /** 任务完成人 */
        private String taskFinishUserName;
        /** 任务完成时间 */
        private String taskFinishTime;
        /**
         * Id of the task finisher; taskFinishUserName carries the name separately and is not
         * looked up from this id.
         */
        private long taskFinishUser;


        private String productName;
        /**
         * productWeight,double,产品重量--kg
         * productPartNumberNo,string,产品工时
         * moldHeight,double,模架规格H
         * cavityMaterial,string,模腔材质
         * cavityNum,string,模腔数量
         * moldKind,string,模具类（字典）
         * glueInject,string,注胶数量（字典）
         * moldLife,int,模具寿命（字典）
         */
        private String moldKind;
        /**
         * Mold base sizes are doubles that default to 0.0; this class does no unit handling and no
         * range check on them.
         */
        private double moldHeight;
        private double moldLength;
        private double moldWidth;
        private String moldKindName;

        public double getMoldHeight() {
            return moldHeight;
        }

        public void setMoldHeight(double moldHeight) {
            this.moldHeight = moldHeight;
        }


        public double getMoldLength() {
            return moldLength;
        }

        public void setMoldLength(double moldLength) {
            this.moldLength = moldLength;
        }

        public double getMoldWidth() {
            return moldWidth;
        }

        public void setMoldWidth(double moldWidth) {
            this.moldWidth = moldWidth;
        }

        public String getMoldKindName() {
            return moldKindName;
        }

        public void setMoldKindName(String moldKindName) {
            this.moldKindName = moldKindName;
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

        public String getMoldKind() {
            return moldKind;
        }

        public void setMoldKind(String moldKind) {
            this.moldKind = moldKind;
        }

        public int getMoldLife() {
            return moldLife;
        }

        public void setMoldLife(int moldLife) {
            this.moldLife = moldLife;
        }

        public String getQuotationVersion() {
            return quotationVersion;
        }

        public void setQuotationVersion(String quotationVersion) {
            this.quotationVersion = quotationVersion;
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

        private String quotationVersion;
        // 模具寿命
        private int moldLife;
        /**
         * Sort key held as a double, which allows fractional keys between whole ones; rows are
         * never sorted inside this class.
         */
        private double sortOrder;
        private String quoteCurrencyCode;
        /**
         * Quote currency id, distinct from currencyId above; the code strings quoteCurrencyCode
         * and currencyCode are likewise separate, and no check ties an id to its code.
         */
        private long quotedCurrencyId;
        /**
         * Numeric quotation type; quoteTypeName holds a text label that is set independently.
         */
        private int quotationType;
        // 询价号
        private String quotationNo;
        // 客户报价
        private Double quotedPrice;
        // 合同价格
        private Double finalPrice;
        // 优先级颜色
        private String levelColor;
        // 优先级值
        private int levelValue;
        // 图片id
        private long imageFileId;
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getImageFileId() {
            return imageFileId;
        }

        public void setImageFileId(long imageFileId) {
            this.imageFileId = imageFileId;
        }

        /**
         * Priority is kept three ways, as the numeric levelValue, the levelColor string and
         * priorityLevelId; they are set separately and not cross-checked.
         */
        public int getLevelValue() {
            return levelValue;
        }

        public void setLevelValue(int levelValue) {
            this.levelValue = levelValue;
        }

        public String getLevelColor() {
            return levelColor;
        }

        public void setLevelColor(String levelColor) {
            this.levelColor = levelColor;
        }

        /**
         * Returns a Double that is null when no quoted price was set; unboxing it straight into a
         * double would then throw NullPointerException.
         */
        public Double getQuotedPrice() {
            return quotedPrice;
        }

        public void setQuotedPrice(Double quotedPrice) {
            this.quotedPrice = quotedPrice;
        }

        /**
         * Nullable like getQuotedPrice; it is held apart from contractPrice and baseFinalPrice,
         * and none of these is computed from another here.
         */
        public Double getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(Double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getQuotationNo() {
            return quotationNo;
        }

        public void setQuotationNo(String quotationNo) {
            this.quotationNo = quotationNo;
        }

        public double getContractPrice() {
            return contractPrice;
        }

        public void setContractPrice(double contractPrice) {
            this.contractPrice = contractPrice;
        }

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public int getQuotationType() {
            return quotationType;
        }

        public void setQuotationType(int quotationType) {
            this.quotationType = quotationType;
        }

        public String getQuoteCurrencyCode() {
            return quoteCurrencyCode;
        }

        public void setQuoteCurrencyCode(String quoteCurrencyCode) {
            this.quoteCurrencyCode = quoteCurrencyCode;
        }

        public long getQuotedCurrencyId() {
            return quotedCurrencyId;
        }

        public void setQuotedCurrencyId(long quotedCurrencyId) {
            this.quotedCurrencyId = quotedCurrencyId;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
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

        public long getCrmBusinessOrderId() {
            return crmBusinessOrderId;
        }

        public void setCrmBusinessOrderId(long crmBusinessOrderId) {
            this.crmBusinessOrderId = crmBusinessOrderId;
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

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public long getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(long currencyId) {
            this.currencyId = currencyId;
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

        public long getImgFileId() {
            return imgFileId;
        }

        public void setImgFileId(long imgFileId) {
            this.imgFileId = imgFileId;
        }

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }


        public String getQuotationDeliveryTime() {
            return quotationDeliveryTime;
        }

        public void setQuotationDeliveryTime(String quotationDeliveryTime) {
            this.quotationDeliveryTime = quotationDeliveryTime;
        }

        public String getQuoteTypeName() {
            return quoteTypeName;
        }

        public void setQuoteTypeName(String quoteTypeName) {
            this.quoteTypeName = quoteTypeName;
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

        private int statusHis;

        public long getTaskFinishUser() {
            return taskFinishUser;
        }

        public void setTaskFinishUser(long taskFinishUser) {
            this.taskFinishUser = taskFinishUser;
        }

        public String getTaskFinishTime() {
            return taskFinishTime;
        }

        public void setTaskFinishTime(String taskFinishTime) {
            this.taskFinishTime = taskFinishTime;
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

        public String getTaskFinishUserName() {
            return taskFinishUserName;
        }

        public void setTaskFinishUserName(String taskFinishUserName) {
            this.taskFinishUserName = taskFinishUserName;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        /**
         * Reformats on every read and leaves the field as stored. Text accepted by
         * StringUtil.isNumber is parsed as a long and passed to DateUtils.getDate with the
         * timeformatYMdHm pattern; any other text is returned unchanged. So a value set as a
         * numeric string reads back as formatted text, while already formatted text reads back
         * exactly as set.
         */
        public String getUpdateTime() {
            // The numeric test must come before Long.valueOf, which throws NumberFormatException
            // on text it can't parse, such as already formatted date text.
            if(StringUtil.isNumber(updateTime))
            {
                return DateUtils.getDate(Long.valueOf(updateTime), DateUtils.timeformatYMdHm);
            }
            return updateTime;
        }

        /**
         * Stores the raw value; all formatting is deferred to the getter, so the field can hold
         * either a numeric string or finished text.
         */
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }


        private String updateUserName;
        private int validFlag;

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

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        /** 流程id */
		private String procInstId;

        /**
         * The five cost fields are returned as stored; no total is computed here, so any sum of
         * accessories, design, material, machining and other costs is left to the caller.
         */
        public double getOrderAccessoriesCost() {
            return orderAccessoriesCost;
        }

        public void setOrderAccessoriesCost(double orderAccessoriesCost) {
            this.orderAccessoriesCost = orderAccessoriesCost;
        }

        public double getOrderDesignCost() {
            return orderDesignCost;
        }

        public void setOrderDesignCost(double orderDesignCost) {
            this.orderDesignCost = orderDesignCost;
        }

        public double getOrderMaterialCost() {
            return orderMaterialCost;
        }

        public void setOrderMaterialCost(double orderMaterialCost) {
            this.orderMaterialCost = orderMaterialCost;
        }

        public double getOrderMfCost() {
            return orderMfCost;
        }

        public void setOrderMfCost(double orderMfCost) {
            this.orderMfCost = orderMfCost;
        }

        public double getOrderOtherCost() {
            return orderOtherCost;
        }

        public void setOrderOtherCost(double orderOtherCost) {
            this.orderOtherCost = orderOtherCost;
        }

        // 模具id
        private long moldId;

        /**
         * printRemark is separate from remark; each has its own accessors and neither falls back
         * to the other.
         */
        public String getPrintRemark() {
            return printRemark;
        }

        public void setPrintRemark(String printRemark) {
            this.printRemark = printRemark;
        }

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        private String printRemark;
    }
}
