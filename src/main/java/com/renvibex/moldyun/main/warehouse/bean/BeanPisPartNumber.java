/*
 * Request object for the part numbers of a mold. partNumberClass is an int, so leaving it unset
 * gives 0, the sample value.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPisPartNumber extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_Pis_PartNumber_URL();
    }

    /**
     * moldNo : 1
     * partNumberClass : 0
     */


    public String moldNo;
    public int partNumberClass;
}
