/*
 * Holds a mutable pair of float coordinates, x then y, passed to the constructor and read or
 * replaced through getters and setters.
 */
package com.renvibex.moldyun.view.LinearTrow;

public class Axis {
    //横坐标
    private float xVale;
    //纵坐标
    private float yVale;

    public Axis(float xVale, float yVale) {
        this.xVale = xVale;
        this.yVale = yVale;
    }

    public float getxVale() {
        return xVale;
    }

    public void setxVale(float xVale) {
        this.xVale = xVale;
    }

    public float getyVale() {
        return yVale;
    }

    public void setyVale(float yVale) {
        this.yVale = yVale;
    }
}
