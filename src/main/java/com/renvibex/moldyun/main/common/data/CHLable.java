/*
 * Serializable chart label that holds a color string, label text and an int type code, with each
 * setter returning the instance.
 */
package com.renvibex.moldyun.main.common.data;

import java.io.Serializable;

/**
 * 图表标签
 */
public class CHLable implements Serializable {
    private String color;
    private String lable;
    private int type;//0 线，1 柱状图

    public String getColor() {
        return color;
    }

    /**
     * Returns this so calls can be chained, e.g. new CHLable().setColor(c).setLable(l).setType(1).
     */
    public CHLable setColor(String color) {
        this.color = color;
        return this;
    }

    public String getLable() {
        return lable;
    }

    public CHLable setLable(String lable) {
        this.lable = lable;
        return this;
    }

    public int getType() {
        return type;
    }

    public CHLable setType(int type) {
        this.type = type;
        return this;
    }
}
