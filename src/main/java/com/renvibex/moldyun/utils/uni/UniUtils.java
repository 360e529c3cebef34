/*
 * Opens a uni mini program through DCUniMPSDK and passes launch data in extraData: access key,
 * login token, system version, base URL, platform and gateway settings. The returned handle is
 * stored in the application's cache under the mini program's app id. Any exception, whether from
 * building the data or from opening, is caught and printed, so the caller gets no sign of failure.
 */
package com.renvibex.moldyun.utils.uni;

import android.app.Activity;

import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class UniUtils {

    public static void openUniMP(Activity mMainCxt, String appId,String path,String accKey){
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            // A null or empty path leaves the configuration's default path.
            if (StringUtil.isNotNUllEmpty(path)) {
                configuration.path = path;
            }
            String accessKey = AccessUtils.getFunctionMenu(mMainCxt, accKey);
            configuration.extraData.put("accessKey", accessKey);
            configuration.extraData.put("token", UserManager.getInstances(mMainCxt).getToken());
            configuration.extraData.put("systemVersion", UserManager.getInstances(mMainCxt).getSystemVersion());
            configuration.extraData.put("baseUrl", URL_M4.getEnvUrl());
            configuration.extraData.put("platformType", "Android");
            UniGateway uniGateway = new UniGateway();
            uniGateway.tenantId = UserManager.getInstances(mMainCxt).getTenantId();
            uniGateway.gatewayinIp = URL_M4.GatewayinIp;
            uniGateway.gatewayoutIp = URL_M4.GatewayoutIp;
            uniGateway.gatewayIp = URL_M4.GatewayIp;
            uniGateway.gatewayPort = URL_M4.GatewayPort;
            // The gateway settings travel as one JSON string rather than as separate entries.
            String gatewayArr = FastJsonUtils.getBeanToJSONString(uniGateway);
            Logger.v("uniapp",gatewayArr);
            configuration.extraData.put("gateway", gatewayArr);
            IUniMP uniMP = DCUniMPSDK.getInstance().openUniMP(mMainCxt, appId, configuration);
            // Keyed by the app id the opened mini program reports, so other code can find it by
            // that id.
            MyApplication.getInstance().getUniMPCaches().put(uniMP.getAppid(), uniMP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
