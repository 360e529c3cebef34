/*
 * Request for changing linknode status: the workpiece status ids go in one String, the status goes
 * in an int, and the address comes from URL_M4.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * {
 * "workpieceStatusIds": [],
 * "linknodeStatus": "1"
 * }
 * <p>
 * 更新补报工状态
 */
public class BeanOtsRWUpdateStatus extends BaseBeanRequest {
    /**
     * Held as a single String, so the caller must put all ids into that one value.
     */
    public String workpieceStatusIds;
    public int linknodeStatus;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_OTSReportWorkUpdateStatus_URL();
    }
}
