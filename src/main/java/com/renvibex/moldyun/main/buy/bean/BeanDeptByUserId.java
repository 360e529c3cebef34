/*
 * Request carrying a boxed userId; getUrl returns URL_M4.PO_DeptByUser_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeptByUserId extends BaseBeanRequest {

    /**
     * 用户 id
     */
    public Long userId;


    @Override
    public String getUrl() {
        return URL_M4.PO_DeptByUser_URL();
    }
}
