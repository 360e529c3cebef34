/*
 * Holds a server response listing precision check items: a code, a message and a DataBeanX
 * wrapper. getData returns the wrapper's inner list, so callers skip one nesting level. Each
 * DataBean describes one item: its qualified range, its sort order, the machine type ids and names
 * it applies to, and link entries that pair a machine type with a section. getMachineTypeName
 * joins the type names into one display string, and getSectionAndMachineType puts a bracketed
 * section name in front of the type when one is present.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BeanPrecisionItemALS {

    private int code;
    private String message;
    /**
     * Set as a wrapper but read only through getData, which unwraps it; there is no getter for the
     * wrapper itself.
     */
    private DataBeanX data;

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
     * Takes the wrapper, while getData returns the wrapper's inner list, so the setter and getter
     * types differ.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Returns null both when the wrapper is missing and when the wrapper's list is null, so
     * callers must null-check before iterating.
     */
    public List<DataBean> getData() {
        if (data==null)return null;
        return data.getData();
    }

    /**
     * One precision item. The boxed Double and Integer fields can be null, while the long and int
     * fields default to 0.
     */
    public static class DataBean extends BeanEquals {

        private long emsPrecisionItemId;
        private long tenantId;
        private String precisionItem;
        /**
         * Boxed, so null stands for a bound that was not given; the two bounds are stored
         * independently.
         */
        private Double qualifiedRangeMax;
        private Double qualifiedRangeMin;
        private Integer sortOrder;
        private Integer usedByMachineType;
        private int validFlag;
        private String createTime;
        private long createUserId;
        private String updateTime;
        private long updateUserId;
        private String updateUserName;
        /**
         * Ids and names are held in separate lists; getMachineTypeName reads only the name list.
         */
        private List<Long> machineTypeIdList;
        private List<String> machineTypeStrList;
        private List<ItemLinkVoListBean> itemLinkVoList;

        /**
         * Joins machineTypeStrList with the separator "、" and removes the single trailing
         * separator; for example, ["Lathe","Mill"] gives "Lathe、Mill". A null or empty list gives
         * an empty string, and a null element appears as the text null.
         */
        public String getMachineTypeName(){
            String name="";
            // Without braces, this if guards only the for loop. The trailing-separator check below
            // always runs and leaves an empty name unchanged.
            if(machineTypeStrList!=null&&machineTypeStrList.size()!=0)
            for (String str:machineTypeStrList){
                name+=str+"、";
            }
            if (name.endsWith("、")){
                name=name.substring(0,name.length()-1);
            }
            return name;
        }
        public long getEmsPrecisionItemId() {
            return emsPrecisionItemId;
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

        public void setEmsPrecisionItemId(long emsPrecisionItemId) {
            this.emsPrecisionItemId = emsPrecisionItemId;
        }

        public String getPrecisionItem() {
            return precisionItem;
        }

        public void setPrecisionItem(String precisionItem) {
            this.precisionItem = precisionItem;
        }

        public Double getQualifiedRangeMax() {
            return qualifiedRangeMax;
        }

        public void setQualifiedRangeMax(Double qualifiedRangeMax) {
            this.qualifiedRangeMax = qualifiedRangeMax;
        }

        public Double getQualifiedRangeMin() {
            return qualifiedRangeMin;
        }

        public void setQualifiedRangeMin(Double qualifiedRangeMin) {
            this.qualifiedRangeMin = qualifiedRangeMin;
        }

        public Integer getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(Integer sortOrder) {
            this.sortOrder = sortOrder;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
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


        public List<ItemLinkVoListBean> getItemLinkVoList() {
            return itemLinkVoList;
        }

        public void setItemLinkVoList(List<ItemLinkVoListBean> itemLinkVoList) {
            this.itemLinkVoList = itemLinkVoList;
        }

        public List<Long> getMachineTypeIdList() {
            return machineTypeIdList;
        }

        public void setMachineTypeIdList(List<Long> machineTypeIdList) {
            this.machineTypeIdList = machineTypeIdList;
        }

        public List<String> getMachineTypeStrList() {
            return machineTypeStrList;
        }

        public void setMachineTypeStrList(List<String> machineTypeStrList) {
            this.machineTypeStrList = machineTypeStrList;
        }

        public Integer getUsedByMachineType() {
            return usedByMachineType;
        }

        public void setUsedByMachineType(Integer usedByMachineType) {
            this.usedByMachineType = usedByMachineType;
        }

        /**
         * Identity text built from emsPrecisionItemId alone; for example, 7 gives "7".
         */
        @Override
        public String getEqualsId() {
            return emsPrecisionItemId+"";
        }

        /**
         * Links the item to a machine type, optionally within a section. It implements
         * Serializable, so its fields must stay serializable types, as the current String, Long
         * and long fields are.
         */
        public static class ItemLinkVoListBean implements Serializable {

            private long emsPrecisionItemId;
            /**
             * These boxed Long ids may be null, unlike the primitive emsPrecisionItemId.
             */
            private Long machineTypeId;
            private String machineType;
            private Long sectionId;
            private String sectionName;

            public long getEmsPrecisionItemId() {
                            return emsPrecisionItemId;
                        }

            public void setEmsPrecisionItemId(long emsPrecisionItemId) {
                            this.emsPrecisionItemId = emsPrecisionItemId;
                        }

            public String getMachineType() {
                return machineType;
            }

            /**
             * Returns "[" + sectionName + "]" + machineType when StringUtil.isNotNUllEmpty accepts
             * sectionName, and machineType alone otherwise. For example, section "A1" with type
             * "CNC" gives "[A1]CNC".
             */
            public String getSectionAndMachineType() {
                return StringUtil.isNotNUllEmpty(sectionName)?"["+sectionName+"]"+machineType:machineType;
            }

            public void setMachineType(String machineType) {
                this.machineType = machineType;
            }

            public Long getMachineTypeId() {
                return machineTypeId;
            }

            public void setMachineTypeId(Long machineTypeId) {
                this.machineTypeId = machineTypeId;
            }

            public Long getSectionId() {
                return sectionId;
            }

            public void setSectionId(Long sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }


        }
    }

    /**
     * Middle layer of the response: the top-level data field is this object, and its own data
     * field holds the item list.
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
}
