/*
 * Request with no parameters of its own, pointing at the endpoint that counts pending audits by
 * type.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 待审类型统计 - BeanAuditType
 */
public class BeanAuditType extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.ACT_AuditType_URL();
    }
}
