/*
 * Request holding a section id and an mfStatus value, whose getUrl returns the URL_M4
 * task-load-machine endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanArrangeMachine extends BaseBeanRequest {
    public String sectionId;
    public String mfStatus;

    @Override
    public String getUrl() {
        return URL_M4.MF_TaskLoadMachine_URL();
    }
}
