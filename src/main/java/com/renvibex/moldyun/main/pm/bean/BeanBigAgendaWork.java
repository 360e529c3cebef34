/*
 * Holds the paging, keyword and filter values for the big-process work list request. getUrl
 * supplies its endpoint, and getConditionValue folds the user-id and status filters into one
 * comma-free key.
 */
package com.renvibex.moldyun.main.pm.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 大流程工作列表请求参数
 */
public class BeanBigAgendaWork extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.BigWorkList_URL();
    }

    // 分页大小
    public int pageSize;
    // 第几页
    public int pageNum;
    // 搜索关键字
    public String keywords;
    // 过滤条件传值，多个就都传，逗号分隔。
    public String statusList;
    // 由用户id组成，逗号分隔
    public String pmUserId;
    // 我的我审的
    public String owner;

    /**
     * 获取条件对应的传值（用户id与状态拼接，去掉逗号）
     */
    public String getConditionValue() {
        String pmUserIdValue = pmUserId == null ? "" : pmUserId;
        String statusListValue = statusList == null ? "" : statusList;
        // A null filter counts as empty, so pmUserId "12,34" with statusList "1,2" joins to
        // "12,341,2", and dropping the commas yields "12341" followed by "2", that is "123412".
        String s = pmUserIdValue + statusListValue;
        return (s == null ? "" : s).replace(",", "");
    }

    @Override
    public String toString() {
        return "BeanBigAgendaWork{" +
                "pageSize=" + pageSize +
                ", pageNum=" + pageNum +
                ", keywords='" + keywords + '\'' +
                ", statusList='" + statusList + '\'' +
                ", pmUserId='" + pmUserId + '\'' +
                ", owner='" + owner + '\'' +
                '}';
    }
}
