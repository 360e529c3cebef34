/*
 * Holds the monitored-machine list: groups of machines, each with a scadaFlag (1 monitored, 0 not,
 * per the code's own comments) and a separate edit status that can be toggled. setScadaFlag and
 * resetMachineMonitorEditStatus both set the edit status to flag == 1, so for flags 0 and 1
 * isSeleMachine counts a machine as selected only while its edit status differs from its flag.
 * getEditMachines collects the selected machines and splits them into removals (flag 1) and
 * additions. getAddMachines and getRemoveMachines return null until getEditMachines has run.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控设备列表
 */
public class BeanScadaMaintenanceALS {
    /**
     * Assigned only by getEditMachines, which replaces both lists with new ones on each call.
     */
    private List<DataBean.McListBean> addMachines;
    private List<DataBean.McListBean> removeMachines;

    public List<DataBean.McListBean> getAddMachines() {
        return addMachines;
    }

    public List<DataBean.McListBean> getRemoveMachines() {
        return removeMachines;
    }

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

    //获取所有编辑中的机台
    public List<DataBean.McListBean> getEditMachines() {
        // Rebuilt on every call from the current edit statuses, so the split follows the latest
        // toggles; a selected machine with flag 1 has its edit status off and goes to
        // removeMachines, and any other selected machine goes to addMachines.
        List<DataBean.McListBean> list = new ArrayList<>();
        addMachines = new ArrayList<>();
        removeMachines = new ArrayList<>();
        if(data != null){
            for (DataBean bean : data) {
                List<DataBean.McListBean> mcListBeans = bean.getMcList();
                if(mcListBeans != null){
                    for (DataBean.McListBean mcListBean : mcListBeans) {
                        boolean seleMachine = mcListBean.isSeleMachine();
                        if(seleMachine){
                            list.add(mcListBean);
                            if(mcListBean.getScadaFlag() == 1){
                                removeMachines.add(mcListBean);
                            }else{
                                addMachines.add(mcListBean);
                            }

                        }
                    }
                }
            }
        }
        return list;
    }
    public int getScadaNum() {
        // Counts machines whose edit status is on across all groups, so it gives the number
        // monitored after the pending edits, not the saved count.
        int num = 0;
        if(data!=null){
            for (DataBean bean : data) {
                num+=bean.getScadaNums();
            }

        }
        return num;
    }

    public int getTotalMchines(){
        // Counts list entries rather than reading machineNum, and skips groups whose list is null.
        int num = 0;
        if(data!=null){
            for (DataBean bean : data) {
                if(bean.getMcList()!=null){
                    num+=bean.getMcList().size();
                }
            }

        }

        return num;
    }


    //重置编辑模式状态
    public void resetMachineMonitorEditStatus() {
        // Drops pending toggles; afterwards isSeleMachine is false for flags 0 and 1, so
        // getEditMachines returns only machines with other flag values.
        if(data!=null){
            for (DataBean bean : data) {
                List<DataBean.McListBean> mcListBeans = bean.getMcList();
                if(mcListBeans !=null){
                    for (DataBean.McListBean mcListBean : mcListBeans) {
                        mcListBean.setMonitorEditStatus(mcListBean.scadaFlag == 1);
                    }
                }
            }

        }
    }

    public static class DataBean {

        private int machineNum;
        private String sectionTypeName;
        private String typeCode;
        private List<McListBean> mcList;

        public int getScadaNums(){
            int num = 0;
            if(mcList!= null){
                for (McListBean bean : mcList) {
                    if(bean.isMonitorEditStatus()){
                        num++;
                    }
                }
            }
            return num;
        }
        public int getMachineNum() {
            return machineNum;
        }

        public void setMachineNum(int machineNum) {
            this.machineNum = machineNum;
        }

        public String getSectionTypeName() {
            return sectionTypeName;
        }

        public void setSectionTypeName(String sectionTypeName) {
            this.sectionTypeName = sectionTypeName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public List<McListBean> getMcList() {
            return mcList;
        }

        public void setMcList(List<McListBean> mcList) {
            this.mcList = mcList;
        }

        public static class McListBean extends BeanEquals{
            private int automationFlag;
            private boolean monitorEditStatus;
            public int getAutomationFlag() { return automationFlag; }
            public void setAutomationFlag(int automationFlag) { this.automationFlag = automationFlag; }
            public boolean isMonitorEditStatus() {
                return monitorEditStatus;
            }
            /**
             * isSeleMachine compares this value with scadaFlag: flag 0 with status true, or flag 1
             * with status false, is selected; flag 0 with false or flag 1 with true is not.
             */
            public void setMonitorEditStatus(boolean monitorEditStatus) {
                this.monitorEditStatus = monitorEditStatus;
            }
            //是否是选中编辑的机台
            public boolean isSeleMachine(){
                //编辑状态开启并且原本未监控
                if(isMonitorEditStatus() &&  scadaFlag == 0 )
                    return true;
                //编辑状态开启并且原本已监控
                if(isMonitorEditStatus() &&  scadaFlag == 1 )
                    return false;
                //其他情况：编辑状态开启或原本非未监控
                return isMonitorEditStatus() || scadaFlag != 0;
            }

            private long machineId;
            private String machineName;
            /**
             * The saved monitoring state read by isSeleMachine, getEditMachines and
             * resetMachineMonitorEditStatus.
             */
            private int scadaFlag;
            private long sectionId;
            private String sectionName;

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

            public int getScadaFlag() {
                return scadaFlag;
            }

            public void setScadaFlag(int scadaFlag) {
                this.scadaFlag = scadaFlag;
                // Keeps the edit status in step with the flag, so setting the flag also clears any
                // pending toggle for this machine.
                setMonitorEditStatus(scadaFlag == 1);
            }

            public long getSectionId() {
                return sectionId;
            }

            public void setSectionId(long sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            /**
             * Returns the machine id as decimal text, e.g. 42 gives "42", so entries with the same
             * machineId yield the same id string.
             */
            @Override
            public String getEqualsId() {
                return machineId +"";
            }
        }
    }
}
