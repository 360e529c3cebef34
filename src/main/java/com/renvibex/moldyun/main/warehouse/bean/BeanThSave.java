/*
 * Request bean that saves a return: header fields plus a list of BeanData item operations, paired
 * with the endpoint that getUrl takes from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * 退货提交
 */
public class BeanThSave extends BaseBeanRequest {


    /**
     * returnId : 0
     * returnNo :
     * returnType : 0
     * returnUserId : 0
     * summary :
     * returnItemOperateVOList : [{"inputItemId":0,"returnItemId":0,"receiveItemId":0,"iqcItemId":0,"quantity":0,"extType":0,"remark":""}]
     */

    public Long returnId;
    public String returnNo;
    public int returnType;
    public Long returnUserId;
    public String summary;
    public List<BeanData> returnItemOperateVOList;

    @Override
    public String getUrl() {
        return URL_M4.WHS_TH_Save_URL();
    }

    /**
     * One return line. Every id and the quantity are boxed types, so each can be left null when it
     * does not apply, while extType is a primitive int that defaults to 0.
     */
    public static class BeanData {
        /**
         * inputItemId : 0
         * returnItemId : 0
         * receiveItemId : 0
         * iqcItemId : 0
         * quantity : 0
         * extType : 0
         * remark :
         */

        public Long inputItemId;
        public Long returnItemId;
        public Long receiveItemId;
        public Long iqcItemId;
        public Float quantity;
        public int extType;
        public String remark;
    }
}
