/*
 * Maps the per-machine alarm count reply into a code, a message and a list of machine rows. Rows
 * implement Comparable, so sorting the list, for example with Collections.sort, puts higher counts
 * at the front.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Today's alarm count per machine for the OEE dashboard bars (reply of
 * SCADA_WarnCountByMachine_URL, request BeanHomeAlarm). Sorted largest first.
 */
public class BeanHomeAlarmALS {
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

    public static class DataBean implements Comparable<DataBean> {
        private String machinName;
        private int warnCount;

        public String getMachinName() {
            return machinName;
        }

        public void setMachinName(String machinName) {
            this.machinName = machinName;
        }

        public int getWarnCount() {
            return warnCount;
        }

        public void setWarnCount(int warnCount) {
            this.warnCount = warnCount;
        }

        /**
         * The arguments are swapped to reverse natural order: this 3 against o 7 gives
         * Integer.compare(7, 3) = 1, so this sorts after; equal counts give 0 and keep their reply
         * order under a stable sort such as Collections.sort.
         */
        @Override
        public int compareTo(DataBean o) {
            // Larger counts first.
            return Integer.compare(o.warnCount, warnCount);
        }
    }
}
