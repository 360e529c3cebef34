/*
 * Request bean with public pieTimeStart, pieTimeEnd and dateTimeItem fields whose getUrl returns
 * URL_M4.QA_Home_URL(); dateTimeItem is an Integer, so it may be left null.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQaHome extends BaseBeanRequest {
    public String pieTimeStart;
    public String pieTimeEnd;
    public Integer dateTimeItem;

    @Override
    public String getUrl() {
        return URL_M4.QA_Home_URL();
    }


}
