package com.renvibex.moldyun.main.oee.dao;

import java.util.List;

/**
 * One row of the status bar chart (view.StatusbarchartView): the row's name, the colour of the
 * whole row and its timed segments (colour, start and end in epoch milliseconds).
 */
public class StatusBarData {
    private String name;
    private String othercolor;
    private List<Segment> dataList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOthercolor() {
        return othercolor;
    }

    public void setOthercolor(String othercolor) {
        this.othercolor = othercolor;
    }

    public List<Segment> getDataList() {
        return dataList;
    }

    public void setDataList(List<Segment> dataList) {
        this.dataList = dataList;
    }

    public static class Segment {
        private String color;
        private long starttime;
        private long endtime;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }
    }
}
