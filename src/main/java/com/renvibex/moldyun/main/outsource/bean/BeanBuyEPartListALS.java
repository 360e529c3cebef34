/*
 * Holds a saved purchase order's content: code and message plus one DataBean that pairs the
 * order's attached files with its item lines. The lines use BeanItemBuyPart, the same type the
 * waiting-lines reply uses.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import java.util.List;

/**
 * Saved lines and attachments of an outsourcing purchase order (reply of BeanBuyEPartList).
 */
public class BeanBuyEPartListALS {
    private int code;
    private String message;
    /**
     * data is a single object wrapping both lists, not a list itself.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * fileList and purchaseItemVOList are independent lists, and either stays null until set,
         * so a caller should check both before iterating.
         */
        private List<BeanFileData> fileList;
        private List<BeanItemBuyPart> purchaseItemVOList;

        public List<BeanFileData> getFileList() {
            return fileList;
        }

        public void setFileList(List<BeanFileData> fileList) {
            this.fileList = fileList;
        }

        public List<BeanItemBuyPart> getPurchaseItemVOList() {
            return purchaseItemVOList;
        }

        public void setPurchaseItemVOList(List<BeanItemBuyPart> purchaseItemVOList) {
            this.purchaseItemVOList = purchaseItemVOList;
        }
    }
}
