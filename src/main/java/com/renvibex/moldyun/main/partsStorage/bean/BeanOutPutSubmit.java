/*
 * Request bean for submitting output: getUrl returns URL_M4.SaveOutPut_URL(), and mfStorageTaskIds
 * holds the task ids as one String.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 出库提交
 */
public class BeanOutPutSubmit extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.SaveOutPut_URL();
    }

    public String mfStorageTaskIds;
}
