/*
 * Request bean keyed by plan id, section id and manufacture mode; autoAllocation is false unless
 * the caller sets it, and getUrl names the info endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 来料检查 需要 的 信息
 */

public class BeanIncomeMaterialInfo  extends BaseBeanRequest {
    public long schPlanId;
    public long sectionId;
    public int manufactureMode;
    public boolean autoAllocation=false;

    @Override
    public String getUrl() {
        return URL_M4.MF_IncomingMaterialInfo_URL();
    }
}
