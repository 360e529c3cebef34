/*
 * Thin wrappers over android.util.Base64. Strings are encoded from UTF-8 on a single line with
 * NO_WRAP, decoding uses DEFAULT flags, and a failed string encode returns an empty string.
 */
package com.renvibex.moldyun.utils.Tools;

import android.util.Base64;

public class Base64Utils {
    public static String encodeToString(String data) {
        String result = "";
        try {
            result = Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
