/*
 * Request bean carrying a supplierId and a list of partNumberIds, both null until set; getUrl
 * supplies URL_M4.PO_PriceHistory_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanPriceHistory extends BaseBeanRequest {

    public String   supplierId;

    public List<String>   partNumberIds;

    @Override
    public String getUrl() {
        return URL_M4.PO_PriceHistory_URL();
    }
}
