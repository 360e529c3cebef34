/*
 * Request bean for URL_M4.QA_Task_URL() carrying task filters and paging. The filter fields are
 * boxed Long, Integer or String, so each can be left null. pageSize and pageNum are plain int and
 * stay 0 unless assigned.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQATaskList extends BaseBeanRequest {

    public Long moldId ;
    public String createUserIds ;
    public String responsibilityUserIds ;
    public String analysisUserIds ;
    public Long applySectionIds;
    public Long responsibilitySectionIds;
    public String applyTimeStart ;
    public String applyTimeEnd ;
    public Integer requestSource ;
    public Integer analysisStatus;
    public Integer status;
    public String keyWordApp;
    public int pageSize;
    public int pageNum;

    @Override
    public String getUrl() {
        return URL_M4.QA_Task_URL();
    }
}
