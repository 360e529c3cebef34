/*
 * Paged request for the process list, filtered by the integer mdFlag and paged by pageNum and
 * pageSize; getUrl returns the process-list address.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProcess extends BaseBeanRequest {
    public int mdFlag;
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_ProcessList_URL();
    }
}
