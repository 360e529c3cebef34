/*
 * Request bean sending one discardId, a boxed Long that may be null, to URL_M4.WHS_BF_Submit_URL.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

// 提交报废
public class BeanBFSubmit extends BaseBeanRequest {
    public Long discardId;

    @Override
    public String getUrl() {
        return URL_M4.WHS_BF_Submit_URL();
    }
}
