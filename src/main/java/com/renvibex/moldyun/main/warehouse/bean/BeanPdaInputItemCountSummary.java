/*
 * Request carrying a user id, a part id, an order number and a start and end time, all as Strings;
 * getUrl returns the address built by URL_M4. The times are plain text and nothing here checks
 * them.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaInputItemCountSummary extends BaseBeanRequest {
    /**
     inputUserId: 当前用户id
     */
    public String inputUserId;
    /**
     commPartNumberId : 物料id
     */
    public String commPartNumberId;
    /**
     suffixNo : 采购单号
     */
    public String suffixNo;
    /**
     startTime : 创建时间-开始时间
     */
    public String startTime;
    /**
     endTime : 创建时间-结束时间
     */
    public String endTime;


    @Override
    public String getUrl() {
        return URL_M4.WHS_PDA_PIS_InputItemCountSummary_URL();
    }
}
