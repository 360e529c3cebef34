/*
 * Request object with no fields of its own; getUrl alone selects the problem-type list endpoint
 * from URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanIqcProblemType extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.WHS_IQC_ProblemTypeList_URL();
    }

}
