/*
 * Maps machine run states to drawable resources and defines two shutdown notice settings. Each
 * enum is keyed by an int code, with a getEnum lookup that scans values() and returns null when no
 * constant matches.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.renvibex.moldyun.R;

public class MasEnum {
    public enum MachineStatus {
        离线(0, R.drawable.gf_machine_off),
        运行(1, R.drawable.gf_machine_run),
        报警(2, R.drawable.gf_machine_alarm),
        待机(3, R.drawable.gf_machine_wait),

        ;

        int code;
        int resId;

        MachineStatus(int code, int resId) {
            this.code = code;
            this.resId = resId;
        }

        public int getCode() {
            return code;
        }

        public int getResId() {
            return resId;
        }

        /**
         * Returns null for any code outside 0 to 3, so a caller must check the result before
         * calling getResId on it.
         */
        public static MachineStatus getEnum(int code) {
            for (MachineStatus type : MachineStatus.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum NoticeType {
        /**
         * Texts and unit are fixed literals, not string resources. Both constants share max 8, gap
         * 0.5f and unit, and differ in code, texts and symbol: "<" here, ">" for 停机通知.
         */
        预计停机通知(1, "预计停机时长", "在设定时间内停机，将会通过以下方式通知您", 8, 0.5f, "小时", "<"),
        停机通知(2, "停机通知", "停机时长超过设定时长后，将会通过以下方式通知您", 8, 0.5f, "小时", ">"),
        ;
        private int code;
        private String name;
        private String hint;
        private float gap;
        private int max;
        private String unit;
        private String symbol;

        /**
         * Takes max before gap, so 8 lands in max and 0.5f in gap.
         */
        NoticeType(int code, String name, String hint, int max, float gap, String unit, String symbol) {
            this.code = code;
            this.name = name;
            this.hint = hint;
            this.max = max;
            this.gap = gap;
            this.unit = unit;
            this.symbol = symbol;
        }

        /**
         * Takes a long and widens each int code for the comparison, so 2L matches 停机通知, and any
         * other value, 0 included, returns null.
         */
        public static NoticeType getEnum(long code) {
            for (NoticeType type : NoticeType.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return null;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getHint() {
            return hint;
        }

        public int getMax() {
            return max;
        }

        public float getGap() {
            return gap;
        }

        public String getUnit() {
            return unit;
        }

        public String getSymbol() {
            return symbol;
        }
    }

}
