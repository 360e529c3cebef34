/*
 * Verification-code request whose parameters travel in the query string: getUrl URL-encodes
 * account as UTF-8 and appends account and type to URL_M4.sendCodeGet_URL().
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BeanGetSendCode extends BaseBeanRequest {


    public int type; // SMS/mail
    public String account;// mobile /mail

    @Override
    public String getUrl() {
        String encodedAccount;
        try {
            // Encoding keeps characters such as '@' or '+' in an account from breaking the query;
            // account must not be null here, since URLEncoder.encode rejects null.
            encodedAccount = URLEncoder.encode(account, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedAccount = account;
        }
        return URL_M4.sendCodeGet_URL()+"?account="+encodedAccount+"&type="+type;
    }
}
