/*
 * Request bean with nullable isTooling and needArrage fields; getUrl returns
 * URL_M4.SectionList_URL whatever those fields hold.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfSectionOffLine extends BaseBeanRequest {

    public Integer isTooling;
    public Integer needArrage;

    @Override
    public String getUrl() {
        return URL_M4.SectionList_URL();
    }
}
