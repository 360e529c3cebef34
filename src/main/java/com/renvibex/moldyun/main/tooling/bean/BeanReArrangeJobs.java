/*
 * Request bean holding a machineId and a jobIds string, whose getUrl override returns
 * URL_M4.MF_ReArrangeJobs_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanReArrangeJobs extends BaseBeanRequest {

    //机器主键
    public Long machineId;
    //排程主键集合，可以多个合批操作。
    public String jobIds;

    @Override
    public String getUrl() {
        return URL_M4.MF_ReArrangeJobs_URL();
    }
}
