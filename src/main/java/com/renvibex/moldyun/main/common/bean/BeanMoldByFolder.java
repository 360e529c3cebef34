/*
 * Requests a paged mold list for a folder. The paging fields are boxed Integers, so unlike the int
 * fields in other requests they stay null when left unset.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMoldByFolder extends BaseBeanRequest {
    public String terminalCustomerId;
    public String folderId;
    public Integer pageSize;
    public Integer pageNum;
    public String moldNo;



    @Override
    public String getUrl() {
        return URL_M4.Common_MoldListByFolderId_URL();
    }
}
