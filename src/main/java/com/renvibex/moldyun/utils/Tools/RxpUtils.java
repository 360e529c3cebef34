/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome through the
 * Result callback. One shared instance serves all callers; getInstances replaces the static
 * activity on every call, and each request builds a new RxPermissions on that activity, so
 * getInstances must be called with the current activity first. For single permissions the last
 * outcome is kept in SPUtil under the permission name (1 granted, 2 denied with rationale, 3
 * denied without), and tips compares it with the previous value to decide whether to send the user
 * to system settings. The media helpers pick READ_MEDIA_* on Android 13 and later and
 * WRITE_EXTERNAL_STORAGE before that.
 */
package com.renvibex.moldyun.utils.Tools;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxpUtils {
    private static RxpUtils Instances;
    /**
     * Static and overwritten by each getInstances call, so it holds whichever activity asked last.
     */
    private static Activity mActivity;
    /**
     * State saved by the previous request of the permission being handled, read before the new
     * request; request and tips share it through this field.
     */
    private int status = 0;
    private RxPermissions rxPermissions;

    private RxpUtils() {
    }

    public interface Result {
        void result(boolean status);
    }

    public static RxpUtils getInstances(Activity activity) {
        if (Instances == null) {
            synchronized (RxpUtils.class) {
                if (Instances == null) {
                    Instances = new RxpUtils();
                }
            }
        }
        mActivity = activity;
        return Instances;
    }

    /**
     * The shorter request overloads default istips to true and str to "", which lets tips pick a
     * message by permission.
     */
    public void request(String permissions, Result result) {
        request(permissions, true, "", result);
    }

    public void request(String permissions, String str, Result result) {
        request(permissions, true, str, result);
    }

    public void request(String permissions, boolean istips, Result result) {
        request(permissions, istips, "", result);
    }

    public boolean isGranted(String permission) {
        rxPermissions = new RxPermissions(mActivity);
        return rxPermissions.isGranted(permission);
    }

    /**
     * Checks only the permissions that apply to the running Android version: from 13 on
     * WRITE_EXTERNAL_STORAGE is skipped, before 13 the three READ_MEDIA_* ones are. It stops at
     * the first checked permission that is not granted and returns false when nothing was checked;
     * e.g. on Android 13 an array holding only WRITE_EXTERNAL_STORAGE gives false.
     */
    public boolean isGranteds(String[] perstr) {
        if (perstr == null || perstr.length == 0) {
            return false;
        }
        int number = 0;
        boolean isresult = false;
        for (int i = 0; i < perstr.length; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perstr[i])) {
                    isresult = isGranted(perstr[i]);
                    number++;
                }
            } else {
                if (!Manifest.permission.READ_MEDIA_IMAGES.equals(perstr[i]) && !Manifest.permission.READ_MEDIA_VIDEO.equals(perstr[i]) && !Manifest.permission.READ_MEDIA_AUDIO.equals(perstr[i])) {
                    isresult = isGranted(perstr[i]);
                    number++;
                }
            }

            if (!isresult && number > 0) {
                break;
            }

        }
        return isresult && number > 0;
    }

    public static boolean isPerission(Activity ctx, String[] perstr) {
        if (perstr == null || perstr.length == 0) {
            return false;
        }
        boolean isoff = true;
        // Below Android 6 permissions are granted at install, so the method returns true there;
        // from 6 on every entry is checked and one denial makes it false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < perstr.length; i++) {
                if (ctx.checkSelfPermission(perstr[i]) != PackageManager.PERMISSION_GRANTED) {
                    isoff = false;
                }
            }
        }
        return isoff;
    }


    public void request(String permissions, boolean istips, String str, Result result) {
        rxPermissions = new RxPermissions(mActivity);
        // An already granted permission answers true at once without touching the saved state.
        if (rxPermissions.isGranted(permissions)) {
            if (result != null) {
                result.result(true);
            }
            return;
        }
        // For example the first denial without rationale finds 0 here, saves 3 and shows nothing;
        // the next such denial finds 3 and calls tips.
        status = SPUtil.getInt(permissions, 0);
        rxPermissions.requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 获取单个权限状态成功
                            status = 1;
                            SPUtil.putInt(permissions, 1);
                            if (result != null) {
                                result.result(true);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 获取单个权限状态失败没有彻底禁止提示
                            SPUtil.putInt(permissions, 2);
                            if (status == 2) {
                                tips(permissions, istips, str, result);
                            }
                        } else {
                            SPUtil.putInt(permissions, 3);
                            //第一次拒绝之后，状态没有变化
                            if (status == 3) {
                                tips(permissions, istips, str, result);
                            }
                        }
                    }
                });
    }

    public void tips(String permissions, boolean istips, String str, Result result) {
        // Value saved by the dialog's checkbox under "cust" plus the permission name; 1 means the
        // user asked not to be asked again, which replaces the dialog with an optional toast and
        // result(false).
        int value = SPUtil.getInt("cust" + permissions, 0);
        if (status == 3) {
            // With no caller text, a message is chosen for storage, camera or fine location, with
            // a generic one for the rest.
            if (!StringUtil.isNotNUllEmpty(str)) {
                if (permissions.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    str = "当前功能需要使用存储权限！";
                } else if (permissions.equals(Manifest.permission.CAMERA)) {
                    str = "当前功能需要使用相机权限！";
                } else if (permissions.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    str = "使用当前功能需要开通定位权限！";
                } else {
                    str = "使用当前功能需要开通对应权限！";
                }
            }
            if (value == 1) {
                if (istips) {
                    ToastUtil.showSecurity(str);
                }
                if (result != null) {
                    result.result(false);
                }
                return;
            }

            DialogParam dpa = new DialogParam();
            dpa.setTitle(AppUtil.getRessString(R.string.common_hint));
            dpa.setContent(str);

            dpa.setHint("请再手机系统“设置”中进行授予，尝试查找“应用管理”、“权限设置”等关键词；进入系统中关于模云应用信息页面设置");
            dpa.setHintColor(AppUtil.getRessString(R.color.text_TextPrompted));
            dpa.setBackCancel(false);
            dpa.setCancel("取消");
            dpa.setPositive("设置");
            dpa.setHintCk(true);
            dpa.setHintCkName("不在询问");
            // The positive button opens this app's system details page as a new task and does not
            // call result; the negative button reports false.
            DialogManger.showDetailDialogHint(mActivity, dpa, (input, dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    Intent mIntent = new Intent();
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    mIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                    mActivity.startActivity(mIntent);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                    if (result != null) {
                        result.result(false);
                    }
                } else if (which == -4) {
                    // The -4 case stores the dialog's input, converted with
                    // StringUtil.stringToInt, under the "cust" key read at the top of this method.
                    SPUtil.putInt("cust" + permissions, StringUtil.stringToInt(input));
                } else {
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * result must be non-null, as it is called directly; below Android 13 the broader
     * WRITE_EXTERNAL_STORAGE is requested instead of image access.
     */
    public void requestReadMediaImagesOnly(Result result) {
        rxPermissions = new RxPermissions(mActivity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES).subscribe(b -> {
                if (b) {
                    result.result(true);
                } else {
                    ToastUtil.showSecurity("当前申请相册权限未开启");
                    result.result(false);
                }
            });
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
                if (b) {
                    result.result(true);
                } else {
                    ToastUtil.showSecurity("当前申请存储相关权限未开启");
                    result.result(false);
                }
            });
        }
    }

    public void requestMultiMediaFile(Result result) {
        rxPermissions = new RxPermissions(mActivity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RxPermissions emits one boolean that is true only if all the listed permissions are
            // granted.
            rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO).subscribe(b -> {
                if (b) {
                    result.result(true);
                } else {
                    ToastUtil.showSecurity("当前申请存储相关权限未开启");
                    result.result(false);
                }
            });
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
                if (b) {
                    result.result(true);
                } else {
                    ToastUtil.showSecurity("当前申请存储相关权限未开启");
                    result.result(false);
                }
            });
        }
    }

    public void requestMultiMediaFile(String permission, Result result) {
        rxPermissions = new RxPermissions(mActivity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The extra permission is requested together with the media ones only from Android 13;
            // before that only WRITE_EXTERNAL_STORAGE is asked for, and no toast is shown in
            // either case.
            rxPermissions.request(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    permission).subscribe(b -> {
                if (b) {
                    result.result(true);
                } else {
                    result.result(false);
                }
            });
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
                if (b) {
                    result.result(true);
                } else {
                    result.result(false);
                }
            });
        }
    }

    public void request(Result result, String... permissions) {
        rxPermissions = new RxPermissions(mActivity);
        // Reports the combined result for all given permissions without toast, saved state or
        // settings dialog.
        rxPermissions.request(permissions).subscribe(b -> result.result(b));
    }
}
