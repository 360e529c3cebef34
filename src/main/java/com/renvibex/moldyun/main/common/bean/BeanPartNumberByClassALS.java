/*
 * Holds a result made of an integer code, a message and a list of part-number records, each record
 * a flat set of private fields exposed only through matching get/set pairs. No method validates,
 * converts or copies anything: setters store the given reference or value and getters hand it
 * back, so callers share any list they pass in. The nested record type also builds one derived
 * display label from its part number and part name. It carries an annotation whose string values
 * name two of its accessor methods. Fields are declared in scattered order, which Java allows
 * because methods may refer to fields declared later in the class.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Has no declared constructor, so Java supplies a no-argument one; every value arrives through the
 * setters, and unset fields keep their defaults: code 0, message and data null.
 */
public class BeanPartNumberByClassALS {
    /**
     * A plain int, so a code that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String message;
    private List<DataDTO> data;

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
     * Returns null if setData was never called, so iterate only after a null check.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * varId and varName hold the method names getCommPartNumberId and getName of this class as
     * plain strings; the compiler does not check them, so renaming either method without updating
     * these strings leaves them pointing at no method.
     */
    @SlideMenuAnnotations(varId = "getCommPartNumberId", varName = "getName", varKey = "partNumberKey", varChild = "")
    public static class DataDTO {

        /**
         * Every field is private and reachable only through its getter and setter; most are
         * Strings held exactly as assigned, with no trimming or format checks.
         */
        private String updateUserId;
        private String commPartNumberId;
        private String prepareTypeId;
        private String tenantId;
        /**
         * The only primitive field in the record, so unlike the boxed warehouseType and buyUnitId
         * it can never be null.
         */
        private int partNumberClass;
        private String buyUnitCode;
        /**
         * This value and createTime are plain Strings; no date parsing or ordering is done in this
         * class.
         */
        private String updateTime;
        private String partName;
        private String partNumberDesc;
        private String buyUnitName;
        private String partNumber;
        private String whmsUnitId;
        private String  prepareTypeName;

        /**
         * createUserId, like updateUserId, is a String stored as given; nothing in this class
         * fills it, so it stays null unless setCreateUserId is called.
         */
        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getPrepareTypeName() {
            return prepareTypeName;
        }

        public void setPrepareTypeName(String prepareTypeName) {
            this.prepareTypeName = prepareTypeName;
        }

        public String getEmsSpareFlag() {
            return emsSpareFlag;
        }

        public void setEmsSpareFlag(String emsSpareFlag) {
            this.emsSpareFlag = emsSpareFlag;
        }

        private String updateUserName;

        private String pricingRuleName;

        private String buyPeriod;

        private String barcode;
        private String createUserId;
        private String createTime;
        private String  dummy;
        private String whmsUnitName;
        private String  stdPartsFlag;
        private String partNumberTypeName;
        private String pricingQuantity;
        private String warehouseTypeName;
        private String modelSpec;
        private String pricingRule;
        private String currencyCode;
        private String partFormAttributeName;
        /**
         * Kept as a String like pricingQuantity; no parsing happens here, so any arithmetic needs
         * the caller to convert it and to handle text that is not a number.
         */
        private String unitPrice;
        private String remark;
        private String partFormAttribute;
        private String partNumberClassName;
        private String erpPartNumber;

        public String getProcessViewName() {
            return processViewName;
        }

        public void setProcessViewName(String processViewName) {
            this.processViewName = processViewName;
        }

        /**
         * Flags such as this one, validFlag and stdPartsFlag are Strings rather than booleans, so
         * nothing here restricts them to two values and callers must compare them as text.
         */
        private String emsSpareFlag;

        public String getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(String validFlag) {
            this.validFlag = validFlag;
        }

        private String validFlag;

        /**
         * Returns the boxed Integer, which stays null until set; assigning it to an int unboxes it
         * and throws NullPointerException when it is null.
         */
        public Integer getWarehouseType() {
            return warehouseType;
        }

        /**
         * Accepts null, which clears a previous value; warehouseTypeName is a separate field and
         * is not updated here.
         */
        public void setWarehouseType(Integer warehouseType) {
            this.warehouseType = warehouseType;
        }

        public String getPricingQuantity() {
            return pricingQuantity;
        }

        public void setPricingQuantity(String pricingQuantity) {
            this.pricingQuantity = pricingQuantity;
        }
        private Integer  warehouseType;

        /**
         * currencyId, currencyCode and currencyName are separate fields with no link between them;
         * setting one leaves the others unchanged, so a caller changing the currency must set all
         * three.
         */
        public String getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        private String  currencyId;

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        private String  currencyName;

        public String getPartFormAttributeName() {
            return partFormAttributeName;
        }

        public void setPartFormAttributeName(String partFormAttributeName) {
            this.partFormAttributeName = partFormAttributeName;
        }

        public String getPartFormAttribute() {
            return partFormAttribute;
        }

        public void setPartFormAttribute(String partFormAttribute) {
            this.partFormAttribute = partFormAttribute;
        }

        public String getPartNumberClassName() {
            return partNumberClassName;
        }

        public void setPartNumberClassName(String partNumberClassName) {
            this.partNumberClassName = partNumberClassName;
        }

        public String getStdPartsFlag() {
            return stdPartsFlag;
        }

        public void setStdPartsFlag(String stdPartsFlag) {
            this.stdPartsFlag = stdPartsFlag;
        }

        public String getPartNumberTypeName() {
            return partNumberTypeName;
        }

        public void setPartNumberTypeName(String partNumberTypeName) {
            this.partNumberTypeName = partNumberTypeName;
        }

        public String getDummy() {
            return dummy;
        }

        public void setDummy(String dummy) {
            this.dummy = dummy;
        }

        private String presetBuyDeptName;

        public String getPresetBuyDeptId() {
            return presetBuyDeptId;
        }

        public void setPresetBuyDeptId(String presetBuyDeptId) {
            this.presetBuyDeptId = presetBuyDeptId;
        }

        private String  presetBuyDeptId;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getPresetBuyDeptName() {
            return presetBuyDeptName;
        }

        public void setPresetBuyDeptName(String presetBuyDeptName) {
            this.presetBuyDeptName = presetBuyDeptName;
        }

        public String getWarehouseTypeName() {
            return warehouseTypeName;
        }

        public void setWarehouseTypeName(String warehouseTypeName) {
            this.warehouseTypeName = warehouseTypeName;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        private String  materialSupplier;

        public String getMaterialSupplier() {
            return materialSupplier;
        }

        public void setMaterialSupplier(String materialSupplier) {
            this.materialSupplier = materialSupplier;
        }

        public String getBuyPeriod() {
            return buyPeriod;
        }

        public void setBuyPeriod(String buyPeriod) {
            this.buyPeriod = buyPeriod;
        }

        public String getPartNumberDesc() {
            return partNumberDesc;
        }

        public void setPartNumberDesc(String partNumberDesc) {
            this.partNumberDesc = partNumberDesc;
        }

        public String getWhmsUnitCode() {
            return whmsUnitCode;
        }

        public void setWhmsUnitCode(String whmsUnitCode) {
            this.whmsUnitCode = whmsUnitCode;
        }

        /**
         * buyUnitCode and buyUnitName are Strings while buyUnitId is a Long, so the three buy-unit
         * values differ in type and in how an unset value shows up.
         */
        public String getBuyUnitCode() {
            return buyUnitCode;
        }

        public void setBuyUnitCode(String buyUnitCode) {
            this.buyUnitCode = buyUnitCode;
        }

        public String getPricingRuleName() {
            return pricingRuleName;
        }

        public void setPricingRuleName(String pricingRuleName) {
            this.pricingRuleName = pricingRuleName;
        }

        /**
         * whmsUnitId, whmsUnitCode and whmsUnitName follow the same pattern as the currency
         * fields, and each is set on its own.
         */
        private String whmsUnitCode;

        public String getWhmsUnitName() {
            return whmsUnitName;
        }

        public void setWhmsUnitName(String whmsUnitName) {
            this.whmsUnitName = whmsUnitName;
        }

        public String getPricingRule() {
            return pricingRule;
        }

        public void setPricingRule(String pricingRule) {
            this.pricingRule = pricingRule;
        }

        public String getWhmsUnitId() {
            return whmsUnitId;
        }

        public void setWhmsUnitId(String whmsUnitId) {
            this.whmsUnitId = whmsUnitId;
        }

        /**
         * 零件图示id
         */
        private String  partNumImgId;

        public String getPartNumImgId() {
            return partNumImgId;
        }

        public void setPartNumImgId(String partNumImgId) {
            this.partNumImgId = partNumImgId;
        }

        /**
         * Derived label with no backing field or setter: it joins partNumber, an opening
         * parenthesis, partName and a closing parenthesis, so partNumber "A-100" with partName
         * "Bolt" gives "A-100(Bolt)". String concatenation turns a null operand into the text
         * "null", so an unset partName yields "A-100(null)". It reads through the getters, so any
         * change to getPartNumber or getPartName also changes this label.
         */
        public String getName(){
            return getPartNumber()+"("+getPartName()+")";
        }

        public String getModelSpec() {
            return modelSpec;
        }

        public void setModelSpec(String modelSpec) {
            this.modelSpec = modelSpec;
        }

        public String getBuyUnitName() {
            return buyUnitName;
        }

        public void setBuyUnitName(String buyUnitName) {
            this.buyUnitName = buyUnitName;
        }

        /**
         * A boxed Long, so it is null until set and unboxing it to long would throw; it is the
         * only field ending in Id that is not a String.
         */
        public Long getBuyUnitId() {
            return buyUnitId;
        }

        public void setBuyUnitId(Long buyUnitId) {
            this.buyUnitId = buyUnitId;
        }

        private Long buyUnitId;

        public String getCommPartNumberTypeId() {
            return commPartNumberTypeId;
        }

        public void setCommPartNumberTypeId(String commPartNumberTypeId) {
            this.commPartNumberTypeId = commPartNumberTypeId;
        }

        private String commPartNumberTypeId;
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        /**
         * Also read by getName, so the value set here appears before the parentheses in the
         * display label.
         */
        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
        /**
         * Returns 0 when the value was never set; because the field is primitive, a caller cannot
         * tell "not provided" from a real 0.
         */
        public int getPartNumberClass() {
            return partNumberClass;
        }

        public void setPartNumberClass(int partNumberClass) {
            this.partNumberClass = partNumberClass;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCommPartNumberId() {
            return commPartNumberId;
        }

        public void setCommPartNumberId(String commPartNumberId) {
            this.commPartNumberId = commPartNumberId;
        }

        public String getPrepareTypeId() {
            return prepareTypeId;
        }

        public void setPrepareTypeId(String prepareTypeId) {
            this.prepareTypeId = prepareTypeId;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        private String color;

        public String getReferPartNumber2() {
            return referPartNumber2;
        }

        public void setReferPartNumber2(String referPartNumber2) {
            this.referPartNumber2 = referPartNumber2;
        }

        private String referPartNumber2;
        public String getErpPartNumber() {
            return erpPartNumber;
        }

        public void setErpPartNumber(String erpPartNumber) {
            this.erpPartNumber = erpPartNumber;
        }

        private String processViewName;

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        private String  processId;

        private String  processName;

        /**
         * As with the currency fields, materialId and materialName, like processId and
         * processName, are set separately and never derived from each other.
         */
        private String materialId;

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        /**
         * Read by neither getName nor the annotation; only its own getter and setter touch it.
         */
        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        private String materialName;
        private String  projectId;
    }
}
