/*
 * Checks one runtime permission and, when it is missing on API 23 or later, asks for it and
 * reports false.
 */
package com.renvibex.moldyun.utils.Tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public class UtilsPermission {

    //检查权限
    public static boolean checkPermission(String permission, Activity context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous: the user's answer arrives later in the Activity's
                // onRequestPermissionsResult with request code 100.
                context.requestPermissions(new String[]{permission}, 100);
                return false;
            } else {
                return true;
            }
        } else {
            return true;

        }
    }
}
