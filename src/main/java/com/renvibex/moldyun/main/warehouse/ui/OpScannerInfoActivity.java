/*
 * Runs a scan-to-issue screen: barcodes arrive from the laser receiver, the camera scan screen or
 * the hardware keys, and each one is looked up on the server and grouped under its storage
 * position. Scanned items live in mOpItemMap, keyed by position id text, while mStorageLocations
 * sets the order in which positions are shown and submitted, with the most recently used position
 * first. Scanning a barcode that is already listed asks whether to remove it instead of adding it
 * again. Submitting posts a save request built from all items; if that returns a numeric id, a
 * second submit request is sent and the screen closes on success.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.home.ui.PDAScanReceiver;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpSave;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpScanner;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpScannerALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanStorageLocationData;
import com.renvibex.moldyun.main.warehouse.bean.BeanUser;
import com.renvibex.moldyun.main.warehouse.bean.BeanUserALS;
import com.renvibex.moldyun.main.warehouse.dao.OpScannerInfoAdapter;
import com.renvibex.moldyun.main.warehouse.data.SummaryData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 扫描出库
 */
public class OpScannerInfoActivity extends BaseEditActivity {

    /**
     * Self reference used inside lambdas and network callbacks, where this would refer to the
     * anonymous class.
     */
    private OpScannerInfoActivity mThis;
    private OpScannerInfoAdapter infoAdapter;
    private List<HeaderInfo> headerList;
    /**
     * Side-menu key for the taker choice; currKey records which key the menu was last filled for,
     * so setSideData only applies a selection when currKey equals keyUser.
     */
    private String keyUser = "userKey";
    private String currKey = "";

    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 matches the startActivityForResult call in setEventChild; the returned
        // barcode takes the same lookup path as a laser scan.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            if (data != null) {
                String barCode = data.getStringExtra("paramString");
                scannerBarGetData(barCode);
            }
        }
    }

    /**
     * Read from the intent extra "paramIntType" (default 0), handed to the adapter and sent as
     * outputType on save.
     */
    private int OpType;
    //登录人信息:用于顶部
    private String userName;
    private long userId;
    /**
     * Starts as the logged-in user and changes through the side menu; 0 means no taker and is sent
     * as null in saveData.
     */
    private long takeUserId;
    private String takeUserName;
    private PDAScanReceiver scanReceiver;
    /**
     * Kept in step with mOpItemMap: each listed position fetches its items from the map by
     * getPosIdStr().
     */
    private List<BeanStorageLocationData> mStorageLocations;//用于控制库位顺序
    private Map<String, List<BeanBaseOPItem>> mOpItemMap;
    /**
     * 0 means no factory chosen yet; the first scanned item sets it and deleteDataCheckEmptyData
     * resets it once nothing is left.
     */
    private long factoryId;
    /**
     * Reused for every remove prompt; only its content text changes per item.
     */
    private DialogParam hintDialogParam;

    @Override
    public void initData() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            OpType = intent.getIntExtra("paramIntType", 0);
        }
        headerList = new ArrayList<>();
        mFiltrate.setVisibility(View.VISIBLE);
        mFiltrate.setImageResource(R.mipmap.nav_ic_scan);
        userName = UserManager.getInstances(mThis).getRealName();
        userId = UserManager.getInstances(mThis).getUserId();
        takeUserId = UserManager.getInstances(mThis).getUserId();
        takeUserName = UserManager.getInstances(mThis).getRealName();
        mStorageLocations = new ArrayList<>();
        mOpItemMap = new HashMap<>();
        setUITitle();
        initDialogParam();
        initHeaderData();
        initInfoData();
        initScanReceiver();
        opL.setText("取消");
        opR.setText("提交");
    }

    private void initDialogParam() {
        hintDialogParam = new DialogParam();
        hintDialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
        hintDialogParam.setBackCancel(false);
        hintDialogParam.setOutCancel(false);
        // The cancel button carries the delete label, so BUTTON_NEGATIVE in setOpItem means remove
        // and the positive button means keep.
        hintDialogParam.setCancel(AppUtil.getRessString(R.string.common_delet));
        hintDialogParam.setPositive(AppUtil.getRessString(R.string.common_retain));
    }

    private void initScanReceiver() {
        scanReceiver = new PDAScanReceiver(mThis);
        Logger.v("初始化激光扫描:“onPause：》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》》");
        // After each scan result the scanner is closed, so one trigger press gives one lookup.
        scanReceiver.addGetScanDataListener((str) -> {
            Logger.v("out", "监听扫描结果：" + str);
            scannerBarGetData(str);
            if (scanReceiver != null) {
                scanReceiver.closeScan();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered each time the screen becomes visible, and is created first if
        // it is missing.
        if (scanReceiver == null) {
            initScanReceiver();
        }
        scanReceiver.registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant.KEY_THREE is a static shared across screens, so it is reset to this
        // screen's key whenever the screen comes back.
        SideConstant.KEY_THREE = keyUser;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanReceiver == null) {
            initScanReceiver();
        }
        scanReceiver.unRegisterReceiver();
        scanReceiver.closeScan();
    }

    private void setUITitle() {
        uITitle = AppUtil.getRessString(R.string.opm_part_scanner_title);
    }

    private void initHeaderData() {
        // The order of these rows matters: setSideData updates the taker row (id 6002) by position
        // through headerList.get(2).
        headerList.add(new HeaderInfo(2003, 7001, ""));
        headerList.add(new HeaderInfo(2002, 7004, AppUtil.getRessString(R.string.whs_hint_no_AutomaticallyGenerate)));
        headerList.add(new HeaderInfo(2001, 6002, takeUserName));
        headerList.add(new HeaderInfo(2002, 7005, userName).setHintGAP(true));
        headerApdater.setDatas(headerList);
    }

    private void initInfoData() {
        // Item entry and picture upload are hidden because items on this screen come only from
        // scans.
        addPartNumbe.setVisibility(View.GONE);
        upLoad.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.GONE);
        LoadPic.setVisibility(View.GONE);
        infoAdapter = new OpScannerInfoAdapter(mThis);
        infoAdapter.setOpType(OpType);
        infoRcv.setAdapter(infoAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setEventChild() {
        mFiltrate.setOnClickListener((v) -> {
            Intent intent = new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            startActivityForResult(intent, 4);
        });
        mBack.setOnClickListener((v) -> mThis.finish());
        opL.setOnClickListener((v) -> mThis.finish());
        opR.setOnClickListener((v) -> saveData());
        // Only the taker row (6002) reacts to clicks; it loads the user list and opens the side
        // menu.
        headerApdater.setClickable((id, v) -> {
            if (id == 6002) {
                getTakeUser(true);
            }
        });
        // When the menu closes with a choice, the chosen id and name are read back from
        // SideConstant under currKey; null values become empty strings before setSideData.
        mSideView.setCloseMenuCallBack((isClose) -> {
            if (isClose) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            closeMenu();
        });
    }

    /**
     * Clears any earlier selection stored under the key, then seeds the current taker so the menu
     * shows them as chosen, and posts a BeanUser request. On a success code the side list is
     * replaced with the returned users and the menu opens if isOpenMeun is set; errors only close
     * the loading dialog.
     */
    private void getTakeUser(boolean isOpenMeun) {
        SideConstant.KEY_THREE = keyUser;
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (takeUserId != 0) {
            SideConstant.reducingData(keyUser, takeUserId + "", "", takeUserName);
        }
        currKey = keyUser;

        BeanUser beanUser = new BeanUser();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanUser, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanUserALS aLs = FastJsonUtils.getSingleBean(s, BeanUserALS.class);
                        if (aLs != null && aLs.getData() != null) {
                            if (sideDataList != null) sideDataList.clear();
                            final List baseSideIns = AnnotationUtils.copyList(aLs.getData());
                            if (baseSideIns != null) {
                                sideDataList.addAll(baseSideIns);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpenMeun) openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setSideData(String id, String name) {
        //=============================== 获取侧边栏信息 ===========================================
        if (currKey.equals(keyUser)) {
            takeUserId = StringUtil.stringToLong(id);
            takeUserName = name;
            headerList.get(2).setContent(name);
            headerApdater.setDatas(headerList);
            headerApdater.notifyDataSetChanged();
        }
    }

    // 获取扫描数据
    private void scannerBarGetData(String barCode) {
        // An empty barcode only shows a toast. Otherwise a BeanOpScanner request is posted, and
        // only a success code with non-null data reaches setOpItem; other responses close the
        // loading dialog and nothing more.
        if (StringUtil.isNotNUllEmpty(barCode)) {
            BeanOpScanner scanner = new BeanOpScanner();
            scanner.barcode = barCode;
            DialogManger.showLoadingDialog(mThis, "获取扫描数据");
            Vollytools.getInstance(mThis).JsonPost(scanner, new MyCallback<String>() {
                @Override
                public void onError(int code, String msg) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String s) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        int code = FastJsonUtils.getIntCode(s);
                        if (code == Global.JSON_NET_SUCC) {
                            BeanOpScannerALS scannerALS = FastJsonUtils.getSingleBean(s, BeanOpScannerALS.class);
                            if (scannerALS != null && scannerALS.getData() != null)
                                setOpItem(scannerALS.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastUtil.showSecurity("未获取到条码信息");
        }
    }

    /**
     * 添加库位，在扫描物料信息时！
     */
    private void setStorageLocation(BeanStorageLocationData itemData) {
        // Orders positions most-recent first. With an empty list the position is simply added.
        // With one entry whose posId is 0 (the placeholder from setOpItem), the list stored under
        // "0" moves to the new position key and the placeholder is replaced. With one real entry a
        // different posId goes in front. For example, [5] plus 7 gives [7,5], and [5] plus 5 stays
        // [5]. With more entries an existing match is removed and reinserted at the front: [7,5,3]
        // plus 3 gives [3,7,5].
        if (factoryId == 0) factoryId = itemData.getFactoryId();
        if (mStorageLocations.size() == 0) {
            mStorageLocations.add(itemData);
        } else if (mStorageLocations.size() == 1) {
            long posId = mStorageLocations.get(0).getPosId();
            String posIdStr = posId + "";
            if (posId == 0) {//最初的库位！
                List<BeanBaseOPItem> beanScannerInfoItems = mOpItemMap.get(posIdStr);
                mOpItemMap.remove(posIdStr);
                mStorageLocations.clear();
                mStorageLocations.add(itemData);
                mOpItemMap.put(itemData.getPosIdStr(), beanScannerInfoItems);
            } else {
                if (posId != itemData.getPosId()) {
                    mStorageLocations.add(0, itemData);
                }
            }
        } else if (mStorageLocations.size() > 1) {
            for (int i = 0; i < mStorageLocations.size(); i++) {
                if (mStorageLocations.get(i).getPosId() == itemData.getPosId()) {
                    mStorageLocations.remove(i);
                    break;
                }
            }
            mStorageLocations.add(0, itemData);
        }
        infoAdapter.setDatas(mStorageLocations, mOpItemMap);
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * 设置物料信息，根据库位
     */
    private void setOpItem(BeanBaseOPItem opItem) {
        // The first scanned item fixes the factory for the whole order; it resets only when
        // deleteDataCheckEmptyData empties the list. On a mismatch the toast is shown and the item
        // is not added.
        if (factoryId == 0) factoryId = opItem.getFactoryId();
        // Items from a second factory are refused with a toast and are never added.
        if (factoryId != opItem.getFactoryId()) {
            ToastUtil.showSecurity("不同工厂不能一起出库");
            return;
        }
        // isSameItem returns {position key, index}, or {"-1","-1"} when the barcode is not listed.
        // For example, a match at index 2 under "7" gives {"7","2"}, both values are at least 0,
        // and the remove prompt opens.
        String[] value = isSameItem(opItem);
        String key = value[0];
        int index = StringUtil.stringToInt(value[1]);
        long posIdLong = StringUtil.stringToLong(key);
        if (posIdLong >= 0 && index >= 0) {
            hintDialogParam.setContent("是否需要将【 " + StringUtil.removeNull(opItem.getPartNumber()) + " 】移除?");
            // Delete removes the item and prunes positions left empty; keep does nothing. Either
            // way the method returns, so a repeated barcode is never added twice.
            DialogManger.showNormalDialog(mThis, hintDialogParam, (dialogParam, dialog1, which) -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    mOpItemMap.get(key).remove(index);
                    deleteDataCheckEmptyData();
                }
                dialog1.dismiss();
            });
            return;
        }
        // The first item gets a placeholder position with posId 0 and a prompt text;
        // setStorageLocation replaces it straight away with the item's real position.
        if (mStorageLocations.size() == 0) {
            mStorageLocations.add(new BeanStorageLocationData(0L, "请扫描库位条码"));
        }
        // Copies only the factory, warehouse, shelf and position fields of the item into a
        // position record used for ordering and display.
        BeanStorageLocationData data = new BeanStorageLocationData();
        data.setFactoryId(opItem.getFactoryId());
        data.setFactoryName(opItem.getFactoryName());
        data.setWarehouseId(opItem.getWarehouseId());
        data.setWarehouseName(opItem.getWarehouseName());
        data.setWarehouseCode(opItem.getWarehouseCode());
        data.setShelfId(opItem.getShelfId());
        data.setShelfName(opItem.getShelfName());
        data.setPosId(opItem.getPosId());
        data.setPosName(opItem.getPosName());
        setStorageLocation(data);
        // Items are stored under their position key with the newest at index 0; the list is
        // created on first use.
        String posId = StringUtil.numToStrRemoveLessZero(opItem.getPosId(), false);
        if (mOpItemMap.get(posId) == null) mOpItemMap.put(posId, new ArrayList<>());
        mOpItemMap.get(posId).add(0,opItem);
        infoAdapter.setDatas(mStorageLocations, mOpItemMap);
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * 检查是否有空数据，有就删除
     */
    private void deleteDataCheckEmptyData() {
        // Removes entries through the iterator so the list can change while it is walked;
        // positions whose item list is missing or empty leave both the list and the map.
        Iterator<BeanStorageLocationData> infoItemList = mStorageLocations.iterator();
        while (infoItemList.hasNext()) {
            BeanStorageLocationData itemLiss = infoItemList.next();
            String next = itemLiss.getPosIdStr();
            if (mOpItemMap.get(next) == null || mOpItemMap.get(next).size() == 0) {
                mOpItemMap.remove(itemLiss.getPosIdStr());
                infoItemList.remove();
            }
        }
        // With nothing left, the factory lock is cleared so the next scan may come from any
        // factory.
        if (mStorageLocations.size() == 0) {
            factoryId = 0;
        }
        infoAdapter.setDatas(mStorageLocations, mOpItemMap);
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * 验证是否当前物料已添加
     */
    private String[] isSameItem(BeanBaseOPItem opItem) {
        // Searches every position by barcode and returns the first match; an item with a null
        // barcode never matches.
        String[] data = new String[]{"-1", "-1"};
        Set<String> strings = mOpItemMap.keySet();
        for (String key : strings) {
            List<BeanBaseOPItem> opItems = mOpItemMap.get(key);
            if (StringUtil.isNotNUllEmpty(opItems)) {
                for (int i = 0; i < opItems.size(); i++) {
                    BeanBaseOPItem itemTmp = opItems.get(i);
                    if (opItem.getBarcode() != null && opItem.getBarcode().equals(itemTmp.getBarcode())) {
                        data[0] = "" + key;
                        data[1] = "" + i;
                        return data;
                    }
                }
            }
        }
        return data;
    }

    private void saveData() {
        // Both buttons stay disabled while a request is in flight, which stops double submits;
        // every error or empty path turns them back on.
        opL.setEnabled(false);
        opR.setEnabled(false);
        final BeanOpSave save = new BeanOpSave();
        save.factoryId = StringUtil.numToStrRemoveLessZero(factoryId, true);
        save.outputType = OpType;
        save.outputUserId = StringUtil.numToStrRemoveZero(userId, false);
        save.takeUserId = takeUserId == 0 ? null : takeUserId;
        save.outputItemOperateVOList = new ArrayList<>();
        SummaryData data = new SummaryData();
        // sortOrder counts from 1 across all positions in display order. For example, two
        // positions holding 2 and 1 items give the orders 1, 2 and 3.
        int index = 1;
        for (BeanStorageLocationData sl : mStorageLocations) {
            List<BeanBaseOPItem> items = mOpItemMap.get(sl.getPosIdStr());
            if (items != null) {
                for (BeanBaseOPItem item : items) {
                    BeanOpSave.OutputItemList itemList = new BeanOpSave.OutputItemList();
                    // An output item id or reference id of 0 is sent as null.
                    itemList.outputItemId = item.getOutputItemId() == 0 ? null : item.getOutputItemId();
                    itemList.extType = item.getExtType();
                    itemList.refItemId = item.getRefItemId() == 0 ? null : item.getRefItemId();
                    itemList.warehouseId = item.getWarehouseId();
                    itemList.shelfId = item.getShelfId();
                    itemList.posId = item.getPosId();
                    itemList.quantity = BigDecimalUtils.trimZero(item.getQcQuantity() + "");
                    itemList.factoryId = item.getFactoryId();
                    itemList.sortOrder = index;
                    save.outputItemOperateVOList.add(itemList);
                    // SummaryData gathers each item's combined summary key, unit, data type and
                    // output quantity, and the result becomes save.summary.
                    data.setData(item.getSummaryZuhe(), item.getPartNumberUnit(), item.getDataType(), BigDecimalUtils.trimZero(item.getOutputQuantity() + ""));
                    index++;
                }
            }
        }
        save.summary = data.getSummary();
         // With no items nothing is sent: the buttons are re-enabled and a hint toast is shown.
         if (save.outputItemOperateVOList.size()==0) {
            opR.setEnabled(true);
            opL.setEnabled(true);
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
        Vollytools.getInstance(this).JsonPost(save, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
            }

            @Override
            public void onResponse(String s) {
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        // Result 11 is set after a successful save, so the calling screen is told
                        // about the change even if the later submit step fails.
                        setResult(11);
                        String str = FastJsonUtils.getStringMessage("data", s);

                        // Only a numeric "data" value goes on to submitData, and the loading
                        // dialog stays open across both requests.
                        if (StringUtil.isNumber(str)) {
                            submitData(str);
                            return;
                        }
                    }
                    // Any other outcome, an exception included, closes the dialog and gives the
                    // buttons back; once submitData has started, it does that itself.
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
                opL.setEnabled(true);
                opR.setEnabled(true);
            }
        });
    }

    /**
     * Posts the id returned by the save as outputIds. Any response or error closes the dialog and
     * re-enables the buttons; only a success code shows the toast, sets result 11 and closes the
     * screen.
     */
    private void submitData(String str) {
        final BeanOpSubmit submit = new BeanOpSubmit();
        submit.outputIds = str;
        Vollytools.getInstance(this).JsonPost(submit, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.submitSucc);
                        setResult(11);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void loadDown() {

    }


    /**
     * 物理按钮按下监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key 520 opens the laser scan, creating the receiver if needed, and key 521 closes it.
        // Every key, these two included, is still passed on to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Logger.d("keycode:", keyCode + "keyEbent:" + event.getAction());
            if (keyCode == 520) {
                if (scanReceiver == null) initScanReceiver();
                scanReceiver.openScan();
            } else if (keyCode == 521) {
                if (scanReceiver != null) {
                    scanReceiver.closeScan();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
