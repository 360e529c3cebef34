/*
 * Update request for one precision record, sent to URL_M4.EMS_ModifyPrecisionRecord_URL, carrying
 * a remark, a check result, a status and per-item values.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.Map;

public class BeanModifyPrecisionRecord extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.EMS_ModifyPrecisionRecord_URL();
    }

    public String emsPrecisionRecordId;

    public String remark;//	检测优化人备注

    /**
     * Per-item values as a String-to-String map.
     */
    public Map<String, String> precisionItemMap;

    public String checkResult;//	精度检测结果

    public Integer status;//	设备状态
}
