/*
 * Request bean holding filter and paging fields for a part shipment list; getUrl returns URL_M4's
 * shipment list endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartShipment extends BaseBeanRequest {
    public String processObject;
    public String workpieceId;
    public String partNo;
    public String jobName;
    public String idCode;
    public Long terminalCustomerId;
    public Long sectionId;
    public Long folderId;
    public Integer workpieceType;
    /**
     * pageNum and pageSize are primitive ints that start at 0, while the boxed Long and Integer
     * filters start null.
     */
    public int pageNum;
    public int pageSize;
    public Long moldId;

    @Override
    public String getUrl() {
        return URL_M4.MF_PartShipmentList_URL();
    }

}
