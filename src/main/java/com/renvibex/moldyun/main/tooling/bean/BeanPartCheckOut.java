/*
 * Request bean with one string of workpiece job ids, aimed at URL_M4's part check-out endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartCheckOut extends BaseBeanRequest {

    public String workpieceJobIds;

    @Override
    public String getUrl() {
        return URL_M4.MF_PartCheckOut_URL();
    }

}
