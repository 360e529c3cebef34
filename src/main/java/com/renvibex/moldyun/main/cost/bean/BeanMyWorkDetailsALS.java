/*
 * Response model for task details, with an outer code/data/message envelope around a DataBean that
 * holds the task's ids, names, times and image list. Most DataBean getters turn a null field into
 * an empty string, so callers can display or join values without null checks. getIncomingMaterial
 * and getImgs return the stored value unchanged and can still yield null. The remark and schNotes
 * getters also strip every "undefined" substring and store the cleaned text back into the field.
 */
package com.renvibex.moldyun.main.cost.bean;

import java.util.List;

public class BeanMyWorkDetailsALS {

    /**
     * Status code of the response; stays 0 if never set.
     */
    private int code;
    /**
     * Null until setData is called, so callers of getData must check it before reading task
     * fields.
     */
    private DataBean data;
    /**
     * Unlike the DataBean getters, getMessage has no null guard and may return null.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage(){
        return message;
    }

    public void setMessage(String msg){
        this.message = msg;
    }

    /**
     * All fields are strings, including quantity and the time values, so no numeric or date
     * parsing happens here; conversion is left to the caller.
     */
    public static class DataBean {

        private String userId;
        private String taskName;
        private String incomingMaterial;
        private String remark;
        private String schNotes;
        private String machineId;
        private String partNo;
        private String moldNo;
        private String processId;
        private String taskId;
        private String machineName;
        private String processObject;
        private String processName;
        private String workOrderNo;
        private String quantity;
        private String realStartTime;
        private String realEndTime;
        private String processTime;
        private String moldId;
        private String workpieceId;
        private String sectionId;
        private String workpieceName;
        private String sectionName;
        private String batchId;
        private String batchName;
        /**
         * getImgs hands out this same list object, which is null if it was never set.
         */
        private List<String> imgs;

        public String getUserId() {
            // This null-to-empty pattern repeats in most getters below: a missing value reads as
            // "" while the field itself stays null.
            return userId == null?"":userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTaskName() {
            return taskName == null?"":taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getIncomingMaterial() {
            // No null guard here, unlike its neighbours, so a missing value comes back as null.
            return incomingMaterial;
        }

        public void setIncomingMaterial(String incomingMaterial) {
            this.incomingMaterial = incomingMaterial;
        }

        public String getRemark() {
            // Every occurrence of the literal text "undefined" is removed and the result saved
            // back into the field. For example, "fix undefined burr" becomes "fix  burr", and a
            // remark of exactly "undefined" becomes "". The change persists until setRemark
            // replaces it.
            if(remark != null){
                remark = remark.replace("undefined","");
            }
            return remark == null?"":remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSchNotes() {
            // Applies the same cleanup as getRemark: "undefined" substrings are removed and the
            // field is overwritten, so later calls find nothing left to strip.
            if(schNotes != null){
                schNotes = schNotes.replace("undefined","");
            }
            return schNotes == null?"":schNotes;
        }

        public void setSchNotes(String schNotes) {
            this.schNotes = schNotes;
        }

        public String getMachineId() {
            return machineId == null?"":machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public String getPartNo() {
            return partNo == null?"":partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getMoldNo() {
            return moldNo == null?"":moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getProcessId() {
            return processId == null?"":processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public String getTaskId() {
            return taskId == null?"":taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getMachineName() {
            return machineName == null?"":machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getProcessObject() {
            return processObject == null?"":processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getProcessName() {
            return processName == null?"":processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getWorkOrderNo() {
            return workOrderNo == null?"":workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public String getQuantity() {
            // A missing quantity reads as "" rather than 0, since the value is never parsed.
            return quantity == null?"":quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getRealStartTime() {
            // Start and end times come back exactly as stored, with no formatting; absent values
            // read as "".
            return realStartTime == null?"":realStartTime;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public String getRealEndTime() {
            return realEndTime == null?"":realEndTime;
        }

        public void setRealEndTime(String realEndTime) {
            this.realEndTime = realEndTime;
        }

        public String getProcessTime() {
            return processTime == null?"":processTime;
        }

        public void setProcessTime(String processTime) {
            this.processTime = processTime;
        }

        public String getMoldId() {
            return moldId == null?"":moldId;
        }

        public void setMoldId(String moldId) {
            this.moldId = moldId;
        }

        public String getWorkpieceId() {
            return workpieceId == null?"":workpieceId;
        }

        public void setWorkpieceId(String workpieceId) {
            this.workpieceId = workpieceId;
        }

        public String getSectionId() {
            return sectionId == null?"":sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getWorkpieceName() {
            return workpieceName == null?"":workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        public String getSectionName() {
            return sectionName == null?"":sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getBatchId() {
            return batchId == null?"":batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName == null?"":batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public List<String> getImgs(){
            // May return null when no images were set, so callers iterating it need their own
            // check.
            return imgs;
        }

        public void setImgs(List<String> imgs){
            this.imgs = imgs;
        }
    }
}
