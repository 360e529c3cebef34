/*
 * Describes a paged DBOM audit query, filtered by check status, DBOM status, CAD user and a
 * priority range, and always sent to one fixed audit endpoint. getConditionValue folds the filters
 * into one string, while toString lists every field.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @功能描述:  DBOM审核获取数据
 */
public class BeanDbomAudit    extends BaseBeanRequest {
    public int pageNum;
    public int pageSize;
    public String bomCheckStatus;
    public String bomStatus;
    public String cadUserId;
    public String priorityLevelEnd;
    public String priorityLevelStart;

    public String getConditionValue() {
        // Joining strings in Java turns a null field into the text null, so commas and the word
        // null are stripped afterwards; for example, bomCheckStatus "1,2" with every other field
        // null gives "12".
        String value= bomCheckStatus +bomStatus +cadUserId+priorityLevelEnd+priorityLevelStart;
        if (value==null){
            value="";
        }
        value=value.replace(",","");
        value=value.replace("null","");
        return value;
    }

    @Override
    public String toString() {
        return "BeanDbomAudit{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", bomCheckStatus='" + bomCheckStatus + '\'' +
                ", bomStatus='" + bomStatus + '\'' +
                ", cadUserId='" + cadUserId + '\'' +
                ", priorityLevelEnd='" + priorityLevelEnd + '\'' +
                ", priorityLevelStart='" + priorityLevelStart + '\'' +
                '}';
    }

    @Override
    public String getUrl() {
        return URL_M4.CADDbomAudit_URL();
    }
}
