/*
 * Shows the details of one fixed-asset record and its attached files, without the option to add
 * new ones. init reads the record id from the launching intent, subscribes to EventBus and sets up
 * a single-row file list. When the id is non-zero, loadDown sends two independent requests: one
 * fills the text fields and status colours through initData, the other fills fileList and
 * refreshes the adapter. Tapping a file opens a bottom dialog built by initOpenFileStlys. Choosing
 * preview/download stores that file in mDownloadFileData, and the download-finished event later
 * opens it from mOpenFilePath.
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
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountD;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountData;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountEditALS;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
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
 * Description:  固定资产详情
 */
public class MachineAccountDetailsActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;

    //状态
    private TextView status;
    //状态边框圆点
    private View bigDot;
    //状态圆点
    private View smallDot;
    //状态root
    private LinearLayout statusRoot;

    //资产分类
    private TextView mAssetClassText;
    //固定资产编号
    private TextView mFixedAssetNumber;
    //资产名称
    private TextView mAssetName;
    //设备型号
    private TextView mDeviceSpecModel;
    //设备分类
    private TextView mDeviceClass;
    //设备名称
    private TextView mMachineName;
    //设备识别码
    private TextView mIdentifyCode;
    //数量
    private TextView mQuantity;
    //供应商
    private TextView mSupplier;
    //部门
    private TextView mDepartment;
    //入账日期
    private TextView mCapitalizationDate;
    //预计折旧月数
    private TextView mDepreciationMonths;
    //资产原值
    private TextView mAssetOriginCost;
    //新旧程度
    private TextView mNewnessDegree;
    //合同编号
    private TextView mContractNo;
    //合同总金额
    private TextView mContractAmount;
    //验收日期
    private TextView mAcceptanceDate;
    //转移记录
    private TextView mTransferRecord;
    //备注
    private TextView mRemark;
    //上传文件
    private MyRecyclerView mUpLoadAtt;

    /**
     * Taken from the intent extra "paramLongId", defaulting to 0; loadDown treats 0 as "no record"
     * and sends no requests.
     */
    private long machineAccountId;

    /**
     * Set first thing in init; onDestroy checks it for null before unregistering, so an activity
     * destroyed before init never calls unregister.
     */
    private MachineAccountDetailsActivity mThis;
    //文件显示Adapter
    private FileAdapter mFileAdapter;
    //文件列表
    private List<DcFileData> fileList;
    //获取文件
    private DCFileUtils dcFileUtils;
    //当前文件
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;

    /**
     * Last record parsed from the detail response; initData reads only this field, and a null
     * value leaves every view unchanged.
     */
    private BeanMachineAccountData data;

    /**
     * MAIN thread mode delivers events on the UI thread, so the toast and the file-opening call
     * below can touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        // A finished download opens the file whose preview/download was chosen last. If none was
        // chosen yet, mDownloadFileData is null and the event is ignored.
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null) {
                // The local path is resolved against mOpenFilePath, the same directory passed to
                // AppUtil.fileOperations when the download was started.
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // The failure toast is generic; it is shown whatever file was being fetched, and
            // mDownloadFileData is left as it was.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    /**
     * 文件打开路径
     */
    private String mOpenFilePath;
    /**
     * Three dialog rows: index 0 is a header with type 1 whose text becomes the tapped file's
     * name, type 3 is preview/download, and type 4 is cancel; the dialog callback compares the
     * chosen type against these values.
     */
    private List<SideUpStlye> opFilestlyesE;

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);

        status = findViewById(R.id.ems_MAD_status);
        statusRoot = findViewById(R.id.ems_MAD_statusRoot);
        bigDot = findViewById(R.id.ems_MAD_big_dot);
        smallDot = findViewById(R.id.ems_MAD_small_dot);

        //资产分类
        mAssetClassText = findViewById(R.id.ems_MAD_assetClassText);
        //固定资产编号
        mFixedAssetNumber = findViewById(R.id.ems_MAD_fixedAssetNumber);
        //资产名称
        mAssetName = findViewById(R.id.ems_MAD_assetName);
        //设备型号
        mDeviceSpecModel = findViewById(R.id.ems_MAD_deviceSpecModel);
        //设备分类
        mDeviceClass = findViewById(R.id.ems_MAD_deviceClass);
        //设备名称
        mMachineName = findViewById(R.id.ems_MAD_machineName);
        //设备识别码
        mIdentifyCode = findViewById(R.id.ems_MAD_IdentifyCode);
        //数量
        mQuantity = findViewById(R.id.ems_MAD_quantity);
        //供应商
        mSupplier = findViewById(R.id.ems_MAD_supplier);
        //部门
        mDepartment = findViewById(R.id.ems_MAD_Department);
        //入账日期
        mCapitalizationDate = findViewById(R.id.ems_MAD_capitalizationDate);
        //预计折旧月数
        mDepreciationMonths = findViewById(R.id.ems_MAD_DepreciationMonths);
        //资产原值
        mAssetOriginCost = findViewById(R.id.ems_MAD_assetOriginCost);
        //新旧程度
        mNewnessDegree = findViewById(R.id.ems_MAD_newnessDegree);
        //合同编号
        mContractNo = findViewById(R.id.ems_MAD_contractNo);
        //合同总金额
        mContractAmount = findViewById(R.id.ems_MAD_contractAmount);
        //验收日期
        mAcceptanceDate = findViewById(R.id.ems_MAD_acceptanceDate);
        //转移记录
        mTransferRecord = findViewById(R.id.ems_MAD_transferRecord);
        //备注
        mRemark = findViewById(R.id.ems_MAD_Remark);
        //上传文件
        mUpLoadAtt = findViewById(R.id.ems_MAD_upLoadAtt);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra also yields 0, which makes loadDown skip both requests.
            machineAccountId = intent.getLongExtra("paramLongId", 0);
        }

        mTitle.setText(AppUtil.getRessString(R.string.ems_MachineAccountD));
        //文件打开路径
        mOpenFilePath = MyApplication.filepath + File.separator;
        dcFileUtils = new DCFileUtils(mThis);
        // Registration has to be in place before a download is started, because the finish and
        // fail events reach only registered subscribers; onDestroy undoes it.
        EventBus.getDefault().register(mThis);

        //文件适配器
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        //判断是否显示上传
        mFileAdapter.setShowUpLoad(false);
        // A span count of 1 in HORIZONTAL orientation gives one row of attachments that scrolls
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        // The tap listener set in setEvents writes into entry 0 of this list, so the list has to
        // exist before any attachment is tapped.
        initOpenFileStlys();
    }

    /**
     * 文件操作类型
     */
    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        // Header row starts with empty text; its text is overwritten on every tap, and the
        // smaller, secondary-coloured style sets it apart from the action rows.
        SideUpStlye seitem = new SideUpStlye("", 1);
        seitem.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        seitem.setTextSize(14);
        opFilestlyesE.add(seitem);
        // Label joins the two strings, giving for example "Preview(Download)"; type 3 is the only
        // value the dialog callback acts on.
        SideUpStlye sameUpItem = new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3);
        opFilestlyesE.add(sameUpItem);
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());

        // obj is the tapped position. A position inside fileList picks that file; any other
        // position requests write-storage permission and then opens the file picker over fileList.
        mFileAdapter.setListener((obj, isuPload) -> {
            if (fileList != null && fileList.size() > obj) {
                dcFileData = fileList.get(obj);
                // The shared header row is changed in place, so each dialog shows the name of the
                // file just tapped.
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (subject, d, o) -> {
                    // Only type 3 starts an operation; cancel, the header row and any other type
                    // just close the dialog.
                    if (o == 3) {
                        // Stored before the operation starts so the later DOWNFILEFINISH event
                        // opens this file, even if dcFileData is replaced by another tap in the
                        // meantime.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    d.dismiss();
                });
            } else {
                RxpUtils.getInstances(mThis).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, b -> dcFileUtils.showGetFile(fileList));
            }
        });
    }

    @Override
    protected void loadDown() {
        // The two requests are independent and may finish in either order; each one shows its own
        // loading dialog and dismisses it when it ends.
        if (machineAccountId != 0) {
            getData();
            getFileData();
        }
    }

    private void getData() {
        BeanMachineAccountD dataBean = new BeanMachineAccountD();
        // The record id is sent as a string produced by StringUtil.numToStrRemoveZero.
        dataBean.emsMachineAccountId = StringUtil.numToStrRemoveZero(machineAccountId, false);

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(dataBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String errtr) {
                // An error only closes the loading dialog; no message is shown and the fields stay
                // empty.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonMsg) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only a response whose code equals Global.JSON_NET_SUCC is parsed. Any
                    // exception, including one thrown inside initData, is printed and leaves the
                    // views partly or wholly unfilled.
                    if (FastJsonUtils.getIntCode(jsonMsg) == Global.JSON_NET_SUCC) {
                        BeanMachineAccountEditALS json = FastJsonUtils.getSingleBean(jsonMsg, BeanMachineAccountEditALS.class);
                        if (json != null) {
                            data = json.getData();
                            initData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getFileData() {
        BeanGetFile beanGetFile = new BeanGetFile();
        beanGetFile.fileRefId = StringUtil.numToStrRemoveZero(machineAccountId, false);
        // The request pairs the record id with a fixed file type code; the response is expected to
        // be a list of attachments for that reference.
        beanGetFile.fileTypeCode = "4004";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGetFile, new MyCallback<String>() {
            @Override
            public void onError(int code, String errtr) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonMsg) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(jsonMsg) == Global.JSON_NET_SUCC) {
                        BeanGetFileALS json = FastJsonUtils.getSingleBean(jsonMsg, BeanGetFileALS.class);
                        if (json != null && json.getData() != null) {
                            // Converted entries go into fileList, the same list the tap listener
                            // indexes, so positions in the adapter and in the list match.
                            dcFileUtils.initFileToDcFile(json.getData(), fileList);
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

    private void initData() {
        // Guards against being called before a successful detail response.
        if (data == null) return;

        // The raw status value is mapped to an enum entry that supplies both the label and a
        // colour string; Color.parseColor throws on a malformed colour, which the caller's try
        // block catches.
        EmsEnum.MachineAccountStatus status1 = EmsEnum.MachineAccountStatus.getMachineAccountStatus(data.getStatus());
        status.setText(status1.getName());
        status.setTextColor(Color.parseColor(status1.getColor()));

        // mutate() gives this view its own drawable copy, so recolouring does not change other
        // views that share the same background. The cast requires the layout to give bigDot a
        // shape background.
        GradientDrawable drawable = (GradientDrawable) bigDot.getBackground().mutate();
        drawable.setColor(Color.parseColor(status1.getColor()));
        // Alpha 51 out of 255 is about 20% opacity, which makes the outer dot a faint ring in the
        // status colour around the solid small dot.
        drawable.setAlpha(51);

        GradientDrawable drawable1 = (GradientDrawable) smallDot.getBackground().mutate();
        drawable1.setColor(Color.parseColor(status1.getColor()));

        mAssetClassText.setText(StringUtil.removeStrNull(data.getAssetClassText()));
        mFixedAssetNumber.setText(StringUtil.removeStrNull(data.getFixedAssetNumber()));
        mAssetName.setText(StringUtil.removeStrNull(data.getAssetName()));
        mDeviceSpecModel.setText(StringUtil.removeStrNull(data.getDeviceSpecModel()));
        mDeviceClass.setText(StringUtil.removeStrNull(data.getDeviceClass()));
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        mIdentifyCode.setText(StringUtil.removeStrNull(data.getMachineIdentifyCode()));
        mQuantity.setText(data.getAmount() + "");
        mSupplier.setText(StringUtil.removeStrNull(data.getSupplierName()));
        mDepartment.setText(StringUtil.removeStrNull(data.getDeptName()));
        // Both dates pass through StringUtil.dateFormattingCorrection with DateUtils.timeformat
        // before display.
        mCapitalizationDate.setText(StringUtil.dateFormattingCorrection(data.getCapitalizationDate(), DateUtils.timeformat));
        mDepreciationMonths.setText(data.getEstimatedDepreciationMonths() + "");
        // Original cost is shown in money format rounded to 2 decimal places.
        mAssetOriginCost.setText(BigDecimalUtils.roundToReserveDecimalsMoneyFormat(2, data.getAssetOriginCost()));
        // A non-empty value gets a percent sign, for example "80" becomes "80%"; a null or empty
        // value shows an empty field.
        mNewnessDegree.setText(StringUtil.isNotNUllEmpty(data.getNewnessDegree()) ? data.getNewnessDegree() + "%" : "");
        mContractNo.setText(StringUtil.removeStrNull(data.getContractNo()));
        mContractAmount.setText(StringUtil.removeStrNull(data.getContractAmount()));
        mAcceptanceDate.setText(StringUtil.dateFormattingCorrection(data.getAcceptanceDate(), DateUtils.timeformat));
        mTransferRecord.setText(StringUtil.removeStrNull(data.getTransferRecord()));
        mRemark.setText(StringUtil.removeStrNull(data.getRemark()));
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_machine_account_details;
    }

    @Override
    public void onDestroy() {
        // Removes the registration made in init so EventBus stops delivering download events to a
        // destroyed activity.
        super.onDestroy();
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
