/*
 * Holds an int code, a message and one Data object of progress figures for electrodes and
 * workpieces, plus a completion percentage. The electrode and workpiece figures are kept as text
 * while the percentage is a float, and no member converts or checks either. Every accessor only
 * stores or returns its field.
 */
package com.renvibex.moldyun.main.report.bean;

/**
 * 综合报表首页-产品进度
 */
public class BeanHomeProductALS {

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
         * Kept as a String, not a number, so any arithmetic must parse it first and handle null or
         * non-numeric text. For example, Integer.parseInt on null throws NumberFormatException.
         */
        private String completedElectrodes;
        private String unfinishedElectrodes;
        private String completedWorkpieces;
        /**
         * The lowercase w in outstandingworkpieces and toBeSuppliedworkpieces carries into the
         * getter and setter names, so any lookup by property name must use this exact spelling.
         */
        private String outstandingworkpieces;
        private String toBeSuppliedworkpieces;
        /**
         * Primitive float that defaults to 0.0f, so an unset percentage and a real zero look the
         * same; nothing here limits its range.
         */
        private float percentageCompleted;

        public String getCompletedElectrodes() {
            return completedElectrodes;
        }

        public void setCompletedElectrodes(String completedElectrodes) {
            this.completedElectrodes = completedElectrodes;
        }

        public String getUnfinishedElectrodes() {
            return unfinishedElectrodes;
        }

        public void setUnfinishedElectrodes(String unfinishedElectrodes) {
            this.unfinishedElectrodes = unfinishedElectrodes;
        }

        public String getCompletedWorkpieces() {
            return completedWorkpieces;
        }

        public void setCompletedWorkpieces(String completedWorkpieces) {
            this.completedWorkpieces = completedWorkpieces;
        }

        public String getOutstandingworkpieces() {
            return outstandingworkpieces;
        }

        public void setOutstandingworkpieces(String outstandingworkpieces) {
            this.outstandingworkpieces = outstandingworkpieces;
        }

        public String getToBeSuppliedworkpieces() {
            return toBeSuppliedworkpieces;
        }

        public void setToBeSuppliedworkpieces(String toBeSuppliedworkpieces) {
            this.toBeSuppliedworkpieces = toBeSuppliedworkpieces;
        }

        public float getPercentageCompleted() {
            return percentageCompleted;
        }

        public void setPercentageCompleted(float percentageCompleted) {
            this.percentageCompleted = percentageCompleted;
        }
    }

}
