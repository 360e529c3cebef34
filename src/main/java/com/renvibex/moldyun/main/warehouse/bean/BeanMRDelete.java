/*
 * Request object for deleting material takes. The ids go in whmsTakeIds as a single String, which
 * is null until assigned.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMRDelete extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_MR_Delete_URL();
    }


    /**
     * whmsTakeIds : 2
     */

    public String whmsTakeIds;

}
