/*
 * Paged message query request sent to the URL_M4 query endpoint. moduleId is boxed, so it can be
 * left null.
 */
package com.renvibex.moldyun.main.message.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMsgQuery extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MessageQuery_URL();
    }

    public String acceptAddr;
    public Long moduleId;
    public int pageNum;
    public int pageSize;

}
