/*
 * Request bean with the same string identifiers as the shipment request but no check-all flag;
 * getUrl gives the workpiece list endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 来料检查 装配数据
 */

public class BeanIncomeShipmentWorkPiece  extends BaseBeanRequest {
    public String chageType;
    public String processObject;//number 对象的id
    public String newWorkpieceIds;
    public String batchId;
    public String partNo;
    public String moldId;
    @Override
    public String getUrl() {
        return URL_M4.MF_WorkpieceList_URL();
    }
}
