/*
 * Request object for the detail of one material take. whmsTakeId is primitive, so it reads 0 if
 * never set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMRInfo extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_MR_takeDown_URL();
    }


    /**
     * whmsTakeId : 2
     */

    public long whmsTakeId;

}
