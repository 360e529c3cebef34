/*
 * Request bean whose endpoint depends on whether a mold id is present.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProductScheduleDetails extends BaseBeanRequest {

    public String scheduleId;

    public String moldId;
    public String workOrderId;

    @Override
    public String getUrl() {
        // A non-empty moldId such as "M1" selects the product-schedule detail URL, while a null or
        // "" moldId falls back to the part-process detail URL.
        if (moldId != null && !moldId.isEmpty()) {
            return URL_M4.GFSProductScheduleDetail_URL();
        } else {
            return URL_M4.GFSPartProcessDetail_URL();
        }
    }
}
