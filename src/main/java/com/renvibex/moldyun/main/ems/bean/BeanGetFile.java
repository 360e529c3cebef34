/*
 * Request for a file list, filtered by a file type code and a reference id, sent to the endpoint
 * that getUrl returns.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanGetFile extends BaseBeanRequest {
    public String fileTypeCode;
    public String fileRefId;

    @Override
    public String getUrl() {
        return URL_M4.EMS_GetFileList_URL();
    }
}
