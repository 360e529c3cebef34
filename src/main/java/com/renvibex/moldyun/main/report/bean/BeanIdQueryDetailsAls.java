/*
 * Holds a nested record: a top-level code and message plus one DataBean that groups four sections
 * covering detection, electrode, task and technology details. Each class is a plain mutable holder
 * with a getter and setter per field and no logic, so values come back exactly as they were set.
 * Reference fields start as null and int fields as 0 until set. Nothing checks that the sections
 * agree with each other.
 */
package com.renvibex.moldyun.main.report.bean;

public class BeanIdQueryDetailsAls {

    /**
     * Stays 0 when never set, so an unset code cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called; callers that chain into it, as in getData().getTaskInfo(),
     * must check for null first.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean instance itself, so changes made through it alter this object's
     * contents.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the argument unchanged, including null; every setter in these classes behaves the
     * same way.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without an instance of the outer class; the same holds
     * for its four nested section classes.
     */
    public static class DataBean {

        /**
         * Each of the four sections is independent and may be null on its own, even when DataBean
         * itself exists.
         */
        private DetectionInfoBean detectionInfo;
        private ElectrodeInfoBean electrodeInfo;
        private TaskInfoBean taskInfo;
        private TechnologyInfoBean technologyInfo;

        public DetectionInfoBean getDetectionInfo() {
            return detectionInfo;
        }

        /**
         * Replaces the whole section reference; the previous section object is left as it was.
         */
        public void setDetectionInfo(DetectionInfoBean detectionInfo) {
            this.detectionInfo = detectionInfo;
        }

        public ElectrodeInfoBean getElectrodeInfo() {
            return electrodeInfo;
        }

        public void setElectrodeInfo(ElectrodeInfoBean electrodeInfo) {
            this.electrodeInfo = electrodeInfo;
        }

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }

        public TechnologyInfoBean getTechnologyInfo() {
            return technologyInfo;
        }

        public void setTechnologyInfo(TechnologyInfoBean technologyInfo) {
            this.technologyInfo = technologyInfo;
        }

        /**
         * Times and work hours are kept as raw strings; no parsing or format check happens here,
         * so any conversion is up to the reader.
         */
        public static class DetectionInfoBean {

            private String actualFinishTime;
            private String actualWorkHours;
            private String detectMachine;
            private String detectReportQueryId;
            /**
             * The only numeric field of this section; it defaults to 0 when never set.
             */
            private int detectReportStatus;
            private String forecastTime;
            private String processedMachine;
            private String processedPeople;
            private String programmingPeople;

            public String getActualFinishTime() {
                return actualFinishTime;
            }

            public void setActualFinishTime(String actualFinishTime) {
                this.actualFinishTime = actualFinishTime;
            }

            public String getActualWorkHours() {
                return actualWorkHours;
            }

            public void setActualWorkHours(String actualWorkHours) {
                this.actualWorkHours = actualWorkHours;
            }

            public String getDetectMachine() {
                return detectMachine;
            }

            public void setDetectMachine(String detectMachine) {
                this.detectMachine = detectMachine;
            }

            public String getDetectReportQueryId() {
                return detectReportQueryId;
            }

            public void setDetectReportQueryId(String detectReportQueryId) {
                this.detectReportQueryId = detectReportQueryId;
            }

            public int getDetectReportStatus() {
                return detectReportStatus;
            }

            /**
             * Accepts any int; no allowed set of status values is enforced here.
             */
            public void setDetectReportStatus(int detectReportStatus) {
                this.detectReportStatus = detectReportStatus;
            }

            public String getForecastTime() {
                return forecastTime;
            }

            public void setForecastTime(String forecastTime) {
                this.forecastTime = forecastTime;
            }

            public String getProcessedMachine() {
                return processedMachine;
            }

            public void setProcessedMachine(String processedMachine) {
                this.processedMachine = processedMachine;
            }

            public String getProcessedPeople() {
                return processedPeople;
            }

            public void setProcessedPeople(String processedPeople) {
                this.processedPeople = processedPeople;
            }

            public String getProgrammingPeople() {
                return programmingPeople;
            }

            public void setProgrammingPeople(String programmingPeople) {
                this.programmingPeople = programmingPeople;
            }
        }

        public static class ElectrodeInfoBean {

            /**
             * The field names EleGeometry, GAP and VDI start with capitals while their accessors
             * are getEleGeometry, getGAP and getVDI; code that maps values by field name sees the
             * capitalised names, so renaming a field or an accessor can change which name is
             * matched.
             */
            private String EleGeometry;
            private String GAP;
            private String VDI;
            private String dischargeType;
            private String storageLocation;

            public String getEleGeometry() {
                return EleGeometry;
            }

            public void setEleGeometry(String EleGeometry) {
                this.EleGeometry = EleGeometry;
            }

            public String getGAP() {
                return GAP;
            }

            public void setGAP(String GAP) {
                this.GAP = GAP;
            }

            public String getVDI() {
                return VDI;
            }

            public void setVDI(String VDI) {
                this.VDI = VDI;
            }

            public String getDischargeType() {
                return dischargeType;
            }

            public void setDischargeType(String dischargeType) {
                this.dischargeType = dischargeType;
            }

            public String getStorageLocation() {
                return storageLocation;
            }

            public void setStorageLocation(String storageLocation) {
                this.storageLocation = storageLocation;
            }
        }

        /**
         * Mixes string fields with two counters; finishNum and totalNum are independent ints that
         * both default to 0, and nothing checks that one stays within the other.
         */
        public static class TaskInfoBean {

            private String batchName;
            private int finishNum;
            private String material;
            private String orderDelivery;
            private String spec;
            /**
             * A string here, unlike the int detectReportStatus in DetectionInfoBean, so
             * comparisons on it are textual.
             */
            private String status;
            private String task;
            private int totalNum;
            /**
             * Holds its own workOrder, separate from the one in TechnologyInfoBean; setting one
             * never updates the other.
             */
            private String workOrder;
            private String priorityLevel;

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public int getFinishNum() {
                return finishNum;
            }

            public void setFinishNum(int finishNum) {
                this.finishNum = finishNum;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public String getOrderDelivery() {
                return orderDelivery;
            }

            public void setOrderDelivery(String orderDelivery) {
                this.orderDelivery = orderDelivery;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTask() {
                return task;
            }

            public void setTask(String task) {
                this.task = task;
            }

            public int getTotalNum() {
                return totalNum;
            }

            /**
             * Accepts zero and negative values as well; no ratio with finishNum is computed here.
             */
            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public String getWorkOrder() {
                return workOrder;
            }

            public void setWorkOrder(String workOrder) {
                this.workOrder = workOrder;
            }

            public String getPriorityLevel() {
                return priorityLevel;
            }

            public void setPriorityLevel(String priorityLevel) {
                this.priorityLevel = priorityLevel;
            }
        }

        /**
         * CAMTask, QC, adjust and outsource are ints defaulting to 0 with no range check; the
         * forecast work hours stay strings.
         */
        public static class TechnologyInfoBean {

            /**
             * CAMTask and QC use the same capital-letter naming as the electrode fields, with
             * accessors getCAMTask and getQC.
             */
            private int CAMTask;
            private int QC;
            private int adjust;
            private String forecastTotalWorkHours;
            private String forecastWorkHours;
            private String machiningSurface;
            private int outsource;
            private String technology;
            private String technologyContent;
            private String technologyPeople;
            private String technologyType;
            /**
             * Distinct from TaskInfoBean.workOrder; the two can hold different values.
             */
            private String workOrder;

            public String getTechnologyPeople() {
                return technologyPeople;
            }

            public void setTechnologyPeople(String technologyPeople) {
                this.technologyPeople = technologyPeople;
            }

            public int getCAMTask() {
                return CAMTask;
            }

            public void setCAMTask(int CAMTask) {
                this.CAMTask = CAMTask;
            }

            public int getQC() {
                return QC;
            }

            public void setQC(int QC) {
                this.QC = QC;
            }

            public int getAdjust() {
                return adjust;
            }

            public void setAdjust(int adjust) {
                this.adjust = adjust;
            }

            public String getForecastTotalWorkHours() {
                return forecastTotalWorkHours;
            }

            public void setForecastTotalWorkHours(String forecastTotalWorkHours) {
                this.forecastTotalWorkHours = forecastTotalWorkHours;
            }

            public String getForecastWorkHours() {
                return forecastWorkHours;
            }

            public void setForecastWorkHours(String forecastWorkHours) {
                this.forecastWorkHours = forecastWorkHours;
            }

            public String getMachiningSurface() {
                return machiningSurface;
            }

            public void setMachiningSurface(String machiningSurface) {
                this.machiningSurface = machiningSurface;
            }

            public int getOutsource() {
                return outsource;
            }

            /**
             * Any int is stored; nothing limits this field to two states.
             */
            public void setOutsource(int outsource) {
                this.outsource = outsource;
            }

            public String getTechnology() {
                return technology;
            }

            public void setTechnology(String technology) {
                this.technology = technology;
            }

            public String getTechnologyContent() {
                return technologyContent;
            }

            public void setTechnologyContent(String technologyContent) {
                this.technologyContent = technologyContent;
            }

            public String getTechnologyType() {
                return technologyType;
            }

            public void setTechnologyType(String technologyType) {
                this.technologyType = technologyType;
            }

            public String getWorkOrder() {
                return workOrder;
            }

            public void setWorkOrder(String workOrder) {
                this.workOrder = workOrder;
            }
        }
    }
}
