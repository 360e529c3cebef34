package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineBySectionType extends BaseBeanRequest {


    /**
     * Static, so one value is shared by every instance of this request.
     */
    public static String sectionType;

    /**
     * restrictFlag:0 不受限制  1 受限制
     */
    public Integer restrictFlag;


    @Override
    public String getUrl() {
       return URL_M4.MF_MachineBySectionType_URL();
    }
}
