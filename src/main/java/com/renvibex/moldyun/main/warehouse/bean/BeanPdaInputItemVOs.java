/*
 * Request with no fields of its own; it defines only getUrl, which returns the address built by
 * URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaInputItemVOs extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_PDA_PIS_InputItemVOs_URL();
    }
}
