/*
 * Requests a paged mold-number list. crmOrderIsNull is a primitive boolean, so it is false unless
 * the caller sets it.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMoldNo extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public boolean crmOrderIsNull;

    public String moldNo;

    @Override
    public String getUrl() {

        return URL_M4.CRM_MoldNo_URL();
    }

}
