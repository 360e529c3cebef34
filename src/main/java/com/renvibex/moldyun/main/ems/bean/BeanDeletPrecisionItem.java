/*
 * Request that deletes precision inspection items by their id list, sent to the delete endpoint
 * that getUrl returns.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeletPrecisionItem extends BaseBeanRequest {
    public String emsPrecisionItemIds;      //项目ID列表 ，逗号分隔
    @Override
    public String getUrl() {
        return URL_M4.EMS_DeletPrecisionItem_URL();
    }
}
