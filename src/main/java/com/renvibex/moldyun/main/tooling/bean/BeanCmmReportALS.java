/*
 * Holds a reply made of an int code, a message and a list of DataBean rows, each row describing
 * one checked item with its report file strings, gap values, machine, part and check identifiers.
 * Unlike the request classes beside it, it neither extends BaseBeanRequest nor names an endpoint.
 * Every member is a private field reached through a plain getter and setter pair that neither
 * checks nor converts its value.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

public class BeanCmmReportALS {

    /**
     * Primitive, so it reads as 0 until setCode is called; an unset code cannot be told apart from
     * a code of 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called; getData returns the same list reference it was given, so
     * changes made through either reference are shared.
     */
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

    /**
     * Stores the caller's list reference directly, with no copy and no null check.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of data; declared static so it can be built without an enclosing BeanCmmReportALS
     * instance.
     */
    public static class DataBean {

        /**
         * checkStatus, checkResult, report_2DStatus, report_3DStatus and workpieceTypeId are
         * primitive ints, so each defaults to 0 when never set and cannot hold null.
         */
        private int checkStatus;
        /**
         * The three report fields are plain strings; nothing here ties them to a status field or
         * requires them to be non-empty.
         */
        private String reportPdf2D;
        private String reportExecel2D;
        private String report3D;
        /**
         * gap, actualGapZ, theoryGap and actualGapR are single-precision floats, so a value such
         * as 0.1 is stored only approximately (about 0.100000001) and each defaults to 0.0.
         */
        private float gap;
        private String moldNo;
        private float actualGapZ;
        private String productionMachines;
        private String machineName;
        private String workpieceName;
        private int report_2DStatus;
        private int report_3DStatus;
        /**
         * Stored as a string, so no date parsing or format check happens in this class.
         */
        private String complentTime;
        private String partNo;
        private String specification;
        private int checkResult;
        private String materialName;
        private String batchName;
        private String processObject;
        /**
         * Kept as one string; the field and its accessors keep the underscores as they stand.
         */
        private String x_y_z_c_offset;
        private float theoryGap;
        private float actualGapR;
        /**
         * electrodeNO and checkId are primitive longs, so they default to 0 and cannot be null.
         */
        private long electrodeNO;
        private long checkId;
        private String userName;
        private int workpieceTypeId;

        /**
         * Accessors are declared in an order that does not follow the fields; each getter simply
         * returns whatever its matching setter last stored.
         */
        public int getWorkpieceTypeId() {
            return workpieceTypeId;
        }

        public void setWorkpieceTypeId(int workpieceTypeId) {
            this.workpieceTypeId = workpieceTypeId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }

        public String getComplentTime() {
            return complentTime;
        }

        public void setComplentTime(String complentTime) {
            this.complentTime = complentTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getProductionMachines() {
            return productionMachines;
        }

        public void setProductionMachines(String productionMachines) {
            this.productionMachines = productionMachines;
        }

        public String getX_y_z_c_offset() {
            return x_y_z_c_offset;
        }

        public void setX_y_z_c_offset(String x_y_z_c_offset) {
            this.x_y_z_c_offset = x_y_z_c_offset;
        }

        public float getActualGapR() {
            return actualGapR;
        }

        public void setActualGapR(float actualGapR) {
            this.actualGapR = actualGapR;
        }

        public float getActualGapZ() {
            return actualGapZ;
        }

        public void setActualGapZ(float actualGapZ) {
            this.actualGapZ = actualGapZ;
        }

        public long getCheckId() {
            return checkId;
        }

        public void setCheckId(long checkId) {
            this.checkId = checkId;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        /**
         * The getter name keeps the field's NO capitalisation.
         */
        public long getElectrodeNO() {
            return electrodeNO;
        }

        public void setElectrodeNO(long electrodeNO) {
            this.electrodeNO = electrodeNO;
        }

        public float getGap() {
            return gap;
        }

        public void setGap(float gap) {
            this.gap = gap;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getReport3D() {
            return report3D;
        }

        public void setReport3D(String report3D) {
            this.report3D = report3D;
        }

        public String getReportExecel2D() {
            return reportExecel2D;
        }

        public void setReportExecel2D(String reportExecel2D) {
            this.reportExecel2D = reportExecel2D;
        }

        public String getReportPdf2D() {
            return reportPdf2D;
        }

        public void setReportPdf2D(String reportPdf2D) {
            this.reportPdf2D = reportPdf2D;
        }

        public int getReport_2DStatus() {
            return report_2DStatus;
        }

        public void setReport_2DStatus(int report_2DStatus) {
            this.report_2DStatus = report_2DStatus;
        }

        public int getReport_3DStatus() {
            return report_3DStatus;
        }

        public void setReport_3DStatus(int report_3DStatus) {
            this.report_3DStatus = report_3DStatus;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public float getTheoryGap() {
            return theoryGap;
        }

        public void setTheoryGap(float theoryGap) {
            this.theoryGap = theoryGap;
        }

        public String getWorkpieceName() {
            return workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }


    }
}
