/*
 * Drives the screen that creates or edits a quality-exception work order. The screen has a header
 * form built from the "qa_applyE.json" asset, a part list, a remark and an attachment strip, and
 * saveData sends them all in one multipart request. Header rows are addressed by fixed position in
 * headerDataList: 0 is the order number, 16 the PO number, and an optional 17 is the payment
 * customer. The pickers, setSideData, changeHeard, initHeaderData and saveData all use those same
 * indices. Side-menu lookups share currKey, sidePageNum and sideKeyWord, so each getXxx method
 * sets currKey first and the refresh and close callbacks can route back to the right field.
 * loadDown fetches the time unit and currency, and fetches the stored task only when a task id was
 * passed in.
 */
package com.renvibex.moldyun.main.qa.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.common.bean.BeanDealWay;
import com.renvibex.moldyun.main.common.bean.BeanDealWayALS;
import com.renvibex.moldyun.main.common.bean.BeanLevelALS;
import com.renvibex.moldyun.main.common.bean.BeanMyCurrency;
import com.renvibex.moldyun.main.common.bean.BeanMyCurrencyALS;
import com.renvibex.moldyun.main.common.bean.BeanSection;
import com.renvibex.moldyun.main.common.bean.BeanTimeUnit;
import com.renvibex.moldyun.main.common.bean.BeanUser;
import com.renvibex.moldyun.main.common.dao.BaseHeaderAdapter;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.crm.bean.BeanCrmLevel;
import com.renvibex.moldyun.main.qa.bean.BeanAnalysisUserALS;
import com.renvibex.moldyun.main.qa.bean.BeanApplyEHeaderListALS;
import com.renvibex.moldyun.main.qa.bean.BeanApplySectionALS;
import com.renvibex.moldyun.main.qa.bean.BeanErrReason;
import com.renvibex.moldyun.main.qa.bean.BeanErrReasonALS;
import com.renvibex.moldyun.main.qa.bean.BeanErrType;
import com.renvibex.moldyun.main.qa.bean.BeanErrTypeALS;
import com.renvibex.moldyun.main.qa.bean.BeanResponsibilitySectionALS;
import com.renvibex.moldyun.main.qa.bean.BeanResponsibilityUserALS;
import com.renvibex.moldyun.main.qa.bean.BeanSaveData;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetails;
import com.renvibex.moldyun.main.qa.bean.BeanTaskDetailsALS;
import com.renvibex.moldyun.main.qa.dao.ApplyQaPartInfoAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品质异常 创建 编辑
 */
public class QaApplyEditActivity extends BaseHeadListActivity {
    /**
     * Self reference used as the Context inside lambdas and anonymous callbacks. It is also the
     * EventBus subscriber that onDestroy unregisters, which is why onDestroy checks it for null.
     */
    private QaApplyEditActivity mThis; //本类
    private HeaderInfoView mPartInfo;//零件信息
    private MyListView mPartList;//零件信息列表

    private HeaderInfoView mOtherInfo;//其他信息
    private LinearLayout mOtherRoot;//其他信息，控制显示隐藏
    private MyRecyclerView mUpLoadAtt;//上传附件

    private EditText mRemark;//备注
    /**
     * Header rows parsed from the qa_applyE.json template. Every reader indexes rows by position,
     * so reordering the template shifts what saveData sends. changeHeard toggles the list between
     * 17 and 18 rows by removing or appending the payment-customer row at the end.
     */
    private List<BeanApplyEHeaderListALS> headerDataList;//js
    private OptionsPickerView pvLevel;
    /**
     * Picker items for the priority level, filled by getLevel. Each BeanData is built from the
     * level name and the level id as a string. While this stays null, initLevel only starts a
     * fetch.
     */
    private List<BeanData> mPvDataLevel;
    /**
     * Maps a level id string to its full level bean, so the picker callback can recover the id,
     * name and colour from the selected key.
     */
    private Map<String, BeanLevelALS.DataBean> levelMap;
    private TimePickerView pvOriginalDate; //原始日期
    private TimePickerView pvExpectedDate; //期望日期

    private ApplyQaPartInfoAdapter partInfoAdapter; //零件列表adapter
    private List<BeanTaskDetailsALS.DataBean.ItemListBean> partDatas;//零件列表
    private FileAdapter mFileAdapter; //附件列表adapter
    private List<DcFileData> fileList; //附件列表
    /**
     * Task id from the intent extra "paramLongId". A value of 0 means create mode: loadDown skips
     * getData and saveData sends a null taskId.
     */
    private long taskId;//主任务id，传入id获取主任务数据
    private BeanMyCurrencyALS currencyALS;
    /**
     * Default currency code, used until getCurrency replaces it with the server value and pushes
     * the new code into the part adapter.
     */
    private String currencyCode = "CNY";
    private DCFileUtils dcFileUtils;
    /**
     * Attachment tapped last in the file strip. The preview and delete actions of the option
     * dialog work on whatever this holds at the moment the dialog row is chosen.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    private List<SideUpStlye> opFilestlyes; //附件点击后功能styke
    private RxPermissions rxPermissions;//判断权限工具
    /**
     * App file directory with a trailing separator, set in initBaseView. Both the preview download
     * and the file opened in onMessage are resolved against it.
     */
    private String mOpenFilePath;


    /**
     * Active side-menu field, holding one of the seven key strings below, or empty before the
     * first lookup. It is compared with equals in the refresh callback, the close callback and
     * setSideData, so every lookup must set it before its request is sent.
     */
    private String currKey = "";
    /**
     * These key strings are copied into the static SideConstant slots in onResume, and the same
     * strings are stored in seleSide entries.
     */
    private String keyResponsibilitySection = "ResponsibilitySectionKey"; //责任部门
    private String keyResponsibilityUser = "ResponsibilityUserKey"; //责任人
    private String keyApplySection = "ApplySectionKey"; //申请部门
    private String keyAnalysisUser = "AnalysisUserKey"; //分析责任人
    private String keyErrType = "ErrTypeKey"; //不良类型
    private String keyErrReason = "ErrReasonKey"; //不良原因
    private String keyDealWay = "DealWayKey"; //收款客户
    /**
     * Estimated-time unit, "M" for minutes or "H" for hours. getTimeUnit sets it from the server.
     * It is shown on header row 10 and sent as showTimeType.
     */
    private String timeUnit = "M";

    /**
     * Runs on the main thread because it opens files and shows a toast. It receives events only
     * between the register call in initBaseView and the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        // mDownloadFileData is the file whose preview/download was chosen last in the attachment
        // list, and the finished download is opened from the app file directory under its name.
        // If none was chosen yet, the event is ignored.
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            //文件下载完成
            if (mDownloadFileData != null)
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
        } else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // On a failed download only a toast is shown, and mDownloadFileData keeps the old
            // file, so a later finished event would open that file.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    //获取零件信息回传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 is the part picker started from header icon 1002, and result code 5 is the
        // only one that carries the "paramList" extra read here.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                List<BeanTaskDetailsALS.DataBean.ItemListBean> partList = (List<BeanTaskDetailsALS.DataBean.ItemListBean>) data.
                        getSerializableExtra("paramList");
                // With no parts yet, the returned list object becomes partDatas itself, not a
                // copy.
                if (partDatas == null || partDatas.size() == 0) {
                    partDatas = partList;
                } else {
                    //并把新零件放最上面。
                    for (BeanTaskDetailsALS.DataBean.ItemListBean item : partList) {
                        //清除旧的有重复的零件数据
                        for (int i = 0; i < partDatas.size(); i++) {
                            // Parts match by name only. For each returned part, the first existing
                            // part with the same name is dropped and the new part is inserted at
                            // index 0, so returned parts end up on top in reverse order. Example:
                            // existing [A, B] and returned [B, C] first give [B, A], then [C, B,
                            // A].
                            if (item.getPartName().equals(partDatas.get(i).getPartName())) {
                                partDatas.remove(i);
                                break;
                            }
                        }
                        partDatas.add(0, item);
                    }
                }

                // The adapter is refreshed before changeHeard recomputes the quantity and cost
                // rows from the new list.
                partInfoAdapter.setDatas(partDatas);
                partInfoAdapter.notifyDataSetChanged();
                changeHeard();
            }
        } else if (requestCode == 11 ||
                requestCode == 2 ||
                requestCode == 1) {
            // Request codes 11, 2 and 1 go to DCFileUtils. fileList is cleared and refilled in
            // place with the list it returns, so the object held by FileAdapter stays the same
            // one.
            if (fileList != null) {
                fileList.clear();
            } else {
                // Without a fileList there is nothing to refill, so the result is dropped.
                return;
            }
            //调用获取文件接口
            fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
            mFileAdapter.setfileList(fileList);
            mFileAdapter.notifyDataSetChanged();
        }
    }

    //初始化零件列表信息后调用，修改表头
    public void changeHeard() {

        // With parts present, rows 11 (total quantity) and 15 (cost) are derived from the parts,
        // and both get editStatus 1. Without parts they get editStatus 0, the quantity resets to 1
        // and the payment-customer row is appended again.
        if (partDatas != null && partDatas.size() > 0) {
            headerDataList.get(11).setEditStatus(1);
            headerDataList.get(15).setEditStatus(1);
            //清除收款客户的编辑功能
            if (headerDataList.size() == 18) {
                // The payment-customer row is assumed to be last, so the check on 18 rows removes
                // exactly that row and a second call with 17 rows removes nothing.
                headerDataList.remove(headerDataList.size() - 1);
            }
            // num counts each distinct workpiece id once, plus the quantity of every part without
            // a positive workpiece id. The cost sums totalCost over all parts. Example: parts with
            // workpiece ids 7, 7 and 9, plus a part without an id of quantity 5, give 2 + 5 = 7.
            int num = 0;
            double totalCost = 0f;
            Set<Long> workpieceIdList = new HashSet<>();
            for (BeanTaskDetailsALS.DataBean.ItemListBean bean : partDatas) {
                // A part counts as a workpiece when removeLongNull of its id is above 0, and the
                // HashSet collapses repeated ids. Any other part is counted by its quantity
                // instead.
                if (StringUtil.removeLongNull(bean.getWorkpieceId()) > 0) {
                    workpieceIdList.add(bean.getWorkpieceId());
                } else {//计量件
                    num += bean.getQuantity();
                }
                //合计
                totalCost += bean.getTotalCost();
            }
            if (workpieceIdList.size() > 0) {
                num += workpieceIdList.size();
            }

            // A positive total is rounded to two decimals through BigDecimalUtils, so floating
            // sums such as 0.1 + 0.2 do not show long fractional tails. A zero or negative total
            // is left unrounded.
            if (totalCost > 0) {
                totalCost = BigDecimalUtils.roundToReserveDecimals(2, totalCost);
            }

            // Rows 11 to 14 all receive the same derived count. When num is 0 they keep their
            // previous values, while the cost row is always overwritten, for example with "0.0".
            if (num > 0) {
                headerDataList.get(11).setValue("" + num);
                headerDataList.get(12).setValue("" + num);
                headerDataList.get(13).setValue("" + num);
                headerDataList.get(14).setValue("" + num);
            }
            headerDataList.get(15).setValue("" + totalCost);

        } else {
            headerDataList.get(11).setEditStatus(0);
            headerDataList.get(15).setEditStatus(0);
            headerDataList.get(11).setValue("1");
            //增加收款客户可编辑
            if (headerDataList.size() == 17) {
                // The rebuilt row uses item code 17, so the header click handler routes it to
                // getDealWay. It uses the dealId and dealName keys that initHeaderData reads, and
                // saveData reads row 17's valueId as dealId.
                BeanApplyEHeaderListALS listALS = new BeanApplyEHeaderListALS();
                listALS.setItemCode(17);
                listALS.setValueIdKey("dealId");
                listALS.setValueKey("dealName");
                listALS.setViewType(1001);
                headerDataList.add(listALS);
            }
        }
        //设置预计用时单位
        if (headerDataList != null && headerDataList.size() >= 10) {
            headerDataList.get(10).setTimeUnit(timeUnit);
        }
        // The list is handed to the adapter again because rows may have been added or removed, not
        // only edited.
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void findBaseView() {
        mPartInfo = findViewById(R.id.qa_applyE_partInfo);
        mPartList = findViewById(R.id.qa_applyE_partInfo_list);
        mOtherInfo = findViewById(R.id.qa_applyE_otherInfo);
        mOtherRoot = findViewById(R.id.qa_applyE_otherInfo_root);
        mRemark = findViewById(R.id.qa_applyE_remark);
        mUpLoadAtt = findViewById(R.id.qam_applyE_upLoadAtt);
    }

    @Override
    public void onResume() {
        // The SideConstant key slots are static fields, so they are shared by the whole process.
        // They are reassigned every time this screen returns to the foreground, which makes the
        // side-menu helpers file selections under this screen's keys.
        super.onResume();
        //侧滑各选项的key
        SideConstant.KEY_ONE = keyResponsibilitySection;
        SideConstant.KEY_TWO = keyResponsibilityUser;
        SideConstant.KEY_THREE = keyApplySection;
        SideConstant.KEY_FOUR = keyAnalysisUser;
        SideConstant.KEY_FIVE = keyErrType;
        SideConstant.KEY_SIX = keyErrReason;
        SideConstant.KEY_SEVEN = keyDealWay;
    }

    @Override
    protected void initBaseView() {
        // mThis must be set first: every later step and callback uses it as the Context.
        mThis = this;
        mOpenFilePath = MyApplication.filepath + File.separator;
        //注册EventBus
        EventBus.getDefault().register(this);
        mTitle.setText(R.string.qam_applyE_title);
        headerTitle.setText(R.string.qam_applyE_info);
        rxPermissions = new RxPermissions(mThis);
        // A missing extra leaves taskId at 0, which means create mode.
        if (getIntent() != null) {
            taskId = getIntent().getLongExtra("paramLongId", 0);
        }
        // If the template read or the parse fails, headerDataList stays null. initHeaderData reads
        // the template again when a stored task arrives.
        try {
            //获取头部数据模板
            String jsonStr = AssetsUtils.readText(mThis, "qa_applyE.json");
            headerDataList = FastJsonUtils.getBeanList(jsonStr, BeanApplyEHeaderListALS.class);
            if (headerDataList != null && headerDataList.size() >= 10) {
                headerDataList.get(10).setTimeUnit(timeUnit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter receives the list object itself, so later changes to the rows show after
        // notifyDataSetChanged.
        mBaseAdapter.setDatas(headerDataList);
        //零件信息
        mPartInfo.setTitle(R.string.qam_applyE_partInfoList);
        // Four visibility flags for the header's auxiliary icons. The part header shows the first,
        // second and fourth, and the other-info header shows only the fourth.
        mPartInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE});
        //其他信息
        mOtherInfo.setTitle(R.string.qam_applyE_otherInfo);
        mOtherInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE});
        partInfoAdapter = new ApplyQaPartInfoAdapter(mThis);
        partInfoAdapter.setCurrencyCode(currencyCode);
        partDatas = new ArrayList<>();
        mPartList.setAdapter(partInfoAdapter);
        // The bottom buttons default to save on the right and submit on the left. Part-removal
        // mode relabels them as delete and cancel, and both click handlers branch on isShowCk.
        opR.setText(R.string.common_save);
        opL.setText(R.string.common_submit);
        //附件
        fileList = new ArrayList<>();
        mFileAdapter = new FileAdapter(mThis, fileList);
        // A one-row horizontal grid, so attachments scroll sideways.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        dcFileUtils = new DCFileUtils(mThis);
        //附件点击后的功能选项
        opFilestlyes = new ArrayList<>();
        // The first dialog entry is a title whose text is replaced by the tapped file's name. The
        // second constructor argument numbers the entries 1 to 4, and the dialog callback acts on
        // 2 (preview) and 3 (delete).
        SideUpStlye titleStlye = new SideUpStlye("", 1);
        titleStlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        titleStlye.setTextSize(14);
        opFilestlyes.add(titleStlye);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "("
                + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    protected void setBaseEvents() {
        // The back icon only finishes the activity, so unsaved input is discarded without a
        // prompt.
        mIv_back.setOnClickListener(v -> mThis.finish());
        //零件
        mPartInfo.setHeaderListener(new int[]{1001, 1002, 1003, 1005},
                (viewTyoe, view) -> {
                    Intent intent;
                    // Codes 1001 and 1005 toggle the part list, 1002 opens the part picker, and
                    // 1003 enters part-removal mode.
                    switch (viewTyoe) {
                        case 1001:
                        case 1005:
                            //展开收起
                            mPartList.setVisibility(mPartList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            // The header checkbox mirrors whether the list is now visible.
                            mPartInfo.getCheckBox().setChecked(mPartList.getVisibility() == View.VISIBLE);
                            break;
                        case 1002:
                            //连接页面
                            intent = new Intent(mThis, PartInfoActivity.class);
                            //传过去已有的零件数据
                            intent.putExtra("paramList", (Serializable) partDatas);
                            //币种信息
                            if (currencyALS != null && currencyALS.getData() != null) {
                                // Currency data is passed only after getCurrency has succeeded, so
                                // an early tap opens the picker without it.
                                intent.putExtra("paramObjectPARAM", currencyALS.getData());
                            }
                            // Request code 4 is the one matched in onActivityResult.
                            startActivityForResult(intent, 4);
                            break;
                        case 1003:
                            // Removal mode starts only when it is not already active and at least
                            // one part exists. The right button then turns red and deletes, and
                            // the left button cancels.
                            if (!partInfoAdapter.isShowCk()) {
                                if (partDatas.size() > 0) {
                                    partInfoAdapter.setShowCk(true);
                                    //修改底部view的功能，改为移除
                                    opR.setText(R.string.common_delet);
                                    opL.setText(R.string.common_cancel);
                                    opR.setBackgroundResource(R.color.text_red);
                                    partInfoAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                    }
                });
        //其他信息
        mOtherInfo.setHeaderListener(new int[]{1001, 1005},
                (viewTyoe, view) -> {
                    //展开收起
                    switch (viewTyoe) {
                        case 1001:
                        case 1005:
                            // The other-info block toggles the same way as the part list, and its
                            // checkbox mirrors the new visibility.
                            mOtherRoot.setVisibility(mOtherRoot.getVisibility() == View.VISIBLE ?
                                    View.GONE : View.VISIBLE);
                            mOtherInfo.getCheckBox().setChecked(mOtherRoot.getVisibility() == View.VISIBLE);
                            break;
                    }
                });

        mBaseAdapter.setMonitor(new BaseHeaderAdapter.BaseHeaderItemOnClickMonitor<BeanApplyEHeaderListALS>() {
            @Override
            public void OnClick(BeanApplyEHeaderListALS beanDiffHeaderALS) {
                // Item codes come from the template rows. Codes 1 to 6 and 17 open side-menu
                // lookups with isShow true, 7 opens the priority picker, and 8 and 9 open the date
                // pickers. Any other code does nothing.
                switch (beanDiffHeaderALS.getItemCode()) {
                    case 1://责任部门
                        getResponsibilitySection(true);
                        break;
                    case 2://责任人
                        getResponsibilityUser(true);
                        break;
                    case 3://申请部门
                        getApplySection(true);
                        break;
                    case 4://QA责任人
                        getAnalysisUser(true);
                        break;
                    case 5://不良类型
                        getErrType(true);
                        break;
                    case 6://不良原因
                        getErrReason(true);
                        break;
                    case 7://优先级
                        initLevel();
                        break;
                    case 8:
                        initOriginalDate();
                        break;
                    case 9:
                        initExpectedDate();
                        break;
                    case 17://收款客户
                        getDealWay(true);
                        break;
                }
            }
        });
        mSideView.setRefreshLoad((type, sideView, keyWord) -> {
            // REFRESH restarts at page 1, LOAD advances one page, and RETRIEVE stores the search
            // word and restarts at page 1. Then currKey picks the lookup to rerun with isShow
            // false, so the menu is refreshed without being opened again.
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;
            }
            if (currKey.equals(keyResponsibilitySection)) {
                //责任部门
                getResponsibilitySection(false);
                return;
            }
            if (currKey.equals(keyResponsibilityUser)) {
                //责任人
                getResponsibilityUser(false);
                return;
            }
            if (currKey.equals(keyApplySection)) {
                //申请部门
                getApplySection(false);
                return;
            }
            if (currKey.equals(keyAnalysisUser)) {
                //分析责任人
                getAnalysisUser(false);
                return;
            }

            if (currKey.equals(keyErrType)) {
                //不良类型
                getErrType(false);
                return;
            }

            if (currKey.equals(keyErrReason)) {
                //不良原因
                getErrReason(false);
                return;
            }
            if (currKey.equals(keyDealWay)) {
                //收款客户
                getDealWay(false);
                return;
            }
        });
        mSideView.setCloseMenuCallBack(isSubmit -> {
                if (isSubmit) {
                    // On submit, the selected id and name for currKey are read back from
                    // SideConstant. Nulls become empty strings, so an empty selection clears the
                    // field through setSideData. Every close, submitted or not, resets the search
                    // word and the page.
                    String sideName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                    String sideId = SideConstant.getSideConstantId(currKey,
                            mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                    if (sideId == null) {
                        sideId = "";
                    }
                    if (sideName == null) {
                        sideName = "";
                    }
                    //赋值操作
                    setSideData(sideId, sideName);
                }
                sideKeyWord = "";
                sidePageNum = 1;
                //关闭侧滑抽屉
                closeMenu();
            });
        //position  当前position
        mFileAdapter.setListener((position, flag) -> {
            //根据当前所在的位置判断是不是显示加号模式
            if (fileList != null && fileList.size() > position) {
                // A position inside fileList is an existing attachment, and the dialog title shows
                // its name. A position at or past the end is taken as the add tile.
                dcFileData = fileList.get(position);
                opFilestlyes.get(0).setText(dcFileData.getFileName());

                DialogManger.dialogButtonShow(mThis, true, opFilestlyes, (msg, dialog, lablePosition) -> {
                    if (lablePosition == 2) {
                        //预览文件
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                    } else if (lablePosition == 3) {
                        //删除文件
                        if (dcFileData.isNetFile()) {
                            // dcFileData is copied into a final local because another tap can
                            // replace the field before the server replies. The entry leaves the
                            // list only when the delete callback reports code 1003.
                            final DcFileData deleteFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, deleteFile.getFileId(), (code, title) -> {
                                if (code == 1003) {
                                    fileList.remove(deleteFile);

                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // A file not marked as a server file is removed from the list at once,
                            // with no request.
                            fileList.remove(dcFileData);

                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                    // The dialog closes after every choice, including the title and cancel
                    // entries.
                    dialog.dismiss();
                });
            } else {
                // The storage permission is requested before DCFileUtils.showGetFile receives
                // fileList. The file results come back through onActivityResult.
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> dcFileUtils.showGetFile(fileList));
            }
        });

        opL.setOnClickListener(v -> {
            // In removal mode the left button cancels: it hides the checkboxes and restores the
            // labels and the top-bar colour. Otherwise it submits.
            if (partInfoAdapter.isShowCk()) {
                partInfoAdapter.setShowCk(false);
                opR.setText(R.string.common_save);
                opL.setText(R.string.common_submit);
                opR.setBackgroundResource(R.color.top_bar);
                partInfoAdapter.notifyDataSetChanged();
            } else {
                saveData("submit");
            }
        });
        opR.setOnClickListener(v -> {
            if (partInfoAdapter.isShowCk()) {
                // In removal mode the right button deletes the checked parts. An empty selection
                // shows a hint and changes nothing. Otherwise it saves.
                List<BeanTaskDetailsALS.DataBean.ItemListBean> useList = partInfoAdapter.getSeleList();
                if (useList == null || useList.size() == 0) {
                    ToastUtil.showSecurity(R.string.qam_hint_PleaseSelectPartRemove);
                    return;
                }
                for (BeanTaskDetailsALS.DataBean.ItemListBean bean : useList) {
                    // contains and remove compare with the bean's equals. After deletion the
                    // header totals are recomputed, and removal mode stays on.
                    if (partDatas.contains(bean)) {
                        partDatas.remove(bean);
                    }
                }
                changeHeard();
                partInfoAdapter.setDatas(partDatas);
                partInfoAdapter.notifyDataSetChanged();
            } else {
                saveData("save");
            }
        });
    }

    //保存数据
    private void saveData(String action) {
        BeanSaveData beanSaveData = new BeanSaveData();
        // The same request serves both buttons; only the action string, "save" or "submit",
        // differs.
        beanSaveData.action = action;//行为-save:保存 submit:提交
        // 新建时传 null，编辑时传存在的id
        beanSaveData.taskId = taskId == 0 ? null : taskId;//任务Id
        // An empty order number is sent as null.
        beanSaveData.errWorkNo = StringUtil.isNotNUllEmpty(headerDataList.get(0).getValue()) ?
                headerDataList.get(0).getValue() : null;//品质异常工单单号
        beanSaveData.responsibilitySectionId = StringUtil.stringToLong(headerDataList.get(1).getValueId());//责任部门ID
        beanSaveData.responsibilityUserIds = StringUtil.
                removeStrNull(headerDataList.get(2).getValueId());//责任人列表Id
        beanSaveData.applySectionId = StringUtil.stringToLong(headerDataList.get(3).getValueId());//申请部门ID
        beanSaveData.analysisUserId = StringUtil.stringToLong(headerDataList.get(4).getValueId());//分析责任人列表Id
        // The analysis user is optional: an id of 0 is sent as null, and the checks below do not
        // cover it.
        if (beanSaveData.analysisUserId == 0) {
            beanSaveData.analysisUserId = null;
        }
        beanSaveData.errTypeId = StringUtil.stringToLong(headerDataList.get(5).getValueId());//不良类型Id
        beanSaveData.errReasonId = StringUtil.stringToLong(headerDataList.get(6).getValueId());//不良原因Id
        beanSaveData.priorityLevelId = StringUtil.stringToLong(headerDataList.get(7).getValueId());//优先级ID
        beanSaveData.originalDeliveryTime = headerDataList.get(8).getValue();//最开始版本交付时间
        beanSaveData.expectedDeliveryTime = headerDataList.get(9).getValue();//期望交付时间
        // The estimated time is parsed from row 10's text, and its unit travels separately as
        // showTimeType.
        beanSaveData.evaluateTime = StringUtil.stringToFloat(headerDataList.get(10).getValue());//预计用时
        beanSaveData.showTimeType = timeUnit;//预计用时单位 M:分钟 H:小时
        beanSaveData.quantity = StringUtil.stringToInt(headerDataList.get(11).getValue());//批量-总数量
        beanSaveData.allQcQuantity = StringUtil.stringToInt(headerDataList.get(12).getValue());//批量-进行品质确认数量
        beanSaveData.qcQuantity = StringUtil.stringToInt(headerDataList.get(13).getValue());//批量-品质确认的数量
        beanSaveData.ngQuantity = StringUtil.stringToInt(headerDataList.get(14).getValue());//批量-品质确认的不合格数量
        beanSaveData.totalCost = headerDataList.get(15).getValue();//工单结算金额
        beanSaveData.poNo = headerDataList.get(16).getValue();//PO订单号
        // Row 17 exists only while changeHeard or the template has left the payment-customer row
        // in place, so dealId is sent only then. An id of 0 becomes null.
        if (headerDataList.size() > 17) {
            beanSaveData.dealId = StringUtil.stringToLong(headerDataList.get(17).getValueId());//收款客户id
            beanSaveData.dealId = beanSaveData.dealId == 0 ? null : beanSaveData.dealId;
        }
        // Parts are serialized to one JSON string. An empty list passes, because no check below
        // inspects partDatas.
        beanSaveData.taskItem = FastJsonUtils.getBeanToJSONString(partDatas);//任务明细
        // Fixed type codes and the multipart key names that the upload request is built with.
        beanSaveData.fileTypeCode = "21000";//文件的类型-----代表新增文件是什么业务对象
        beanSaveData.remark = mRemark.getText().toString();//备注
        beanSaveData.fileKey = "file";//file单文件上传时，必须
        beanSaveData.multipartKey = "params";//params
        beanSaveData.dcs = fileList;
        beanSaveData.uploadFileType = "3008";
        beanSaveData.remark = mRemark.getText().toString();
        //提交前校验
        if (!StringUtil.isNotNUllEmpty(beanSaveData.responsibilitySectionId)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_applyE_responsibilitySection);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.applySectionId)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_applyE_ApplySection);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.errTypeId)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_errTypeMark);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.errReasonId)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_errReasonMark);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.priorityLevelId)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_applyE_priority);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.originalDeliveryTime)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_applyE_ScheduledDeliveryDate);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.expectedDeliveryTime)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_applyE_ExpectedDeliveryDate);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.evaluateTime)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_applyE_EstimateWorkHoursNoUnit);
            return;
        }
        // The quantity rules are: total above 0, QC-planned above 0, QC-planned at least QC-done,
        // QC-done above 0, and QC-done at least NG. Example: 10 total, 8 planned, 5 checked and 2
        // NG pass. 5 planned with 6 checked stops at the qcGreaterThanAll hint.
        if (beanSaveData.quantity<=0) {
            ToastUtil.showSecurity(R.string.TotalQuantity, R.string.common_wrong);
            return;
        }
        if (beanSaveData.allQcQuantity<=0) {
            ToastUtil.showSecurity(R.string.qam_applyE_allQcQuantity, R.string.common_wrong);
            return;
        }
        if (beanSaveData.allQcQuantity<StringUtil.removeIntegerNull(beanSaveData.qcQuantity)) {
            ToastUtil.showSecurity(R.string.qam_hint_qcGreaterThanAll);
            return;
        }

        if (beanSaveData.qcQuantity<=0) {
            ToastUtil.showSecurity(R.string.qam_applyE_qcQuantity, R.string.common_wrong);
            return;
        }
        if (beanSaveData.qcQuantity<beanSaveData.ngQuantity) {
            ToastUtil.showSecurity(R.string.qam_hint_ngGreaterThanQc);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(beanSaveData.remark)) {
            ToastUtil.showAsWillPassSecurity(R.string.qam_applyE_Remark);
            return;
        }
        if (beanSaveData.dcs == null || beanSaveData.dcs.size() == 0) {
            ToastUtil.showSecurity(R.string.hint_ps_uploadAttachment);
            return;
        }
        // The summed attachment size from getDcFileSize must stay below 100, the limit named by
        // the hint in MB.
        if (beanSaveData.getDcFileSize() >= 100.0F) {
            ToastUtil.showSecurity(R.string.hint_ps_fileNoMoreThan100MB);
            return;
        }
        // The loading text follows the action, and the dialog stays until either callback closes
        // it.
        if (action.equals("save")) {
            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_save));
        } else {
            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
        }
        // On a success code the activity toasts, returns result 11 to its caller and finishes. On
        // a network error or any other code only the loading dialog closes, so the user keeps the
        // entered data and can retry.
        Vollytools.getInstance(mThis).MultipartJsonPost(beanSaveData, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        setResult(11);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //设置侧滑选中值
    private void setSideData(String id, String value) {
        // A non-empty id is stored in seleSide under currKey, so later section lookups can pin it
        // at the top. An empty id removes the entry. The id and name are then written to the
        // header row that belongs to currKey.
        if (StringUtil.isNotNUllEmpty(id)) {
            SideSearchData side = new SideSearchData();
            side.setId(id);
            side.setKey(currKey);
            side.setName(value);
            seleSide.put(currKey, side);
        } else {
            seleSide.remove(currKey);
        }
        //判断key值，获取的头部各属性
        if (keyResponsibilitySection.equals(currKey)) {
            //责任部门ID
            headerDataList.get(1).setValueId(id);
            headerDataList.get(1).setValue(value);
        } else if (keyResponsibilityUser.equals(currKey)) {
            //责任人ID可能有多个
            headerDataList.get(2).setValueId(id);
            headerDataList.get(2).setValue(value);
        } else if (keyApplySection.equals(currKey)) {
            //申请部门
            headerDataList.get(3).setValueId(id);
            headerDataList.get(3).setValue(value);
        } else if (keyAnalysisUser.equals(currKey)) {
            //分析责任人
            headerDataList.get(4).setValueId(id);
            headerDataList.get(4).setValue(value);
        } else if (keyErrType.equals(currKey)) {
            // Picking a different error type clears the error reason, because reasons are fetched
            // per type in getErrReason. Picking the same type keeps it.
            if (!id.equals(headerDataList.get(5).getValueId())) {
                headerDataList.get(6).setValueId("");
                headerDataList.get(6).setValue("");
            }
            //不良类型
            headerDataList.get(5).setValueId(id);
            headerDataList.get(5).setValue(value);
        } else if (keyErrReason.equals(currKey)) {
            //不良原因
            headerDataList.get(6).setValueId(id);
            headerDataList.get(6).setValue(value);
        } else if (keyDealWay.equals(currKey)) {
            //收款客户
            if (headerDataList.size() > 17) {
                headerDataList.get(17).setValueId(id);
            }
            headerDataList.get(17).setValue(value);
        }
        // Only the adapter is notified: the row objects were changed in place.
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setBaseView() {
        return R.layout.activity_qa_apply_edit;
    }

    @Override
    protected void loadDown() {
        // The three requests run independently, and each callback updates only its own part of the
        // screen, so they may finish in any order. The stored task is fetched only in edit mode.
        getTimeUnit();
        //获取币种
        getCurrency();
        if (taskId != 0) {
            //获取主任务信息
            getData();
        }
    }

    //获取当前币种信息
    private void getCurrency() {
        // Failures are ignored, which leaves the default currency code in place.
        BeanMyCurrency myCurrency = new BeanMyCurrency();
        Vollytools.getInstance(mThis).JsonPost(myCurrency, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        currencyALS = FastJsonUtils.getSingleBean(response, BeanMyCurrencyALS.class);
                        if (currencyALS != null && currencyALS.getData() != null) {
                            // The server code replaces the default in the part adapter.
                            // currencyALS is also kept whole so it can be passed to the part
                            // picker.
                            currencyCode = currencyALS.getData().getCurrencyCode();
                            partInfoAdapter.setCurrencyCode(currencyCode);
                            partInfoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取时间单位
    private void getTimeUnit() {
        BeanTimeUnit unit = new BeanTimeUnit();
        // Asks the server for the value of the "CappProcessTimeUnit" parameter.
        unit.paraCode = "CappProcessTimeUnit";

        Vollytools.getInstance(mThis).JsonPost(unit, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //单位为1代表小时
                        String timeUnitStr = FastJsonUtils.getStringMessage("data", response);
                        // "1" selects hours. Any other value, including a missing one, falls back
                        // to minutes.
                        if ("1".equals(timeUnitStr)) {
                            timeUnit = "H";
                        } else {
                            timeUnit = "M";
                        }

                        // Row 10 and the adapter are refreshed so the unit shows even if the
                        // template loaded before this reply.
                        if (headerDataList != null && headerDataList.size() >= 10) {
                            headerDataList.get(10).setTimeUnit(timeUnit);
                            mBaseAdapter.setDatas(headerDataList);
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

    }

    //获取主任务数据
    private void getData() {
        BeanTaskDetails beanTaskDetails = new BeanTaskDetails();
        beanTaskDetails.taskId = taskId;
        // Identifies the request as coming from the quality-exception application screen and asks
        // for the extra task details.
        beanTaskDetails.requestSource = QamEnum.QaUIType.品质异常申请.getCode();
        beanTaskDetails.isGetMoreInfo = true;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanTaskDetails, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanTaskDetailsALS beanTaskDetailsALS = FastJsonUtils.getSingleBean(s, BeanTaskDetailsALS.class);
                        if (beanTaskDetailsALS != null && beanTaskDetailsALS.getData() != null) {
                            //零件信息
                            partDatas = beanTaskDetailsALS.getData().getItemList();
                            //其他数据
                            if (beanTaskDetailsALS.getData().getTask() != null) {
                                // partDatas is assigned before initHeaderData runs, because
                                // initHeaderData checks it to decide whether to drop the
                                // payment-customer row and set the edit status.
                                initHeaderData(beanTaskDetailsALS.getData());
                            }

                            //附件
                            if (beanTaskDetailsALS.getData().getApplyFileList() != null) {
                                // Server attachments replace whatever is in fileList.
                                initFile(beanTaskDetailsALS.getData().getApplyFileList());
                            }
                            partInfoAdapter.setDatas(partDatas);
                            partInfoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取附件后显示
    private void initFile(List<BeanFileData> fileList1) {
        // fileList is cleared in place when it exists, so the object given to FileAdapter in
        // initBaseView stays the same one.
        if (fileList != null) {
            fileList.clear();
        } else {
            fileList = new ArrayList<>();
        }
        DcFileData dcFileData;
        if (fileList1 != null) {
            BeanFileData beanFileData;
            for (int i = 0; i < fileList1.size(); i++) {
                beanFileData = fileList1.get(i);
                // Each server file becomes a DcFileData built from its numeric id as a string with
                // the flag true, plus its name and suffix for display.
                dcFileData = new DcFileData(beanFileData.getFileId() + "", true);
                dcFileData.setFileName(beanFileData.getFileName());
                dcFileData.setSuffix(beanFileData.getFileSuffix());
                fileList.add(dcFileData);
            }
        }
        mFileAdapter.setfileList(fileList);
        mFileAdapter.notifyDataSetChanged();

    }

    //数据二次处理
    private void initHeaderData(BeanTaskDetailsALS.DataBean dataBean) throws Exception {
        // Task fields become a name-to-value map. Each header row then pulls its value, id and
        // colour by the keys named in the template, so the template decides which task field fills
        // which row.
        Map<String, Object> map = ObjectUtils.objectToStrMap(dataBean.getTask());
        // The template is read again here only when the first read in initBaseView failed.
        if (headerDataList == null) {
            //获取头部数据模板
            String jsonStr = AssetsUtils.readText(mThis, "qa_applyE.json");
            headerDataList = FastJsonUtils.getBeanList(jsonStr, BeanApplyEHeaderListALS.class);
        }
        if (map != null && headerDataList != null) {
            for (BeanApplyEHeaderListALS headerDataBean : headerDataList) {
                if (StringUtil.isNotNUllEmpty(headerDataBean.getValueKey())) {
                    headerDataBean.setValue(StringUtil.ObjectToString(map.get(headerDataBean.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(headerDataBean.getValueIdKey())) {
                    headerDataBean.setValueId(StringUtil.ObjectToString(map.get(headerDataBean.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(headerDataBean.getValueColorKey())) {
                    headerDataBean.setValueColor(StringUtil.ObjectToString(map.get(headerDataBean.getValueColorKey())));
                }
            }
        }
        // With parts present and at least 16 rows, rows 11 and 15 get editStatus 1 and the last
        // row is dropped, as in changeHeard. Otherwise both rows get editStatus 0.
        if (partDatas != null && partDatas.size() > 0 && headerDataList.size() >= 16) {
            headerDataList.get(11).setEditStatus(1);
            headerDataList.get(15).setEditStatus(1);
            //清除收款客户的编辑功能
            headerDataList.remove(headerDataList.size() - 1);
        } else {
            headerDataList.get(11).setEditStatus(0);
            headerDataList.get(15).setEditStatus(0);
        }
        if (headerDataList != null && headerDataList.size() >= 10) {
            headerDataList.get(10).setTimeUnit(timeUnit);
        }
        //备注
        mRemark.setText(dataBean.getTask().getRemark());

        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

    //获取责任部门
    private void getResponsibilitySection(boolean isShow) {
        //移除老数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            // The previous selection for this slot is cleared. The row's current id and name are
            // then handed to SideConstant.reducingData when an id is set, so the menu opens
            // showing what is already chosen.
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (headerDataList != null && headerDataList.size() >= 2 && StringUtil.isNotNUllEmpty(headerDataList.get(1).getValueId())) {
            //侧滑中减号
            SideConstant.reducingData(keyResponsibilitySection, headerDataList.get(1).getValueId() + "",
                    "", headerDataList.get(1).getValue());
        }
        // currKey is set before the request so the refresh and close callbacks route back here.
        currKey = keyResponsibilitySection;
        BeanSection beanSection = new BeanSection();
        beanSection.sectionName = sideKeyWord;
        beanSection.pageNum = sidePageNum;
        beanSection.pageSize = sidePageSize;
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        // On page 1, pull-to-refresh is enabled again.
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(mThis).JsonPost(beanSection, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                // On failure the first page stops the refresh with false, and later pages stop
                // load-more.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanResponsibilitySectionALS beanResponsibilitySectionALS = FastJsonUtils.getSingleBean(s, BeanResponsibilitySectionALS.class);
                        if (beanResponsibilitySectionALS != null && beanResponsibilitySectionALS.getData() != null) {
                            // A first page replaces the list, and load-more is switched back on.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more is turned off when a page is short (between 1 and pageSize
                            // minus 1), empty, or larger than pageSize, the last meaning the
                            // server sent everything at once. Example with pageSize 20: 20 rows
                            // keeps loading, while 7, 0 or 35 rows stop it.
                            if (beanResponsibilitySectionALS.getData().size() < sidePageSize && beanResponsibilitySectionALS.getData().size() > 0) {
                                //说明没有更多数据了
                                mSideView.setPullLoadEnable(false);
                            } else if (beanResponsibilitySectionALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanResponsibilitySectionALS.getData().size() > sidePageSize) {
                                //接口不能支持分页时，用这个
                                mSideView.setPullLoadEnable(false);
                            }

                            List<SideSearchData> list = AnnotationUtils.copyList(beanResponsibilitySectionALS.getData());
                            if (list != null) {
                                //获取已选
                                SideSearchData selData = seleSide.get(currKey);
                                if (selData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!list.contains(selData)) {
                                            sideDataList.add(selData);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (list.contains(selData)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                // Only one section can be checked.
                                mSideView.setCheckMaxNum(1);
                                if (isShow) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Both indicators stop after every response, including one with a failure
                    // code.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取责任人
    private void getResponsibilityUser(boolean isShow) {
        //移除老数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }

        // The stored names are comma separated. Commas are converted to SideConstant.NAME_MARK
        // before the current selection is handed over.
        if (headerDataList != null && headerDataList.size() >= 3 && StringUtil.isNotNUllEmpty(headerDataList.get(2).getValueId())) {
            //侧滑中减号
            SideConstant.reducingData(keyResponsibilityUser, headerDataList.get(2).getValueId() + "",
                    "", headerDataList.get(2).getValue().replace(",", SideConstant.NAME_MARK));
        }
        // Same flow as the section lookup, but with the user request, keyword search and no
        // pinning of the stored choice.
        currKey = keyResponsibilityUser;
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        BeanUser beanUser = new BeanUser();
        beanUser.pageSize = sidePageSize;
        beanUser.pageNum = sidePageNum;
        beanUser.keyWord = sideKeyWord;
        Vollytools.getInstance(mThis).JsonPost(beanUser, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanResponsibilityUserALS beanResponsibilityUserALS = FastJsonUtils.getSingleBean(s, BeanResponsibilityUserALS.class);
                        if (beanResponsibilityUserALS != null && beanResponsibilityUserALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanResponsibilityUserALS.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                // This is the only lookup that passes 0 instead of 1, which
                                // matches a row whose id can hold several users.
                                mSideView.setCheckMaxNum(0);
                                if (isShow) {
                                    openMenu();
                                }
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

    //获取申请部门
    private void getApplySection(boolean isShow) {
        //移除老数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        // Same flow as getResponsibilitySection, but it uses row 3 and its own key, so its choice
        // is pinned separately in seleSide.
        if (headerDataList != null && headerDataList.size() >= 4 && StringUtil.isNotNUllEmpty(headerDataList.get(3).getValueId())) {
            //侧滑中减号
            SideConstant.reducingData(keyApplySection, headerDataList.get(3).getValueId() + "",
                    "", headerDataList.get(3).getValue());
        }
        // Both section lookups send the same BeanSection request, so currKey alone decides which
        // row the result fills.
        currKey = keyApplySection;
        BeanSection beanSection = new BeanSection();
        beanSection.sectionName = sideKeyWord;
        beanSection.pageNum = sidePageNum;
        beanSection.pageSize = sidePageSize;
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        if (sidePageNum == 1) {
            mSideView.setPullRefreshEnable(true);
        }
        Vollytools.getInstance(mThis).JsonPost(beanSection, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanApplySectionALS beanApplySectionALS = FastJsonUtils.getSingleBean(s, BeanApplySectionALS.class);
                        if (beanApplySectionALS != null && beanApplySectionALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if (beanApplySectionALS.getData().size() < sidePageSize && beanApplySectionALS.getData().size() > 0) {
                                //说明没有更多数据了
                                mSideView.setPullLoadEnable(false);
                            } else if (beanApplySectionALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanApplySectionALS.getData().size() > sidePageSize) {
                                //接口不能支持分页时，用这个
                                mSideView.setPullLoadEnable(false);
                            }

                            List<SideSearchData> list = AnnotationUtils.copyList(beanApplySectionALS.getData());
                            if (list != null) {
                                //获取已选
                                SideSearchData selData = seleSide.get(currKey);
                                if (selData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!list.contains(selData)) {
                                            sideDataList.add(selData);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (list.contains(selData)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isShow) {
                                    openMenu();
                                }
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

    //获取分析责任人
    private void getAnalysisUser(boolean isShow) {
        //移除老数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        // Same user request as getResponsibilityUser, but limited to one choice and bound to row
        // 4.
        if (headerDataList != null && headerDataList.size() >= 5 && StringUtil.isNotNUllEmpty(headerDataList.get(4).getValueId())) {
            //侧滑中减号
            SideConstant.reducingData(keyAnalysisUser, headerDataList.get(4).getValueId() + "",
                    "", headerDataList.get(4).getValue());
        }
        currKey = keyAnalysisUser;
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        BeanUser beanUser = new BeanUser();
        beanUser.pageSize = sidePageSize;
        beanUser.pageNum = sidePageNum;
        beanUser.keyWord = sideKeyWord;
        Vollytools.getInstance(mThis).JsonPost(beanUser, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanAnalysisUserALS beanAnalysisUserALS = FastJsonUtils.getSingleBean(s, BeanAnalysisUserALS.class);
                        if (beanAnalysisUserALS != null && beanAnalysisUserALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanAnalysisUserALS.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isShow) {
                                    openMenu();
                                }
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

    //获取不良类型
    private void getErrType(boolean isShow) {

        //移除老数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }

        // Error types are requested without page or keyword fields, so every call fetches the same
        // full list.
        if (headerDataList != null && headerDataList.size() >= 6 && StringUtil.isNotNUllEmpty(headerDataList.get(5).getValueId())) {
            //侧滑中减号
            SideConstant.reducingData(keyErrType, headerDataList.get(5).getValueId() + "",
                    "", headerDataList.get(5).getValue());
        }
        currKey = keyErrType;
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        BeanErrType beanErrType = new BeanErrType();
        Vollytools.getInstance(mThis).JsonPost(beanErrType, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanErrTypeALS beanErrTypeALS = FastJsonUtils.getSingleBean(s, BeanErrTypeALS.class);
                        if (beanErrTypeALS != null && beanErrTypeALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanErrTypeALS.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isShow) {
                                    openMenu();
                                }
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

    //获取不良原因
    private void getErrReason(boolean isShow) {

        //移除老数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_SIX)) {
            SideConstant.removeSideOneData(SideConstant.KEY_SIX);
        }

        if (headerDataList != null && headerDataList.size() >= 7 && StringUtil.isNotNUllEmpty(headerDataList.get(6).getValueId())) {
            //侧滑中减号
            SideConstant.reducingData(keyErrReason, headerDataList.get(6).getValueId() + "",
                    "", headerDataList.get(6).getValue());
        }
        currKey = keyErrReason;
        BeanErrReason beanErrReason = new BeanErrReason();
        // Reasons are requested for the currently chosen error type. With no type chosen, a toast
        // asks for one and neither a request nor the menu follows, although currKey has already
        // switched.
        beanErrReason.errTypeId = headerDataList.get(5).getValueId();
        if (!StringUtil.isNotNUllEmpty(beanErrReason.errTypeId)) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_sele) + AppUtil.getRessString(R.string.qam_applyE_QAType));
            return;
        }
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }

        Vollytools.getInstance(mThis).JsonPost(beanErrReason, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanErrReasonALS beanErrReasonALS = FastJsonUtils.getSingleBean(s, BeanErrReasonALS.class);
                        if (beanErrReasonALS != null && beanErrReasonALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanErrReasonALS.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isShow) {
                                    openMenu();
                                }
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


    //收款客户
    private void getDealWay(boolean isShow) {

        //移除老数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_SEVEN)) {
            SideConstant.removeSideOneData(SideConstant.KEY_SEVEN);
        }

        // The row is read only when the list has 18 rows, which is when the payment-customer row
        // is present.
        if (headerDataList != null && headerDataList.size() >= 18 && StringUtil.isNotNUllEmpty(headerDataList.get(17).getValueId())) {
            //侧滑中减号
            SideConstant.reducingData(keyDealWay, headerDataList.get(17).getValueId() + "",
                    "", headerDataList.get(17).getValue());
        }
        currKey = keyDealWay;
        BeanDealWay beanDealWay = new BeanDealWay();
        // A fixed customer-group filter, sent with every request.
        beanDealWay.dealGroups = "2,3";
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanDealWay, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanDealWayALS beanDealWayALS = FastJsonUtils.getSingleBean(s, BeanDealWayALS.class);
                        if (beanDealWayALS != null && beanDealWayALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanDealWayALS.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                mSideView.setCheckMaxNum(1);
                                if (isShow) {
                                    openMenu();
                                }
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
    //选中优先级
    private void initLevel() {
        // On the first tap there is no data yet: getLevel starts the request and this call
        // returns. getLevel's success handler calls initLevel again, which builds the picker and
        // shows it. Later taps reuse the same picker.
        if (mPvDataLevel == null) {
            getLevel();
        }
        if (mPvDataLevel == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }

        if (pvLevel == null) {
            pvLevel = PickerDialog.initOneOptionPicker(mThis, options, mPvDataLevel, strings -> {
                // Element 1 of the picked strings is looked up in levelMap, whose keys are the
                // level ids also given as the second BeanData argument. A miss leaves row 7
                // unchanged.
                if (strings != null && strings.size() > 1) {
                    String key = strings.get(1);
                    BeanLevelALS.DataBean levelData = levelMap.get(key);
                    if (levelData != null) {
                        headerDataList.get(7).setValueId(levelData.getPriorityLevelId() + "");
                        headerDataList.get(7).setValue(levelData.getPriorityLevelName());
                        // Row 7 also takes the level's colour, which initHeaderData otherwise
                        // fills from the task.
                        headerDataList.get(7).setValueColor(levelData.getLevelColor());
                        mBaseAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
        if (pvLevel != null) {
            pvLevel.show();
        }
    }

    /**
     * Each success rebuilds both the picker items and the id map from scratch. Errors are ignored,
     * so the picker stays unavailable and the next tap retries the request.
     */
    private void getLevel() {
        //获取等级
        BeanCrmLevel beanCrmLevel = new BeanCrmLevel();
        Vollytools.getInstance(mThis).JsonPost(beanCrmLevel, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onResponse(String s) {
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanLevelALS beanLevelALS = FastJsonUtils.getSingleBean(s, BeanLevelALS.class);
                        if (beanLevelALS != null) {
                            List<BeanLevelALS.DataBean> dataBeans = beanLevelALS.getData();
                            if (dataBeans != null) {
                                if (mPvDataLevel == null) {
                                    mPvDataLevel = new ArrayList<>();
                                } else {
                                    mPvDataLevel.clear();
                                }
                                if (levelMap == null) {
                                    levelMap = new HashMap<>();
                                } else {
                                    levelMap.clear();
                                }
                                BeanData levelData;
                                for (BeanLevelALS.DataBean bean : dataBeans) {
                                    levelData = new BeanData(bean.getPriorityLevelName(), bean.getPriorityLevelId() + "");
                                    mPvDataLevel.add(levelData);
                                    levelMap.put(bean.getPriorityLevelId() + "", bean);
                                }
                                initLevel();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initOriginalDate() {
        // The picker is rebuilt on every open and seeded with row 8's current text. The first
        // picked string is written to row 8 as it is, and saveData later sends it as
        // originalDeliveryTime.
        pvOriginalDate = PickerDialog.initTimePicker("", mThis,
                headerDataList.get(8).getValue(), new boolean[]{true, true, true, true, true, false},
                new PickerDialogListener() {
                    @Override
                    public void SelectData(List list) {
                        if (list != null && list.size() > 0) {
                            String tiem = (String) list.get(0);
                            headerDataList.get(8).setValue(tiem);
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }
                });
        pvOriginalDate.show();
    }

    private void initExpectedDate() {
        // Same as the original-date picker, but it reads and writes row 9, which saveData sends as
        // expectedDeliveryTime.
        pvExpectedDate = PickerDialog.initTimePicker("", mThis,
                headerDataList.get(9).getValue(), new boolean[]{true, true, true, true, true, false},
                new PickerDialogListener() {
                    @Override
                    public void SelectData(List list) {
                        if (list != null && list.size() > 0) {
                            String tiem = (String) list.get(0);
                            headerDataList.get(9).setValue(tiem);
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    }
                });
        pvExpectedDate.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mThis is null only if initBaseView never ran, and in that case the screen never
        // registered with EventBus.
        if (mThis != null) {
            //解绑EventBus
            EventBus.getDefault().unregister(mThis);
        }
    }
}
