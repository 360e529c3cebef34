/*
 * Request acting on the repair contact sheets given in ids, either submitting them or deleting
 * them.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 维修联络单操作
 */
public class BeanOpRepairRequest extends BaseBeanRequest {
    @Override
    public String getUrl() {
        // Only opTypey 1 selects the submit URL; any other value, including the unset default 0,
        // selects the delete URL.
        if (opTypey == 1)//提交
            return URL_M4.EMS_SubmitRepairRequest_URL();
        return URL_M4.EMS_DeletRepairRequest_URL();
    }

    public void setOpTypey(int opTypey) {
        this.opTypey = opTypey;
    }

    private int opTypey;
    public String ids;//	维修联络单ID编号
}
