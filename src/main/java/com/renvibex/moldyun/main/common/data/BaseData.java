/*
 * Abstract base for data beans that supply an id and two string values and extend BeanEquals.
 */
package com.renvibex.moldyun.main.common.data;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

/**
 * 数据基类
 */
public abstract class BaseData extends BeanEquals {
    public abstract String getBaseId();

    public abstract String getBaseVaule_1();

    public abstract String getBaseVaule_2();
}
