/*
 * Statistics request over a start and end time and a set of user ids, whose endpoint is chosen by
 * urlType.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanEfficiency extends BaseBeanRequest {
    public String startTime;//	string(date-time)
    public String endTime;
    public String userIds;
    public int urlType = 0;//0 用户统计接口  1报告折线图
    @Override
    public String getUrl() {
        // Any urlType other than 0 selects the line-chart endpoint, not only 1; for example 2 also
        // returns ReportLineDrawing_URL.
        return urlType==0?URL_M4.UserReportCount_URL():URL_M4.ReportLineDrawing_URL();
    }
}
