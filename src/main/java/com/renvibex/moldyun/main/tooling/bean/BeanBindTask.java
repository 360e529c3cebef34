/*
 * Request body that binds a machine, given by id and RFID, to a workpiece job, sent to
 * URL_M4.MF_BingTask_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

//mcRfid	设备rfid	string
//workpieceJobId	工件任务id	int64
public class BeanBindTask extends BaseBeanRequest {
    public long machineId;
    public String mcRfid;
    public long workpieceJobId;

    @Override
    public String getUrl() {
        return URL_M4.MF_BingTask_URL();
    }

}
