package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineBySectionType extends BaseBeanRequest {


    /**
     * Section type carried by this request instance.
     */
    public String sectionType;

    /**
     * restrictFlag:0 不受限制  1 受限制
     */
    public Integer restrictFlag;


    @Override
    public String getUrl() {
       return URL_M4.MF_MachineBySectionType_URL();
    }
}
