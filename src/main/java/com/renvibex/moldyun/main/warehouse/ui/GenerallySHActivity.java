/*
 * Builds a general goods receipt from purchase-order lines, and shows a receipt that has already
 * been received in a read-only form. Lines arrive either by scanning a code or by picking an order
 * number from the paged side menu. Both paths query the server and feed initPoInfo, which merges
 * the lines into the shared datas list and keeps one factory per receipt. Saving posts the lines
 * with a generated summary and stores the returned receipt id. It then uploads the attached
 * pictures and either reloads the receipt through getLoad or submits it. When the incoming receipt
 * has the received status, the screen uses a different header layout and UI type and hides the
 * editing controls.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.HeaderInfo;
import com.renvibex.moldyun.main.common.ui.BaseEditActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseSHItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanGeneralSHInfoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanGeneralSaveReceive;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanWhsPoNo;
import com.renvibex.moldyun.main.warehouse.bean.BeanWhsPoNoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanWhsSHWaitTask;
import com.renvibex.moldyun.main.warehouse.bean.BeanWhsSHWaitTaskALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanWhsSubmit;
import com.renvibex.moldyun.main.warehouse.dao.SHinfoAdapter;
import com.renvibex.moldyun.main.warehouse.data.SummaryData;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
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

import java.util.ArrayList;
import java.util.List;

public class GenerallySHActivity extends BaseEditActivity {


    /**
     * Receipt status code. It starts as the ALL code in initView and is replaced by the incoming
     * record's status in initData, which uses it to choose the editable or the read-only layout.
     */
    private int status;
    /**
     * Receipt passed in under paramObject. It is null when the screen opens without one, and then
     * the logged-in user becomes the receiver.
     */
    private BeanSHMALS.DataBean paramData;//出入库实体类
    /**
     * Receipt lines shown by infoAdapter. Scans and picks add to the front, getLoad replaces the
     * list with the server's list, and batch retain or delete shrink it.
     */
    private List<BeanBaseSHItem> datas;
    private SHinfoAdapter infoAdapter;
    /**
     * Factory shared by every line, where 0 means none is chosen yet. It is set from the first
     * added order or the loaded receipt, reset to 0 by showBatchOp when the list empties, and sent
     * as null while it is 0.
     */
    private long factoryId = 0;
    /**
     * Server id of the receipt, 0 until a save returns one. submitReceive and loadDown need it to
     * be non-zero, and saveReceive sends 0 as null.
     */
    private long receiveId;
    /**
     * Summary text built from the lines on save, or read back by getLoad.
     */
    private String summary;
    private String userName;//收货人姓名
    private long userId;//收货人Id
    /**
     * Header rows. Later code writes to them by position (rows 1 to 3 in edit mode, 1 to 4 in
     * detail mode), so the order they are added in initData must match those indexes.
     */
    private List<HeaderInfo> headerList;
    /**
     * Side menu key for purchase order numbers. currKey is compared with it to decide which
     * request and handler apply.
     */
    private String keyPoNo = "PoNoKey";
    private String currKey = "";
    /**
     * Side menu search word and paging state. getPoNo sends them, the refresh callback changes
     * them, and closing the menu resets the keyword and page.
     */
    protected String sideKeyWord = "";
    protected int sidePageNum = 1;
    protected int sidePageSize = 20;


    /**
     * Handles results from screens started with request code 4. Result code 5 brings back an
     * edited line, which replaces the entries with the same equals id or, if absent, goes to the
     * top of the list. The scanner result code brings a scanned string, which is looked up on the
     * server.
     */
    @Override
    public void childOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4 && resultCode == 5) {
            //扫描成功返回的
            BeanBaseSHItem newBean = (BeanBaseSHItem) data.getSerializableExtra("paramObject");
            // contains relies on the item's equals. The loop then swaps in the new bean at every
            // position whose equals id matches, so each entry keeps its place in the list.
            if (null != newBean && datas.contains(newBean)){
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getEqualsId().equals(newBean.getEqualsId())){
                        datas.remove(i);
                        datas.add(i,newBean);
                    }
                }
            }else {
                datas.add(0,newBean);
            }
            infoAdapter.setDatas(datas);
            infoAdapter.notifyDataSetChanged();
        }
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER) {
            if (null != data) {
                String result = data.getStringExtra("paramString");
                sacnnerBarCode(result);
            }
        }
    }

    @Override
    public void initView() {
        status = WhsmEnum.SHStatus.ALL.getCode();
        addPartNumbe.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            paramData = (BeanSHMALS.DataBean) intent.getSerializableExtra("paramObject");
            if (null != paramData) {
                status = paramData.getStatus();
                receiveId = paramData.getReceiveId();
            }
        }
        userName = null == paramData ? UserManager.getInstances(this).getRealName() : paramData.getReceiveUserName();
        userId = null == paramData ? UserManager.getInstances(this).getUserId() : paramData.getReceiveUserId();
        headerList = new ArrayList<>();
        // Any status other than received gets the editable layout with four rows. The row created
        // with 1002 is the one the header click handler answers to open the order list.
        if (status != WhsmEnum.SHStatus.RECEIV.getCode()) {
            uITitle = AppUtil.getRessString(R.string.shm_generalReceiv);
            headerList.add(new HeaderInfo(2003, 4001, ""));
            headerList.add(new HeaderInfo(2001, 1002, "").setHintText(AppUtil.getRessString(R.string.hint_scannerOrSele)));
            headerList.add(new HeaderInfo(2002, 1003, "").setHintText(AppUtil.getRessString(R.string.hint_AutomaticOutOfThe)));
            headerList.add(new HeaderInfo(2002, 1004, "").setHintGAP(true).setHintText(AppUtil.getRessString(R.string.hint_AutomaticOutOfThe)));
            UI_TYPE = 2001;
        } else {
            uITitle = AppUtil.getRessString(R.string.shm_generalReceivDetail);
            op.setVisibility(View.GONE);
            mFiltrate.setVisibility(View.INVISIBLE);
            upLoad.setVisibility(View.GONE);
            headerList.add(new HeaderInfo(2003, 4002, ""));
            headerList.add(new HeaderInfo(2006, 10001, ""));
            headerList.add(new HeaderInfo(2007, 2001, ""));
            headerList.add(new HeaderInfo(2007, 2002, ""));
            headerList.add(new HeaderInfo(2007, 2003, ""));
            UI_TYPE = 2002;
            mBitmapAdapter.setShowUpLoad(false);
        }
        // The list adapter gets the same UI type as the header, so its rows render for editing or
        // for detail to match.
        datas = new ArrayList<>();
        headerApdater.setDatas(headerList);
        infoAdapter = new SHinfoAdapter(this);
        infoAdapter.setUIType(UI_TYPE);
        infoRcv.setAdapter(infoAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = keyPoNo;//这里设置一下进入采购订单单号搜索
    }

    @Override
    public void setEventChild() {
        mBack.setOnClickListener(v -> finish());

        // The scan button opens the scanner with request code 4; its result comes back in
        // childOnActivityResult.
        mFiltrate.setOnClickListener(v -> {
            Intent intent = new Intent(this, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            startActivityForResult(intent, 4);
        });
        opR.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                deletData();
            } else {
                saveReceive(false);
            }
        });
        headerApdater.setClickable((data, view) -> {

            if (data == 1002) {
                getPoNo(true);
            }
        });
        // When the side menu closes with a selection, the stored id and name for the current key
        // go to setSideData. A null becomes an empty string, and setSideData ignores an empty id.
        // The keyword and page are reset in every case.
        mSideView.setCloseMenuCallBack((isRemovePlaceholder) -> {
            if (isRemovePlaceholder) {
                //获取【参无名称】的data
                String dataName = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
               String dataID = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(null == dataID ? "" : dataID, null == dataName ? "" : dataName);
            }
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
        // Pull to refresh returns to page 1, load more advances one page, and a search sets the
        // keyword and restarts at page 1. Only the order number key reloads, and it does so
        // without reopening the menu.
        mSideView.setRefreshLoad((type, view, data) -> {
            if (type == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (type == mSideView.LOAD) {
                sidePageNum++;
            } else if (type == mSideView.RETRIEVE) {
                sideKeyWord = data;
                sidePageNum = 1;
            }
            if (currKey.equals(keyPoNo)) {
                getPoNo(false);
            }
        });
        // In batch mode the left button keeps only the selected lines: datas is refilled from the
        // selection and batch mode ends. Outside batch mode it saves and then submits.
        opL.setOnClickListener(v -> {
            if (infoAdapter.isBatchOp()) {
                if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
                    ToastUtil.showSecurity(R.string.Hint_PleaseAddOpData);
                    return;
                }
                datas.clear();
                datas.addAll(infoAdapter.getSeleDatas());
                changeSele(false);
            } else {
                saveReceive(true);
            }
        });
        mBatchOper.setOnClickListener(view -> {
            changeSele(!infoAdapter.isBatchOp());
        });
        // Select all fills the selection with every line, and unselect all empties it. The adapter
        // is then redrawn to show the checks.
        opCheck.setOnClickListener(view -> {
            //全选/取消全选
            infoAdapter.getSeleDatas().clear();
            if (opCheck.isChecked()) {
                infoAdapter.getSeleDatas().addAll(datas);
            }
            infoAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Only the order number key is handled. An empty id means nothing was picked, so no request is
     * sent; otherwise the id goes to poNoGetData.
     */
    private void setSideData(String id, String name) {
        if (currKey.equals(keyPoNo)) {
            if (StringUtil.isNotNUllEmpty(id)) {
                poNoGetData(id);
            }
        }
    }


    //提交
    private void submitReceive() {
        // Submission needs a saved receipt, so a zero receiveId stops here with a hint to save
        // first. On the success code, result 11 is set and the screen closes. Other codes and
        // network errors only close the loading dialog.
        if (receiveId == 0l) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSaveTheDataFirst);
            return;
        }
        BeanWhsSubmit bean = new BeanWhsSubmit();
        bean.receiveId = receiveId;
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_getSubmit));
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.submitSucc);
                        setResult(11);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //保存收货
    private void saveReceive(boolean submit) {
        // Builds the save request from the current lines, sending zero factory and receipt ids as
        // null. With submit true, success skips the saved toast and goes on to upload and submit.
        BeanGeneralSaveReceive bean = new BeanGeneralSaveReceive();
        bean.factoryId = factoryId == 0l ? null : factoryId;
        bean.receiveId = receiveId == 0l ? null : receiveId;
        bean.receiveUserId = userId;
        List<BeanGeneralSaveReceive.TWhmsReceiveDataBOListBean> list = new ArrayList<>();
        // sortOrder counts only non-null lines and starts at 1. For lines A, null, B it gives A=1
        // and B=2.
        int i = 1;
        SummaryData summaryData = new SummaryData();
        // When isNotNUllEmpty rejects the list, a hint is shown and no request is sent.
        if (!StringUtil.isNotNUllEmpty(datas)){
            ToastUtil.showSecurity(R.string.Hint_PleaseAddOpData);
            return;
        }
        for (int j = 0; j < datas.size(); j++) {
            BeanBaseSHItem itemBean = datas.get(j);
            if (null != itemBean) {
                //无数据直接跳过
                BeanGeneralSaveReceive.TWhmsReceiveDataBOListBean dataBeanBase = new BeanGeneralSaveReceive.TWhmsReceiveDataBOListBean();
                dataBeanBase.buyPoItemId = itemBean.getBuyPoItemId();
                // The IQC check becomes a 1 or 0 flag, and a zero receive item id is sent as null.
                dataBeanBase.needIqcFlag = itemBean.isIqcCheck() ? 1 : 0;
                dataBeanBase.partNumber = itemBean.getPartNumber();
                dataBeanBase.receiveItemId = itemBean.getReceiveItemId() == 0l ? null : itemBean.getReceiveItemId();
                dataBeanBase.receiveQuantity = itemBean.getReceiveQuantity(WhsmEnum.SHType.GENERAL);
                dataBeanBase.sortOrder = i++;
                dataBeanBase.remark = itemBean.getRemark();
                // Each line's part number, unit, type and quantity also go into SummaryData. Its
                // text becomes the request summary and is kept in the summary field.
                summaryData.setData(itemBean.getPartNumber(), itemBean.getPnWhmsUnitName(), itemBean.getPoWhmsDataType(), itemBean.getReceiveQuantity(WhsmEnum.SHType.GENERAL));
                list.add(dataBeanBase);
            }
        }
        bean.tWhmsReceiveDataBOList = list;
        bean.summary = summary = summaryData.getSummary();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        if (!submit) {
                            ToastUtil.showSecurity(R.string.contacts_savesucc);
                        }
                        // Result 11 is set as soon as the save succeeds, so it is already in place
                        // if the screen closes later without a submit.
                        setResult(11);
                        // The receipt id is read from data.whmsReceiveId. When it is numeric, it
                        // replaces receiveId and the flow moves on to the picture upload, leaving
                        // the loading dialog open here. A non-numeric id, a failure code or a
                        // parse exception just closes the dialog.
                        String data = FastJsonUtils.getStringMessage("data", response);
                        String receiveId = FastJsonUtils.getStringMessage("whmsReceiveId", data);
                        if (StringUtil.isNumber(receiveId)) {
                            GenerallySHActivity.this.receiveId = Long.valueOf(receiveId);
                            upLoadFile(submit);
                            return;
                        }

                    }
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    DialogManger.dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        if (receiveId != 0) {
            getLoad();
        }
    }


    /**
     * Fetches the saved receipt and refreshes the screen from it. Lines are applied only when the
     * item list is present. Pictures load separately when their id list is present, so either part
     * can arrive without the other.
     */
    private void getLoad() {
        BeanSHInfo bean = new BeanSHInfo();
        bean.receiveId = receiveId;
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanGeneralSHInfoALS bean = FastJsonUtils.getSingleBean(response, BeanGeneralSHInfoALS.class);
                        //数据加载
                        if (null != bean && null != bean.getData() && null != bean.getData().getItemList()) {
                            factoryId = bean.getData().getFactoryId();
                            summary = bean.getData().getSummary();
                            // Detail mode fills every header row through initShInfo, while edit
                            // mode writes only the factory name into header row 3.
                            if (UI_TYPE == 2002) {
                                initShInfo(bean.getData());
                            } else {
                                //输入的收货工厂信息
                                headerList.get(3).setContent(bean.getData().getFactoryName());
                                headerApdater.setDatas(headerList);
                                headerApdater.notifyDataSetChanged();
                            }
                            // datas is replaced by the list object from the response, so later
                            // edits, deletions and saves act on that list.
                            datas = bean.getData().getItemList();
                            infoAdapter.setDatas(datas);
                            infoAdapter.notifyDataSetChanged();
                            // Only edit mode refreshes the batch button and applies the empty-list
                            // factory reset.
                            if (UI_TYPE == 2001) {
                                showBatchOp();
                            }
                        }
                        //图片加载
                        if (null != bean && null != bean.getData() && null != bean.getData().getFileIdList()) {
                            initPic(bean.getData().getFileIdList());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills detail rows 1 to 4 with the summary, receipt number, receiver name and factory name,
     * matching the order in which initData added them for the received status.
     */
    private void initShInfo(BeanGeneralSHInfoALS.DataBean data) {
        factoryId = data.getFactoryId();
        headerList.get(1).setContent(data.getSummary());
        headerList.get(2).setContent(data.getReceiveNo());
        headerList.get(3).setContent(data.getReceiveUserName());
        headerList.get(4).setContent(data.getFactoryName());
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
    }

    /**
     * Rebuilds the picture list from the returned ids, each wrapped with the flag true, and
     * redraws the picture grid. In detail mode an empty list also hides the separator line above
     * the pictures.
     */
    private void initPic(List<String> picList) {
        if (bitmapList != null) {
            bitmapList.clear();
        }
        for (String url : picList) {
            bitmapList.add(new BitmapData(url, true));
        }
        mBitmapAdapter.setBitmapList(bitmapList);
        mBitmapAdapter.notifyDataSetChanged();
        if (bitmapList.size() == 0 && UI_TYPE == 2002) {
            upLoadPicGapLine.setVisibility(View.GONE);
        }
    }


    //采购单号列表
    private void getPoNo(boolean openMeun) {
        // Requests one page of purchase order numbers for the side menu. Cached side data for the
        // key is dropped and currKey is set, so the close and refresh callbacks route back here.
        // openMeun true shows a loading dialog and opens the menu once data arrives; paging
        // reloads pass false.
        SideConstant.KEY_ONE = keyPoNo;
        if (StringUtil.isNotNUllEmpty(keyPoNo)) {
            SideConstant.removeSideOneData(keyPoNo);
        }
        currKey = keyPoNo;
        BeanWhsPoNo bean = new BeanWhsPoNo();
        bean.buyPoNo = sideKeyWord;
        bean.buyPoItemCancelFlag = 1;
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        if (openMeun)
            DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // A failed load-more steps the page back, undoing the increment from the refresh
                // callback, so the next attempt asks for the same page. For example, a failure on
                // page 3 returns sidePageNum to 2.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                    sidePageNum--;
                }

            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(true);
                } else {
                    mSideView.stopLoadMore();
                }
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanWhsPoNoALS bean = FastJsonUtils.getSingleBean(response, BeanWhsPoNoALS.class);
                        if (null != bean && null != bean.getData()) {
                            // Page 1 replaces the menu list, and later pages append to it before
                            // the menu is refreshed.
                            if (sideDataList != null && sidePageNum == 1) {
                                sideDataList.clear();
                            }
                            List list = AnnotationUtils.copyList(bean.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (openMeun)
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
     * Looks up the lines of the picked order, sending the side menu id as buyPoId. An empty id
     * shows the empty-scan hint, and an empty or missing result shows the no-more-data hint;
     * otherwise the lines go to initPoInfo.
     */
    private void poNoGetData(String buyPoNo) {
        if (!StringUtil.isNotNUllEmpty(buyPoNo)) {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
            return;
        }
        DialogManger.showLoadingDialog(this);
        BeanWhsSHWaitTask bean = new BeanWhsSHWaitTask();
        bean.buyPoId = buyPoNo;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanWhsSHWaitTaskALS bean = FastJsonUtils.getSingleBean(response, BeanWhsSHWaitTaskALS.class);
                        if (null != bean && null != bean.getData() && bean.getData().size() > 0) {
                            initPoInfo(bean.getData());
                        } else {
                            ToastUtil.showSecurity(R.string.no_more_data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //扫码
    private void sacnnerBarCode(String barCode) {
        // Same lookup as poNoGetData, but keyed by the scanned code in scanNo instead of an order
        // id. Results take the same path into initPoInfo.
        if (!StringUtil.isNotNUllEmpty(barCode)) {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
            return;
        }
        DialogManger.showLoadingDialog(this);
        BeanWhsSHWaitTask bean = new BeanWhsSHWaitTask();
        bean.scanNo = barCode;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();

            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanWhsSHWaitTaskALS bean = FastJsonUtils.getSingleBean(response, BeanWhsSHWaitTaskALS.class);
                        if (null != bean && null != bean.getData() && bean.getData().size() > 0) {
                            initPoInfo(bean.getData());
                        } else {
                            ToastUtil.showSecurity(R.string.no_more_data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加载生成收货单显示
    private void initPoInfo(List<BeanBaseSHItem> list) {
        // The first returned line decides the factory: it is adopted when no factory is set or the
        // list is empty, and a different factory rejects the whole batch. For example, with lines
        // from factory 7 on screen, an order from factory 9 is refused; after every line is
        // deleted, factory 9 is accepted. Only the first element is compared.
        BeanBaseSHItem beanBase = list.get(0);
        if (factoryId == 0 || datas.size() == 0) {
            factoryId = beanBase.getFactoryId();
        }

        if (beanBase.getFactoryId() != factoryId) {
            ToastUtil.showSecurity(R.string.whs_hint_MaterialProcurementPlantIsDifferent);
            return;
        }
        // Header rows 1 to 3 of the edit layout show the order number, the supplier name and the
        // receiving factory.
        headerList.get(1).setContent(beanBase.getPoNo());
        headerList.get(2).setContent(beanBase.getSupplierName());//暂时采购单位供应商名称
        headerList.get(3).setContent(beanBase.getReceiveFactoryName());
        headerApdater.setDatas(headerList);
        headerApdater.notifyDataSetChanged();
        for (BeanBaseSHItem itemBean : list) {

            itemBean.getLastQuantity(WhsmEnum.SHType.GENERAL);
            // Each line starts with a receive quantity of 0. Lines already present by equals are
            // not added again, and new ones go to the top.
            itemBean.setReceiveQuantity(0.0F);
            if (!datas.contains(itemBean)) {
                datas.add(0, itemBean);
            }
        }
        infoAdapter.setDatas(datas);
        infoAdapter.notifyDataSetChanged();
        showBatchOp();
    }

    /**
     * Uploads the pictures for the saved receipt under type 19002 with the id as text, then
     * submits or reloads. Either of the two codes checked counts as success.
     */
    private void upLoadFile(boolean submit) {
        upLoadFile.setBitmapData(bitmapList);
        upLoadFile.upLoadFile(19002, receiveId + "", new UpLoadFile.FileResultListener() {
            @Override
            public void result(int result, String msg) {
                if (result == Global.JSON_NET_SUCC || result == 1000) {
                    if (submit) {
                        submitReceive();
                    } else {
                        getLoad();
                    }
                } else {
                    // The failure dialog cannot be closed by back or by an outside touch. Cancel
                    // continues without the pictures, and upload retries with the same submit
                    // flag.
                    DialogParam dp = new DialogParam();
                    dp.setTitle(AppUtil.getRessString(R.string.common_hint));
                    dp.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    dp.setBackCancel(false);
                    dp.setOutCancel(false);
                    dp.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    dp.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(GenerallySHActivity.this, dp, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String title, DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE: //keep
                                    dialog.dismiss();
                                    if (submit) {
                                        submitReceive();
                                    } else {
                                        getLoad();
                                    }
                                    break;
                                case DialogInterface.BUTTON_POSITIVE://again
                                    dialog.dismiss();
                                    upLoadFile(submit);
                                    break;
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Removes the selected lines from datas. If none remain, batch mode ends; otherwise the
     * selection is cleared and the list redrawn. showBatchOp then hides the batch button and
     * resets the factory when the list is empty.
     */
    private void deletData() {
        if (!StringUtil.isNotNUllEmpty(infoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        opCheck.setChecked(false);
        for (BeanBaseSHItem bean : infoAdapter.getSeleDatas()) {
            if (null != datas)
                datas.remove(bean);
        }

        if (!StringUtil.isNotNUllEmpty(datas)) {
            changeSele(false);
        } else {
            infoAdapter.getSeleDatas().clear();
            infoAdapter.notifyDataSetChanged();
        }
        showBatchOp();
        changeCheckAllStatus();
    }

    /**
     * 更新全选状态
     */
    public void changeCheckAllStatus() {
        // Checked only when at least one line is selected and every line is. With 3 of 3 selected
        // it is checked; with 2 of 3, or 0 of 0, it is not.
        opCheck.setChecked(infoAdapter.getSeleDatas().size() > 0 && datas != null
                && infoAdapter.getSeleDatas().size() == datas.size());
    }

    /**
     * Switches the bottom buttons between batch mode (cancel, retain, red delete, select-all box)
     * and normal mode (batch, submit, blue save). Either way the select-all box is unchecked and
     * the adapter is told the mode, which the opL and opR handlers read back.
     */
    private void changeSele(boolean batch) {
        if (batch) {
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
        infoAdapter.setBatchOp(batch);

    }

    public void showBatchOp() {
        // The batch button appears only when lines exist. An empty list also clears the factory
        // and header row 3, so the next order may come from any factory.
        mBatchOper.setVisibility(StringUtil.isNotNUllEmpty(datas) ? View.VISIBLE : View.GONE);
        if (!StringUtil.isNotNUllEmpty(datas)) {
            factoryId = 0;
            headerList.get(3).setContent("");
            headerApdater.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
