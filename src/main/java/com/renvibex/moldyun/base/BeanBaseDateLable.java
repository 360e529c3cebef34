/*
 * Declares abstract accessors a concrete subclass must supply: color int, label, date, id, numeric
 * value.
 */
package com.renvibex.moldyun.base;

public abstract class BeanBaseDateLable{
    public abstract int getColor();

    public abstract String getLable();

    public abstract String getDate();

    public abstract String getId();

    public abstract double getValue();
}
