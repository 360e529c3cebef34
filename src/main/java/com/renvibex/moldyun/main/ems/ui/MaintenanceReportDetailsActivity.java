/*
 * Shows one maintenance/inspection record as read-only: init takes the BeanMaintenanceData passed
 * under the intent extra "paramObject", and initData copies its fields into the text views, the
 * spare-part list and two horizontal attachment lists. The two attachment lists are filled by
 * separate getEmsFile requests, type code 4009 for the item's reference files and 4010 for the
 * record's uploaded files. Tapping an attachment opens a dialog built from opFilestlyes, and
 * choosing preview stores the file in mDownloadFileData and hands it to AppUtil.fileOperations.
 * When the download-finished event arrives, onMessage opens that file from mOpenFilePath. findview
 * must run before init, and init before setEvents and initData, because each uses views or
 * adapters the earlier one creates.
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

public class MaintenanceReportDetailsActivity extends BaseActivity {

    /**
     * Reference to this activity, set at the start of init. It is used as the Context for
     * adapters, dialogs and requests and as the EventBus subscriber.
     */
    private MaintenanceReportDetailsActivity mThis;

    private RxPermissions rxPermissions;

    /**
     * Fills fileListReference or fileList with DcFileData entries from the file data of a
     * getEmsFile response.
     */
    private DCFileUtils dcFileUtils;

    private ImageView mIv_back;

    private TextView mTitle;

    private TextView status;

    private LinearLayout statusRoot;

    /**
     * initData recolours this view's background by status at low alpha, while smallDot gets the
     * same colour at full opacity.
     */
    private View bigDot;

    private View smallDot;

    /**
     * 设备名称
     */
    private TextView mMachineName;
    /**
     * 区域
     */
    private TextView mSection;
    /**
     * 资源组
     */
    private TextView mResourceGroup;
    /**
     * 设备类型
     */
    private TextView mMachineType;
    /**
     * 保养点检日期
     */
    private TextView mMaintenanceDate;
    /**
     * 保养点检类型
     */
    private TextView mType;
    /**
     * 保养点检编号
     */
    private TextView mSerialNum;
    /**
     * 保养点检位置
     */
    private TextView mPosition;
    /**
     * 保养点检内容(保养点检项目)
     */
    private TextView mContent;
    /**
     * 标准
     */
    private TextView mConditions;



    /**
     * 方法
     */
    private TextView mMethod;

    /**
     * 基准
     */
    private TextView mBenchmark;


    /**
     * 责任人
     */
    private TextView mPersonInCharge;
    /**
     * 保养点检结果
     */
    private TextView mResult;
    /**
     * 保养点检项目描述
     */
    private TextView mJobDescription;
    /**
     * 备件总费用
     */
    private TextView mTotalCost;
    /**
     * 货币单位
     */
    private String currencyCode = "CNY";


    private MyRecyclerView mParkListRv;

    private SparesPartAdapter mPartAdapter;
    /**
     * 保养点检用户
     */
    private TextView mMaintenanceUser;
    /**
     * 创建时间
     */
    private TextView mCreationTime;
    /**
     * 保养点检完成时间
     */
    private TextView mMaintenanceCompletionTime;
    /**
     * 备注
     */
    private TextView mRemark;
    /**
     * 修改时间
     */
    private TextView mModifyTime;
    /**
     * 上传的附件
     */
    private MyRecyclerView mUpLoadAtt;
    private FileAdapter mFileAdapter;
    /**
     * Backing list for mFileAdapter. Only the 4010 response in getEmsFile fills it.
     */
    private List<DcFileData> fileList;

    private MyRecyclerView mReferenceAtt;
    private FileAdapter mFileAdapterReference;
    /**
     * Backing list for mFileAdapterReference. Only the 4009 response in getEmsFile fills it.
     */
    private List<DcFileData> fileListReference;



    /**
     * Record passed in the intent. When it is null, initData returns without filling any view or
     * requesting attachments.
     */
    private BeanMaintenanceData data;

    /**
     * Directory for attachments, made of the application file path plus a trailing separator. It
     * is passed both to fileOperations and to getBFilePath when the downloaded file is opened.
     */
    private String mOpenFilePath;
    /**
     * Rows of the attachment dialog. Index 0 is the header (id 1), whose text is replaced with the
     * tapped file's name; id 3 is preview/download and id 4 is cancel. The which == 3 checks in
     * setEvents depend on these ids.
     */
    private List<SideUpStlye> opFilestlyes;
    /**
     * Attachment tapped last in either list. Both click listeners share it, so the dialog callback
     * acts on whichever file was tapped most recently.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;


    /**
     * eventbus的方法，系统会自动调用的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only these two event ids are handled; any other event is ignored.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null) {
                // mDownloadFileData is the attachment whose preview/download was chosen last in
                // either list.
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public void findview() {

        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        status = (TextView) findViewById(R.id.ems_MRD_status);
        statusRoot = (LinearLayout) findViewById(R.id.ems_MRD_statusRoot);
        bigDot = findViewById(R.id.ems_MRD_big_dot);
        smallDot = findViewById(R.id.ems_MRD_small_dot);
        mMachineName = (TextView) findViewById(R.id.ems_MRD_machineName);
        mSection = (TextView) findViewById(R.id.ems_MRD_section);
        mResourceGroup = (TextView) findViewById(R.id.ems_MRD_ResourcesGroup);
        mMachineType = (TextView) findViewById(R.id.ems_MRD_machineType);
        mMaintenanceDate = (TextView) findViewById(R.id.ems_MRD_maintenanceDate);
        mType = (TextView) findViewById(R.id.ems_MRD_Type);
        mSerialNum = (TextView) findViewById(R.id.ems_MRD_SerialNum);
        mPosition = (TextView) findViewById(R.id.ems_MRD_Position);
        mContent = (TextView) findViewById(R.id.ems_MRD_Content);
        mConditions = (TextView) findViewById(R.id.ems_MRD_Conditions);
        mMethod = (TextView) findViewById(R.id.ems_MRD_Method);
        mBenchmark = (TextView) findViewById(R.id.ems_MRD_benchmark);
        mPersonInCharge = (TextView) findViewById(R.id.ems_MRD_personInCharge);
        mResult = (TextView) findViewById(R.id.ems_MRD_Result);
        mJobDescription = (TextView) findViewById(R.id.ems_MRD_jobDescription);
        mTotalCost = (TextView) findViewById(R.id.ems_MRD_spareTotalExpenses);
        mParkListRv = (MyRecyclerView) findViewById(R.id.ems_MRD_partList);
        mMaintenanceUser = (TextView) findViewById(R.id.ems_MRD_maintenanceUser);
        mCreationTime = (TextView) findViewById(R.id.ems_MRD_creationTime);
        mMaintenanceCompletionTime = (TextView) findViewById(R.id.ems_MRD_MaintenanceCompletionTime);
        mRemark = (TextView) findViewById(R.id.ems_MRD_Remark);
        mModifyTime = (TextView) findViewById(R.id.ems_MRD_modifyTime);
        mUpLoadAtt = (MyRecyclerView) findViewById(R.id.ems_MRD_upLoadAtt);
        mReferenceAtt= (MyRecyclerView) findViewById(R.id.ems_MRD_ReferenceAtt);


    }

    @Override
    public int setview() {
        return R.layout.activity_ems_maintenance_report_details;
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read only when an intent exists. A missing extra leaves data null,
            // which initData treats as nothing to show.
            data = (BeanMaintenanceData) intent.getSerializableExtra("paramObject");
        }

        mTitle.setText(AppUtil.getRessString(R.string.ems_MaintenanceInspectionReportD));
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        // Without this registration onMessage never receives download results; onDestroy undoes
        // it.
        EventBus.getDefault().register(mThis);

        mFileAdapterReference = new FileAdapter(mThis);
        fileListReference = new ArrayList<>();
        mFileAdapterReference.setShowUpLoad(false);
        // A span count of 1 with horizontal orientation lays the attachments out in a single
        // scrolling row.
        GridLayoutManager managerReference = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mReferenceAtt.setLayoutManager(managerReference);
        mReferenceAtt.setAdapter(mFileAdapterReference);


        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        mFileAdapter.setShowUpLoad(false);
        GridLayoutManager manager1 = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager1);
        mUpLoadAtt.setAdapter(mFileAdapter);


        // This must run before setEvents, whose listeners call opFilestlyes.get(0).
        initOpenFileStlys();
        mPartAdapter = new SparesPartAdapter(mThis, false);
        // A span count of 1 with vertical orientation gives a single column of spare parts.
        GridLayoutManager manager2 = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mParkListRv.setLayoutManager(manager2);
        mParkListRv.setAdapter(mPartAdapter);
    }


    private void initOpenFileStlys() {
        opFilestlyes = new ArrayList<>();
        SideUpStlye l1 = new SideUpStlye("", 1);
        // Header row: its text stays empty until a file is tapped, and it is styled as secondary
        // info at size 14.
        l1.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        l1.setTextSize(14);
        opFilestlyes.add(l1);
        opFilestlyes.add(new SideUpStlye(
                AppUtil.getRessString(R.string.common_preview) + "("
                        + AppUtil.getRessString(R.string.common_download) + ")", 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mFileAdapterReference.setListener((position, flag) -> {
            // Ignores a position at or beyond the list size, for example position 2 when only 2
            // files are loaded, and shows no dialog.
            if (fileListReference == null || fileListReference.size() <= position) {
                return;
            }
            dcFileData = fileListReference.get(position);
            // Reuses the shared header row, so its text stays the last tapped file's name until
            // the next tap.
            opFilestlyes.get(0).setText(dcFileData.getFileName());
            DialogManger.dialogButtonShow(mThis, true, opFilestlyes, (item, dialog, which) -> {
                // 3 is the id of the preview/download row. Cancel (4) and any other choice only
                // dismiss the dialog.
                if (which == 3) //预览/点击预览
                {
                    // Recorded before fileOperations so the download-finished event opens this
                    // file.
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });

        // Same flow as the reference list above, but it reads from fileList.
        mFileAdapter.setListener((position, flag) -> {
            if (fileList == null || fileList.size() <= position) {
                return;
            }
            dcFileData = fileList.get(position);

            opFilestlyes.get(0).setText(dcFileData.getFileName());
            DialogManger.dialogButtonShow(mThis, true, opFilestlyes, (item, dialog, which) -> {
                if (which == 3) //预览/点击预览
                {
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });
    }

    @Override
    protected void loadDown() {
        initData();
    }

    private void initData() {
        if (data == null) {
            return;
        }

        // 1 = processed
        status.setText(data.getMaintainStatus() == 1 ? R.string.common_treated : R.string.common_untreated);
        status.setTextColor(Color.parseColor(AppUtil.getRessString(data.getMaintainStatus() == 1 ?
                R.color.text_green : R.color.text_secondLevelInfo)));
        // mutate() gives this view its own drawable state, so recolouring it does not change other
        // views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) bigDot.getBackground().mutate();
        drawable.setColor(Color.parseColor(AppUtil.getRessString(data.getMaintainStatus() == 1 ? R.color.text_green : R.color.text_secondLevelInfo)));
        // 51 of 255 is about 20% opacity, so the big dot becomes a pale halo of the status colour
        // while the small dot keeps full opacity.
        drawable.setAlpha(51);
        GradientDrawable smallDotDrawable = (GradientDrawable) smallDot.getBackground().mutate();
        smallDotDrawable.setColor(Color.parseColor(AppUtil.getRessString(data.getMaintainStatus() == 1 ? R.color.text_green : R.color.text_secondLevelInfo)));

        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));

        mSection.setText(StringUtil.removeStrNull(data.getSectionName()));

        mResourceGroup.setText(StringUtil.removeStrNull(data.getGroupNmae()));

        // The maintenance date uses timeformatYM, while the creation, completion and modify times
        // below use timeformatYMDHMS.
        mMaintenanceDate.setText(StringUtil.dateFormattingCorrection(data.getMaintainTime(), DateUtils.timeformatYM));

        mMachineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));

        // The type, person in charge and result are looked up through EmsEnum from the record's
        // codes instead of being shown as raw values.
        mType.setText(EmsEnum.MaintainType.getMaintainType(data.getMaintainType()).getName());

        mSerialNum.setText(StringUtil.removeStrNull(data.getMaintainNo()));

        mPosition.setText(StringUtil.removeStrNull(data.getMaintainPositon()));

        mContent.setText(StringUtil.removeStrNull(data.getMaintainContent()));

        mConditions.setText(StringUtil.removeStrNull(data.getMaintainCondition()));

        mMethod.setText(StringUtil.removeStrNull(data.getMaintainMethod()));

        mPersonInCharge.setText(StringUtil.removeStrNull(EmsEnum.MaintainUser.getMaintainUser(data.getMaintainUser()).getName()));

        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));

        // 4009: reference attachments of the maintenance item
        getEmsFile(data.getEmsMaintainItemId(), 4009);

        mResult.setText(EmsEnum.MaintenanceResult.getMaintenanceResult(data.getMaintainResult()).getShowName());

        mJobDescription.setText(StringUtil.removeStrNull(data.getMaintainDesc()));

        // The value is rounded to 2 decimals and money-formatted, then the currency code is
        // appended with no separator, so the text ends in CNY right after the digits.
        mTotalCost.setText(BigDecimalUtils.moneyFormat(BigDecimalUtils.roundToReserveDecimals(2, data.getSpareTotalPrice())) + currencyCode);

        // The spare parts come straight from the record; no request is made for them.
        mPartAdapter.setDatas(data.getTEmsMaintainRecordSpares());
        mPartAdapter.notifyDataSetChanged();

        mMaintenanceUser.setText(StringUtil.removeStrNull(data.getMaintainUserName()));

        mCreationTime.setText(StringUtil.dateFormattingCorrection(data.getCreateTime(), DateUtils.timeformatYMDHMS));

        mMaintenanceCompletionTime.setText(StringUtil.dateFormattingCorrection(data.getMaintainFinishTime(), DateUtils.timeformatYMDHMS));

        mRemark.setText(StringUtil.removeStrNull(data.getRemark()));

        mModifyTime.setText(StringUtil.dateFormattingCorrection(data.getUpdateTime(), DateUtils.timeformatYMDHMS));

        // 4010: attachments uploaded with the maintenance record
        getEmsFile(data.getEmsMaintainRecordId(), 4010);

        // Binds fileList to mFileAdapter here. The 4010 response in getEmsFile fills the list,
        // then rebinds and refreshes the adapter in its callback.
        mFileAdapter.setfileList(fileList);
        mFileAdapter.notifyDataSetChanged();

    }


    /**
     * Requests the files whose reference id is emsMaintainRecordId and whose type code is
     * fIleTypeCode, and shows a loading dialog that either callback dismisses. The parameter
     * carries the item id for 4009 and the record id for 4010. The response fills the matching
     * list, and for any other code the result is discarded.
     */
    private void getEmsFile(long emsMaintainRecordId, int fIleTypeCode) {
        BeanGetFile fileBean = new BeanGetFile();
        fileBean.fileRefId = StringUtil.numToStrRemoveZero(emsMaintainRecordId, false);
        fileBean.fileTypeCode = StringUtil.numToStrRemoveZero(fIleTypeCode, false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(fileBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // On error the attachment list stays as it was and no message is shown.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intcode = FastJsonUtils.getIntCode(response);
                    // A response whose code is not Global.JSON_NET_SUCC is ignored without any
                    // message.
                    if (intcode == Global.JSON_NET_SUCC) {
                        BeanGetFileALS bean = FastJsonUtils.getSingleBean(response, BeanGetFileALS.class);
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // The type code picks which list and adapter receive the files, so the two
                        // concurrent requests never write into the same list.
                        if (fIleTypeCode == 4009) {
                            dcFileUtils.initFileToDcFile(bean.getData(), fileListReference);
                            mFileAdapterReference.setfileList(fileListReference);
                            mFileAdapterReference.notifyDataSetChanged();
                        } else if (fIleTypeCode == 4010) {
                            dcFileUtils.initFileToDcFile(bean.getData(), fileList);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, which leaves the list unchanged.
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is set at the start of init, before the EventBus registration, so this skips
        // unregistering when init never ran.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }

}
