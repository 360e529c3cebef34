/*
 * Report-file request for one execution sheet, identified by workpieceStatusId; its endpoint comes
 * from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanReportFile extends BaseBeanRequest {

    public String workpieceStatusId; //执行单ID

    @Override
    public String getUrl() {
        return URL_M4.OTS_ReportFile_URL();
    }
}
