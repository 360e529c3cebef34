/*
 * Request with no fields of its own; getUrl returns URL_M4.PO_PartNumberTypeList_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartNumberType extends BaseBeanRequest {


    @Override
    public String getUrl() {
        return URL_M4.PO_PartNumberTypeList_URL();
    }
}
