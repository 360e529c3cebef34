/*
 * Paged request with boxed pageNum and pageSize, a partNumber, a type id string and a boolean flag
 * that defaults to false; getUrl returns URL_M4.PO_PartNumber_URL().
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartNumber extends BaseBeanRequest {

    public Integer pageNum;

    public Integer pageSize;



    /**
     * 物料编码
     */
    public String partNumber;

    /**
     * 准备类型 id
     */
    public String commPartNumberTypeId;

    public boolean prepareTypeIdIsNotZero = false;


    @Override
    public String getUrl() {
        return URL_M4.PO_PartNumber_URL();
    }


}
