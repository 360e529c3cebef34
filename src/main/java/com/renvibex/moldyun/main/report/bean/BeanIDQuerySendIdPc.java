/*
 * Request bean whose endpoint is the fixed URL_M4.GFSIdQuerySendIdToPc value.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIDQuerySendIdPc extends BaseBeanRequest {
    /**
     * Public and upper-case, so it is filled by direct assignment; nothing here checks it.
     */
    public String ID;

    @Override
    public String getUrl() {
        return URL_M4.GFSIdQuerySendIdToPc;
    }
}
