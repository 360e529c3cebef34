/*
 * Request bean that submits a list of mold links, each pairing a customer mold number with a link
 * mold number.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanSubmitMoldLink extends BaseBeanRequest {

    public List<BeanData> moldLinkList;

    /**
     * One entry of moldLinkList; every field is a String and stays null unless set.
     */
    public static class BeanData {
        public String linknodeMoldLinkId;
        public String customerMoldNo;
        public String linkMoldNo;
    }

    @Override
    public String getUrl() {
        return URL_M4.CMMP_BuyOrderSubmitMoldLink_URL();
    }
}
