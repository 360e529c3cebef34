/*
 * Request bean for deleting receipts; receiveIds carries the id list as one String, and getUrl
 * returns the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货-管理 Delet bean
 */
public class BeanSHDelet extends BaseBeanRequest {
    public String receiveIds;//	收货单Id列表
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_Delet_URL();
    }
}
