/*
 * Holds one line-status response as plain data: a result code and a message wrapping a DataBean.
 * The DataBean groups line state, capacity counts, inspection pass/fail totals with a per-machine
 * breakdown, per-section load and per-machine alarm counts. Nothing here computes or checks a
 * value, since every class is only fields with accessors. Any relation between counts, such as
 * pass plus ng against a total, holds only if whoever fills the object makes it hold. The nested
 * classes are static, so each can be created and filled without an outer instance.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Top-level envelope: code and message sit beside data so a caller can test the code before
 * reading data, which stays null until setData is called.
 */
public class BeanMASLineInfo2ALS {

    /**
     * A primitive int, so an unset code reads as 0 rather than null; a caller comparing it with a
     * success constant cannot tell "never set" from a real 0.
     */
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

    /**
     * Aggregates the five sections of the payload; each section starts null, and every list is
     * stored and returned as the very reference given to its setter, so changes a caller makes to
     * a returned list are seen by later readers of this bean.
     */
    public static class DataBean {

        private LineInfoBean lineInfo;
        /**
         * The field starts with a capital letter while its accessors are getLineCapacityInfo and
         * setLineCapacityInfo; under JavaBean naming the property seen through the accessors is
         * lineCapacityInfo, so a mapper that goes by accessors and one that goes by field names
         * can expect different keys.
         */
        private LineCapacityInfoBean LineCapacityInfo;
        private MachineTaskInspectioBean machineTaskInspectio;
        /**
         * Lists stay null, not empty, when never set, so iterate them only after a null check.
         */
        private List<LineLoadBean> lineLoad;
        private List<MachineAlarmBean> machineAlarm;

        public List<LineLoadBean> getLineLoad() {
            return lineLoad;
        }

        public void setLineLoad(List<LineLoadBean> lineLoad) {
            this.lineLoad = lineLoad;
        }

        public LineInfoBean getLineInfo() {
            return lineInfo;
        }

        public void setLineInfo(LineInfoBean lineInfo) {
            this.lineInfo = lineInfo;
        }

        public LineCapacityInfoBean getLineCapacityInfo() {
            return LineCapacityInfo;
        }

        public void setLineCapacityInfo(LineCapacityInfoBean LineCapacityInfo) {
            this.LineCapacityInfo = LineCapacityInfo;
        }

        public MachineTaskInspectioBean getMachineTaskInspectio() {
            return machineTaskInspectio;
        }

        public void setMachineTaskInspectio(MachineTaskInspectioBean machineTaskInspectio) {
            this.machineTaskInspectio = machineTaskInspectio;
        }

        public List<MachineAlarmBean> getMachineAlarm() {
            return machineAlarm;
        }

        public void setMachineAlarm(List<MachineAlarmBean> machineAlarm) {
            this.machineAlarm = machineAlarm;
        }

        /**
         * Current state of one line: running and total machine counts, a shift rate, and text for
         * the latest alarm.
         */
        public static class LineInfoBean {

            /**
             * Both machine counts are plain ints with no bound enforced, so a running count above
             * the total is not rejected here.
             */
            private int lineRunMachineNum;
            private int lineTotalMachineNum;
            /**
             * A float rather than a count; this class does not fix its scale, so a display must
             * choose one and apply it consistently.
             */
            private float currShiftRate;
            /**
             * Time values in this class are kept as unparsed strings, and any parsing or
             * formatting is left to the reader.
             */
            private String lineStioTime;
            private String alarmMachineName;
            /**
             * Stored exactly as received; nothing here loads or checks it.
             */
            private String alarmMachineImg;
            private String alarmMsg;
            private String alarmTime;

            public int getLineRunMachineNum() {
                return lineRunMachineNum;
            }

            public void setLineRunMachineNum(int lineRunMachineNum) {
                this.lineRunMachineNum = lineRunMachineNum;
            }

            public int getLineTotalMachineNum() {
                return lineTotalMachineNum;
            }

            public void setLineTotalMachineNum(int lineTotalMachineNum) {
                this.lineTotalMachineNum = lineTotalMachineNum;
            }

            public float getCurrShiftRate() {
                return currShiftRate;
            }

            public void setCurrShiftRate(float currShiftRate) {
                this.currShiftRate = currShiftRate;
            }

            public String getLineStioTime() {
                return lineStioTime;
            }

            public void setLineStioTime(String lineStioTime) {
                this.lineStioTime = lineStioTime;
            }

            public String getAlarmMachineName() {
                return alarmMachineName;
            }

            public void setAlarmMachineName(String alarmMachineName) {
                this.alarmMachineName = alarmMachineName;
            }

            public String getAlarmMachineImg() {
                return alarmMachineImg;
            }

            public void setAlarmMachineImg(String alarmMachineImg) {
                this.alarmMachineImg = alarmMachineImg;
            }

            public String getAlarmMsg() {
                return alarmMsg;
            }

            public void setAlarmMsg(String alarmMsg) {
                this.alarmMsg = alarmMsg;
            }

            public String getAlarmTime() {
                return alarmTime;
            }

            public void setAlarmTime(String alarmTime) {
                this.alarmTime = alarmTime;
            }
        }

        /**
         * Task and time totals for a line; unit is a separate string, so the int time fields carry
         * no unit of their own.
         */
        public static class LineCapacityInfoBean {

            private int totalTask;
            private int finishTask;
            /**
             * totalTime and workTime are ints whose unit is given only by the unit field.
             */
            private int totalTime;
            private int inProgressTask;
            private int errorTask;
            private int workTime;
            private String unit;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getTotalTask() {
                return totalTask;
            }

            public void setTotalTask(int totalTask) {
                this.totalTask = totalTask;
            }

            public int getFinishTask() {
                return finishTask;
            }

            public void setFinishTask(int finishTask) {
                this.finishTask = finishTask;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(int totalTime) {
                this.totalTime = totalTime;
            }

            public int getInProgressTask() {
                return inProgressTask;
            }

            public void setInProgressTask(int inProgressTask) {
                this.inProgressTask = inProgressTask;
            }

            public int getErrorTask() {
                return errorTask;
            }

            public void setErrorTask(int errorTask) {
                this.errorTask = errorTask;
            }

            public int getWorkTime() {
                return workTime;
            }

            public void setWorkTime(int workTime) {
                this.workTime = workTime;
            }
        }

        /**
         * Inspection results for the whole line plus one MachineDataBean per machine in
         * machineData.
         */
        public static class MachineTaskInspectioBean {

            /**
             * The rate is held as a float next to the raw totals and is never recomputed from
             * them. For example, totalNum 40 and passNum 38 would suggest 0.95, but this field
             * keeps whatever it was given, so the two can disagree.
             */
            private float linePassRate;
            private int totalNum;
            private int passNum;
            private int ngNum;
            private List<MachineDataBean> machineData;

            public float getLinePassRate() {
                return linePassRate;
            }

            public void setLinePassRate(float linePassRate) {
                this.linePassRate = linePassRate;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getPassNum() {
                return passNum;
            }

            public void setPassNum(int passNum) {
                this.passNum = passNum;
            }

            public int getNgNum() {
                return ngNum;
            }

            public void setNgNum(int ngNum) {
                this.ngNum = ngNum;
            }

            public List<MachineDataBean> getMachineData() {
                return machineData;
            }

            public void setMachineData(List<MachineDataBean> machineData) {
                this.machineData = machineData;
            }

            /**
             * Per-machine counts with the same shape as the line totals: ng, total and pass.
             */
            public static class MachineDataBean {

                /**
                 * A long, so an id that arrives as text must be parsed before it can be set here.
                 */
                private long machineId;
                private String machineName;
                private int ng;
                private int total;
                private int pass;

                public String getMachineName() {
                    return machineName;
                }

                public void setMachineName(String machineName) {
                    this.machineName = machineName;
                }

                public long getMachineId() {
                    return machineId;
                }

                public void setMachineId(long machineId) {
                    this.machineId = machineId;
                }

                public int getPass() {
                    return pass;
                }

                public void setPass(int pass) {
                    this.pass = pass;
                }

                public int getNg() {
                    return ng;
                }

                public void setNg(int ng) {
                    this.ng = ng;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }
            }
        }

        /**
         * Load of one section: done and pending work time plus a task count, keyed by a string
         * sectionId.
         */
        public static class LineLoadBean {
            private int workTime;
            private int toBeWorkTime;
            private String sectionId;
            /**
             * A single String; if it carries several types, splitting them is up to the reader.
             */
            private String processTypes;
            private int taskNum;

            public String getProcessTypes() {
                return processTypes;
            }

            public void setProcessTypes(String processTypes) {
                this.processTypes = processTypes;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public int getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(int taskNum) {
                this.taskNum = taskNum;
            }

            public int getToBeWorkTime() {
                return toBeWorkTime;
            }

            public void setToBeWorkTime(int toBeWorkTime) {
                this.toBeWorkTime = toBeWorkTime;
            }

            public int getWorkTime() {
                return workTime;
            }

            public void setWorkTime(int workTime) {
                this.workTime = workTime;
            }
        }

        /**
         * Alarm total for one machine; unlike MachineDataBean it has no pass or total counts.
         */
        public static class MachineAlarmBean {

            private long machineId;
            private String machineName;
            /**
             * An int that defaults to 0, so a machine with no alarms and one never filled read the
             * same.
             */
            private int alarmNum;

            public String getMachineName() {
                return machineName;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public long getMachineId() {
                return machineId;
            }

            public void setMachineId(long machineId) {
                this.machineId = machineId;
            }

            public int getAlarmNum() {
                return alarmNum;
            }

            public void setAlarmNum(int alarmNum) {
                this.alarmNum = alarmNum;
            }
        }
    }
}
