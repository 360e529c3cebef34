/*
 * Request whose endpoint depends on url_type: the id strings travel as fields, and getUrl picks
 * one of three URL_M4 endpoints.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.enumUtils.POEnum;

public class BeanDeleteData extends BaseBeanRequest {

    /**
     * 删除物料请购 ids
     */
    public String buyPrIds;

    /**
     * 删除\报废物料采购 ids
     */
    public String buyPoIds;

    public String ids;

    public POEnum.URL_TYPE url_type;


    @Override
    public String getUrl() {
        String url = "";
        // Switching on a null url_type throws NullPointerException, so url_type must be set before
        // getUrl is called. A constant not listed below leaves url as the empty string.
        switch (url_type){
            case 物料请购删除:
                url = URL_M4.PO_CP_deletTask_URL();
                break;
            case 物料采购删除:
                url = URL_M4.PO_Buy_deletTask_URL();
                break;
            case 物料采购报废:
                url = URL_M4.PO_Buy_ScrapTask_URL();
                break;

        }
        return url;
    }
}
