/*
 * Holds a reply envelope of a status code, a message and a list of per-machine alarm counts. Each
 * Data entry pairs a machine name with its count and orders itself by that count, so sorting the
 * list by natural order puts the machine with the most alarms first.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Today's alarm count per machine of a line (reply of MAS_MachineAlarmByLine_URL, request
 * BeanMachineAlarmByLine). Sorted largest first.
 */
public class BeanMachineAlarmByLineALS {
    private int code;
    private String message;
    /**
     * Null until setData runs, and code stays 0 until setCode runs; getData returns the stored
     * list itself, so sorting it in place reorders this reply.
     */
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

    public static class Data implements Comparable<Data> {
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
         * The arguments are swapped, which makes the order descending: counts 7 and 3 put 7 first.
         * Equal counts compare as 0, and a null argument throws NullPointerException.
         */
        @Override
        public int compareTo(Data o) {
            // Larger counts first.
            return Integer.compare(o.warnCount, warnCount);
        }
    }
}
