/*
 * Holds a reply whose data is a single mold record: mold number and name, customer, material
 * number, cavity count text, mold life, a logo string and a list of history items. Each history
 * item has a number, a type, application content, a remark, a request time with the requester's
 * name, and an actual finish time. All header values arrive as text, while the two times in each
 * item are longs.
 */
package com.renvibex.moldyun.main.pm.bean;

import java.util.List;

/**
 * 模具履历应答（URL_M4.PM_MoldResume_URL）
 */
public class BeanMoldResumeALS {

    private int code;
    private String message;
    /**
     * One object rather than a list, so callers reach the history with
     * getData().getResultItemMapList(), where either step may be null if the reply lacks it.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String moldNo;
        private String moldName;
        private String customerName;
        private String materialNo;
        private String cavityNumName;
        /**
         * Mold life is kept as text, so nothing here checks it or converts it to a number.
         */
        private String moldLife;
        /**
         * Stored as a plain string; this class neither loads nor checks it.
         */
        private String logo;
        /**
         * History items stay in the order received; this class does not sort them by time.
         */
        private List<ResultItemMapListBean> resultItemMapList;

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getMoldName() {
            return moldName;
        }

        public void setMoldName(String moldName) {
            this.moldName = moldName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMaterialNo() {
            return materialNo;
        }

        public void setMaterialNo(String materialNo) {
            this.materialNo = materialNo;
        }

        public String getCavityNumName() {
            return cavityNumName;
        }

        public void setCavityNumName(String cavityNumName) {
            this.cavityNumName = cavityNumName;
        }

        public String getMoldLife() {
            return moldLife;
        }

        public void setMoldLife(String moldLife) {
            this.moldLife = moldLife;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<ResultItemMapListBean> getResultItemMapList() {
            return resultItemMapList;
        }

        public void setResultItemMapList(List<ResultItemMapListBean> resultItemMapList) {
            this.resultItemMapList = resultItemMapList;
        }

        public static class ResultItemMapListBean {
            private String moldResumeNo;
            /**
             * The type is free text here, not an enum, so any value the reply sends is accepted.
             */
            private String moldResumeType;
            private String applicationContent;
            private String remark;
            /**
             * Both times are primitive longs, so an item without one reads as 0, which cannot be
             * told apart from an explicit 0.
             */
            private long requestTime;
            private String requestUserName;
            /**
             * Nothing ties this to requestTime; an item can have a finish time of 0 while its
             * request time is set.
             */
            private long actualFinishTime;

            public String getMoldResumeNo() {
                return moldResumeNo;
            }

            public void setMoldResumeNo(String moldResumeNo) {
                this.moldResumeNo = moldResumeNo;
            }

            public String getMoldResumeType() {
                return moldResumeType;
            }

            public void setMoldResumeType(String moldResumeType) {
                this.moldResumeType = moldResumeType;
            }

            public String getApplicationContent() {
                return applicationContent;
            }

            public void setApplicationContent(String applicationContent) {
                this.applicationContent = applicationContent;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public long getRequestTime() {
                return requestTime;
            }

            public void setRequestTime(long requestTime) {
                this.requestTime = requestTime;
            }

            public String getRequestUserName() {
                return requestUserName;
            }

            public void setRequestUserName(String requestUserName) {
                this.requestUserName = requestUserName;
            }

            public long getActualFinishTime() {
                return actualFinishTime;
            }

            public void setActualFinishTime(long actualFinishTime) {
                this.actualFinishTime = actualFinishTime;
            }
        }
    }
}
