/*
 * Request holding deliverIds as one String, sent to the receive-by-barcode address from URL_M4.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanReceiveByBarcode extends BaseBeanRequest {
    public String deliverIds;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_ReceiveByBarcode_URL();
    }
}
