/*
 * Maps a response made of a code, a message and a list of task entries, each entry with its own
 * workpiece list. DataBean uses the numeric task id as its equality id and adds a text key form of
 * that id. It can filter its workpieces down to those whose work-log flag is zero.
 * WorkpieceDtosBean turns that raw flag into isWorkLog and isOptional, and uses its schedule-task
 * workpiece id for all three of its keys. No method here fetches or sends data.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.ArrayList;
import java.util.List;

/**
 * 完工上报
 */

public class BeanFinishWorkALS {

    private int code;
    private String message;
    /**
     * Stays null until setData is called; getData hands back this same list, so edits made through
     * it change this response.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One task entry; the task-level fields are raw server values with no conversion apart from
     * the derived keys and the workpiece filter.
     */
    public static class DataBean extends BeanEquals {

        private long commApplyId;
        private String evaluateTime;
        private long taskId;
        private int checked;
        private String confirmTime;
        private int isApply;
        private int isUpdate;
        private String realTime;
        private String workLogTime;
        private String taskName;
        private int manufactureMode;
        private List<WorkpieceDtosBean> workpieceDtos;

        // 未报工的工件
        public List<BeanBaseWorkPiece> getWaitSeleWKPdatas(){
            // A new list is built on each call, so callers may change it freely; a null
            // workpieceDtos yields an empty list, not null.
            List<BeanBaseWorkPiece> datai= new ArrayList<>();
            if (workpieceDtos!=null)
                for (WorkpieceDtosBean bbwp:workpieceDtos){
                    // isWorkLog treats any nonzero flag as logged, so only entries with flag 0 are
                    // added; flags [0, 1, 0] return the first and third workpieces in their
                    // original order.
                    if (!bbwp.isWorkLog())
                        datai.add(bbwp);
                }
            return  datai;
        }
        public int getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(int manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public long getTaskId() {
            return taskId;
        }

        public String getTaskIdKey() {
            // Example: taskId 105 gives "key105"; the "key" prefix keeps this text apart from the
            // plain id that getEqualsId returns.
            return "key" + taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public List<WorkpieceDtosBean> getWorkpieceDtos() {
            return workpieceDtos;
        }

        public void setWorkpieceDtos(List<WorkpieceDtosBean> workpieceDtos) {
            this.workpieceDtos = workpieceDtos;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public long getCommApplyId() {
            return commApplyId;
        }

        public void setCommApplyId(long commApplyId) {
            this.commApplyId = commApplyId;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public int getIsApply() {
            return isApply;
        }

        public void setIsApply(int isApply) {
            this.isApply = isApply;
        }

        public double getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getRealTime() {
            return realTime;
        }

        public void setRealTime(String realTime) {
            this.realTime = realTime;
        }

        public String getWorkLogTime() {
            return workLogTime;
        }

        public void setWorkLogTime(String workLogTime) {
            this.workLogTime = workLogTime;
        }

        @Override
        public String getEqualsId() {
            // Example: taskId 105 gives "105" here, unlike getTaskIdKey, so the two must not be
            // mixed when comparing.
            return getTaskId()+"";
        }

        /**
         * One workpiece of a task; its own taskId is stored as text and is separate from the
         * owning DataBean's long taskId.
         */
        public static class WorkpieceDtosBean extends BeanBaseWorkPiece{

            private long schTaskWorkpieceId;
            private long workpieceId;
            private String workpieceName;
            private int isWorkLog;
            private String taskId;

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            /**
             * Raw flag as received; callers needing a boolean should use isWorkLog, which maps it.
             */
            public int getIsWorkLog() {
                return isWorkLog;
            }

            public long getSchTaskWorkpieceId() {
                return schTaskWorkpieceId;
            }

            public void setSchTaskWorkpieceId(long schTaskWorkpieceId) {
                this.schTaskWorkpieceId = schTaskWorkpieceId;
            }

            public boolean isWorkLog() {
                // Zero maps to false and every other value, including negatives such as -1, maps
                // to true.
                return isWorkLog==0?false:true;
            }

            public void setIsWorkLog(int isWorkLog) {
                this.isWorkLog = isWorkLog;
            }

            public long getWorkpieceId() {
                return workpieceId;
            }

            public void setWorkpieceId(long workpieceId) {
                this.workpieceId = workpieceId;
            }

            public String getWorkpieceName() {
                return workpieceName;
            }

            public void setWorkpieceName(String workpieceName) {
                this.workpieceName = workpieceName;
            }


            @Override
            public String getId() {
                // Uses schTaskWorkpieceId, not workpieceId; getCompare and getEqualsId both call
                // this, so all three keys always agree, e.g. 3001 gives "3001".
                return getSchTaskWorkpieceId()+"";
            }

            @Override
            public String getShowName() {
                return getWorkpieceName();
            }

            @Override
            public String getCompare() {
                return getId();
            }

            @Override
            public String getEqualsId() {
                return getId();
            }

            /**
             * The exact negation of isWorkLog, so a workpiece is optional in just the cases where
             * getWaitSeleWKPdatas includes it.
             */
            @Override
            public boolean isOptional() { return !isWorkLog();
            }
        }
    }
}
