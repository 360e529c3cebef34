/*
 * Request for generating a program for one machine, addressed to the URL_M4 build-program
 * endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 生成程序
 */
public class BeanBuildProgram extends BaseBeanRequest {
    public Long machineId;
    /**
     * Boxed Integer, so it stays null rather than 0 until set.
     */
    public Integer processCompletedTaskDeal;

    @Override
    public String getUrl() {
        return URL_M4.MF_BuildProgram_URL();
    }
}
