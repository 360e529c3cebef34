// Stand-in for the DCloud uni-app SDK's IUniMP (SDK not served by any registry): a running mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();

    boolean showUniMP();
}
