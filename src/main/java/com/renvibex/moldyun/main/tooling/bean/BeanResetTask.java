/*
 * Request bean pairing a machineId with a workpieceJobId, both boxed and null until set, aimed at
 * URL_M4.MF_ResetTask_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanResetTask extends BaseBeanRequest {
    //机器主键
    public Long machineId;
    //排程主键
    public Long workpieceJobId;

    @Override
    public String getUrl() {
        return URL_M4.MF_ResetTask_URL();
    }
}
