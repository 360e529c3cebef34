/*
 * Request bean pairing a section id and a batch id, both nullable Longs, for URL_M4's
 * plan-list-by-batch endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPlanListByBatchId extends BaseBeanRequest {
    public Long sectionId;
    public Long batchId;

    @Override
    public String getUrl() {
        return URL_M4.MF_PlanListByBatchId_URL();
    }
}
