/*
 * Shows one maintenance item's fields and its attachments, loaded by two separate network posts
 * keyed by the id taken from the launching intent. init reads the id and registers for EventBus
 * events, then loadDown fires both requests. getMaintainDetail stores the response in data and
 * fills the text views through initViewData, while getEmsFile converts the attachment list into
 * fileList for the horizontal adapter. Tapping an attachment opens a three-row dialog whose title
 * row is rewritten with the file name. Choosing preview/download records the file in
 * mDownloadFileData and starts the file operation, and the later download-finished event opens
 * that file from the local file directory.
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
import com.renvibex.moldyun.main.ems.bean.BeanMaintainDetail;
import com.renvibex.moldyun.main.ems.bean.BeanMaintainDetailALS;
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

public class MaintenanceItemDetailsActivity extends BaseActivity{

    private ImageView mIv_back;
    private TextView mTitle,
                     mMaintenanceType,
                     mMachineType,
                     mSerialNum,
                     mPosition,
                     mMaintenanceContent,
                     mMaintenanceConditions,
                     mMaintenanceMethod,
                     mBenchmark,
                     mPersonInCharge,
                     mUser,
                     mTime;
    private MyRecyclerView mAtt;

    /**
     * Stays 0 when the intent is null or has no "paramLongId" extra; loadDown then sends no
     * request, so every field stays empty.
     */
    private long maintainItemId;
    private MaintenanceItemDetailsActivity mThis;
    /**
     * Attachment most recently tapped in the list; the dialog callback reads this field, not a
     * captured copy, so the latest tap decides which file is handled.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    private DCFileUtils dcFileUtils;
    private FileAdapter mFileAdapter;
    /**
     * Filled by DCFileUtils.initFileToDcFile from the attachment response and handed to the
     * adapter; tap positions index into this same list.
     */
    private List<DcFileData> fileList;
    /**
     * Application file directory with a trailing separator; it is the base passed to
     * AppUtil.fileOperations and also the base used to build the path opened after a download.
     */
    private String mOpenFilePath;
    /**
     * Dialog rows built in initOpenFileStlys: index 0 is the title row showing the file name (id
     * 1), then preview/download (id 3), then cancel (id 4).
     */
    private List<SideUpStlye> opFilestlyesD;
    private RxPermissions rxPermissions;
    private BeanMaintainDetailALS.DataBean data;

    /**
     * Runs on the main thread. A finished download opens the file last chosen for download from
     * mOpenFilePath, and a failed one shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {//下载完成
            // mDownloadFileData is set only when a file's preview/download is chosen, so a download
            // event that arrives before that is ignored.
            if (mDownloadFileData!=null){
                // The path is resolved against mOpenFilePath, the same base directory that was
                // passed to AppUtil.fileOperations when the download was chosen.
                AppUtil.openFile(mThis,mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        }else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE){//下载失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mMaintenanceType = (TextView) findViewById(R.id.ems_maintenanceItemDetails_maintenanceType);
        mMachineType = (TextView) findViewById(R.id.ems_maintenanceItemDetails_machineType);
        mSerialNum = (TextView) findViewById(R.id.ems_maintenanceItemDetails_serialNum);
        mPosition = (TextView) findViewById(R.id.ems_maintenanceItemDetails_position);
        mMaintenanceContent = (TextView) findViewById(R.id.ems_maintenanceItemDetails_maintenanceContent);
        mMaintenanceConditions = (TextView) findViewById(R.id.ems_maintenanceItemDetails_maintenanceConditions);
        mMaintenanceMethod = (TextView) findViewById(R.id.ems_maintenanceItemDetails_maintenanceMethod);
        mBenchmark = (TextView) findViewById(R.id.ems_maintenanceItemDetails_benchmark);
        mPersonInCharge = (TextView) findViewById(R.id.ems_maintenanceItemDetails_personInCharge);
        mUser = (TextView) findViewById(R.id.ems_maintenanceItemDetails_updateUser);
        mTime = (TextView) findViewById(R.id.ems_maintenanceItemDetails_updateTime);
        mAtt = (MyRecyclerView) findViewById(R.id.ems_maintenanceItemDetails_Att);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ems_MaintenanceItemDetails);

        Intent intent  = getIntent();
        if (intent!=null){
            // The 0L default doubles as the "no item" marker that loadDown checks.
            maintainItemId = intent.getLongExtra("paramLongId",0L);
        }
        mOpenFilePath = MyApplication.filepath+ File.separator;
        // Registering here lets onMessage receive download finish and fail events; the
        // registration is removed again in onDestroy.
        EventBus.getDefault().register(this);
        rxPermissions= new RxPermissions(mThis);//动态权限
        dcFileUtils=new DCFileUtils(mThis);
        mFileAdapter=new FileAdapter(mThis);
        fileList=new ArrayList<>();
        // Turns off the adapter's upload display, because this screen only views existing
        // attachments.
        mFileAdapter.setShowUpLoad(false);
        // One-row horizontal grid, so the attachments scroll sideways in a single line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 1,GridLayoutManager.HORIZONTAL, false);
        mAtt.setLayoutManager(gridLayoutManager);
        mAtt.setAdapter(mFileAdapter);
        // Must run before any tap can arrive, since the click listener writes into
        // opFilestlyesD.get(0).
        initOpenFileStlys();
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v->{ mThis.finish();});
        mFileAdapter.setListener((position, flag) -> {
            // Ignores positions beyond the current list, for example a tap while fileList is still
            // empty because getEmsFile has not returned yet.
            if (fileList!=null && fileList.size()>position) {
                dcFileData=fileList.get(position);
                // The shared title row is reused, so its text is overwritten on each tap instead
                // of building a new row list.
                opFilestlyesD.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true,opFilestlyesD, (view12, dialog, which) -> {
                    // which carries the id given to the tapped SideUpStlye; 3 is the
                    // preview/download row, and any other id only dismisses the dialog.
                    if(which==3){
                        // Recorded before the operation starts so that the download-finished
                        // event, which arrives later, knows which file to open.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis,dcFileData,mOpenFilePath);
                    }
                    dialog.dismiss();
                });
            }
        });
    }

    private void initOpenFileStlys() {
        opFilestlyesD=new ArrayList<>();
        SideUpStlye side=new SideUpStlye("",1 );
        side.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        side.setTextSize(14);
        opFilestlyesD.add(side);
        String f=AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")";
        opFilestlyesD.add(new SideUpStlye(f, 3));
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    protected void loadDown() {
        // Both requests go out one after the other without waiting. Each one shows the loading
        // dialog and dismisses it on its own error or response.
        if (maintainItemId!=0){
            getMaintainDetail();
            getEmsFile();
        }
    }

    private void initViewData(){
        // Leaves the fields unchanged if the detail response carried no data.
        if (data==null) return;
        mMaintenanceType.setText(StringUtil.removeStrNull(data.getMaintainTypeName()));
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        // String concatenation converts the number directly, so unlike the other fields it is not
        // passed through removeStrNull.
        mSerialNum.setText(data.getMaintainNo()+"");
        mPosition.setText(StringUtil.removeStrNull(data.getMaintainPositon()));
        // The stored responsible-user value is mapped through EmsEnum.MaintainUser to the display
        // name that is shown.
        mPersonInCharge.setText(EmsEnum.MaintainUser.getMaintainUser(data.getMaintainUser()).getName());
        mMaintenanceContent.setText(StringUtil.removeStrNull(data.getMaintainContent()));
        mMaintenanceConditions.setText(StringUtil.removeStrNull(data.getMaintainCondition()));
        mMaintenanceMethod.setText(StringUtil.removeStrNull(data.getMaintainMethod()));
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));
        mUser.setText(StringUtil.removeStrNull(data.getUpdateName()));
        mTime.setText(StringUtil.dateFormattingCorrection(data.getUpdateTime(), DateUtils.timeformatYMdHm));
    }

    private void getMaintainDetail(){
        BeanMaintainDetail beanMaintainDetail = new BeanMaintainDetail();
        // The request body carries only the item id read in init.
        beanMaintainDetail.emsMaintainItemId = maintainItemId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMaintainDetail, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String jsonString) {
                DialogManger.dismissLoadingDialog();
                try{
                    // Only a success code is handled. Other codes, and any exception while
                    // parsing, are just dismissed and logged, which leaves the fields blank.
                    int code = FastJsonUtils.getIntCode(jsonString);
                    if(code == Global.JSON_NET_SUCC) {
                        BeanMaintainDetailALS als= FastJsonUtils.getSingleBean(jsonString, BeanMaintainDetailALS.class);
                        // Kept in the field so that initViewData can read it; if the response has
                        // no data, initViewData returns early.
                        data=als.getData();
                        initViewData();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void getEmsFile(){
        BeanGetFile beanGetFile = new BeanGetFile();
        // The long id is sent as a string produced by numToStrRemoveZero.
        beanGetFile.fileRefId = StringUtil.numToStrRemoveZero(maintainItemId, false);
        // Fixed file type code sent together with the item id to choose which attachments are
        // returned.
        beanGetFile.fileTypeCode = "4009";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGetFile, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String jsonString) {
                DialogManger.dismissLoadingDialog();
                try{
                    int code = FastJsonUtils.getIntCode(jsonString);
                    if(code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS als= FastJsonUtils.getSingleBean(jsonString,BeanGetFileALS.class);
                        if (als!=null && als.getData()!=null){
                            // Writes the converted entries into fileList. The same list object is
                            // then given to the adapter and redrawn.
                            dcFileUtils.initFileToDcFile(als.getData(),fileList);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery, so no download events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setview() { return R.layout.activity_ems_maintenance_item_details; }
}
