/*
 * Shows one precision record, passed in the launching Intent, as a read-only detail screen, and
 * lists its attachments fetched from the server. init builds the adapters and registers with
 * EventBus, and setEvents needs it to have run because it attaches listeners to mFileAdapter.
 * initData fills the views from the record and then asks for attachments. The response fills the
 * shared fileList and refreshes the horizontal attachment row. Tapping an attachment opens a
 * dialog, and choosing preview/download remembers that file so the download-finished event can
 * open it from the local folder.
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
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordData;
import com.renvibex.moldyun.main.ems.dao.PrecisionRecordInfoAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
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

public class PrecisionReportDetailsActivity extends BaseActivity {
    /**
     * Self-reference used as Context and EventBus subscriber inside lambdas; it is set only in
     * init, which is why onDestroy checks it for null.
     */
    private PrecisionReportDetailsActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private LinearLayout statusRoot;
    private TextView status;
    private View bigDot;
    private View smallDot;
    private TextView mMachineName;
    private TextView mSection;
    private TextView mResourcesGroup;
    private TextView mPrecisionDate;
    private TextView mMachineType;
    private TextView mCreationTime;
    private TextView mPrecisionUser;
    private TextView mResult;
    private MyRecyclerView mInfoRcv;
    private TextView mSaveTime;
    private TextView mFinishedTime;
    private TextView mRemark;
    private MyRecyclerView mUpLoadAtt;
    private BeanPrecisionRecordData data;
    private FileAdapter mFileAdapter;
    private PrecisionRecordInfoAdapter mInfoAdapter;

    private RxPermissions rxPermissions;
    private DCFileUtils dcFileUtils;
    /**
     * Set in init to the application file folder plus a trailing separator; attachment paths are
     * resolved against it when opening.
     */
    private String mOpenFilePath;//需要打开的文件路径
    private List<SideUpStlye> opFilestlyesE;
    /**
     * Attachment tapped most recently; each tap overwrites it, even when the dialog is then
     * cancelled.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;

    /**
     * One list instance shared with mFileAdapter, so filling it in the network response and
     * notifying is enough to show new attachments.
     */
    private List<DcFileData> fileList;

    /**
     * Runs on the main thread, so it can open files and show toasts directly; event ids other than
     * the two checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null) {
                // Opens the file whose preview/download was chosen last, even if another file was
                // tapped before the download finished.
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // The failure toast is generic and does not say which attachment failed.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_precision_report_details;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        status = findViewById(R.id.ems_PRD_status);
        statusRoot = findViewById(R.id.ems_PRD_statusRoot);
        bigDot = findViewById(R.id.ems_PRD_big_dot);
        smallDot = findViewById(R.id.ems_PRD_small_dot);
        mMachineName = findViewById(R.id.ems_PRD_machineName);
        mSection = findViewById(R.id.ems_PRD_Section);
        mResourcesGroup = findViewById(R.id.ems_PRD_ResourcesGroup);
        mPrecisionDate = findViewById(R.id.ems_PRD_PrecisionDate);
        mMachineType = findViewById(R.id.ems_PRD_MachineType);
        mCreationTime = findViewById(R.id.ems_PRD_CreationTime);
        mPrecisionUser = findViewById(R.id.ems_PRD_PrecisionUser);
        mResult = findViewById(R.id.ems_PRD_Result);
        mSaveTime = findViewById(R.id.ems_PRD_SaveTime);
        mFinishedTime = findViewById(R.id.ems_PRD_FinishedTime);
        mRemark = findViewById(R.id.ems_PRD_Remark);
        mInfoRcv = findViewById(R.id.ems_PRD_ItemRcv);
        mUpLoadAtt = findViewById(R.id.ems_PRD_upLoadAtt);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        // Registered before anything can start a download, so the finish event is never missed;
        // onDestroy undoes it.
        EventBus.getDefault().register(mThis);
        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, which leaves data null
            // and makes initData skip filling the screen.
            data = (BeanPrecisionRecordData) intent.getSerializableExtra("paramObject");
        }
        mTitle.setText(AppUtil.getRessString(R.string.ems_PrecisionReportD));
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        /**文件*/
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        // Hides the upload entry because this screen only displays existing attachments.
        mFileAdapter.setShowUpLoad(false);
        // Span count 1 with horizontal orientation gives a single row of attachments that scrolls
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        initOpenFileStlys();
        /*检查明细*/
        mInfoAdapter = new PrecisionRecordInfoAdapter(mThis);
        // Puts the item adapter into its detail display mode instead of an editable one.
        mInfoAdapter.setShowItemType(mInfoAdapter.Detail);
        GridLayoutManager manager1 = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mInfoRcv.setLayoutManager(manager1);
        mInfoRcv.setAdapter(mInfoAdapter);
    }

    /**
     * Builds the dialog rows once; the list is reused for every attachment tap.
     */
    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        // Title row with empty text; setEvents replaces its text with the tapped file's name
        // before each dialog is shown.
        SideUpStlye ourstyle1 = new SideUpStlye("", 1);
        ourstyle1.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        ourstyle1.setTextSize(14);
        opFilestlyesE.add(ourstyle1);
        // Given code 3, the value the dialog callback in setEvents compares which against to start
        // preview/download.
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mFileAdapter.setListener((position, flag) -> {
            // A position inside the list opens the action dialog; any other position calls
            // showGetFile instead. For example, with 2 files, positions 0 and 1 open the dialog
            // and position 2 does not.
            if (fileList != null&&fileList.size()>position) {
                dcFileData = fileList.get(position);
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (button, dialog, which) -> {
                    // Only the preview/download row does work; the title and cancel rows just
                    // close the dialog.
                    if (which == 3) {
                        // Stored before the download starts so the finish event opens this file
                        // even if another is tapped meanwhile.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    dialog.dismiss();
                });
            } else {
                dcFileUtils.showGetFile(fileList);
            }
        });
    }

    @Override
    protected void loadDown() {
        initData();
    }

    private void initData() {
        // Without a record the views keep their layout defaults and no attachment request is sent.
        if (data == null) {
            return;
        }
        /**status*/
        EmsEnum.PrecisionStatus precisionStatus = EmsEnum.PrecisionStatus.getPrecisionStatus(data.getStatus());
        // The status colour from the enum is reused for the text, both dots and nothing else.
        status.setText(precisionStatus.getName());
        status.setTextColor(Color.parseColor(precisionStatus.getColor()));
        /**bigDot*/
        GradientDrawable drawable = (GradientDrawable) bigDot.getBackground().mutate();//获取drawable
        drawable.setColor(Color.parseColor(precisionStatus.getColor()));
        // 51 of 255 is about 20% opacity, so the big dot shows as a faint halo around the fully
        // opaque small dot.
        drawable.setAlpha(51);
        /**smallDot*/
        GradientDrawable smallDrawable = (GradientDrawable) smallDot.getBackground().mutate();//获取drawable
        smallDrawable.setColor(Color.parseColor(precisionStatus.getColor()));
        /**mMachineName*/
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        /**mSection*/
        mSection.setText(StringUtil.removeStrNull(data.getSectionName()));
        /**mResourcesGroup*/
        mResourcesGroup.setText(StringUtil.removeStrNull(data.getGroupName()));
        /**mPrecisionDate*/
        mPrecisionDate.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformatYM));
        /**mMachineType*/
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineType()));
        /**mCreationTime*/
        mCreationTime.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformatYMdHm));
        /**mPrecisionUser*/
        mPrecisionUser.setText(StringUtil.removeStrNull(data.getCheckUserName()));
        /**mResult*/
        EmsEnum.PrecisionResult precisionResult = EmsEnum.PrecisionResult.getPrecisionResult(data.getCheckResult());
        mResult.setText(precisionResult.getName());
        mResult.setTextColor(Color.parseColor(precisionResult.getColor()));
        // Replaces the adapter's rows with the record's item list and redraws them.
        mInfoAdapter.setDatas(data.getRecordItemVoList());
        mInfoAdapter.notifyDataSetChanged();
        /**mSaveTime*/
        mSaveTime.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getUpdateTime(), DateUtils.timeformatYMdHm)));
        /**mFinishedTime*/
        mFinishedTime.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getFinishTime(), DateUtils.timeformatYMdHm)));
        /**mRemark*/
        mRemark.setText(StringUtil.removeStrNull(data.getRemark()));

        // Asynchronous: it returns before the response, so the lines below bind fileList while it
        // may still be empty.
        getFileData(data.getEmsPrecisionRecordId());

        // Binds the shared list now; the response callback refreshes the same instance once
        // attachments arrive.
        mFileAdapter.setfileList(fileList);
        mFileAdapter.notifyDataSetChanged();
    }

    /**
     * 获取上传文件
     */
    private void getFileData(long TaskReportID) {
        BeanGetFile file = new BeanGetFile();
        file.fileRefId = StringUtil.numToStrRemoveZero(TaskReportID, false);
        file.fileTypeCode = "4005";//附件类型
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(file, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Responses without the success code are silently ignored.
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanGetFileALS fileALS = FastJsonUtils.getSingleBean(s,
                                BeanGetFileALS.class);
                        if (fileALS != null && fileALS.getData() != null) {
                            // Converts the returned entries into fileList, which the adapter
                            // already holds.
                            dcFileUtils.initFileToDcFile(fileALS.getData(), fileList);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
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
        // mThis is null if init never ran, and in that case this object was never registered with
        // EventBus.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
