/*
 * Request bean for URL_M4.MyWorkDetailsShow_URL that carries a taskId and a fileCode.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMyWorkDetails extends BaseBeanRequest {
    public int fileCode;
    public String taskId;

    /**
     * Each new instance starts with fileCode 15000, so callers normally set only taskId.
     */
    public BeanMyWorkDetails(){
        fileCode = 15000;
    }
    @Override
    public String getUrl() {
        return URL_M4.MyWorkDetailsShow_URL();
    }
}
