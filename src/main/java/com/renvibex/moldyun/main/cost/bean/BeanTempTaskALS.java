/*
 * Holds a response made of a numeric code, a message and a nested payload that describes one task:
 * its section, process, planned start and end times, evaluate time, notes and image list. Most
 * string getters on the payload turn a null field into an empty string, so callers can use the
 * values without null checks. The remark and schedule-note getters also strip the text "undefined"
 * and save the cleaned value back into the field.
 */
package com.renvibex.moldyun.main.cost.bean;

import java.util.List;

public class BeanTempTaskALS {

    private int code;
    private DataBean data;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Task payload. Every string getter returns "" when its field is null; only the image list is
     * handed back as stored.
     */
    public static class DataBean {

        private String evaluateTime;
        private List<String> imgs;
        private String preEndTime;
        private String preStartTime;
        private String processId;
        private String processName;
        private String remark;
        private String schNotes;
        private String sectionId;
        private String sectionName;
        private String taskName;

        public String getProcessId() {
            // Null maps to "", so callers cannot tell an absent id from an empty one.
            return processId==null?"":processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }


        public String getEvaluateTime() {
            return evaluateTime==null?"":evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }


        public String getPreEndTime() {
            return preEndTime==null?"":preEndTime;
        }

        public void setPreEndTime(String preEndTime) {
            this.preEndTime = preEndTime;
        }

        public String getPreStartTime() {
            return preStartTime==null?"":preStartTime;
        }

        public void setPreStartTime(String preStartTime) {
            this.preStartTime = preStartTime;
        }

        public String getProcessName() {
            return processName==null?"":processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getRemark() {
            // Removes every occurrence of "undefined", including inside words, and writes the
            // result back into the field. For example, "check undefined" becomes "check " and
            // "undefinedX" becomes "X".
            if(remark != null) remark = remark.replace("undefined","");
            return remark==null?"":remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSchNotes() {
            // Follows the same rule as remark: every "undefined" is removed, and the field itself
            // keeps the stripped text afterwards.
            if(schNotes != null) schNotes = schNotes.replace("undefined","");
            return schNotes==null?"":schNotes;
        }

        public void setSchNotes(String schNotes) {
            this.schNotes = schNotes;
        }

        public String getSectionId() {
            return sectionId==null?"":sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName==null?"":sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }


        public String getTaskName() {
            return taskName==null?"":taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        /**
         * Unlike the string getters, this has no null default, so a null list reaches the caller
         * unchanged.
         */
        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

    }
}
