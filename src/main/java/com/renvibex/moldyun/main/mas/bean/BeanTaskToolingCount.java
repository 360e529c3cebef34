/*
 * Request bean that carries a work order name and a mold number, sent to the URL from
 * URL_M4.MAS_TaskToolingCount_URL().
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//模具上机台点计统计
public class BeanTaskToolingCount extends BaseBeanRequest {

    public String jobName;//工单名称
    public String rfid;//模具编号

    @Override
    public String getUrl() {
        return URL_M4.MAS_TaskToolingCount_URL();
    }
}
