/*
 * Request bean that submits a receipt by its boxed receiveId, which can be null; getUrl returns
 * the endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货-入库 提交 bean
 */
public class BeanWhsSubmit extends BaseBeanRequest {
    public Long receiveId;

    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_GenerallySubmit_URL();
    }
}
