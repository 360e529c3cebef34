/*
 * Request bean that adds no fields and only supplies URL_M4.QA_GetQaAdmin_URL() as its address.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQaAdmin extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.QA_GetQaAdmin_URL();
    }


}
