/*
 * Carries in/out workpiece ids and check-in ids, each joined into one string, to the endpoint
 * getUrl returns.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 漏装检查
 */

public class BeanLeakEleForInout  extends BaseBeanRequest {
    public String schInoutWorkpieceIds;
    public String schCheckinIds;
    @Override
    public String getUrl() {
        return URL_M4.MF_LeakEleForInout_URL();
    }
}
