/*
 * Shows one machine repair request read-only and lets the user preview its attachments. The
 * request id comes from the "paramString" intent extra. loadDown sends three independent JSON
 * posts: one fills the detail fields and spare-part list, and two fill the apply-attachment and
 * report-attachment strips. Tapping an attachment opens a dialog whose preview row records the
 * file in mDownloadFileData and starts AppUtil.fileOperations. The EventBus download-finished
 * event then opens that recorded file, and the failure event shows a toast. init must run before
 * setEvents, because the listeners use the adapters, lists and dialog rows that init creates.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairD;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairData;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairEditALS;
import com.renvibex.moldyun.main.ems.dao.SparesPartAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachineRepairRecordDetailsActivity extends BaseActivity {
    /**
     * Set in init and used as the Context, the EventBus subscriber and the dialog owner; it stays
     * null until init runs, which onDestroy relies on.
     */
    private MachineRepairRecordDetailsActivity mThis;
    //控件
    private ImageView mIv_back;
    private TextView mTitle;
    //状态布局
    private TextView status;
    /**
     * The status row: initViewData sets the status text and tints bigDot and smallDot with the
     * colour of the same status.
     */
    private LinearLayout statusRoot;
    private View bigDot;
    private View smallDot;
    //详情
    private TextView mRepairRequestNo;//申请单号
    private TextView mMachineName;//设备名称
    private TextView mApplyUser;//申请人
    private TextView mApplyTime;//申请时间
    private TextView mAuditUser;//审批人
    private TextView mAuditTime;//审批时间
    private TextView mActualDownTime;//实际停机时间
    private TextView mActualStartTime;//实际启动时间
    private TextView mDurationDowntime;//停机时长
    private TextView mRepairType;//维修类型
    private TextView mFaultDescription;//故障描述
    private TextView mFaultCause;//故障原因
    private TextView mRepairPlan;//维修方案
    private TextView mTotalCost;//备件支出合计
    private MyRecyclerView mParkListRv;//备件列表
    private TextView mRepairCost;//维修费用
    //维修信息
    private TextView mRepairUser;//维修人
    private TextView mRepairFinishTime;//维修完成时间
    private TextView mDurationRepairTime;//维修时长
    private TextView mRemark;//备注

    private MyRecyclerView mUpLoadAtt;//上传报告

    private MyRecyclerView mApplyAtt;//申请附件
    //参数
    private String repairRequestId;
    //文件
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * The application file directory with a trailing separator; it is the local base passed to
     * fileOperations and to getBFilePath when the download finishes.
     */
    private String mOpenFilePath;
    private RxPermissions rxPermissions;
    private FileAdapter mFileAdapter;
    private FileAdapter mFileAdapterApply;
    private SparesPartAdapter mPartAdapter;
    /**
     * Backing lists for the report and apply attachment strips, created empty in init, filled by
     * initFileToDcFile and read by the tap listeners to map an index to a file.
     */
    private List<DcFileData> fileList;
    private List<DcFileData> fileListApply;
    private DCFileUtils dcFileUtils;


    /**
     * Runs on the main thread, so the file-opening and toast calls inside it may touch the UI
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Opens the attachment stored at the time of the preview choice, not dcFileData, which a
        // later tap may already have changed.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            // This opens the file whose preview/download was chosen last; tapping another
            // attachment before the download ends does not change it.
            if (mDownloadFileData != null) AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));

        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // On download failure it only shows a message, and mDownloadFileData is left as it
            // was.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        //状态
        status = findViewById(R.id.ems_MRRD_status);
        statusRoot = findViewById(R.id.ems_MRRD_statusRoot);
        bigDot = findViewById(R.id.ems_MRRD_big_dot);
        smallDot = findViewById(R.id.ems_MRRD_small_dot);
        //详情
        mRepairRequestNo = findViewById(R.id.ems_MRRD_RepairRequestNo);
        mMachineName = findViewById(R.id.ems_MRRD_machineName);
        mApplyUser = findViewById(R.id.ems_MRRD_ApplyUser);
        mApplyTime = findViewById(R.id.ems_MRRD_ApplyTime);
        mAuditUser = findViewById(R.id.ems_MRRD_AuditUser);
        mAuditTime = findViewById(R.id.ems_MRRD_AuditTime);
        mActualDownTime = findViewById(R.id.ems_MRRD_ActualDownTime);
        mActualStartTime = findViewById(R.id.ems_MRRD_ActualStartTime);
        mDurationDowntime = findViewById(R.id.ems_MRRD_DurationDowntime);
        mRepairType = findViewById(R.id.ems_MRRD_RepairType);
        mFaultDescription = findViewById(R.id.ems_MRRD_FaultDescription);
        mFaultCause = findViewById(R.id.ems_MRRD_FaultCause);
        mRepairPlan = findViewById(R.id.ems_MRRD_RepairPlan);
        mTotalCost = findViewById(R.id.ems_MRRD_SpareTotalExpenses);
        mParkListRv = findViewById(R.id.ems_MRRD_SparePartList);
        mRepairCost = findViewById(R.id.ems_MRRD_RepairCost);
        //维修信息
        mRepairUser = findViewById(R.id.ems_MRRD_RepairUser);
        mRepairFinishTime = findViewById(R.id.ems_MRRD_RepairFinishTime);
        mDurationRepairTime = findViewById(R.id.ems_MRRD_DurationRepairTime);
        mRemark = findViewById(R.id.ems_MRRD_remark);
        //实施报告
        mUpLoadAtt = findViewById(R.id.ems_MRRD_upLoadAtt);
        mApplyAtt = findViewById(R.id.ems_MRRD_applyAtt);
    }

    @Override
    public void init() {
        // This must be assigned first, because every later step in init uses mThis as the Context
        // or the subscriber.
        mThis = MachineRepairRecordDetailsActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        // If the extra is missing, repairRequestId stays null and loadDown skips every request.
        if (intent != null) repairRequestId = intent.getStringExtra("paramString");
        // 绑定Title
        mTitle.setText(AppUtil.getRessString(R.string.ems_MachineRepairRecordD));
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(MachineRepairRecordDetailsActivity.this);
        dcFileUtils = new DCFileUtils(MachineRepairRecordDetailsActivity.this);
        // Registered once here and unregistered in onDestroy, so download events reach onMessage
        // only while this screen is alive.
        EventBus.getDefault().register(mThis);
        mFileAdapterApply = new FileAdapter(mThis);
        fileListApply = new ArrayList<>();
        mFileAdapterApply.setShowUpLoad(false);
        // One span with HORIZONTAL orientation gives a single row of attachments that scrolls
        // sideways; the report strip below is set up the same way.
        GridLayoutManager layoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mApplyAtt.setLayoutManager(layoutManager);
        mApplyAtt.setAdapter(mFileAdapterApply);
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        mFileAdapter.setShowUpLoad(false);
        GridLayoutManager layoutManager2 = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(layoutManager2);
        mUpLoadAtt.setAdapter(mFileAdapter);
        // Must come before setEvents, whose listeners call opFilestlyesD.get(0) and would fail on
        // a null list.
        initOpenFileStlys();
        mPartAdapter = new SparesPartAdapter(mThis, false);
        // One span in VERTICAL orientation behaves as a plain vertical list of spare parts.
        GridLayoutManager layoutManager3 = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mParkListRv.setLayoutManager(layoutManager3);
        mParkListRv.setAdapter(mPartAdapter);
    }

    /**
     * Rows of the attachment dialog, given ids 1, 3 and 4. Row 0 is the title row and is retitled
     * with the file name on every tap. The callbacks act only when whichButton is 3, the id given
     * to the preview row.
     */
    private List<SideUpStlye> opFilestlyesD;

    private void initOpenFileStlys() {
        opFilestlyesD = new ArrayList<>();
        // Empty placeholder text; the listeners replace it with the tapped file's name before the
        // dialog is shown.
        SideUpStlye startT = new SideUpStlye("", 1);
        startT.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        startT.setTextSize(14);
        opFilestlyesD.add(startT);

        // Preview and download are offered as one action, because fileOperations is given both the
        // file and the local path.
        SideUpStlye openF = new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3);
        opFilestlyesD.add(openF);
        SideUpStlye cancLe = new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4);
        opFilestlyesD.add(cancLe);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // Listener for the apply-attachment strip; it reads from fileListApply, so the index must
        // be valid for that list.
        mFileAdapterApply.setListener((index, flag) -> {
            // Guards against a stale index. For example, with 2 files loaded, index 2 returns
            // without opening a dialog.
            if (fileListApply == null || fileListApply.size() <= index)
                return;
            dcFileData = fileListApply.get(index);
            opFilestlyesD.get(0).setText(dcFileData.getFileName());
            // Every choice, cancel included, dismisses the dialog; only the preview row (3) starts
            // a file operation.
            DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (view, dialog, whichButton) -> {
                if (whichButton == 3) {
                    // Stored before the operation starts, so that the later download-finished
                    // event opens this file even if another tap changes dcFileData.
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });
        // Same flow as the apply strip, but indexed into fileList for the report strip.
        mFileAdapter.setListener((index, flag) -> {
            if (fileList == null || fileList.size() <= index)
                return;
            dcFileData = fileList.get(index);
            opFilestlyesD.get(0).setText(dcFileData.getFileName());
            DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (view, dialog, whichButton) -> {
                if (whichButton == 3) {
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });
    }

    @Override
    protected void loadDown() {
        // Without an id no request is sent, and no loading dialog is shown.
        if (!StringUtil.isNotNUllEmpty(repairRequestId)) return;
        // 单据详情
        getData();
        // 附件
        getEmsFileApply();
        // The three requests run in parallel. Their responses may arrive in any order, and each
        // one fills only its own views.
        getEmsFileRecord();
    }

    private void getData() {
        //获取该单据信息
        BeanMachineRepairD beanGet = new BeanMachineRepairD();
        beanGet.emsRepairRequestId = repairRequestId;
        DialogManger.showLoadingDialog(mThis);
        // The request type is taken from the bean passed in. On error the loading dialog is
        // dismissed and nothing else is shown, so the fields stay blank.
        Vollytools.getInstance(mThis).JsonPost(beanGet, new MyCallback<String>() {
            @Override
            public void onError(int code, String errmsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // A response code other than JSON_NET_SUCC is ignored silently.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineRepairEditALS tBeanGetFileALS = FastJsonUtils.getSingleBean(response, BeanMachineRepairEditALS.class);
                        // A missing body or data leaves the screen unfilled, without a message.
                        if (tBeanGetFileALS == null || tBeanGetFileALS.getData() == null) return;
                        initViewData(tBeanGetFileALS.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initViewData(BeanMachineRepairData data) {
        // The status enum supplies both the label and the colour string used by the text and the
        // two dots.
        EmsEnum.RepairRequestStatus statusE = EmsEnum.RepairRequestStatus.getRepairRequestStatus(data.getStatus());
        this.status.setText(statusE.getName());
        // Color.parseColor throws on a malformed colour string; because this runs inside
        // onResponse's try, that would stop the remaining fields from being filled.
        this.status.setTextColor(Color.parseColor(statusE.getColor()));
        // mutate() gives this view its own drawable state, so tinting does not change other views
        // that share the same background. The cast requires the layout background to be a
        // GradientDrawable.
        GradientDrawable bDrawable = (GradientDrawable) this.bigDot.getBackground().mutate();
        bDrawable.setColor(Color.parseColor(statusE.getColor()));
        // An alpha of 51 out of 255 is 20% opacity, so the big dot is a faint tint while the small
        // dot keeps the full colour.
        bDrawable.setAlpha(51);
        GradientDrawable sDrawable = (GradientDrawable) this.smallDot.getBackground().mutate();
        sDrawable.setColor(Color.parseColor(statusE.getColor()));
        mRepairRequestNo.setText(StringUtil.removeStrNull(data.getRepairRequestNo()));
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        mApplyUser.setText(StringUtil.removeStrNull(data.getRequestUserName()));
        mApplyTime.setText(StringUtil.dateFormattingCorrection(data.getRequestTime(), DateUtils.timeformatYMdHm));
        mAuditUser.setText(StringUtil.removeStrNull(data.getAuditUserName()));
        mAuditTime.setText(StringUtil.dateFormattingCorrection(data.getAuditTime(), DateUtils.timeformatYMdHm));
        mActualDownTime.setText(StringUtil.dateFormattingCorrection(data.getActualStopTime(), DateUtils.timeformatYMdHm));
        mActualStartTime.setText(StringUtil.dateFormattingCorrection(data.getActualStartTime(), DateUtils.timeformatYMdHm));
        // Stop time is rounded to 2 decimals and given the suffix H; a null value leaves the field
        // blank instead of showing 0.
        mDurationDowntime.setText(data.getStopTime() == null ? "" : BigDecimalUtils.roundToReserveDecimals(2, data.getStopTime().doubleValue()) + "H");
        mRepairType.setText(EmsEnum.RepairType.getRepairType(data.getRepairType()).getName());
        mFaultDescription.setText(StringUtil.removeStrNull(data.getFaultDesc()));
        mFaultCause.setText(StringUtil.removeStrNull(data.getFaultCause()));
        mRepairPlan.setText(StringUtil.removeStrNull(data.getRepairPlan()));
        // Totals use the money-format rounding to 2 decimals with the suffix CNY; null shows
        // blank.
        mTotalCost.setText(data.getSpareTotalPrice() == null ? "" : BigDecimalUtils.roundToReserveDecimalsMoneyFormat(2, data.getSpareTotalPrice().doubleValue()) + "CNY");
        // The spare-part rows come from the record itself, so this list is filled only when the
        // detail request succeeds.
        mPartAdapter.setDatas(data.getTEmsRepairSpareList());
        mPartAdapter.notifyDataSetChanged();
        mRepairCost.setText(data.getRepairCost() == null ? "" : BigDecimalUtils.roundToReserveDecimalsMoneyFormat(2, data.getRepairCost().doubleValue()) + "CNY");
        //维修信息
        mRepairUser.setText(StringUtil.removeStrNull(data.getRepairUserName()));
        mRepairFinishTime.setText(((StringUtil.dateFormattingCorrection(data.getRepairFinishTime(), DateUtils.timeformatYMdHm))));
        // Same null-to-blank and 2-decimal rule as the stop time, with the suffix H.
        mDurationRepairTime.setText(data.getRepairTotalTime() != null ? (BigDecimalUtils.roundToReserveDecimals(2, data.getRepairTotalTime().doubleValue()) + "H") : "");
    }


    private void getEmsFileRecord() {
        //获取该单据附件
        BeanGetFile beanGet = new BeanGetFile();
        // The reference id is derived from repairRequestId, and both attachment requests use the
        // same derivation.
        beanGet.fileRefId = StringUtil.numToStrRemoveZero(repairRequestId, false);
        // Type code 4003 is sent here, and its results fill fileList and the report strip
        // mUpLoadAtt.
        beanGet.fileTypeCode = "4003";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGet, new MyCallback<String>() {
            @Override
            public void onError(int code, String errmsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS tBeanGetFileALS = FastJsonUtils.getSingleBean(response, BeanGetFileALS.class);
                        if (tBeanGetFileALS == null || tBeanGetFileALS.getData() == null) return;
                        // Converts the returned records into DcFileData entries in fileList. The
                        // adapter is then pointed at that list and refreshed.
                        dcFileUtils.initFileToDcFile(tBeanGetFileALS.getData(), fileList);
                        mFileAdapter.setfileList(fileList);
                        mFileAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getEmsFileApply() {
        //获取该单据附件
        BeanGetFile beanGet = new BeanGetFile();
        beanGet.fileRefId = StringUtil.numToStrRemoveZero(repairRequestId, false);
        // Type code 4012 is sent here, and its results fill fileListApply and the apply strip
        // mApplyAtt.
        beanGet.fileTypeCode = "4012";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGet, new MyCallback<String>() {
            @Override
            public void onError(int code, String errmsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS tBeanGetFileALS = FastJsonUtils.getSingleBean(response, BeanGetFileALS.class);
                        if (tBeanGetFileALS == null || tBeanGetFileALS.getData() == null) return;
                        // Same conversion as the report list, but into fileListApply, which the
                        // apply-strip listener indexes.
                        dcFileUtils.initFileToDcFile(tBeanGetFileALS.getData(), fileListApply);
                        mFileAdapterApply.setfileList(fileListApply);
                        mFileAdapterApply.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when init never ran, in which case the activity was never
        // registered.
        if (mThis != null) EventBus.getDefault().unregister(mThis);
    }

    @Override
    public int setview() {
        // Layout resource that findview looks up its views in.
        return R.layout.activity_ems_machine_repari_record_details;
    }
}
