/*
 * Request bean for the list of parts waiting for output: getUrl returns
 * URL_M4.Wait_OutPut_List_URL(), and pageNum and pageSize hold the paging values.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 等待出库
 */
public class BeanWaitOut extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.Wait_OutPut_List_URL();
    }

    public int pageNum;
    public int pageSize;
}
