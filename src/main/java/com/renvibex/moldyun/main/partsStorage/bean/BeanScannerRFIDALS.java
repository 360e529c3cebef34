/*
 * Response model for an RFID scan: code and msg sit beside a DataBean that holds a task list and a
 * tray. The task list has no plain getter. getEleProcessVo(int) builds a new filtered list on each
 * call, choosing tasks by taskStatus according to a trace code. EleProcessVoBean compares and
 * hashes by mfStorageTaskId alone, so list lookups and hash sets treat two tasks with the same id
 * as one. MfTrayVoBean's getter turns the stored newFlag into a different scale, so the value read
 * back is not the value stored.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import java.util.ArrayList;
import java.util.List;

public class BeanScannerRFIDALS {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private List<EleProcessVoBean> eleProcessVo;
        private MfTrayVoBean mfTrayVo;




        /**
         * Returns the tasks whose status matches the given trace code (3, 4 or 5),
         * or null if no task list is present.
         */
        public List<EleProcessVoBean> getEleProcessVo(int taskTraceCode) {
            // Stays null when no task list was set, so callers get null rather than an empty list
            // in that case and must check for it.
            List<EleProcessVoBean> eleProcessVoBeans = null;
            if (eleProcessVo != null) {
                // A fresh list on every call. The stored list is never changed here, and an empty
                // stored list yields an empty result.
                eleProcessVoBeans = new ArrayList<>();
             for(int i =0;i<eleProcessVo.size();i++ ){
                 EleProcessVoBean bean = eleProcessVo.get(i);
                 // Trace code 3 keeps statuses 10 and 25, code 4 keeps only 20, and code 5 keeps
                 // every status except 30. Any other code keeps nothing. Example: statuses [10,
                 // 20, 30] give [10] for code 3, [20] for code 4 and [10, 20] for code 5.
                 if(taskTraceCode==3&&(bean.getTaskStatus()==10||bean.getTaskStatus()==25)){
                     eleProcessVoBeans.add(bean);
                 }else if(taskTraceCode==4&&bean.getTaskStatus()==20){
                     eleProcessVoBeans.add(bean);
                 }else if(taskTraceCode==5&&bean.getTaskStatus()!=30){
                     eleProcessVoBeans.add(bean);
                 }

             }
            }
            return eleProcessVoBeans;
        }

        public void setEleProcessVo(List<EleProcessVoBean> eleProcessVo) {
            this.eleProcessVo = eleProcessVo;
        }

        public MfTrayVoBean getMfTrayVo() {
            return mfTrayVo;
        }

        public void setMfTrayVo(MfTrayVoBean mfTrayVo) {
            this.mfTrayVo = mfTrayVo;
        }

        public static class EleProcessVoBean {

            private int eduStatus;
            private String eleName;
            private long mfStorageTaskId;
            private String moldNo;
            private String partNo;
            private String processObject;
            private List<String> positionList;
            private String positionName;
            private int taskStatus;

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }



            public int getEduStatus() {
                return eduStatus;
            }

            public void setEduStatus(int eduStatus) {
                this.eduStatus = eduStatus;
            }

            public String getPositionName() {
                // Returns an empty string in place of null, so callers can display or concatenate
                // it directly.
                return positionName==null?"":positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getEleName() {
                return eleName;
            }

            public void setEleName(String eleName) {
                this.eleName = eleName;
            }

            public long getMfStorageTaskId() {
                return mfStorageTaskId;
            }

            public String getMfStorageTaskIdStr() {
                // Zero is treated as no id and yields null. Any other id gives its decimal text,
                // so 4021 gives "4021".
                return mfStorageTaskId==0?null:mfStorageTaskId + "";
            }

            public void setMfStorageTaskId(long mfStorageTaskId) {
                this.mfStorageTaskId = mfStorageTaskId;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getProcessObject() {
                return processObject;
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }

            public List<String> getPositionList() {
                return positionList;
            }

            public void setPositionList(List<String> positionList) {
                this.positionList = positionList;
            }

            @Override
            public boolean equals(Object o) {
                // Equality rests only on mfStorageTaskId. Names, positions and status are ignored,
                // so two beans for the same task compare equal even if their other fields differ.
                EleProcessVoBean objBean = (EleProcessVoBean) o;
                return mfStorageTaskId == objBean.getMfStorageTaskId();
            }

            @Override
            public int hashCode() {
                // Folds the 64-bit id into 32 bits by XOR of its high and low halves. Equal ids
                // give equal hashes, which keeps this consistent with equals.
                return (int) (mfStorageTaskId ^ (mfStorageTaskId >>> 32));
            }
        }

        public static class MfTrayVoBean {

            private long commTrayId;
            private int newFlag;
            private int trayCapacity;
            private String trayName;
            private int trayUsedCapacity;

            public long getCommTrayId() {
                return commTrayId;
            }

            public void setCommTrayId(long commTrayId) {
                this.commTrayId = commTrayId;
            }

            public int getNewFlag() {
                // The getter does not return the stored value: 1 reads as 10, 2 as 20, and
                // anything else as 0. Passing getNewFlag() back into setNewFlag therefore does not
                // round-trip, since a stored 1 comes back as 10 and would then read as 0.
                switch (newFlag){
                    case 1:
                        return 10;
                    case 2:
                        return 20;
                    default:
                        return 0;
                }
            }

            public void setNewFlag(int newFlag) {
                this.newFlag = newFlag;
            }

            public int getTrayCapacity() {
                return trayCapacity;
            }

            public void setTrayCapacity(int trayCapacity) {
                this.trayCapacity = trayCapacity;
            }

            public String getTrayName() {
                return trayName;
            }

            public void setTrayName(String trayName) {
                this.trayName = trayName;
            }

            public int getTrayUsedCapacity() {
                return trayUsedCapacity;
            }

            public void setTrayUsedCapacity(int trayUsedCapacity) {
                this.trayUsedCapacity = trayUsedCapacity;
            }
        }
    }
}
