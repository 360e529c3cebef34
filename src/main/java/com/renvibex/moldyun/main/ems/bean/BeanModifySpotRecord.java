/*
 * Sends a batch of spot record updates to URL_M4.EMS_ModifySpotRecordList_URL as a list of
 * SpotData entries.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanModifySpotRecord extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.EMS_ModifySpotRecordList_URL();
    }
    public List<SpotData> emsSpotRecordList;

    /**
     * One spot record's reading, abnormality notes and result, identified by emsSpotRecordId. The
     * Long fields may be null.
     */
    public static class SpotData {
        public String spotReading;
        public String abnormalRecord;
        public String abnormalTreatment;
        public Long spotResult;
        public Long emsSpotRecordId;
    }
}
