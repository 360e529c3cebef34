/*
 * Carries one quote template id, a primitive that defaults to 0, for the call whose address getUrl
 * takes from URL_M4.CRM_QuoteTplSubs_URL.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQuoteTplSubs extends BaseBeanRequest {

    public long crmQuoteTplId;

    @Override
    public String getUrl() {
        return URL_M4.CRM_QuoteTplSubs_URL();
    }
}
