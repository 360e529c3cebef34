/*
 * Requests the mold resume for one mold, identified by a string moldId.
 */
package com.renvibex.moldyun.main.pm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 简历数据
 */
public class BeanMoldResume extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.PM_MoldResume_URL();
    }

    // 模具ID
    public String moldId;
}
