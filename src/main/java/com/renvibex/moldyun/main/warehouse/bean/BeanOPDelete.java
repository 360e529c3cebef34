/*
 * Request object for deleting outputs. outputIds carries the ids as one String and is null until
 * set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOPDelete extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_OP_Delete_URL();
    }


    /**
     * outputIds : 2
     */

    public String outputIds;

}
