/*
 * Serializable base type for search result rows. Subclasses must supply the four part-number
 * getters, while every other getter defaults to an empty string and getEqId defaults to null.
 * Equality and hashing are keyed on getEqId, so a subclass that returns an id makes rows with the
 * same id interchangeable in sets and maps. A subclass that keeps the null default compares by
 * identity.
 */
package com.renvibex.moldyun.main.common.base;

/**
 * 搜索的基类
 */
public abstract class BaseSearchData implements java.io.Serializable{

    //获取库存数量
    public String getBaseInventoryQuantity() {
        return "";
    }

    //获取采购在途数量
    public String getBasePurchaseInTransit(){
        return "";
    }


    //获取编号名称
    public String getBasePartNumberName(){
        return "";
    }

    //获取规格型号
    public String getBaseModelSpec(){
        return "";
    }
    //获取报废库位
    public String getBFPos(){
        return "";
    }
    //获取报废数量
    public String getBFDiscardableQuantity(){
        return "";
    }

    //获取可出库数量
    public String getOpAbleOutPutQuantity(){
        return "";
    }

    //获取时间
    public String getBaseTime(){
        return "";
    }

    //获取请购单号
    public String getBasePrNum(){
        return "";
    }

    //获取图片id
    public String getBaseImgId(){
        return "";
    }

    //获取模具名称
    public String getBaseMoldName(){
        return "";
    }

    public abstract String getPartNumberNo();

    public abstract String getPartNumberDescribe();

    public abstract String getPartNumberType();

    public abstract String getPartNumberUnit();

    public String getEqId() {
        // Returning null here, unlike the empty-string defaults, is what sends equals and hashCode
        // to identity comparison. Returning "" instead would make every row of that subclass
        // equal.
        return null;
    }

    public String getBasePartName() {
        return "";
    }

    public String getBaseQuantity(int type) {
        return "";
    }
    public String getBaseTotalQuantity() {
        return "";
    }

    public String getBaseFactory() {
        return "";
    }

    public String getBaseNo(int type) {
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        // The argument is cast without a type check, so it must be a BaseSearchData.
        BaseSearchData baseSearchData = (BaseSearchData) obj;
        // If either side has no id, the comparison falls back to identity. For example, ids "7"
        // and "7" are equal even when other fields differ, but null and "7" are not.
        if (this.getEqId()==null||baseSearchData.getEqId()==null){
            return super.equals(obj);
        }
        return this.getEqId().equals(baseSearchData.getEqId());
    }

    @Override
    public int hashCode() {
        // Mirrors equals: rows with the same id share a hash, and rows without an id use the
        // identity hash.
        String eqId = this.getEqId();
        if (eqId == null) {
            return super.hashCode();
        }
        return eqId.hashCode();
    }
}
