/*
 * Request object whose string fields machineTypeId, check, sectionId and machineName are all null
 * until set; getUrl returns URL_M4.SCADA_MachineAndScada_URL() as the address.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanScadaMaintenance extends BaseBeanRequest {
    //机床类型
    public String machineTypeId;
    public String check;
    public String sectionId;
    //机床名称
    public String machineName;

    @Override
    public String getUrl() {
        return URL_M4.SCADA_MachineAndScada_URL();
    }
}
