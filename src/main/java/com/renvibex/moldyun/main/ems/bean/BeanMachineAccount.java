/*
 * Paged query for the machine ledger list, filtered by department, usage status, a fixed asset
 * number fragment and two date range pairs; getUrl supplies the list endpoint.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//设备台账列表
public class BeanMachineAccount extends BaseBeanRequest {
    public String deptId;
    /**
     * required:false
     * type:integer
     * format:int64
     */
    public int pageSize;
    /**
     * required:false
     * type:integer
     * format:int32
     */
    public int pageNum;
    /**
     * required:false
     * type:string
     * 使用状态：N：闲置机，Y：启用机，Z：讨论中
     */
    public String status;
    //固定资产编号的模糊查询
    public String fixedOrAsset;

    /**
     * There are two date range pairs: these Str fields, and startDate/endDate below with their
     * noted format; each pair is set on its own.
     */
    public String startDateStr;
    public String endDateStr;

    public String startDate;    //yyyy/MM/dd HH:mm:ss
    public String endDate;


    @Override
    public String getUrl() {
        return URL_M4.EMS_MachineAccountList_URL();
    }
}
