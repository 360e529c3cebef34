/*
 * Request holder whose address depends on urlType: getUrl picks between two URL_M4 addresses, and
 * params carries the query parameters as one string.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanConditionQuery extends BaseBeanRequest {

   public int urlType; // 1 CMM服务器地址，其他为OEE服务器地址


    @Override
    public String getUrl() {

        String OEEUrl = URL_M4.OEE_condition_URL();
        // Only exactly 1 switches to the CMM address; 0 (the default), 2 or any other value keeps
        // the OEE one.
        if(urlType==1){
            OEEUrl = URL_M4.CMM_Condition_URL();
            return OEEUrl;
        }
        return OEEUrl;
    }


    public  String params;//---参数


}
