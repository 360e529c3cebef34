/*
 * Shows a read-only detail screen for one machine spot-inspection record, taken from the launching
 * intent under "paramObject", with its uploaded record files and the item's reference files as two
 * attachment strips. findview must run before init, which uses the bound views; init must run
 * before setEvents and loadDown, which use the adapters, lists and record it creates. Tapping an
 * attachment opens a dialog whose preview (download) choice remembers that file and starts the
 * file operation. A later download-finished event on the EventBus opens the remembered file from
 * the app's file directory.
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
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecordALS;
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

public class MachineSpotDetailsActivity extends BaseActivity {
    /**
     * Set in init and used as the context for adapters, dialogs and file operations; onDestroy
     * also uses it as the sign that init registered on the EventBus.
     */
    private MachineSpotDetailsActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    TextView mMachineName;
    private TextView mPlanSpotDate;
    private TextView mSpotSerialNum;
    private TextView mSpotPosition;
    private TextView mSpotCycle;
    private TextView mSpotContent;
    private TextView mSpotConditions;
    private TextView mSpotMethod;
    private TextView mSpotUser;
    private TextView mSpotTime;
    private TextView mSpotResult;
    private TextView mSpotReading;
    private TextView mAnomalyRecord;
    private TextView mAnomalyHandling;
    private MyRecyclerView mUpLoadAtt;
    private MyRecyclerView mReferenceAtt;

    /**
     * Record being displayed; null when the intent has no "paramObject" extra, in which case
     * loadDown leaves every field and attachment list empty.
     */
    private BeanMachineSpotRecordALS.DataBean.DataBeanX data;
    private FileAdapter mFileAdapter;
    private FileAdapter mFileAdapterReference;
    /**
     * These same list instances are handed to the adapters in loadDown, so the click listeners
     * index the lists the adapters show.
     */
    private List<DcFileData> fileList;
    private List<DcFileData> fileListReference;
    private DCFileUtils dcFileUtils;
    /**
     * Attachment last tapped in either list, shared by both listeners; the dialog callback reads
     * this field when a button is pressed.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Dialog rows shared by both attachment lists; the first row's text is overwritten with the
     * tapped file's name before each dialog.
     */
    private List<SideUpStlye> opFilestlyes;
    /**
     * App file directory with a trailing separator, used both as the download target and to build
     * the path that is opened.
     */
    private String mOpenFilePath;
    private RxPermissions rxPermissions;
    private TextView mBenchmark;

    //事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // A finished download opens the attachment whose preview/download was chosen last in
        // either list. Opening is skipped if none was ever chosen.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            //文件打开
            if (mDownloadFileData != null) {
                // getBFilePath resolves the file's location inside mOpenFilePath, the same
                // directory passed to fileOperations when the download began.
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            //文件打开失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    /**
     * Runs before init, which depends on the views bound here.
     */
    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mMachineName = findViewById(R.id.ems_msd_machineName);
        mPlanSpotDate = findViewById(R.id.ems_msd_PlanSpotDate);
        mSpotSerialNum = findViewById(R.id.ems_msd_SpotSerialNum);
        mSpotPosition = findViewById(R.id.ems_msd_SpotPosition);
        mSpotCycle = findViewById(R.id.ems_msd_SpotCycle);
        mSpotContent = findViewById(R.id.ems_msd_SpotContent);
        mSpotConditions = findViewById(R.id.ems_msd_SpotConditions);
        mSpotMethod = findViewById(R.id.ems_msd_SpotMethod);
        mBenchmark = findViewById(R.id.ems_msd_benchmark);
        mSpotUser = findViewById(R.id.ems_msd_SpotUser);
        mSpotTime = findViewById(R.id.ems_msd_SpotTime);
        mSpotResult = findViewById(R.id.ems_msd_SpotResult);
        mSpotReading = findViewById(R.id.ems_msd_SpotReading);
        mAnomalyRecord = findViewById(R.id.ems_msd_AnomalyRecord);
        mAnomalyHandling = findViewById(R.id.ems_msd_AnomalyHandling);
        mUpLoadAtt = findViewById(R.id.ems_msd_upLoadAtt);
        mReferenceAtt = findViewById(R.id.ems_msd_ReferenceAtt);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ems_DailySpotListD);
        // The cast yields null when the extra is absent; loadDown checks for that.
        data = (BeanMachineSpotRecordALS.DataBean.DataBeanX) getIntent().getSerializableExtra("paramObject");
        mOpenFilePath = MyApplication.filepath + File.separator; //文件打开地址存储
        // Registration makes onMessage receive the download events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        fileList = new ArrayList<>();
        mFileAdapter = new FileAdapter(mThis);
        mFileAdapter.setShowUpLoad(false);
        // One span with horizontal orientation lays the attachments in a single row that scrolls
        // sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(layoutManager);
        mUpLoadAtt.setAdapter(mFileAdapter);

        fileListReference = new ArrayList<>();
        mFileAdapterReference = new FileAdapter(mThis);
        mFileAdapterReference.setShowUpLoad(false);
        // Separate layout manager for the reference strip, since each RecyclerView needs its own
        // instance.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mReferenceAtt.setLayoutManager(layoutManager1);
        mReferenceAtt.setAdapter(mFileAdapterReference);
        initOpenFileStlys();
    }

    /**
     * 文件打开样式
     */
    private void initOpenFileStlys() {
        // Row types 1, 3 and 4 are the title, preview (download) and cancel rows; the listeners
        // treat which == 3 as the preview choice.
        opFilestlyes = new ArrayList<>();
        // Title row starts with empty text because the file name is filled in only when an
        // attachment is tapped.
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyes.add(stlye);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "("+AppUtil.getRessString(R.string.common_download)+")", 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });

        mFileAdapter.setListener((position, flag) -> {
            // Bound check skips clicks whose position is past the end of the list, for example
            // after the list changed.
            if (fileList != null && fileList.size() > position) {
                dcFileData = fileList.get(position);
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyes, (view, dialog, which) -> {
                    if (which == 3) {//预览(下载)
                        // Remembered before starting the operation so the download-finished event
                        // opens this file and not one tapped earlier.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    // Dismissed for every choice, including a tap on the title row.
                    dialog.dismiss();
                });
            }
        });

        // Same flow as the uploaded-file list, but indexing the reference list.
        mFileAdapterReference.setListener((position, flag) -> {
            if (fileListReference != null && fileListReference.size() > position) {
                dcFileData = fileListReference.get(position);
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyes, (view, dialog, which) -> {
                    if (which == 3) {//预览(下载)
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    dialog.dismiss();
                });
            }
        });
    }

    @Override
    protected void loadDown() {
        // Without a record nothing is filled in and both attachment strips stay empty.
        if (data == null) {
            return;
        }
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        // The record's creation time is shown as the planned spot date with DateUtils.timeformat,
        // while the spot time below uses the year-month-day hour-minute format.
        mPlanSpotDate.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformat));
        mSpotSerialNum.setText(StringUtil.removeStrNull(data.getSpotNo()));
        mSpotPosition.setText(StringUtil.removeStrNull(data.getSpotPositon()));
        mSpotCycle.setText(StringUtil.removeStrNull(data.getSpotPeriod()));
        mSpotContent.setText(StringUtil.removeStrNull(data.getSpotContent()));
        mSpotConditions.setText(StringUtil.removeStrNull(data.getSpotCondition()));
        mSpotMethod.setText(StringUtil.removeStrNull(data.getSpotMethod()));
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));
        mSpotUser.setText(StringUtil.removeStrNull(data.getSpotUserName()));
        mSpotTime.setText(StringUtil.dateFormattingCorrection(data.getSpotTime(), DateUtils.timeformatYMdHm));
        // The raw result is mapped to an enum value that supplies both the label and a color
        // string; Color.parseColor throws IllegalArgumentException if that string is not a valid
        // color.
        EmsEnum.MachineSpotResult spotResult = EmsEnum.MachineSpotResult.getSpotResult(data.getSpotResult());
        mSpotResult.setText(spotResult.getName());
        mSpotResult.setTextColor(Color.parseColor(spotResult.getColor()));
        mSpotReading.setText(StringUtil.removeStrNull(data.getSpotReading()));

        mAnomalyRecord.setText(StringUtil.removeStrNull(data.getAbnormalRecord()));
        mAnomalyHandling.setText(StringUtil.removeStrNull(data.getAbnormalTreatment()));

        // initFileToDcFile fills fileList from the record's file list; the adapter then gets the
        // same list and is told to redraw.
        dcFileUtils.initFileToDcFile(data.getSpotRecordFileList(), fileList);
        mFileAdapter.setfileList(fileList);
        mFileAdapter.notifyDataSetChanged();

        // Reference files come from the spot item's file list, not from the record's uploads.
        dcFileUtils.initFileToDcFile(data.getSpotItemFileList(), fileListReference);
        mFileAdapterReference.setfileList(fileListReference);
        mFileAdapterReference.notifyDataSetChanged();
    }

    @Override
    public int setview() {
        // Layout holding every view id looked up in findview.
        return R.layout.activity_ems_machine_spot_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when init ran, since init is where registration happens.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
