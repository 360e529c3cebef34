/*
 * Holds a parsed shelf list response: code, message and DataBean rows pairing a shelf id kept as a
 * String with a shelf name, plus a helper that gives the id as a long.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * 货架列表应答（URL_M4.WHS_ShelfList_URL），侧滑菜单
 */
public class BeanPosShelfALS {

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
     * varId and varName name the String getters getCommShelfId and getShelfName by exact spelling,
     * so a rename must update these strings as well.
     */
    @SlideMenuAnnotations(varKey = "whsShelfKey", varId = "getCommShelfId", varName = "getShelfName", varChild = "")
    public static class DataBean {
        private String commShelfId;
        private String shelfName;

        public String getCommShelfId() {
            return commShelfId;
        }

        public void setCommShelfId(String commShelfId) {
            this.commShelfId = commShelfId;
        }

        public String getShelfName() {
            return shelfName;
        }

        public void setShelfName(String shelfName) {
            this.shelfName = shelfName;
        }

        /**
         * Runs commShelfId through StringUtil.stringToLong for callers that need a numeric id, and
         * leaves the stored String unchanged.
         */
        public long getCommShelfIdL() {
            return StringUtil.stringToLong(commShelfId);
        }
    }
}
