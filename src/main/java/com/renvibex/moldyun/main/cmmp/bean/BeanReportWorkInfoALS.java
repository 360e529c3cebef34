/*
 * Holds the reply code, the message and a list of workpiece rows. Each row mixes fields from the
 * reply (an id, a name and five date texts) with state held on the device: a file list, a tapped
 * file index and a selection flag. Each row reports workpieceStatusId as its equality id through
 * BeanEquals.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.DICM.DcFileData;

import java.util.ArrayList;
import java.util.List;

/**
 * Workpieces of a work report line, reply of BeanReportWorkInfo. A row
 * is keyed by workpieceStatusId, which status updates and file lists take; the file list, the
 * tapped file index and the operable flag are kept on the device.
 */
public class BeanReportWorkInfoALS {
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

    public static class DataBean extends BeanEquals {
        /**
         * Row key; getEqualsId gives its decimal text, so 57 becomes "57" and an unset id gives
         * "0".
         */
        private long workpieceStatusId;
        private String workpieceName;
        private String requiredDate;
        private String receiveTime;
        private String startWorkingTime;
        private String endWorkingTime;
        private String sendDate;
        /**
         * Index of the tapped file in dcFileDataList. It starts at 0 and nothing here checks it
         * against the list size, so a caller must do that before indexing, also when the list is
         * empty.
         */
        private int onickFilePos;
        /**
         * Starts as an empty ArrayList, so a new row can be read and added to without a null
         * check; the setter replaces it and can set it to null.
         */
        private List<DcFileData> dcFileDataList = new ArrayList<>();
        /**
         * Selection flag, false until set.
         */
        private boolean opSele;

        public long getWorkpieceStatusId() {
            return workpieceStatusId;
        }

        public void setWorkpieceStatusId(long workpieceStatusId) {
            this.workpieceStatusId = workpieceStatusId;
        }

        public String getWorkpieceName() {
            return workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        public String getRequiredDate() {
            return requiredDate;
        }

        public void setRequiredDate(String requiredDate) {
            this.requiredDate = requiredDate;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getStartWorkingTime() {
            return startWorkingTime;
        }

        public void setStartWorkingTime(String startWorkingTime) {
            this.startWorkingTime = startWorkingTime;
        }

        public String getEndWorkingTime() {
            return endWorkingTime;
        }

        public void setEndWorkingTime(String endWorkingTime) {
            this.endWorkingTime = endWorkingTime;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public int getOnickFilePos() {
            return onickFilePos;
        }

        public void setOnickFilePos(int onickFilePos) {
            this.onickFilePos = onickFilePos;
        }

        public boolean isOpSele() {
            return opSele;
        }

        public void setOpSele(boolean opSele) {
            this.opSele = opSele;
        }

        public List<DcFileData> getDcFileDataList() {
            return dcFileDataList;
        }

        /**
         * Keeps the list it is given, not a copy, so later changes made through either reference
         * show in both.
         */
        public void setDcFileDataList(List<DcFileData> dcFileDataList) {
            this.dcFileDataList = dcFileDataList;
        }

        /**
         * The id string is rebuilt on each call from the current workpieceStatusId, so changing
         * the id changes the id this row reports.
         */
        @Override
        public String getEqualsId() {
            return "" + workpieceStatusId;
        }
    }
}
