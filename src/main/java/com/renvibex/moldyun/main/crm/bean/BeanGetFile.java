/*
 * File-list request: fileRefId and fileTypeCode are the query fields, and getUrl returns the
 * file-list endpoint.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanGetFile extends BaseBeanRequest {
    public String fileRefId;
    public String fileTypeCode;

    @Override
    public String getUrl() {
        return URL_M4.CRM_GetFileList_URL();
    }
}
