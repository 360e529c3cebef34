/*
 * Request bean for the job list, carrying paging values and workpiece filters. Its fields match
 * BeanTaskProcessReport, but getUrl points to the URL_M4 job-list endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description 待取货
 */
public class BeanTobeProcessTask extends BaseBeanRequest {

    /**
     * Paging values are plain ints, so an unset page reads as 0.
     */
    public int pageNum;
    public int pageSize;
    public String terminalCustomerId;
    public String keyWords;
    public String folderId;
    public String moldId;
    public String partNo;
    public String processObject;
    public String workpieceStatus;
    public String workpieceStatusList;
    public String machineId;


    @Override
    public String getUrl() {
        return URL_M4.MF_JobList_URL();
    }

}
