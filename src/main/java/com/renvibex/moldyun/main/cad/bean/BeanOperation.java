/*
 * Request holding boxed taskId and dbomMainId, which stay null when unset, with getUrl returning
 * URL_M4.CADEcnOperationDetail_URL.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 工艺路线
 */
public class BeanOperation extends BaseBeanRequest {
    public Long taskId;
    public Long dbomMainId;

    @Override
    public String getUrl() {
        return URL_M4.CADEcnOperationDetail_URL();
    }
}
