/*
 * Request bean sent to MF_Arrange_URL with a list of BeanData entries, each pairing
 * schInoutWorkpieceIds with one machineId and one empId.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanSaveArrange extends BaseBeanRequest {

    public List<BeanData> data;


    @Override
    public String getUrl() {
        return URL_M4.MF_Arrange_URL();
    }

    public static class BeanData {
        public List<String> schInoutWorkpieceIds;
        public String machineId;
        public String empId;
    }
}
