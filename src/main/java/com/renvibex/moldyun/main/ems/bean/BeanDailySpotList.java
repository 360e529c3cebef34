package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//日常巡检 -- 记录列表
public class BeanDailySpotList extends BaseBeanRequest {

    public String createDateStart;  //Date String yyyy-MM-dd
    public String createDateEnd;    //Date String  yyyy-MM-dd
    public String machineId;
    /**
     * This field is boxed, so it stays null until set instead of defaulting to 0 like a primitive
     * would.
     */
    public Integer requireFileFlag;         //（是否查看文件 ，0：否，1：是）

    @Override
    public String getUrl() {
        return URL_M4.EMS_DailySpotList_URL();
    }
}
