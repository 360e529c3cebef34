/*
 * Holds a reply listing work orders by numeric id and work-order number. The row type is annotated
 * with its getters and the key mfWorkOrderKey.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Work orders of a mold (reply of BeanMfWorkOrder), shown in the side menu under "mfWorkOrderKey".
 */
public class BeanMfWorkOrderALS {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The number, not the id, is named as the display getter. varId and varName must keep the
     * exact spellings getWorkOrderId and getWorkOrderNo.
     */
    @SlideMenuAnnotations(varId = "getWorkOrderId", varName = "getWorkOrderNo", varKey = "mfWorkOrderKey", varChild = "")
    public static class DataBean {
        private long workOrderId;
        /**
         * The work-order number is text and is passed on as received, with no formatting here.
         */
        private String workOrderNo;

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }
    }
}
