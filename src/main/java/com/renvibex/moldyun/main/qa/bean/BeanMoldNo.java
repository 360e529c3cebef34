/*
 * Carries moldNo and folderId as public String fields and names URL_M4.Pm_Common_MoldList_URL()
 * through getUrl.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMoldNo extends BaseBeanRequest {

    public String moldNo ;
    public String folderId ;

    @Override
    public String getUrl() {
        return URL_M4.Pm_Common_MoldList_URL();
    }
}
