/*
 * Request bean that sends a machine id and a list of BeanMachineTaskALS bind-job rows to the
 * endpoint for updating bound tasks.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * @Description 绑定任务
 */
public class BeanUpdateBindedTask extends BaseBeanRequest {

    public List<BeanMachineTaskALS.DataBeanX.BindJobListBean> chuckAndJobMapList;
    public Long machineId;


    @Override
    public String getUrl() {
        return URL_M4.MF_UpdateBindedTask_URL();
    }

}
