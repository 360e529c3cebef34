package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 各设备当前时间OEE排列和所选时间段平均OEE对比
 */
public class BeanMachineRate extends BaseBeanRequest {

    public int automationFlag;//	否	int	是否自动化（设备界面使用，0非自动化，1自动化）
    /**
     * sectionId and shiftId are boxed so either filter can be left null.
     */
    public Long sectionId;//	否	部门id
    public Long shiftId;//	否	int	班组id
    public String endTime;//结束日期 yyyy-mm-dd HH:mm:ss
    public String startTime;//开始结束 yyyy-mm-dd HH:mm:ss

    @Override
    public String getUrl() {
        return URL_M4.SCADA_OEE_MachineRate_URL();
    }
}
