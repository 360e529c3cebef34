/*
 * Request bean with no fields of its own; getUrl returns the MASLine_URL endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMASLine extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.MASLine_URL();
    }
}
