/*
 * Request bean for the BOM review part update, posted to the URL from URL_M4. It carries the
 * review status, the pending ids, the handler and optional part, material, heat treatment and
 * remark values.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * BOM审核--修改BomPendingIt
 */
public class BeanDbomBatchUpdataPart extends BaseBeanRequest {
    public String pendingBomStatus;//bom审核状态
    public String dbomPendingIdList;//bom审核母id
    public String updateSource;//默认传 BOM_REVIEW bom审核
    public String dealId;//本次处理人
    public String partSourceId;//件号来源
    public String materialId;//材料
    public String hrcId;//热处理 硬度要求字典项必传
    public String remark;//备注

    /**
     * Concatenates six of the fields, treating null as empty, and returns true only when every one
     * is null or empty. dbomPendingIdList and updateSource are not checked. For example, a remark
     * of "x" alone gives "x", so the result is false.
     */
    public boolean HasParameterIsEmpty(){
        String judges ="";
        judges += pendingBomStatus!=null?pendingBomStatus:"";
        judges += dealId!=null?dealId:"";
        judges += hrcId!=null?hrcId:"";//可以为空
        judges += materialId!=null?materialId:"";//这个也可以为空
        judges += partSourceId!=null?partSourceId:"";
        judges += remark!=null?remark:"";//这个也可以为空
        return judges.isEmpty();
    }
    public BeanDbomBatchUpdataPart(){
        // Every new instance starts with updateSource set to BOM_REVIEW, so callers need not set
        // it.
        updateSource = "BOM_REVIEW";
    }
    @Override
    public String getUrl() {
        return URL_M4.BomBatchUpdataPart_URL();
    }
}
