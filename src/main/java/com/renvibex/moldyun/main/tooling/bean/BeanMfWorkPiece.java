/*
 * Request bean with part, mold, processObject and batch filters and int paging fields defaulting
 * to 0; getUrl returns URL_M4.Workpiece_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfWorkPiece extends BaseBeanRequest {

    public String partNo;
    public Long moldId;
    public String processObject;

    public int pageNum;

    public int pageSize;

    public String batchId;

    @Override
    public String getUrl() {
        return URL_M4.Workpiece_URL();
    }
}
