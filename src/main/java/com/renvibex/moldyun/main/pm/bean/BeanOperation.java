/*
 * Sends an operation on big-process work, using the batch endpoint when operateType is 5 and the
 * single-item endpoint for any other type.
 */
package com.renvibex.moldyun.main.pm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 执行
 */
public class BeanOperation extends BaseBeanRequest {
    @Override
    public String getUrl() {
        if (operateType == 5) {
            return URL_M4.BigWorkBatchOperate_URL();
        }
        return URL_M4.BigWorkOperate_URL();
    }

//    操作类型：5-批量操作工作
    public int operateType;

//    批量操作使用，逗号分隔
    public String pmPlanInstPhaseIds;
}
