/*
 * Request body for saving deliveries: a list of BeanItemDeliverPart rows plus a checkForce flag,
 * with getUrl giving the OTS_SaveDeliver address from URL_M4. checkForce is a boxed Boolean, so it
 * can be null as well as true or false.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanSaveDeliver extends BaseBeanRequest {

    /**
     * 是否检查提交
     */
    public Boolean checkForce;
    public List<BeanItemDeliverPart> deliverItemList;

    @Override
    public String getUrl() {
        return URL_M4.OTS_SaveDeliver_URL();
    }
}
