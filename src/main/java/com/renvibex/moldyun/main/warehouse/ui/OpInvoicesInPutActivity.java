/*
 * Edits the storage locations of one part-number entry in a warehouse operation. The activity
 * reads a list of item rows from the launching intent and shows the first row's details. The user
 * picks a warehouse and then a shelf from the base class's side menu, which getWarehouse and
 * getShelf fill from network responses. Each location returned by PosActivity is added as a copy
 * of the selected row, carrying the current warehouse and shelf. Saving puts the whole list back
 * into the launching intent and finishes with result code 5.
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
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout, side menu, title, back and op buttons, currKey and sideDataList come from
 * BaseMaterialInput2; this class fills in its hooks.
 */
public class OpInvoicesInPutActivity extends BaseMaterialInput2 {
    private TextView mDescribe, mPartNuberNo, mType;
    private TextView mWaitKCNum, mRefNo, mRefNoTitle;
    private TextView mWarehouseName, mShelfName;
    private ImageView mWarehouseIv, mShelfIv;
    private MyRecyclerView mPosRv;
    private LinearLayout mWarehouse, mShelf, mPos;
    private LinearLayout mPartNuber;

    private PosItemAdapter posAdapter;
    /**
     * Rows passed in as "paramObject". The adapter shows them, onActivityResult adds to them, and
     * saveData returns them to the caller.
     */
    private List<BeanBaseOPItem> datas;
    private String warehouseName, warehouseCode;
    /**
     * Zero means nothing is selected. The mShelf and mPos handlers check for zero before going on.
     */
    private long warehouseId, shelfId;
    private String  shelfName, factoryId;
    /**
     * Maps each warehouse id string from the last warehouse response to its bean, so setSideData
     * can turn a chosen id into a name and code.
     */
    private Map<String, BeanPosWarehouseALS.DataBean> wareMap;
    /**
     * Starts as a clone of the first row. The adapter listener later replaces it with the tapped
     * row itself. It serves as the template for new locations and as the target of request 6.
     */
    private BeanBaseOPItem partNumberData;

    /**
     * Stored in SideConstant in childInit and compared with currKey in setSideData to tell which
     * list a choice came from.
     */
    private String keyWarehuose = "whsWarehouseKey", keyShelf = "whsShelfKey";


    @Override
    protected void loadDown() {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void childEvents() {
        mBack.setOnClickListener((v) -> {
            finish();
        });

        mPos.setOnClickListener((v) -> {
            // A shelf must be chosen first, because PosActivity is given shelfId as "paramLongId"
            // to list that shelf's locations.
            if (shelfId == 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_hint_PleaseSelectTheShelf));
            } else {
                if (partNumberData != null) {
                    // Rows with remark op8, op4 or op5 keep a fixed location. The toast puts a
                    // label for that remark in front of the shared message. childInit hides the
                    // selectors for the same set.
                    if (StringUtil.comparisonStringSame(new String[]{"op8", "op4", "op5"}, partNumberData.getExtTypeRemark(), false)) {
                        String back = "op8".equals(partNumberData.getExtTypeRemark()) ? "报废出库" : ("op4".equals(partNumberData.getExtTypeRemark()) ? "退货出库" : ("op5".equals(partNumberData.getExtTypeRemark()) ? "盘亏出库" : ""));
                        ToastUtil.showSecurity(back + AppUtil.getRessString(R.string.whs_hint_TheStorageLocationCannotBeChangedExcept));
                        return;
                    }
                    Intent intent = new Intent(this, PosActivity.class);
                    intent.putExtra("paramLongId", shelfId);
                    // Request code 4 makes onActivityResult add a new row rather than edit one.
                    startActivityForResult(intent, 4);
                }
            }
        });
        opR.setOnClickListener((v) -> {
            // The list must hold at least one row before it can be saved.
            if (datas.size() > 0)
                saveData();
            else
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_leastOneStorageLocationIsRequired));
        });
        opL.setOnClickListener((v) -> {
            finish();
        });

        mWarehouse.setOnClickListener((v) -> {
            // The arrow icon's visibility works as the enabled flag. childInit hides it for locked
            // remarks, so taps on this row then do nothing.
            if (mWarehouseIv.getVisibility() == View.VISIBLE)
                getWarehouse(true);
        });
        mShelf.setOnClickListener((v) -> {
            if (mShelfIv.getVisibility() == View.VISIBLE) {
                // Shelves are requested per warehouseId, so without a warehouse there is nothing
                // to list.
                if (warehouseId == 0) {//没有选择
                    ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectWarehouse);
                    return;
                }
                getShelf(true);
            }
        });

        // A tapped row becomes the template for the next added location and the row that a request
        // 6 result changes.
        posAdapter.setListener((pos) -> {
            partNumberData = datas.get(pos);
        });

    }

    @Override
    protected int childView() {
        return R.layout.activity_op_invoices_in_put;
    }

    @Override
    protected void childFindView(View view, View childRootView) {
        mPartNuber = view.findViewById(R.id.whs_op_PartNumber);
        mPartNuberNo = view.findViewById(R.id.whs_op_PartNumberNo);
        mType = view.findViewById(R.id.whs_op_Type);
        mDescribe = view.findViewById(R.id.whs_op_Describe);
        mRefNoTitle = view.findViewById(R.id.whs_op_refNoTitle);
        mRefNo = view.findViewById(R.id.whs_op_refNo);
        mWaitKCNum = view.findViewById(R.id.whs_op_waitKCNum);
        mWarehouse = view.findViewById(R.id.whs_op_warehouse);
        mWarehouseName = view.findViewById(R.id.whs_op_warehouseName);
        mWarehouseIv = view.findViewById(R.id.whs_op_warehouseIv);
        mShelf = view.findViewById(R.id.whs_op_shelf);
        mShelfName = view.findViewById(R.id.whs_op_shelfName);
        mShelfIv = view.findViewById(R.id.whs_op_shelfIv);
        mPos = view.findViewById(R.id.whs_op_pos);
        mPosRv = view.findViewById(R.id.whs_op_pos_mrv);
    }

    @Override
    protected void childInit() {
        Intent intent = getIntent();

        if (intent != null) {
            // Unchecked cast: the caller must pass a Serializable List of BeanBaseOPItem under
            // "paramObject".
            datas = (List<BeanBaseOPItem>) intent.getSerializableExtra("paramObject");
        }
        mBack.setImageResource(R.mipmap.nav_ic_back);
        posAdapter = new PosItemAdapter(this);
        posAdapter.setDatas(datas);
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mPosRv.setLayoutManager(manager);
        mPosRv.setAdapter(posAdapter);
        // The keys go into SideConstant's static fields so the side-menu helpers in getWarehouse
        // and getShelf work with this screen's keys.
        SideConstant.KEY_ONE = keyWarehuose;
        SideConstant.KEY_TWO = keyShelf;
        wareMap = new HashMap<>();
        if (datas != null && datas.size() > 0) {
            // Cloned, so later changes to the template do not change the first row in datas.
            partNumberData = datas.get(0).clone();
            mPartNuberNo.setText(partNumberData.getPartNumber());
            // Turned into a string here because getWarehouse sends it as the factory filter.
            factoryId = partNumberData.getFactoryId() + "";
            mType.setText(partNumberData.getPartNumberType());
            mDescribe.setText(StringUtil.removeStrNull(partNumberData.getPartNumberDesc()));
            // The reference-number label depends on extType: 4, 8, 9 and 11 each have their own
            // label, and any other value gets the generic reference label.
            switch (partNumberData.getExtType()) {
                case 4:
                    mRefNoTitle.setText(R.string.whs_op_THNO);
                    break;
                case 8:
                    mRefNoTitle.setText(R.string.whs_op_BFNO);
                    break;
                case 9:
                    mRefNoTitle.setText(R.string.whs_op_LLNO);
                    break;
                case 11:
                    mRefNoTitle.setText(R.string.pism_pisNo);
                    break;
                default:
                    mRefNoTitle.setText(R.string.whs_refNo);
                    break;
            }
            mRefNo.setText(StringUtil.removeStrNull(partNumberData.getRefNo()));
            // Shows the outputable quantity followed directly by the unit, with no separator.
            mWaitKCNum.setText(partNumberData.getOutputableQuantity() + partNumberData.getPartNumberUnit());

            mWarehouseName.setText(partNumberData.getWarehouseNameAndCode());
            warehouseName = partNumberData.getWarehouseName();
            warehouseCode = partNumberData.getWarehouseCode();
            warehouseId = partNumberData.getWarehouseId();
            mShelfName.setText(partNumberData.getShelfName());
            shelfId = partNumberData.getShelfId();
            // The adapter also needs the shelf id, so every place that changes shelfId passes it
            // on here as well.
            posAdapter.setShelfId(shelfId);
            shelfName = partNumberData.getShelfName();

            mTitle.setText(R.string.whs_partNumberInfo_edit);

            // For locked remarks the warehouse and shelf arrows and the location button are
            // hidden. INVISIBLE keeps their layout space.
            if (StringUtil.comparisonStringSame(new String[]{"op8", "op4", "op5"}, partNumberData.getExtTypeRemark(), false)) {
                mWarehouseIv.setVisibility(View.INVISIBLE);
                mShelfIv.setVisibility(View.INVISIBLE);
                mPos.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void setSideData(String datasValue, String datasName) {
        // currKey was set by getWarehouse or getShelf just before the menu was filled, so it tells
        // which list this choice came from.
        if (currKey.equals(keyWarehuose)) {
            // A different warehouse drops the chosen shelf, since that shelf belongs to the old
            // warehouse. With warehouseId 7, choosing "7" keeps the shelf, and choosing "9" clears
            // it.
            if (!datasValue.equals(warehouseId + "")) {
                shelfId = 0;
                shelfName = "";
                mShelfName.setText("");
                posAdapter.setShelfId(0);
            }
            // A value that is not a number gives 0, which the mShelf handler treats as no
            // warehouse.
            warehouseId = StringUtil.isNumber(datasValue) ? Long.valueOf(datasValue) : 0;
            // Ids not found in wareMap give an empty code and name.
            warehouseCode = wareMap.get(datasValue) != null ? wareMap.get(datasValue).getWarehouseCode() : "";
            warehouseName = wareMap.get(datasValue) != null ? wareMap.get(datasValue).getWarehouseName() : "";
            mWarehouseName.setText(wareMap.get(datasValue) != null ? wareMap.get(datasValue).getWarehouseNameAndCode() : "");
            // Loads the new warehouse's shelves without opening the menu. If exactly one shelf
            // comes back, getShelf selects it directly.
            if (StringUtil.isNotNUllEmpty(datasValue))
                getShelf(false);


        } else if (currKey.equals(keyShelf)) {
            shelfId = StringUtil.isNumber(datasValue) ? Long.valueOf(datasValue) : 0;
            shelfName = datasName;
            mShelfName.setText(datasName);
            posAdapter.setShelfId(shelfId);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PosActivity answers with result code 5. Request 4 adds a new row, and request 6 changes
        // the location of the row in partNumberData.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                BeanPosALS.DataBean.TCommPosListBean bean = (BeanPosALS.DataBean.TCommPosListBean) data.getSerializableExtra("it_Resul_object");
                if (bean != null) {
                    //添加库位
                    if (partNumberData != null) {
                        // The template is cloned. The output item id and base quantity are set to
                        // 0, so the row counts as new with no quantity entered. Its warehouse and
                        // shelf come from the current selection, not from the template.
                        BeanBaseOPItem baseItem_ = partNumberData.clone();
                        //复制所选原料
                        //清空输入stock数量
                        baseItem_.setOutputItemId(0);
                        baseItem_.setBaseQuantity(0);
                        baseItem_.setWarehouseName(warehouseName);
                        baseItem_.setWarehouseCode(warehouseCode);
                        baseItem_.setWarehouseId(warehouseId);
                        baseItem_.setShelfName(shelfName);
                        baseItem_.setShelfId(shelfId);
                        baseItem_.setPosId(bean.getCommPosId());
                        baseItem_.setPosName(bean.getPosName());
                        datas.add(baseItem_);
                        posAdapter.setDatas(datas);
                        posAdapter.notifyDataSetChanged();
                    }
                }
            }
        }else if(requestCode == 6 && resultCode == 5){
            if (data != null) {
                BeanPosALS.DataBean.TCommPosListBean bean = (BeanPosALS.DataBean.TCommPosListBean) data.getSerializableExtra("it_Resul_object");
                if (bean != null) {
                    if (partNumberData != null) {
                        // Changed in place, so the list shows the new location when partNumberData
                        // is a row held in datas.
                        partNumberData.setPosId(bean.getCommPosId());
                        partNumberData.setPosName(bean.getPosName());
                        posAdapter.setDatas(datas);
                        posAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * 仓库
     */
    private void getWarehouse(boolean isOpenMeun) {
        // Removes the earlier warehouse entries from SideConstant. If a warehouse is already
        // chosen, its id and code are then passed to reducingData.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (warehouseId != 0)
            SideConstant.reducingData(keyWarehuose, warehouseId + "", "", warehouseCode);

        // Set before the request so setSideData sends the user's choice to the warehouse branch.
        currKey = keyWarehuose;
        BeanPosWarehouse warehouse = new BeanPosWarehouse();
        warehouse.factoryId = factoryId;
        // Asks for warehouses of this factory with type ids 1 and 2.
        warehouse.warehouseTypeIds = "1,2";
        // The dialog is dismissed in both onError and onResponse.
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(warehouse, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(data);
                    // Only the success code is handled. Other codes, and exceptions caught below,
                    // leave the menu and wareMap as they were.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPosWarehouseALS als = FastJsonUtils.getSingleBean(data, BeanPosWarehouseALS.class);
                        if (als != null && als.getData() != null) {
                            if (wareMap != null)
                                wareMap.clear();
                            // Goes from the end of the list, so when ids repeat the entry that
                            // comes first wins. For ids [A, B, A], index 2 is put and then index 0
                            // overwrites it.
                            for (int i = als.getData().size() - 1; i >= 0; i--) {
                                BeanPosWarehouseALS.DataBean dataBean = als.getData().get(i);
                                wareMap.put(dataBean.getCommWarehouseId(), dataBean);
                            }
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            // Deep copy, so the menu list does not share beans with wareMap.
                            List list_ = AnnotationUtils.copyList(als.getData());//深拷贝
                            if (list_ != null) {
                                sideDataList.addAll(list_);
                                mSideView.setMenuDataList(sideDataList);
                                // When called with false, only the menu data is refreshed.
                                if (isOpenMeun)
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

    /***
     * 货架
     */
    private void getShelf(boolean isOpenMeun) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO))
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);


        // Passes the current shelf id and name to reducingData after the old shelf entries are
        // removed.
        if (StringUtil.isNotNUllEmpty(Long.valueOf(shelfId)))
            SideConstant.reducingData(keyShelf, shelfId + "", "", shelfName);

        currKey = keyShelf;
        BeanPosShelf warehouse = new BeanPosShelf();
        // The shelf request is filtered only by the chosen warehouse id.
        warehouse.warehouseId = warehouseId;

        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(warehouse, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {

                    int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPosShelfALS als = FastJsonUtils.getSingleBean(data, BeanPosShelfALS.class);


                        if (als != null && als.getData() != null) {
                            // On an automatic load after a warehouse choice, a single shelf is
                            // selected without the menu. When the user tapped the shelf row, the
                            // menu is always filled and opened, even for one shelf.
                            if (als.getData().size() == 1 && !isOpenMeun) {
                                shelfId = als.getData().get(0).getCommShelfIdL();
                                shelfName = als.getData().get(0).getShelfName();
                                mShelfName.setText(shelfName);
                                posAdapter.setShelfId(shelfId);

                            } else {
                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                List list_ = AnnotationUtils.copyList(als.getData());//深拷贝

                                if (list_ != null) {
                                    sideDataList.addAll(list_);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isOpenMeun)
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
     * Sends the edited list back through the launching intent with result code 5, the same code
     * PosActivity uses for its result.
     */
    private void saveData() {
        Intent intent = getIntent();
        // The cast needs the list object itself to be Serializable, as the one read in childInit
        // was.
        intent.putExtra("paramObject", (Serializable) datas);
        setResult(5, intent);
        finish();
    }


}
