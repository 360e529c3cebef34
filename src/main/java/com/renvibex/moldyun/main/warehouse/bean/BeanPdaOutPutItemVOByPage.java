package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Paged query for output items, keyed by outputUserId. As in the input query, the int fields hold
 * 0 until they are set.
 */
public class BeanPdaOutPutItemVOByPage  extends BaseBeanRequest {
    /**
     commPartNumberId : 派生物料编码
     endTime : 创建时间-end
     outputUserId : 当前用户id
     pageNum : 第几页
     pageSize : 页容量
     searchKey : 模糊查询
     startTime : 创建时间-start
     status : 状态
     suffixNo : 采购单号
     */
    public String commPartNumberId;
    public String endTime;
    public String outputUserId;
    public int pageNum;
    public int pageSize;
    public String searchKey;
    public String startTime;
    public int status;
    public String suffixNo;


    @Override
    public String getUrl() {
        return URL_M4.WHS_PDA_OPT_OutputItemVOByPage_URL();
    }
}
