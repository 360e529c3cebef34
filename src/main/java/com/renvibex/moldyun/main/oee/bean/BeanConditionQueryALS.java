/*
 * Maps a condition-query reply into a code, a message and a list of filter groups, each with its
 * own list of selectable values. The only logic is the prefixed getTypeCode overload, which builds
 * a key by joining a caller's prefix to the group's type code; everything else is plain storage.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Filter groups for side menus (reply of OEE_condition_URL and the report/CMM condition queries):
 * each group has its type code, filter name, title, section and the selectable values.
 */
public class BeanConditionQueryALS {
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
        /**
         * typeCode is text, so the prefixed overload can join it directly without any number
         * formatting.
         */
        private String typeCode;
        private String filterName;
        private String selName;
        private String sectionId;
        /**
         * selValue has no initial value, so it is null, not empty, until set; check it before
         * iterating.
         */
        private List<SelValueBean> selValue;

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getFilterName() {
            return filterName;
        }

        public void setFilterName(String filterName) {
            this.filterName = filterName;
        }

        public String getSelName() {
            return selName;
        }

        public void setSelName(String selName) {
            this.selName = selName;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public List<SelValueBean> getSelValue() {
            return selValue;
        }

        public void setSelValue(List<SelValueBean> selValue) {
            this.selValue = selValue;
        }

        /**
         * The type code behind a prefix, the key form the electrode list uses ("ele" + 1001).
         */
        public String getTypeCode(String prefix) {
            // Plain string concatenation with no checks on either side: prefix "ele" with typeCode
            // "1001" gives "ele1001", a null typeCode gives "elenull", and a null prefix gives
            // "null1001".
            return prefix + typeCode;
        }

        /**
         * Each selectable value carries three strings, an id, a display name and a value, all kept
         * as text with no parsing.
         */
        public static class SelValueBean {
            private String showId;
            private String showName;
            private String showValue;

            public String getShowId() {
                return showId;
            }

            public void setShowId(String showId) {
                this.showId = showId;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getShowValue() {
                return showValue;
            }

            public void setShowValue(String showValue) {
                this.showValue = showValue;
            }
        }
    }
}
