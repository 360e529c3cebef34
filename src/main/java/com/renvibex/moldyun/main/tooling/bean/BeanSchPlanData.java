/*
 * Request bean with sectionId, taskInfoFlag and mfStatus fields. taskInfoFlag is a primitive
 * boolean that defaults to false, and getUrl returns URL_M4.MF_SchPlanDataBySectionId_URL().
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//按工段查询排程数据
public class BeanSchPlanData extends BaseBeanRequest {
    public String sectionId;
    public boolean taskInfoFlag;
    public String mfStatus;

    @Override
    public String getUrl() {
        return URL_M4.MF_SchPlanDataBySectionId_URL();
    }
}
