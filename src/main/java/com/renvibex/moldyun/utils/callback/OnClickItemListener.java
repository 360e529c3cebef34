package com.renvibex.moldyun.utils.callback;

/**
 * Stand-in written from its callers: a click on an item.
 */
public interface OnClickItemListener<T> {
    void onClickItem(T t);
}
