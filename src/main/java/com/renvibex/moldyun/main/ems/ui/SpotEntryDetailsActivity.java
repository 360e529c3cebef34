/*
 * Shows the details of one spot-entry record and lists its attachments. The record arrives in the
 * launching Intent under "paramObject". init reads the record, registers with the EventBus and
 * builds the attachment list. loadDown fills the text fields and posts the attachment request, and
 * a successful reply converts the returned files into fileList and refreshes the adapter. Tapping
 * an attachment opens a dialog. Choosing preview/download stores that file and passes it to
 * AppUtil.fileOperations, and the later download-finished event opens the same stored file.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanSpotEntryALS;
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

/**
 * 定点记录明细
 */
public class SpotEntryDetailsActivity extends BaseActivity {

    private ImageView mIv_back;
    private TextView mTitle;
    private TextView mSection;//所属工段
    private TextView mMachineType;//机器型号
    private TextView mSerialNum;//记录编号
    private TextView mPosition;//定点位置
    private TextView mCycle;//记录周期
    private TextView mSpotContent;//点检内容
    private TextView mSpotConditions;//合格条件
    private TextView mSpotMethod;//点检方法
    private TextView mBenchmark;//基准资料
    private TextView mUser;//更新人
    private TextView mTime;//更新时间
    private MyRecyclerView mAtt;//附件

    private RxPermissions rxPermissions;
    private DCFileUtils dcFileUtils;
    /**
     * Filled by dcFileUtils in the attachment reply and read by the tap listener, so both work on
     * this same list instance.
     */
    private List<DcFileData> fileList;//数据源
    private FileAdapter mFileAdapter;
    /**
     * Three dialog rows; the first is a title row whose text is replaced with the tapped file's
     * name on every tap.
     */
    private List<SideUpStlye> opFilestlyesD;
    /**
     * App file directory with a trailing separator, passed both when starting the download and
     * when resolving the file to open.
     */
    private String mOpenFilePath;
    /**
     * The attachment tapped most recently; the dialog callback reads it when an option is chosen.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;

    private SpotEntryDetailsActivity mThis;
    /**
     * Stays null when there is no Intent or no extra, in which case initViewData returns early and
     * no attachment request is sent.
     */
    private BeanSpotEntryALS.DataBean data;

    /**
     * Runs on the main thread. It only reacts to the download finished and failed events, and
     * opens the attachment whose preview/download was chosen last in the attachment dialog. If none
     * was chosen, the finished event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null) {
                // The local path is resolved against the same directory that was given to
                // fileOperations, so the file opened is the one just fetched.
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));//打开文件
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_spot_entry_details;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mSection = (TextView) findViewById(R.id.ems_spotEntryDetails_section);
        mMachineType = (TextView) findViewById(R.id.ems_spotEntryDetails_machineType);
        mSerialNum = (TextView) findViewById(R.id.ems_spotEntryDetails_serialNum);
        mPosition = (TextView) findViewById(R.id.ems_spotEntryDetails_position);
        mCycle = (TextView) findViewById(R.id.ems_spotEntryDetails_cycle);
        mSpotContent = (TextView) findViewById(R.id.ems_spotEntryDetails_spotContent);
        mSpotConditions = (TextView) findViewById(R.id.ems_spotEntryDetails_spotConditions);
        mSpotMethod = (TextView) findViewById(R.id.ems_spotEntryDetails_spotMethod);
        mBenchmark = (TextView) findViewById(R.id.ems_spotEntryDetails_benchmark);
        mUser = (TextView) findViewById(R.id.ems_spotEntryDetails_updateUser);
        mTime = (TextView) findViewById(R.id.ems_spotEntryDetails_updateTime);
        mAtt = (MyRecyclerView) findViewById(R.id.ems_spotEntryDetails_Att);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        mTitle.setText(R.string.ems_SpotEntryDetails);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be a BeanSpotEntryALS.DataBean; any other serialized type makes this
            // cast throw.
            data = (BeanSpotEntryALS.DataBean) intent.getSerializableExtra("paramObject");
        }

        // The separator is appended here so file names can be joined directly onto this path.
        mOpenFilePath = MyApplication.filepath + File.separator;
        // Needed for onMessage to receive download events; it is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(mThis);

        dcFileUtils = new DCFileUtils(mThis);
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        mFileAdapter.setShowUpLoad(false);
        // A span count of 1 with horizontal orientation gives a single row of attachments that
        // scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mAtt.setLayoutManager(manager);
        mAtt.setAdapter(mFileAdapter);
        initOpenFileStlys();
    }

    private void initOpenFileStlys() {
        opFilestlyesD = new ArrayList<>();

        // Title row with empty text; setEvents fills in the file name before each dialog is shown.
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyesD.add(stlye);

        // The 3 given to this row matches the value the dialog callback in setEvents tests for.
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" +
                AppUtil.getRessString(R.string.common_download) + ")", 3));

        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        mFileAdapter.setListener((position, flag) -> {
            // Guards against a position outside the current list, for example a tap before the
            // attachment reply has filled it.
            if (fileList != null && fileList.size() > position) {
                dcFileData = fileList.get(position);
                opFilestlyesD.get(0).setText(dcFileData.getFileName());

                DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (style, dialog, which) -> {
                    // Every option closes the dialog, but only the preview/download option starts
                    // anything; cancel and the title row just dismiss it.
                    if (which == 3) {
                        // Stored before the download starts, so the finished event opens this file
                        // even if another attachment is tapped meanwhile.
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
        initViewData();
    }

    private void initViewData() {
        if (data == null) return;

        mSection.setText(StringUtil.removeStrNull(data.getSectionName()));
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineType()));
        mSerialNum.setText("" + data.getSpotNo());
        mPosition.setText(StringUtil.removeStrNull(data.getSpotPositon()));
        // The period is turned into a string by concatenation first, and only that string is then
        // passed through removeStrNull.
        mCycle.setText(StringUtil.removeStrNull("" + data.getSpotPeriod()));

        mSpotContent.setText(StringUtil.removeStrNull(data.getSpotContent()));

        mSpotConditions.setText(StringUtil.removeStrNull(data.getSpotCondition()));
        mSpotMethod.setText(StringUtil.removeStrNull(data.getSpotMethod()));
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));

        mUser.setText(StringUtil.removeStrNull(data.getUpdateUserName()));
        // The raw update time is reformatted to the year-month-day hour-minute pattern.
        mTime.setText(StringUtil.dateFormattingCorrection(data.getUpdateTime(), DateUtils.timeformatYMdHm));
        //附件
        getEmsFile();
    }

    //获取详情-附件
    private void getEmsFile() {
        BeanGetFile file = new BeanGetFile();
        // Attachments are looked up by the record's item id, formatted as a string by
        // numToStrRemoveZero.
        file.fileRefId = StringUtil.numToStrRemoveZero(data.getEmsSpotItemId(), false);
        file.fileTypeCode = "4007";

        // The loading dialog is closed in both onError and onResponse, so it never stays open
        // after a reply.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(file, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
               DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    // Any code other than the success code leaves the list unchanged. Parse
                    // failures are caught below and only printed, with no message to the user.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS bean = FastJsonUtils.getSingleBean(s, BeanGetFileALS.class);
                        if (bean != null && bean.getData() != null) {
                            // The activity's own list is passed in, so the converted entries land
                            // in the list that the tap listener reads.
                            dcFileUtils.initFileToDcFile(bean.getData(), mThis.fileList);
                            mFileAdapter.setfileList(mThis.fileList);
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
        // Stops event delivery to this destroyed activity, matching the registration done in init.
        EventBus.getDefault().unregister(this);
    }
}
