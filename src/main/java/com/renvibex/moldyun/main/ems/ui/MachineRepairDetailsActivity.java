/*
 * Shows one machine repair request read-only. The request id comes from an Intent extra, and two
 * JSON POSTs through Vollytools fetch the request record and its attached files. The record
 * response fills the status badge and the detail text fields. The files response is converted into
 * DcFileData items in fileList and shown by FileAdapter in one horizontal row. Tapping a file
 * opens a button dialog whose preview (download) row hands the file to AppUtil.fileOperations; the
 * activity listens on EventBus from init to onDestroy, opening the remembered file on the
 * download-finished event or showing a toast on the failure event.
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
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairD;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairData;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairEditALS;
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
 * description :维修详情
 */

public class MachineRepairDetailsActivity extends BaseActivity {
    private TextView           status;
    private MachineRepairDetailsActivity mThis;
    private ImageView   mIv_back;
    private TextView    mTitle;
    private LinearLayout statusRoot;
    private View         bigDot;
    private View         smallDot;
    private TextView     mRepairRequestNo;
    private TextView     mMachineName;
    private TextView     mResourcesGroup;
    private TextView     mMachineType;
    private TextView     mRepairType;
    private TextView     mFaultDescription;
    private TextView     mFaultDescription1;
    private TextView     mActualDownTime;
    private TextView     mApplyUser;
    private TextView     mApplyTime;
    private TextView     mRemark;
    private MyRecyclerView mUpLoadAtt;
    /**
     * Read from the "paramString" extra in init; stays null when the extra is absent, and then
     * loadDown sends neither request.
     */
    private String repairRequestId;
    /**
     * Created empty in init and filled by DCFileUtils from the file response; adapter click
     * positions index into it, so it must keep the adapter's order.
     */
    private List<DcFileData> fileList;
    private RxPermissions     rxPermissions;
    private FileAdapter mFileAdapter;
    /**
     * Application file directory with a trailing separator; used both to start the file operation
     * and to resolve the local path once the download finishes.
     */
    private String      mOpenFilePath;
    /**
     * Dialog rows built once: index 0 is the title row, retitled on each tap, then preview with id
     * 3 and cancel with id 4.
     */
    private List<SideUpStlye> opFilestlyesE;
    private DCFileUtils dcFileUtils;
    /**
     * File chosen by the latest tap; the dialog callback reads this field when the preview row is
     * pressed.
     */
    private DcFileData  dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;

    @Override
    public int setview() {
        return R.layout.activity_ems_machine_repari_details;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        // This opens the file whose preview/download was chosen last. If none was chosen,
        // mDownloadFileData is null and the event is dropped.
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // The failure event only shows a toast; mDownloadFileData keeps its value.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        status = findViewById(R.id.ems_MRRD_status);
        statusRoot = findViewById(R.id.ems_MRRD_statusRoot);
        bigDot = findViewById(R.id.ems_MRRD_big_dot);
        smallDot = findViewById(R.id.ems_MRRD_small_dot);
        mRepairRequestNo = findViewById(R.id.ems_MRRD_RepairRequestNo);
        mMachineName = findViewById(R.id.ems_MRRD_machineName);
        mResourcesGroup = findViewById(R.id.ems_MRRD_ResourcesGroup);
        mMachineType = findViewById(R.id.ems_MRRD_machineType);
        mRepairType = findViewById(R.id.ems_MRRD_RepairType);
        mFaultDescription = findViewById(R.id.ems_MRRD_faultDescription);
        mActualDownTime = findViewById(R.id.ems_MRRD_ActualDownTime);
        mApplyUser = findViewById(R.id.ems_MRRD_applyUser);
        mApplyTime = findViewById(R.id.ems_MRRD_applyTime);
        mRemark = findViewById(R.id.ems_MRRD_remark);
        mUpLoadAtt = findViewById(R.id.ems_MRRD_upLoadAtt);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        if (intent != null) {
            repairRequestId = intent.getStringExtra("paramString");
        }
        mTitle.setText(AppUtil.getRessString(R.string.ems_MachineRepairD));
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        // Registration lets onMessage receive download events on the main thread; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(mThis);
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        mFileAdapter.setShowUpLoad(false);
        // Span count 1 with HORIZONTAL orientation lays the attachments out in a single row that
        // scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(gridLayoutManager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        // The dialog rows must exist before the first tap, because the click handler writes into
        // row 0.
        initOpenFileStlys();
    }

    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        // title row, its text is set to the selected file name
        SideUpStlye fist = new SideUpStlye("", 1);
        fist.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        fist.setTextSize(14);
        opFilestlyesE.add(fist);
        SideUpStlye twoP = new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3);
        opFilestlyesE.add(twoP);
        SideUpStlye cancels = new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4);
        opFilestlyesE.add(cancels);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        mFileAdapter.setListener((postion, isUpLoad) -> {
            // Guards against a position past the end of fileList, for example a tap that arrives
            // while the list is still empty.
            if (fileList != null && fileList.size() > postion) {
                dcFileData = fileList.get(postion);
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                // The callback gets the id of the pressed row. Only id 3 acts; cancel (4) or any
                // other row just dismisses the dialog.
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (item, dg, id) -> {
                    if (id == 3) {
                        // Stored before the operation starts, so that onMessage can open this file
                        // when the download-finished event arrives.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    }
                    dg.dismiss();
                });
            }
        });
    }

    @Override
    protected void loadDown() {
        // When StringUtil.isNotNUllEmpty rejects repairRequestId, the screen keeps its empty
        // fields and no request is sent.
        if (!StringUtil.isNotNUllEmpty(repairRequestId)) return;
        getData();
        getEmsFile();
    }

    private void initViewData(BeanMachineRepairData data) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Here it
        // would propagate to the try block in getData's onResponse, leaving only the fields set
        // before the failure.
        EmsEnum.RepairRequestStatus status1 = EmsEnum.RepairRequestStatus.getRepairRequestStatus(data.getStatus());
        status.setText(status1.getName());
        status.setTextColor(Color.parseColor(status1.getColor()));
        // mutate gives this view its own drawable state, so recolouring does not change other
        // views that share the same background resource. The cast requires the background to be a
        // GradientDrawable.
        GradientDrawable bigB = (GradientDrawable) bigDot.getBackground().mutate();
        bigB.setColor(Color.parseColor(status1.getColor()));
        // Alpha runs from 0 to 255, so 51 is about 20 percent: the big dot is a faint version of
        // the status colour, while the small dot stays fully opaque.
        bigB.setAlpha(51);
        GradientDrawable smallB = (GradientDrawable) smallDot.getBackground().mutate();
        smallB.setColor(Color.parseColor(status1.getColor()));
        mRepairRequestNo.setText(StringUtil.removeStrNull(data.getRepairRequestNo()));
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        mResourcesGroup.setText(StringUtil.removeStrNull(data.getGroupName()));
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        // The repair type text comes from the enum's name, not from a raw string, so it skips
        // removeStrNull.
        mRepairType.setText(EmsEnum.RepairType.getRepairType(data.getRepairType()).getName());
        mFaultDescription.setText(StringUtil.removeStrNull(data.getFaultDesc()));
        // Both times go through StringUtil.dateFormattingCorrection with the same
        // DateUtils.timeformatYMdHm pattern.
        mActualDownTime.setText(StringUtil.dateFormattingCorrection(data.getActualStopTime(), DateUtils.timeformatYMdHm));
        mApplyUser.setText(StringUtil.removeStrNull(data.getRequestUserName()));
        mApplyTime.setText(StringUtil.dateFormattingCorrection(data.getRequestTime(), DateUtils.timeformatYMdHm));
        mRemark.setText(StringUtil.removeStrNull(data.getRequestRemark()));
    }

    private void getData() {
        BeanMachineRepairD beanMachineRepairD = new BeanMachineRepairD();
        beanMachineRepairD.emsRepairRequestId = repairRequestId;
        // The loading dialog is dismissed on both the error path and the response path.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMachineRepairD, new MyCallback<String>() {
            @Override
            public void onError(int iRequestId, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonStr) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Any code other than Global.JSON_NET_SUCC is ignored silently; the loading
                    // dialog has already been dismissed.
                    int code = FastJsonUtils.getIntCode(jsonStr);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineRepairEditALS eD = FastJsonUtils.getSingleBean(jsonStr, BeanMachineRepairEditALS.class);
                        if (eD != null && eD.getData() != null) {
                            // Only a parsed bean with non-null data reaches the views; otherwise
                            // the screen keeps its previous text.
                            initViewData(eD.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getEmsFile() {
        BeanGetFile beanGetFile = new BeanGetFile();
        // The repair request id is sent as the file reference id after passing through
        // StringUtil.numToStrRemoveZero with false.
        beanGetFile.fileRefId = StringUtil.numToStrRemoveZero(repairRequestId, false);
        // Fixed file type code sent with every file request from this screen.
        beanGetFile.fileTypeCode = "4012";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGetFile, new MyCallback<String>() {
            @Override
            public void onError(int iRequestId, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonStr) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(jsonStr);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS eD = FastJsonUtils.getSingleBean(jsonStr, BeanGetFileALS.class);
                        if (eD != null && eD.getData() != null) {
                            // Converts the response entries into DcFileData items inside fileList.
                            // The adapter is then given that list and redrawn, so tap positions
                            // and list indices match.
                            dcFileUtils.initFileToDcFile(eD.getData(), fileList);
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
        // mThis is set only in init, where the activity also registers, so the check unregisters
        // only after registration.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }


}
