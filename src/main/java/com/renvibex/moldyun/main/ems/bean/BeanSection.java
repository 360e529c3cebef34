/*
 * Request bean with a parameter type and validity flag, sent to URL_M4.TenantSection_URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSection extends BaseBeanRequest {
    public int paramType; /*是 参数类型 Integer */
    /**
     * Starts true, unlike paramType, which starts at 0.
     */
    public boolean validFlag = true; /*是 是否有效Boolean */


    @Override
    public String getUrl() {
        return URL_M4.TenantSection_URL();
    }
}
