/*
 * Maps the machine status share reply into a code, a message and a list of slices, each a name, a
 * float value and a status colour string. Slices compare by value in reverse, so a sort puts the
 * largest slice first.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Today's machine status distribution for the OEE dashboard pie (reply of
 * SCADA_MachineStatusToDay_URL, request BeanHomeMachineStatus). Sorted largest first.
 */
public class BeanHomeMachineStatusALS {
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
        private String name;
        /**
         * value is a primitive float, so a slice missing it reads as 0.0 and sorts after every
         * positive value.
         */
        private float value;
        private String statusColor;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        /**
         * Float.compare with swapped arguments: 12.5 against o 30.0 gives Float.compare(30.0,
         * 12.5) = 1, so this sorts after; Float.compare treats NaN as larger than every value, so
         * a NaN value sorts to the front here.
         */
        @Override
        public int compareTo(DataBean o) {
            // Larger values first.
            return Float.compare(o.getValue(), getValue());
        }
    }
}
