/*
 * Request bean for saving a receipt without a purchase order. It names the factory and the
 * receiving user and lists the receive items, and getUrl returns the save endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * 收货 无PO 数据提交
 */
public class BeanShNoPo extends BaseBeanRequest {


    /**
     * receiveId : 0
     * factoryId : 2
     * receiveUserId : 2
     * receiveItemBOList : [{"objectRefId":0,"receiveItemId":1,"commPartNumberId":1,"partNumber":"哈斯大","supplierId":1,"receiveQuantity":"10","sortOrder":1,"needIqcFlag":1,"remark":""}]
     */

    public Long receiveId;
    public long factoryId;
    public long receiveUserId;
    public List<ReceiveItemBOListBean> receiveItemBOList;
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_NoPoSave_URL();
    }

    /**
     * One receive line. objectRefId and receiveItemId are boxed Long values, so they can stay
     * null, while commPartNumberId and supplierId are primitives that default to 0 when left
     * unset.
     */
    public static class ReceiveItemBOListBean {
        /**
         * objectRefId : 0
         * receiveItemId : 1
         * commPartNumberId : 1
         * partNumber : 哈斯大
         * supplierId : 1
         * receiveQuantity : 10
         * sortOrder : 1
         * needIqcFlag : 1
         * remark :
         */

        public Long objectRefId;
        public Long receiveItemId;
        public long commPartNumberId;
        public String partNumber;
        public long supplierId;
        /**
         * A String rather than a number, as in the sample "10", so the caller must format the
         * quantity text before it is sent.
         */
        public String receiveQuantity;
        public int sortOrder;
        public int needIqcFlag;
        public String remark;
    }
}
