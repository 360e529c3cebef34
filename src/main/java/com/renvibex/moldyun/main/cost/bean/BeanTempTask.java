/*
 * Request bean for URL_M4.MyWorkTempTaskShow_URL, with the same fields as BeanMyWorkDetails.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanTempTask extends BaseBeanRequest {
    public int fileCode;
    public String taskId;

    /**
     * Every instance starts with fileCode 15000, leaving only taskId for the caller.
     */
    public BeanTempTask(){
        fileCode = 15000;
    }
    @Override
    public String getUrl() {
        return URL_M4.MyWorkTempTaskShow_URL();
    }
}
