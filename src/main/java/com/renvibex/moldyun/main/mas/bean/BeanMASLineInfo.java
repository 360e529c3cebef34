/*
 * Request bean carrying a numeric lineId; getUrl returns the MASLineInfo_URL endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMASLineInfo extends BaseBeanRequest {
    public long lineId;

    @Override
    public String getUrl() {
        return URL_M4.MASLineInfo_URL();
    }
}
