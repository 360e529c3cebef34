/*
 * Return request holding lists of check-in and workpiece ids, a map of remarks and a target plan
 * id, addressed to the URL_M4 back-incoming endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;
import java.util.Map;

/**
 * 退回件
 */
public class BeanBackIncoming extends BaseBeanRequest {
    public List<String> schCheckinIds;
    public List<String> schInoutWorkpieceIds;
    public Map<String, String> remark;
    /**
     * Boxed Long, so unlike a primitive long it can stay null.
     */
    public Long targetSchPlanId;

    @Override
    public String getUrl() {
        return URL_M4.MF_BackIncoming_URL();
    }
}
