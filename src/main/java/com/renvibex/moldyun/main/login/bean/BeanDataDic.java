/*
 * Holds data dictionary query parameters and supplies the endpoint URL from URL_M4 through getUrl.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDataDic extends BaseBeanRequest {

    public int dataType;
    public String language;
    public int pid;
    @Override
    public String getUrl() {
        return URL_M4.DataDic_URL();
    }
}
