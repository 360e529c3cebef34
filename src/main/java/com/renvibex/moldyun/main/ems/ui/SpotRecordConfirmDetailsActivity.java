/*
 * Shows one machine spot-inspection record and lets a user with the ems.SpotConfirm.Confirm
 * sub-menu record a pass/fail confirmation, a remark and confirm attachments. init reads the
 * record from the "paramObject" extra, picks edit or read-only mode from its confirm state and
 * builds three attachment lists with their adapters; setEvents relies on those adapters and dialog
 * button lists being in place, and loadDown fills the views from the record. Files picked for the
 * confirm list return through onActivityResult, are uploaded by upLoadFileById, and the list is
 * then reloaded from the server by getFileData. The confirm button posts the record's edited
 * result and remark in affirmData and, on success, finishes with result 11. EventBus is registered
 * in init and unregistered in onDestroy, so onMessage can open a file once its download finishes.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanConfirmSpotRecord;
import com.renvibex.moldyun.main.ems.bean.BeanEMSUpLoadFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotRecordConfirmALS;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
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
 * Fields hold the views found in findview, the record being shown, and three pairs of attachment
 * list plus adapter: reference files of the spot item, files of the spot record, and the confirm
 * files that can be added or deleted.
 */
public class SpotRecordConfirmDetailsActivity extends BaseActivity {


    /**
     * Set to this in init; onDestroy unregisters from EventBus only when it is non-null.
     */
    private SpotRecordConfirmDetailsActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private TextView mMachineName;
    private TextView mSection;
    private TextView mResourcesGroup;
    private TextView mMachineType;
    private TextView mSpotSerialNum;
    private TextView mSpotPosition;
    private TextView mSpotCycle;
    private TextView mSpotContent;
    private TextView mBenchmark;
    private TextView mSpotUser;
    private TextView mSpotTime;
    private TextView mSpotResult;
    private TextView mSpotReading;
    private TextView mAnomalyRecord;
    private TextView mAnomalyHandling;
    private MyRecyclerView mAtt;
    private TextView mSpotAffirmResult;
    private RadioGroup mSpotAffirmResultRG;
    private TextView mSpotAffirmRemark;
    private MyRecyclerView mUpLoadAtt;
    private TextView mUpLoadAttTitle;
    private MyRecyclerView mReferenceAtt;
    private View mOpGap;
    private LinearLayout mOp;
    private TextView mOpCancel;
    private TextView mOpConfirm;
    private RxPermissions rxPermissions;
    /**
     * 状态
     */
    private EmsEnum.SpotConfirmResult emConfirmResult;
    /**
     * The record passed in as the "paramObject" extra. The radio group and remark editor write the
     * user's input back into it, and affirmData reads it from here. When the extra is absent it is
     * null, loadDown returns early and the confirm button does nothing.
     */
    private BeanMachineSpotRecordConfirmALS.DataBean data;
    private FileAdapter mFileAdapterSpotInfo;
    private FileAdapter mFileAdapterAffirmInfo;
    private FileAdapter mFileAdapterReference;
    /**
     * Used here for the file picker (showGetFile), for turning picker results and server file
     * lists into DcFileData, and for uploading and deleting files.
     */
    private DCFileUtils dcFileUtils;
    /**
     * Backing list of mFileAdapterAffirmInfo; it is cleared, refilled and trimmed in place, so the
     * same instance stays bound to the adapter.
     */
    private List<DcFileData> fileListAffirmInfo;
    private List<DcFileData> fileListSpotInfo;
    private List<DcFileData> fileListReference;
    /**
     * Button rows for the file action dialog: D offers preview and cancel, E adds delete. Entry 0
     * is a title row whose text becomes the tapped file's name before each show.
     */
    private List<SideUpStlye> opFilestlyesD;
    private List<SideUpStlye> opFilestlyesE;
    private LinearLayout mSpotAffirmRemarkEditRoot;
    private EditText mSpotAffirmRemarkEdit;
    private TextView mSpotAffirmRemarkNum;
    /**
     * Local folder for downloaded files, MyApplication.filepath plus a separator; built in init
     * and passed to both fileOperations and getBFilePath, so download and open use the same
     * folder.
     */
    private String mOpenFilePath;
    /**
     * Cap given to the confirm adapter when adding is allowed; otherwise the cap is 0.
     */
    private int maxFile = 5;
    /**
     * The file last tapped in any of the three lists; every listener shares it, so a dialog
     * callback acts on whichever file was tapped last.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;

    /**
     * Runs on the main thread once init has registered this activity; only the download-finished
     * and download-failed ids are handled, and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {

        // Opens the file kept in mDownloadFileData, the one whose preview/download was chosen last
        // in any of the three lists. Nothing is opened if none was chosen yet.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            //下载完成
            if (mDownloadFileData != null)
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            //下载失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }


    /**
     * Request codes 1, 2 and 11 take the same path: the confirm list is replaced by what
     * dcFileUtils returns for the result, redrawn, then uploaded. Other request codes are ignored,
     * and the early return covers a list or adapter not yet created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                if (fileListAffirmInfo == null || mFileAdapterAffirmInfo == null)
                    return;
                // Cleared and refilled rather than replaced, so the adapter and getFileData keep
                // working on the same list instance.
                fileListAffirmInfo.clear();
                fileListAffirmInfo.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapterAffirmInfo.setfileList(fileListAffirmInfo);
                mFileAdapterAffirmInfo.notifyDataSetChanged();
                // The whole refilled list is sent, not only the new picks; after the upload
                // getFileData reloads the list from the server.
                upLoadFileById(fileListAffirmInfo);
                break;
            case 2:
            case 1:
                if (fileListAffirmInfo == null || mFileAdapterAffirmInfo == null)
                    return;
                fileListAffirmInfo.clear();
                fileListAffirmInfo.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapterAffirmInfo.setfileList(fileListAffirmInfo);
                mFileAdapterAffirmInfo.notifyDataSetChanged();
                upLoadFileById(fileListAffirmInfo);
                break;

        }
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_spot_record_confirm_details;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mMachineName = (TextView) findViewById(R.id.ems_SRCD_machineName);
        mSection = (TextView) findViewById(R.id.ems_SRCD_section);
        mResourcesGroup = (TextView) findViewById(R.id.ems_SRCD_ResourcesGroup);
        mMachineType = (TextView) findViewById(R.id.ems_SRCD_machineType);
        mSpotSerialNum = (TextView) findViewById(R.id.ems_SRCD_SpotSerialNum);
        mSpotPosition = (TextView) findViewById(R.id.ems_SRCD_SpotPosition);
        mSpotCycle = (TextView) findViewById(R.id.ems_SRCD_SpotCycle);
        mSpotContent = (TextView) findViewById(R.id.ems_SRCD_SpotContent);
        mBenchmark = (TextView) findViewById(R.id.ems_SRCD_benchmark);
        mSpotUser = (TextView) findViewById(R.id.ems_SRCD_SpotUser);
        mSpotTime = (TextView) findViewById(R.id.ems_SRCD_SpotTime);
        mSpotResult = (TextView) findViewById(R.id.ems_SRCD_SpotResult);
        mSpotReading = (TextView) findViewById(R.id.ems_SRCD_SpotReading);
        mAnomalyRecord = (TextView) findViewById(R.id.ems_SRCD_AnomalyRecord);
        mAnomalyHandling = (TextView) findViewById(R.id.ems_SRCD_AnomalyHandling);
        mAtt = (MyRecyclerView) findViewById(R.id.ems_SRCD_Att);
        mSpotAffirmResult = (TextView) findViewById(R.id.ems_SRCD_affirmResult);
        mSpotAffirmResultRG = (RadioGroup) findViewById(R.id.ems_SRCD_affirmResult_rg);
        mSpotAffirmRemark = (TextView) findViewById(R.id.ems_SRCD_spotAffirmRemark);
        mSpotAffirmRemarkEditRoot = (LinearLayout) findViewById(R.id.ems_SRCD_spotAffirmRemarkEditRoot);
        mSpotAffirmRemarkEdit = (EditText) findViewById(R.id.ems_SRCD_spotAffirmRemarkEd);
        mSpotAffirmRemarkNum = (TextView) findViewById(R.id.ems_SRCD_spotAffirmRemarkNum);
        mUpLoadAtt = (MyRecyclerView) findViewById(R.id.ems_SRCD_upLoadAtt);
        mUpLoadAttTitle = (TextView) findViewById(R.id.ems_SRCD_upLoadAttTitle);
        mReferenceAtt = (MyRecyclerView) findViewById(R.id.ems_SRCD_ReferenceAtt);
        mOpGap = findViewById(R.id.ems_opGap);
        mOp = (LinearLayout) findViewById(R.id.ems_op);
        mOpCancel = (TextView) findViewById(R.id.ems_cancel);
        mOpConfirm = (TextView) findViewById(R.id.ems_confirm);


    }

    /**
     * Sets up state once the views are found: the record and its confirm state, edit or read-only
     * chrome, the EventBus registration, and the three attachment adapters with their layouts.
     */
    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        // A missing extra leaves data null and the state stays 未操作.
        data = (BeanMachineSpotRecordConfirmALS.DataBean) getIntent().getSerializableExtra("paramObject");
        emConfirmResult = EmsEnum.SpotConfirmResult.未操作;
        if (data != null) {
            emConfirmResult = EmsEnum.SpotConfirmResult.getSpotConfirmResult(data.getSpotConfirmResult());
        }
        // 未操作 and 未确认 get the edit title and the cancel/confirm bar; any other state gets the
        // details title, the ems_AttMark attachment title and no bar. loadDown shows the radio
        // group and remark editor only for 未确认, so 未操作 gets the bar with read-only fields.
        if (emConfirmResult == EmsEnum.SpotConfirmResult.未操作 || emConfirmResult == EmsEnum.SpotConfirmResult.未确认) {
            mTitle.setText(R.string.ems_MachineSpotEdit);
            mOp.setVisibility(View.VISIBLE);
            mOpGap.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText(R.string.ems_MachineSpotDetails);
            mUpLoadAttTitle.setText(R.string.ems_AttMark);
            mOp.setVisibility(View.GONE);
            mOpGap.setVisibility(View.GONE);
        }
        mOpenFilePath = MyApplication.filepath + File.separator;
        // Paired with the unregister in onDestroy; needed for onMessage to receive download
        // events.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        mFileAdapterReference = new FileAdapter(mThis);
        fileListReference = new ArrayList<>();
        // Reference files are view only, so the upload tile is turned off.
        mFileAdapterReference.setShowUpLoad(false);
        // One horizontal row, so the files scroll sideways.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mThis, 1, LinearLayoutManager.HORIZONTAL, false);
        mReferenceAtt.setLayoutManager(layoutManager1);
        mReferenceAtt.setAdapter(mFileAdapterReference);

        mFileAdapterSpotInfo = new FileAdapter(mThis);
        fileListSpotInfo = new ArrayList<>();
        // Spot record files are view only as well.
        mFileAdapterSpotInfo.setShowUpLoad(false);
        GridLayoutManager layoutManager2 = new GridLayoutManager(mThis, 1, LinearLayoutManager.HORIZONTAL, false);
        mAtt.setLayoutManager(layoutManager2);
        mAtt.setAdapter(mFileAdapterSpotInfo);


        mFileAdapterAffirmInfo = new FileAdapter(mThis);
        fileListAffirmInfo = new ArrayList<>();
        // Adding confirm files needs both the 未确认 state and the ems.SpotConfirm.Confirm sub-menu.
        // For example, 未确认 with the permission shows the upload tile with a cap of 5; any other
        // combination hides it and sets the cap to 0.
        mFileAdapterAffirmInfo.setShowUpLoad(emConfirmResult == EmsEnum.SpotConfirmResult.未确认 && AccessUtils.hasSubMenu("ems.SpotConfirm.Confirm"));
        mFileAdapterAffirmInfo.setMaxNum(emConfirmResult == EmsEnum.SpotConfirmResult.未确认 && AccessUtils.hasSubMenu("ems.SpotConfirm.Confirm") ? maxFile : 0);
        GridLayoutManager layoutManager3 = new GridLayoutManager(mThis, 1, LinearLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(layoutManager3);
        mUpLoadAtt.setAdapter(mFileAdapterAffirmInfo);

        initOpenFileStlys();

    }

    /**
     * Builds two button lists that share one title entry alls1 (number 1). In E preview is 2,
     * delete 3 and cancel 4; in D preview is 3 and cancel 4. The listeners compare which against
     * these numbers, so preview is which == 2 for E but which == 3 for D, and changing a number
     * here means changing the matching check.
     */
    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        SideUpStlye alls1 = new SideUpStlye("", 1);
        alls1.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        alls1.setTextSize(14);
        opFilestlyesE.add(alls1);
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delete), 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));


        opFilestlyesD = new ArrayList<>();
        opFilestlyesD.add(alls1);
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 3));
        opFilestlyesD.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        // Back and cancel both close the screen without sending anything.
        mIv_back.setOnClickListener(view -> mThis.finish());
        mOpCancel.setOnClickListener(view -> mThis.finish());
        // The choice is stored in data as editSpotConfirmResult, which affirmData sends; pass maps
        // to 合格 and fail to 不合格.
        mSpotAffirmResultRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.ems_SRCD_affirmResult_pass) {
                    data.setEditSpotConfirmResult(EmsEnum.SpotConfirmResult.合格.getCode());

                } else if (checkedId == R.id.ems_SRCD_affirmResult_fail) {
                    data.setEditSpotConfirmResult(EmsEnum.SpotConfirmResult.不合格.getCode());

                }
            }
        });

        mSpotAffirmRemarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 225, e.g. 12 characters gives "12/
                // 225"; the remark is stored in data on each change, so affirmData always sends
                // the latest text.
                mSpotAffirmRemarkNum.setText(editable.length() + "/ 225");
                data.setSpotConfirmRemark(editable.toString());

            }
        });

        // A tap past the end of the list is ignored. The dialog uses opFilestlyesD, whose preview
        // button is number 3.
        mFileAdapterReference.setListener((position, isLongClick) -> {
            if (fileListReference == null || fileListReference.size() <= position)
                return;

            // Kept in a field rather than a local, because the dialog callback below acts on it.
            dcFileData = fileListReference.get(position);

            opFilestlyesD.get(0).setText(dcFileData.getFileName());
            // Preview remembers the file for onMessage and hands it to fileOperations with the
            // local folder; every other button only closes the dialog.
            DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (stats, dialog, which) -> {

                if (which == 3) {//预览
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });


        // Spot record files behave like reference files: preview only.
        mFileAdapterSpotInfo.setListener((position, isLongClick) -> {
            if (fileListSpotInfo == null || fileListSpotInfo.size() <= position)
                return;

            //获取文件
            dcFileData = fileListSpotInfo.get(position);

            opFilestlyesD.get(0).setText(dcFileData.getFileName());
            DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (stats, dialog, which) -> {

                if (which == 3) {//预览
                    mDownloadFileData = dcFileData;
                    AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                }
                dialog.dismiss();
            });
        });




            // Which listener is used is fixed here by permission; the state check inside runs on
            // each tap and uses the state set in init.
            if (AccessUtils.hasSubMenu("ems.SpotConfirm.Confirm")) {
                mFileAdapterAffirmInfo.setListener((position, isLongClick) -> {
                    if (emConfirmResult == EmsEnum.SpotConfirmResult.未确认 && AccessUtils.hasSubMenu("ems.SpotConfirm.Confirm")) {

                        // A tap at or past the end of the list has no file under it, so it opens
                        // the picker with the current list; the picked files come back through
                        // onActivityResult.
                        if (fileListAffirmInfo == null || fileListAffirmInfo.size() <= position) {
                            dcFileUtils.showGetFile(fileListAffirmInfo);
                            return;
                        }

                        //获取文件
                        dcFileData = fileListAffirmInfo.get(position);

                        opFilestlyesE.get(0).setText(dcFileData.getFileName());
                        DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (stats, dialog, which) -> {
                            // In opFilestlyesE, 2 is preview and 3 is delete.
                            if (which == 2) {
                                mDownloadFileData = dcFileData;
                                AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                            } else if (which == 3) {
                                //删除文件
                                if (dcFileData.isNetFile()) {
                                    //网络文件 需要调用删除接口
                                    DcFileData delFile = dcFileData;
                                    // Files already on the server are deleted by id first. delFile
                                    // holds the file in a local, so a later tap that changes
                                    // dcFileData cannot change which entry the reply removes; the
                                    // list is updated only when the reply code is 1003.
                                    dcFileUtils.deleteNetFile(mThis, delFile.getFileId(), (code, msg) -> {
                                        if (code == 1003) {
                                            fileListAffirmInfo.remove(delFile);
                                            mFileAdapterAffirmInfo.setfileList(fileListAffirmInfo);
                                            mFileAdapterAffirmInfo.notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    // A file not yet on the server is simply dropped from the
                                    // list.
                                    fileListAffirmInfo.remove(dcFileData);
                                    mFileAdapterAffirmInfo.setfileList(fileListAffirmInfo);
                                    mFileAdapterAffirmInfo.notifyDataSetChanged();
                                }
                            }


                            dialog.dismiss();
                        });
                    } else {
                        // In any state other than 未确认 the confirm list is preview only, like the
                        // other two lists.
                        if (fileListAffirmInfo == null || fileListAffirmInfo.size() <= position)
                            return;
                        dcFileData = fileListAffirmInfo.get(position);
                        opFilestlyesD.get(0).setText(dcFileData.getFileName());
                        DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (stats, dialog, which) -> {

                            if (which == 3) {//预览
                                mDownloadFileData = dcFileData;
                                AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                            }
                            dialog.dismiss();
                        });
                    }

                });
            } else {
                // Without the confirm permission, the confirm-attachment list gets a preview-only
                // tap listener here.
                mFileAdapterAffirmInfo.setListener((position, isLongClick) -> {
                    if (fileListAffirmInfo == null || fileListAffirmInfo.size() <= position)
                        return;

                    //获取文件
                    dcFileData = fileListAffirmInfo.get(position);

                    opFilestlyesD.get(0).setText(dcFileData.getFileName());
                    DialogManger.dialogButtonShow(mThis, true, opFilestlyesD, (stats, dialog, which) -> {

                        if (which == 3) {//预览
                            mDownloadFileData = dcFileData;
                            AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                        }
                        dialog.dismiss();
                    });
                });
            }
        // The permission is checked again here, with true as the extra argument, before anything
        // is posted.
        mOpConfirm.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("ems.SpotConfirm.Confirm", true))
                return;
            if (data != null)
                affirmData(data);
        });
    }

    /**
     * Fills every field from data and converts the three server file lists into DcFileData lists;
     * it does nothing when data is null.
     */
    @Override
    protected void loadDown() {
        if (data == null)
            return;
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        mSection.setText(StringUtil.removeStrNull(data.getSectionName()));
        mResourcesGroup.setText(StringUtil.removeStrNull(data.getGroupName()));
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineType()));
        mSpotSerialNum.setText(StringUtil.removeStrNull(data.getSpotNo()));
        mSpotPosition.setText(StringUtil.removeStrNull(data.getSpotPositon()));
        mSpotCycle.setText(StringUtil.removeStrNull(data.getSpotPeriod()));
        mSpotContent.setText(StringUtil.removeStrNull(data.getSpotContent()));
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));
        mSpotUser.setText(StringUtil.removeStrNull(data.getSpotUserName()));
        mSpotTime.setText(StringUtil.dateFormattingCorrection(data.getSpotTime(), DateUtils.timeformat));

        // Name and color come from the MachineSpotResult enum; Color.parseColor throws on a string
        // it cannot parse, so the enum's color must be a form such as #RRGGBB.
        EmsEnum.MachineSpotResult result = EmsEnum.MachineSpotResult.getSpotResult(data.getSpotResult());
        mSpotResult.setText(result.getName());
        mSpotResult.setTextColor(Color.parseColor(result.getColor()));
        mSpotReading.setText(StringUtil.removeStrNull(data.getSpotReading()));
        mAnomalyRecord.setText(StringUtil.removeStrNull(data.getAbnormalRecord()));
        mAnomalyHandling.setText(StringUtil.removeStrNull(data.getAbnormalTreatment()));
        // Each list is filled by initFileToDcFile, then handed to its adapter and redrawn.
        dcFileUtils.initFileToDcFile(data.getSpotItemFileList(), fileListReference);
        mFileAdapterReference.setfileList(fileListReference);
        mFileAdapterReference.notifyDataSetChanged();

        dcFileUtils.initFileToDcFile(data.getSpotRecordFileList(), fileListSpotInfo);
        mFileAdapterSpotInfo.setfileList(fileListSpotInfo);
        mFileAdapterSpotInfo.notifyDataSetChanged();

        //编辑
        if (emConfirmResult == EmsEnum.SpotConfirmResult.未确认) {
            // Only 未确认 is editable here: radio group and remark editor shown, read-only result and
            // remark hidden.
            mSpotAffirmResultRG.setVisibility(View.VISIBLE);

            // A button is preselected only when the stored edit result is not the 未确认 code: 合格
            // checks pass, any other code checks fail.
            if (data.getEditSpotConfirmResult() != EmsEnum.SpotConfirmResult.未确认.getCode()) {
                boolean pass = data.getEditSpotConfirmResult() == EmsEnum.SpotConfirmResult.合格.getCode();
                mSpotAffirmResultRG.check(pass ? R.id.ems_SRCD_affirmResult_pass : R.id.ems_SRCD_affirmResult_fail);

            }


            mSpotAffirmRemarkEditRoot.setVisibility(View.VISIBLE);

            mSpotAffirmResult.setVisibility(View.GONE);
            mSpotAffirmRemark.setVisibility(View.GONE);
            mSpotAffirmRemarkEdit.setText(StringUtil.removeStrNull(data.getSpotConfirmRemark()));
        }
        //查询
        else {
            // Read-only mode shows the stored remark and the state's name in place of the inputs.
            mSpotAffirmResultRG.setVisibility(View.GONE);
            mSpotAffirmRemarkEditRoot.setVisibility(View.GONE);

            mSpotAffirmResult.setVisibility(View.VISIBLE);
            mSpotAffirmRemark.setVisibility(View.VISIBLE);
            mSpotAffirmRemark.setText(StringUtil.removeStrNull(data.getSpotConfirmRemark()));
            mSpotAffirmResult.setText(emConfirmResult.getName());

        }

        // Confirm files are loaded in both modes; whether they can be added or deleted was fixed
        // in init and setEvents.
        dcFileUtils.initFileToDcFile(data.getSpotRecordConfirmFileList(), fileListAffirmInfo);
        mFileAdapterAffirmInfo.setfileList(fileListAffirmInfo);
        mFileAdapterAffirmInfo.notifyDataSetChanged();


    }

    /**
     * 点检确认数据
     *
     * @param seled
     */
    public void affirmData(BeanMachineSpotRecordConfirmALS.DataBean seled) {
        // Builds a request with one entry: record id, remark and editSpotConfirmResult read from
        // seled. If no radio button was picked, the result sent is whatever edit value the record
        // already held.
        BeanConfirmSpotRecord bean = new BeanConfirmSpotRecord();
        bean.emsSpotRecordList = new ArrayList<>();

        BeanConfirmSpotRecord.DataBean dataBean = new BeanConfirmSpotRecord.DataBean();
        dataBean.emsSpotRecordId = seled.getEmsSpotRecordId();
        dataBean.spotConfirmRemark = seled.getSpotConfirmRemark();
        dataBean.spotConfirmResult = seled.getEditSpotConfirmResult();
        bean.emsSpotRecordList.add(dataBean);

        // The loading dialog is closed on both error and response.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    // Only the success code shows the toast, sets result 11 and closes the screen;
                    // other codes and parse exceptions leave the screen open with no message.
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);//操作成功返回
                        setResult(11);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传文件
     */
    private void upLoadFileById(List<DcFileData> fileList) {
        BeanEMSUpLoadFile upLoadFile = new BeanEMSUpLoadFile();
        // fileRefId and pathName are both the record id as text from numToStrRemoveZero;
        // getFileData uses the same id and type code 4011, so both calls address the same set of
        // files.
        upLoadFile.fileRefId = StringUtil.numToStrRemoveZero(data.getEmsSpotRecordId(), false);
        upLoadFile.pathName = StringUtil.numToStrRemoveZero(data.getEmsSpotRecordId(), false);
        upLoadFile.fileTypeCode = "4011";
        upLoadFile.fileKey = "file";
        upLoadFile.multipartKey = "params";
        upLoadFile.dcs = fileList;
        upLoadFile.uploadFileType = "4011";


        // JSON_NET_SUCC and 1000 count as success: result 11 is set, so the caller gets 11 even if
        // confirm is never pressed, and the list is reloaded. Any other code opens a dialog that
        // back and outside touches cannot close: upload retries with the same list, cancel reloads
        // the list from the server.
        dcFileUtils.upLoadFile(upLoadFile, mThis, (code, msg) -> {
            if (code == Global.JSON_NET_SUCC || code == 1000) {
                setResult(11);
                getFileData();
            } else {
                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                upLoadFileById(fileList);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                getFileData();
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the record's type 4011 files and puts them into both data and the shown confirm
     * list; an error, a non-success code or a missing data field leaves the current list as it is.
     */
    private void getFileData() {
        BeanGetFile getFile = new BeanGetFile();
        getFile.fileRefId = StringUtil.numToStrRemoveZero(data.getEmsSpotRecordId(), false);
        getFile.fileTypeCode = "4011";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(getFile, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS bean = FastJsonUtils.getSingleBean(result, BeanGetFileALS.class);
                        if (bean != null && bean.getData() != null) {
                            // Stored in data as well, so the record matches what is shown.
                            data.setSpotRecordConfirmFileList(bean.getData());
                            dcFileUtils.initFileToDcFile(bean.getData(), fileListAffirmInfo);
                            mFileAdapterAffirmInfo.setfileList(fileListAffirmInfo);
                            mFileAdapterAffirmInfo.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Unregisters the same instance registered in init; mThis is null only if init never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mThis != null) EventBus.getDefault().unregister(mThis);
    }
}
