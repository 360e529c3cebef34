/*
 * Request body for saving a receipt: its receiveItemList of BeanItemSHPart rows, with getUrl
 * giving the OTS_ShSave address from URL_M4.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanSaveSh extends BaseBeanRequest {

    public List<BeanItemSHPart> receiveItemList;

    @Override
    public String getUrl() {
        return URL_M4.OTS_ShSave_URL();
    }
}
