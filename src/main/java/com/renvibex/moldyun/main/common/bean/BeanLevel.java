/*
 * Request bean with no fields of its own; getUrl returns the priority-level address from URL_M4.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanLevel extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.Common_PriorityLevel_URL();
    }
}
