/*
 * Request bean that targets URL_M4.MF_SplitWorkpieceList_URL() and sends its one public field,
 * schCheckinId.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 返工-分卡列表
 */

public class BeanMfBreakUp extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.MF_SplitWorkpieceList_URL();
    }

    public long schCheckinId;

}
