/*
 * Shows one exception cause analysis task in read-only form: header rows built from a bundled JSON
 * asset, a remark and attachment list, a part info list, audit fields and a workflow record list.
 * initBaseView reads the task id from the intent and builds the adapters. loadDown then sends the
 * currency, time-unit and task-detail requests, whose callbacks all write into the shared
 * headerDataList and re-feed mBaseAdapter, so they may finish in any order. Tapping an attachment
 * starts a file operation, and a later download-finished EventBus event opens that file using
 * openFile and mOpenFilePath. The share button renders the scroll view to a bitmap off the UI
 * thread and passes it to a WeChat or WeChat Work share.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.act.ui.ActFlowActivity;
import com.renvibex.moldyun.main.common.bean.BeanMyCurrency;
import com.renvibex.moldyun.main.common.bean.BeanMyCurrencyALS;
import com.renvibex.moldyun.main.common.bean.BeanTimeUnit;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.qa.bean.BeanHCasueDALS;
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
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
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

/**
 * 异常原因分析查询
 *
 */

public class QaCauseQueryDActivity extends BaseHeadListActivity {

    public static List<BitmapData> bitmapList;
    /**
     * Screenshot of scrollView, set by the worker thread in the share click handler; shareInfo
     * reads it and shows a hint instead of sharing while it is null.
     */
    private Bitmap bitmap;
    private QaCauseQueryDActivity mThis;
    private long taskId;
    /**
     * Per-user folder under the app file directory, built in initBaseView; both the attachment
     * operation and the download-finished handler use it, so the file is opened from the same
     * folder it was handed to.
     */
    private String mOpenFilePath;

    //头部
    private LinearLayout mHeaderOtherRoot;//
    private TextView mRemark;//备注
    private MyListView mApplyAtt;//附件
    private HeaderInfoView mPartInfo;//零件信息
    private MyListView mPartInfoList;//零件信息列表
    private HeaderInfoView mAuditOpinion;//审核意见
    private LinearLayout mAuditOpinionRoot;
    private TextView mErrCauseType;//异常原因分类
    private TextView mResponsibilityUser;//责任人
    private TextView mEducation;//是否教育
    private TextView mCauseAnalysis;//异常原因分析
    private TextView mImprovementMeasures;//改善对策
    private MyListView mWorkFlow;//流程图

    /**
     * Header rows parsed from the asset; each row's key fields name task properties that
     * initHeaderData copies in, and the currency and time-unit callbacks also edit single rows of
     * this same list.
     */
    private List<BeanHCasueDALS> headerDataList;//头部数据
    private QaApplyAttAdapter attAdapter;
    private QueryPartInfoAdapter partInfoAdapter;
    private WorkFlowAdapter workFlowAdapter;
    private CustomShareListener mShareListener;
    /**
     * Set only on the WeChat path of shareInfo; onResume uses it to close the loading dialog shown
     * before leaving for WeChat.
     */
    boolean isShare;//微信分享标记
    /**
     * Stays CNY until getCurrency gets a response that carries data.
     */
    private String currencyCode="CNY";//默认人民币
    /**
     * "H" for hours or "M" for minutes, decided by getTimeUnit.
     */
    private String timeUnit="M";//默认分钟
    /**
     * Last attachment tapped; the download-finished event opens this one, so a second tap before a
     * download ends changes which file gets opened.
     */
    private BeanFileData openFile;
    /**
     * Intent returned when the service is started, kept so onDestroy can stop the same service.
     */
    private Intent connectService;//连接服务

    /**
     * Runs on the main thread; only the two download event ids are handled and any other event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if(event.getEventId()==EventConent.DOWNFILEFINISH_CMMREPORT_CODE){//文件下载完成
            // Opens the tapped attachment from the per-user folder once its download reports
            // completion.
            AppUtil.openFile(mThis,openFile.getBFilePath(mOpenFilePath));
        }else if(event.getEventId()==EventConent.DOWNFILEFAIL_CMMREPORT_CODE){//文件下载失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected int setBaseView() {
        return R.layout.activity_qa_cause_details;
    }

    @Override
    protected void findBaseView() {
        //头部
        mHeaderOtherRoot = (LinearLayout) findViewById(R.id.qa_causeD_headerOther);
        mRemark = (TextView) findViewById(R.id.qa_causeD_applyRemark);
        mApplyAtt = (MyListView) findViewById(R.id.qa_causeD_applyAtt_mlv);
        mPartInfo = (HeaderInfoView) findViewById(R.id.qa_causeD_partInfo);
        mPartInfoList = (MyListView) findViewById(R.id.qa_causeD_partInfo_list);
        mAuditOpinion = (HeaderInfoView) findViewById(R.id.qa_causeD_auditOpinion);
        mAuditOpinionRoot = (LinearLayout) findViewById(R.id.qa_causeD_auditOpinionRoot);
        mErrCauseType = (TextView) findViewById(R.id.qa_causeD_errCauseType);
        mResponsibilityUser = (TextView) findViewById(R.id.qa_causeD_responsibilityUser);
        mEducation = (TextView) findViewById(R.id.qa_causeD_education);
        mCauseAnalysis = (TextView) findViewById(R.id.qa_causeD_causeAnalysis);
        mImprovementMeasures = (TextView) findViewById(R.id.qa_causeD_improvementMeasures);
        mWorkFlow = (MyListView) findViewById(R.id.qa_causeD_workFlow);
    }

    @Override
    protected void initBaseView() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //启动服务
        connectService = ConnectService.startConnectService(this, 1001);
        // Must be assigned before the asset read and adapter construction below, which all use
        // mThis as the context.
        mThis = this;
        mTitle.setText(R.string.qam_causeD_title);
        headerTitle.setText(R.string.qam_applyE_info);
        mPartInfo.setAuxiliaryIconVisibility(new int[]{View.GONE,View.GONE,View.GONE,View.VISIBLE});//只显示checkbox
        mPartInfo.setTitle(R.string.qam_causeAnalysis_partList);
        right2.setVisibility(View.VISIBLE);
        right2.setImageResource(R.mipmap.nav_ic_share);//分享

        mAuditOpinion.setAuxiliaryIconVisibility(new int[]{View.GONE,View.GONE,View.GONE,View.VISIBLE});//只显示checkbox
        mAuditOpinion.setTitle(R.string.qam_causeAnalysis_analysis);
        headerGapLine1px.setVisibility(View.VISIBLE);

        op.setVisibility(View.GONE);//没有编辑按钮
        if(getIntent()!=null){
            // Defaults to 0 when the extra is missing; loadDown treats 0 as no task and skips the
            // detail request.
            taskId = getIntent().getLongExtra("paramLongId",0l);
        }
        try {
            // A failed parse leaves headerDataList null; the adapter then gets null here, and
            // initHeaderData tries the asset again.
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis,"qa_casueAnalysisE.json"),BeanHCasueDALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter.setDatas(headerDataList);
        headerGapLine.setVisibility(View.GONE);
        attAdapter = new QaApplyAttAdapter(mThis);
        // The accepted-extension text passed to the attachment adapter uses the ideographic comma
        // U+3001 as its separator.
        attAdapter.setMark("xlsx\u3001txt\u3001docx\u3001pptx\u3001xls\u3001txt\u3001doc\u3001ppt\u3001pdf\u3001XLSX\u3001TEXT\u3001DOCX\u3001PPTX\u3001PDF\u3001mp4\u3001zip\u3001BMP\u3001JPG\u3001JPEG\u3001PNG\u3001GIF\u3001bmp\u3001jpg\u3001jpeg\u3001png\u3001gif\u3001heic");
        mApplyAtt.setAdapter(attAdapter);

        partInfoAdapter = new QueryPartInfoAdapter(mThis);
        // Starts with the default code; getCurrency pushes the server value later.
        partInfoAdapter.setCurrencyCode(currencyCode);
        mPartInfoList.setAdapter(partInfoAdapter);

        // Ends with a separator so a file name can be appended directly, giving
        // APP_File_NAME/alias/.
        mOpenFilePath = MyApplication.APP_File_NAME + File.separator
                + UserManager.getInstances(this).getAlias() + File.separator;

        workFlowAdapter = new WorkFlowAdapter(mThis);
        mWorkFlow.setAdapter(workFlowAdapter);
        // The listener holds the activity weakly; see CustomShareListener.
        mShareListener = new CustomShareListener(mThis);

    }

    @Override
    protected void setBaseEvents() {
        mIv_back.setOnClickListener(v->finish());
        // A header row opens the flow screen only when its item code is 23 or 25 and its valueId,
        // filled from valueIdKey in initHeaderData, is not empty; the valueId is passed on as
        // actProcInstId.
        mBaseAdapter.setMonitor(data -> {
            BeanHCasueDALS dataBean = (BeanHCasueDALS) data;
            //打开流程
            if((dataBean.getItemCode()==23||dataBean.getItemCode()==25)&&StringUtil.isNotNUllEmpty(dataBean.getValueId())){
                Intent intent = new Intent(mThis,ActFlowActivity.class);
                intent.putExtra("actProcInstId",dataBean.getValueId());
                startActivity(intent);
            }
        });
        //截图分享
        right2.setOnClickListener(v->{
            // The capture runs on a new thread, and the dialog is posted back with runOnUiThread
            // because dialogs must be created on the UI thread.
            new Thread(()->{
                bitmap=BitmapUtil.getBitmapByView(scrollView);
                runOnUiThread(()->{
                    // Button 101 shares to WeChat, 103 to WeChat Work, and the negative button
                    // shows a cancel toast; every choice, including any other code, dismisses the
                    // dialog.
                    DialogManger.shareWxImgDialog(mThis, new boolean[]{true, false, true}, bitmap, (strings, dialog, i) -> {
                        if (i == DialogInterface.BUTTON_NEGATIVE) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                        } else if (i == 100 + 1) {
                            shareInfo(SHARE_MEDIA.WEIXIN);
                        } else if (i == 100 + 3) {
                            shareInfo(SHARE_MEDIA.WXWORK);
                        }
                        dialog.dismiss();
                    });
                });
            }).start();
        });
        //零件信息
        mPartInfo.setHeaderListener(new int[]{
                1001, 1005
        }, (buttontype, view) -> {
            // Either header code toggles the list, and the checkbox is then set from the new
            // visibility, so a visible list becomes gone and the box unchecked.
            if (buttontype == 1001 || buttontype == 1005) {
                mPartInfoList.setVisibility(mPartInfoList.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                mPartInfo.getCheckBox().setChecked(mPartInfoList.getVisibility()==View.VISIBLE);//点了也要变
            }
        });
        //审核意见
        mAuditOpinion.setHeaderListener(new int[]{
                1001, 1005
        }, (buttontype, view) -> {
            if (buttontype == 1001|| buttontype == 1005) {
                // Same toggle as the part info header, applied to the audit opinion block.
                mAuditOpinionRoot.setVisibility(mAuditOpinionRoot.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                mAuditOpinion.getCheckBox().setChecked(mAuditOpinionRoot.getVisibility()==View.VISIBLE);//点了也要变
            }
        });
        //附件
        mApplyAtt.setOnItemClickListener((parent, view, position, id) -> {
            // Stored in the field because the download-finished event, which may arrive later,
            // needs to know which file to open.
            openFile = (BeanFileData) parent.getItemAtPosition(position);
            AppUtil.fileOperations(mThis,openFile,mOpenFilePath);
        });
    }

    /**
     * 展开或者折叠头部view
     * @param isHint
     */
    @Override
    public void headerOnClick(boolean isHint) {
        // true shows the extra header block and false hides it.
        mHeaderOtherRoot.setVisibility(isHint?View.VISIBLE:View.GONE);
    }

    @Override
    protected void loadDown() {
        // The three requests run at the same time and their callbacks may come back in any order;
        // each one writes only its own part of the header and lists.
        getCurrency();
        getTimeUnit();
        // 0 is the default used when no id was passed in the intent.
        if(taskId!=0l){
            getData();
        }
    }

    /**
     * 获取异常原因分析数据
     */
    private void getData() {
        BeanTaskDetails beanTaskDetails = new BeanTaskDetails();
        beanTaskDetails.taskId = taskId;
        // These flags ask for progress data and audit records as well, and taskSource 2 selects
        // the cause analysis table.
        beanTaskDetails.isGetMoreInfo = true;//查询进度条
        beanTaskDetails.needActiviti = true;//查询审核记录
        beanTaskDetails.taskSource = 2;//异常原因分析表
        beanTaskDetails.requestSource = QamEnum.QaUIType.异常原因分析查询.getCode();//请求来源
        // The loading dialog is closed in both onError and onResponse, so it never stays open
        // after the call ends.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanTaskDetails, new MyCallback<String>() {
            @Override
            public void onError(int erroe, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only the success code updates the screen; any other code leaves it
                    // unchanged, and parsing exceptions are printed and swallowed.
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanTaskDetailsALS taskDetailsALS = FastJsonUtils.getSingleBean(response, BeanTaskDetailsALS.class);
                        if(taskDetailsALS!=null&&taskDetailsALS.getData()!=null){
                            // Part items and workflow records are set whenever data exists, but
                            // the header and audit fields only when a task object is present.
                            partInfoAdapter.setDatas(taskDetailsALS.getData().getItemList());
                            partInfoAdapter.notifyDataSetChanged();
                            if(taskDetailsALS.getData().getTask()!=null){
                                initHeaderData(taskDetailsALS.getData());
                            }
                            workFlowAdapter.setDatas(taskDetailsALS.getData().getTaskRecordListAnalysis());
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
     * 获取时间单位
     */
    private void getTimeUnit() {
        BeanTimeUnit beanTimeUnit = new BeanTimeUnit();
        // Asks the server for the process time unit setting.
        beanTimeUnit.paraCode = "CappProcessTimeUnit";
        Vollytools.getInstance(mThis).JsonPost(beanTimeUnit, new MyCallback<String>() {
            @Override
            public void onError(int erroe, String msg) {
            }
            @Override
            public void onResponse(String response) {
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        String resultData = FastJsonUtils.getStringMessage("data", response);
                        // "1" gives "H"; anything else, including null or "0", gives "M".
                        if ("1".equals(resultData)) {//1-H(时);其他-M(分)
                            timeUnit = "H";
                        }else{
                            timeUnit = "M";
                        }
                        //刷新头部
                        if(headerDataList!=null&&headerDataList.size()>=10){
                            // Writes the unit into the header row at index 12, then re-sets the
                            // list so the adapter redraws it.
                            headerDataList.get(12).setTimeUnit(timeUnit);
                            mBaseAdapter.setDatas(headerDataList);
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 获取货币
     */
    private void getCurrency() {
        // Sent with no fields set.
        BeanMyCurrency beanMyCurrency = new BeanMyCurrency();
        Vollytools.getInstance(mThis).JsonPost(beanMyCurrency, new MyCallback<String>() {
            @Override
            public void onError(int erroe, String msg) {
            }
            @Override
            public void onResponse(String response) {
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanMyCurrencyALS als = FastJsonUtils.getSingleBean(response, BeanMyCurrencyALS.class);
                        // A response without data returns early, so the CNY default and the
                        // adapters stay untouched.
                        if(als!=null&&als.getData()!=null){
                            currencyCode = als.getData().getCurrencyCode();
                        }else{
                            return;//请求失败
                        }
                        //刷新列表数据
                        partInfoAdapter.setCurrencyCode(currencyCode);
                        partInfoAdapter.notifyDataSetChanged();
                        //刷新头部
                        if(headerDataList!=null&&headerDataList.size()>=10){
                            // Writes the code into the header row at index 14, then re-sets the
                            // list on the adapter.
                            headerDataList.get(14).setCurrencyCode(currencyCode);
                            mBaseAdapter.setDatas(headerDataList);
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Turns the task into a map of property names to values; each header row whose valueKey,
     * valueIdKey or valueColorKey is non-empty pulls the matching map entry as text, then
     * item-code rules adjust some rows. Exceptions propagate to the try block in getData's
     * onResponse.
     */
    private void initHeaderData(BeanTaskDetailsALS.DataBean dataBean)throws Exception {
        BeanTaskDetailsALS.DataBean.TaskBean task = dataBean.getTask();
        Map<String, Object> map = ObjectUtils.objectToStrMap(task);
        if (headerDataList == null) {
            // Retries the asset read when the parse in initBaseView failed.
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis,"qa_casueAnalysisE.json"),BeanHCasueDALS.class);
        }
        if (map != null && headerDataList != null) {
            for (BeanHCasueDALS beanCasueAnalysis : headerDataList) {
                if (StringUtil.isNotNUllEmpty(beanCasueAnalysis.getValueKey())) {//显示值
                    beanCasueAnalysis.setValue(StringUtil.ObjectToString(map.get(beanCasueAnalysis.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(beanCasueAnalysis.getValueIdKey())) {//主键值
                    beanCasueAnalysis.setValueId(StringUtil.ObjectToString(map.get(beanCasueAnalysis.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(beanCasueAnalysis.getValueColorKey())) {//字体颜色值
                    beanCasueAnalysis.setValueColor(StringUtil.ObjectToString(map.get(beanCasueAnalysis.getValueColorKey())));
                }
                // Codes not listed here keep the raw values copied above.
                switch (beanCasueAnalysis.getItemCode()){
                    case 23:
                    case 25:
                        // The copied value is a numeric status; it is parsed to an int and
                        // replaced by the QAStatus name.
                        beanCasueAnalysis.setValue(QamEnum.QAStatus.getQAStatus(StringUtil.stringToInt(beanCasueAnalysis.getValue())).getName());
                        break;
                    case 4://是否重要不良点
                        // A majorErrFlag of 1 colours the row red; any other value clears the
                        // colour to an empty string.
                        beanCasueAnalysis.setValueColor(task.getMajorErrFlag()==1?"#FF0000":"");
                        break;
                    case 12:
                        // Receives the time unit known at this moment; getTimeUnit updates it
                        // again if its response arrives later.
                        beanCasueAnalysis.setTimeUnit(timeUnit);//动态时间单位
                        beanCasueAnalysis.setValue(QamEnum.QAStatus.getQAStatus(StringUtil.stringToInt(beanCasueAnalysis.getValue())).getName());
                        break;
                    case 14:
                        // Receives the currency known at this moment; getCurrency updates it again
                        // if its response arrives later.
                        beanCasueAnalysis.setCurrencyCode(currencyCode);//动态货币
                        break;
                }
            }
        }
        // Pushes the filled rows back to the adapter after the loop.
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();

        mRemark.setText(task.getRemark());//备注
        attAdapter.setDatas(dataBean.getApplyFileList());
        attAdapter.notifyDataSetChanged();

        // Looks up the cause type name from the numeric analysisErrType.
        mErrCauseType.setText(QamEnum.CauseType.getCauseType(task.getAnalysisErrType()).getName());//异常原因分类
        mResponsibilityUser.setText(StringUtil.removeStrNull(task.getResponsibilityUserName()));//责任人
        // An educationStatus of 1 shows yes; any other value shows no.
        mEducation.setText(task.getEducationStatus()==1?R.string.common_yes:R.string.common_no);//是否教育
        mCauseAnalysis.setText(StringUtil.removeStrNull(task.getAnalysisReason()));//异常原因分析
        mImprovementMeasures.setText(StringUtil.removeStrNull(task.getImprovementMeasures()));//改善对策
    }
    /**
     * 分享到微信、微信企业
     * @param platform
     */
    private void shareInfo(SHARE_MEDIA platform) {
        // bitmap is null when the capture produced nothing, so nothing is shared.
        if (bitmap == null) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_UncapturedSharedInformation));
        } else if(platform == SHARE_MEDIA.WXWORK){
            ShareInfo info = new ShareInfo().setShareContentType("image/*").setBitmap(bitmap);
            ShareUtil.wxWorkShare(mThis, info);//分享到微信企业
        }else {
            // WeChat goes through the UM share with a loading dialog, which the listener callbacks
            // or onResume close.
            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.common_openWx));
            isShare = true;//设置标记确认是否正在分享
            UMShareUtils.getUMShareUtils().setIamge(bitmap);
            UMShareUtils.getUMShareUtils().setUMShareImg(this, platform, mShareListener);
        }
    }
    /**
     * 分享监听器
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<QaCauseQueryDActivity> mActivity;
        private CustomShareListener(QaCauseQueryDActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Every callback except onStart closes the loading dialog opened in shareInfo.
            DialogManger.dismissLoadingDialog();
            Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.SharingInSuccesses), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            DialogManger.dismissLoadingDialog();
            // The failure toast is shown only for platforms outside this list; the listed ones
            // just close the dialog.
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
                    // The throwable is logged only on the toast path and only when it is not null.
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            DialogManger.dismissLoadingDialog();
            Toast.makeText(mActivity.get(), AppUtil.getRessString(R.string.SharingInCancel), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from WeChat closes the loading dialog even if no share callback arrived, and
        // the flag is cleared on every resume.
        if (isShare) {
            DialogManger.dismissLoadingDialog();
        }
        isShare = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is the object registered in initBaseView, so it is the one taken off the EventBus.
        if(mThis!=null){
            EventBus.getDefault().unregister(mThis);
        }
        // Stops the service started in initBaseView, using the intent that call returned.
        ConnectService.stopConnectService(this,connectService);
    }
}
