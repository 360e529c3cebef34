/*
 * Request bean that picks one of two endpoints by urlType. A value of 1 selects
 * MF_TaskManagerSection_URL and clears the two filter fields; any other value selects
 * Common_SectionListForMf_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfSection extends BaseBeanRequest {

    public Integer isTooling;
    public Integer needArrage;
    private int urlType = 0;

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    @Override
    public String getUrl() {
        // The fields are cleared only when getUrl runs, so setUrlType must come first and
        // isTooling and needArrage read null afterwards.
        if (urlType == 1) {
            isTooling = null;
            needArrage = null;
            return URL_M4.MF_TaskManagerSection_URL();
        } else {
            return URL_M4.Common_SectionListForMf_URL();
        }
    }
}
