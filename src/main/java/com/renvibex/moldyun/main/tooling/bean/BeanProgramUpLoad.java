/*
 * Request bean carrying machineId and appMcId as public fields, with getUrl returning
 * URL_M4.MF_MachineUploadProgram_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProgramUpLoad extends BaseBeanRequest {

    //机器主键
    public Long machineId;
    public String appMcId;

    @Override
    public String getUrl() {
        return URL_M4.MF_MachineUploadProgram_URL();
    }
}
