/*
 * Request object whose getUrl returns URL_M4.QA_CancelTask_URL, carrying taskIds as one string
 * plus an int source.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCancelTask extends BaseBeanRequest {


    public String taskIds;
    public int source;

    @Override
    public String getUrl() {
        return URL_M4.QA_CancelTask_URL();
    }
}
