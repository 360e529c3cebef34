/*
 * Request bean holding one precision-check record id, always sent to the URL from
 * URL_M4.EMS_PrecisionRecordD_URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPrecisionRecordEdit extends BaseBeanRequest {
    public String emsPrecisionRecordId;/*是 精度检查id String */


    @Override
    public String getUrl() {
        return URL_M4.EMS_PrecisionRecordD_URL();
    }
}
