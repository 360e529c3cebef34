/*
 * Request object with no fields of its own; getUrl returns URL_M4.Common_FolderTree_URL.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanFolder extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.Common_FolderTree_URL();
    }
}
