/*
 * Request bean carrying one idStr value; its getUrl always returns the QueryIdStr_URL endpoint
 * from URL_M4.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQueryIdStr extends BaseBeanRequest {

    /**
     * 查询对象
     */
    public String idStr;

    @Override
    public String getUrl() {
        return URL_M4.QueryIdStr_URL();
    }
}
