/*
 * Paged request with a keyWord string and int pageNum and pageSize; getUrl() returns
 * URL_M4.CRM_ProjectManagers_URL().
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProjectManager  extends BaseBeanRequest {

    public String keyWord;
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.CRM_ProjectManagers_URL();
    }
}
