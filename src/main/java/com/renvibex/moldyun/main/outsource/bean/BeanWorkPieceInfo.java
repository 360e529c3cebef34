/*
 * Request keyed by a single purchaseItemId, with getUrl giving the OTS_WorkPieceInfo address from
 * URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWorkPieceInfo extends BaseBeanRequest {

    public String purchaseItemId;

    /**
     * 采购-获取采购明细数据 （送货后获取未送货数量，工件数据）
     * 请求地址
     */
    @Override
    public String getUrl() {
        return URL_M4.OTS_WorkPieceInfo_URL();
    }
}
