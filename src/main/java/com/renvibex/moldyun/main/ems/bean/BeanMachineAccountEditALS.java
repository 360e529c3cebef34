/*
 * Holds one ledger entry's reply as a code, a message and a single BeanMachineAccountData, the
 * same row type that the ledger page lists.
 */
package com.renvibex.moldyun.main.ems.bean;

/**
 * One machine of the ledger, reply of BeanMachineAccountD.
 */
public class BeanMachineAccountEditALS {
    private int code;
    private String message;
    /**
     * Null until set; getData returns it unchanged.
     */
    private BeanMachineAccountData data;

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

    public BeanMachineAccountData getData() {
        return data;
    }

    public void setData(BeanMachineAccountData data) {
        this.data = data;
    }
}
