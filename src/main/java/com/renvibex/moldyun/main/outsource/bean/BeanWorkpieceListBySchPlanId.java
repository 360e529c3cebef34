/*
 * Request bean that picks its endpoint from whichever id field is filled: when
 * StringUtil.isNotNUllEmpty accepts schPlanId, it uses the single-plan URL, and otherwise it uses
 * the URL for schPlanIds.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanWorkpieceListBySchPlanId extends BaseBeanRequest {
    public String schPlanId;
    public String schPlanIds;

    @Override
    public String getUrl() {
        if (StringUtil.isNotNUllEmpty(schPlanId)) {
            return URL_M4.OTS_WorkpieceListBySchPlanId_URL();
        } else {
            return URL_M4.OTS_WorkpieceListBySchPlanIds_URL();
        }
    }
}
