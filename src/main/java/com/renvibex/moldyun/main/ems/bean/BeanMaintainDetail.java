/*
 * Request bean for one maintenance item's detail. It carries the nullable item id and takes its
 * endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintainDetail extends BaseBeanRequest {
    public Long emsMaintainItemId;

    public BeanMaintainDetail() {

    }
    @Override
    public String getUrl() {
        return URL_M4.EMS_MaintainItemDetail_URL();
    }
}
