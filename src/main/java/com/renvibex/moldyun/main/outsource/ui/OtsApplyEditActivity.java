/*
 * Screen for creating, editing or viewing one outsourcing application, made of header fields, a
 * list of parts with their process items, and an attachment strip. The start intent supplies the
 * existing record and the mode; the header rows come from a bundled JSON asset and are filled from
 * that record. loadDown then fetches the default pricing rule, the default delivery address and
 * either the saved part list or the user's departments. Parts come back from the pending-parts
 * screen and are enriched with workpiece data. Saving posts the header and all process items, then
 * uploads the attachments, and submitting runs save, upload and submit in that order.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.common.bean.BeanDeptALS;
import com.renvibex.moldyun.main.common.dao.BaseHeaderAdapter;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEHeaderListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartList;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartWaitListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanApplySubmit;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryAddress;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryAddressALS;
import com.renvibex.moldyun.main.outsource.bean.BeanDeptByUserId;
import com.renvibex.moldyun.main.outsource.bean.BeanItemApplyPart;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsApplySave;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsUpLoadFiles;
import com.renvibex.moldyun.main.outsource.bean.BeanPricingRule;
import com.renvibex.moldyun.main.outsource.bean.BeanPricingRuleALS;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkpieceListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkpieceListBySchPlanId;
import com.renvibex.moldyun.main.outsource.dao.ApplyPartInfoAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外协申请
 */
public class OtsApplyEditActivity extends BaseHeadListActivity {
    /**
     * Built once on the first department pick from mPvDataDept and reused on later picks.
     */
    private OptionsPickerView pvDept;
    /**
     * Self reference used as Context and EventBus subscriber; set first in initBaseView and
     * checked in onDestroy.
     */
    private OtsApplyEditActivity mThis;
    private HeaderInfoView mApplyInfo;
    private MyListView mApplyInfoList;
    private ApplyPartInfoAdapter partInfoAdapter;
    private MyRecyclerView mUpLoadAtt;
    private FileAdapter mFileAdapter;
    private int mEditstatus;
    private RxPermissions rxPermissions;
    /**
     * Attachment limit given to both DCFileUtils and, in add or edit mode, the file adapter.
     */
    private int maxFile = 5;
    /**
     * Rows of the attachment action dialog: index 0 is a title row whose text becomes the tapped
     * file's name, then types 2 preview/download, 3 delete and 4 cancel.
     */
    private List<SideUpStlye> opFilestlyes;
    /**
     * File tapped most recently in the attachment strip; the action dialog callback reads it.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Base folder for previews and downloads: the application's file path plus a separator, so
     * file names can be appended directly.
     */
    private String mOpenFilePath;
    /**
     * Department options as BeanData(name, id); filled by getDept and read by the picker.
     */
    private List<BeanData> mPvDataDept;
    /**
     * The same list instance is handed to FileAdapter, so every refresh clears and refills it
     * instead of replacing it.
     */
    private List<DcFileData> fileList;
    /**
     * Header rows parsed from the asset; index 1 is used as the department row by the picker,
     * getDept and saveData.
     */
    private List<BeanApplyEHeaderListALS> headerDataList;
    /**
     * Parts of the application; each carries its own list of process items (BeanItemApplyPart)
     * that are saved.
     */
    private List<BeanApplyEPartListALS.DataBean.DataBeanX> partDatas;
    /**
     * 0 means the application has not been saved yet; saveData replaces it with the id the server
     * returns.
     */
    private long requestId;
    private String requestNo;
    private BeanApplyListALS.DataBean paramData;
    private DCFileUtils dcFileUtils;
    /**
     * These four defaults are filled by the pricing rule and address requests started in loadDown;
     * until a response arrives they stay 0 or null.
     */
    public long defPricingRuleId;   //默认计价规则
    public String defPricingRuleName;   //默认计价规则
    public long defAddressId;      //默认地址Id
    public String defAddressName;       //默认地址Name

    /**
     * Mode read from the "paramEditStatus" extra in initBaseView, with the detail code when the
     * extra is absent.
     */
    public int getEditstatus() {
        return mEditstatus;
    }

    /**
     * Handles the two download results posted on the EventBus; other event ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            // Runs on the main thread and opens the file whose preview/download was chosen last in
            // the file dialog. If none was chosen yet, the event is ignored.
            if (mDownloadFileData != null)
                AppUtil.openFile(mThis,mDownloadFileData.getBFilePath(mOpenFilePath));
        } else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            // Download failure only shows a toast; the dialog state is left as it is.
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 comes from the part detail screen, which returns 5 for newly picked parts
        // and 6 for one edited part; 1, 2 and 11 are file picking results handled by DCFileUtils.
        super.onActivityResult(requestCode, resultCode, data);
        //待加工零件添加返回
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                // The picked parts come back as a serialized list, and an optional process id
                // comes back as a long with 0 meaning none.
                List<BeanApplyEPartWaitListALS.DataBean> paramList = (List<BeanApplyEPartWaitListALS.DataBean>) data.getSerializableExtra("paramList");
                long opinId = data.getLongExtra("paramLongId", 0);
                if (partDatas == null) {
                    partDatas = new ArrayList<>();
                }
                if (paramList != null) {
                    String savePlanIds = "";
                    for (BeanApplyEPartWaitListALS.DataBean data1 : paramList) {
                        // Copies the pending part's fields into a new list entry; when a process
                        // id was passed it becomes the entry's only preselected process.
                        BeanApplyEPartListALS.DataBean.DataBeanX beanX = new BeanApplyEPartListALS.DataBean.DataBeanX();
                        beanX.setMoldNo(data1.getMoldNo());
                        beanX.setMoldId(data1.getMoldId());
                        beanX.setPartNo(data1.getPartNo());
                        beanX.setPartId(data1.getPartId());
                        beanX.setProcessObject(data1.getProcessObject());
                        beanX.setBatchId(data1.getBatchId());
                        beanX.setBatchName(data1.getBatchName());
                        beanX.setPrtImgFileId(data1.getPartImgId());
                        beanX.setAblePlanList(data1.getAbleProcessList());
                        beanX.setSeleProcess(opinId == 0 ? null : new Long[]{opinId});
                        // Inserting at index 0 puts new parts on top, in reverse of the returned
                        // order: picks A, B show as B, A.
                        partDatas.add(0, beanX);
                        // Plan ids of all picked parts are joined into one string;
                        // getWorkpieceListBySchPlanIds cuts it at the last comma before sending
                        // it.
                        savePlanIds += beanX.getschPlanIds();
                    }
                    // The workpiece request updates the process items of these new entries later,
                    // when its response arrives.
                    getWorkpieceListBySchPlanIds(savePlanIds);
                }
                partInfoAdapter.setDatas(partDatas);
                partInfoAdapter.notifyDataSetChanged();
                // Updates the header icons now that the list may have gone from empty to
                // non-empty.
                showBatchOp();
            }
        } else if (requestCode == 4 && resultCode == 6) {
            //申请明细修改结果返回
            if (data != null) {
                // Finds the edited part by getEqualsId and swaps it in at the same position; when
                // nothing matches the list stays unchanged.
                BeanApplyEPartListALS.DataBean.DataBeanX paramOb = (BeanApplyEPartListALS.DataBean.DataBeanX) data.getSerializableExtra("paramObject");
                for (int i = 0; i < partDatas.size(); i++) {
                    if (partDatas.get(i).getEqualsId().equals(paramOb.getEqualsId())) {
                        partDatas.remove(i);
                        partDatas.add(i, paramOb);
                        break;
                    }
                }
                partInfoAdapter.setDatas(partDatas);
                partInfoAdapter.notifyDataSetChanged();
                showBatchOp();
            }
        } else if (requestCode == 11 || requestCode == 2 || requestCode == 1) {
            // DCFileUtils returns the whole new file list, so the shared list is refilled in place
            // and the adapter keeps its reference.
            if (fileList != null) {
                fileList.clear();
                fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int setBaseView() {
        return R.layout.activity_ots_apply_edit;
    }

    @Override
    protected void findBaseView() {
        mApplyInfo = findViewById(R.id.ots_applyE_applyInfo);
        mApplyInfoList = findViewById(R.id.ots_applyE_applyInfo_list);
        mUpLoadAtt = findViewById(R.id.ots_applyE_upLoadAtt);
    }

    @Override
    protected void initBaseView() {
        mThis = this;
        // Download folder is fixed before any file action; onMessage and the dialog both build
        // paths from it.
        mOpenFilePath = MyApplication.filepath + File.separator;
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(mThis);
        headerTitle.setText(R.string.ots_applyInfo);
        headerCk.setVisibility(View.GONE);
        rxPermissions = new RxPermissions(mThis);
        if (getIntent() != null) {
            paramData = (BeanApplyListALS.DataBean) getIntent().getSerializableExtra("paramObject");
            // With no record passed in, requestId 0 and an empty number mark a new application.
            requestId = paramData != null ? paramData.getRequestId() : 0;
            requestNo = paramData != null ? paramData.getRequestNo() : "";
            // Mode is read before the asset is chosen below: the detail mode loads
            // ots_applyD.json, the other modes load ots_applyE.json.
            mEditstatus = getIntent().getIntExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
        }
        try {
            // A parse failure is only logged; initHeaderData tries to read the asset again if the
            // list is still null.
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, mEditstatus == PublicEnum.EditStatus.详情.getCode() ? "ots_applyD.json" : "ots_applyE.json"), BeanApplyEHeaderListALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Copies the record's values into the header rows; a null record leaves the asset
            // defaults.
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter.setDatas(headerDataList);
        mApplyInfo.setTitle(R.string.ots_applyDetail);
        partInfoAdapter = new ApplyPartInfoAdapter(mThis);
        // Starts empty; getData or the pending-parts result fills it.
        partDatas = new ArrayList<>();
        mApplyInfoList.setAdapter(partInfoAdapter);
        opR.setText(R.string.common_save);
        opL.setText(R.string.common_submit);
        fileList = new ArrayList<>();
        mFileAdapter = new FileAdapter(mThis, fileList);
        // One row laid out horizontally, so attachments scroll sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(gridLayoutManager);
        mUpLoadAtt.setAdapter(mFileAdapter);

        dcFileUtils = new DCFileUtils(mThis);
        dcFileUtils.setMaxNum(maxFile);
        opFilestlyes = new ArrayList<>();
        // Title row of the file dialog; its text is set per tap, so it starts empty.
        SideUpStlye titleStyle = new SideUpStlye("", 1);
        titleStyle.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        titleStyle.setTextSize(14);
        opFilestlyes.add(titleStyle);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
        // Add and edit allow uploads up to maxFile; the detail mode hides the header icons, the
        // upload slot and the bottom buttons.
        if (mEditstatus == PublicEnum.EditStatus.新增.getCode()) {
            mTitle.setText(R.string.ots_applyA_title);
            mFileAdapter.setMaxNum(maxFile);
        } else if (mEditstatus == PublicEnum.EditStatus.编辑.getCode()) {
            mTitle.setText(R.string.ots_applyE_title);
            mFileAdapter.setMaxNum(maxFile);
        } else {
            //详情
            mTitle.setText(R.string.ots_applyD_title);
            mApplyInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
            mFileAdapter.setShowUpLoad(false);
            op.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setBaseEvents() {
        mIv_back.setOnClickListener((v) -> {
            mThis.finish();
        });
        // Header icon ids: 1002 opens the part detail list, 1003 toggles batch mode and 1004 opens
        // the file picker.
        mApplyInfo.setHeaderListener(new int[]{1003, 1002, 1004}, (type, obj) -> {
            switch (type) {
                case 1002://明细
                    Intent mIntent = new Intent(mThis, OtsApplyDetailListActivity.class);
                    // The live list is passed as Serializable; the result comes back through
                    // onActivityResult with request code 4.
                    mIntent.putExtra("paramList", (Serializable) partDatas);
                    startActivityForResult(mIntent, 4);
                    break;
                case 1003://批量操作
                    // Toggles batch mode; false means the header choice is not reset when leaving.
                    partInfoAdapter.setOpBatch(!partInfoAdapter.isOpBatch());
                    changeBatchOpStatus(false);
                    break;
                case 1004://添加附件
                    dcFileUtils.showGetFile(fileList);
                    break;
            }
        });
        mBaseAdapter.setMonitor(new BaseHeaderAdapter.BaseHeaderItemOnClickMonitor<BeanApplyEHeaderListALS>() {
            @Override
            public void OnClick(BeanApplyEHeaderListALS Data) {
                // Only the header row with item code 1 reacts to taps, by opening the department
                // picker.
                if (Data.getItemCode() == 1) {
                    initDept();
                }
            }
        });
        mFileAdapter.setListener((postion, upLoad) -> {
            // A position inside the list is an existing file and opens the action dialog; any
            // other position, such as the upload slot, opens the picker.
            if (fileList != null && fileList.size() > postion) {
                // dcFileData keeps the tapped file for the dialog callback below.
                dcFileData = fileList.get(postion);
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(mThis, true, opFilestlyes, (title, dialog, styleType) -> {
                    if (styleType == 2) {
                        // Stores the file before starting the action so the download-finished
                        // event opens this file.
                        mDownloadFileData = dcFileData;
                        AppUtil.fileOperations(mThis,dcFileData,mOpenFilePath);
                    } else if (styleType == 3) {
                        if (dcFileData.isNetFile()) {
                            // The file is held in a local final because dcFileData can change with
                            // another tap before the delete callback returns; only code 1003
                            // removes it from the list.
                            final DcFileData deleteFile = dcFileData;
                            dcFileUtils.deleteNetFile(mThis, deleteFile.getFileId(), (code, msg) -> {
                                if (code == 1003) {
                                    fileList.remove(deleteFile);
                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // Local files are only dropped from the list; nothing is sent to the
                            // server.
                            fileList.remove(dcFileData);
                            mFileAdapter.setfileList(fileList);
                            mFileAdapter.notifyDataSetChanged();
                        }
                    }
                    // Every choice, cancel included, closes the dialog.
                    dialog.dismiss();
                });
            } else {
                dcFileUtils.showGetFile(fileList);
            }
        });
        // Copies the check-all state onto every part; sub-items are left as they are.
        opcheckAll.setOnClickListener((v) -> {
            if (StringUtil.isNotNUllEmpty(partDatas)) {
                for (BeanApplyEPartListALS.DataBean.DataBeanX bean : partDatas) {
                    bean.setCheck(opcheckAll.isChecked());
                }
                partInfoAdapter.setDatas(partDatas);
                partInfoAdapter.notifyDataSetChanged();
            }
        });
        opL.setOnClickListener((v) -> {
            // In batch mode the left button works as cancel; otherwise it submits.
            if (partInfoAdapter.isOpBatch()) {
                partInfoAdapter.setOpBatch(false);
                changeBatchOpStatus(true);
            } else {
                // A rejected application cannot be submitted directly; the user is told to save it
                // first.
                if (paramData != null && paramData.getRequestStatus() == OtsEnum.ApplyStatus.已拒绝.getCode()) {
                    ToastUtil.showSecurity(R.string.ots_hintPleaseSavebeforeSubmitting);
                    return;
                }
                // Submitting saves first, then uploads files, then calls submit.
                saveData(true);
            }
        });
        opR.setOnClickListener((v) -> {
            if (partInfoAdapter.isOpBatch()) {
                // In batch mode the right button deletes the checked parts and items; otherwise it
                // saves without submitting.
                deletPartDatas();
            } else {
                saveData(false);
            }
        });
    }

    /**
     * True only when the list is non-empty and every part is checked; an empty or null list
     * unchecks the box.
     */
    public void changeCheckAllStatus() {
        boolean checkAll = false;
        if (StringUtil.isNotNUllEmpty(partDatas)) {
            checkAll = true;
            for (BeanApplyEPartListALS.DataBean.DataBeanX bean : partDatas) {
                if (!bean.isCheck()) {
                    checkAll = false;
                    break;
                }
            }
        }
        opcheckAll.setChecked(checkAll);
    }

    /**
     * Walks backwards so removals do not shift entries not yet visited. A checked part is removed
     * with all its items; in an unchecked part only its checked items are removed. Count covers
     * both, so 1 part plus 2 items gives 3.
     */
    private void deletPartDatas() {
        opcheckAll.setChecked(false);
        int count = 0;
        if (StringUtil.isNotNUllEmpty(partDatas)) {
            for (int i = partDatas.size() - 1; i >= 0; i--) {
                BeanApplyEPartListALS.DataBean.DataBeanX beanX = partDatas.get(i);
                if (beanX.isCheck()) {
                    partDatas.remove(beanX);
                    count++;
                } else {
                    List<BeanItemApplyPart> itemParts = beanX.getRequestItemVOList();
                    if (StringUtil.isNotNUllEmpty(itemParts)) {
                        for (int j = itemParts.size() - 1; j >= 0; j--) {
                            BeanItemApplyPart itemPart = itemParts.get(j);
                            if (itemPart.isChcek()) {
                                itemParts.remove(itemPart);
                                count++;
                            }
                        }
                    }
                }
            }
        }
        // With nothing checked only a toast shows and the list stays unchanged.
        if (count == 0) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
        } else {
            partInfoAdapter.setDatas(partDatas);
            changeBatchOpStatus(true);
            showBatchOp();
        }
    }

    /**
     * Batch mode shows check-all and turns the buttons into cancel and a red delete; normal mode
     * shows submit and a blue save. isRefresh also clears the header's current choice when
     * leaving.
     */
    private void changeBatchOpStatus(boolean isRefresh) {
        if (partInfoAdapter.isOpBatch()) {
            opcheckAll.setVisibility(View.VISIBLE);
            opL.setText(R.string.common_cancel);
            opR.setText(R.string.common_delet);
            opR.setBackgroundResource(R.drawable.shap_obbc_bg_red_r5);
        } else {
            opcheckAll.setVisibility(View.GONE);
            opL.setText(R.string.common_submit);
            opR.setText(R.string.common_save);
            opR.setBackgroundResource(R.drawable.shap_obbc_bg_blue_r5);
            if (isRefresh) {
                mApplyInfo.resChoose("");
            }
        }
        partInfoAdapter.notifyDataSetChanged();
    }

    /**
     * The second of the four header icons shows only when there are parts; the fourth stays hidden
     * in both cases.
     */
    public void showBatchOp() {
        if (StringUtil.isNotNUllEmpty(partDatas)) {
            mApplyInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE});
        } else {
            mApplyInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.GONE, View.VISIBLE, View.GONE});
        }
    }

    /**
     * The three requests run in parallel; the defaults matter only later, when workpiece data
     * fills new items.
     */
    @Override
    protected void loadDown() {
        //计价规则获取
        getPricingRule();
        //寄送地址获取
        getAddress();
        //申请明细获取
        if (requestId != 0) {
            getData();
        } else {
            // A new application has no saved list, so only the departments are loaded, which also
            // preselect the first department.
            getDept(false);
        }
    }

    /**
     * 获取计价规则
     */
    private void getPricingRule() {
        // Empty request body; only a successful response changes state, and errors are ignored.
        BeanPricingRule beanPricingRule = new BeanPricingRule();
        Vollytools.getInstance(mThis).JsonPost(beanPricingRule, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String err) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    int statuscode = FastJsonUtils.getIntCode(response);
                    if (statuscode == Global.JSON_NET_SUCC) {
                        BeanPricingRuleALS beanPricingRuleALS = FastJsonUtils.getSingleBean(response, BeanPricingRuleALS.class);
                        if (beanPricingRuleALS != null && beanPricingRuleALS.getData() != null) {
                            for (BeanPricingRuleALS.DataBean dataBean : beanPricingRuleALS.getData()) {
                                // Takes the first rule whose code is 2 and stores that code as the
                                // default id and its status text as the name.
                                if (dataBean.getCode() == 2) {
                                    defPricingRuleId = dataBean.getCode();
                                    defPricingRuleName = dataBean.getStatus();
                                    break;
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

    /**
     * 获取地址信息
     */
    private void getAddress() {
        // Empty request body; errors are ignored and the defaults stay unset.
        BeanDeliveryAddress beanDeliveryAddress = new BeanDeliveryAddress();
        Vollytools.getInstance(mThis).JsonPost(beanDeliveryAddress, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String err) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    int statuscode = FastJsonUtils.getIntCode(response);
                    if (statuscode == Global.JSON_NET_SUCC) {
                        BeanDeliveryAddressALS beanDeliveryAddressALS = FastJsonUtils.getSingleBean(response, BeanDeliveryAddressALS.class);
                        if (beanDeliveryAddressALS != null) {
                            if (beanDeliveryAddressALS.getData() != null) {
                                if (beanDeliveryAddressALS.getData().size() > 0) {
                                    // The first returned address becomes the default; an empty
                                    // list leaves it unset.
                                    BeanDeliveryAddressALS.DataBean dataBean = beanDeliveryAddressALS.getData().get(0);
                                    defAddressId = dataBean.getDeliveryAddressId();
                                    defAddressName = dataBean.getDeliveryAddressName();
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

    /**
     * Loads the saved parts and attachments of requestId behind a loading dialog; the dialog
     * closes on both error and response.
     */
    private void getData() {
        BeanApplyEPartList beanApplyEPartList = new BeanApplyEPartList();
        beanApplyEPartList.requestId = requestId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanApplyEPartList, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int statuscode = FastJsonUtils.getIntCode(response);
                    if (statuscode == Global.JSON_NET_SUCC) {
                        BeanApplyEPartListALS beanApplyEPartList = FastJsonUtils.getSingleBean(response, BeanApplyEPartListALS.class);
                        if (beanApplyEPartList != null && beanApplyEPartList.getData() != null) {
                            // Replaces the part list with the server's list instead of merging it.
                            partDatas = beanApplyEPartList.getData().getRequestItemVOMapList();
                            if (beanApplyEPartList.getData().getFileList() != null) {
                                // Attachments are rebuilt only when the response contains a file
                                // list.
                                initFile(beanApplyEPartList.getData().getFileList());
                            }
                            partInfoAdapter.setDatas(partDatas);
                            partInfoAdapter.notifyDataSetChanged();
                            // In detail mode the icons hidden in initBaseView stay hidden.
                            if (mEditstatus != PublicEnum.EditStatus.详情.getCode()) {
                                showBatchOp();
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
     * Turns the record into a map of field names to values; each header row names the keys for its
     * value, value id and colour. Example: a row whose value key is "requestNo" gets the record's
     * requestNo as text.
     */
    private void initHeaderData(Object paramObj) throws Exception {
        if (paramObj == null) {
            return;
        }
        Map<String, Object> objMap = ObjectUtils.objectToStrMap(paramObj);
        if (headerDataList == null) {
            // Second read of the asset in case the first parse in initBaseView failed.
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, mEditstatus == PublicEnum.EditStatus.详情.getCode() ? "ots_applyD.json" : "ots_applyE.json"), BeanApplyEHeaderListALS.class);
        }
        if (objMap != null && headerDataList != null) {
            for (BeanApplyEHeaderListALS bean : headerDataList) {
                if (StringUtil.isNotNUllEmpty(bean.getValueKey())) {
                    bean.setValue(StringUtil.ObjectToString(objMap.get(bean.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(bean.getValueIdKey())) {
                    bean.setValueId(StringUtil.ObjectToString(objMap.get(bean.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(bean.getValueColorKey())) {
                    bean.setValueColor(StringUtil.ObjectToString(objMap.get(bean.getValueColorKey())));
                }
            }
        }
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

    /**
     * Server attachments become DcFileData built from the id as text and a true flag, and each
     * takes the file's name and suffix. The shared list is cleared rather than replaced.
     */
    private void initFile(List<BeanFileData> fileData) {
        if (fileList != null) {
            fileList.clear();
        } else {
            fileList = new ArrayList<>();
        }
        if (fileData != null) {
            for (int i = 0; i < fileData.size(); i++) {
                BeanFileData beanFileData = fileData.get(i);
                DcFileData fileInfo = new DcFileData("" + beanFileData.getFileId(), true);
                fileInfo.setFileName(beanFileData.getFileName());
                fileInfo.setSuffix(beanFileData.getFileSuffix());
                fileList.add(fileInfo);
            }
        }
        mFileAdapter.setfileList(fileList);
        mFileAdapter.notifyDataSetChanged();
    }

    //获取工件数据
    private void getWorkpieceListBySchPlanIds(String schPlanIds) {
        // Cuts the string at its last comma, so "12,34," becomes "12,34"; a string without a comma
        // is kept as it is, and an empty one sends nothing.
        if (StringUtil.isNotNUllEmpty(schPlanIds) && schPlanIds.contains(",")) {
            schPlanIds = schPlanIds.substring(0, schPlanIds.lastIndexOf(","));
        }
        if (!StringUtil.isNotNUllEmpty(schPlanIds)) {
            return;
        }
        Logger.v(TAG, schPlanIds);
        BeanWorkpieceListBySchPlanId beanWorkpieceListBySchPlanId = new BeanWorkpieceListBySchPlanId();
        beanWorkpieceListBySchPlanId.schPlanIds = schPlanIds;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanWorkpieceListBySchPlanId, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int statuscode = FastJsonUtils.getIntCode(response);
                    if (statuscode == Global.JSON_NET_SUCC) {
                        BeanWorkpieceListALS beanWorkpieceListALS = FastJsonUtils.getSingleBean(response, BeanWorkpieceListALS.class);
                        if (beanWorkpieceListALS != null && beanWorkpieceListALS.getData() != null) {
                            // Each workpiece group is matched to parts whose plan id text contains
                            // its plan id, then to items whose own schPlanId equals it exactly. So
                            // plan 1 inside "12" still needs an item with id 1. Items with plan id
                            // 0 are skipped.
                            for (BeanWorkpieceListALS.DataBean dataBean : beanWorkpieceListALS.getData()) {
                                String planStr = "";
                                if (dataBean.getSchPlanId() != null) {
                                    planStr = "" + dataBean.getSchPlanId();
                                }
                                for (BeanApplyEPartListALS.DataBean.DataBeanX dataBeanX : partDatas) {
                                    String partPlanId = dataBeanX.getschPlanIds();
                                    if (StringUtil.isNotNUllEmpty(partPlanId) && partPlanId.contains(planStr)) {
                                        List<BeanItemApplyPart> beanItemApplyParts = dataBeanX.getRequestItemVOList();
                                        if (beanItemApplyParts == null) {
                                            continue;
                                        }
                                        for (BeanItemApplyPart item : beanItemApplyParts) {
                                            if (item.getSchPlanId() != 0 && item.getSchPlanId() == StringUtil.stringToLong(planStr)) {
                                                // Fills the item from the group's counts and from
                                                // the default rule and address loaded in loadDown.
                                                // Metering takes the item's process time, and the
                                                // request and required dates are both set to now.
                                                item.setBatchQuantity(dataBean.getTotal()); //加工批次零件数量
                                                item.setRequestQuantity(dataBean.getWorkpieceListSize()); //申请数量
                                                item.setTotalPurchaseQuantity(dataBean.getOutsourceCount());
                                                item.setTotalRequestQuantity(dataBean.getOutsourceCount());
                                                item.setPricingRule(defPricingRuleId);
                                                item.setPricingRuleName(defPricingRuleName);
                                                item.setMeteringQuantity(item.getProcessTime());
                                                item.setDeliveryAddressId(defAddressId);
                                                item.setDeliveryAddressName(defAddressName);
                                                item.setRequestDate(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat));
                                                item.setRequiredDate(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat));
                                                // Takes as many workpiece ids as the group's list
                                                // size.
                                                item.setWorkpieceIdList(dataBean.getWorkpieceIdList(dataBean.getWorkpieceListSize()));
                                                item.setWorkpieceList(dataBean.getWorkpieceList());
                                            }
                                        }
                                    }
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

    /**
     * 部门
     */
    private void initDept() {
        // With no cached departments the request is started and this call returns at once; the
        // response calls initDept again with isShow true and opens the picker then.
        if (mPvDataDept == null || mPvDataDept.size() == 0) {
            getDept(true);
        }
        if (mPvDataDept == null || mPvDataDept.size() == 0) {
            return;
        }

        if (options != null) {
            options.setTitleText("");
        }
        if (pvDept == null) {
            // The picker returns [name, id], following the BeanData(name, id) order built in
            // getDept; a shorter list is ignored.
            pvDept = PickerDialog.initOneOptionPicker(this, options, mPvDataDept, list -> {
                if (list != null && list.size() > 1) {
                    String deptId = list.get(1);
                    String deptName = list.get(0);
                    headerDataList.get(1).setValueId(deptId);
                    headerDataList.get(1).setValue(deptName);
                    mBaseAdapter.notifyDataSetChanged();
                }
            });
        }
        if (pvDept != null && !pvDept.isShowing()) {
            pvDept.show();
        }

    }

    /**
     * Rebuilds the department options in place; isShow opens the picker when the response arrives.
     */
    private void getDept(boolean isShow) {
        BeanDeptByUserId beanDeptByUserId = new BeanDeptByUserId();
        beanDeptByUserId.userId = UserManager.getInstances(this).getUserId();
        Vollytools.getInstance(mThis).JsonPost(beanDeptByUserId, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String errMsg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    int statuscode = FastJsonUtils.getIntCode(response);
                    if (statuscode == Global.JSON_NET_SUCC) {
                        BeanDeptALS beanDeptALS = FastJsonUtils.getSingleBean(response, BeanDeptALS.class);
                        if (beanDeptALS != null) {
                            List<BeanDeptALS.DataBean> deptDataBeans = beanDeptALS.getData();
                            if (deptDataBeans != null) {
                                if (mPvDataDept == null) {
                                    mPvDataDept = new ArrayList<>();
                                } else {
                                    mPvDataDept.clear();
                                }
                                for (BeanDeptALS.DataBean dataBean : deptDataBeans) {
                                    mPvDataDept.add(new BeanData(dataBean.getDeptName(), "" + dataBean.getDeptId()));
                                }
                                //默认设置第一个科室信息
                                if (mEditstatus == PublicEnum.EditStatus.新增.getCode() && mPvDataDept.size() > 0) {
                                    headerDataList.get(1).setValue(mPvDataDept.get(0).getLable());
                                    headerDataList.get(1).setValueId(mPvDataDept.get(0).getId());
                                    mBaseAdapter.notifyDataSetChanged();
                                }
                                // An empty list shows a no-access toast and does not open the
                                // picker.
                                if (mPvDataDept.size() == 0) {
                                    ToastUtil.showSecurity(R.string.error_NoAccessToDepartment);
                                    return;
                                }
                                if (isShow) {
                                    initDept();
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

    /**
     * Checks, in order: every part needs a process summary, at least one item must exist, and
     * every item's metering quantity must be non-null and non-zero. The first failure shows a
     * toast and stops without sending anything.
     */
    private void saveData(boolean isSubmit) {
        BeanOtsApplySave beanOtsApplySave = new BeanOtsApplySave();
        // Both ids go through numToStrRemoveZero, including requestId 0 for a new application and
        // the department id from header row 1.
        beanOtsApplySave.requestId = StringUtil.numToStrRemoveZero("" + requestId, true);
        beanOtsApplySave.requestDept = StringUtil.numToStrRemoveZero(headerDataList.get(1).getValueId(), true);
        beanOtsApplySave.requestItemList = new ArrayList<>();
        if (partDatas != null) {
            for (BeanApplyEPartListALS.DataBean.DataBeanX beanX : partDatas) {
                List<BeanItemApplyPart> itemApplyParts = beanX.getRequestItemVOList();
                //判断是否选中需要外协加工的工艺
                if (!StringUtil.isNotNUllEmpty(beanX.getProcessSummary())) {
                    ToastUtil.showSecurity(beanX.getPartInfo() + System.getProperty("line.separator") + AppUtil.getRessString(R.string.ots_hint_noSeleOutsourcProcess));
                    return;
                }
                if (itemApplyParts != null) {
                    beanOtsApplySave.requestItemList.addAll(itemApplyParts);
                }
            }
        }
        if (beanOtsApplySave.requestItemList.size() == 0) {
            ToastUtil.showSecurity(R.string.Hint_NoDataCanBeSaved);
            return;
        }
        for (BeanItemApplyPart part : beanOtsApplySave.requestItemList) {
            if (part.getMeteringQuantity() == null || part.getMeteringQuantity() == 0) {
                ToastUtil.showSecurity(StringUtil.removeStrNull(part.getPartInfo()) + "_" + part.getProcessName() +
                        " ：" + AppUtil.getRessString(R.string.ots_hintMeasurementCannotBeZero));
                return;
            }
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanOtsApplySave, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String err) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int statuscode = FastJsonUtils.getIntCode(response);
                    if (statuscode == Global.JSON_NET_SUCC) {
                        String data = FastJsonUtils.getStringMessage("data", response);
                        // The returned id and number replace the current ones, so a new
                        // application gets its real id before the upload and submit use it.
                        requestId = StringUtil.stringToLong(FastJsonUtils.getStringMessage("requestId", data));
                        requestNo = FastJsonUtils.getStringMessage("requestNo", data);
                        // A plain save shows success and sets result 11 before the upload. Submit
                        // waits for submit() to report success.
                        if (!isSubmit) {
                            ToastUtil.showSecurity(R.string.operationSucc);
                            setResult(11);
                        }
                        upLoadFile(isSubmit);
                    } else {
                        ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // Submits the single saved requestId as text; on success it sets result 11 and closes the
        // screen.
        BeanApplySubmit beanApplySubmit = new BeanApplySubmit();
        beanApplySubmit.requestIds = "" + requestId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanApplySubmit, new MyCallback<String>() {
            @Override
            public void onError(int errorcode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int statuscode = FastJsonUtils.getIntCode(response);
                    if (statuscode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        setResult(11);
                        mThis.finish();
                    } else {
                        ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(response);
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
    private void upLoadFile(boolean isSubmit) {
        BeanOtsUpLoadFiles beanUpFiles = new BeanOtsUpLoadFiles();
        // Files are linked to requestId and stored under requestNo; with id 0 the reference is an
        // empty string.
        beanUpFiles.fileRefId = requestId != 0 ? ("" + requestId) : "";
        beanUpFiles.pathName = requestNo;
        beanUpFiles.fileTypeCode = "17001";
        beanUpFiles.fileKey = "file";
        beanUpFiles.multipartKey = "params";
        // The shared file list is passed whole, so both local and already uploaded entries go with
        // it.
        beanUpFiles.dcs = fileList;
        beanUpFiles.uploadFileType = "3009";
        dcFileUtils.upLoadFile(beanUpFiles, mThis, (code, msg) -> {
            // JSON_NET_SUCC and 1000 both count as success; then the screen either submits or
            // finishes as a saved draft.
            if (code == Global.JSON_NET_SUCC || code == 1000) {
                if (isSubmit) {
                    submit();
                } else {
                    ToastUtil.showSecurity(R.string.operationSucc);
                    setResult(11);
                    mThis.finish();
                }
            } else {
                //重试
                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                // The retry dialog can only be closed by its buttons, not by back or an outside
                // tap.
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String which, DialogInterface dialog, int whichButton) {
                        switch (whichButton) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                // Cancel on the submit path still submits without the files; on
                                // the save path it only closes the dialog and the screen stays
                                // open.
                                if (isSubmit) {
                                    submit();
                                }
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // Retry repeats the same upload with the same submit flag; it can
                                // repeat as many times as the user chooses.
                                upLoadFile(isSubmit);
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
        // mThis is null only if initBaseView never ran, in which case there is no registration to
        // undo.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
