/*
 * Request object for the position list, filtered by shelfId, a Long that stays null until set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPos extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_PosList_URL();
    }


    public Long shelfId;

}
