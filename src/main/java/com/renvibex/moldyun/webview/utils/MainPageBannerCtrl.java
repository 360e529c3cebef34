/*
 * Parses the query parameters of a banner link containing app/redirect into a map kept on the
 * instance, and ignores other links.
 */
package com.renvibex.moldyun.webview.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class MainPageBannerCtrl {
    private HashMap<String, String> map = new HashMap<String, String>();

    public void dealDirect(Context context, String linkUrl, String title, int IsShare, int bannerId) {
        try {
            if (TextUtils.isEmpty(linkUrl) || !linkUrl.contains("app/redirect")) {
                return;
            }
            // Takes everything after the last ?; with no ? the index -1 + 1 = 0 takes the whole
            // link. Example: ...app/redirect?id=5&type=2 stores id=5 and type=2.
            String query = linkUrl.substring(linkUrl.lastIndexOf("?") + 1);
            String[] pairs = query.split("&");
            for (int i = 0; i < pairs.length; i++) {
                // A pair without a value, such as flag or flag=, throws on keyValue[1]; the catch
                // ends parsing and keeps pairs already stored. Keys accumulate across calls.
                String[] keyValue = pairs[i].split("=");
                map.put(keyValue[0], keyValue[1]);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
