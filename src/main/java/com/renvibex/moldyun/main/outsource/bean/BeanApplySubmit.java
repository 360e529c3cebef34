/*
 * Request holder carrying a requestIds string, with getUrl returning URL_M4.OTS_ApplySubmit_URL.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanApplySubmit extends BaseBeanRequest {

    public String requestIds;

    @Override
    public String getUrl() {
        return URL_M4.OTS_ApplySubmit_URL();
    }
}
