/*
 * Collects static helpers that an Android UI calls for device checks, runtime permissions, string
 * resources, screen sizing, keyboard and window tweaks, and for opening files, the dialer, mail
 * and app-store pages. The main flow is file opening: each fileOperations overload sends image
 * suffixes to ImageZoomshowActivity as a one-item BitmapData list. For other files it either opens
 * a copy already present locally through openFile, or asks through a DialogManger dialog to start
 * a FileDownUtils download. openFile then picks a viewer by extension and hands document types to
 * thirdApplicationsOpenFile, or to launchAppDetail when Global.APP_PACKG_WPS is not installed. No
 * state is kept between calls, and string resources are read through MyApplication.getInstance().
 */
package com.renvibex.moldyun.utils.Tools;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.common.base.BaseFileInfo;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.checkappversion.DownloadVersionService;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.filedown.FileDownUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtil {
    private static final String TAG = "APPUtile";
    /**
     * Asks for at most one running task and returns the class name of its top activity. get(0)
     * throws if the list comes back empty. Since Android 5.0 getRunningTasks reports only the
     * caller's own tasks, so the result is in practice one of this app's activities.
     */
    public static String getTopActivityName4Stack(@NonNull Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        ComponentName cn = runningTaskInfos.get(0).topActivity;
        return cn.getClassName();
    }

    /**
     * Runs three tests in order, and each one is consulted only while the earlier ones gave false.
     * The first is the system property ro.build.characteristics equal to "tablet" in any case. The
     * second is a screen layout size of LARGE or above. The third is a phone type of
     * PHONE_TYPE_NONE. The variable isPhone holds the tablet answer despite its name.
     */
    public static boolean isPad(@NonNull Context context) {
        boolean isPhone = false;
        //通过系统属性判断
        String deviceType = SystemPropertiesProxy.get(context, "ro.build.characteristics", "default");
        if (deviceType != null && deviceType.equalsIgnoreCase("tablet")) {
            isPhone = true;
        }
        Logger.v(TAG, "映射isPad:" + isPhone);

        if (!isPhone) {
            //通过尺寸判断
            isPhone = (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        Logger.v(TAG, "系统：isPad:" + isPhone);
        if (!isPhone) {
            try {
                //通过电话制式判断
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // A device with no telephony radio counts as a tablet here. If the
                // TelephonyManager lookup throws, the earlier false result stands.
                isPhone = tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
                Logger.v(TAG, "设备：isPad:" + isPhone);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return isPhone;
    }


    /**
     * 方法描述：判断应用是否处于后台
     * param context     上下文
     * return   true 表示处于后台，false 表示处于前台或未找到
     */
    public static boolean isBackground(@NonNull Context context) {
        // The app counts as background only when its own process has importance exactly
        // IMPORTANCE_BACKGROUND. Any other importance, including cached or service levels, returns
        // false.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfoList) {
                //后台运行
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                        Logger.i("后台", appProcess.processName);
                        return true;
                    }else{
                        Logger.i("前台", appProcess.processName);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Logger.i("Background: exception");
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * Returns versionName from the package's own PackageInfo. On failure it returns the fixed text
     * "版本获取失败" rather than null, so callers cannot tell failure apart by a null check.
     */
    public static String getVersion(Context context) {//获取版本号
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "版本获取失败";
    }

    public static String getRessString(int id){
        return MyApplication.getInstance().getResources().getString(id);
    }

    /**
     * Joins the two resource strings directly, with no separator. For example, resources "Save"
     * and "Failed" give "SaveFailed".
     */
    public static String getRessString(int id,int str){
        return MyApplication.getInstance().getResources().getString(id)+MyApplication.getInstance().getResources().getString(str);
    }

    /**
     * Reaches into TabLayout's private field mTabStrip by reflection and returns quietly when the
     * field does not exist. Each tab child then gets zero padding, width 0 with weight 1 so all
     * tabs share the width equally, and left and right margins in pixels. The context must be an
     * Activity, because getDisplayMetrics casts it.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels by truncating density times dip. For example, density 2.75 with
        // leftDip 5 gives 13.75, which becomes 13 px, and density 3.0 with 10 dip gives 30 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Casts the context to Activity to reach its WindowManager, so any other Context type throws
     * ClassCastException. The metrics describe the default display of that window.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * Uses the resources' display metrics, so, unlike getDisplayMetrics, any Context works. For
     * example, 8 dp at density 2.0 gives 16.0 px, returned unrounded as a float.
     */
    public static float getPXfromDP(float dp, Context context) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Opens the system app-details settings page for this package, for instance so the user can
     * grant a denied permission by hand. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * it.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    public static boolean checkPermission(Activity ctx, String permission) {
        return checkPermission(ctx, new String[]{permission});
    }
    /**
     * Below API 23 permissions are granted at install time, so true is returned at once. On 23 and
     * above a missing permission starts a request with request code 123 and returns false. The
     * user's answer arrives later in the Activity's onRequestPermissionsResult under that code, so
     * the caller must act on it there.
     */
    public static boolean checkPermission(Activity ctx, String[] permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!isPerission(ctx, permission)) {
                ctx.requestPermissions(permission, 123);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns true only when every listed permission is granted. A null or empty array returns
     * false. The loop does not stop at the first denial, but one denial is enough to make the
     * result false.
     */
    public static boolean isPerission(Activity ctx, String[] perstr) {
        if (perstr == null || perstr.length == 0) return false;
        boolean ispermi = true;
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < perstr.length; i++) {
                if (ctx.checkSelfPermission(perstr[i]) != PackageManager.PERMISSION_GRANTED) {
                    ispermi = false;
                }
            }
            return ispermi;
        } else {
            return ispermi;
        }
    }



    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param appPackageName
     * @return
     */
    public static boolean isApplicationAvilible(Context context, String appPackageName) {
        // Scans every installed package linearly and logs each name. appPackageName must be
        // non-null, because equals is called on it.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            Logger.v("appPackageName:pinfo:------ ");
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                Logger.v("appPackageName:pn: " + pn);
                if (appPackageName.equals(pn)) {
                    Logger.v("appPackageName:" + appPackageName + "   pn: " + pn);
                    return true;
                }
            }
        }
        Logger.v("appPackageName:pinfo: " + (pinfo == null));
        return false;
    }


    /**
     * The extension is the text after the last dot. A path with no dot yields the whole path,
     * which matches nothing and ends in the unsupported-format toast.
     */
    public static void openFile(Activity activity, String filepath) {
        String fileType = filepath.substring(filepath.lastIndexOf(".") + 1, filepath.length());
        // The list is lowercased before it is split on "、", and the extension is lowercased too,
        // so the match ignores case. For example, "report.PDF" gives "PDF", then "pdf", which is
        // found. A missing Global.APP_PACKG_WPS sends the user to its store page instead.
        if (Arrays.asList("xlsx、txt、docx、pptx、xls、txt、doc、ppt、pdf、XLSX、TEXT、DOCX、PPTX、PDF、zip".toLowerCase().split("、")).contains(fileType.toLowerCase())) {
            if (isApplicationAvilible(activity, Global.APP_PACKG_WPS)) {
                thirdApplicationsOpenFile(filepath, Global.APP_PACKG_WPS, activity);
            } else {
                launchAppDetail(activity, Global.APP_PACKG_WPS, "");
            }
        }else if("mp4".equalsIgnoreCase(fileType)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(filepath);
            Uri uri;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.renvibex.moldyun.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "video/*");
            activity.startActivity(intent);
        }else {
            ToastUtil.showSecurity(fileType + ">"+getRessString(R.string.hint_AFormatThatIsNotSupportedByMobilePhones));
        }
    }

    /**
     * A relative filePath is taken under the external storage root, an absolute one (a download
     * under MyApplication.filepath) as it is. On API 24 and above, the FileProvider URI replaces
     * the parsed one. If no URI could be built, the method returns silently.
     */
    public static void thirdApplicationsOpenFile(String filePath, String appPackgName, Context context) {
        // uri stays null only if building the path or the URI throws. In that case nothing is
        // launched and no message is shown.
        Uri uri = null;
        try {
            String path = filePath.startsWith(File.separator) ? filePath : Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + filePath;
            uri = Uri.fromFile(new File(path));
            Logger.v(TAG,uri.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.renvibex.moldyun.fileprovider", new File(path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.toString());
        }
        if (uri == null) {
            return;
        }
        // The package's launcher intent is reused with its action switched to ACTION_VIEW. This
        // aims the file at that one app instead of letting the system choose a viewer. A null
        // intent means no launchable entry exists, and the user sees a toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPackgName);
        if (intent == null) {
            Toast.makeText(context,"未安装",Toast.LENGTH_LONG).show();
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }

    /**
     * Shows a confirm dialog that neither the back key nor an outside tap can close. Only the
     * positive button starts DownloadVersionService with the APK URL and name as extras, under
     * keys the service must read back unchanged. Every button dismisses the dialog.
     */
    public static void downThirdApp(final Context context, String content, final String apkurl, final String apkName) {
        DialogParam param = new DialogParam();
        param.setTitle(AppUtil.getRessString(R.string.common_hint));
        param.setContent(content);
        param.setBackCancel(false);
        param.setOutCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));

        DialogManger.showNormalDialog(context, param, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String stats, DialogInterface dialog, int which) {
                if (which == Dialog.BUTTON_POSITIVE) {
                    Intent intent = new Intent(context, DownloadVersionService.class);
                    intent.putExtra("extra_string_apk_url", apkurl);
                    intent.putExtra("extra_string_version_name", apkName);
                    context.startService(intent);
                    ToastUtil.showSecurity(context.getResources().getString(R.string.common_downtoast));
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * 跳转到应用商店
     */
    public static void launchAppDetail(final Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes one DcFileData either to the image viewer or down the document path. The suffix test
     * is a substring test on a fixed string and is case-sensitive per letter, so "jpg" and "JPG"
     * pass but "Jpg" does not. For images, a net file of type 3 is shown from its URL, another net
     * file from its file id, and a local file from its bitmap code.
     */
    public static void fileOperations(Activity activity , DcFileData openFile, String refId, String tempBitMapPath){
        if (StringUtil.isNotNUllEmpty(openFile.getBFileSux()) && "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif、heic".contains(openFile.getBFileSux())) {
            List<BitmapData> dataList = new ArrayList<>();
            if (openFile.isBNetFile()) {
                if (openFile.getFileNetType() == 3) {//网络原图
                    dataList.add(new BitmapData("" + openFile.getNetUrl(), 3));
                } else {
                    dataList.add(new BitmapData("" + openFile.getBFileId(), true));
                }
            } else {
                dataList.add(new BitmapData(false, openFile.getBbitMapEndCode()));
            }
            Intent intent = new Intent(activity, ImageZoomshowActivity.class);
            intent.putExtra("paramList", (Serializable) dataList);
            // The viewer receives the one-item list under "paramList" and the fixed mode 8001
            // under "showType". These keys must match what ImageZoomshowActivity reads.
            intent.putExtra("showType", 8001);
            activity.startActivity(intent);
        } else {
            if (openFile.isBNetFile()) {
                // A net file already downloaded locally, checked by its id, is opened after the
                // storage permission is granted. Otherwise the user is asked to confirm a
                // download. The open path uses tempBitMapPath, while the download target is built
                // with an empty argument.
                if (FileUtil.queryNetFileExists("" + openFile.getBFileId())) {
                    RxpUtils.getInstances(activity) .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, "下载或者查看文件，需要您授权存储的读写限！", isGranted -> {
                        if (isGranted) {
                            openFile(activity, openFile.getBFilePath(tempBitMapPath));
                        }
                    });
                } else {
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_downreminder));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                    param.setContent(AppUtil.getRessString(R.string.hint_auidt_downAttreport));

                    DialogManger.showNormalDialog(activity, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            if (which == Dialog.BUTTON_POSITIVE) {
                                // File id 0 means no attachment, so only a toast is shown. Type 3
                                // files also pass their URL to the download, and other net files
                                // download by id alone.
                                if (openFile.getBFileId() == 0) {
                                    ToastUtil.showSecurity(getRessString(R.string.hint_auidt_NoAttachmentDocument));
                                } else if (openFile.getFileNetType() == 3) {
                                    FileDownUtils.startDownFile(activity, openFile.getBFilePath(""), "" + openFile.getBFileId(), openFile.getNetUrl());
                                } else {
                                    FileDownUtils.startDownFile(activity, openFile.getBFilePath(""), "" + openFile.getBFileId());
                                }

                            }
                            dialog.dismiss();

                        }
                    });
                }
            } else {
                // Local files go through UtilsPermission rather than RxpUtils. They open only if
                // that check passes at once.
                if (UtilsPermission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)) {
                    openFile(activity, openFile.getBFilePath(tempBitMapPath));
                }
            }
        }
    }

    /**
     * Follows the DcFileData overload for images, with the URL taken from getBNetUrl. It differs
     * for documents: local files also ask through RxpUtils, and downloads never pass a URL,
     * whatever the net type.
     */
    public static void fileOperations(Activity activity , BaseFileInfo openFile, String tempBitMapPath){
        if (StringUtil.isNotNUllEmpty(openFile.getBFileSux()) && "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif、heic".contains(openFile.getBFileSux())) {
            List<BitmapData> dataList = new ArrayList<>();
            if (openFile.isBNetFile()) {
                if (openFile.getFileNetType() == 3) {//网络原图
                    dataList.add(new BitmapData("" + openFile.getBNetUrl(), 3));
                } else {
                    dataList.add(new BitmapData("" + openFile.getBFileId(), true));
                }
            } else {
                dataList.add(new BitmapData(false, openFile.getBbitMapEndCode()));
            }
            Intent intent = new Intent(activity, ImageZoomshowActivity.class);
            intent.putExtra("paramList", (Serializable) dataList);
            intent.putExtra("showType", 8001);
            activity.startActivity(intent);
        } else {
            if (openFile.isBNetFile()) {
                if (FileUtil.queryNetFileExists("" + openFile.getBFileId())) {
                    RxpUtils.getInstances(activity) .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, "下载或者查看文件，需要您授权存储的读写限！", isGranted -> {
                        if (isGranted) {
                            openFile(activity, openFile.getBFilePath(tempBitMapPath));
                        }
                    });
                } else {
                    // For a net file not yet on disk, a permission request and the download dialog
                    // are both started right away. The request opens the file only if it exists
                    // locally by the time permission is granted.
                    RxpUtils.getInstances(activity) .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, "下载或者查看文件，需要您授权存储的读写限！", isGranted -> {
                        if (isGranted && FileUtil.queryNetFileExists("" + openFile.getBFileId())) {
                            openFile(activity, openFile.getBFilePath(tempBitMapPath));
                        }
                    });
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_downreminder));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                    param.setContent(AppUtil.getRessString(R.string.hint_auidt_downAttreport));

                    DialogManger.showNormalDialog(activity, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            if (which == Dialog.BUTTON_POSITIVE) {
                                if (openFile.getBFileId() == 0) {
                                    ToastUtil.showSecurity(getRessString(R.string.hint_auidt_NoAttachmentDocument));
                                } else {
                                    FileDownUtils.startDownFile(activity, openFile.getBFilePath(""), "" + openFile.getBFileId());
                                }

                            }
                            dialog.dismiss();

                        }
                    });
                }
            } else {
                RxpUtils.getInstances(activity) .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, "下载或者查看文件，需要您授权存储的读写限！", isGranted -> {
                    if (isGranted) {
                        openFile(activity, openFile.getBFilePath(tempBitMapPath));
                    }
                });
            }
        }
    }

    /**
     * Matches the BaseFileInfo overload for images. For documents it checks the storage permission
     * through UtilsPermission and not RxpUtils. When isShowHint is false, a net file that is not
     * yet downloaded starts downloading at once, with no confirm dialog.
     */
    public static void fileOperations(Activity activity , BaseFileInfo openFile, String tempBitMapPath,boolean isShowHint){
        if (StringUtil.isNotNUllEmpty(openFile.getBFileSux()) && "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif、heic".contains(openFile.getBFileSux())) {
            List<BitmapData> dataList = new ArrayList<>();
            if (openFile.isBNetFile()) {
                if (openFile.getFileNetType() == 3) {//网络原图
                    dataList.add(new BitmapData("" + openFile.getBNetUrl(), 3));
                } else {
                    dataList.add(new BitmapData("" + openFile.getBFileId(), true));
                }
            } else {
                dataList.add(new BitmapData(false, openFile.getBbitMapEndCode()));
            }
            Intent intent = new Intent(activity, ImageZoomshowActivity.class);
            intent.putExtra("paramList", (Serializable) dataList);
            intent.putExtra("showType", 8001);
            activity.startActivity(intent);
        } else {
            if (openFile.isBNetFile()) {
                if (FileUtil.queryNetFileExists("" + openFile.getBFileId())) {
                    if (UtilsPermission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)) {
                        openFile(activity, openFile.getBFilePath(tempBitMapPath));
                    }
                } else {
                    if(!isShowHint){
                        // File id 0 means no attachment exists, so only a toast is shown. The
                        // early return then skips the dialog below.
                        if (openFile.getBFileId() == 0) {
                            ToastUtil.showSecurity(getRessString(R.string.hint_auidt_NoAttachmentDocument));
                        } else {
                            FileDownUtils.startDownFile(activity, openFile.getBFilePath(""), "" + openFile.getBFileId());
                        }
                        return;
                    }
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_downreminder));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                    param.setContent(AppUtil.getRessString(R.string.hint_auidt_downAttreport));

                    DialogManger.showNormalDialog(activity, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            if (which == Dialog.BUTTON_POSITIVE) {
                                if (openFile.getBFileId() == 0) {
                                    ToastUtil.showSecurity(getRessString(R.string.hint_auidt_NoAttachmentDocument));
                                } else {
                                    FileDownUtils.startDownFile(activity, openFile.getBFilePath(""), "" + openFile.getBFileId());
                                }

                            }
                            dialog.dismiss();

                        }
                    });
                }
            } else {
                if (UtilsPermission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)) {
                    openFile(activity, openFile.getBFilePath(tempBitMapPath));
                }
            }
        }
    }

    /**
     * A null or empty number only shows an error toast. Otherwise a confirm dialog appears that
     * the back key may close but an outside tap may not.
     */
    public static void callPhone(final Activity activity, final String phone) {

        if (phone != null && !phone.isEmpty()) {
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.common_hint));
            param.setContent(AppUtil.getRessString(R.string.contacts_callphone));
            param.setBackCancel(true);
            param.setOutCancel(false);
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
            param.setPositive(AppUtil.getRessString(R.string.common_confirm));

            DialogManger.showNormalDialog(activity, param, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                    if (which == Dialog.BUTTON_POSITIVE) {

                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no CALL_PHONE permission is needed.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone));
                        activity.startActivity(phoneIntent);

                    }
                    dialog.dismiss();
                }
            });

        } else {
            ToastUtil.showSecurity(getRessString(R.string.error_phone_noempty));
        }
    }

    /**
     * Sends a one-recipient ACTION_SEND with type message/rfc822, which narrows the chooser to
     * apps that accept mail. The chooser is titled from a string resource.
     */
    public static void sendEmail(Context context, String sendAddress){
        final String[] recipients = new String[]{sendAddress,};
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("message/rfc822");//邮件类型
        sendIntent.putExtra(Intent.EXTRA_EMAIL, recipients);//发送给谁
        context.startActivity(Intent.createChooser(sendIntent, getRessString(R.string.contacts_sendEmail_hint)));
    }


    /**
     * 设置窗口透明度
     * Alpha  0~1
     */
    public static void setUIAlpha(Activity activity,float Alpha) {
        // Sets the whole window's alpha, where 0 is fully transparent and 1 is opaque. The new
        // value takes effect only once setAttributes is called.
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = Alpha;
        window.setAttributes(attributes);
    }

    /**
     * 切换显示键盘
     * @param isShow  true 切换 false 不处理
     */
    public static void setKeyboardShow(boolean isShow){
        // toggleSoftInput flips the current state, so true hides the keyboard if it is already
        // showing. false does nothing.
        if(isShow){
            InputMethodManager inputMethodManager = (InputMethodManager)MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own "status_bar_height" dimension by name. An identifier of 0 means
        // it was not found, and the method returns 0 px.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 隐藏键盘
     *
     * @param context Activity
     */
    public static void hintKb(Activity context) {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists. Otherwise there is no window to hide it from, and the call does nothing.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() && context.getCurrentFocus() != null) {
            if (context.getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
