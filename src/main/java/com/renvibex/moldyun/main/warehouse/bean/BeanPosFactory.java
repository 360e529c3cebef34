/*
 * Request bean that declares no fields of its own and whose getUrl override returns the factory
 * list endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 工厂列表 bean
 */
public class BeanPosFactory extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_TenantFactoryList_URL();
    }
}
