/*
 * Request bean for the shelf list, filtered by a boxed warehouseId that can stay null; getUrl
 * returns the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * PO出库-货架列表 bean
 */
public class BeanPosShelf extends BaseBeanRequest {
    public Long warehouseId;
    @Override
    public String getUrl() {
        return URL_M4.WHS_ShelfList_URL();
    }
}
