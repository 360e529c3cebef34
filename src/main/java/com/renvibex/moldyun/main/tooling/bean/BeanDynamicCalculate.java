/*
 * Request carrying task workpiece ids in a single string, addressed to the URL_M4
 * dynamic-calculation endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 动态计算
 */
public class BeanDynamicCalculate extends BaseBeanRequest {
    public String schTaskWorkpieceIds;

    @Override
    public String getUrl() {
        return URL_M4.DynamicCalculate_URL();
    }
}
