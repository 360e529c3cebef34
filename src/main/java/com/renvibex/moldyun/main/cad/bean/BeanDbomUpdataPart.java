/*
 * Request body for editing one part. Public fields carry the values to send, and getUrl, an
 * override from BaseBeanRequest, returns URL_M4.BomUpdataPartInfo_URL() as the address.
 * updateSource starts preset rather than empty.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanDbomUpdataPart extends BaseBeanRequest {

    /**
     * 部件id
     */
    public long dbomPartPendingId;
    /**
     * 部件编号
     */
    public String partNo;
    /**
     * 材料id
     */
    public String materialId;
    /**
     * 部件来源id
     */
    public String partSourceId;
    /**
     * 部件类型id
     */
    public String partTypeId;

    /**
     * 规则代表id
     */
    public String ruleRepresentativeId;

    /**
     * 长
     */
    public float l;

    /**
     * 宽
     */
    public float w;

    /**
     * 高
     */
    public float h;
    /**
     * 作废标识
     */
    public int cancelFlag;

    /**
     * 硬度id
     */
    public String hrcId;

    /**
     * 库存尺寸
     */
    public String stockSize;

    /**
     * 数量
     */
    public int quantity;

    /**
     * 处理结果
     */
    public String dealId;
    /**
     * 备注
     */
    public String remark;

    public int circleFlag;

    /**
     * 更新来源
     */
    public String updateSource = "BOM_REVIEW";

    /**
     * Boxed Integer, unlike the other numeric fields, so it stays null rather than 0 until
     * assigned.
     */
    public Integer bomStatus;

    @Override
    public String getUrl() {
        return URL_M4.BomUpdataPartInfo_URL();
    }
}
