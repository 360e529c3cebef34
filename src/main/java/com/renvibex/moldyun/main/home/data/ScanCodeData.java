/*
 * Holds one scan result: either the raw code text or, when isNetGet is true, the data the server
 * returned for that code. getEqualsId makes the code text its identity.
 */
package com.renvibex.moldyun.main.home.data;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.main.home.bean.BeanQRCodeALS;

import java.io.Serializable;

public class ScanCodeData extends BeanEquals implements Serializable {
    private String qrCode;
    private boolean isNetGet = false;
    private BeanQRCodeALS.DataBean NetData;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public BeanQRCodeALS.DataBean getNetData() {
        return NetData;
    }

    public void setNetData(BeanQRCodeALS.DataBean netData) {
        NetData = netData;
    }

    public boolean isNetGet() {
        return isNetGet;
    }

    public void setNetGet(boolean netGet) {
        isNetGet = netGet;
    }

    /**
     * The identity is the raw code, which stays null for results resolved by the server, because
     * those are built without setQrCode.
     */
    @Override
    public String getEqualsId() {
        return getQrCode();
    }
}
