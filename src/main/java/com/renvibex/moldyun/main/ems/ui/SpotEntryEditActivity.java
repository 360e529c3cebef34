/*
 * Edits one spot-inspection entry, or creates a new one when the launching intent carries no
 * "paramObject" bean. It fills the form from that bean and lets the user pick a section and a
 * machine type from a right-hand drawer list, loaded page by page from the server. It also manages
 * the entry's attachments through DCFileUtils. Picking a different section clears the machine
 * type, and the machine-type request carries the chosen section id, so the two choices are linked.
 * Saving checks every field, posts the entry, then uploads the attachment list under the id the
 * server returns before finishing with result 11. init must run before setEvents, because the
 * listeners set there use the side view, adapter and file helper that init creates.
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
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.renvibex.moldyun.main.ems.bean.BeanSaveSpotData;
import com.renvibex.moldyun.main.ems.bean.BeanSection;
import com.renvibex.moldyun.main.ems.bean.BeanSectionALS;
import com.renvibex.moldyun.main.ems.bean.BeanSpotEntryALS;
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

public class SpotEntryEditActivity extends BaseActivity {

    /**
     * Drawer that holds the side selection menu; initSideMenu locks it closed, so it opens only
     * through openMenu.
     */
    private DrawerLayout mDrawer;
    protected LinearLayout mNavigationView;
    protected SideCommonLayout<SideSearchData> mSideView;
    protected SideMenuParam mMenuparam;

    private ImageView mIv_back;
    private TextView mTitle;
    private TextViewItem mSection;
    private TextViewItem mMachineType;
    private TextViewItem mSerialNum;
    private TextViewItem mPosition;
    private TextViewItem mCycle;
    private EditText mSpotContent;
    private TextView mSpotContentNum;
    private EditText mSpotConditions;
    private TextView mSpotConditionsNum;
    private EditText mSpotMethod;
    private TextView mSpotMethodNum;
    private EditText mBenchmark;
    private TextView mBenchmarkNum;
    private TextView mCancel;
    private TextView mConfirm;
    private MyRecyclerView mAtt;

    /**
     * This activity, kept for use inside lambdas and network callbacks; init sets it before
     * anything else.
     */
    private SpotEntryEditActivity mThis;


    /**
     * Directory under MyApplication.filepath, ending in a separator; previewed attachments are
     * resolved against it through getBFilePath.
     */
    private String mOpenFilePath;
    /**
     * Attachments shown in mAtt. onActivityResult refills this same instance in place, getFileData
     * fills it, and upLoadFileById uploads it as a whole.
     */
    private List<DcFileData> fileList;
    private FileAdapter mFileAdapter;
    private DCFileUtils dcFileUtils;
    /**
     * Attachment last tapped in the adapter; the option-dialog callback acts on this field, and
     * each new tap overwrites it.
     */
    private DcFileData dcFileData; // 用于点击 恢复数据
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Entry 0 is a header whose text becomes the tapped file's name; the numbers 1 to 4 given to
     * the entries are the values the dialog callback compares which against.
     */
    private List<SideUpStlye> opFilestlyes; // 点击item的选项；预览，删除。
    private RxPermissions rxPermissions; //权限；
    /**
     * Entry being edited, or null when adding; it decides the title, whether the form is
     * prefilled, and whether emsSpotItemId is sent on save.
     */
    private BeanSpotEntryALS.DataBean data;
    /**
     * Side-menu key for the section list; when currKey equals it, paging and confirmed choices go
     * to the section branch.
     */
    private String keySection = "emsSectionKey";
    private String keyMachineType = "emsKeyMachineType";
    /**
     * Chosen section id, where 0 means none chosen; getSection hands a non-zero value back to
     * SideConstant before loading.
     */
    private long sectionId;
    private String sectionName;
    /**
     * Chosen machine type id and name; setSideData resets them to 0 and "" whenever a different
     * section is chosen.
     */
    private long machineTypeId;
    private String machineType;
    /**
     * Passed to dcFileUtils.setMaxNum in init, before the adapter is created.
     */
    private int maxFile = 5;

    /**
     * Receives MessageEvent on the main thread while registered, that is from init until
     * onDestroy; event ids other than the two checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Opens the file whose preview/download was chosen last in the attachment dialog once its
        // download finishes. mDownloadFileData holds that file.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            if (mDownloadFileData != null) {
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // A failed download only shows a toast; mDownloadFileData keeps its value until the
            // next preview choice.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // For request codes 11, 2 and 1, the attachment list becomes exactly what
        // dcFileUtils.onActivityResult returns for this result, so files missing from that return
        // value disappear from the screen.
        if (requestCode == 11 || requestCode == 2 || requestCode == 1) {
            if (fileList != null && mFileAdapter != null) {
                // Clearing and refilling keeps the same list instance that was handed to the
                // adapter and to dcFileUtils.showGetFile.
                fileList.clear();
                fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, resultIntent));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void findview() {
        // Every later method assumes these view fields are non-null, so this binding must happen
        // before init and setEvents.
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        mSection = (TextViewItem) findViewById(R.id.ems_SpotEntryEdit_section);
        mMachineType = (TextViewItem) findViewById(R.id.ems_SpotEntryEdit_machineType);
        mSerialNum = (TextViewItem) findViewById(R.id.ems_SpotEntryEdit_serialNum);
        mPosition = (TextViewItem) findViewById(R.id.ems_SpotEntryEdit_position);
        mCycle = (TextViewItem) findViewById(R.id.ems_SpotEntryEdit_cycle);
        mSpotContent = (EditText) findViewById(R.id.ems_SpotEntryEdit_SpotContent);
        mSpotContentNum = (TextView) findViewById(R.id.ems_SpotEntryEdit_SpotContentNum);
        mSpotConditions = (EditText) findViewById(R.id.ems_SpotEntryEdit_SpotConditions);
        mSpotConditionsNum = (TextView) findViewById(R.id.ems_SpotEntryEdit_SpotConditionsNum);
        mSpotMethod = (EditText) findViewById(R.id.ems_SpotEntryEdit_SpotMethod);
        mSpotMethodNum = (TextView) findViewById(R.id.ems_SpotEntryEdit_SpotMethodNum);
        mBenchmark = (EditText) findViewById(R.id.ems_SpotEntryEdit_benchmark);
        mBenchmarkNum = (TextView) findViewById(R.id.ems_SpotEntryEdit_benchmarkNum);
        mCancel = (TextView) findViewById(R.id.ems_SpotEntryEdit_cancel);
        mConfirm = (TextView) findViewById(R.id.ems_SpotEntryEdit_confirm);
        mAtt = (MyRecyclerView) findViewById(R.id.ems_SpotEntryEdit_Att);
        mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        // The bean is optional; with no intent, or no "paramObject" extra, data stays null and the
        // screen adds a new entry.
        if (intent != null) {
            data = (BeanSpotEntryALS.DataBean) intent.getSerializableExtra("paramObject");
        }
        if (data == null) {
            mTitle.setText(R.string.ems_AddSpotEntry);
        } else {
            mTitle.setText(R.string.ems_EditSpotEntry);
        }
        // The side menu is built before the file helpers; setEvents later attaches listeners to
        // mSideView.
        initSideMenu();

        mOpenFilePath = MyApplication.filepath + File.separator;
        // This registration is paired with the unregister in onDestroy; without it onMessage never
        // receives the download events.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis);
        fileList = new ArrayList<>();
        dcFileUtils.setMaxNum(maxFile);
        mFileAdapter = new FileAdapter(mThis);
        mFileAdapter.setfileList(fileList);
        // A one-row horizontal grid, so attachments scroll sideways in a single line.
        GridLayoutManager layoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mAtt.setLayoutManager(layoutManager);
        mAtt.setAdapter(mFileAdapter);
        opFilestlyes = new ArrayList<>();
        // The header entry uses smaller text in the secondary-level color; its empty text is
        // replaced by the tapped file's name before each dialog opens.
        SideUpStlye sideUpStlye = new SideUpStlye("", 1);
        sideUpStlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        sideUpStlye.setTextSize(14);
        opFilestlyes.add(sideUpStlye);
        // Options 2, 3 and 4 are preview/download, delete and cancel; the numbers match the values
        // checked in the attachment dialog callback.
        opFilestlyes.add(new SideUpStlye("" + AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye("" + AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye("" + AppUtil.getRessString(R.string.common_cancel), 4));
    }

    public List<SideSearchData> partNoSideDataList;

    /**
     * Creates the single-choice side menu and the collections it uses; init calls this, so it runs
     * before any drawer request or selection.
     */
    private void initSideMenu() {
        mMenuparam = new SideMenuParam()
                .setYmbols(false);
        sideDataList = new ArrayList<>();
        // Resets the static SideConstant store, which holds side-menu selection state outside this
        // activity.
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // Locked closed on the right side so the drawer cannot be swiped open; getSection and
        // getMachineType open it through openMenu after their data arrives.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout<>(this, mMenuparam, SideCommonLayout.VERTICAL);
        // Only one item can be checked, which fits one section or one machine type at a time.
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        // seleSide keeps the last confirmed choice per side key, so the list loaders can keep that
        // choice visible.
        seleSide = new HashMap<>();
        partNoSideDataList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        // SideConstant.KEY_ONE and KEY_TWO are static, so every resume sets them back to this
        // screen's keys; getSection and getMachineType read them to clear earlier side data.
        super.onResume();
        SideConstant.KEY_ONE = keySection;
        SideConstant.KEY_TWO = keyMachineType;
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mCancel.setOnClickListener(v -> mThis.finish());
        // 切换部门；
        mSection.setTextViewItemListener(v -> getSection(true));
        // 机型；
        mMachineType.setTextViewItemListener(v -> getMachineType(true));
        // 侧面搜索菜单列表选择监听；
        mSideView.setRefreshLoad((type, view, keyWord) -> {
            // REFRESH restarts at page 1, LOAD moves on one page, and RETRIEVE stores the search
            // text and restarts at page 1; the list for currKey is then fetched without reopening
            // the drawer.
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;
            }
            onSideMeunRefreshLoad();
        });
        // 侧面菜单选中监听；
        mSideView.setCloseMenuCallBack(isReset -> {
            // When the menu closes with isReset true, the confirmed choice for currKey is read
            // back from SideConstant. A non-empty id is remembered in seleSide, an empty one
            // removes the remembered choice, and setSideData then applies it to the form.
            if (isReset) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                // Null name or id become "" so that the emptiness check and setSideData always get
                // strings.
                if (name == null) {
                    name = "";
                }
                if (id == null) {
                    id = "";
                }
                if (StringUtil.isNotNUllEmpty(id)) {
                    SideSearchData sideSearchData = new SideSearchData();
                    sideSearchData.setId(id);
                    sideSearchData.setKey(currKey);
                    sideSearchData.setName(name);
                    seleSide.put(currKey, sideSearchData);
                } else {
                    seleSide.remove(currKey);
                }
                setSideData(id, name);
            }
            // Keyword and page are reset whether or not a choice was confirmed, so the next
            // opening starts at page 1 with no search text.
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });

        // Each of the four text areas gets its own length counter.
        setEditChangeLis(mSpotContent, mSpotContentNum);
        setEditChangeLis(mSpotConditions, mSpotConditionsNum);
        setEditChangeLis(mSpotMethod, mSpotMethodNum);
        setEditChangeLis(mBenchmark, mBenchmarkNum);
        // 编辑点检条目 序号；
        mSerialNum.addTextChangedListener(editable -> {
            Logger.v("点检条目-序号：", editable.toString());
            if (!StringUtil.isNotNUllEmpty(editable.toString())) {
                return;
            }
            // Clamps the serial number to 1..20. For example "25" becomes "20" with the cursor at
            // 2 (end of text), and "0.5" becomes "1". Empty text and text that is not a decimal
            // are skipped so the field can be cleared or corrected while typing.
            float p;
            try {
                p = new BigDecimal(editable.toString()).floatValue();
            } catch (NumberFormatException e) {
                return;
            }
            if (p > 20) {
                mSerialNum.setTextEd("20");
                mSerialNum.getValueEd().setSelection(2);
            }
            if (p < 1) {
                mSerialNum.setTextEd("1");
                mSerialNum.getValueEd().setSelection(1);
            }
        });
        // 编辑点检条目 周期；
        mCycle.addTextChangedListener(editable -> {
            Logger.v("点检条目-周期：", editable.toString());
            if (!StringUtil.isNotNUllEmpty(editable.toString())) {
                return;
            }
            // Clamps the cycle to 1..180 the same way as the serial number. For example, "200"
            // becomes "180" with the cursor at 3, the end of that text, and "0" becomes "1"; empty
            // or non-decimal text is left alone.
            float p;
            try {
                p = new BigDecimal(editable.toString()).floatValue();
            } catch (NumberFormatException e) {
                return;
            }
            if (p > 180) {
                mCycle.setTextEd("180");
                mCycle.getValueEd().setSelection(3);
            }
            if (p < 1) {
                mCycle.setTextEd("1");
                mCycle.getValueEd().setSelection(1);
            }
        });

        // 附件点击监听；
        mFileAdapter.setListener((position, where) -> {
            // A position inside fileList is an existing file and opens the option dialog; any
            // other position starts adding a file.
            if (fileList != null && fileList.size() > position) {
                dcFileData = fileList.get(position);
                // 有数据时显示下拉框；
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                // The which values match the numbers given to the option entries in init. Every
                // choice, cancel included, ends by dismissing the dialog.
                DialogManger.dialogButtonShow(SpotEntryEditActivity.this, true, opFilestlyes, (datas, dialog, which) -> {
                    if (which == 2) {
                        // Remembering the file lets onMessage open it when the download-finished
                        // event arrives.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    } else if (which == 3) {
                        // 删除
                        if (dcFileData.isNetFile()) {
                            // 网络附件删除；
                            DcFileData delFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, delFile.getFileId(), (code, msg) -> {
                                // Only callback code 1003 removes the entry from the list; any
                                // other code leaves it on screen.
                                if (code == 1003) {
                                    fileList.remove(delFile);
                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // A file that is not a network file is only dropped from the list; no
                            // request is sent.
                            fileList.remove(dcFileData);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                    dialog.dismiss();
                });
            } else {
                // 添加附件；相机、相册；
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> dcFileUtils.showGetFile(fileList));
            }
        });

        // 保存
        mConfirm.setOnClickListener(v -> saveSpotData());
    }

    private void setEditChangeLis(EditText editText, TextView textView) {
        // Shows a counter in the form "length/225" beside the EditText after each change; for
        // example, 12 characters show "12/225". The watcher only displays the length and does not
        // cut the text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textView.setText(s.length() + "/225");
            }
        });
    }

    /**
     * 侧菜单下拉上拉刷新回调；
     */
    protected void onSideMeunRefreshLoad() {
        // Sends paging to the loader for whichever list the drawer shows, with isOpen false, so no
        // loading dialog appears and openMenu is not called again.
        if (keySection.equals(currKey)) {
            getSection(false);
        } else if (keyMachineType.equals(currKey)) {
            getMachineType(false);
        }
    }

    /**
     * 设置选中侧面菜单回显数据；
     *
     * @param id   id；
     * @param name name；
     */
    protected void setSideData(String id, String name) {
        // Choosing the id already held returns early, so re-picking the same section keeps the
        // machine type. A new section replaces the ids and clears the machine type, because
        // machine types are requested for the chosen section. Example: with section 5 and machine
        // type 9, choosing section 7 gives sectionId 7, machineTypeId 0 and an empty machine-type
        // field.
        if (keySection.equals(currKey)) {
            if (sectionId == StringUtil.stringToLong(id)) {
                return;
            }
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : "");
            // 清空机型；
            machineTypeId = 0;
            machineType = "";
            mMachineType.setText(StringUtil.removeStrNull(machineType));
        } else if (keyMachineType.equals(currKey)) {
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
        // Prefills the form from the passed bean, if there is one.
        initViewData();
    }

    private void initViewData() {
        if (data == null) {
            // When adding, there is no bean, so the form stays empty and no attachments are
            // fetched.
            return;
        }
        mSection.setText(StringUtil.removeStrNull(data.getSectionName()));
        sectionId = data.getSectionId();
        sectionName = data.getSectionName();
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineType()));
        machineType = data.getMachineType();
        machineTypeId = data.getMachineTypeId();
        // Numeric values are joined with "" to become text for the TextViewItem fields.
        mSerialNum.setTextEd("" + data.getSpotNo());
        mPosition.setTextEd(StringUtil.removeStrNull(data.getSpotPositon()));
        mCycle.setTextEd(StringUtil.removeStrNull("" + data.getSpotPeriod()));
        mSpotContent.setText(StringUtil.removeStrNull(data.getSpotContent()));
        mSpotConditions.setText(StringUtil.removeStrNull(data.getSpotCondition()));
        mSpotMethod.setText(StringUtil.removeStrNull(data.getSpotMethod()));
        mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));
        // Loads the attachments stored under this entry's id into fileList.
        getFileData(data.getEmsSpotItemId());
    }

    /*侧边菜单控制；*/
    protected List<SideSearchData> sideDataList;
    /**
     * Key of the list the drawer currently shows; it stays empty until getSection or
     * getMachineType runs, and routes paging and confirmed choices.
     */
    protected String currKey = "";
    protected String sideKeyWord = "";
    /**
     * Page of the current list: 1 rebuilds sideDataList, and higher values append to it.
     */
    protected int sidePageNum = 1;
    protected int sidePageSize = 500;
    protected Map<String, SideSearchData> seleSide;

    /**
     * 获取部门；
     */
    private void getSection(boolean isOpen) {
        // Clears the static side data under KEY_ONE and, when a section is already chosen, hands
        // its id and name back to SideConstant under keySection before currKey switches. With
        // isOpen true, from tapping the field, it resets to page 1, shows the loading dialog and
        // opens the drawer once data arrives; with false, from paging, it only refreshes the list.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (sectionId != 0) {
            SideConstant.reducingData(keySection, "" + sectionId, "", sectionName);
        }
        currKey = keySection;

        BeanSection sectionBean = new BeanSection();
        sectionBean.paramType = 1;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(SpotEntryEditActivity.this).JsonPost(sectionBean, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String error) {
                DialogManger.dismissLoadingDialog();
                // Page 1 means a refresh was running, so the refresh indicator stops with false;
                // later pages stop the load-more indicator instead.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSectionALS beanSection = FastJsonUtils.getSingleBean(response, BeanSectionALS.class);
                        if (beanSection != null && beanSection.getData() != null) {
                            // Page 1 replaces the list; later pages append to it.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List beanSections = AnnotationUtils.copyList(beanSection.getData());
                            if (beanSections != null) {
                                // 添加 选中；
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    // Keeps the confirmed choice visible without showing it twice,
                                    // as judged by contains. On page 1 with no search text, the
                                    // choice is put first when the server page lacks it; on a
                                    // later page that includes it, the copy put first is removed.
                                    // Example: page 1 returns A and B while C is chosen, giving C,
                                    // A, B; page 2 returns C and D, so index 0 is removed and the
                                    // list becomes A, B, C, D.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !beanSections.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && beanSections.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(beanSections);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    // The drawer opens only after the first page is shown, and
                                    // only when the request came from tapping the field.
                                    openMenu();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parsing failure is only printed; the loading dialog was already dismissed
                    // above.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取机型；
     */
    private void getMachineType(boolean isOpen) {
        // Follows the same flow as getSection for the machine-type list, using KEY_TWO and
        // keyMachineType. The request carries the chosen section id through longRemoveZero.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (machineTypeId != 0) {
            SideConstant.reducingData(keyMachineType, "" + machineTypeId, "", machineType);
        }
        currKey = keyMachineType;

        BeanMachineType machineTypeBean = new BeanMachineType();
        machineTypeBean.sectionId = StringUtil.longRemoveZero(sectionId);
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(SpotEntryEditActivity.this).JsonPost(machineTypeBean, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String error) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineTypeALS beanSection = FastJsonUtils.getSingleBean(response, BeanMachineTypeALS.class);
                        if (beanSection != null && beanSection.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List beanSections = AnnotationUtils.copyList(beanSection.getData());
                            if (beanSections != null) {
                                // 添加 选中；
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    // Uses the same rule as the section list for keeping the
                                    // confirmed machine type visible without showing it twice.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !beanSections.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && beanSections.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(beanSections);
                                mSideView.setMenuDataList(sideDataList);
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

    private void saveSpotData() {
        // Builds the request from the form fields and the ids chosen in the drawer. Fields are
        // then checked in a fixed order: section, machine type, serial number, position, cycle,
        // content, condition, method, benchmark. The first empty one shows its own hint and stops
        // the save, so each tap shows at most one hint.
        BeanSaveSpotData beanSave = new BeanSaveSpotData();
        beanSave.sectionId = StringUtil.numToStrRemoveZero(sectionId, false);
        beanSave.machineTypeId = StringUtil.numToStrRemoveZero(machineTypeId, false);
        beanSave.spotPositon = mPosition.getEdText();
        beanSave.spotContent = mSpotContent.getText().toString();
        beanSave.spotCondition = mSpotConditions.getText().toString();
        beanSave.spotMethod = mSpotMethod.getText().toString();
        beanSave.benchmark = mBenchmark.getText().toString();
        beanSave.spotNo = mSerialNum.getEdText();
        beanSave.spotPeriod = mCycle.getEdText();
        // emsSpotItemId is set only when editing an existing entry; for a new entry it is left
        // unset.
        if (StringUtil.isNotNUllEmpty(data)){
            beanSave.emsSpotItemId = StringUtil.numToStrRemoveZero(data.getEmsSpotItemId(), false);
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.sectionId)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_section);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.machineTypeId)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_machineType);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.spotNo)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_spotNo);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.spotPositon)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_spotPositon);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.spotPeriod)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_spotPeriod);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.spotContent)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_spotContent);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.spotCondition)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_spotCondition);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.spotMethod)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_spotMethod);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSave.benchmark)) {
            ToastUtil.showSecurity(R.string.ems_NoEmptyHint_benchmark);
            return;
        }
        // The loading dialog stays up until onError or onResponse; on error the screen stays open
        // with the form intact.
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(SpotEntryEditActivity.this).JsonPost(beanSave, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.contacts_savesucc);
                        // The "data" field of the response is taken as the saved entry's id. Only
                        // a numeric id leads to uploading attachments under it; otherwise the
                        // screen finishes with result 11 without uploading.
                        String id = FastJsonUtils.getStringMessage("data", response);
                        if (StringUtil.isNumber(id)) {
                            upLoadFileById(id);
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

    private void upLoadFileById(String fileRefId) {
        // Uploads the whole fileList under the saved entry's id, which serves as both fileRefId
        // and pathName. It uses type code "4007", the same code getFileData uses to read the
        // attachments back.
        BeanEMSUpLoadFile beanEMSUpLoadFile = new BeanEMSUpLoadFile();
        beanEMSUpLoadFile.fileRefId = StringUtil.numToStrRemoveZero(fileRefId, false);
        beanEMSUpLoadFile.pathName = StringUtil.numToStrRemoveZero(fileRefId, false);
        beanEMSUpLoadFile.fileTypeCode = "4007";
        beanEMSUpLoadFile.fileKey = "file";
        beanEMSUpLoadFile.multipartKey = "params";
        beanEMSUpLoadFile.dcs = fileList;
        beanEMSUpLoadFile.uploadFileType = "4007";
        dcFileUtils.upLoadFile(beanEMSUpLoadFile, mThis, (code, msg) -> {
            // The success code or 1000 finishes the screen with result 11.
            if (code == Global.JSON_NET_SUCC || code == 1000) {
                setResult(11);
                mThis.finish();
            } else {
                // Any other code shows a dialog that back or an outside tap cannot dismiss. Cancel
                // still finishes with result 11, because the entry itself was already saved;
                // upload calls this method again with the same id, repeating until success or
                // cancel.
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String tag, DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                setResult(11);
                                mThis.finish();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                upLoadFileById(fileRefId);
                                break;
                        }
                    }
                });
            }
        });
    }

    private void getFileData(long machineItemId) {
        // Fetches the attachments stored under the entry's id with type code "4007" and turns them
        // into DcFileData entries in fileList through initFileToDcFile. Only initViewData calls
        // it, so it runs only when editing.
        BeanGetFile beanGetFile = new BeanGetFile();
        beanGetFile.fileRefId = StringUtil.numToStrRemoveZero(machineItemId, false);
        beanGetFile.fileTypeCode = "4007";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanGetFile, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGetFileALS beanFile = FastJsonUtils.getSingleBean(response, BeanGetFileALS.class);
                        if (beanFile != null && beanFile.getData() != null) {
                            dcFileUtils.initFileToDcFile(beanFile.getData(), fileList);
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
     * 关闭侧滑菜单；
     */
    public void closeMenu() {
        // Called from the close-menu callback after every confirm or cancel in the side menu.
        mDrawer.closeDrawer(Gravity.END);
    }

    /**
     * 打开侧滑菜单；
     */
    public void openMenu() {
        // Called only when a section or machine-type request with isOpen true returns a usable
        // list.
        mDrawer.openDrawer(Gravity.END);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in init; without it EventBus keeps a reference to the destroyed
        // activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setview() {
        // Layout inflated for this screen; findview looks up its views by id.
        return R.layout.activity_ems_spot_entry_edit;
    }
}
