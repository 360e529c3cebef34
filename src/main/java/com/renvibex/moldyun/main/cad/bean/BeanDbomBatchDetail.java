/*
 * Requests the details of one DBOM batch, named by its batch id and its workflow instance and task
 * ids, from a single fixed endpoint.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @功能描述:  查询DBom批次信息
 */
public class BeanDbomBatchDetail extends BaseBeanRequest {
    public Long dbomBatchId;
    public String actProcInstId; //执行流程实例id
    public String actTaskId; //当前节点actTaskId

    @Override
    public String getUrl() {
        return URL_M4.CADDbomBatchDetail_URL();
    }
}
