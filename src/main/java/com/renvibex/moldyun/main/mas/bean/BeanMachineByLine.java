/*
 * Request bean that asks for the machines on one or more lines; getUrl returns the
 * MAS_MachineByLine_URL endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineByLine extends BaseBeanRequest {
    public String cellIds;//	是	产线列表，多个产线用,隔开

    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineByLine_URL();
    }
}
