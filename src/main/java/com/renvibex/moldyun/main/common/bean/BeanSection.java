/*
 * Paged section-list request filtered by sectionName. pageNum and pageSize are primitive ints, so
 * both are 0 unless set.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSection extends BaseBeanRequest {

    public String sectionName;
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.CommonSectionList_URL();
    }
}
