/*
 * Request bean carrying a part number class filter, and getUrl sends it to the M4 part-number list
 * address.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//M4 获取新增配件所需的参数
public class BeanMaintenanceAddSparePart extends BaseBeanRequest {
    public String partNumberClass;

    @Override
    public String getUrl() {
        return URL_M4.EMS_PartNumberList_URL();//查询配件列表
    }
}
