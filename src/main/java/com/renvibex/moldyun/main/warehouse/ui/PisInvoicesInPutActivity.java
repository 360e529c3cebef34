/*
 * Lets the user edit where one purchase-receipt part is stored: choose a warehouse, a shelf and
 * storage positions, with one list row per position. The item list arrives in the "paramObject"
 * extra, and its first entry, cloned, is the template shown in the header. Warehouse and shelf are
 * picked from the inherited side menu. The shared currKey field tells setSideData which of the two
 * lists the user is picking from, and SideConstant's static keys are reset on each resume.
 * Positions come back from PosActivity through onActivityResult. saveData hands the edited list
 * back to the caller.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *采购入库单
 */
public class PisInvoicesInPutActivity extends BaseMaterialInput2 {
    /**
     * 控件
     */
    private LinearLayout mPartNuber;
    private TextView mPartNuberNo;
    private TextView mType;
    private TextView mWaitRKNum;
    private LinearLayout mWarehouse;
    private TextView mWarehouseName;
    private TextView mDescribe;
    private LinearLayout mShelf;
    private TextView mShelfName;
    private LinearLayout mPos;
    private MyRecyclerView mPosRv;
    /**
     * 参数
     */
    private PisInvoicesInPutActivity mThis;
    /**
     * Row list shared with posAdapter. onActivityResult appends to it or edits it in place, and
     * saveData returns it.
     */
    private List<BeanBasePisItem> datas;
    private PosItemAdapter posAdapter;

    //入库零件信息
    private BeanBasePisItem partNumberData;
    //唯一标识key
    private String keyWarehuose = "whsWarehouseKey";
    private String keyShelf = "whsShelfKey";
    //仓库信息
    private long warehouseId, shelfId;
    private String factoryId, warehouseName, warehouseCode,shelfName;
    /**
     * Every warehouse from the last query, keyed by commWarehouseId. It keeps entries dropped by
     * the type filter, so a side-menu key can still be resolved to a code and name.
     */
    private Map<String, BeanPosWarehouseALS.DataBean> wareMap;

    @Override
    protected void childFindView(View view,View popView) {
        mPartNuber = view.findViewById(R.id.whs_input_PartNumber);
        mPartNuberNo = view.findViewById(R.id.whs_input_PartNumberNo);
        mType = view.findViewById(R.id.whs_input_Type);
        mWaitRKNum = view.findViewById(R.id.whs_input_waitRKNum);
        mWarehouse = view.findViewById(R.id.whs_input_warehouse);
        mWarehouseName = view.findViewById(R.id.whs_input_warehouseName);
        mDescribe = view.findViewById(R.id.whs_input_Describe);
        mShelf = view.findViewById(R.id.whs_input_shelf);
        mShelfName = view.findViewById(R.id.whs_input_shelfName);
        mPos = view.findViewById(R.id.whs_input_pos);
        mPosRv = view.findViewById(R.id.whs_input_pos_mrv);
    }

    @Override
    public void onResume() {
        // The SideConstant keys are static, so they are set again on every resume and point at
        // this screen's lists after another screen has used them.
        super.onResume();
        SideConstant.KEY_ONE = keyWarehuose;
        SideConstant.KEY_TWO = keyShelf;
    }

    @Override
    protected int childView() {
        return R.layout.activity_pis_invoices_in_put;
    }

    @Override
    protected void childInit() {
        mThis = this;
        Intent it = getIntent();
        if (it != null) {
            // Without the extra, datas stays null and the header fields are not filled.
            datas = (List<BeanBasePisItem>) it.getSerializableExtra("paramObject");
        }
        mBack.setImageResource(R.mipmap.nav_ic_back);

        //适配器
        posAdapter = new PosItemAdapter(this);
        posAdapter.setDatas(datas);
        // Span count 1 with orientation 1 (vertical) makes the grid behave as a plain vertical
        // list.
        GridLayoutManager manager = new GridLayoutManager(this, 1, 1, false);
        mPosRv.setLayoutManager(manager);
        mPosRv.setAdapter(posAdapter);
        wareMap = new HashMap<>();
        if (datas != null && datas.size() > 0) {
            partNumberData = datas.get(0).clone();
            mPartNuberNo.setText(partNumberData.getPartNumber());
            // Stored as a string because it is sent as-is in the warehouse query.
            factoryId = "" + partNumberData.getPosFactoryId();
            mType.setText(partNumberData.getPartNumberType());
            mWaitRKNum.setText(BigDecimalUtils.trimZero(partNumberData.getLastQuantity()) + partNumberData.getPartNumberUnit());
            mWarehouseName.setText(partNumberData.getWarehouseNameAndCode());
            warehouseName = partNumberData.getWarehouseName();
            warehouseCode = partNumberData.getWarehouseCode();
            warehouseId = partNumberData.getWarehouseId();
            mShelfName.setText(partNumberData.getShelfName());
            shelfId = partNumberData.getShelfId();
            posAdapter.setShelfId(shelfId);
            shelfName = partNumberData.getShelfName();
            mDescribe.setText(StringUtil.removeStrNull(partNumberData.getPartNumberDesc()));
            mTitle.setText(R.string.whs_partNumberInfo_edit);
        }
    }

    @Override
    protected void childEvents() {
        mBack.setOnClickListener(view -> finish());

        mPos.setOnClickListener(view -> {
            // A position can only be picked inside a shelf, so PosActivity gets the shelf id and
            // is opened only once a shelf is chosen.
            if (shelfId == 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_hint_PleaseSelectTheShelf));
                return;
            }
            Intent it = new Intent(PisInvoicesInPutActivity.this, PosActivity.class);
            it.putExtra("paramLongId", shelfId);
            // Request code 4 means "add a new row" in onActivityResult. Code 6 is the branch that
            // edits partNumberData in place.
            startActivityForResult(it, 4);
        });

        opR.setOnClickListener(view -> {
            if (datas.size() > 0) {
                saveData();
            } else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_leastOneStorageLocationIsRequired));
            }
        });

        opL.setOnClickListener(view -> PisInvoicesInPutActivity.this.finish());

        mWarehouse.setOnClickListener(v -> getWarehouse(true));

        mShelf.setOnClickListener(v -> getShelf(true));

        // The later position picks for code 6, and the clone base for code 4, then act on this row
        // object within datas.
        posAdapter.setListener(position -> partNumberData = datas.get(position));
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    /**
     * 侧边栏回调
     */
    @Override
    protected void setSideData(String key, String name) {
        // currKey was set by whichever of getWarehouse/getShelf ran last, so it says which list
        // this pick came from.
        if (currKey.equals(keyWarehuose)) {
            // A different warehouse makes the old shelf invalid. For example, with warehouseId 3
            // and key "5", the shelf is cleared; re-picking "3" keeps it.
            if (!key.equals("" + warehouseId)) {
                shelfId = 0;
                shelfName = "";
                mShelfName.setText("");
                posAdapter.setShelfId(0L);
            }
            // A non-numeric key falls back to 0, the "none selected" value used elsewhere.
            warehouseId = StringUtil.isNumber(key) ? Long.valueOf(key) : 0;
            warehouseCode = wareMap.get(key) != null ? wareMap.get(key).getWarehouseCode() : "";
            warehouseName = wareMap.get(key) != null ? wareMap.get(key).getWarehouseName() : "";
            mWarehouseName.setText(wareMap.get(key) != null ? wareMap.get(key).getWarehouseNameAndCode() : "");
            // getShelf(false) does not open the menu. It auto-fills the shelf when the new
            // warehouse has exactly one.
            if (StringUtil.isNotNUllEmpty(key))
                getShelf(false);//查询该仓库下的货架
        } else if (currKey.equals(keyShelf)) {
            shelfId = StringUtil.isNumber(key) ? Long.valueOf(key) : 0;
            shelfName = name;
            mShelfName.setText(name);
            posAdapter.setShelfId(shelfId);

        }
    }

    @Override
    protected void loadDown() {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    /**
     * 回调数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 with request 4 adds a row; with request 6 it edits the current row.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                BeanPosALS.DataBean.TCommPosListBean bean = (BeanPosALS.DataBean.TCommPosListBean) data.getSerializableExtra("it_Resul_object");
                if (bean != null && partNumberData != null) {
                    // The new row copies the part data, but it starts with item id 0 and quantity
                    // 0 and takes the screen's current warehouse and shelf instead of the
                    // template's.
                    BeanBasePisItem newModel = partNumberData.clone();
                    newModel.setInputItemId(0L);
                    newModel.setInputQuantity(0.0F);
                    newModel.setWarehouseName(warehouseName);
                    newModel.setWarehouseCode(warehouseCode);
                    newModel.setWarehouseId(warehouseId);
                    newModel.setShelfName(shelfName);
                    newModel.setShelfId(shelfId);
                    newModel.setPosId(bean.getCommPosId());
                    newModel.setPosName(bean.getPosName());
                    datas.add(newModel);
                    posAdapter.setDatas(datas);
                    posAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 6 && resultCode == 5) {
            if (data != null) {
                BeanPosALS.DataBean.TCommPosListBean bean = (BeanPosALS.DataBean.TCommPosListBean) data.getSerializableExtra("it_Resul_object");
                if (bean != null && partNumberData != null) {
                    // The warehouse is overwritten only when one is chosen (non-zero) and it
                    // differs from the row's.
                    if (partNumberData.getWarehouseId() != warehouseId && warehouseId != 0) {
                        partNumberData.setWarehouseName(warehouseName);
                        partNumberData.setWarehouseCode(warehouseCode);
                        partNumberData.setWarehouseId(warehouseId);
                    }
                    // The shelf is filled in only when the row has none. For example, row shelf 0
                    // and current shelf 12 becomes 12, while row shelf 7 and current 12 stays 7.
                    if (partNumberData.getShelfId() != shelfId && partNumberData.getShelfId() == 0) {
                        partNumberData.setShelfName(shelfName);
                        partNumberData.setShelfId(shelfId);
                    }
                    partNumberData.setPosId(bean.getCommPosId());
                    partNumberData.setPosName(bean.getPosName());
                    posAdapter.setDatas(datas);
                    posAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 查询仓库列表
     */
    private void getWarehouse(boolean isOpenMeun) {
        // Clears the side data stored under the warehouse key before the list is reloaded. When a
        // warehouse is already chosen, reducingData is called with its id and code.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
            if (warehouseId != 0)
                SideConstant.reducingData(keyWarehuose, "" + warehouseId, "", warehouseCode);
        currKey = keyWarehuose;
        BeanPosWarehouse bp = new BeanPosWarehouse();
        bp.factoryId = factoryId;
        // Asks only for warehouse types 1 and 2. The loop below narrows this further to the single
        // type the part needs.
        bp.warehouseTypeIds = "1,2";
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(PisInvoicesInPutActivity.this).JsonPost(bp, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intcode = FastJsonUtils.getIntCode(json);
                    if (intcode == Global.JSON_NET_SUCC) {
                        BeanPosWarehouseALS bean = FastJsonUtils.getSingleBean(json, BeanPosWarehouseALS.class);
                        if (bean == null || bean.getData() == null)
                            return;
                        if (PisInvoicesInPutActivity.this.wareMap != null)
                            PisInvoicesInPutActivity.this.wareMap.clear();
                        int size = bean.getData().size();

                        // The loop walks backwards so remove(i) shifts only entries already
                        // visited. With size 3, removing index 1 still leaves index 0 to be
                        // checked next.
                        for (int i = size - 1; i >= 0; i--) {
                            BeanPosWarehouseALS.DataBean dataBean = bean.getData().get(i);
                            PisInvoicesInPutActivity.this.wareMap.put(dataBean.getCommWarehouseId(), dataBean);
                            // WhsUtils derives the required type from the part's warehouse type
                            // and class with the invoices PIS code. The result is the same on
                            // every pass.
                            int targetWarehouseType = WhsUtils.getTargetWarehouse(partNumberData.getPartNumberWarehouseType(),partNumberData.getPartNumberClass(),WhsmEnum.PISType.INVOICES.getCode());
                            if (targetWarehouseType != dataBean.getWarehouseTypeId()){
                                bean.getData().remove(i);
                            }
                        }
                        if (PisInvoicesInPutActivity.this.sideDataList != null)
                            PisInvoicesInPutActivity.this.sideDataList.clear();
                        // Only the filtered warehouses reach the side menu, and the menu opens
                        // only when the user tapped the field.
                        List list = AnnotationUtils.copyList(bean.getData());
                        if (list != null) {
                            PisInvoicesInPutActivity.this.sideDataList.addAll(list);
                            PisInvoicesInPutActivity.this.mSideView.setMenuDataList(PisInvoicesInPutActivity.this.sideDataList);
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
     * 查询货架列表
     */
    private void getShelf(boolean isOpenMeun) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        // Before requesting the shelf list, reducingData is called with the current shelf id and
        // name.
        if (StringUtil.isNotNUllEmpty(shelfId))
            SideConstant.reducingData(keyShelf, "" + shelfId, "", shelfName);
        currKey = keyShelf;
        BeanPosShelf bp = new BeanPosShelf();
        // Shelves are queried for the current warehouse, so the list follows the last warehouse
        // pick.
        bp.warehouseId = warehouseId;
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(PisInvoicesInPutActivity.this).JsonPost(bp, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intcode = FastJsonUtils.getIntCode(json);
                    if (intcode == Global.JSON_NET_SUCC) {
                        BeanPosShelfALS bean = FastJsonUtils.getSingleBean(json, BeanPosShelfALS.class);
                        if (bean == null || bean.getData() == null)
                            return;
                        // Auto-selection happens only for the silent call after a warehouse pick.
                        // When the user taps the shelf field, even a single shelf is shown in the
                        // menu. In the auto-select branch, sideDataList is left unchanged.
                        if (bean.getData().size() == 1 && !isOpenMeun) {
                            shelfId = bean.getData().get(0).getCommShelfIdL();
                            shelfName = bean.getData().get(0).getShelfName();
                            mShelfName.setText(shelfName);
                            posAdapter.setShelfId(shelfId);
                        } else {
                            if (PisInvoicesInPutActivity.this.sideDataList != null)
                                PisInvoicesInPutActivity.this.sideDataList.clear();
                            List list = AnnotationUtils.copyList(bean.getData());
                            if (list != null) {
                                PisInvoicesInPutActivity.this.sideDataList.addAll(list);
                                PisInvoicesInPutActivity.this.mSideView.setMenuDataList(PisInvoicesInPutActivity.this.sideDataList);
                                if (isOpenMeun) {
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
     * 保存数据
     */
    private void saveData() {
        // The list goes back on the intent that started this screen, under the same "paramObject"
        // key it was read from, with PisInvoicesActivity.RESULT_CODE.
        Intent itBack = getIntent();
        itBack.putExtra("paramObject", (Serializable) datas);
        setResult(PisInvoicesActivity.RESULT_CODE, itBack);
        finish();
    }

}
