/*
 * Picks one of three CAD task lookup endpoints from URL_M4 according to urlType, which callers set
 * directly before getUrl runs.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @功能描述:  CAD任务获取项目状态
 */
public class BeanCadTaskCondition   extends BaseBeanRequest {
    public int urlType;
    @Override
    public String getUrl() {
        // The URL stays empty when urlType matches no case, for example when it is left at the
        // default 0.
        String url = "";
        switch (urlType) {
            case 1001:
                url = URL_M4.CADMyTaskLogStatus_URL();
                break;
            case 1002:
                url = URL_M4.CADMyTaskStatus_URL();
                break;
            case 1003:
                url = URL_M4.CADMyTaskType_URL();
                break;
        }
        return url;
    }

}
