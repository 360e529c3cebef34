/*
 * Shows a dialog of share targets for the share data passed in the launching Intent, then sends
 * that data to the target the user picks. init reads the serialized BeanUniShareDataALS extra and
 * fills a grid with three tiles, keyed by ids 101, 103 and 104. setEvents wires the cancel button,
 * the outside area and the tile callback. Before calling shareWx, the callback copies title, url
 * and description into the mShare fields, because shareWx reads those fields instead of taking
 * arguments.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseDialogActivity;
import com.renvibex.moldyun.main.common.bean.BeanUniShareDataALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.bsx.ShareInfo;
import com.renvibex.moldyun.utils.bsx.ShareUtil;
import com.renvibex.moldyun.utils.dialogmanager.dao.ShareDAdapter;
import com.renvibex.moldyun.utils.dialogmanager.listener.CustomShareListener;
import com.renvibex.moldyun.utils.dialogmanager.param.ShareData;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义uni-app 分享
 */
public class UniShareDialogActivity extends BaseDialogActivity {
    private View mOutSide;
    private UniShareDialogActivity mThis;
    private TextView mCancel;
    private RecyclerView rlv;
    private ShareDAdapter adapter;
    private List<ShareData> shareDatas;
    private CustomShareListener mShareListener;
    private String mSharePicurl;
    private String mShareurl;
    private String mShareTitle;
    private String mShareDetail;

    /**
     * Set once in init. It stays null if the Intent was null or had no "uniShareData" extra, and
     * the tile callback checks for that before any share.
     */
    private BeanUniShareDataALS uniShareData;//已经赋值的uni分享数据

    @Override
    public int setView() {
        return R.layout.activity_uni_share_dialog;
    }

    @Override
    public void findView() {
        mOutSide = findViewById(R.id.shareOutSide);
        mCancel = findViewById(R.id.sharedialog_cancel);
        rlv = findViewById(R.id.sharedialog_rlv);
    }

    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            uniShareData = (BeanUniShareDataALS) intent.getSerializableExtra("uniShareData");
        }
        shareDatas = new ArrayList<>();
        // These ids are what the click callback switches on. The callback also has a branch for
        // 102, but no tile with that id is added here, so only 101, 103 and 104 can be tapped.
        shareDatas.add(new ShareData(101, R.mipmap.share_ic_wechat, AppUtil.getRessString(R.string.monitor_shar_WX)));
        shareDatas.add(new ShareData(103, R.mipmap.share_ic_enterprise_wechat, AppUtil.getRessString(R.string.monitor_shar_WXWork)));
        shareDatas.add(new ShareData(104, R.mipmap.share_ic_mailbox, AppUtil.getRessString(R.string.common_shareEmail)));
        mShareListener = new CustomShareListener<>(this);
        // Three columns, so the three tiles fill exactly one row.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rlv.setLayoutManager(manager);
        adapter = new ShareDAdapter(this);
        adapter.setDatas(shareDatas);
        rlv.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        mCancel.setOnClickListener(view -> {
                    // Cancel shows a toast before closing, while a tap on the outside area closes
                    // silently.
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                    mThis.finish();
                }
        );
        mOutSide.setOnClickListener(view -> {
            mThis.finish();
        });
        adapter.setCallBack((position, item, holder) -> {
            ShareData data = (ShareData) item;
            // Without share data the dialog stays open after the toast, so the user can still
            // cancel.
            if (uniShareData == null) {
                ToastUtil.showSecurity("分享数据未解析成功");
                return;
            }
            if (data.getShareId() == 101) {
                mShareTitle = uniShareData.getTitle();
                mShareurl = uniShareData.getUrl();
                mShareDetail = uniShareData.getDescription();
                shareWx(SHARE_MEDIA.WEIXIN);
            } else if (data.getShareId() == 102) {
                shareWx(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (data.getShareId() == 103) {
                mShareTitle = uniShareData.getTitle();
                mShareurl = uniShareData.getUrl();
                mShareDetail = uniShareData.getDescription();
                shareWx(SHARE_MEDIA.WXWORK);
            } else if (data.getShareId() == 104) {
                try {

                    Intent intent = new Intent(Intent.ACTION_SENDTO);   //设置意图，发送数据
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, uniShareData.getTitle());
                    // The expiry shown in the mail is now plus seven days: 7*24*3600*1000 =
                    // 604,800,000 ms, which fits in an int before it is added to the long
                    // timestamp.
                    String date = DateUtils.getDate((System.currentTimeMillis() + 7 * 24 * 3600 * 1000), DateUtils.timeformatYMdHm);
                    intent.putExtra(Intent.EXTRA_TEXT, "点击查看：" + uniShareData.getUrl() + "\n有效日期：" + date);
                    // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps. If no
                    // app can handle it, startActivity throws and the catch only prints the trace,
                    // so the dialog still closes.
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached after every tap once share data exists, so the dialog closes whether the
            // share started, failed its field check or threw.
            mThis.finish();
        });
    }

    /**
     * @param type 分享平台
     */
    private void shareWx(SHARE_MEDIA type) {
        // If any of url, title or description fails StringUtil.isNotNUllEmpty, the share is
        // aborted: the whole share data is logged and a hint toast is shown.
        if (!StringUtil.isNotNUllEmpty(mShareurl) || !StringUtil.isNotNUllEmpty(mShareTitle) || !StringUtil.isNotNUllEmpty(mShareDetail)) {
            Logger.v("onUniMPLogger", "uniShareData:" + uniShareData.toString());
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_hint_shareInfoNOComplete));
            return;
        }
        // The WXWORK target goes through ShareUtil as a text/plain share whose text is only the
        // url, plus the title; the description is not passed. Every other target goes through the
        // UM share helper with url, title, description and mSharePicurl as the image, and reports
        // to mShareListener.
        if (type == SHARE_MEDIA.WXWORK) {//企业微信分享
            ShareInfo shareInfo = new ShareInfo().setShareContentType("text/plain")
                    .setShareTextContent(mShareurl)
                    .setShareTitle(mShareTitle);
            ShareUtil.wxWorkShare(mThis, shareInfo);
        } else {//其他平台
            UMShareUtils.getUMShareUtils()
                    .setData(mShareurl, mShareTitle, mShareDetail)
                    .setIamge(mSharePicurl)
                    .setUniUMShare(this, type, mShareListener);//分享
        }

    }

    private void shareWxDialog() {
    }

    @Override
    protected void loadDown() {

    }
}
