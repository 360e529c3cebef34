/*
 * Request that deletes maintenance items; the ids field names the items and getUrl supplies the
 * delete endpoint.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//保养 --- 删除保养项目
public class BeanDeletMaintainItem extends BaseBeanRequest {
    public String ids;
    @Override
    public String getUrl() {
        return URL_M4.EMS_DeletMaintainItem_URL();
    }
}
