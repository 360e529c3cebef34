/*
 * Wraps code, message and one Data object of aggregate counts: the total number of records, how
 * many passed and failed, and the overall pass rate.
 */
package com.renvibex.moldyun.main.mas.bean;

/**
 * Totals over the first-pass-yield records of the filter (reply of
 * MAS_FPYRecordTotalStatistics_URL, request BeanFPYRecordTotal).
 */
public class BeanFPYRecordTotalALS {
    private int code;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * All counts are primitive ints that read as 0 when never set. Nothing here checks that
         * allOkCount plus allNgCount equals allTotal.
         */
        private int allTotal;
        private int allOkCount;
        private int allNgCount;
        /**
         * Taken as delivered; this class does not derive it from allOkCount and allTotal.
         */
        private float allOkRate;

        public int getAllTotal() {
            return allTotal;
        }

        public void setAllTotal(int allTotal) {
            this.allTotal = allTotal;
        }

        public int getAllOkCount() {
            return allOkCount;
        }

        public void setAllOkCount(int allOkCount) {
            this.allOkCount = allOkCount;
        }

        public int getAllNgCount() {
            return allNgCount;
        }

        public void setAllNgCount(int allNgCount) {
            this.allNgCount = allNgCount;
        }

        public float getAllOkRate() {
            return allOkRate;
        }

        public void setAllOkRate(float allOkRate) {
            this.allOkRate = allOkRate;
        }
    }
}
