/*
 * Response model for an approval flow, with a code, a message and a list of DataBean steps. The
 * DataBean getters normalize data for display. Null strings come back as "", and numeric start and
 * end times are formatted into date text on first read and stored back. A status text is derived
 * from actType when none was given, and getStatusColor turns that status into a hex color.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * 审批流程 - BeanActFlowALS
 */
public class BeanActFlowALS {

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

    /**
     * One step of the flow. Several getters overwrite their own fields, so the first read changes
     * what later reads and setters see.
     */
    public static class DataBean {

        private String id;
        private String actId;
        private String actType;
        private String assigneeName;
        private String startTime;
        private String endTime;
        private String actName;
        private String assignee;
        private String targetFlowName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActType() {
            // Null becomes "", so callers can compare the result without a null check.
            return actType == null ? "" : actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getAssigneeName() {
            return assigneeName == null ? "" : assigneeName;
        }

        public void setAssigneeName(String assigneeName) {
            this.assigneeName = assigneeName;
        }

        public String getStartTime() {
            // When the field holds only digits, it is parsed as a long, formatted with
            // DateUtils.timeformatYMDHMS, and written back. Later calls then see non-numeric text
            // and skip the conversion.
            if (StringUtil.isNumber(startTime))
                startTime = DateUtils.getDate(Long.parseLong(startTime), DateUtils.timeformatYMDHMS);
            return startTime == null ? "" : startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            if (StringUtil.isNumber(endTime))
                endTime = DateUtils.getDate(Long.parseLong(endTime), DateUtils.timeformatYMDHMS);
            return endTime == null ? "" : endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getActName() {
            return actName == null ? "" : actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        /**
         * Unlike the getters for the other name fields, this one returns null as is.
         */
        public String getAssignee() {
            return assignee;
        }

        public void setAssignee(String assignee) {
            this.assignee = assignee;
        }

        public String getTargetFlowName() {
            // Falls back only when no status was supplied. An actType of "startEvent" gives the
            // applied string, "userTask" gives the to-audit string, and any other actType leaves
            // the result "". A value found this way is stored in the field for later calls.
            if (targetFlowName == null || targetFlowName.isEmpty()) {
                if (StringUtil.isNotNUllEmpty(actType)) {
                    if (actType.equals("startEvent"))
                        targetFlowName = AppUtil.getRessString(R.string.act_flow_status_apply);
                    else if (actType.equals("userTask")) {
                        targetFlowName = AppUtil.getRessString(R.string.act_flow_status_toAudit);
                    }
                }
            }
            return targetFlowName == null ? "" : targetFlowName;
        }

        /**
         * Matches the status text against fixed Chinese literals, so resource strings from
         * getTargetFlowName only pick a specific color when they equal these literals exactly. An
         * empty or unmatched status falls through to the default green, the same color as 通过.
         */
        public String getStatusColor() {
            String status = getTargetFlowName();
            String color = "#00c800";
            if ("通过".equals(status)) {
                color = "#00c800";
            } else if ("拒绝".equals(status)) {
                color = "#ff0000";
            } else if ("已申请".equals(status)) {
                color = AppUtil.getRessString(R.color.top_bar);
            } else if ("待审核".equals(status)) {
                color = "#bbbbbb";
            }
            return color;
        }

        public void setTargetFlowName(String targetFlowName) {
            this.targetFlowName = targetFlowName;
        }
    }
}
