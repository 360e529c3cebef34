package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Request for one receipt's detail. receiveId is a primitive long and stays 0 unless set.
 */
public class BeanSHEPartList extends BaseBeanRequest {

    /**
     * 请求地址
     */
    @Override
    public String getUrl() {
        return URL_M4.OTS_ShDetail_URL();
    }

    public long receiveId;
}
