/*
 * Process-list request with a fixed getUrl. mdFlag is a primitive int, so it is 0 unless the
 * caller sets it.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProcess extends BaseBeanRequest {

    public int mdFlag; //5模块查询

    @Override
    public String getUrl() {
        return URL_M4.Common_Process_URL();
    }
}
