/*
 * Request carrying check-in ids in a single string, addressed to the URL_M4 batch-recycle
 * endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 退回并入库
 */

public class BeanBatchRecycle extends BaseBeanRequest {
    public String checkInIds;

    @Override
    public String getUrl() {
        return URL_M4.MF_BatchRecycle_URL();
    }
}
