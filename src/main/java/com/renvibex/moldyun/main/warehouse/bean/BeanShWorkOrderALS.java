/*
 * Holds a work order number list response: code, message and DataBean rows with a work order
 * number and a long whmsObjectRefId.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 对象关联-工单号应答（URL_M4.WHS_SH_ObjectRef_URL），侧滑菜单
 */
public class BeanShWorkOrderALS {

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
     * The id comes from getWhmsObjectRefId rather than from the work order number, and the label
     * from getWorkOrderNo, so the number is only shown text while the long ref id identifies the
     * row.
     */
    @SlideMenuAnnotations(varKey = "workOrderNo", varId = "getWhmsObjectRefId", varName = "getWorkOrderNo", varChild = "")
    public static class DataBean {
        private String workOrderNo;
        /**
         * Primitive long, so it reads 0 when never set.
         */
        private long whmsObjectRefId;

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public long getWhmsObjectRefId() {
            return whmsObjectRefId;
        }

        public void setWhmsObjectRefId(long whmsObjectRefId) {
            this.whmsObjectRefId = whmsObjectRefId;
        }
    }
}
