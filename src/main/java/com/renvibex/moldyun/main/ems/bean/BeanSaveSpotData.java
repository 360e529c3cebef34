package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanSaveSpotData extends BaseBeanRequest {
    public String emsSpotItemId;/*否 点检项id String */
    public String sectionId; /*是 区域id String */
    public String machineTypeId; /*是 机台type id String */
    public String spotNo; /*是 序号 String */
    public String spotPositon; /*是 点检部位 String */
    public String spotContent; /*是 点检内容 String */
    public String spotMethod; /*是 点检方法 String */
    public String spotCondition; /*是 点检条件 String */
    public String spotPeriod; /*是 点检周期 String */
    public String benchmark; /*是 基准 String */

    /**
     * A non-empty emsSpotItemId routes to modify, and null or empty routes to add. This matches
     * that field being the only optional one.
     */
    @Override
    public String getUrl() {
        if (StringUtil.isNotNUllEmpty(emsSpotItemId)) {
            return URL_M4.EMS_ModifySpotItem_URL();
        } else {
            return URL_M4.EMS_AddSpotItem_URL();
        }
    }
}
