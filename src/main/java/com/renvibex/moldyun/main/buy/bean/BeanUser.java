/*
 * Request bean with a boxed deptId that can stay null; getUrl returns
 * URL_M4.PO_UserByDeptId_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanUser extends BaseBeanRequest {

    public Long deptId;

    @Override
    public String getUrl() {
        return URL_M4.PO_UserByDeptId_URL();
    }
}
