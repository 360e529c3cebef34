/*
 * Abstract contract that concrete position items extend, each supplying its own type, position
 * text, quantities and shelf id.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.main.common.base.BaseSearchData;

/**
 * 字典显示基类：仓库、货架，层
 */

public abstract class BeanBasePosItem extends BaseSearchData {
    public abstract int getBaseDataType();//类型： 尺寸 目前只考虑模具库，其他不影响的

    /**
     * Quantity is written as a float but read back as a String, so each subclass handles the
     * conversion.
     */
    public abstract void setBaseQuantity(float b);

    public abstract String getPos();//库位： 仓库-货架-库位

    public abstract String getExtTypeRemark();//寄入寄出类型说明

    public abstract String getBaseQuantity();//实物数量

    public abstract long getBaseShelfId();//货架id
}
