/*
 * Checks a server for a newer app build and, when one is found, either shows an update dialog or
 * starts DownloadVersionService right away. checkNewVersionInMain sends a GET and compares integer
 * version codes with the installed build. checkNewVersionInSetting posts a request bean behind a
 * loading dialog and branches on the server's force flag. Both send non-forced updates to
 * showSoftVersionUpdateDialog, whose confirm button asks for storage permission before starting
 * the service with the APK URL and version-name extras. The stored Activity is the context for the
 * network singletons, resources, dialogs and the service start.
 */
package com.renvibex.moldyun.utils.checkappversion;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.android.volley.Response;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.utils.Tools.ApkUtils;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要负责版本更新检查和显示弹窗
 */
public class CheckNewVersionPresenter {
    private static final String TAG = "CheckNewVersionPresenter";

    /**
     * Used as the dialog host, the permission requester and the component that starts the download
     * service, so it must still be alive when the network callbacks run.
     */
    private final Activity context;

    public CheckNewVersionPresenter(Activity context) {
        this.context = context;
    }

    /**
     * Expects JSON with a boolean "status" and a "data" object holding version_code, url and
     * version. The dialog appears only when status is true and the remote code is strictly greater
     * than the installed one: installed 12 and remote 13 shows it, 13 and 13 does nothing. No
     * loading dialog or error handler is involved, and the changelog is passed as an empty string.
     */
    public void checkNewVersionInMain(String url) {
        Vollytools.getInstance(context).get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // A missing or non-integer field makes getInt throw, and the catch below
                        // only prints the trace, so the check ends without any message to the
                        // user.
                        int remouteCode = data.getInt("version_code");
                        String url = data.getString("url");
                        String newVersionname = data.getString("version");
                        int versionCode = ApkUtils.getVersionCode(context); //版本号
                        String versionName = ApkUtils.getVersionName(context); //版本名
                        if (versionCode < remouteCode) { //需要更新版本
                            //提示更新
                            showSoftVersionUpdateDialog(versionName, newVersionname, url, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 在设置界面检查更新，必须要显示检查提示框
     *
     * @param but   - 更新按钮
     * @param showt - 没有新版本时显示提示
     * @param currentVersion   - 当前版本号
     */
    public void checkNewVersionInSetting(final TextView but, final boolean showt, final String currentVersion) {
        Logger.v("APP更新：", "CheckNewVersionPresentercheckNewVersionInSetting");
        //先显示loading...
        DialogManger.showLoadingDialog(context, AppUtil.getRessString(R.string.common_laoding));
        // The bean's field values are sent as they are, with the caller's version string as the
        // version to compare against.
        BeanAppVersionUpdate beanAppVersionUpdate = new BeanAppVersionUpdate();
        beanAppVersionUpdate.netTpye = 0;
        beanAppVersionUpdate.platform = "1";
        beanAppVersionUpdate.version = currentVersion;
        Logger.v(beanAppVersionUpdate.toString());
        Vollytools.getInstance(context).JsonPost(beanAppVersionUpdate, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                Logger.v("APP更新：", "CheckNewVersionPresenter" + response);
                //隐藏加载中
                DialogManger.dismissLoadingDialog();
                try {
                    // Any code other than Global.JSON_NET_SUCC goes to ErrorCodeHelp, and no
                    // dialog or toast from this class is shown.
                    int paseCode = FastJsonUtils.getIntCode(response);
                    if (paseCode == Global.JSON_NET_SUCC) { //请求成功
                        APPVersionALS parseBean = FastJsonUtils.getSingleBean(response, APPVersionALS.class);
                        Logger.v("APP更新：", String.valueOf(parseBean));
                        // These checks only log; the combined condition below is what keeps a null
                        // bean or null data away from the getters.
                        if (parseBean == null) {
                            Logger.v("APP更新：", "解析类为空"); //避免NULL
                        } else if (parseBean.getData() == null) {
                            Logger.v("APP更新：", "解析类Data为空"); //避免NULL
                        }
                        // A non-empty download URL is the only sign of an update here; a null or
                        // empty URL is treated as already on the latest version.
                        if (parseBean != null && parseBean.getData() != null && (parseBean.getData().getDownloadURL() != null && !parseBean.getData().getDownloadURL().isEmpty())) {
                            boolean isforce = parseBean.getData().isForceUpdate();
                            String url = parseBean.getData().getDownloadURL();
                            String upLog = parseBean.getData().getChangeLog();
                            String new_version = parseBean.getData().getNewVersion();
                            // A forced update skips both the dialog and the permission request,
                            // starting the download immediately and only showing a toast.
                            if (isforce) { //强制更新
                                Intent intent = new Intent(context, DownloadVersionService.class);
                                intent.putExtra(DownloadVersionService.EXTRA_STRING_APK_URL, url); //服务器地址
                                intent.putExtra(DownloadVersionService.EXTRA_STRING_VERSION_NAME, new_version);
                                context.startService(intent);
                                ToastUtil.showSecurity(context.getResources().getString(R.string.checkapp_loading));
                            } else {
                                //提示更新
                                showSoftVersionUpdateDialog("V" + currentVersion, "V" + new_version, url, upLog);
                            }
                        } else {
                            // When showt is false, the "already latest" case stays silent.
                            if (showt) {
                                ToastUtil.showWordLengthToast(context, context.getResources().getString(R.string.checkapp_newVersion));
                            }
                        }
                    } else { //请求失败
                        ErrorCodeHelp.getInstances(context).processingErrorcode(paseCode);
                    }
                } catch (Exception e) {
                    //隐藏加载中
                    DialogManger.dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        });
    }


    /***
     * 发现新版本,提示用户
     */
    private void showSoftVersionUpdateDialog(String currentVersion, final String newVersion, final String url, String uplog) {
        final UpdateTipsDialog.Builder builder = new UpdateTipsDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.applicationhasupdated));
        builder.setMessage(context.getResources().getString(R.string.current_version) + currentVersion + System.getProperty("line.separator") + context.getResources().getString(R.string.latest_version)
                + newVersion + System.getProperty("line.separator") + uplog + System.getProperty("line.separator") + context.getResources().getString(R.string.toupdate_app));
        builder.setPositiveButton(context.getResources().getString(R.string.checkapp_update), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.v("APPversion:", "CheckNewVersionPresenter更新");
                dialog.dismiss();
                // The service is started from RxpUtils's callback, after the dialog is closed,
                // rather than directly from the click.
                RxpUtils.getInstances(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, true, "版本更新需要存储权限！", granted -> {
                    Intent intent = new Intent(context, DownloadVersionService.class);
                    intent.putExtra(DownloadVersionService.EXTRA_STRING_APK_URL, url); //服务器地址
                    intent.putExtra(DownloadVersionService.EXTRA_STRING_VERSION_NAME, newVersion);
                    context.startService(intent);
                });
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.checkapp_cancel), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the inverse of the checkbox: ticking "don't remind" saves false. Neither
                // check method in this class reads that value.
                boolean dontTip = builder.isDontTip();
                UserManager.getInstances(context).saveAppUpDateTipsStatus(!dontTip); //更新了状态
                dialog.dismiss();
            }
        });
        // Shows the checkbox that the cancel handler reads through builder.isDontTip().
        builder.setDontTipVisiable(true);
        builder.create().show();
    }

}
