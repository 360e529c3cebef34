/*
 * Request parameters for an approval detail lookup, where taskType selects which of three detail
 * endpoints getUrl returns.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 审批详情 - BeanActAuditDetail
 *
 */
public class BeanActAuditDetail extends BaseBeanRequest {
    public String actProcInstId;
    public String actTaskId;
    public int taskType;

    @Override
    public String getUrl() {
        // This default means a taskType of 0 or any value outside 1 to 3 gets the same URL as case
        // 1.
        String url = URL_M4.CADDbomBatchDetail_URL();
        switch (taskType) {
            case 1:
                url = URL_M4.CADDbomBatchDetail_URL();
                break;
            case 2:
                url = URL_M4.CADEcnAuditDetailsByAct_URL();
                break;

            case 3:
                url = URL_M4.PmWorkOrderDetailByAct_URL();
                break;
        }
        return url;
    }
}
