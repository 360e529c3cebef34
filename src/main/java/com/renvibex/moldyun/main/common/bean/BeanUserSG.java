/*
 * Request bean with no fields of its own; getUrl returns URL_M4.Common_UserSectionAndGroup_URL.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 通用接口
 */
public class BeanUserSG extends BaseBeanRequest {


    @Override
    public String getUrl() {
        return URL_M4.Common_UserSectionAndGroup_URL();
    }
}
