/*
 * Shows one OTS report-work record passed in as the "paramObject" intent extra: the header text
 * views are filled from it, and its workpiece rows are fetched into WorkReportInfoAdapter. Rows
 * change status one at a time or in batch from the selection. Each status post sends one or more
 * ids with code 80 or 85, then re-fetches both the header record and the rows. Each row can open a
 * file panel. The last touched row (wkData) and its file adapter (mFileAdapter) are shared by
 * listing, picking, upload, preview and delete, and EventBus messages reopen or reload files.
 * setEvents uses the adapter built in init, so init must run first.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cmmp.bean.BeanFileInfoList;
import com.renvibex.moldyun.main.cmmp.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanOTSReportWorkALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanOTSReportWorkItem;
import com.renvibex.moldyun.main.cmmp.bean.BeanOTSReportWorkItemALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanOtsRWUpdateStatus;
import com.renvibex.moldyun.main.cmmp.bean.BeanReportWorkInfo;
import com.renvibex.moldyun.main.cmmp.bean.BeanReportWorkInfoALS;
import com.renvibex.moldyun.main.cmmp.dao.WorkReportInfoAdapter;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.aliyunFile.AliYunFileUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.enumUtils.CmmpEnum;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe OTS报工详情
 */
public class OtsReportWorkDetailActivity extends BaseActivity {

    /*返回*/
    private ImageView mIv_back;
    /*标题*/
    private TextView mTitle;
    /*状态*/
    private TextView mStatus;
    /**
     * Colored with the working status color in initTopView; the big dot also gets an extra
     * argument of 51.
     */
    private View bigDot;
    /**
     * Colored with the same status color as the big dot, without the extra argument.
     */
    private View smallDot;
    /*客户*/
    private TextView mCustomer;
    /*客户品名*/
    private TextView mCustomName;
    /*OTS工序名*/
    private TextView mOtsProcess;
    /*流水号*/
    private TextView mReceiveNo;
    /*送货单号*/
    private TextView mDeliveryNo;
    /*采购单号*/
    private TextView mBuyNo;
    /*零件名*/
    private TextView mPartName;
    /*材料名*/
    private TextView mMaterial;
    /*送货日期*/
    private TextView mDeliveryDateSong;
    /*采购日期*/
    private TextView mDeliveryDate;
    /*采购数量*/
    private TextView mBuyQuantity;
    /*收货数量*/
    private TextView mReceive;
    /*开始作业数量*/
    private TextView mStartWork;
    /*完工数量*/
    private TextView mCompletionWork;
    /*已送货数量*/
    private TextView mShipments;
    /*送货状态*/
    private TextView mShipmentsStatus;
    /*操作项列表*/
    private MyRecyclerView mWorkReportInfo;

    /*批量操作*/
    private TextView mOpbatch;
    /*操作按钮项*/
    private LinearLayout mOp;
    /**
     * Always shown and hidden together with the operation bar mOp.
     */
    private View mOPGap;
    /*是否全选*/
    private CheckBox mCheckAll;
    /*开工*/
    private TextView mOpStartWork;
    /*完工*/
    private TextView mOpCompleteWork;

    /**
     * Reference to this activity, used as the context and EventBus subscriber inside lambdas and
     * callbacks.
     */
    private OtsReportWorkDetailActivity mThis;
    private BeanOTSReportWorkALS.DataBean data;//上个页面传来的数据
    /**
     * Holder of the row whose file panel was last opened or clicked; its file adapter is copied
     * into mFileAdapter.
     */
    private WorkReportInfoAdapter.ViewHorld horld;

    //OSS文件管理
    private DCFileUtils dcFileUtils;//文件选择工具
    /**
     * Holds the workpiece rows, the batch flag, the waiting list and the selected list that the
     * batch buttons read.
     */
    private WorkReportInfoAdapter mAdapter;
    /**
     * Base directory with a trailing separator; used to build the opened file's path and passed to
     * AppUtil.fileOperations.
     */
    private String mOpenFilePath;
    /**
     * Row touched last through any adapter callback; file responses, picker results and event 7004
     * all act on this row's id.
     */
    private BeanReportWorkInfoALS.DataBean wkData;
    /**
     * File list of the current row; replaced on each file-list response and refilled from picker
     * results.
     */
    private List<DcFileData> fileList;
    private FileAdapter mFileAdapter;
    /**
     * File chosen in the action dialog; event DOWNFILEFINISH_CMMREPORT_CODE opens it.
     */
    private DcFileData dcFileData;//点击打开的文件
    /**
     * Entries of the file action dialog; the first entry's text is overwritten with the chosen
     * file name on each open.
     */
    private List<SideUpStlye> opFilestlyesE;//文件操作项
    /**
     * Passed to the file picker in init as its maximum count.
     */
    public int maxFileNum = 5;//默认文件最大个数

    /**
     * Delivered on the main thread, so the view and adapter updates below need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // A finished download opens the last chosen file from the base directory; if nothing was
        // chosen, nothing opens.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {

            if (dcFileData != null) {
                AppUtil.openFile(mThis, dcFileData.getBFilePath(mOpenFilePath));
            }

        } else if (event.getEventId() == 7007) {

            // Event 7007 only shows the checkapp_filefail text.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));

        } else if (event.getEventId() == 7004) {
            //重新获取文件列表
            if (wkData != null) {
                // Event 7004 reloads the file list of the last touched row; with no row touched
                // yet, nothing is loaded.
                getFileInfoList(wkData.getEqualsId());
            }

        }
    }

    /**
     * Handles results from the file picker that openFile starts with dcFileUtils.showGetFile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 11, 2 and 1 are handled here; any other result is ignored.
        if (requestCode == 11 || requestCode == 2 || requestCode == 1) {
            //取得文件信息之后的界面操作,然后更新文件信息
            if (fileList != null && mFileAdapter != null) {
                // Cleared on the main thread before the worker thread appends what dcFileUtils
                // returns.
                fileList.clear();
                //线程操作
                ThreadUtils.SingleThreadToMain(mThis, new ThreadUtils.SingleThreadMainCaLLBack() {
                    @Override
                    public void childThread() {
                        // Runs on the worker thread and appends the files dcFileUtils builds from
                        // the result intent.
                        fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                    }

                    @Override
                    public void mianThread() {
                        // Back on the main thread, the row's file panel shows the refilled list.
                        mFileAdapter.setfileList(fileList);
                        mFileAdapter.notifyDataSetChanged();
                        // Uploads only once OSS setup from init has finished; otherwise the picked
                        // files are shown but not uploaded here.
                        if (AliYunFileUtils.getInstance(mThis).isInitOssFinsh()) {
                            // Upload is tied to the current row's id, so wkData must have been set
                            // by a row callback before the picker was opened.
                            AliYunFileUtils.getInstance(mThis).upLoadFile(fileList, wkData.getEqualsId(), true);
                        }
                    }
                });

            }
        }

    }

    /**
     * Binds every header, list and operation-bar view from the layout returned by setview.
     */
    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mStatus = findViewById(R.id.cmmp_reportWorkD_status);
        bigDot = findViewById(R.id.cmmp_reportWorkD_big_dot);
        smallDot = findViewById(R.id.cmmp_reportWorkD_small_dot);
        mCustomer = findViewById(R.id.cmmp_reportWorkD_customer);
        mCustomName = findViewById(R.id.cmmp_reportWorkD_customName);
        mOtsProcess = findViewById(R.id.cmmp_reportWorkD_otsProcess);
        mReceiveNo = findViewById(R.id.cmmp_reportWorkD_receiveNo);
        mDeliveryNo = findViewById(R.id.cmmp_reportWorkD_deliveryNo);
        mBuyNo = findViewById(R.id.cmmp_reportWorkD_buyNo);
        mPartName = findViewById(R.id.cmmp_reportWorkD_partName);
        mMaterial = findViewById(R.id.cmmp_reportWorkD_material);
        mDeliveryDateSong = findViewById(R.id.cmmp_reportWorkD_deliveryDateSong);
        mDeliveryDate = findViewById(R.id.cmmp_reportWorkD_deliveryDate);
        mBuyQuantity = findViewById(R.id.cmmp_reportWorkD_buyQuantity);
        mReceive = findViewById(R.id.cmmp_reportWorkD_receive);
        mStartWork = findViewById(R.id.cmmp_reportWorkD_startWork);
        mCompletionWork = findViewById(R.id.cmmp_reportWorkD_completionWork);
        mShipments = findViewById(R.id.cmmp_reportWorkD_shipments);
        mShipmentsStatus = findViewById(R.id.cmmp_reportWorkD_shipmentsStatus);
        mWorkReportInfo = findViewById(R.id.cmmp_reportWorkD_workReportInfoItem);

        mOpbatch = findViewById(R.id.cmmp_reportWorkD_batchOp);
        mOPGap = findViewById(R.id.cmmp_reportWorkD_OpGap);
        mOp = findViewById(R.id.cmmp_reportWorkD_op);
        mCheckAll = findViewById(R.id.cmmp_reportWorkD_CheckAll);
        mOpStartWork = findViewById(R.id.cmmp_reportWorkD_OpStartwork);
        mOpCompleteWork = findViewById(R.id.cmmp_reportWorkD_OpComplete);
    }

    /**
     * Builds the action dialog entries once. openFile's callback treats 2 as preview or download
     * and 3 as delete, and has no branch for 1 or 4.
     */
    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        // Entry 1 starts empty and takes the file name in openFile, styled as secondary text at
        // size 14.
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyesE.add(stlye);
        // The preview entry reads as the preview text followed by the download text in
        // parentheses.
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delete), 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));

    }

    /**
     * Reads the passed record, builds the row adapter and file tools, registers for EventBus and
     * starts OSS setup.
     */
    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.cmmpWorkReportD_Title);
        if (getIntent() != null) {
            // The passed record is the source for the adapter status and the header, and its
            // receiveItemId keys every later fetch.
            data = (BeanOTSReportWorkALS.DataBean) getIntent().getSerializableExtra("paramObject");
        }
        mAdapter = new WorkReportInfoAdapter(mThis);
        // The adapter gets the record's send and working status before any rows are loaded.
        mAdapter.setStatus(data.getSendStatus(), data.getWorkingStatus());
        // A grid with span 1 and vertical orientation gives a single-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mWorkReportInfo.setLayoutManager(manager);
        mWorkReportInfo.setAdapter(mAdapter);

        // Base path for files is the application file path plus a separator.
        mOpenFilePath = MyApplication.filepath + File.separator;
        dcFileUtils = new DCFileUtils(mThis);
        dcFileUtils.setMaxNum(maxFileNum);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(mThis);
        fileList = new ArrayList<>();
        initOpenFileStlys();
        // Upload after picking waits on this setup through isInitOssFinsh.
        AliYunFileUtils.getInstance(mThis).initOss();
    }

    /**
     * Layout that findview reads from.
     */
    @Override
    public int setview() {
        return R.layout.activity_ots_report_work_detail;
    }

    /**
     * Wires the back button, the batch toggle, the row callbacks, select-all and the two batch
     * status buttons.
     */
    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // Flips batch mode and redraws the rows; the button text, operation bar and gap follow the
        // new state.
        mOpbatch.setOnClickListener(view -> {
            mAdapter.setBatchOp(!mAdapter.isBatchOp());
            mAdapter.notifyDataSetChanged();
            if (mAdapter.isBatchOp()) {
                mOpbatch.setText(R.string.cancel_oper);
                mOp.setVisibility(View.VISIBLE);
                mOPGap.setVisibility(View.VISIBLE);
            } else {
                mOpbatch.setText(R.string.batch_oper);
                mOp.setVisibility(View.GONE);
                mOPGap.setVisibility(View.GONE);
            }
        });
        // Routes row actions by comparing the code to the adapter's constants; the row data is
        // cast to BeanReportWorkInfoALS.DataBean. On a selection change, the all-check box is
        // checked only when the selection is non-empty and matches the waiting list in size: 3 of
        // 3 checks it, 2 of 3 or 0 of 0 clears it.
        mAdapter.setClickWithParamCallBack((i, o, holder) -> {
            if (i == mAdapter.ClickStartWork) {
                // Without the StartWork right nothing is posted and wkData is left unchanged.
                if (AccessUtils.hasSubMenu("linknode.OtsWork.StartWork", true)) {
                    wkData = (BeanReportWorkInfoALS.DataBean) o;
                    // A single row sends its own id with 80, the same code the batch start button
                    // sends.
                    updateStatus(wkData.getEqualsId(), 80);
                }
            } else if (i == mAdapter.ClickEndWork) {
                if (AccessUtils.hasSubMenu("linknode.OtsWork.EndWork", true)) {
                    wkData = (BeanReportWorkInfoALS.DataBean) o;
                    // A single row sends its own id with 85, the same code the batch complete
                    // button sends.
                    updateStatus(wkData.getEqualsId(), 85);
                }
            } else if (i == mAdapter.ClickSele) {
                //勾选
                mCheckAll.setChecked(mAdapter.getWaitDatas().size() != mAdapter.getSeleDatas().size() || mAdapter.getSeleDatas().size() == 0 ? false : true);
            } else if (i == mAdapter.openHintView) {
                //打开文件视图
                wkData = (BeanReportWorkInfoALS.DataBean) o;
                // The row's holder and file adapter are kept so the asynchronous file-list
                // response fills this row's panel.
                horld = (WorkReportInfoAdapter.ViewHorld) holder;
                mFileAdapter = horld.mFileAdapter;
                // Fetches this row's files, which the response stores back on the row.
                getFileInfoList(wkData.getEqualsId());
            } else if (i == mAdapter.ClickFile) {
                wkData = (BeanReportWorkInfoALS.DataBean) o;
                horld = (WorkReportInfoAdapter.ViewHorld) holder;
                // Switches file handling to the clicked row before openFile reads that row's file
                // list and clicked position.
                mFileAdapter = horld.mFileAdapter;
                //操作文件
                openFile();
            }
        });
        // Checking copies every waiting item into the selection; unchecking empties it; both
        // redraw the rows.
        mCheckAll.setOnClickListener(view -> {
            if (mCheckAll.isChecked()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(mAdapter.getWaitDatas());
            } else {
                mAdapter.getSeleDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });
        // Batch start needs the StartWork right and at least one selected item, otherwise a hint
        // toast appears.
        mOpStartWork.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("linknode.OtsWork.StartWork", true)) {
                return;
            }
            if (StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())) {
                // ListUtil.getListToStrIds receives the selection and "," and its result is sent
                // as the ids field with code 80.
                updateStatus(ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","), 80);
            } else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
        mOpCompleteWork.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("linknode.OtsWork.EndWork", true)) {
                return;
            }
            if (StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())) {
                // Same as batch start but with the EndWork right and code 85.
                updateStatus(ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ","), 85);
            } else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
    }


    /**
     * 操作文件
     */
    private void openFile() {
        // The row's clicked file position decides the path. A position inside the file list opens
        // the action dialog; anything else opens the picker. With 2 files, position 1 gives the
        // dialog for the second file and position 2 gives the picker.
        if (wkData == null) {
            return;
        }
        // Reads the row's own list, which getFileInfoList stores on the row.
        fileList = wkData.getDcFileDataList();
        int onickFilePos = wkData.getOnickFilePos();
        if (fileList != null && fileList.size() > onickFilePos) {
            dcFileData = fileList.get(onickFilePos);
            opFilestlyesE.get(0).setText(dcFileData.getFileName());
            // The callback's last argument picks the action; only 2 and 3 have branches.
            DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (s, di, i) -> {
                if (i == 2) {
                    //打开文件
                    RxpUtils.getInstances(mThis).request("android.permission.WRITE_EXTERNAL_STORAGE", isHad -> {
                        if (isHad) {
                            // Preview or download runs only after the storage permission is
                            // granted, using the chosen file, the row id and the base path.
                            AppUtil.fileOperations(mThis, dcFileData, wkData.getEqualsId(), mOpenFilePath);
                        }
                    });
                } else if (i == 3) {
                    //删除文件
                    if (!AccessUtils.hasSubMenu("linknode.OtsWork.UploadReport", true)) {
                        return;
                    }
                    // A server file is deleted through dcFileUtils, and the list changes only when
                    // the callback returns 1003. The list is then reloaded from the server.
                    if (dcFileData.isNetFile()) {
                        dcFileUtils.deleteNetFile(mThis, dcFileData.getFileId(), 1004, (i1, s1) -> {
                            if (i1 == 1003) {
                                fileList.remove(dcFileData);
                                mFileAdapter.setfileList(fileList);
                                mFileAdapter.notifyDataSetChanged();
                                if (wkData != null) {
                                    getFileInfoList(wkData.getEqualsId());
                                }
                            }
                        });
                    } else {
                        // A file not on the server is only removed from the shown list.
                        fileList.remove(dcFileData);
                        mFileAdapter.setfileList(fileList);
                        mFileAdapter.notifyDataSetChanged();
                    }
                }
                // Reached for every choice except a delete refused by the UploadReport check,
                // which returns first.
                di.dismiss();
            });
        } else {
            // Adding files needs the same UploadReport right as deleting them.
            if (!AccessUtils.hasSubMenu("linknode.OtsWork.UploadReport", true)) {
                return;
            }
            RxpUtils.getInstances(mThis).request("android.permission.WRITE_EXTERNAL_STORAGE", isHad -> {
                if (isHad) {
                    // Opens the picker with the current list; its results arrive in
                    // onActivityResult.
                    dcFileUtils.showGetFile(fileList);
                }
            });
        }
    }


    /**
     * The first load fills the header and, through the true flag, fetches the rows.
     */
    @Override
    protected void loadDown() {
        initTopView(true);
    }

    /**
     * Fills the header from data. Only the true flag fetches the rows, so the refresh after a
     * status update passes false because updateStatus already fetches them.
     */
    private void initTopView(boolean bl) {
        if (data != null) {
            // The record's working status maps to an enum entry that supplies the shown name and
            // color.
            CmmpEnum.OTSWorkReportStatus status = CmmpEnum.OTSWorkReportStatus.getOTSWorkReportStatus(data.getWorkingStatus());
            // A completed record hides the operation bar and gap; other statuses leave them as
            // they are.
            if (status == CmmpEnum.OTSWorkReportStatus.已完工) {
                mOPGap.setVisibility(View.GONE);
                mOp.setVisibility(View.GONE);
            }
            mStatus.setText(status.getName());
            mStatus.setTextColor(Color.parseColor(status.getColor()));
            DrawableUtils.changeViewBackgroundDrawable(bigDot, status.getColor(), 51);
            DrawableUtils.changeViewBackgroundDrawable(smallDot, status.getColor());

            mCustomer.setText(StringUtil.removeStrNull(data.getCustomerName()));

            mCustomName.setText(StringUtil.removeStrNull(data.getCustomName()));

            mOtsProcess.setText(StringUtil.removeStrNull(data.getProcessName()));

            mReceiveNo.setText(StringUtil.removeStrNull(data.getReceiveNo()));

            mDeliveryNo.setText(StringUtil.removeStrNull(data.getDeliverNo()));

            mBuyNo.setText(StringUtil.removeStrNull(data.getPurchaseNo()));

            mPartName.setText(StringUtil.removeStrNull(data.getPartName()));

            mMaterial.setText(StringUtil.removeStrNull(data.getMaterialName()));

            mDeliveryDateSong.setText(StringUtil.dateFormattingCorrection(data.getDeliverDate(), DateUtils.timeformatYMdHm));

            mDeliveryDate.setText(StringUtil.dateFormattingCorrection(data.getPurchaseDate(), DateUtils.timeformatYMdHm));

            mBuyQuantity.setText(StringUtil.removeStrNull(data.getPurchaseQuantity()));

            mReceive.setText(StringUtil.removeStrNull(data.getReceiveQuantity()));

            mStartWork.setText(StringUtil.removeStrNull(data.getStartWorkingQuantity()));

            mCompletionWork.setText(StringUtil.removeStrNull(data.getEndWorkingQuantity()));

            mShipments.setText(StringUtil.removeStrNull(data.getSendQuantity()));

            // The send status number is also mapped through an enum for its name.
            mShipmentsStatus.setText(CmmpEnum.SendStatus.getSendStatus(data.getSendStatus()).getName());

            if (bl) {
                getWorkReportInfo(data.getReceiveItemId());
            }

            // When send status or working status is 2, batch operations are hidden altogether.
            // Otherwise only the batch button is shown, and the bar waits for the toggle.
            if (data.getSendStatus() == 2 || data.getWorkingStatus() == 2) {
                mOpbatch.setVisibility(View.GONE);
                mOPGap.setVisibility(View.GONE);
                mOp.setVisibility(View.GONE);
            } else {
                mOpbatch.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 获取工件列表
     *
     * @param receiveItemId
     */
    private void getWorkReportInfo(long receiveItemId) {
        // Requests the workpiece rows of one receive item; the id is sent as a string built by
        // numToStrRemoveZero.
        BeanReportWorkInfo beanReportInfo = new BeanReportWorkInfo();
        beanReportInfo.receiveItemId = StringUtil.numToStrRemoveZero(receiveItemId, false);
        // The loading dialog is shown here and dismissed in both the error and the response
        // callback.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanReportInfo, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Rows are replaced only on the success code; other codes, empty data or parse
                    // errors keep the old rows.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanReportWorkInfoALS workInfoALS = FastJsonUtils.getSingleBean(response, BeanReportWorkInfoALS.class);
                        if (workInfoALS != null && workInfoALS.getData() != null) {
                            mAdapter.setDatas(workInfoALS.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 更新工件状态
     *
     * @param workpieceStatusIds
     * @param linknodeStatus
     */
    private void updateStatus(String workpieceStatusIds, int linknodeStatus) {
        // Sends one id or a comma-joined id list together with the status code chosen by the
        // caller.
        BeanOtsRWUpdateStatus updateStatus = new BeanOtsRWUpdateStatus();
        updateStatus.workpieceStatusIds = workpieceStatusIds;
        updateStatus.linknodeStatus = linknodeStatus;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(updateStatus, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // On success the user is told, the caller's result is set, and both views are
                    // refreshed. Any other code shows the server error dialog.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Result code 11 is set after each successful update, so the calling
                        // screen receives it when this one finishes.
                        setResult(11);
                        // Refreshes the header record; the row fetch below runs independently, so
                        // the two can finish in either order.
                        getWorkReportItemD(data.getReceiveItemId());//重新更新
                        getWorkReportInfo(data.getReceiveItemId());//重新更新
                    } else {
                        ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(response);
                    }

                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取OTS报工单详情
     */
    private void getWorkReportItemD(long signid) {
        // Fetches the latest header record for the receive item with no loading dialog; errors are
        // ignored.
        BeanOTSReportWorkItem item = new BeanOTSReportWorkItem();
        item.receiveItemId = signid;
        Vollytools.getInstance(mThis).JsonPost(item, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOTSReportWorkItemALS beanOTSReportItem = FastJsonUtils.getSingleBean(response, BeanOTSReportWorkItemALS.class);
                        if (beanOTSReportItem != null && beanOTSReportItem.getData() != null) {
                            // The fresh record replaces the passed one, so later fetches and
                            // header redraws use it.
                            data = beanOTSReportItem.getData();
                            // Redraws the header only; false avoids a second row fetch.
                            initTopView(false);
                        }
                    }

                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 获取相关文件列表
     */
    private void getFileInfoList(String workpieceStatusId) {
        // Loads the server files for one row id and shows them in mFileAdapter, which a row
        // callback must have set first.
        BeanFileInfoList fileInfo = new BeanFileInfoList();
        fileInfo.workpieceStatusId = workpieceStatusId;
        Vollytools.getInstance(mThis).JsonPost(fileInfo, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onResponse(String response) {
                // Dismisses any loading dialog on every response, before the code is checked.
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS beanGetFileALS = FastJsonUtils.getSingleBean(response, BeanGetFileALS.class);
                        if (beanGetFileALS != null && beanGetFileALS.getData() != null) {
                            // The row's old list is emptied and a new list is filled, so old
                            // entries don't stay and no other row's list is refilled.
                            if (fileList != null) {
                                fileList = new ArrayList<>();
                                wkData.getDcFileDataList().clear();
                            }
                            // Converts the server entries into the new list; the meaning of the
                            // last argument lies in dcFileUtils.
                            dcFileUtils.initFileToDcFile(beanGetFileALS.getData(), fileList, 3);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                            if (wkData != null) {
                                // Stores the new list on the row so openFile and later reloads
                                // read it.
                                wkData.setDcFileDataList(fileList);
                            }
                        }
                    }

                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Unregisters from EventBus to match the registration in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is set only in init, so the check skips unregistering when init never ran.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
