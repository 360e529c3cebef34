/*
 * Abstract, serializable contract for one abnormal-statistics entry: subclasses supply its name,
 * type code, count and id.
 */
package com.renvibex.moldyun.main.qa.data;

import java.io.Serializable;

public abstract class AbnormalStatisticsData implements Serializable {
    public abstract String getName();
    public abstract int getType();

    public abstract int getNum();
    public abstract long getId();
}
