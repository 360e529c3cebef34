/*
 * Request object for saving a receipt. getUrl names the endpoint, and the public fields hold the
 * header values plus one nested row per received item.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanGeneralSaveReceive extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_GenerallySaveReceive_URL();
    }

    /**
     * factoryId : 1
     * receiveId : 1
     * receiveUserId : 1
     * summary : 1
     * tWhmsReceiveDataBOList : [{"buyPoItemId":1,"needIqcFlag":1,"partNumber":"1","receiveItemId":1,"receiveQuantity":"1","remark":"1","sortOrder":1}]
     */

    public Long factoryId;
    /**
     * receiveId is a boxed Long, so it stays null when unset, while receiveUserId is a primitive
     * and defaults to 0.
     */
    public Long receiveId;
    public long receiveUserId;
    public String summary;
    public List<TWhmsReceiveDataBOListBean> tWhmsReceiveDataBOList;


    /**
     * One row of tWhmsReceiveDataBOList. receiveQuantity is a String, so numeric checks fall to
     * whoever fills it, and unset int fields default to 0.
     */
    public static class TWhmsReceiveDataBOListBean {
        /**
         * buyPoItemId : 1
         * needIqcFlag : 1
         * partNumber : 1
         * receiveItemId : 1
         * receiveQuantity : 1
         * remark : 1
         * sortOrder : 1
         */

        public long buyPoItemId;
        public int needIqcFlag;
        public String partNumber;
        public Long receiveItemId;
        public String receiveQuantity;
        public String remark;
        public int sortOrder;

    }
}
