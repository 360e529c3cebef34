/*
 * Callback that reports a click as a string key plus an untyped data object.
 */
package com.renvibex.moldyun.utils.callback;

/**
 * 描述：点击事件回调
 */

public interface OnClickKeyListener {
    void onClick(String key, Object data);
}
