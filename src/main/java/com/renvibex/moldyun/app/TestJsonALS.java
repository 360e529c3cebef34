/*
 * Plain data holder for a list of machine status periods, each with a start date, an end date and
 * a status name kept as strings; mcList stays null until it is set.
 */
package com.renvibex.moldyun.app;

import java.util.List;

/**
 * MainTest2 的设备状态时间轴
 */
public class TestJsonALS {
    private List<MachineBean> mcList;

    public List<MachineBean> getMcList() {
        return mcList;
    }

    public void setMcList(List<MachineBean> mcList) {
        this.mcList = mcList;
    }

    /**
     * The dates stay as raw text; nothing here parses them or checks that endDate comes after
     * startDate.
     */
    public static class MachineBean {
        private String startDate;
        private String endDate;
        private String statusName;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
