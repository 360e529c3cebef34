/*
 * Request bean for URL_M4's spot record list URL, sending filters, sort fields and paging.
 * requireFileFlag is a boxed Integer, so unlike the int pageNum and pageSize, which read 0, it
 * stays null when unset.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineSpotRecord extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_SpotRecordList_URL();
    }

    public String createDateEnd;
    public String createDateStart;
    public String keyWords;
    public String machineId;
    public String spotPeriodEnd;
    public String spotPeriodStart;
    public String spotResult;
    public String spotUserId;
    public String spotConfirmResult;
    public String spotResultListStr;
    public String sectionId;
    public String mySortFields;
    public String mySortMethods;
    public int pageNum;
    public int pageSize;
    public Integer requireFileFlag;
}
