/*
 * Shows a read-only report for one equipment spot inspection, with three attachment lists that can
 * be previewed or downloaded. The report item arrives as a serializable intent extra, and loadDown
 * copies its fields into text views and fills the three attachment lists. findview must run before
 * init, because init uses the views it finds. init must run before setEvents and loadDown, because
 * both use the adapters and lists it creates. Tapping an attachment opens a dialog; choosing
 * preview/download starts the file operation, and an EventBus download-finished event then opens
 * the saved file.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotReportListALS;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备点检报告
 */
public class MachineSpotReportDetailActivity extends BaseActivity {
    /**
     * Set to this activity at the start of init; onDestroy checks it to tell whether init ran and
     * registered with EventBus.
     */
    private MachineSpotReportDetailActivity mThis;
    /**
     * Converts the report item's raw file lists into DcFileData entries for the three attachment
     * adapters.
     */
    private DCFileUtils dcFileUtils;
    /**
     * The three lists are created empty in init and filled in loadDown; each backs one FileAdapter
     * and is read again on every tap.
     */
    private List<DcFileData> fileListReference;//参考附件
    private List<DcFileData> fileListSpotInfo;//点检记录附件
    private List<DcFileData> fileListAffirmInfo;//点检确认附件

    /**
     * Base folder for downloaded attachments: the application file path plus a trailing separator,
     * so getBFilePath can build a full local path from it.
     */
    private String mOpenFilePath;
    /**
     * Holds the attachment tapped most recently in any of the three lists. The dialog callback
     * acts on it.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Created in init but not read anywhere in this class.
     */
    private RxPermissions rxPermissions;
    /**
     * 附件处理
     */
    private FileAdapter mFileAdapterReference;
    /**
     * Like the reference adapter, the spot-record and confirmation adapters have uploading turned
     * off, so each list is view-only.
     */
    private FileAdapter mFileAdapterSpotInfo;
    private FileAdapter mFileAdapterAffirmInfo;
    /**
     * 附件选择
     */
    private List<SideUpStlye> opFilestlyesD;

    /**
     * 控件
     */
    //基本控件
    //ToolBar
    private ImageView mIv_back;
    private TextView mTitle;
    //设备名称
    private TextView mMachineName;
    //责任单位
    private TextView mSection;
    //资源组
    private TextView mResourcesGroup;
    //设备分类
    private TextView mMachineType;
    //点检单号
    private TextView mSpotSerialNum;
    //计划点检日期
    private TextView mPlanSpotDate;
    //点检位置
    private TextView mSpotPosition;
    //点检周期
    private TextView mSpotCycle;
    //点检条件
    private TextView mSpotConditions;
    //点检方式
    private TextView mSpotMethod;
    //点检内容
    private TextView mSpotContent;
    //点检基准
    private TextView mBenchmark;
    //点检结果
    private TextView mSpotResult;
    //点检读数
    private TextView mSpotReading;
    //异常记录
    private TextView mAnomalyRecord;
    //异常处理
    private TextView mAnomalyHandling;
    //点检记录人
    private TextView mSpotUser;
    //点检记录时间
    private TextView mSpotTime;
    //点检确认时间
    private TextView mSpotAffirmTime;
    //点检确认备注
    private TextView mSpotAffirmRemark;
    //点检确认人
    private TextView mSpotAffirmUser;
    //点检确认结果
    private TextView mSpotAffirmResult;

    //附件
    private MyRecyclerView mReferenceAtt;
    private MyRecyclerView mAtt;
    private MyRecyclerView mAffirmAtt;
    /**
     * The report item from the intent extra; it stays null if the extra is missing, and loadDown
     * then fills nothing.
     */
    private BeanMachineSpotReportListALS.DataBean data;

    /**
     * Runs on the main thread because it opens a file or shows a toast; it receives events only
     * between registration in init and unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        //下载文件完成
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            // A download event can arrive before any attachment download was chosen. In that case
            // there is no file to open, so the event is ignored.
            if (mDownloadFileData != null) {
                //文件操作
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }

        }
        //下载文件失败
        else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // A failed download only shows a toast; mDownloadFileData keeps its value until
            // another preview/download is chosen.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mMachineName = findViewById(R.id.ems_MSRD_machineName);
        mSection = findViewById(R.id.ems_MSRD_section);
        mResourcesGroup = findViewById(R.id.ems_MSRD_ResourcesGroup);
        mMachineType = findViewById(R.id.ems_MSRD_machineType);
        mSpotSerialNum = findViewById(R.id.ems_MSRD_SpotSerialNum);
        mPlanSpotDate = findViewById(R.id.ems_MSRD_PlanSpotDate);
        mSpotPosition = findViewById(R.id.ems_MSRD_SpotPosition);
        mSpotCycle = findViewById(R.id.ems_MSRD_SpotCycle);
        mSpotConditions = findViewById(R.id.ems_MSRD_SpotConditions);
        mSpotMethod = findViewById(R.id.ems_MSRD_SpotMethod);
        mSpotContent = findViewById(R.id.ems_MSRD_SpotContent);
        mBenchmark = findViewById(R.id.ems_MSRD_benchmark);
        mSpotUser = findViewById(R.id.ems_MSRD_SpotUser);
        mSpotTime = findViewById(R.id.ems_MSRD_SpotTime);
        mSpotResult = findViewById(R.id.ems_MSRD_SpotResult);
        mSpotReading = findViewById(R.id.ems_MSRD_SpotReading);
        mAnomalyRecord = findViewById(R.id.ems_MSRD_AnomalyRecord);
        mAnomalyHandling = findViewById(R.id.ems_MSRD_AnomalyHandling);
        mAtt = findViewById(R.id.ems_MSRD_Att);
        //点检确认信息
        mSpotAffirmUser = findViewById(R.id.ems_MSRD_SpotAffirmUser);
        mSpotAffirmTime = findViewById(R.id.ems_MSRD_SpotAffirmTime);
        mSpotAffirmResult = findViewById(R.id.ems_MSRD_affirmResult);
        mSpotAffirmRemark = findViewById(R.id.ems_MSRD_spotAffirmRemark);
        mAffirmAtt = findViewById(R.id.ems_MSRD_affirmAtt);
        mReferenceAtt = findViewById(R.id.ems_MSRD_ReferenceAtt);

    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        // The cast assumes the caller put a DataBean under "paramObject"; an object of another
        // type would throw ClassCastException here.
        data = (BeanMachineSpotReportListALS.DataBean) getIntent().getSerializableExtra("paramObject");
        mTitle.setText(R.string.ems_machineSpotInspectionReportD);
        mOpenFilePath = MyApplication.filepath + File.separator;
        //注册监听
        EventBus.getDefault().register(this);
        // Registration happens here, after mThis is set, which is why onDestroy can use mThis to
        // decide whether to unregister.
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        //设置附件适配器
        mFileAdapterReference = new FileAdapter(mThis);
        fileListReference = new ArrayList<DcFileData>();
        mFileAdapterReference.setShowUpLoad(false);
        // Span count 1 with a horizontal orientation gives a single row of attachments that
        // scrolls sideways; each list gets its own layout manager because a manager can belong to
        // only one RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mReferenceAtt.setLayoutManager(layoutManager);
        mReferenceAtt.setAdapter(mFileAdapterReference);

        //设置附件适配器
        mFileAdapterSpotInfo = new FileAdapter(mThis);
        fileListSpotInfo = new ArrayList<DcFileData>();
        mFileAdapterSpotInfo.setShowUpLoad(false);
        GridLayoutManager layoutManager2 = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mAtt.setLayoutManager(layoutManager2);
        mAtt.setAdapter(mFileAdapterSpotInfo);

        //设置附件适配器
        mFileAdapterAffirmInfo = new FileAdapter(mThis);
        fileListAffirmInfo = new ArrayList<DcFileData>();
        mFileAdapterAffirmInfo.setShowUpLoad(false);
        GridLayoutManager layoutManager3 = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mAffirmAtt.setLayoutManager(layoutManager3);
        mAffirmAtt.setAdapter(mFileAdapterAffirmInfo);
        // Builds the dialog rows now so that opFilestlyesD exists before setEvents reads it.
        initOpenFileStlys();
    }

    /**
     * 附件选择
     */
    private void initOpenFileStlys() {
        opFilestlyesD = new ArrayList<>();
        // Row 0 is a title row that starts with no text; each tap replaces its text with the
        // tapped file's name.
        SideUpStlye sideUpStlye = new SideUpStlye("", 1);
        sideUpStlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        sideUpStlye.setTextSize(14);
        opFilestlyesD.add(sideUpStlye);
        // Tag 3 marks the combined preview (download) action; the tap handlers check for this
        // value.
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3));
        // Tag 4 is cancel; the tap handlers do nothing for it except close the dialog.
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        //参考附件点击
        mFileAdapterReference.setListener((position, viewId) -> {
            // Ignores a position beyond the current list, which can happen if a tap arrives after
            // the list has changed.
            if (fileListReference == null || fileListReference.size() <= position) {
                return;
            }
            // The dialog callback reads the field, not a local copy, so it acts on whatever is
            // stored when the user picks an option.
            dcFileData = fileListReference.get(position);
            opFilestlyesD.get(0).setText(dcFileData.getFileName());
            DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (fileId, dialog, index) -> {
                // Only the preview/download choice does any work; every choice, including cancel
                // and the title row, reaches dismiss.
                if (index == 3) {
                    // Saved before fileOperations starts, so the download-finished event can find
                    // the file to open.
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });

        //点检记录附件点击
        mFileAdapterSpotInfo.setListener((position, viewId) -> {
            // Same flow as the reference list, against the spot-record attachments.
            if (fileListSpotInfo == null || fileListSpotInfo.size() <= position) {
                return;
            }
            dcFileData = fileListSpotInfo.get(position);
            opFilestlyesD.get(0).setText(dcFileData.getFileName());
            DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (fileId, dialog, index) -> {
                if (index == 3) {
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });

        //点检确认附件点击
        mFileAdapterAffirmInfo.setListener((position, viewId) -> {
            // Same flow again, against the confirmation attachments.
            if (fileListAffirmInfo == null || fileListAffirmInfo.size() <= position) {
                return;
            }
            dcFileData = fileListAffirmInfo.get(position);
            opFilestlyesD.get(0).setText(dcFileData.getFileName());
            DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (fileId, dialog, index) -> {
                if (index == 3) {
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });
    }

    @Override
    protected void loadDown() {
        // Without a report item, every view keeps its layout defaults and the three attachment
        // lists stay empty.
        if (data == null) return;
        /*基本信息*/
        //设备名称
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        //责任单位
        mSection.setText(StringUtil.removeStrNull(data.getSectionName()));
        //资源组
        mResourcesGroup.setText(StringUtil.removeStrNull(data.getGroupName()));
        //设备分类
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineType()));
        //点检单号
        mSpotSerialNum.setText(StringUtil.removeStrNull(data.getSpotNo()));
        //计划点检日期
        mPlanSpotDate.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformat));
        //点检位置
        mSpotPosition.setText(StringUtil.removeStrNull(data.getSpotPositon()));
        //点检周期
        mSpotCycle.setText(StringUtil.removeStrNull(data.getSpotPeriod()));
        //点检内容
        mSpotContent.setText(StringUtil.removeStrNull(data.getSpotContent()));
        //点检条件
        mSpotConditions.setText(StringUtil.removeStrNull(data.getSpotCondition()));
        //点检方式
        mSpotMethod.setText(StringUtil.removeStrNull(data.getSpotMethod()));
        //点检基准
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));
        //参考附件
        dcFileUtils.initFileToDcFile(data.getSpotItemFileList(), fileListReference);
        // The adapter gets the same list instance the click handler indexes, so positions in the
        // view match positions in fileListReference.
        mFileAdapterReference.setfileList(fileListReference);
        mFileAdapterReference.notifyDataSetChanged();

        //点检人
        mSpotUser.setText(StringUtil.removeStrNull(data.getSpotUserName()));
        //点检时间
        mSpotTime.setText(StringUtil.dateFormattingCorrection(data.getSpotTime(), DateUtils.timeformat));
        //点检结果
        EmsEnum.MachineSpotResult machineSpotResult = EmsEnum.MachineSpotResult.getSpotResult(data.getSpotResult());
        // getSpotResult maps the stored result code to an enum entry that supplies both the label
        // and its color.
        mSpotResult.setText(machineSpotResult.getName());
        // Color.parseColor throws IllegalArgumentException if the enum's color string is not a
        // valid color, so each enum entry must hold a parsable value such as "#RRGGBB".
        mSpotResult.setTextColor(Color.parseColor(machineSpotResult.getColor()));
        //点检读数
        mSpotReading.setText(StringUtil.removeStrNull(data.getSpotReading()));
        //异常记录
        mAnomalyRecord.setText(StringUtil.removeStrNull(data.getAbnormalRecord()));
        //异常处理
        mAnomalyHandling.setText(StringUtil.removeStrNull(data.getAbnormalTreatment()));
        //点检附件
        dcFileUtils.initFileToDcFile(data.getSpotRecordFileList(), fileListSpotInfo);
        // Spot-record attachments follow the same fill, hand-over and refresh steps as the
        // reference list.
        mFileAdapterSpotInfo.setfileList(fileListSpotInfo);
        mFileAdapterSpotInfo.notifyDataSetChanged();

        /*点检确认信息*/
        //点检确认结果
        EmsEnum.SpotConfirmResult spotConfirmResult = EmsEnum.SpotConfirmResult.getSpotConfirmResult(data.getSpotConfirmResult());
        //点检确认人
        mSpotAffirmUser.setText(StringUtil.removeStrNull(data.getSpotConfirmUserName()));
        //点检确认时间
        mSpotAffirmTime.setText(StringUtil.dateFormattingCorrection(data.getSpotConfirmTime(), DateUtils.timeformat));
        //点检确认备注
        mSpotAffirmRemark.setText(StringUtil.removeStrNull(data.getSpotConfirmRemark()));
        //点检确认结果
        mSpotAffirmResult.setText(spotConfirmResult.getName());
        // Same parseColor rule as the spot result: the confirmation enum's color must be a valid
        // color string.
        mSpotAffirmResult.setTextColor(Color.parseColor(spotConfirmResult.getColor()));
        //点检确认结果附件
        dcFileUtils.initFileToDcFile(data.getSpotRecordConfirmFileList(), fileListAffirmInfo);
        // Confirmation attachments go through the same steps as the other two lists.
        mFileAdapterAffirmInfo.setfileList(fileListAffirmInfo);
        mFileAdapterAffirmInfo.notifyDataSetChanged();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is set only in init, just before registration, so a null value means this activity
        // was never registered and must not be unregistered.
        if (mThis != null) {
            //解注册
            EventBus.getDefault().unregister(mThis);
        }
    }

    /**
     * The layout returned here must contain every id that findview looks up, or those fields stay
     * null.
     */
    @Override
    public int setview() {
        return R.layout.activity_ems_machine_spot_report_details;
    }
}
