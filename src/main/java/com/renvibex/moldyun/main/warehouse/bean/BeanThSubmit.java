/*
 * Request bean that submits returns, given as one comma-separated String of ids, with the endpoint
 * from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 退货提交
 */
public class BeanThSubmit extends BaseBeanRequest {

    public String returnIds;//退货单id列表，多个用逗号分割


    @Override
    public String getUrl() {
        return URL_M4.WHS_TH_Submit_URL();
    }
}
