/*
 * Shows today's daily spot-check records for the machine bound to the current user, lets the user
 * manage each record's attachments, and submits all results together. init reads the bound machine
 * through SpObjectUtils, and getData, run from loadDown, fills DailySpotListAdapter. A tap on an
 * attachment cell stores that record, its file list, its file adapter and its record id in fields.
 * Those fields are shared state: the picker result, upload, reload, delete and download handlers
 * all act on the record tapped last. confirm posts the results only when no record is left
 * unchecked, then finishes with result code 11.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.ems.bean.BeanDailySpotList;
import com.renvibex.moldyun.main.ems.bean.BeanDailySpotListALS;
import com.renvibex.moldyun.main.ems.bean.BeanEMSUpLoadFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanModifySpotRecord;
import com.renvibex.moldyun.main.ems.dao.DailySpotListAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 日点检
 */
public class DailySpotListActivity extends BaseActivity {

    private TextViewItem mCurrMachine;
    private RecyclerView mRecyclerView;
    private TextView mCancel;
    private TextView mConfirm;
    /**
     * Holds this activity; it is assigned first in init and then used as the Context and as the
     * EventBus subscriber.
     */
    private DailySpotListActivity mThis;
    private TextView mTitle;
    private ImageView mIv_back;
    private ParameterData mPData;
    private SpObjectUtils spObjectUtils;
    /**
     * 调用系统方法返回的json,将会把里面的值取出来组装成DCfiledata
     */
    private DCFileUtils dcFileUtils;
    /**
     * Upper limit handed to DCFileUtils.setMaxNum for how many files one pick may return.
     */
    private int maxFile = 5 ;
    /**
     * 上传的文件
     */
    private List<DcFileData> fileList;
    /**
     * 展示的adapter
     */
    private FileAdapter mFileAdapter;
    /**
     * 当前点检记录的ID
     */
    private Long mUpLoadFileById;
    /**
     * Attachment whose action dialog is open; reassigned on every tap, so async callbacks must not
     * rely on it still pointing at the same entry.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Dialog rows for editable records, with ids 1 header, 2 preview/download, 3 delete and 4
     * cancel.
     */
    private List<SideUpStlye> opFilestlyes;
    /**
     * Dialog rows for fileType 1 records, with no delete row; here preview/download has id 3.
     */
    private List<SideUpStlye> opFilestlyesD;
    private DailySpotListAdapter mAdapter;
    /**
     * Base folder under MyApplication.filepath, ending in a separator; it is passed to
     * fileOperations and reused by onMessage to find the downloaded file.
     */
    private String mOpenFilePath;
    /**
     * Record tapped last; getFileData writes the server's attachment list back into it.
     */
    private BeanDailySpotListALS.DataBean data;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // After a download finishes, this opens the file whose preview/download was chosen last,
        // using the same base path passed to fileOperations.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            // Stays null until a preview/download is chosen, so a finish event that arrives
            // earlier opens nothing.
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 11, 2 and 1 are passed to DCFileUtils to build the DcFileData list;
        // any other code is ignored here.
        if (requestCode == 11 || requestCode == 2 || requestCode == 1)  {
            // Both fields are set only by an attachment tap in setEvents, so a result that arrives
            // before any tap is dropped.
            if (fileList != null && mFileAdapter != null) {
                // The list is cleared first, so it holds only the files from this pick when it is
                // uploaded; on success getFileData reloads the record's full list from the server.
                fileList.clear();
                fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
                //主逻辑关联附件,显示以本地形式显示
                upLoadFileById(fileList);
            }
        }

    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mCurrMachine = findViewById(R.id.ems_machineDsL_currMachine);
        mRecyclerView = findViewById(R.id.ems_machineDsL_rlv);
        mCancel = findViewById(R.id.ems_cancel);
        mConfirm = findViewById(R.id.ems_confirm);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ems_DailySpotList);
        // Ends with a separator so DcFileData.getBFilePath can append a name to it.
        mOpenFilePath = MyApplication.filepath + File.separator ;

        // Paired with the unregister in onDestroy; onMessage receives events only while the
        // activity is registered.
        EventBus.getDefault().register(mThis);
        //上传的附件参数
        dcFileUtils = new DCFileUtils(mThis);
        dcFileUtils.setMaxNum(maxFile);
        //获取绑定机台
        spObjectUtils = new SpObjectUtils(mThis);
        // The cache key is MACHINE_BIND plus the user id, so each user has their own bound
        // machine; if none is found, the machine field stays blank and getData loads nothing.
        mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
        if (mPData != null) {
            mCurrMachine.setText(mPData.getName());
        }
        mAdapter = new DailySpotListAdapter(mThis);
        // A one-span vertical grid, which lays the records out as a single column.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        //选项有删除,下载在看
        opFilestlyes = new ArrayList<>();
        // Header row with empty text; its text is replaced by the file name before each dialog,
        // and the same object also heads the second list.
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyes.add(stlye);
        // The click handler for editable records matches these ids: 2 previews or downloads and 3
        // deletes.
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));

        opFilestlyesD = new ArrayList<>();
        opFilestlyesD.add(stlye);
        // The label is the same as in the editable list, but the id is 3, so the fileType 1
        // handler tests 3 for preview.
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3));
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        //返回
        mIv_back.setOnClickListener(view -> mThis.finish());
        //机台点检
        mConfirm.setOnClickListener(view -> {
            confirm();
        });
        //取消
        mCancel.setOnClickListener(view -> mThis.finish());
        // Before branching, this stores the tapped record, its adapter, its file list and its id
        // in fields, so later async callbacks act on this record; position indexes that record's
        // attachment list.
        mAdapter.setClickWithParamCallBack((int position, Object item, BaseViewHolder holder) -> {
            DailySpotListAdapter.ViewHolder holder1 = (DailySpotListAdapter.ViewHolder) holder;
            data = (BeanDailySpotListALS.DataBean) item;
            mFileAdapter = ((DailySpotListAdapter.ViewHolder) holder).mFileAdapter;
            fileList = data.getDcFileList();
            mUpLoadFileById = data.getEmsSpotRecordId();
            // fileType 1 records offer only preview and cancel; other records can also delete
            // attachments and pick new ones.
            if (holder1.fileType==1){
                if (fileList != null && fileList.size() > position) {
                    //展示附件详情
                    dcFileData = fileList.get(position);
                    opFilestlyesD.get(0).setText(dcFileData.getFileName());
                    // which is the id of the SideUpStlye row that was tapped, not its index.
                    DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (views, dialog, which) -> {
                        if (which == 3) {
                            // Remembered so the download-finished event in onMessage opens this
                            // file.
                            mDownloadFileData = dcFileData;
                            AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                        }
                        dialog.dismiss();
                    });
                }
            }else {
                if (fileList != null && fileList.size() > position) {
                    //展示附件详情
                    dcFileData = fileList.get(position);
                    opFilestlyes.get(0).setText(dcFileData.getFileName());
                    DialogManger.dialogButtonShow(this, true, opFilestlyes, (views, dialog, which) -> {
                        if (which == 2) {
                            mDownloadFileData = dcFileData;
                            AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                        } else if (which == 3) {
                            // Server files are removed from the list only after deleteNetFile
                            // reports 1003; local files are removed at once.
                            if (dcFileData.isNetFile()) {
                                // Copied into a local so that, if dcFileData is reassigned by
                                // another tap before the server answers, the callback still
                                // removes the entry chosen here.
                                DcFileData delFile = dcFileData;
                                dcFileUtils.deleteNetFile(mThis,delFile.getFileId(),(i,s)->{
                                    if (i == 1003){
                                        fileList.remove(delFile);
                                        mFileAdapter.setfileList(fileList);
                                        mFileAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                fileList.remove(dcFileData);
                                mFileAdapter.setfileList(fileList);
                                mFileAdapter.notifyDataSetChanged();
                            }
                        }
                        dialog.dismiss();
                    });
                } else {
                    // A position past the end of the attachment list asks for write-storage
                    // permission and then opens the file picker with the current list.
                    RxpUtils.getInstances(mThis).request("android.permission.WRITE_EXTERNAL_STORAGE", granted -> dcFileUtils.showGetFile(fileList));
                }
            }

        });

    }

    @Override
    public int setview() {
        return R.layout.activity_ems_daily_spot_list;
    }


    @Override
    protected void loadDown() {
        getData();
    }

    private void getData() {
        BeanDailySpotList beanMachineDsList = new BeanDailySpotList();
        // Without a bound machine found in init there is nothing to load.
        if (mPData == null) {
            // Returns before the loading dialog is shown, so no dialog is left open.
            return;
        }
        beanMachineDsList.machineId = StringUtil.numToStrRemoveZero(mPData.getId(),false);
        // Start and end are the same current date string in DateUtils.timeformat.
        beanMachineDsList.createDateStart = DateUtils.getDate(DateUtils.timeformat);
        beanMachineDsList.createDateEnd = DateUtils.getDate(DateUtils.timeformat);
        beanMachineDsList.requireFileFlag = 1;
        // Dismissed in both onError and onResponse, so a failed request never leaves the dialog on
        // screen.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMachineDsList, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    // A non-success code or a parse exception leaves the adapter's current list
                    // unchanged.
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanDailySpotListALS singleBean = FastJsonUtils.getSingleBean(data, BeanDailySpotListALS.class);
                        if (singleBean != null) {
                            mAdapter.setDatas(singleBean.getData());
                            mAdapter.notifyDataSetChanged();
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
        // mThis is null if init never ran, in which case there is no registration to undo.
        if (mThis!=null) {
            EventBus.getDefault().unregister(mThis);
        }
    }

    private void confirm() {
        // With a null or empty list nothing is sent and no message is shown.
        if (StringUtil.isNotNUllEmpty(mAdapter.getDatas())){
            BeanModifySpotRecord modifySpotRecord = new BeanModifySpotRecord();
            List<BeanModifySpotRecord.SpotData> emsSpotRecordList = new ArrayList<>();
            long spotResult;//结果
            for (BeanDailySpotListALS.DataBean dataBean : mAdapter.getDatas()) {
                // Empty entries are skipped and are not added to the request.
                if(StringUtil.isNotNUllEmpty(dataBean)){
                    spotResult = dataBean.getSpotResult();
                    // The first record whose result is zero or the unchecked code aborts the whole
                    // submission with a hint, so partial results are never posted.
                    if (spotResult == 0 || spotResult ==EmsEnum.MachineSpotResult.未点检.getCode()){
                        ToastUtil.showSecurity(R.string.ems_hintRecordsNotChecked);
                        return;
                    }
                    BeanModifySpotRecord.SpotData spotData = new BeanModifySpotRecord.SpotData();
                    spotData.emsSpotRecordId = StringUtil.longRemoveZero(dataBean.getEmsSpotRecordId());
                    spotData.spotResult = StringUtil.longRemoveZero(dataBean.getSpotResult());
                    spotData.spotReading = StringUtil.removeStrNull(dataBean.getSpotReading());
                    spotData.abnormalRecord = StringUtil.removeStrNull(dataBean.getAbnormalRecord());
                    spotData.abnormalTreatment = StringUtil.removeStrNull(dataBean.getAbnormalTreatment());
                    emsSpotRecordList.add(spotData);
                }

            }
            modifySpotRecord.emsSpotRecordList = emsSpotRecordList;
            DialogManger.showLoadingDialog(mThis);
            Vollytools.getInstance(mThis).JsonPost(modifySpotRecord, new MyCallback<String>() {
                @Override
                public void onError(int code, String error) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String data) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                            ToastUtil.showSecurity(R.string.operationSucc);
                            // Result code 11 and closing happen only on a success code; on errors
                            // the user stays on the list.
                            setResult(11);
                            mThis.finish() ;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Uploads the given files against the record tapped last, then reloads that record's server
     * list; on failure it asks whether to try again.
     */
    private void upLoadFileById(List<DcFileData> fileList) {
        BeanEMSUpLoadFile beanUpLoadFile = new BeanEMSUpLoadFile();
        // The record id is used both as the reference id and as the path name for the upload.
        beanUpLoadFile.fileRefId = StringUtil.numToStrRemoveZero(mUpLoadFileById.longValue(), false);
        beanUpLoadFile.pathName = StringUtil.numToStrRemoveZero(mUpLoadFileById.longValue(), false);
        // This type code must match the one getFileData queries with, or the uploaded files will
        // not be listed.
        beanUpLoadFile.fileTypeCode = "4008";
        beanUpLoadFile.fileKey = "file";
        beanUpLoadFile.multipartKey = "params";
        beanUpLoadFile.dcs = fileList;
        beanUpLoadFile.uploadFileType = "4008";
        dcFileUtils.upLoadFile(beanUpLoadFile, mThis, (code, msg) -> {
            // Both Global.JSON_NET_SUCC and 1000 count as success and trigger the reload.
            if (code == Global.JSON_NET_SUCC || code == 1000) {
                getFileData();
            } else {
                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                // Neither back nor an outside tap closes this dialog, so the user must choose
                // retry or cancel.
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String dialogTag, DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // Retries with the same list; each failure shows the dialog again
                                // until the upload succeeds or the user cancels.
                                upLoadFileById(fileList);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                // Cancel still reloads from the server, so the adapter shows what
                                // was actually stored rather than the unsent local files.
                                getFileData();
                                break;
                        }

                    }
                });
            }
        });

    }

    /**
     * Fetches the attachments stored for the record tapped last and shows them through that
     * record's file adapter.
     */
    private void getFileData() {
        BeanGetFile beanGetFile = new BeanGetFile();
        beanGetFile.fileRefId = StringUtil.numToStrRemoveZero(mUpLoadFileById.longValue(), false);
        beanGetFile.fileTypeCode = "4008";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGetFile, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanGetFileALS singleBean = FastJsonUtils.getSingleBean(data, BeanGetFileALS.class);
                        if (singleBean != null && singleBean.getData() != null) {
                            // The server list is written into the tapped record's bean and then
                            // read back through getDcFileList, so the record and the adapter show
                            // the same files.
                            DailySpotListActivity.this.data.setSpotRecordFileList(singleBean.getData());
                            mFileAdapter.setfileList(DailySpotListActivity.this.data.getDcFileList());
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
