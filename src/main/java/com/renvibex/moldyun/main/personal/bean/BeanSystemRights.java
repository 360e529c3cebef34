/*
 * Request bean with no fields whose endpoint is a fixed relative path rather than one from URL_M4.
 */
package com.renvibex.moldyun.main.personal.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSystemRights extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return "systemRightsMangement.json";
    }
}
