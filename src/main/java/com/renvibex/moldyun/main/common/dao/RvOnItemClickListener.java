package com.renvibex.moldyun.main.common.dao;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called for a tap anywhere on a RecyclerView row.
 */
public interface RvOnItemClickListener {
    /**
     * item整体点击事件
     *
     * @param viewHolder item的ViewHolder
     * @param data       点击条目携带的数据
     * @param position   点击的postion
     */
    void OnItemClick(RecyclerView.ViewHolder viewHolder, Object data, int position);
}
