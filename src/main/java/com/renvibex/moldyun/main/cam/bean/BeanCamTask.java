/*
 * Builds the request for the CAM task list. getUrl names the endpoint from URL_M4. The public
 * fields carry paging, the search keyword and four filters, and getConditionValue folds those four
 * filters into one compact string.
 */
package com.renvibex.moldyun.main.cam.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Cam任务请求bean
 */

public class BeanCamTask extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.CAMTaskList_URL();
    }

    public int pageNum;
    public int pageSize;
    public String keyWord;// 搜索任务名称
    public String sectionId;// 任务级别
    public String workpieceOrEle;// 加工类型
    public String workStatusIds;// 工作状态id
    public String outsourceStatus;// 是否外协


    /**
     * String concatenation turns each null filter into the text "null", so the four values are
     * joined first and then stripped of commas and of every "null" substring; for example
     * sectionId "1,2" with the rest null gives "1,2nullnullnull", then "12".
     */
    public String getConditionValue() {
        String result = sectionId + workpieceOrEle + workStatusIds + outsourceStatus;
        if (result == null)
            result = "";

        result = result.replace(",", "");
        result = result.replace("null", "");
        return result;
    }

    @Override
    public String toString() {
        return "BeanCamTask{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", keyWord='" + keyWord + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", workpieceOrEle='" + workpieceOrEle + '\'' +
                ", workStatusIds='" + workStatusIds + '\'' +
                ", outsourceStatus='" + outsourceStatus + '\'' +
                '}';
    }
}
