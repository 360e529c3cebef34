package com.renvibex.moldyun.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.renvibex.moldyun.utils.Tools.ToastUtil;

/**
 * Stand-in for the WeChat customer-service helper: WeChat is an outside app whose SDK is not
 * served here. The chat link is handed to WeChat when it is installed; otherwise the user is told
 * it is missing. The two links are placeholders for the company's customer-service accounts.
 */
public class WxUtils {
    public static String preSalesURL = "https://work.weixin.qq.com/kfid/YOUR_PRE_SALES_KFID";//售前咨询
    public static String afterConsultURL = "https://work.weixin.qq.com/kfid/YOUR_AFTER_SALES_KFID";//售后咨询
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;

    private WxUtils(Context context) {
        this.context = context;
    }

    public static WxUtils getInstance(Context context) {
        return new WxUtils(context);
    }

    /**
     * 打开微信客服
     */
    public void WeChatCustomerService(String url) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showSecurity("您还未安装微信客户端");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(WECHAT_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
