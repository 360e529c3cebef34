// Stand-in for Huawei Scan Kit's ScanUtil (SDK not served by any registry): no decoder runs here; a picture "holds" the
// text a caller handed to setPictureText (as a device stand-in does), else no code is found.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    private static String pictureText;

    /** Stand-in hook: the text the next decoded picture yields (null: none). */
    public static void setPictureText(String text) {
        pictureText = text;
    }

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        String text = pictureText;
        pictureText = null;
        return text == null ? new HmsScan[0] : new HmsScan[]{new HmsScan(text)};
    }
}
