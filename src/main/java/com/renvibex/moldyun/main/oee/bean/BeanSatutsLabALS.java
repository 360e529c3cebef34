/*
 * Maps a machine status label reply into a code, a message and a list of labels, each with a
 * status code, name, colour and machine count. Each label also extends BaseData and fills its
 * hooks from statusCode and status_name, so a status picker built on BaseData can show and compare
 * these labels.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.main.common.data.BaseData;
import java.io.Serializable;
import java.util.List;

/**
 * Machine status labels (reply of the GET Machinestatus_Lab_URL): code, name and colour per
 * status. Passed in an Intent, so Serializable; the labels are also choices of the status picker
 * (BaseData).
 */
public class BeanSatutsLabALS implements Serializable {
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

    public static class DataBean extends BaseData {
        private String statusCode;
        private String status_name;
        private String statusColor;
        /**
         * machineNum is a primitive int, so a label without a count reads as 0.
         */
        private int machineNum;

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public int getMachineNum() {
            return machineNum;
        }

        public void setMachineNum(int machineNum) {
            this.machineNum = machineNum;
        }

        @Override
        public String getEqualsId() {
            // Identity rests on statusCode alone, so two labels with equal codes count as the same
            // choice even when their names or colours differ.
            return statusCode;
        }

        @Override
        public String getBaseId() {
            return statusCode;
        }

        @Override
        public String getBaseVaule_1() {
            // status_name is the first display value; statusColor and machineNum are not exposed
            // through BaseData.
            return status_name;
        }

        @Override
        public String getBaseVaule_2() {
            // The second value is an empty string rather than null, so callers reading it need no
            // null check.
            return "";
        }
    }
}
