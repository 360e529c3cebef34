package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSpotEntry extends BaseBeanRequest {

    public String sectionId; /*是 区域id String */
    public String machineTypeId; /*是 机台type id String */
    /**
     * Boxed Long, so it can stay null independently of the string range bounds below.
     */
    public Long spotPeriod; /*是 点检周期 Long */
    public String spotPeriodStart; /*是 点检周期 min String */
    public String spotPeriodEnd; /*是 点检周期 max String */
    public String spotPositon; /*是 点检部位 String */
    public String likeParam; /*是 关键字 String */

    public int pageNum;/*是 当前页 Integer */
    public int pageSize;/*是 每页数量 Integer */


    @Override
    public String getUrl() {
        return URL_M4.EMS_SpotEntryList_URL();
    }
}
