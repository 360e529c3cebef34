/*
 * Request that deletes spot-check records by id list; getUrl returns the record-delete endpoint
 * from URL_M4.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeletSpotRecord extends BaseBeanRequest {
    public String emsSpotRecordIds; //记录ID列表 ，逗号分隔

    @Override
    public String getUrl() {
        return URL_M4.EMS_DeletSpotRecord_URL();
    }
}
