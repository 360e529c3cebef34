/*
 * Request for a CMM report by id and an int type, addressed to the URL_M4 CMM report endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * cmm报告
 */
public class BeanCmmReport extends BaseBeanRequest {
    public int type; //报表格式
    public String id;

    @Override
    public String getUrl() {
        return URL_M4.CmmReport_URL();
    }
}
