/*
 * Carries a lineId like BeanMASLineInfo, but getUrl returns a fixed JSON file name.
 */
package com.renvibex.moldyun.main.mas.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMASLineInfo2 extends BaseBeanRequest {
     public long lineId;

    @Override
    public String getUrl() {
        return "debug_mas_home_lineData.json";
    }
}
