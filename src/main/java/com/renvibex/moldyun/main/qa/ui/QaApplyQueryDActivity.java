/*
 * Shows the detail of one quality-abnormal task whose id arrives as "paramLongId". initBaseView
 * reads header row templates from the asset qa_applyDetails.json, creates adapters for
 * attachments, parts and workflow records, and registers with EventBus. loadDown then posts a
 * BeanTaskDetails request, and the response fills the parts and workflow lists and, through
 * initHeaderData, the header rows, by looking up each template's keys among the task's fields. The
 * share icon captures the scroll view into a bitmap on a background thread and offers sharing from
 * a dialog. A tapped attachment is opened when a download-finished MessageEvent arrives, and
 * onDestroy undoes the EventBus registration and the service start done in initBaseView.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.act.ui.ActFlowActivity;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.qa.bean.BeanHApplyDALS;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetails;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.main.qa.dao.QaApplyAttAdapter;
import com.renvibex.moldyun.main.qa.dao.QueryPartInfoAdapter;
import com.renvibex.moldyun.main.qa.dao.WorkFlowAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.BitmapUtil;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.bsx.ShareInfo;
import com.renvibex.moldyun.utils.bsx.ShareUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.HeaderInfoView;
import com.renvibex.moldyun.view.customview.MyListView;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QaApplyQueryDActivity extends BaseHeadListActivity {
    private QaApplyQueryDActivity mThis;
    /**
     * Stays 0 when the extra is missing, and loadDown sends no request in that case.
     */
    private long taskId;//单据id
    private Intent connectService;
    //附件
    private QaApplyAttAdapter attAdapter;
    /**
     * Built once in initBaseView from the application file path plus a separator. It serves both
     * as the download location and as the base for resolving the file opened in onMessage.
     */
    private String mOpenFilePath;//附件打开地址
    /**
     * Set by an attachment tap and read in onMessage, so a download event only opens the
     * attachment that was tapped last.
     */
    private BeanFileData openFile;//当前打开的附件
    //零件
    private QueryPartInfoAdapter partInfoAdapter;

    //头布局
    private List<BeanHApplyDALS> headerDataList; //详情头文件数据
    //备注
    private TextView mRemark;
    private MyListView mApplyAtt;
    private HeaderInfoView mPartInfo;//零件信息文本
    private MyListView mPartInfoList;//零件信息list
    private HeaderInfoView mAuditOpinion;//审核意见文本
    private LinearLayout mAuditOpinionRoot;//审核意见布局
    private TextView mDeal;//处理人
    private LinearLayout mHeaderOtherRoot, mDealRoot;
    private TextView mResponsibilitySection;//责任工段
    private TextView mCauseAnalysisHandler;//原因分析处理人
    private TextView mLostCostTitle;//损失成本title
    private TextView mLostCost;//损失成本
    private TextView mPoNo;//po number
    private MyListView mWorkFlow;//流程列表
    private WorkFlowAdapter workFlowAdapter;//流程适配器
    //头布局

    public static List<BitmapData> bitmapList;

    /**
     * Replaces the "MDB_HintMark" placeholder in the header titles and in the lost-cost title, and
     * is also given to the parts adapter.
     */
    private String currencyCode = "CNY";//货币符号


    /**
     * Runs on the main thread. A finished download opens openFile's path resolved against
     * mOpenFilePath, a failed download shows a toast, and any other event id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            AppUtil.openFile(mThis, openFile.getBFilePath(mOpenFilePath));
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    /**
     * Written on the capture thread and read on the UI thread by the dialog and by shareInfo. It
     * stays null until the first capture, and each tap on the share icon replaces it.
     */
    private Bitmap bitmap;
    /**
     * Set just before the UM share starts, so that onResume dismisses the loading dialog when the
     * user comes back. It is cleared on every resume.
     */
    boolean isShare;

    @Override
    protected int setBaseView() {
        return R.layout.activity_qa_apply_details;
    }

    @Override
    protected void findBaseView() {
        mHeaderOtherRoot = findViewById(R.id.qa_applyD_headerOther);
        mRemark = findViewById(R.id.qa_applyD_applyRemark);
        mApplyAtt = findViewById(R.id.qa_applyD_applyAtt_mlv);
        mPartInfo = findViewById(R.id.qa_applyD_partInfo);
        mPartInfoList = findViewById(R.id.qa_applyD_partInfo_list);
        mAuditOpinion = findViewById(R.id.qa_applyD_auditOpinion);
        mAuditOpinionRoot = findViewById(R.id.qa_applyD_auditOpinionRoot);
        mDeal = findViewById(R.id.qa_applyD_deal);
        mDealRoot = findViewById(R.id.qa_applyD_dealRoot);
        mResponsibilitySection = findViewById(R.id.qa_applyD_responsibilitySection);
        mCauseAnalysisHandler = findViewById(R.id.qa_applyD_causeAnalysisHandler);
        mLostCostTitle = findViewById(R.id.qa_applyD_LoseCostTitle);
        mLostCost = findViewById(R.id.qa_applyD_LoseCost);
        mPoNo = findViewById(R.id.qa_applyD_poNo);
        mWorkFlow = findViewById(R.id.qa_applyD_workFlow);
    }

    @Override
    protected void initBaseView() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The returned intent is kept so onDestroy can stop the same service.
        connectService = ConnectService.startConnectService(this, 1001);
        mThis = QaApplyQueryDActivity.this;
        mTitle.setText(R.string.qam_applyD_title);
        headerTitle.setText(R.string.qam_applyE_info);
        // Four visibility flags; only the last icon is shown.
        mPartInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE});
        mPartInfo.setTitle(R.string.qam_causeAnalysis_partList);
        right2.setVisibility(View.VISIBLE);
        right2.setImageResource(R.mipmap.nav_ic_share);
        mAuditOpinion.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE});
        mAuditOpinion.setTitle(R.string.qam_auidtOpinion);
        headerGapLine1px.setVisibility(View.VISIBLE);
        op.setVisibility(View.GONE);
        if (null != getIntent()) taskId = getIntent().getLongExtra("paramLongId", 0);

        // If reading or parsing fails, headerDataList stays null and initHeaderData tries the
        // parse again before filling values.
        try {
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "qa_applyDetails.json"), BeanHApplyDALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The templates are shown at once with empty values, and initHeaderData fills them in
        // later.
        mBaseAdapter.setDatas(headerDataList);
        headerGapLine.setVisibility(View.GONE);
        attAdapter = new QaApplyAttAdapter(mThis);
        attAdapter.setMark("xlsx\u3001txt\u3001docx\u3001pptx\u3001xls\u3001txt\u3001doc\u3001ppt\u3001pdf\u3001XLSX\u3001TEXT\u3001DOCX\u3001PPTX\u3001PDF\u3001mp4\u3001zip\u3001BMP\u3001JPG\u3001JPEG\u3001PNG\u3001GIF\u3001bmp\u3001jpg\u3001jpeg\u3001png\u3001gif\u3001heic");
        mApplyAtt.setAdapter(attAdapter);
        partInfoAdapter = new QueryPartInfoAdapter(mThis);
        partInfoAdapter.setCurrencyCode(currencyCode);//设置货币
        mPartInfoList.setAdapter(partInfoAdapter);
        //附件打开地址
        mOpenFilePath = MyApplication.filepath + File.separator;
        workFlowAdapter = new WorkFlowAdapter(mThis);
        mWorkFlow.setAdapter(workFlowAdapter);
        mShareListener = new CustomShareListener(this);

    }

    @Override
    protected void setBaseEvents() {
        // A tap on the status row (itemCode 21) opens the process flow, but only when
        // initHeaderData has filled its valueId from the task. The id is passed on as
        // "actProcInstId".
        mBaseAdapter.setMonitor(dataS -> {
            BeanHApplyDALS data = (BeanHApplyDALS) dataS;
            if (data.getItemCode() == 21//状态
                    && StringUtil.isNotNUllEmpty(data.getValueId())) {
                //打开流程详情
                Intent intent = new Intent(mThis, ActFlowActivity.class);
                intent.putExtra("actProcInstId", data.getValueId());//id
                startActivity(intent);
            }
        });

        // Capturing the view runs off the UI thread. The dialog is built afterwards through
        // runOnUiThread, so it always receives the bitmap from this tap.
        right2.setOnClickListener(v1 -> new Thread(() -> {
            bitmap = BitmapUtil.getBitmapByView(scrollView);
            runOnUiThread(() -> {
                boolean[] showInfo = new boolean[]{true, false, true};
                DialogManger.shareWxImgDialog(mThis, showInfo, bitmap, (s, dialog, which) -> {
                    // -2 shows a cancel toast, 101 shares to SHARE_MEDIA.WEIXIN and 103 to
                    // SHARE_MEDIA.WXWORK. The dialog is dismissed in every case, including any
                    // other value.
                    if (which == -2) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                    } else if (which == 101) {
                        shareInfo(SHARE_MEDIA.WEIXIN);
                    } else if (which == 103) {
                        shareInfo(SHARE_MEDIA.WXWORK);
                    }
                    dialog.dismiss();
                });
            });
        }).start());
        // Both event types 1001 and 1005 toggle the parts list, and the checkbox then follows the
        // new visibility. For example, a VISIBLE list becomes GONE and the box is unchecked.
        mPartInfo.setHeaderListener(new int[]{1001, 1005}, (type, view) -> {
            if (type == 1001 ||
                    type == 1005) {
                mPartInfoList.setVisibility(mPartInfoList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mPartInfo.getCheckBox().setChecked(mPartInfoList.getVisibility() == View.VISIBLE);
            }
        });
        // Same toggle as the parts header, applied to the audit-opinion block.
        mAuditOpinion.setHeaderListener(new int[]{1001, 1005}, (type, view) -> {
            if (type == 1001 ||
                    type == 1005) {
                mAuditOpinionRoot.setVisibility(mAuditOpinionRoot.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mAuditOpinion.getCheckBox().setChecked(mAuditOpinionRoot.getVisibility() == View.VISIBLE);
            }
        });
        // openFile must be stored before fileOperations starts, because the download event handled
        // in onMessage reads it.
        mApplyAtt.setOnItemClickListener((parent, view, position, id) -> {
            openFile = (BeanFileData) parent.getItemAtPosition(position);
            AppUtil.fileOperations(mThis, openFile, mOpenFilePath);
        });
    }


    @Override
    public void headerOnClick(boolean isHint) {
        // isHint true shows the extra header block; false hides it.
        mHeaderOtherRoot.setVisibility(isHint ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void loadDown() {
        if (taskId != 0)
            getData();
    }

    private void getData() {
        BeanTaskDetails beanTaskDetails = new BeanTaskDetails();
        // The request names the task and asks for extra info and activity data, with source 1 and
        // the quality-abnormal query code as the request source.
        beanTaskDetails.taskId = taskId;
        beanTaskDetails.isGetMoreInfo = true;
        beanTaskDetails.needActiviti = true;
        beanTaskDetails.taskSource = 1;
        beanTaskDetails.requestSource = QamEnum.QaUIType.品质异常查询.getCode();//查询的异常详情
        // Both onError and onResponse dismiss this dialog, so it closes whether the request fails
        // or succeeds.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanTaskDetails, new MyCallback<String>() {
            @Override
            public void onError(int i, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // On any other code nothing is updated and the header keeps its template
                    // values. Exceptions from parsing or from initHeaderData are printed and
                    // swallowed, so parts may already be updated while the header and workflow are
                    // not.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanTaskDetailsALS beanTaskDetailsALS = FastJsonUtils.getSingleBean(response, BeanTaskDetailsALS.class);
                        if (null != beanTaskDetailsALS && null != beanTaskDetailsALS.getData()) {
                            partInfoAdapter.setDatas(beanTaskDetailsALS.getData().getItemList());
                            partInfoAdapter.notifyDataSetChanged();

                            // A response without a task still updates parts and workflow but
                            // leaves the header, remark and attachments as they were.
                            if (null != beanTaskDetailsALS.getData().getTask()) {
                                initHeaderData(beanTaskDetailsALS.getData());
                            }

                            workFlowAdapter.setDatas(beanTaskDetailsALS.getData().getTaskRecordList());
                            workFlowAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Turns the task into a field-name map. For each template, valueKey, valueIdKey and
     * valueColorKey, when non-empty, each pick a task field into value, valueId and valueColor.
     * After that, itemCode overrides some rows.
     */
    private void initHeaderData(BeanTaskDetailsALS.DataBean beanTaskALS) throws Exception {
        BeanTaskDetailsALS.DataBean.TaskBean taskBean = beanTaskALS.getTask();
        Map<String, Object> stringObjectMap = ObjectUtils.objectToStrMap(taskBean);
        // Falls back to parsing the asset again when the parse in initBaseView left the list null.
        if (null == headerDataList)
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "qa_applyDetails.json"), BeanHApplyDALS.class);
        if (null != stringObjectMap && null != headerDataList)
            for (BeanHApplyDALS beanHApplyDALS : headerDataList) {
                if (StringUtil.isNotNUllEmpty(beanHApplyDALS.getValueKey()))
                    beanHApplyDALS.setValue(StringUtil.ObjectToString(stringObjectMap.get(beanHApplyDALS.getValueKey())));
                if (StringUtil.isNotNUllEmpty(beanHApplyDALS.getValueIdKey()))
                    beanHApplyDALS.setValueId(StringUtil.ObjectToString(stringObjectMap.get(beanHApplyDALS.getValueIdKey())));
                if (StringUtil.isNotNUllEmpty(beanHApplyDALS.getValueColorKey()))
                    beanHApplyDALS.setValueColor(
                            StringUtil.ObjectToString(stringObjectMap.get(beanHApplyDALS.getValueColorKey()))
                    );
                switch (beanHApplyDALS.getItemCode()) {
                    case 4://重大异常
                        // Replaces any color taken from valueColorKey. A majorErrFlag of 1 gives
                        // red, and anything else gives an empty color.
                        beanHApplyDALS.setValueColor(taskBean.getMajorErrFlag() == 1 ? "#FF0000" : "");
                        break;
                    case 21://状态
                        // The value read from the map is a numeric status code that is replaced by
                        // the status name. For example, a value "2" becomes the name of QAStatus
                        // code 2, or an empty string if no status has that code.
                        QamEnum.QAStatus qaStatus = QamEnum.QAStatus.getQAStatus(StringUtil.stringToInt(beanHApplyDALS.getValue()));
                        String status = null == qaStatus ? "" : qaStatus.getName();
                        beanHApplyDALS.setValue(status);
                        break;
                    case 14://表头提示
                        // Puts the currency code in place of the placeholder in the Chinese title.
                        if (StringUtil.isNotNUllEmpty(beanHApplyDALS.getTitle_zh())) {
                            //标题替换货币
                            beanHApplyDALS.setTitle_zh(beanHApplyDALS.getTitle_zh().replace("MDB_HintMark", currencyCode));
                        }
                        break;
                }
            }
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();

        mRemark.setText(taskBean.getRemark());
        attAdapter.setDatas(beanTaskALS.getApplyFileList());
        attAdapter.notifyDataSetChanged();
        // A non-empty parts list hides the disposal block. A null or empty list shows it together
        // with the handler name.
        if (null != beanTaskALS.getItemList() && beanTaskALS.getItemList().size() > 0) {
            //零件信息存在则不显示处置措施
            mDealRoot.setVisibility(View.GONE);
        } else {
            //零件信息不存在则显示处置措施
            mDealRoot.setVisibility(View.VISIBLE);
            //处理人
            mDeal.setText(StringUtil.removeStrNull(taskBean.getDealName()));
        }
        //责任工段
        mResponsibilitySection.setText(StringUtil.removeStrNull(taskBean.getResponsibilitySectionName()));
        //原因分析处理人
        mCauseAnalysisHandler.setText(StringUtil.removeStrNull(taskBean.getAnalysisUserName()));
        //损失成本
        mLostCostTitle.setText(mLostCostTitle.getText().toString().replace("MDB_HintMark", currencyCode));
        // The concatenation turns whatever getTotalCost returns into its string form.
        mLostCost.setText("" + taskBean.getTotalCost());
        //po no
        mPoNo.setText(StringUtil.removeStrNull(taskBean.getPoNo()));

    }

    private CustomShareListener mShareListener;//分享监听

    /**
     * Without a captured bitmap this only shows a hint. WXWORK is shared through ShareUtil with no
     * loading dialog. Other platforms show a loading dialog, set isShare, and hand the bitmap to
     * UMShareUtils with mShareListener.
     */
    private void shareInfo(SHARE_MEDIA share_media) {
        if (bitmap == null) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_UncapturedSharedInformation));
            return;
        }
        if (share_media == SHARE_MEDIA.WXWORK) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareContentType("image/*").setBitmap(bitmap);
            ShareUtil.wxWorkShare(mThis, shareInfo);
            return;
        }
        //准备分享
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.common_openWx));
        isShare = true;
        UMShareUtils.getUMShareUtils().setIamge(bitmap);
        UMShareUtils.getUMShareUtils().setUMShareImg(this, share_media, mShareListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses only when a UM share was launched, so loading dialogs shown for other reasons
        // are left open.
        if (isShare) {
            DialogManger.dismissLoadingDialog();//关闭对话框
        }
        isShare = false;
    }

    /**
     * Holds the activity through a WeakReference, so the share SDK's callback keeps no strong
     * reference to it. Each callback dismisses the loading dialog.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<QaApplyQueryDActivity> mActivity;

        private CustomShareListener(QaApplyQueryDActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            DialogManger.dismissLoadingDialog();//关闭对话框
            Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.SharingInSuccesses), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            DialogManger.dismissLoadingDialog();//关闭对话框
            // The failure toast and log appear only for platforms outside this list. For listed
            // platforms, an error only closes the dialog.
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
            DialogManger.dismissLoadingDialog();//关闭对话框
            Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.SharingInCancel), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is set in initBaseView, so this check skips the unregister when that setup never
        // ran.
        if (mThis != null) EventBus.getDefault().unregister(mThis);
        ConnectService.stopConnectService(this, connectService);
    }
}
