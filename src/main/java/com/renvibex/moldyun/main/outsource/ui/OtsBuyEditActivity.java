/*
 * Runs a screen for creating, editing or viewing an outsourced purchase, made of three parts:
 * header fields loaded from the ots_buyE.json asset, a list of parts, and a horizontal strip of
 * attachments. Parts come from three sources: a scanned application number delivered through
 * EventBus, the part-picking screen started for result, or the server when an existing purchaseId
 * is loaded. Each new batch of parts starts a unit-price lookup and a workpiece lookup, and
 * calculatePrice then rewrites the total rows. Buyer and supplier are chosen in a shared side
 * menu; currKey tells the menu's close callback which header row to fill. Saving runs
 * initSaveData, an optional EDM/electrode prompt and tool check, saveData, then upLoadFile, and
 * submit only after the upload. Header rows are addressed by fixed list positions, so the asset's
 * row order and these indexes must stay in step.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.CommonBaseData;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.main.common.bean.BeanCurrencyALS;
import com.renvibex.moldyun.main.common.dao.BaseHeaderAdapter;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEHeaderListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEPartList;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEPartWait;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEPartWaitALS;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanBuySubmit;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyUser;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyUserALS;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyWorkpieceList;
import com.renvibex.moldyun.main.outsource.bean.BeanItemBuyPart;
import com.renvibex.moldyun.main.outsource.bean.BeanKDBitsTool;
import com.renvibex.moldyun.main.outsource.bean.BeanKDBitsToolALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsBuySave;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsUpLoadFiles;
import com.renvibex.moldyun.main.outsource.bean.BeanSupplierByProcess;
import com.renvibex.moldyun.main.outsource.bean.BeanSupplierByProcessALS;
import com.renvibex.moldyun.main.outsource.bean.BeanUnitPrice;
import com.renvibex.moldyun.main.outsource.bean.BeanUnitPriceALS;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkpieceListALS;
import com.renvibex.moldyun.main.outsource.dao.BuyPartInfoAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.SoftKeyBoardManger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.HeaderInfoView;
import com.renvibex.moldyun.view.customview.MyListView;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * OTS采购申请页
 *
 */
public class OtsBuyEditActivity extends BaseHeadListActivity {
    /**
     * This activity, used as the Context inside lambdas and anonymous callbacks; onDestroy
     * unregisters EventBus through it, so it is set in initBaseView before registering.
     */
    private OtsBuyEditActivity mThis;
    private RxPermissions rxPermissions;
    /**
     * Attachment tapped most recently in the file strip; the option dialog's preview and delete
     * branches act on it when the user picks an entry.
     */
    private DcFileData dcFileData;
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * Local folder (the application file path plus a separator) that attachments are downloaded
     * into and that onMessage opens them from.
     */
    private String mOpenFilePath;

    /**
     * Names the side-menu list that is open: getBuyUser sets it to KeybuyUser and
     * getSupplierByProcess to KeySupplier; setSideData reads it when the menu closes to decide
     * whether row 3 or row 5 gets the chosen id and name.
     */
    protected String currKey = "";
    protected String KeybuyUser = "buyUserKey";
    protected String KeySupplier = "supplierKey";

    private HeaderInfoView mBuyInfo;
    private MyListView mBuyInfoList;
    private MyRecyclerView mUpLoadAtt;

    /**
     * One of the PublicEnum.EditStatus codes, read from the "paramEditStatus" extra with 新增 as the
     * default. It selects the title, whether header rows are read-only (setDetails), whether the
     * scan card shows, and whether the buyer and supplier lists are preloaded.
     */
    private int mEditstatus;//编辑状态

    /**
     * Set when parts come back from the picker, or when the second checkbox of row 14 is toggled
     * on a saved purchase. While it is true, a submit still passes through the EDM prompt. A
     * successful saveData clears it.
     */
    boolean isChangeTools;//配套工具是否变更

    private List<BeanData> mBeanDataUrgency;
    private List<BeanData> mBeanDataInvoice;
    private List<BeanData> mBeanDataCurrency;
    private int emergentLevel;
    private OptionsPickerView pvOptionsInvoice;
    private OptionsPickerView pvOptionsCurrency;

    /**
     * Server id of the purchase; 0 means not saved yet. saveData sends null for 0 and then takes
     * the id from the save response, so later saves, the upload and submit all carry the server's
     * id.
     */
    private long purchaseId;
    private String purchaseNo;

    private List<DcFileData> fileList;
    /**
     * Part rows shown by partInfoAdapter and sent as purchaseItemList on save. New rows go in at
     * index 0. getData replaces the whole list object with the server's list, so callbacks read
     * the field again instead of keeping an older reference.
     */
    private List<BeanItemBuyPart> partDatas;
    private FileAdapter mFileAdapter;
    private DCFileUtils dcFileUtils;
    private OptionsPickerView pvOptionsUrgency;
    private long userId;
    private String userName;

    /**
     * List row passed in as "paramObject", or null for a new purchase; initHeaderData copies its
     * properties into the header, and purchaseId/purchaseNo come from it.
     */
    private BeanBuyListALS.DataBean paramData;
    private List<BeanBuyEHeaderListALS> headerDataList;

    /**
     * Buyers from the last getBuyUser response, keyed by user id as a string; initDept and
     * seleUserSetDept take department lists from it, so both do nothing until it has been filled.
     */
    private Map<String, BeanBuyUserALS.DataBean> userMap;
    private Map<String, BeanCurrencyALS.DataBean> currencyMap;
    private BuyPartInfoAdapter partInfoAdapter;
    /**
     * Holds the header row last clicked only if that row is the tax-rate row (9) or the
     * tax-included row (10); any other click sets it back to null. The focus listener recalculates
     * only while it is set, and the keyboard-hide listener uses it to clear focus from the
     * tax-rate EditText.
     */
    private BeanBuyEHeaderListALS baseHeaderData;
    /**
     * Department options of the current buyer. initDept clears and refills this same list object,
     * and pvDept is built around it once.
     */
    private List<BeanData> mPvDataDept;
    private OptionsPickerView pvDept;

    private long supplierId;
    private String supplierName;
    /**
     * Suppliers from the last getSupplierByProcess response, keyed by supplier id as a string and
     * filled on a worker thread; setSideData copies contact, currency, invoice and tax defaults
     * from it.
     */
    private Map<String, BeanSupplierByProcessALS.DataBean> supplierMap;
    /**
     * Unit prices from the last getUnitPrice response, keyed by process id as a string; it is
     * cleared on every successful response so older prices never carry over.
     */
    private Map<String, BeanUnitPriceALS.DataBean> unitMap;
    /**
     * Entries of the attachment option dialog. The first entry has no text of its own and is
     * relabelled with the tapped file's name; the others are preview/download, delete and cancel.
     */
    private List<SideUpStlye> opFilestlyes;
    /**
     * Confirm dialog, built once and reused, asking whether unit prices should be reset to
     * defaults after the supplier or currency changes.
     */
    private DialogParam dialogUnitPrice;
    private HeaderInfoView mScanOutNoInfo;
    private TextView mScanOutNo;
    private LinearLayout mScanOutNoRoot;
    /**
     * Buyer entries for the side menu; supplier entries go into the base class's sideDataList
     * instead.
     */
    protected List<SideSearchData> sideUserDataList;

    public int getEditstatus() {
        return mEditstatus;
    }

    /**
     * Handles EventBus events on the main thread. Three ids are acted on: download finished,
     * download failed, and a scanned application number from HsmScanActivity. Any other event id
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        //下载成功后打开附件
        if (messageEvent.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            // mDownloadFileData is the file whose preview/download was chosen last in the
            // attachment list, and it is opened from the local folder once its download finishes.
            // If none was chosen yet, the event is ignored.
            if (mDownloadFileData != null)
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
        }else if (messageEvent.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));

        }else if(EventConent.OTS_SCAN_Buy_ApplyNo == messageEvent.getEventId()){
            // An empty scan result only shows a hint, and no request is sent.
            if (StringUtil.isNotNUllEmpty(messageEvent.getStrmsg())) {
                mScanOutNo.setText(messageEvent.getStrmsg());

                // The label shows the raw scan first; scanData later overwrites it with the
                // request number the server returns.
                scanData(messageEvent.getStrmsg());

            } else {
                ToastUtil.showSecurity(R.string.hint_NoMessageScanned);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both keys are written into SideConstant on every resume, because those static slots are
        // shared: another screen may have replaced them while this one was paused.
        SideConstant.KEY_ONE = KeybuyUser;
        SideConstant.KEY_TWO = KeySupplier;
    }
    /**
     * Handles three kinds of result. Request 4 with result 5 adds the parts that were picked.
     * Request 4 with result 6 replaces one edited part. Requests 11, 2 and 1 hand attachment picks
     * to DCFileUtils.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 4 && resultCode == 5){
            if (data != null) {
                // Unchecked cast of the "paramList" extra; a missing extra gives null, which the
                // loop guard below skips.
                List<BeanItemBuyPart> items = (List<BeanItemBuyPart>) data.getSerializableExtra("paramList");
                if(partDatas == null){
                    partDatas = new ArrayList<>();
                }
                String processIds = "";
                String requestItemIds = "";
                if(items != null){
                    for (BeanItemBuyPart data1:items) {
                        // Each picked part is inserted at the front, so a batch ends up reversed:
                        // picking [A, B] onto [X] gives [B, A, X].
                        partDatas.add(0,data1);
                        //获取单价
                       processIds += data1.getProcessId()+",";
                        //获取工作量
                       requestItemIds += data1.getRequestItemId()+",";
                    }

                }
                // The id strings keep a trailing comma until trimmed: process ids 7 and 9 give
                // "7,9," and then "7,9". An empty batch leaves both strings empty and skips both
                // lookups.
                if(StringUtil.isNotNUllEmpty(processIds)){
                    processIds = processIds.substring(0,processIds.length()-1);
                    getUnitPrice(processIds);
                }
                if(StringUtil.isNotNUllEmpty(requestItemIds)){
                    requestItemIds = requestItemIds.substring(0,requestItemIds.length()-1);
                    getWorkPiecc(requestItemIds);
                }
                // The new rows appear at once; their prices and workpieces fill in later, when the
                // two asynchronous lookups call back.
                partInfoAdapter.setDatas(partDatas);
                partInfoAdapter.notifyDataSetChanged();
                showBatchOp();
                isChangeTools = true;
            }
        }else if(requestCode == 4 && resultCode == 6){
            if (data != null) {
                //修改了数据
                BeanItemBuyPart newdata = (BeanItemBuyPart) data.getSerializableExtra("paramObject");
                // Rows are matched by getEqualsId. The first match is replaced at the same index,
                // so the list order is kept. If nothing matches, the list is unchanged and only
                // the totals are recomputed.
                for(int i = 0; i < partDatas.size(); i++){
                    if(partDatas.get(i).getEqualsId().equals(newdata.getEqualsId())){
                        partDatas.remove(i);
                        partDatas.add(i,newdata);
                        break;
                    }
                }
                calculatePrice();
                partInfoAdapter.setDatas(partDatas);
                partInfoAdapter.notifyDataSetChanged();
                showBatchOp();
            }
        }else if(requestCode == 11
                || requestCode == 2
                || requestCode == 1 ){
            // The list object given to mFileAdapter is cleared and refilled in place, so the
            // adapter and upLoadFile keep working on the same list.
            if(fileList != null){
                fileList.clear();
                fileList.addAll(dcFileUtils
                        .onActivityResult(requestCode,resultCode,data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getHeadTopView() {
        return R.layout.heard_top_ots_buy_layout;
    }

    @Override
    protected int setBaseView() {
        return R.layout.activity_ots_buy_edit;
    }

    @Override
    protected void findBaseView() {
        mBuyInfo = (HeaderInfoView) findViewById(R.id.ots_applyE_applyInfo);
        mBuyInfoList = (MyListView) findViewById(R.id.ots_applyE_applyInfo_list);
        mUpLoadAtt = (MyRecyclerView) findViewById(R.id.ots_applyE_upLoadAtt);
        // The scan row lives in the top view inflated from getHeadTopView, so its views are looked
        // up on mHeardTopView, not on the activity.
        mScanOutNoInfo = (HeaderInfoView) mHeardTopView.findViewById(R.id.ht_ots_outNo);
        mScanOutNo = (TextView) mHeardTopView.findViewById(R.id.ht_ots_outNo_value);
        mScanOutNoRoot = (LinearLayout) mHeardTopView.findViewById(R.id.ht_ots_outNo_root);
    }

    @Override
    protected void initBaseView() {
        mThis = this;
        // Loads the shared currency map before getCurrencyMap is read below to turn paramData's
        // currency id into a name.
        CommonBaseData.getInstence().initCurrencyMap(mThis);

        //文件地址
        mOpenFilePath = MyApplication.filepath + File.separator;
        // Paired with the unregister in onDestroy; registration must happen before the scan screen
        // can post its result.
        EventBus.getDefault().register(this);
        headerCk.setVisibility(View.GONE);
        rxPermissions = new RxPermissions(mThis);
        header.setVisibility(View.GONE);
        if (getIntent() != null) {
            this.paramData = (BeanBuyListALS.DataBean) getIntent()
                    .getSerializableExtra("paramObject");
            // Without a paramObject, purchaseId stays 0 and purchaseNo empty; the rest of the
            // screen treats that as an unsaved purchase.
            purchaseId = paramData!=null?paramData.getPurchaseId():0;
            purchaseNo = paramData!=null?paramData.getPurchaseNo():"";
            mEditstatus = getIntent().getIntExtra("paramEditStatus",
                    PublicEnum.EditStatus.新增.getCode());
        }
        if(paramData != null){
            if(CommonBaseData.getInstence().getCurrencyMap(mThis) != null){
                currencyMap = CommonBaseData.getInstence().getCurrencyMap(mThis);
                // Currency ids are looked up as strings, so id 3 becomes the key "3"; an unknown
                // id leaves the currency name as it was.
                if(currencyMap.get(""+paramData.getCurrencyId()) != null){
                    paramData.setCurrencyName(currencyMap.get(""+paramData.getCurrencyId()).getCurrencyName());
                }
            }
        }
        // If the asset cannot be read or parsed, the list stays null and the stack trace is
        // printed; initHeaderData tries the same parse again when it runs.
        try {
             headerDataList = FastJsonUtils.getBeanList(
                    AssetsUtils.readText(mThis, "ots_buyE.json"),
                    BeanBuyEHeaderListALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The scan card is hidden in 详情 mode, so parts can be added by scanning only while
        // creating or editing.
        if(mEditstatus != PublicEnum.EditStatus.详情.getCode()){
            topCardView.setVisibility(View.VISIBLE);
            mScanOutNoInfo.setTitle(R.string.ots_buyE_outNo);
            mScanOutNoInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
        }else{
            topCardView.setVisibility(View.GONE);
        }

        mBaseAdapter.setDatas(headerDataList);
        mBuyInfo.setTitle(R.string.ots_buyDetail);
        mBuyInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.GONE, View.VISIBLE, View.GONE});
        partInfoAdapter = new BuyPartInfoAdapter(mThis);
        partDatas = new ArrayList<>();
        mBuyInfoList.setAdapter(partInfoAdapter);
        softKeyBoardManger.registerActivity(mThis);
        opR.setText(R.string.common_save);
        opL.setText(R.string.common_submit);

        fileList = new ArrayList<>();
        //初始化附件上传
        mFileAdapter = new FileAdapter(mThis, fileList);
        // One-row horizontal grid, so attachments scroll sideways in a single line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(gridLayoutManager);
        mUpLoadAtt.setAdapter(mFileAdapter);

        dcFileUtils = new DCFileUtils(mThis);
        // DCFileUtils here and mFileAdapter below are both given 5 as their maximum number.
        dcFileUtils.setMaxNum(5);

        opFilestlyes = new ArrayList<>();
        // Title entry of the option dialog; its empty text is replaced with the file name each
        // time a file is tapped.
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyes.add(stlye);
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview)+"("+AppUtil.getRessString(R.string.common_download)+")", 2));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delet), 3));
        opFilestlyes.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));

        // A new purchase defaults to urgency I, with the logged-in user as buyer in row 3 and in
        // userId/userName. Both row-14 checkboxes start unchecked.
        if(mEditstatus == PublicEnum.EditStatus.新增.getCode()){
            mTitle.setText(R.string.ots_buyA_title);
            headerDataList.get(2).setValue(PublicEnum.Urgency0_2.I.getName());
            headerDataList.get(2).setValueId(""+PublicEnum.Urgency0_2.I.getCode());
            headerDataList.get(3).setValueId(""+UserManager.getInstances(mThis).getUserId());
            headerDataList.get(3).setValue(UserManager.getInstances(mThis).getRealName());
            userId = UserManager.getInstances(mThis).getUserId();
            userName = UserManager.getInstances(mThis).getRealName();
            mFileAdapter.setMaxNum(5);
            headerDataList.get(14).setCheckValue(new boolean[]{false,false});

        }else if(mEditstatus == PublicEnum.EditStatus.编辑.getCode()){
            mTitle.setText(R.string.ots_buyE_title);
            mFileAdapter.setMaxNum(5);
            if(paramData != null){
                headerDataList.get(14).setCheckValue(new boolean[]{paramData.isPackageProgram(),paramData.isPackageEle()});
            }else{
                headerDataList.get(14).setCheckValue(new boolean[]{false,false});
            }
            headerDataList.get(14).setShowSetKdbitsTools(true);

        }
        // Sets up the base class's subject, which setBaseEvents subscribes to.
        initPublishSubject();
        sideUserDataList = new ArrayList<>();

        // The unit-price dialog cannot be dismissed by back or an outside touch, so the user must
        // choose cancel (keep prices) or confirm (re-query prices).
        dialogUnitPrice = new DialogParam();
        dialogUnitPrice.setTitle(AppUtil.getRessString(R.string.common_hint));
        dialogUnitPrice.setContent(AppUtil.getRessString(R.string.ots_hint_updatedTheUnitPriceToTheDefaultUnitPrice));
        dialogUnitPrice.setBackCancel(false);
        dialogUnitPrice.setOutCancel(false);
        dialogUnitPrice.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogUnitPrice.setPositive(AppUtil.getRessString(R.string.common_confirm));
    }

    @Override
    protected void setBaseEvents() {
        // Back closes the screen without saving.
        mIv_back.setOnClickListener(view -> mThis.finish());

        // Leaves batch mode before scanning, so rows added by the scan are not shown with
        // selection boxes.
        mScanOutNoRoot.setOnClickListener(view -> {
            if(partInfoAdapter.isBatchOp()){
                partInfoAdapter.setBatchOp(false);
                changeBatchOpStatus(true);
            }

            Intent intent = new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER,Global.SCANNER_OTS_BUY_Apply_NO);
            startActivity(intent);
        });
        // Select-all empties the adapter's selection and, when the box is checked, fills it with
        // every part; unchecking leaves nothing selected.
        opcheckAll.setOnClickListener(view -> {
            partInfoAdapter.getSeleDatas().clear();
            if(opcheckAll.isChecked()){
                partInfoAdapter.getSeleDatas().addAll(partDatas);
            }
            partInfoAdapter.notifyDataSetChanged();
        });
        // Header icons: 1003 toggles batch mode, 1002 opens the part picker for result, and 1004
        // adds attachments. Code 1001 is registered but has no branch here.
        mBuyInfo.setHeaderListener(new int[]{1003, 1001, 1002, 1004}, (opCode, v) -> {
                    if (opCode == 1003) {
                        partInfoAdapter.setBatchOp(!partInfoAdapter.isBatchOp());
                        partInfoAdapter.notifyDataSetChanged();
                        changeBatchOpStatus(false);
                        //改变是否全选
                        changeCheckAllStatus();
                    } else if(opCode == 1002){
                        Intent intent = new Intent(mThis,OtsBuyDetailListActivity.class);
                        // Sends the current parts to the picker; its result comes back to
                        // onActivityResult with request code 4.
                        intent.putExtra("paramList",(Serializable) partDatas);
                        startActivityForResult(intent,4);
                   } else if(opCode == 1004){
                       //添加附件
                        dcFileUtils.showGetFile(fileList);
                   }

        });
        // Dispatches header row clicks by item code to the matching picker or side menu. Rows 9
        // and 10 are remembered in baseHeaderData for the focus and keyboard listeners.
        mBaseAdapter.setMonitor(new BaseHeaderAdapter.BaseHeaderItemOnClickMonitor<BeanBuyEHeaderListALS>() {
            @Override
            public void OnClick(BeanBuyEHeaderListALS data) {
                // Cleared on every click, so only a click on row 9 or 10 leaves a remembered row
                // behind.
                baseHeaderData = null;
                int itemCode = data.getItemCode();
                switch (itemCode){
                    case 2:
                        initUrgency();
                        break;
                    case 3:
                        getBuyUser(true);
                        break;
                    case 4:
                        initDept();
                        break;
                    case 5:
                        getSupplierByProcess(true);
                        break;
                    case 7:
                        initCurrency();
                        break;
                    case 8:
                        initInvoice();
                        break;
                    case 9:
                        baseHeaderData = data;
                        break;
                    case 14:
                        String type = data.getOnClickType();
                        if("ck2".equals(type)){
                            // Only on a saved purchase does toggling the second checkbox mark the
                            // tools as changed; a new purchase is always checked before saving
                            // anyway.
                            if(purchaseId != 0){
                                //修改的时候，切换配套工具，则需要保存时同步配套工具
                                isChangeTools = true;
                            }
                        }else if("tailMark".equals(type)){
                            // Opens the supporting-tools screen for this purchase. The link is
                            // only turned on in 编辑 mode, where paramData is expected to be
                            // present.
                            Intent intent = new Intent(mThis,KDBitsToolActivity.class);
                            intent.putExtra("paramLongId",StringUtil.numToStrRemoveZero(paramData.getPurchaseId(),""));
                            startActivity(intent);
                        }
                        break;
                    case 10:
                        baseHeaderData = data;
                        // Stores the checkbox state as "1" or "0" in row 10's valueId, counting a
                        // missing view as "0", then recomputes the totals; calculatePrice reads
                        // the flag through getBaseVaule.
                        CheckBox checkBox = (CheckBox) baseHeaderData.getBaseView();
                        headerDataList.get(10).setValueId(""+(checkBox!=null&&checkBox.isChecked()?1:0));
                        calculatePrice();
                        break;
                }
            }
        });
        subject.debounce(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });

        // When the tax-rate field (row 9) loses focus after being clicked, the totals are
        // recomputed with the new rate; gaining focus is ignored.
        mBaseAdapter.setOnFocusChangeListener(new BaseHeaderAdapter.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus, Object values) {
                BeanBuyEHeaderListALS data = (BeanBuyEHeaderListALS) values;
                if(hasFocus){
                    return;
                }
                if(data.getItemCode() == 9){
                    if(baseHeaderData != null){
                        calculatePrice();
                    }
                }
            }
        });

        // Hiding the keyboard does not move focus by itself, so the listener clears focus from the
        // tax-rate EditText. That fires the focus listener above, which recalculates, and then the
        // stored view is dropped.
        softKeyBoardManger.setSoftKeyBoardListener(new SoftKeyBoardManger.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘收起时，如果存在已经获取到焦点的edittext，则取消焦点
                if(baseHeaderData != null){
                    if(baseHeaderData.getBaseView() == null){
                        return;
                    }
                    switch (baseHeaderData.getItemCode()){
                        case 9:
                            EditText view = (EditText) baseHeaderData.getBaseView();
                            view.clearFocus();
                            baseHeaderData.setBaseView(null);
                            break;
                    }
                }
            }
        });
        // Only rows with item code 0 react. Icon codes 1001 and 1005 switch the adapter's max
        // shown lines between 0 and the clicked row's position plus one; a row at index 0 gives 1.
        mBaseAdapter.setHeaderListener((opCode, view, data) -> {
                if(((BeanBuyEHeaderListALS) data).getItemCode() != 0){
                    return;
                }
                if(opCode == 1001 ||
                        opCode == 1005){
                    mBaseAdapter.setMaxShowLine(mBaseAdapter.getMaxShowLine() == 0
                            ? headerDataList.indexOf(data)+1:0);
                    mBaseAdapter.notifyDataSetChanged();
                }
        });

        // A position past the end of the list (such as an add tile) opens the file picker.
        // Otherwise the tapped file is remembered and the option dialog is shown with its name as
        // title.
        mFileAdapter.setListener(new FileAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(int position, boolean isClick) {
                if (fileList == null || fileList.size() <= position) {
                    dcFileUtils.showGetFile(fileList);
                    return;
                }
                dcFileData = fileList.get(position);
                opFilestlyes.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(OtsBuyEditActivity.this, true, opFilestlyes, new DialogManger.onItemSelectListener() {
                    @Override
                    public void onItemClick(String name, DialogInterface dialog, int position) {
                        if (position == 2) {
                            // Remembered so that the download-finished event opens this file once
                            // it has been fetched.
                            mDownloadFileData = dcFileData;
                            AppUtil.fileOperations(mThis,dcFileData,mOpenFilePath);

                        }else if(position == 3){
                            // Files from the server are deleted remotely first and dropped from
                            // the list only if the callback reports code 1003; local picks are
                            // dropped at once. The final copy keeps the callback on the right file
                            // even if another file is tapped meanwhile.
                            if(dcFileData.isNetFile()){
                                final DcFileData deleteFile = dcFileData;
                                dcFileUtils.deleteNetFile(mThis, deleteFile.getFileId(),
                                        new DCFileUtils.OnDeleteFileListener() {
                                            @Override
                                            public void onDelete(int code, String mes) {
                                                if(code == 1003){
                                                    fileList.remove(deleteFile);
                                                    mFileAdapter.setfileList(fileList);
                                                    mFileAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        });
                            }else {
                                fileList.remove(dcFileData);
                                mFileAdapter.setfileList(fileList);
                                mFileAdapter.notifyDataSetChanged();
                            }
                        }
                        // Every choice, cancel included, closes the option dialog.
                        dialog.dismiss();
                    }
                });

            }
        });
        //关闭快速搜索
        mSideView.setCloseMenuCallBack(isRefreshData -> {
                // When the menu reports a selection, the id and name stored under currKey are read
                // back, with null turned into "", and applied through setSideData.
                closeMenu();
                if(isRefreshData){
                    String name = SideConstant.getSideConstantName(currKey,mMenuparam.isRemovePlaceholder());
                    String id = SideConstant.getSideConstantId(currKey,false,mMenuparam.isRemovePlaceholder());
                    setSideData(id==null?"":id,name==null?"":name);
                }
                // Resets search and paging so the next opening of the menu starts from page 1 with
                // no keyword.
                sideKeyWord = "";
                sidePageNum = 1;
        });
        //退出批量模式或提交
        opL.setOnClickListener(view -> {
            // In batch mode the left button cancels batch mode; otherwise it submits.
            if (partInfoAdapter.isBatchOp()) {
                partInfoAdapter.setBatchOp(!partInfoAdapter.isBatchOp());
                partInfoAdapter.notifyDataSetChanged();
                changeBatchOpStatus(true);
                //改变是否全选
                changeCheckAllStatus();
            }else {
                    //提交
                if(paramData != null && paramData.getPurchaseStatus() == OtsEnum.ApplyStatus.已拒绝.getCode()){
                    // Reached for a purchase in 已拒绝 status: submitting is refused with a hint, so
                    // such a purchase has to be saved with the right button first.
                    ToastUtil.showSecurity(R.string.ots_hintPleaseSavebeforeSubmitting);
                    return;
                }
                // Submit takes the same save path with submit set to true; the submit request
                // itself is only sent after saving and uploading.
                initSaveData(true);
            }
        });

        //保存数据
        opR.setOnClickListener(view -> {
            // In batch mode the right button deletes the selected parts; otherwise it saves
            // without submitting.
            if(partInfoAdapter.isBatchOp()){
               //删除
                deletPartDatas();
            }else{
                //保存
                initSaveData(false);
            }
        });
    }
    /**
     * Applies a side-menu choice to the field named by currKey. A buyer choice fills row 3 and
     * resets the department; a supplier choice fills row 5, copies that supplier's defaults into
     * rows 6 to 10, and then updates the totals or asks about unit prices.
     */
    private void setSideData(String id, String name) {
        if(this.currKey.equals(KeybuyUser)){
            // Choosing the buyer who is already set returns early, so the department the user
            // picked is not overwritten.
            if(id.equals(""+userId)){
                return;
            }
            this.userId = StringUtil.stringToLong(id);
            this.userName = name;
            headerDataList.get(3).setValue(userName);
            headerDataList.get(3).setValueId(id);
            seleUserSetDept(userId);
        }else if(this.currKey.equals(KeySupplier)){
            // Choosing the current supplier again returns early, which avoids the unit-price
            // prompt.
            if(id.equals(""+supplierId)){
                return;
            }
            supplierId = StringUtil.stringToLong(id);
            supplierName = name;
            headerDataList.get(5).setValue(name);
            headerDataList.get(5).setValueId(id);

            // Until supplierMap has been filled, only the supplier's name and id change; rows 6 to
            // 10 keep their old values.
            if(supplierMap == null){
                mBaseAdapter.notifyDataSetChanged();
                return;
            }
            BeanSupplierByProcessALS.DataBean data = supplierMap.get(""+supplierId);
            if(data == null){
                return;
            }
            headerDataList.get(6).setValue(data.getContactPerson());

            if(CommonBaseData.getInstence().getCurrencyMap(mThis) != null){
                BeanCurrencyALS.DataBean data1 = CommonBaseData.getInstence().getCurrencyMap(mThis).get(""+data.getCurrencyId());
                if(data1 != null){
                    headerDataList.get(7).setValue(data1.getCurrencyName());
                    headerDataList.get(7).setValueId(""+data1.getCurrencyId());
                }
            }
            // Supplier defaults overwrite invoice type, tax rate and the tax-included flag, so any
            // manual edits to those rows are lost when the supplier changes.
            headerDataList.get(8).setValueId(""+data.getInvoiceType());
            headerDataList.get(9).setValue(""+data.getTaxRate());
            headerDataList.get(10).setValueId(""+data.getTaxIncluded());
            mBaseAdapter.notifyDataSetChanged();
            // With no parts there are no prices to reset, so only the totals are recomputed;
            // otherwise the user decides between keeping prices (negative) and re-querying every
            // part's price (positive).
            if(partDatas == null || partDatas.size() == 0){
                calculatePrice();
            }else{
                //供应商改变时获取单价
                DialogManger.showNormalDialog(mThis, dialogUnitPrice, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(which == DialogInterface.BUTTON_NEGATIVE){
                            calculatePrice();
                        }else if(which == DialogInterface.BUTTON_POSITIVE){
                            getUnitPrice("");
                        }
                    }
                });
            }
        }
    }
    /**
     * Fetches default unit prices for the given comma-joined process ids, for the supplier in row
     * 5 and the currency in row 7. An empty argument means every current part: parts with process
     * ids 4 and 5 give "4,5". The lookup result is written into each matching part, then the
     * totals are recomputed.
     */
    private void getUnitPrice(String processIds) {
        if(processIds.isEmpty()){
            if(partDatas != null){
                for(BeanItemBuyPart data:partDatas){
                    processIds += data.getProcessId()+",";
                }
            }
            if(StringUtil.isNotNUllEmpty(processIds)){
                processIds = processIds.substring(0,processIds.length()-1);
            }
        }
        BeanUnitPrice bean = new BeanUnitPrice();
        bean.processIdList = processIds;
        bean.supplierId = StringUtil.numToStrRemoveZero(headerDataList.get(5).getValueId(),true);
        bean.currencyId = StringUtil.numToStrRemoveZero(headerDataList.get(7).getValueId(),true);
        // Without a supplier id no request is sent; the parts whose process id occurs in the list
        // get a price of 0.0 locally.
        if(bean.supplierId == null){
            for(BeanItemBuyPart data:partDatas){
                if(StringUtil.isNotNUllEmpty(processIds) && processIds.contains(""+data.getProcessId())){
                    data.setUnitPrice(0.0);
                }
            }
            return;
        }
        // Copied into a final local for the callback, because processIds may have been reassigned
        // above.
        final String finalProcessIds = processIds;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        //获取单价成功
                        if(unitMap == null){
                            unitMap = new HashMap<>();
                        }else{
                            unitMap.clear();
                        }
                        BeanUnitPriceALS als = FastJsonUtils.getSingleBean(response,BeanUnitPriceALS.class);
                        if(als != null && als.getData() != null){
                            for(BeanUnitPriceALS.DataBean data:als.getData()){
                                unitMap.put(""+data.getProcessId(),data);
                            }
                        }
                        // Only parts whose process id occurs in the requested list (tested with
                        // String.contains) are touched. A part with no price in the response gets
                        // 0.0, so it never keeps a price from the previous supplier or currency.
                        for (BeanItemBuyPart data1:partDatas) {
                            if(StringUtil.isNotNUllEmpty(finalProcessIds) &&
                                    finalProcessIds.contains(""+data1.getProcessId())) {

                                BeanUnitPriceALS.DataBean data = unitMap.get(""+StringUtil.removeLongNull(data1.getProcessId()));
                                if (data != null) {
                                    data1.setUnitPrice(data.getPresetUnitPrice());
                                }else{
                                    data1.setUnitPrice(0.0);
                                }
                            }
                        }
                        partInfoAdapter.setDatas(partDatas);
                        partInfoAdapter.notifyDataSetChanged();
                        calculatePrice();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Fetches the workpieces behind the given comma-joined request item ids under a loading
     * dialog. The matching parts are updated on a worker thread, and the totals and list are
     * refreshed afterwards on the main thread.
     */
    private void getWorkPiecc(String requestItemIds) {
        BeanBuyWorkpieceList bean = new BeanBuyWorkpieceList();
        bean.requestItemIds = requestItemIds;

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        //获取工件清单成功
                        BeanWorkpieceListALS userALS = FastJsonUtils.getSingleBean(response,BeanWorkpieceListALS.class);
                        ThreadUtils.SingleThreadToMain(mThis, new ThreadUtils.SingleThreadMainCaLLBack() {
                            @Override
                            public void childThread() {
                                Map<String, BeanWorkpieceListALS.DataBean> map = new HashMap<>();
                                if(userALS != null && userALS.getData() != null){
                                    for(BeanWorkpieceListALS.DataBean data:userALS.getData()){
                                        map.put(""+data.getRequestItemId(),data);
                                    }
                                }
                                for (BeanItemBuyPart data1:partDatas) {
                                    // Parts whose request item id is empty or 0 are skipped; the
                                    // others must occur in the requested id string.
                                    if(StringUtil.numToStrRemoveZero(""+data1.getRequestItemId(),true) != null &&
                                            requestItemIds.contains(""+data1.getRequestItemId())) {
                                        BeanWorkpieceListALS.DataBean data = map.get(""+data1.getRequestItemId());
                                        if(data != null){
                                            data1.setWorkpieceIdList(data.getWorkpieceIdList(data.getWorkpieceListSize()));
                                            data1.setWorkpieceList(data.getWorkpieceList());
                                            // Purchase quantity is set to the number of
                                            // workpieces, so a request item with 3 workpieces
                                            // gives quantity 3; the purchase date is copied from
                                            // the required date in DateUtils.timeformat.
                                            data1.setPurchaseQuantity(data.getWorkpieceListSize());
                                            data1.setPurchasedDate(StringUtil.dateFormattingCorrection(data1.getRequiredDate(),
                                                    DateUtils.timeformat));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void mianThread() {
                                // Runs after childThread has updated the parts, so the totals use
                                // the new quantities.
                                calculatePrice();
                                partInfoAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }
        });

    }
    /**
     * First load of the screen. Saved parts are fetched asynchronously when purchaseId is set, the
     * header is filled at once from paramData, and in every mode except 详情 the buyer and supplier
     * lists are preloaded without opening the menu.
     */
    @Override
    protected void loadDown() {
        //获取已保存的零件
        if(purchaseId != 0) {
            getData();
        }
        try {
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取采购员和供应商数据
        if(mEditstatus != PublicEnum.EditStatus.详情.getCode()){
            getBuyUser(false);
            getSupplierByProcess(false);
        }
    }

    /**
     * Loads the saved parts and attachments of purchaseId under a loading dialog; on success both
     * lists are replaced by the server's data.
     */
    private void getData() {
        BeanBuyEPartList bean = new BeanBuyEPartList();
        bean.purchaseId = purchaseId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        //获取零件清单成功
                        BeanBuyEPartListALS userALS = FastJsonUtils.getSingleBean(response,BeanBuyEPartListALS.class);
                        if(userALS != null && userALS.getData() != null){
                            //初始化附件
                            initFile(userALS.getData().getFileList());
                            // Replaces the partDatas reference itself, so any list held earlier,
                            // such as in a pending lookup, is no longer the one shown.
                            partDatas = userALS.getData().getPurchaseItemVOList();
                            partInfoAdapter.setDatas(partDatas);
                            partInfoAdapter.notifyDataSetChanged();
                            showBatchOp();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    /**
     * Copies the properties of a list row into the header. Each header row names up to three
     * property keys (value, value id, colour), and each named property is copied in as a string.
     * For example, a row whose valueIdKey names a property holding 12 gets valueId "12". A null
     * object leaves the header as it is.
     */
    private void initHeaderData(Object object) throws Exception{
        if (object == null)
            return;
        Map<String, Object> map = ObjectUtils.objectToStrMap(object);
        if(headerDataList == null){
            headerDataList = FastJsonUtils.getBeanList(
                    AssetsUtils.readText(mThis, "ots_buyE.json"),
                    BeanBuyEHeaderListALS.class);
        }
        if (map != null && headerDataList != null) {
            // 给header赋值
                for (BeanBuyEHeaderListALS headerInfoList : headerDataList) {
                    if (StringUtil.isNotNUllEmpty(headerInfoList.getValueKey())) {
                        headerInfoList.setValue(StringUtil.ObjectToString(map
                                .get(headerInfoList.getValueKey())));
                    }
                    if (StringUtil.isNotNUllEmpty(headerInfoList.getValueIdKey())) {
                        headerInfoList.setValueId(StringUtil.ObjectToString(map
                                .get(headerInfoList.getValueIdKey())));
                    }
                    if (StringUtil.isNotNUllEmpty(headerInfoList.getValueColorKey())) {
                        headerInfoList.setValueColor(StringUtil.ObjectToString(map
                                .get(headerInfoList.getValueColorKey())));
                    }
                    // Rows are read-only in every mode except 新增 and 编辑.
                    headerInfoList.setDetails(mEditstatus != PublicEnum.EditStatus.新增.getCode()
                            && mEditstatus != PublicEnum.EditStatus.编辑.getCode());
                    // The urgency row stores a numeric code, which is turned into its display name
                    // here; the code itself stays in valueId.
                    if(headerInfoList.getItemCode() == 2){
                        headerInfoList.setValue(PublicEnum.Urgency0_2
                                .getUrgency(StringUtil.stringToInt(headerInfoList.getValueId())).getName());
                    }
                    if(headerInfoList.getItemCode() == 14){
                        // In 编辑 mode, row 14's two checkboxes are read from the two properties
                        // named by its multi-select keys. The list must name exactly two keys,
                        // otherwise the earlier defaults stay.
                        if(mEditstatus == PublicEnum.EditStatus.编辑.getCode() && StringUtil.isNotNUllEmpty(headerInfoList.getMultiSelectKey())){
                            if(headerInfoList.getMultiSelectKey().size() == 2) {
                                headerInfoList.setCheckValue(new boolean[]{
                                        StringUtil.ObjectToBoolean(map.get(headerInfoList.getMultiSelectKey().get(0))),
                                        StringUtil.ObjectToBoolean(map.get(headerInfoList.getMultiSelectKey().get(1))),
                                });
                            }
                        }
                    }
                }

        }
        mBaseAdapter.setDatas(headerDataList);

        mBaseAdapter.notifyDataSetChanged();

    }

    /**
     * Rebuilds the attachment list in place from the server's file records, wrapping each one as a
     * DcFileData that carries its file id as a string and true as the second constructor argument,
     * plus its name and suffix.
     */
    private void initFile(List<BeanFileData> data) {
        if(fileList != null){
            fileList.clear();
        }else {
            fileList  = new ArrayList<>();
        }
        if(data != null){
            for (int i = 0; i < data.size();i++){
                BeanFileData bean = data.get(i);
                DcFileData mdDcfile = new DcFileData(""+bean.getFileId(), true);
                mdDcfile.setFileName(bean.getFileName());
                mdDcfile.setSuffix(bean.getFileSuffix());
                fileList.add(mdDcfile);
            }
        }
        mFileAdapter.setfileList(fileList);
        mFileAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a one-column picker of the current buyer's departments. The option list is rebuilt on
     * every call from userMap, so after a buyer change it shows that buyer's departments; with no
     * userMap or no departments nothing opens.
     */
    private void initDept() {
        if(mPvDataDept == null){
            mPvDataDept = new ArrayList<>();
        }else {
            mPvDataDept.clear();
        }
        if(mPvDataDept == null || (mPvDataDept.size() == 0 && userMap != null)){
            BeanBuyUserALS.DataBean bean = userMap.get(""+userId);
            if(bean != null ){
                List<BeanBuyUserALS.DataBean.DeptListBean> datas = bean.getDeptList();
                if(datas != null && datas.size() > 0){
                    for(BeanBuyUserALS.DataBean.DeptListBean data:datas){
                        mPvDataDept.add(new BeanData(data.getDeptName(),data.getDeptId()));
                    }
                }
            }
        }
        if(mPvDataDept != null && mPvDataDept.size() != 0){
            if(options != null){
                options.setTitleText("");
            }
            if(pvDept == null){
                pvDept = PickerDialog.initOneOptionPicker(mThis, options, mPvDataDept, new PickerDialog.FormatResultCallBack() {

                    @Override
                    public void onResult(List<String> result) {
                        // The callback gets [name, id]; anything shorter is ignored. The choice is
                        // written to row 4.
                        if(result == null || result.size() <= 1){
                            return;
                        }
                        String id = result.get(1);
                        String title = result.get(0);
                        headerDataList.get(4).setValueId(id);
                        headerDataList.get(4).setValue(title);
                        mBaseAdapter.notifyDataSetChanged();

                    }
                });

            }
            if(pvDept != null){
                if(!pvDept.isShowing()){
                    pvDept.show();
                }
            }

        }
    }

    /**
     * Shows the urgency picker, built once from PublicEnum.Urgency0_2. The chosen code goes to
     * emergentLevel and row 2's valueId, and its name to row 2's edit value.
     */
    private void initUrgency() {
        if (mBeanDataUrgency == null) {
            mBeanDataUrgency = PublicEnum.Urgency0_2.getUrgency();

        }
        if (mBeanDataUrgency == null) {
            return;
        }
        if(options != null){
            options.setTitleText("");
        }
        if (pvOptionsUrgency == null) {
            pvOptionsUrgency = PickerDialog.initOneOptionPicker(this, options,
                    mBeanDataUrgency, new PickerDialog.FormatResultCallBack() {

                        @Override
                        public void onResult(List<String> result) {
                            if(result == null || result.size() <= 1)
                                return;
                            // The id is parsed with Integer.parseInt, so the picker's ids must be
                            // numeric strings.
                            emergentLevel = Integer.parseInt(result.get(1));
                            headerDataList.get(2).setBaseEditValue(result.get(0));
                            headerDataList.get(2).setValueId(result.get(1));
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    });

        }
        if (pvOptionsUrgency != null) {
            pvOptionsUrgency.show();
        }
    }

    /**
     * Loads the buyer list into the side menu. The stored side selection is reset to the buyer now
     * in row 3, and currKey is set so the close callback fills row 3. When isOpen is true, paging
     * restarts at 1, a loading dialog shows, and the menu opens once data arrives; loadDown calls
     * it with false only to preload.
     */
    private void getBuyUser(boolean isOpen) {
        userId = StringUtil.stringToLong(headerDataList.get(3).getValueId());
        userName = headerDataList.get(3).getValue();

        // Removes whatever side selection is stored under KEY_ONE; then, if a buyer is set, stores
        // that buyer back under KeybuyUser with reducingData.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (userId != 0){
            SideConstant.reducingData(KeybuyUser, ""+userId, "", userName);
        }
        currKey = KeybuyUser;

        if(isOpen){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(OtsBuyEditActivity.this);
        }

        BeanBuyUser bean = new BeanBuyUser();
        // Only in 编辑 mode does the request carry the current buyer and department ids; otherwise
        // both stay unset.
        if(mEditstatus == PublicEnum.EditStatus.编辑.getCode()){
            bean.purchaseUserId = StringUtil.numToStrRemoveZero(headerDataList.get(3).getValueId(),true);
            bean.purchaseDeptId = StringUtil.numToStrRemoveZero(headerDataList.get(4).getValueId(),true);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        //获取用户成功
                        BeanBuyUserALS userALS = FastJsonUtils.getSingleBean(response,BeanBuyUserALS.class);
                        if(userALS != null && userALS.getData() != null){
                            //初始化用户信息，筛选默认科室
                            if (sideUserDataList != null && sidePageNum == 1) {
                                sideUserDataList.clear();
                            }
                            // userMap is rebuilt on a worker thread. Afterwards, on the main
                            // thread and only in 新增 mode, the buyer's first department is written
                            // to row 4, so a new purchase gets a department without opening the
                            // picker.
                            ThreadUtils.SingleThreadToMain(mThis, new ThreadUtils.SingleThreadMainCaLLBack() {
                                @Override
                                public void childThread() {
                                    if(userMap == null){
                                        userMap = new HashMap<>();
                                    }else{
                                        userMap.clear();
                                    }
                                    for(BeanBuyUserALS.DataBean data:userALS.getData()){
                                        userMap.put(""+data.getUserId(),data);
                                    }
                                }

                                @Override
                                public void mianThread() {
                                    if(mEditstatus == PublicEnum.EditStatus.新增.getCode()){
                                        //重新赋值科室
                                        seleUserSetDept(userId);
                                    }

                                }
                            });

                            // Side-menu entries are copied from the response straight away,
                            // without waiting for userMap.
                            List<SideSearchData> temp = AnnotationUtils.copyList(userALS.getData());
                            if (temp != null) {
                                sideUserDataList.addAll(temp);
                                mSideView.setMenuDataList(sideUserDataList);
                                if(isOpen){
                                    openMenu();
                                }
                            }
                        }

                    }
                    // Refresh and load-more indicators stop after any parsed response, including a
                    // non-success code, so the menu never keeps spinning.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // On a network error only the indicator for the current page stops, and it is
                // marked as failed.
                if(sidePageNum == 1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }
        });

    }

    /**
     * Loads suppliers into the side menu in the same way as getBuyUser, but under
     * KEY_TWO/KeySupplier. Outside 详情 mode the request carries the current supplier id and the
     * comma-joined process ids of all parts, so parts with process ids 3 and 8 send "3,8".
     */
    private void getSupplierByProcess(boolean isOpen) {
       supplierId = StringUtil.stringToLong(headerDataList.get(5).getValueId());
       supplierName = headerDataList.get(5).getValue();

        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        if (supplierId != 0)
            SideConstant.reducingData(KeySupplier, ""+supplierId, "", supplierName);
        currKey = KeySupplier;

        if(isOpen){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(OtsBuyEditActivity.this);
        }

        BeanSupplierByProcess bean = new BeanSupplierByProcess();
        if(mEditstatus != PublicEnum.EditStatus.详情.getCode()){
            bean.supplierId = StringUtil.numToStrRemoveZero(supplierId+"",true);
            bean.processIds = "";
            if(partDatas != null && partDatas.size() > 0){
                for (BeanItemBuyPart data:partDatas) {
                    bean.processIds += data.getProcessId()+",";
                }
                if(StringUtil.isNotNUllEmpty(bean.processIds)){
                    bean.processIds = bean.processIds.substring(0,bean.processIds.length()-1);
                }
            }
        }

        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        BeanSupplierByProcessALS als = FastJsonUtils.getSingleBean(response,BeanSupplierByProcessALS.class);
                        if(als != null && als.getData() != null){
                            //初始化供应商信息
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            // supplierMap is built on a worker thread while the menu is filled
                            // straight away; setSideData handles the case where the map is still
                            // null.
                            ThreadUtils.SingleThread(()->{
                                if(supplierMap == null){
                                    supplierMap = new HashMap<>();
                                }else{
                                    supplierMap.clear();
                                }
                                for(BeanSupplierByProcessALS.DataBean data:als.getData()){
                                    supplierMap.put(""+data.getSupplierId(),data);
                                }
                            });

                            List<SideSearchData> temp = AnnotationUtils.copyList(als.getData());
                            if (temp != null) {
                               sideDataList.addAll(temp);
                                mSideView.setMenuDataList(sideDataList);
                                if(isOpen){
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


            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if(sidePageNum == 1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }
        });
    }

    /**
     * Shows the invoice-type picker built once from PublicEnum.INVOICE_TYPE; only row 8's valueId
     * is set, and the adapter shows it from there.
     */
    private void initInvoice() {
        if (mBeanDataInvoice == null) {
            mBeanDataInvoice = PublicEnum.INVOICE_TYPE.getInvoice();
        }
        if (mBeanDataInvoice == null) {
            return;
        }
        if(options != null){
            options.setTitleText("");
        }
        if (pvOptionsInvoice == null) {
            pvOptionsInvoice = PickerDialog.initOneOptionPicker(this, options,
                    mBeanDataInvoice, new PickerDialog.FormatResultCallBack() {

                        @Override
                        public void onResult(List<String> result) {
                            if(result == null || result.size() <= 1)
                                return;
                            headerDataList.get(8).setValueId(result.get(1));
                            mBaseAdapter.notifyDataSetChanged();
                        }
                    });

        }
        if (pvOptionsInvoice != null) {
            pvOptionsInvoice.show();
        }
    }

    /**
     * Shows the currency picker built once from the shared currency data. Choosing the same id
     * again does nothing. A new currency updates row 7 and, when there are parts, asks whether to
     * re-query unit prices.
     */
    private void initCurrency() {
        if (mBeanDataCurrency == null) {
            mBeanDataCurrency = CommonBaseData.getInstence().getCurrencyData(mThis);
        }
        if (mBeanDataCurrency == null) {
            return;
        }
        if(options != null){
            options.setTitleText("");
        }
        if (pvOptionsCurrency == null) {
            pvOptionsCurrency = PickerDialog.initOneOptionPicker(this, options,
                    mBeanDataCurrency, new PickerDialog.FormatResultCallBack() {

                        @Override
                        public void onResult(List<String> result) {
                            if(result == null || result.size() <= 1)
                                return;
                            String oldId = StringUtil.removeStrNull(headerDataList.get(7).getValueId());

                            // Returning on an unchanged id avoids a needless unit-price prompt.
                            if (oldId.equals(result.get(1))) {
                                return;
                            }
                            headerDataList.get(7).setValueId(result.get(1));
                            headerDataList.get(7).setValue(result.get(0));
                            mBaseAdapter.notifyDataSetChanged();

                            if(partDatas == null || partDatas.size() == 0){
                                return;
                            }
                            DialogManger.showNormalDialog(mThis, dialogUnitPrice, new DialogManger.OnclickNormalListener() {
                                @Override
                                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if(which == DialogInterface.BUTTON_NEGATIVE){
                                        calculatePrice();
                                    }else if(which == DialogInterface.BUTTON_POSITIVE){
                                        getUnitPrice("");
                                    }
                                }
                            });
                        }
                    });

        }
        if (pvOptionsCurrency != null) {
            pvOptionsCurrency.show();
        }

    }
    /**
     * Sets row 4 to the first department of the given buyer. Nothing happens if userMap is not
     * loaded, the buyer is unknown, or the buyer has no departments.
     */
    private void seleUserSetDept(long userId) {
        if(userMap == null){
            return;
        }
        BeanBuyUserALS.DataBean data = userMap.get(""+userId);
        if(data == null || data.getDeptList() == null || data.getDeptList().size() == 0){
            return;
        }
        headerDataList.get(4).setValueId(data.getDeptList().get(0).getDeptId()+"");
        headerDataList.get(4).setValue(data.getDeptList().get(0).getDeptName());
        mBaseAdapter.notifyDataSetChanged();
    }
    /**
     * Recomputes the totals from the parts' subtotals, the tax rate in row 9 and the tax-included
     * flag in row 10. Example: subtotals 100 and 50 give 150, and rate 13 gives a proportion of
     * 1.13. With the flag at 1, the tax-included total is 150 and the untaxed one about 132.74.
     * Otherwise the untaxed total is 150 and the tax-included one 169.5.
     */
    private void calculatePrice() {
        //计算零件金额合计
        double money = 0;
        if(partDatas != null && partDatas.size() > 0){
            for(BeanItemBuyPart data:partDatas){
                money = BigDecimalUtils.add(money,StringUtil.
                        removeDoubleNull(data.getSubtotal()));
            }
        }
        //获取税率
        Double taxD = StringUtil.stringToDouble(headerDataList.get(9).getValue());
        double tax = taxD != null? taxD:0;
        double taxProportion = BigDecimalUtils.add(1,
                (BigDecimalUtils.divide(tax,100)));
        double taxValue = 0;
        double notTaxValue = 0;
        if(StringUtil.stringToInt(headerDataList.get(10).getBaseVaule()) == 1){
            //含税
            taxValue = money;
            notTaxValue = BigDecimalUtils.divide(taxValue,taxProportion);

        }else{
            //未税
            notTaxValue = money;
            taxValue = BigDecimalUtils.multiply(notTaxValue,taxProportion);
        }

        // Both totals are rounded to 2 decimals only after the division or multiplication, so
        // rounding does not add up across parts.
        taxValue = BigDecimalUtils.roundToReserveDecimals(2, taxValue);
        notTaxValue = BigDecimalUtils.roundToReserveDecimals(2, notTaxValue);

        // Row 11 gets the untaxed total; rows 12 and 13 both get the tax-included total.
        headerDataList.get(11).setValue(""+notTaxValue);
        headerDataList.get(12).setValue(""+taxValue);
        headerDataList.get(13).setValue(""+taxValue);
        mBaseAdapter.notifyDataSetChanged();
    }

    /**
     * Checks and routes a save or submit. Both buttons are disabled first to block double taps;
     * the branches that return early, and the later callbacks, enable them again. An empty part
     * list stops here. Parts with an EDM process but no electrode checkbox trigger a prompt. A
     * saved purchase with either checkbox unchecked goes through getCurrTools before saveData.
     */
    private void initSaveData(boolean submit) {
        //        保存
        opR.setEnabled(false);
        opL.setEnabled(false);
        if(partDatas == null || partDatas.size() == 0){
            ToastUtil.showSecurity(R.string.Hint_NoDataCanBeSaved);
            opR.setEnabled(true);
            opL.setEnabled(true);
            return;
        }
        // Row 14's checkboxes: index 0 is the program option and index 1 the electrode option,
        // matching packageProgram and packageEle in saveData.
        boolean[] bkTools = headerDataList.get(14).getBaseCheckValue();
        if(bkTools != null && bkTools.length >= 2){
            boolean isEdm = false;
            // The EDM search runs only when the electrode box is unchecked; a process name counts
            // as EDM if it contains "EDM" in any letter case.
            if(!bkTools[1]){
                for(BeanItemBuyPart part:partDatas){
                    if(StringUtil.containString(part.getProcessName(),"EDM",true)){
                        isEdm = true;
                        break;
                    }
                }
            }
            if(isEdm){
                // The prompt shows when saving, for a new purchase, or after tools changed;
                // submitting an unchanged saved purchase skips it and goes on below.
                if(!submit || purchaseId == 0 || isChangeTools){
                    //有EDM工序但没有选择电极时弹框提示
                    DialogParam param = new DialogParam();
                    param.setContent("有工件EDM工序外协，但未选\"电极\",需要自动勾选\"电极”吗？");
                    param.setHint("（勾选\"电极\"才会同步用于工件EDM的电极参数到供应商）");
                    param.setBackCancel(false);
                    param.setCancel("不需要");
                    param.setPositive("需要");
                    DialogManger.showDetailDialogHint(mThis, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            // Either answer continues to the save; only the positive answer ticks
                            // the electrode box first.
                            if(which == DialogInterface.BUTTON_POSITIVE){
                                //修改选择框
                                headerDataList.get(14).getBaseCheckValue()[1] = true;
                                mBaseAdapter.notifyDataSetChanged();
                            }
                            if(purchaseId != 0) {
                                if(bkTools[0] && bkTools[1]){
                                    saveData(submit);
                                }else{
                                    getCurrTools(submit);
                                }
                            }else{
                                saveData(submit);
                            }
                            dialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // A saved purchase with both boxes checked is saved directly; with either unchecked,
            // its existing tools are checked first. A new purchase has no tools yet and is saved
            // directly.
            if(purchaseId != 0) {
                if(bkTools[0] && bkTools[1]){
                    saveData(submit);
                }else{
                    getCurrTools(submit);
                }
            }else{
                saveData(submit);
            }
            return;
        }
        // Reached only when row 14 has no array of at least two checkboxes; the save then runs
        // without any tool checks.
        saveData(submit);
    }
    /**
     * Fetches the supporting tools already stored for the purchase. If a tool of type 程式 exists
     * while the program box is unchecked, or one of type 电极 while the electrode box is unchecked,
     * saving is refused with a hint naming the types found and the buttons are enabled again.
     * Otherwise saveData runs. An empty tool list saves directly.
     */
    public void getCurrTools(boolean submit) {

        //查询配套工具
        BeanKDBitsTool bean = new BeanKDBitsTool();
        // The purchase id goes out as a string; numToStrRemoveZero is given "" as its second
        // argument.
        bean.purchaseId = StringUtil.numToStrRemoveZero(purchaseId,"");
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        //获取配套工具成功
                        BeanKDBitsToolALS als = FastJsonUtils.getSingleBean(response,BeanKDBitsToolALS.class);
                        if(StringUtil.isNotNUllEmpty(als.getData())){
                            boolean[] bkTools = headerDataList.get(14).getBaseCheckValue();
                            if(bkTools != null && bkTools.length >= 2){
                                boolean[] iskdts = new boolean[]{false,false};
                                for(BeanKDBitsToolALS.DataBean data:als.getData()){
                                    // Example: program box unchecked, electrode box checked, and
                                    // one 程式 tool stored gives [true, false], so the 程式 hint is
                                    // shown and nothing is saved.
                                    if(!bkTools[0] && data.getAttachmentType() == OtsEnum.KDBitsTools.程式.getCode()){
                                        iskdts[0] = true;
                                    }else if(!bkTools[1] && data.getAttachmentType() == OtsEnum.KDBitsTools.电极.getCode()){
                                        iskdts[1] = true;
                                    }
                                    // The loop stops once both conflict types have been found,
                                    // since more tools cannot change the outcome.
                                    if(iskdts[1] && iskdts[0]){
                                        break;
                                    }
                                }

                                if(!iskdts[0] && !iskdts[1]){
                                    saveData(submit);
                                }else{
                                    if(iskdts[0] && iskdts[1]){
                                        ToastUtil.showSecurity("请选中“程式,电极”选项，或者在配套工具弹窗中手动删除所有“程式,电极”类型的配套工具");
                                    }else if(iskdts[0]){
                                        ToastUtil.showSecurity("请选中“程式”选项，或者在配套工具弹窗中手动删除所有“程式”类型的配套工具");
                                    }else if(iskdts[1]){
                                        ToastUtil.showSecurity("请选中“电极”选项，或者在配套工具弹窗中手动删除所有“电极”类型的配套工具");
                                    }
                                    opR.setEnabled(true);
                                    opL.setEnabled(true);
                                    DialogManger.dismissLoadingDialog();
                                }

                            }else{
                                saveData(submit);
                                DialogManger.dismissLoadingDialog();
                            }
                        }else{
                            saveData(submit);
                        }
                    }else{
                        opR.setEnabled(true);
                        opL.setEnabled(true);
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    opR.setEnabled(true);
                    opL.setEnabled(true);
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                opR.setEnabled(true);
                opL.setEnabled(true);
            }
        });
    }

    /**
     * Builds the save request by reading header rows by position: 2 urgency, 3 buyer, 4
     * department, 5 supplier, 6 contact, 7 currency, 8 invoice type, 9 tax rate, 10 tax flag, 11
     * to 13 totals, and 14 the two checkboxes, followed by the parts. On success the id and number
     * returned are stored, and the attachment upload starts.
     */
    private void saveData(boolean submit) {
        //        保存
        BeanOtsBuySave bean = new BeanOtsBuySave();
        // A purchase not saved yet is sent without an id, which is how the request tells a new
        // purchase apart from an update.
        bean.purchaseId = purchaseId==0?null:purchaseId+"";

        bean.emergentLevel = headerDataList.get(2).getValueId();
        bean.purchaseUserId = headerDataList.get(3).getValueId();
        bean.purchaseDeptId = headerDataList.get(4).getValueId();
        bean.supplierId = headerDataList.get(5).getValueId();
        bean.contactPerson = headerDataList.get(6).getValue();
        bean.currencyId = headerDataList.get(7).getValueId();
        bean.invoiceType = headerDataList.get(8).getValueId();
        bean.taxRate = headerDataList.get(9).getValue();
        bean.includeTaxFlag = headerDataList.get(10).getValue();
        bean.totalUntaxedPrice = headerDataList.get(11).getValue();
        bean.totalTaxIncludedPrice = headerDataList.get(12).getValue();
        bean.totalInvoicePrice = headerDataList.get(13).getValue();
        bean.purchaseItemList = partDatas;
        boolean[] bools = headerDataList.get(14).getBaseCheckValue();
        // The checkbox flags are sent only when row 14 has exactly two values; otherwise both
        // fields keep their defaults.
        if(bools != null && bools.length == 2){
            bean.packageProgram = bools[0];
            bean.packageEle = bools[1];
        }
        bean.setErreCode(new int[]{1040111});
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                opR.setEnabled(true);
                opL.setEnabled(true);
                try {
                    if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        // The result is set right away, so the caller gets 11 even if the upload
                        // later fails and the user stays on the screen.
                        setResult(11);
                        isChangeTools = false;
                        if(!submit){
                            ToastUtil.showSecurity(R.string.operationSucc);
                        }
                        // purchaseId and purchaseNo are read from the response's data object;
                        // upLoadFile needs them as reference id and path, and submit needs the id.
                        String dataStr = FastJsonUtils.getStringMessage("data",response);
                        purchaseId = StringUtil.stringToLong(FastJsonUtils.getStringMessage("purchaseId",dataStr));
                        purchaseNo = FastJsonUtils.getStringMessage("purchaseNo",dataStr);
                        upLoadFile(submit);
                    }else{
                       // A non-success code shows the error dialog, and the chain stops here: no
                       // upload and no submit.
                       ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                opR.setEnabled(true);
                opL.setEnabled(true);
            }
        });
    }
    /**
     * Looks up the parts behind a scanned barcode. A part already in the list (by equals) is moved
     * to the front; a new part is inserted at the front and queued for the price and workpiece
     * lookups. Example: [A, B] plus a scan returning [B, C] gives [B, A], then [C, B, A], and only
     * C is looked up.
     */
    private void scanData(String barcode) {
        BeanBuyEPartWait bean = new BeanBuyEPartWait();
        bean.barcode = barcode;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
               try {
                   DialogManger.dismissLoadingDialog();
                   if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                       BeanBuyEPartWaitALS als = FastJsonUtils.getSingleBean(response,BeanBuyEPartWaitALS.class);
                       // A response without data or with an empty list changes nothing, and the
                       // label keeps the raw scan.
                       List<BeanItemBuyPart> datas = als.getData();
                       if(datas != null && datas.size() > 0){
                           if(partDatas == null){
                               partDatas = new ArrayList<>();
                           }
                           // The label is replaced with the request number of the first part
                           // returned.
                           mScanOutNo.setText(datas.get(0).getRequestNo());
                           String processIds = "";
                           String requestItemIds = "";
                           for (BeanItemBuyPart data:datas) {
                               //添加到申请零件里面，如果已经存在了就移到集合第一个
                               if(partDatas.contains(data)){
                                   int index = partDatas.indexOf(data);
                                   BeanItemBuyPart obj = partDatas.get(index);
                                   partDatas.remove(index);
                                   partDatas.add(0,obj);
                               }else{
                                   partDatas.add(0,data);
                                   //获取单价
                                   processIds += data.getProcessId()+",";
                                   //获取工作量
                                   requestItemIds += data.getRequestItemId()+",";
                               }
                           }
                           if(StringUtil.isNotNUllEmpty(processIds)){
                               processIds = processIds.substring(0,processIds.length()-1);
                               getUnitPrice(processIds);
                           }
                           if(StringUtil.isNotNUllEmpty(requestItemIds)){
                               requestItemIds = requestItemIds.substring(0,requestItemIds.length()-1);
                               getWorkPiecc(requestItemIds);
                           }
                           partInfoAdapter.setDatas(partDatas);
                           partInfoAdapter.notifyDataSetChanged();
                           showBatchOp();
                       }

                   }
               }catch (Exception e){
                   e.printStackTrace();
               }
            }

            @Override
            public void onError(int code, String msg) {
             DialogManger.dismissLoadingDialog();
            }
        });
    }
    /**
     * Submits the saved purchase by its id. On success the caller gets result 11 and the screen
     * closes; on failure the error dialog shows and the screen stays open.
     */
    private void submit() {
        //        提交
        BeanBuySubmit bean = new BeanBuySubmit();
        bean.purchaseIds = purchaseId+"";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if(FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.operationSucc);
                        setResult(11);
                        mThis.finish();
                        return;
                    }
                    ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(response);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();

            }
        });
    }

    /**
     * Uploads the attachment list against the saved purchase, using purchaseNo as the path and
     * fixed type codes. On success, a submit continues to submit(); a plain save shows success,
     * sets result 11 and closes.
     */
    private void upLoadFile(boolean submit) {
        BeanOtsUpLoadFiles upLoadData = new BeanOtsUpLoadFiles();
        upLoadData.fileRefId = (purchaseId != 0)? purchaseId+"":"";
        upLoadData.pathName = purchaseNo;
        upLoadData.fileTypeCode = "17002";
        upLoadData.fileKey = "file";
        upLoadData.multipartKey = "params";
        upLoadData.dcs = fileList;
        upLoadData.uploadFileType = "3009";
        dcFileUtils.upLoadFile(upLoadData, mThis, new DCFileUtils.OnUpLoadFileListener() {
            @Override
            public void onUpLoad(int code, String mes) {
                // Any code other than JSON_NET_SUCC or 1000 counts as failure and opens a retry
                // dialog that cannot be dismissed by back or an outside touch.
                if(code != Global.JSON_NET_SUCC
                        && code != 1000){
                    //上传失败是否重新提交
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(OtsBuyEditActivity.this, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int which) {
                            if(which == DialogInterface.BUTTON_NEGATIVE){
                                dialog.dismiss();
                                // Cancelling keeps the saved purchase without its files; when
                                // submitting, it still goes on to submit, and a plain save stays
                                // on the screen.
                                if(submit){
                                    submit();
                                }
                                return;
                            }else if(which == DialogInterface.BUTTON_POSITIVE){
                                dialog.dismiss();
                                // Retrying sends the whole file list again for the same submit
                                // mode.
                                upLoadFile(submit);
                            }
                        }
                    });
                }else{
                    if(submit){
                        submit();
                        return;
                    }
                    ToastUtil.showSecurity(R.string.operationSucc);
                    setResult(11);
                    mThis.finish();
                }
            }
        });
    }
    //切换批量模式的状态
    private void changeBatchOpStatus(boolean b) {
        if(!StringUtil.isNotNUllEmpty(partDatas)){
            partInfoAdapter.setBatchOp(false);
        }
        if (partInfoAdapter.isBatchOp()) {
            opcheckAll.setVisibility(View.VISIBLE);
            opL.setText(R.string.common_cancel);
            opR.setText(R.string.common_delet);
        } else {
            opcheckAll.setVisibility(View.GONE);
            opL.setText(R.string.common_submit);
            opR.setText(R.string.common_save);

            if (b) {
                mBuyInfo.resChoose("");
            }
        }
    }
    /**
     * The second auxiliary header icon shows only while there are parts, so batch mode cannot be
     * entered on an empty list.
     */
    public void showBatchOp() {
        if(StringUtil.isNotNUllEmpty(partDatas)){
            mBuyInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE});
        }else{
            mBuyInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.GONE, View.VISIBLE, View.GONE});
        }
    }
    //删除选中的数据
    private void deletPartDatas() {
        if (!StringUtil.isNotNUllEmpty(partInfoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opcheckAll.setChecked(false);
        for(BeanItemBuyPart data:partInfoAdapter.getSeleDatas()){
            if(partDatas != null){
                partDatas.remove(data);
            }
        }
        partInfoAdapter.getSeleDatas().clear();
        partInfoAdapter.notifyDataSetChanged();
        changeBatchOpStatus(true);
        showBatchOp();
    }
    //改变是否全选的状态
    public void changeCheckAllStatus(){
        opcheckAll.setChecked(partInfoAdapter.getSeleDatas().size()>0
                &&partDatas != null
                &&partInfoAdapter.getSeleDatas().size() == partDatas.size());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same instance that initBaseView registered, so EventBus keeps no
        // reference to the destroyed activity.
        if (mThis != null) {
            EventBus.getDefault().unregister(mThis);
        }
    }
}
