/*
 * Drives one screen for creating, editing or viewing a requisition-type output document: a header
 * of factory, warehouse, take user and registrant, a list of material rows, and attached pictures.
 * initData picks an editable layout (2001) or a read-only detail layout (2002) from the passed
 * bean, and loadDown then either loads the saved document or fetches factories and picks the
 * first. Header clicks fill a shared side menu through getFactory, getWarehouse or getTakeUser;
 * they set currKey so the menu's close callback can route the choice through setSideData. Rows
 * live in dataIds (ordered group keys) and mapRoot (key to item group), which every add, delete
 * and reload updates together before handing both to OpInfoAdapter. Saving validates, posts the
 * rows, uploads pictures with the returned id, then reloads or submits.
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
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCode;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCodeALS;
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
import com.renvibex.moldyun.main.warehouse.dao.OpInfoAdapter;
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
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.HeaderInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 出库单 父页面
 */
public class OPInvoicesActivity extends BaseEditActivity {

    /**
     * Zero means the document has never been saved. loadDown uses it to choose between loading and
     * factory auto-selection, submitData refuses to run while it is zero, and a successful save
     * replaces it with the id the server returns.
     */
    private long outPutId;//当前单号ID

    /**
     * Header views bound in initView from the inflated header-top layout; mOutPutNo shows the
     * document number, taken from a loaded document or a scanned barcode.
     */
    private HeaderInfoView mOutPutInfo;
    private TextView mOutPutNo;


    /**
     * Starts as the ALL code in initView and is overwritten by the passed bean's status in
     * initData, where only the SUBMIT code selects the read-only detail layout.
     */
    private int status; // 默认全部
    private long userId;//输出人ID
    private long takeUserId;//领用人ID
    private String userName;   //输出人名字
    /**
     * Zero means no factory is chosen; the warehouse header row and the scan button both refuse to
     * act until this is non-zero, and scanned items must carry the same factory.
     */
    private long factoryId;   //选择的工厂
    private String factoryName;   //选择的工厂名字
    private long warehouseId;  //选择的仓库ID
    /**
     * Also passed as the display text when the current warehouse is re-marked in the side menu
     * before it opens.
     */
    private String warehouseCode;
    private long shelfId;  //选择的货架ID
    private String shelfName;//货架名字
    private String takeUserName;//领用人名字
    /**
     * Rebuilt from every warehouse response, keyed by the warehouse id in string form; setSideData
     * and resetPosWarehouse look entries up with warehouseId + "", so both sides must use the same
     * string form.
     */
    private Map<String, BeanPosWarehouseALS.DataBean> wareMap;//仓库id 对应的 仓库 object
    /**
     * Gives the display order of the row groups, while mapRoot holds each group's items. Every add
     * or delete path changes both and then calls infoAdapter.setDatas, and saveData reads groups
     * only through the keys held here.
     */
    private List<String> dataIds;  //这个是上面选择的 ID
    private Map<String, List<BeanBaseOPItem>> mapRoot;  //这个是上面数据的  数据源

    /**
     * Rows are reached by fixed index. In the edit layout 1 is factory, 2 warehouse, 3 take user
     * and 4 registrant; in the detail layout 1 is summary and status, 2 number, 3 factory and 4
     * date with user. setSideData, initHeaderInfo and showBatchOp depend on this order.
     */
    private List<HeaderInfo> headerList;
    private BeanOPMALS.DataBean paramData;
    /**
     * These keys become currKey so the side-menu close callback knows which kind of choice was
     * just made; onResume also stores three of them into SideConstant's slots. keyShelf is used
     * only as a mode for resetPosWarehouse.
     */
    private String keyFactory = "FactoryKey";
    private String keyWarehuose = "whsWarehouseKey";
    private String keyShelf = "whsShelfKey";
    private String keyUser = "userKey";
    private String currKey = "";
private OpInfoAdapter infoAdapter;
    /**
     * Set in initData and used as the Context for UserManager lookups.
     */
    private OPInvoicesActivity mThis;
    //接收其他页面的返回
    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 serves both the part picker and the scanner, so the result code decides
        // which case this is. Result 5 returns a list of rows under "paramObject", and the whole
        // list is stored as one group under the first row's onlyKey.
        if (requestCode == 4 && resultCode == 5) {//添加成功//选择零件
            if (data != null) {
                List<BeanBaseOPItem> addItem = (List<BeanBaseOPItem>) data.getSerializableExtra("paramObject");
                if (addItem != null && addItem.size() > 0) {
                    String onlyKey = addItem.get(0).getOnlyKey();
                    // A new key goes to the top of the list. A key already present keeps its
                    // position, but put below replaces its group. For example, returning rows for
                    // key K when dataIds is [A, K] leaves [A, K], with K holding the new list.
                    if (!dataIds.contains(onlyKey)) {
                        dataIds.add(0, onlyKey);//在第一个添加
                    }
                    mapRoot.put(onlyKey, addItem);
                }
                // Refreshes even when the returned list is empty, in which case nothing changes.
                infoAdapter.setDatas(dataIds, mapRoot);
                infoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {//扫描结果
            if (data != null) {
                // The scanner returns its text under "paramString"; an empty value is rejected
                // inside sacnnerBarCode.
                String scannerValu = data.getStringExtra("paramString");
                sacnnerBarCode(scannerValu);
            }
        }
    }

    @Override
    public void initView() {
        // The default here is overwritten in initData when a document bean is passed in.
        status = WhsmEnum.PISStatus.ALL.getCode();
        addPartNumbe.setVisibility(View.GONE);
        upLoadPicGapLine.setVisibility(View.VISIBLE);

        // Both ids live in the layout returned by getHeadTopView, which the base class inflates
        // into mHeardTopView.
        mOutPutInfo = mHeardTopView.findViewById(R.id.ht_whs_op);
        mOutPutNo = mHeardTopView.findViewById(R.id.ht_whs_op_No);

    }

    @Override
    public void initData() {
        // Every field set here is needed before loadDown and the click handlers run, and
        // infoAdapter is created below, so the listeners registered in setEventChild need this
        // method to run first.
        mThis = this;
        //获取上一页传过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanOPMALS.DataBean) intent.getSerializableExtra("paramObject");
            if (paramData != null) {
                status = paramData.getStatus();
                outPutId=paramData.getOutputId();
            }
        }
        // A null paramData means a new document, so the registrant and take user default to the
        // logged-in user. For an existing document the take user stays unset until initHeaderInfo
        // copies it from the loaded data.
        userName = paramData == null ? UserManager.getInstances(mThis).getRealName() : paramData.getOutputUserRealName();
        userId = paramData == null ? UserManager.getInstances(mThis).getUserId() : paramData.getOutputUserId();
        if (paramData == null) {//新增的情况下 默认打开 软件本机用户
            takeUserId = UserManager.getInstances(mThis).getUserId();
            takeUserName = UserManager.getInstances(mThis).getRealName();

        }

        headerList = new ArrayList<>();
        //查看详情页和添加编辑页 的标题不一样
        if (status != WhsmEnum.OPStatus.SUBMIT.getCode()) {
            mOutPutInfo.setTitle(R.string.whs_op_Voucher);
            mOutPutInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
            uITitle = AppUtil.getRessString(R.string.whs_op_invoicesTitle);//领用单
            headerList.add(new HeaderInfo(2003, 7001, ""));
            headerList.add(new HeaderInfo(2001, 7002, ""));
            headerList.add(new HeaderInfo(2001, 7003, ""));
            headerList.add(new HeaderInfo(2001, 6002, StringUtil.removeStrNull(takeUserName)));//领用人
            headerList.add(new HeaderInfo(2002, 7005, userName).setHintGAP(true));//登记人
            // UI_TYPE is passed to infoAdapter below and checked again in getData, initHeaderInfo,
            // initPic and sacnnerBarCode to tell the editable screen from the detail screen.
            UI_TYPE = 2001;
        } else {
            // A submitted document is shown read-only: the header top, the bottom action bar, the
            // scan entry and the upload control are hidden, and the picture adapter stops offering
            // uploads.
            mHeardTopView.setVisibility(View.GONE);
            uITitle = AppUtil.getRessString(R.string.whs_op_invoicesDetailTitle);//领用单详情
            op.setVisibility(View.GONE);
            mFiltrate.setVisibility(View.INVISIBLE);
            upLoad.setVisibility(View.GONE);
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
            headerList.add(new HeaderInfo(2003, 7001, ""));
            headerList.add(new HeaderInfo(2006, 10001, ""));
            headerList.add(new HeaderInfo(2007, 7004, ""));
            headerList.add(new HeaderInfo(2007, 7002, ""));
            headerList.add(new HeaderInfo(2007, 7006, ""));
        }
        dataIds = new ArrayList<>();
        mapRoot = new HashMap<>();
        // headerApdater receives the same list object that later steps change by index, so they
        // only need to notify it.
        headerApdater.setDatas(headerList);
        infoAdapter = new OpInfoAdapter(this);
        infoAdapter.setUIType(UI_TYPE);
        infoRcv.setAdapter(infoAdapter);
        wareMap = new HashMap<>();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this screen's keys into SideConstant's global slots on every resume. The get
        // methods clear whatever selection is stored under these slots before opening a menu.
        SideConstant.KEY_ONE = keyFactory;
        SideConstant.KEY_TWO = keyWarehuose;
        SideConstant.KEY_THREE = keyUser;
    }

    @Override
    public void setEventChild() {
        mBack.setOnClickListener((view) -> finish());

        //因为选择了工厂才可以选择仓库
        headerApdater.setClickable((viewType, view) -> {
            switch (viewType) {
                case 7002://选择工厂
                    getFactory(true);
                    break;
                case 7003://选择仓库
                    if (factoryId != 0) {
                        getWarehouse(true, factoryId);
                    } else {
                        ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectOpFactory);//请先选择工厂
                    }
                    break;
                case 6002://选择领用人
                    getTakeUser(true);
                    break;
            }
        });

        mSideView.setCloseMenuCallBack((isClose) -> {
            // On close, the name and id stored under currKey are read back; nulls become empty
            // strings because setSideData calls equals on both. closeMenu runs whether or not a
            // choice was applied.
            if (isClose) {
                //工厂ID 工厂名字 领用人ID  领用人 编号  或者 姓名
                String keys = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String values = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                values = values == null ? "" : values;
                keys = keys == null ? "" : keys;
                setSideData(values, keys);

            }
            closeMenu();
        });
        //右点击
        opR.setOnClickListener((view) -> {
            // In batch mode the right button deletes the selected groups; otherwise it saves
            // without submitting.
            if (infoAdapter.isBatchOp()) {//批量操作 就是删除
                deletData();
            } else {
                saveData(false);
            }
        });
        //左点击
        opL.setOnClickListener((view) -> {
            // Retain keeps only the selected keys in dataIds, in the selection's order. Groups
            // dropped here stay in mapRoot but are no longer reached by saveData, which walks
            // dataIds.
            if (infoAdapter.isBatchOp()) {//保留选中的数据
                if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleIds())) {
                    ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);//请先选择数据
                    return;
                }
                dataIds.clear();
                dataIds.addAll(infoAdapter.getSeleIds());
                changeSele(false);
            } else {//提交 直接上传
                saveData(true);
            }
        });
        //批量操作
        mBatchOper.setOnClickListener((view) -> changeSele(!infoAdapter.isBatchOp()));
        //全选事件
        opCheck.setOnClickListener((view) -> {
            // Select-all rebuilds the selection from scratch, so unchecking clears it and checking
            // copies every current key.
            infoAdapter.getSeleIds().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleIds().addAll(dataIds);
            }
            infoAdapter.notifyDataSetChanged();
        });
        //扫码
        mFiltrate.setOnClickListener((view) -> {
            // Scanning needs a factory because the scan request filters by factoryId and
            // initNoInfo rejects items from another factory.
            if (factoryId != 0) {
                Intent intent = new Intent(this, HsmScanActivity.class);
                intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
                startActivityForResult(intent, 4);
            } else {
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectOpFactory);//请先选择工厂
            }
        });

        //删除 操作
        infoAdapter.setDeleteItemListener((position) -> {
            // The key must be read before dataIds.remove(position) shifts the list. showBatchOp
            // then updates the factory row and the batch button for the new count.
            String deletid = dataIds.get(position);
            mapRoot.remove(deletid);
            dataIds.remove(position);
            infoAdapter.setDatas(dataIds, mapRoot);
            infoAdapter.notifyDataSetChanged();
            //领用单 并且删除后 要隐藏批量操作按钮
            showBatchOp();
            changeCheckAllStatus();
        });
        //批量操作 删除操作
        infoAdapter.setOnDelListener(deletid -> {
            // This listener receives the key itself rather than a position, so it removes by value
            // from both structures.
            String deleteId = (String) deletid;
            dataIds.remove(deleteId);
            mapRoot.remove(deleteId);
            infoAdapter.setDatas(dataIds, mapRoot);
            infoAdapter.notifyDataSetChanged();
            //领用单 并且删除后 要隐藏批量操作按钮
            showBatchOp();
            changeCheckAllStatus();
        });
    }
    /**
     * 单号 工厂 等获取之后 设置参数
     *
     * @param value
     * @param key
     */
    private void setSideData(String value, String key) {
        // Applies a side-menu choice according to which menu set currKey. Picking the same factory
        // again returns early, so warehouse data and rows are kept.
        if (currKey.equals(keyFactory)) {
            if (value.equals(String.valueOf(factoryId))) {//如果没变 就直接返回
                return;
            }
            // A new factory invalidates the warehouse: row 2 and the warehouse fields are cleared
            // before warehouses are refetched. The quiet request still sets currKey to the
            // warehouse key and auto-selects when exactly one warehouse comes back.
            factoryId = StringUtil.stringToLong(value);
            factoryName = key;
            headerList.get(1).setContent(factoryName);

            //因为更改了 工厂 所以仓库 一定更新

            headerList.get(2).setContent("");
            warehouseId = 0;
            warehouseCode = "";
            headerApdater.setDatas(headerList);
            headerApdater.notifyDataSetChanged();
            //请求仓库
            if (StringUtil.isNotNUllEmpty(value)) {
                getWarehouse(false, factoryId);
            }
            //刷新列表

            resetPosWarehouse(keyFactory);

        } else if (currKey.equals(keyWarehuose)) {
            // If the chosen id is missing from wareMap, the header text and code are left as they
            // were, but shelves are still requested for the new id.
            warehouseId = StringUtil.stringToLong(value);
            BeanPosWarehouseALS.DataBean warehouseVo = wareMap.get(warehouseId + "");
            if (warehouseVo != null) {
                warehouseCode = warehouseVo.getWarehouseCode();
                headerList.get(2).setContent(warehouseVo.getWarehouseNameAndCode());
                headerApdater.setDatas(headerList);
                headerApdater.notifyDataSetChanged();
            }


            // getShelf decides which reset mode the rows receive: shelf mode when exactly one
            // shelf exists, warehouse mode otherwise.
            getShelf();
        } else if (currKey.equals(keyUser)) {
            // Only the id and name are stored; saveData later requires takeUserId to be non-zero
            // before it submits.
            takeUserId = StringUtil.stringToLong(value);
            takeUserName = key;
            headerList.get(3).setContent(key);
            headerApdater.setDatas(headerList);
            headerApdater.notifyDataSetChanged();
        }
    }

    /**
     * 获取领用人
     */
    private void getTakeUser(boolean isOpenMeun) {
        // Drops the previous selection stored under the receiver's side key, then re-marks the current
        // one so the menu opens with it selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        //因为本地保存的ID
        if (takeUserId != 0) {
            SideConstant.reducingData(keyUser, takeUserId + "", "", takeUserName);
        }
        // currKey must be set before the menu opens so the close callback routes the choice to the
        // take-user branch of setSideData.
        currKey = keyUser;
        BeanUser beanUser = new BeanUser();
        DialogManger.showLoadingDialog(this);
        // Failures only close the loading dialog, leaving the previous side list and selection in
        // place.
        Vollytools.getInstance(this).JsonPost(beanUser, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int json = FastJsonUtils.getIntCode(response);
                    if (json == Global.JSON_NET_SUCC) {
                        BeanUserALS userALS = FastJsonUtils.getSingleBean(response, BeanUserALS.class);
                        if (userALS != null && userALS.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            // The beans are converted into SideSearchData so the shared side view
                            // can show users, factories and warehouses alike.
                            List<SideSearchData> userList = AnnotationUtils.copyList(userALS.getData());
                            if (userList != null) {
                                sideDataList.addAll(userList);
                                mSideView.setMenuDataList(sideDataList);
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
     * 获取工厂
     */
    private void getFactory(boolean isOpenMeun) {
        //每次点击工厂的时候 删除保存在本地 工厂ID
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        //因为本地保存的ID
        if (factoryId != 0) {
            SideConstant.reducingData(keyFactory, factoryId + "", "", factoryName);
        }

        currKey = keyFactory;
        BeanPosFactory beanPosFactory = new BeanPosFactory();
        DialogManger.showLoadingDialog(this);
        // The same response serves two callers: header clicks open the menu, while loadDown for a
        // new document passes false to auto-select.
        Vollytools.getInstance(this).JsonPost(beanPosFactory, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int json = FastJsonUtils.getIntCode(response);
                    if (json == Global.JSON_NET_SUCC) {
                        BeanPosFactoryALS positionALS = FastJsonUtils.getSingleBean(response, BeanPosFactoryALS.class);
                        if (positionALS != null && positionALS.getData() != null) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(positionALS.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpenMeun) {
                                    openMenu();
                                } else {//默认选择第一个工厂  并且赋值
                                    // Takes the first factory in the response. An empty list
                                    // throws inside the try, and the exception is only logged, so
                                    // no factory is set.
                                    SideSearchData factory = sideDataList.get(0);
                                    factoryId = StringUtil.stringToLong(factory.getId());
                                    factoryName = factory.getName();
                                    headerList.get(1).setContent(factoryName);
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
     * 获取仓库
     */
    private void getWarehouse(boolean isOpenMeun, long Id) {
        // Same re-marking as for factories, using the warehouse code as the display text.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (warehouseId != 0) {
            SideConstant.reducingData(keyWarehuose, warehouseId + "", "", warehouseCode);
        }
        // A zero Id leaves currKey alone and shows no loading dialog. Note that setSideData's
        // quiet call passes the non-zero factoryId, so it does switch currKey to the warehouse
        // key.
        if (Id != 0) {
            currKey = keyWarehuose;
        }

        BeanPosWarehouse beanPosWarehouse = new BeanPosWarehouse();
        beanPosWarehouse.factoryId = (Id == 0 ? null : Id) + "";
        // A fixed type filter sent with every warehouse request.
        beanPosWarehouse.warehouseTypeIds = "1,2";//仓库类型
        if (Id != 0) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanPosWarehouse, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (Id != 0) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (Id != 0) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int json = FastJsonUtils.getIntCode(response);
                    if (json == Global.JSON_NET_SUCC) {
                        BeanPosWarehouseALS positionALS = FastJsonUtils.getSingleBean(response, BeanPosWarehouseALS.class);
                        if (positionALS != null && positionALS.getData() != null) {
                            // wareMap is rebuilt before the side list so later lookups by id match
                            // the list the user sees.
                            if (wareMap != null) {
                                wareMap.clear();
                            }
                            BeanPosWarehouseALS.DataBean temdata;
                            for (int i = 0; i < positionALS.getData().size(); i++) {
                                temdata = positionALS.getData().get(i);
                                wareMap.put(temdata.getCommWarehouseId(), temdata);
                            }

                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(positionALS.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpenMeun) {
                                    openMenu();
                                } else if (list.size() == 1) {
                                    warehouseId = positionALS.getData().get(0).getCommWarehouseIdL();
                                    warehouseCode = positionALS.getData().get(0).getWarehouseCode();
                                    headerList.get(2).setContent(positionALS.getData().get(0).getWarehouseNameAndCode());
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

    private void getShelf() {//如果选择仓库后 只有一个货架 就自动选择货架  有多个就不选

        // Requests shelves for the warehouse just chosen; onError also sets currKey to the
        // warehouse key and applies warehouse mode to the rows.
        BeanPosShelf positionShelf = new BeanPosShelf();
        positionShelf.warehouseId = warehouseId;
        Vollytools.getInstance(this).JsonPost(positionShelf, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                currKey = keyWarehuose;
                resetPosWarehouse(keyWarehuose);
            }

            @Override
            public void onResponse(String response) {
                try {
                    int json = FastJsonUtils.getIntCode(response);
                    if (json == Global.JSON_NET_SUCC) {
                        BeanPosShelfALS positionALS = FastJsonUtils.getSingleBean(response, BeanPosShelfALS.class);
                        // Only a single shelf is taken over. With zero or several shelves, the
                        // rows get the warehouse with their shelf and position cleared, and
                        // shelfId keeps any earlier value.
                        if (positionALS != null && positionALS.getData() != null && positionALS.getData().size() == 1) {
                            shelfId = positionALS.getData().get(0).getCommShelfIdL();
                            shelfName = positionALS.getData().get(0).getShelfName();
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

    /**
     * 重置 下面的 仓库货架信息
     */
    private void resetPosWarehouse(String key) {
        // Writes the chosen warehouse, and in shelf mode the single shelf, into every row of ext
        // type 9; rows of any other type keep their own location.
        if (dataIds.size() < 1) {
            return;
        }

        List<BeanBaseOPItem> itemList;
        BeanBaseOPItem item;
        BeanPosWarehouseALS.DataBean warehouse;
        Iterator<String> iterator = dataIds.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            itemList = mapRoot.get(id);
            // A missing group ends the whole method with return, so later groups and the adapter
            // refresh below are skipped.
            if (itemList == null) {//已经被删除的 不再处理
                return;
            }
            Iterator<BeanBaseOPItem> itemIterator = itemList.iterator();
            while (itemIterator.hasNext()) {
                item = itemIterator.next();
                if (item.getExtType() == 9) {
                    //只处理 选择仓库或货架 的情况 仓库没变的 话就不进行设置
                    if (!(keyWarehuose.equals(key) || keyShelf.equals(key)) || (keyWarehuose.equals(key) && item.getWarehouseId() == warehouseId)) {
                        continue;
                    }
                    // Looks up the currently selected warehouse; a row is left as it is when the
                    // map does not hold it.
                    warehouse = wareMap.get(warehouseId + "");
                    if (warehouse == null) {
                        continue;
                    }
                    item.setWarehouseId(warehouse.getCommWarehouseIdL());
                    item.setWarehouseCode(warehouse.getWarehouseCode());
                    item.setWarehouseName(warehouse.getWarehouseName());
                    // Example: with warehouse 5 and single shelf 8 chosen, a row at warehouse 3,
                    // shelf 2, position 4 becomes 5, 8, 0 with an empty position name. A row
                    // already on shelf 8 keeps its position. In warehouse mode the same row
                    // becomes 5, 0, 0.
                    if (keyShelf.equals(key)) {
                        if (shelfId != item.getShelfId()) {//与之前的不一样 改为自动选择的 并且位置清空
                            item.setShelfId(shelfId);
                            item.setShelfName(shelfName);
                            item.setPosId(0);
                            item.setPosName("");
                        }
                    } else {//说明选择 仓库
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

    @Override
    protected int getHeadTopView() {
        // Header-top layout holding the output info block and the number view looked up in
        // initView.
        return R.layout.heard_top_whs_output;
    }

    @Override
    protected void loadDown() {
        // An existing document is loaded from the server; a new one starts by quietly selecting
        // the first factory.
        if (outPutId != 0) {//说明是详情页面点击进入
            getData();
        }
        if (outPutId==0){//说明是添加页面进入
            getFactory(false);
        }

    }

    /**
     * Loads a saved document by outPutId and rebuilds the header, the row groups and the picture
     * list from the response. The edit screen calls it again after each save.
     */
    private void getData() {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanOpInfo beanOpInfo = new BeanOpInfo();
        beanOpInfo.outputId = outPutId;
        Vollytools.getInstance(this).JsonPost(beanOpInfo, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int json = FastJsonUtils.getIntCode(response);
                    if (json == Global.JSON_NET_SUCC) {
                        BeanOpInfoALS infoALS = FastJsonUtils.getSingleBean(response, BeanOpInfoALS.class);
                        if (infoALS != null && infoALS.getData() != null) {
                            initHeaderInfo(infoALS.getData());
                        }
                        if (infoALS != null && infoALS.getData() != null && infoALS.getData().getOutputItemResultVOList() != null) {
                            List<BeanBaseOPItem> infoDatas = infoALS.getData().getOutputItemResultVOList();
                            if (mapRoot != null) {
                                mapRoot.clear();
                            }
                            if (dataIds != null) {
                                dataIds.clear();
                            }
                            List<BeanBaseOPItem> itemList;
                            BeanBaseOPItem item;
                            //相同 key 的数据 归为一组
                            for (int i = 0; i < infoDatas.size(); i++) {
                                item = infoDatas.get(i);
                                if (StringUtil.isNotNUllEmpty(mapRoot.get(item.getOnlyKey()))) {
                                    mapRoot.get(item.getOnlyKey()).add(item);
                                } else {
                                    itemList = new ArrayList<>();
                                    dataIds.add(item.getOnlyKey());
                                    itemList.add(item);
                                    mapRoot.put(item.getOnlyKey(), itemList);
                                }
                            }
                            infoAdapter.setDatas(dataIds, mapRoot);
                            infoAdapter.notifyDataSetChanged();

                            // Only the edit screen updates the factory row type and the batch
                            // button; in the detail layout, row 1 is the summary.
                            if (UI_TYPE == 2001) {
                                showBatchOp();
                            }
                        }

                        if (infoALS != null && infoALS.getData() != null && infoALS.getData().getFiles() != null) {
                            initPic(infoALS.getData().getFiles());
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
     * 进行 顶部赋值如果是 输出单需要特殊赋值 领用人 工厂 选择仓库 货架 货位
     */
    private void initHeaderInfo(BeanOpInfoALS.DataBean data) {

        // Besides the display rows, the ids and names are copied into fields here, so a later save
        // sends the loaded factory and take user. Row 4 shows the registrant name resolved in
        // initData.
        if (UI_TYPE == 2001) {//添加编辑页面
            mOutPutNo.setText(StringUtil.removeStrNull(data.getOutputNo()));
            headerList.get(1).setContent(data.getFactoryName());
            headerList.get(3).setContent(data.getTakeUserRealName());
            // A document that already has rows gets its factory row changed to type 2002, the same
            // value showBatchOp uses whenever the list is not empty.
            if (data.getOutputItemResultVOList() != null && data.getOutputItemResultVOList().size() > 0) {
                headerList.get(1).setViewType(2002);
            }

            takeUserId = data.getTakeUserId();
            takeUserName = data.getTakeUserRealName();
            factoryId = data.getFactoryId();
            factoryName = data.getFactoryName();
            headerList.get(4).setContent(userName);

        } else {//详情页面

            // The status code is mapped through the enum to the label and colour shown beside the
            // summary.
            WhsmEnum.OPStatus opStatus = WhsmEnum.OPStatus.getOPStatus(data.getStatus());
            headerList.get(1).setContent(StringUtil.removeStrNull(data.getSummary(), "/")).setStatuName(opStatus.getName(), opStatus.getColor());
            headerList.get(2).setContent(data.getOutputNo());
            headerList.get(3).setContent(data.getFactoryName());
            // The user name is added in parentheses only when present, so the row shows just the
            // formatted date when it is missing.
            String usname = StringUtil.isNotNUllEmpty(data.getOutputUserRealName()) ? "("+data.getOutputUserRealName()+")" : "";
            headerList.get(4).setContent(StringUtil.dateFormattingCorrection(data.getOutputDate(), DateUtils.timeformatYMdHm)+usname);
        }

        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    private void initPic(List<String> files) {
        // Replaces any local pictures with the server's URLs, each flagged true in BitmapData.
        if (bitmapList != null) {
            bitmapList.clear();
        }
        for (String url : files
        ) {
            bitmapList.add(new BitmapData(url, true));
        }
        mBitmapAdapter.notifyDataSetChanged();
        // Only the detail screen hides the gap line when the document has no pictures, since it
        // offers no upload either.
        if (bitmapList.size() == 0 && (UI_TYPE == 2002)) {//如果本来就没有图片
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }


    /**
     * 领用单保存/提交  保存的时候 要获取所有信息
     */
    private void saveData(boolean isSubmit) {
        // Both buttons stay disabled while a request is pending and are enabled again on every
        // early return and on both network outcomes.
        opL.setEnabled(false);
        opR.setEnabled(false);
        //提交时 验证输入的值是不是符合规范
        Iterator<String> it = dataIds.iterator();
        String tem;
        List<BeanBaseOPItem> itemList;
        BeanBaseOPItem item;
        float submitmun;
        boolean isVer = false;//是否不符合要求
        int code = 0;
        // Validation runs only when submitting; a plain save posts whatever is entered. code
        // counts rows across all groups, so messages name the row's place in the whole list.
        if (isSubmit) {
            while (it.hasNext()) {
                tem = it.next();
                itemList = mapRoot.get(tem);
                if (itemList == null) {
                    continue;
                }
                // The quantity sum restarts for each group and is compared with the current row's
                // outputable quantity. Example: outputable 10 with rows of 4 and 7 gives running
                // sums 4 and 11, so the second row fails.
                submitmun = 0;
                for (int i = 0; i < itemList.size(); i++) {
                    item = itemList.get(i);

                    if (item.getPosId() == 0) {//如果本条 没有选择位置
                        isVer = true;
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di)+(code+1) + AppUtil.getRessString(R.string.common_LongWords_tiao)+":"+ AppUtil.getRessString(R.string.whs_hint_noSelePos));
                    } else {
                        if (item.getOutputQuantity() == 0) {
                            isVer = true;
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di)+(code+1) + AppUtil.getRessString(R.string.common_LongWords_tiao)+":"+ AppUtil.getRessString(R.string.whs_hint_outputQuantityIs0));
                        } else {
                            submitmun = submitmun + item.getOutputQuantity();
                            if (submitmun > item.getOutputableQuantity()) {//如果大于 可出库数量
                                isVer = true;
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_LongWords_di)+(code+1) + AppUtil.getRessString(R.string.common_LongWords_tiao)+":"+ AppUtil.getRessString(R.string.whs_hint_outputQuantityInsufficient));
                            }
                        }
                    }
                    // Validation stops at the first failing row so only one row message is shown.
                    if (isVer) {
                        break;
                    }
                    code++;

                }
                if (isVer) {//说明以及失败了 直接跳出即可
                    break;
                }
            }

            // The take-user check runs after the rows, so a row message and this message can both
            // appear.
            if (takeUserId == 0) {//请选择领用人
                ToastUtil.showSecurity(R.string.whs_hint_PleaseSeleMrUser);
                opL.setEnabled(true);
                opR.setEnabled(true);
                return;
            }
        }
        if (isVer) {
            opL.setEnabled(true);
            opR.setEnabled(true);
            return;
        }


        BeanOpSave beanOpSave = new BeanOpSave();
        //赋值 一对多
        beanOpSave.outputId = outPutId == 0 ? null : outPutId;
        beanOpSave.factoryId = factoryId == 0 ? null : factoryId + "";
        beanOpSave.outputType = WhsmEnum.OPType.INVOICES.getCode();
        beanOpSave.outputUserId = StringUtil.numToStrRemoveZero(userId, false);
        beanOpSave.takeUserId = takeUserId == 0 ? null : takeUserId;

        beanOpSave.outputItemOperateVOList = new ArrayList<>();
        BeanOpSave.OutputItemList listItem;
        SummaryData summary = new SummaryData();
        Iterator<String> iterator = dataIds.iterator();
        String idKey;
        List<BeanBaseOPItem> list;
        BeanBaseOPItem sourceData;
        // Numbering starts at 1 and runs across all groups in dataIds order, so the server
        // receives rows in the order shown.
        int sortOrder = 1;
        while (iterator.hasNext()) {
            idKey = iterator.next();
            list = mapRoot.get(idKey);
            for (int i = 0; i < list.size(); i++) {
                sourceData = list.get(i);
                listItem = new BeanOpSave.OutputItemList();
                listItem.outputItemId = sourceData.getOutputItemId() == 0 ? null : sourceData.getOutputItemId();
                listItem.extType = sourceData.getExtType();
                listItem.refItemId = sourceData.getRefItemId() == 0 ? null : sourceData.getRefItemId();
                listItem.warehouseId = sourceData.getWarehouseId();
                listItem.shelfId = sourceData.getShelfId();
                listItem.posId = sourceData.getPosId();
                listItem.quantity = BigDecimalUtils.trimZero(sourceData.getOutputQuantity() + "");
                listItem.factoryId = sourceData.getFactoryId();
                listItem.sortOrder = sortOrder;
                beanOpSave.outputItemOperateVOList.add(listItem);
                // Each row also adds its quantity and unit to the summary text sent with the save.
                summary.setData(sourceData.getSummaryZuhe(), sourceData.getPartNumberUnit(), sourceData.getDataType(), BigDecimalUtils.trimZero(sourceData.getOutputQuantity() + ""));
                sortOrder++;
            }
        }
        beanOpSave.summary = summary.getSummary();

        // A document with no rows is not posted at all.
        if (beanOpSave.outputItemOperateVOList.size() == 0) {
            opL.setEnabled(true);
            opR.setEnabled(true);
            ToastUtil.showSecurity(R.string.whs_hint_PleaseInputMaterial);//请输入材料
        } else {
            //保存数据
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_save));
            Vollytools.getInstance(this).JsonPost(beanOpSave, new MyCallback<String>() {
                @Override
                public void onError(int code, String msg) {
                    DialogManger.dismissLoadingDialog();
                    opL.setEnabled(true);
                    opR.setEnabled(true);
                }

                @Override
                public void onResponse(String response) {
                    opL.setEnabled(true);
                    opR.setEnabled(true);
                    DialogManger.dismissLoadingDialog();
                    try {
                        int json = FastJsonUtils.getIntCode(response);
                        if (json == Global.JSON_NET_SUCC) {
                            // When submitting, no save message is shown because the submit success
                            // message follows.
                            if (!isSubmit) {
                                ToastUtil.showSecurity(R.string.contacts_savesucc);
                            }
                            // Result 11 asks the caller to refresh, even if the upload or submit
                            // later fails.
                            setResult(11);//表示 需要刷新
                            String outPut = FastJsonUtils.getStringMessage("data", response);
                            // The server returns the document id under "data"; the upload, and
                            // from it the reload or submit, runs only when that value is numeric.
                            if (StringUtil.isNumber(outPut)) {//上传图片
                                outPutId = Long.valueOf(outPut);
                                upLoadFile(isSubmit);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * 提交
     */
    private void submitData() {
        // Submission needs a saved id, so an unsaved document only gets a hint to save first.
        if (outPutId != 0) {
            BeanOpSubmit beanOpSubmit = new BeanOpSubmit();
            beanOpSubmit.outputIds = outPutId + "";
            DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
            Vollytools.getInstance(this).JsonPost(beanOpSubmit, new MyCallback<String>() {
                @Override
                public void onError(int code, String msg) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        int json = FastJsonUtils.getIntCode(response);
                        if (json == Global.JSON_NET_SUCC) {
                            // The screen closes only after a successful submit; an error keeps it
                            // open.
                            setResult(11);//表示 需要刷新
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
     * 上传图片
     */
    private void upLoadFile(boolean isSubmit) {
        //调用绑定方法上传图片
        upLoadFile.setBitmapData(bitmapList);
        // Uploads the current pictures under the saved id. Either of two result codes counts as
        // success, and the chain then submits or reloads the document.
        upLoadFile.upLoadFile(19004, outPutId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String msg) {
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    if (isSubmit) {//提交
                        submitData();
                    } else {//本地保存数据
                        getData();
                    }
                } else {//图片上传失败 询问是否重新上传
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));//提示
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));//图片上传失败，是否重新上传
                    // The dialog can be closed only through its buttons, so the user must choose
                    // between retrying and going on without pictures.
                    param.setBackCancel(false);//返回不能隐藏弹出框
                    param.setOutCancel(false);//外部不能点击取消框
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));//取消
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));//上传
                    DialogManger.showNormalDialog(OPInvoicesActivity.this, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String clickTxt, DialogInterface dialog, int witch) {
                            switch (witch) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // A retry calls this method again and can repeat as long as
                                    // the upload keeps failing.
                                    upLoadFile(isSubmit);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    if (isSubmit) {
                                        // Cancelling still finishes the chain: a submit goes ahead
                                        // and a save reloads, even though the pictures were not
                                        // uploaded.
                                        submitData();//取消上传 但是 本地保存成功
                                    } else {
                                        getData();//取消上传 但是 图片上传失败
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 扫描 入口 返回
     */
    private void sacnnerBarCode(String scannerValu) {
        // Sends two separate requests for the scanned text, and their responses may arrive in
        // either order.
        if (!StringUtil.isNotNUllEmpty(scannerValu)) {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
            return;
        }
        //先调用通过 扫码获取单号

        BeanNoByBarCode beanCode = new BeanNoByBarCode();
        beanCode.barcode = scannerValu;//扫描结果
        // The first request resolves the barcode to a document number, shown only on the edit
        // screen; failures are ignored.
        Vollytools.getInstance(this).JsonPost(beanCode, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    int json = FastJsonUtils.getIntCode(response);
                    if (json == Global.JSON_NET_SUCC) {
                        BeanNoByBarCodeALS barCodeALS = FastJsonUtils.getSingleBean(response, BeanNoByBarCodeALS.class);
                        if (barCodeALS != null && barCodeALS.getData() != null) {
                            BeanNoByBarCodeALS.DataBean data = barCodeALS.getData();
                            if (UI_TYPE == 2001) {//添加情况
                                mOutPutNo.setText(data.getOddNo());
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The second request fetches rows for the scanned number, limited to requisition output
        // and the current factory, with paging left unset.
        BeanOpScanNoGetData scanNoGetData = new BeanOpScanNoGetData();
        scanNoGetData.outputType = WhsmEnum.OPType.INVOICES.getCode();
        scanNoGetData.scanNo = scannerValu;
        scanNoGetData.pageNum = null;
        scanNoGetData.pageSize = null;
        scanNoGetData.factoryId = factoryId == 0 ? null : factoryId;
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(scanNoGetData, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int json = FastJsonUtils.getIntCode(response);
                    if (json == Global.JSON_NET_SUCC) {
                        BeanOpScanNoGetDataALS noGetDataALS = FastJsonUtils.getSingleBean(response, BeanOpScanNoGetDataALS.class);
                        if (noGetDataALS != null && noGetDataALS.getData() != null && noGetDataALS.getData().size() > 0) {
                            initNoInfo(noGetDataALS.getData());
                        } else {
                            ToastUtil.showSecurity(R.string.whs_hint_TheSheetNumberHasNoData);//单号无数据
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * 扫描带出的 单号信息 赋值
     */
    private void initNoInfo(List<BeanBaseOPItem> noInfoDatas) {
        // Each scanned row becomes its own one-row group placed at the top, and keys already in
        // the list are skipped. Example: adding A then B to [X] gives [B, A, X].
        List<BeanBaseOPItem> itemList;
        BeanBaseOPItem item;

        for (int i = 0; i < noInfoDatas.size(); i++) {
            item = noInfoDatas.get(i);
            if (dataIds.contains(item.getOnlyKey())) {
                continue;
            }
            itemList = new ArrayList<>();
            // A factory mismatch returns at once, skipping the refresh below, while rows already
            // added in this loop stay in both structures.
            if (item.getFactoryId() != factoryId) {//如果工厂不一样 不能添加零件
                ToastUtil.showSecurity(R.string.whs_hint_opFactoryDifferent);//单号中的工厂与选择的当前工厂不一致
                return;
            }
            dataIds.add(0, item.getOnlyKey());//在第一个添加
            itemList.add(item);
            mapRoot.put(item.getOnlyKey(), itemList);
        }

        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.notifyDataSetChanged();
        //因为多了几条信息进来
        showBatchOp();
    }


    /**
     * 批量删除
     */
    private void deletData() {
        // Removes every selected key from both structures, then clears the selection.
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleIds())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opCheck.setChecked(false);
        Iterator<String> iterator = infoAdapter.getSeleIds().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (dataIds != null) {
                dataIds.remove(next);
            }
            if (mapRoot != null) {
                mapRoot.remove(next);
            }
        }
        infoAdapter.setDatas(dataIds, mapRoot);
        infoAdapter.getSeleIds().clear();
        // When nothing is left, batch mode ends, which also resets the buttons and the select-all
        // box.
        if (!StringUtil.isNotNUllEmpty(dataIds)) {
            changeSele(false);//如果没有数据 恢复原状态

        } else {//刷新界面
            infoAdapter.notifyDataSetChanged();
        }

        showBatchOp();
        changeCheckAllStatus();
    }

    /**
     * Checked only when the selection is non-empty and as large as the list. For example, 3 of 3
     * checks it, while 0 of 0 leaves it unchecked.
     */
    public void changeCheckAllStatus() {
        opCheck.setChecked(infoAdapter.getSeleIds().size() > 0 && dataIds != null && (infoAdapter.getSeleIds().size() == dataIds.size()));
    }


    /**
     * 批量操作的改变
     */
    private void changeSele(boolean isBatchOp) {
        // The bottom bar changes meaning with the mode: in batch mode the left button keeps the
        // selection and the right one deletes it, otherwise they submit and save. The adapter's
        // flag, set last, is what the click handlers test.
        if (isBatchOp) {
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
        infoAdapter.setBatchOp(isBatchOp);
    }

    /**
     * 控制批量操作按钮显示
     */
    public void showBatchOp() {
        // An empty list puts row 1 back to type 2001, the type the factory row is created with,
        // and hides the batch button; any rows set type 2002 and show the button.
        if (!StringUtil.isNotNUllEmpty(dataIds) ) {
            headerList.get(1).setViewType(2001);
        } else {
            headerList.get(1).setViewType(2002);

        }
        headerApdater.notifyDataSetChanged();
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(dataIds) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
