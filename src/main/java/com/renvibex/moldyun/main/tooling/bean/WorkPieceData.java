/*
 * Holds one selectable workpiece entry: two long ids, a serial number, a key string, and two
 * flags, where isWork locks isCheck against changes made through setCheck.
 */
package com.renvibex.moldyun.main.tooling.bean;

public class WorkPieceData {

    private long schTaskWorkpieceId;
    private long id;
    private String serialNumber;
    private boolean isCheck;
    private boolean isWork;
    private String keyId = "";

    public WorkPieceData(long schTaskWorkpieceId, long id, String serialNumber, boolean isWork) {
        this.schTaskWorkpieceId = schTaskWorkpieceId;
        this.id = id;
        this.serialNumber = serialNumber;
        this.isWork = isWork;
    }
    /**
     * Leaves schTaskWorkpieceId at 0 and isWork false, so setCheck takes effect until
     * setWork(true) is called.
     */
    public WorkPieceData(long id, String serialNumber) {
        this.id = id;
        this.serialNumber = serialNumber;
    }

    public boolean isWork() {
        return isWork;
    }

    public void setWork(boolean work) {
        isWork = work;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public long getSchTaskWorkpieceId() {
        return schTaskWorkpieceId;
    }

    public void setSchTaskWorkpieceId(long schTaskWorkpieceId) {
        this.schTaskWorkpieceId = schTaskWorkpieceId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Order matters: after setWork(true), setCheck silently keeps the old isCheck; call
     * setWork(false) first to change it.
     */
    public void setCheck(boolean check) {
        if (!isWork) {// isWork 为 true 时选中状态不可更改
            isCheck = check;
        }
    }
}
