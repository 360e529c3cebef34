/*
 * Request with no parameters of its own; its endpoint comes from URL_M4.CMMP_CustomerList_URL().
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCustomer extends BaseBeanRequest {

    @Override
    public String getUrl() {
    return URL_M4.CMMP_CustomerList_URL();
        }

}
