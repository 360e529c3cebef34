/*
 * Declares no fields of its own; getUrl returns one fixed URL_M4 address, whatever the instance
 * state.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**    查询状体类型：加工，工作，休息，待命：
 */
public class BeanMachineStatusForWorkLosse extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.SCADA_WorkLosseMachineStatus_URL();
    }

}
