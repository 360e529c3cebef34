package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * User search. pageNum and pageSize are 0 unless set.
 */
public class BeanUser extends BaseBeanRequest {
    public String keyWord; /*是 关键字 String */
    public int pageNum; /*是 当前页 Integer */
    public int pageSize; /*是 每页数量Integer */


    @Override
    public String getUrl() {
        return URL_M4.AllUserList_URL();
    }
}
