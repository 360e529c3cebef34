/*
 * Request for a part-number list filtered by partNo and moldId, both held as Strings and null
 * until assigned.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartNo extends BaseBeanRequest {

    public String partNo;
    public String moldId;

    @Override
    public String getUrl() {
        return URL_M4.Common_PartNoList_URL();
    }
}
