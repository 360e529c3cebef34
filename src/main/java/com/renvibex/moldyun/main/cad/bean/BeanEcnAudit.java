/*
 * Request carrying an int auditResults and a list of AuditParameter entries, each with a taskId,
 * remark and actTaskId. getUrl returns URL_M4.CADEcnAudit_URL().
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanEcnAudit extends BaseBeanRequest {


    public int auditResults;
    public List<AuditParameter> data;


    public void setData(List data) {
        this.data = data;

    }

    @Override
    public String getUrl() {
        return URL_M4.CADEcnAudit_URL();
    }


    public static class AuditParameter {
        public long taskId;
        public String remark;
        public String actTaskId;
    }
}
