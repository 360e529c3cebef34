/*
 * Request object pairing a queryType with a moldNo, both Strings, for the mold-and-part endpoint
 * that getUrl returns.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPisMoldAndPart extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_Pis_MoldAndPart_URL();
    }

    /**
     * queryType : 1
     * moldNo : 1
     */

    public String queryType;
    public String moldNo;
}
