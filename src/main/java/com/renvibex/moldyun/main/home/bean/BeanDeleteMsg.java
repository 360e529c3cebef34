/*
 * Request bean holding one message send ID, with getUrl returning the message-delete endpoint.
 */
package com.renvibex.moldyun.main.home.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeleteMsg extends BaseBeanRequest {

    public long msgSendId;

    @Override
    public String getUrl() {
        return URL_M4.MessageDelete_URL();
    }
}
