/*
 * Holds one machine id for a detail query; getUrl returns a fixed URL_M4 address, whatever the
 * field holds.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineDetail extends BaseBeanRequest {


    /**
     * 新增	machine_id	String	设备id
     */

    public String machineId;



    @Override
    public String getUrl() {
        return URL_M4.MachineDetails_URL();
    }


}
