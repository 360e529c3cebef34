/*
 * Edits and submits a quality-exception cause analysis for the task whose id arrives in the
 * "paramLongId" extra. loadDown requests the time unit and currency, and, when a task id is
 * present, the task details, which fill a header table read from a bundled JSON asset, the part
 * list, the applied attachments and the editable analysis fields. Error type, error reason and
 * responsible users are picked in the inherited side menu: each of the three getters stores its
 * key in currKey, and the menu's refresh and close callbacks dispatch on that key to reload pages
 * or write the choice back through setSideData. Analysis attachments live in fileList, one list
 * instance shared with FileAdapter and DCFileUtils, and saveData validates the form and posts it
 * with those files as a multipart request. EventBus registration in initBaseView is matched by
 * unregistration in onDestroy.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.act.ui.ActFlowActivity;
import com.renvibex.moldyun.main.common.base.BaseFileInfo;
import com.renvibex.moldyun.main.common.bean.BeanMyCurrency;
import com.renvibex.moldyun.main.common.bean.BeanMyCurrencyALS;
import com.renvibex.moldyun.main.common.bean.BeanTimeUnit;
import com.renvibex.moldyun.main.common.bean.BeanUser;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.qa.bean.BeanErrReason;
import com.renvibex.moldyun.main.qa.bean.BeanErrReasonALS;
import com.renvibex.moldyun.main.qa.bean.BeanErrType;
import com.renvibex.moldyun.main.qa.bean.BeanErrTypeALS;
import com.renvibex.moldyun.main.qa.bean.BeanHCasueDALS;
import com.renvibex.moldyun.main.qa.bean.BeanResponsibilityUserALS;
import com.renvibex.moldyun.main.qa.bean.BeanSaveData;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetails;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.main.qa.dao.ErrReasonPartInfoAdapter;
import com.renvibex.moldyun.main.qa.dao.QaApplyAttAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.HeaderInfoView;
import com.renvibex.moldyun.view.customview.MyListView;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QaCauseAnalysisEditActivity extends BaseHeadListActivity {

    public static List<BitmapData> bitmapList;

    /**
     * Starts at "CNY" until getCurrency replaces it. The loss-cost title is built from this value
     * once in initBaseView, while later changes reach only the part list adapter and header row
     * 14.
     */
    private String currencyCode = "CNY";
    private RxPermissions rxPermissions;
    /**
     * Intent returned when the connect service is started, kept so onDestroy can stop the same
     * service.
     */
    private Intent connectService;
    /**
     * File most recently chosen for preview; onMessage resolves its local path when the
     * download-finished event arrives, so it must be set before that event comes.
     */
    private BaseFileInfo openFile;
    /**
     * Zero means no task: loadDown skips getData and saveData sends a null task id.
     */
    private long taskId;
    /**
     * Id string exactly as the side menu returns it, sent unchanged in saveData, where an empty
     * value blocks saving.
     */
    private String responsibilityUserIds;
    private String responsibilityUser;
    /**
     * Zero means no error type chosen: getErrType seeds no previous selection, getErrReason
     * refuses to query, and saveData sends null so its check stops the save.
     */
    private long errTypeId;
    private String errType;
    private long errReasonId;
    private String errReason;
    private String causeType;
    private int causeTypeId;
    /**
     * Key of the side-menu list now shown; empty until one of the three getters runs, and compared
     * against the three key fields below in the refresh and close callbacks and in setSideData.
     */
    private String currKey = "";
    /**
     * These three keys are also written into SideConstant on every resume, so the getters can
     * clear stale selections stored under them.
     */
    private String keyResponsibilityUser = "ResponsibilityUserKey";
    private String keyErrType = "ErrTypeKey";
    private String keyErrReason = "ErrReasonKey";
    /**
     * Filled from the task's work number in initHeaderData; saveData takes the work number from
     * header row 0 instead.
     */
    private String errNo = "";
    /**
     * "M" by default, "H" when the server parameter read in getTimeUnit equals "1".
     */
    private String timeUnit = "M";

    /**
     * Self reference used inside lambdas and network callbacks; assigned in initBaseView, and
     * onDestroy unregisters from EventBus only when it is set.
     */
    private QaCauseAnalysisEditActivity mThis;

    /**
     * Header rows parsed from the asset; rows are reached both by list position (0, 12, 14) and by
     * their item code, so the asset order matters to the code below.
     */
    private List<BeanHCasueDALS> headerDataList;
    private LinearLayout mHeaderOtherRoot;
    private TextView mRemark;
    private MyListView mApplyAtt;
    private HeaderInfoView mPartInfo;
    private MyListView mPartInfoList;
    private HeaderInfoView mAnalysis;
    private LinearLayout mAnalysisRoot;
    private TextView mErrType;
    private TextView mErrReason;
    private TextView mCauseType;
    private TextView mResponsibilityUser;
    private ImageView mErrTypeIv;
    private ImageView mErrReasonIv;
    private ImageView mCauseTypeIv;
    private ImageView mResponsibilityUserIv;
    private EditText mLoseCost;
    private TextView mLoseCostTitle;
    private EditText mAnalysisReason;
    private EditText mImprovementMeasures;
    private MyRecyclerView mUpLoadAtt;
    private FileAdapter mFileAdapter;
    private QaApplyAttAdapter attAdapter;
    private ErrReasonPartInfoAdapter partInfoAdapter;

    /**
     * Created once in initBaseView and then only cleared and refilled, so FileAdapter,
     * DCFileUtils.showGetFile and saveData all keep seeing the same list object.
     */
    private List<DcFileData> fileList;
    private DCFileUtils dcFileUtils;
    private DcFileData dcFileData;
    /**
     * Entries of the file action dialog: entry 0 is a title row whose text becomes the tapped
     * file's name, and the numbers 2, 3 and 4 given to the others are what the dialog callback
     * receives as p.
     */
    private List<SideUpStlye> opFilestlyes;

    private String mOpenFilePath;
    /**
     * Cause-type options loaded lazily from QamEnum.CauseType; the picker below is built from them
     * once and reused on later taps.
     */
    private List<BeanData> mPvDataCauseType;
    private OptionsPickerView pvCauseType;

    /**
     * Receives download results posted through EventBus on the main thread; on success it opens
     * the downloaded copy of openFile under mOpenFilePath, on failure it shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            AppUtil.openFile(mThis, openFile.getBFilePath(mOpenFilePath));
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    /**
     * Takes the file picker result from DCFileUtils and refreshes the attachment row; nothing
     * happens while fileList is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fileList!=null) {
            fileList.clear();
            // The list is cleared before the returned entries are added, so whatever dcFileUtils
            // returns becomes the whole attachment list and entries it leaves out are dropped.
            fileList.addAll(dcFileUtils.onActivityResult(requestCode,resultCode,data));
            mFileAdapter.setfileList(fileList);
            mFileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setBaseView() {
        return R.layout.activity_qa_cause_analysis_edit;
    }

    @Override
    protected void findBaseView() {
        mHeaderOtherRoot = (LinearLayout) findViewById(R.id.qa_causeAnalysisE_headerOther);
        mRemark = (TextView) findViewById(R.id.qa_causeAnalysisE_applyRemark);
        mApplyAtt = (MyListView) findViewById(R.id.qa_causeAnalysisE_applyAtt_mlv);
        mPartInfo = (HeaderInfoView) findViewById(R.id.qa_causeAnalysisE_partInfo);
        mPartInfoList = (MyListView) findViewById(R.id.qa_causeAnalysisE_partInfo_list);
        mAnalysis = (HeaderInfoView) findViewById(R.id.qa_causeAnalysisE_analysis);
        mAnalysisRoot = (LinearLayout) findViewById(R.id.qa_causeAnalysisE_analysisRoot);
        mErrType = (TextView) findViewById(R.id.qa_causeAnalysisE_errType);
        mErrReason = (TextView) findViewById(R.id.qa_causeAnalysisE_errReason);
        mCauseType = (TextView) findViewById(R.id.qa_causeAnalysisE_causeType);
        mResponsibilityUser = (TextView) findViewById(R.id.qa_causeAnalysisE_responsibilityUser);
        mErrTypeIv = (ImageView) findViewById(R.id.qa_causeAnalysisE_errTypeIv);
        mErrReasonIv = (ImageView) findViewById(R.id.qa_causeAnalysisE_errReasonIv);
        mCauseTypeIv = (ImageView) findViewById(R.id.qa_causeAnalysisE_causeTypeIv);
        mResponsibilityUserIv = (ImageView) findViewById(R.id.qa_causeAnalysisE_responsibilityUserIv);
        mLoseCost = (EditText) findViewById(R.id.qa_causeAnalysisE_LoseCost);
        mLoseCostTitle = (TextView) findViewById(R.id.qa_causeAnalysisE_LoseCostTitle);
        mAnalysisReason = (EditText) findViewById(R.id.qa_causeAnalysisE_analysisReason);
        mImprovementMeasures = (EditText) findViewById(R.id.qa_causeAnalysisE_improvementMeasures);
        mUpLoadAtt = (MyRecyclerView) findViewById(R.id.qa_causeAnalysisE_upLoadAtt);
    }

    @Override
    protected void initBaseView() {
        // Registration lets onMessage receive the download events; onDestroy unregisters the same
        // instance.
        EventBus.getDefault().register(QaCauseAnalysisEditActivity.this);
        // The returned intent is stored so onDestroy can stop this service again.
        connectService = ConnectService.startConnectService(this, 1001);
        mThis = this;
        mTitle.setText(R.string.qam_causeE_title);
        headerTitle.setText(R.string.qam_applyE_info);

        // Of the four auxiliary icons only the last is shown; the header listeners set in
        // setBaseEvents toggle these sections.
        mPartInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE});
        mPartInfo.setTitle(R.string.qam_causeAnalysis_partList);

        mAnalysis.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE});
        mAnalysis.setTitle(R.string.qam_causeAnalysis_analysis);

        opL.setText(R.string.common_submit);

        // A missing extra leaves taskId at 0, which disables getData and makes saveData send a
        // null id.
        if (getIntent() != null)
            taskId = getIntent().getLongExtra("paramLongId", 0);

        // Replaces the placeholder token in the layout text with the current currency code, e.g.
        // "... (MDB_HintMark)" becomes "... (CNY)".
        mLoseCostTitle.setText(mLoseCostTitle.getText().toString().replace("MDB_HintMark", currencyCode));

        //表格
        try {
            // If reading or parsing the asset throws, headerDataList stays null; initHeaderData
            // then tries the same parse again before filling values.
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "qa_casueAnalysisE.json"), BeanHCasueDALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter.setDatas(headerDataList);
        headerGapLine.setVisibility(View.GONE);

        //附件
        attAdapter = new QaApplyAttAdapter(mThis);
        // Text shown by the attachment adapter listing the accepted extensions, separated by the
        // ideographic comma.
        attAdapter.setMark("xlsx\u3001txt\u3001docx\u3001pptx\u3001xls\u3001txt\u3001doc\u3001ppt\u3001pdf\u3001XLSX\u3001TEXT\u3001DOCX\u3001PPTX\u3001PDF\u3001mp4\u3001zip\u3001BMP\u3001JPG\u3001JPEG\u3001PNG\u3001GIF\u3001bmp\u3001jpg\u3001jpeg\u3001png\u3001gif\u3001heic");
        mApplyAtt.setAdapter(attAdapter);

        partInfoAdapter = new ErrReasonPartInfoAdapter(mThis);
        partInfoAdapter.setCurrencyCode(currencyCode);
        mPartInfoList.setAdapter(partInfoAdapter);

        // Base directory plus separator against which previews, downloads and downloaded paths are
        // resolved.
        mOpenFilePath = MyApplication.filepath + File.separator;
        rxPermissions = new RxPermissions(mThis);
        fileList = new ArrayList<>();
        mFileAdapter = new FileAdapter(mThis, fileList);
        // One span in horizontal orientation lays the attachments out as a single scrolling row.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        dcFileUtils = new DCFileUtils(mThis);

        opFilestlyes = new ArrayList<>();
        // Title entry: empty text, secondary colour and size 14; its text is replaced with the
        // file name before each dialog is shown.
        SideUpStlye oSt1 = new SideUpStlye("", 1);
        oSt1.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        oSt1.setTextSize(14);
        opFilestlyes.add(oSt1);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_TWO=keyResponsibilityUser;
        SideConstant.KEY_FIVE=keyErrType;
        SideConstant.KEY_SIX=keyErrReason;
    }

    @Override
    protected void setBaseEvents() {
        // Each selector's text and its icon open the same getter with isOpen true, which resets to
        // page 1, shows the loading dialog and opens the menu on success.
        mIv_back.setOnClickListener(view -> mThis.finish());
        mErrType.setOnClickListener(view -> getErrType(true));
        mErrReason.setOnClickListener(view -> getErrReason(true));
        mCauseType.setOnClickListener(view -> initCauseType());
        mResponsibilityUser.setOnClickListener(view -> getResponsibilityUser(true));

        mErrTypeIv.setOnClickListener(view -> getErrType(true));
        mErrReasonIv.setOnClickListener(view -> getErrReason(true));
        mCauseTypeIv.setOnClickListener(view -> initCauseType());
        mResponsibilityUserIv.setOnClickListener(view -> getResponsibilityUser(true));

        // Header rows with item code 23 or 25 open ActFlowActivity for the process instance id
        // held in the row's valueId; an empty valueId or any other code does nothing.
        mBaseAdapter.setMonitor(data -> {
            BeanHCasueDALS auditData = (BeanHCasueDALS) data;
            switch (auditData.getItemCode()) {
                case 23:
                case 25:
                    if (StringUtil.isNotNUllEmpty(auditData.getValueId())) {
                        Intent intent = new Intent(mThis, ActFlowActivity.class);
                        intent.putExtra("actProcInstId", auditData.getValueId());
                        startActivity(intent);
                    }
                    break;
            }
        });
        // Both header event types toggle the part list, and the header checkbox is then set from
        // the list's new visibility so the two stay in step.
        mPartInfo.setHeaderListener(new int[]{1001, 1005}, (type, view) -> {
            if (type == 1001 || type == 1005) {
                mPartInfoList.setVisibility(mPartInfoList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mPartInfo.getCheckBox().setChecked(mPartInfoList.getVisibility() == View.VISIBLE);
            }
        });
        mAnalysis.setHeaderListener(new int[]{1001, 1005}, (type, view) -> {
            if (type == 1001 || type == 1005) {
                mAnalysisRoot.setVisibility(mAnalysisRoot.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mAnalysis.getCheckBox().setChecked(mAnalysisRoot.getVisibility() == View.VISIBLE);
            }
        });
        // A position at or beyond the end of fileList (the add slot, or any tap while fileList is
        // null) opens the file picker; otherwise the action dialog opens for that file.
        mFileAdapter.setListener((position, isAdd) -> {
            if (fileList == null || fileList.size() <= position)
                dcFileUtils.showGetFile(fileList);
            else {
                dcFileData = fileList.get(position);
                openFile = dcFileData;
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                // p 2 previews or downloads the file, p 3 deletes it, and any other value, such as
                // cancel or the title row, only closes the dialog.
                DialogManger.dialogButtonShow(this, true, opFilestlyes, (baseData, dialog, p) -> {
                    if (p == 2) {
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    } else if (p == 3) {
                        // A server-side file leaves the list only after the server confirms the
                        // deletion, while a local file is removed at once.
                        if (dcFileData.isNetFile()) {
                            // Captured in a final local so the callback removes the file chosen
                            // now, even if another tap reassigns dcFileData before the server
                            // answers.
                            final DcFileData deleteFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, deleteFile.getFileId(), (p1, showData) -> {
                                // 1003: the server-side file was deleted
                                if (p1 == 1003) {
                                    fileList.remove(deleteFile);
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
                    dialog.dismiss();
                });
            }
        });
        // Applied attachments are read-only: a tap previews or downloads, and openFile is set so
        // the download-finished event can open it.
        mApplyAtt.setOnItemClickListener((parent, view, position, id) -> {
            BeanFileData fileData = (BeanFileData) parent.getItemAtPosition(position);
            openFile = fileData;
            AppUtil.fileOperations(mThis, fileData, mOpenFilePath);
        });


        // REFRESH and RETRIEVE restart at page 1 (RETRIEVE also stores the search word), LOAD
        // advances the page; the list named by currKey is then requested with isOpen false, so no
        // loading dialog appears and the menu is not reopened.
        mSideView.setRefreshLoad((type, refresh, keyWord) -> {
            if (type == mSideView.REFRESH)
                sidePageNum = 1;
            else if (type == mSideView.LOAD)
                sidePageNum++;
            else if (type == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;
            }
            if (currKey.equals(keyResponsibilityUser))
                getResponsibilityUser(false);
            else if (currKey.equals(keyErrType))
                getErrType(false);
            else if (currKey.equals(keyErrReason))
                getErrReason(false);

        });
        // When the callback passes true, the selection stored under currKey is read from
        // SideConstant, nulls become empty strings, and setSideData applies it; in both cases the
        // search word and page are reset before the menu closes.
        mSideView.setCloseMenuCallBack((megType) -> {
            if (megType) {
                String names = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String ids = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                ids = ids == null ? "" : ids;
                names = names == null ? "" : names;
                setSideData(ids, names);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });

        // Submit and save share the validation in saveData and differ only in the action string
        // and the loading text.
        opL.setOnClickListener(view -> {
            saveData("submit");
        });
        opR.setOnClickListener(view -> {
            saveData("save");
        });
    }

    @Override
    public void headerOnClick(boolean isHint) {
        mHeaderOtherRoot.setVisibility(isHint ? View.VISIBLE : View.GONE);
    }

    /**
     * Records the choice in seleSide under currKey, or removes that entry when ids is empty, then
     * copies it into the fields and label for that key; e.g. with currKey = keyErrType and ids
     * "35", errTypeId becomes 35 and the error type label shows names.
     */
    private void setSideData(String ids, String names) {
        if (StringUtil.isNotNUllEmpty(ids)) {
            SideSearchData sideSearchData = new SideSearchData();
            sideSearchData.setId(ids);
            sideSearchData.setKey(currKey);
            sideSearchData.setName(names);
            seleSide.put(currKey, sideSearchData);
        } else
            seleSide.remove(currKey);

        if (keyResponsibilityUser.equals(currKey)) {
            responsibilityUserIds = ids;
            responsibilityUser = names;
            mResponsibilityUser.setText(responsibilityUser);
        } else if (keyErrType.equals(currKey)) {
            errType = names;
            errTypeId = StringUtil.stringToLong(ids);
            mErrType.setText(errType);
        } else if (keyErrReason.equals(currKey)) {
            errReason = names;
            errReasonId = StringUtil.stringToLong(ids);
            mErrReason.setText(errReason);
        }
    }

    @Override
    protected void loadDown() {
        getTimeUnit();
        getCurrency();
        if (taskId != 0)
            getData();
    }

    /**
     * 获取时间单位
     */
    private void getTimeUnit() {
        BeanTimeUnit beanTimeUnit = new BeanTimeUnit();
        // The server answers this parameter with "1" for hours; any other value keeps minutes.
        beanTimeUnit.paraCode = "CappProcessTimeUnit";
        Vollytools.getInstance(mThis).JsonPost(beanTimeUnit, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        String data = FastJsonUtils.getStringMessage("data", response);
                        if ("1".equals(data))
                            timeUnit = "H";
                        else
                            timeUnit = "M";

                        // The unit is written into the header row at index 12 and the table
                        // redrawn; any exception in this handler is caught below and only printed.
                        if (headerDataList != null && headerDataList.size() >= 10) {
                            headerDataList.get(12).setTimeUnit(timeUnit);
                            mBaseAdapter.setDatas(headerDataList);
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A failed request leaves timeUnit at its previous value.
            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 获取货币
     */
    private void getCurrency() {
        BeanMyCurrency data = new BeanMyCurrency();
        Vollytools.getInstance(mThis).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMyCurrencyALS als = FastJsonUtils.getSingleBean(response, BeanMyCurrencyALS.class);
                        if (als != null && als.getData() != null) {
                            // The server currency replaces the default in the part list adapter
                            // and in the header row at index 14.
                            currencyCode = als.getData().getCurrencyCode();
                            partInfoAdapter.setCurrencyCode(currencyCode);
                            partInfoAdapter.notifyDataSetChanged();

                            if (headerDataList != null && headerDataList.size() >= 10) {
                                headerDataList.get(14).setCurrencyCode(currencyCode);
                                mBaseAdapter.setDatas(headerDataList);
                                mBaseAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A failed request keeps the current currencyCode.
            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 获取任务数据
     */
    private void getData() {
        BeanTaskDetails beanTaskDetails = new BeanTaskDetails();
        beanTaskDetails.taskId = taskId;
        // Asks the server for the extended task data and workflow data, with the request source
        // set to the cause-analysis UI type code.
        beanTaskDetails.isGetMoreInfo = true;
        beanTaskDetails.needActiviti = true;
        beanTaskDetails.requestSource = QamEnum.QaUIType.异常原因分析.getCode();
        // The loading dialog is dismissed in both the error and the response callback.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanTaskDetails, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String onResponse) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(onResponse);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanTaskDetailsALS als = FastJsonUtils.getSingleBean(onResponse, BeanTaskDetailsALS.class);
                        if (als != null && als.getData() != null) {
                            // Part items are shown first; header and form fields follow only when
                            // the task object exists, and analysis files only when their list is
                            // present.
                            partInfoAdapter.setDatas(als.getData().getItemList());
                            partInfoAdapter.notifyDataSetChanged();
                            if (als.getData().getTask() != null)
                                initHeaderData(als.getData());
                            // If initHeaderData throws, control jumps to the catch below and
                            // initFile is not reached for this response.
                            if (als.getData() != null && als.getData().getAnalysisFileList()!=null)
                                initFile(als.getData().getAnalysisFileList());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Converts the task to a string-keyed map, and each header row pulls its value, valueId and
     * colour through the key names it carries; item codes then adjust rows: 12 gets the time unit,
     * 23 and 25 turn a status code into its QAStatus name (an unknown code gives ""), 14 gets the
     * currency, and 4 turns red when majorErrFlag is 1. Exceptions propagate to getData's handler.
     */
    private void initHeaderData(BeanTaskDetailsALS.DataBean data) throws Exception {
        BeanTaskDetailsALS.DataBean.TaskBean task = data.getTask();
        Map<String, Object> dataMap = ObjectUtils.objectToStrMap(task);
        if (headerDataList == null)
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, "qa_casueAnalysisE.json"), BeanHCasueDALS.class);
        if (dataMap != null && headerDataList != null) {
            for (BeanHCasueDALS dals : headerDataList) {
                if (StringUtil.isNotNUllEmpty(dals.getValueKey()))
                    dals.setValue(StringUtil.ObjectToString(dataMap.get(dals.getValueKey())));
                if (StringUtil.isNotNUllEmpty(dals.getValueIdKey()))
                    dals.setValueId(StringUtil.ObjectToString(dataMap.get(dals.getValueIdKey())));
                if (StringUtil.isNotNUllEmpty(dals.getValueColorKey()))
                    dals.setValueColor(StringUtil.ObjectToString(dataMap.get(dals.getValueColorKey())));
                switch (dals.getItemCode()) {
                    case 12:
                        dals.setTimeUnit(timeUnit);
                        break;
                    case 23:
                    case 25:
                        QamEnum.QAStatus qaStatus = QamEnum.QAStatus.getQAStatus(StringUtil.stringToInt(dals.getValue()));
                        dals.setValue(qaStatus == null ? "" : qaStatus.getName());
                        break;
                    case 14:
                        dals.setCurrencyCode(currencyCode);
                        break;
                    case 4: // major errors are shown in red
                        // Runs after the generic colour key was applied, so for item code 4 the
                        // major-error flag decides the colour.
                        dals.setValueColor(task.getMajorErrFlag() == 1 ? "#FF0000" : "");
                        break;

                }
            }
        }
        errNo = task.getErrWorkNo();
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();

        mRemark.setText(task.getRemark());
        attAdapter.setDatas(data.getApplyFileList());
        attAdapter.notifyDataSetChanged();

        errTypeId = task.getErrTypeId();
        errType = task.getErrTypeName();
        mErrType.setText(errType);

        errReasonId = task.getErrReasonId();
        errReason = task.getErrReasonName();
        mErrReason.setText(errReason);

        causeTypeId = task.getAnalysisErrType();
        causeType = QamEnum.CauseType.getCauseType(task.getAnalysisErrType()).getName();
        mCauseType.setText(causeType);

        // Server names are comma separated; replacing the commas with SideConstant.NAME_MARK gives
        // the same format setSideData writes from the side menu.
        responsibilityUser = StringUtil.removeStrNull(task.getResponsibilityUserName()).replace(",", SideConstant.NAME_MARK);
        responsibilityUserIds = task.getResponsibilityUserIds();
        mResponsibilityUser.setText(responsibilityUser);

        // Shows the server's total cost as text; computationalCost can later overwrite it with the
        // sum of part costs.
        mLoseCost.setText("" + task.getTotalCost());
        mAnalysisReason.setText(StringUtil.removeStrNull(task.getAnalysisReason()));
        mImprovementMeasures.setText(StringUtil.removeStrNull(task.getImprovementMeasures()));
    }

    /**
     * Rebuilds fileList in place from the server's analysis files, each entry keyed by its file id
     * as a decimal string; a null list leaves it empty.
     */
    private void initFile(List<BeanFileData> rawData) {
        if (fileList != null)
            fileList.clear();
        else fileList = new ArrayList<>();

        if (rawData!=null)
            for (int i = 0; i<rawData.size(); i++) {
                BeanFileData beanFileData = rawData.get(i);
                DcFileData dcFileData = new DcFileData(beanFileData.getFileId()+"", true);
                dcFileData.setFileName(beanFileData.getFileName());
                dcFileData.setSuffix(beanFileData.getFileSuffix());
                fileList.add(dcFileData);
            }
        mFileAdapter.setfileList(fileList);
        mFileAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the side-menu data stored under KEY_TWO, re-seeds it with the current selection so
     * the menu shows it, and requests one page of users with the current size, page and search
     * word. Page 1 replaces the menu list, later pages append to it, and the check limit is set to
     * 0 here but to 1 for error type and reason.
     */
    private void getResponsibilityUser(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        if (StringUtil.isNotNUllEmpty(responsibilityUserIds))
            SideConstant.reducingData(keyResponsibilityUser,responsibilityUserIds+"","",responsibilityUser);
        currKey = keyResponsibilityUser;
        if (isOpen){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanUser beanUser = new BeanUser();
        beanUser.pageSize = sidePageSize;
        beanUser.pageNum = sidePageNum;
        beanUser.keyWord = sideKeyWord;
        Vollytools.getInstance(this).JsonPost(beanUser, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
                // A failure on the first page ends the refresh as unsuccessful; on later pages
                // only load-more is stopped.
                if (sidePageNum ==1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String onResponse) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(onResponse);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanResponsibilityUserALS als = FastJsonUtils.getSingleBean(onResponse, BeanResponsibilityUserALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList!=null && sidePageNum ==1)
                                sideDataList.clear();
                            // A null result from AnnotationUtils.copyList adds nothing and leaves
                            // the menu closed.
                            List beanMenuData = AnnotationUtils.copyList(als.getData());
                            if (beanMenuData!=null) {
                                sideDataList.addAll(beanMenuData);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(0);
                                if (isOpen)
                                    openMenu();
                            }
                        }
                    }
                    // Refresh and load-more are stopped after any parsed response, whatever its
                    // code; an exception thrown earlier skips these calls.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as getResponsibilityUser but with no paging fields in the request, a check limit
     * of 1, and a previous choice seeded only when errTypeId is non-zero.
     */
    private void getErrType(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE))
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        if (errTypeId!=0)
            SideConstant.reducingData(keyErrType,errTypeId+"","",errType);
        currKey = keyErrType;
        if (isOpen){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanErrType beanErrType = new BeanErrType();
        Vollytools.getInstance(this).JsonPost(beanErrType, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum ==1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String onResponse) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(onResponse);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanErrTypeALS als = FastJsonUtils.getSingleBean(onResponse, BeanErrTypeALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList!=null && sidePageNum ==1)
                                sideDataList.clear();
                            List beanMenuData = AnnotationUtils.copyList(als.getData());
                            if (beanMenuData!=null) {
                                sideDataList.addAll(beanMenuData);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isOpen)
                                    openMenu();
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow again for reasons filtered by the chosen error type; currKey is switched and old
     * menu data cleared before the type check, even when that check ends the call.
     */
    private void getErrReason(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_SIX))
            SideConstant.removeSideOneData(SideConstant.KEY_SIX);
        if (errReasonId!=0)
            SideConstant.reducingData(keyErrReason,errReasonId+"","",errReason);
        currKey = keyErrReason;
        if (isOpen){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanErrReason beanErrReason = new BeanErrReason();
        // E.g. errTypeId 35 sends "35"; 0 sends "", which leads to the "please select" toast and
        // no request.
        beanErrReason.errTypeId = errTypeId == 0 ? "" : errTypeId + "";
        if (!StringUtil.isNotNUllEmpty(beanErrReason.errTypeId)) {
            DialogManger.dismissLoadingDialog();
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_sele)+AppUtil.getRessString(R.string.qam_applyE_QAType));
            return;
        }
        Vollytools.getInstance(this).JsonPost(beanErrReason, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum ==1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String onResponse) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(onResponse);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanErrReasonALS als = FastJsonUtils.getSingleBean(onResponse, BeanErrReasonALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList!=null && sidePageNum ==1)
                                sideDataList.clear();
                            List beanMenuData = AnnotationUtils.copyList(als.getData());
                            if (beanMenuData!=null) {
                                sideDataList.addAll(beanMenuData);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isOpen)
                                    openMenu();
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the one-column picker on first use and reuses it after; the picker returns the chosen
     * name at index 0 and its id at index 1, so a result like ["name", "3"] sets causeTypeId to 3,
     * and results with fewer than two entries are ignored.
     */
    private void initCauseType() {
        if (mPvDataCauseType == null)
            mPvDataCauseType = QamEnum.CauseType.getCauseType();
        if (mPvDataCauseType == null)
            return;
        // options is cleared of its title before the picker is built; it only affects the picker
        // on its first construction.
        if (options!=null)
            options.setTitleText("");
        if (pvCauseType == null) {
            pvCauseType = PickerDialog.initOneOptionPicker(this, options, mPvDataCauseType, (list) -> {
                if (list != null && list.size() > 1) {
                    causeType = list.get(0);
                    causeTypeId = StringUtil.stringToInt(list.get(1));
                    mCauseType.setText(causeType);
                }
            });
        }
        if (pvCauseType!=null)
            pvCauseType.show();
    }

    /**
     * 计算成本
     */
    public void computationalCost(){
        if (partInfoAdapter.getDatas()!=null){
            BigDecimal sum = new BigDecimal(0);
            for (BeanTaskDetailsALS.DataBean.ItemListBean itemList : partInfoAdapter.getDatas()) {
                sum = sum.add(new BigDecimal(itemList.getCost()));
            }
            mLoseCost.setText(""+sum.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
    }

    /**
     * 保存数据
     */
    private void saveData(String action) {
        BeanSaveData beanSaveData = new BeanSaveData();
        beanSaveData.action = action;
        beanSaveData.taskId = taskId==0 ? null : taskId;
        beanSaveData.errWorkNo = StringUtil.isNotNUllEmpty(headerDataList.get(0).getValue()) ? headerDataList.get(0).getValue() : null;
        beanSaveData.responsibilityUserIds = responsibilityUserIds;
        beanSaveData.errTypeId = errTypeId==0 ? null : errTypeId;
        beanSaveData.errReasonId = errReasonId==0 ? null : errReasonId;
        beanSaveData.analysisErrType = causeTypeId;
        beanSaveData.totalCost = mLoseCost.getText().toString();
        // Part rows, including costs edited in the list, travel as one JSON string.
        beanSaveData.taskItem =  FastJsonUtils.getBeanToJSONString(partInfoAdapter.getDatas());
        beanSaveData.fileTypeCode = "21002";
        beanSaveData.dcs =fileList;
        beanSaveData.uploadFileType =  "3008";
        beanSaveData.analysisReason = mAnalysisReason.getText().toString();
        beanSaveData.improvementMeasures = mImprovementMeasures.getText().toString();


        beanSaveData.fileKey = "file";
        beanSaveData.multipartKey = "params";
        if (!StringUtil.isNotNUllEmpty(beanSaveData.errTypeId)){
            ToastUtil.showAsWillPassSecurity(R.string.qam_errTypeMark);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.errReasonId)){
            ToastUtil.showAsWillPassSecurity(R.string.qam_errReasonMark);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.analysisErrType)){
            ToastUtil.showAsWillPassSecurity(R.string.qam_errCauseTypeMark);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.responsibilityUserIds)){
            ToastUtil.showAsWillPassSecurity(R.string.qam_responsibilityUserNameMark);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.analysisReason)){
            ToastUtil.showAsWillPassSecurity(R.string.qam_causeAnalysisMark);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.improvementMeasures)){
            ToastUtil.showAsWillPassSecurity(R.string.qam_improvementMeasuresMark);
            return;
        }
        // Combined attachment size of 100 or more is refused with the no-more-than-100MB hint
        // before any request is sent.
        if (beanSaveData.getDcFileSize()>=100.0f) {
            ToastUtil.showSecurity(R.string.hint_ps_fileNoMoreThan100MB);
            return;
        }
        if (action.equals("save"))
            DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_save));
        else
            DialogManger.showLoadingDialog(mThis,AppUtil.getRessString(R.string.now_submit));

        Vollytools.getInstance(mThis).MultipartJsonPost(beanSaveData, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String onResponse) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(onResponse);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Result code 11 tells the calling screen that the save or submit
                        // succeeded.
                        setResult(11);
                        mThis.finish();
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
        if (mThis!=null)
            EventBus.getDefault().unregister(mThis);
        ConnectService.stopConnectService(this, connectService);
    }
}
