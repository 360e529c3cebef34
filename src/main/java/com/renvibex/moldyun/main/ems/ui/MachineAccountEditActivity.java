/*
 * Edits an existing machine asset record or creates a new one. A nonzero "paramLongId" extra makes
 * loadDown fetch the record and its attachments into the form; otherwise an empty bean backs a
 * blank form. Form fields, the status radio group (which writes into data) and a department picked
 * in the inherited side menu feed saveMachineAccount. It validates, posts the record, keeps the id
 * returned for a new record, uploads fileList against that id and finishes with result code 11.
 * childInit must run before childEvents and loadDown, which use the helpers, list and adapter it
 * creates.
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

import com.bigkoo.pickerview.listener.PickerDialogWithClearListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseMaterialInput;
import com.renvibex.moldyun.main.common.bean.BeanDeptALS;
import com.renvibex.moldyun.main.common.bean.BeanDeptAll;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanEMSUpLoadFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountD;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountData;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountEditALS;
import com.renvibex.moldyun.main.ems.bean.BeanSaveMachineAccount;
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
 * 机器台账编辑.
 */
public class MachineAccountEditActivity extends BaseMaterialInput {
    //View
    private TextViewItem mAssetClassText;//资产类型
    private TextViewItem mFixedAssetNumber;//固定资产编号
    private TextViewItem mAssetName;//资产名称
    private TextViewItem mDeviceSpecModel;//设备规格型号
    private TextViewItem mDeviceClass;//设备类别
    private TextViewItem mMachineName;//设备名称
    private TextViewItem mIdentifyCode;//设备识别码
    private TextViewItem mQuantity;//数量
    private TextViewItem mSupplier;//供应商
    private TextViewItem mDepartment;//部门
    private TextViewItem mCapitalizationDate;//资本化日期
    private TextViewItem mDepreciationMonths;//预计折旧月份
    private TextViewItem mAssetOriginCost;//资产原值
    private TextViewItem mContractNo;//合同编号
    private TextViewItem mContractAmount;//合同金额
    private TextViewItem mAcceptanceDate;//验收日期
    private RadioGroup mStatus;//状态
    private EditText mTransferRecordEd;//转移记录
    private TextView mTransferRecordNum;//转移记录字数
    private EditText mRemarkEd;//备注
    private TextView mRemarkNum;//备注字数
    private MyRecyclerView mUpLoadAtt;//附件

    /**
     * Every attachment in the strip, both files already on the server and files picked locally.
     * The adapter, the picker result, deletions, the server load and the upload all work on this
     * one list instance.
     */
    private List<DcFileData> fileList;
    private FileAdapter mFileAdapter;
    private RxPermissions rxPermissions;
    /**
     * Picks, converts, deletes and uploads attachments; the list it returns from onActivityResult
     * replaces the contents of fileList.
     */
    private DCFileUtils dcFileUtils;
    /**
     * The attachment tapped last; the preview and delete choices of the action dialog act on it.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Entries of the attachment action dialog, built once in initOpenFileStlys. Entry 0 is a
     * header whose text is overwritten with the tapped file's name on every tap.
     */
    private List<SideUpStlye> opFilestlyesE;
    /**
     * Download folder for attachments: the application file path plus a trailing separator, so a
     * file name can be appended directly.
     */
    private String mOpenFilePath;

    /**
     * Set when one of the three numeric editors gains focus and cleared when it loses focus, so
     * the confirm button can force that editor's range check before saving.
     */
    private EditText lastEdView;//正在聚焦的edtext
    //Data
    private BeanMachineAccountData data;

    /**
     * Zero means a new record. After the first successful save of a new record it holds the id the
     * server returned, and later saves and the attachment upload use that id.
     */
    private long machineAccountId;//传过来的id
    private MachineAccountEditActivity mThis;

    /**
     * Status code of the loaded record; it is assigned only in initViewData.
     */
    public int mPStatus;//机器状态.

    /**
     * Key under which the department choice is kept in SideConstant. getDept also copies it into
     * currKey so that side menu refresh and load callbacks know the department list is the one
     * showing.
     */
    private String keyDeptName = "DeptKey";//部门的key
    /**
     * Selected department name, taken from the loaded record or from the side menu. getDept stores
     * it again so the current choice appears selected.
     */
    private String deptName;//部门中文
    /**
     * Selected department id as a string, empty when the side menu returns no id; it is sent as
     * deptId on save.
     */
    private String deptId;//部门ID

    /**
     * Attachment limit handed to the adapter through setMaxNum.
     */
    private int maxFile = 5;

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler can open a viewer and
     * show toasts. Both event ids are global, so any matching event reaches this screen while it
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Opens the file whose preview/download was chosen last once its download has finished.
        // Nothing happens if none was chosen.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {//文件下载完成
            // The file is looked for under mOpenFilePath, the same folder given to
            // AppUtil.fileOperations when preview was chosen.
            if (null != mDownloadFileData) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {//文件下载失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    /**
     * 打开系统文件后的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 11, 2 and 1 go to dcFileUtils; all other codes are ignored.
        // The list is cleared first, so fileList becomes exactly the returned list and any entry
        // missing from it drops out.
        if (requestCode == 11
                || requestCode == 2
                || requestCode == 1) {
            // Skipped when the list or the adapter has not been created yet.
            if (null != fileList && null != mFileAdapter) {
                fileList.clear();
                fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 侧边栏初始化工作
     */
    @Override
    public void onResume() {
        super.onResume();
        //设置侧边栏当前的key
        SideConstant.KEY_ONE = keyDeptName;
    }

    /**
     * findViewById
     */
    @Override
    protected void childFindView(View view) {
        // The views must be bound here before childEvents attaches listeners to them.
        mAssetClassText = findViewById(R.id.ems_MAE_assetClassText);
        mFixedAssetNumber = findViewById(R.id.ems_MAE_fixedAssetNumber);
        mAssetName = findViewById(R.id.ems_MAE_assetName);
        mDeviceSpecModel = findViewById(R.id.ems_MAE_deviceSpecModel);
        mDeviceClass = findViewById(R.id.ems_MAE_deviceClass);
        mMachineName = findViewById(R.id.ems_MAE_machineName);
        mIdentifyCode = findViewById(R.id.ems_MAE_IdentifyCode);
        mQuantity = findViewById(R.id.ems_MAE_quantity);
        mSupplier = findViewById(R.id.ems_MAE_supplier);
        mDepartment = findViewById(R.id.ems_MAE_Department);
        mCapitalizationDate = findViewById(R.id.ems_MAE_capitalizationDate);
        mDepreciationMonths = findViewById(R.id.ems_MAE_DepreciationMonths);
        mAssetOriginCost = findViewById(R.id.ems_MAE_assetOriginCost);
        mContractNo = findViewById(R.id.ems_MAE_contractNo);
        mContractAmount = findViewById(R.id.ems_MAE_contractAmount);
        mAcceptanceDate = findViewById(R.id.ems_MAE_acceptanceDate);
        mStatus = findViewById(R.id.ems_MAE_status_RG);
        mTransferRecordEd = findViewById(R.id.ems_MAE_transferRecordEd);
        mTransferRecordNum = findViewById(R.id.ems_MAE_transferRecordNum);
        mRemarkEd = findViewById(R.id.ems_MAE_RemarkEd);
        mRemarkNum = findViewById(R.id.ems_MAE_RemarkNum);
        mUpLoadAtt = findViewById(R.id.ems_MAE_upLoadAtt);
    }

    @Override
    protected int childView() {
        return R.layout.activity_ems_machine_account_edit;
    }

    /**
     * Activity初始化数据
     */
    @Override
    protected void childInit() {
        // mThis is the context used for dialogs, requests and callbacks inside the lambdas and
        // anonymous classes below.
        mThis = this;
        cancel.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // With no intent, or no extra, the id stays 0, and loadDown then treats the screen as a
        // new record.
        if (null != intent) {
            machineAccountId = intent.getLongExtra("paramLongId", 0L);
        }

        // The title chooses between edit and add depending on whether StringUtil counts the passed
        // id as non-empty.
        if (StringUtil.isNotNUllEmpty(Long.valueOf(machineAccountId))) {
            mTitle.setText(R.string.ems_editMachineAccount);
        } else {
            mTitle.setText(R.string.ems_addMachineAccount);
        }
        // onMessage only receives download events after this registration; onDestroy undoes it.
        EventBus.getDefault().register(mThis);
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        mFileAdapter = new FileAdapter(mThis);
        fileList = new ArrayList<>();
        // The adapter is set to show an upload tile and a limit of maxFile (5). childEvents treats
        // any tapped position outside fileList as a request to add a file.
        mFileAdapter.setShowUpLoad(true);
        mFileAdapter.setMaxNum(maxFile);
        mFileAdapter.setfileList(fileList);
        // A grid with one span laid out horizontally gives a single row of attachments that
        // scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager);
        mUpLoadAtt.setAdapter(mFileAdapter);

        initOpenFileStlys();
    }

    /**
     * 初始化文件操作
     */
    private void initOpenFileStlys() {
        // Entry ids are 1 for the styled header, 2 for preview/download, 3 for delete and 4 for
        // cancel. The click handler in childEvents compares which with 2 and 3.
        opFilestlyesE = new ArrayList<>();
        SideUpStlye sideUpStlye = new SideUpStlye("", 1);
        sideUpStlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        sideUpStlye.setTextSize(14);
        opFilestlyesE.add(sideUpStlye);
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "("
                + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delete), 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    /**
     * Activity添加事件
     */
    @Override
    protected void childEvents() {
        // Back and cancel both close the screen without saving or setting a result.
        mBack.setOnClickListener(view -> mThis.finish());

        cancel.setOnClickListener(view -> mThis.finish());

        // Tapping the department row calls getDept(true), which resets paging, loads the list and
        // opens the side menu.
        mDepartment.setTextViewItemListener(view -> getDept(true));

        // The current text is passed as the starting value. A pick writes the first returned
        // string, and clear empties the field, so a later save stops at the required
        // capitalization date check.
        mCapitalizationDate.setTextViewItemListener(view -> PickerDialog.initTimePickerWithClear("", mThis,
                mCapitalizationDate.getText(), new boolean[]{true, true, true, false, false, false}, new PickerDialogWithClearListener() {
                    @Override
                    public void selectData(List mlist) {
                        // An empty or null selection leaves the field as it was.
                        if (null != mlist && mlist.size() > 0) {
                            String value = (String) mlist.get(0);
                            mCapitalizationDate.setText(value);
                        }
                    }

                    @Override
                    public void clearData() {
                        mCapitalizationDate.setText("");
                    }
                }).show());

        // Same picker as above. The acceptance date is optional, so clearing it simply sends an
        // empty string on save.
        mAcceptanceDate.setTextViewItemListener(view -> PickerDialog.initTimePickerWithClear("", mThis,
                mAcceptanceDate.getText(), new boolean[]{true, true, true, false, false, false}, new PickerDialogWithClearListener() {
                    @Override
                    public void selectData(List mlist) {
                        if (null != mlist && mlist.size() > 0) {
                            String value = (String) mlist.get(0);
                            mAcceptanceDate.setText(value);
                        }
                    }

                    @Override
                    public void clearData() {
                        mAcceptanceDate.setText("");
                    }
                }).show());

        // Quantity is kept within 1 to 999 when its editor loses focus, and the toast substitutes
        // the range text for the MDB_HintMark placeholder.
        mQuantity.getValueEd().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    lastEdView = null;
                    // An empty value is left alone here; the required check in saveMachineAccount
                    // reports it instead.
                    String value = mQuantity.getValueEd().getText().toString();
                    if (!StringUtil.isNotNUllEmpty(value))
                        return;
                    // Example: typing "1500" and leaving the field sets it to "999" with the range
                    // toast; typing "0" sets it to "1".
                    if (StringUtil.stringToInt(value) > 999) {
                        mQuantity.setTextEd("999");
                        ToastUtil.showSecurity(mQuantity.getTitleName() + AppUtil.getRessString(R.string.common_NumericalRange).replace("MDB_HintMark", "1~999"));
                    } else if (StringUtil.stringToInt(value.toString()) < 1) {
                        mQuantity.setTextEd("1");
                        ToastUtil.showSecurity(mQuantity.getTitleName() + AppUtil.getRessString(R.string.common_NumericalRange).replace("MDB_HintMark", "1~999"));
                    }
                } else {
                    // Remember the focused editor so confirm can clear its focus before saving.
                    lastEdView = mQuantity.getValueEd();
                }
            }
        });

        // Depreciation months are held between 12 and 600 in the same way. For example, "6"
        // becomes "12" and "720" becomes "600"; an empty value is left for the required check.
        mDepreciationMonths.getValueEd().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    lastEdView = null;
                    String value = mDepreciationMonths.getValueEd().getText().toString();
                    if (!StringUtil.isNotNUllEmpty(value))
                        return;
                    if (StringUtil.stringToInt(value) > 600) {
                        mDepreciationMonths.setTextEd("600");
                        ToastUtil.showSecurity(mDepreciationMonths.getTitleName() + AppUtil.getRessString(R.string.common_NumericalRange).replace("MDB_HintMark", "12~600"));
                    } else if (StringUtil.stringToInt(value) < 12) {
                        mDepreciationMonths.setTextEd("12");
                        ToastUtil.showSecurity(mDepreciationMonths.getTitleName() + AppUtil.getRessString(R.string.common_NumericalRange).replace("MDB_HintMark", "12~600"));
                    }
                } else {
                    lastEdView = mDepreciationMonths.getValueEd();
                }
            }
        });

        // The asset original cost only has an upper bound. A value over 99999999, such as
        // "120000000", is replaced by "99999999", while smaller values stay as typed.
        mAssetOriginCost.getValueEd().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    lastEdView = null;
                    String value = mAssetOriginCost.getValueEd().getText().toString();
                    if (!StringUtil.isNotNUllEmpty(value))
                        return;
                    if (StringUtil.stringToInt(value) > 99999999) {
                        mAssetOriginCost.setTextEd("99999999");
                        ToastUtil.showSecurity(mAssetOriginCost.getTitleName() + AppUtil.getRessString(R.string.common_NumericalRange).replace("MDB_HintMark", "0~99999999.00"));
                    }
                } else {
                    lastEdView = mAssetOriginCost.getValueEd();
                }
            }
        });

        // Each of the three radio buttons writes its status code into data, and other ids are
        // ignored. Saving reads status from data, not from the group, so this listener is how the
        // user's choice reaches the request. The mStatus.check call in initViewData also fires it
        // when the checked button changes.
        mStatus.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.ems_MAE_status_idle:
                    data.setStatus(EmsEnum.MachineAccountStatus.闲置.getCode());
                    break;
                case R.id.ems_MAE_status_inUse:
                    data.setStatus(EmsEnum.MachineAccountStatus.在用.getCode());
                    break;
                case R.id.ems_MAE_status_scrap:
                    data.setStatus(EmsEnum.MachineAccountStatus.报废.getCode());
                    break;
                default:
                    break;
            }
        });

        //转移记录EditText监听
        setEditChangeLis(mTransferRecordEd, mTransferRecordNum);
        //备注EditText监听
        setEditChangeLis(mRemarkEd, mRemarkNum);

        // A position inside fileList opens the action dialog for that file. Any other position is
        // the upload tile, which asks for storage permission and then opens the file picker with
        // fileList.
        mFileAdapter.setListener((position, isAdd) -> {
            if (null != fileList && position < fileList.size()) {
                dcFileData = fileList.get(position);
                // The header entry shows the tapped file's name.
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyesE, (choiceText, dialog, which) -> {

                    // The file is remembered before fileOperations runs, so the download-finished
                    // event in onMessage can open it.
                    if (which == 2) {
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);

                    } else if (which == 3) {
                        // A server file is deleted through a request and removed from the list
                        // only when that request reports success. A local file is removed at once.
                        if (dcFileData.isNetFile()) {
                            // The local copy pins the file chosen now, so the callback removes the
                            // right entry even if another tap replaces dcFileData before the
                            // reply.
                            DcFileData deletingFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, deletingFile.getFileId(), (code, msg) -> {
                                // Only result code 1003 removes the entry; any other code leaves
                                // the list as it is.
                                if (code == 1003) {
                                    fileList.remove(deletingFile);
                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            fileList.remove(dcFileData);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                    // The dialog closes for every choice, including cancel, and before an
                    // asynchronous delete has finished.
                    dialog.dismiss();
                });

            } else {
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(aBoolean -> dcFileUtils.showGetFile(fileList));
            }
        });

        // Refresh returns to page 1, load advances the page, and retrieve stores the new keyword
        // and returns to page 1. For example, opening the list and then loading more twice reaches
        // page 3. The list is queried again only while the department list is the active one.
        mSideView.setRefreshLoad((type, view, sideKeyWord) -> {
            if (type == mSideView.REFRESH)
                sidePageNum = 1;
            else if (type == mSideView.LOAD)
                sidePageNum++;
            else if (type == mSideView.RETRIEVE) {
                this.sideKeyWord = sideKeyWord;
                sidePageNum = 1;
            }
            if (currKey.equals(keyDeptName)) {
                getDept(false);
            }
        });

        //侧边栏关闭事件监听
        mSideView.setCloseMenuCallBack(isCallBack -> {
            // True means the user confirmed a choice. The name and id are read from SideConstant
            // under the department key, and nulls become empty strings, so an empty choice blanks
            // the field and deptId.
            if (isCallBack) {
                deptName = SideConstant.getSideConstantName(keyDeptName, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(keyDeptName, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                if (null == deptName)
                    deptName = "";
                if (null == id)
                    id = "";

                deptId = id;
                mDepartment.setText(deptName);
            }
            //每次关闭要清空这个参数
            sideKeyWord = "";
            //记得每次关闭要重置页码参数
            sidePageNum = 1;
            //必须在侧边栏关闭回调的都写关闭方法
            closeMenu();
        });

        confirm.setOnClickListener(view -> {
            // Clearing focus first runs that editor's focus-loss range check, so
            // saveMachineAccount reads the clamped value. For example, a quantity of "1500" that
            // is still focused is saved as "999".
            if (null != lastEdView) {
                lastEdView.clearFocus();
            }
            saveMachineAccount();
        });
    }

    @Override
    protected void loadDown() {
        // An existing record loads its data and its attachment list in two separate requests.
        if (machineAccountId != 0L) {
            //获取数据
            getData();
            //获取文件列表
            getFileData();
        } else {
            // A new record still needs a bean, because the status listener writes into data and
            // saveMachineAccount returns early without one.
            data = new BeanMachineAccountData();
        }
    }

    /**
     * EditText监听
     *
     * @param main
     * @param num
     */
    private void setEditChangeLis(EditText main, TextView num) {
        // The counter is updated after every change to the text.
        main.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: 30 characters show "30/225". setText in initViewData also fires the
                // watcher, so loaded text gets a count as well.
                num.setText(editable.length() + "/225");
            }
        });
    }

    /**
     * 获取部门
     */
    private void getDept(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            //言外之意就是说没进行点击确定，只是进行了存储数据，点击删除时要清空里面只有Key没有数据的map
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        //给map重新添加部门
        if (StringUtil.isNotNUllEmpty(deptId)) {
            // The current department is stored again under its id and name, so the list shows it
            // as chosen; this is skipped when no department has been picked yet.
            SideConstant.reducingData(keyDeptName, "" + deptId, "", deptName);
        }
        // Marks the department list as active for the refresh and load callbacks set in
        // childEvents.
        currKey = keyDeptName;
        BeanDeptAll beanDeptAll = new BeanDeptAll();

        // Only a tap on the field resets paging and shows the loading dialog. Refresh and
        // load-more calls keep the page that the side view callback set.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanDeptAll, new MyCallback<String>() {
            @Override
            public void onError(int netCode, String msg) {
                DialogManger.dismissLoadingDialog();
                // Stops the pull-to-refresh indicator for page 1 and the load-more indicator for
                // later pages.
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanDeptALS beanALS = FastJsonUtils.getSingleBean(response, BeanDeptALS.class);
                        if (null == beanALS || null == beanALS.getData())
                            return;
                        // Page 1 replaces the list and later pages append to it; for example, page
                        // 2 results are added after page 1's items.
                        if (null != sideDataList && sidePageNum == 1) {
                            sideDataList.clear();
                        }
                        // AnnotationUtils.copyList turns the server data into the entries that are
                        // appended to sideDataList.
                        List data = AnnotationUtils.copyList(beanALS.getData());
                        if (null != data) {
                            sideDataList.addAll(data);
                            mSideView.setMenuDataList(sideDataList);
                            // The menu is opened only for a tap on the field, not for refresh or
                            // load-more.
                            if (isOpen)
                                openMenu();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are printed and otherwise ignored; the loading dialog has
                    // already been dismissed.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取传输过来的id数据
     */
    private void getData() {
        BeanMachineAccountD beanMachineAccountD = new BeanMachineAccountD();
        // The record id is sent as a string.
        beanMachineAccountD.emsMachineAccountId = StringUtil.numToStrRemoveZero(machineAccountId, false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMachineAccountD, new MyCallback<String>() {
            @Override
            public void onError(int netCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineAccountEditALS beanMachineAccountALS = FastJsonUtils.getSingleBean(response, BeanMachineAccountEditALS.class);
                        if (null == beanMachineAccountALS)
                            return;
                        // The empty state is replaced by the server copy, and the form is then
                        // filled from it; a failed request leaves data unset.
                        data = beanMachineAccountALS.getData();
                        initViewData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 赋值
     */
    private void initViewData() {
        // A null record leaves the form untouched.
        if (null == data)
            return;
        mAssetClassText.setTextEd(StringUtil.removeStrNull(data.getAssetClassText()));
        mFixedAssetNumber.setTextEd(StringUtil.removeStrNull(data.getFixedAssetNumber()));
        mAssetName.setTextEd(StringUtil.removeStrNull(data.getAssetName()));
        mDeviceSpecModel.setTextEd(StringUtil.removeStrNull(data.getDeviceSpecModel()));
        mDeviceClass.setTextEd(StringUtil.removeStrNull(data.getDeviceClass()));
        mMachineName.setTextEd(StringUtil.removeStrNull(data.getMachineName()));
        mIdentifyCode.setTextEd(StringUtil.removeStrNull(data.getMachineIdentifyCode()));
        // Amount and depreciation months are numbers turned into text by string concatenation.
        mQuantity.setTextEd("" + data.getAmount());
        mSupplier.setTextEd(StringUtil.removeStrNull(data.getSupplierName()));
        mDepartment.setText(StringUtil.removeStrNull(data.getDeptName()));
        // The department name and id are kept for the side menu and for saving, separate from the
        // displayed text.
        deptName = data.getDeptName();
        deptId = StringUtil.numToStrRemoveZero("" + data.getDeptId(), false);
        // Both dates are reformatted with DateUtils.timeformat before display.
        mCapitalizationDate.setText(StringUtil.dateFormattingCorrection(data.getCapitalizationDate(), DateUtils.timeformat));
        mDepreciationMonths.setTextEd("" + data.getEstimatedDepreciationMonths());
        // The original cost is shown rounded to two decimals in money format.
        mAssetOriginCost.setTextEd(BigDecimalUtils.roundToReserveDecimalsMoneyFormat(2, data.getAssetOriginCost()));
        mContractNo.setTextEd(StringUtil.removeStrNull(data.getContractNo()));
        mContractAmount.setTextEd(StringUtil.removeStrNull(data.getContractAmount()));
        mAcceptanceDate.setText(StringUtil.dateFormattingCorrection(data.getAcceptanceDate(), DateUtils.timeformat));
        EmsEnum.MachineAccountStatus status = EmsEnum.MachineAccountStatus.getMachineAccountStatus(data.getStatus());
        // Scrap is the fallback: in-use and idle select their own buttons, and any other status
        // checks the scrap button.
        int id = R.id.ems_MAE_status_scrap;
        if (status == EmsEnum.MachineAccountStatus.在用) {
            id = R.id.ems_MAE_status_inUse;
        } else if (status == EmsEnum.MachineAccountStatus.闲置) {
            id = R.id.ems_MAE_status_idle;
        }
        mStatus.check(id);
        mPStatus = status.getCode();
        mTransferRecordEd.setText(StringUtil.removeStrNull(data.getTransferRecord()));
        mRemarkEd.setText(StringUtil.removeStrNull(data.getRemark()));
    }

    /**
     * 获取网络文件列表
     */
    private void getFileData() {
        BeanGetFile beanGetFile = new BeanGetFile();
        // The file list is requested by record id with type code "4004", the same code the upload
        // uses.
        beanGetFile.fileRefId = StringUtil.numToStrRemoveZero(machineAccountId, false);
        beanGetFile.fileTypeCode = "4004";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGetFile, new MyCallback<String>() {
            @Override
            public void onError(int netCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS beanALS = FastJsonUtils.getSingleBean(response, BeanGetFileALS.class);
                        if (null == beanALS || null == beanALS.getData())
                            return;

                        // Server entries are converted into DcFileData items in fileList, and the
                        // adapter is then refreshed.
                        dcFileUtils.initFileToDcFile(beanALS.getData(), fileList);
                        mFileAdapter.setfileList(fileList);
                        mFileAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存更新数据
     */
    private void saveMachineAccount() {
        // Nothing is sent without a record bean, which is the case for an existing record until
        // getData's response arrives.
        if (!StringUtil.isNotNUllEmpty(data))
            return;
        BeanSaveMachineAccount beanSaveMachineAccount = new BeanSaveMachineAccount();
        beanSaveMachineAccount.emsMachineAccountId = StringUtil.numToStrRemoveZero(machineAccountId, false);
        beanSaveMachineAccount.assetClassText = mAssetClassText.getEdText();
        beanSaveMachineAccount.fixedAssetNumber = mFixedAssetNumber.getEdText();
        beanSaveMachineAccount.assetName = mAssetName.getEdText();
        beanSaveMachineAccount.deviceSpecModel = mDeviceSpecModel.getEdText();
        beanSaveMachineAccount.deviceClass = mDeviceClass.getEdText();
        beanSaveMachineAccount.machineName = mMachineName.getEdText();
        beanSaveMachineAccount.machineIdentifyCode = mIdentifyCode.getEdText();
        beanSaveMachineAccount.deptId = StringUtil.numToStrRemoveZero(deptId, false);
        beanSaveMachineAccount.supplierName = mSupplier.getEdText();
        beanSaveMachineAccount.capitalizationDate = mCapitalizationDate.getText();
        beanSaveMachineAccount.contractNo = mContractNo.getEdText();
        beanSaveMachineAccount.contractAmount = mContractAmount.getEdText();
        beanSaveMachineAccount.acceptanceDate = mAcceptanceDate.getText();
        // Status comes from data, which the radio listener keeps up to date, not from the radio
        // group itself.
        beanSaveMachineAccount.status = StringUtil.numToStrRemoveZero(data.getStatus(), false);
        beanSaveMachineAccount.amount = mQuantity.getEdText();
        beanSaveMachineAccount.estimatedDepreciationMonths = mDepreciationMonths.getEdText();
        beanSaveMachineAccount.assetOriginCost = mAssetOriginCost.getEdText();
        beanSaveMachineAccount.transferRecord = mTransferRecordEd.getText().toString();
        beanSaveMachineAccount.remark = mRemarkEd.getText().toString();

        // Required fields are checked in this order: fixed asset number, asset name, machine name,
        // identify code, quantity, capitalization date, depreciation months, original cost and
        // status. The first empty one shows its name with a cannot-be-empty toast and stops the
        // save, so only one message appears per tap. The other fields may be empty.
        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.fixedAssetNumber)) {
            ToastUtil.showSecurity(R.string.ems_fixedAssetNumberMark, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.assetName)) {
            ToastUtil.showSecurity(R.string.ems_assetNameMark, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.machineName)) {
            ToastUtil.showSecurity(R.string.ems_machineNameMark, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.machineIdentifyCode)) {
            ToastUtil.showSecurity(R.string.ems_machineIdentifyCodeMark, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.amount)) {
            ToastUtil.showSecurity(R.string.Quantity, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.capitalizationDate)) {
            ToastUtil.showSecurity(R.string.ems_capitalizationDateMark, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.estimatedDepreciationMonths)) {
            ToastUtil.showSecurity(R.string.ems_estimatedDepreciationMonthsMark, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.assetOriginCost)) {
            ToastUtil.showSecurity(R.string.ems_assetOriginCostMark, R.string.common_CanNotBeEmpty);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(beanSaveMachineAccount.status)) {
            ToastUtil.showSecurity(R.string.ems_statusMark, R.string.common_CanNotBeEmpty);
            return;
        }

        // All failures only dismiss the loading dialog, leaving the form open for another try.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSaveMachineAccount, new MyCallback<String>() {
            @Override
            public void onError(int netCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // For a new record the id is read from the emsMachineAccountId field
                        // inside the response's "data" object and kept for the upload and any
                        // later save.
                        if (machineAccountId == 0L) {
                            String res = FastJsonUtils.getStringMessage("data", response);
                            if (StringUtil.isNotNUllEmpty(res)) {
                                String Id = FastJsonUtils.getStringMessage("emsMachineAccountId", res);
                                machineAccountId = StringUtil.stringToLong(Id);
                            }
                        }

                        // Example: a new record saved with a returned id of 42 uploads its
                        // attachments against 42. If no positive id is available, the screen
                        // finishes with result 11 without uploading.
                        if (machineAccountId > 0L) {
                            upLoadFileById();
                        } else {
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
     * 文件上传
     */
    private void upLoadFileById() {
        BeanEMSUpLoadFile uploadFile = new BeanEMSUpLoadFile();
        // The record id is used both as the file reference and as the path name.
        uploadFile.fileRefId = StringUtil.numToStrRemoveZero(machineAccountId, false);
        uploadFile.pathName = StringUtil.numToStrRemoveZero(machineAccountId, false);
        uploadFile.fileTypeCode = "4004";
        uploadFile.fileKey = "file";
        uploadFile.multipartKey = "params";
        // The whole fileList is handed over, server and local entries alike; dcFileUtils decides
        // what it actually sends.
        uploadFile.dcs = fileList;
        uploadFile.uploadFileType = "4004";
        dcFileUtils.upLoadFile(uploadFile, mThis, (code, msg) -> {
            // JSON_NET_SUCC and 1000 both count as success and close the screen with result 11.
            if (code == Global.JSON_NET_SUCC || code == 1000) {
                setResult(11);
                mThis.finish();
            } else {
                // Back and outside taps are disabled, so the user has to choose between uploading
                // again and giving up.
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String str, DialogInterface dialog, int which) {
                        switch (which) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, the upload button, which
                            // retries by calling this method again. -2 is BUTTON_NEGATIVE, which
                            // still finishes with result 11 because the record itself was already
                            // saved.
                            case -1:
                                dialog.dismiss();
                                upLoadFileById();
                                break;
                            case -2:
                                dialog.dismiss();
                                setResult(11);
                                mThis.finish();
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
     * Activity销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration made in childInit, so no download event reaches the
        // destroyed screen.
        if (null != mThis) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
