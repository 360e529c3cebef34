/*
 * Sends a DBOM audit decision for a batch and its workflow task, and auditResults picks the
 * endpoint: 1 passes and 2 rejects. Any other value, including the default 0, makes getUrl return
 * null.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @功能描述:  执行DBOM审核操作
 */
public class BeanDbomAuditOp extends BaseBeanRequest {
    public Long dbomBatchId;
    public String actProcInstId; //执行流程实例id
    public String actTaskId;  //当前节点actTaskId
    public String remark; // 备注
    private int  auditResults;

    public void setAuditResults(int auditResults) {
        this.auditResults = auditResults;
    }

    @Override
    public String getUrl() {
        switch (auditResults){
            case 1:
                return URL_M4.CADDBomPassAudit_URL();
            case 2:
                return URL_M4.CADDBomRejectAudit_URL();
        }
        return null;
    }
}
