/*
 * Request bean holding news paging fields pageNum and pageSize, with getUrl returning the news
 * list endpoint.
 */
package com.renvibex.moldyun.main.home.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanNews extends BaseBeanRequest {

    public int pageNum;

    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.NewsList_URL();
    }
}
