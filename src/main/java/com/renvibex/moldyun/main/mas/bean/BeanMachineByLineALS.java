/*
 * Lists machines in a reply envelope. Each Data answers the BaseData methods it overrides from its
 * own machineId and machineName, so code that works on BaseData can take these entries without
 * knowing their fields.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.main.common.data.BaseData;
import java.util.List;

/**
 * Machines of the given lines (reply of MAS_MachineByLine_URL, request BeanMachineByLine), offered
 * in the machine picker (BaseData: id and name).
 */
public class BeanMachineByLineALS {
    private int code;
    private String message;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data extends BaseData {
        private long machineId;
        private String machineName;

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

        /**
         * Both ids are the decimal text of machineId: 1024 gives "1024", and an entry whose id was
         * never set gives "0".
         */
        @Override
        public String getEqualsId() {
            return "" + machineId;
        }

        @Override
        public String getBaseId() {
            return "" + machineId;
        }

        /**
         * Returns the name as set, which is null if setMachineName never ran.
         */
        @Override
        public String getBaseVaule_1() {
            return machineName;
        }

        /**
         * There is no second value, so this always returns the empty string.
         */
        @Override
        public String getBaseVaule_2() {
            return "";
        }
    }
}
