/*
 * Wraps a list of maintenance items in the code/message/data envelope. Each DataBean extends
 * BeanEquals and keys itself on emsMaintainItemId turned into decimal text, the same pattern
 * BeanSpotEntryALS.DataBean uses for spot items. The other fields are plain strings with no logic.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import java.util.List;

/**
 * Maintenance item page, reply of BeanMaintenanceItem.
 */
public class BeanMaintenanceItemALS {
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
         * Primitive long, 0 until set; it is the only input to getEqualsId.
         */
        private long emsMaintainItemId;
        private String maintainType;
        private String machineTypeName;
        private String maintainPositon;
        /**
         * Held as a display string; no user id is stored alongside it.
         */
        private String maintainUser;

        public long getEmsMaintainItemId() {
            return emsMaintainItemId;
        }

        public void setEmsMaintainItemId(long emsMaintainItemId) {
            this.emsMaintainItemId = emsMaintainItemId;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public String getMachineTypeName() {
            return machineTypeName;
        }

        public void setMachineTypeName(String machineTypeName) {
            this.machineTypeName = machineTypeName;
        }

        public String getMaintainPositon() {
            return maintainPositon;
        }

        public void setMaintainPositon(String maintainPositon) {
            this.maintainPositon = maintainPositon;
        }

        public String getMaintainUser() {
            return maintainUser;
        }

        public void setMaintainUser(String maintainUser) {
            this.maintainUser = maintainUser;
        }

        /**
         * Concatenating with an empty string gives the decimal form of the long, so 1024 becomes
         * "1024", and every item whose id was never set shares the key "0".
         */
        @Override
        public String getEqualsId() {
            return emsMaintainItemId + "";
        }
    }
}
