/*
 * Paged query request: pageNum and pageSize pick the page, the other fields filter it, and getUrl
 * returns the address built by URL_M4.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPdaInputItemVOByPage extends BaseBeanRequest {

    public String commPartNumberId;                 //派生物料编码
    public String endTime;                          //创建时间-end
    public String inputUserId;                      //当前用户id
    /**
     * When left unset, pageNum, pageSize and status are 0 because they are primitive ints, while
     * the String filters stay null.
     */
    public int pageNum;                             //第几页
    public int pageSize;                            //页容量
    public String searchKey;                        //模糊查询
    public String startTime;                        //创建时间-start
    public int status;                              //状态
    public String suffixNo;                         //采购单号


    @Override
    public String getUrl() {
        return URL_M4.WHS_PDA_PIS_InputItemVOByPage_URL();
    }
}
