/*
 * Paged request for CMMP_MoldList_URL filtered by moldNo; pageSize and pageNum default to 0 when
 * left unset.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMoldNo extends BaseBeanRequest{

    public String moldNo;
    public int pageSize;
    public int pageNum;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_MoldList_URL();
    }
}
