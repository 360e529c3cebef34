/*
 * Describes the request for the user-info check. getUrl adds os and device fingerprint query
 * parameters only when type is 1 and the fingerprint is non-empty.
 */
package com.renvibex.moldyun.main.home.bean;

import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanCheckUserInfo extends BaseBeanRequest {
    public BeanCheckUserInfo(){
    }
    private String os = "ANDROID";
    /**
     * The value is copied from Global.DEVICERefId when the bean is created, so later changes to
     * Global are not seen.
     */
    private String fingerprint = Global.DEVICERefId;
    public int type = 0;

    @Override
    public String getUrl() {
        String url = URL_M4.CheckUserinfo_URL();
        if (type == 1 && StringUtil.isNotNUllEmpty(fingerprint)) {
            url = url + "?os=" + os + "&fingerprint=" + fingerprint;
        }
        return url;
    }
}
