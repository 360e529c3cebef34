/*
 * Parses a response holding estimated, actual and difference durations in minutes. It renders them
 * as day, hour and minute text, colored red when the actual time runs over the estimate and green
 * otherwise.
 */
package com.renvibex.moldyun.main.tooling.bean;

import android.graphics.Color;

public class BeanDynameCalculateALS {

    /**
     * code : 200
     * data : {"evaluateTime":75,"realTime":59,"taskTime":-16}
     * message : 操作成功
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

    public static class DataBean {
        /**
         * evaluateTime : 75
         * realTime : 59
         * taskTime : -16
         */

        private int evaluateTime;
        private int realTime;
        private int taskTime;


        public String getRealTime() {
            return getHours(realTime);
        }


        public void setRealTime(int realTime) {
            this.realTime = realTime;
        }

        public String getEvaluateTime() {
            return getHours(evaluateTime);
        }

        public void setEvaluateTime(int evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        /**
         * The sign comes from comparing realTime with evaluateTime, not from taskTime itself. With
         * the sample values 75, 59 and -16, real time is not over the estimate, so the result is
         * "16m" with no minus sign.
         */
        public String getTaskTime() {
            if (taskTime == 0) {
                return getHours(taskTime);
            } else
                return (realTime > evaluateTime ? "-" : "") + getHours(Math.abs(taskTime));
        }

        /**
         * Red only when real time exceeds the estimate; equal times stay green.
         */
        public int getColor() {
            int color = Color.parseColor("#00c800");
            if (realTime > evaluateTime) color = Color.parseColor("#ff0000");
            return color;
        }

        public void setTaskTime(int taskTime) {
            this.taskTime = taskTime;
        }

        /**
         * Example: 1530 gives 1 day, then 1530 % 1440 = 90 gives 1 hour, and 1530 % 60 = 30 gives
         * 30 minutes, so "1d1h30m". Zero parts are dropped, so 60 gives "1h", and 0 alone gives
         * "0m".
         */
        private String getHours(int time) {
            String hours = "";
            int day = time / (24 * 60);//分钟-->天数
            if (day != 0)
                hours += day + "d";
            int hour = time % (24 * 60) / 60;//分钟-->小时
            if (hour != 0)
                hours += hour + "h";
            int min = time % 60; //分钟-->分钟
            if (min != 0)
                hours += min + "m";
            if (time == 0) hours = "0m";
            return hours;
        }
    }
}
