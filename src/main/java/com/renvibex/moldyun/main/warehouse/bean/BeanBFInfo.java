/*
 * Request bean holding one discardId as a primitive long; getUrl returns URL_M4.WHS_BF_Edit_URL.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBFInfo extends BaseBeanRequest {

    public long discardId;

    @Override
    public String getUrl() {
        return URL_M4.WHS_BF_Edit_URL();
    }
}
