// Stand-in for Aliyun push's CloudPushService (SDK not served by any registry): no push channel is reachable here, so
// there is no device id and registration and tag binding report failure.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    private static final String NO_CHANNEL = "NO_PUSH_CHANNEL";

    public void register(Context context, CommonCallback callback) {
        if (callback != null) callback.onFailed(NO_CHANNEL, "push service is not available here");
    }

    public String getDeviceId() {
        return "";
    }

    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (callback != null) callback.onFailed(NO_CHANNEL, "push service is not available here: no device");
    }
}
