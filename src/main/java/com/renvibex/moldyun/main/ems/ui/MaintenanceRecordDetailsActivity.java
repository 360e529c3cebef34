/*
 * Shows one maintenance record read-only, fetched by the id passed in the intent. init reads that
 * id and sets up three lists: reference attachments, uploaded attachments and spare parts.
 * loadDown posts the first request, and its response fills the fields through initData. initData
 * then starts two file requests, code 4009 keyed by the maintenance item id and code 4010 keyed by
 * the record id, whose results fill the two attachment lists. Tapping an attachment opens a bottom
 * dialog whose preview option starts the download. A download-finished EventBus event then opens
 * the file, so the subscription spans init to onDestroy.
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
 * 保养记录详细页面
 */
public class MaintenanceRecordDetailsActivity extends BaseActivity {
    /**
     * Context for dialogs, adapters, requests and EventBus; it is only assigned in init, which is
     * why onDestroy null-checks it.
     */
    private MaintenanceRecordDetailsActivity mThis;
    @Override
    public int setview() {
        return R.layout.activity_ems_maintenance_record_details;
    }

    private ImageView mIv_back;
    private TextView mTitle;
    //状态
    private TextView status;
    private LinearLayout statusRoot;
    private View bigDot;
    private View smallDot;
    //设备名称
    private TextView mMachineName;
    //保养类型
    private TextView mType;
    //保养日期
    private TextView mMaintenanceDate;
    //序列号
    private TextView mSerialNum;
    //位置
    private TextView mPosition;
    //内容
    private TextView mContent;
    //条件
    private TextView mConditions;
    //方法
    private TextView mMethod;
    //基准
    private TextView mBenchmark;
    //参考附件
    private MyRecyclerView mReferenceAtt;
    //负责人
    private TextView mPersonInCharge;
    //结果
    private TextView mResult;
    //职位说明
    private TextView mJobDescription;
    //备件清单
    private MyRecyclerView mParkListRv;
    //备件总花费
    private TextView mTotalCost;
    //上传附件
    private MyRecyclerView mUpLoadAtt;
    //保养人员
    private TextView mMaintenanceUser;
    //创建时间
    private TextView mCreationTime;
    //保养完成时间
    private TextView mMaintenanceCompletionTime;
    //备注
    private TextView mRemark;
    //修改人员
    private TextView mModifier;
    //修改时间
    private TextView mModifyTime;

    @Override
    public void findview() {
        // These lookups must run before init and setEvents, since both dereference the views
        // without null checks.
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        status = findViewById(R.id.ems_MRD_status);
        statusRoot = findViewById(R.id.ems_MRD_statusRoot);
        bigDot = findViewById(R.id.ems_MRD_big_dot);
        smallDot = findViewById(R.id.ems_MRD_small_dot);
        mMachineName = findViewById(R.id.ems_MRD_machineName);
        mType = findViewById(R.id.ems_MRD_Type);
        mMaintenanceDate = findViewById(R.id.ems_MRD_maintenanceDate);
        mSerialNum = findViewById(R.id.ems_MRD_SerialNum);
        mPosition = findViewById(R.id.ems_MRD_Position);
        mContent = findViewById(R.id.ems_MRD_Content);
        mConditions = findViewById(R.id.ems_MRD_Conditions);
        mMethod = findViewById(R.id.ems_MRD_Method);
        mBenchmark = findViewById(R.id.ems_MRD_benchmark);
        mPersonInCharge = findViewById(R.id.ems_MRD_personInCharge);
        mResult = findViewById(R.id.ems_MRD_Result);
        mJobDescription = findViewById(R.id.ems_MRD_jobDescription);
        mTotalCost = findViewById(R.id.ems_MRD_spareTotalExpenses);
        mParkListRv = findViewById(R.id.ems_MRD_partList);
        mMaintenanceUser = findViewById(R.id.ems_MRD_maintenanceUser);
        mCreationTime = findViewById(R.id.ems_MRD_creationTime);
        mMaintenanceCompletionTime = findViewById(R.id.ems_MRD_MaintenanceCompletionTime);
        mRemark = findViewById(R.id.ems_MRD_Remark);
        mModifier = findViewById(R.id.ems_MRD_modifier);
        mModifyTime = findViewById(R.id.ems_MRD_modifyTime);
        mUpLoadAtt = findViewById(R.id.ems_MRD_upLoadAtt);
        mReferenceAtt = findViewById(R.id.ems_MRD_ReferenceAtt);
    }

    //保养记录ID
    public long maintainRecordId;

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        if(intent != null){
            // A missing extra leaves the id at 0, and that 0 is still sent as the record id in
            // getData.
            maintainRecordId = intent.getLongExtra("paramLongId",0);
        }
        mTitle.setText(AppUtil.getRessString(R.string.ems_MaintenanceRecordD));
        // Downloaded files go under the app file path; the trailing separator lets fileOperations
        // and getBFilePath build a full path from this prefix.
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        // Required for onMessage to receive download events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(mThis);

        mFileAdapterReference = new FileAdapter(mThis);
        fileListReference = new ArrayList<>();
        // Both file adapters get setShowUpLoad(false) because this page only displays attachments.
        mFileAdapterReference.setShowUpLoad(false);
        // One span with HORIZONTAL orientation lays the attachments out as a single scrolling row.
        GridLayoutManager GFileManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mReferenceAtt.setLayoutManager(GFileManager);
        mReferenceAtt.setAdapter(mFileAdapterReference);
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        mFileAdapter.setShowUpLoad(false);
        GridLayoutManager GFileManager1 = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(GFileManager1);
        mUpLoadAtt.setAdapter(mFileAdapter);

        // Must run before setEvents, whose tap listeners write the file name into
        // opFilestlyes.get(0).
        initOpenFileStlys();
        mPartAdapter = new SparesPartAdapter(mThis,false);
        GridLayoutManager spareRv = new GridLayoutManager(mThis,1,GridLayoutManager.VERTICAL,false);
        mParkListRv.setLayoutManager(spareRv);
        mParkListRv.setAdapter(mPartAdapter);
    }

    @Override
    protected void loadDown() {
        // The page stays blank until this request returns; nothing is cached between visits.
        getData();
    }

    private void getData(){
        BeanMaintenanceRecordD requestBean = new BeanMaintenanceRecordD();
        requestBean.emsMaintainRecordId = StringUtil.longRemoveZero(maintainRecordId);
        // The loading dialog is dismissed in both onError and onResponse; errors show no message
        // to the user.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(requestBean,new MyCallback<String>(){
            @Override
            public void onError(int requestCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try{
                    // Only the success code is parsed. Any other code, or an exception thrown
                    // while parsing or inside initData, is swallowed by the catch, so fields after
                    // the failing line keep their layout defaults.
                    int code = FastJsonUtils.getIntCode(result);
                    if(code == Global.JSON_NET_SUCC){
                        BeanMaintenanceRecordDALS bean = FastJsonUtils.getSingleBean(result,BeanMaintenanceRecordDALS.class);
                        if(bean != null && bean.getData() != null){
                            initData(bean.getData());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Appended straight after the formatted amount with no space, on every record regardless of
     * its data.
     */
    private String currencyCode = "CNY";
    //适配器
    private SparesPartAdapter mPartAdapter;

    private DCFileUtils dcFileUtils;
    //参考附件适配器
    private FileAdapter mFileAdapterReference;
    private List<DcFileData> fileListReference;
    //上传附件适配器
    private FileAdapter mFileAdapter;
    private List<DcFileData> fileList;

    private void initData(BeanMaintenanceData data){
        if(data == null){
            return;
        }
        // Only status 1 counts as treated, shown in green; any other value, including 0 or unknown
        // codes, shows as untreated in the secondary text colour.
        status.setText(data.getMaintainStatus() == 1 ? R.string.common_treated : R.string.common_untreated);
        status.setTextColor(Color.parseColor(AppUtil.getRessString(data.getMaintainStatus() == 1 ? R.color.text_green : R.color.text_secondLevelInfo)));
        // The cast requires the layout to give the dot a GradientDrawable background. mutate()
        // gives this view its own drawable state, so recolouring does not spread to other views
        // sharing the same resource.
        GradientDrawable bigDotDrawable = (GradientDrawable)bigDot.getBackground().mutate();
        bigDotDrawable.setColor(Color.parseColor(AppUtil.getRessString(data.getMaintainStatus() == 1 ? R.color.text_green : R.color.text_secondLevelInfo)));
        // 51 of 255 is 20% opacity, so the big dot shows the status colour faded while the small
        // dot stays solid.
        bigDotDrawable.setAlpha(51);
        GradientDrawable smallDotDrawable = (GradientDrawable) smallDot.getBackground().mutate();
        // The condition is written the other way round but picks the same colour as the lines
        // above.
        smallDotDrawable.setColor(Color.parseColor(AppUtil.getRessString(data.getMaintainStatus() != 1 ? R.color.text_secondLevelInfo : R.color.text_green)));

        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        // The enum lookup result is dereferenced directly; if it returned null, the exception
        // would stop initData here and the catch in onResponse would hide it.
        mType.setText(EmsEnum.MaintainType.getMaintainType(data.getMaintainType()).getName());
        // Only year and month are shown for the maintenance date; the timestamps further down use
        // the full date-time format.
        mMaintenanceDate.setText(StringUtil.dateFormattingCorrection(data.getMaintainTime(), DateUtils.timeformatYM));
        mSerialNum.setText(StringUtil.removeStrNull(data.getMaintainNo()));
        mPosition.setText(StringUtil.removeStrNull(data.getMaintainPositon()));
        mContent.setText(StringUtil.removeStrNull(data.getMaintainContent()));
        mConditions.setText(StringUtil.removeStrNull(data.getMaintainCondition()));
        mMethod.setText(StringUtil.removeStrNull(data.getMaintainMethod()));
        mPersonInCharge.setText(StringUtil.removeStrNull(EmsEnum.MaintainUser.getMaintainUser(data.getMaintainUser()).getName()));
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));
        //参考附件
        getEmsFile(data.getEmsMaintainItemId(),4009);

        // The reference-attachment request has already been sent by this point and runs alongside
        // the rest of this method; its result lands later in onResponse of getEmsFile.
        mResult.setText(EmsEnum.MaintenanceResult.getMaintenanceResult(data.getMaintainResult()).getShowName());
        mJobDescription.setText(StringUtil.removeStrNull(data.getMaintainDesc()));
        // The total is rounded to two decimals, converted back to a Double for moneyFormat, then
        // suffixed. For example, 12.345 rounds to two places before formatting and gets CNY
        // appended.
        mTotalCost.setText(BigDecimalUtils.moneyFormat(Double.valueOf(BigDecimalUtils.roundToReserveDecimals(2,data.getSpareTotalPrice()))) + currencyCode);
        // The adapter needs an explicit refresh after its data is swapped.
        mPartAdapter.setDatas(data.getTEmsMaintainRecordSpares());
        mPartAdapter.notifyDataSetChanged();

        mMaintenanceUser.setText(StringUtil.removeStrNull(data.getMaintainUserName()));
        // Creation, completion and update times all use the same year-to-seconds format.
        mCreationTime.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformatYMDHMS));
        mMaintenanceCompletionTime.setText(StringUtil.dateFormattingCorrection(data.getMaintainFinishTime(), DateUtils.timeformatYMDHMS));
        mRemark.setText(StringUtil.removeStrNull(data.getRemark()));
        mModifier.setText(StringUtil.removeStrNull(data.getUpdateUserName()));
        mModifyTime.setText(StringUtil.dateFormattingCorrection(data.getUpdateTime(), DateUtils.timeformatYMDHMS));
        //上传附件
        getEmsFile(data.getEmsMaintainRecordId(),4010);
    }

    /**
     * fileCode selects the target list: 4009 fills the reference attachments and 4010 the uploaded
     * ones. A response for any other code is fetched but dropped. Each call shows and dismisses
     * its own loading dialog, and initData makes two such calls that overlap.
     */
    private void getEmsFile(long id, int fileCode) {
        BeanGetFile requestBean = new BeanGetFile();
        // Both the id and the type code are sent as strings.
        requestBean.fileRefId = StringUtil.numToStrRemoveZero(id, false);
        requestBean.fileTypeCode = StringUtil.numToStrRemoveZero(fileCode, false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(requestBean, new MyCallback<String>() {
            @Override
            public void onError(int requestCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS attAls = FastJsonUtils.getSingleBean(result, BeanGetFileALS.class);
                        if (attAls != null && attAls.getData() != null) {
                            // initFileToDcFile fills the list passed in. The same list instance is
                            // then handed to the adapter and refreshed, so the tap listener and
                            // the adapter read the same data.
                            if (fileCode == 4009) {
                                dcFileUtils.initFileToDcFile(attAls.getData(), fileListReference);
                                mFileAdapterReference.setfileList(fileListReference);
                                mFileAdapterReference.notifyDataSetChanged();
                            } else if (fileCode == 4010) {
                                dcFileUtils.initFileToDcFile(attAls.getData(), fileList);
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

    private RxPermissions rxPermissions;
    private String mOpenFilePath;
    /**
     * Builds the shared attachment dialog. Row 0 is a styled title (type 1) whose text is replaced
     * with the tapped file's name; type 3 is preview/download and type 4 is cancel. The dialog
     * callback receives these type numbers.
     */
    private void initOpenFileStlys() {
        opFilestlyes = new ArrayList<>();
        SideUpStlye stlye1 = new SideUpStlye("", 1);
        stlye1.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye1.setTextSize(14);
        opFilestlyes.add(stlye1);
        opFilestlyes.add(new SideUpStlye(
                AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3));
        opFilestlyes.add(new SideUpStlye(
                AppUtil.getRessString(R.string.common_cancel), 4));
    }
    /**
     * Shared by both attachment lists; index 0 is rewritten on every tap.
     */
    private List<SideUpStlye> opFilestlyes;
    /**
     * Last tapped attachment from either list, read when the dialog option is chosen.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;

    /**
     * 设置点击事件
     */
    @Override
    public void setEvents() {
        // Closing the page triggers onDestroy, which drops the EventBus subscription.
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });

        mFileAdapterReference.setListener((int position, boolean isChecked) -> {
            // The size check ignores taps whose position is no longer inside the list.
            if (fileListReference != null && fileListReference.size() > position) {
                dcFileData = fileListReference.get(position);
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyes, (y, dialog, fileType) -> {
                    // Only type 3 acts; tapping the title row or cancel just closes the dialog.
                    if (fileType == 3) {
                        // Kept because the download finishes asynchronously and onMessage needs to
                        // know which file to open.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    dialog.dismiss();
                });
            }
        });

        mFileAdapter.setListener((int position, boolean isChecked) -> {
            // Same flow as the reference list, but over the uploaded-attachment list.
            if (fileList != null && fileList.size() > position) {
                dcFileData = fileList.get(position);
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyes, (y, dialog, fileType) -> {
                    if (fileType == 3) {
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Runs on the main thread because it opens an activity and shows toasts. Event ids other than
     * the two download results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            // Null until a preview has been chosen, so a finished-download event arriving first
            // opens nothing.
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // On failure the stored file is left as is; the next successful event opens whichever
            // file was chosen last.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity; the null check covers the
        // case where init never ran.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
