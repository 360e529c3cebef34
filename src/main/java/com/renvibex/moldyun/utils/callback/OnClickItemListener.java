package com.renvibex.moldyun.utils.callback;

/**
 * A click on an item.
 */
public interface OnClickItemListener<T> {
    void onClickItem(T t);
}
