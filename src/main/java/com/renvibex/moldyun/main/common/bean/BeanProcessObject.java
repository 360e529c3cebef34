/*
 * Queries process objects for a mold and part, carrying moldId and partNo as Strings; the endpoint
 * does not vary with them.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProcessObject extends BaseBeanRequest {

    public String moldId;
    public String partNo;

    @Override
    public String getUrl() {
        return URL_M4.Common_TqueryProcessObject_URL();
    }

}
