/*
 * Request bean for account upload; the only behavior it adds is returning the URL_M4 account
 * upload address as its endpoint.
 */
package com.renvibex.moldyun.utils.upLoadFile.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAccountUpload extends BaseBeanRequest {

    @Override
    public String getUrl() {

        return URL_M4.accountUpload();
    }
}
