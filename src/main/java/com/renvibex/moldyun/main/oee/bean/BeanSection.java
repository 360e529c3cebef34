/*
 * Request bean whose getUrl returns the tenant section endpoint; paramType and validFlag are its
 * only public fields.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSection extends BaseBeanRequest {
    public int paramType;
    public boolean validFlag=false;

    @Override
    public String getUrl() {
        return URL_M4.TenantSection_URL();
    }
}
