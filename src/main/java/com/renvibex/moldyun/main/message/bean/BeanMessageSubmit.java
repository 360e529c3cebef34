/*
 * Request that changes one subscription setting. getUrl points it at the URL_M4 submit endpoint.
 */
package com.renvibex.moldyun.main.message.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMessageSubmit extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MessageSubmit_URL();
    }

    /**
     * 消息类型id
     */
    public long msgTypeId;
    /**
     * 订阅方式id
     */
    public long typeEnumId;
    public boolean status;

    // 传入 -1 时不设置对应字段
    public BeanMessageSubmit(long msgTypeId, long typeEnumId, boolean status) {
        // An id passed as -1 is not stored, so that field keeps Java's default of 0.
        if (msgTypeId!=-1){
            this.msgTypeId = msgTypeId;
        }
        if (typeEnumId!=-1){
            this.typeEnumId = typeEnumId;
        }
        this.status = status;
    }
}
