/*
 * Request for the subscription message list. getUrl supplies the URL_M4 endpoint, and the public
 * fields carry the module filter.
 */
package com.renvibex.moldyun.main.message.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMessageModule extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.SubscriptionMessageList_URL();
    }

    /**
     * 模块id
     */
    public Long moduleId;

    /**
     * 是否只查传入模块id的消息
     */
    public int onlyModule;

}
