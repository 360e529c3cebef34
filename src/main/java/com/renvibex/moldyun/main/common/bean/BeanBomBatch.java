/*
 * Request bean whose getUrl supplies the batch-list address from URL_M4; its four public String
 * fields start null.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBomBatch extends BaseBeanRequest {
    public String processObject;
    public String moldId;
    public String partNo;
    public String batchName;

    @Override
    public String getUrl() {
        return URL_M4.Common_BatchList_URL();
    }
}
