/*
 * Filter request for a CMM list, holding time bounds, machine, result, user, production machine
 * and code filters as strings plus page number, page size and type as ints, addressed to the
 * URL_M4 electrode-list endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * CMM探针列表查询
 */
public class BeanElectrodeList extends BaseBeanRequest {
    //检测开始时间
    public String checkStartTime;
    //检测截止时间
    public String checkEndTime;
    //检测机床
    public String checkMachineIds;
    //检测结果
    public String checkResults;
    //创建人员
    public String userIds;
    //生产机台
    public String productionMachineIds;
    //编号
    public String code;
    //分页查询页
    public int pageNum;
    //分页查询页数
    public int pageSize;
    //类型
    public int type;

    /**
     * pageNum, pageSize and type are primitive ints, so they default to 0 when a caller leaves
     * them unset.
     */
    @Override
    public String getUrl() {
        return URL_M4.CMMElectrodeList_URL();
    }
}
