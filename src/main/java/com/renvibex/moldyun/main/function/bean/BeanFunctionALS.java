/*
 * Models a function menu as a list of module groups, each holding the function entries shown under
 * it, and works out per-entry access as fields are set. Setting a group's functionType also fills
 * its display name through FunctionUtils.getFunctionTypeStr. Setting an entry's accesskey fills
 * hasAccess from AccessUtils, and setHasAccess then narrows that result by device model.
 * getHaveAccessDatas and getDatas filter a group's entries, and the BaseCustomSortData overrides
 * expose functionType as the id and functionName as the label.
 */
package com.renvibex.moldyun.main.function.bean;

import android.os.Build;

import com.renvibex.moldyun.main.common.data.BaseCustomSortData;
import com.renvibex.moldyun.main.function.FunctionType;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanFunctionALS {


    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX extends BaseCustomSortData {
        private String functionType;
        private String functionName;

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }


        /**
         * Builds a new list on each call and skips null entries. An entry is included only if
         * isHasAccess is true at call time, so changes to accesskey or the device check show up on
         * the next call.
         */
        public List<DataBean> getHaveAccessDatas() {
            List<DataBean> res = new ArrayList<>();
            if (StringUtil.isNotNUllEmpty(this.data)) {
                for (DataBean data : data) {
                    if (data!=null &&  data.isHasAccess()) {
                        res.add(data);
                    }
                }
            }
            return res;
        }

        public int getDataSize(String keyN) {
            return getDatas(keyN).size();
        }

        /**
         * Matches by substring on functionNameZH, so an empty keyN matches every entry. This
         * method has no null checks: a null data list, a null entry, a null functionNameZH or a
         * null keyN throws NullPointerException.
         */
        public List<DataBean> getDatas(String keyN) {
            List<DataBean> res = new ArrayList<>();
            for (DataBean data : data) {
                if (data.functionNameZH.contains(keyN)) {
                    res.add(data);
                }
            }
            return res;
        }

        public String getFunctionType() {
            return functionType;
        }

        public void setFunctionType(String functionType) {
            this.functionType = functionType;
            // Keeps functionName in step with functionType. A later setFunctionName call replaces
            // the derived name.
            setFunctionName(FunctionUtils.getFunctionTypeStr(functionType));

        }


        private List<DataBean> data;


        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public boolean isWork() {
            return isWork;
        }

        public void setIsWork(boolean isWork) {
            this.isWork = isWork;
        }

        private boolean isWork;

        /**
         * Equality and the base id both resolve to the functionType string, so two groups with the
         * same type count as equal.
         */
        @Override
        public String getEqualsId() {
            return getBaseId();
        }

        @Override
        public String getBaseId() {
            return getFunctionType();
        }

        @Override
        public String getBaseItemName() {
            return getFunctionName();
        }

        @Override
        public String getBaseItemName_2() {
            return null;
        }

        @Override
        public int compareTo(BaseCustomSortData o) {

            // Orders groups ascending by getBaseSort. For example, sorts of 2 and 5 give 2 - 5 =
            // -3, so the group with sort 2 comes first.
            return getBaseSort()-o.getBaseSort();
        }

        public static class DataBean implements Serializable {
            private boolean hasAccess;
            private int functionNO;
            private String functionNameZH;
            private String accesskey;


            private String textColor;
            /**
             * Defaults to 0, so entries whose sort is never set all share the same position value.
             */
            private int sort=0;


            public int getOperatingEquipmentType() {
                return operatingEquipmentType;
            }

            public void setOperatingEquipmentType(int operatingEquipmentType) {
                this.operatingEquipmentType = operatingEquipmentType;
            }

            private int operatingEquipmentType;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isHasAccess() {
                return hasAccess;
            }

            public void setHasAccess(boolean hasAccess) {
                // Stores the flag, then forces it to false for an equipment-type-1 entry when
                // Build.MODEL is not exactly DT50. The check reads the current
                // operatingEquipmentType, so setOperatingEquipmentType must run before this method
                // or setAccesskey. If it runs later, the default 0 skips the check.
                this.hasAccess = hasAccess;
                // PDA-only functions are available on DT50 devices only
                if (getOperatingEquipmentType()==1 &&!FunctionType.DeviceTypePDA_DT50_Name.equals(Build.MODEL)){
                    this.hasAccess=false;
                }
            }

            public String getAccesskey() {
                return accesskey;
            }

            public void setAccesskey(String accesskey) {
                this.accesskey = accesskey;
                // Grants access when the key passes either AccessUtils.hasHomeMenu or
                // AccessUtils.hasSubMenu. The result then goes through setHasAccess, so the
                // device-model check still applies.
                setHasAccess(AccessUtils.hasHomeMenu(accesskey)||AccessUtils.hasSubMenu(this.accesskey));

            }

            public String getTextColor() {
                // Maps null to an empty string, so callers can compare or parse the color without
                // a null check.
                if (textColor==null){
                    return "";
                }
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public int getFunctionNO() {
                return functionNO;
            }

            public void setFunctionNO(int functionNO) {
                this.functionNO = functionNO;
            }

            public String getFunctionNameZH() {
                return functionNameZH;
            }

            public void setFunctionNameZH(String functionNameZH) {
                this.functionNameZH = functionNameZH;
            }
        }





    }




}
