/*
 * Shows one quote task, whose id arrives as the "paramLongId" intent extra: loadDown posts a
 * request for it and initData fills the header text views and hands the sub-items, currency code
 * and total price to the list adapter. The two right toolbar icons form a two-state toggle. The
 * first tap on right2 turns on the adapter's checkboxes, and the next tap opens a WeChat / WeChat
 * Work share dialog. Sharing first posts a request carrying whether the adapter is checked, stores
 * the returned data in shareInfo, then sends it either through the system WeChat Work share or
 * through UMShareUtils with CustomShareListener reporting the outcome.
 */
package com.renvibex.moldyun.main.crm.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteDetailShare;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteDetailShareALS;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTask;
import com.renvibex.moldyun.main.crm.bean.BeanQuoteTaskALS;
import com.renvibex.moldyun.main.crm.dao.QuoteDetailAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.bsx.ShareInfo;
import com.renvibex.moldyun.utils.bsx.ShareUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.MyListView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * 报价详情
 */
public class QuoteDetailActivity extends BaseActivity {

    /**
     * Set to this in init and used as the context for dialogs, network calls, the adapter and the
     * share listener, including inside lambdas.
     */
    private QuoteDetailActivity mThis;

    /**
     * The visibility of right1 is the only record of whether selection mode is on, and right2's
     * click handler branches on it.
     */
    private ImageView mIv_back,right1, right2;

    private TextView mTitle;

    private TextView mOrderNo; //订单号
    private TextView mProject;//方案名称
    private TextView mProductName;//产品
    private TextView mProductPartNumberNo;//零件号
    private TextView mIndustryCategories; //行业分类
    private TextView mCustomer;//客户
    private TextView mMoldNo;//模号
    private TextView mTime;//时间
    private TextView mQuoter; //报价人
    private TextView mPhoneNumber;//电话
    private ImageView mPhoneNumber_iv;//拨打电话图标

    private MyListView mListView;
    private QuoteDetailAdapter adapter;

    /**
     * Stays 0 when there is no intent or no "paramLongId" extra, and loadDown treats 0 as nothing
     * to load.
     */
    private long quoteTaskId;//报价id
    private CustomShareListener mShareListener;

    @Override
    public void findview() {
        // Binds every view field, so it has to run before init and setEvents, which dereference
        // them.
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        right1 = findViewById(R.id.icon_iv_right);
        right2 = findViewById(R.id.icon_iv_right2);

        mOrderNo = findViewById(R.id.quoteD_orderNo);
        mProject = findViewById(R.id.quoteD_project);
        mProductName = findViewById(R.id.quoteD_productName);
        mProductPartNumberNo = findViewById(R.id.quoteD_productPartNumberNo);
        mIndustryCategories = findViewById(R.id.quoteD_industryCategories);
        mCustomer = findViewById(R.id.quoteD_customer);
        mMoldNo = findViewById(R.id.quoteD_moldNo);
        mTime = findViewById(R.id.quoteD_time);
        mQuoter = findViewById(R.id.quoteD_quoter);
        mPhoneNumber = findViewById(R.id.quoteD_phoneNumber);
        mPhoneNumber_iv = findViewById(R.id.quoteD_phoneNumber_iv);

        mListView = findViewById(R.id.quoteD_listView);
    }

    @Override
    public void init() {
        // Assigned before the adapter and share listener below, because both are built with it.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.crm_quoteDShare_Title);
        right1.setImageResource(R.mipmap.nav_ic_cancel);
        // Starts hidden, so the first tap on right2 enters selection mode instead of sharing.
        right1.setVisibility(View.INVISIBLE);
        right2.setImageResource(R.mipmap.nav_ic_choice);

        Intent intent = getIntent();
        if (intent != null) {
            quoteTaskId = intent.getLongExtra("paramLongId", 0);
        }
        adapter = new QuoteDetailAdapter(mThis);
        mListView.setAdapter(adapter);

        mShareListener = new CustomShareListener(mThis);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener((v) -> mThis.finish());
        // In selection mode, tapping right2 opens the share dialog. Otherwise the tap reveals
        // right1, shows the adapter's checkboxes and swaps right2 to the share icon, so the next
        // tap shares.
        right2.setOnClickListener((v) -> {
            if (right1.getVisibility() == View.VISIBLE) {
                //去分享
                DialogManger.shareWxDialog(this,new boolean[]{true,false,true}, (tag, dialog, which) ->{
                    // The negative button shows a cancel toast, 101 requests WeChat share data,
                    // 103 requests WeChat Work share data, and any other value only dismisses.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                    } else if (which == 101) {
                        //去分享
                        getShareInfo(SHARE_MEDIA.WEIXIN);//微信

                    } else if (which == 103) {
                        //去分享
                        getShareInfo(SHARE_MEDIA.WXWORK);//企业微信

                    }
                    // Runs for every button, so the dialog closes whether or not a share request
                    // was started.
                    dialog.dismiss();
                });
            } else {
                //弹出选择图标
                right1.setVisibility(View.VISIBLE);
                adapter.setShowCk(true);
                right2.setImageResource(R.mipmap.nav_ic_share);
            }
        });
        // Leaves selection mode and restores the hidden-right1 / choice-icon state that init sets
        // up.
        right1.setOnClickListener((v) -> {
            adapter.setShowCk(false);
            right1.setVisibility(View.INVISIBLE);
            right2.setImageResource(R.mipmap.nav_ic_choice);
        });
        // The text and the icon each dial only when the number shown is non-empty, and that number
        // comes from initData.
        mPhoneNumber.setOnClickListener((v) -> {
            if (StringUtil.isNotNUllEmpty(mPhoneNumber.getText().toString()))
                AppUtil.callPhone(QuoteDetailActivity.this, mPhoneNumber.getText().toString());
        });
        mPhoneNumber_iv.setOnClickListener((v) -> {
            if (StringUtil.isNotNUllEmpty(mPhoneNumber.getText().toString()))
                AppUtil.callPhone(QuoteDetailActivity.this, mPhoneNumber.getText().toString());
        });
    }

    @Override
    protected void loadDown() {
        // An id of 0 means no extra was passed, so no request is sent and the views keep their
        // layout contents.
        if (quoteTaskId != 0) {
            getData();
        }
    }

    /**
     * The loading dialog is dismissed on both error and response. A network error, a non-success
     * code or a null bean ends silently, with no share and no toast.
     */
    private void getShareInfo(SHARE_MEDIA share_media) {
        BeanQuoteDetailShare share = new BeanQuoteDetailShare();
        share.crmQuoteTaskId = quoteTaskId;
        // Sends 1 when the adapter reports it is checked and 0 otherwise, so the server decides
        // from this whether sub-prices appear in the shared content.
        share.showSubPrice = adapter.isChcek() ? 1 : 0;
        DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_getShareInfo));
        Vollytools.getInstance(mThis).JsonPost(share, new MyCallback<String>() {

            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanQuoteDetailShareALS result = FastJsonUtils.getSingleBean(json, BeanQuoteDetailShareALS.class);
                        if (result != null) {
                            // Overwrites the field on each successful request, and
                            // shareInfo(share_media) reads it straight after.
                            shareInfo = result.getData();
                            shareInfo(share_media);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, so a malformed response looks to the user
                    // like nothing happened.
                    e.printStackTrace();
                }
            }
        });
    }

    private BeanQuoteDetailShareALS.DataBean shareInfo;
    private boolean isShowShare;

    private void getData() {
        DialogManger.showLoadingDialog(mThis);
        BeanQuoteTask req = new BeanQuoteTask();
        req.crmQuoteTaskId = quoteTaskId;
        Vollytools.getInstance(mThis).JsonPost(req, new MyCallback<String>() {

            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanQuoteTaskALS result = FastJsonUtils.getSingleBean(json, BeanQuoteTaskALS.class);
                        // Both the wrapper and its data must be non-null. Otherwise the views keep
                        // whatever they showed before.
                        if (result != null && result.getData() != null) {
                            initData(result.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData(BeanQuoteTaskALS.DataBean dataBean) {
        mOrderNo.setText(StringUtil.removeStrNull(dataBean.getBusinessOrderNo()));
        mProject.setText(StringUtil.removeStrNull(dataBean.getInformalProjectName()));
        mProductName.setText(StringUtil.removeStrNull(dataBean.getProductName()));
        mProductPartNumberNo.setText(StringUtil.removeStrNull(dataBean.getProductPartNumberNo()));
        mIndustryCategories.setText(StringUtil.removeStrNull(dataBean.getIndustryTypeName()));
        mCustomer.setText(StringUtil.removeStrNull(dataBean.getInformalCustomerName()));
        mMoldNo.setText(StringUtil.removeStrNull(dataBean.getMoldNo()));
        mTime.setText(StringUtil.removeStrNull(dataBean.getQuoterTime()));
        mQuoter.setText(StringUtil.removeStrNull(dataBean.getQuoterName()));
        mPhoneNumber.setText(StringUtil.removeStrNull(dataBean.getQuoterPhoneNum()));

        // Replaces the list contents, then hides the checkboxes in the adapter after each load.
        adapter.setDatas(dataBean.getQuoteTaskSubs(),dataBean.getQuoteCurrencyCode(),dataBean.getTotalPrice());
        adapter.setShowCk(false);
    }

    @Override
    public int setview() {
        return R.layout.activity_quote_detail;
    }

    /**
     * 自定义分享回调
     */
    private static class CustomShareListener implements UMShareListener {

        /**
         * Held weakly so a pending share callback does not keep the activity alive. get() returns
         * null once the activity has been collected.
         */
        private WeakReference<QuoteDetailActivity> mActivity;

        private CustomShareListener(QuoteDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功
            Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.SharingInSuccesses), Toast.LENGTH_SHORT).show();
        }

        /**
         * A failure toast appears only for platforms outside this list, and failures from listed
         * platforms produce no toast. The throwable's message is logged only when one is supplied.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.SharingInFail), Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Logger.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //取消分享
            Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.SharingInCancel), Toast.LENGTH_SHORT).show();
        }
    }

    private void shareInfo(SHARE_MEDIA share_media) {
        // A missing response or an empty address stops the share with a hint toast, so neither
        // share path runs without an address.
        if (shareInfo == null || !StringUtil.isNotNUllEmpty(shareInfo.getAddress())) {
            //没有要分享的信息
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_UncapturedSharedInformation));
            return;
        }

        // WeChat Work gets a plain-text share whose title is the share title and whose body is the
        // address. Every other platform goes through UMShareUtils with address, title and details,
        // using the picture URL when present and the app logo otherwise.
        if (share_media == SHARE_MEDIA.WXWORK) {
            //企业微信分享
            ShareInfo shareInfo2 = new ShareInfo().setShareContentType("text/plain").setShareTitle(shareInfo.getTitle())
                    .setShareTextContent(shareInfo.getAddress());
            ShareUtil.wxWorkShare(mThis, shareInfo2);
        } else {
            //微信分享
            UMShareUtils.getUMShareUtils().setData(shareInfo.getAddress(), shareInfo.getTitle(), shareInfo.getDetails());
            if (StringUtil.isNotNUllEmpty(shareInfo.getPicture()))
                UMShareUtils.getUMShareUtils().setIamge(StringUtil.getPicURL(shareInfo.getPicture()));
            else
                UMShareUtils.getUMShareUtils().setIamge(R.mipmap.logo_icon);
            // mShareListener receives the start, result, error and cancel callbacks for this
            // share.
            UMShareUtils.getUMShareUtils().setUMShare(this, share_media, mShareListener);
        }
    }
}
