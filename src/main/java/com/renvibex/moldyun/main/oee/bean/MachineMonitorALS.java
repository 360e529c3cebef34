/*
 * Holds one real-time monitoring response: a result code, a message and a list of DataBean rows,
 * each row describing one machine's status, rates, program, alarm and production figures. Values
 * come in through the setters and go out through the getters. Several getters substitute defaults
 * instead of returning the raw field: a rejected machine type or section name comes back as an
 * empty string, and a rejected status color comes back as white. getColor turns the operation and
 * target rates into an Android color int for display.
 */
package com.renvibex.moldyun.main.oee.bean;

import android.graphics.Color;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**实时监控部分的接收实体bean
 */

public class MachineMonitorALS {

    /**
     * Result code of the response; it is a primitive, so it reads 0 when never set.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so callers must check it before iterating.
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
     * Snapshot of one machine. Most members are plain accessors. getWarnMsg, getMachineType,
     * getSectionName, getStatusColor and getColor compute their result instead of returning the
     * field directly.
     */
    public static class DataBean {
        private boolean isFavorite;
        /**
         * Read by isShare and written by setIsshare, whose names differ from the field's.
         */
        private boolean isshare;
        private boolean isCheck;
        private int isAutomated;
        private int isFrom;
        /**
         * The speed and feed values, the task schedule and statusBeginTime are boxed Floats, so an
         * unset value stays null rather than 0. Unboxing one without a null check throws
         * NullPointerException.
         */
        private Float speed;
        private Float speedPer;
        private Float feedRate;
        private Float feedratePer;
        private Float machineTaskSchedule;
        private String alrmMsg;
        /**
         * machineId and machineTenantId are primitive longs and read 0 when never set.
         */
        private long machineId;
        private String machineName;
        private long machineTenantId;
        private String machineType;
        private String mainProgram;
        private String programRunPercent;
        private int mappingValue;
        private float opertionRate;
        private String sectionName;
        private int status;
        private String statusColor;
        private String statusName;
        private float targetRate;
        private long updateTime;
        private String warnNo;
        private String warnMsg;
        private String machineTask;
        private long planCompletionTime;
        private float achievementRate;
        private String moldFileName;
        private float cycle;
        private int numberOfGoodProducts;
        private int scheduledProduction;
        private String user;
        private Float statusBeginTime;

        private String offlineTime;
        private String imageUrl;

        public String getProgramRunPercent() {
            return programRunPercent;
        }

        public void setProgramRunPercent(String programRunPercent) {
            this.programRunPercent = programRunPercent;
        }

        public Float getSpeed() {
            return speed;
        }

        public void setSpeed(Float speed) {
            this.speed = speed;
        }

        public Float getSpeedPer() {
            return speedPer;
        }

        public void setSpeedPer(Float speedPer) {
            this.speedPer = speedPer;
        }

        public Float getFeedRate() {
            return feedRate;
        }

        public void setFeedRate(Float feedRate) {
            this.feedRate = feedRate;
        }

        public Float getMachineTaskSchedule() {
            return machineTaskSchedule;
        }

        public void setMachineTaskSchedule(Float machineTaskSchedule) {
            this.machineTaskSchedule = machineTaskSchedule;
        }

        public Float getFeedratePer() {
            return feedratePer;
        }

        public void setFeedratePer(Float feedratePer) {
            this.feedratePer = feedratePer;
        }

        public Float getStatusBeginTime() {
            return statusBeginTime;
        }

        public void setStatusBeginTime(Float statusBeginTime) {
            this.statusBeginTime = statusBeginTime;
        }

        public String getOfflineTime() {
            return offlineTime;
        }

        public void setOfflineTime(String offlineTime) {
            this.offlineTime = offlineTime;
        }

        public String getWarnMsg() {
            // Falls back to alrmMsg only when warnMsg is null. An empty warnMsg is returned as it
            // is, and the result is still null when both fields are null.
            if (warnMsg == null){
                return getAlrmMsg();
            }
            return warnMsg;
    }

        public void setWarnMsg(String warnMsg) {
            this.warnMsg = warnMsg;
        }

        public int getIsFrom() {
            return isFrom;
        }
        public void setIsFrom(int isFrom) {
            this.isFrom = isFrom;
        }

        public long getPlanCompletionTime() {
            return planCompletionTime;
        }

        public void setPlanCompletionTime(long planCompletionTime) {
            this.planCompletionTime = planCompletionTime;
        }

        public float getAchievementRate() {
            return achievementRate;
        }

        public void setAchievementRate(float achievementRate) {
            this.achievementRate = achievementRate;
        }
        public String getMoldFileName() {
            return moldFileName;
        }

        public void setMoldFileName(String moldFileName) {
            this.moldFileName = moldFileName;
        }

        public float getCycle() {
            return cycle;
        }

        public void setCycle(float cycle) {
            this.cycle = cycle;
        }

        public int getNumberOfGoodProducts() {
            return numberOfGoodProducts;
        }

        public void setNumberOfGoodProducts(int numberOfGoodProducts) {
            this.numberOfGoodProducts = numberOfGoodProducts;
        }

        public int getScheduledProduction() {
            return scheduledProduction;
        }

        public void setScheduledProduction(int scheduledProduction) {
            this.scheduledProduction = scheduledProduction;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        /**
         * Writes the same field as setIsFavorite, so either setter changes what isFavorite
         * returns.
         */
        public void setFavorite(boolean favorite) {
            isFavorite = favorite;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getAlrmMsg() {
            return alrmMsg;
        }

        public void setAlrmMsg(String alrmMsg) {
            this.alrmMsg = alrmMsg;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getIsAutomated() {
            return isAutomated;
        }

        public void setIsAutomated(int isAutomated) {
            this.isAutomated = isAutomated;
        }

        public boolean isFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public boolean isShare() {
            return isshare;
        }

        public void setIsshare(boolean isshare) {
            this.isshare = isshare;
        }

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public long getMachineTenantId() {
            return machineTenantId;
        }

        public void setMachineTenantId(long machineTenantId) {
            this.machineTenantId = machineTenantId;
        }

        public String getMachineType() {
            // Returns an empty string whenever StringUtil.isNotNUllEmpty rejects the stored value,
            // so callers can set text without a null check. The field itself keeps its original
            // value.
            return StringUtil.isNotNUllEmpty(machineType)?machineType:"";
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public String getMainProgram() {
            return mainProgram;
        }

        public void setMainProgram(String mainProgram) {
            this.mainProgram = mainProgram;
        }

        public int getMappingValue() {
            return mappingValue;
        }

        public void setMappingValue(int mappingValue) {
            this.mappingValue = mappingValue;
        }

        public float getOpertionRate() {
            return opertionRate;
        }

        public void setOpertionRate(float opertionRate) {
            this.opertionRate = opertionRate;
        }

        public String getSectionName() {
            // Uses the same substitution as getMachineType: a rejected section name comes back as
            // an empty string.
            return StringUtil.isNotNUllEmpty(sectionName)?sectionName:"";
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusColor() {
            // Defaults to white ("#ffffff") when the stored color is rejected, so the result never
            // needs a null check before Color.parseColor. A non-empty string is returned
            // unchanged, whatever its format.
            return StringUtil.isNotNUllEmpty(statusColor)?statusColor: "#ffffff";
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public float getTargetRate() {
            return targetRate;
        }

        public void setTargetRate(float targetRate) {
            this.targetRate = targetRate;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getWarnNo() {
            return warnNo;
        }

        public void setWarnNo(String warnNo) {
            this.warnNo = warnNo;
        }

        public String getMachineTask() {
            return machineTask;
        }

        public void setMachineTask(String machineTask) {
            this.machineTask = machineTask;
        }

        /**
         * 根据实时稼动率和目标稼动率 来确定
         * @return color int值
         */
        public int getColor() {
            // A rate strictly below target gives red; a rate equal to or above target gives the
            // high-rate color. For example, opertionRate 0.6 with targetRate 0.8 gives red, while
            // 0.8 against 0.8 gives the high-rate color. If either value is NaN the comparison is
            // false, so that case also takes the high-rate branch.
            if (this.opertionRate < this.targetRate) {
                return Color.parseColor("#ff0000");
            } else {
                // Parses the string that AppUtil.getRessString returns for R.color.oee_rate_high.
                // Color.parseColor throws IllegalArgumentException if that string is not a
                // parseable color.
                return Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high));
            }
        }
    }
}
