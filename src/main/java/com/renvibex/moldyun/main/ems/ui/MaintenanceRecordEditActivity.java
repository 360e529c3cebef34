/*
 * Loads one EMS maintenance record by the id passed in the intent, shows its read-only details,
 * and lets the user set the result, job description, remark, attachments and spare parts before
 * posting the edit back. getData fills data, and initData then fills the views, fetches the
 * reference files and attachments, and seeds the spare-part list. Until that succeeds data stays
 * null, and the methods and listeners that use it check for null first. Spare parts return from
 * AddSparesPartActivity under request code 4, while picked files return under codes 1, 2 or 11 and
 * are uploaded at once. Downloads finish asynchronously and are opened from an EventBus event, so
 * the activity registers in init and unregisters in onDestroy.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanEMSUpLoadFile;
import com.renvibex.moldyun.main.ems.bean.BeanEditMaintainRecord;
import com.renvibex.moldyun.main.ems.bean.BeanEmsSparesData;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceData;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceRecordD;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceRecordDALS;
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
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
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
 * EMS    维护记录编辑
 */
public class MaintenanceRecordEditActivity extends BaseActivity {
    /**
     * Set to this in init; the listeners, adapters and dialogs use it as their context, and
     * onDestroy checks it before unregistering from EventBus.
     */
    private MaintenanceRecordEditActivity mThis;
    //顶部
    private ImageView mIv_back;
    private TextView mTitle;
    //其他
    private TextView mMachineName;
    private TextView mType;
    private TextView mSerialNum;
    private TextView mPosition;
    private TextView mContent;
    private TextView mConditions;
    private TextView mMethod;
    private TextView mBenchmark;
    private TextView mPersonInCharge;
    private TextView mResult;
    private RadioGroup mResultRg;
    //作业描述
    private LinearLayout mJobDescriptionRoot;
    private EditText mJobDescriptionEd;
    private TextView mJobDescriptionNum;
    //备注
    private EditText mRemarkEd;
    private TextView mRemarkNum;
    private MyRecyclerView mUpLoadAtt;
    //添加备件按钮
    private TextView mAddPart;
    //总费用
    private TextView mTotalCost;
    //备件列表
    private MyRecyclerView mParkListRv;
    //参考文件
    private MyRecyclerView mReferenceAtt;
    //底部取消或保存
    private TextView mOpCancel;
    private TextView mOpConfirm;

    /**
     * The record returned by getData; it stays null until a successful response, and the result
     * radio group writes the chosen result code straight into it.
     */
    private BeanMaintenanceData data;
    /**
     * Passed to the attachment adapter as its maximum number of files.
     */
    private int maxFile = 5;
    /**
     * Attachment files of this record (type 4010), shared by the adapter, the picker result in
     * onActivityResult and the upload request.
     */
    private List<DcFileData> fileList;
    private DCFileUtils dcFileUtils;
    private FileAdapter mFileAdapter;
    //参考文件适配器
    private FileAdapter mFileAdapterReference;
    /**
     * Reference files of the maintenance item (type 4009), shown without an upload tile and
     * offered only for preview.
     */
    private List<DcFileData> fileListReference;

    //备件适配器
    private SparesPartAdapter mPartAdapter;
    /**
     * Appended after the formatted total cost.
     */
    private String currencyCode = "CNY";
    /**
     * Replaced by the server list in initData and extended or updated in place by
     * onActivityResult; it may be null if the server sends no parts.
     */
    private List<BeanEmsSparesData> sparesDataList;//已选的备件


    /**
     * Read from the "paramLongId" extra, 0 when absent, and sent by getData as the record to load.
     */
    public long maintainRecordId;//维护记录ID

    /**
     * Attachment dialog items: a file-name header, then preview with id 2, delete with id 3 and
     * cancel with id 4; the attachment click handler compares which against these ids.
     */
    private List<SideUpStlye> opFilestlyesE;//附件可以删除的选择器
    /**
     * Reference-file dialog items: the same header object, then preview with id 3 and cancel with
     * id 4; the reference click handler checks for 3.
     */
    private List<SideUpStlye> opFilestlyesD;//附件不可以删除的选择器
    /**
     * The file tapped last in either list; the dialog callbacks read it when a button is pressed.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    private RxPermissions rxPermissions;
    /**
     * Download directory built in init from MyApplication.filepath plus a separator; used both to
     * start a download and to find the downloaded file.
     */
    private String mOpenFilePath;//文件下载目录

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 with result 5 is the spare-part editor returning a part in the "paramObject"
        // extra.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                BeanEmsSparesData serializableExtra = (BeanEmsSparesData) data.getSerializableExtra("paramObject");
                // The server may have sent no part list, so one is created before the first add.
                if (sparesDataList == null) {
                    sparesDataList = new ArrayList();
                }
                // contains and indexOf rely on the bean's equals. A new part gets a local id of
                // "MDB" plus the current milliseconds; a matching part replaces the old entry at
                // the same index, so an edited row keeps its place.
                if (!sparesDataList.contains(serializableExtra)) {
                    serializableExtra.setEmsMaintainRecordSpareId("MDB" + System.currentTimeMillis());
                    sparesDataList.add(serializableExtra);
                } else {
                    int indexOf = sparesDataList.indexOf(serializableExtra);
                    sparesDataList.remove(serializableExtra);
                    sparesDataList.add(indexOf, serializableExtra);
                }
                // The total is recomputed before the adapter is refreshed, so the cost label and
                // the rows change together.
                totalCostCalculation();
                mPartAdapter.setDatas(sparesDataList);
                mPartAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 11 || requestCode == 2 || requestCode == 1) {
            if (fileList != null && mFileAdapter != null) {
                fileList.clear();
                fileList.addAll(dcFileUtils.onActivityResult( requestCode, resultCode, data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
                upLoadFileById(fileList);
            }
        }
    }

    //***********************************************************************************************************************************************************计算总费用
    private void totalCostCalculation() {
        // Sums each part's subtotal through BigDecimalUtils, rounds to two decimals, formats it
        // and appends the currency code; for subtotals 12.5 and 7.25 the sum is 19.75, shown as
        // the formatted 19.75 followed by CNY. An empty list gives 0, and a null list leaves the
        // label unchanged.
        if (sparesDataList == null) return;
        double totalCost = 0;
        for (BeanEmsSparesData spares : sparesDataList) {
            totalCost = BigDecimalUtils.add(totalCost, spares.getSpareSubTotalPrice());
        }
        mTotalCost.setText(BigDecimalUtils.moneyFormat(BigDecimalUtils.roundToReserveDecimals(2, totalCost)) + currencyCode);
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_maintenance_record_edit;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mMachineName = (TextView) findViewById(R.id.ems_MRE_machineName);
        mType = (TextView) findViewById(R.id.ems_MRE_Type);
        mSerialNum = (TextView) findViewById(R.id.ems_MRE_SerialNum);
        mPosition = (TextView) findViewById(R.id.ems_MRE_Position);
        mContent = (TextView) findViewById(R.id.ems_MRE_Content);
        mConditions = (TextView) findViewById(R.id.ems_MRE_Conditions);
        mMethod = (TextView) findViewById(R.id.ems_MRE_Method);
        mBenchmark = (TextView) findViewById(R.id.ems_MRE_benchmark);
        mPersonInCharge = (TextView) findViewById(R.id.ems_MRE_personInCharge);
        mResult = (TextView) findViewById(R.id.ems_MRE_Result);
        mResultRg = (RadioGroup) findViewById(R.id.ems_MRE_Result_rg);
        mJobDescriptionRoot = (LinearLayout) findViewById(R.id.ems_MRE_jobDescriptionRoot);
        mJobDescriptionEd = (EditText) findViewById(R.id.ems_MRE_jobDescriptionEd);
        mJobDescriptionNum = (TextView) findViewById(R.id.ems_MRE_jobDescriptionNum);
        mRemarkEd = (EditText) findViewById(R.id.ems_MRE_RemarkEd);
        mRemarkNum = (TextView) findViewById(R.id.ems_MRE_RemarkNum);
        mUpLoadAtt = (MyRecyclerView) findViewById(R.id.ems_MRE_upLoadAtt);
        mAddPart = (TextView) findViewById(R.id.ems_MRE_addPart);
        mTotalCost = (TextView) findViewById(R.id.ems_MRE_cost);
        mParkListRv = (MyRecyclerView) findViewById(R.id.ems_MRE_partList);
        mReferenceAtt = (MyRecyclerView) findViewById(R.id.ems_MRE_ReferenceAtt);
        mOpCancel = (TextView) findViewById(R.id.ems_MRE_cancel);
        mOpConfirm = (TextView) findViewById(R.id.ems_MRE_confirm);
    }

    @Override
    public void init() {
        // Must be set first, because every later step here passes mThis as the context.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = this.getIntent();
        if (intent != null) {
            maintainRecordId = intent.getLongExtra("paramLongId", 0);
            mTitle.setText(intent.getStringExtra("paramString") + AppUtil.getRessString(R.string.ems_MaintenanceRecord));
        }
        // MyApplication.filepath with a trailing separator, so file names can be appended
        // directly.
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        // Paired with the unregister in onDestroy; onMessage receives the download events only
        // while registered.
        EventBus.getDefault().register(mThis);
        //参考文件
        mFileAdapterReference = new FileAdapter(mThis);
        fileListReference = new ArrayList<>();
        // The reference list is read-only, so its adapter shows no upload entry.
        mFileAdapterReference.setShowUpLoad(false);
        // A span of 1 with horizontal orientation lays the files out in a single row that scrolls
        // sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mReferenceAtt.setLayoutManager(gridLayoutManager);
        mReferenceAtt.setAdapter(mFileAdapterReference);
        //文件
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        // The attachment list accepts uploads, capped by maxFile.
        mFileAdapter.setShowUpLoad(true);
        mFileAdapter.setMaxNum(maxFile);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(gridLayoutManager2);
        mUpLoadAtt.setAdapter(mFileAdapter);
        initOpenFileStlys();
        //备件列表
        mPartAdapter = new SparesPartAdapter(mThis);
        // Spare parts use one column that scrolls vertically.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mParkListRv.setLayoutManager(gridLayoutManager3);
        mParkListRv.setAdapter(mPartAdapter);
    }

    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        // The header entry's text is set to the tapped file's name just before each dialog opens;
        // both option lists hold this same object.
        SideUpStlye sideUpStlye = new SideUpStlye("", 1);
        sideUpStlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        sideUpStlye.setTextSize(14);
        opFilestlyesE.add(sideUpStlye);
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));//"预览(下载)"
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delete), 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
        opFilestlyesD = new ArrayList<>();
        opFilestlyesD.add(sideUpStlye);
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3));//"预览(下载)"
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        // Back and cancel both close the screen without saving anything.
        mIv_back.setOnClickListener((v) -> mThis.finish());
        mOpCancel.setOnClickListener((v) -> mThis.finish());
        // Request code 4 routes the chosen part to the spare-part branch of onActivityResult.
        mAddPart.setOnClickListener((v) -> startActivityForResult(new Intent(mThis, AddSparesPartActivity.class), 4));
        //编辑/删除备件***************************************************************************************************************************************编辑/删除备件
        mPartAdapter.setClickWithParamCallBack((position, item, holder) -> {
            //回调点击事件
            SparesPartAdapter.ViewHorld horld = (SparesPartAdapter.ViewHorld) holder;
            BeanEmsSparesData data = (BeanEmsSparesData) item;
            // When the tapped position equals the adapter's delet field, the row's swipe menu is
            // closed and the list redrawn; any other tap opens the part in AddSparesPartActivity,
            // and the edited part replaces the old entry in onActivityResult.
            if (position == mPartAdapter.delet) {
                horld.swpm.quickClose();
                mPartAdapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent(mThis, AddSparesPartActivity.class);
                intent.putExtra("paramObject", data);
                startActivityForResult(intent, 4);
            }
        });
        //作业记录***************************************************************************************************************************************
        mResultRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Normal shows the job description area and maintain hides it; each writes its result
            // code into data only once the record has loaded.
            if (checkedId == R.id.ems_MRE_Result_normal) {
                mJobDescriptionRoot.setVisibility(View.VISIBLE);
                if (data != null)
                    data.setMaintainResult(EmsEnum.MaintenanceResult.正常.getCode());
            } else if (checkedId == R.id.ems_MRE_Result_maintain) {
                mJobDescriptionRoot.setVisibility(View.GONE);
                if (data != null)
                    data.setMaintainResult(EmsEnum.MaintenanceResult.维修.getCode());
            }
        });
        mJobDescriptionEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 225, for example "40/ 225" after 40 characters.
                mJobDescriptionNum.setText(s.length() + "/ 225");
            }
        });
        //备注***************************************************************************************************************************************
        mRemarkEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter as the job description, for the remark.
                mRemarkNum.setText(s.length() + "/ 225");
            }
        });
        //点击参考文件列表***************************************************************************************************************************************
        mFileAdapterReference.setListener((position, flag) -> {
            // Taps outside the list bounds are ignored; only preview is offered here, and choosing
            // it records the file for onMessage and starts the download or open.
            if (fileListReference != null && fileListReference.size() > position) {
                dcFileData = fileListReference.get(position);
                opFilestlyesD.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (stats, dialog, which) -> {
                    if (which == 3) {
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    dialog.dismiss();
                });
            }
        });
        //点击文件列表***************************************************************************************************************************************
        mFileAdapter.setListener((position, flag) -> {
            // A position inside the list opens the option dialog for that attachment; a position
            // at or past the end opens the file picker through showGetFile instead.
            if (fileList != null && fileList.size() > position) {
                // dcFileData keeps the last tapped file; onMessage opens the file whose preview was
                // chosen when a download finishes.
                dcFileData = fileList.get(position);
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (stats, dialog, which) -> {
                    if (which == 2) {
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    } else if (which == 3) {
                        // A server file is removed from the list only after deleteNetFile reports
                        // code 1003; delFile holds it so that a later tap, which changes
                        // dcFileData, cannot change the entry being removed.
                        if (dcFileData.isNetFile()) {
                            DcFileData delFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, delFile.getFileId(), (code, msg) -> {
                                if (code == 1003) {
                                    fileList.remove(delFile);
                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // A local file that was never uploaded is simply dropped from the
                            // list.
                            fileList.remove(dcFileData);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                    dialog.dismiss();
                });
            } else {
                dcFileUtils.showGetFile(fileList);
            }
        });
        //保存数据***************************************************************************************************************************************保存数据
        mOpConfirm.setOnClickListener((v) -> saveMaintainData());
    }

    /**
     * Runs on the main thread, so it may open the file and show toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // The finished download is opened from mDownloadFileData, the file whose preview/download
        // was chosen last in either list.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {//下载完成
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));//查看附件
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {//下载失败
            // On a failed download only a toast is shown; mDownloadFileData is kept.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected void loadDown() {
        // The record is fetched only through getData; the views stay empty until its response
        // arrives.
        getData();
    }

    //***********************************************************************************************************************************************************获取数据
    private void getData() {
        BeanMaintenanceRecordD recordD = new BeanMaintenanceRecordD();
        // isEdit is set on the request together with the record id from the intent.
        recordD.emsMaintainRecordId = StringUtil.longRemoveZero(maintainRecordId);
        recordD.isEdit = true;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(recordD, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Only a success code with a non-null data object replaces data and fills the
                    // screen; any other response, a parse exception or a network error only closes
                    // the loading dialog.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMaintenanceRecordDALS bean = FastJsonUtils.getSingleBean(response, BeanMaintenanceRecordDALS.class);
                        if (bean != null && bean.getData() != null) {
                            data = bean.getData();
                            initData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    private void initData() {
        if (data == null) return;
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        // The type, person in charge and result are codes turned into display names through
        // EmsEnum lookups.
        mType.setText(EmsEnum.MaintainType.getMaintainType(data.getMaintainType()).getName());
        mSerialNum.setText(StringUtil.removeStrNull(data.getMaintainNo()));
        mPosition.setText(StringUtil.removeStrNull(data.getMaintainPositon()));
        mContent.setText(StringUtil.removeStrNull(data.getMaintainContent()));
        mConditions.setText(StringUtil.removeStrNull(data.getMaintainCondition()));
        mMethod.setText(StringUtil.removeStrNull(data.getMaintainMethod()));
        mPersonInCharge.setText(StringUtil.removeStrNull(EmsEnum.MaintainUser.getMaintainUser(data.getMaintainUser()).getName()));
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));
        // Reference files are looked up by the maintenance item id, not by the record id.
        getEmsFile(data.getEmsMaintainItemId(), 4009);//参考文件
        // A non-zero result means the record already has one, so it is shown as fixed text and the
        // radio group is hidden; 0 shows the radio group so a result can be chosen.
        if (data.getMaintainResult() != 0) {
            mResultRg.setVisibility(View.GONE);
            mResult.setVisibility(View.VISIBLE);
            mResult.setText(EmsEnum.MaintenanceResult.getMaintenanceResult(data.getMaintainResult()).getShowName());
        } else {
            mResultRg.setVisibility(View.VISIBLE);
            mResult.setVisibility(View.GONE);
        }
        // The job description is shown and filled only when the result is normal; for any other
        // result the field stays hidden and empty.
        mJobDescriptionRoot.setVisibility(data.getMaintainResult() == EmsEnum.MaintenanceResult.正常.getCode() ? View.VISIBLE : View.GONE);
        if (data.getMaintainResult() == EmsEnum.MaintenanceResult.正常.getCode()) {
            mJobDescriptionEd.setText(StringUtil.removeStrNull(data.getMaintainDesc()));
        }
        mRemarkEd.setText(StringUtil.removeStrNull(data.getRemark()));
        // Attachments are looked up by the record id under type 4010.
        getEmsFile(data.getEmsMaintainRecordId(), 4010);//附件
        // The server's part list replaces the local one, so parts added earlier are dropped; the
        // total is then recomputed, and if the list is null it is left unchanged.
        sparesDataList = data.getTEmsMaintainRecordSpares();
        mPartAdapter.setDatas(sparesDataList);
        mPartAdapter.notifyDataSetChanged();
        totalCostCalculation();
    }

    //***********************************************************************************************************************************************************获取文件
    private void getEmsFile(long refId, int fileCode) {
        BeanGetFile beanGetFile = new BeanGetFile();
        // Both values are sent as strings converted by numToStrRemoveZero.
        beanGetFile.fileRefId = StringUtil.numToStrRemoveZero(refId, false);
        beanGetFile.fileTypeCode = StringUtil.numToStrRemoveZero(fileCode, false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGetFile, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS bean = FastJsonUtils.getSingleBean(response, BeanGetFileALS.class);
                        if (bean != null && bean.getData() != null) {
                            // fileCode, captured from the call, decides which list and adapter
                            // receive the files: 4009 fills the reference list and 4010 the
                            // attachment list.
                            if (fileCode == 4009) {
                                //参考文件
                                dcFileUtils.initFileToDcFile(bean.getData(), fileListReference);
                                mFileAdapterReference.setfileList(fileListReference);
                                mFileAdapterReference.notifyDataSetChanged();
                            } else if (fileCode == 4010) {
                                //附件
                                dcFileUtils.initFileToDcFile(bean.getData(), fileList);
                                mFileAdapter.setfileList(fileList);
                                mFileAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    //***********************************************************************************************************************************************************上传文件
    private void upLoadFileById(List<DcFileData> dcFiles) {
        // Nothing is uploaded before the record has loaded, since the record id names both the
        // file owner and the upload path.
        if (data == null) return;
        BeanEMSUpLoadFile beanEMSUpLoadFile = new BeanEMSUpLoadFile();
        beanEMSUpLoadFile.fileRefId = StringUtil.numToStrRemoveZero(data.getEmsMaintainRecordId(), false);
        beanEMSUpLoadFile.pathName = StringUtil.numToStrRemoveZero(data.getEmsMaintainRecordId(), false);
        beanEMSUpLoadFile.fileTypeCode = "4010";
        beanEMSUpLoadFile.fileKey = "file";
        beanEMSUpLoadFile.multipartKey = "params";
        beanEMSUpLoadFile.dcs = dcFiles;
        beanEMSUpLoadFile.uploadFileType = "4010";
        // The success check accepts Global.JSON_NET_SUCC or 1000. On success the activity sets
        // result 11 and reloads the attachments from the server, so the list shows what was
        // stored.
        dcFileUtils.upLoadFile(beanEMSUpLoadFile, mThis, (code, msg) -> {
            if (code == Global.JSON_NET_SUCC || code == 1000) {
                setResult(11);
                getEmsFile(data.getEmsMaintainRecordId(), 4010);
            } else {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));//上传失败,是否重新上传？
                // The retry dialog cannot be dismissed by back or by an outside tap, so the user
                // must either retry or cancel.
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // Retrying uploads the same dcFiles list again, and a failure
                                // shows this dialog again.
                                upLoadFileById(dcFiles);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                // Cancelling reloads the attachment list from the server.
                                getEmsFile(data.getEmsMaintainRecordId(), 4010);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 保存维护数据
     */
    //***********************************************************************************************************************************************************保存维护数据
    private void saveMaintainData() {
        // With no loaded record the save button does nothing.
        if (data == null) return;
        BeanEditMaintainRecord beanEditMaintainRecord = new BeanEditMaintainRecord();
        beanEditMaintainRecord.emsMaintainRecordId = data.getEmsMaintainRecordId();
        // The result is checked after it is converted, so whether an unset result of 0 is rejected
        // depends on what numToStrRemoveZero gives for 0.
        beanEditMaintainRecord.maintainResult = StringUtil.numToStrRemoveZero(data.getMaintainResult(), false);
        beanEditMaintainRecord.maintainDesc = mJobDescriptionEd.getText().toString().trim();
        beanEditMaintainRecord.remark = mRemarkEd.getText().toString().trim();

        // Each selected part becomes one entry with its common part id, quantity, and subtotal and
        // unit price as strings; an empty or null part list sends an empty list.
        beanEditMaintainRecord.commPartNumberBoList = new ArrayList<>();
        if (StringUtil.isNotNUllEmpty(sparesDataList)) {
            for (BeanEmsSparesData sparesData : sparesDataList) {
                BeanEditMaintainRecord.CommPartNumberBoListBean commPartNumberBoListBean = new BeanEditMaintainRecord.CommPartNumberBoListBean();
                commPartNumberBoListBean.commPartNumberId = StringUtil.numToStrRemoveZero(sparesData.getCommPartNumberId(), false);//公共备件ID
                commPartNumberBoListBean.quantity = sparesData.getQuantity();//数量
                commPartNumberBoListBean.spareSubTotalPrice = "" + sparesData.getSpareSubTotalPrice();//小计
                commPartNumberBoListBean.spareUnitPrice = "" + sparesData.getSpareUnitPrice();
                beanEditMaintainRecord.commPartNumberBoList.add(commPartNumberBoListBean);
            }
        }
        // The checks run after the request is built but before anything is sent, so a failed check
        // only shows a toast.
        if (!StringUtil.isNotNUllEmpty(beanEditMaintainRecord.maintainResult)) {
            ToastUtil.showSecurity(R.string.ems_maintenanceResultMark, R.string.common_CanNotBeEmpty);
            return;
        }
        // A job description is required only when the result is normal, which matches where the
        // field is visible.
        if (data.getMaintainResult() == EmsEnum.MaintenanceResult.正常.getCode() && !StringUtil.isNotNUllEmpty(beanEditMaintainRecord.maintainDesc)) {
            ToastUtil.showSecurity(R.string.ems_jobDescriptionMark, R.string.common_CanNotBeEmpty);
            return;
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanEditMaintainRecord, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Only a success code shows the toast, sets result 11 and closes the screen;
                    // any other response just closes the loading dialog and keeps the user's
                    // input.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        setResult(11);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where init never ran, so this activity never registered.
        if (mThis != null)
            EventBus.getDefault().unregister(mThis);
    }
}
