/*
 * Request bean carrying one long requestId, which is 0 when unset; getUrl returns
 * URL_M4.OTS_ApplyDetail_URL().
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanApplyEPartList extends BaseBeanRequest {
    /**
     * requestId : 0
     */

    public long requestId;

    @Override
    public String getUrl() {
        return URL_M4.OTS_ApplyDetail_URL();
    }

}
