/*
 * Request bean holding version and platform strings; getUrl supplies the address from
 * URL_M4.GetVersion_URL(), and toString prints both fields in one line.
 */
package com.renvibex.moldyun.utils.checkappversion;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanAppVersionUpdate extends BaseBeanRequest {

    public String version;
    public String platform;


    @Override
    public String getUrl() {
        return URL_M4.GetVersion_URL();
    }

    @Override
    public String toString() {
        return "BeanAppVersionUpdate{" +
                "version='" + version + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
