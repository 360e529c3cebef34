/*
 * Request carrying buyPrIds as one string; getUrl returns URL_M4.PO_CP_submit_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCPSubmit extends BaseBeanRequest {
    /**
     * 采购申请id
     */
    public String buyPrIds;

    @Override
    public String getUrl() {
        return URL_M4.PO_CP_submit_URL();
    }
}
