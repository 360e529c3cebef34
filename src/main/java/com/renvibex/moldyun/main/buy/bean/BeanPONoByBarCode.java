/*
 * Request carrying a barcode string; getUrl returns URL_M4.PO_BuyNoByBarCode_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPONoByBarCode extends BaseBeanRequest {

    /**
     *条形码
     */
    public String barcode;


    @Override
    public String getUrl() {
        return URL_M4.PO_BuyNoByBarCode_URL();
    }
}
