/*
 * Request with an id and a status, both held as Strings here, and a getUrl that returns the
 * address built by URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaOutPutItemVODetail extends BaseBeanRequest {

    public String id;//出库单id
    public String status;



    @Override
    public String getUrl() {
        return URL_M4.WHS_PDA_OPT_OutputItemVODetail_URL();
    }
}
