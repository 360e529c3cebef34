/*
 * Request object for saving a material take: header fields plus takeItemOperateVOList, one row per
 * item, each with its own sort order.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanMRSave extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_MR_saveTake_URL();
    }


    /**
     * Every id here and in the rows is a boxed Long that stays null when unset, while takeType and
     * sortOrder are ints that default to 0.
     */
    public Long factoryId;
    public Long requirementDeptId;
    public String summary;
    public int takeType;
    public Long takeUserId;
    public Long whmsTakeId;
    public List<TakeItemOperateVOListBean> takeItemOperateVOList;
    public String takeNo;

    public static class TakeItemOperateVOListBean {
        public String moldNo;
        public String partNo;
        public Long commPartNumberId;
        public String partNumber;
        public String takeQuantity;
        public String version;
        public int sortOrder;
        public Long whmsTakeItemId;
        public String workOrderNo;
    }
}
