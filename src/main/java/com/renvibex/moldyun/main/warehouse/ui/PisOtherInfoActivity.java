/*
 * Edits or shows one inventory record: a list of material items, each placed at a factory,
 * warehouse, shelf and position, plus attached pictures. initData picks an editable or read-only
 * layout from the record's status, and loadDown then fetches the warehouse list and any saved
 * record. Items live in two linked structures: dataIds holds the display order and mapRoot maps
 * each id to its group of items, and every add, scan, delete or reload keeps them in step before
 * refreshing the adapter. Picking a factory, warehouse or shelf from the side menu rewrites item
 * positions through resetPosWarehouse. Saving posts the items, uploads the pictures against the
 * returned record id, and then either submits the record or reloads it.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanPISMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisPInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisPartNumberALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisSave;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisScanNoGetData;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisScanNoGetDataALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactory;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactoryALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosShelf;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosShelfALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouse;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouseALS;
import com.renvibex.moldyun.main.warehouse.dao.PisOtherInfoAdapter;
import com.renvibex.moldyun.main.warehouse.data.SummaryData;
import com.renvibex.moldyun.main.warehouse.data.WhsUtils;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PisOtherInfoActivity extends BaseEditActivity {
    private PisOtherInfoActivity mThis;
    private List<HeaderInfo> headerList;
    /**
     * Record passed in by the caller; null when a new record is being created.
     */
    private BeanPISMALS.DataBean paramData;
    /**
     * status starts at PISStatus.ALL and only becomes SUBMIT-like values when paramData supplies
     * one.
     */
    private int pisType,status;//盘存单类型,状态
    private String userName;
    /**
     * inputId is the record's server id; 0 means the record has not been saved yet, and saveData
     * sends it as null in that case.
     */
    private long userId,inputId;
    private PisOtherInfoAdapter infoAdapter;
    /**
     * Display order of item groups; new entries are usually inserted at index 0 so they appear
     * first.
     */
    private List<Long> dataIds;
    /**
     * Each id in dataIds maps to the list of items sharing that id; every id in dataIds should
     * have an entry here.
     */
    private Map<Long, List<BeanBasePisItem>> mapRoot;
    private long warehouseId;//仓库id
    private String warehouseCode;//仓库编码
    private String warehouseTypeIds;//仓库类型 多个用逗号分隔 4为模具库 3为零件库
    /**
     * Keyed by the warehouse id as a string, for example id 12 is stored under "12", matching the
     * warehouseId + "" lookups below.
     */
    private Map<String, BeanPosWarehouseALS.DataBean> wareMap;//所有仓库的key
    private String factoryId,factoryName;
    /**
     * Keys under which SideConstant stores side-menu selections for factory, warehouse and shelf.
     */
    private String keyFactory = "FactoryKey",keyWarehuose = "whsWarehouseKey",keyShelf = "whsShelfKey";
    /**
     * Tells the side-menu close callback which selection (factory or warehouse) the chosen entry
     * belongs to; set just before the matching menu data is loaded.
     */
    private String currKey = "";//目前选择的key
    private String shelfId,shelfName;

    /**
     * Returns a two-element array, id first and name second; both are null until a factory is
     * chosen or loaded.
     */
    public String[] getFactory() {
        return new String[]{factoryId, factoryName};
    }

    /**
     * Handles three results: a replaced item group from request 4, new materials from
     * AddMaterialActivity (request 7), and a scanned code from HsmScanActivity (request 4 with the
     * scanner result code).
     */
    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // The whole returned list is stored under the id of its first item, replacing any group
        // already kept for that id.
        if(requestCode == 4 && resultCode == 5){
            if (data != null){
                List<BeanBasePisItem> listData = (List<BeanBasePisItem>) data.getSerializableExtra("paramObject");
                if (listData != null && listData.size() > 0){
                    long id = listData.get(0).getId();
                    // An id already present keeps its place in the list; only a new id is put at
                    // the front.
                    if (!dataIds.contains(id)){
                        dataIds.add(0,id);
                    }
                    mapRoot.put(id, listData);
                }
                infoAdapter.setDatas(dataIds, mapRoot);
                infoAdapter.notifyDataSetChanged();
            }
        }else if(requestCode == 7 && resultCode == 5){
            if (data != null){//添加物料
                // Each returned material becomes its own one-item group, stamped with the current
                // factory and, when known, the selected warehouse.
                List<BeanBasePisItem> mateMaterialList = (List<BeanBasePisItem>) data.getSerializableExtra("paramList");
                if (mateMaterialList != null && mateMaterialList.size() > 0) {
                    for (BeanBasePisItem item : mateMaterialList) {
                        item.setPosFactoryId(StringUtil.stringToLong(factoryId));
                        item.setPosFactoryName(factoryName);
                        if (wareMap != null) {
                            // Uses the warehouse picked in the header; if wareMap has not been
                            // filled yet, the item keeps whatever warehouse it came with.
                            BeanPosWarehouseALS.DataBean data1 = wareMap.get(warehouseId + "");
                            if (data1 != null) {
                                item.setWarehouseId(data1.getCommWarehouseIdL());
                                item.setWarehouseCode(data1.getWarehouseCode());
                                item.setWarehouseName(data1.getWarehouseName());
                            }
                        }
                        // For an inventory-surplus record the returned quantity becomes the item's
                        // upper limit, and its earlier input is kept as the running total.
                        if (pisType == WhsmEnum.PISType.InventorySurplus.getCode()) {
                            item.setMaxQuantity(item.getQuantity());
                            item.setAllInputQuantity(item.getInputQuantity());
                        }
                        // The editable quantity starts from the item's last quantity.
                        item.setInputQuantity(item.getLastQuantity());
                        long id = item.getId();
                        // Inserting each at index 0 reverses the returned order: materials A then
                        // B end up as B, A at the top of the list.
                        dataIds.add(0,id);
                        List<BeanBasePisItem> list = new ArrayList<>();
                        list.add(item);
                        mapRoot.put(id, list);
                    }
                }
                infoAdapter.setDatas(dataIds, mapRoot);
                infoAdapter.notifyDataSetChanged();
                showBatchOp();
            }
        }else if(requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER){//扫描成功
            if (data != null){
                sacnnerBarCode(data.getStringExtra("paramString"));
            }
        }
    }

    /**
     * Runs before initData, so status starts at ALL here and is replaced only when a record is
     * passed in.
     */
    @Override
    public void initView() {
        status = WhsmEnum.PISStatus.ALL.getCode();
        upLoadPicGapLine.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the record and type from the intent, then builds the header rows and item adapter for
     * either the editable layout (UI_TYPE 2001) or the read-only detail layout (UI_TYPE 2002).
     */
    @Override
    public void initData() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null){
            paramData = (BeanPISMALS.DataBean) intent.getSerializableExtra("paramObject");
            pisType = intent.getIntExtra("paramIntType",0);//盘存类型
            if (paramData != null){
                status = paramData.getStatus();
                inputId = paramData.getInputId();
            }
        }
        // A new record uses the signed-in user as its author; an existing record keeps the author
        // stored on it.
        userName = paramData == null ? UserManager.getInstances(mThis).getRealName():paramData.getInputUserName();
        userId = paramData == null ? UserManager.getInstances(mThis).getUserId():paramData.getInputUserId();
        // A zero type stops setup here, before the header list, item collections and adapter are
        // created.
        if (pisType == 0) return;
        headerList = new ArrayList<>();
        mFiltrate.setVisibility(View.INVISIBLE);
        // Any status other than SUBMIT gets the editable layout; a submitted record is only shown.
        if (status != WhsmEnum.PISStatus.SUBMIT.getCode()){
            if (pisType == WhsmEnum.PISType.MOLD.getCode()){
                uITitle = AppUtil.getRessString(R.string.pism_mold_title);
                warehouseTypeIds = "4";
            }else if (pisType == WhsmEnum.PISType.PART.getCode()){
                uITitle = AppUtil.getRessString(R.string.pism_part_title);
                warehouseTypeIds = "3";
            }else if (pisType == WhsmEnum.PISType.PARTNUMBER.getCode()){
                uITitle = AppUtil.getRessString(R.string.pism_partNumber_title);
                warehouseTypeIds = "1,2";
                mFiltrate.setImageResource(R.mipmap.nav_ic_scan);
                mFiltrate.setVisibility(View.VISIBLE);
            }else if (pisType == WhsmEnum.PISType.InventorySurplus.getCode()){
                uITitle = AppUtil.getRessString(R.string.whs_pis_InventorySurplus);
            }
            // Editable layout: header rows follow the fixed order that setSideData and
            // initHeaderInfo rely on, with index 2 the factory and index 3 the warehouse.
            UI_TYPE = 2001;
            headerList.add(new HeaderInfo(2003, 4004,""));
            headerList.add(new HeaderInfo(2002, 5004,AppUtil.getRessString(R.string.whs_hint_no_AutomaticallyGenerate)));
            headerList.add(new HeaderInfo(2001,5005,""));//工厂
            headerList.add(new HeaderInfo(2001,5001,""));//仓库
            headerList.add(new HeaderInfo(2002,5006,userName).setHintGAP(true));

        }else {
            if (pisType == WhsmEnum.PISType.MOLD.getCode()){
                uITitle = AppUtil.getRessString(R.string.pism_moldDetail_title);
                warehouseTypeIds = "4";
            }else if (pisType == WhsmEnum.PISType.PART.getCode()){
                uITitle = AppUtil.getRessString(R.string.pism_partDetail_title);
                warehouseTypeIds = "3";
            }else if (pisType == WhsmEnum.PISType.PARTNUMBER.getCode()){
                uITitle = AppUtil.getRessString(R.string.pism_partNumberDetail_title);
                warehouseTypeIds = "1,2";
            }else if (pisType == WhsmEnum.PISType.InventorySurplus.getCode()){
                uITitle = AppUtil.getRessString(R.string.whs_pis_InventorySurplusDetail_title);
                warehouseTypeIds = "1,2";
            }
            // Read-only layout hides the action bar and picture upload; its five header rows are
            // filled by initHeaderInfo's else branch.
            op.setVisibility(View.GONE);
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
            headerList.add(new HeaderInfo(2003, 4004,""));
            headerList.add(new HeaderInfo(2007, 10001,""));
            headerList.add(new HeaderInfo(2007,5004,""));
            headerList.add(new HeaderInfo(2007,5005,""));
            headerList.add(new HeaderInfo(2007,5007,""));
        }
        // Adding materials and uploading pictures are offered only in the editable layout.
        addPartNumbe.setVisibility(UI_TYPE == 2001 ? View.VISIBLE : View.GONE);
        upLoad.setVisibility(UI_TYPE != 2001 ? View.GONE : View.VISIBLE);
        headerApdater.setDatas(headerList);
        infoAdapter = new PisOtherInfoAdapter(this);
        infoAdapter.setUIType(UI_TYPE);
        infoAdapter.setPisType(pisType);
        infoRcv.setAdapter(infoAdapter);
        dataIds = new ArrayList<>();
        mapRoot = new HashMap<>();
        wareMap = new HashMap<>();
    }

    /**
     * SideConstant keeps its keys in static fields, so they are set again each time this screen
     * returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyFactory;
        SideConstant.KEY_TWO = keyWarehuose;
    }

    /**
     * Wires the header, toolbar, side menu and item-list callbacks; infoAdapter must already
     * exist, which initData ensures for any non-zero type.
     */
    @Override
    public void setEventChild() {
        addPartNumbe.setOnClickListener(v -> {
            // Inventory-surplus materials are placed in the chosen warehouse, so adding is blocked
            // until one is selected.
            if (pisType == WhsmEnum.PISType.InventorySurplus.getCode() && warehouseId == 0) {
                ToastUtil.showSecurity("盘盈入库添加物料，需要选择物料仓库位置");
                return;
            }
            Intent intent = new Intent(mThis, AddMaterialActivity.class);
            intent.putExtra("paramIntStatus", PublicEnum.SEARCH_TYPE.PIS_PARTNUMBER.getCode());
            // The ids already in the list go along as strings, together with the type and the
            // chosen warehouse id.
            intent.putExtra("paramList", (Serializable) ListUtil.getListLongToStrIds(dataIds));
            intent.putExtra("paramIntType", pisType);
            intent.putExtra("paramLongId2", warehouseId);
            startActivityForResult(intent,7);
        });

        mBack.setOnClickListener(v -> finish());

        mFiltrate.setOnClickListener(v -> {
            Intent intent = new Intent(this, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            startActivityForResult(intent, 4);
        });

        // Warehouse choices depend on the factory, so the warehouse row asks for a factory first.
        headerApdater.setClickable((key, textView) -> {
            if (key == 5001){//仓库
                if (StringUtil.isNotNUllEmpty(factoryId)){
                    // Once a surplus record holds items, both factory and warehouse are locked so
                    // the items stay in the location they were given.
                    if (pisType == WhsmEnum.PISType.InventorySurplus.getCode() && StringUtil.isNotNUllEmpty(dataIds)){
                        ToastUtil.showSecurity("盘盈入库已添加数据，不能改变仓库位置");
                    }else {
                        getWarehouse(true, factoryId);
                    }
                }else {
                    ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectPisFactory);
                }
            }else if (key == 5005){//工厂
                if (pisType == WhsmEnum.PISType.InventorySurplus.getCode() && StringUtil.isNotNUllEmpty(dataIds)){
                    ToastUtil.showSecurity("盘盈入库已添加数据，不能改变仓库位置");
                }else {
                    getFactory(true);
                }
            }
        });

        // On a confirmed selection, the id and name stored for currKey are read back, nulls become
        // empty strings, and setSideData applies them.
        mSideView.setCloseMenuCallBack(isSete -> {
            if (isSete){
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());//名字中出去占位符
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            closeMenu();
        });

        // Removes by list position; dataIds.remove(int) drops the entry at that index.
        infoAdapter.setDeleteItemListener(position -> {
            Long id = dataIds.get(position);
            mapRoot.remove(id);
            dataIds.remove(position);
            infoAdapter.setDatas(dataIds, mapRoot);
            infoAdapter.notifyDataSetChanged();
            showBatchOp();
            changeCheckAllStatus();
        });

        // Removes by id value; the cast to Long makes dataIds.remove call remove(Object), not
        // remove(int), so the matching id is removed rather than an index.
        infoAdapter.setOnDelListener(id -> {
            Long delId = (Long) id;
            dataIds.remove(delId);
            mapRoot.remove(delId);
            infoAdapter.setDatas(dataIds, mapRoot);
            infoAdapter.notifyDataSetChanged();
            showBatchOp();
            changeCheckAllStatus();
        });

        // The right button deletes in batch mode and saves otherwise; the left button leaves batch
        // mode or submits.
        opR.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                deletData();//删除
            }else {
                saveData(false);//保存
            }
        });
        opL.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                changeSele(false);//返回
            }else {
                saveData(true);//提交
            }
        });
        mBatchOper.setOnClickListener(v -> changeSele(!infoAdapter.isBatchOp()));
        // Select-all copies every id into the adapter's selection, and unchecking empties it.
        opCheck.setOnClickListener(v -> {
            infoAdapter.getSeleIds().clear();
            if (opCheck.isChecked()){
                infoAdapter.getSeleIds().addAll(dataIds);
            }
            infoAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Applies a side-menu choice to the header and items; which branch runs depends on currKey.
     */
    private void setSideData(String id, String name){
        if (currKey.equals(keyFactory)){
            factoryId = id;
            factoryName = name;
            // Index 2 is the factory row in the editable header layout.
            headerList.get(2).setContent(factoryName);
            headerApdater.setDatas(headerList);
            headerApdater.notifyDataSetChanged();
            // Warehouses of the new factory are fetched without opening the menu, so a factory
            // with exactly one warehouse selects it automatically.
            if (StringUtil.isNotNUllEmpty(factoryId)) {
                getWarehouse(false,factoryId);
            }
            // Items whose factory differs from the new one lose their warehouse, shelf and
            // position.
            resetPosWarehouse(keyFactory);
        }else if (currKey.equals(keyWarehuose)){
            // A non-numeric id, such as an empty string, becomes 0.
            warehouseId = StringUtil.isNumber(id) ? Long.valueOf(id):0;
            BeanPosWarehouseALS.DataBean localData = wareMap.get(warehouseId + "");
            if (localData != null){
                // warehouseCode holds the display name from the menu, which getWarehouse later
                // passes back as the remembered selection.
                warehouseCode = name;
                headerList.get(3).setContent(warehouseCode);
                headerApdater.setDatas(headerList);
                headerApdater.notifyDataSetChanged();
            }
            // Runs even when the id is not in wareMap; getShelf then updates item positions in
            // every outcome.
            getShelf();
        }
    }

    /**
     * Two independent requests: the editable layout loads all warehouses into wareMap, and a saved
     * record is reloaded when inputId is set.
     */
    @Override
    protected void loadDown() {
        // An empty factory id puts getWarehouse into its background mode, which fills wareMap
        // instead of the side menu.
        if (UI_TYPE == 2001) {
            getWarehouse(false, "");
        }
        // The two responses can arrive in either order; both call setInfoItemPos, which does
        // nothing until wareMap and the items are both present.
        if (inputId != 0) {
            getData();
        }
    }

    /**
     * Reloads the saved record identified by inputId and rebuilds the header, item groups and
     * pictures from the response.
     */
    private void getData(){
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanPisPInfo param = new BeanPisPInfo();
        param.inputId = inputId;
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int position, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Non-success codes leave the current screen unchanged.
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanPisPartNumberALS als = FastJsonUtils.getSingleBean(result, BeanPisPartNumberALS.class);
                        if (als != null && als.getData() != null){
                            initHeaderInfo(als.getData());
                        }
                        // The item collections are rebuilt from scratch, so local edits not yet
                        // saved are replaced by the server copy.
                        if (als != null && als.getData() != null && als.getData().getItemList() != null){
                            List<BeanBasePisItem> list = als.getData().getItemList();
                            if (mapRoot != null){
                                mapRoot.clear();
                            }
                            if (dataIds != null){
                                dataIds.clear();
                            }
                            // Items sharing an id join one group; dataIds keeps the order in which
                            // each id first appears, for example ids 7, 9, 7 give dataIds [7, 9]
                            // with two items under 7.
                            for (BeanBasePisItem item : list) {
                                if (StringUtil.isNotNUllEmpty(mapRoot.get(item.getId()))){
                                    mapRoot.get(item.getId()).add(item);
                                }else {
                                    List<BeanBasePisItem> list1 = new ArrayList<>();
                                    dataIds.add(item.getId());
                                    list1.add(item);
                                    mapRoot.put(item.getId(), list1);
                                }
                            }
                            // Clears positions of items whose warehouse is unknown or of the wrong
                            // type, once wareMap is loaded.
                            setInfoItemPos();
                            infoAdapter.setDatas(dataIds, mapRoot);
                            infoAdapter.notifyDataSetChanged();
                            // The batch-operation button is shown only in the editable layout.
                            if (UI_TYPE == 2001){
                                showBatchOp();
                            }
                        }
                        if (als != null && als.getData() != null && als.getData().getFiles() != null){
                            initPic(als.getData().getFiles());
                        }
                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the header rows from a loaded record; the row indices differ between the editable and
     * read-only layouts.
     */
    private void initHeaderInfo(BeanPisPartNumberALS.DataBean bean){
        // Editable layout: row 1 is the record number and row 2 the factory, and the factory id
        // and name are kept for later saves.
        if (UI_TYPE == 2001){
            headerList.get(1).setContent(bean.getInputNo());
            headerList.get(2).setContent(bean.getFactoryName());
            factoryId = bean.getFactoryId()+"";
            factoryName = bean.getFactoryName();
            // A surplus record shows the first item's warehouse as the header warehouse, since the
            // whole record is placed in one location.
            if (pisType == WhsmEnum.PISType.InventorySurplus.getCode()) {
                if (bean.getItemList() != null && bean.getItemList().size() > 0) {
                    BeanBasePisItem item = bean.getItemList().get(0);
                    headerList.get(3).setContent(item.getWarehouseName() + "(" + item.getWarehouseCode() + ")");
                    warehouseId = item.getWarehouseId();
                    // warehouseCode takes the shown text, for example warehouse name "A" and code
                    // "W1" give "A(W1)".
                    warehouseCode = headerList.get(3).getContent();
                }
            }
        }else {
            // Read-only layout: row 1 shows the summary with its status name and color, then
            // number, factory, and the date with the author in brackets.
            WhsmEnum.PISStatus pisStatus = WhsmEnum.PISStatus.getPisStatus(bean.getStatus());
            headerList.get(1).setContent(StringUtil.removeStrNull(bean.getSummary(), "/")).setStatuName(pisStatus.getName(),pisStatus.getColor());
            headerList.get(2).setContent(bean.getInputNo());
            headerList.get(3).setContent(bean.getFactoryName());
            // The author part is left out entirely when the record has no author name.
            String userName = StringUtil.isNotNUllEmpty(bean.getInputUserName()) ? "(" + bean.getInputUserName() + ")":"";
            headerList.get(4).setContent(StringUtil.dateFormattingCorrection(bean.getInputDate(), DateUtils.timeformatYMdHm)+userName);
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    /**
     * Replaces the picture list with the given paths; each path is wrapped as BitmapData with its
     * flag set to true.
     */
    private void initPic(List<String> picList){
        if (bitmapList != null){
            bitmapList.clear();
        }
        BitmapData data;
        for (String path : picList) {
            // Paths from a loaded record are added as they are, one BitmapData per path.
            data = new BitmapData(path,true);
            bitmapList.add(data);
        }
        mBitmapAdapter.notifyDataSetChanged();
        // In the read-only layout a record without pictures hides the picture divider.
        if (bitmapList.size() == 0 && UI_TYPE == 2002){
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    //工厂
    private void getFactory(boolean isOpenmenu) {
        // Clears old factory entries held under KEY_ONE, then registers the current factory id and
        // name under the factory key before loading the list.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (StringUtil.isNotNUllEmpty(factoryId)) {
            SideConstant.reducingData(keyFactory, factoryId, "", factoryName);
        }
        // Set before the request so the side-menu callback treats the next confirmed choice as a
        // factory.
        currKey = keyFactory;
        BeanPosFactory factoryParam = new BeanPosFactory();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(factoryParam, new MyCallback<String>() {
            @Override
            public void onError(int position, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanPosFactoryALS als = FastJsonUtils.getSingleBean(result, BeanPosFactoryALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            // The server list is copied through AnnotationUtils into the side-menu
                            // list, replacing its previous contents.
                            List listNew = AnnotationUtils.copyList(als.getData());
                            if (listNew != null) {
                                sideDataList.addAll(listNew);
                                mSideView.setMenuDataList(sideDataList);
                                // With isOpenmenu false the list is only prepared and the menu
                                // stays closed.
                                if (isOpenmenu) {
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

    /**
     * Works in two modes chosen by Id: an empty Id loads every warehouse of warehouseTypeIds into
     * wareMap in the background, while a factory id fills the side menu for that factory.
     */
    private void getWarehouse(boolean isOpenmenu, String Id) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        // A previously chosen warehouse is registered with its id and displayed name under the
        // warehouse key.
        if (warehouseId != 0) {
            SideConstant.reducingData(keyWarehuose, warehouseId + "", "", warehouseCode);
        }
        // Only the factory-specific mode changes currKey, so a background load never redirects a
        // pending side-menu choice.
        if (StringUtil.isNotNUllEmpty(Id)) {
            currKey = keyWarehuose;
        }
        BeanPosWarehouse param = new BeanPosWarehouse();
        // An empty Id is sent as null so the request is not limited to one factory.
        param.factoryId = Id.isEmpty() ? null:Id;
        param.warehouseTypeIds = warehouseTypeIds;
        // The loading dialog is shown, and later dismissed, only for the factory-specific request;
        // the background load runs silently.
        if (!Id.isEmpty()) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int position, String msg) {
                if (!Id.isEmpty()) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String result) {
                if (!Id.isEmpty()) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanPosWarehouseALS als = FastJsonUtils.getSingleBean(result, BeanPosWarehouseALS.class);
                        if (als != null && als.getData() != null) {
                            // Background mode: wareMap is rebuilt from the full list and item
                            // positions are checked against it.
                            if (Id.isEmpty()){
                                if (wareMap != null){
                                    wareMap.clear();
                                }
                                for (BeanPosWarehouseALS.DataBean data : als.getData()) {
                                    // Keyed by getCommWarehouseId, the same string form that the
                                    // warehouseId + "" lookups use.
                                    wareMap.put(data.getCommWarehouseId(),data);
                                }
                                // Does nothing unless items are already loaded; otherwise
                                // getData's own call covers the check.
                                setInfoItemPos();
                            }else {
                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                List listNew = AnnotationUtils.copyList(als.getData());
                                if (listNew != null) {
                                    sideDataList.addAll(listNew);
                                    mSideView.setMenuDataList(sideDataList);
                                    // An explicit request opens the menu whenever any warehouse
                                    // exists; a silent request with exactly one warehouse selects
                                    // it directly.
                                    if (isOpenmenu && als.getData().size() > 0) {
                                        openMenu();
                                    }else if (als.getData().size() == 1){
                                        warehouseId = als.getData().get(0).getCommWarehouseIdL();
                                        warehouseCode = als.getData().get(0).getWarehouseCode();
                                        headerList.get(3).setContent(als.getData().get(0).getWarehouseNameAndCode());
                                        headerApdater.setDatas(headerList);
                                        headerApdater.notifyDataSetChanged();
                                        // An automatic pick continues like a manual one: the shelf
                                        // lookup then moves matching items to the new warehouse.
                                        getShelf();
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
     * Looks up shelves of warehouseId; exactly one shelf lets items take both warehouse and shelf,
     * any other count updates only their warehouse.
     */
    private void getShelf(){
        BeanPosShelf param = new BeanPosShelf();
        param.warehouseId = warehouseId;
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int position, String msg) {
                // On a failed request the items still move to the new warehouse, with shelf and
                // position cleared.
                currKey = keyWarehuose;
                resetPosWarehouse(keyWarehuose);
            }

            @Override
            public void onResponse(String result) {
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanPosShelfALS als = FastJsonUtils.getSingleBean(result, BeanPosShelfALS.class);
                        // With zero or several shelves no shelf can be chosen automatically.
                        if (als != null && als.getData() != null && als.getData().size() == 1) {
                            shelfId = als.getData().get(0).getCommShelfId();
                            shelfName = als.getData().get(0).getShelfName();
                            resetPosWarehouse(keyShelf);
                        }else {
                            resetPosWarehouse(keyWarehuose);
                        }
                    }else {
                        resetPosWarehouse(keyWarehuose);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Looks up a scanned code on the server and adds any returned items that are not already
     * listed.
     */
    private void sacnnerBarCode(String scannerInfo) {
        if (!StringUtil.isNotNUllEmpty(scannerInfo)) {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
            return;
        }
        BeanPisScanNoGetData param = new BeanPisScanNoGetData();
        // The lookup always uses the part-number type, the only type for which initData shows the
        // scan button.
        param.inputType = WhsmEnum.PISType.PARTNUMBER.getCode();
        param.scanNo = scannerInfo;
        // Paging fields are sent as null so the lookup is not paged.
        param.partNumberLike = null;
        param.pageNum = null;
        param.pageSize = null;
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int position, String msg) {
                DialogManger.dismissLoadingDialog();
            }
            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanPisScanNoGetDataALS als = FastJsonUtils.getSingleBean(result, BeanPisScanNoGetDataALS.class);
                        if (als != null && als.getData() != null && als.getData().size() > 0) {
                            initNoInfo(als.getData());
                        } else {
                            ToastUtil.showSecurity(R.string.whs_hint_TheSheetNumberHasNoData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Adds scanned items, one group per new id at the front of the list; ids already listed are
     * skipped.
     */
    private void initNoInfo(List<BeanBasePisItem> list){
        for (BeanBasePisItem item : list) {
            // A repeated scan of the same code therefore adds nothing new.
            if (!dataIds.contains(item.getId())){
                dataIds.add(0,item.getId());
                List<BeanBasePisItem> mateMaterialList = new ArrayList<>();
                // A non-numeric factory id, including no factory yet, stores factory 0 and an
                // empty name.
                if (StringUtil.isNumber(factoryId)){
                    item.setPosFactoryId(Long.valueOf(factoryId));
                    item.setPosfactoryName(factoryName);
                }else {
                    item.setPosFactoryId((long) 0);
                    item.setPosfactoryName("");
                }
                // The server's input quantity is kept as the running total, and the editable
                // quantity starts at 0.
                item.setAllInputQuantity(item.getInputQuantity());
                item.setInputQuantity(0);
                mateMaterialList.add(item);
                mapRoot.put(item.getId(), mateMaterialList);
            }
        }
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.notifyDataSetChanged();
        showBatchOp();
    }

    //选择工厂、仓库或货架后重置物料的位置
    private void resetPosWarehouse(String key){
        // Nothing to do when there are neither items nor known warehouses.
        if (dataIds.size() < 1 && wareMap.size() < 1){
            return;
        }
        // Visits every item of every group; key selects which part of the location changes.
        for (Long id : dataIds) {
            List<BeanBasePisItem> list = mapRoot.get(id);
            if (list == null){
                return;
            }
            for (BeanBasePisItem item : list) {
                // Factory change: only items in another factory change, for example factoryId "5"
                // and an item in factory 3 gives factory 5 with warehouse, shelf and position
                // cleared; a non-numeric factoryId compares as 0.
                if (keyFactory.equals(key) && item.getPosFactoryId() != (StringUtil.isNumber(factoryId) ? Long.valueOf(factoryId):0)){
                    item.setPosfactoryName(factoryName);
                    item.setPosFactoryId(StringUtil.isNumber(factoryId) ? Long.valueOf(factoryId):0);
                    item.setWarehouseId((long) 0);
                    item.setWarehouseCode("");
                    item.setWarehouseName("");
                    item.setShelfId((long) 0);
                    item.setShelfName("");
                    item.setPosId((long) 0);
                    item.setPosName("");
                }else if (
                        keyWarehuose.equals(key) || keyShelf.equals(key)){
                    // Warehouse or shelf change: an item moves only when the selected warehouse's
                    // type equals the type WhsUtils.getTargetWarehouse derives from the item's
                    // part-number warehouse type, class and pisType.
                    BeanPosWarehouseALS.DataBean b = wareMap.get(warehouseId + "");
                    if (b != null && b.getWarehouseTypeId() == WhsUtils.getTargetWarehouse(item.getPartNumberWarehouseType(),item.getPartNumberClass(), pisType)){
                        // With the warehouse key, items already in the selected warehouse keep
                        // their shelf and position.
                        if (keyWarehuose.equals(key) && item.getWarehouseId() == warehouseId){//相同仓库不改变
                            continue;
                        }
                        item.setWarehouseId(b.getCommWarehouseIdL());
                        item.setWarehouseCode(b.getWarehouseCode());
                        item.setWarehouseName(b.getWarehouseName());
                        // Shelf change keeps the position when the item is already on that shelf;
                        // otherwise shelf is set and position cleared.
                        if (keyShelf.equals(key)){
                            if (StringUtil.stringToLong(shelfId) != item.getShelfId()){
                                item.setShelfId(StringUtil.isNumber(shelfId) ? Long.valueOf(shelfId):0);
                                item.setShelfName(shelfName);
                                item.setPosId((long)0);
                                item.setPosName("");
                            }
                        }else {
                            // Warehouse change without a single known shelf clears both shelf and
                            // position.
                            item.setShelfId((long) 0);
                            item.setShelfName("");
                            item.setPosId((long)0);
                            item.setPosName("");
                        }
                    }
                }
            }
        }
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.notifyDataSetChanged();
    }

    //仓库选完后查看对应是否正确
    private void setInfoItemPos(){
        // Only runs once both the warehouse list and the items are loaded, which lets loadDown's
        // two responses arrive in either order.
        if (wareMap.size() > 0 && dataIds.size() > 0){
            for (int i = 0; i < dataIds.size(); i++) {
                List<BeanBasePisItem> list = mapRoot.get(dataIds.get(i));
                if (list == null){
                    break;
                }
                for (BeanBasePisItem item : list) {
                    String key = item.getWarehouseId() + "";
                    BeanPosWarehouseALS.DataBean bean = wareMap.get(key);
                    if (bean != null){
                        // An item whose warehouse is known but of a different type than its target
                        // loses warehouse, shelf and position and takes the current factory.
                        if (WhsUtils.getTargetWarehouse(item.getPartNumberWarehouseType(),item.getPartNumberClass(), pisType) != bean.getWarehouseTypeId()){
                            item.setPosFactoryId(StringUtil.stringToLong(factoryId));
                            item.setPosfactoryName(factoryName);
                            item.setWarehouseId((long) 0);
                            item.setWarehouseCode("");
                            item.setWarehouseName("");
                            item.setShelfId((long) 0);
                            item.setShelfName("");
                            item.setPosId((long) 0);
                            item.setPosName("");
                        }
                    }else {
                        // An item whose warehouse id is not in wareMap, including id 0, is reset
                        // the same way.
                        item.setPosFactoryId(StringUtil.stringToLong(factoryId));
                        item.setPosfactoryName(factoryName);
                        item.setWarehouseId((long) 0);
                        item.setWarehouseCode("");
                        item.setWarehouseName("");
                        item.setShelfId((long) 0);
                        item.setShelfName("");
                        item.setPosId((long) 0);
                        item.setPosName("");
                    }
                }
            }
        }
    }

    /**
     * Builds the save request from every item in display order; isSubmit adds checks up front and,
     * after pictures upload, submits instead of reloading.
     */
    private void saveData(boolean isSubmit) {
        // Both buttons stay disabled while saving, which blocks repeat taps; every exit path below
        // turns them back on.
        opL.setEnabled(false);
        opR.setEnabled(false);
        boolean isReturn = false;
        // Submitting requires a position on every item; the first group holding an item with
        // position 0 is reported by its 1-based place, for example the third group reports 3.
        if (isSubmit){
            forFatherA:for (int i = 0; i < dataIds.size(); i++) {
                List<BeanBasePisItem> list = mapRoot.get(dataIds.get(i));
                if (list != null){
                    for (BeanBasePisItem item : list) {
                        if (item.getPosId() == 0){
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di)+(i+1)+AppUtil.getRessString(R.string.common_LongWords_tiao)+":"+AppUtil.getRessString(R.string.whs_hint_noSelePos));
                            isReturn = true;
                            break forFatherA;
                        }
                    }
                }
            }
        }
        if (isReturn) {
            opL.setEnabled(true);
            opR.setEnabled(true);
            return;
        }

        // A plain save may go without a factory, but a submit may not.
        if (isSubmit && !StringUtil.isNotNUllEmpty(factoryId)) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectPisFactory);
            opL.setEnabled(true);
            opR.setEnabled(true);
            return;
        }
        BeanPisSave param = new BeanPisSave();
        // A new record sends a null id; the returned id is then stored in inputId.
        param.inputId = inputId == 0 ? null:inputId;
        param.factoryId = factoryId;
        param.inputType = pisType;
        param.inputUserId = userId;
        param.inputItemList = new ArrayList<>();
        SummaryData whsSummary = new SummaryData();
        // sortOrder counts individual items across all groups, for example groups of 2 and 1 items
        // get 1, 2 and 3.
        int sort = 1;
        for (Long id:dataIds) {
            List<BeanBasePisItem> list = mapRoot.get(id);
            for (BeanBasePisItem item:list){
                BeanPisSave.InputItemList item1=new BeanPisSave.InputItemList();
                // Zero ids are sent as null, marking items without a stored entry.
                item1.inputItemId = item.getInputItemId() == 0 ? null:item.getInputItemId();
                item1.extType = item.getExtType();
                item1.id = item.getId() == 0 ? null:item.getId();
                item1.warehouseId = item.getWarehouseId();
                item1.shelfId = item.getShelfId();
                item1.posId = item.getPosId();
                item1.quantity = BigDecimalUtils.trimZero(item.getInputQuantity());
                item1.sortOrder = sort;
                param.inputItemList.add(item1);
                // Each item also feeds SummaryData with its part number, unit, data type and
                // quantity, which becomes the record's summary text.
                whsSummary.setData(StringUtil.removeTrim(item.getPartNumberNo()),item.getPartNumberUnit(),item.getPnWhmsDataType(),BigDecimalUtils.trimZero(item.getInputQuantity()));
                sort ++;
            }
        }
        param.summary = whsSummary.getSummary();
        // With no items the save is refused and nothing is sent.
        if (param.inputItemList.size() == 0){
            opL.setEnabled(true);
            opR.setEnabled(true);
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_save));
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int position, String msg) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
            }
            @Override
            public void onResponse(String result) {
                opL.setEnabled(true);
                opR.setEnabled(true);
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        // Submitting shows its own message later, so the save message appears only
                        // for a plain save.
                        if (!isSubmit) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        }
                        // Result code 11 is set as soon as a save succeeds, even if the submit
                        // that follows fails.
                        setResult(11);
                        String data = FastJsonUtils.getStringMessage("data", result);
                        // The record id comes back in the data field; only a numeric id continues
                        // to the picture upload.
                        if (StringUtil.isNumber(data)){
                            inputId = Long.valueOf(data);
                            upLoadFile(isSubmit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Submits the saved record; inputId 0 means nothing has been saved, so the user is asked to
     * save first.
     */
    private void submitData() {
        if (inputId != 0) {
            BeanPisSubmit param = new BeanPisSubmit();
            // The id is sent as a string in the inputIds field.
            param.inputIds = inputId + "";
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
            Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
                @Override
                public void onError(int position, String msg) {
                    DialogManger.dismissLoadingDialog();
                }
                @Override
                public void onResponse(String result) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                            ToastUtil.showSecurity(R.string.submitSucc);
                            // On success the screen closes with result code 11.
                            setResult(11);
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

    /**
     * Uploads the current pictures against inputId with type 19003, then continues to submit or
     * reload depending on isSubmit.
     */
    private void upLoadFile(boolean isSubmit) {
        upLoadFile.setBitmapData(bitmapList);
        // The listener's size argument carries the outcome; either the success code or 1000
        // continues the flow.
        upLoadFile.upLoadFile(19003, inputId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int size, String results) {
                // Continuing means submitting when isSubmit is set, otherwise reloading the saved
                // record.
                if (size == Global.JSON_NET_SUCC || size == 1000) {
                    if (isSubmit) {
                        submitData();
                    } else {
                        getData();
                    }
                    return;
                }
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                // The retry dialog cannot be dismissed with back or an outside tap, so the user
                // must pick cancel or upload again.
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(PisOtherInfoActivity.this, param, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String str, DialogInterface dialog, int witch) {
                        switch (witch) {
                            // Cancel goes on without the pictures, to submit or reload as planned.
                            case DialogInterface.BUTTON_NEGATIVE://取消
                                dialog.dismiss();
                                if (isSubmit) {
                                    submitData();
                                } else {
                                    getData();
                                }
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // Upload again repeats the whole upload with the same isSubmit, as
                                // many times as the user chooses.
                                upLoadFile(isSubmit);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Removes every selected id from both dataIds and mapRoot; with nothing selected it only shows
     * a hint.
     */
    private void deletData(){
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleIds())){
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        // The select-all box is cleared first because the selection it stood for is being removed.
        opCheck.setChecked(false);
        for (Long seleId : infoAdapter.getSeleIds()) {
            if(dataIds!=null){
                // seleId is a Long, so this removes the id itself, not the entry at that index.
                dataIds.remove(seleId);

            }
            if(mapRoot!=null){
                mapRoot.remove(seleId);
            }
        }
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.getSeleIds().clear();
        // When the list becomes empty, batch mode is left; otherwise the list is refreshed.
        if (!StringUtil.isNotNUllEmpty(dataIds)) {
            changeSele(false);
        } else
           infoAdapter.notifyDataSetChanged();
        showBatchOp();
        changeCheckAllStatus();
    }

    /**
     * Keeps the select-all box in step with the adapter's selection.
     */
    public void changeCheckAllStatus() {
        // Checked only when something is selected and the selection size equals the item count,
        // for example 3 of 3; 0 of 0 stays unchecked.
        opCheck.setChecked((infoAdapter.getSeleIds().size() > 0 && dataIds != null) && infoAdapter.getSeleIds().size() == dataIds.size());
    }

    /**
     * Switches the bottom buttons between batch-delete mode (true) and save/submit mode (false).
     */
    private void changeSele(boolean isDel) {
        if (isDel) {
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
        // Either way the select-all box starts unchecked, and the adapter's batch flag is updated
        // last.
        opCheck.setChecked(false);
        infoAdapter.setBatchOp(isDel);
    }

    /**
     * The batch-operation button is shown only while the list holds at least one item.
     */
    public void showBatchOp(){
        mBatchOper.setVisibility(!StringUtil.isNotNUllEmpty(dataIds) ? View.GONE : View.VISIBLE);
    }
}
