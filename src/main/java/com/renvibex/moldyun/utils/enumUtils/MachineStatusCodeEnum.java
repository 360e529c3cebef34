package com.renvibex.moldyun.utils.enumUtils;

/**
 * Used by MachineStatusDetailActivity: machine status codes, the same
 * numbers as MasEnum.MachineStatus (离线 0, 运行 1, 报警 2, 待机 3).
 */
public class MachineStatusCodeEnum {
    public enum Status {
        OFFLINE(0), RUN(1), ERROR(2), STOP(3);

        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public String getCodeStr() {
            return String.valueOf(code);
        }
    }
}
