/*
 * Lets the user create or edit one maintenance item: maintenance type, machine type, serial
 * number, position, person in charge, four text fields and up to five attachments. init reads the
 * paramLongId extra, where 0 means add; any other id makes loadDown fetch the item, fill the form
 * and then load its attachments. Machine types are picked from a paged right-hand side menu, and
 * the selection passes through the static SideConstant store and seleSide before setSideData
 * stores it. Maintenance types come from a one-column picker that is fetched on first use. Confirm
 * checks nine fields, posts the item, then uploads the attachment list under the returned id and
 * finishes with result 11.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanEMSUpLoadFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineType;
import com.renvibex.moldyun.main.ems.bean.BeanMachineTypeALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintainDetail;
import com.renvibex.moldyun.main.ems.bean.BeanMaintainDetailALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceType;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceTypeALS;
import com.renvibex.moldyun.main.ems.bean.BeanSaveMaintainData;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.TextViewItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 保养条目-新增/修改
 */
public class MaintenanceItemEditActivity extends BaseActivity {

    //返回
    private ImageView mIv_back;
    //标题
    private TextView mTitle;
    //保养类型
    private TextViewItem maintenanceType;

    //机型
    private TextViewItem mMachineType;

    //序号
    private TextViewItem mSerialNum;

    //部位
    private TextViewItem mPosition;

    //负责人
    private RadioGroup mPersonInCharge;
    private RadioButton mOperator;
    private RadioButton mMechanic;

    //保养内容
    private EditText mMaintenanceContent;
    //保养内容字数
    private TextView mMaintenanceContentNum;

    //保养条件
    private EditText mMaintenanceConditions;
    //保养条件字数
    private TextView mMaintenanceConditionsNum;

    //保养方法
    private EditText mMaintenanceMethod;
    //保养方法字数
    private TextView mMaintenanceMethodNum;

    //基准
    private EditText mBenchmark;
    //基准字数
    private TextView mBenchmarkNum;

    //取消
    private TextView mCancel;

    //确认
    private TextView mConfirm;

    //附件列表
    private MyRecyclerView mAtt;

    /**
     * The adapter and fileList share one list object, so every change to fileList is followed by
     * setfileList and notifyDataSetChanged to redraw the strip.
     */
    private FileAdapter mFileAdapter;
    private List<DcFileData> fileList;
    private DCFileUtils dcFileUtils;
    /**
     * Passed to DCFileUtils.setMaxNum in init as the cap on how many attachments can be picked.
     */
    private int maxFile = 5;

    //打开文件路径
    private String mOpenFilePath;
    /**
     * Entries of the attachment action dialog built in init; entry 0 is a header whose text is
     * replaced with the tapped file's name before each showing.
     */
    private List<SideUpStlye> opFilestlyes;
    /**
     * File tapped last in the attachment strip; the dialog handler reads this field, so a later
     * tap changes what an open dialog acts on.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;

    /**
     * Used to ask for storage write permission before the file picker is shown.
     */
    private RxPermissions rxPermissions;
    /**
     * This activity, for use inside lambdas and anonymous callbacks where this would mean the
     * inner class.
     */
    private MaintenanceItemEditActivity mThis;

    /**
     * 侧滑菜单参数
     */
    protected SideMenuParam mMenuparam;
    public List<SideSearchData> partNoSideDataList;
    protected SideCommonLayout mSideView;
    private DrawerLayout mDrawer;
    //搜索聚焦的KEY
    protected String currKey = "";
    //搜索的聚焦的关键字
    protected String sideKeyWord = "";

    //记录上一次选择的侧滑头 供内存搜索使用
    protected Map<String, SideSearchData> seleSide;
    //侧滑头的数据
    protected List<SideSearchData> sideDataList;
    //侧滑头的Key的值用于区分侧滑头展示数据
    private String keyMachineType = "emsKeyMachineType";
    //第几次刷新
    protected int sidePageNum = 1;
    //每次刷新的条数
    protected int sidePageSize = 20;

    protected LinearLayout mNavigationView;
    /**
     * Id of the item being edited, read from the paramLongId extra; 0 selects add mode for the
     * title, for loadDown and for the buttonType sent on save.
     */
    private long maintainItemId;

    /**
     * Download events arrive on the main thread. On success the file whose preview was chosen last
     * in the attachment dialog is opened from its local copy under mOpenFilePath; if none was
     * chosen yet, nothing opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {

        // Only the two report-download event ids are handled; every other event reaching this
        // subscriber is ignored.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE){
            //下载完成后打开文件
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE){
            // A failed download only shows a toast; no file is opened.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    /**
     * 重要数据的回传
     *
     * @param requestCode 父Activity用来区分是哪个Activity回传
     * @param resultCode  子Activity传回的标识
     * @param intent      存放子Activity回传的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request codes 11, 2 and 1 are treated as attachment picks; any other result goes no
        // further than the superclass call.
        if (requestCode == 11 || requestCode == 2 || requestCode == 1) {
            if (fileList != null && mFileAdapter != null) {

                // The shown list is emptied first and refilled with what DCFileUtils returns, so
                // the returned list replaces the previous contents; the local variable shadows the
                // field, hence this.fileList below.
                fileList.clear();
                List<DcFileData> fileList = dcFileUtils.onActivityResult(requestCode, resultCode, intent);

                this.fileList.addAll(fileList);
                mFileAdapter.setfileList(this.fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Selected ids and names that saveMaintainData copies into the request; 0 means nothing has
     * been chosen yet.
     */
    private long maintainTypeId;//保养类型ID
    private String maintainTypeName;//保养类型
    private long machineTypeId;//机型ID
    private String machineType;//机型
    private long maintainUserId;//负责人id
    /**
     * Item detail received in edit mode; initViewData copies it into the form and into the fields
     * above.
     */
    private BeanMaintainDetailALS.DataBean data;

    /**
     * Binds every view field; init dereferences mIv_back, mTitle, mDrawer and mNavigationView, so
     * this has to run before it.
     */
    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        maintenanceType = (TextViewItem) findViewById(R.id.ems_MaintenanceItem_maintenanceType);
        mMachineType = (TextViewItem) findViewById(R.id.ems_MaintenanceItem_machineType);
        mSerialNum = (TextViewItem) findViewById(R.id.ems_MaintenanceItem_serialNum);
        mPosition = (TextViewItem) findViewById(R.id.ems_MaintenanceItem_position);

        mPersonInCharge = (RadioGroup) findViewById(R.id.ems_MaintenanceItem_personInCharge);
        mOperator = (RadioButton) findViewById(R.id.ems_MaintenanceItem_operator);
        mMechanic = (RadioButton) findViewById(R.id.ems_MaintenanceItem_Mechanic);

        mMaintenanceContent = (EditText) findViewById(R.id.ems_MaintenanceItem_maintenanceContent);
        mMaintenanceContentNum = (TextView) findViewById(R.id.ems_MaintenanceItem_maintenanceContentNum);

        mMaintenanceConditions = (EditText) findViewById(R.id.ems_MaintenanceItem_maintenanceConditions);
        mMaintenanceConditionsNum = (TextView) findViewById(R.id.ems_MaintenanceItem_maintenanceConditionsNum);

        mMaintenanceMethod = (EditText) findViewById(R.id.ems_MaintenanceItem_maintenanceMethod);
        mMaintenanceMethodNum = (TextView) findViewById(R.id.ems_MaintenanceItem_maintenanceMethodNum);

        mBenchmark = (EditText) findViewById(R.id.ems_MaintenanceItem_benchmark);
        mBenchmarkNum = (TextView) findViewById(R.id.ems_MaintenanceItem_benchmarkNum);

        mCancel = (TextView) findViewById(R.id.ems_MaintenanceItem_cancel);
        mConfirm = (TextView) findViewById(R.id.ems_MaintenanceItem_confirm);

        mAtt = (MyRecyclerView) findViewById(R.id.ems_MaintenanceItem_Att);

        // The drawer and its container host the machine-type side menu that initSideMenu builds.
        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    /**
     * Decides add or edit mode from the intent, builds the side menu, registers for download
     * events and sets up the attachment strip and its action dialog.
     */
    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        // The extra defaults to 0 when missing, so a plain launch opens in add mode.
        Intent inte = getIntent();
        if (inte != null) {
            maintainItemId = inte.getLongExtra("paramLongId", 0);
        }
        if (maintainItemId == 0) {
            mTitle.setText(R.string.ems_AddMaintenanceItem);
        } else {
            mMachineType.setShowDetail();//添加详情按钮
            mTitle.setText(R.string.ems_EditMaintenanceItem);
        }

        // setEvents later uses the mSideView built here and the mFileAdapter built below, so init
        // must run before it.
        initSideMenu();

        // Base folder, with a trailing separator, where attachments are stored for preview and
        // from which onMessage opens them.
        mOpenFilePath = MyApplication.filepath + File.separator;

        // Registration is what lets onMessage receive the download events.
        EventBus.getDefault().register(this);

        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        fileList = new ArrayList<>();
        dcFileUtils.setMaxNum(maxFile);
        mFileAdapter = new FileAdapter(mThis);
        mFileAdapter.setfileList(fileList);
        // One span with horizontal orientation lays the attachments out as a single horizontally
        // scrolling row.
        GridLayoutManager fileLayoutManager = new GridLayoutManager(mThis, 1, LinearLayoutManager.HORIZONTAL, false);
        mAtt.setLayoutManager(fileLayoutManager);
        mAtt.setAdapter(mFileAdapter);

        opFilestlyes = new ArrayList<>();
        // Header entry with empty text, filled with the file name each time the dialog opens; the
        // second arguments number the entries 1 to 4, and the dialog handler compares which
        // against 2 and 3.
        SideUpStlye styleIT = new SideUpStlye("", 1);
        styleIT.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        styleIT.setTextSize(14);
        opFilestlyes.add(styleIT);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    private void initSideMenu() {
        // Symbols are turned off here; isYmbols is later passed to SideConstant.getSideConstantId
        // when the selection is read back.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();

        // SideConstant keeps its state in static members, so it outlives this activity; it is
        // reset before the menu is built.
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // Locked closed stops swipe gestures from opening the drawer; openMenu still opens it from
        // code after machine types have loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, 5);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);//设置最多选择几条数据
        //  保持输入法和关闭菜单一致
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);//是否需要拓展功能
        mNavigationView.addView(mSideView);
        // seleSide keeps the confirmed selection per side key so getMachineType can keep it
        // visible in fresh result pages.
        seleSide = new HashMap<>();
        partNoSideDataList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // KEY_TWO is static, so it is set again on each resume; getMachineType uses it to clear
        // the previous side data before reloading.
        SideConstant.KEY_TWO = keyMachineType;
    }

    @Override
    public void setEvents() {
        // Back and cancel both leave without saving and without setting a result.
        mIv_back.setOnClickListener(view -> mThis.finish());

        mCancel.setOnClickListener(view -> mThis.finish());

        // true restarts at page 1 and opens the drawer once the first page arrives.
        mMachineType.setTextViewItemListener(view -> getMachineType(true));

        maintenanceType.setTextViewItemListener(view -> initMaintenanceType());

        // The checked button decides the code sent as maintainUser; until one is checked the id
        // stays 0 and saving asks for a person in charge.
        mPersonInCharge.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.ems_MaintenanceItem_operator:
                    maintainUserId = EmsEnum.MaintainUser.操作员.getCode();
                    break;
                case R.id.ems_MaintenanceItem_Mechanic:
                    maintainUserId = EmsEnum.MaintainUser.机修.getCode();
                    break;
            }
        });
        // Refresh and keyword search restart at page 1, load-more advances the page, then
        // onSideMeunRefreshLoad reloads the list for the current key. Example: a refresh followed
        // by two load-more pulls leaves sidePageNum at 3.
        mSideView.setRefreshLoad((refreshType, keyId, keyBoard) -> {
            if (refreshType == mSideView.REFRESH) {//刷新
                sidePageNum = 1;
            } else if (refreshType == mSideView.LOAD) {//加载更多
                sidePageNum++;
            } else if (refreshType == mSideView.RETRIEVE) {//检索方法
                sideKeyWord = keyBoard;
                //重置条数
                sidePageNum = 1;
            }
            onSideMeunRefreshLoad();
        });

        // closeType true means confirm: the accumulated names and ids for currKey are read from
        // SideConstant, null becomes empty text, and the selection is stored in seleSide or
        // removed when the ids are empty. On every close the keyword and page are reset so the
        // next opening starts from page 1 without a filter.
        mSideView.setCloseMenuCallBack(closeType -> {
            if (closeType) {//通过本地累计好的测序字符串加载到侧滑头中
                String partsName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String partCodes = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                partsName = partsName == null ? "" : partsName;
                partCodes = partCodes == null ? "" : partCodes;
                //把选择的存入到内存中
                if (StringUtil.isNotNUllEmpty(partCodes)) {
                    SideSearchData binDataC = new SideSearchData();
                    binDataC.setId(partCodes);
                    binDataC.setKey(currKey);
                    binDataC.setName(partsName);
                    seleSide.put(currKey, binDataC);
                } else {
                    seleSide.remove(currKey);
                }

                // setSideData then applies the choice to machineTypeId and the row text.
                setSideData(partCodes, partsName);
            }
            sideKeyWord = "";
            //重置条数
            sidePageNum = 1;
            closeMenu();
        });
        // Each of the four text fields gets a live character counter next to it.
        setEditChangeLis(mMaintenanceContent,mMaintenanceContentNum);
        setEditChangeLis(mMaintenanceConditions,mMaintenanceConditionsNum);
        setEditChangeLis(mMaintenanceMethod,mMaintenanceMethodNum);
        setEditChangeLis(mBenchmark,mBenchmarkNum);

        // Clamps the serial number into 1..20: typing 25 rewrites it to 20 with the cursor after
        // both digits, and 0 rewrites it to 1. Empty text returns early so the field can be
        // cleared; saveMaintainData rejects it later.
        mSerialNum.addTextChangedListener(editable -> {
            Logger.v("保养条目-序号：", editable.toString());
            if (!StringUtil.isNotNUllEmpty(editable.toString())) {
                return;
            }
            // BigDecimal parses decimals too, so 0.5 compares below 1 and is replaced with 1.
            BigDecimal cfg = new BigDecimal(editable.toString());
            if (cfg.floatValue() > 20) {
                mSerialNum.setTextEd("20");
                mSerialNum.getValueEd().setSelection(2);
            }

            if (cfg.floatValue() < 1) {
                mSerialNum.setTextEd("1");
                mSerialNum.getValueEd().setSelection(1);
            }
        });

        // A position inside fileList is an existing attachment and opens the action dialog; any
        // other position starts the add-file flow.
        mFileAdapter.setListener((position, flag) -> {
            if (fileList != null && fileList.size() > position) {
                dcFileData = fileList.get(position);
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(MaintenanceItemEditActivity.this, true, opFilestlyes, (tag, dialog, which) -> {
                    if (which == 2) {
                        // Remembered before the operation starts so the download-finished event in
                        // onMessage opens this file.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData,mOpenFilePath);
                    } else if (which == 3) {
                        // Server-side files leave the list only when the delete callback returns
                        // code 1003; local files are removed at once.
                        if (dcFileData.isNetFile()) {
                            // Held in a local so a later tap that changes dcFileData cannot change
                            // which entry the callback removes.
                            DcFileData delFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, delFile.getFileId(), (code, msg) -> {
                                if (code == 1003) {
                                    fileList.remove(delFile);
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
                    // The dialog closes after any choice, including the header and cancel entries.
                    dialog.dismiss();
                });
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(grant -> {
                            // DCFileUtils.showGetFile receives the current list; picked files come
                            // back through onActivityResult.
                            dcFileUtils.showGetFile(fileList);
                        });
            }
        });

        mConfirm.setOnClickListener(view -> saveMaintainData());
    }

    private void setEditChangeLis(EditText editText,TextView textView){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 225, e.g. 12 characters give "12/225"; this
                // watcher only displays the count.
                textView.setText(editable.length()+"/225");
            }
        });
    }

    /**
     * 加载更多的回调
     */
    protected void onSideMeunRefreshLoad() {
        // Only the machine-type key has a list to reload; any other key does nothing.
        if (keyMachineType.equals(currKey)) {
            getMachineType(false);
        }
    }

    /**
     * 侧滑头赋值
     *
     * @param id
     * @param name
     */
    protected void setSideData(String id, String name) {
        if (keyMachineType.equals(currKey)) {//机型
            // Choosing the already stored id returns early and leaves the row text as it is.
            if (machineTypeId == StringUtil.stringToLong(id)) {
                return;
            }
            machineTypeId = StringUtil.stringToLong(id);
            machineType = name;
            mMachineType.setText(StringUtil.isNotNUllEmpty(machineType) ? machineType : "");
        }
    }

    @Override
    protected void loadDown() {
        // Add mode loads nothing; edit mode fetches the item, and filling the form then loads its
        // attachments.
        if (maintainItemId != 0) {//修改
            getMaintainDetail();
        }
    }

    private void initViewData() {
        // Nothing to show until getMaintainDetail has stored data.
        if (data == null) {
            return;
        }
        maintainTypeId = data.getMaintainType();
        maintainTypeName = StringUtil.removeStrNull(data.getMaintainTypeName());
        maintenanceType.setText(maintainTypeName);

        machineTypeId = data.getMachineTypeId();
        machineType = StringUtil.removeStrNull(data.getMachineTypeName());
        mMachineType.setText(machineType);

        mSerialNum.setTextEd(data.getMaintainNo() + "");
        mPosition.setTextEd(StringUtil.removeStrNull(data.getMaintainPositon()));

        // Checking a radio button fires the change listener, which also sets maintainUserId; the
        // assignment after it keeps the server value even when it matches neither button.
        if (data.getMaintainUser() == EmsEnum.MaintainUser.操作员.getCode()) {
            mPersonInCharge.check(R.id.ems_MaintenanceItem_operator);
        } else if (data.getMaintainUser() == EmsEnum.MaintainUser.机修.getCode()) {
            mPersonInCharge.check(R.id.ems_MaintenanceItem_Mechanic);
        }
        maintainUserId = data.getMaintainUser();

        mMaintenanceContent.setText(StringUtil.removeStrNull(data.getMaintainContent()));
        mMaintenanceConditions.setText(StringUtil.removeStrNull(data.getMaintainCondition()));
        mMaintenanceMethod.setText(StringUtil.removeStrNull(data.getMaintainMethod()));
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));

        // Attachments are fetched only after the detail is known, keyed by its item id.
        getFileData(data.getEmsMaintainItemId());
    }

    //机型
    private void getMachineType(boolean isOpen) {
        // Drops the side data stored under KEY_TWO so the list is rebuilt from the new response.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        //赋值现有的数据信息
        if (machineTypeId != 0) {
            // The current choice is handed to SideConstant under this key before the list loads.
            SideConstant.reducingData(keyMachineType, machineTypeId + "", "", machineType);
        }
        // currKey tells the paging and close callbacks which list is active.
        currKey = keyMachineType;

        BeanMachineType beanMachineType = new BeanMachineType();
        // Opening from the row restarts at page 1 behind a loading dialog; paging calls keep the
        // page number set by the refresh callback.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(MaintenanceItemEditActivity.this);
        }
        Vollytools.getInstance(MaintenanceItemEditActivity.this).JsonPost(beanMachineType, new MyCallback<String>() {

            @Override
            public void onError(int errTag, String error) {
                DialogManger.dismissLoadingDialog();
                // On error only a first-page refresh is stopped; a failed load-more leaves the
                // list as it was.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);//停止刷新动作
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsoncode = FastJsonUtils.getIntCode(response);
                    if (jsoncode == Global.JSON_NET_SUCC) {
                        BeanMachineTypeALS beanPartsNoALS = FastJsonUtils.getSingleBean(response, BeanMachineTypeALS.class);
                        if (beanPartsNoALS != null && beanPartsNoALS.getData() != null) {
                            // Page 1 replaces the list; later pages are appended.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> tempSelect = AnnotationUtils.copyList(beanPartsNoALS.getData());
                            if (tempSelect != null) {
                                SideSearchData currdata = seleSide.get(currKey);
                                if (currdata != null) {
                                    // Keeps the confirmed selection visible: on an unfiltered
                                    // first page that lacks it, it is prepended; on a later
                                    // unfiltered page that contains it, index 0, where the first
                                    // page put it, is removed before appending. Example: selection
                                    // X missing from page 1 gives [X, a, b, ...]; page 2 holding X
                                    // drops the leading X so it appears once. contains relies on
                                    // SideSearchData's equality.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !tempSelect.contains(currdata)) {
                                        sideDataList.add(currdata);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && tempSelect.contains(currdata)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(tempSelect);

                                mSideView.setMenuDataList(sideDataList);
                                // Only a tap on the row opens the drawer; paging calls just
                                // refresh the list already shown.
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //保养类型
    private OptionsPickerView pvOptionsMaintenanceType;
    private List<BeanData> mBeanDataMaintenanceType;

    private void initMaintenanceType() {
        // First use fetches the types and returns; the fetch calls back here with isOpen true once
        // the list is filled.
        if (mBeanDataMaintenanceType == null) {
            getMaintenanceType(true);
            return;
        }
        // options is shared picker configuration; its title is blanked before the picker is built.
        if (options != null) {
            options.setTitleText("");
        }
        // The picker is created once and reused; later calls only show it.
        if (pvOptionsMaintenanceType == null) {
            pvOptionsMaintenanceType = PickerDialog.initOneOptionPicker(this, options, mBeanDataMaintenanceType, lb -> {
                // Index 1 of the picked entry is parsed as the id and index 0 used as the name,
                // matching BeanData(name, code) built in getMaintenanceType; picking the current
                // type returns early.
                if (lb != null && lb.size() > 1) {
                    if (maintainTypeId == StringUtil.stringToLong(lb.get(1))) {
                        return;
                    }
                    maintainTypeId = StringUtil.stringToLong(lb.get(1));
                    maintainTypeName = StringUtil.removeStrNull(lb.get(0));
                }
                // Also reached when lb holds fewer than two entries, which reshows the previous
                // name.
                maintenanceType.setText(maintainTypeName);
            });
        }
        if (pvOptionsMaintenanceType != null) {
            pvOptionsMaintenanceType.show();
        }
    }

    /**
     * Fetches all maintenance types in one request; isOpen true continues into the picker once the
     * list is filled.
     */
    private void getMaintenanceType(boolean isOpen) {
        BeanMaintenanceType beanMaintenanceType = new BeanMaintenanceType();
        Vollytools.getInstance(mThis).JsonPost(beanMaintenanceType, new MyCallback<String>() {
            @Override
            public void onError(int errTag, String error) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    int jsoncode = FastJsonUtils.getIntCode(response);
                    if (jsoncode == Global.JSON_NET_SUCC) {
                        BeanMaintenanceTypeALS beanMaintenanceTypeALS = FastJsonUtils.getSingleBean(response, BeanMaintenanceTypeALS.class);
                        if (beanMaintenanceTypeALS != null && beanMaintenanceTypeALS.getData() != null) {
                            // Clearing instead of replacing keeps the list object that an already
                            // built picker was given.
                            if (mBeanDataMaintenanceType == null) {
                                mBeanDataMaintenanceType = new ArrayList<>();
                            } else {
                                mBeanDataMaintenanceType.clear();
                            }
                            for (BeanMaintenanceTypeALS.DataBean dataBean : beanMaintenanceTypeALS.getData()) {
                                BeanData beanData = new BeanData(dataBean.getName(), dataBean.getCode());
                                mBeanDataMaintenanceType.add(beanData);
                            }
                            if (isOpen) {
                                initMaintenanceType();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*获取保养条目详情*/
    private void getMaintainDetail() {
        // Requests the item by maintainItemId behind a loading dialog; on success data is stored
        // and initViewData fills the form.
        BeanMaintainDetail beanMaintainDetail = new BeanMaintainDetail();
        beanMaintainDetail.emsMaintainItemId = maintainItemId;
        DialogManger.showLoadingDialog(MaintenanceItemEditActivity.this);
        Vollytools.getInstance(MaintenanceItemEditActivity.this).JsonPost(beanMaintainDetail, new MyCallback<String>() {
            @Override
            public void onError(int errTag, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsoncode = FastJsonUtils.getIntCode(response);
                    if (jsoncode == Global.JSON_NET_SUCC) {
                        BeanMaintainDetailALS beanMaintainDetailALS = FastJsonUtils.getSingleBean(response, BeanMaintainDetailALS.class);
                        if (beanMaintainDetailALS != null && beanMaintainDetailALS.getData() != null) {
                            data = beanMaintainDetailALS.getData();
                            initViewData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 保养项长列表-新增/修改
     * */
    private void saveMaintainData() {
        BeanSaveMaintainData mBean = new BeanSaveMaintainData();
        // maintainItemId 0 stands for add mode here and in buttonType below.
        mBean.emsMaintainItemId = StringUtil.longRemoveZero(maintainItemId);
        mBean.machineTypeId = StringUtil.numToStrRemoveZero(machineTypeId, false);
        mBean.maintainPositon = mPosition.getEdText();
        mBean.maintainNo = mSerialNum.getEdText();
        mBean.maintainContent = mMaintenanceContent.getText().toString();
        mBean.maintainMethod = mMaintenanceMethod.getText().toString();
        mBean.maintainCondition = mMaintenanceConditions.getText().toString();
        mBean.maintainType = StringUtil.numToStrRemoveZero(maintainTypeId, false);
        mBean.benchmark = mBenchmark.getText().toString();
        mBean.maintainUser = StringUtil.numToStrRemoveZero(maintainUserId, false);
        // Add mode (id 0) sends "update", edit mode sends "alter".
        mBean.buttonType = maintainItemId == 0 ? "update" : "alter";

        // Checks stop at the first empty field in this order: machine type, maintenance type,
        // serial number, position, person in charge, content, condition, method, benchmark, so one
        // toast appears per tap.
        if (!StringUtil.isNotNUllEmpty(mBean.machineTypeId)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_machineType);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.maintainType)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_maintainType);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.maintainNo)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_maintainNo);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.maintainPositon)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_maintainPositon);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.maintainUser)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_personInCharge);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.maintainContent)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_maintainContent);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.maintainCondition)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_maintainCondition);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.maintainMethod)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_maintainMethod);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(mBean.benchmark)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_maintainBenchmark);
            return;
        }

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(mBean, new MyCallback<String>() {
            @Override
            public void onError(int errTag, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.contacts_savesucc);
                        // The saved item id comes back in data; a numeric id starts the attachment
                        // upload, which finishes the screen itself, and anything else finishes at
                        // once with result 11. A non-success code leaves the form open with its
                        // values.
                        String EmsMaintainItemId = FastJsonUtils.getStringMessage("data", response);
                        if (StringUtil.isNumber(EmsMaintainItemId)) {
                            upLoadFileById(EmsMaintainItemId);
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
     * 上传附件
     */
    private void upLoadFileById(String EmsMaintainItemId) {
        // Uploads every entry of fileList under the saved item id, which is used both as the
        // reference and as the path name, with the same type code as getFileData.
        BeanEMSUpLoadFile bean = new BeanEMSUpLoadFile();
        bean.fileRefId = StringUtil.numToStrRemoveZero(EmsMaintainItemId, false);
        bean.pathName = StringUtil.numToStrRemoveZero(EmsMaintainItemId, false);
        bean.fileTypeCode = "4009";
        bean.fileKey = "file";
        bean.multipartKey = "params";
        bean.dcs = fileList;
        bean.uploadFileType = "4009";
        dcFileUtils.upLoadFile(bean, mThis, (code, msg) -> {
            // JSON_NET_SUCC and 1000 both count as success and finish with result 11; any other
            // code asks whether to retry.
            if (code != Global.JSON_NET_SUCC && code != 1000) {
                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                // Back and outside taps are disabled so the user must choose retry or cancel.
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String tag, DialogInterface dialog, int which) {
                        switch (which) {
                            // -2 is DialogInterface.BUTTON_NEGATIVE: give up on the attachments
                            // and finish with result 11, as the item itself was already saved.
                            case -2:
                                dialog.dismiss();
                                setResult(11);
                                mThis.finish();
                                break;
                            // -1 is DialogInterface.BUTTON_POSITIVE: retry with the same id and
                            // list; this repeats until the upload succeeds or the user cancels.
                            case -1:
                                dialog.dismiss();
                                upLoadFileById(EmsMaintainItemId);
                                break;
                        }
                    }
                });
            } else {
                setResult(11);
                mThis.finish();
            }
        });
    }

    /*获取上传的附件信息*/
    private void getFileData(long id) {
        // Fetches attachments for the item id with the type code used for upload; DCFileUtils
        // converts the server entries into fileList before the strip refreshes.
        BeanGetFile bean = new BeanGetFile();
        bean.fileRefId = StringUtil.numToStrRemoveZero(id, false);
        bean.fileTypeCode = "4009";
        DialogManger.showLoadingDialog(MaintenanceItemEditActivity.this);
        Vollytools.getInstance(MaintenanceItemEditActivity.this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errTag, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsoncode = FastJsonUtils.getIntCode(response);
                    if (jsoncode == Global.JSON_NET_SUCC) {
                        BeanGetFileALS beanIAF = FastJsonUtils.getSingleBean(response, BeanGetFileALS.class);
                        if (beanIAF != null && beanIAF.getData() != null){
                            dcFileUtils.initFileToDcFile(beanIAF.getData(),fileList);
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

    /*关闭的侧滑*/
    public void closeMenu() {
        // Both menu methods act on the END edge, where the side menu is placed; the drawer lock
        // blocks gestures but not these calls.
        mDrawer.closeDrawer(Gravity.END);
    }

    /*打开侧滑*/
    public void openMenu() {
        mDrawer.openDrawer(Gravity.END);
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_maintenance_item_edit;
    }
}
