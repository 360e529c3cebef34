/*
 * Builds the request for one of four CAM filter option lists. urlType picks the endpoint in
 * getUrl, and the other fields carry extra options for the call.
 */
package com.renvibex.moldyun.main.cam.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanCamTaskCondition extends BaseBeanRequest {
    @Override
    public String getUrl() {
        String url = "";
        // Any urlType other than 1001 to 1004, including the default 0, leaves the URL as the
        // empty string.
        switch (urlType) {
            case 1001:
                url = URL_M4.CAMTaskWorkStatus_URL();
                break;
            case 1002:
                url = URL_M4.CAMPartType_URL();
                break;
            case 1003:
                url = URL_M4.CAMSectionList_URL();
                break;
            case 1004:
                url = URL_M4.CAMOutsourceStatus_URL();
                break;
        }
        return url;
    }


    public int urlType;//接口类型（1001:工作状态 1002:加工类型 1003：任务级别 1004：是否外协）

    //任务级别
    public String sectionType;// 任务状态类型(任务级别)
    public boolean needArrage = false; // 是否需要安排
    public boolean needPermission = false;// 是否需要权限
}
