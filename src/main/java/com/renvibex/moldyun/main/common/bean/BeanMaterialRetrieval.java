/*
 * Builds a paged part-number search request whose endpoint is chosen at send time from urlType.
 * For purchase searches it also depends on the purchasing method set through setMethod. Filters
 * such as keyword, partNumber and moldNo are plain public fields that the caller fills before
 * getUrl runs.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

public class BeanMaterialRetrieval extends BaseBeanRequest {

    /**
     * PIS回复起始编号(入库)
     */
    public String appInputHeadLike;
    /**
     * PIS回复起始编号(出库)
     */
    public String appOutputHeadLike;
    /**
     * PIS回复起始编号(拒退)
     */
    public String appDiscardHeadLike;
    
    /**
     * 工厂id
     */
    public Long factoryId;
    
    public Integer inputType;
    public Integer outputType;
    public Integer keywordType;
    public String keyword;
    public String partNumber;
    public String commPartNumberTypeId;
    public String commPartNumberId;
    public int pageNum;
    public int pageSize;
    public String partNumberClass;
    public String partNumberLike;
    public String moldNo;
    public String appBuyPrNoModelSpec;
    /**
     * /加工无图:OP_PARTNUMBER 直接报废: BF_PARTNUMBER 外协入库:OP_PARTNUMBER 外协出库:OP_PARTNUMBER
     */
    public int urlType;
    /**
     * 采购方式
     */
    private int method;
    /**
     * 待加工移交
     */
    public String partNo;
    public String moldId;
    /**
     * 领料申请
     */
    public String warehouseId;
    /**
     * PIS接收
     */
    public String appPartNumberHeadLike;


    /**
     * The only way to set method. If it is never called, method stays 0, and the PO_BUY_PARTNUMBER
     * branch compares that 0 against the direct-purchase code.
     */
    public void setMethod(int method) {
        this.method = method;
    }

    @Override
    public String getUrl() {

        // Seeded with the SH list endpoint, so any urlType not listed below reaches the default
        // branch and still returns that URL.
        String reqUrl =URL_M4.WHS_SH_PartNumberList_URL();

        switch (PublicEnum.SEARCH_TYPE.getEnum(urlType)){
            case SH_PARTNUMBER:

                reqUrl = URL_M4.WHS_SH_PartNumberList_URL();

                break;

            case PIS_PARTNUMBER:

                reqUrl = URL_M4.WHS_Pis_InputUpListData_URL();

                break;

            case MR_PARTNUMBER:

                reqUrl = URL_M4.WHS_MR_PartNumberListData_URL();

                break;

            case OP_PARTNUMBER:

                reqUrl = URL_M4.WHS_OP_WaitItem_URL();

                break;

            case BF_PARTNUMBER:

                reqUrl = URL_M4.WHS_BF_WaitData_URL();

                break;
            // PO_CP and PO_MIP share the same waiting-part-number endpoint by falling through.
            case PO_CP_PARTNUMBER:
            case PO_MIP_PARTNUMBER:
                
                reqUrl=URL_M4.PO_CP_WaitPartNumber_URL();

                break;
            // Only this case depends on method: the direct-purchase code reuses the PO_CP
            // endpoint, and any other value goes to the purchase-request list.
            case PO_BUY_PARTNUMBER:
                //直接采购
                if (method == POEnum.BuyMethod.直接采购.getCode()) {
                    reqUrl = URL_M4.PO_CP_WaitPartNumber_URL();
                } else {
                    reqUrl = URL_M4.PO_Buy_WaitPrList_URL();
                }
                break;

            default:
                break;
        }

        return reqUrl;
    }
}
