/*
 * Declares no fields of its own; getUrl always returns the save-module-by-code endpoint.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSaveModuleValue extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.Common_saveModuleByCode_URL();
    }
}
