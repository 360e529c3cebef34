/*
 * Request object for cancelling material takes. whmsTakeIds holds the ids as one String and is
 * null until set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMRCancel extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_MR_cancel_URL();
    }


    /**
     * whmsTakeIds : 2
     */

    public String whmsTakeIds;

}
