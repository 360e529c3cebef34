/*
 * Request for receive-order detail keyed by one receiveId, with the address taken from URL_M4.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 获取接收单明细
 * data : {"endWorkingQuantity":"1","receiveItemId":190895401303168,"sendQuantity":"1","workpieceIdList":[124393458473344,174393958473344,124394458473344,124397867369088],"startWorkingQuantity":"1","receiveQuantity":"1"}
 */
public class BeanReceivDetail extends BaseBeanRequest {
    /**
     * Boxed Long, so it stays null when never set instead of defaulting to 0 as a primitive would.
     */
    public Long receiveId;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_ReceiveDetailItem_URL();
    }
}
