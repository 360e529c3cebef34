/*
 * Request bean with a folder id, a mold number and nullable paging fields; getUrl returns
 * URL_M4.OTS_MoldNo_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfMoldNo extends BaseBeanRequest {

    public String folderId;
    public String moldNo;

    public Integer pageNum;
    public Integer pageSize;

    @Override
    public String getUrl() {
        return URL_M4.OTS_MoldNo_URL();
    }
}
