/*
 * Models a reply holding a numeric code, a message and one DataBean. That DataBean pairs a
 * PartInfoBean, giving a part number, a rule representative id and cancleFlag, with a list of
 * MaterialListBean entries for materials. The sample shapes in the field comments show the
 * nesting. MaterialListBean carries a SlideMenuAnnotations annotation that names two of its own
 * getters by string. Apart from getMaterialId and getMaterialName, every getter returns its field
 * unchanged.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * code and message are returned as stored, with no null substitution.
 */
public class BeanDbomMaterialPartALS {

    /**
     * code : 0
     * data : {"partInfo":{"partNo":"PN002","ruleRepresentativeId":"QQ","cancleFlag":0},"materialList":[{"materialId":"1","materialNo":"QQ","materialCode":"1","materialName":"1","materialTypeId":1,"density":1,"rates":0,"remark":"1","mfMaterialId1":1,"mfMaterialId2":1,"needH":1,"sortOrder":1,"validFlag":10,"createUserId":1,"createTime":100,"updateUserId":1,"updateTime":10000}]}
     * message : 操作成功
     */

    private int code;
    /**
     * A single object, not a list. It is null until setData is called, so callers must check it
     * before reaching partInfo or materialList.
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
     * Groups one part's header with the list of materials offered for it. Both references start as
     * null and are stored and returned without copying.
     */
    public static class DataBean {
        /**
         * partInfo : {"partNo":"PN002","ruleRepresentativeId":"QQ","cancleFlag":0}
         * materialList : [{"materialId":"1","materialNo":"QQ","materialCode":"1","materialName":"1","materialTypeId":1,"density":1,"rates":0,"remark":"1","mfMaterialId1":1,"mfMaterialId2":1,"needH":1,"sortOrder":1,"validFlag":10,"createUserId":1,"createTime":100,"updateUserId":1,"updateTime":10000}]
         */

        private PartInfoBean partInfo;
        /**
         * The list reference given to the setter is returned unchanged, so changes through either
         * side are shared.
         */
        private List<MaterialListBean> materialList;

        public PartInfoBean getPartInfo() {
            return partInfo;
        }

        public void setPartInfo(PartInfoBean partInfo) {
            this.partInfo = partInfo;
        }

        public List<MaterialListBean> getMaterialList() {
            return materialList;
        }

        public void setMaterialList(List<MaterialListBean> materialList) {
            this.materialList = materialList;
        }

        /**
         * Part header. Its getters return stored values directly, so partNo and
         * ruleRepresentativeId can be null, unlike the null-to-"" getters in
         * BeanDbomDetailALS.DataBean.
         */
        public static class PartInfoBean {
            /**
             * partNo : PN002
             * ruleRepresentativeId : QQ
             * cancleFlag : 0
             */

            private String partNo;
            private String ruleRepresentativeId;
            /**
             * Spelled cancleFlag here, matching both its accessors and the sample key. It is 0
             * until set.
             */
            private int cancleFlag;

            public int getCancleFlag() {
                return cancleFlag;
            }

            public void setCancleFlag(int cancleFlag) {
                this.cancleFlag = cancleFlag;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getRuleRepresentativeId() {
                return ruleRepresentativeId;
            }

            public void setRuleRepresentativeId(String ruleRepresentativeId) {
                this.ruleRepresentativeId = ruleRepresentativeId;
            }
        }

        /**
         * The annotation refers to getMaterialName and getMaterialId by plain strings. The
         * compiler does not check them, so renaming either method leaves the strings naming the
         * old method. Those two getters are the only ones in this class that turn null into "".
         */
        @SlideMenuAnnotations(varName = "getMaterialName", varChild = "", varId = "getMaterialId", varKey = "cadDdomAudit1003")
        public static class MaterialListBean {
            /**
             * materialId : 1
             * materialNo : QQ
             * materialCode : 1
             * materialName : 1
             * materialTypeId : 1
             * density : 1
             * rates : 0
             * remark : 1
             * mfMaterialId1 : 1
             * mfMaterialId2 : 1
             * needH : 1
             * sortOrder : 1
             * validFlag : 10
             * createUserId : 1
             * createTime : 100
             * updateUserId : 1
             * updateTime : 10000
             */

            private String materialId;
            private String materialNo;
            private String materialCode;
            private String materialName;
            /**
             * materialTypeId and the two mfMaterialId fields are longs, whereas materialId is
             * text.
             */
            private long materialTypeId;
            /**
             * density, rates and sortOrder are doubles even though the sample shows whole numbers.
             */
            private double density;
            private double rates;
            private String remark;
            private long mfMaterialId1;
            private long mfMaterialId2;
            private int needH;
            private double sortOrder;
            private int validFlag;
            private long createUserId;
            private long createTime;
            private long updateUserId;
            private long updateTime;
            /**
             * Unlike the other fields, tenantId does not appear in the sample above. It is 0 until
             * set.
             */
            private long tenantId;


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

            public double getDensity() {
                return density;
            }

            public void setDensity(double density) {
                this.density = density;
            }

            public String getMaterialCode() {
                return materialCode;
            }

            public void setMaterialCode(String materialCode) {
                this.materialCode = materialCode;
            }

            /**
             * Returns "" for null, as does getMaterialName; getMaterialNo, getMaterialCode and
             * getRemark can return null.
             */
            public String getMaterialId() {
                return materialId == null ? "" : materialId;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public String getMaterialName() {
                return materialName == null ? "" : materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public String getMaterialNo() {
                return materialNo;
            }

            public void setMaterialNo(String materialNo) {
                this.materialNo = materialNo;
            }

            public long getMaterialTypeId() {
                return materialTypeId;
            }

            public void setMaterialTypeId(long materialTypeId) {
                this.materialTypeId = materialTypeId;
            }

            public int getNeedH() {
                return needH;
            }

            public void setNeedH(int needH) {
                this.needH = needH;
            }

            public double getRates() {
                return rates;
            }

            public void setRates(double rates) {
                this.rates = rates;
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

            public long getMfMaterialId1() {
                return mfMaterialId1;
            }

            public void setMfMaterialId1(long mfMaterialId1) {
                this.mfMaterialId1 = mfMaterialId1;
            }

            public long getMfMaterialId2() {
                return mfMaterialId2;
            }

            public void setMfMaterialId2(long mfMaterialId2) {
                this.mfMaterialId2 = mfMaterialId2;
            }
        }
    }
}
