/*
 * Request parameters for querying section tasks, sent to the URL_M4.MF_SectionTaskQueryList_URL
 * address; moldId is a boxed Long, so unlike the int page fields it can be left null.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSectionTaskQuery extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MF_SectionTaskQueryList_URL();
    }

    /**
     * moldId
     * pageNum
     * pageSize
     * partNo
     * processObject
     * rfId
     * sectionId
     * taskName
     * taskType
     */


    public String sectionId;
    public Long moldId;
    public String partNo;
    public String rfId;
    public String processObject;
    public String taskName;
    public String taskType;
    public int pageNum;
    public int pageSize;
}
