package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 收货-入库 待提交提交 bean
 */
public class BeanWhsSHWaitTask extends BaseBeanRequest {

    public String buyPoId;//采购单Id
    /**
     * One String carries either a material id or a shelf id, whichever was scanned.
     */
    public String scanNo;///	物料id 或 shelfId  通过扫描到的接口
    @Override
    public String getUrl() {
        return URL_M4.WHS_SH_WaitTask_URL();
    }
}
