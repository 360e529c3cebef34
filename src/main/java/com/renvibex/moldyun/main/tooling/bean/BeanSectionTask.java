/*
 * Request parameters for the section task list, sent to the URL_M4.MF_SectionTaskList_URL address;
 * the filters are public fields, and inoutStatus is a field even though the list of names above
 * leaves it out.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanSectionTask extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return URL_M4.MF_SectionTaskList_URL();
    }

    /**
     * mfStatus
     * moldId
     * pageNum
     * pageSize
     * partNo
     * processId
     * processObject
     * resourceGroupId
     * rfId
     * sectionId
     * taskName
     */

    public String processId;
    public String mfStatus;
    public String moldId;
    /**
     * Plain ints, so a page number or size that is never set goes out as 0.
     */
    public int pageNum;
    public int pageSize;
    public String partNo;
    public String processObject;
    public String resourceGroupId;
    public String rfId;
    public String sectionId;
    public String taskName;

    public String inoutStatus;

}
