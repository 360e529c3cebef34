/*
 * Request for a new report; getUrl returns a fixed literal name, not a value built by URL_M4.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 新建报告
 */
public class BeanAddNewReport extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return "debug_mf_addNewReport.json";
    }
}
