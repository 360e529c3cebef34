/*
 * Request bean for section navigation: menuType, 1000 by default, picks one of four URL_M4
 * endpoints inside getUrl. getUrl also changes state: it clears isTooling for 1001, 1002 and 1004,
 * so isTooling survives only for 1000 and for unmatched values.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 功能：
 * 生产计划主页导航
 */
public class BeanMakeWorKMenu extends BaseBeanRequest {
    public int menuType = 1000;
    public String sectionId;
    public String isTooling;

    @Override
    public String getUrl() {
        String url = URL_M4.SectionList_URL();
        // Unmatched values such as 1003 fall to default and keep the section list URL assigned
        // just above.
        switch (menuType) {
            case 1000:
                url = URL_M4.SectionList_URL();
                break;
            case 1001:
                isTooling = null;
                url = URL_M4.MachineListBySectionId_URL();
                break;
            case 1002:
                isTooling = null;
                url = URL_M4.UserListBySectionId_URL();
                break;
            case 1004:
                isTooling = null;
                url = URL_M4.SectionListHasMachine_URL();//部门列表返回包含设备
                break;
            default:
                break;
        }
        return url;
    }
}
