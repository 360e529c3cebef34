/*
 * Code request whose endpoint depends on type: 2 uses URL_M4.sendCodeForUpdateEmail_URL(), and
 * every other value uses URL_M4.sendModifyPhoneNumCode_URL(). account and phoneNum are carried as
 * set.
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanUserInfoSendCode extends BaseBeanRequest
{
    public String account;
    public int type;
    public String phoneNum;

    @Override
    public String getUrl()
    {
        if(type == 2)
        {
           return URL_M4.sendCodeForUpdateEmail_URL();
        }
        return URL_M4.sendModifyPhoneNumCode_URL();
    }
}
