/*
 * Request bean with no fields of its own, used only for the work-log configuration endpoint that
 * getUrl returns.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanWorkFlowMfWorkLog extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MF_ConfigWorkFlowMfWorkLog_URL();
    }

}
