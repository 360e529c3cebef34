/*
 * Paged request with projectNameLike plus int pageNum and pageSize, both 0 when unset; getUrl()
 * returns URL_M4.CRM_Project_URL().
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProject  extends BaseBeanRequest {

    // projectNameLike    项目名称
    public String projectNameLike;
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.CRM_Project_URL();
    }
}
