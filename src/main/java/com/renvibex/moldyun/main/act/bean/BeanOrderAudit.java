/*
 * Request parameters for auditing work orders. auditResults applies to every AuditParameter in
 * data, and each entry pairs a task id and remark with one workOrderId.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * 工单审核 - BeanOrderAudit
 */
public class BeanOrderAudit extends BaseBeanRequest {

    public int auditResults;
    public List<AuditParameter> data;

    /**
     * The parameter is a raw List, so the element type is not checked at compile time; callers are
     * expected to pass AuditParameter items.
     */
    public void setData(List data) {
        this.data = data;
    }

    @Override
    public String getUrl() {
        return URL_M4.PmWorkOrderAudit_URL();
    }

    public static class AuditParameter {
        public String actTaskId;
        public String remark;
        public Long workOrderId;
    }
}
