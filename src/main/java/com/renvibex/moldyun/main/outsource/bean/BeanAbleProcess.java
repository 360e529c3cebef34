/*
 * Holds filter values for batch, mold, part and process plus page number and size, and overrides
 * getUrl to name the endpoint this request targets.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAbleProcess extends BaseBeanRequest {
    public String appKeyLike;
    public String batchId;
    public String batchName;
    public String moldId;
    public String moldNo;
    public String partId;
    public String partNo;
    public String processId;
    public String processObject;
    /**
     * Paging fields are boxed Integers, so they can stay null when unset.
     */
    public Integer pageNum;
    public Integer pageSize;

    @Override
    public String getUrl() {
        return URL_M4.OTS_AbleOtsProcessList_URL();
    }
}
