/*
 * Request object for submitting inspection records. Its sample shows iqcIds as comma-separated ids
 * in a single String.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIqcSubmit extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_IQC_Submit_URL();
    }

    /**
     * iqcIds : 1130663299350528,11
     */

    public String iqcIds;

}
