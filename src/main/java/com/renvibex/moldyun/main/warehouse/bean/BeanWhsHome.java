/*
 * Request bean that declares no fields of its own for the warehouse home data; getUrl returns its
 * endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 仓库 主页 bean
 */
public class BeanWhsHome extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.WHS_Home_URL();
    }
}
