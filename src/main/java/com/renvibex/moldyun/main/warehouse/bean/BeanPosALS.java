/*
 * Models the shelf-location reply: code, message and a list of shelf rows, each with its id, an
 * int row number and the locations on that row. The locations are nested TCommPosListBean objects
 * holding a location id and name, so a caller walks rows first and then each row's list. Only the
 * innermost location bean is Serializable.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 货架库位应答（URL_M4.WHS_PosList_URL）：按层的库位
 */
public class BeanPosALS {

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

    public static class DataBean {
        private long commShelfRowId;
        private int shelfRowNum;
        /**
         * The accessors capitalize the t (getTCommPosList), so under JavaBeans naming the property
         * is TCommPosList while the field is tCommPosList; anything binding by accessor sees the
         * capitalized name.
         */
        private List<TCommPosListBean> tCommPosList;

        public long getCommShelfRowId() {
            return commShelfRowId;
        }

        public void setCommShelfRowId(long commShelfRowId) {
            this.commShelfRowId = commShelfRowId;
        }

        public int getShelfRowNum() {
            return shelfRowNum;
        }

        public void setShelfRowNum(int shelfRowNum) {
            this.shelfRowNum = shelfRowNum;
        }

        public List<TCommPosListBean> getTCommPosList() {
            return tCommPosList;
        }

        public void setTCommPosList(List<TCommPosListBean> tCommPosList) {
            this.tCommPosList = tCommPosList;
        }

        /**
         * Serializable holds because its two fields are a long and a String; the enclosing row
         * bean is not Serializable, so whole rows cannot be serialized this way.
         */
        public static class TCommPosListBean implements Serializable {
            private long commPosId;
            private String posName;

            public long getCommPosId() {
                return commPosId;
            }

            public void setCommPosId(long commPosId) {
                this.commPosId = commPosId;
            }

            public String getPosName() {
                return posName;
            }

            public void setPosName(String posName) {
                this.posName = posName;
            }
        }
    }
}
