/*
 * Request holding a section id and a batch id as boxed Longs, which stay null until set, addressed
 * to the URL_M4 source-process endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * mf_sourceProcess
 */
public class BeanFIMSourceProcess extends BaseBeanRequest{
    public Long sectionId;
    public Long batchId;
    @Override
    public String getUrl() {
        return URL_M4.MF_FIM_SourceProcess_URL();
    }
}
