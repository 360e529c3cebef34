/*
 * Holds the reply to a task operation: a code and a message around one DataBean. That DataBean
 * pairs a count of tasks without a BOM with a list of such tasks, each identified by project name,
 * mold number and work order. The classes only store what the parser fills in, and nothing here
 * computes or checks the values.
 */
package com.renvibex.moldyun.main.cad.bean;

import java.util.List;

/**
 * Reply of BeanCadTaskOperate: how many of the operated tasks have no BOM, and which.
 */
public class BeanCadTaskOperateALS {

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
         * Taken as sent. Nothing ties it to the size of commTaskList, so a caller reading the
         * count and the list separately can see different numbers. It stays 0 when the reply omits
         * it.
         */
        private int unBomNumber;
        private List<CommTaskListBean> commTaskList;

        public int getUnBomNumber() {
            return unBomNumber;
        }

        public void setUnBomNumber(int unBomNumber) {
            this.unBomNumber = unBomNumber;
        }

        public List<CommTaskListBean> getCommTaskList() {
            return commTaskList;
        }

        public void setCommTaskList(List<CommTaskListBean> commTaskList) {
            this.commTaskList = commTaskList;
        }

        /**
         * Each entry carries only display text (project, mold and work order) and no numeric id.
         */
        public static class CommTaskListBean {
            private String projectName;
            private String moldNo;
            private String workOrder;

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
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
