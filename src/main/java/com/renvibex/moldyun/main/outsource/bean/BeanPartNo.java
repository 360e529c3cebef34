/*
 * Part-number lookup request that filters by part number, mold id and mold number, all three held
 * as Strings; its endpoint comes from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartNo extends BaseBeanRequest {

    public String partNo; //零件编号
    public String moldId; //模具
    public String moldNo; //模号

    @Override
    public String getUrl() {
        return URL_M4.OTS_PartNo_URL();
    }
}
