/*
 * Nests two levels of figures under the reply envelope. Each Data row carries one cell's totals:
 * counts of all, OK and NG items and an overall OK rate. Its chartVOList holds one MachineData per
 * type, with the same counts plus its own rate and an average rate. Nothing is computed here;
 * every count and rate is stored as set, so totals and rates agree only as far as the supplied
 * data does.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * First-pass yield per line with its per-machine figures (reply of MAS_LineMachineFPY_URL, request
 * BeanMachineFPY); rates in percent.
 */
public class BeanMachineFPYALS {
    private int code;
    private String message;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * The id is a string here, unlike the long machineId in the machine-list reply.
         */
        private String cellId;
        private String cellName;
        /**
         * A float, so a rate keeps its fractional digits; like the int counts below, it reads 0
         * when never set.
         */
        private float allOkRate;
        private int allTotal;
        private int allOkCount;
        private int allNgCount;
        /**
         * Null until set, so a reader must check it before iterating; the list held is the one
         * passed to the setter, not a copy.
         */
        private List<MachineData> chartVOList;

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public float getAllOkRate() {
            return allOkRate;
        }

        public void setAllOkRate(float allOkRate) {
            this.allOkRate = allOkRate;
        }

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

        public List<MachineData> getChartVOList() {
            return chartVOList;
        }

        public void setChartVOList(List<MachineData> chartVOList) {
            this.chartVOList = chartVOList;
        }

        /**
         * A static nested class, so instances exist without a Data. The same fields recur in
         * BeanMachineFPYStatisticsALS.Data, which lacks only typeId.
         */
        public static class MachineData {
            private String typeId;
            private String typeName;
            private int okCount;
            private int ngCount;
            private int total;
            private float okRate;
            /**
             * A second rate held beside okRate; neither rate is derived from okCount, ngCount or
             * total in this class.
             */
            private float averageRate;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getOkCount() {
                return okCount;
            }

            public void setOkCount(int okCount) {
                this.okCount = okCount;
            }

            public int getNgCount() {
                return ngCount;
            }

            public void setNgCount(int ngCount) {
                this.ngCount = ngCount;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public float getOkRate() {
                return okRate;
            }

            public void setOkRate(float okRate) {
                this.okRate = okRate;
            }

            public float getAverageRate() {
                return averageRate;
            }

            public void setAverageRate(float averageRate) {
                this.averageRate = averageRate;
            }
        }
    }
}
