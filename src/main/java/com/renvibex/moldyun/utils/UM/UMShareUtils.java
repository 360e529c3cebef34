/*
 * Shares content through the Umeng social SDK from one app-wide instance whose fields hold the
 * pending share data. Callers first chain setData and one setIamge overload, then call a share
 * method. Those methods read the stored fields to build either a web link with a thumbnail or a
 * bare image. Every share method except setUniUMShare first checks storage and media permissions
 * and stops if any are missing.
 */
package com.renvibex.moldyun.utils.UM;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 第三方友盟分享工具类
 */
public class UMShareUtils {

    /**
     * Created lazily and reused, so values set by one caller stay visible to later callers until
     * they are overwritten.
     */
    private static UMShareUtils umShareUtils;

    /**
     * The three image-source fields are kept apart by the setIamge overloads: each overload sets
     * one of them and resets the other two.
     */
    private int UMresId;

    private String UMimgStr;

    private Bitmap UMbitmap;

    private String UMurl;

    private String UMtitle;

    private String UMdescription;

    /**
     * Synchronized, so concurrent first calls still produce a single instance.
     */
    public static synchronized UMShareUtils getUMShareUtils() {
        if (umShareUtils == null)
            umShareUtils = new UMShareUtils();
        return umShareUtils;
    }

    /**
     * All four permissions must be granted; if any one is missing, the permission-checking share
     * methods stop.
     */
    private String[] mPermissionList = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO};

    private UMShareUtils() {

    }

    /*分享的资源*/
    public UMShareUtils setData(String url, String title, String description) {
        // Values are only stored here and are read when a share is actually built, so they must be
        // set before sharing.
        this.UMurl = url;
        this.UMtitle = title;
        this.UMdescription = description;
        return umShareUtils;
    }

    /*分享的图片*/
    public UMShareUtils setIamge(int resId) {
        this.UMresId = resId;
        this.UMimgStr = "";
        this.UMbitmap = null;
        return umShareUtils;
    }

    /*分享的图片*/
    public UMShareUtils setIamge(String imgStr) {
        this.UMimgStr = imgStr;
        this.UMresId = 0;
        this.UMbitmap = null;
        return umShareUtils;
    }

    /*分享的图片*/
    public UMShareUtils setIamge(Bitmap b) {
        this.UMimgStr = "";
        this.UMresId = 0;
        this.UMbitmap = b;
        return umShareUtils;
    }

    /*分享对话框*/
    public ShareAction setUMShare(final Activity activity, final UMShareListener umShareListener) {
        // On missing permissions this shows a toast and returns null, so callers must null-check
        // before using the result.
        if (!RxpUtils.getInstances(activity).isGranteds(mPermissionList)) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_PermissionsNOOpen));
            return null;
        }
        // The ShareAction is only configured here, with the three WeChat targets; nothing in this
        // method displays the board.
        return new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Fields are read when the user taps a platform, not when the board is built, so
                // setData or setIamge calls in between change what gets shared. A nonzero UMresId
                // wins; otherwise UMimgStr is used. UMbitmap is not consulted here.
                UMImage thumb = UMresId == 0 ? new UMImage(activity, UMimgStr) : new UMImage(activity, UMresId);
                UMWeb web = new UMWeb(UMurl);//连接地址
                web.setTitle(UMtitle);//标题
                web.setDescription(UMdescription);//描述
                web.setThumb(thumb);  //缩略图
                // A separate ShareAction carries the web content to the platform that was tapped.
                new ShareAction(activity).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(umShareListener)
                        .share();
            }
        });
    }

    /*分享指定渠道*/
    public void setUMShare(final Activity activity, SHARE_MEDIA media,
                           final UMShareListener umShareListener) {
        if (!RxpUtils.getInstances(activity).isGranteds(mPermissionList)) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_PermissionsNOOpen));
            DialogParam param = new DialogParam();
            param.setTitle("权限设置");
            param.setContent("是否前往开启权限？");
            // Back and outside taps are disabled, so only the dialog's buttons close it, and the
            // listener dismisses it for either button.
            param.setBackCancel(false);
            param.setOutCancel(false);
            param.setCancel("取消");
            param.setPositive("前往");
            DialogManger.showNormalDialog(activity, param, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                    // Only the positive button opens the app's system detail settings; cancel just
                    // closes the dialog.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        AppUtil.getAppDetailSettingIntent(activity);
                    }
                    dialog.dismiss();
                }
            });
            // Returns without sharing; the user has to call again after granting the permissions.
            return;
        }
        UMImage thumb = UMresId == 0 ? new UMImage(activity, UMimgStr) : new UMImage(activity, UMresId);
        UMWeb web = new UMWeb(UMurl);//连接地址
        web.setTitle(UMtitle);//标题
        web.setDescription(UMdescription);//描述
        web.setThumb(thumb);  //缩略图
        new ShareAction(activity).withMedia(web)
                .setPlatform(media)
                .setCallback(umShareListener)
                .share();
    }

    /*分享指定渠道- 无权限*/
    public void setUniUMShare(final Activity activity, SHARE_MEDIA media,
                              final UMShareListener umShareListener) {
        // Builds the same web share as the overload above, but without any permission check.
        UMImage thumb = UMresId == 0 ? new UMImage(activity, UMimgStr) : new UMImage(activity, UMresId);
        UMWeb web = new UMWeb(UMurl);//连接地址
        web.setTitle(UMtitle);//标题
        web.setDescription(UMdescription);//描述
        web.setThumb(thumb);  //缩略图
        new ShareAction(activity).withMedia(web)
                .setPlatform(media)
                .setCallback(umShareListener)
                .share();
    }

    /*分享图片*/
    public void setUMShareImg(final Activity activity, SHARE_MEDIA media,
                              final UMShareListener umShareListener) {
        if (!RxpUtils.getInstances(activity).isGranteds(mPermissionList)) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_PermissionsNOOpen));
            DialogParam param = new DialogParam();
            param.setTitle("权限设置");
            param.setContent("是否前往开启权限？");
            param.setBackCancel(false);
            param.setOutCancel(false);
            param.setCancel("取消");
            param.setPositive("前往");
            DialogManger.showNormalDialog(activity, param, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        AppUtil.getAppDetailSettingIntent(activity);
                    }
                    dialog.dismiss();
                }
            });
            return;
        }
        UMImage image;
        // Precedence is bitmap, then resource id, then string. Example: after setIamge(bitmap),
        // UMresId is 0 but UMbitmap is non-null, so the second branch runs.
        if (UMresId == 0 && UMbitmap == null)
            image = new UMImage(activity, UMimgStr);
        else if (UMbitmap != null) {
            image = new UMImage(activity, UMbitmap);
            // The bitmap is sent as JPEG and also serves as its own thumbnail.
            image.compressFormat = Bitmap.CompressFormat.JPEG;
            image.setThumb(image);
        } else image = new UMImage(activity, UMresId);
        // Shares the image alone; the stored url, title and description are not used.
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(media)
                .setCallback(umShareListener)
                .share();
    }
}
