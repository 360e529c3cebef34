package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * One request both follows and unfollows; followType 0 or 1 selects which.
 */
public class BeanMachineFollow extends BaseBeanRequest {


    /**
     * 新增	machine_tenant_id	String	设备租户id
     * 新增	machine_id	String	设备id
     * 新增	followType	number	type类型：0取消关注 1设备关注
     */

    public String machineId;
    public String machineTenantId;
    public int followType;//type类型：0取消关注 1设备关注
    public String machineName;//设备名称

    @Override
    public String getUrl() {
        return URL_M4.MachineFollow_URL();
    }
}
