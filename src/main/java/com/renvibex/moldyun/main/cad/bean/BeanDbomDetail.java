/*
 * Queries the DBOM audit detail list for one batch and its workflow instance from a single fixed
 * endpoint.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @功能描述:  查询DBom的明细
 */
public class BeanDbomDetail extends BaseBeanRequest {
    public Long dbomBatchId;
    public String actProcInstId; //执行流程实例id

    @Override
    public String getUrl() {
        return URL_M4.CADDBomAuditDetailList_URL();
    }
}
