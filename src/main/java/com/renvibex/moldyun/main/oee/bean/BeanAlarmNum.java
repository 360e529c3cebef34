/*
 * Request holder for URL_M4.MachineAlarmNum_URL, carrying a query type, automation flag, section,
 * time range and page number and size.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAlarmNum extends BaseBeanRequest {

    //查询类型
    public   int queryType;

    //自动化标志
    public  int automationFlag;

    /**
     * Unlike the int fields, this Long is null until it is assigned.
     */
    public Long sectionId;


    //结束时间
    public String endTime;

    //起始时间
    public String startTime;

    //---分页查询
    public int  pageNum;
    public int  pageSize;


    @Override
    public String getUrl() {
        return URL_M4.MachineAlarmNum_URL();
    }


}
