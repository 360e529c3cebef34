package com.renvibex.moldyun.utils.callback;

/**
 * Stand-in written from its callers: a click named by a key, with its data.
 */
public interface OnClickItemKeyListener {
    void onClickItem(String key, Object object);
}
