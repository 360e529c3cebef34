/*
 * Request bean with no fields of its own; getUrl returns the shift list endpoint.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanShift extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.ShiftList_URL();
    }
}
