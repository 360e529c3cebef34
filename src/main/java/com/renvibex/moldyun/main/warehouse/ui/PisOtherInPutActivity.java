/*
 * Lets the user edit where a material item is put into stock: a mold, part, part number or
 * inventory surplus, chosen by the type code passed in the launching intent. childInit reads the
 * item list, factory id and type from the intent, shows the first item's details and binds the
 * list to a position adapter. The user picks a warehouse, then a shelf, from a side menu filled by
 * two JSON POST requests (getWarehouse, then getShelf). Positions are then added through
 * PosActivity, and onActivityResult merges them into the shared datas list. warehouseId, shelfId
 * and moldData hold the current selection and are read by the click handlers, the side-menu
 * callback and the result handler; confirming returns datas to the caller with result code 5.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosShelf;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosShelfALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouse;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouseALS;
import com.renvibex.moldyun.main.warehouse.dao.PosItemAdapter;
import com.renvibex.moldyun.main.warehouse.data.WhsUtils;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PisOtherInPutActivity extends BaseMaterialInput2 {
    /**
     * Type code from the intent; 0 means none was given, and childInit then stops before creating
     * the adapter.
     */
    private int pisType;
    /**
     * Kept as a string because it is sent as is in the warehouse request; it is parsed back to a
     * long when a reselected material arrives.
     */
    private String factoryId;
    /**
     * 0 means no warehouse is selected; the shelf click handler checks for this.
     */
    private long warehouseId;
    /**
     * 0 means no shelf is selected; the position click handler checks for this.
     */
    private long shelfId;
    private String warehouseTypeIds;
    private String warehouseCode;
    private String warehouseName;
    private String shelfName;
    /**
     * The same list object is handed to posAdapter, so rows added in onActivityResult show after
     * notifyDataSetChanged.
     */
    private List<BeanBasePisItem> datas;
    private PosItemAdapter posAdapter;
    /**
     * The item whose details are shown and which new position rows are cloned from; after a row
     * tap it is the list element itself, not a clone.
     */
    private BeanBasePisItem moldData;


    /**
     * Side-menu keys; currKey is set to one of them before a menu loads, so setSideData knows
     * which selection came back.
     */
    private String keyWarehuose = "whsWarehouseKey";
    private String keyShelf = "whsShelfKey";
    private String keyMold = "whsMoldKey";

    /**
     * Warehouse id to bean from the last warehouse response, used to fill code and name when the
     * user picks an id.
     */
    private Map<String, BeanPosWarehouseALS.DataBean> wareMap;

    private LinearLayout mPartNuber;
    private TextView mPartNuberNo;
    private LinearLayout mPart;
    private TextView mPartNo;
    private LinearLayout mType;
    private TextView mTypeName;
    private LinearLayout partName;
    private TextView partNoName;
    private LinearLayout quantity;
    private TextView pisQuantity;
    private LinearLayout describe;
    private TextView pisDescribe;
    private LinearLayout mShelf;
    private TextView mShelfName;
    private LinearLayout mPos;
    private MyRecyclerView mPosRv;
    private LinearLayout mMold;
    private TextView mMoldNo;
    private LinearLayout mWarehouse;
    private TextView mWarehouseName;

    private LinearLayout iNo;
    private TextView inventoryNo;
    private LinearLayout sQuantity;
    private TextView storageQuantity;
    private LinearLayout aiQuantity;
    private TextView actInventoryQuantity;

    private LinearLayout ttQuantity;
    private TextView totalQuantity;
    private LinearLayout hbPisQuantity;
    private TextView hasBeenPisQuantity;
    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void childFindView(View baseView, View view) {
        // All rows pair a LinearLayout container, whose visibility childInit sets per type, with a
        // TextView that initData fills.
        mPartNuber =baseView.findViewById(R.id.whs_input_PartNumber);
        mPartNuberNo =baseView.findViewById(R.id.whs_input_PartNumberNo);
        mMold =baseView.findViewById(R.id.whs_input_mold);
        mMoldNo =baseView.findViewById(R.id.whs_input_moldNo);
        mPart =baseView.findViewById(R.id.whs_input_part);
        mPartNo =baseView.findViewById(R.id.whs_input_partNo);
        mType =baseView.findViewById(R.id.whs_input_Type);
        mTypeName =baseView.findViewById(R.id.whs_input_TypeName);
        partName =baseView.findViewById(R.id.whs_input_partName);
        partNoName =baseView.findViewById(R.id.whs_input_partNoName);
        describe =baseView.findViewById(R.id.whs_input_Describe);
        pisDescribe =baseView.findViewById(R.id.whs_input_PisDescribe);

        iNo =baseView.findViewById(R.id.whs_input_INo);
        inventoryNo =baseView.findViewById(R.id.whs_input_InventoryNo);
        sQuantity =baseView.findViewById(R.id.whs_input_sQuantity);
        storageQuantity =baseView.findViewById(R.id.whs_input_StorageQuantity);
        aiQuantity =baseView.findViewById(R.id.whs_input_aiQuantity);
        actInventoryQuantity =baseView.findViewById(R.id.whs_input_actInventoryQuantity);
        ttQuantity =baseView.findViewById(R.id.whs_input_ttQuantity);
        totalQuantity =baseView.findViewById(R.id.whs_input_totalQuantity);
        hbPisQuantity =baseView.findViewById(R.id.whs_input_hbPisQuantity);
        hasBeenPisQuantity =baseView.findViewById(R.id.whs_input_hasBeenPisQuantity);

        quantity =baseView.findViewById(R.id.whs_input_Quantity);
        pisQuantity =baseView.findViewById(R.id.whs_input_pisQuantity);
        mWarehouse =baseView.findViewById(R.id.whs_input_warehouse);
        mWarehouseName =baseView.findViewById(R.id.whs_input_warehouseName);
        mShelf =baseView.findViewById(R.id.whs_input_shelf);
        mShelfName =baseView.findViewById(R.id.whs_input_shelfName);
        mPos =baseView.findViewById(R.id.whs_input_pos);
        mPosRv =baseView.findViewById(R.id.whs_input_pos_mrv);
    }


    @Override
    protected void loadDown() {
    }

    @Override
    protected void childInit() {
        // Extras: the item list under "paramObject", the factory id as a long (0 when absent,
        // giving "0") and the type code.
        Intent intent = getIntent();
        if (intent != null) {
            datas = (List<BeanBasePisItem>) intent.getSerializableExtra("paramObject");
            factoryId = intent.getLongExtra("paramLongId", 0) + "";
            pisType = intent.getIntExtra("paramIntType", 0);
        }

        // Without a type the screen stays unconfigured: no adapter, no side-menu keys and no
        // recycler setup.
        if (pisType == 0){
            return;
        }

        posAdapter = new PosItemAdapter(this);

        if (datas != null && datas.size() > 0){
            // The first item's factory id replaces the one from the intent, so items carry their
            // own factory.
            moldData = datas.get(0).clone();
            factoryId = moldData.getPosFactoryId()+"";
            initData(moldData);
            if (pisType == WhsmEnum.PISType.MOLD.getCode()) {  //模具
                mTitle.setText(R.string.whs_mold_edit);
                mPart.setVisibility(View.GONE);
                mType.setVisibility(View.GONE);
                partName.setVisibility(View.GONE);
                quantity.setVisibility(View.GONE);
                describe.setVisibility(View.GONE);
                // The filter strings "4", "3" and "1,2" are sent as is with the warehouse request.
                // The inventory surplus type leaves warehouseTypeIds null.
                warehouseTypeIds = "4";
            } else if (pisType == WhsmEnum.PISType.PART.getCode()) {  //零件
                mTitle.setText(R.string.whs_part_edit);
                mType.setVisibility(View.GONE);
                partName.setVisibility(View.VISIBLE);
                quantity.setVisibility(View.VISIBLE);
                describe.setVisibility(View.GONE);
                warehouseTypeIds = "3";
            } else if (pisType == WhsmEnum.PISType.PARTNUMBER.getCode()) {  //件号
                mTitle.setText(R.string.whs_partNumberInfo_edit);
                mMold.setVisibility(View.GONE);
                mPart.setVisibility(View.GONE);
                partName.setVisibility(View.GONE);
                quantity.setVisibility(View.GONE);
                describe.setVisibility(View.VISIBLE);
                warehouseTypeIds = "1,2";
            }else if (pisType == WhsmEnum.PISType.InventorySurplus.getCode()) {   //库存盘盈，显示盘点单信息
                mTitle.setText(R.string.whs_partNumberInfo_edit);
                mMold.setVisibility(View.GONE);
                mPart.setVisibility(View.GONE);
                partName.setVisibility(View.GONE);
                iNo.setVisibility(View.VISIBLE);
                sQuantity.setVisibility(View.VISIBLE);
                aiQuantity.setVisibility(View.VISIBLE);
                ttQuantity.setVisibility(View.VISIBLE);
                hbPisQuantity.setVisibility(View.VISIBLE);
            }
        }


        // SideConstant keys are shared static fields; setting them here lets getWarehouse and
        // getShelf clear this screen's earlier selections.
        SideConstant.KEY_ONE = keyWarehuose;
        SideConstant.KEY_TWO = keyShelf;
        SideConstant.KEY_THREE = keyMold;

        wareMap = new HashMap<>();

        mBack.setImageResource(R.mipmap.nav_ic_back);

        // When datas is empty, shelfId is still 0 here, because initData was never called.
        posAdapter.setDatas(datas);
        posAdapter.setShelfId(shelfId);


        // One span, vertical: the grid behaves as a plain list of position rows.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mPosRv.setLayoutManager(manager);
        mPosRv.setAdapter(posAdapter);

    }

    /**
     * Fills every detail row, whatever the type, because hidden rows cost nothing. Quantities are
     * turned into strings, trimmed by BigDecimalUtils.trimZero and followed by the unit. It then
     * loads the warehouse and shelf selection from moldData. Both callers pass moldData as data,
     * so the two are the same object here.
     */
    private void initData(BeanBasePisItem data) {
        mMoldNo.setText(StringUtil.removeStrNull(data.getMoldNo()));
        mPartNuberNo.setText(StringUtil.removeStrNull(data.getPartNumber()));
        mWarehouseName.setText(StringUtil.removeStrNull(data.getWarehouseNameAndCode()));
        mShelfName.setText(StringUtil.removeStrNull(data.getShelfName()));
        mPartNo.setText(StringUtil.removeStrNull(data.getPartNo()));
        mTypeName.setText(StringUtil.removeStrNull(data.getPartNumberType()));
        partNoName.setText(StringUtil.removeStrNull(data.getPartName()));
        // getBaseQuantity picks the quantity by pisType, so this row depends on pisType being set
        // first.
        pisQuantity.setText(data.getBaseQuantity(pisType)+data.getPartNumberUnit());
        pisDescribe.setText(StringUtil.removeStrNull(data.getPartNumberDesc()));

        inventoryNo.setText(StringUtil.removeStrNull(data.getCheckNo()));
        storageQuantity.setText(BigDecimalUtils.trimZero(data.getBookQuantity()+"")+data.getPartNumberUnit());
        actInventoryQuantity.setText(BigDecimalUtils.trimZero(data.getActualQuantity()+"")+data.getPartNumberUnit());
        totalQuantity.setText(BigDecimalUtils.trimZero(data.getMaxQuantity())+data.getPartNumberUnit());
        hasBeenPisQuantity.setText(BigDecimalUtils.trimZero(data.getAllInputQuantity()+"")+data.getPartNumberUnit());

        warehouseName = moldData.getWarehouseName();
        warehouseCode = moldData.getWarehouseCode();
        warehouseId = moldData.getWarehouseId();
        mShelfName.setText(moldData.getShelfName());
        shelfId = moldData.getShelfId();
        // The adapter gets the shelf id too, so its rows match the shelf shown.
        posAdapter.setShelfId(shelfId);
        shelfName = moldData.getShelfName();
    }

    @Override
    protected void childEvents() {
        mBack.setOnClickListener(v -> finish());

        mPos.setOnClickListener(v -> {
            // Positions belong to a shelf, so PosActivity opens only once a shelf id is known.
            if (shelfId == 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_hint_PleaseSelectTheShelf));
            } else {
                Intent i = new Intent(PisOtherInPutActivity.this, PosActivity.class);
                i.putExtra("paramLongId", shelfId);
                // Request code 4 marks an added position in onActivityResult; PosActivity must
                // answer with result code 5.
                startActivityForResult(i, 4);
            }
        });

        // Assigns the list element itself, so later changes made through moldData change that row
        // in datas.
        posAdapter.setListener(position -> moldData = datas.get(position));

        opR.setOnClickListener(v -> {
            // At least one position row is required before the list is returned.
            if (datas != null && datas.size() >0) {
                saveData();
            }else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_leastOneStorageLocationIsRequired));
            }

        });

        opL.setOnClickListener(v -> finish());

        mWarehouse.setOnClickListener(v -> {
            // getWarehouse filters warehouses by moldData's warehouse type and class, so a
            // material must be present.
            if (moldData != null) {
                getWarehouse(true);
            } else {
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectMaterial);
            }
        });

        mShelf.setOnClickListener(v -> {
            // The shelf request is sent with warehouseId, so a warehouse must be chosen first.
            if (warehouseId != 0) {
                getShelf(true);
            } else {
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectWarehouse);
            }
        });


    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void setSideData(String id, String Value) {
        // currKey was set by whichever of getWarehouse or getShelf filled the menu last.
        if (currKey.equals(keyWarehuose)) {     //仓库
            // A different warehouse clears the shelf. With warehouseId 12, picking "15" resets
            // shelfId to 0; picking "12" again keeps it.
            if (!id.equals(warehouseId + "")) {
                shelfId = 0;
                shelfName = "";
                mShelfName.setText("");
                posAdapter.setShelfId(0);
            }
            // A non-numeric id leaves no warehouse selected (0).
            warehouseId = StringUtil.isNumber(id) ?Long.valueOf(id):0;
            // Code and names come from wareMap, filled by the last warehouse response; an unknown
            // id gives empty strings.
            warehouseCode = wareMap.get(id)!=null?wareMap.get(id).getWarehouseCode():"";
            warehouseName = wareMap.get(id)!=null?wareMap.get(id).getWarehouseName():"";
            mWarehouseName.setText(wareMap.get(id)!=null?wareMap.get(id).getWarehouseNameAndCode():"");

            // Loads shelves without opening the menu, so a warehouse with exactly one shelf gets
            // it selected automatically.
            if (StringUtil.isNotNUllEmpty(id))getShelf(false);
        }  else if (currKey.equals(keyShelf)) {   //货位
            shelfId = StringUtil.isNumber(id) ?Long.valueOf(id):0;
            shelfName = Value;
            mShelfName.setText(Value);
            posAdapter.setShelfId(shelfId);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the position picker started with code 4: add a new row for the chosen
        // position.
        if (requestCode == 4 && resultCode == 5) {   //新增库位
            if (data != null) {
                BeanPosALS.DataBean.TCommPosListBean it_object = (BeanPosALS.DataBean.TCommPosListBean) data.getSerializableExtra("it_Resul_object");
                if (it_object != null) {
                    if (moldData != null) {
                        // The new row is a clone of the current item with input item id and
                        // quantity reset to 0, then stamped with the current warehouse, shelf and
                        // chosen position.
                        BeanBasePisItem item = moldData.clone();
                        item.setInputItemId(0);
                        item.setInputQuantity(0);
                        item.setWarehouseName(warehouseName);
                        item.setWarehouseCode(warehouseCode);
                        item.setWarehouseId(warehouseId);
                        item.setShelfName(shelfName);
                        item.setShelfId(shelfId);
                        item.setPosId(it_object.getCommPosId());
                        item.setPosName(it_object.getPosName());

                        datas.add(item);
                        posAdapter.setDatas(datas);
                        posAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 6 && resultCode == 5) {  //修改当前库位
            if (data != null) {

                BeanPosALS.DataBean.TCommPosListBean it_object = (BeanPosALS.DataBean.TCommPosListBean) data.getSerializableExtra("it_Resul_object");

                if (it_object != null) {
                    if (moldData != null) {
                        // The current warehouse is written onto the item only when the item has
                        // none. With item warehouse 0 and current 12 it becomes 12; with item
                        // warehouse 8 it stays 8.
                        if (moldData.getWarehouseId() != warehouseId && moldData.getWarehouseId() == 0) {
                            moldData.setWarehouseName(warehouseName);
                            moldData.setWarehouseCode(warehouseCode);
                            moldData.setWarehouseId(warehouseId);
                        }

                        // Same rule for the shelf: only an item without a shelf takes the current
                        // one.
                        if (moldData.getShelfId() != shelfId && moldData.getShelfId() == 0) {
                            moldData.setShelfName(shelfName);
                            moldData.setShelfId(shelfId);
                        }
                        moldData.setPosId(it_object.getCommPosId());
                        moldData.setPosName(it_object.getPosName());

                        // moldData is an element of datas after a row tap, so refreshing the
                        // adapter shows the edit.
                        posAdapter.setDatas(datas);
                        posAdapter.notifyDataSetChanged();
                    }

                }
            }
        } else if (requestCode == 7 && resultCode == 5 && data != null) {  //重新选择物料
            if (datas != null) {
                datas.clear();
            } else {
                datas = new ArrayList<>();
            }
            posAdapter.setDatas(datas);
            posAdapter.notifyDataSetChanged();
            moldData = (BeanBasePisItem) data.getSerializableExtra("paramObject");
            if (moldData != null) {
                // The reselected item gets this screen's factory id, which falls back to 0 if the
                // string is not numeric.
                moldData.setPosFactoryId(StringUtil.isNumber(factoryId) ?Long.valueOf(factoryId):0);
                initData(moldData);
            }
        }
    }


    private void getWarehouse(boolean isOpenMeun) {
        // Clears the side menu's stored data for the warehouse key before a new list arrives.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        // When a warehouse is already set, its id and code are passed to SideConstant.reducingData
        // under the warehouse key.
        if (warehouseId != 0) {
            SideConstant.reducingData(keyWarehuose, warehouseId + "", "", warehouseCode);
        }
        currKey = keyWarehuose;

        BeanPosWarehouse beanPosWarehouse = new BeanPosWarehouse();
        beanPosWarehouse.factoryId = factoryId;
        beanPosWarehouse.warehouseTypeIds = warehouseTypeIds;
        // The loading dialog is dismissed in both onError and onResponse, so a failed request
        // never leaves it showing.
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanPosWarehouse, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonRoot = FastJsonUtils.getIntCode(response);
                    // Any other code is ignored, leaving the menu and wareMap as they were.
                    if (jsonRoot == Global.JSON_NET_SUCC) {
                        BeanPosWarehouseALS beanPosWarehouseALS = FastJsonUtils.getSingleBean(response, BeanPosWarehouseALS.class);
                        if (beanPosWarehouseALS != null && beanPosWarehouseALS.getData() != null) {
                            if (wareMap != null) {
                                wareMap.clear();
                            }
                            BeanPosWarehouseALS.DataBean item;
                            // Walks backwards so remove(i) shifts only entries already visited.
                            // With three entries, removing index 2 leaves indices 0 and 1
                            // unchanged for the next steps.
                            for (int i = beanPosWarehouseALS.getData().size() - 1; i >= 0; i--) {
                                item = beanPosWarehouseALS.getData().get(i);
                                // Every warehouse goes into wareMap before filtering, so the map
                                // can hold ids the menu no longer shows.
                                wareMap.put(item.getCommWarehouseId(), item);

                                // 只保留与物料目标仓库类型一致的仓库
                                if (WhsUtils.getTargetWarehouse(moldData.getPartNumberWarehouseType(),
                                        moldData.getPartNumberClass(), pisType) !=  item.getWarehouseTypeId()) {
                                    beanPosWarehouseALS.getData().remove(i);
                                }
                            }

                            // The side menu is rebuilt from the filtered list; it opens only when
                            // the user tapped the warehouse row.
                            if (sideDataList != null) sideDataList.clear();
                            List itemList = AnnotationUtils.copyList(beanPosWarehouseALS.getData());
                            if (itemList != null) {
                                sideDataList.addAll(itemList);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpenMeun) {
                                    openMenu();
                                }
                            }

                        }

                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the menu keeps its previous contents.
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Loads the chosen warehouse's shelves. With isOpenMeun false (after a warehouse pick), a
     * single shelf is selected directly. Otherwise the list goes to the side menu, which opens
     * only on an explicit tap.
     */
    private void getShelf(boolean isOpenMeun) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(shelfId)) {
            SideConstant.reducingData(keyShelf, shelfId + "", "", shelfName);
        }
        // From here setSideData treats the next menu choice as a shelf.
        currKey = keyShelf;

        BeanPosShelf beanPosShelf = new BeanPosShelf();
        beanPosShelf.warehouseId = warehouseId;

        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanPosShelf, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonRoot = FastJsonUtils.getIntCode(response);
                    if (jsonRoot == Global.JSON_NET_SUCC) {
                        BeanPosShelfALS beanPosWarehouseALS = FastJsonUtils.getSingleBean(response, BeanPosShelfALS.class);
                        if (beanPosWarehouseALS != null && beanPosWarehouseALS.getData() != null) {

                            // Example: warehouse 15 has one shelf and the call came from
                            // setSideData, so that shelf becomes the selection with no menu. With
                            // two shelves the menu list is replaced but stays closed until the
                            // shelf row is tapped.
                            if (beanPosWarehouseALS.getData().size() == 1 && !isOpenMeun) {
                                shelfId = beanPosWarehouseALS.getData().get(0).getCommShelfIdL();
                                shelfName = beanPosWarehouseALS.getData().get(0).getShelfName();
                                mShelfName.setText(shelfName);
                                posAdapter.setShelfId(shelfId);
                            } else {
                                if (sideDataList != null) sideDataList.clear();
                                List itemList = AnnotationUtils.copyList(beanPosWarehouseALS.getData());
                                if (itemList != null) {
                                    sideDataList.addAll(itemList);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isOpenMeun) {
                                        openMenu();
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



    private void saveData() {
        // Reuses the launching intent and puts the edited list under the same key it was read
        // from. The caller sees result code 5, the code the child screens here also use.
        Intent data = getIntent();
        data.putExtra("paramObject", (Serializable) datas);
        setResult(5, data);
        finish();
    }


    @Override
    protected int childView() {
        // Layout that holds every view looked up in childFindView.
        return R.layout.activity_pis_other_in_put;
    }



}
