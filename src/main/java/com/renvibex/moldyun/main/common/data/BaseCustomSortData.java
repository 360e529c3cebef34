/*
 * Abstract base for sortable, cloneable list items. Subclasses supply an id and two display names,
 * and this class holds a sort number and an open flag. Comparable is declared, but compareTo is
 * left to subclasses.
 */
package com.renvibex.moldyun.main.common.data;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.Logger;

public abstract class BaseCustomSortData extends BeanEquals implements Cloneable, Comparable<BaseCustomSortData> {

    private int baseSort;
    private boolean isOpen;

    public int getBaseSort() {
        return baseSort;
    }

    public void setBaseSort(int baseSort) {
        this.baseSort = baseSort;
    }

    public abstract String getBaseId();

    public abstract String getBaseItemName();

    public abstract String getBaseItemName_2();

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public BaseCustomSortData clone() {
        BaseCustomSortData data = null;
        try {
            data = (BaseCustomSortData) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BaseCustomSortData ，复制错误");
            e.printStackTrace();
        }
        return data;
    }

}
