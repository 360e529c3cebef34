/*
 * Request bean with paging and workpiece filter fields. Unlike the other request beans here, its
 * getUrl returns a fixed JSON file name rather than a URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanTaskProcessReport extends BaseBeanRequest {

    public int pageNum;
    public int pageSize;
    public String terminalCustomerId;
    public String keyWords;//工件ID或工件条码
    public String folderId;
    public String moldId;
    public String partNo;
    public String processObject;
    public String workpieceStatus;
    public String workpieceStatusList;
    public String machineId;

    @Override
    public String getUrl() {
        return "debug_mf_ProcessTask.json";
    }

}
