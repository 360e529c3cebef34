/*
 * Paged request for the parts of one mold: a moldId filter plus pageNum and pageSize, sent to the
 * part-list address from URL_M4.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartNo extends BaseBeanRequest {
    public String moldId;
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_PartList_URL();
    }
}
