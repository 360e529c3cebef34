/*
 * Describes one network request: subclasses supply the URL, and the fields carry timeout,
 * error-toast switch, error codes, extra attributes and attached files for whatever sends it.
 */
package com.renvibex.moldyun.base;

import com.renvibex.moldyun.utils.DICM.DcFileData;

import java.util.List;
import java.util.Map;

public abstract class BaseBeanRequest {
    public Integer localData;
    public int netTpye = 0;
    public String fileKey, multipartKey;
    public List<DcFileData> dcs;
    public Map<String, String> additiveAttribute;// 附加属性；
    private int[] erreCode = null;
    public String urlSeat;// "login"/"refresh"：Basic认证
    /**
     * Defaults to 20000 ms and error toasts are on unless a caller changes them.
     */
    private int netTime = 20000;// 超时毫秒
    private boolean toastErrorMsg = true;// 出错时是否提示

    public int getNetTime() {
        return netTime;
    }

    public void setNetTime(int netTime) {
        this.netTime = netTime;
    }

    public boolean isToastErrorMsg() {
        return toastErrorMsg;
    }

    public void setToastErrorMsg(boolean toastErrorMsg) {
        this.toastErrorMsg = toastErrorMsg;
    }

    public int[] getErreCode() {
        return erreCode;
    }

    public void setErreCode(int[] erreCode) {
        this.erreCode = erreCode;
    }

    public abstract String getUrl();

    /** 本地文件总大小（MB），网络文件不计入 */
    public float getDcFileSize() {
        // Sums only local files; e.g. local files of 1048576 and 524288 bytes give 1.5, and a null
        // or empty dcs gives 0.
        float dosage = 0;
        if (dcs != null && dcs.size() > 0) {
            for (DcFileData dc : dcs) {
                if (dc.isBNetFile()) continue;
                // Dividing by 1024f forces float arithmetic, so sizes under 1 MB keep their
                // fraction instead of truncating to 0.
                dosage += dc.getFileSize() / 1024f / 1024f;
            }
        }
        return dosage;
    }
}
