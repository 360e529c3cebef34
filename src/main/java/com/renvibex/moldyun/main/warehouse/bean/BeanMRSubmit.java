/*
 * Request object for submitting a material take. whmsTakeIds is a boxed Long, so it holds one
 * value and is null until set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMRSubmit extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_MR_submitTake_URL();
    }


    /**
     * whmsTakeIds : 2
     */

    public Long whmsTakeIds;

}
