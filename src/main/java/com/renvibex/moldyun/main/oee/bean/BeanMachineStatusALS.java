/*
 * Holds a machine-status response: a code and message plus groups, each with a name and a list of
 * status spans. A span has start and end date strings in DateUtils.timeformatYMDHMS form, a status
 * code and a color string. DataBean picks spans by status code and sums their getTimelong
 * durations, then shows that sum as a share of the group total or as hours. compareTo sorts spans
 * longest first by the cached getStatusTimeMs, a separate figure from getTimelong.
 */
package com.renvibex.moldyun.main.oee.bean;

import android.graphics.Color;

import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object needs the nested DataBean and McListBean to implement
 * Serializable too; one without it would make serialization throw NotSerializableException.
 */
public class BeanMachineStatusALS implements Serializable {

    private int code;
    private String message;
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

    public static class DataBean implements Serializable {

        private String mcName;
        private String other;
        /**
         * May be null; getTypeBean and getTypeLablePercent treat null as an empty list.
         */
        private List<McListBean> mcList;

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getMcName() {
            return mcName;
        }

        public void setMcName(String mcName) {
            this.mcName = mcName;
        }

        public List<McListBean> getMcList() {
            return mcList;
        }

        public void setMcList(List<McListBean> mcList) {
            this.mcList = mcList;
        }

        //获取某类型总时长(ms)
        public long getTypeTime(int type) {
            // Sums getTimelong over the spans getTypeBean selects, so an unfinished span keeps
            // growing with the clock; e.g. matching spans of 1,800,000 and 3,600,000 ms give
            // 5,400,000.
            long ms = 0;
            List<McListBean> typeBean = getTypeBean(type);
            for (McListBean bean : typeBean) {
                ms+=bean.getTimelong();
            }
            return ms;
        }
        //获取类型占用时间百分比
        public double getTypeLablePercent(int type) {
            // The total is the getTimelong sum over all spans, and the type's share is scaled to
            // percent and rounded with "#.00"; e.g. 3 h of the type in 12 h gives 25. A null list
            // returns 0 before any division.
            double all = 0;
            if (mcList == null) {
                return 0;
            }
            for (McListBean bean : mcList) {
                all+=bean.getTimelong();
            }
            return NumUtils.roundToReserveDecimals((getTypeTime(type)*100)/(all),"#.00");
        }
        public String getTypeLableTime(int type) {
            long typeTime = getTypeTime(type);
            // Divides by 3,600,000 ms per hour; e.g. 5,400,000 ms is 1.5 hours, which is passed
            // with 2 to NumUtils.roundToReserveDecimals before the "h ," suffix is appended.
            float hours = (float)typeTime/(1000*60*60);
            return NumUtils.roundToReserveDecimals(2,hours)+"h ,";
        }
        //获取参与某个类型的数据列表
        public List<McListBean> getTypeBean(int type) {
            // Returns a new list on every path, empty when mcList is null or nothing matches;
            // matching uses getStatusCode, which falls back to mappingValue.
            List<McListBean> list = new ArrayList<>();
            if (mcList!=null) {
                for (McListBean bean : mcList) {
                    if (type == bean.getStatusCode()) {
                        list.add(bean);
                    }
                }
            }
            return list;
        }

        public List<McListBean> getTypeBean(int type, long min) {
            // Like getTypeBean(int) but also requires a duration strictly greater than min, so a
            // span exactly min ms long is left out.
            List<McListBean> list = new ArrayList<>();
            if (mcList!=null) {
                for (McListBean bean : mcList) {
                    //满足类型并且大于最小时间
                    if (type == bean.getStatusCode()&&bean.getTimelong()>min) {
                        list.add(bean);
                    }
                }
            }

            return list;
        }

        public static class McListBean implements Serializable,Comparable<McListBean> {

            private String machineName;
            private String startDate;
            private double hourDate;
            private String statusName;
            private Integer statusCode;
            private String statusColor;
            private String endDate;
            private Integer mappingValue;
            private long statusTimeMs;
            public int getMappingValue() {
                // Falls back to statusCode, then to 0; getStatusCode falls back the other way, so
                // either field alone serves both getters.
                return mappingValue != null?mappingValue:(statusCode != null?statusCode:0);
            }
            public void setMappingValue(Integer mappingValue) {
                this.mappingValue = mappingValue;
            }

            public long getStatusTimeMs() {
                // A cached 0 means not yet computed, so a span truly 0 ms long is recomputed on
                // every call. Unlike getTimelong, empty dates are not replaced by the current time
                // here.
                if(statusTimeMs == 0){
                    long endDateLong = DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, getEndDate());
                    long startDateLong = DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, getStartDate());
                    statusTimeMs = endDateLong-startDateLong;
                }
                return statusTimeMs;
            }
            public void setStatusTimeMs(long statusTimeMs) {
                this.statusTimeMs = statusTimeMs;
            }
            public String getEndDate() {
                return endDate;
            }
            //状态持续时间(ms)，未结束或未开始时按当前时间计算
            public long getTimelong() {

                // A missing end date means the span is still running, so the current time is used;
                // e.g. a start 2 h ago with no end gives about 7,200,000.
                long endTime=  StringUtil.isNotNUllEmpty(endDate)?DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, endDate):System.currentTimeMillis();
                long startTime= StringUtil.isNotNUllEmpty(startDate)?DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, startDate):System.currentTimeMillis();
                return endTime-startTime;
            }
            public String getDateLable() {

                // Same date fallback as getTimelong; the start shows date and time, the end only
                // hour and minute, joined by " ~ ".
                long endTime=  StringUtil.isNotNUllEmpty(endDate)?DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, endDate):System.currentTimeMillis();
                long startTime= StringUtil.isNotNUllEmpty(startDate)?DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, startDate):System.currentTimeMillis();
                return DateUtils.getDate(startTime,DateUtils.timeformatYMdHm)+" ~ "+DateUtils.getDate(endTime,DateUtils.timeformatHm);
            }
            //状态持续时间 天
            public long getDateGapLable() {
                // Same fallback as getTimelong; integer division by 86,400,000 truncates, so 36 h
                // gives 1 and under a day gives 0.
                long endTime=  StringUtil.isNotNUllEmpty(endDate)?DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, endDate):System.currentTimeMillis();
                long startTime= StringUtil.isNotNUllEmpty(startDate)?DateUtils.getTimestamp(DateUtils.timeformatYMDHMS, startDate):System.currentTimeMillis();
                return (endTime-startTime)/(24*60*60*1000);
            }
            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public int getStatusColorParse() {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for a string it cannot parse.
                return Color.parseColor(statusColor);
            }

            public String getStatusColor() {
                return statusColor;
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

            public double getHourDate() {
                return hourDate;
            }

            public void setHourDate(double hourDate) {
                this.hourDate = hourDate;
            }

            public String getMachineName() {
                return machineName;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public int getStatusCode() {
                return statusCode != null?statusCode:(mappingValue != null?mappingValue:0);
            }

            public void setStatusCode(Integer statusCode) {
                this.statusCode = statusCode;
            }

            @Override
            public int compareTo(McListBean o) {
                // Puts longer durations first. Both items' values come through
                // getStatusTimeMs, which may compute and cache them.
                return Long.compare(o.getStatusTimeMs(), getStatusTimeMs());
            }
        }


    }
}
