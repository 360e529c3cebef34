package com.renvibex.moldyun.main.oee.dao;

import java.util.List;

/**
 * 条件筛选回调
 */
public interface ConditionDataCallback {
    /**
     *
     * @param result 说明:用来返回用户选中的条件数据
     *               key:查询参数的key
     *               content:展示在UI上的内容
     *               values:value是真正的参数值，有的情况一个条件对应多个参数.
     * 例如:按时间区间查询，需要用户选择开始和结束时间，此时有两个查询参数，一个是开始时间、一个是结束时间
     */
    void getDataCallback(List<SideMenuData> result);
}
