/*
 * Request that edits one maintenance record: its id, description, result and remark, plus a list
 * of the spare parts used, sent to the edit endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanEditMaintainRecord extends BaseBeanRequest {


    public Long emsMaintainRecordId;
    public String maintainDesc;
    public String maintainResult;
    public String remark;
    /**
     * Each entry holds the part id, quantity, unit price and subtotal as strings; nothing here
     * computes the subtotal, so the caller must fill it.
     */
    public List<CommPartNumberBoListBean> commPartNumberBoList;

    public static class CommPartNumberBoListBean {
        /**
         * commPartNumberId : 0
         * quantity : 10
         * spareSubTotalPrice : 100
         * spareUnitPrice : 10
         */

        public String commPartNumberId;
        public String quantity;
        public String spareSubTotalPrice;   //单价*数量 = 小计
        public String spareUnitPrice;   //单价

    }

    @Override
    public String getUrl() {
        return URL_M4.EMS_EditMaintainRecord_URL();
    }
}
