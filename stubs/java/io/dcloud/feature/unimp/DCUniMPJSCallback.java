// Stand-in for the DCloud uni-app SDK's DCUniMPJSCallback (SDK not served by any registry): answers a mini program's event.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
