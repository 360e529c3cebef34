/*
 * Request carrying a machine id and a card number as strings, sent to the address from
 * URL_M4.workpiecejobIdByRfid_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 扫描任务卡：根据卡号获取加工任务
 */
public class BeanWorkpiecejobIdByRfid extends BaseBeanRequest {
    public String machineId;
    public String rfid;

    @Override
    public String getUrl() {
        return URL_M4.workpiecejobIdByRfid_URL();
    }
}
