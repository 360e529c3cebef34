/*
 * Response bean for spot inspection statistics: code and message wrap a DataBean that holds a
 * SpotProgressBean of four counts and a list of SpotQualifiedTrendBean points.
 * DataBean.getMaxValue scans that list to derive an upper bound from the largest qualifiedNum.
 * SpotQualifiedTrendBean.getDate reformats its stored date through DateUtils on every read,
 * returning the raw string if the conversion throws.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.utils.Tools.DateUtils;

import java.util.List;

public class BeanMachineSpotInpectionRepotALS {

    private int code;
    private String message;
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

        private SpotProgressBean spotProgress;
        private List<SpotQualifiedTrendBean> spotQualifiedTrend;

        public SpotProgressBean getSpotProgress() {
            return spotProgress;
        }

        public void setSpotProgress(SpotProgressBean spotProgress) {
            this.spotProgress = spotProgress;
        }

        public List<SpotQualifiedTrendBean> getSpotQualifiedTrend() {
            return spotQualifiedTrend;
        }

        public void setSpotQualifiedTrend(List<SpotQualifiedTrendBean> spotQualifiedTrend) {
            this.spotQualifiedTrend = spotQualifiedTrend;
        }

        /**
         * Takes the largest qualifiedNum, starting from 0, so a null list, an empty list or
         * all-negative counts give 0. It scales that by 1.2, truncates to int, then rises to the
         * next multiple of 5 strictly above. For example, 23 gives 27.6, truncated to 27; 27 % 5
         * is 2, plus 3 gives 30. 25 gives 30, already a multiple, so it becomes 35. A null list
         * gives 5.
         */
        public int getMaxValue() {
            int max;
            float always = 0;
            if (spotQualifiedTrend != null) {
                for (SpotQualifiedTrendBean item : spotQualifiedTrend) {
                    // Reading the private qualifiedNum directly compiles because both classes are
                    // nested in the same top-level class.
                    if (always < item.qualifiedNum) {
                        always = item.qualifiedNum;
                    }
                }
            }
            //放大1.2倍后取大于该值的下一个5的倍数
            max = (int) (always * 1.2f);
            max += 5 - (max % 5);
            return max;
        }

        public static class SpotProgressBean {

            private int spotTotalNumber;
            private int haveSpotNumber;
            private int qualifiedNumber;
            private int confirmedNumber;

            public int getConfirmedNumber() {
                return confirmedNumber;
            }

            public void setConfirmedNumber(int confirmedNumber) {
                this.confirmedNumber = confirmedNumber;
            }

            public int getHaveSpotNumber() {
                return haveSpotNumber;
            }

            public void setHaveSpotNumber(int haveSpotNumber) {
                this.haveSpotNumber = haveSpotNumber;
            }

            public int getQualifiedNumber() {
                return qualifiedNumber;
            }

            public void setQualifiedNumber(int qualifiedNumber) {
                this.qualifiedNumber = qualifiedNumber;
            }

            public int getSpotTotalNumber() {
                return spotTotalNumber;
            }

            public void setSpotTotalNumber(int spotTotalNumber) {
                this.spotTotalNumber = spotTotalNumber;
            }
        }

        public static class SpotQualifiedTrendBean {

            private int qualifiedNum;
            private String date;

            public int getQualifiedNum() {
                return qualifiedNum;
            }

            public void setQualifiedNum(int qualifiedNum) {
                this.qualifiedNum = qualifiedNum;
            }

            /**
             * Converts the stored date from DateUtils.timeformat to DateUtils.timeformat_XX_Md on
             * each call, so whenever the conversion succeeds the value read differs from what
             * setDate stored. Any exception from the conversion falls back to the stored text
             * unchanged.
             */
            public String getDate() {
                try {
                    return DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, date);
                } catch (Exception e) {
                    return date;
                }
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
