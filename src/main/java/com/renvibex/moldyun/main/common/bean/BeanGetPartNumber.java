/*
 * Request bean for the get-part-number address from URL_M4, with String fields commPartNumberId
 * and barcode, starting null.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanGetPartNumber extends BaseBeanRequest {
    public String commPartNumberId;
    public String barcode;

    @Override
    public String getUrl() {
        return URL_M4.Common_GetPartNumber_URL();
    }
}
