/*
 * Request bean carrying discardIds as a single String, with getUrl returning
 * URL_M4.WHS_BF_Delet_URL as its endpoint.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBFDelet extends BaseBeanRequest {
    public String discardIds;//	报废ID	String

    @Override
    public String getUrl() {
        return URL_M4.WHS_BF_Delet_URL();
    }
}
