/*
 * Request bean holding a cellId; unlike BeanMASLine, getUrl returns the MASLineList_URL endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMASLine2 extends BaseBeanRequest {
    public String cellId ;

    @Override
    public String getUrl() {
        return URL_M4.MASLineList_URL();
    }
}
