/*
 * Request bean whose target address is picked by the integer paramType given to the constructor;
 * the public string fields carry filter values, and getUrl maps the type code to a URL_M4
 * endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanProductMenu extends BaseBeanRequest {

    private int paramType;
    /**
     * Filter fields are public strings, null until assigned.
     */
    public String folderId;
    public String processObject;
    public String batchId;
    public String sectionId;
    public String partNo;
    public String moldId;
    public String isTooling;

    /**
     * paramType has no setter, so the endpoint chosen by getUrl is fixed for the life of the
     * object.
     */
    public BeanProductMenu(int paramType) {
        this.paramType = paramType;
    }

    @Override
    public String getUrl() {
        // Starts from ProductNo_URL, so any code without a case, for example 0 or 1010, falls back
        // to it, the same result as 1002.
        String url = URL_M4.ProductNo_URL();
        switch (paramType) {
            case 1001:
                url = URL_M4.FolderList_URL();
                break;
            case 1002:
                url = URL_M4.ProductNo_URL();
                break;
            case 1006:
                url = URL_M4.Workpiece_URL();
                break;
            case 1003:
                url = URL_M4.PartNo_URL();
                break;
            case 1007:
                url = URL_M4.WorkOrder_URL();
                break;
            case 1004:
                url = URL_M4.ObjectList_URL();
                break;
            case 1008:
                url = URL_M4.SectionList_URL();
                break;
            case 1015:
                url = URL_M4.MachineListBySectionId_URL();
                break;
            case 1009:
                url = URL_M4.ProcessAndParentIdToNull();
                break;
            case 1005:
                url = URL_M4.BatchtList_URL();
                break;
            case 1014:
                url = URL_M4.AllUserList_URL();
                break;
        }
        return url;
    }

}
