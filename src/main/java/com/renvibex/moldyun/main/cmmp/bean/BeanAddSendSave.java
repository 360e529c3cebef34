/*
 * Request for saving sent items, carrying receiveItemList as a public field; getUrl returns the
 * save endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanAddSendSave extends BaseBeanRequest {

    public List<BeanAddSendInfoListALS.DataBean> receiveItemList;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_AddSendSave_URL();
    }
}
