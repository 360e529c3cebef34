/*
 * Request naming one record by its id String; getUrl returns the address built by URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaInputItemVODetail extends BaseBeanRequest {

    public String id;//入库单id


    @Override
    public String getUrl() {
        return URL_M4.WHS_PDA_PIS_InputItemVODetail_URL();
    }
}
