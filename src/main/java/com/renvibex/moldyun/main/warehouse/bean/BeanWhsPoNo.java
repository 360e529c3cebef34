/*
 * Request bean for searching purchase order numbers with paging; buyPoItemCancelFlag is a boxed
 * Integer that can be left null, while pageNum and pageSize default to 0.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 采购订单号 bean
 */
public class BeanWhsPoNo extends BaseBeanRequest {
    public String buyPoNo;//	订单号
    public Integer buyPoItemCancelFlag;//	明细取消状态
    public int pageSize;//	页大小
    public int pageNum;//	页数


    @Override
    public String getUrl() {
        return URL_M4.Whs_PoNo_URL();
    }
}
