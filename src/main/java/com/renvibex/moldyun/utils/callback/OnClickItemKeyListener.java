package com.renvibex.moldyun.utils.callback;

/**
 * A click named by a key, with its data.
 */
public interface OnClickItemKeyListener {
    void onClickItem(String key, Object object);
}
