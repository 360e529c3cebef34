/*
 * Shows one precision-check record read-only. It takes the record id from the launching intent and
 * posts it to the server. It then fills the header fields and item list from the reply, and posts
 * a second request for the record's attachments. Tapping an attachment opens a bottom dialog to
 * preview or download it. The download finishes asynchronously and is reported back through an
 * EventBus message, which this screen receives between init and onDestroy. fileList is shared by
 * the attachment request, the adapter and the tap handler, which branches on its size.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.Manifest;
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
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordEdit;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordEditALS;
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

/**
 * 精度校验记录明细
 */
public class PrecisionRecordDetailsActivity extends BaseActivity {
    /**
     * Set to this in init; onDestroy checks it before unregistering, so it stays null if init
     * never ran.
     */
    private PrecisionRecordDetailsActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;

    /**
     * Record id read from the intent extra paramLongId; it stays 0 when the intent or the extra is
     * missing, and 0 is then sent as the query id.
     */
    private long precisionId;
    //文件
    private MyRecyclerView mUpLoadAtt;
    private FileAdapter mFileAdapter;
    /**
     * Created empty in init and filled only by a successful attachment reply, so until then every
     * tap goes to the file-picker branch.
     */
    private List<DcFileData> fileList;
    /**
     * Base directory ending in a separator, used both when starting a download and when building
     * the path to open once it finishes.
     */
    private String mOpenFilePath;//下载的文件路径
    private DcFileData dcFileData;//点击的文件
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    private RxPermissions rxPermissions;

    private TextView status;
    private LinearLayout statusRoot;
    private View bigDot;
    private View smallDot;
    private TextView mMachineName;
    private TextView mPrecisionDate;
    private TextView mCreationTime;
    private TextView mPrecisionUser;
    private TextView mResult;
    private TextView mSaveTime;
    private TextView mFinishedTime;
    private TextView mRemark;

    private MyRecyclerView mInfoRcv;
    private PrecisionRecordInfoAdapter mInfoAdapter;
    private DCFileUtils dcFileUtils;

    /**
     * Rows of the tap dialog: index 0 is a header (type 1) whose text is replaced by the tapped
     * file's name, type 3 previews or downloads, type 4 cancels.
     */
    private List<SideUpStlye> opFilestlyesE;


    /**
     * Runs on the main thread, so it may open files and show toasts directly; event ids other than
     * the two download results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null) {
                // Does nothing unless a file's preview/download was chosen first, since
                // mDownloadFileData is only set there.
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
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
        mPrecisionDate = findViewById(R.id.ems_PRD_PrecisionDate);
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
        // Paired with unregister in onDestroy; without it onMessage never sees the
        // download-finished or download-failed events.
        EventBus.getDefault().register(mThis);
        if (intent != null) {
            precisionId = intent.getLongExtra("paramLongId", 0);
        }

        mTitle.setText(AppUtil.getRessString(R.string.ems_PrecisionRecordD));

        //文件初始化
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils=new DCFileUtils(mThis);
        mFileAdapter = new FileAdapter(mThis);

        fileList = new ArrayList<>();
        mFileAdapter.setShowUpLoad(false);
        // One span with horizontal orientation lays the attachments out as a single scrolling row.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        // Must run before any file tap, since the tap handler rewrites entry 0 of this list.
        initOpenFileStlys();

        mInfoAdapter=new PrecisionRecordInfoAdapter(mThis);
        mInfoAdapter.setShowItemType(mInfoAdapter.Detail);
        // One vertical span makes the item grid behave as a plain list.
        GridLayoutManager manager1 = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mInfoRcv.setLayoutManager(manager1);
        mInfoRcv.setAdapter(mInfoAdapter);
    }

    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        SideUpStlye sideSt = new SideUpStlye("", 1);
        sideSt.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        sideSt.setTextSize(14);
        opFilestlyesE.add(sideSt);
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener((view) -> mThis.finish());
        /*文件点击事件*/
        mFileAdapter.setListener((ids, b) -> {
            //如果有文件 那么点击事件是 打开文件
            if (fileList != null && fileList.size() > ids) {
                dcFileData = fileList.get(ids);
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                // Only type 3 acts; every choice, including the header row and cancel, then
                // dismisses the dialog.
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (msg, dialog1, typeId) -> {
                    switch (typeId) {
                        case 3: {
                            // Remembered before the download starts so onMessage knows which file
                            // to open when the finished event arrives; dcFileData alone would be
                            // overwritten by a later tap.
                            mDownloadFileData = dcFileData;
                            AppUtil.fileOperations(mThis,dcFileData,mOpenFilePath);
                            break;
                        }
                    }
                    dialog1.dismiss();
                });
            } else
                //如果无文件那么点击事件是 打开文件选择对话框
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((granted) -> dcFileUtils.showGetFile(fileList));

        });
    }

    @Override
    protected void loadDown() {
        // Reloading repeats the full record request, which in turn requests the attachments again.
        getData();
    }

    private void getData() {
        BeanPrecisionRecordEdit beanDimensionWarn=new BeanPrecisionRecordEdit();
        beanDimensionWarn.emsPrecisionRecordId= StringUtil.numToStrRemoveZero(precisionId,false);
        // The dialog is dismissed on both error and response; the attachment request shows its own
        // loading dialog afterwards.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanDimensionWarn, new MyCallback<String>() {
            @Override
            public void onError(int requestCode,String error) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Non-success codes and missing data leave the screen unfilled without a
                    // message. Parse or binding exceptions are caught and only printed, and this
                    // also covers a bad colour string inside initData.
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanPrecisionRecordEditALS als= FastJsonUtils.getSingleBean(result,BeanPrecisionRecordEditALS.class);
                        if (als == null || als.getData() == null)
                            return;
                        initData(als.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData(BeanPrecisionRecordData data) {
        if(data==null)
            return;
        // The status name and colour come from the enum; the same colour tints the text and both
        // dots.
        EmsEnum.PrecisionStatus status1= EmsEnum.PrecisionStatus.getPrecisionStatus(data.getStatus());
        status.setText(status1.getName());
        status.setTextColor(Color.parseColor(status1.getColor()));
        // mutate gives this view its own drawable state, so recolouring does not change other
        // views that share the same background resource; the cast requires the background to be a
        // GradientDrawable.
        GradientDrawable drawable= (GradientDrawable) bigDot.getBackground().mutate();
        drawable.setColor(Color.parseColor(status1.getColor()));
        // 51 of 255 makes the outer dot about 20% opaque around the fully opaque inner dot.
        drawable.setAlpha(51);
        GradientDrawable drawable1= (GradientDrawable) smallDot.getBackground().mutate();
        drawable1.setColor(Color.parseColor(status1.getColor()));

        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        // Both this field and the creation time format createTime: year and month here, full date
        // with minutes below.
        mPrecisionDate.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(),DateUtils.timeformatYM));
        mCreationTime.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(),DateUtils.timeformatYMdHm));
        mPrecisionUser.setText(StringUtil.removeStrNull(data.getCheckUserName()));

        EmsEnum.PrecisionResult result= EmsEnum.PrecisionResult.getPrecisionResult(data.getCheckResult());
        mResult.setText(result.getName());
        mResult.setTextColor(Color.parseColor(result.getColor()));
        // Replaces the item list and redraws it with the rows from this reply.
        mInfoAdapter.setDatas(data.getRecordItemVoList());
        mInfoAdapter.notifyDataSetChanged();
        mSaveTime.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getUpdateTime(),DateUtils.timeformatYMdHm)));
        mFinishedTime.setText(StringUtil.removeStrNull(StringUtil.dateFormattingCorrection(data.getFinishTime(),DateUtils.timeformatYMdHm)));
        mRemark.setText(StringUtil.removeStrNull(data.getRemark()));

        // Attachments are keyed by the id returned in the record, not by precisionId, and are
        // requested only after the record has loaded.
        getFileData(data.getEmsPrecisionRecordId());



    }

    /*获取文件*/
    private void getFileData(long fileId) {
        BeanGetFile bgB = new BeanGetFile();
        // fileRefId ties the query to the record, and fileTypeCode selects which attachment
        // category the server returns.
        bgB.fileRefId = StringUtil.numToStrRemoveZero(fileId, false);
        bgB.fileTypeCode = "4005";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bgB, new MyCallback<String>() {
            @Override
            public void onError(int requestCode,String error) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanGetFileALS als = FastJsonUtils.getSingleBean(result, BeanGetFileALS.class);
                        if (als == null || als.getData() == null)
                            return;
                        // Converts the server entries into fileList, the same list the tap handler
                        // indexes, then hands it to the adapter.
                        dcFileUtils.initFileToDcFile(als.getData(),fileList);
                        mFileAdapter.setfileList(fileList);
                        mFileAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering after super.onDestroy stops download events from reaching this screen once
        // it is gone.
        super.onDestroy();
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_precision_record_details;
    }
}
