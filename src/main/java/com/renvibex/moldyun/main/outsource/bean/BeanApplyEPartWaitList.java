/*
 * Request bean with no fields of its own, whose URL is always one fixed JSON file name.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanApplyEPartWaitList extends BaseBeanRequest {


    @Override
    public String getUrl() {
        return "debug_ots_applyList_wait.json";
    }
}
