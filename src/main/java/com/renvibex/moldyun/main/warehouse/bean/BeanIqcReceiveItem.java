/*
 * Request object that looks up received items for inspection by scanNo, a String holding the
 * scanned value.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIqcReceiveItem extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_IQC_ReceiveItemForIqcList_URL();
    }

    /**
     * scanNo : 12
     */

    public String scanNo;

}
