/*
 * Looks up one CMM inspection report and fills a screen of text fields from the first record the
 * server returns. The report is found by an ID from the launching intent, a scanned barcode or an
 * NFC code, and the user can then download and open its 2D and 3D report files. The query bean
 * built in findview is posted by requestReportData, whose success path calls initViewData; that
 * method stores the report file IDs in static fields and calls queryFileExists to mark files
 * already on disk. Scan codes and download progress arrive as EventBus messages on the main thread
 * and are routed to the 2D or 3D bar by comparing the event type with those stored IDs. A bar at
 * progress 100 turns a click on its report from download into open.
 */
package com.renvibex.moldyun.main.tooling.ui.cmm;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.greendao.RoomUtils;
import com.renvibex.moldyun.greendao.room.DownFileInfoRoom;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanCmmReport;
import com.renvibex.moldyun.main.tooling.bean.BeanCmmReportALS;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.FileUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.filedown.FileDownUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.HorizontalProgressbarWithProgress;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills BaseActivity's hooks: setview gives the layout, findview binds views and builds the query
 * bean, init and setEvents prepare state and listeners, and loadDown runs the query.
 */
public class ExaminingReportActivity extends BaseActivity {
    private String TAG = "ExaminingReportActivity";
    private ImageView mIv_back;
    private TextView mTitleName;
    private TextView mReportIdNo, mReportModleNo, mReportPartNo, mReportObject, mReportBatch, mReportPartsNo, mReport2D, mReport3D,
            mReportTexture, mReportStatus, mReportSpec, mReportResult, mReportProduceMachine, mReportMachine, mReportInspector, mReportCheckTime, mReportAmendmentValue, mReportTheoryGap, mReportActualGap;
    private ImageView mReport2D_iv, mReport3D_iv, mScanner;
    /**
     * Static, so these values are shared by every instance and outlive it. onMessage and
     * queryFileExists compare incoming IDs against the two report IDs, so they must hold the
     * current report's IDs before any download event is handled.
     */
    private static String NFCID = "", CMM_3D_REPORT_ID = "", CMM_2D_REPORT_FORMAT, CMM_2D_REPORT_ID = "";
    private LinearLayout mCmmEleParam,mCMMreportGroup,mCMMNoData,mReport3DRoot;
    private CheckBox mCMMNoDataIcon;
    private TextView mCMMNoDataText;
    private View m2DReportgap, m3DReportgap;
    private BeanCmmReport beanCmmReport;
    /**
     * Values written to beanCmmReport.type to tell the server how the ID was obtained: 2003 is the
     * default for an intent ID, 2002 for NFC events and 2001 for barcode events.
     */
    public static int BAR_CODE_QUERY = 2001, CHECK_ID_QUERY = 2003, RFID_QUERY = 2002;
    /**
     * Besides showing download progress, these bars hold the download state: the click handlers
     * treat a progress of exactly 100 as "file is on disk".
     */
    private HorizontalProgressbarWithProgress m2DReportPropress, m3DReportPropress;
    private String mOpenFilePath, alias,mCMMbindingURL;
    /**
     * One dialog setup is shared by both report buttons; only its content text is replaced on each
     * click.
     */
    private DialogParam dialogParam;
    /**
     * Kept so onDestroy can stop the same service that init started.
     */
    private Intent connectService;

    @Override
    public int setview() {
        return R.layout.activity_examining_report;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitleName = (TextView) findViewById(R.id.title_name);
        mReportIdNo = (TextView) findViewById(R.id.cmm_report_idNo);
        mReportModleNo = (TextView) findViewById(R.id.cmm_report_moldNo);
        mReportPartNo = (TextView) findViewById(R.id.cmm_report_partNo);
        mReportObject = (TextView) findViewById(R.id.cmm_report_object);
        mReportBatch = (TextView) findViewById(R.id.cmm_report_batch);
        mReportPartsNo = (TextView) findViewById(R.id.cmm_report_partsNo);
        mReport2D = (TextView) findViewById(R.id.cmm_report_2Dreport);
        mReport2D_iv = (ImageView) findViewById(R.id.cmm_report_2Dreport_Iv);
        mReport3D_iv = (ImageView) findViewById(R.id.cmm_report_3Dreport_Iv);
        mReport3D = (TextView) findViewById(R.id.cmm_report_3Dreport);
        mReport3DRoot = (LinearLayout) findViewById(R.id.cmm_report_3DRoot);
        mReportTexture = (TextView) findViewById(R.id.cmm_report_texture);
        mReportStatus = (TextView) findViewById(R.id.cmm_report_status);
        mReportSpec = (TextView) findViewById(R.id.cmm_report_spec);
        mReportResult = (TextView) findViewById(R.id.cmm_report_result);
        mReportProduceMachine = (TextView) findViewById(R.id.cmm_report_ProduceMachine);
        mReportMachine = (TextView) findViewById(R.id.cmm_report_machine);
        mReportInspector = (TextView) findViewById(R.id.cmm_report_Inspector);
        mReportCheckTime = (TextView) findViewById(R.id.cmm_report_checkTime);
        mCmmEleParam = (LinearLayout) findViewById(R.id.cmm_report_eleParam);
        mReportAmendmentValue = (TextView) findViewById(R.id.cmm_report_amendmentvalue);
        mReportTheoryGap = (TextView) findViewById(R.id.cmm_report_theorygap);
        mReportActualGap = (TextView) findViewById(R.id.cmm_report_actualgap);
        m2DReportgap = findViewById(R.id.cmm_report_2Dreportgap);
        m3DReportgap = findViewById(R.id.cmm_report_3Dreportgap);
        m2DReportPropress = (HorizontalProgressbarWithProgress) findViewById(R.id.cmm_report_2DreportProgress);
        m3DReportPropress = (HorizontalProgressbarWithProgress) findViewById(R.id.cmm_report_3DreportProgress);
        mScanner = (ImageView) findViewById(R.id.cmm_report_scanner);
        mCMMreportGroup = (LinearLayout) findViewById(R.id.cmm_report_group);
        mCMMNoData = (LinearLayout) findViewById(R.id.cmm_report_nodata);
        mCMMNoDataIcon = (CheckBox) findViewById(R.id.cmm_report_nodata_icon_ckb);
        mCMMNoDataText = (TextView) findViewById(R.id.cmm_report_nodata_text);
        // Registration happens here and is undone in onDestroy. Scan and download messages posted
        // while the activity is not registered never reach onMessage.
        EventBus.getDefault().register(this);
        beanCmmReport = new BeanCmmReport();
        // Worked example: with no "wechatToCmmReportType" extra the default 0 leaves type at
        // CHECK_ID_QUERY (2003); an extra of 2001 replaces it with that value. A missing
        // "electrodeToReport" extra leaves id null.
        if (getIntent() != null) {
            beanCmmReport.id = getIntent().getStringExtra("electrodeToReport");
            int type = getIntent().getIntExtra("wechatToCmmReportType", 0);
            beanCmmReport.type = CHECK_ID_QUERY;
            if (type != 0)
                beanCmmReport.type = type;
        }
        mReportIdNo.setText(beanCmmReport.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Both scan events carry the code as a string. The type is set to RFID_QUERY first and
        // switched to BAR_CODE_QUERY only for the barcode event, and then the report is queried
        // again with the new ID.
        if (event.getEventId() == EventConent.CMMREPORT_NFC_CODE || event.getEventId() == EventConent.CMMREPORT_BAR_CODE) {
            NFCID = event.getStrmsg();
            Logger.v(TAG, "NFCID:" + NFCID);
            mReportIdNo.setText(NFCID);
            beanCmmReport.type = RFID_QUERY;
            if (event.getEventId() == EventConent.CMMREPORT_BAR_CODE)
                beanCmmReport.type = BAR_CODE_QUERY;
            beanCmmReport.id = NFCID;
            requestReportData();
        }else  if (event.getEventId() == EventConent.CMMREPORT_SCANNERURL_CODE) {
            mCMMbindingURL = event.getStrmsg();
            Logger.v(TAG, "CMMbindingURL:" + mCMMbindingURL);
        }
        else if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            //下载文件完成,更新UI
            if (event.getEventtype().equals(CMM_2D_REPORT_ID))
                m2DReportPropress.setProgress(100);
            else if (event.getEventtype().equals(CMM_3D_REPORT_ID))
                m3DReportPropress.setProgress(100);
        }  else if (event.getEventId() == EventConent.DOWNFILELOADING_CMMREPORT_CODE) {
            //下载文件进度更新
            int progress = (int) event.getObject();
            // The event type carries the file ID given to FileDownUtils.startDownFile, so the
            // match picks the bar. If the 2D and 3D IDs were equal, only the 2D bar would update.
            if (event.getEventtype().equals(CMM_2D_REPORT_ID))
                m2DReportPropress.setProgress(progress);
            else if (event.getEventtype().equals(CMM_3D_REPORT_ID))
                m3DReportPropress.setProgress(progress);
        }else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            //下载文件失败,提示
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public void init() {
        // An empty message shows the first-use prompt with the icon unchecked, before any query
        // has run.
        setNoDataHint(true,"");
        connectService = ConnectService.startConnectService(this, 1001);
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitleName.setText(AppUtil.getRessString(R.string.cmm_report_title));
        alias = UserManager.getInstances(this).getAlias();
        // Users without the "show3D" sub-menu right never see the 3D report row, though its ID is
        // still loaded.
        if (!AccessUtils.hasSubMenu("tooling.detectionReportList.show3D"))
            mReport3DRoot.setVisibility(View.GONE);
        // Downloaded reports are opened where FileDownUtils put them.
        mOpenFilePath = MyApplication.filepath + File.separator;
        dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_downreminder));
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> finish());
        // Asks for the camera permission first, then starts the scanner screen tagged
        // SCANNER_CMMREPORT through AccessUtils.startInten, which is given the "showScanner"
        // right. The scanner button below does the same.
        mReportIdNo.setOnClickListener(v -> RxpUtils.getInstances(ExaminingReportActivity.this).request(Manifest.permission.CAMERA, "扫描条码，需要您授权相机权限！", granted -> {
            if (granted) {
                Intent intent = new Intent(ExaminingReportActivity.this, HsmScanActivity.class);
                intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_CMMREPORT);
                AccessUtils.startInten(ExaminingReportActivity.this, intent, "tooling.detectionReportList.showScanner");
            }
        }));
        mReport2D.setOnClickListener(v -> {
            // A full bar means the file was downloaded earlier, so the storage permission is asked
            // for and the file is opened instead of being fetched again.
            if (m2DReportPropress.getProgress() == 100) {
                RxpUtils.getInstances(ExaminingReportActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, "下载文件需要您授权存储权限！", granted -> {
                    if (granted) {
                        open2DReport();
                    }
                });
            } else {
                dialogParam.setContent(AppUtil.getRessString(R.string.cmm_report_down2Dreport));
                DialogManger.showNormalDialog(ExaminingReportActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        // Only the positive button starts a download; every button dismisses the
                        // dialog. The bar replaces the gap view before the download starts, so
                        // progress events have a visible target.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            m2DReportgap.setVisibility(View.GONE);
                            m2DReportPropress.setVisibility(View.VISIBLE);
                            // With no 2D ID there is nothing to fetch, and the toast explains why
                            // the bar stays empty. Otherwise the file is requested as a separator
                            // plus ID plus format, for example "/abc.pdf", with the ID as the tag
                            // that progress events echo back.
                            if(CMM_2D_REPORT_ID.isEmpty()){
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.cmm_report_no2Dreport));
                            }else
                                FileDownUtils.startDownFile(ExaminingReportActivity.this, File.separator + CMM_2D_REPORT_ID + CMM_2D_REPORT_FORMAT, CMM_2D_REPORT_ID);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

        mReport3D.setOnClickListener(v -> {
            // Same flow as the 2D button, but the 3D file always uses the ".jt" extension.
            if (m3DReportPropress.getProgress() == 100)
                RxpUtils.getInstances(ExaminingReportActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, "下载文件需要您授权存储权限！", granted -> {
                    if (granted) {
                        open3DReport();
                    }
                });
            else {
                dialogParam.setContent(AppUtil.getRessString(R.string.cmm_report_down3Dreport));
                DialogManger.showNormalDialog(ExaminingReportActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        // The progress bar is shown even when the 3D ID is empty, in which case
                        // only the toast follows and no download starts.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            m3DReportgap.setVisibility(View.GONE);
                            m3DReportPropress.setVisibility(View.VISIBLE);
                            if(CMM_3D_REPORT_ID.isEmpty()){
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.cmm_report_no3Dreport));
                            }else
                                FileDownUtils.startDownFile(ExaminingReportActivity.this, File.separator + CMM_3D_REPORT_ID + ".jt", CMM_3D_REPORT_ID);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        mScanner.setOnClickListener(v -> RxpUtils.getInstances(ExaminingReportActivity.this).request(Manifest.permission.CAMERA, "扫描条码，需要您授权相机权限！", granted -> {
            if (granted) {
                Intent intent = new Intent(ExaminingReportActivity.this, HsmScanActivity.class);
                intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_CMMREPORT);
                AccessUtils.startInten(ExaminingReportActivity.this, intent, "tooling.detectionReportList.showScanner");
            }
        }));
    }

    @Override
    protected void loadDown() {
        // Runs the query with whatever ID and type findview took from the intent.
        requestReportData();

    }

    private void open2DReport()
    {
        // Opens the downloaded file with the package named by Global.APP_PACKG_WPS when it is
        // installed; otherwise it sends the user to that package's detail page. The path must
        // match the name used for the download, for example filepath + "/abc.xlsx".
        if (AppUtil.isApplicationAvilible(ExaminingReportActivity.this, Global.APP_PACKG_WPS)) {
            AppUtil.thirdApplicationsOpenFile(mOpenFilePath + CMM_2D_REPORT_ID + CMM_2D_REPORT_FORMAT, Global.APP_PACKG_WPS, ExaminingReportActivity.this);
        } else {
            AppUtil.launchAppDetail(ExaminingReportActivity.this, Global.APP_PACKG_WPS, "");
        }
    }

    private void open3DReport()
    {
        // If the package in Global.APP_PACKG_GT2GO is missing, a download prompt for it is shown
        // using Global.JT2GO_DOWN_URL, and nothing is opened.
        if (AppUtil.isApplicationAvilible(ExaminingReportActivity.this, Global.APP_PACKG_GT2GO)) {
            AppUtil.thirdApplicationsOpenFile(mOpenFilePath + CMM_3D_REPORT_ID + ".jt", Global.APP_PACKG_GT2GO, ExaminingReportActivity.this);
        } else {
            AppUtil.downThirdApp(ExaminingReportActivity.this, AppUtil.getRessString(R.string.cmm_report_downJt2go), Global.JT2GO_DOWN_URL, AppUtil.getRessString(R.string.cmm_report_jt2goName));
        }
    }

    private void requestReportData() {
        // The loading dialog is dismissed in both callbacks. A parse exception hides the report and
        // shows the JSON error hint.
        DialogManger.showLoadingDialog(ExaminingReportActivity.this, AppUtil.getRessString(R.string.common_laoding));
        // beanCmmReport is posted as the request body, so findview or onMessage must already have
        // set its id and type.
        Vollytools.getInstance(ExaminingReportActivity.this).JsonPost(beanCmmReport, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.v(TAG, errorMsg);
                mCMMreportGroup.setVisibility(View.GONE);
                DialogManger.dismissLoadingDialog();
                setNoDataHint(true,errorMsg);

            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "Response:" + response);
                try {
                    int Code = FastJsonUtils.getIntCode(response);
                    // Only the success code leads to parsing the body; any other code is handed to
                    // ErrorCodeHelp and the report area is hidden.
                    if (Code == Global.JSON_NET_SUCC) {
                        BeanCmmReportALS ums = FastJsonUtils.getSingleBean(response, BeanCmmReportALS.class);
                        // Only the first record of the data list is shown; an empty or missing
                        // list is reported as bad JSON.
                        if (ums != null && ums.getData() != null && ums.getData().size() > 0) {  //data集合数据不为空
                            initViewData(ums.getData().get(0));
                            setNoDataHint(false,"");
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            mCMMreportGroup.setVisibility(View.GONE);
                            setNoDataHint(true,AppUtil.getRessString(R.string.error_data_json));
                        }
                    }else
                    {
                        mCMMreportGroup.setVisibility(View.GONE);
                        ErrorCodeHelp.getInstances(ExaminingReportActivity.this).processingErrorcode(Code);
                        setNoDataHint(true,AppUtil.getRessString(R.string.cmm_report_nodata));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mCMMreportGroup.setVisibility(View.GONE);
                    setNoDataHint(true,AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });
    }

    /**
     * A null record leaves the screen unchanged. Otherwise every field, both report buttons and
     * both bars are rebuilt for the new record.
     */
    private void initViewData(BeanCmmReportALS.DataBean dataBean) {
        if (dataBean != null) {
            // Clearing the static IDs first keeps a previous report's file IDs from surviving when
            // the new record lacks a file. It also means both IDs are non-null by the time the
            // isEmpty checks below run.
            CMM_2D_REPORT_ID = "";
            CMM_3D_REPORT_ID = "";
            // Bars return to zero and hidden so that only queryFileExists can mark a file of this
            // record as downloaded.
            m2DReportPropress.setProgress(0);
            m3DReportPropress.setProgress(0);
            m2DReportPropress.setVisibility(View.GONE);
            m2DReportgap.setVisibility(View.VISIBLE);
            m3DReportPropress.setVisibility(View.GONE);
            m3DReportgap.setVisibility(View.VISIBLE);
            mCMMreportGroup.setVisibility(View.VISIBLE);
            mReportModleNo.setText(dataBean.getMoldNo());
            mReportPartNo.setText(dataBean.getPartNo());
            mReportObject.setText(dataBean.getProcessObject());
            mReportBatch.setText(dataBean.getBatchName());
            mReportPartsNo.setText(dataBean.getWorkpieceName()); //零件名称
            // A status of 1 picks the qualified image and any other value the unqualified one.
            // This background is overwritten below when the record has no file for that report.
            if (dataBean.getReport_2DStatus() == 1)  //返回1报告合格，其它报告不合格
                mReport2D.setBackgroundResource(R.mipmap.testreport_ic_2dtest_qualified);
            else
                mReport2D.setBackgroundResource(R.mipmap.testreport_ic_2dtest_unqualified);

            if (dataBean.getReport_3DStatus() == 1)
                mReport3D.setBackgroundResource(R.mipmap.testreport_ic_3dtest_qualified);
            else
                mReport3D.setBackgroundResource(R.mipmap.testreport_ic_3dtest_unqualified);
            if (dataBean.getReport3D() != null)
                CMM_3D_REPORT_ID = dataBean.getReport3D();
            // A PDF 2D report is preferred over a spreadsheet. With both present, ID "a" from
            // getReportPdf2D gives the download name "/a.pdf".
            if (dataBean.getReportPdf2D() != null) {
                CMM_2D_REPORT_ID = dataBean.getReportPdf2D();
                CMM_2D_REPORT_FORMAT = ".pdf";
            } else if (dataBean.getReportExecel2D() != null) {
                CMM_2D_REPORT_ID = dataBean.getReportExecel2D();
                CMM_2D_REPORT_FORMAT = ".xlsx";
            }
            // Both IDs are assigned before either check, so the equals tests in queryFileExists
            // can tell whether a file ID is the 2D or the 3D one.
            if (CMM_2D_REPORT_ID != null && ! CMM_2D_REPORT_ID.isEmpty())
            queryFileExists(CMM_2D_REPORT_ID);
            if (CMM_3D_REPORT_ID != null && ! CMM_3D_REPORT_ID.isEmpty()) {
                queryFileExists(CMM_3D_REPORT_ID);
            }
            // An empty ID disables the button, shows the no-report text on a plain colour
            // background and hides its icon. A non-empty ID clears the text so the status image
            // set above shows.
            if(CMM_2D_REPORT_ID.isEmpty()){
                mReport2D.setText(R.string.cmm_report_NoReport);
                mReport2D.setBackgroundColor(Color.parseColor("#ffffff"));
                mReport2D.setEnabled(false);
                mReport2D_iv.setVisibility(View.GONE);
            }else{
                mReport2D.setEnabled(true);
                mReport2D.setText("");
                mReport2D_iv.setVisibility(View.VISIBLE);
            }
            if(CMM_3D_REPORT_ID.isEmpty()){
                mReport3D.setText(R.string.cmm_report_NoReport);
                mReport3D.setBackgroundColor(Color.parseColor("#ffffff"));
                mReport3D.setEnabled(false);
                mReport3D_iv.setVisibility(View.GONE);
            }else{
                mReport3D.setEnabled(true);
                mReport3D.setText("");
                mReport3D_iv.setVisibility(View.VISIBLE);
            }
            mReportTexture.setText(dataBean.getMaterialName());//材质
            mReportStatus.setText(StatusUtils.getCMMReportStatus(dataBean.getCheckStatus()));
            mReportSpec.setText(dataBean.getSpecification());
            // A check result of 1 shows the pass string and any other value the fail string.
            mReportResult.setText(AppUtil.getRessString(dataBean.getCheckResult() == 1 ? R.string.ResultsPass : R.string.ResultsFail));
            mReportProduceMachine.setText(dataBean.getProductionMachines());//生产机台
            mReportInspector.setText(dataBean.getUserName());//检验人
            mReportCheckTime.setText(dataBean.getComplentTime());//检验时间
            mReportMachine.setText(dataBean.getMachineName());
            // The mCmmEleParam panel is shown only for workpiece type 2.
            if (dataBean.getWorkpieceTypeId() != 2)
                mCmmEleParam.setVisibility(View.GONE);
            else
                mCmmEleParam.setVisibility(View.VISIBLE);
            mReportAmendmentValue.setText(dataBean.getX_y_z_c_offset());
            // Concatenating with an empty string passes the gap to setText as text whatever its
            // type.
            mReportTheoryGap.setText("" + dataBean.getTheoryGap());
            // Joins the two actual gaps, so Z 0.1 and R 0.2 are shown as "0.1 : 0.2".
            mReportActualGap.setText(dataBean.getActualGapZ() + " : " + dataBean.getActualGapR());
        }
    }

    /**
     * 查询该ID的文件是否已下载：已下载则显示下载完成，文件丢失则删除数据库记录。
     */
    public void queryFileExists(String fileID) {
        Logger.v(TAG, "查询数据库FileId：" + fileID);
        DownFileInfoRoom infoSeq = RoomUtils.getRoomUtils().daoQuery(fileID);
        // No stored record means the file was never downloaded, and the bars stay as initViewData
        // left them. A record whose file is gone from disk is deleted, so the next click downloads
        // the file again.
        if (infoSeq != null) {
            String path = MyApplication.filepath + File.separator + infoSeq.getFileName();
            Logger.v(TAG, "文件是否存在：" + FileUtil.fileIsExists(path));
            if (!FileUtil.fileIsExists(path)) {  //如果数据库存在，但是SD卡路径并不存在，删除数据库
                RoomUtils.getRoomUtils().daoDelete(fileID);
            } else if (fileID.equals(CMM_2D_REPORT_ID)) {
                m2DReportPropress.setProgress(100);
                m2DReportPropress.setVisibility(View.VISIBLE);
                m2DReportgap.setVisibility(View.GONE);
            } else if (fileID.equals(CMM_3D_REPORT_ID)) {
                m3DReportPropress.setProgress(100);
                m3DReportPropress.setVisibility(View.VISIBLE);
                m3DReportgap.setVisibility(View.GONE);
            }
        }
    }

   /**
    * With isHint true, an empty message means no query has run yet, so the icon is unchecked and
    * the first-data prompt is shown. Any other message is shown as given, with the icon checked.
    * With isHint false the hint area is hidden.
    */
   private void setNoDataHint(boolean isHint,String msg){
        if (isHint){
            mCMMNoData.setVisibility(View.VISIBLE);
            if (msg.isEmpty()){
                mCMMNoDataIcon.setChecked(false);
                msg = AppUtil.getRessString(R.string.cmm_report_firstdata);
            }else {
                mCMMNoDataIcon.setChecked(true);
            }
            mCMMNoDataText.setText(msg);

        }else {
            mCMMNoData.setVisibility(View.GONE);
        }
   }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further messages to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        ConnectService.stopConnectService(ExaminingReportActivity.this, connectService);
    }
}
