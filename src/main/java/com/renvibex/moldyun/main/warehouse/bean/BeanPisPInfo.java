/*
 * Request object for the item data of one input. inputId is primitive, so it reads 0 if never set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPisPInfo extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_PIS_InputDownListData_URL();
    }


    /**
     * inputId : 2
     */

    public long inputId;

}
