/*
 * Holds a parsed material-search response: a status code, a message and a list of DataBean rows,
 * one per part number. Each DataBean keeps the raw part-number fields behind getters and setters
 * and also overrides the BaseSearchData accessors. Code written against BaseSearchData can
 * therefore read the part number, type name, description, unit name and image id without knowing
 * this response's field names. Both classes implement Serializable, so a whole response can go
 * through Java serialization as long as the List that data holds is itself serializable.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.main.common.base.BaseSearchData;

import java.io.Serializable;
import java.util.List;

/**
 * 收货 物料 搜索返回 bean
 */
public class BeanSHMaterialSearchDataALS  implements Serializable {

    /**
     * code : 200
     * message : 操作成功
     * data : [{"commPartNumberId":4667128529602699,"commPartNumberTypeId":21,"partNumber":"P4","partName":"4","modelSpec":"4","createTime":1572597673000,"createUserId":4667101077160139,"updateTime":1572598257000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":1,"remark":"测试编辑更改","partNumberTypeName":"有色金属费","commPartNumberClass":0,"erpPartNumber":"D10000000","iqcCheckFlag":-1,"partNumberDesc":"3","whmsRatio":0,"whmsUnitId":4668642940797975,"whmsUnitCode":"G","whmsUnitName":"克","pricingQuantity":0,"pricingRule":0,"prepareTypeId":4666925326612490,"buyUnitId":-1,"brandId":30,"partNumberImgFileId":"4707607836037228","presetBuyDeptId":92,"dataType":20},{"commPartNumberId":4667128562635788,"commPartNumberTypeId":21,"partNumber":"P7","partName":"7","modelSpec":"7","createTime":1572598078000,"createUserId":4667101077160139,"updateTime":1572667732000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":1,"remark":"测试编辑更改","partNumberTypeName":"有色金属费","commPartNumberClass":0,"erpPartNumber":"D10000003","iqcCheckFlag":-1,"partNumberDesc":"7","whmsRatio":1,"whmsUnitId":4667721506282209,"whmsUnitCode":"DUN","whmsUnitName":"吨","pricingQuantity":1,"pricingRule":1,"prepareTypeId":4666925326612495,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":90,"dataType":20},{"commPartNumberId":4667128562635791,"commPartNumberTypeId":21,"partNumber":"P3","partName":"3","modelSpec":"3","createTime":1572598158000,"createUserId":4667101077160139,"updateTime":1572597822000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":1,"remark":"","partNumberTypeName":"有色金属费","commPartNumberClass":0,"erpPartNumber":"D10000001","iqcCheckFlag":-1,"partNumberDesc":"3","whmsRatio":1,"whmsUnitId":4667721598556551,"whmsUnitCode":"GE","whmsUnitName":"个","pricingQuantity":0,"pricingRule":0,"prepareTypeId":4666925326612503,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":99,"dataType":20},{"commPartNumberId":4667128562635792,"commPartNumberTypeId":28,"partNumber":"PX1","partName":"X1","modelSpec":"X","createTime":1572666964000,"createUserId":4667101077160139,"updateTime":null,"updateUserId":null,"tenantId":4667101076045515,"validFlag":1,"sortOrder":1,"remark":"测试","partNumberTypeName":"标准件","commPartNumberClass":1,"erpPartNumber":"P","iqcCheckFlag":0,"partNumberDesc":"X","whmsRatio":0,"whmsUnitId":4667721506282209,"whmsUnitCode":"DUN","whmsUnitName":"吨","pricingQuantity":0,"pricingRule":0,"prepareTypeId":-1,"buyUnitId":19,"brandId":33,"presetBuyDeptId":-1,"dataType":10},{"commPartNumberId":4667152203309206,"commPartNumberTypeId":3,"partNumber":"P5","partName":"5","modelSpec":"5","createTime":1567493499000,"createUserId":4667101077160139,"updateTime":1567493499000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":1,"remark":"","partNumberTypeName":"不锈钢钢材","commPartNumberClass":0,"erpPartNumber":"D10000005","iqcCheckFlag":-1,"partNumberDesc":"5","whmsRatio":0,"whmsUnitId":4667102033412129,"whmsUnitCode":"JIAN","whmsUnitName":"件","pricingQuantity":0,"pricingRule":0,"prepareTypeId":4666925326612487,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":-1,"dataType":20},{"commPartNumberId":4667152203309216,"commPartNumberTypeId":23,"partNumber":"P1","partName":"1","modelSpec":"1","createTime":1572597161000,"createUserId":4667101077160139,"updateTime":1572597729000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":1,"remark":"测试编辑更改","partNumberTypeName":"电子工具","commPartNumberClass":0,"erpPartNumber":"D10000002","iqcCheckFlag":1,"partNumberDesc":"21","whmsRatio":2,"whmsUnitId":19,"whmsUnitCode":"MI","whmsUnitName":"米","pricingQuantity":1.5170000000000000818346488292892261536228656768798828125E4,"pricingRule":1,"prepareTypeId":4666925326612490,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":-1,"dataType":20},{"commPartNumberId":4667152203309219,"commPartNumberTypeId":28,"partNumber":"PX3","partName":"X3","modelSpec":"X","createTime":1572597234000,"createUserId":4667101077160139,"updateTime":1572597753000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":1,"remark":"测试","partNumberTypeName":"标准件","commPartNumberClass":1,"erpPartNumber":"50","iqcCheckFlag":0,"partNumberDesc":"X","whmsRatio":0,"whmsUnitId":4667721506282209,"whmsUnitCode":"DUN","whmsUnitName":"吨","pricingQuantity":0,"pricingRule":0,"prepareTypeId":-1,"buyUnitId":-1,"brandId":33,"presetBuyDeptId":-1,"dataType":10},{"commPartNumberId":22518677745647647,"commPartNumberTypeId":28,"partNumber":"PX2","partName":"X2","modelSpec":"X","createTime":0,"createUserId":4667101077160139,"updateTime":1572667793000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":0,"remark":"测试","partNumberTypeName":"标准件","commPartNumberClass":1,"erpPartNumber":"3333","iqcCheckFlag":0,"partNumberDesc":"X","whmsRatio":0,"whmsUnitId":4667721506282209,"whmsUnitCode":"DUN","whmsUnitName":"吨","pricingQuantity":0,"pricingRule":0,"prepareTypeId":-1,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":-1,"dataType":10},{"commPartNumberId":652683310453965414,"commPartNumberTypeId":21,"partNumber":"多次","partName":"多次","modelSpec":"dasdada","createTime":1574771802000,"createUserId":4667101077160139,"updateTime":1575531298000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":0,"sortOrder":0,"remark":"测试物料","partNumberTypeName":"有色金属费","commPartNumberClass":0,"erpPartNumber":"多次","iqcCheckFlag":-1,"partNumberDesc":"多次","whmsRatio":1,"whmsUnitId":-1,"whmsUnitCode":"DUN","whmsUnitName":"吨","pricingQuantity":0,"pricingRule":1,"prepareTypeId":-1,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":-1,"dataType":10},{"commPartNumberId":652683310453965511,"commPartNumberTypeId":28,"partNumber":"哈哈","partName":"哈哈","modelSpec":"","createTime":1574771830000,"createUserId":4667101077160139,"updateTime":1575445784000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":0,"sortOrder":0,"remark":"","partNumberTypeName":"标准件","commPartNumberClass":1,"erpPartNumber":"哈哈","iqcCheckFlag":0,"partNumberDesc":"哈哈 ","whmsRatio":0,"whmsUnitId":-1,"whmsUnitCode":"DUN","whmsUnitName":"吨","pricingQuantity":0,"pricingRule":0,"prepareTypeId":-1,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":-1,"dataType":10},{"commPartNumberId":652683310453965574,"commPartNumberTypeId":28,"partNumber":"啦啦","partName":"啦啦","modelSpec":"","createTime":1574771573000,"createUserId":4667101077160139,"updateTime":1574771572000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":0,"remark":"","partNumberTypeName":"标准件","commPartNumberClass":1,"erpPartNumber":"哈哈","iqcCheckFlag":0,"partNumberDesc":"","whmsRatio":1,"whmsUnitId":-1,"whmsUnitCode":"DUN","whmsUnitName":"吨","pricingQuantity":1,"pricingRule":1,"prepareTypeId":-1,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":-1,"dataType":20},{"commPartNumberId":652683310453966374,"commPartNumberTypeId":28,"partNumber":"屋企","partName":"屋企","modelSpec":"","createTime":1574764401000,"createUserId":4667101077160139,"updateTime":1574764400000,"updateUserId":4667101077160139,"tenantId":4667101076045515,"validFlag":1,"sortOrder":0,"remark":"","partNumberTypeName":"标准件","commPartNumberClass":1,"erpPartNumber":"屋企","iqcCheckFlag":0,"partNumberDesc":"屋企","whmsRatio":0,"whmsUnitId":1,"whmsUnitCode":"GE","whmsUnitName":"个","pricingQuantity":0,"pricingRule":0,"prepareTypeId":-1,"buyUnitId":-1,"brandId":-1,"presetBuyDeptId":-1,"dataType":20}]
     */

    private int code;
    private String message;
    /**
     * No initializer, so this stays null until setData runs or a parser fills it; callers that
     * iterate getData() must check for null first.
     */
    private List<DataBean> data;

    /**
     * A primitive int, so it reads 0 when no value was ever set, and that cannot be told apart
     * from a code of 0 that was actually sent.
     */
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
     * Returns the stored list itself, not a copy, so removing or changing rows through it changes
     * what every other holder of this object sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One part-number row. Declaring Serializable here is needed because a static nested class
     * does not inherit that from its outer class, and every row in data must be serializable for
     * the outer object to be written. If BaseSearchData is not Serializable itself, its own fields
     * are not written, and it needs a no-arg constructor that this class can reach for
     * deserialization to work.
     */
    public static class DataBean extends BaseSearchData implements Serializable {
        /**
         * commPartNumberId : 4667128529602699
         * commPartNumberTypeId : 21
         * partNumber : P4
         * partName : 4
         * modelSpec : 4
         * createTime : 1572597673000
         * createUserId : 4667101077160139
         * updateTime : 1572598257000
         * updateUserId : 4667101077160139
         * tenantId : 4667101076045515
         * validFlag : 1
         * sortOrder : 1
         * remark : 测试编辑更改
         * partNumberTypeName : 有色金属费
         * commPartNumberClass : 0
         * erpPartNumber : D10000000
         * iqcCheckFlag : -1
         * partNumberDesc : 3
         * whmsRatio : 0
         * whmsUnitId : 4668642940797975
         * whmsUnitCode : G
         * whmsUnitName : 克
         * pricingQuantity : 0.0
         * pricingRule : 0
         * prepareTypeId : 4666925326612490
         * buyUnitId : -1
         * brandId : 30
         * partNumberImgFileId : 4707607836037228
         * presetBuyDeptId : 92
         * dataType : 20
         */

        private String partNumberImgFileId;
        private long buyUnitId;
        /**
         * Held as a long because sample ids such as 652683310453965414 exceed both the int range
         * and 2^53, the point above which a double can no longer hold every integer exactly; a
         * double-based parse would round the last digits.
         */
        private long commPartNumberId;
        private long commPartNumberTypeId;
        /**
         * A long because sample values such as 1572597673000 are above Integer.MAX_VALUE
         * (2147483647); the value is stored as received, with no conversion.
         */
        private long createTime;
        private long createUserId;
        private int dataType;
        private int iqcCheckFlag;
        private long materialId;
        private String modelSpec;
        private String partName;
        private String partNumber;
        /**
         * The sample payload sends this value under the name commPartNumberClass, which has no
         * field of its own; setCommPartNumberClass below writes into this field as well.
         */
        private int partNumberClass;
        private String partNumberDesc;
        private String partNumberTypeName;
        private long prepareTypeId;
        /**
         * A float, so the sample's long decimal
         * 1.5170000000000000818346488292892261536228656768798828125E4 is stored as 15170.0.
         * Because a float keeps only about seven significant digits, a value such as 12345.678
         * would be held as 12345.677734375.
         */
        private float pricingQuantity;
        private int sortOrder;
        private long tenantId;
        /**
         * A primitive long, so it reads 0 whenever it is never assigned; the sample shows null
         * here for one row, and a primitive has no null state.
         */
        private long updateTime;
        private long updateUserId;
        private int validFlag;
        private int whmsRatio;
        private String whmsUnitCode;
        private long whmsUnitId;
        /**
         * This is the field getPartNumberUnit returns, so it is the unit text that BaseSearchData
         * users see; whmsUnitCode and whmsUnitId are not exposed through the base type.
         */
        private String whmsUnitName;
        private String erpPartNumber;//	ERP物料编号
        private int pricingRule;//	计价规则	10：固定价格 20：采购单价
        private String remark;//	备注
        private int stdPartsFlag;//	是否标准件	0：否 1：是
        private long brandId;//	品牌参数主键Id
        private long presetBuyDeptId;//	预设采购部门Id

        /**
         * The sample sends this id as a quoted string, unlike the numeric ids, and rows without
         * the key leave it null; getBaseImgId reads it through this getter.
         */
        public String getPartNumberImgFileId() {
            return partNumberImgFileId;
        }

        public void setPartNumberImgFileId(String partNumberImgFileId) {
            this.partNumberImgFileId = partNumberImgFileId;
        }

        public long getBuyUnitId() {
            return buyUnitId;
        }

        public void setBuyUnitId(long buyUnitId) {
            this.buyUnitId = buyUnitId;
        }

        public long getCommPartNumberId() {
            return commPartNumberId;
        }

        public void setCommPartNumberId(long commPartNumberId) {
            this.commPartNumberId = commPartNumberId;
        }

        public long getCommPartNumberTypeId() {
            return commPartNumberTypeId;
        }

        public void setCommPartNumberTypeId(long commPartNumberTypeId) {
            this.commPartNumberTypeId = commPartNumberTypeId;
        }

        /**
         * Returns the raw stored number; nothing here formats it or converts it to a date.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Returned unchanged; the sample holds -1, 0 and 1 here, so callers cannot treat it as a
         * plain boolean.
         */
        public int getIqcCheckFlag() {
            return iqcCheckFlag;
        }

        public void setIqcCheckFlag(int iqcCheckFlag) {
            this.iqcCheckFlag = iqcCheckFlag;
        }

        public long getMaterialId() {
            return materialId;
        }

        public void setMaterialId(long materialId) {
            this.materialId = materialId;
        }

        /**
         * This String getter and the others near it return null for any key a row never set,
         * because these fields have no initializer, unlike the empty-string defaults in the add-PO
         * response bean.
         */
        public String getModelSpec() {
            return modelSpec;
        }

        public void setModelSpec(String modelSpec) {
            this.modelSpec = modelSpec;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        /**
         * Returns whatever setPartNumberClass or setCommPartNumberClass stored last, since both
         * write the same field.
         */
        public int getPartNumberClass() {
            return partNumberClass;
        }

        /**
         * Shares its target field with setCommPartNumberClass, so whichever of the two runs later
         * wins.
         */
        public void setPartNumberClass(int partNumberClass) {
            this.partNumberClass = partNumberClass;
        }

        /**
         * An alias setter that stores into partNumberClass, so a value arriving under the
         * commPartNumberClass name ends up where getPartNumberClass reads it. There is no matching
         * getCommPartNumberClass, so anything that writes values out through getters emits this
         * value only as partNumberClass.
         */
        public void setCommPartNumberClass(int commPartNumberClass) {
            this.partNumberClass = commPartNumberClass;
        }

        /**
         * Holds the same value that getPartNumberDescribe returns; some sample descriptions end in
         * a space, and nothing here trims it.
         */
        public String getPartNumberDesc() {
            return partNumberDesc;
        }

        public void setPartNumberDesc(String partNumberDesc) {
            this.partNumberDesc = partNumberDesc;
        }

        /**
         * Also exposed through getPartNumberType, which returns this same text name rather than
         * commPartNumberTypeId.
         */
        public String getPartNumberTypeName() {
            return partNumberTypeName;
        }

        public void setPartNumberTypeName(String partNumberTypeName) {
            this.partNumberTypeName = partNumberTypeName;
        }

        public long getPrepareTypeId() {
            return prepareTypeId;
        }

        public void setPrepareTypeId(long prepareTypeId) {
            this.prepareTypeId = prepareTypeId;
        }

        public float getPricingQuantity() {
            return pricingQuantity;
        }

        public void setPricingQuantity(float pricingQuantity) {
            this.pricingQuantity = pricingQuantity;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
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
         * An int, so a fractional ratio cannot be held here; the sample values are whole numbers
         * such as 0, 1 and 2.
         */
        public int getWhmsRatio() {
            return whmsRatio;
        }

        public void setWhmsRatio(int whmsRatio) {
            this.whmsRatio = whmsRatio;
        }

        public String getWhmsUnitCode() {
            return whmsUnitCode;
        }

        public void setWhmsUnitCode(String whmsUnitCode) {
            this.whmsUnitCode = whmsUnitCode;
        }

        public long getWhmsUnitId() {
            return whmsUnitId;
        }

        public void setWhmsUnitId(long whmsUnitId) {
            this.whmsUnitId = whmsUnitId;
        }

        public String getWhmsUnitName() {
            return whmsUnitName;
        }

        public void setWhmsUnitName(String whmsUnitName) {
            this.whmsUnitName = whmsUnitName;
        }

        /**
         * Not unique per row: two sample rows share one ERP number, so commPartNumberId, not this
         * value, has to serve as the row key.
         */
        public String getErpPartNumber() {
            return erpPartNumber;
        }

        public void setErpPartNumber(String erpPartNumber) {
            this.erpPartNumber = erpPartNumber;
        }

        public int getPricingRule() {
            return pricingRule;
        }

        public void setPricingRule(int pricingRule) {
            this.pricingRule = pricingRule;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getStdPartsFlag() {
            return stdPartsFlag;
        }

        public void setStdPartsFlag(int stdPartsFlag) {
            this.stdPartsFlag = stdPartsFlag;
        }

        public long getBrandId() {
            return brandId;
        }

        public void setBrandId(long brandId) {
            this.brandId = brandId;
        }

        public long getPresetBuyDeptId() {
            return presetBuyDeptId;
        }

        public void setPresetBuyDeptId(long presetBuyDeptId) {
            this.presetBuyDeptId = presetBuyDeptId;
        }

        /**
         * Maps BaseSearchData's part-number accessor to partNumber, the code shown as P4 or PX1 in
         * the sample, and not to commPartNumberId or erpPartNumber.
         */
        @Override
        public String getPartNumberNo() {
            return partNumber;
        }

        /**
         * Returns the type's text name from partNumberTypeName, not the numeric
         * commPartNumberTypeId.
         */
        @Override
        public String getPartNumberType() {
            return partNumberTypeName;
        }

        /**
         * Returns partNumberDesc unchanged, including trailing spaces, or null when the row never
         * set it.
         */
        @Override
        public String getPartNumberDescribe() {
            return partNumberDesc;
        }

        /**
         * Uses whmsUnitName, so the base type sees the unit's display name rather than its code or
         * id.
         */
        @Override
        public String getPartNumberUnit() {
            return whmsUnitName;
        }

        /**
         * Goes through getPartNumberImgFileId rather than reading the field directly, so a
         * subclass that overrides that getter changes this result too; the result is null for rows
         * without an image id, as in most sample rows.
         */
        @Override
        public String getBaseImgId() {
            return getPartNumberImgFileId();
        }
    }
}
