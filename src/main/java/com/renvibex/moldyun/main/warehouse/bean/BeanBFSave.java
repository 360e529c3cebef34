/*
 * Request bean for URL_M4.WHS_BF_Save_URL that holds header fields plus a list of item rows, each
 * tied to a stockPosId with its quantity kept as a String.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

// 报废保存
public class BeanBFSave extends BaseBeanRequest {

    /**
     * Boxed Long, so it can be left null, unlike discardUserId, which defaults to 0 when unset.
     */
    public Long discardId;
    public String discardNo;
    public long discardUserId;
    public String summary;
    public List<DiscardItemOperateVOList> discardItemOperateVOList;

    @Override
    public String getUrl() {
        return URL_M4.WHS_BF_Save_URL();
    }

    public static class DiscardItemOperateVOList {
        public Long discardItemId;
        public long stockPosId;
        public String quantity;
        public String remark;
    }
}
