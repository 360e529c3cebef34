/*
 * Request object for the detail of one output. outputId is primitive, so an unset id reads 0.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOpInfo extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_OP_Detail_URL();
    }


    /**
     * outputId : 2
     */

    public long outputId;

}
