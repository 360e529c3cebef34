/*
 * Holds DBOM replacement query filters and maps conditionType to one of six URL_M4 lookup
 * endpoints; conditionType can be changed only through its setter. The codes run from 1001 to 1007
 * with no 1005 case, and any code that matches no case, including the default 0, gives an empty
 * URL.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @功能描述:  DBOM替换查询条件
 */
public class BeanDbomAlterCondition extends BaseBeanRequest {
    private int  conditionType;
    /**
     * Starts at 1000, so one page can hold up to 1000 entries unless the caller sets a lower
     * value.
     */
    public int  pageSize=1000;
    public String moldId;
    public String fileName;
    public String workpieceTypeId;
    public String partTypeId;
    public String ruleIds;
    public String manufactureMode;
    public String dbomPartPendingId;     //待审核表的Id


    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    @Override
    public String getUrl() {
        String url = "";
        switch (conditionType) {
            case 1001:
                url = URL_M4.BomPartTypeTree_URL();
                break;
            case 1002:
                url = URL_M4.BomPartSourceAll_URL();
                break;
            case 1003:
                url = URL_M4.CADMaterialAndPartNo_URL();
                break;
            case 1004:
                url = URL_M4.BomPartHrcAll_URL();
                break;
            case 1006:
                url=URL_M4.BomPartDealWayAll_URL();
                break;
            case 1007:
                url=URL_M4.BomMaterialByRuleId_URL();
                break;
        }
        return url;
    }
}
