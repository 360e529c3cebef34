/*
 * Request for the outsourcing section list; it declares no fields and only supplies its endpoint
 * from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanOtsSection extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.OTS_SectionList_URL();
    }
}
