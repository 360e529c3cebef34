/*
 * Request parameters for the arrangement jobs list: a BaseBeanRequest whose getUrl gives the
 * URL_M4.MF_arrangeJobsList_URL address, with five public String filters.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanScheduledTask extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MF_arrangeJobsList_URL();
    }

    public String processId;
    public String sectionId;
    public String toolingStatus;
    public String machineId;
    public String jobName;
}
