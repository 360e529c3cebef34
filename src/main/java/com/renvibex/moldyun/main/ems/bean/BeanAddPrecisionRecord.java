/*
 * Request that adds a precision inspection record for one machine and month; getUrl returns the
 * add-record endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//精度检查 -- 添加记录
public class BeanAddPrecisionRecord extends BaseBeanRequest {
    public String machineId;
    public String yearMonth;    //记录月份
    public Boolean checkFlag;   //是否有检测项 (无效)

    @Override
    public String getUrl() {
        return URL_M4.EMS_AddPrecisionRecord_URL();
    }
}
