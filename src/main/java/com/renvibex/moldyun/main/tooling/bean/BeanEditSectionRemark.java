/*
 * Request holding a remark and a task id for editing a section remark, addressed to the URL_M4
 * edit-section-remark endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 编辑分段备注
 */
public class BeanEditSectionRemark extends BaseBeanRequest {
    public String remark;
    public String taskId;
    @Override
    public String getUrl() {
        return URL_M4.TMakeWorkEditSectionRemark_URL();
    }
}
