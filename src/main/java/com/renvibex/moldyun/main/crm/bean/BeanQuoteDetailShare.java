/*
 * Request bean that names a quote task by crmQuoteTaskId, together with a showSubPrice flag;
 * getUrl supplies the share endpoint from URL_M4, and the json string shows the response shape.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanQuoteDetailShare extends BaseBeanRequest {

    // Sample response payload
    private String json="{\n" +
            "    \"code\": 1,\n" +
            "    \"data\": {\n" +
            "        \"address\": \"http://news.bitauto.com/hao/wenzhang/35479522\",\n" +
            "        \"crmQuoteTaskId\": 1104901707623892,\n" +
            "        \"details\": \"示例手机壳上盖(MO521511521)的报价单\",\n" +
            "        \"picture\": \"null\",\n" +
            "        \"title\": \"示例公司的报价单\"\n" +
            "    },\n" +
            "    \"message\": \"SUCCESS\"\n" +
            "}";

    public Long crmQuoteTaskId;
    /**
     * A boxed Integer, so it can stay null when unset instead of defaulting to 0 like a primitive
     * int.
     */
    public Integer showSubPrice;

    @Override
    public String getUrl() {
        return URL_M4.CRM_QuoteDetailShare_URL();
    }


}
