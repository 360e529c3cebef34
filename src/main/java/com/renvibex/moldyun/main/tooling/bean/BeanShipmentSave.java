/*
 * Request body for the shipment check-out call, with the endpoint supplied by getUrl through
 * URL_M4; fields are public and boxed, so any field left unassigned stays null rather than 0 or
 * false.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;
import java.util.Map;

public class BeanShipmentSave extends BaseBeanRequest {
    public Map<String,String> remark; //入库的备选日志
    public List<String> schInoutWorkpieceIds; //排程出入库登记id列表
    public Integer needSetupFlag; //需要装夹:1需要装夹,0不需要装夹
    public Integer preparationFlag; //提前备料:1是，0否
    public Long userId; //工件出库需要传入执行的员工id
    public Boolean forceOutput; //强制出库，must:true

    @Override
    public String getUrl() {
        return URL_M4.MF_ShipmentCheckOut_URL();
    }
}
