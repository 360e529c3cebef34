package com.renvibex.moldyun.utils.callback;

/**
 * A click with nothing to pass.
 */
public interface NormalOnClickCallBack {
    void onClick();
}
