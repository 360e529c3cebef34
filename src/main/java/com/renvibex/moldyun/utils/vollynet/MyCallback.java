package com.renvibex.moldyun.utils.vollynet;

import com.android.volley.Response;

/**
 * A Volley listener that also hears errors (offline, HTTP,
 * timeout) with a code and a message.
 */
public abstract class MyCallback<T> implements Response.Listener<T> {

    public abstract void onError(int code, String msg);
}
