/*
 * Request bean with no fields; getUrl names a fixed JSON file instead of a URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMasNoticeLine extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return "debug_mas_NoticeMessageLine.json";
    }
}
