/*
 * Request object for saving an inspection record, with header fields and a paramItemList holding
 * one result row per received item.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanIqcItemSave extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_IQC_Save_URL();
    }

    /**
     * iqcId : 12
     * iqcNo : 12
     * iqcUserId : 12
     * summary : abcd
     * paramItemList : [{"iqcItemId":12,"iqcProblemDesc":"12","iqcProblemTypeId":12,"ngQuantity":"123","okQuantity":"123","receiveItemId":123,"specialUseQuantity":"1"}]
     */

    public Long iqcId;
    public String iqcNo;
    public long iqcUserId;
    public String summary;
    public List<ParamItemListBean> paramItemList;


    /**
     * Per-item inspection result. The OK, NG and special-use quantities are Strings. Only
     * iqcItemId is boxed, so it alone can be null, while receiveItemId and iqcProblemTypeId
     * default to 0.
     */
    public static class ParamItemListBean {
        /**
         * iqcItemId : 12
         * iqcProblemDesc : 12
         * iqcProblemTypeId : 12
         * ngQuantity : 123
         * okQuantity : 123
         * receiveItemId : 123
         * specialUseQuantity : 1
         */

        public Long iqcItemId;
        public String iqcProblemDesc;
        public long iqcProblemTypeId;
        public String ngQuantity;
        public String okQuantity;
        public long receiveItemId;
        public String specialUseQuantity;

    }
}
