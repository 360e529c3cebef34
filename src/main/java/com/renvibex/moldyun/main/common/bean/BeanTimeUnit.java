/*
 * Request bean carrying a paraCode value; getUrl returns the address from
 * URL_M4.Common_TimeUnit_URL.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 通用接口
 */
public class BeanTimeUnit extends BaseBeanRequest {

    public String paraCode;//编码


    @Override
    public String getUrl() {
        return URL_M4.Common_TimeUnit_URL();
    }
}
