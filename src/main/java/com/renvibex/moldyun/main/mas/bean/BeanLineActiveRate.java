/*
 * Request bean holding one cellId; getUrl returns the MAS_LineActiveRate_URL endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanLineActiveRate extends BaseBeanRequest {
    public String cellId;
    @Override
    public String getUrl() {
        return URL_M4.MAS_LineActiveRate_URL();
    }
}
