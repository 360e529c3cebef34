/*
 * Request carrying workpieceStatusId as a String to the endpoint from CMMP_FileInfoList_URL.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanFileInfoList extends BaseBeanRequest{

    public String workpieceStatusId;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_FileInfoList_URL();
    }
}
