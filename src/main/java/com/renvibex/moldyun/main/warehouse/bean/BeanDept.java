/*
 * Request object whose getUrl supplies the department-list endpoint from URL_M4, with a userId to
 * fill in.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDept extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.DeptListByUserId_URL();
    }

    public Long userId;

}
