/*
 * Lets the user edit one machine repair record, identified by an id passed in the Intent, and
 * submit it back to the server. On load, three JSON requests fetch the record form data and two
 * attachment lists: request-stage files of type 4012, shown read-only, and repair-record files of
 * type 4003, which can be added and deleted. Picking new record files uploads them at once. Spare
 * parts are added or edited through AddSparesPartActivity, and their subtotals are summed into a
 * total. The listeners in childEvents use the adapters and lists that childInit creates. fileList
 * and sparesDataList are the shared state that the adapters, the upload and the submit all read.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseMaterialInput;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanEMSUpLoadFile;
import com.renvibex.moldyun.main.ems.bean.BeanEditRepairRecord;
import com.renvibex.moldyun.main.ems.bean.BeanEmsSparesData;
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
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachineRepairRecordEditActivity extends BaseMaterialInput {
    private MachineRepairRecordEditActivity mThis;
    private String repairRequestId;

    private TextView mRepairRequestNo, mMachineName, mFaultDescriptionNum, mFaultCauseNum, mRepairPlanNum, mAddPart, mTotalCost;

    private EditText mFaultDescriptionEd, mFaultCauseEd, mRepairPlanEd, mRepairCost;
    private RadioGroup mRepairType;
    private MyRecyclerView mUpLoadAtt, mApplyAtt, mParkListRv;
    private String mOpenFilePath;
    private List<SideUpStlye> opFilestlyesD;//下载的选项
    private List<SideUpStlye> opFilestlyesE;//可编辑的选项
    private DCFileUtils dcFileUtils;
    private String mPRepairCost;//维修费用
    private FileAdapter mFileAdapter;
    private List<DcFileData> fileList;
    private FileAdapter mFileAdapterApply;
    private List<DcFileData> fileListApply;
    private DcFileData dcFileData; //下载或预览后展示的文件
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    private RxPermissions rxPermissions;
    private int repairTypeCode;//故障 类型
    private SparesPartAdapter mPartAdapter;//零件列表
    private List<BeanEmsSparesData> sparesDataList;
    private String currencyCode = "CNY";
    private int maxFile = 5;

    /**
     * Runs on the main thread for events posted on the default EventBus. It receives them only
     * while the activity is registered, which is from childInit until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // The event is not tied to a file. It opens the file whose preview/download was chosen
        // last in either list.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {  //在此处接收文件下载完成后需要刷新的内容
            // Stays null until a preview/download entry has been picked, so a finish event
            // arriving before that opens nothing.
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) { //在此处接收文件下载失败后需要刷新的内容
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 is used by both the add-part and edit-part launches of
        // AddSparesPartActivity, and result code 5 carries the part in the "paramObject" extra.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                BeanEmsSparesData mCommPartNumber = (BeanEmsSparesData) data.getSerializableExtra("paramObject");
                if (sparesDataList == null) {
                    sparesDataList = new ArrayList<>();
                }
                // contains and indexOf rely on BeanEmsSparesData equality to tell an edited part
                // from a new one. A new part gets a local "MDB" + current-millis spare id.
                if (!sparesDataList.contains(mCommPartNumber)) {
                    mCommPartNumber.setEmsRepairSpareId("MDB" + System.currentTimeMillis());
                    sparesDataList.add(mCommPartNumber);
                } else {//修改
                    // An edited part is removed and reinserted at its old index, so its row keeps
                    // its place in the list.
                    int index = sparesDataList.indexOf(mCommPartNumber);
                    sparesDataList.remove(mCommPartNumber);
                    sparesDataList.add(index, mCommPartNumber);
                }
                // The total is recomputed before the adapter refresh so the cost label and the
                // list change together.
                totalCostCalculation();
                mPartAdapter.setDatas(sparesDataList);
                mPartAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 11 || requestCode == 2 || requestCode == 1) {  //拍照 录像 文件选择
            if (fileList != null && mFileAdapter != null) {
                // The list is cleared and refilled with whatever dcFileUtils returns for this
                // result. The whole list is then handed to upLoadFileById.
                fileList.clear();
                List<DcFileData> mList = dcFileUtils.onActivityResult(requestCode, resultCode, data);
                fileList.addAll(mList);
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
                upLoadFileById();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected int childView() {
        return R.layout.activity_ems_machine_repair_record_edit;
    }

    @Override
    protected void childFindView(View rootView) {
        mRepairRequestNo = (TextView) findViewById(R.id.ems_MRRE_RepairRequestNo);
        mMachineName = (TextView) findViewById(R.id.ems_MRRE_machineName);
        mRepairType = (RadioGroup) findViewById(R.id.ems_MRRE_RepairType_RG);
        mFaultDescriptionEd = (EditText) findViewById(R.id.ems_MRRE_faultDescriptionEd);
        mFaultDescriptionNum = (TextView) findViewById(R.id.ems_MRRE_faultDescriptionNum);
        mFaultCauseEd = (EditText) findViewById(R.id.ems_MRRE_faultCauseEd);
        mFaultCauseNum = (TextView) findViewById(R.id.ems_MRRE_faultCauseNum);
        mRepairPlanEd = (EditText) findViewById(R.id.ems_MRRE_RepairPlanEd);
        mRepairPlanNum = (TextView) findViewById(R.id.ems_MRRE_RepairPlanNum);
        mRepairCost = (EditText) findViewById(R.id.ems_MRRE_repairCost);
        mUpLoadAtt = (MyRecyclerView) findViewById(R.id.ems_MRRE_upLoadAtt);
        mApplyAtt = (MyRecyclerView) findViewById(R.id.ems_MRRE_repairApplyAtt);
        mAddPart = (TextView) findViewById(R.id.ems_MRRE_addPart);
        mTotalCost = (TextView) findViewById(R.id.ems_MRRE_cost);
        mParkListRv = (MyRecyclerView) findViewById(R.id.ems_MRRE_partList);

    }

    @Override
    protected void childInit() {
        mThis = MachineRepairRecordEditActivity.this;
        // The cancel button is shown on this screen; both it and back close without saving.
        cancel.setVisibility(View.VISIBLE);
        Intent in = getIntent();
        // Without an Intent, repairRequestId stays null and loadDown then fetches nothing.
        if (in != null)
            repairRequestId = in.getStringExtra("paramString");
        mTitle.setText(R.string.ems_MachineRepairRecordE);
        // Registered here and unregistered in onDestroy. The registration lets onMessage receive
        // download results.
        EventBus.getDefault().register(mThis);
        // Base directory, ending in a separator, that downloaded attachments are resolved against
        // when opened.
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        mFileAdapterApply = new FileAdapter(mThis);
        fileListApply = new ArrayList<>();
        // The request-attachment list gets no upload cell, so its files can only be previewed.
        mFileAdapterApply.setShowUpLoad(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 1, RecyclerView.HORIZONTAL, false);
        mApplyAtt.setLayoutManager(gridLayoutManager);
        mApplyAtt.setAdapter(mFileAdapterApply);

        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        // The record-attachment list shows an upload cell and is capped at maxFile (5) entries by
        // the adapter.
        mFileAdapter.setShowUpLoad(true);
        mFileAdapter.setMaxNum(maxFile);
        mFileAdapter.setfileList(fileList);
        GridLayoutManager mfileLayoutManager = new GridLayoutManager(mThis, 1, RecyclerView.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(mfileLayoutManager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        initOpenFileStlys();

        mPartAdapter = new SparesPartAdapter(mThis);
        GridLayoutManager mpartLayoutManager = new GridLayoutManager(mThis, 1, RecyclerView.VERTICAL, false);
        mParkListRv.setLayoutManager(mpartLayoutManager);
        mParkListRv.setAdapter(mPartAdapter);

    }

    /**
     * Builds the two bottom-sheet option lists. Their second argument is the code the dialog
     * callbacks receive as which: editable list has 2 preview, 3 delete, 4 cancel; download-only
     * list has 3 preview, 4 cancel.
     */
    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        // This header entry is one object shared by both lists. Its text is overwritten with the
        // tapped file's name before each dialog is shown.
        SideUpStlye stlyeT = new SideUpStlye("", 1);
        stlyeT.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlyeT.setTextSize(14);
        opFilestlyesE.add(stlyeT);
        opFilestlyesE.add(new SideUpStlye(
                AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")"
                , 2));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delete), 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));

        opFilestlyesD = new ArrayList<>();
        opFilestlyesD.add(stlyeT);
        opFilestlyesD.add(new SideUpStlye(
                AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")"
                , 3));
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    /**
     * Keeps a length counter under an EditText up to date after every edit.
     */
    private void setEditChangeLis(EditText mEd, TextView editNum) {
        mEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a 30-character fault cause shows "30/225". The counter only reports
                // the length and does not limit it.
                editNum.setText(s.length() + "/225");
            }
        });
    }

    /**
     * 零件总价计算
     */
    private void totalCostCalculation() {
        //计算总价
        double mCost = 0d;
        // A null parts list leaves the total label as it was. An empty list sums to 0.
        if (sparesDataList != null) {
            for (BeanEmsSparesData mBeanEmsSpareParts : sparesDataList) {
                // Subtotals are added through BigDecimalUtils rather than plain double addition.
                mCost = BigDecimalUtils.add(mCost, mBeanEmsSpareParts.getSpareSubTotalPrice());
            }
            // Example: subtotals 12.5 and 3.25 sum to 15.75. This is rounded to two decimals,
            // money-formatted, and "CNY" from currencyCode is appended.
            mTotalCost.setText(BigDecimalUtils.moneyFormat(Double.valueOf(BigDecimalUtils.roundToReserveDecimals(2, mCost))) + currencyCode);
        }

    }


    @Override
    protected void childEvents() {
        // Back and cancel both just finish; nothing entered is sent and no result is set.
        mBack.setOnClickListener(view -> {
            mThis.finish();
        });
        cancel.setOnClickListener(view -> {
            mThis.finish();
        });
        // Only the two known radio ids change repairTypeCode; it keeps its previous value
        // otherwise.
        mRepairType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.ems_MRRE_RepairType_plan) {
                repairTypeCode = EmsEnum.RepairType.计划维修.getCode();
            } else if (checkedId == R.id.ems_MRRE_RepairType_fault) {
                repairTypeCode = EmsEnum.RepairType.突发故障.getCode();
            }
        });
        setEditChangeLis(mFaultDescriptionEd, mFaultDescriptionNum);
        setEditChangeLis(mFaultCauseEd, mFaultCauseNum);
        setEditChangeLis(mRepairPlanEd, mRepairPlanNum);
        //维修费用
        ListenerUtils.addTextChangedListener(mRepairCost, editable -> {
            // An emptied field clears the stored cost.
            if (editable.toString().isEmpty()) {
                mPRepairCost = "";
            } else if (StringUtil.isDecimalsLimitCount(2, editable.toString())) {//小数最多保留两位
                // When the check accepts the text, the value is rounded to two decimals, a hint
                // toast is shown, and the field is rewritten with the rounded value. The cursor is
                // moved to the end so typing continues after the last digit.
                mPRepairCost = BigDecimalUtils.roundToReserveDecimals(2, new BigDecimal(editable.toString()).doubleValue()) + "";
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_decimalsAtmost).replace("MDB_HintMark", "2"));
                mRepairCost.setText(mPRepairCost);
                mRepairCost.setSelection(mRepairCost.getText().toString().length());
            }
        });
        // Taps on request attachments open a dialog that only offers preview/download or cancel.
        // An out-of-range position does nothing.
        mFileAdapterApply.setListener((position, isLongClick) -> {
            if (fileListApply != null && fileListApply.size() > position) {
                // The tapped file is kept in dcFileData, which the dialog callback reads when an
                // option is chosen.
                dcFileData = fileListApply.get(position);
                opFilestlyesD.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (type, dialog, which) -> {
                    // In opFilestlyesD, code 3 is the preview entry. The chosen file is remembered
                    // so the download-finished event can open it.
                    if (which == 3)
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    dialog.dismiss();
                });
            }
        });

        // Taps on record attachments offer preview, delete or cancel. Any position past the end of
        // fileList opens the file source chooser instead.
        mFileAdapter.setListener((position, isLongClick) -> {
            if (fileList != null && fileList.size() > position) {
                dcFileData = fileList.get(position);
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (type, dialog, which) -> {
                    // Code 2 is preview in opFilestlyesE. The chosen file is remembered for
                    // onMessage before the download/open starts.
                    if (which == 2) {
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    } else if (which == 3) {
                        if (dcFileData.isNetFile()) {
                            // The file is captured in a local variable because dcFileData may
                            // point to another file by the time the server answers.
                            DcFileData deletedFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, deletedFile.getFileId(), (code, message) -> {
                                // The row is removed only when the delete call reports code 1003.
                                // Any other code leaves the list unchanged.
                                if (code == 1003) {
                                    fileList.remove(deletedFile);
                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // A file not yet on the server is just dropped from the list, with no
                            // request.
                            fileList.remove(dcFileData);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }

                    dialog.dismiss();
                });
            } else {
                // dcFileUtils gets the live fileList; picked files come back through
                // onActivityResult with codes 11, 2 or 1.
                dcFileUtils.showGetFile(fileList);
            }
        });

        // Opens the part editor empty. Its result is handled under request code 4 in
        // onActivityResult.
        mAddPart.setOnClickListener(view -> {
            Intent intent = new Intent(mThis, AddSparesPartActivity.class);
            startActivityForResult(intent, 4);
        });

        mPartAdapter.setClickWithParamCallBack((position, item, holder) -> {
            SparesPartAdapter.ViewHorld mHolder = (SparesPartAdapter.ViewHorld) holder;
            BeanEmsSparesData mData = (BeanEmsSparesData) item;
            // A tap matching the adapter's delet position only closes the swipe row and refreshes.
            // Any other tap reopens AddSparesPartActivity with the part for editing.
            if (position == mPartAdapter.delet) {
                mHolder.swpm.quickClose();
                mPartAdapter.notifyDataSetChanged();
            } else {//编辑
                Intent intent = new Intent(mThis, AddSparesPartActivity.class);
                intent.putExtra("paramObject", mData);
                startActivityForResult(intent, 4);
            }
        });
        // Confirm validates and submits the form; the screen closes only after the server accepts
        // it.
        confirm.setOnClickListener(view -> {
            editRepairRecord();
        });
    }

    /**
     * 初始化 详情数据
     *
     * @param mData
     */
    private void initViewData(BeanMachineRepairData mData) {
        // Fills the form from the server record; null strings become empty via removeStrNull.
        mRepairRequestNo.setText(StringUtil.removeStrNull(mData.getRepairRequestNo()));
        mMachineName.setText(StringUtil.removeStrNull(mData.getMachineName()));
        EmsEnum.RepairType mStatus = EmsEnum.RepairType.getRepairType(mData.getStatus());
        // Only the plan-repair type checks the plan button; every other status checks the fault
        // button.
        mRepairType.check(mStatus == EmsEnum.RepairType.计划维修 ? R.id.ems_MRRE_RepairType_plan : R.id.ems_MRRE_RepairType_fault);
        // Set explicitly after check() so repairTypeCode matches the loaded record.
        repairTypeCode=mStatus.getCode();
        mFaultDescriptionEd.setText(StringUtil.removeStrNull(mData.getFaultDesc()));
        mFaultCauseEd.setText(StringUtil.removeStrNull(mData.getFaultCause()));
        mRepairPlanEd.setText(StringUtil.removeStrNull(mData.getRepairPlan()));
        // A null cost leaves the field empty; otherwise it shows the cost rounded to two decimals
        // in money format.
        mRepairCost.setText(mData.getRepairCost() == null ? "" : BigDecimalUtils.roundToReserveDecimalsMoneyFormat(2, mData.getRepairCost().doubleValue()));
        // The server's list becomes the working parts list, which later adds and edits change in
        // place.
        sparesDataList=mData.getTEmsRepairSpareList();
        mPartAdapter.setDatas(sparesDataList);
        mPartAdapter.notifyDataSetChanged();
        totalCostCalculation();
    }

    @Override
    protected void loadDown() {
        // All three fetches run only when an id was supplied. They are sent together and each
        // fills its own part of the screen.
        if (StringUtil.isNotNUllEmpty(repairRequestId)) {
            getData();
            getEmsFileApply();
            getEmsFileRecord();
        }
    }

    /**
     * Fetches the record by id and fills the form. Errors, non-success codes and parse exceptions
     * only close the loading dialog.
     */
    private void getData() {
        BeanMachineRepairD mBean = new BeanMachineRepairD();
        mBean.emsRepairRequestId = repairRequestId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(mBean, new MyCallback<String>() {

            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    // The form is filled only when the code equals Global.JSON_NET_SUCC and the
                    // response has a data object.
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMachineRepairEditALS mALS = FastJsonUtils.getSingleBean(result, BeanMachineRepairEditALS.class);
                        if (mALS != null && mALS.getData() != null) {
                            initViewData(mALS.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取 最后一步 维修记录 的文件
     */
    private void getEmsFileRecord() {
        // Type 4003 is the same file type that upLoadFileById sends, so this list shows the
        // record's own uploaded files.
        BeanGetFile mbean = new BeanGetFile();
        mbean.fileRefId = StringUtil.numToStrRemoveZero(repairRequestId, false);
        mbean.fileTypeCode = "4003";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(mbean, new MyCallback<String>() {

            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanGetFileALS mfileBean = FastJsonUtils.getSingleBean(result, BeanGetFileALS.class);
                        if (mfileBean != null) {
                            if (mfileBean.getData() != null) {
                                // Server entries are converted into fileList, the same list the
                                // upload and delete handlers use.
                                dcFileUtils.initFileToDcFile(mfileBean.getData(), fileList);
                                mFileAdapter.setfileList(fileList);
                                mFileAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取 报修申请  的文件
     */
    private void getEmsFileApply() {
        BeanGetFile mbean = new BeanGetFile();
        mbean.fileRefId = StringUtil.numToStrRemoveZero(repairRequestId, false);
        // Type 4012 selects the repair request's attachments, which this screen only displays.
        mbean.fileTypeCode = "4012";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(mbean, new MyCallback<String>() {

            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanGetFileALS mfileBean = FastJsonUtils.getSingleBean(result, BeanGetFileALS.class);
                        if (mfileBean != null) {
                            if (mfileBean.getData() != null) {
                                // Fills the separate read-only list, so record files and request
                                // files never mix.
                                dcFileUtils.initFileToDcFile(mfileBean.getData(), fileListApply);
                                mFileAdapterApply.setfileList(fileListApply);
                                mFileAdapterApply.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传 维修记录 的文件
     */
    private void upLoadFileById() {
        // Sends the current fileList as type 4003 files tied to the request id. The id is also the
        // storage path name.
        BeanEMSUpLoadFile mBeanFile = new BeanEMSUpLoadFile();
        mBeanFile.fileRefId = StringUtil.numToStrRemoveZero(repairRequestId, false);//关联主键id
        mBeanFile.pathName = StringUtil.numToStrRemoveZero(repairRequestId, false);//文件存储路径
        mBeanFile.fileTypeCode = "4003";//文件类型 维修记录
        mBeanFile.fileKey = "file";//	固定
        mBeanFile.multipartKey = "params";//	固定
        // The adapter's live list is sent, so files being shown are the ones uploaded.
        mBeanFile.dcs = fileList;
        mBeanFile.uploadFileType = "4003";
        dcFileUtils.upLoadFile(mBeanFile, mThis, (code, message) -> {
            // Codes JSON_NET_SUCC and 1000 both count as success. The list is then reloaded from
            // the server and result code 11 is set for the caller.
            if (code == Global.JSON_NET_SUCC || code == 1000) {
                getEmsFileRecord();
                setResult(11);
            } else {
                // On failure, a dialog that back and outside taps cannot close asks whether to
                // retry.
                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String type, DialogInterface dialog, int which) {
                        switch (which) {
                            // Giving up still reloads the server list and sets result 11, as after
                            // a successful upload.
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                getEmsFileRecord();
                                setResult(11);
                                break;
                            // Retrying calls this method again with the same fileList. It can
                            // repeat until an upload succeeds or the user cancels.
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                upLoadFileById();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 编辑维修记录
     */
    private void editRepairRecord() {
        // Builds the edit request from the form, checks the required fields, and sends it. Result
        // code 11 is set and the screen closed only on success.
        BeanEditRepairRecord mBean = new BeanEditRepairRecord();
        mBean.emsRepairRequestId = StringUtil.numToStrRemoveZero(repairRequestId, false);
        // The code comes from the radio listener or from initViewData. It is 0 if neither has set
        // it.
        mBean.repairType = StringUtil.numToStrRemoveZero(repairTypeCode, false);
        mBean.faultDescl=mFaultDescriptionEd.getText().toString();
        mBean.faultCause=mFaultCauseEd.getText().toString();
        mBean.repairPlan=mRepairPlanEd.getText().toString();
        // The cost is sent as the raw field text, which may be empty.
        mBean.repairCost = mRepairCost.getText().toString();
        List<BeanEditRepairRecord.CommPartNumberBoListBean> mObject = new ArrayList<>();
        // Each part is reduced to its id, quantity, unit price and subtotal. Prices are sent as
        // strings.
        if (StringUtil.isNotNUllEmpty(sparesDataList)) {
            for (BeanEmsSparesData parts : sparesDataList) {
                BeanEditRepairRecord.CommPartNumberBoListBean result = new BeanEditRepairRecord.CommPartNumberBoListBean();
                result.commPartNumberId = StringUtil.numToStrRemoveZero(parts.getCommPartNumberId(), false);//零件id
                result.quantity = parts.getQuantity();//数量
                result.spareSubTotalPrice = parts.getSpareSubTotalPrice() + "";//小计
                result.spareUnitPrice = parts.getSpareUnitPrice() + "";//单价
                mObject.add(result);
            }
        }

        // The parts go as one JSON string, and the field is left unset when there are no parts.
        if (StringUtil.isNotNUllEmpty(mObject))
            mBean.commPartNumberBoList = FastJsonUtils.getBeanToJSONString(mObject);
        // Fault cause and repair plan must be non-empty; the fault description is not checked.
        // Each failure shows a toast and sends nothing.
        if (!StringUtil.isNotNUllEmpty(mBean.faultCause)) {
            ToastUtil.showSecurity(R.string.ems_faultCause, R.string.common_CanNotBeEmpty);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.repairPlan)) {
            ToastUtil.showSecurity(R.string.ems_repairPlan, R.string.common_CanNotBeEmpty);
            return;
        }
        // The loading dialog is shown only after validation passes, so a rejected form never opens
        // it.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(mBean, new MyCallback<String>() {

            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Any other code or an exception leaves the screen open with the user's input
                    // intact.
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        setResult(11);
                        mThis.finish();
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
        // mThis is set in childInit, so unregistering happens only when the activity was
        // registered there.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
