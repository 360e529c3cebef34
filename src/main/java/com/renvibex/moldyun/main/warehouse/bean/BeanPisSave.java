/*
 * Save request holding header fields plus an inputItemList of entries; getUrl returns the address
 * built by URL_M4. The ids use Long, so unset ones stay null, while the int inputType defaults to
 * 0.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanPisSave extends BaseBeanRequest {

    public String factoryId;
    public Long inputId;//入库单id
    public List<InputItemList> inputItemList;//入库数组
    public int inputType;//入库类型
    public Long inputUserId;//当前用户id
    public String summary;//摘要



    @Override
    public String getUrl() {
        return URL_M4.WHS_Pis_Save_URL();
    }

    /**
     * One entry of inputItemList. Its quantity is text, not a number, and its ids are Long values
     * that stay null when unset.
     */
    public static class InputItemList {

        public String barcode;
        public int extType;
        public Long id;
        public Long inputItemId;
        public Long posId;
        public String quantity;
        public Long shelfId;
        public int sortOrder;
        public Long warehouseId;
    }
}
