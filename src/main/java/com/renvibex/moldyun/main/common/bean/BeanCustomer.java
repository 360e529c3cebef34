/*
 * Request bean for the terminal-customer address from URL_M4; its two Integer fields start null,
 * not zero.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCustomer extends BaseBeanRequest {
    public Integer needArrage;
    public Integer isTooling;


    @Override
    public String getUrl() {
        return URL_M4.Common_TerminalCustomer_URL();
    }
}
