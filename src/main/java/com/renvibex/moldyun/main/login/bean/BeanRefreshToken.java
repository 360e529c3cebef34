/*
 * Token refresh request: the caller sets refresh_token, grant_type stays preset to
 * "refresh_token", and getUrl returns URL_M4.RefreshToken_URL().
 */
package com.renvibex.moldyun.main.login.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanRefreshToken extends BaseBeanRequest {
    public String refresh_token;
    public String grant_type = "refresh_token";

    @Override
    public String getUrl() {
        return URL_M4.RefreshToken_URL();
    }
}
