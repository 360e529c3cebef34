/*
 * Request bean that declares no fields of its own for the user list; getUrl returns the endpoint
 * from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 用户 bean
 */
public class BeanUser extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.UserList_URL();
    }
}
