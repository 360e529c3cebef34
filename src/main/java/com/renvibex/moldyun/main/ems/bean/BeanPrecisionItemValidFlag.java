/*
 * Request that sets one precision item's valid flag through URL_M4.EMS_PrecisionItemValidFlag_URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPrecisionItemValidFlag extends BaseBeanRequest {


    /**
     * emsPrecisionItemId : 精度项目ID编号
     * validFlag : 是否启用
     */

    public String emsPrecisionItemId;
    /**
     * Boxed Integer, so it stays null if never assigned.
     */
    public Integer validFlag;

    @Override
    public String getUrl() {
        return URL_M4.EMS_PrecisionItemValidFlag_URL();
    }

}
