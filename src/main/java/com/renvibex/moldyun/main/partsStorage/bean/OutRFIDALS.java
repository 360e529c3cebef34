/*
 * Response model holding status, message and one DataBean of part and tray details. Unlike
 * BeanScannerRFIDALS, it uses status and message instead of code and msg. It has no derived
 * getters: every accessor returns or stores its field unchanged, so any null handling is left to
 * callers.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

public class OutRFIDALS {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
         * A boxed Long, so eleProcessId can be null when it was never set, while the int fields
         * read 0. Unboxing a null into a long throws NullPointerException, so callers must check
         * it first.
         */
        private Long eleProcessId;
        private String icNo;
        private String moldNo;
        private String partNo;
        private int materialType;
        private String hisTrayNames;
        /**
         * Also a boxed Long that can be null, unlike the int counts and types in this bean.
         */
        private Long mfTrayId;
        private String trayName;
        /**
         * trayCount, usedCount, materialType and storeType are plain ints that default to 0. An
         * absent value therefore cannot be told apart from a real zero.
         */
        private int trayCount;
        private int usedCount;
        private int storeType;

        public Long getEleProcessId() {
            return eleProcessId;
        }

        public void setEleProcessId(Long eleProcessId) {
            this.eleProcessId = eleProcessId;
        }

        public String getIcNo() {
            return icNo;
        }

        public void setIcNo(String icNo) {
            this.icNo = icNo;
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

        public int getMaterialType() {
            return materialType;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public String getHisTrayNames() {
            return hisTrayNames;
        }

        public void setHisTrayNames(String hisTrayNames) {
            this.hisTrayNames = hisTrayNames;
        }

        public Long getMfTrayId() {
            return mfTrayId;
        }

        public void setMfTrayId(Long mfTrayId) {
            this.mfTrayId = mfTrayId;
        }

        public String getTrayName() {
            return trayName;
        }

        public void setTrayName(String trayName) {
            this.trayName = trayName;
        }

        public int getTrayCount() {
            return trayCount;
        }

        public void setTrayCount(int trayCount) {
            this.trayCount = trayCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public void setUsedCount(int usedCount) {
            this.usedCount = usedCount;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }
    }
}
