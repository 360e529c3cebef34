/*
 * Holds a parsed warehouse list response: code, message and DataBean rows with a String id, a
 * code, a name and an int type id. Besides plain accessors, each row builds a display label from
 * name and code and can give its id as a long.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * 仓库列表应答（URL_M4.WHS_WarehouseList_URL），侧滑菜单
 */
public class BeanPosWarehouseALS {

    private int code;
    private String message;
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
     * The menu label comes from the computed getWarehouseNameAndCode rather than a plain field,
     * and the id comes from the String getter getCommWarehouseId; both strings must match method
     * names.
     */
    @SlideMenuAnnotations(varKey = "whsWarehouseKey", varId = "getCommWarehouseId", varName = "getWarehouseNameAndCode", varChild = "")
    public static class DataBean {
        private String commWarehouseId;
        private String warehouseCode;
        private String warehouseName;
        private int warehouseTypeId;

        public String getCommWarehouseId() {
            return commWarehouseId;
        }

        public void setCommWarehouseId(String commWarehouseId) {
            this.commWarehouseId = commWarehouseId;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public int getWarehouseTypeId() {
            return warehouseTypeId;
        }

        public void setWarehouseTypeId(int warehouseTypeId) {
            this.warehouseTypeId = warehouseTypeId;
        }

        public String getWarehouseNameAndCode() {
            // Puts the name first and adds the code in parentheses only when
            // StringUtil.isNotNUllEmpty accepts it; for code "W01" the label ends in "(W01)", and
            // otherwise nothing follows the name.
            return StringUtil.removeStrNull(warehouseName) + (StringUtil.isNotNUllEmpty(warehouseCode) ? "(" + warehouseCode + ")" : "");
        }

        public long getCommWarehouseIdL() {
            // Parses the String id with StringUtil.stringToLong and leaves the field itself a
            // String.
            return StringUtil.stringToLong(commWarehouseId);
        }
    }
}
