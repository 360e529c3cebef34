/*
 * Request bean for paged task list queries filtered by user, part, machine, mold or scanned task
 * ids, all sent to one fixed URL_M4 address.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 功能：
 * 查询已排、完成、未排列表
 */
public class BeanMakeWork extends BaseBeanRequest {
    public String userId;
    public String partNo;
    public String machineId;
    public String moldId;
    public int pageNum;
    public int pageSize;
    public String taskIds;// 扫码查得的任务id，逗号分隔

    @Override
    public String getUrl() {
        return URL_M4.TMakeWork_URL();
    }
}
