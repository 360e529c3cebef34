/*
 * Holds machine list filters; getUrl picks between two URL_M4 addresses from machineAlarm.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineInfo extends BaseBeanRequest {
    public int machineAlarm = 1; //1 看板信息；0列表信息
    public String sectionType;//	否	string	设备分类id
    public String showType;//	否	string	0	1已关注设备查询，不传查全部

    @Override
    public String getUrl() {
        // Any value other than 1, not just 0, selects the list address.
        if (machineAlarm == 1) {
            return URL_M4.MachineAlarm_INFO_URL();
        } else {
            return URL_M4.MachineInfoList_URL();
        }
    }
}
