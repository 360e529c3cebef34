/*
 * Request bean holding a nullable Long section id; getUrl returns
 * URL_M4.Common_ProcessAndParentId_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfProcess extends BaseBeanRequest {

    public Long sectionId;


    @Override
    public String getUrl() {
        return URL_M4.Common_ProcessAndParentId_URL();
    }
}
