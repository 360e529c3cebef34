/*
 * Drives one warehouse outbound record for mold, part, inventory-loss or part-number stock, either
 * as an editable form or as a read-only detail view chosen from the record's status. initData
 * builds the header rows and item adapter from the intent extras. loadDown then loads the saved
 * record through getData, or for a new record the default factory. Header taps load side-menu
 * lists whose chosen entry comes back through currKey into setSideData. Items live in dataIds
 * (order) plus mapRoot (key to items). Saving posts the record, then uploads pictures, then either
 * submits or reloads.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanOPMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpInfoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpSave;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpScanNoGetData;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpScanNoGetDataALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactory;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactoryALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosShelf;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosShelfALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouse;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouseALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanUser;
import com.renvibex.moldyun.main.warehouse.bean.BeanUserALS;
import com.renvibex.moldyun.main.warehouse.dao.OpOtherInfoAdapter;
import com.renvibex.moldyun.main.warehouse.data.SummaryData;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：详情信息
 */

public class OpOtherInfoActivity extends BaseEditActivity {

    /**
     * Activity reference used as the Context for UserManager and for intents built inside click
     * lambdas.
     */
    private OpOtherInfoActivity mThis;

    /**
     * Record handed over under "paramObject"; null means a new record, so initData takes the
     * output user and receiver from the logged-in user instead.
     */
    private BeanOPMALS.DataBean paramData;//传递数据
    /**
     * Read from "paramIntType"; 0 makes initData return before any header row, adapter or item
     * list is created.
     */
    private int opType;//0:无状态；

    /**
     * Header rows addressed by position elsewhere. In edit mode: 1 number, 2 factory, 3 warehouse,
     * 4 receiver, 5 output user, 6 mold number (part number only). In detail mode: 1 status and
     * summary, 2 number, 3 factory, 4 date and user, 5 mold number. setSideData, initHeaderInfo
     * and showBatchOp write by these indexes, so changing the order of the adds breaks them.
     */
    private List<HeaderInfo> headerList;
    private OpOtherInfoAdapter infoAdapter;

    /**
     * Compared with PISStatus.SUBMIT in initData to pick the editable (2001) or read-only (2002)
     * layout.
     */
    private int status;//单据状态：默认是 MALS中获得
    /**
     * Server id of the record; 0 means not yet saved. saveData replaces it with the id returned by
     * the save call, and getData, submitData and upLoadFile all send it.
     */
    private long outPutId;
    private long userId;
    private String userName;
    /**
     * 0 means no receiver; a submit is refused while it stays 0, a plain save sends null.
     */
    private long takeUserId;//接收人
    private String takeUserName;
    //配件仓库，模具仓库
    private String warehouseTypeIds;//仓库类型

    //数据需要的字段：工厂Id
    private long factoryId;
    private String factoryName;
    /**
     * Chosen warehouse; 0 means none. The inventory-loss picker requires it, and resetPosWarehouse
     * copies it into items.
     */
    private long warehouseId;//仓库ID
    private String warehouseCode;//仓库代码

    /**
     * Held as a string and filled only when the chosen warehouse has exactly one shelf, in
     * getShelf.
     */
    private String shelfId;//货架ID
    private String shelfName;//货架名称

    /**
     * Mold number picked from the paged side list; only the name is sent in saveData.
     */
    private long moldNoId = 0L;//模号ID
    private String moldNoName = "";//模号名

    /**
     * Tags naming which side list is open; also written into the static SideConstant slots that
     * hold the previous selection.
     */
    private String keyFactory = "FactoryKey";
    private String keyWarehuose = "whsWarehouseKey";
    private String keyShelf = "whsShelfKey";
    private String keyUser = "userKey";
    private String keyMold = "MoldNoKey";

    /**
     * Warehouse beans keyed by getCommWarehouseId, rebuilt on every warehouse load; setSideData
     * and resetPosWarehouse look up the chosen one with warehouseId + "".
     */
    private Map<String, BeanPosWarehouseALS.DataBean> wareMap;//仓库数据

    /**
     * Set by each loader before its request, so the menu close callback and the refresh callback
     * know which field a selection or reload belongs to.
     */
    private String currKey = "";//当前Key的值，在获取到数据后，区分主键
    protected String sideKeyWord = "";//搜索关键字
    /**
     * Page counter for the mold number list only; reset to 1 on refresh, on a new search and when
     * the menu is opened.
     */
    protected int sidePageNum = 1;
    protected int sidePageSize = 200;

    //数据区
    private List<String> dataIds;
    /**
     * Maps each key in dataIds to the items grouped under it. dataIds holds display order with the
     * newest first; the adapter reads both, so every change must touch both and then call
     * setDatas.
     */
    private Map<String, List<BeanBaseOPItem>> mapRoot;

    /**
     * Shows the gap line above the picture area; initPic hides it again in read-only mode when the
     * record has no pictures.
     */
    @Override
    public void initView() {
        upLoadPicGapLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Assigned first because the UserManager calls below use it as the Context.
        mThis = this;

        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be missing; status then stays 0 and outPutId 0, treating the screen as
            // a new editable record.
            paramData = (BeanOPMALS.DataBean) intent.getSerializableExtra("paramObject");
            if (paramData != null) {
                status = paramData.getStatus();
                outPutId = paramData.getOutputId();
            }
            opType = intent.getIntExtra("paramIntType", 0);
        }

        // With no type nothing below runs, so headerList, infoAdapter, dataIds and mapRoot all
        // remain null.
        if (opType == 0) {
            return;
        }

        // New record: output user is the logged-in user; existing record: the user stored on it.
        userName = paramData == null ? UserManager.getInstances(mThis).getRealName() : paramData.getOutputUserRealName();
        userId = paramData == null ? UserManager.getInstances(mThis).getUserId() : paramData.getOutputUserId();
        // Receiver defaults to the logged-in user only for new records; for saved ones
        // initHeaderInfo fills it after getData.
        if (paramData == null) {
            takeUserId = UserManager.getInstances(mThis).getUserId();
            takeUserName = UserManager.getInstances(mThis).getRealName();
        }

        headerList = new ArrayList<>();

        // Scan button is hidden by default and shown below only for part-number edit mode.
        mFiltrate.setVisibility(View.INVISIBLE);

        // Any status other than SUBMIT gives the editable layout with save and submit buttons.
        if (status != WhsmEnum.PISStatus.SUBMIT.getCode()) {//可操作页面
            if (opType == WhsmEnum.OPType.MOLD.getCode()) {
                uITitle = AppUtil.getRessString(R.string.whs_op_mold);
                // Example: mold outbound queries warehouses of type "4", part outbound "3",
                // inventory loss and part number both "1,2".
                warehouseTypeIds = "4";
            } else if (opType == WhsmEnum.OPType.PART.getCode()) {
                uITitle = AppUtil.getRessString(R.string.whs_op_part);
                warehouseTypeIds = "3";
            } else if (opType == WhsmEnum.OPType.InventoryLosses.getCode()) {
                uITitle = AppUtil.getRessString(R.string.whs_op_InventoryLosses);
                warehouseTypeIds = "1,2";
            } else if (opType == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                uITitle = AppUtil.getRessString(R.string.whs_op_partNumber);
                warehouseTypeIds = "1,2";
                mFiltrate.setVisibility(View.VISIBLE);
                mFiltrate.setImageResource(R.mipmap.nav_ic_scan);
            }

            //顶部数据
            headerList.add(new HeaderInfo(2003, 7001, ""));
            // Adds rows 1 to 5 in edit mode; the second HeaderInfo argument is the code
            // headerApdater hands back on click, so 7002, 7003 and 6002 match the cases in
            // setEventChild.
            headerList.add(new HeaderInfo(2002, 7004, AppUtil.getRessString(R.string.whs_hint_no_AutomaticallyGenerate)));
            headerList.add(new HeaderInfo(2001, 7002, ""));
            headerList.add(new HeaderInfo(2001, 7003, ""));
            headerList.add(new HeaderInfo(2001, 6002, StringUtil.removeStrNull(takeUserName)));
            // Part-number mode adds the mold number row (10005) at index 6 and moves the gap flag
            // onto it, so the gap always sits under the last row.
            if (opType == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                headerList.add(new HeaderInfo(2002, 7005, userName));
                headerList.add(new HeaderInfo(2001, 10005, "").setHintGAP(true));
            } else {
                headerList.add(new HeaderInfo(2002, 7005, userName).setHintGAP(true));
            }
            // 2001 marks edit mode; getData, initHeaderInfo, initPic and the adapter all branch on
            // this value.
            UI_TYPE = 2001;

        } else {
            // Same type-to-warehouse mapping as edit mode, but with the detail titles.
            if (opType == WhsmEnum.OPType.MOLD.getCode()) {
                uITitle = AppUtil.getRessString(R.string.whs_op_moldDetail);
                warehouseTypeIds = "4";
            } else if (opType == WhsmEnum.OPType.PART.getCode()) {
                uITitle = AppUtil.getRessString(R.string.whs_op_partDetail);
                warehouseTypeIds = "3";
            } else if (opType == WhsmEnum.OPType.InventoryLosses.getCode()) {
                uITitle = AppUtil.getRessString(R.string.whs_op_InventoryLossesDetail);
                warehouseTypeIds = "1,2";
            } else if (opType == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                uITitle = AppUtil.getRessString(R.string.whs_op_partNumberDetail);
                warehouseTypeIds = "1,2";
            }

            //有状态页面
            op.setVisibility(View.GONE);//提交按钮：
            // 2002 marks read-only mode; the save/submit bar is hidden just above and adding
            // pictures is turned off just below.
            UI_TYPE = 2002;

            mBitmapAdapter.setShowUpLoad(false);

            headerList.add(new HeaderInfo(2003, 7001, ""));
            // Index 1 shows status and summary together; initHeaderInfo fills the read-only rows
            // by these positions.
            headerList.add(new HeaderInfo(2006, 10001, ""));//状态+单号
            headerList.add(new HeaderInfo(2007, 7004, ""));
            headerList.add(new HeaderInfo(2007, 7002, ""));
            headerList.add(new HeaderInfo(2007, 7006, ""));
            if (opType == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                headerList.add(new HeaderInfo(2007, 10005, ""));
            }
        }

        // Adding material and uploading pictures are offered only in edit mode.
        addPartNumbe.setVisibility(UI_TYPE == 2001 ? View.VISIBLE : View.GONE);//只有是选择的时候才创建

        upLoad.setVisibility(UI_TYPE == 2001 ? View.VISIBLE : View.GONE);
        headerApdater.setDatas(headerList);

        // The adapter receives the same dataIds and mapRoot objects through setDatas each time
        // they change.
        infoAdapter = new OpOtherInfoAdapter(this);
        infoAdapter.setUIType(UI_TYPE);
        infoAdapter.setOpType(opType);
        dataIds = new ArrayList<>();
        mapRoot = new HashMap<>();

        infoRcv.setAdapter(infoAdapter);

        wareMap = new HashMap<>();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reassigns the static SideConstant key slots to this screen's keys every time it comes to
        // the front.
        SideConstant.KEY_ONE = keyFactory;
        SideConstant.KEY_TWO = keyWarehuose;
        SideConstant.KEY_THREE = keyUser;
        SideConstant.KEY_FOUR = keyMold;

    }

    @Override
    public void setEventChild() {

        mFiltrate.setOnClickListener(v -> {
            // A factory is needed first because each scanned item is compared with factoryId; the
            // result comes back to childOnActivityResult with request code 4.
            if (factoryId != 0) {
                Intent intent = new Intent(OpOtherInfoActivity.this, HsmScanActivity.class);
                intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
                OpOtherInfoActivity.this.startActivityForResult(intent, 4);
            } else {
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectOpFactory);
            }
        });

        addPartNumbe.setOnClickListener(v -> {
            if (factoryId != 0) {
                // Inventory loss also needs a warehouse, since warehouseId is passed to the
                // material picker as "paramLongId2".
                if (warehouseId == 0 && opType == WhsmEnum.OPType.InventoryLosses.getCode()) {
                    ToastUtil.showSecurity("盘亏出库需要先选择仓库");
                    return;
                }
                Intent intent = new Intent(mThis, AddMaterialActivity.class);
                intent.putExtra("paramIntStatus", PublicEnum.SEARCH_TYPE.OP_PARTNUMBER.getCode());
                // Request code 7; picked items return under "paramList" and are handled in
                // childOnActivityResult.
                intent.putExtra("paramList", (Serializable) dataIds);
                intent.putExtra("paramIntType", opType);//opType类型
                intent.putExtra("paramLongId", factoryId);//工厂ID
                intent.putExtra("paramLongId2", warehouseId);//仓库ID
                startActivityForResult(intent, 7);
            } else {
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectOpFactory);
            }
        });

        mBack.setOnClickListener(v -> {
            finish();
        });

        // Only the codes handled here react to taps; the other header rows ignore them.
        headerApdater.setClickable((viewType, view) -> {
            switch (viewType) {
                case 7002://工厂
                    getFactory(true);
                    break;
                case 7003://仓库
                    // Warehouses are listed per factory, so this row stays blocked until a factory
                    // is chosen.
                    if (factoryId != 0) {
                        getWarehouse(true, factoryId);
                    } else {
                        ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectOpFactory);
                    }

                    break;
                case 6002://接收人
                    getTakeUser(true);
                    break;
                case 10005://模号
                    getMoldNo(true);
                    break;
            }
        });

        mSideView.setCloseMenuCallBack(isOpptim -> {
            // On confirm the selection stored in SideConstant under currKey is read back; a null
            // id or name becomes "" before setSideData. The menu closes whether or not something
            // was confirmed.
            if (isOpptim) {
                String sideName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String sideId = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(sideId == null ? "" : sideId, sideName == null ? "" : sideName);
            }
            closeMenu();
        });
        // Refresh restarts at page 1, load-more moves to the next page, a search stores the
        // keyword and restarts; onSideMeunRefreshLoad reloads only the mold list.
        mSideView.setRefreshLoad((RefreshLoadType, sideView, keyWord) -> {
            if (RefreshLoadType == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (RefreshLoadType == mSideView.LOAD) {
                sidePageNum++;
            } else if (RefreshLoadType == mSideView.RETRIEVE) {
                sideKeyWord = keyWord;
                sidePageNum = 1;
            }
            onSideMeunRefreshLoad();
        });

        // Deletes by position: the key is read before removal so its mapRoot entry can be removed,
        // then the header lock, batch button and select-all box are recomputed.
        infoAdapter.setDeleteItemListener(position -> {
            String key = dataIds.get(position);
            mapRoot.remove(key);
            dataIds.remove(position);
            infoAdapter.setDatas(dataIds, mapRoot);
            infoAdapter.notifyDataSetChanged();
            showBatchOp();
            changeCheckAllStatus();
        });

        // Deletes by key instead; the object is turned into a string so it matches the String keys
        // in dataIds and mapRoot.
        infoAdapter.setOnDelListener(o -> {
            String parentId = String.valueOf(o);
            dataIds.remove(parentId);
            mapRoot.remove(parentId);
            infoAdapter.setDatas(dataIds, mapRoot);
            infoAdapter.notifyDataSetChanged();
            showBatchOp();
            changeCheckAllStatus();
        });

        opR.setOnClickListener(v -> {
            // In batch mode this button deletes the selected rows; otherwise it saves without
            // submitting.
            if (infoAdapter.isBatchOp()) {
                deletData();
            } else {
                saveData(false);
            }


        });
        opL.setOnClickListener(v -> {
            // In batch mode this button leaves batch mode; otherwise it saves and then submits.
            if (infoAdapter.isBatchOp()) {
                changeSele(false);
            } else {
                saveData(true);
            }
        });

        mBatchOper.setOnClickListener(v -> {
            changeSele(!infoAdapter.isBatchOp());
        });
        opCheck.setOnClickListener(v -> {
            // Clears the selection and, when checked, selects every key, so toggling is all or
            // nothing.
            infoAdapter.getSeleIds().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleIds().addAll(dataIds);
            }
            infoAdapter.notifyDataSetChanged();
        });
    }

    private void onSideMeunRefreshLoad() {
        // Factory, warehouse and receiver lists are loaded whole, so only the mold list needs
        // paged reloads.
        if (currKey.equals(keyMold)) {
            getMoldNo(false);
        }
    }

    /**
     * Routes a side-menu choice by currKey. Example: choosing factory id "12" sets factoryId 12
     * and row 2, loads that factory's warehouses without opening the menu (a single warehouse is
     * then auto-chosen), and calls resetPosWarehouse(keyFactory), which only refreshes the list
     * because item fields are rewritten just for the warehouse or shelf keys.
     */
    private void setSideData(String sideId, String sideName) {
        if (currKey.equals(keyFactory)) {
            factoryId = StringUtil.stringToLong(sideId);
            factoryName = sideName;
            headerList.get(2).setContent(factoryName);
            headerApdater.setDatas(headerList);
            headerApdater.notifyDataSetChanged();
            // An empty id (no confirmed choice) skips the warehouse load.
            if (StringUtil.isNotNUllEmpty(sideId)) {
                getWarehouse(false, factoryId);
            }
            resetPosWarehouse(keyFactory);
        } else if (currKey.equals(keyWarehuose)) {

            // A non-numeric id becomes 0, which matches no wareMap entry, so row 3 keeps its
            // previous text.
            warehouseId = StringUtil.isNumber(sideId) ? Long.valueOf(sideId) : 0;

            BeanPosWarehouseALS.DataBean data = wareMap.get(warehouseId + "");
            if (data != null) {
                warehouseCode = data.getWarehouseCode();
                headerList.get(3).setContent(data.getWarehouseNameAndCode());
                headerApdater.setDatas(headerList);
                headerApdater.notifyDataSetChanged();
            }

            // The shelf query decides whether items are rewritten with warehouse and shelf or with
            // the warehouse only.
            getShelf();
        } else if (currKey.equals(keyUser)) {
            takeUserId = StringUtil.stringToLong(sideId);
            takeUserName = sideName;
            headerList.get(4).setContent(takeUserName);
            headerApdater.setDatas(headerList);
            headerApdater.notifyDataSetChanged();
        } else if (currKey.equals(keyMold)) {
            moldNoId = StringUtil.stringToLong(sideId);
            moldNoName = sideName;
            // Row 6 holds the mold number only in part-number edit mode, the only layout whose
            // header offers the mold picker.
            headerList.get(6).setContent(moldNoName);
            headerApdater.notifyDataSetChanged();
        }
    }

    //-------------------------------------加载过程-------------------------------------
    //下拉刷新：有单据ID时加载详情，否则加载工厂
    @Override
    protected void loadDown() {
        // An existing record loads its details; a new one loads factories and takes the first as
        // default.
        if (outPutId != 0) {
            getData();
        }
        if (outPutId == 0) {
            getFactory(false);//工厂
        }
    }

    //-------------------------------------数据加载-------------------------------------
    private void getData() {


        // Loads the saved record, fills the header, regroups its items by onlyKey and replaces the
        // pictures.
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanOpInfo beanOpInfo = new BeanOpInfo();
        beanOpInfo.outputId = outPutId;
        Vollytools.getInstance(this).JsonPost(beanOpInfo, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanOpInfoALS opInfoALS = FastJsonUtils.getSingleBean(response, BeanOpInfoALS.class);

                        if (opInfoALS != null && opInfoALS.getData() != null) {
                            initHeaderInfo(opInfoALS.getData());
                        }

                        if (opInfoALS != null && opInfoALS.getData() != null && opInfoALS.getData().getOutputItemResultVOList() != null) {
                            List<BeanBaseOPItem> resultVOList = opInfoALS.getData().getOutputItemResultVOList();
                            // Existing groups are dropped so a reload after saving replaces rather
                            // than appends.
                            if (mapRoot != null) {
                                mapRoot.clear();
                            }
                            if (dataIds != null) {
                                dataIds.clear();
                            }

                            for (BeanBaseOPItem ordersVOSBean : resultVOList) {
                                // Items sharing an onlyKey go into one list in arrival order.
                                // Example: keys A, B, A give dataIds [A, B] with A holding two
                                // items.
                                if (StringUtil.isNotNUllEmpty(mapRoot.get(ordersVOSBean.getOnlyKey()))) {
                                    mapRoot.get(ordersVOSBean.getOnlyKey()).add(ordersVOSBean);
                                } else {
                                    List<BeanBaseOPItem> tmLs = new ArrayList<>();
                                    dataIds.add(ordersVOSBean.getOnlyKey());
                                    tmLs.add(ordersVOSBean);
                                    mapRoot.put(ordersVOSBean.getOnlyKey(), tmLs);
                                }
                            }

                            infoAdapter.setDatas(dataIds, mapRoot);
                            infoAdapter.notifyDataSetChanged();
                            // The batch button and header locks apply only in edit mode.
                            if (UI_TYPE == 2001) {
                                showBatchOp();
                            }

                        }

                        if (opInfoALS != null && opInfoALS.getData() != null) {
                            initPic(opInfoALS.getData().getFiles());
                        }
                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }

    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from the scanner screen: the whole returned list is stored under the first item's
        // key, replacing an earlier list for that key; a new key goes to the front. Only the first
        // item's factory is compared with factoryId.
        if (requestCode == 4 && resultCode == 5) {//获取条码数据

            if (data != null) {
                List<BeanBaseOPItem> paramList = (List<BeanBaseOPItem>) data.getSerializableExtra("paramObject");
                if (paramList != null && paramList.size() > 0) {
                    BeanBaseOPItem tmData = paramList.get(0);
                    String key = tmData.getOnlyKey();//唯一主键ID
                    if (tmData.getFactoryId() == factoryId) {//同一工厂
                        if (!dataIds.contains(key)) {
                            dataIds.add(0, key);
                        }
                        mapRoot.put(key, paramList);
                    } else {
                        ToastUtil.showSecurity(R.string.whs_hint_opFactoryDifferent);
                    }
                }

                // Once any item exists the factory row switches to view type 2002, as showBatchOp
                // also does whenever items exist.
                if (dataIds.size() > 0) {
                    headerList.get(2).setViewType(2002);
                }

                headerApdater.notifyDataSetChanged();
                infoAdapter.setDatas(dataIds, mapRoot);
                infoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 7 && resultCode == 5) {
            if (data != null) {
                List<BeanBaseOPItem> paramList = (List<BeanBaseOPItem>) data.getSerializableExtra("paramList");
                if (paramList != null && paramList.size() > 0) {
                    for (BeanBaseOPItem item : paramList) {
                        //补充工厂名，工厂ID
                        item.setFactoryId(factoryId);
                        item.setFactoryName(factoryName);
                        item.setOutputQuantity(item.getOutputableQuantity());

                        String key = item.getOnlyKey();
                        dataIds.add(0, key);
                        List<BeanBaseOPItem> itemLs = new ArrayList<>();
                        itemLs.add(item);
                        mapRoot.put(key, itemLs);
                    }
                }
                infoAdapter.setDatas(dataIds, mapRoot);
                infoAdapter.notifyDataSetChanged();
                showBatchOp();
                showBatchOp();
            }
        } else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {//获取条码数据

            if (data != null) {
                String resultEx = data.getStringExtra("paramString");
                sacnnerBarCode(resultEx);
            }

        }
    }

    //扫码
    private void sacnnerBarCode(String barCode) {
        // Queries items for the code with the part-number output type, no paging, and factoryId or
        // null when no factory is chosen; an empty code only shows a toast.
        if (StringUtil.isNotNUllEmpty(barCode)) {
            BeanOpScanNoGetData scanNoGetData = new BeanOpScanNoGetData();
            scanNoGetData.outputType = WhsmEnum.OPType.PARTNUMBER.getCode();
            scanNoGetData.scanNo = barCode;
            scanNoGetData.pageNum = null;
            scanNoGetData.pageSize = null;
            scanNoGetData.factoryId = factoryId == 0 ? null : factoryId;
            DialogManger.showLoadingDialog(this);
            Vollytools.getInstance(this).JsonPost(scanNoGetData, new MyCallback<String>() {
                @Override
                public void onError(int i, String s) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String s) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                            BeanOpScanNoGetDataALS dataALS = FastJsonUtils.getSingleBean(s, BeanOpScanNoGetDataALS.class);

                            // A successful reply with no items is reported as a number without
                            // data.
                            if (dataALS != null && dataALS.getData() != null && dataALS.getData().size() > 0) {
                                initNoInfo(dataALS.getData());
                            } else {
                                ToastUtil.showSecurity(R.string.whs_hint_TheSheetNumberHasNoData);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } else {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
        }
    }

    //初始化单号数据
    private void initNoInfo(List<BeanBaseOPItem> paramList) {
        // Keys already listed are skipped. On the first item from another factory it shows a toast
        // and returns, which also skips the header, adapter and batch refreshes below.
        for (BeanBaseOPItem item : paramList) {
            if (!dataIds.contains(item.getOnlyKey())) {//数据id是否存在单号中
                List<BeanBaseOPItem> itemLs = new ArrayList<>();
                if (item.getFactoryId() == factoryId) {//同一工厂
                    dataIds.add(0, item.getOnlyKey());
                    itemLs.add(item);
                    mapRoot.put(item.getOnlyKey(), itemLs);
                } else {
                    ToastUtil.showSecurity(R.string.whs_hint_opFactoryDifferent);
                    return;
                }
            }
        }
        headerApdater.notifyDataSetChanged();
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.notifyDataSetChanged();
        showBatchOp();

    }

    /**
     * Edit mode writes the editable rows and restores factory, receiver, warehouse and mold state
     * from the record; read-only mode writes formatted display rows.
     */
    private void initHeaderInfo(BeanOpInfoALS.DataBean headerInfo) {
        if (UI_TYPE == 2001) {
            headerList.get(1).setContent(headerInfo.getOutputNo());//出库单号
            headerList.get(2).setContent(headerInfo.getFactoryName());
            headerList.get(4).setContent(headerInfo.getTakeUserRealName());
            headerList.get(5).setContent(headerInfo.getOutputUserRealName());

            // A saved record with items switches the factory row to view type 2002.
            if (headerInfo.getOutputItemResultVOList() != null && headerInfo.getOutputItemResultVOList().size() > 0) {
                headerList.get(2).setViewType(2002);
            }

            takeUserId = headerInfo.getTakeUserId();
            takeUserName = headerInfo.getTakeUserRealName();

            factoryId = headerInfo.getFactoryId();
            factoryName = headerInfo.getFactoryName();

            //盘亏出库维护仓库
            if (opType == WhsmEnum.OPType.InventoryLosses.getCode() && StringUtil.isNotNUllEmpty(headerInfo.getOutputItemResultVOList())) {
                BeanBaseOPItem beanBaseOPItem = headerInfo.getOutputItemResultVOList().get(0);
                headerList.get(3).setContent(beanBaseOPItem.getWarehouseName() + '(' + beanBaseOPItem.getWarehouseCode() + ')');
                warehouseId = beanBaseOPItem.getWarehouseId();
                warehouseCode = headerList.get(3).getContent();
            }

            if (opType == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                moldNoName = headerInfo.getMoldNo();
                headerList.get(6).setContent(StringUtil.removeStrNull(headerInfo.getMoldNo()));
            }

        } else {
            // Row 1 shows the summary, or "/" when missing, with the status name and colour from
            // OPStatus.
            WhsmEnum.OPStatus opStatus = WhsmEnum.OPStatus.getOPStatus(headerInfo.getStatus());
            headerList.get(1).setContent(StringUtil.removeStrNull(headerInfo.getSummary(), "/")).setStatuName(opStatus.getName(), opStatus.getColor());
            headerList.get(2).setContent(headerInfo.getOutputNo());//出库单号
            headerList.get(3).setContent(headerInfo.getFactoryName());
            String content = StringUtil.isNotNUllEmpty(headerInfo.getOutputUserRealName()) ? "(" + headerInfo.getOutputUserRealName() + ")" : "";
            // Row 4 joins the formatted output date and "(user)" when a user name exists,
            // otherwise the date alone.
            headerList.get(4).setContent(StringUtil.dateFormattingCorrection(headerInfo.getOutputDate(), DateUtils.timeformatYMdHm) + content);

            if (opType == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                headerList.get(5).setContent(StringUtil.removeStrNull(headerInfo.getMoldNo()));
            }

        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();

    }

    /**
     * Replaces the picture list with the server URLs, each flagged true; read-only mode with no
     * pictures also hides the gap line.
     */
    private void initPic(List<String> files) {
        if (bitmapList != null) {
            bitmapList.clear();
        }

        if (files != null) {
            for (String url : files) {
                bitmapList.add(new BitmapData(url, true));
            }
            mBitmapAdapter.notifyDataSetChanged();
        }

        if (bitmapList.size() == 0 && UI_TYPE == 2002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    //获取工厂
    private void getFactory(boolean isOpen) {

        // Clears the factory slot in SideConstant and, when a factory is already chosen, writes it
        // back into that slot before the list is fetched.
        SideConstant.KEY_ONE = keyFactory;
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (factoryId != 0) {
            SideConstant.reducingData(keyFactory, factoryId + "", "", factoryName);
        }

        currKey = keyFactory;
        BeanPosFactory beanPosFactory = new BeanPosFactory();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanPosFactory, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPosFactoryALS posFactoryALS = FastJsonUtils.getSingleBean(response, BeanPosFactoryALS.class);
                        // The factory beans are converted by AnnotationUtils.copyList into
                        // side-menu entries; a null list leaves sideDataList cleared.
                        if (posFactoryALS != null && posFactoryALS.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List searchList = AnnotationUtils.copyList(posFactoryALS.getData());
                            if (searchList != null) {
                                sideDataList.addAll(searchList);

                                mSideView.setMenuDataList(sideDataList);
                                // Tapping the row opens the menu; the silent load from loadDown
                                // instead takes the first entry as the factory.
                                if (isOpen) {
                                    openMenu();
                                } else {
                                    SideSearchData searchData = sideDataList.get(0);
                                    factoryId = StringUtil.stringToLong(searchData.getId());
                                    factoryName = searchData.getName();
                                    headerList.get(2).setContent(factoryName);
                                    headerApdater.notifyDataSetChanged();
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
     * The factoryId parameter shadows the field, so the request and the dialog checks use the
     * value passed in, not later changes to the field.
     */
    private void getWarehouse(boolean isOpen, long factoryId) {
        SideConstant.KEY_TWO = keyWarehuose;
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (warehouseId != 0) {
            SideConstant.reducingData(keyWarehuose, warehouseId + "", "", warehouseCode);
        }

        if (StringUtil.isNotNUllEmpty(factoryId)) {//有数据的时候，提前储存
            currKey = keyWarehuose;
        }

        BeanPosWarehouse beanPosWarehouse = new BeanPosWarehouse();
        // The factory id is sent as a string together with the warehouse type filter chosen in
        // initData.
        beanPosWarehouse.factoryId = factoryId == 0 ? null + "" : factoryId + "";
        beanPosWarehouse.warehouseTypeIds = warehouseTypeIds;
        if (factoryId != 0) {
            // The loading dialog appears only for a chosen factory, and the callbacks dismiss it
            // under the same check.
            DialogManger.showLoadingDialog(this);//只有在选择仓库的时候出现加载
        }

        Vollytools.getInstance(this).JsonPost(beanPosWarehouse, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (factoryId != 0) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (factoryId != 0) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPosWarehouseALS posFactoryALS = FastJsonUtils.getSingleBean(response, BeanPosWarehouseALS.class);
                        if (posFactoryALS != null && posFactoryALS.getData() != null) {
                            // wareMap is rebuilt from scratch so lookups by id reflect only this
                            // factory's warehouses.
                            if (wareMap != null) {
                                wareMap.clear();
                            }
                            for (BeanPosWarehouseALS.DataBean warehouseBean : posFactoryALS.getData()) {
                                wareMap.put(warehouseBean.getCommWarehouseId(), warehouseBean);
                            }


                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List searchList = AnnotationUtils.copyList(posFactoryALS.getData());
                            if (searchList != null) {
                                sideDataList.addAll(searchList);
                                mSideView.setMenuDataList(sideDataList);


                                // An explicit request with results opens the menu; otherwise a
                                // list with exactly one warehouse is applied at once and its
                                // shelves are queried. With several warehouses and no request
                                // nothing is chosen.
                                if (isOpen && posFactoryALS.getData().size() > 0) {
                                    openMenu();
                                }
                                //只有一条数据的时候
                                else if (searchList.size() == 1) {
                                    warehouseId = posFactoryALS.getData().get(0).getCommWarehouseIdL();
                                    warehouseCode = posFactoryALS.getData().get(0).getWarehouseCode();
                                    headerList.get(3).setContent(posFactoryALS.getData().get(0).getWarehouseNameAndCode());
                                    headerApdater.setDatas(headerList);
                                    headerApdater.notifyDataSetChanged();
                                    getShelf();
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

    //只有一条货架信息时默认选择
    private void getShelf() {
        //调用Http 异步获取数据
        BeanPosShelf beanPosShelf = new BeanPosShelf();
        beanPosShelf.warehouseId = warehouseId;
        Vollytools.getInstance(this).JsonPost(beanPosShelf, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // currKey is set to the warehouse key here as well.
                currKey = keyWarehuose;
                resetPosWarehouse(keyWarehuose);
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPosShelfALS posShelfALS = FastJsonUtils.getSingleBean(response, BeanPosShelfALS.class);
                        if (posShelfALS != null && posShelfALS.getData() != null && posShelfALS.getData().size() == 1) {
                            shelfId = posShelfALS.getData().get(0).getCommShelfId();
                            shelfName = posShelfALS.getData().get(0).getShelfName();
                            resetPosWarehouse(keyShelf);

                        } else {
                            resetPosWarehouse(keyWarehuose);
                        }
                    } else {
                        resetPosWarehouse(keyWarehuose);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取接收人
    private void getTakeUser(boolean isOpen) {
        // Same slot handling as getFactory: the receiver slot is cleared and the current receiver
        // written back before the list is fetched.
        SideConstant.KEY_THREE = keyUser;
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (takeUserId != 0) {
            SideConstant.reducingData(keyUser, takeUserId + "", "", takeUserName);
        }
        currKey = keyUser;
        BeanUser beanPosFactory = new BeanUser();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanPosFactory, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanUserALS posFactoryALS = FastJsonUtils.getSingleBean(response, BeanUserALS.class);
                        if (posFactoryALS != null && posFactoryALS.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List searchList = AnnotationUtils.copyList(posFactoryALS.getData());
                            if (searchList != null) {
                                sideDataList.addAll(searchList);

                                mSideView.setMenuDataList(sideDataList);
                                // Without isOpen the list is loaded but not shown and nothing is
                                // auto-selected.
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

    //获取模号：模号是分页获取的数据
    private void getMoldNo(boolean isOpen) {
        // Uses the KEY_FOUR slot set in onResume rather than assigning it here, then records the
        // current mold number.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        currKey = keyMold;

        // Opening from the header starts at page 1 with a dialog; refresh and load-more calls keep
        // the page set by the callback and show no dialog.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }

        BeanMoldByFolder moldByFolder = new BeanMoldByFolder();

        moldByFolder.pageSize = sidePageSize;
        moldByFolder.pageNum = sidePageNum;
        moldByFolder.moldNo = sideKeyWord;

        // The first page enables the pull-to-refresh mode of the side view before the request.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(moldByFolder, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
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
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMoldALS moldALS = FastJsonUtils.getSingleBean(response, BeanMoldALS.class);
                        if (moldALS != null && moldALS.getData() != null) {
                            // Page 1 replaces the list and re-enables load-more; later pages
                            // append.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }

                            // Load-more is turned off when a page is short, empty or larger than
                            // the page size. With sidePageSize 200, 150 rows or 0 rows end paging,
                            // while exactly 200 leave it enabled for the next page.
                            if (moldALS.getData().size() < sidePageSize && moldALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (moldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List searchList = AnnotationUtils.copyList(moldALS.getData());
                            if (searchList != null) {
                                sideDataList.addAll(searchList);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Both indicators stop after any reply with a code, matched or not, so the
                    // side view never stays spinning.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 方法描述：更新仓库
     */
    private void resetPosWarehouse(String moldNo) {
        // Returns early only when there are no items and no warehouses at all.
        if (dataIds.size() < 1 && wareMap.size() < 1) {
            return;
        }

        for (String dataKey : dataIds) {
            List<BeanBaseOPItem> tmLs = mapRoot.get(dataKey);
            // A key with no list ends the whole method, including the adapter refresh at the end.
            if (tmLs == null) {
                return;
            }
            for (BeanBaseOPItem item : tmLs) {
                // Only the warehouse and shelf keys rewrite items; the factory key falls through
                // to the refresh.
                if (keyWarehuose.equals(moldNo) || keyShelf.equals(moldNo)) {
                    // Items already in the chosen warehouse are left as they are, including their
                    // shelf and position.
                    if (warehouseId == item.getWarehouseId()) {
                        continue;
                    }
                    BeanPosWarehouseALS.DataBean warehouse = wareMap.get(warehouseId + "");
                    // An item is left as it is when the map does not hold the chosen warehouse.
                    if (warehouse == null) {
                        continue;
                    }
                    item.setWarehouseId(warehouse.getCommWarehouseIdL());
                    item.setWarehouseCode(warehouse.getWarehouseCode());
                    item.setWarehouseName(warehouse.getWarehouseName());
                    // Example: an item in warehouse 5 with chosen warehouse 8 and single shelf
                    // "31" ends with warehouse 8, shelf 31, position 0 and an empty position name.
                    // Without a single shelf both shelf and position are cleared.
                    if (keyShelf.equals(moldNo)) {
                        // An item already on the chosen shelf keeps its position.
                        if (StringUtil.stringToLong(shelfId) == item.getShelfId()) {
                            continue;
                        }
                        item.setShelfId(StringUtil.isNumber(shelfId) ? Long.valueOf(shelfId) : 0);
                        item.setShelfName(shelfName);
                        item.setPosId(0);//货架更新之后，默认清空货位信息
                        item.setPosName("");
                    } else {
                        item.setShelfId(0);
                        item.setShelfName("");
                        item.setPosId(0);
                        item.setPosName("");
                    }
                }
            }
        }
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * 方法描述：保存数据
     *
     * @param isSubmit: 是否是提交
     */
    private void saveData(boolean isSubmit) {
        // Both buttons are disabled until the request ends; every early return below re-enables
        // them.
        opR.setEnabled(false);
        opL.setEnabled(false);
        // Quantities are checked only before a submit; a plain save sends whatever is entered.
        if (isSubmit) {
            boolean isError = false;
            // num counts valid items across all keys, so the message position num + 1 is the first
            // failing item in display order.
            int num = 0;//提示条目
            for (int i = 0; i < dataIds.size(); i++) {
                List<BeanBaseOPItem> opItemList = mapRoot.get(dataIds.get(i));
                if (opItemList != null) {
                    //验证数量
                    float total = 0.0f;
                    for (BeanBaseOPItem item : opItemList) {
                        if (item.getPosId() == 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (num + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_noSelePos));
                        } else if (item.getOutputQuantity() == 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (num + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_outputQuantityIs0));
                        } else {
                            total += item.getOutputQuantity();
                            // Part-number outbound uses ableBookQuantity as text, with a missing
                            // value read as "0"; the other types use outputableQuantity.
                            float outputableQuantity = opType == WhsmEnum.OPType.PARTNUMBER.getCode() ? StringUtil.stringToFloat(StringUtil.removeStrNull(item.getAbleBookQuantity(), "0")) : item.getOutputableQuantity();
                            if (total > outputableQuantity) {
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (num + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_outputQuantityInsufficient));
                            } else {
                                num++;
                                continue;
                            }
                        }
                        isError = true;
                        break;
                    }
                }

                if (isError) {
                    break;
                }
            }

            if (isError) {
                opR.setEnabled(true);
                opL.setEnabled(true);
                return;
            }

            // A submit also needs a receiver.
            if (takeUserId == 0) {
                opR.setEnabled(true);
                opL.setEnabled(true);
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSeleMrUser);
                return;
            }
        }

        BeanOpSave beanOpSave = new BeanOpSave();
        // Zero ids and zero optional item fields are sent as null.
        beanOpSave.outputId = outPutId == 0 ? null : outPutId;
        beanOpSave.factoryId = factoryId == 0 ? null : "" + factoryId;
        beanOpSave.outputType = opType;
        beanOpSave.outputUserId = StringUtil.numToStrRemoveZero(userId, false);
        beanOpSave.takeUserId = takeUserId == 0 ? null : takeUserId;
        beanOpSave.outputItemOperateVOList = new ArrayList<>();

        beanOpSave.moldNo = StringUtil.removeStrNull(moldNoName);

        // sortOrder runs 1, 2, 3 over all items in display order, across keys.
        int sort = 1;
        SummaryData summaryData = new SummaryData();


        for (String key : dataIds) {
            List<BeanBaseOPItem> items = mapRoot.get(key);
            for (BeanBaseOPItem item : items) {
                BeanOpSave.OutputItemList beanOPItem = new BeanOpSave.OutputItemList();
                beanOPItem.outputItemId = item.getOutputItemId() == 0 ? null : item.getOutputItemId();
                beanOPItem.extType = item.getExtType();
                beanOPItem.refItemId = item.getRefItemId() == 0 ? null : item.getRefItemId();
                beanOPItem.warehouseId = item.getWarehouseId();
                beanOPItem.shelfId = item.getShelfId();
                beanOPItem.posId = item.getPosId();
                beanOPItem.quantity = BigDecimalUtils.trimZero(item.getOutputQuantity() + "");
                beanOPItem.factoryId = item.getFactoryId();
                beanOPItem.sortOrder = sort;//排序字段

                beanOpSave.outputItemOperateVOList.add(beanOPItem);

                //汇总 summary 的数据
                summaryData.setData(item.getSummaryZuhe(), item.getPartNumberUnit(), item.getDataType(), BigDecimalUtils.trimZero(item.getOutputQuantity() + ""));

                sort++;
            }
        }
        beanOpSave.summary = summaryData.getSummary();

        // A record with no items is refused before any request.
        if (beanOpSave.outputItemOperateVOList.size() == 0) {
            opR.setEnabled(true);
            opL.setEnabled(true);
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }


        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_save));
        Vollytools.getInstance(this).JsonPost(beanOpSave, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogManger.dismissLoadingDialog();
                opR.setEnabled(true);
                opL.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                opR.setEnabled(true);
                opL.setEnabled(true);
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        // Only a plain save shows a toast; a submit reports success after the
                        // submit call.
                        if (!isSubmit) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        }
                        // Result code 11 is set on any successful save, so the caller sees a
                        // change even if the later submit does not happen.
                        setResult(11);
                        String data = FastJsonUtils.getStringMessage("data", response);
                        // The reply's data field carries the record id; only a numeric id is
                        // stored, and picture upload and the next step run only then.
                        if (StringUtil.isNumber(data)) {
                            outPutId = Long.valueOf(data);
                            upLoadFile(isSubmit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //提交数据
    private void submitData() {
        // Submitting needs a saved id; a successful submit sets result 11 and closes the screen.
        if (outPutId != 0) {
            BeanOpSubmit submitData = new BeanOpSubmit();
            submitData.outputIds = "" + outPutId;
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
            Vollytools.getInstance(this).JsonPost(submitData, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                            setResult(11);
                            ToastUtil.showSecurity(R.string.submitSucc);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
        }


    }

    //上传文件
    private void upLoadFile(boolean isSubmit) {
        // Uploads the current pictures against outPutId; success or result code 1000 continues
        // with submit or reload.
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(19004, outPutId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int resultCode, String handler) {
                if (resultCode == Global.JSON_NET_SUCC || resultCode == 1000) {
                    if (isSubmit) {
                        submitData();
                    } else {
                        getData();
                    }
                } else {
                    //文件上传失败的提示
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    // The failure dialog cannot be closed by back or an outside tap, so one of its
                    // two buttons must be chosen.
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));

                    DialogManger.showNormalDialog(OpOtherInfoActivity.this, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String tag, DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE://重新上传
                                    dialog.dismiss();
                                    upLoadFile(isSubmit);
                                    break;
                                // Cancel skips the pictures and still submits or reloads, so the
                                // record is saved either way.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    if (isSubmit) {
                                        submitData();
                                    } else {
                                        getData();
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    private void deletData() {
        // Nothing happens without a selection except a toast.
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleIds())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        // The select-all box is cleared before rows go.
        opCheck.setChecked(false);

        for (String key : infoAdapter.getSeleIds()) {
            if (dataIds != null) {
                dataIds.remove(key);
            }
            if (mapRoot != null) {
                mapRoot.remove(key);
            }
        }

        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.getSeleIds().clear();

        // Deleting the last row leaves batch mode; otherwise the list is simply refreshed.
        if (!StringUtil.isNotNUllEmpty(dataIds)) {
            changeSele(false);
        } else {
            infoAdapter.notifyDataSetChanged();
        }
        showBatchOp();
        changeCheckAllStatus();
    }

    //更改选择框状态
    public void changeCheckAllStatus() {
        // Checked only when the selection is non-empty and its size equals the number of keys.
        opCheck.setChecked(infoAdapter.getSeleIds().size() > 0 && dataIds != null ? infoAdapter.getSeleIds().size() == dataIds.size() : false);
    }

    //是否进入批量操作
    private void changeSele(boolean isBatchop) {
        // Batch mode turns the buttons into cancel and a red delete and shows the select-all box;
        // leaving it restores submit and a blue save. Both clear the select-all box.
        if (isBatchop) {
            mBatchOper.setText(R.string.cancel_oper);
            opL.setText(R.string.common_cancel);
            opR.setBackgroundResource(R.drawable.shap_obbc_bg_red_r5);
            opR.setText(R.string.common_delet);
            opCheck.setVisibility(View.VISIBLE);
        } else {
            mBatchOper.setText(R.string.batch_oper);
            opL.setText(R.string.common_submit);
            opR.setBackgroundResource(R.drawable.shap_obbc_bg_blue_r5);
            opR.setText(R.string.common_save);
            opCheck.setVisibility(View.GONE);
        }
        opCheck.setChecked(false);
        infoAdapter.setBatchOp(isBatchop);
    }

    //显示批量操作信息：是否是有数据的时候，才显示批量操作
    public void showBatchOp() {

        // With items, the factory row (and for inventory loss the warehouse row) switch to view
        // type 2002; removing the last item sets them back to 2001. The batch button shows only
        // while items exist.
        if (StringUtil.isNotNUllEmpty(dataIds)) {
            headerList.get(2).setViewType(2002);
            if (opType == WhsmEnum.OPType.InventoryLosses.getCode()) {
                headerList.get(3).setViewType(2002);
            }
            headerApdater.notifyDataSetChanged();
        } else {
            if (opType == WhsmEnum.OPType.InventoryLosses.getCode()) {
                headerList.get(3).setViewType(2001);
            }
            headerList.get(2).setViewType(2001);
            headerApdater.notifyDataSetChanged();
        }

        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(dataIds) ? View.VISIBLE : View.GONE);
    }
}
