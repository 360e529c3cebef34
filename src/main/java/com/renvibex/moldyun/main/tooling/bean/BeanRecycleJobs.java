/*
 * Request bean holding arrangeIds as a single string, with getUrl returning the endpoint from
 * URL_M4.MF_RecycleJobs_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanRecycleJobs extends BaseBeanRequest {
    //排程主键集合，可以多个合批操作。
    public String arrangeIds;

    @Override
    public String getUrl() {
        return URL_M4.MF_RecycleJobs_URL();
    }
}
