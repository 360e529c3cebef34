/*
 * Request bean for submitting storage input: getUrl returns URL_M4.SaveInput_URL(), and the two
 * public fields hold a tray id and task ids.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 入库提交
 */
public class BeanInPutSubmit extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.SaveInput_URL();
    }

    public String commTrayId;
    public String mfStorageTaskIds;
}
