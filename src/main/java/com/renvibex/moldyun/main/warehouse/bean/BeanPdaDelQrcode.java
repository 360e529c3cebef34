/*
 * Request whose only parameter is qrcodeIds, held as a single String; getUrl returns the matching
 * address built by URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaDelQrcode extends BaseBeanRequest  {

    public String qrcodeIds;

    @Override
    public String getUrl() {
        return URL_M4.WHS_PDA_PIS_DelQrcode_URL();
    }
}
