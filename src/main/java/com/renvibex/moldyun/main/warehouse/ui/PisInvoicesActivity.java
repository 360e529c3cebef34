/*
 * Drives the create, edit and view screen for a warehouse input voucher, built on
 * BaseEditActivity; the intent's type code picks the voucher type, and a submitted voucher opens
 * read-only. Scanned barcodes fetch item rows, which are kept as an ordered id list (dataIds) plus
 * a map from each id to its rows (mapRoot), and both are handed together to the item adapter after
 * every change. Picking a factory and then a warehouse in the shared side menu loads warehouse and
 * shelf lists and rewrites the location fields of the held rows. Saving posts all rows, uploads
 * the pictures, then reloads the voucher or submits it.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCode;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCodeALS;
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
import com.renvibex.moldyun.main.warehouse.dao.PisInvoicesinfoAdapter;
import com.renvibex.moldyun.main.warehouse.data.SummaryData;
import com.renvibex.moldyun.main.warehouse.data.WhsUtils;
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
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.HeaderInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入库出库通用
 */
public class PisInvoicesActivity extends BaseEditActivity {
    /**
     * Voucher type sent as inputType and passed to WhsUtils.getTargetWarehouse; it defaults to the
     * INVOICES code unless the intent carries "paramIntType", and it also picks the screen title.
     */
    private int typeCode;
    /**
     * PIS status; only SUBMIT switches the screen to read-only, and every other value, including
     * the ALL default, keeps it editable.
     */
    private int status;
    /**
     * Input user shown in the header and sent as inputUserId; an existing voucher keeps its own
     * user, and a new one takes the logged-in user.
     */
    private String userName;
    private long userId;
    /**
     * Voucher passed in under "paramObject"; null means a brand-new voucher with no inputId.
     */
    private BeanPISMALS.DataBean paramData;
    /**
     * Factory id kept as a String and turned into a long only after StringUtil.isNumber succeeds,
     * otherwise 0.
     */
    private String factoryId, factoryName;
    /**
     * Selected warehouse; 0 means none, and wareMap is looked up with the key "" + warehouseId.
     */
    private long warehouseId;
    private String warehouseCode;
    /**
     * Set only when a shelf lookup returns exactly one shelf, and then applied to rows through
     * resetPosWarehouse(keyShelf).
     */
    private String shelfId, shelfName;
    /**
     * Server id of the voucher; it stays 0 until a save returns an id or a voucher is passed in,
     * and it decides whether loadDown loads details and whether submit is allowed.
     */
    private long inputId;

    private PisInvoicesActivity mThis;

    private HeaderInfoView mPisInfo;
    private List<HeaderInfo> headerList;
    private TextView mPisNo;
    /**
     * Display order of the item groups; new scans go in at index 0, and each id here is expected
     * to have a list in mapRoot, because saveData iterates it without a null check.
     */
    private List<Long> dataIds;//id
    /**
     * Item rows grouped by id; one id can own several rows, either when getData groups server rows
     * or when the edit screen returns a list.
     */
    private Map<Long, List<BeanBasePisItem>> mapRoot;

    private PisInvoicesinfoAdapter infoAdapter;
    /**
     * Cache of every warehouse of types "1,2", filled by the factory-less getWarehouse call and
     * used to check row warehouses and to copy warehouse details into rows.
     */
    private Map<String, BeanPosWarehouseALS.DataBean> wareMap;

    /**
     * REQ_CODE is shared by the item editor and the scanner; only the result code tells their
     * results apart.
     */
    public static final int REQ_CODE = 4, RESULT_CODE = 5, RESULT_BARCODE = 2001;
    /**
     * Side menu keys; currKey records which list was opened last, so that setSideData knows
     * whether a selection is a factory or a warehouse.
     */
    private String keyFactory = "FactoryKey";
    private String keyWarehuose = "whsWarehouseKey";
    private String keyShelf = "whsShelfKey";
    private String currKey = "";

    /**
     * Handles the two results that share REQ_CODE: RESULT_CODE brings back the edited row list for
     * one id, and RESULT_BARCODE brings back scanned text for sacnnerBarCode.
     */
    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE && resultCode == RESULT_CODE) {
            if (data != null) {
                // All returned rows are stored under the id of the first row, replacing whatever
                // that id held before.
                List<BeanBasePisItem> opListData = (List<BeanBasePisItem>) data.getSerializableExtra("paramObject");
                if (opListData != null && opListData.size() > 0) {
                    long infoId = opListData.get(0).getId();
                    // An id that is already listed keeps its place, and only its rows are swapped;
                    // an unknown id is put at the top.
                    if (!dataIds.contains(infoId)) {
                        dataIds.add(0, infoId);
                    }
                    mapRoot.put(infoId, opListData);
                }
                // The adapter is refreshed even when the list came back empty, so the view matches
                // the current dataIds and mapRoot.
                infoAdapter.setDatas(dataIds, mapRoot);
                infoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQ_CODE && resultCode == RESULT_BARCODE) {//扫码结果回调
            if (data != null) {
                String strMsg = data.getStringExtra("paramString");
                sacnnerBarCode(strMsg);
            }
        }
    }

    /**
     * Returns the current factory as {id, name}; either entry is null until a factory is chosen or
     * loaded.
     */
    public String[] getFactory() {
        return new String[]{factoryId,factoryName};
    }
    @Override
    protected int getHeadTopView() {
        return R.layout.heard_top_whs_pis;
    }

    /**
     * status starts as ALL, so a screen without paramData is treated as editable; initData
     * replaces it when a voucher is passed in.
     */
    @Override
    public void initView() {
        status = WhsmEnum.PISStatus.ALL.getCode();
        addPartNumbe.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.VISIBLE);
        mPisInfo = mHeardTopView.findViewById(R.id.ht_whs_pis);
        mPisNo = mHeardTopView.findViewById(R.id.ht_whs_pis_No);
    }

    /**
     * Reads the intent, chooses between the read-only and edit layouts, builds the header rows by
     * position and creates the item adapter.
     */
    @Override
    public void initData() {
        typeCode = WhsmEnum.PISType.INVOICES.getCode();
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanPISMALS.DataBean) intent.getSerializableExtra("paramObject");
            typeCode = intent.getIntExtra("paramIntType", WhsmEnum.PISType.INVOICES.getCode());
            if (paramData != null) {
                status = paramData.getStatus();
                inputId = paramData.getInputId();
            }
        }
        // Both fall back to the logged-in user only when no voucher was passed.
        userName = paramData == null ? UserManager.getInstances(mThis).getRealName() : paramData.getInputUserName();
        userId = paramData == null ? UserManager.getInstances(mThis).getUserId() : paramData.getInputUserId();
        headerList = new ArrayList<>();
        // Read-only branch: scanning, the op bar and upload are hidden, and five header rows are
        // built whose positions 1 to 4 initHeaderInfo fills with summary, number, factory and
        // date.
        if (status == WhsmEnum.PISStatus.SUBMIT.getCode()) {//已提交,只能看
            if (typeCode == WhsmEnum.PISType.INVOICES.getCode()) {
                uITitle = AppUtil.getRessString(R.string.pism_invoicesDetail_title);
            } else {
                uITitle = AppUtil.getRessString(R.string.pism_returnDetail_title);
            }
            mHeardTopView.setVisibility(View.GONE);
            op.setVisibility(View.GONE);
            mFiltrate.setVisibility(View.INVISIBLE);
            upLoad.setVisibility(View.GONE);
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
            headerList.add(new HeaderInfo(2003, 4004, ""));
            headerList.add(new HeaderInfo(2006, 10001, ""));
            headerList.add(new HeaderInfo(2007, 5004, ""));
            headerList.add(new HeaderInfo(2007, 5005, ""));
            headerList.add(new HeaderInfo(2007, 5007, ""));
        } else {
            // Edit branch: position 1 is the factory row (5005) and position 2 the warehouse row
            // (5001); setSideData, getWarehouse and initHeaderInfo write to these by index, so
            // reordering this list breaks them.
            if (typeCode == WhsmEnum.PISType.INVOICES.getCode()) {
                uITitle = AppUtil.getRessString(R.string.pism_invoices_title);
            } else {
                uITitle = AppUtil.getRessString(R.string.pism_return_title);
            }
            mPisInfo.setTitle(R.string.whs_title_pisVoucher);
            mPisInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
            headerList.add(new HeaderInfo(2003, 4004, ""));
            headerList.add(new HeaderInfo(2001, 5005, "").setSignIcon(R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2001, 5001, "").setSignIcon(R.mipmap.xinghao));
            headerList.add(new HeaderInfo(2002, 5006, userName).setHintGAP(true));
            UI_TYPE = 2001;
        }
        // Both collections must exist before the adapter is used and before loadDown or any
        // activity result touches them.
        dataIds = new ArrayList<>();
        mapRoot = new HashMap<>();
        headerApdater.setDatas(headerList);

        infoAdapter = new PisInvoicesinfoAdapter(this);
        infoAdapter.setUIType(UI_TYPE);
        infoAdapter.setTypeCode(typeCode);
        infoRcv.setAdapter(infoAdapter);

        // The side menu keys are static fields in SideConstant, so they are set here and set again
        // in onResume to put back this screen's keys after another screen has changed them.
        SideConstant.KEY_ONE = keyFactory;//公共侧边栏
        SideConstant.KEY_TWO = keyWarehuose;//公共侧边栏
        wareMap = new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyFactory;//公共侧边栏
        SideConstant.KEY_TWO = keyWarehuose;//公共侧边栏
    }

    /**
     * Wires the back button, header row clicks, side menu close, the two op buttons, batch mode,
     * select all, scanning and both delete callbacks from the adapter.
     */
    @Override
    public void setEventChild() {
        mBack.setOnClickListener(v -> finish());
        // Header clicks are dispatched by row code; the warehouse list needs a chosen factory,
        // otherwise only a hint is shown.
        headerApdater.setClickable((p, v) -> {
            switch (p) {
                case 5001://仓库
                    if (StringUtil.isNotNUllEmpty(factoryId)) {
                        getWarehouse(true, factoryId);
                    } else {
                        ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectPisFactory);
                    }
                    break;
                case 5005://生产工厂
                    getFactory(true);
                    break;
            }
        });

        // When the menu closes with b true, the selection stored under currKey is read and null id
        // or name become "" before setSideData applies them.
        mSideView.setCloseMenuCallBack(b -> {
            if (b) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            closeMenu();
        });
        // opR saves in normal mode and deletes the selection in batch mode.
        opR.setOnClickListener(v -> {//保存和删除
            if (infoAdapter.isBatchOp()) {//保存和删除
                deletData();
            } else {
                saveData(false);
            }
        });
        // opL submits in normal mode; in batch mode it keeps only the selected ids in dataIds, and
        // mapRoot entries of the dropped ids stay in the map but are not sent, since saveData
        // iterates dataIds.
        opL.setOnClickListener(v -> {//提交和保留
            if (infoAdapter.isBatchOp()) {//保留
                if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleIds())) {
                    ToastUtil.showSecurity(R.string.Hint_PleaseAddOpData);
                    return;
                }
                dataIds.clear();
                dataIds.addAll(infoAdapter.getSeleIds());
                changeSele(false);
            } else {//提交
                saveData(true);
            }
        });

        mBatchOper.setOnClickListener(v -> {//批量操作
            changeSele(!infoAdapter.isBatchOp());
        });
        // Select all copies every id of dataIds into the adapter's selection, and unchecking
        // empties it.
        opCheck.setOnClickListener(v -> {//全选，改变checkbox
            infoAdapter.getSeleIds().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleIds().addAll(dataIds);
            }
            infoAdapter.notifyDataSetChanged();
        });
        // Opens the scanner; its text returns through childOnActivityResult with RESULT_BARCODE.
        mFiltrate.setOnClickListener(v -> {//添加数据（扫码）
            Intent intent = new Intent(PisInvoicesActivity.this, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            startActivityForResult(intent, REQ_CODE);
        });
        // The id is read before dataIds.remove(position), because after removal that position
        // holds a different id or none.
        infoAdapter.setDeleteItemListener(position -> {//删除批次里面 子pismid
            Long id = dataIds.get(position);
            mapRoot.remove(id);
            dataIds.remove(position);
            infoAdapter.setDatas(dataIds, mapRoot);
            infoAdapter.notifyDataSetChanged();
            showBatchOp();
            changeCheckAllStatus();
        });
        // The listener hands over an Object, and casting it to Long makes dataIds.remove pick
        // remove(Object) instead of remove(int index).
        infoAdapter.setOnDelListener(isOdoor -> {
            Long id = (Long) isOdoor;
            dataIds.remove(id);
            mapRoot.remove(id);
            infoAdapter.setDatas(dataIds, mapRoot);
            infoAdapter.notifyDataSetChanged();
            showBatchOp();
            changeCheckAllStatus();
        });
    }

    /**
     * 公共侧边栏数据
     */
    private void setSideData(String id, String name) {
        // Factory selection: choosing the same id does nothing; a new factory clears the warehouse
        // header and warehouseId, loads that factory's warehouses and moves every held row to the
        // new factory with its location cleared.
        if (currKey.equals(keyFactory)) {
            if (id.equals(factoryId)) {
                return;
            }
            factoryId = id;
            factoryName = name;
            headerList.get(1).setContent(factoryName);
            headerList.get(2).setContent("");
            warehouseId = 0;
            warehouseCode = "";
            headerApdater.setDatas(headerList);
            headerApdater.notifyDataSetChanged();
            // An empty id, from a cleared selection, skips the warehouse request but still resets
            // the rows.
            if (StringUtil.isNotNUllEmpty(id)) {
                getWarehouse(false, factoryId);
            }
            resetPosWarehouse(keyFactory);
        } else if (currKey.equals(keyWarehuose)) {
            // A non-numeric id becomes 0; the header is updated only when the id is in wareMap,
            // but getShelf runs anyway.
            warehouseId = StringUtil.isNumber(id) ? Long.valueOf(id) : 0;
            BeanPosWarehouseALS.DataBean dataBean = wareMap.get("" + warehouseId);
            if (dataBean != null) {
                // The value stored in warehouseCode here is the display name from the menu.
                warehouseCode = name;
                headerList.get(2).setContent(warehouseCode);
                headerApdater.setDatas(headerList);
                headerApdater.notifyDataSetChanged();
            }
            getShelf();//获取货架
        }
    }


    /**
     * 获取生产工厂
     */
    private void getFactory(boolean isOpenMeun) {
        // Clears the side list data held under KEY_ONE and, when a factory is already chosen,
        // passes its id and name to SideConstant.reducingData before the list reloads.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (StringUtil.isNotNUllEmpty(factoryId)) {
            SideConstant.reducingData(keyFactory, factoryId, "", factoryName);
        }
        // currKey is set before the request so that closing the menu applies the choice as a
        // factory.
        currKey = keyFactory;
        BeanPosFactory param = new BeanPosFactory();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    // On success the side list is replaced with copies from
                    // AnnotationUtils.copyList, and the menu opens only when isOpenMeun is true;
                    // errors only close the loading dialog.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //解析数据
                        BeanPosFactoryALS bean = FastJsonUtils.getSingleBean(response, BeanPosFactoryALS.class);
                        if (bean != null) {
                            if (bean.getData() != null) {
                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                List copyList = AnnotationUtils.copyList(bean.getData());
                                if (copyList != null) {
                                    sideDataList.addAll(copyList);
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

    /**
     * 获取仓库
     */
    private void getWarehouse(boolean isOpenMeun, String Id) {
        // Two modes: an empty Id quietly loads all warehouses of types "1,2" into wareMap and
        // checks the rows against them, while a non-empty Id loads that factory's warehouses into
        // the side menu; Id must not be null, since isEmpty is called on it.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (warehouseId != 0) {
            SideConstant.reducingData(keyWarehuose, "" + warehouseId, "", warehouseCode);
        }
        // currKey changes only for a factory-specific load, so the background load never redirects
        // a menu selection.
        if (StringUtil.isNotNUllEmpty(Id)) {
            currKey = keyWarehuose;
        }
        BeanPosWarehouse param = new BeanPosWarehouse();
        param.factoryId = Id.isEmpty() ? null : Id;
        param.warehouseTypeIds = "1,2";
        // The loading dialog is shown, and later dismissed, only for the user-facing factory load,
        // keeping show and dismiss paired.
        if (!Id.isEmpty()) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (!Id.isEmpty()) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (!Id.isEmpty()) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //解析数据
                        BeanPosWarehouseALS bean = FastJsonUtils.getSingleBean(response, BeanPosWarehouseALS.class);
                        if (bean != null) {
                            if (bean.getData() != null) {
                                // Lookups elsewhere build the key as "" + warehouseId, so a row
                                // finds its warehouse only when getCommWarehouseId gives the same
                                // decimal text.
                                if (Id.isEmpty()) {//未指定工厂时缓存全部仓库
                                    if (wareMap != null) {
                                        wareMap.clear();
                                    }
                                    for (BeanPosWarehouseALS.DataBean dataBean : bean.getData()) {
                                        wareMap.put(dataBean.getCommWarehouseId(), dataBean);
                                    }
                                    setInfoItemPos();
                                } else {
                                    if (sideDataList != null) {
                                        sideDataList.clear();
                                    }
                                    List copyList = AnnotationUtils.copyList(bean.getData());
                                    if (copyList != null) {
                                        sideDataList.addAll(copyList);
                                        mSideView.setMenuDataList(sideDataList);
                                        // With isOpenMeun and at least one warehouse the menu
                                        // opens; otherwise exactly one warehouse is chosen on the
                                        // spot, for example a factory with one warehouse fills
                                        // warehouseId and header row 2 and asks for shelves, while
                                        // two or more wait for the user.
                                        if (isOpenMeun && bean.getData().size() > 0) {
                                            openMenu();
                                        } else if (copyList.size() == 1) {//选中一个
                                            warehouseId = bean.getData().get(0).getCommWarehouseIdL();
                                            warehouseCode = bean.getData().get(0).getWarehouseCode();
                                            headerList.get(2).setContent(bean.getData().get(0).getWarehouseNameAndCode());
                                            headerApdater.setDatas(headerList);
                                            headerApdater.notifyDataSetChanged();
                                            getShelf();//获取货架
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
     * 获取货架
     */
    private void getShelf() {
        // Loads the shelves of warehouseId; exactly one shelf is applied to the rows together with
        // the warehouse (keyShelf), and any other result, including no shelves, several shelves, a
        // failed code or a network error, applies only the warehouse (keyWarehuose).
        BeanPosShelf param = new BeanPosShelf();
        param.warehouseId = warehouseId;
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // currKey is put back to the warehouse key, so a later menu close is again read as
                // a warehouse choice.
                currKey = keyWarehuose;
                resetPosWarehouse(keyWarehuose);//刷新货架
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        //解析数据
                        BeanPosShelfALS bean = FastJsonUtils.getSingleBean(response, BeanPosShelfALS.class);
                        if (bean != null) {
                            if (bean.getData() != null) {
                                if (bean.getData().size() == 1) {
                                    shelfId = bean.getData().get(0).getCommShelfId();
                                    shelfName = bean.getData().get(0).getShelfName();
                                    resetPosWarehouse(keyShelf);//刷新货架
                                } else {
                                    resetPosWarehouse(keyWarehuose);//刷新货架
                                }
                            } else {
                                resetPosWarehouse(keyWarehuose);//刷新货架
                            }
                        } else {
                            resetPosWarehouse(keyWarehuose);//刷新货架
                        }
                    }else {
                        resetPosWarehouse(keyWarehuose);//刷新货架
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 1.刷新仓库
     * 2.刷新货架
     *
     * @param key
     */

    private void resetPosWarehouse(String key) {
        // Applies the current factory, warehouse or shelf to the rows named in dataIds, then
        // refreshes the adapter; it stops early only when both the rows and the warehouse cache
        // are empty.
        if (dataIds.size() < 1 && wareMap.size() < 1) {
            return;
        }
        for (Long id : dataIds) {
            List<BeanBasePisItem> datas = mapRoot.get(id);
            if (datas == null) {
                return;
            }
            for (BeanBasePisItem data : datas) {
                // Factory key: rows already on this factory are skipped, and the others get the
                // new factory with warehouse, shelf and position cleared; an empty or non-numeric
                // factoryId is compared and stored as 0.
                if (keyFactory.equals(key)) {
                    if (data.getPosFactoryId() == (StringUtil.isNumber(factoryId) ? Long.valueOf(factoryId) : 0)) {
                        continue;
                    }
                    data.setPosfactoryName(factoryName);
                    data.setPosFactoryId(StringUtil.isNumber(factoryId) ? Long.valueOf(factoryId) : 0);
                    data.setWarehouseId(0);
                    data.setWarehouseCode("");
                    data.setWarehouseName("");
                    data.setShelfId(0);
                    data.setShelfName("");
                    data.setPosId(0);
                    data.setPosName("");
                } else if (keyWarehuose.equals(key) || keyShelf.equals(key)) {//仓库
                    BeanPosWarehouseALS.DataBean warehouseBean = wareMap.get("" + warehouseId);
                    if (warehouseBean != null && warehouseBean.getWarehouseTypeId() == WhsUtils.getTargetWarehouse(data.getPartNumberWarehouseType(), data.getPartNumberClass(), typeCode)) {
                        // With the warehouse key, rows already in this warehouse keep their shelf
                        // and position.
                        if (keyWarehuose.equals(key) && data.getWarehouseId() == warehouseId) {
                            continue;
                        }
                        BeanPosWarehouseALS.DataBean bean = wareMap.get("" + warehouseId);
                        data.setWarehouseId(bean.getCommWarehouseIdL());
                        data.setWarehouseCode(bean.getWarehouseCode());
                        data.setWarehouseName(bean.getWarehouseName());
                        // With the shelf key, a row already on that shelf keeps its position; a
                        // row on another shelf gets the new shelf and loses its position.
                        if (keyShelf.equals(key)) {
                            if (StringUtil.stringToLong(shelfId) != data.getShelfId()) {
                                data.setShelfId(StringUtil.isNumber(shelfId) ? Long.valueOf(shelfId) : 0);
                                data.setShelfName(shelfName);
                                data.setPosId(0);
                                data.setPosName("");
                            }
                        } else {
                            data.setShelfId(0);
                            data.setShelfName("");
                            data.setPosId(0);
                            data.setPosName("");
                        }
                    }
                }
            }
        }
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * 校验明细的仓库,不存在或类型不符时清空货位
     */

    private void setInfoItemPos() {
        // Checks each row's warehouse against wareMap; it needs both the cache and the rows, so it
        // is called after the cache loads and after getData loads rows, and whichever comes second
        // does the work.
        if (wareMap.size() <= 0 || dataIds.size() <= 0) {
            return;
        }
        for (int i = 0; i < dataIds.size(); i++) {
            List<BeanBasePisItem> datas = mapRoot.get(dataIds.get(i));
            if (datas == null) {
                return;
            }
            for (BeanBasePisItem data : datas) {
                // A row with no warehouse is looked up under "0", which finds a cached warehouse
                // only if the server listed one with that id.
                String warehouseId = "" + data.getWarehouseId();
                BeanPosWarehouseALS.DataBean bean = wareMap.get(warehouseId);
                // A warehouse missing from the cache resets the row to the current factory and
                // clears warehouse, shelf and position.
                if (bean == null) {
                    data.setPosFactoryId(StringUtil.stringToLong(factoryId));
                    data.setPosfactoryName(factoryName);
                    data.setWarehouseId(0);
                    data.setWarehouseCode("");
                    data.setWarehouseName("");
                    data.setShelfId(0);
                    data.setShelfName("");
                    data.setPosId(0);
                    data.setPosName("");
                } else {
                    // A cached warehouse whose type differs from the one WhsUtils derives from the
                    // part's warehouse type, class and typeCode gets the same reset.
                    int targetWarehouseCode = WhsUtils.getTargetWarehouse(data.getPartNumberWarehouseType(), data.getPartNumberClass(), typeCode);//获取正确的仓库
                    if (targetWarehouseCode != bean.getWarehouseTypeId()) {
                        data.setPosFactoryId(StringUtil.stringToLong(factoryId));
                        data.setPosfactoryName(factoryName);
                        data.setWarehouseId(0);
                        data.setWarehouseCode("");
                        data.setWarehouseName("");
                        data.setShelfId(0);
                        data.setShelfName("");
                        data.setPosId(0);
                        data.setPosName("");
                    }
                }
            }
        }
    }

    @Override
    protected void loadDown() {
        // Edit mode first loads all warehouses into wareMap; an existing voucher then loads its
        // details, and the two responses may arrive in either order.
        if (UI_TYPE == 2001) {
            getWarehouse(false, "");
        }
        if (inputId != 0) {
            getData();
        }
    }

    /**
     * 获取入库数据
     */
    private void getData() {
        // Loads the voucher by inputId and rebuilds the rows in server order, grouping them by id:
        // items with ids 7, 7, 9 give dataIds [7, 9] and mapRoot {7: two rows, 9: one row}.
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanPisPInfo bean = new BeanPisPInfo();
        bean.inputId = inputId;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPisPartNumberALS beanALS = FastJsonUtils.getSingleBean(response, BeanPisPartNumberALS.class);
                        if (beanALS != null) {
                            if (beanALS.getData() != null) {
                                // Header data is applied even when the item list is null.
                                initHeaderInfo(beanALS.getData());
                            }
                            if (beanALS.getData() != null && beanALS.getData().getItemList() != null) {
                                List<BeanBasePisItem> itemList = beanALS.getData().getItemList();
                                if (mapRoot != null) {
                                    mapRoot.clear();
                                }
                                if (dataIds != null) {
                                    dataIds.clear();
                                }
                                for (BeanBasePisItem data : itemList) {

                                    // A null or empty list under this id starts a new group and
                                    // adds the id to dataIds, so each id appears in dataIds once.
                                    if (StringUtil.isNotNUllEmpty(mapRoot.get(data.getId()))) {
                                        mapRoot.get(data.getId()).add(data);
                                    } else {
                                        List<BeanBasePisItem> indexItems = new ArrayList<>();
                                        dataIds.add(data.getId());
                                        indexItems.add(data);
                                        mapRoot.put(data.getId(), indexItems);
                                    }

                                }
                                // Rows are checked against the warehouse cache before the adapter
                                // sees them, and the batch button appears only in edit mode.
                                setInfoItemPos();
                                infoAdapter.setDatas(dataIds, mapRoot);
                                infoAdapter.notifyDataSetChanged();
                                if (UI_TYPE == 2001) {
                                    showBatchOp();
                                }
                            }
                            // Pictures are replaced only when the response carries a file list.
                            if (beanALS.getData() != null && beanALS.getData().getFiles() != null) {
                                initPic(beanALS.getData().getFiles());
                            }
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
     * 头上数据
     */
    private void initHeaderInfo(BeanPisPartNumberALS.DataBean bean) {
        // Edit mode shows the voucher number and factory and copies the factory id and name into
        // the fields, so later warehouse loads and row resets use this factory.
        if (UI_TYPE == 2001) {//编辑
            mPisNo.setText(bean.getInputNo());
            headerList.get(1).setContent(bean.getFactoryName());
            factoryId = bean.getFactoryId() + "";
            factoryName = bean.getFactoryName();
        } else {//查看详情
            WhsmEnum.PISStatus pisStatus = WhsmEnum.PISStatus.getPisStatus(bean.getStatus());
            headerList.get(1).setContent(StringUtil.removeStrNull(bean.getSummary(), "/")).setStatuName(pisStatus.getName(), pisStatus.getColor());
            headerList.get(2).setContent(StringUtil.removeStrNull(bean.getInputNo()));
            headerList.get(3).setContent(StringUtil.removeStrNull(bean.getFactoryName()));
            headerList.get(4).setContent(StringUtil.dateFormattingCorrection(bean.getInputDate(), DateUtils.timeformatYMdHm) + (StringUtil.isNotNUllEmpty(bean.getInputUserName()) ? "(" + bean.getInputUserName() + ")" : ""));
        }
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    /**
     * 图片
     *
     * @param receiptPicList
     */
    private void initPic(List<String> receiptPicList) {
        // Replaces the picture list with the server paths, each flagged true in BitmapData; in
        // view mode an empty list also hides the gap line above the pictures.
        if (bitmapList != null) {
            bitmapList.clear();
        }
        for (String pic : receiptPicList) {
            bitmapList.add(new BitmapData(pic, true));
        }
        mBitmapAdapter.notifyDataSetChanged();
        if (bitmapList.size() == 0 && UI_TYPE == 2002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }

    /**
     * 保存sub数据
     */
    private void saveData(boolean isSubmitData) {
        // Both op buttons are disabled for the whole save, and every exit path (failed check,
        // empty list, network error, response) turns them back on.
        opR.setEnabled(false);
        opL.setEnabled(false);
        // Submit-only check: each row needs a position and a non-zero quantity, and the running
        // total of its group may not exceed the row's canSaveInputQuantity; the first failure
        // shows a toast and stops.
        if (isSubmitData) {//提交检查数据
            int index = 0;
            for (int i = 0; i < dataIds.size(); i++) {
                List<BeanBasePisItem> datas = mapRoot.get(dataIds.get(i));
                if (datas != null) {
                    float inputQuantity_sum = 0;
                    for (BeanBasePisItem data : datas) {
                        // The toast shows index + 1, the 1-based position of the failing row in
                        // check order, because index grows only for rows that pass.
                        if (data.getPosId() == 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (index + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_noSelePos));
                        } else if (data.getInputQuantity() == 0) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (index + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_inPutQuantityIs0));
                        } else {
                            // Example: a group with quantities 3 and 4 and a limit of 6 passes the
                            // first row (3) and fails the second (7 > 6).
                            inputQuantity_sum += data.getInputQuantity();
                            if (inputQuantity_sum > data.getCanSaveInputQuantity()) {
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di) + (index + 1) + AppUtil.getRessString(R.string.common_LongWords_tiao) + ":" + AppUtil.getRessString(R.string.whs_hint_inPutQuantityInsufficient));
                            } else {
                                index++;
                                continue;
                            }
                        }
                        opR.setEnabled(true);
                        opL.setEnabled(true);
                        return;
                    }
                }
            }
        }
        BeanPisSave param = new BeanPisSave();
        // An unsaved voucher sends null rather than 0 as inputId, and rows send null for a zero
        // inputItemId or id.
        param.inputId = inputId == 0 ? null : inputId;
        param.factoryId = factoryId;
        param.inputType = typeCode;
        param.inputUserId = userId;
        param.inputItemList = new ArrayList<>();
        SummaryData summaryData = new SummaryData();
        int sortOrder = 1;

        // Items go out in dataIds order with sortOrder counting 1, 2, 3 across all groups, and
        // each row's part, unit, type and trimmed quantity feed SummaryData for the summary text.
        for (Long id : dataIds) {
            List<BeanBasePisItem> datas = mapRoot.get(id);
            for (BeanBasePisItem data : datas) {
                BeanPisSave.InputItemList inputItemList = new BeanPisSave.InputItemList();
                inputItemList.inputItemId = data.getInputItemId() == 0 ? null : data.getInputItemId();
                inputItemList.extType = data.getExtType();
                inputItemList.id = data.getId() == 0 ? null : data.getId();
                inputItemList.warehouseId = data.getWarehouseId();
                inputItemList.shelfId = data.getShelfId();
                inputItemList.posId = data.getPosId();
                inputItemList.quantity = BigDecimalUtils.trimZero(data.getInputQuantity());
                inputItemList.sortOrder = sortOrder;
                param.inputItemList.add(inputItemList);
                summaryData.setData(data.getPartNumber(), data.getPartNumberUnit(), data.getPnWhmsDataType(), BigDecimalUtils.trimZero(data.getInputQuantity()));
                sortOrder++;
            }
        }
        param.summary = summaryData.getSummary();
        // Nothing to send: the buttons come back and a hint asks for material, with no request
        // made.
        if (param.inputItemList.size() == 0) {
            opR.setEnabled(true);
            opL.setEnabled(true);
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_save));
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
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
                        if (!isSubmitData) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        }
                        // Result 11 is set on any successful save, so the caller gets it even if
                        // the later upload or submit fails.
                        setResult(11);
                        String id = FastJsonUtils.getStringMessage("data", response);
                        // The saved voucher id comes from the response's "data"; when it is
                        // numeric it becomes inputId and the picture upload starts, otherwise
                        // nothing more happens.
                        if (StringUtil.isNumber(id)) {
                            inputId = Long.valueOf(id);
                            upLoadFile(isSubmitData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Submits the saved voucher by id as a string; on success it sets result 11, shows a toast
        // and closes, and without an inputId it asks the user to save first.
        if (inputId != 0 ) {
            BeanPisSubmit param = new BeanPisSubmit();
            param.inputIds = inputId + "";
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
            Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
                @Override
                public void onError(int code, String msg) {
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

    /**
     * Uploads bitmapList for the voucher with inputId as the key; either of the two success codes
     * continues to submit or reload, depending on isSubmitData.
     */
    private void upLoadFile(final boolean isSubmitData) {
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(19003, inputId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String url) {
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    if (isSubmitData) {
                        submitData();
                    } else {
                        getData();
                    }
                } else {//失败了,提示用户是否重新上传文件
                    DialogParam dialogParam = new DialogParam();
                    dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                    dialogParam.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    dialogParam.setBackCancel(false);
                    dialogParam.setOutCancel(false);
                    dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    dialogParam.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(PisInvoicesActivity.this, dialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String stats, DialogInterface dialog, int witch) {
                            switch (witch) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    upLoadFile(isSubmitData);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    if (isSubmitData) {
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


    /**********************************
     * 扫码返回
     *******************************/
    private void sacnnerBarCode(String strmsg) {
        // Empty scan text only shows a toast; otherwise two separate requests go out with the same
        // text.
        if (!StringUtil.isNotNUllEmpty(strmsg)) {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
            return;
        }

        // First request: looks up a number for the barcode and, in edit mode, shows it in mPisNo;
        // it has no loading dialog, and its errors are ignored.
        BeanNoByBarCode param1 = new BeanNoByBarCode();
        param1.barcode = strmsg;
        Vollytools.getInstance(this).JsonPost(param1, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanNoByBarCodeALS beanALS = FastJsonUtils.getSingleBean(response, BeanNoByBarCodeALS.class);
                        if (beanALS != null) {
                            if (beanALS.getData() != null) {
                                BeanNoByBarCodeALS.DataBean data = beanALS.getData();
                                if(UI_TYPE == 2001){
                                    mPisNo.setText(data.getOddNo());
                                    headerApdater.setDatas(headerList);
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
        // Second request: loads the items for the scanned number and voucher type without paging
        // and adds them through initNoInfo; it may finish before or after the first one.
        BeanPisScanNoGetData param = new BeanPisScanNoGetData();
        param.inputType = typeCode;
        param.scanNo = strmsg;
        param.partNumberLike = null;
        param.pageNum = null;
        param.pageSize = null;

        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPisScanNoGetDataALS bean = FastJsonUtils.getSingleBean(response, BeanPisScanNoGetDataALS.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            initNoInfo(bean.getData());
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
     * Adds scanned rows, skipping ids already held, so a repeated scan neither duplicates rows nor
     * overwrites edits; each new id goes to index 0, so scanning A then B in one batch lists B
     * above A above older rows.
     */
    private void initNoInfo(List<BeanBasePisItem> datas) {
        for (BeanBasePisItem data : datas) {
            if (!dataIds.contains(data.getId())) {
                dataIds.add(0, data.getId());
                List<BeanBasePisItem> indexDatas = new ArrayList<>();
                // New rows take the current factory, or 0 and "" when no numeric factory is
                // chosen.
                if (StringUtil.isNumber(factoryId)) {
                    data.setPosFactoryId(Long.valueOf(factoryId));
                    data.setPosfactoryName(factoryName);
                } else {
                    data.setPosFactoryId(0);
                    data.setPosfactoryName("");
                }
                // The server quantity moves to allInputQuantity and the input quantity starts at
                // 0, so submit rejects the row until a quantity is entered.
                data.setAllInputQuantity(data.getInputQuantity());
                data.setInputQuantity(0);
                indexDatas.add(data);
                mapRoot.put(data.getId(), indexDatas);
            }
        }
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.notifyDataSetChanged();
        showBatchOp();
    }

    /**
     * 删除选中
     */
    private void deletData() {
        // Removes every selected id from dataIds and mapRoot after checking that something is
        // selected, then clears the selection.
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleIds())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opCheck.setChecked(false);
        for (Long id : infoAdapter.getSeleIds()) {
            if (dataIds != null) {
                // id is a Long, so this is remove(Object) and matches by value rather than by
                // index.
                dataIds.remove(id);
            }
            if (mapRoot != null) {
                mapRoot.remove(id);
            }
        }
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.getSeleIds().clear();
        // When no rows remain, batch mode is left; otherwise the list is simply refreshed, and
        // both paths then update the batch button and the select-all box.
        if (!StringUtil.isNotNUllEmpty(dataIds)) {
            changeSele(false);
        } else {
            infoAdapter.notifyDataSetChanged();
        }
        showBatchOp();
        changeCheckAllStatus();
    }

    /**
     * 刷新全选框 选中或取消
     */
    public void changeCheckAllStatus() {
        // Checked only when the selection is non-empty and the same size as dataIds: 3 of 3
        // selected is checked, 2 of 3 or 0 of 0 is not.
        opCheck.setChecked(infoAdapter.getSeleIds().size() <= 0 || dataIds == null || infoAdapter.getSeleIds().size() != dataIds.size() ? false : true);
    }

    /**
     * 改变头部选中状态
     */
    private void changeSele(boolean isSele) {
        // Switches the bar between batch mode (cancel text, retain, red delete, select-all shown)
        // and normal mode (submit, blue save, select-all hidden); select-all is unchecked either
        // way, but the adapter's selection set is not cleared here.
        if (isSele) {
            mBatchOper.setText(R.string.cancel_oper);
            opL.setText(R.string.common_retain);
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
        infoAdapter.setBatchOp(isSele);
    }

    /**
     * The batch button is shown only while at least one row id is held.
     */
    public void showBatchOp() {
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(dataIds) ? View.VISIBLE : View.GONE);
    }

    /**
     * Only calls the base class; no listeners or requests are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
