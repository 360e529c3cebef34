/*
 * Collects details of installed apps and shares content through the platform chooser flow aimed at
 * one fixed app component. getAllApps asks the PackageManager for every installed package, wraps
 * each in an AppInfo and keeps only those that pass a package filter. wxWorkShare turns a
 * ShareInfo into a Share2 request and starts it. The two methods share no state and can be called
 * in any order.
 */
package com.renvibex.moldyun.utils.bsx;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.renvibex.moldyun.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    /**
     * Label, icon and version data are loaded for every package before filtering, so the cost
     * grows with all installed apps. The result is an empty list when nothing matches.
     */
    public static List<AppInfo> getAllApps(Context context){
        List<AppInfo> appInfoList = new ArrayList<>();
        AppInfo appInfo;
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for(int i = 0; i<packageInfos.size();i++){
            PackageInfo packageInfo = packageInfos.get(i);

            appInfo = new AppInfo();

            appInfo.setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString());

            appInfo.setPackageName(packageInfo.packageName);

            appInfo.setVersionName(packageInfo.versionName);

            appInfo.setVersionCode(packageInfo.versionCode);

            appInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(packageManager));

            // A package is kept only if FLAG_SYSTEM is clear and its name contains the fixed
            // substring, so a matching system app is skipped.
            if(((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)&&packageInfo.packageName.contains("tencent")) {
                appInfoList.add(appInfo);
                Log.v("appInfo\ufffd\ufffd>>", packageInfo.toString());
            }
        }
        return appInfoList;
    }

    public static void wxWorkShare(Activity context, ShareInfo shareInfo){
        Share2.Builder build = new Share2.Builder(context)
                .setContentType(shareInfo.getShareContentType());
        if(shareInfo.getBitmap()!=null) {
            // The bitmap is first saved into MediaStore through the application's content
            // resolver. If that insert returns null, no file URI is attached and the share goes
            // ahead with only title and text.
            String imageUri = MediaStore.Images.Media.insertImage(MyApplication.getInstance().getContentResolver(), shareInfo.getBitmap(), null, null);
            if (imageUri != null)
                build.setShareFileUri(Uri.parse(imageUri));
        }
        // Null or empty title and text are not passed to the builder.
        if(!TextUtils.isEmpty(shareInfo.getShareTitle()))
            build.setTitle(shareInfo.getShareTitle());
        if(!TextUtils.isEmpty(shareInfo.getShareTextContent()))
            build.setTextContent(shareInfo.getShareTextContent());
        // The target component is fixed, and the request is built only after the optional fields
        // above.
        Share2 share2 = build.setShareToComponent("com.tencent.wework", "com.tencent.wework.launch.AppSchemeLaunchActivity")
                .build();
        share2.shareBySystem();
    }
}
