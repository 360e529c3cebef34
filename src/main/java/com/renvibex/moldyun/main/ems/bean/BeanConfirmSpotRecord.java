/*
 * Request that confirms daily spot-check records in bulk: each entry in emsSpotRecordList pairs a
 * record id with its confirmation state and remark, and all of them go to one confirm endpoint.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

//日常巡检 --- 确认记录结果
public class BeanConfirmSpotRecord extends BaseBeanRequest {
    public List<DataBean> emsSpotRecordList;

    public static class DataBean {
        public Long emsSpotRecordId;
        public Integer spotConfirmResult;   //1未确认 2已确认
        public String spotConfirmRemark;

    }

    @Override
    public String getUrl() {
        return URL_M4.EMS_ConfirmSpotRecordList_URL();
    }
}
