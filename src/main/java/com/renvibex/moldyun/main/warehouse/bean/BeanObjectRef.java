/*
 * Query object for object references, filtered by queryType, mold, part and version, with optional
 * paging.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanObjectRef extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_ObjectRef_URL();
    }

    /**
     * moldNoLike : 1
     * pageNum : 1
     * pageSize : 10
     * queryType : 1
     */

    public String queryType;
    public String moldNo;
    public String moldNoLike;

    /**
     * Boxed Integers, so paging may be left null here, unlike the int paging fields of the list
     * queries.
     */
    public Integer pageNum;
    public Integer pageSize;

    public String partNo;
    public String version;
}
