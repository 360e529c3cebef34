/*
 * Single-method callback that passes a string key and an arbitrary object.
 */
package com.renvibex.moldyun.utils.callback;

/**
 * 类描述：一对一回调
 */
public interface OneRestCallback {
    void rest(String key, Object o);
}
