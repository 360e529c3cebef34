/*
 * Request bean for the warehouse list, filtered by a factory id and one String of warehouse type
 * ids; getUrl returns the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * PO出库-仓库列表 bean
 */
public class BeanPosWarehouse extends BaseBeanRequest {
    public String factoryId;//	工厂Id
    public String warehouseTypeIds;//	仓库类型Id列表
    @Override
    public String getUrl() {
        return URL_M4.WHS_WarehouseList_URL();
    }
}
