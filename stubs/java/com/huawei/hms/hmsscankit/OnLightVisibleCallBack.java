// Stand-in for Huawei Scan Kit's OnLightVisibleCallBack (SDK not served by any registry).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
