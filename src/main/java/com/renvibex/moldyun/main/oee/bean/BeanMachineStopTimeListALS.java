/*
 * Maps a reply listing stop hours per machine, each row with an id, a name, an image URL and a
 * float hour total. Rows compare by hours in reverse, so sorting the list brings the longest stops
 * to the top.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Stop hours per machine (reply of SCADA_MachineStopTimeList_URL, request
 * BeanMachineStopTimeList). Sorted longest first.
 */
public class BeanMachineStopTimeListALS {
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
        private String machineId;
        private String machineName;
        private String imageUrl;
        /**
         * A primitive float: a row without hours reads as 0.0 and lands behind every positive
         * total after sorting.
         */
        private float stopCountHours;

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public float getStopCountHours() {
            return stopCountHours;
        }

        public void setStopCountHours(float stopCountHours) {
            this.stopCountHours = stopCountHours;
        }

        /**
         * Float.compare with swapped arguments: this 2.5 against o 4.0 gives Float.compare(4.0,
         * 2.5) = 1, so this row follows; equal hours give 0, and a stable sort such as
         * Collections.sort keeps their reply order.
         */
        @Override
        public int compareTo(DataBean o) {
            // Larger values first.
            return Float.compare(o.getStopCountHours(), getStopCountHours());
        }
    }
}
