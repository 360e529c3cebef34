/*
 * Request object for deleting inspection records. The ids are passed as one String rather than as
 * a list.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIQCDelet extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_IQC_Delet_URL();
    }

    /**
     * iqcIds : 111010
     */

    public String iqcIds;

}
