/*
 * Carries an operation type, a force-finish flag and one quote task id for the call whose address
 * getUrl takes from URL_M4. All three fields are boxed and stay null until set.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQuoteTaskOperate extends BaseBeanRequest {


    public Integer operationType;
    public Boolean forceSubTaskFinish;
    public Long quoteTaskIds;

    @Override
    public String getUrl() {
        return URL_M4.CRM_MyQuoteTaskOperate_URL();
    }
}
