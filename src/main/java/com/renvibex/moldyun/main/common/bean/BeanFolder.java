/*
 * Request bean for the folder-tree address from URL_M4; its four boxed fields each start null, not
 * zero or false.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanFolder extends BaseBeanRequest {

    public Integer needArrage;
    public Integer isTooling;
    public Boolean rootOnly;
    public Boolean needMoldNo;
    
    @Override
    public String getUrl() {
        return URL_M4.Common_FolderTree_URL();
    }
}
