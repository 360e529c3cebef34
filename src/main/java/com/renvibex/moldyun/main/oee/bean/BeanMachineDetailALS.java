/*
 * Maps a machine detail reply whose data is one object: the machine's name, status text and
 * colour, a current operation rate, a list of rates and a list of time strings, a share status,
 * and share title, details, address and picture. There is no logic; every getter returns the
 * stored value or list as it is.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Machine card opened by QR code or from the assistant (reply of MachineDetails_URL, request
 * BeanMachineDetail): status, operation rate (fraction) and its curve, and the share link.
 */
public class BeanMachineDetailALS {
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
        private String machineName;
        private String status;
        private String statusColor;
        /**
         * A primitive double, so a reply without a rate reads as 0.0; being a fraction, 0.85 shows
         * as 85% only after the caller multiplies by 100.
         */
        private double opertionRate;
        /**
         * Boxed Float elements may be null, and unboxing a null element, as in float f =
         * list.get(i), throws NullPointerException.
         */
        private List<Float> opertionRateList;
        /**
         * datatime is a separate list; nothing here checks that its length matches
         * opertionRateList.
         */
        private List<String> datatime;
        /**
         * shareStatus is a primitive int, so an absent value reads as 0; the meaning of each value
         * is not defined in this class.
         */
        private int shareStatus;
        private String title;
        private String details;
        private String address;
        private String picture;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public double getOpertionRate() {
            return opertionRate;
        }

        public void setOpertionRate(double opertionRate) {
            this.opertionRate = opertionRate;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<Float> getOpertionRateList() {
            return opertionRateList;
        }

        public void setOpertionRateList(List<Float> opertionRateList) {
            this.opertionRateList = opertionRateList;
        }

        public List<String> getDatatime() {
            return datatime;
        }

        public void setDatatime(List<String> datatime) {
            this.datatime = datatime;
        }

        public int getShareStatus() {
            return shareStatus;
        }

        public void setShareStatus(int shareStatus) {
            this.shareStatus = shareStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
