/*
 * Request bean whose getUrl gives the delete-associated address from URL_M4; fileIds is a single
 * String, not a list.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDeleteAssociatedMoldyun extends BaseBeanRequest {
    public String fileIds;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_DeleteAssociatedMoldyun_URL();
    }
}
