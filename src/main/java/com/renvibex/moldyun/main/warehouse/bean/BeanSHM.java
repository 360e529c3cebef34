/*
 * Request bean for the receipt management list. It filters by a date range, receiving user,
 * supplier, receipt number text, header status and receive type, and pages with pageNum and
 * pageSize; getUrl returns the URL_M4 endpoint.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货-管理 管理bean
 */
public class BeanSHM extends BaseBeanRequest {
    public String receiveDateEnd;//	收货日期截止
    public String receiveDateStart;//	收货日期开始
    public String receiveUserId;//	收货人
    public int pageSize;//	页大小
    public String supplierId;//	供应商Id
    public String appReceiveHeadLike;//	收货单号
    public int pageNum;//	页数
    public String status;//	表头状态
    public int receiveType;// 收货状态



    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_Manger_URL();
    }
}
