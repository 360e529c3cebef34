/*
 * Request bean carrying requestIds as a single public String; getUrl returns
 * URL_M4.OTS_ApplyDelete_URL() as its endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanApplyDelete extends BaseBeanRequest {
    /**
     * requestIds : string
     */

    public String requestIds;

    @Override
    public String getUrl() {
        return URL_M4.OTS_ApplyDelete_URL();
    }

}
