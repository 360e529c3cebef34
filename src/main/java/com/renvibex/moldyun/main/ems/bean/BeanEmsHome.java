/*
 * Request with no parameters; its only role is to name the equipment home endpoint through getUrl.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanEmsHome extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_Home_URL();
    }
}
