/*
 * Single-method callback receiving an item's index and its ChartData.
 */
package com.renvibex.moldyun.view.LinearTrow;

public interface ChartListener {

    public void Onick(int index,ChartData data);

}
