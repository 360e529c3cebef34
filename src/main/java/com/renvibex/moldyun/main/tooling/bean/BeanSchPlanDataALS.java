/*
 * Models a response made of an integer code, a message and a single DataBean payload of
 * statistics. The payload groups float values under stage-like names such as checkIn, checkOut,
 * process, waitProcess, waitOut, current, next and overtime, each split into batch counts,
 * quantities, times and Lv values. Every field is a plain getter and setter pair. The only derived
 * value is getTotalTime, which sums six of the time fields on each call with nothing cached, so
 * setters may run in any order before it. Unset numbers read as 0, and data stays null until
 * setData is called.
 */
package com.renvibex.moldyun.main.tooling.bean;

public class BeanSchPlanDataALS {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The payload is one object, not a list; passing null here leaves getData returning null.
     */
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
     * Every count and time here is a float, so batch and quantity values can carry fractions, and
     * whole counts above 16777216 are not all exact in float. exceptionQuantity is the only int
     * field.
     */
    public static class DataBean {

        private float capacitySum;
        private float checkInBatchNum;
        private float checkInLv;
        private float checkInQuantity;
        private float checkInTime;
        private float checkOutBatchNum;
        private float checkOutLv;
        private float checkOutQuantity;
        private float checkOutTime;
        private float currentBatchNum;
        private float currentPlanTime;
        private float currentQuantity;
        private int exceptionQuantity;
        private float freeLv;
        private float freeTime;
        private float idleBatchNum;
        private float idleNum;
        private float nextBatchNum;
        private float nextPlanTime;
        private float nextQuantity;
        private float overLv;
        private float overTime;
        private float overtimeBatchNum;
        private float overtimeNum;
        private float processBatchNum;
        private float processLv;
        private float processQuantity;
        private float processTime;
        private float processTimeLv;
        private float waitOutBatchNum;
        private float waitOutLv;
        private float waitOutQuantity;
        private float waitOutTime;
        private float waitProcessBatchNum;
        private float waitProcessLv;
        private float waitProcessQuantity;
        private float waitProcessTime;


        /**
         * Adds checkOutTime, waitOutTime, processTime, waitProcessTime, checkInTime and freeTime
         * through their getters. overTime, currentPlanTime, nextPlanTime and processTimeLv are
         * left out. For example, 1.5 + 0.5 + 3 + 2 + 0 + 1 gives 8.0. The sum is done in float
         * from left to right, so fractional inputs can show rounding, and any field never set adds
         * 0.
         */
        public float getTotalTime(){
            return getCheckOutTime()+getWaitOutTime()+getProcessTime()+getWaitProcessTime()+getCheckInTime()+getFreeTime();
        }

        public float getCapacitySum() {
            return capacitySum;
        }

        /**
         * capacitySum is stored as given; getTotalTime neither includes it nor compares against
         * it.
         */
        public void setCapacitySum(float capacitySum) {
            this.capacitySum = capacitySum;
        }

        public float getCheckInBatchNum() {
            return checkInBatchNum;
        }

        public void setCheckInBatchNum(float checkInBatchNum) {
            this.checkInBatchNum = checkInBatchNum;
        }

        public float getCheckInLv() {
            return checkInLv;
        }

        public void setCheckInLv(float checkInLv) {
            this.checkInLv = checkInLv;
        }

        public float getCheckInQuantity() {
            return checkInQuantity;
        }

        public void setCheckInQuantity(float checkInQuantity) {
            this.checkInQuantity = checkInQuantity;
        }

        public float getCheckInTime() {
            return checkInTime;
        }

        /**
         * checkInTime is one of the six terms of getTotalTime, so a new value changes the total on
         * the next call.
         */
        public void setCheckInTime(float checkInTime) {
            this.checkInTime = checkInTime;
        }

        public float getCheckOutBatchNum() {
            return checkOutBatchNum;
        }

        public void setCheckOutBatchNum(float checkOutBatchNum) {
            this.checkOutBatchNum = checkOutBatchNum;
        }

        public float getCheckOutLv() {
            return checkOutLv;
        }

        public void setCheckOutLv(float checkOutLv) {
            this.checkOutLv = checkOutLv;
        }

        public float getCheckOutQuantity() {
            return checkOutQuantity;
        }

        public void setCheckOutQuantity(float checkOutQuantity) {
            this.checkOutQuantity = checkOutQuantity;
        }

        public float getCheckOutTime() {
            return checkOutTime;
        }

        /**
         * checkOutTime is the first term summed in getTotalTime.
         */
        public void setCheckOutTime(float checkOutTime) {
            this.checkOutTime = checkOutTime;
        }

        public float getCurrentBatchNum() {
            return currentBatchNum;
        }

        public void setCurrentBatchNum(float currentBatchNum) {
            this.currentBatchNum = currentBatchNum;
        }

        public float getCurrentPlanTime() {
            return currentPlanTime;
        }

        /**
         * currentPlanTime is not part of getTotalTime.
         */
        public void setCurrentPlanTime(float currentPlanTime) {
            this.currentPlanTime = currentPlanTime;
        }

        public float getCurrentQuantity() {
            return currentQuantity;
        }

        public void setCurrentQuantity(float currentQuantity) {
            this.currentQuantity = currentQuantity;
        }

        public int getExceptionQuantity() {
            return exceptionQuantity;
        }

        /**
         * Takes an int, unlike the float setters around it, so a fractional value has to be
         * converted by the caller before it is passed.
         */
        public void setExceptionQuantity(int exceptionQuantity) {
            this.exceptionQuantity = exceptionQuantity;
        }

        public float getFreeLv() {
            return freeLv;
        }

        public void setFreeLv(float freeLv) {
            this.freeLv = freeLv;
        }

        public float getFreeTime() {
            return freeTime;
        }

        /**
         * freeTime is the last term added in getTotalTime, so idle time counts toward that total.
         */
        public void setFreeTime(float freeTime) {
            this.freeTime = freeTime;
        }

        public float getIdleBatchNum() {
            return idleBatchNum;
        }

        public void setIdleBatchNum(float idleBatchNum) {
            this.idleBatchNum = idleBatchNum;
        }

        public float getIdleNum() {
            return idleNum;
        }

        public void setIdleNum(float idleNum) {
            this.idleNum = idleNum;
        }

        public float getNextBatchNum() {
            return nextBatchNum;
        }

        public void setNextBatchNum(float nextBatchNum) {
            this.nextBatchNum = nextBatchNum;
        }

        public float getNextPlanTime() {
            return nextPlanTime;
        }

        /**
         * nextPlanTime, like currentPlanTime, stays outside getTotalTime.
         */
        public void setNextPlanTime(float nextPlanTime) {
            this.nextPlanTime = nextPlanTime;
        }

        public float getNextQuantity() {
            return nextQuantity;
        }

        public void setNextQuantity(float nextQuantity) {
            this.nextQuantity = nextQuantity;
        }

        public float getOverLv() {
            return overLv;
        }

        public void setOverLv(float overLv) {
            this.overLv = overLv;
        }

        public float getOverTime() {
            return overTime;
        }

        /**
         * overTime is not summed by getTotalTime; changing it leaves that total as it was.
         */
        public void setOverTime(float overTime) {
            this.overTime = overTime;
        }

        public float getOvertimeBatchNum() {
            return overtimeBatchNum;
        }

        public void setOvertimeBatchNum(float overtimeBatchNum) {
            this.overtimeBatchNum = overtimeBatchNum;
        }

        public float getOvertimeNum() {
            return overtimeNum;
        }

        public void setOvertimeNum(float overtimeNum) {
            this.overtimeNum = overtimeNum;
        }

        public float getProcessBatchNum() {
            return processBatchNum;
        }

        public void setProcessBatchNum(float processBatchNum) {
            this.processBatchNum = processBatchNum;
        }

        public float getProcessLv() {
            return processLv;
        }

        public void setProcessLv(float processLv) {
            this.processLv = processLv;
        }

        public float getProcessQuantity() {
            return processQuantity;
        }

        public void setProcessQuantity(float processQuantity) {
            this.processQuantity = processQuantity;
        }

        public float getProcessTime() {
            return processTime;
        }

        /**
         * processTime feeds getTotalTime directly, while processTimeLv below does not.
         */
        public void setProcessTime(float processTime) {
            this.processTime = processTime;
        }

        public float getProcessTimeLv() {
            return processTimeLv;
        }

        /**
         * Not summed into getTotalTime, unlike setProcessTime.
         */
        public void setProcessTimeLv(float processTimeLv) {
            this.processTimeLv = processTimeLv;
        }

        public float getWaitOutBatchNum() {
            return waitOutBatchNum;
        }

        public void setWaitOutBatchNum(float waitOutBatchNum) {
            this.waitOutBatchNum = waitOutBatchNum;
        }

        public float getWaitOutLv() {
            return waitOutLv;
        }

        public void setWaitOutLv(float waitOutLv) {
            this.waitOutLv = waitOutLv;
        }

        public float getWaitOutQuantity() {
            return waitOutQuantity;
        }

        public void setWaitOutQuantity(float waitOutQuantity) {
            this.waitOutQuantity = waitOutQuantity;
        }

        public float getWaitOutTime() {
            return waitOutTime;
        }

        /**
         * waitOutTime is the second term of getTotalTime.
         */
        public void setWaitOutTime(float waitOutTime) {
            this.waitOutTime = waitOutTime;
        }

        public float getWaitProcessBatchNum() {
            return waitProcessBatchNum;
        }

        public void setWaitProcessBatchNum(float waitProcessBatchNum) {
            this.waitProcessBatchNum = waitProcessBatchNum;
        }

        public float getWaitProcessLv() {
            return waitProcessLv;
        }

        public void setWaitProcessLv(float waitProcessLv) {
            this.waitProcessLv = waitProcessLv;
        }

        public float getWaitProcessQuantity() {
            return waitProcessQuantity;
        }

        public void setWaitProcessQuantity(float waitProcessQuantity) {
            this.waitProcessQuantity = waitProcessQuantity;
        }

        public float getWaitProcessTime() {
            return waitProcessTime;
        }

        /**
         * waitProcessTime feeds getTotalTime, so updating it shifts the total on its next call.
         */
        public void setWaitProcessTime(float waitProcessTime) {
            this.waitProcessTime = waitProcessTime;
        }
    }
}
