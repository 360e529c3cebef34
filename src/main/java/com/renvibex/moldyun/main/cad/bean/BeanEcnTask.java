/*
 * Paging request: pageSize, pageNum and keyWord go out as set, and getUrl returns
 * URL_M4.CADEcnTaskList_URL() as the address.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanEcnTask extends BaseBeanRequest {

    /**
     * pageSize : 10
     * pageNum : 1
     * keyWord :
     */

    public int pageSize;
    public int pageNum;
    public String keyWord;


    @Override
    public String getUrl() {
        return URL_M4.CADEcnTaskList_URL();
    }
}
