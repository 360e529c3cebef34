/*
 * Reply wrapper listing part number types, each a long id and a name, with the element class
 * tagged for the side menu. It holds data only, and data is null until set.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Part number types (reply of BeanPartNumberType) for the side menu under
 * "partNumTypeKey" of AddMaterialActivity.
 */
public class BeanPartNumberTypeALS {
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
     * varId and varName are getter names in string form. They must match getCommPartNumberTypeId
     * and getPartNumberTypeName exactly, or they no longer point at these getters. varChild is
     * empty.
     */
    @SlideMenuAnnotations(varId = "getCommPartNumberTypeId", varName = "getPartNumberTypeName", varKey = "partNumTypeKey", varChild = "")
    public static class DataBean {
        /**
         * A long id that is 0 if never set; the name field beside it is only its label.
         */
        private long commPartNumberTypeId;
        private String partNumberTypeName;

        public long getCommPartNumberTypeId() {
            return commPartNumberTypeId;
        }

        public void setCommPartNumberTypeId(long commPartNumberTypeId) {
            this.commPartNumberTypeId = commPartNumberTypeId;
        }

        public String getPartNumberTypeName() {
            return partNumberTypeName;
        }

        public void setPartNumberTypeName(String partNumberTypeName) {
            this.partNumberTypeName = partNumberTypeName;
        }
    }
}
