// Stand-in for the DCloud uni-app SDK's UniMPOpenConfiguration (SDK not served by any registry).
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String path;
    public JSONObject extraData = new JSONObject();
}
