/*
 * Wraps code, message and a list of lines, each with its cellId, cellName and a list of AlarmNum
 * entries. Each entry gives one machine's alarm count. AlarmNum is Comparable, so a line's
 * machines can be ordered by count with Collections.sort or a sorted collection.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Alarm counts per machine, grouped by line (reply of MAS_MachineAlarmCountList_URL, request
 * BeanMachienAlarm).
 */
public class BeanMachienAlarmALS {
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

    public static class Data {
        /**
         * A String here, while BeanMASLine2ALS holds the same id as a long.
         */
        private String cellId;
        private String cellName;
        private List<AlarmNum> machineCountList;

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public List<AlarmNum> getMachineCountList() {
            return machineCountList;
        }

        public void setMachineCountList(List<AlarmNum> machineCountList) {
            this.machineCountList = machineCountList;
        }

        /**
         * The natural order looks at warnCount alone, so two machines with equal counts compare as
         * equal even when their ids differ, and a sorted set would keep only one of them.
         */
        public static class AlarmNum implements Comparable<AlarmNum> {
            private String machineId;
            private String machinName;
            /**
             * Primitive int, so a machine whose count is never set reads as 0 and sorts after
             * every machine with a positive count.
             */
            private int warnCount;

            public String getMachineId() {
                return machineId;
            }

            public void setMachineId(String machineId) {
                this.machineId = machineId;
            }

            public String getMachinName() {
                return machinName;
            }

            public void setMachinName(String machinName) {
                this.machinName = machinName;
            }

            public int getWarnCount() {
                return warnCount;
            }

            public void setWarnCount(int warnCount) {
                this.warnCount = warnCount;
            }

            /**
             * The arguments are swapped from the usual order. For this count 3 against another
             * count 7, compare(7, 3) is positive, so the 3 sorts after the 7. Integer.compare also
             * avoids the overflow that subtracting extreme values could cause.
             */
            @Override
            public int compareTo(AlarmNum o) {
                // Larger counts first.
                return Integer.compare(o.warnCount, warnCount);
            }
        }
    }
}
