/*
 * Query bean for the maintain-item list: the boxed Long filters may stay null, while the int
 * paging fields default to 0, and getUrl supplies the M4 address.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMaintenanceItem extends BaseBeanRequest {

    public String maintainPositon;
    public Long machineTypeId;
    public Long maintainType;
    public Long maintainUser;
    public int pageNum;
    public int pageSize;
    public String likeParam;

    @Override
    public String getUrl() {
        return URL_M4.EMS_MaintainItemList_URL();//保养项目列表
    }
}
