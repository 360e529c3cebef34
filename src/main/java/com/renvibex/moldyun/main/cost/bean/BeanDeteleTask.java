/*
 * Request bean carrying a taskId, with getUrl supplying its address from
 * URL_M4.MyWorkDeteleTask_URL.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeteleTask extends BaseBeanRequest {
    public String taskId;

    @Override
    public String getUrl() {
        return URL_M4.MyWorkDeteleTask_URL();
    }
}
