/*
 * Edits the storage-location rows of one material (mold, part or product part number) and hands
 * the edited list back to the screen that opened it. The intent supplies the rows, a factory id
 * and a type code, and the first row fills the header fields and serves as the template for new
 * rows. The user picks a warehouse, then a shelf, from side menus loaded by network calls, then a
 * position from PosActivity, which adds or updates a row. The shared fields warehouseId, shelfId
 * and their names carry the current selection between these steps, and currKey records which menu
 * setSideData is answering. Confirming writes the list back into the launching intent with result
 * code 5.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosShelf;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosShelfALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouse;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouseALS;
import com.renvibex.moldyun.main.warehouse.dao.PosItemAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 *
 *其他入库、退货单
 */
public class OpOtherInPutActivity extends BaseMaterialInput2 {
    //paramObject
    //paramLongId
    //paramIntType
    private TextView mPartNuberNo;
    private TextView mMoldNo;
    private TextView mDescribe;
    private TextView mPartNo;
    private TextView mTypeName;
    private TextView mRefNo;
    private TextView mStorageQuantity;
    private TextView mInventoryDays;
    private TextView mWarehouseName;
    private TextView mShelfName, mWaitKCNum;
    private LinearLayout mPartNuber, mDescribeRoot,
            mMold, mWaitKC,
            mPart, mType,
            mWarehouse,
            mShelf, mPos, mRefNoRoot,
            mStorageQuantityRoot, mInventoryDaysRoot;
    private ImageView mWarehouseIv, mShelfIv;
    private MyRecyclerView mPosRv;
    private PosItemAdapter posAdapter;
    /**
     * Same list instance given to posAdapter, so rows appended in onActivityResult appear after
     * notifyDataSetChanged, and this list is what saveData returns.
     */
    private List<BeanBaseOPItem> datas;
    /**
     * Row used as the template for new positions; starts as a clone of the first row and becomes a
     * live list element once a row is tapped.
     */
    private BeanBaseOPItem moldData;
    private int opType;
    private long factoryId;
    //当前仓库ID
    private long warehouseId;
    //当前货架ID
    private long shelfId;
    private String warehouseName;
    private String warehouseCode;
    private String shelfName;
    /**
     * Side-menu key for the warehouse list; compared with currKey in setSideData and published to
     * SideConstant in onResume.
     */
    private String keyWarehuose = "whsWarehouseKey";
    private String keyShelf = "whsShelfKey";
    /**
     * Warehouses from the last getWarehouse response, keyed by commWarehouseId, so a side-menu id
     * can be turned back into code, name and display text.
     */
    private Map<String, BeanPosWarehouseALS.DataBean> wareMap;
    private OpOtherInPutActivity mThis;
    //对应仓库类型
    private String warehouseTypeIds;

    /**
     * Binds the labelled rows of the layout; each LinearLayout row is hidden or shown in childInit
     * according to the type code.
     */
    @Override
    protected void childFindView(View view, View bottomLayout) {
        mPartNuber = (LinearLayout) view.findViewById(R.id.whs_op_PartNumber);
        mPartNuberNo = (TextView) view.findViewById(R.id.whs_op_PartNumberNo);
        mMold = (LinearLayout) view.findViewById(R.id.whs_op_mold);
        mMoldNo = (TextView) view.findViewById(R.id.whs_op_moldNo);
        mWaitKC = (LinearLayout) view.findViewById(R.id.whs_op_waitKC);
        mWaitKCNum = (TextView) view.findViewById(R.id.whs_op_waitKCNum);
        mDescribeRoot = (LinearLayout) view.findViewById(R.id.whs_op_DescribeRoot);
        mDescribe = (TextView) view.findViewById(R.id.whs_op_Describe);
        mPart = (LinearLayout) view.findViewById(R.id.whs_op_part);
        mPartNo = (TextView) view.findViewById(R.id.whs_op_partNo);
        mType = (LinearLayout) view.findViewById(R.id.whs_op_Type);
        mTypeName = (TextView) view.findViewById(R.id.whs_op_TypeName);
        mRefNoRoot = (LinearLayout) view.findViewById(R.id.whs_op_refNoRoot);
        mRefNo = (TextView) view.findViewById(R.id.whs_op_refNo);
        mStorageQuantityRoot = (LinearLayout) view.findViewById(R.id.whs_op_StorageQuantityRoot);
        mStorageQuantity = (TextView) view.findViewById(R.id.whs_op_StorageQuantity);
        mInventoryDaysRoot = (LinearLayout) view.findViewById(R.id.whs_op_InventoryDaysRoot);
        mInventoryDays = (TextView) view.findViewById(R.id.whs_op_InventoryDays);
        mWarehouse = (LinearLayout) view.findViewById(R.id.whs_op_warehouse);
        mWarehouseName = (TextView) view.findViewById(R.id.whs_op_warehouseName);
        mWarehouseIv = (ImageView) view.findViewById(R.id.whs_op_warehouseIv);
        mShelf = (LinearLayout) view.findViewById(R.id.whs_op_shelf);
        mShelfName = (TextView) view.findViewById(R.id.whs_op_shelfName);
        mShelfIv = (ImageView) view.findViewById(R.id.whs_op_shelfIv);
        mPos = (LinearLayout) view.findViewById(R.id.whs_op_pos);
        mPosRv = (MyRecyclerView) view.findViewById(R.id.whs_op_pos_mrv);
    }

    @Override
    protected void childInit() {
        // Kept so listeners can finish this activity without qualifying the outer instance.
        mThis = OpOtherInPutActivity.this;
        Intent it = getIntent();
        if (it != null) {
            datas = (List<BeanBaseOPItem>) it.getSerializableExtra("paramObject");
            factoryId = it.getLongExtra("paramLongId", 0);
            opType = it.getIntExtra("paramIntType", 0);
        }
        // With no type code (default 0) setup stops here, before the adapter, title and visibility
        // rules are set up.
        if (opType == 0) {
            return;
        }
        posAdapter = new PosItemAdapter(OpOtherInPutActivity.this);
        if (datas != null && datas.size() > 0) {
            // Works on a clone so header and template edits do not touch the first list entry
            // until a row is tapped in the adapter.
            moldData = datas.get(0).clone();
            // The row's factory id replaces the one from the intent and is used as the warehouse
            // request filter.
            factoryId = moldData.getFactoryId();
            //各单据展示不同
            initData(moldData);
            if (opType == WhsmEnum.OPType.MOLD.getCode()) {
                //模具
                mTitle.setText(R.string.whs_mold_edit);
                mPart.setVisibility(View.GONE);
                //规格说明
                mDescribeRoot.setVisibility(View.GONE);
                mRefNoRoot.setVisibility(View.GONE);
                mStorageQuantityRoot.setVisibility(View.GONE);
                mInventoryDaysRoot.setVisibility(View.GONE);
                // Sent by getWarehouse as bean.warehouseTypeIds, so each material type requests
                // its own set of warehouse types.
                warehouseTypeIds = "4";
            } else if (opType == WhsmEnum.OPType.PART.getCode()) {
                //零件
                mTitle.setText(R.string.whs_part_edit);
                mRefNoRoot.setVisibility(View.GONE);
                mStorageQuantityRoot.setVisibility(View.GONE);
                mInventoryDaysRoot.setVisibility(View.GONE);
                warehouseTypeIds = "3";
            } else if (opType == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                //产品货号
                mTitle.setText(R.string.whs_partNumberInfo_edit);
                // Product part numbers send a comma-separated pair of type ids rather than a
                // single id.
                warehouseTypeIds = "1,2";
                mRefNoRoot.setVisibility(View.GONE);
                //待出库隐藏
                mWaitKC.setVisibility(View.GONE);
                mMold.setVisibility(View.GONE);
                mPart.setVisibility(View.GONE);
            } else if (opType == WhsmEnum.OPType.InventoryLosses.getCode()) {
                //产品货号盘亏
                mTitle.setText(R.string.whs_partNumberInfo_edit);
                warehouseTypeIds = "1,2";
                mMold.setVisibility(View.GONE);
                mPart.setVisibility(View.GONE);
                mInventoryDaysRoot.setVisibility(View.GONE);
                //盘亏不能手动选仓库
                mWarehouseIv.setVisibility(View.GONE);
                mShelfIv.setVisibility(View.GONE);
                mPos.setVisibility(View.GONE);
            }
        }
        // Created only after initData, because setSideData and getWarehouse read it once the user
        // starts choosing.
        wareMap = new HashMap<>();
        mBack.setImageResource(R.mipmap.nav_ic_back);
        posAdapter.setDatas(datas);
        // Passes the shelf id that initData copied from the first row.
        posAdapter.setShelfId(shelfId);
        // A one-column vertical grid, so rows stack like a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(OpOtherInPutActivity.this, 1, GridLayoutManager.VERTICAL, false);
        mPosRv.setLayoutManager(layoutManager);
        mPosRv.setAdapter(posAdapter);
    }

    /**
     * Fills the header from the given row and seeds the warehouse and shelf selection from
     * moldData; childInit passes moldData itself, so both sources are the same row.
     */
    private void initData(BeanBaseOPItem result) {
        mMoldNo.setText(StringUtil.removeStrNull(result.getMoldNo()));
        mPartNuberNo.setText(StringUtil.removeStrNull(result.getPartNumber()));
        mWarehouseName.setText(StringUtil.removeStrNull(result.getWarehouseNameAndCode()));
        mPartNo.setText(StringUtil.removeStrNull(result.getPartNo()));
        mTypeName.setText(StringUtil.removeStrNull(result.getPartNumberType()));
        warehouseName = StringUtil.removeStrNull(moldData.getWarehouseName());
        warehouseCode = StringUtil.removeStrNull(moldData.getWarehouseCode());
        // An id of 0 means no warehouse, which later blocks the shelf chooser until one is picked.
        warehouseId = moldData.getWarehouseId();
        mShelfName.setText(StringUtil.removeStrNull(moldData.getShelfName()));
        shelfId = moldData.getShelfId();
        // Keeps the adapter's shelf in step with the shelf field.
        posAdapter.setShelfId(shelfId);
        shelfName = StringUtil.removeStrNull(moldData.getShelfName());
        // Quantity and unit name are joined with no separator, e.g. 12 and "pcs" show as "12pcs".
        mWaitKCNum.setText(result.getOutputableQuantity() + result.getWhmsUnitName());
        mDescribe.setText(StringUtil.removeStrNull(moldData.getPartNumberDesc()));
        mStorageQuantity.setText(BigDecimalUtils.trimZero(moldData.getAbleBookQuantity(), "0") + StringUtil.removeStrNull(result.getPartNumberUnit()));
        mInventoryDays.setText(BigDecimalUtils.trimZero(moldData.getInLibraryDays()) + AppUtil.getRessString(R.string.common_day));
        mRefNo.setText(StringUtil.removeStrNull(result.getRefNo()));

    }


    @Override
    protected void childEvents() {
        mBack.setOnClickListener(v -> finish());
        // A position can be chosen only inside a shelf; request code 4 is matched in
        // onActivityResult, where a new row is appended.
        mPos.setOnClickListener((v) -> {
            if (shelfId == 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_hint_PleaseSelectTheShelf));
                return;
            }
            Intent posIntent = new Intent(OpOtherInPutActivity.this, PosActivity.class);
            posIntent.putExtra("paramLongId", shelfId);
            startActivityForResult(posIntent, 4);
        });
        // Tapping a row makes moldData that list element, so a later request-code-6 result edits
        // the tapped row in place.
        posAdapter.setListener((position) -> moldData = datas.get(position));
        opR.setOnClickListener((v) -> {
            // Saving is refused when the list is empty.
            if (datas.size() > 0) {
                saveData();
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_leastOneStorageLocationIsRequired));
            }
        });
        opL.setOnClickListener((v) -> {
            mThis.finish();
        });
        mWarehouse.setOnClickListener((v) -> {
            if (moldData == null) {
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectMaterial);
                return;
            }
            // Clicks pass through only when the icon is visible, which is not the case for the
            // inventory-loss type.
            if (mWarehouseIv.getVisibility() == View.VISIBLE) {
                getWarehouse(true);
            }
        });
        mShelf.setOnClickListener((v) -> {
            // Shelves are fetched per warehouse, so a warehouse must be chosen first.
            if (warehouseId == 0) {
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectWarehouse);
                return;
            }
            if (mShelfIv.getVisibility() == View.VISIBLE) {
                getShelf(true);
            }
        });
    }

    @Override
    protected void loadDown() {

    }

    @Override
    protected void onSideMeunRefreshLoad() {
    }

    /**
     * Writes this screen's keys into SideConstant's static fields on every resume, so the shared
     * side menu uses them while this screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyWarehuose;
        SideConstant.KEY_TWO = keyShelf;
    }

    @Override
    protected int setOpView() {
        // Returns 0 as the operation view.
        return 0;
    }

    /**
     * Receives the item picked in the side menu; currKey, set just before the list was loaded,
     * decides whether it is a warehouse or a shelf.
     */
    @Override
    protected void setSideData(String id, String name) {
        if (currKey.equals(keyWarehuose)) {
            // Ids are compared as strings: with warehouseId 12, picking "15" clears the shelf,
            // while picking "12" again keeps it.
            if (!id.equals(warehouseId + "")) {
                shelfId = 0;
                shelfName = "";
                mShelfName.setText("");
                posAdapter.setShelfId(0);
            }
            // A non-numeric id leaves warehouseId at 0, which again blocks the shelf chooser.
            warehouseId = StringUtil.isNumber(id) ? Long.valueOf(id) : 0;
            // Code, name and label come from wareMap; an id missing from the map yields empty
            // strings.
            warehouseCode = wareMap.get(id) != null ? wareMap.get(id).getWarehouseCode() : "";
            warehouseName = wareMap.get(id) != null ? wareMap.get(id).getWarehouseName() : "";
            mWarehouseName.setText(wareMap.get(id) != null ? wareMap.get(id).getWarehouseNameAndCode() : "");
            if (StringUtil.isNotNUllEmpty(id)) {
                // Loads shelves without opening the menu, so a warehouse with exactly one shelf
                // gets it selected automatically.
                getShelf(false);
            }
        } else if (currKey.equals(keyShelf)) {
            // Shelf choice changes only the shelf fields and the adapter; the warehouse is left as
            // it is.
            shelfId = StringUtil.isNumber(id) ? Long.valueOf(id) : 0;
            shelfName = name;
            mShelfName.setText(name);
            posAdapter.setShelfId(shelfId);
        }
    }

    @Override
    protected int childView() {
        return R.layout.activity_op_other_in_put;
    }

    /**
     * PosActivity returns result code 5 with the chosen position under "it_Resul_object"; request
     * code 4 appends a row and 6 updates moldData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent it) {
        super.onActivityResult(requestCode, resultCode, it);
        if (requestCode == 4 && resultCode == 5) {
            if (it != null) {
                BeanPosALS.DataBean.TCommPosListBean result = (BeanPosALS.DataBean.TCommPosListBean)
                        it.getSerializableExtra("it_Resul_object");
                if (result != null) {
                    //新增数据时赋值
                    if (moldData != null) {
                        // The new row copies the template, then sets outputItemId and baseQuantity
                        // to 0 and takes the current warehouse, shelf and chosen position.
                        BeanBaseOPItem data = moldData.clone();
                        data.setOutputItemId(0);
                        data.setBaseQuantity(0);
                        data.setWarehouseName(warehouseName);
                        data.setWarehouseCode(warehouseCode);
                        data.setWarehouseId(warehouseId);
                        data.setShelfName(shelfName);
                        data.setShelfId(shelfId);
                        data.setPosId(result.getCommPosId());
                        data.setPosName(result.getPosName());
                        // Appending to datas is enough for the adapter, which already holds the
                        // same list; setDatas and the notify redraw it.
                        datas.add(data);
                        posAdapter.setDatas(datas);
                        posAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 6 && resultCode == 5) {
            if (it != null) {
                BeanPosALS.DataBean.TCommPosListBean result = (BeanPosALS.DataBean.TCommPosListBean)
                        it.getSerializableExtra("it_Resul_object");
                if (result != null) {
                    //修改数据时，未设置仓库、货架的补上当前仓库、货架
                    if (moldData != null) {
                        // Only a row with no warehouse (id 0) takes the current one; a row that
                        // already has a warehouse keeps it, and the shelf follows the same rule.
                        if (moldData.getWarehouseId() != warehouseId && moldData.getWarehouseId() == 0) {
                            moldData.setWarehouseName(warehouseName);
                            moldData.setWarehouseCode(warehouseCode);
                            moldData.setWarehouseId(warehouseId);
                        }
                        if (moldData.getShelfId() != shelfId && moldData.getShelfId() == 0) {
                            moldData.setShelfName(shelfName);
                            moldData.setShelfId(shelfId);
                        }
                        // The position is replaced in every case, keeping any warehouse and shelf
                        // the row already had.
                        moldData.setPosId(result.getCommPosId());
                        moldData.setPosName(result.getPosName());
                        posAdapter.setDatas(datas);
                        posAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    //打开仓库选择列表
    private void getWarehouse(final boolean isOpenMeun) {
        //重新获取仓库数据
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            // Clears the cached side-menu data for the current first key so the warehouse list is
            // reloaded from the server rather than reused.
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        // When a warehouse is already chosen, its id and code are handed to
        // SideConstant.reducingData under the warehouse key.
        if (warehouseId != 0) {
            SideConstant.reducingData(keyWarehuose, "" + warehouseId, "", warehouseCode);
        }
        // Set before the request so the later setSideData call is read as a warehouse choice.
        currKey = keyWarehuose;
        BeanPosWarehouse bean = new BeanPosWarehouse();
        // A factory id of 0 is sent as null rather than "0".
        bean.factoryId = factoryId == 0 ? null : "" + factoryId;
        bean.warehouseTypeIds = warehouseTypeIds;
        DialogManger.showLoadingDialog(OpOtherInPutActivity.this);
        Vollytools.getInstance(OpOtherInPutActivity.this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String body) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only a success code is processed; on any other code, error callback or parse
                    // exception the dialog is closed and nothing changes.
                    if (FastJsonUtils.getIntCode(body) == Global.JSON_NET_SUCC) {
                        BeanPosWarehouseALS als = FastJsonUtils.getSingleBean(body, BeanPosWarehouseALS.class);
                        if (als == null || als.getData() == null) {
                            return;
                        }
                        if (wareMap != null) {
                            wareMap.clear();
                        }
                        // Iterating from the end means that for a repeated warehouse id the
                        // earliest entry is written last and stays in the map.
                        for (int i = als.getData().size() - 1; i >= 0; i--) {
                            BeanPosWarehouseALS.DataBean itemData = als.getData().get(i);
                            wareMap.put(itemData.getCommWarehouseId(), itemData);
                        }
                        if (sideDataList != null) {
                            sideDataList.clear();
                        }
                        // The menu is refilled from the list returned by AnnotationUtils.copyList,
                        // replacing any earlier warehouse or shelf items.
                        List myList = AnnotationUtils.copyList(als.getData());
                        if (myList != null) {
                            sideDataList.addAll(myList);
                            mSideView.setMenuDataList(sideDataList);
                            // Opens the menu only when a tap asked for it; otherwise the list is
                            // just loaded.
                            if (isOpenMeun) {
                                openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取货架
    private void getShelf(final boolean isOpenMeun) {
        // Same refresh as getWarehouse, using the second key for shelves.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(Long.valueOf(shelfId))) {
            SideConstant.reducingData(keyShelf, "" + shelfId, "", shelfName);
        }
        // Marks the next side-menu pick as a shelf choice.
        currKey = keyShelf;
        BeanPosShelf bean = new BeanPosShelf();
        // Shelves are requested for the current warehouse, so warehouseId must already hold the
        // choice.
        bean.warehouseId = warehouseId;
        DialogManger.showLoadingDialog(OpOtherInPutActivity.this);
        Vollytools.getInstance(OpOtherInPutActivity.this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String body) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(body) == Global.JSON_NET_SUCC) {
                        BeanPosShelfALS als = FastJsonUtils.getSingleBean(body, BeanPosShelfALS.class);
                        if (als == null || als.getData() == null) {
                            return;
                        }
                        //数据只有一条时直接赋值货架
                        if (als.getData().size() == 1 && !isOpenMeun) {
                            shelfId = als.getData().get(0).getCommShelfIdL();
                            shelfName = als.getData().get(0).getShelfName();
                            mShelfName.setText(shelfName);
                            posAdapter.setShelfId(shelfId);
                            return;
                        }
                        if (sideDataList != null) {
                            sideDataList.clear();
                        }
                        // Two or more shelves, or a tap on the shelf row, fill the side menu
                        // instead.
                        List myList = AnnotationUtils.copyList(als.getData());
                        if (myList != null) {
                            sideDataList.addAll(myList);
                            mSideView.setMenuDataList(sideDataList);
                            if (isOpenMeun) {
                                openMenu();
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
     * Puts the edited list back into the intent that started this screen under the same
     * "paramObject" key and returns it with result code 5, the code this screen also expects from
     * PosActivity.
     */
    private void saveData() {
        Intent it = getIntent();
        it.putExtra("paramObject", (Serializable) datas);
        setResult(5, it);
        finish();
    }
}
