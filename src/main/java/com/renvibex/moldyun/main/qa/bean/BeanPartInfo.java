/*
 * Extends BaseBeanRequest with five public String fields, all null until assigned, and returns
 * URL_M4.QACommon_PartInfo_URL() from getUrl.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartInfo extends BaseBeanRequest {

    public String partNo ;
    public String moldId;
    public String refId ;
    public String processObject;
    public String batchId;

    @Override
    public String getUrl() {
        return URL_M4.QACommon_PartInfo_URL();
    }
}
