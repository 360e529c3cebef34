/*
 * Builds a warehouse stock-in record from barcode scans, where each scan is either a storage
 * location or a part entry. Scans come from a laser scanner broadcast receiver or from a camera
 * scan screen returned through activity results, and both feed scannerBarGetData, which asks the
 * server what the barcode is. Locations are kept in an ordered list whose first entry is the
 * current target, and part items are grouped in a map keyed by each location's id string; the
 * adapter renders both together. Submitting first saves the record, then submits the id returned
 * by the save, and closes the screen once both calls succeed.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.home.ui.PDAScanReceiver;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisSave;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisScanner;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisScannerALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanStorageLocationData;
import com.renvibex.moldyun.main.warehouse.dao.PisScannerInfoAdapter;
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
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 入库扫码录入 界面
 */
public class PisScannerInfoActivity extends BaseEditActivity {

    /**
     * 存储信息
     */
    private Map<String, List<BeanBasePisItem>> mPisItemMap;
    /**
     * Ordered locations, where index 0 is the one that newly scanned items go to; it can hold a
     * single placeholder with position id 0 until a real location is scanned.
     */
    private List<BeanStorageLocationData> mStorageLocations;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 当前工厂id   库位所属工厂必须相同
     */
    private long factoryId;
    /**
     * 用户id
     */
    private long userId;
    /**
     * Redrawn from mStorageLocations and mPisItemMap after every change to either of them.
     */
    private PisScannerInfoAdapter infoAdapter;
    private PisScannerInfoActivity mThis;
    private List<HeaderInfo> headerList;
    /**
     * Shared by every duplicate-item prompt; only its content text is replaced each time it is
     * shown.
     */
    private DialogParam hintDialogParam;
    /**
     * 入库类型
     */
    private int pisType;

    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 matches the camera scan started from mFiltrate in setEventChild, so only
        // that screen's result is treated as a barcode.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            if (data != null) {
                String parameter = data.getStringExtra("paramString");
                scannerBarGetData(parameter);
            }
        }
    }

    @Override
    public void initData() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            pisType = intent.getIntExtra("paramIntType", 0);
        }
        headerList = new ArrayList<>();
        // The filter button is reused as the camera-scan entry point.
        mFiltrate.setVisibility(View.VISIBLE);
        mFiltrate.setImageResource(R.mipmap.nav_ic_scan);
        userName = UserManager.getInstances(mThis).getRealName();
        userId = UserManager.getInstances(mThis).getUserId();
        mStorageLocations = new ArrayList<>();
        mPisItemMap = new HashMap<>();
        setUITitle();
        initDialogParam();
        initHeaderData();
        initInfoData();
        // The receiver is created here so the first onStart finds it ready to register.
        initScanReceiver();

        opL.setText("取消");
        opR.setText("提交");
    }


    /**
     * 初始化dialog参数
     */
    private void initDialogParam() {
        hintDialogParam = new DialogParam();
        hintDialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
        hintDialogParam.setBackCancel(false);
        hintDialogParam.setOutCancel(false);
        // The cancel button carries the delete label and the positive button the retain label, so
        // in setPisItem a negative choice is what removes the item.
        hintDialogParam.setCancel(AppUtil.getRessString(R.string.common_delet));
        hintDialogParam.setPositive(AppUtil.getRessString(R.string.common_retain));
    }

    /**
     * Created in initScanReceiver and recreated on demand wherever it is used while still null.
     */
    private PDAScanReceiver scanReceiver;
    /**
     * 初始话 激光枪监听
     */
    private void initScanReceiver() {
        scanReceiver = new PDAScanReceiver(mThis);
        Logger.v("初始化激光扫描:“onPause：\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        // Each result from the receiver goes through the same lookup as a camera scan, and the
        // scan is closed after every read, so key 520 has to reopen it for the next one.
        scanReceiver.addGetScanDataListener(scanData -> {
            Logger.v("out", "监听扫描结果：" + scanData);
            scannerBarGetData(scanData);
            if (scanReceiver != null) {
                scanReceiver.closeScan();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (scanReceiver == null) initScanReceiver();
        // Registered on every start so the screen gets scanner broadcasts while it is visible.
        scanReceiver.registerReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanReceiver == null) initScanReceiver();
        scanReceiver.unRegisterReceiver();
        scanReceiver.closeScan();
    }

    /**
     * 设置界面标题
     */
    private void setUITitle() {
        uITitle = AppUtil.getRessString(R.string.pism_part_scanner_title);
    }

    /**
     * 头部显示数据
     */
    private void initHeaderData() {

        headerList.add(new HeaderInfo(2003, 4004, ""));

        headerList.add(new HeaderInfo(2002, 5004, AppUtil.getRessString(R.string.whs_hint_no_AutomaticallyGenerate)));

        headerList.add(new HeaderInfo(2002, 5006,
                userName).setHintGAP(true));

        headerApdater.setDatas(headerList);
    }

    /**
     * 设置详情界面Item 数据
     */
    private void initInfoData() {

        addPartNumbe.setVisibility(View.GONE);
        upLoad.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.GONE);
        LoadPic.setVisibility(View.GONE);

        infoAdapter = new PisScannerInfoAdapter(mThis);
        infoAdapter.setPisType(pisType);
        infoRcv.setAdapter(infoAdapter);
    }


    /**
     * 设置界面 点击事件
     */
    @Override
    public void setEventChild() {
        mBack.setOnClickListener(v -> mThis.finish());
        mFiltrate.setOnClickListener(v -> {

            Intent Intent = new Intent(mThis, HsmScanActivity.class);
            Intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            // The request code 4 is what childOnActivityResult checks for.
            startActivityForResult(Intent, 4);
        });
        opL.setOnClickListener(v -> mThis.finish());
        opR.setOnClickListener(v -> saveData());
    }

    @Override
    protected void loadDown() {

    }


    /**
     * 扫码枪 接口响应
     *
     * @param parameter 条码
     */
    private void scannerBarGetData(String parameter) {

        // An empty or null barcode never reaches the server and only shows a toast.
        if (StringUtil.isNotNUllEmpty(parameter)) {
            BeanPisScanner send = new BeanPisScanner();
            send.barcode = parameter;
            // The loading dialog is closed in both callbacks, whatever the outcome.
            DialogManger.showLoadingDialog(mThis, "获取扫描数据");
            Vollytools.getInstance(mThis).JsonPost(send, new MyCallback<String>() {
                @Override
                public void onError(int code, String err) {
                    DialogManger.dismissLoadingDialog();

                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {

                            BeanPisScannerALS backData = FastJsonUtils.getSingleBean(response, BeanPisScannerALS.class);

                            // An unreadable or empty payload is dropped with no message.
                            if (backData == null || backData.getData() == null) return;
                            if (backData.getData().getBarcodeDataType() == WhsmEnum.BarCodeType.NODATA.getCode()) {
                                ToastUtil.showSecurity("当前条码未找到关联数据");
                                return;
                            }
                            // Dispatch by barcode type: a part stock-in entry goes to setPisItem
                            // and a storage location goes to setStorageLocation; other types are
                            // ignored.
                            if (backData.getData().getBarcodeDataType() == WhsmEnum.BarCodeType.WHSM_PART_RK.getCode()) {
                                setPisItem(backData.getData().getInputData());
                            } else if (backData.getData().getBarcodeDataType() == WhsmEnum.BarCodeType.WHSM_StorageLocation.getCode()) {
                                setStorageLocation(backData.getData().getPosDetailData());
                            }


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
     * 设置库位信息
     *
     * @param positionData 库位数据
     */
    private void setStorageLocation(BeanStorageLocationData positionData) {

        if (positionData == null) {
            ToastUtil.showSecurity("库位信息为空");
            return;
        }
        // The first real location fixes the factory, and any later location from another factory
        // is refused; deleteDataCheckEmptyData resets it to 0 once all locations are gone.
        if (factoryId == 0) {
            factoryId = positionData.getFactoryId();
        }
        if (factoryId != positionData.getFactoryId()) {
            ToastUtil.showSecurity("库位所属工厂必须相同");
            return;
        }


        // Whatever the path, the scanned location ends up at index 0 (except a repeat of the only
        // location, which already is), so later items are filed under it.
        if (mStorageLocations.size() == 0) {
            //  处理空状态下 插入0数据
            mStorageLocations.add(positionData);
        } else if (mStorageLocations.size() == 1) {
            //    存在一条数据时
            long saveId = mStorageLocations.get(0).getPosId();
            String strId = mStorageLocations.get(0).getPosIdStr();
            // The sole entry is the placeholder made by setPisItem: its items are moved to the new
            // location's key and the placeholder is swapped out. For example, two items under the
            // placeholder key move to the key of a scanned location 12.
            if (saveId == 0) {
                //  处理空状态下 插入数据
                List<BeanBasePisItem> tempList = mPisItemMap.get(strId);
                mPisItemMap.remove(strId);
                mStorageLocations.clear();
                mStorageLocations.add(positionData);
                mPisItemMap.put(positionData.getPosIdStr(), tempList);
            } else {
                //    判断 id是否重复
                if (saveId != positionData.getPosId()) {
                    // With one real location, a different id is put in front, so [5] scanning 7
                    // gives [7, 5], while scanning 5 again leaves the list as it is.
                    mStorageLocations.add(0, positionData);
                }
            }

        } else if (mStorageLocations.size() > 1) {     //    判断 id是否重复  存在后将原有id 删除新增将 数据在 0位置
            // A location already in the list is taken out and put back at the front. For example,
            // [7, 5, 3] scanning 5 gives [5, 7, 3], and its items stay under the same key.
            for (int i = 0; i < mStorageLocations.size(); i++) {
                if (mStorageLocations.get(i).getPosId() == positionData.getPosId()) {
                    mStorageLocations.remove(i);
                    break;
                }
            }
            mStorageLocations.add(0, positionData);

        }

        infoAdapter.setDatas(mStorageLocations, mPisItemMap);
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * 设置item数据
     */
    private void setPisItem(BeanBasePisItem pisItem) {
        //    添加到 最头部 库位 list    先判断列表数据是否重复   是重复删除操作
        if (pisItem == null) {
            ToastUtil.showSecurity("未获取到入库数据");
            return;
        }

        // isSameItem returns the map key and index of an item with the same barcode, or "-1" for
        // both.
        String[] temp = isSameItem(pisItem);
        String arrayInputIemsKey = temp[0];
        int pos = StringUtil.stringToInt(temp[1]);
        long arrayListKey = StringUtil.stringToLong(arrayInputIemsKey);
        // Both parts must be non-negative to count as a match; with no match both parse to -1 and
        // the item is added.
        if (arrayListKey >= 0 && pos >= 0) {
            //     相同部品数据  询问是否移除
            hintDialogParam.setContent("是否需要将【 " + StringUtil.removeNull(pisItem.getPartNumber()) + " 】移除?");
            DialogManger.showNormalDialog(mThis, hintDialogParam, (dialogPar, dialog, which) -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    // Removes the matched entry by the index found earlier, then drops any
                    // location left with no items.
                    mPisItemMap.get(arrayInputIemsKey).remove(pos);
                    deleteDataCheckEmptyData();
                }
                dialog.dismiss();
            });
            return;
        }


        // Items scanned before any location go under a placeholder with id 0, which
        // setStorageLocation replaces once a real location is scanned.
        if (mStorageLocations.size() == 0) {
            //  无库位  添加空库位
            BeanStorageLocationData mBeanLocation = new BeanStorageLocationData(0L, "请扫描库位条码");
            mStorageLocations.add(mBeanLocation);
        }

        //  获取第一条库位
        String firsetId = mStorageLocations.get(0).getPosIdStr();
        // A location's item list is created on first use, and each new item goes to its front, so
        // the newest scan shows first.
        if (mPisItemMap.get(firsetId) == null) {
            mPisItemMap.put(firsetId, new ArrayList<>());
        }
        mPisItemMap.get(firsetId).add(0, pisItem);

        infoAdapter.setDatas(mStorageLocations, mPisItemMap);
        infoAdapter.notifyDataSetChanged();
    }

    //  检测 条码 是否存在    返回 {key, 位置}   不存在都返回-1
    private String[] isSameItem(BeanBasePisItem itemData) {
        // Both slots start as "-1", the no-match result that setPisItem checks for.
        String[] strPos = new String[]{"-1", "-1"};
        //  取出各自key 组内的数据 第二次循环内数据
        for (String itemsKey : mPisItemMap.keySet()) {
            List<BeanBasePisItem> tempList = mPisItemMap.get(itemsKey);
            if (StringUtil.isNotNUllEmpty(tempList)) {
                for (int i = 0; i < tempList.size(); i++) {
                    BeanBasePisItem tempBean = tempList.get(i);
                    // Matching is by barcode alone and returns on the first hit across all
                    // locations; an item with a null barcode never matches.
                    if (itemData.getBarcode() != null && itemData.getBarcode().equals(tempBean.getBarcode())) {
                        strPos[0] = itemsKey + "";
                        strPos[1] = i + "";
                        return strPos;
                    }
                }
            }
        }
        return strPos;
    }


    /**
     * 删除数据
     */
    private void deleteDataCheckEmptyData() {

        Iterator<BeanStorageLocationData> it = mStorageLocations.iterator();
        while (it.hasNext()) {
            BeanStorageLocationData x = it.next();
            // Any location with no items is removed from the list together with its map key, the
            // placeholder included.
            if (mPisItemMap.get(x.getPosIdStr()) == null || mPisItemMap.get(x.getPosIdStr()).size() == 0) {
                mPisItemMap.remove(x.getPosIdStr());
                it.remove();
            }
        }

        // Once no location is left, the factory lock is lifted so the next scanned location can
        // come from any factory.
        if (mStorageLocations.size() == 0) {
            factoryId = 0;
        }
        infoAdapter.setDatas(mStorageLocations, mPisItemMap);
        infoAdapter.notifyDataSetChanged();
    }


    private void saveData() {
        // A zero factory id means no real location has been scanned yet, since only
        // setStorageLocation sets it.
        if (factoryId == 0 || mStorageLocations.size() == 0) {
            ToastUtil.showSecurity("请扫描库位");
            return;
        }

        // Both buttons stay disabled for the whole save-then-submit chain and are re-enabled on
        // every failure path, which blocks double submits.
        opL.setEnabled(false);
        opR.setEnabled(false);

        BeanPisSave sendBean = new BeanPisSave();
        sendBean.factoryId = StringUtil.numToStrRemoveLessZero(factoryId, true);
        sendBean.inputType = pisType;
        sendBean.inputUserId = userId;
        sendBean.inputItemList = new ArrayList<>();


        // The order runs across all locations in list order, then item order. For example, two
        // items under the first location and one under the second get 0, 1 and 2.
        int sortOrder = 0;
        SummaryData summaryData = new SummaryData();
        for (int i = 0; i < mStorageLocations.size(); i++) {
            BeanStorageLocationData posBean = mStorageLocations.get(i);
            List<BeanBasePisItem> list = mPisItemMap.get(posBean.getPosIdStr());

            // A location with no item list adds nothing to the record.
            if (list == null) continue;

            for (BeanBasePisItem itemData : list) {
                BeanPisSave.InputItemList submitItemData = new BeanPisSave.InputItemList();
                // Zero ids are sent as null instead of 0.
                submitItemData.inputItemId = itemData.getInputItemId() == 0 ? null : itemData.getInputItemId();
                submitItemData.extType = itemData.getExtType();
                submitItemData.barcode = itemData.getBarcode();
                submitItemData.id = itemData.getId() == 0 ? null : itemData.getId();
                submitItemData.warehouseId = posBean.getWarehouseId();
                submitItemData.shelfId = posBean.getShelfId();
                submitItemData.posId = posBean.getPosId();
                submitItemData.quantity = BigDecimalUtils.trimZero(itemData.getQcQuantity());
                submitItemData.sortOrder = sortOrder++;

                submitItemData.barcode = itemData.getBarcode();

                sendBean.inputItemList.add(submitItemData);

                // Each item also goes into the summary, by trimmed part number, unit, data type
                // and quantity.
                summaryData.setData(StringUtil.removeTrim(itemData.getPartNumberNo()), itemData.getPartNumberUnit()
                        , itemData.getPnWhmsDataType(), BigDecimalUtils.trimZero(itemData.getQcQuantity()));
            }

        }

        sendBean.summary = summaryData.getSummary();

        // Locations with no items produce an empty list, which is refused before any network call.
        if (sendBean.inputItemList.size() == 0) {
            opL.setEnabled(true);
            opR.setEnabled(true);
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);
            return;
        }

        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
        Vollytools.getInstance(this).JsonPost(sendBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        // Result 11 is set once the save succeeds, even if the submit step fails
                        // later.
                        setResult(11);
                        String inputId = FastJsonUtils.getStringMessage("data", response);
                        // Only a numeric id in the response's data field moves on to the submit
                        // step, and the loading dialog stays open through it.
                        if (StringUtil.isNumber(inputId)) {
                            long saveId = Long.valueOf(inputId);
                            submitData(saveId);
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
     * 提交数据
     */
    private void submitData(long inputId) {
        BeanPisSubmit sendData = new BeanPisSubmit();
        // The single saved id is sent as a string in the inputIds field.
        sendData.inputIds = "" + inputId;
        Vollytools.getInstance(this).JsonPost(sendData, new MyCallback<String>() {
            @Override
            public void onError(int code, String err) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                opL.setEnabled(true);
                opR.setEnabled(true);
                try {
                    // Only a success code shows the success toast, sets result 11 and closes the
                    // screen; any other reply only gives the buttons back.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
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

    /**
     * 激光枪 扫描监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events (action 0) are handled, so each press acts once and not again on
        // release.
        if (event.getAction() == 0) {
            Logger.d("keycode:", keyCode + "keyEbent:" + event.getAction());
            // Key code 520 opens the scanner, creating the receiver first if needed, and 521
            // closes it; all keys still go on to the default handling.
            if (keyCode == 520) {// 开启扫描
                if (scanReceiver == null) initScanReceiver();
                scanReceiver.openScan();
            } else if (keyCode == 521) {// 关闭扫描
                if (scanReceiver != null)
                    scanReceiver.closeScan();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {

    }
}
