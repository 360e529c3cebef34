/*
 * Holds the new email and code for a request whose target address getUrl takes from
 * URL_M4.AlterEmail_URL().
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAlterEamil extends BaseBeanRequest {
    public String email;
    public String code;

    @Override
    public String getUrl() {
        return URL_M4.AlterEmail_URL();
    }
}
