/*
 * Paged customer query: the caller sets pageNum, pageSize and customerNameLike, whose ints read 0
 * when unset, and getUrl returns the customer endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCustomer extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public String customerNameLike;

    @Override
    public String getUrl() {
        return URL_M4.CRM_Customer_URL();
    }
}
