/*
 * Request object for saving an output: header fields plus outputItemOperateVOList, one
 * OutputItemList per item giving quantity, warehouse, shelf and position.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanOpSave extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_OP_save_URL();
    }

    /**
     * factoryId : 1
     * outputId : 1
     * outputType : 1
     * summary : 1
     * outputUserId : 1
     * takeUserId : 1
     * moldNo : 1
     * outputItemOperateVOList : [{"factoryId":1,"outputItemId":1,"posId":1,"quantity":"1","refItemId":1,"shelfId":1,"sortOrder":1,"warehouseId":1}]
     */

    public String factoryId;
    public String moldNo;
    public Long outputId;
    public int outputType;
    public String summary;
    public String outputUserId;
    public Long takeUserId;
    public List<OutputItemList> outputItemOperateVOList;

    /**
     * One output row. quantity is a String and the ids are boxed Longs that may be null. extType,
     * absent from the sample, defaults to 0 like sortOrder.
     */
    public static class OutputItemList {
        /**
         * factoryId : 1
         * outputItemId : 1
         * posId : 1
         * quantity : 1
         * refItemId : 1
         * shelfId : 1
         * sortOrder : 1
         * warehouseId : 1
         */

        public long factoryId;
        public Long outputItemId;
        public Long posId;
        public String quantity;
        public Long refItemId;
        public int sortOrder;
        public Long warehouseId;

        public Long shelfId;
        public int extType;
    }
}
