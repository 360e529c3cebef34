/*
 * Request bean for scrapping parts: getUrl returns URL_M4.Scrap_Submit_URL(), and mfStorageTaskIds
 * holds the task ids as one String.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 报废零件
 */
public class BeanScrapSubmit extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.Scrap_Submit_URL();
    }

    public String mfStorageTaskIds;

}
