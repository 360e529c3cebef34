/*
 * Request bean that saves a requirement: the department, the requirement id and its
 * BeanItemApplyPart lines go to the URL_M4 apply-save endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanOtsApplySave extends BaseBeanRequest {

    /**
     * 申请部门
     */
    public String requestDept;
    /**
     * 需求id
     */
    public String requestId;

    /**
     * 需求清单条目
     */
    public List<BeanItemApplyPart> requestItemList;

    @Override
    public String getUrl() {
        return URL_M4.OTS_ApplySave_URL();
    }
}
