/*
 * Request bean with no parameters; only its endpoint comes from URL_M4.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProcessHistoryCondition extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.GFSProcessHistoryCondition_URL();
    }
}
