/*
 * Paged, keyword-filtered request bean whose target address depends on userType, which must be set
 * through setUserType before getUrl runs.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 通用接口
 */
public class BeanUser extends BaseBeanRequest {
    public Integer pageNum;
    public Integer pageSize;
    public String keyWord;
    private int userType;

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String getUrl() {
        // userType 1 picks CMMP_ReceiverUserList_URL and 2 picks CMMP_SendUserList_URL; any other
        // value, including the default 0, keeps AllUserList_URL.
        String url = URL_M4.AllUserList_URL();
        switch (userType) {
            case 1:
                url = URL_M4.CMMP_ReceiverUserList_URL();
                break;
            case 2:
                url = URL_M4.CMMP_SendUserList_URL();
                break;
        }
        return url;
    }
}
