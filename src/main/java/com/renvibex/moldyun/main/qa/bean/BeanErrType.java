/*
 * Request object with no fields of its own; getUrl returns URL_M4.QA_ErrTypeList_URL.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanErrType extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.QA_ErrTypeList_URL();
    }
}
