/*
 * Request that saves receiving data, posting receiveItemList, a list of
 * BeanAddReceiveInfoListALS.DataBean items, to URL_M4's save endpoint.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * 收货保存
 */
public class BeanAddReceiveSave extends BaseBeanRequest {

    public List<BeanAddReceiveInfoListALS.DataBean> receiveItemList;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_AddReceiveSave_URL();
    }
}
