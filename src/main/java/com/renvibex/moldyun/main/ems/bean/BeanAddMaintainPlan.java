/*
 * Request for adding a maintenance plan. Public fields carry the target machines, the year and
 * month, and the month selections for each maintenance kind, and getUrl names the add-plan
 * endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//保养--添加保养计划
public class BeanAddMaintainPlan extends BaseBeanRequest {
    public String machineIds;    //生效的机台
    public String year;    //	年，添加时就是当前年
    public String month;    //添加当月
    public String quarterMaintain;      // 季保养，逗号分隔
    public String halfYearMaintain;     // 半年保养，逗号分隔
    public String yearMaintain;     // 年保养，逗号分隔 201808
    public String precisionDetection;   //精度检测，2022-01
    public String selectedPrecisionMonthList;
    public String monthMaintain;

    @Override
    public String getUrl() {
        return URL_M4.EMS_AddMaintainPlan_URL();
    }
}
