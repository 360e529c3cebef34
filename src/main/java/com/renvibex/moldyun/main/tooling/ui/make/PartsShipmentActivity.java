/*
 * Lists part-shipment jobs for one section, narrowed by several filters, and ships the selected
 * rows. A top dropdown panel holds customer, folder and part type, and a side menu holds section,
 * mold and part. Both store their picks in SideConstant under this class's string keys, and a
 * process-object picker adds one more filter. A pick updates the id and name fields, redraws the
 * header through initHeardData and reloads the list with onRefresh. A scanned code arrives either
 * as the scanner activity's result or as an EventBus message; scannerGetData then shows that
 * code's rows in place of the paged list. Shipping goes through checkShipment, an optional warning
 * dialog, an optional picture upload, and finally shipment, which posts the selected job ids.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanCustomer;
import com.renvibex.moldyun.main.common.bean.BeanFolder;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoALS;
import com.renvibex.moldyun.main.common.bean.BeanProcessObject;
import com.renvibex.moldyun.main.common.data.UserSectionAndGroupData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.home.data.ScanCodeData;
import com.renvibex.moldyun.main.home.ui.ContinuousScanActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfCustomerALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfFolderALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfProcessObjectALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSection;
import com.renvibex.moldyun.main.tooling.bean.BeanMfSectionALS;
import com.renvibex.moldyun.main.tooling.bean.BeanPartCheckOut;
import com.renvibex.moldyun.main.tooling.bean.BeanPartShipment;
import com.renvibex.moldyun.main.tooling.bean.BeanPartShipmentALS;
import com.renvibex.moldyun.main.tooling.dao.PartsShipmentAdapter;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.RxpUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.UpLoadFile.CallBackResult;
import com.renvibex.moldyun.utils.dialogmanager.UpLoadFile.UpLoadImageDialog;
import com.renvibex.moldyun.utils.dialogmanager.dao.DialogUpLoadFile;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.thread.ThreadUtils;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 零件出库
 */
public class PartsShipmentActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {
    /**
     * Activity reference registered with EventBus in baseInit and unregistered in onDestroy; both
     * calls must use this same object for the subscription to be removed.
     */
    private PartsShipmentActivity mThis;
    @Override
    protected int setOpView() {
        return R.layout.op_mf_part_shipment_layout;
    }
    /**
     * Built in baseInit; onActivityResult forwards camera, gallery and zoom results to it through
     * callBackResult while the picture dialog from shipmentUpLoadPic is open.
     */
    private UpLoadImageDialog upLoadImageDialog;
    @Override
    protected int setSuspensionTagView() {return R.layout.tag_mf_part_shipment_layout;}
    @Override
    protected int setHeardView() {return 0;}
    /**
     * Keys under which side-menu picks are stored in SideConstant and compared with currKey;
     * onResume copies them into KEY_ONE to KEY_THREE.
     */
    private String keySection = "mfSectionKey";
    private String keyMold = "moldNoKey";
    private String keyPart = "partNoKey";
    /**
     * Scanned code sent as a filter; scannerGetData empties it once its request ends, and getData
     * empties it first, so a later normal reload is never narrowed by an old scan.
     */
    private String idCode;
    /**
     * Rows of the paged list; scanned rows live apart in scannerDatas and the adapter is pointed
     * at one list or the other.
     */
    private List<BeanPartShipmentALS.DataBean> datas;
    private CallBackResult callBackResult;
    private TextView mMoldNoPart,mSection,mProcessObject,mShipment,mCheckAll,mBatchOp;
    private LinearLayout mMoldNoPartL,mSectionL,mProcessObjectL;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the scanner started from mRight2; only a result with exactly one code
        // is used, and with zero or several codes nothing happens.
        if(requestCode==4&&resultCode==Global.IT_RESULT_CODE_SCANNER){
            if (data==null){return;}
            List<ScanCodeData> paramList = (List<ScanCodeData>) data.getSerializableExtra("paramList");
            if (paramList!=null&&paramList.size()==1){
                ScanCodeData scanCodeData = paramList.get(0);
                // A code flagged isNetGet, or an empty code, is ignored.
                if (scanCodeData!=null&&!scanCodeData.isNetGet()&& StringUtil.isNotNUllEmpty(scanCodeData.getQrCode())){
                    idCode = scanCodeData.getQrCode();
                    // The flag is raised before the list is cleared so any getData(false) issued
                    // meanwhile returns early; scannerDatas is emptied here, so this path replaces
                    // earlier scans, while the EventBus path appends to them.
                    isScannerGetData=true;
                    scannerDatas.clear();
                    adapter.setDatas(scannerDatas,true);
                    adapter.notifyDataSetChanged();
                    scannerGetData();
                }
            }
        }else if(requestCode == 2||requestCode == 1){
            callBackResult.setActivityResult(requestCode,resultCode,data);
            upLoadImageDialog.onActivityResult(callBackResult);
        }else{
            if(resultCode==Global.ImageZoom_RESULT_OK){
                callBackResult.setActivityResult(requestCode,resultCode,data);
                upLoadImageDialog.onActivityResult(callBackResult);
            }
        }
    }
    /**
     * Receives scanner events tagged SCANNER_MF_PartShipment, the tag passed to
     * ContinuousScanActivity in baseEvents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        int eventId = event.getEventId();
        if (eventId == Global.SCANNER_MF_PartShipment) {
            ScanCodeData scanCodeData = (ScanCodeData) event.getObject();
            // Label 8000 drops the scanned code and reloads the normal list; label 8001 drops the
            // code and empties the scanned rows. Neither touches isScannerGetData.
            if (8000 == event.getEventlab()){
                idCode="";
                onRefresh();
                return;
            }else if(8001 == event.getEventlab()){
                idCode="";
                scannerDatas.clear();
                adapter.setDatas(scannerDatas,true);
                adapter.notifyDataSetChanged();
                return;
            }
            // Any other label with a usable code fetches that code's rows without clearing
            // scannerDatas, so rows from successive scans pile up in the list.
            if (scanCodeData!=null&&!scanCodeData.isNetGet()&& StringUtil.isNotNUllEmpty(scanCodeData.getQrCode())){
                idCode = scanCodeData.getQrCode();
                isScannerGetData=true;
                scannerGetData();
            }
        }
    }
    @Override
    protected void baseFindView(View opView, View heardRootView, View suspensionView) {
        mCheckAll = opView.findViewById(R.id.op_mf_partShipment_checkAll);
        mShipment = opView.findViewById(R.id.op_mf_partShipment_shipment);
        mBatchOp = suspensionView.findViewById(R.id.mf_section_tag_batchOp);
    }

    @Override
    public void onResume() {
        // SideConstant keys are class-level fields, so they are reassigned on every resume,
        // pointing the side menu back at this screen's keys whenever it returns to the front.
        super.onResume();
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keySection;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mThis);
    }

    /**
     * Zero ids mean no filter; getData sends them through StringUtil.longRemoveZero. partType
     * holds the chosen part-type code as text and starts null.
     */
    private long sectionId,folderId,customerId,objectId;
    private String sectionName,folderName,customerName,objectName,partType;
    /**
     * Count of picture uploads still pending in upLoadPartProcessImage.
     */
    private int counter;
    @Override
    protected void baseInit() {
        mThis = this;
        EventBus.getDefault().register(mThis);
        callBackResult = new CallBackResult();
        upLoadImageDialog = new UpLoadImageDialog(mThis);
        mTitle.setText(R.string.mf_PartShipment);
        // Maps the base class's generic header labels: label 1 is the section, label 2 the mold
        // and part, label 3 the process object, and label 4 is hidden.
        mSection = mLable1Tv;
        mMoldNoPart = mLable2Tv;
        mProcessObject = mLable3Tv;
        mSectionL = mLable1;
        mMoldNoPartL = mLable2;
        mProcessObjectL = mLable3;
        Intent intent = getIntent();
        if(intent!=null){
            sectionId = intent.getLongExtra("paramLongId",0);
            sectionName = intent.getStringExtra("paramString");
        }
        mMoldNoPart.setText(R.string.mf_moldNo_partNo);
        mSection.setText(StringUtil.isNotNUllEmpty(sectionName)?sectionName:AppUtil.getRessString(R.string.mf_Section));
        mProcessObject.setText(R.string.processObject);
        mLable4.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        datas = new ArrayList<>();
        scannerDatas = new ArrayList<>();
        adapter = new PartsShipmentAdapter(this);
        xRecyclerView.setAdapter(adapter);
        op.setVisibility(View.GONE);
        mRight.setImageResource(R.mipmap.nav_ic_screen);
        mRight2.setImageResource(R.mipmap.nav_ic_scan);
        fb.setText(R.string.mf_taskLoad);
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);
        // initTopSide creates sideMenuLayout, and baseEvents attaches a listener to it, so the
        // layout must already exist when the events are wired.
        initTopSide();
    }
    /**
     * 上侧的筛选内容
     */
    private String topKeyCustomer = "mfCustomerKey";
    /**
     * Top-panel keys; customer and folder values are filled on demand, while part type has fixed
     * choices.
     */
    private String topKeypartType = "topPartTypeKey";
    private String topKeyFolder = "mfFolderKey";
    /**
     * Builds the three top-panel entries and registers their keys as KEY_FOUR to KEY_SIX, after
     * clearing any stored selections.
     */
    private void initTopSide(){
        sideMenuLayout = new TopSideMenuLayout(mThis,SideMenuLayout.TOP);
        sideMenuLayout.setClearView(0,new float[]{3,7});
        topSide.intView(sideMenuLayout);
        menuDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(1,10);
        SideMenuData customerSideData = new SideMenuData();
        customerSideData.setTitle(AppUtil.getRessString(R.string.mf_customerMark));
        customerSideData.setIsListener(false);
        customerSideData.setWeights(new int[]{3,7});//权重问题
        customerSideData.setTitleId(topKeyCustomer);
        SideConstant.KEY_FOUR = topKeyCustomer;
        // Customer and folder entries carry no listener of their own; taps reach the
        // outside-option listener in baseEvents, which loads their lists through getCustomer and
        // getFolder.
        customerSideData.setViewType(1004);
        menuDataList.add(customerSideData);
        SideMenuData folderData = new SideMenuData();
        folderData.setTitle(AppUtil.getRessString(R.string.mf_ChooseFolder));
        folderData.setIsListener(false);
        folderData.setWeights(new int[]{3,7});//权重问题
        folderData.setTitleId(topKeyFolder);
        SideConstant.KEY_FIVE = topKeyFolder;
        folderData.setViewType(1004);
        menuDataList.add(folderData);
        SideMenuData partType = new SideMenuData();
        partType.setTitle(AppUtil.getRessString(R.string.PartTypeMark));
        partType.setmMaxSeleNum(1);//最多可选个数
        partType.setIsListener(false);
        partType.setWeights(new int[]{3,7});//权重问题
        partType.setTitleId(topKeypartType);
        SideConstant.KEY_SIX = topKeypartType;
        // Part type offers exactly ALL, WORKPIECE and ELE, each with its numeric code as id and at
        // most one pick; getCondition copies that id into partType, and getData sends it as
        // workpieceType.
        partType.setViewType(1003);
        List<SideMenuData.MenuItemData> itemData = new ArrayList<>();
        itemData.add(new SideMenuData.MenuItemData(""+PublicEnum.ProcessObject.ALL.getNumCode(),PublicEnum.ProcessObject.ALL.getName()));
        itemData.add(new SideMenuData.MenuItemData(""+PublicEnum.ProcessObject.WORKPIECE.getNumCode(),PublicEnum.ProcessObject.WORKPIECE.getName()));
        itemData.add(new SideMenuData.MenuItemData(""+PublicEnum.ProcessObject.ELE.getNumCode(),PublicEnum.ProcessObject.ELE.getName()));
        partType.setItemDataList(itemData);
        menuDataList.add(partType);
        sideMenuLayout.setSideMenuData(menuDataList);
    }
    @Override
    protected void baseEvents() {
        // Wires the header buttons, batch mode, selection callbacks, header-label taps, the top
        // panel and the ship button.
        mIv_back.setOnClickListener(view -> mThis.finish());
        mRight.setOnClickListener(view -> {
            // The filter icon works as a toggle: while the panel is open it applies the panel
            // through getCondition, which also closes it; otherwise it opens the panel and shows
            // the confirm icon.
            if(topSide.getVisibility()==View.VISIBLE){
                getCondition();
            }else{
                mRight.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        mRight2.setOnClickListener(view -> {
            // The scanner starts only after the camera permission is granted; request code 4
            // routes its result to onActivityResult.
            RxpUtils.getInstances(mThis).request(Manifest.permission.CAMERA,"扫描条码需要您授权相机权限！",result -> {
                if(result){
                    Intent intent = new Intent(mThis, ContinuousScanActivity.class);
                    intent.putExtra(Global.INTENT_SCANNER,Global.SCANNER_MF_PartShipment);
                    intent.putExtra("paramBoolean",true);
                    intent.putExtra("SourcePage","partShipment");
                    startActivityForResult(intent,4);
                }
            });
        });
        fb.setOnClickListener(view -> startActivity(new Intent(mThis, TaskLoadActivity.class)));
        mBatchOp.setOnClickListener(view -> {
            // Switching batch mode on or off drops the current selection, so the op bar is hidden
            // and the check-all text reset to match.
            adapter.isBatchOp = !adapter.isBatchOp;
            mBatchOp.setText(adapter.isBatchOp?R.string.cancel_oper:R.string.batch_oper);
            if (adapter.getSeleDatas()!=null){
                adapter.getSeleDatas().clear();
            }
            op.setVisibility(View.GONE);
            mCheckAll.setText(R.string.common_checkAll);
            adapter.notifyDataSetChanged();
        });
        adapter.setCallBack(() -> {
            // Runs on the adapter's selection callback: shows the op bar when rows become selected
            // and hides it when none remain, with isOpViewShow avoiding redundant changes; then
            // refreshes only the check-all text.
            if(adapter.getSeleDatas().size()>0&&!isOpViewShow()){
                op.setVisibility(View.VISIBLE);
            }else if(adapter.getSeleDatas().size()==0&&isOpViewShow()){
                op.setVisibility(View.GONE);
            }
            setCheckAllView(false);
        });
        mCheckAll.setOnClickListener(view -> setCheckAllView(true));
        mSectionL.setOnClickListener(view -> getSection(true));
        mMoldNoPartL.setOnClickListener(view -> getMoldNo(true));
        mProcessObjectL.setOnClickListener(view -> initProcessObject());
        // Customer and folder taps load their lists; the clear key wipes stored selections,
        // redraws the panel and applies the result through getCondition, which reloads only if a
        // filter actually changed.
        sideMenuLayout.setOutSideOptionListener((keyw, view) -> {
            if(topKeyCustomer.equals(keyw)){
                getCustomer(true);
            }else if (topKeyFolder.equals(keyw)){
                getFolder(true);
            }else if (TopSideMenuLayout.clearKey.equals(keyw)){
                SideConstant.clearSpecifyData(4,6);
                sideMenuLayout.notifyData();
                getCondition();
            }
        });
        mShipment.setOnClickListener(view -> {
            // Shipping starts only when AccessUtils grants the PartCheckOut.Out sub-menu.
            if (AccessUtils.hasSubMenu("tooling.PartCheckOut.Out",true)){
                checkShipment();
            }
        });
    }
    @Override
    protected void loadDown() {
        UserSectionAndGroupData.getUserSG(mThis,false,bean -> {
            if(bean!=null){
                if (bean.getSectionId()!=0){
                    sectionId = bean.getSectionId();
                    sectionName = bean.getSectionName();
                }
                if (sectionId!=0){
                    mSection.setText(sectionName);
                    getData(true);
                }
            }
            // Runs whether or not a bean came back; getSection(false) fills the section menu and
            // picks the first section when none is set yet.
            getSection(false);
        });
    }
    /**
     * 1、上侧筛选参数确定返回按钮
     */
    private void getCondition(){
        topSide.dismissTopSide();
        String folder = SideConstant.getSideConstantId(topKeyFolder,false,true);
        String customer = SideConstant.getSideConstantId(topKeyCustomer,false,true);
        String partTypes = SideConstant.getSideConstantId(topKeypartType,false,true);
        if(StringUtil.isNotNUllEmpty(folder)||StringUtil.isNotNUllEmpty(customer)||StringUtil.isNotNUllEmpty(partTypes)){
            mRight.setImageResource(R.mipmap.nav_ic_screen_selected);
        }else{
            mRight.setImageResource(R.mipmap.nav_ic_screen);
        }
        // The first apply always reloads when partTypes is non-null, because partType starts null
        // and "".equals(null) is false.
        if(folderId != StringUtil.stringToLong(folder)||customerId!= StringUtil.stringToLong(customer)||!partTypes.equals(partType)){
            // getMoldNo filters molds by folderId and customerId, so a change to either resets the
            // mold, part and process-object choices.
            if(folderId != StringUtil.stringToLong(folder)||customerId!= StringUtil.stringToLong(customer)){
                SideConstant.clearSpecifyData(1,2);
                moldNoId = 0;
                moldNoName = "";
                partName = "";
                objectId = 0;
                objectName = "";
            }
            folderId = StringUtil.stringToLong(folder);
            customerId = StringUtil.stringToLong(customer);
            partType = partTypes;
            initHeardData(true);
        }
    }
    @Override
    protected void onSideMeunRefreshLoad() {
        if (keySection.equals(currKey)){
            getSection(false);
        }else if(currKey.equals(keyMold)||currKey.equals(keyPart)){
            getMoldNo(false);
        }
    }
    @Override
    protected void setSideData(String id,String name) {
        if (keyMold.equals(currKey)){
            // A mold pick keeps whatever part is stored under keyPart. Example: moldNoId 12,
            // picked id "12", partName "A" and stored part "A" make no change and return.
            String part = SideConstant.getSideConstantId(keyPart,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if(part==null){
                part = "";
            }
            if(id.equals(""+moldNoId)&&partName.equals(part)){
                return;
            }
            partName = part;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
        }else if (keyPart.equals(currKey)){
            // A part pick takes the mold id and name stored under keyMold, because the part list
            // was loaded for that mold in onickItem.
            String mold = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            String moldName = SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            if(mold==null){
                mold = "";
            }
            if(id.equals(partName)&&(""+moldNoId).equals(mold)){
                return;
            }
            moldNoName = moldName;
            moldNoId = StringUtil.stringToLong(mold);
            partName = id;
        }else if(keySection.equals(currKey)){
            // Section is mandatory: id 0 only shows a toast, and re-picking the current section
            // does nothing.
            if(StringUtil.stringToLong(id)==0){
                ToastUtil.showSecurity(R.string.mf_hint_SectionIsRequired);
                return;
            }
            if(sectionId==StringUtil.stringToLong(id)){
                return;
            }
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
        }else if (topKeyCustomer.equals(currKey)||topKeyFolder.equals(currKey)){
            if(sideMenuLayout!=null){
                sideMenuLayout.notifyData();
            }
            return;
        }
        if(!keySection.equals(currKey)){
            // Process objects belong to the mold and part, so a new pair drops the chosen one and
            // the loaded list with its picker.
            objectId = 0;
            objectName = "";
            mBeanDataObject = null;
            pvOptionsObject = null;
        }
        // Redraws the header labels and reloads the list with the new filters.
        initHeardData(true);
    }

    /**
     * 1、上侧左边点击事件
     */
    @Override
    public void onickItem(String key) {
        if (keyMold.equals(key)){
            SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            String id = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(id)){
                partName = "";
                getPartNo(id);
            }else{
                this.partNoSideDataList.clear();
                currKey = keyMold;
                this.mSideView.setMenuDataListData2(this.partNoSideDataList,"#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
            }
        }
    }
    /**
     * Current mold and part; 0 and "" mean none. partName holds the part's id as setSideData
     * received it, and that value is what is sent as partNo.
     */
    private String moldNoName = "";
    private long moldNoId = 0;
    private String partName = "";
    /**
     * Loads one page of molds for the side menu. openMenu resets the page to 1, shows a loading
     * dialog and opens the menu on success; without it the page number set by the side menu's
     * refresh or load-more is used.
     */
    private void getMoldNo(boolean openMenu) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)){
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        // Re-adds the current mold to SideConstant after its slot was emptied, so the menu still
        // shows it as picked.
        if(moldNoId!=0){
            SideConstant.reducingData(keyMold,""+moldNoId,"",moldNoName);
        }
        currKey = keyMold;
        if (openMenu){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder param = new BeanMoldByFolder();
        param.pageSize = sidePageSize;
        param.pageNum = sidePageNum;
        param.moldNo = sideKeyWord;
        // Folder and customer ids are sent through numToStrRemoveZero, so the mold list is
        // narrowed only when those filters are set.
        param.folderId = StringUtil.numToStrRemoveZero(""+folderId,true);
        param.terminalCustomerId =  StringUtil.numToStrRemoveZero(""+customerId,true);
        if (sidePageNum ==1){
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                if(sidePageNum==1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }
            @Override
            public void onResponse(String r) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(r);
                    if (code == Global.JSON_NET_SUCC){
                        BeanOTSMoldALS bean = FastJsonUtils.getSingleBean(r, BeanOTSMoldALS.class);
                        if(bean!=null&&bean.getData()!=null){
                            // Page 1 starts a fresh list and turns loading more back on before the
                            // page size is checked below.
                            if(sideDataList!=null&& sidePageNum ==1){
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // With a page size of 20, a page of 7, 0 or 25 rows turns off loading
                            // more; exactly 20 rows leaves it on.
                            if(bean.getData().size()<sidePageSize&&bean.getData().size()>0){
                                mSideView.setPullLoadEnable(false);
                            }else if(bean.getData().size()==0){
                                mSideView.setPullLoadEnable(false);
                            }else if(bean.getData().size()>sidePageSize){
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(bean.getData());
                            if(list!=null){
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if(sideSearchData!=null){
                                    // The stored pick is put first on the first unfiltered page
                                    // when that page lacks it; when a later page does contain it,
                                    // the copy at index 0 is dropped so it shows once.
                                    if ( sidePageNum ==1&& sideKeyWord.isEmpty()&&!list.contains(sideSearchData)){
                                        sideDataList.add(sideSearchData);
                                    }else if((sidePageNum !=1&&sideKeyWord.isEmpty()&&list.contains(sideSearchData))){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                // With no molds at all the part column is emptied as well.
                                if (sideDataList.size()==0){
                                    if (partNoSideDataList!=null){
                                        partNoSideDataList.clear();
                                    }
                                }
                                mSideView.setMenuDataList(sideDataList,partNoSideDataList,"#fbfbfb");
                                if (openMenu){
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Stops both indicators for any parsed response, success code or not; an
                    // exception thrown above skips this.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 1、根据上侧模具编号选择的零件编号
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * Loads every part of one mold in a single request and sets currKey to keyPart, so the next
     * pick is handled as a part in setSideData.
     */
    private void getPartNo(String id) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)){
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if(StringUtil.isNotNUllEmpty(partName)){
            // Parts have no separate id here, so the part value is stored as both id and name.
            SideConstant.reducingData(keyPart,""+partName,"",partName);
        }
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo param = new BeanPartNo();
        param.moldId = id;
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The old parts are cleared before parsing, so the previous mold's parts never
                    // survive a new response, even a failed one.
                    if(partNoSideDataList!=null){
                        partNoSideDataList.clear();
                    }
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC){
                        BeanPartNoALS bean = FastJsonUtils.getSingleBean(response, BeanPartNoALS.class);
                        if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> list = AnnotationUtils.copyList(bean.getData());
                            if(list!=null){
                                partNoSideDataList.addAll(list);
                            }
                        }else{
                            // A mold with no parts also drops any stored part pick.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    }else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The loading dialog is dismissed on every response path, the catch included;
                    // onError only dismisses it and leaves the column as it was.
                    mSideView.setMenuDataListData2(partNoSideDataList,"#fbfbfb");
                }catch (Exception e){
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList,"#fbfbfb");
                }
            }
        });
    }
    /**
     * 分页获取部门
     */
    private void getSection(boolean openMenu) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)){
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if(sectionId!=0){
            SideConstant.reducingData(keySection,""+sectionId,"",sectionName);
        }
        currKey = keySection;
        BeanMfSection param = new BeanMfSection();
        param.isTooling = 1;
        if (openMenu){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                if(sidePageNum ==1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }
            @Override
            public void onResponse(String r) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(r);
                    if (code == Global.JSON_NET_SUCC){
                        BeanMfSectionALS bean = FastJsonUtils.getSingleBean(r, BeanMfSectionALS.class);
                        if(bean!=null&&bean.getData()!=null){
                            if(sideDataList!=null&& sidePageNum ==1){
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(bean.getData());
                            if(list!=null){
                                // When SideConstant holds a pick for the section key, it is kept
                                // visible at the head of the list as in getMoldNo.
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if(sideSearchData!=null){
                                    if ( sidePageNum ==1&& sideKeyWord.isEmpty()&&!list.contains(sideSearchData)){
                                        sideDataList.add(sideSearchData);
                                    }else if((sidePageNum !=1&&sideKeyWord.isEmpty()&&list.contains(sideSearchData))){
                                        sideDataList.remove(0);
                                    }
                                }else{
                                    // With no stored pick and no section yet, the first row
                                    // becomes the section. Example: rows [A id 3, B id 5] and
                                    // sectionId 0 set section 3 named A and load its list.
                                    if(list.size()>0&&sectionId==0){
                                        sectionId = StringUtil.stringToLong(list.get(0).getId());
                                        sectionName = StringUtil.removeStrNull(list.get(0).getName());
                                        mSection.setText(sectionName);
                                        getData(true);
                                    }
                                }
                                sideDataList.addAll(list);
                                // An empty section list resets the section to none and restores
                                // the default label.
                                if(list.size()==0){
                                    sectionId = 0;
                                    sectionName = "";
                                    mSection.setText(R.string.mf_Section);
                                    sideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList);
                                if (openMenu){
                                    openMenu();
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 分页获取顾客
     */
    private void getCustomer(boolean openMenu) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)){
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        // Re-adds the current customer so the menu marks it; customerName is never assigned in the
        // shown code.
        if(customerId!=0){
            SideConstant.reducingData(topKeyCustomer,""+customerId,"",customerName);
        }
        currKey = topKeyCustomer;
        BeanCustomer param = new BeanCustomer();
        if (openMenu){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                if(sidePageNum ==1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String r) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(r);
                    if (code == Global.JSON_NET_SUCC){
                        BeanMfCustomerALS bean = FastJsonUtils.getSingleBean(r, BeanMfCustomerALS.class);
                        if(bean!=null&&bean.getData()!=null){
                            if(sideDataList!=null&& sidePageNum ==1){
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(bean.getData());
                            if(list!=null){
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if(sideSearchData!=null){
                                    if ( sidePageNum ==1&& sideKeyWord.isEmpty()&&!list.contains(sideSearchData)){
                                        sideDataList.add(sideSearchData);
                                    }else if((sidePageNum !=1&&sideKeyWord.isEmpty()&&list.contains(sideSearchData))){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (openMenu){
                                    openMenu();
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 上侧获取文件夹
     */
    private void getFolder(boolean openMenu) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)){
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        if(folderId!=0){
            SideConstant.reducingData(topKeyFolder,""+folderId,"",folderName);
        }
        currKey = topKeyFolder;
        BeanFolder param = new BeanFolder();
        param.rootOnly = true;
        param.needMoldNo = false;
        if (openMenu){
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                if(sidePageNum ==1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String r) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(r);
                    if (code == Global.JSON_NET_SUCC){
                        BeanMfFolderALS bean = FastJsonUtils.getSingleBean(r, BeanMfFolderALS.class);
                        if(bean!=null&&bean.getData()!=null){
                            if(sideDataList!=null&& sidePageNum ==1){
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(bean.getData());
                            if(list!=null){
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if(sideSearchData!=null){
                                    if ( sidePageNum ==1&& sideKeyWord.isEmpty()&&!list.contains(sideSearchData)){
                                        sideDataList.add(sideSearchData);
                                    }else if((sidePageNum !=1&&sideKeyWord.isEmpty()&&list.contains(sideSearchData))){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (openMenu){
                                    openMenu();
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 1、加工部位选择
     */
    private OptionsPickerView pvOptionsObject;
    private List<BeanData> mBeanDataObject;
    /**
     * A part must be chosen first. With no list yet, it starts getProcessObject and returns at
     * once, and that request calls this method again on its response to show the picker.
     */
    private void initProcessObject() {
        if(!StringUtil.isNotNUllEmpty(partName)){
            //上侧部位
            ToastUtil.showSecurity(R.string.mf_hint_PleaseSelectPartNo);
            return;
        }
        if (mBeanDataObject==null){
            getProcessObject(true);
        }
        if (mBeanDataObject==null){return;}
        if (options!=null){
            options.setTitleText("");
        }
        // The picker is built once per loaded list and reused on later taps.
        if (pvOptionsObject==null){
            pvOptionsObject = PickerDialog.initOneOptionPicker(this,options,mBeanDataObject,beanDataList -> {
                // Index 0 of the picked row is the name and index 1 its id. Ids are list
                // positions, not server ids, and the filter sends objectName. Example: picking "X"
                // with id "2" sets objectId 2 and sends processObject "X".
                if(beanDataList!=null&&beanDataList.size()>1){
                    if(objectId==StringUtil.stringToLong(beanDataList.get(1))){
                        return;
                    }
                    objectId = StringUtil.stringToLong(beanDataList.get(1));
                    objectName = StringUtil.removeStrNull(beanDataList.get(0));
                    // Id 0 is the All entry, so its name is cleared and no process-object filter
                    // is sent.
                    if(objectId==0){objectName="";}
                    initHeardData(true);
                }
            });
        }
        if (pvOptionsObject!=null){
            pvOptionsObject.show();
        }
    }
    /**
     * Fetches the process objects of the current mold and part and turns them into picker items.
     * Example: a reply [P, Q] gives [All "0", P "1", Q "2"].
     */
    private void getProcessObject(boolean b) {
        BeanProcessObject param = new BeanProcessObject();
        param.moldId = StringUtil.numToStrRemoveZero(moldNoId+"",true);
        param.partNo = partName;
        if (b){
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                if(sidePageNum ==1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String r) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(r);
                    if (code == Global.JSON_NET_SUCC){
                        BeanMfProcessObjectALS bean = FastJsonUtils.getSingleBean(r, BeanMfProcessObjectALS.class);
                        if(bean!=null&&bean.getData()!=null){
                            if(bean.getData()!=null){
                                // The list is reused between loads; an empty reply leaves it
                                // empty, with no All entry either, since All is only added at
                                // index 0 of the loop.
                                if (mBeanDataObject==null){
                                    mBeanDataObject = new ArrayList<>();
                                }else{
                                    mBeanDataObject.clear();
                                }
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    if (i==0){
                                        mBeanDataObject.add(new BeanData(AppUtil.getRessString(R.string.common_all),"0"));
                                    }
                                    mBeanDataObject.add(new BeanData(bean.getData().get(i).getProcessObject(),""+(1+i)));
                                }
                            }
                            // b is true only when initProcessObject started this request, and in
                            // that case it reopens the picker now that items exist.
                            if (b){
                                initProcessObject();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 1、初始化头部信息的选择
     * @param getData
     */
    private void initHeardData(boolean getData){
        if(StringUtil.isNotNUllEmpty(moldNoName)){
            mMoldNoPart.setText(StringUtil.isNotNUllEmpty(partName)?(moldNoName+"-"+partName):moldNoName);
        }else{
            mMoldNoPart.setText(AppUtil.getRessString(R.string.mf_moldNo_partNo));
        }
        mProcessObject.setText(StringUtil.isNotNUllEmpty(objectName)?objectName:AppUtil.getRessString(R.string.processObject));
        mSection.setText(StringUtil.isNotNUllEmpty(sectionName)?sectionName:AppUtil.getRessString(R.string.mf_Section));
        if(getData){
            onRefresh();
        }
    }
    private PartsShipmentAdapter adapter;
    /**
     * @param isCheckAllOp 是否是按点击显示全选与反选的状态
     */
    private void setCheckAllView(boolean isCheckAllOp){
        // When true, the button toggles: all selected clears the selection, anything less selects
        // every loaded row. When false, only the button text is updated. "All selected" means the
        // selection is the same size as the rows the adapter shows.
        List<BeanPartShipmentALS.DataBean> rows = adapter.getDatas();
        if(isCheckAllOp&& adapter.getSeleDatas().size()==rows.size()){
            adapter.getSeleDatas().clear();
            adapter.notifyDataSetChanged();
            op.setVisibility(adapter.getSeleDatas()==null||adapter.getSeleDatas().size()== 0?View.GONE:View.VISIBLE);
        }else if(isCheckAllOp&& adapter.getSeleDatas().size()!= rows.size()){
            adapter.getSeleDatas().clear();
            adapter.getSeleDatas().addAll(rows);
            adapter.notifyDataSetChanged();
        }
        if( adapter.getSeleDatas().size()==rows.size()){
            mCheckAll.setText(R.string.common_cancel);
        }else{
            mCheckAll.setText(R.string.common_checkAll);
        }
    }
    @Override
    protected void getData(boolean isShowLoading) {
        if (isScannerGetData&&!isShowLoading){return;}
        // Scanned rows and the scanned code are dropped first, so the paged list and the scanned
        // list are never mixed.
        scannerDatas.clear();
        idCode="";
        adapter.setDatas(scannerDatas,true);
        adapter.notifyDataSetChanged();
        if(isShowLoading){
            DialogManger.showLoadingDialog(mThis);
        }
        BeanPartShipment param = new BeanPartShipment();
        param.sectionId = StringUtil.longRemoveZero(sectionId);
        param.terminalCustomerId = StringUtil.longRemoveZero(customerId);
        param.moldId = StringUtil.longRemoveZero(moldNoId);
        param.partNo = partName;
        param.processObject = objectName;
        param.folderId = StringUtil.longRemoveZero(folderId);
        // partType is null until the top panel is first applied, and it is passed to stringToInt
        // in that state as well.
        param.workpieceType = StringUtil.stringToInt(partType,true);
        param.pageNum = pageNum;
        param.pageSize = pageSize;
        param.jobName = keyWord;
        param.idCode = idCode;
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                if(pageNum==1){
                    xRecyclerView.refreshComplete();
                }else{
                    xRecyclerView.loadMoreComplete();
                }
            }
            @Override
            public void onResponse(String r) {
                DialogManger.dismissLoadingDialog();
                if (pageNum==1){
                    xRecyclerView.refreshComplete();
                    // On page 1 the op bar again follows the current selection.
                    op.setVisibility(adapter.getSeleDatas()==null||adapter.getSeleDatas().size()== 0?View.GONE:View.VISIBLE);
                }else{
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(r);
                    if (code == Global.JSON_NET_SUCC){
                        BeanPartShipmentALS bean = FastJsonUtils.getSingleBean(r, BeanPartShipmentALS.class);
                        if(bean!=null&&bean.getData()!=null){
                            if (pageNum==1){
                                datas.clear();
                            }
                            // Both branches add the rows; only a short page marks the end.
                            // Example: with pageSize 20, 20 rows allow more, 13 rows stop.
                            if(bean.getData().size() ==pageSize){
                                datas.addAll(bean.getData());
                            }else{
                                datas.addAll(bean.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        if(datas.size()>0){
                            // The second argument is true only for page 1; later pages go to the
                            // adapter with false.
                            adapter.setDatas(datas, pageNum == 1);
                            adapter.notifyDataSetChanged();
                            setCheckAllView(false);
                            hintNoData();
                        }else{
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    }else{
                        String msg = FastJsonUtils.getStringMessage(r);
                        setNodataHint(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Raised when a scan starts and lowered after the scan request ends, through ThreadUtils; it
     * makes getData ignore calls without a loading dialog in between.
     */
    private boolean isScannerGetData;
    private List<BeanPartShipmentALS.DataBean> scannerDatas;
    /**
     * Fetches the rows for idCode within the current section, ignoring every other filter, as page
     * 1 with size 1000; the search box is emptied so the scan is not mixed with a keyword.
     */
    protected void scannerGetData(){
        pageNum = 1;
        mSearchInput.setText("");
        BeanPartShipment param = new BeanPartShipment();
        param.sectionId = StringUtil.longRemoveZero(sectionId);
        param.pageNum = pageNum;
        param.pageSize = 1000;
        param.idCode = idCode;
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                idCode="";
                ThreadUtils.SingleThread(2,()-> isScannerGetData =false);
            }
            @Override
            public void onResponse(String r) {
                idCode="";
                // The paged rows are dropped and loading more is switched off, so a load-more
                // cannot append paged rows under the scanned ones.
                if(datas.size()>0){
                    datas.clear();
                    adapter.setDatas(datas,true);
                    adapter.notifyDataSetChanged();
                }
                xRecyclerView.setNoMore(true);
                ThreadUtils.SingleThread(2,()-> isScannerGetData =false);
                try {
                    int code = FastJsonUtils.getIntCode(r);
                    if (code == Global.JSON_NET_SUCC){
                        BeanPartShipmentALS bean = FastJsonUtils.getSingleBean(r, BeanPartShipmentALS.class);
                        if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                            ToastUtil.showSecurity("任务添加成功");
                            // Found rows are appended to scannerDatas, with a toast for a hit and
                            // another for no data.
                            scannerDatas.addAll(bean.getData());
                        }else{
                            ToastUtil.showSecurity("当前条码未获取到数据");
                        }
                        if(scannerDatas.size()>0){
                            adapter.setDatas(scannerDatas, pageNum == 1);
                            adapter.notifyDataSetChanged();
                            setCheckAllView(false);
                            hintNoData();
                            // The op bar follows the selection, since the adapter list was just
                            // replaced.
                            op.setVisibility(adapter.getSeleDatas()==null||adapter.getSeleDatas().size()== 0?View.GONE:View.VISIBLE);
                        }else{
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    }else{
                        String msg = FastJsonUtils.getStringMessage(r);
                        setNodataHint(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 2、检测并出库提交
     */
    private void checkShipment(){
        if(!StringUtil.isNotNUllEmpty(adapter.getSeleDatas())){
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));
            return;
        }
        List<BeanPartShipmentALS.DataBean> noCheckData,noOutData,multiData;
        noCheckData = new ArrayList<>();
        noOutData = new ArrayList<>();
        multiData = new ArrayList<>();
        // A row can land in the multi-setup list as well as one status list, because the
        // multi-setup test is separate from the status tests.
        for (BeanPartShipmentALS.DataBean d: adapter.getSeleDatas()) {
            if(d.getCheckStatus()==450){
                noCheckData.add(d);
            }else if(d.getCheckStatus()==1||d.getCheckStatus()==100||d.getCheckStatus()==200){
                noOutData.add(d);
            }
            if(d.getMultiSetupFlag()==1){
               multiData.add(d);
            }
        }
        // Only the first non-empty list gets a dialog, and confirming it ships at once. Example:
        // one row with status 450 and multi-setup flag 1 shows only the multi-setup dialog, and
        // confirming ships without the 450 warning.
        if (multiData.size()>0){
            showHintDialog(multiData,AppUtil.getRessString(R.string.mf_hint_CheckMultiSetup));
            return;
        }
        if(noCheckData.size()>0){
            showHintDialog(noCheckData,AppUtil.getRessString(R.string.mf_hint_checkNoisOut));
            return;
        }
        if (noOutData.size()>0){
            showHintDialog(noOutData,AppUtil.getRessString(R.string.mf_hint_noCheckisOut));
            return;
        }
        shipmentUpLoadPic();
    }
    /**
     * Shows the job names of the flagged rows with a hint text. The dialog closes only through its
     * buttons, and only s1 equal to -1 goes on to shipmentUpLoadPic.
     */
    private void showHintDialog(List<BeanPartShipmentALS.DataBean> dataBeans,String msg){
        List<String> list = new ArrayList<>();
        for (BeanPartShipmentALS.DataBean bean:dataBeans) {
            list.add(bean.getWorkpieceJobName());
        }
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
        dialogParam.setDialogDatasStrs(list);
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setDialogRes(R.layout.dialog_item_sideup_text);
        dialogParam.setSideUpListHint(msg);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        DialogManger.dialogShowDetailList(mThis, dialogParam, (button, dialog, s1) -> {
            dialog.dismiss();
            if(s1 == -1){
                shipmentUpLoadPic();
            }
        });
    }
    /**
     * With the UpLoadPartPic sub-menu, opens a modal picture dialog with one entry per selected
     * row before shipping; without it, ships directly.
     */
    private void shipmentUpLoadPic(){
        if (AccessUtils.hasSubMenu("tooling.PartCheckOut.UpLoadPartPic")){
            List<DialogUpLoadFile> uploadFiles = new ArrayList<>();
            List<BeanPartShipmentALS.DataBean> seleDatas = adapter.getSeleDatas();
            for (int i = 0; i <seleDatas.size() ; i++) {
                DialogUpLoadFile param = new DialogUpLoadFile();
                BeanPartShipmentALS.DataBean dataBean = seleDatas.get(i);
                // The upload id joins the row's inout workpiece ids with commas, and each entry
                // starts with an empty picture list.
                param.setId(ListUtil.getListStringToStr(dataBean.getSchInoutWorkpieceIdList(),","));
                param.setObject(dataBean);
                param.setBitmapDatas(new ArrayList<>());
                param.setName(dataBean.getWorkpieceJobName());
                uploadFiles.add(param);
            }
            upLoadImageDialog.showDialog(uploadFiles);
            upLoadImageDialog.showModal();
            // The dialog's map goes to callBackResult for later activity results, and its finish
            // callback hands the filled entries to upLoadPartProcessImage.
            upLoadImageDialog.setActivityResultCallback(map -> this.callBackResult.setOtherParam(map));
            upLoadImageDialog.setOneRestCallback((key, object) -> upLoadPartProcessImage((List<DialogUpLoadFile>)object));
        }else{
            shipment();
        }
    }
    /**
     * Uploads the pictures of each entry that has any, then ships. counter counts the uploads
     * started and each completion callback decrements it. Example: three rows, two with pictures,
     * give counter 2, and shipping happens on the second callback.
     */
    private void upLoadPartProcessImage(List<DialogUpLoadFile> uploadFiles ){
        counter=0;
        DialogManger.showLoadingDialog(mThis);
        for (int i=0;i<uploadFiles.size();i++) {
            DialogUpLoadFile dialogUpLoadFile = uploadFiles.get(i);
            UpLoadFile file = new UpLoadFile(mThis);
            if(dialogUpLoadFile.getBitmapDatas()!=null&&dialogUpLoadFile.getBitmapDatas().size()>0){
                file.setBitmapData(dialogUpLoadFile.getBitmapDatas());
                counter++;
                file.upLoadFile(9018,dialogUpLoadFile.getId(),1006,false,(i1, url) -> {
                    counter--;
                    if(counter==0){
                        upLoadImageDialog.dismissModal();
                        shipment();
                    }
                });
            }
        }
        // With no pictures picked there is nothing to wait for: ship at once.
        if (counter == 0) {
            upLoadImageDialog.dismissModal();
            shipment();
        }
    }
    /**
     * Posts the selected rows' job ids as a comma-joined string. Success shows a toast and
     * reloads; any other code or a network error only closes the loading dialog, and the selection
     * stays as it was.
     */
    private void shipment(){
        BeanPartCheckOut param = new BeanPartCheckOut();
        param.workpieceJobIds = ListUtil.getListToStrIds(adapter.getSeleDatas(),",");
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String r) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(r);
                    if (code == Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
