/*
 * Request that deletes spot-check items whose ids are in emsSpotItemIds; getUrl gives the delete
 * endpoint from URL_M4.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeletSpotEntry  extends BaseBeanRequest {
    //巡检项--删除项目
    public String emsSpotItemIds;

    @Override
    public String getUrl() {
        return URL_M4.EMS_DeletSpotEntry_URL();
    }
}
