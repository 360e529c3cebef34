/*
 * Request carrying startTime and endTime strings; getUrl returns URL_M4.PO_Home_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPoHome extends BaseBeanRequest {


    public String  startTime;

    public String endTime;


    @Override
    public String getUrl() {
        return URL_M4.PO_Home_URL();
    }
}
