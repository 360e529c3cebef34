/*
 * Request bean with machine, user and period ids plus an int resourceType. Its getUrl override
 * takes the address from URL_M4.MyWorkGetSubmitDetails_URL.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//"machineId": "机器id", "userId": "user_id","periodId": "周期id"
public class BeanGetSubmitDetails extends BaseBeanRequest {
    public String machineId;
    /**
     * resourceType is missing from the field note above and stays 0 unless set.
     */
    public int resourceType;
    public String userId;
    public String periodId;

    @Override
    public String getUrl() {
        return URL_M4.MyWorkGetSubmitDetails_URL();
    }
}
