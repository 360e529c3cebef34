/*
 * Request bean passing change type, process object, workpiece ids, batch, part and mold each as
 * one string, plus a check-all flag, to the in/out list endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 来料检查 装配数据
 */

public class BeanIncomeShipment  extends BaseBeanRequest {
    public String chageType;
    public String processObject;
    public String newWorkpieceIds;
    public String batchId;
    public String partNo;
    public String moldId;
    public boolean checkAllWorkpiece;
    @Override
    public String getUrl() {
        return URL_M4.MF_SchInOutDataVOList_URL();
    }
}
