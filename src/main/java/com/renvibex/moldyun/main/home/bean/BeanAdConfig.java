/*
 * Request bean holding ad query fields, with getUrl returning the ad configuration endpoint from
 * URL_M4.
 */
package com.renvibex.moldyun.main.home.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//广告参数配置
public class BeanAdConfig extends BaseBeanRequest {

    public int clientType;
    public int picLocation;
    public int countRecord;

    @Override
    public String getUrl() {
        return URL_M4.AdConfig_URL();
    }
}
