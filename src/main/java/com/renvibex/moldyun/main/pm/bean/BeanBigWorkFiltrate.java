/*
 * Requests one of two filter lists, choosing the endpoint from netTpye each time getUrl is called.
 */
package com.renvibex.moldyun.main.pm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 大流程过滤条件请求参数
 */
public class BeanBigWorkFiltrate extends BaseBeanRequest {
    /**
     * Set this before the URL is built; the default 0 selects the status list.
     */
    public int netTpye;

    @Override
    public String getUrl() {
        // 1001 请求全部用户列表，其余请求工作状态列表
        if (netTpye == 1001) {
            return URL_M4.AllUserList_URL();
        }
        return URL_M4.BigWorkStatus_URL();
    }
}
