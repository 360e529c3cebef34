/*
 * Declares one callback that reports an item moving between two positions.
 */
package com.renvibex.moldyun.main.capp.dao;

/**
 * 功    能：recyclerview数据交换接口
 */
public interface IOnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
