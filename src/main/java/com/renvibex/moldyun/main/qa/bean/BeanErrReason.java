/*
 * Request object carrying a public errTypeId string, with getUrl returning
 * URL_M4.QA_ErrReasonList_URL.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanErrReason extends BaseBeanRequest {
    public String errTypeId;

    @Override
    public String getUrl() {
        return URL_M4.QA_ErrReasonList_URL();
    }
}
