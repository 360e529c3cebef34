/*
 * Carries an int quoteType, 0 until set, for the call whose address getUrl takes from
 * URL_M4.CRM_Template_URL.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanTemplate extends BaseBeanRequest {

    public int quoteType;

    @Override
    public String getUrl() {
        return URL_M4.CRM_Template_URL();
    }
}
