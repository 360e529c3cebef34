/*
 * Request for the workpiece list of one receive item; receiveItemId is a String here, whereas
 * BeanOTSReportWorkItem holds it as a Long.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * {"receiveItemId":"312791937563136"}
 */
public class BeanReportWorkInfo extends BaseBeanRequest {
    public String receiveItemId;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_OTSReportWorkpieceList_URL();
    }
}
