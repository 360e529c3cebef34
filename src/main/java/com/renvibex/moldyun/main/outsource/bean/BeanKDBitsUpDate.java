/*
 * Request bean that submits a list of BeanKDBitsToolALS.DataBean entries, under
 * outsourceAttachmentList, to the URL_M4 submit endpoint.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanKDBitsUpDate  extends BaseBeanRequest {

    public List<BeanKDBitsToolALS.DataBean> outsourceAttachmentList;

    @Override
    public String getUrl() {
       return URL_M4.OTS_KDBitsToolsSubmit_URL();
    }
}
