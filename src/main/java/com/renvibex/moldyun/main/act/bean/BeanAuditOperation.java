/*
 * Request parameters for approving or rejecting tasks. operation and remark apply to every entry
 * in details, and each entry names one task by modelType, procInstId and taskId, so a single
 * request can act on several tasks.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * 通过或拒绝 - BeanAuditOperation
 */
public class BeanAuditOperation extends BaseBeanRequest {
    public int operation;
    public String remark;
    public List<Details> details;

    @Override
    public String getUrl() {
        return URL_M4.ACT_AuditTask_URL();
    }

    public static class Details {
        public int modelType;
        public String procInstId;
        public String taskId;
    }
}
