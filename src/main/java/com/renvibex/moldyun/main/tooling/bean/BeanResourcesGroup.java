/*
 * Request bean whose only parameter is sectionId, held as a String, and whose getUrl returns
 * URL_M4.Common_ResourceGroupBySectionId_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//资源查询
public class BeanResourcesGroup  extends BaseBeanRequest {
    public String sectionId;
    @Override
    public String getUrl() {
        return URL_M4.Common_ResourceGroupBySectionId_URL();
    }
}
