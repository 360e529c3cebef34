/*
 * Request bean whose public fields carry paging and filter values for the task-arrangement list;
 * getUrl supplies its endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description 任务安排 + 筛选
 */
public class BeanTaskArrangement extends BaseBeanRequest {

    /**
     * Paging values are plain ints, so an unset page reads as 0.
     */
    public int pageNum;
    public int pageSize;
    public String sectionId;
    public String idNo;
    public String jobName;
    public String processId;


    @Override
    public String getUrl() {
        return URL_M4.MF_TaskArrangementList_URL();
    }

}
