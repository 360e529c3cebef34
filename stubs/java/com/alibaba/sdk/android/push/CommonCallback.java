// Stand-in for Aliyun push's CommonCallback (SDK not served by any registry).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
