/*
 * Holds one machine id; getUrl returns a fixed URL_M4 address that does not depend on the id.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineShare extends BaseBeanRequest {


    /**
     * 新增	machineId	String	设备id
     */

    public String machineId;//	设备


    @Override
    public String getUrl() {
        return URL_M4.MachineShare_URL();
    }
    
}
