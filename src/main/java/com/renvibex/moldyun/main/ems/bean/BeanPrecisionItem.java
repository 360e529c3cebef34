/*
 * Paged query for precision items with optional keyword and machine type filters, sent to
 * URL_M4.EMS_PrecisionItemList_URL.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPrecisionItem extends BaseBeanRequest {


    /**
     * keyWords : 搜索字符串
     * machineTypeId : 机床类型ID编号
     * usedByMachineType : 使用机床类型
     * pageNum : 当前页
     * pageSize : 当前页数量
     */

    public String keyWords;
    public String machineTypeId;
    public String usedByMachineType;
    /**
     * The int paging fields default to 0 when not set.
     */
    public int pageNum;
    public int pageSize;

    @Override
    public String getUrl() {
        return URL_M4.EMS_PrecisionItemList_URL();
    }

}
