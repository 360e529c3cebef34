package com.renvibex.moldyun.utils.callback;

/**
 * Stand-in written from its callers: a click with nothing to pass.
 */
public interface NormalOnClickCallBack {
    void onClick();
}
