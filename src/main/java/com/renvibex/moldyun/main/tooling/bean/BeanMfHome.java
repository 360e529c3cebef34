/*
 * Request bean with no fields of its own; getUrl returns URL_M4.MF_MachineTaskCount_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfHome extends BaseBeanRequest {


    @Override
    public String getUrl() {
        return URL_M4.MF_MachineTaskCount_URL();
    }
}
