/*
 * Maps urlType, set through setUrlType, to the audit-status, DBOM-status or CAD-user list
 * endpoint. For any other value, including the default 0, getUrl returns null rather than an empty
 * string.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @功能描述:  DBOM审核查询条件
 */
public class BeanDbomAuditCondition extends BaseBeanRequest {
    private int   urlType;

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    @Override
    public String getUrl() {
        switch (urlType) {
            case 1001:  //审核状态列表
                return URL_M4.CADDBomAuditStatus_URL();
            case 1002: //DBOM状态列表
                return URL_M4.CADDbomStatusList_URL();
            case 1003:   //CAD人员列表
                return URL_M4.CADUser_URL();
        }
        return null;
    }
}
