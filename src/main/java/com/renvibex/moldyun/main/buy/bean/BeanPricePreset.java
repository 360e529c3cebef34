/*
 * Request bean with a string supplierId and an updateUnitPrice flag that is false unless set;
 * getUrl returns URL_M4.PO_PricePreset_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPricePreset extends BaseBeanRequest {

    public String   supplierId;

    public boolean   updateUnitPrice;


    @Override
    public String getUrl() {
        return URL_M4.PO_PricePreset_URL();
    }
}
