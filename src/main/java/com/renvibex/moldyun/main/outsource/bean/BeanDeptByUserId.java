/*
 * Request bean for looking up a department by user: userId is its only field, and getUrl supplies
 * the endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeptByUserId extends BaseBeanRequest {

    public Long userId;//		用户ID

    @Override
    public String getUrl() {
        return URL_M4.OTS_DeptByUserId_URL();
    }
}
