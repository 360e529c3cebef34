/*
 * Request whose fields describe one output operation together with its list of items; getUrl
 * returns the address built by URL_M4. All ids and counts are boxed types, so an unset value stays
 * null rather than 0.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanPdaErpOutput extends BaseBeanRequest {

    public Long factoryId;
    public List<OutputItemOperateVO> outputItemOperateVOList;
    public Integer outputType;
    public Long outputUserId;
    public String summary;
    public Long takeUserId;

    @Override
    public String getUrl() {
        return URL_M4.WHS_OP_ErpOutput_URL();
    }

    /**
     * One entry of outputItemOperateVOList; its code list reuses BeanQrCode.
     */
    public static class OutputItemOperateVO {

        public Long commPartNumberId;
        public Integer extType;
        public Long factoryId;
        public Integer moldClassify;
        public String partNumber;
        public Integer quantity;
        public Long refItemId;
        public Integer sortOrder;
        public List<BeanQrCode> tWhmsInputItemQrcodes;
        public Long warehouseId;

    }
}
