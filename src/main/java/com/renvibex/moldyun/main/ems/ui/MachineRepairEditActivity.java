/*
 * Screen for creating or editing an equipment repair request: a machine is picked from a side
 * menu, a repair type from a radio group, two text fields are filled, and up to five attachments
 * are managed in a horizontal list. With a record ID passed in, loadDown fetches the record's
 * details and its attached files to prefill the form. Save or submit posts the form through
 * opMachineRepair. On success, when a record ID is known (kept or returned by the server),
 * upLoadFileById sends the file list, and the screen finishes with result 11. File downloads are
 * opened when an EventBus message reports them finished, so the activity registers in childInit
 * and unregisters in onDestroy.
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

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseMaterialInput;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanEMSUpLoadFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairD;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairData;
import com.renvibex.moldyun.main.ems.bean.BeanMachineRepairEditALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSectionGroupALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSectionResourceGroupList;
import com.renvibex.moldyun.main.ems.bean.BeanRepairAddOrUpdate;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.TextViewItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备报修申请新建/编辑
 */
public class MachineRepairEditActivity extends BaseMaterialInput {
    private MachineRepairEditActivity mThis;
    /**
     * Key under which the machine choice is stored in SideConstant and compared with the inherited
     * currKey to route side-menu refreshes to getMachine.
     */
    private String keyMachine = "emsMachineKey";
    private RxPermissions rxPermissions;
    private DCFileUtils dcFileUtils;
    /**
     * Passed to the adapter as the most attachments it offers to add.
     */
    private int maxFile = 5;
    private String repairRequestId;//记录ID 为空是 新建
    /**
     * Stays 0 until a machine is chosen or a record is loaded; getMachine only refills the side
     * menu's selection when it is non-zero.
     */
    private long machineId;//设备id
    /**
     * Set by the radio listener or initViewData; stays 0 until then.
     */
    private int repairTypeCode;
    private String machineName;

    //设备名称
    private TextViewItem mMachineName;
    private RadioGroup mRepairType;
    private EditText mFaultDescriptionEd;
    private TextView mFaultDescriptionNum;
    private EditText mRemarkEd;
    private TextView mRemarkNum;
    private MyRecyclerView mUpLoadAtt;
    //上传的文件列表
    private List<DcFileData> fileList;
    private FileAdapter mFileAdapter;
    /**
     * Attachment tapped last; the options dialog callback reads it when the user picks an action.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Local folder for downloads, built in childInit from the application file path plus a
     * separator.
     */
    private String mOpenFilePath;
    /**
     * Rows of the attachment options dialog; row 0 is a title whose text is replaced with the
     * tapped file's name on each tap.
     */
    private List<SideUpStlye> opFilestlyesE;

    /***
     * 文件下载完成或失败的消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Runs on the main thread, so the file can be opened and toasts shown directly; event IDs
        // other than the two download results are ignored.
        int code = event.getEventId();
        if (code == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            // mDownloadFileData is the file whose preview/download was chosen last. It is opened
            // from the local download path once the finished event arrives.
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (code == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For these request codes, fileList is cleared and refilled with whatever dcFileUtils
        // returns, so the helper's result becomes the full attachment list; the null checks skip
        // this if childInit has not built the list and adapter yet.
        if (requestCode == 11 || requestCode == 2 || requestCode == 1) {
            if (fileList != null && mFileAdapter != null) {
                fileList.clear();
                fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getMachine clears the side data stored under KEY_ONE, so pointing it at this screen's
        // key on each resume keeps that cleanup on this screen's machine choice.
        SideConstant.KEY_ONE = keyMachine;
    }

    @Override
    protected int childView() {
        return R.layout.activity_ems_machine_repair_edit;
    }

    @Override
    protected void childFindView(View parentView) {
        mMachineName = findViewById(R.id.ems_MRRE_machineName);
        mRepairType = findViewById(R.id.ems_MRRE_RepairType_RG);
        mFaultDescriptionEd = findViewById(R.id.ems_MRRE_faultDescriptionEd);
        mFaultDescriptionNum = findViewById(R.id.ems_MRRE_faultDescriptionNum);
        mRemarkEd = findViewById(R.id.ems_MRRE_RemarkEd);
        mRemarkNum = findViewById(R.id.ems_MRRE_RemarkNum);
        mUpLoadAtt = findViewById(R.id.ems_MRRE_upLoadAtt);
    }

    @Override
    protected void childInit() {
        // mThis must be set before the EventBus registration below; onDestroy only unregisters
        // when it is non-null.
        mThis = this;
        cancel.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra "paramString" carries the record ID; null or empty means a new request,
            // and the title, save mode and loadDown all follow from this value.
            repairRequestId = intent.getStringExtra("paramString");
        }

        if (StringUtil.isNotNUllEmpty(repairRequestId)) {
            mTitle.setText(R.string.ems_editMachineRepair);
        } else {
            mTitle.setText(R.string.ems_addMachineRepair);
        }
        save.setVisibility(View.VISIBLE);
        save.setBackgroundResource(R.color.top_bar);
        confirm.setBackgroundResource(R.color.text_green);
        confirm.setText(R.string.common_submit);
        EventBus.getDefault().register(mThis);

        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        mFileAdapter.setShowUpLoad(true);
        mFileAdapter.setMaxNum(maxFile);
        mFileAdapter.setfileList(fileList);
        // One span with horizontal orientation lays the attachments out as a single row that
        // scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(gridLayoutManager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        initOpenFileStlys();
    }

    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyesE.add(stlye);
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview)
                + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delete), 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    protected void childEvents() {

        //返回上一级
        mBack.setOnClickListener(v -> mThis.finish());
        //取消 返回上一级
        cancel.setOnClickListener(v -> mThis.finish());
        //选择设备
        mMachineName.setTextViewItemListener(v -> getMachine(true));
        //维修类型选择
        mRepairType.setOnCheckedChangeListener((group, checkedId) -> {
            // Each radio button maps to one enum code; repairTypeCode is only changed when one of
            // these two IDs is checked.
            if (checkedId == R.id.ems_MRRE_RepairType_plan) {
                repairTypeCode = EmsEnum.RepairType.计划维修.getCode();
            } else if (checkedId == R.id.ems_MRRE_RepairType_fault) {
                repairTypeCode = EmsEnum.RepairType.突发故障.getCode();
            }
        });
        //设置edit数量显示
        setEditChangeLis(mFaultDescriptionEd, mFaultDescriptionNum);
        // Both counters update on every change, including the setText calls made by initViewData
        // when a record loads.
        setEditChangeLis(mRemarkEd, mRemarkNum);
        //文件点击添加或者操作
        mFileAdapter.setListener((index, flag) -> {
            // An index inside fileList means an existing attachment was tapped; any other index is
            // treated as the add slot and opens the file picker.
            if (fileList != null && fileList.size() > index) {
                dcFileData = fileList.get(index);
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (dialog, di, which) -> {
                    // The preview entry was built with 2 and delete with 3 in initOpenFileStlys;
                    // any other choice, such as the title row or cancel, only closes the dialog.
                    if (which == 2) {
                        //下载 和预览
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    } else if (which == 3) {
                        if (dcFileData.isNetFile()) {
                            //文件网络文件,需要网络删除
                            final DcFileData deleteFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, deleteFile.getFileId(), (resultCode, msg) -> {
                                if (resultCode == 1003) {
                                    fileList.remove(deleteFile);
                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            //本地文件,直接删除
                            fileList.remove(dcFileData);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs for every choice, so the dialog closes even while a network delete is
                    // still pending.
                    di.dismiss();
                });
            } else {
                //添加文件
                dcFileUtils.showGetFile(fileList);
            }
        });
        //侧滑监听
        mSideView.setRefreshLoad((refreshType, view, sideKeyWord) -> {
            // REFRESH and RETRIEVE restart at page 1 and LOAD advances one page; RETRIEVE also
            // stores the search text. The reload only happens while the machine menu is the
            // current one, and it passes false so an already open menu is refreshed, not reopened.
            if (refreshType == mSideView.REFRESH) {//刷新
                sidePageNum = 1;
            } else if (refreshType == mSideView.LOAD) {
                sidePageNum++;
            } else if (refreshType == mSideView.RETRIEVE) {
                //检索 传递检索条件
                MachineRepairEditActivity.this.sideKeyWord = sideKeyWord;
                sidePageNum = 1;
            }
            if (currKey.equals(keyMachine)) {
                getMachine(false);
            }
        });
        //关闭侧滑事件监听
        mSideView.setCloseMenuCallBack(confirmed -> {
            //点击了确定
            if (confirmed) {
                // Name and ID are read back from the SideConstant entry for currKey; a null name
                // is shown as an empty string.
                machineName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                machineId = StringUtil.stringToLong(SideConstant.getSideConstantId(currKey,
                        mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder()));
                if (machineName == null) {
                    machineName = "";
                }
                mMachineName.setText(machineName);
            }
            // Search text and page are reset whether or not the user confirmed, so the next
            // opening starts fresh.
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
        //保存按钮操作
        save.setOnClickListener(v -> {
            // The mode is worked out on each click, so once a new record has received an ID from
            // the server, a later save sends "alter" instead of "add".
            opMachineRepair(StringUtil.isNotNUllEmpty(repairRequestId) ? "alter" : "add");
        });

        //提交按钮的操作
        confirm.setOnClickListener(v -> {
            opMachineRepair("submit");
        });
    }

    /**
     * 初始化视图
     */
    private void initViewData(BeanMachineRepairData data) {
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        mMachineName.setShowDetail();
        // Storing name and ID lets getMachine mark this machine as chosen in the side menu and
        // lets save send it without a new pick.
        machineName=data.getMachineName();
        machineId=data.getMachineId();
        EmsEnum.RepairType type = EmsEnum.RepairType.getRepairType(data.getRepairType());
        // Any type other than 计划维修 checks the fault button. check fires the change listener, and
        // the next line keeps repairTypeCode equal to the loaded type's code.
        mRepairType.check(type == EmsEnum.RepairType.计划维修 ? R.id.ems_MRRE_RepairType_plan : R.id.ems_MRRE_RepairType_fault);
        repairTypeCode = type.getCode();
        mFaultDescriptionEd.setText(StringUtil.removeStrNull(data.getFaultDesc()));
        mRemarkEd.setText(StringUtil.removeStrNull(data.getRequestRemark()));
    }

    @Override
    protected void loadDown() {
        // Only edit mode loads data; the detail and file requests are sent one after the other and
        // each shows and dismisses the loading dialog on its own.
        if (StringUtil.isNotNUllEmpty(repairRequestId)) {
            getData();
            getEmsFile();
        }
    }

    /**
     * 输入框字数显示
     *
     * @param ed
     * @param num
     */
    private void setEditChangeLis(EditText ed, final TextView num) {
        ed.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // Shows the current length over 225, e.g. 12 typed characters display "12/225";
                // only the counter changes, the text itself is not cut.
                num.setText(s.length() + "/225");
            }
        });
    }

    /**
     * 获取设备数据
     *
     * @param showSide
     */
    private void getMachine(final boolean showSide) {
        //清除上次侧滑选择,回填已选设备
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }

        // Writes the current machine back into the side data so the menu opens with it selected;
        // with machineId 0 nothing is written.
        if (machineId != 0) {
            SideConstant.reducingData(keyMachine, machineId + "", "", machineName);

        }
        currKey = keyMachine;
        BeanMachineSectionResourceGroupList listParam = new BeanMachineSectionResourceGroupList();
        Vollytools.getInstance(this).JsonPost(listParam, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
                // The page number tells which indicator was running: page 1 means a refresh, a
                // higher page means load-more.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String Response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(Response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineSectionGroupALS als = FastJsonUtils.getSingleBean(Response, BeanMachineSectionGroupALS.class);
                        if (als != null && als.getData() != null && als.getData().size() > 0) {
                            // Page 1 replaces the list and later pages append to it; an empty or
                            // missing result leaves the list and menu unchanged and does not open
                            // the menu.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List datas = AnnotationUtils.copyList(als.getData());
                            sideDataList.addAll(datas);
                            mSideView.setMenuDataList(sideDataList);
                            // Only a tap on the machine field opens the menu; refresh and
                            // load-more calls only update its data.
                            if (showSide) {
                                //显示侧滑
                                openMenu();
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
     * 获取故障详情
     */
    private void getData() {
        BeanMachineRepairD repair = new BeanMachineRepairD();
        // The detail is looked up by the record ID; a successful reply fills the form through
        // initViewData, and any other code is ignored.
        repair.emsRepairRequestId = repairRequestId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(repair, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String Response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(Response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineRepairEditALS als = FastJsonUtils.getSingleBean(Response, BeanMachineRepairEditALS.class);
                        if (als != null && als.getData() != null) {
                            BeanMachineRepairData data = als.getData();
                            initViewData(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 保存或提交报修申请
     */
    private void opMachineRepair(String flag) {
        BeanRepairAddOrUpdate addUp = new BeanRepairAddOrUpdate();
        addUp.buttonType = flag;
        // ID, machine and type are turned into strings first, and the checks below test those
        // strings for emptiness.
        addUp.emsRepairRequestId=StringUtil.numToStrRemoveZero(repairRequestId, false);
        addUp.machineId = StringUtil.numToStrRemoveZero(machineId, false);
        addUp.repairType = StringUtil.numToStrRemoveZero(repairTypeCode, false);
        addUp.faultDesc = mFaultDescriptionEd.getText().toString();
        addUp.requestRemark = mRemarkEd.getText().toString();
        //验证
        if (!StringUtil.isNotNUllEmpty(addUp.machineId)) {
            ToastUtil.showSecurity(R.string.ems_machineName, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(addUp.repairType)) {
            ToastUtil.showSecurity(R.string.ems_RepairType, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(addUp.faultDesc)) {
            ToastUtil.showSecurity(R.string.ems_faultDescription, R.string.common_CanNotBeEmpty);
            return;
        }

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(addUp, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String Response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(Response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);//操作成功
                        // When the reply's data is numeric it becomes the record ID, e.g. a new
                        // request answered with data "57" is then uploaded with fileRefId 57.
                        String reulstId = FastJsonUtils.getStringMessage("data", Response);
                        if (StringUtil.isNumber(reulstId)) {//新建时记录返回的ID
                            repairRequestId = reulstId;
                        }
                        // With a record ID, the screen only finishes after the file upload step;
                        // without one it finishes at once with result 11.
                        if (StringUtil.isNotNUllEmpty(repairRequestId)) {//继续上传文件
                            upLoadFileById();
                        } else {//无需文件
                            setResult(11);
                            mThis.finish();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取网络文件
     */
    private void getEmsFile() {
        BeanGetFile getFile = new BeanGetFile();
        // Files are fetched by the record ID and the same type code used by upLoadFileById.
        getFile.fileRefId = StringUtil.numToStrRemoveZero(repairRequestId, false);
        getFile.fileTypeCode = "4012";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(getFile, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String Response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(Response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS als = FastJsonUtils.getSingleBean(Response, BeanGetFileALS.class);
                        if (als != null && als.getData() != null) {
                            // The server entries are added into fileList as attachments, and the
                            // adapter is refreshed to show them.
                            dcFileUtils.initFileToDcFile(als.getData(), fileList);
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


    /**
     * 上传文件
     */
    private void upLoadFileById() {
        BeanEMSUpLoadFile beanUp = new BeanEMSUpLoadFile();
        // The record ID serves as both the reference and the path name, and the whole current
        // fileList is sent.
        beanUp.fileRefId = StringUtil.numToStrRemoveZero(repairRequestId, false);
        beanUp.pathName = StringUtil.numToStrRemoveZero(repairRequestId, false);
        beanUp.fileTypeCode = "4012";
        beanUp.fileKey = "file";
        beanUp.multipartKey = "params";
        beanUp.dcs = fileList;
        beanUp.uploadFileType = "4012";
        dcFileUtils.upLoadFile(beanUp, mThis, (resultCode, msg) -> {
            // Either of these two codes counts as success, and the screen closes with result 11.
            if (resultCode == Global.JSON_NET_SUCC || resultCode == 1000) {
                setResult(11);
                mThis.finish();
            } else {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                // The prompt cannot be dismissed by back or an outside tap, so the user must
                // choose between retrying and leaving.
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE://确定
                                dialog.dismiss();
                                //补传文件
                                upLoadFileById();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE://取消
                                dialog.dismiss();
                                // Cancel still closes with result 11, because the request itself
                                // was already saved before the upload began.
                                setResult(11);
                                mThis.finish();
                                break;
                        }
                    }
                });
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is only set in childInit, so this check skips unregistering when registration
        // never happened.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
