/*
 * Request bean that lists processes for one batch, page by page.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProcessList extends BaseBeanRequest {


    public String batchId;
    /**
     * Both paging ints default to 0 unless they are assigned.
     */
    public int pageNum, pageSize;

    @Override
    public String getUrl() {
        return URL_M4.GFSPartProcess_URL();
    }

}
