package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * pageSize and pageNum are boxed Integers, so unlike int they can stay null.
 */
public class BeanMachineStaus extends BaseBeanRequest {
    public String cellIds;//	否	产线ID
    public String machineIds ;//是	设备ID
   public String status;//	是	设备状态
   public Integer pageSize;//	是	显示条数
    public Integer pageNum;//	否	页码

    @Override
    public String getUrl() {
        return URL_M4.MAS_MachineStatus_URL();
    }
}
