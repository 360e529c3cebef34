/*
 * A request bean for fetching part numbers by class: getUrl supplies the address from URL_M4, and
 * callers set the public fields directly, with the page fields defaulting to 0 and isQueryBom to
 * false when left unset.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartNumberByClass extends BaseBeanRequest {
    @Override
    public String getUrl() {
        return URL_M4.Common_GetPartNumberByClass_URL();
    }

    /**
     * 部件号类别编码
     */
    public String partNumberClass;
    /**
     * 模糊查询条件，部件号/名称
     */
    public String retrievalCondition;
    /**
     * 页码
     */
    public int pageNum;

    /**
     * 每页条数
     */
    public int pageSize;

    /**
     * 是否查询BOM
     */
    public boolean isQueryBom;

}
