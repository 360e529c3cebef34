/*
 * Request bean for sending a feedback ticket: the three public fields hold its content, and getUrl
 * takes the endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanFeebBack extends BaseBeanRequest{
    public int opsOrderTypeId;//问题类型
    public String orderTitle;//问题简述
    public String orderContent;//问题描述

    @Override
    public String getUrl() {
        return URL_M4.FeedBack_URL();
    }
}
