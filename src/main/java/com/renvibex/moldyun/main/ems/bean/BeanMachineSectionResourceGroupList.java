/*
 * Request bean with no parameters of its own; getUrl returns URL_M4's machine section resource
 * group list URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineSectionResourceGroupList extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_MachineSectionResourceGroupList_URL();
    }
}
