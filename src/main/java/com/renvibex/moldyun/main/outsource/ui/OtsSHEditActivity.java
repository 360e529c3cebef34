/*
 * Runs the outsourcing delivery screen, which creates a delivery note or shows an existing one.
 * Its header rows come from a bundled JSON asset and are filled from the bean passed in the
 * intent. The delivery lines in partDatas come from three places: a load by receiveId, a scanned
 * purchase number delivered over EventBus, or a picker screen that returns request code 4. Every
 * addition or batch deletion goes to the server through continuousOts, and the returned parts are
 * merged into partDatas, which the line adapter displays. The confirm button posts the whole list
 * and finishes with result code 11 when the server succeeds.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanItemSHPart;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSHListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanSHEHeaderListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanSHEPartList;
import com.renvibex.moldyun.main.outsource.bean.BeanSHEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanSHEPartWaitALS;
import com.renvibex.moldyun.main.outsource.bean.BeanSaveSh;
import com.renvibex.moldyun.main.outsource.bean.BeanShContinuousOts;
import com.renvibex.moldyun.main.outsource.bean.BeanShEPartWait;
import com.renvibex.moldyun.main.outsource.dao.SHPartInfoAdapter;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.HeaderInfoView;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外协：送货编辑
 */
public class OtsSHEditActivity extends BaseHeadListActivity {
    /**
     * Holds this activity for use as context and as the EventBus subscriber. It is set at the
     * start of initBaseView, and onDestroy checks it before unregistering.
     */
    private OtsSHEditActivity mThis;

    /**
     * Returns the mode code read from the "paramEditStatus" intent extra.
     */
    public int getEditstatus() {
        return mEditstatus;
    }

    /**
     * Holds the screen mode code. It defaults to the 详情 code when the extra is absent, and only
     * the 新增 code leaves the entry controls visible.
     */
    private int mEditstatus;
    private HeaderInfoView mDeliverInfo;
    //送货明细的适配器
    private SHPartInfoAdapter partInfoAdapter;
    /**
     * Holds the receive id from the passed bean. The value 0 means there are no stored lines to
     * fetch, so loadDown skips getData.
     */
    private long receiveId;
    private MyRecyclerView mDeliverInfoList;
    /**
     * Holds the delivery lines shown by partInfoAdapter. getData replaces this list, continuousOts
     * edits it in place, and confirmDelivery submits it.
     */
    private List<BeanItemSHPart> partDatas;
    /**
     * Holds the header rows parsed from the asset. scanData writes to index 1, so the asset must
     * define at least two rows.
     */
    private List<BeanSHEHeaderListALS> headerDataList;
    private BeanOtsSHListALS.DataBean paramData;
    /**
     * Names the asset that the header rows are read from. initHeaderData reuses it to read the
     * rows again if the first parse failed.
     */
    private String json;

    /**
     * 采购编号扫描
     */
    private HeaderInfoView mScanBuyNoInfo;
    private TextView mScanBuyNo;
    private LinearLayout mScanBuyNoRoot;

    /**
     * 监听EventBus方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        //外协：送货单编辑（单据编号扫描结果回传）
        if (EventConent.OTS_SCAN_SH_BuyNo == event.getEventId()) {
            // An empty or null message means the scanner returned no code, so nothing is
            // requested.
            if (StringUtil.isNotNUllEmpty(event.getStrmsg())) {//成功
                mScanBuyNo.setText(event.getStrmsg());
                scanData(event.getStrmsg());
            } else {//失败
                ToastUtil.showSecurity(R.string.hint_NoMessageScanned);
            }
        }
    }

    /**
     * 外协：送货详情（接收页面回调，接收到物料信息）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4, which the picker is launched with, together with result code 5 is
        // handled. Any other pair is ignored.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                List<BeanItemSHPart> paramList = (List<BeanItemSHPart>) data.getSerializableExtra("paramList");
                // The list is recreated here if it is null. continuousOts guards against null in
                // the same way.
                if (partDatas == null) {
                    partDatas = new ArrayList<>();
                }

                // Joins the returned purchase item ids with commas and then trims the trailing
                // comma. For example, ids 7 and 9 become "7,9," and then "7,9".
                String purchaseItemIds = "";
                if (paramList != null) {
                    for (BeanItemSHPart temp : paramList) {
                        purchaseItemIds = purchaseItemIds + temp.getPurchaseItemId() + ",";
                    }
                }

                if (StringUtil.isNotNUllEmpty(purchaseItemIds)) {
                    if (purchaseItemIds.endsWith(",")) {
                        purchaseItemIds = purchaseItemIds.substring(0, purchaseItemIds.length() - 1);
                    }
                }

                // When paramList is null the id string stays "", and that empty string is still
                // posted.
                continuousOts(purchaseItemIds, false);
            }
        }
    }

    @Override
    protected void findBaseView() {
        mDeliverInfo = findViewById(R.id.ots_deliverE_applyInfo);
        mDeliverInfoList = findViewById(R.id.ots_deliverE_applyInfo_list);
        //扫描采购编号
        mScanBuyNoInfo = mHeardTopView.findViewById(R.id.ht_ots_BuyNo);
        mScanBuyNo = mHeardTopView.findViewById(R.id.ht_ots_buyNo_value);
        mScanBuyNoRoot = mHeardTopView.findViewById(R.id.ht_ots_buyNo_root);
    }

    /**
     * 基本数据初始化
     */
    @Override
    protected void initBaseView() {
        mThis = this;
        // Registration lets onMessage receive scan results. onDestroy must unregister the same
        // instance.
        EventBus.getDefault().register(mThis);
        headerCk.setVisibility(View.GONE);
        header.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            paramData = (BeanOtsSHListALS.DataBean) getIntent().getSerializableExtra("paramObject");
            if (paramData != null) {
                receiveId = paramData.getReceiveId();
            }
            // Reads the screen mode, using the 详情 code as the default when the extra is missing.
            mEditstatus = getIntent().getIntExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
        }
        json = "ots_SHD.json";
        try {
            if (mEditstatus == PublicEnum.EditStatus.详情.getCode()) {
                //详情的的顶部信息
                json = "ots_SHD.json";
            } else {
                //新增和编辑的顶部信息
                json = "ots_SHE.json";
            }
            // If reading or parsing the asset throws, the exception is only logged and
            // headerDataList stays null. initHeaderData then tries to read it again.
            String text = AssetsUtils.readText(mThis, json);
            headerDataList = FastJsonUtils.getBeanList(text, BeanSHEHeaderListALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerTitle.setText(R.string.ots_applyInfo);

        mScanBuyNoInfo.setTitle(R.string.ots_deliverE_buyNo);
        mScanBuyNoInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
        headerCk.setVisibility(View.GONE);
        mBaseAdapter.setDatas(headerDataList);

        //送货明细
        mDeliverInfo.setTitle(R.string.ots_deliverDetail);
        // Only the first auxiliary icon of the delivery detail header is shown at first.
        // showBatchOp turns the second icon on once lines exist.
        mDeliverInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.GONE, View.GONE, View.GONE});
        partInfoAdapter = new SHPartInfoAdapter(mThis);
        partDatas = new ArrayList<>();
        // A grid with span 1 laid out vertically renders the lines as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mDeliverInfoList.setLayoutManager(layoutManager);
        mDeliverInfoList.setAdapter(partInfoAdapter);

        //底部的操作
        opR.setText(R.string.ots_Sh);
        opL.setText(R.string.common_cancel);
        // Any mode other than 新增 hides the scan card, the detail icons and the bottom bar, which
        // leaves the screen read-only.
        if (mEditstatus == PublicEnum.EditStatus.新增.getCode()) {
            mTitle.setText(R.string.ots_SHA_title);
        } else {
            mTitle.setText(R.string.ots_SHD_title);
            topCardView.setVisibility(View.GONE);
            //隐藏信息录入
            headerTitle.setText(R.string.common_baseInfo);
            mDeliverInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
            op.setVisibility(View.GONE);
        }
    }

    /**
     * 基本事件初始化
     */
    @Override
    protected void setBaseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        // Batch mode is switched off before scanning starts. The scanner is started without a
        // result code, so its answer arrives through onMessage rather than onActivityResult.
        mScanBuyNoRoot.setOnClickListener(v -> {
            //扫描条码
            if (partInfoAdapter.isBatchOp()) {
                partInfoAdapter.setBatchOp(false);
                changeBatchOpStatus();
            }

            Intent intent = new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER,
                    Global.SCANNER_OTS_SH_BUY_NO);
            startActivity(intent);
        });

        //全选按钮
        opcheckAll.setOnClickListener(v -> {
            // Rebuilds the selection from scratch each time. A checked box selects every line, and
            // an unchecked box leaves the selection empty.
            partInfoAdapter.getSeleDatas().clear();
            if (opcheckAll.isChecked()) partInfoAdapter.getSeleDatas().addAll(partDatas);

            partInfoAdapter.notifyDataSetChanged();
        });

        //送货明细
        mDeliverInfo.setHeaderListener(new int[]{
                1001, 1003, 1002
        }, (id, view) -> {
            // The header registers ids 1001, 1003 and 1002, but only 1002 and 1003 are handled.
            // 1002 opens the picker with the current lines under request code 4, and 1003 toggles
            // batch mode and then resyncs the select-all box.
            switch (id) {
                case 1002:
                    Intent intent = new Intent(mThis, OtsSHDetailListActivity.class);
                    intent.putExtra("paramList", (Serializable) partDatas);
                    intent.putExtra("paramIntStatus", 1002);
                    startActivityForResult(intent, 4);
                    break;
                case 1003:
                    //批量操作
                    partInfoAdapter.setBatchOp(!partInfoAdapter.isBatchOp());
                    changeBatchOpStatus();
                    changeCheckAllStatus();
                    break;
            }
        });

        //取消按钮
        opL.setOnClickListener(v -> {
            // In batch mode the cancel button only leaves batch mode. It closes the screen only
            // when batch mode is off.
            if (partInfoAdapter.isBatchOp()) {
                partInfoAdapter.setBatchOp(false);
                changeBatchOpStatus();
                //更改全选状态
                changeCheckAllStatus();
            } else {
                mThis.finish();
            }
        });
        //确定（送货、删除）
        opR.setOnClickListener(v -> {
            // The right button deletes the selected lines in batch mode and confirms delivery
            // otherwise. changeBatchOpStatus switches its label to match.
            if (partInfoAdapter.isBatchOp()) {
                //批量操作
                deletPartDatas();
            } else {
                //确认送货
                if (partDatas == null || partDatas.size() == 0) {
                    ToastUtil.showSecurity(R.string.Hint_NoDataCanBereceived);
                    return;
                }

                DialogParam dialogParam = new DialogParam();
                dialogParam.setTitle(AppUtil.getRessString(R.string.common_hint));
                dialogParam.setContent(AppUtil.getRessString(R.string.ots_hintReceive));
                dialogParam.setBackCancel(false);
                dialogParam.setOutCancel(false);
                dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                dialogParam.setPositive(AppUtil.getRessString(R.string.ots_confirmSh));
                // Either button dismisses the dialog, and only the positive button submits.
                DialogManger.showNormalDialog(mThis, dialogParam, (content, dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        confirmDelivery();
                    }
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * 设置首次加载数据
     */
    @Override
    protected void loadDown() {
        // 加载数据
        if (receiveId != 0) getData();
        // The header is filled even when receiveId is 0. Any failure is logged and the asset
        // defaults are left as they are.
        try {
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据请求
     */
    private void getData() {
        // Posts the receive id and, on success, replaces partDatas with the server's list and
        // hands that same list to the adapter. On an error only the loading dialog is closed.
        BeanSHEPartList beanSEListPost = new BeanSHEPartList();
        beanSEListPost.receiveId = receiveId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSEListPost, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String e) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanSHEPartListALS beanSEListPost = FastJsonUtils.getSingleBean(response,
                                BeanSHEPartListALS.class);
                        if (beanSEListPost != null && beanSEListPost.getData() != null) {
                            partDatas = beanSEListPost.getData();
                            partInfoAdapter.setDatas(partDatas);
                            partInfoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化头部参数的文字
     *
     * @param dataBean
     * @throws Exception
     */
    private void initHeaderData(Object dataBean) throws Exception {
        // With no bean to read from, the header keeps its asset text.
        if (dataBean == null) return;

        // Turns the bean's fields into a map. For each row, the non-empty valueKey, valueIdKey and
        // valueColorKey each pick the map entry used for that row's text, id and color.
        Map<String, Object> objectToStrMap = ObjectUtils.objectToStrMap(dataBean);
        if (headerDataList == null)
            headerDataList = FastJsonUtils.getBeanList(
                    AssetsUtils.readText(mThis, json), BeanSHEHeaderListALS.class);

        //头部列表
        if (objectToStrMap != null && headerDataList != null) {
            for (BeanSHEHeaderListALS beanSEHeaderBase : headerDataList) {
                //显示的文字
                if (StringUtil.isNotNUllEmpty(beanSEHeaderBase.getValueKey()))
                    beanSEHeaderBase.setValue(StringUtil.ObjectToString(objectToStrMap.get(beanSEHeaderBase.getValueKey())));
                //预留ID
                if (StringUtil.isNotNUllEmpty(beanSEHeaderBase.getValueIdKey()))
                    beanSEHeaderBase.setValueId(StringUtil.ObjectToString(objectToStrMap.get(beanSEHeaderBase.getValueIdKey())));
                //颜色
                if (StringUtil.isNotNUllEmpty(beanSEHeaderBase.getValueColorKey()))
                    beanSEHeaderBase.setValueColor(StringUtil.ObjectToString(objectToStrMap.get(beanSEHeaderBase.getValueColorKey())));
            }
        }

        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

    /**
     * 扫描结果
     *
     * @param strBuyNo
     */
    private void scanData(String strBuyNo) {
        // Sends the scanned code as the barcode to look up the purchase lines waiting for
        // delivery.
        BeanShEPartWait beanSEListPost = new BeanShEPartWait();
        beanSEListPost.barcode = strBuyNo;

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSEListPost, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String e) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanSHEPartWaitALS beanSEListPost = FastJsonUtils.getSingleBean(response,
                                BeanSHEPartWaitALS.class);

                        List<BeanItemSHPart> data = beanSEListPost.getData();
                        if (data != null && data.size() > 0) {
                            // Only the purchase number of the first returned line is shown, and it
                            // goes in header row 1.
                            headerDataList.get(1).setValue(data.get(0).getPurchaseNo());
                            mBaseAdapter.notifyDataSetChanged();
                            //供应商是否一致
                            if (partDatas != null && partDatas.size() > 0) {
                                // Compares the supplier of the first existing line with the
                                // supplier of the first scanned line. A mismatch stops the request
                                // before any line is added.
                                if (StringUtil.removeLongNull(partDatas.get(0).getSupplierId()) !=
                                        StringUtil.removeLongNull(data.get(0).getSupplierId())) {
                                    ToastUtil.showSecurity(R.string.ots_hint_PleaseSelectDataFromTheSameSupplier);
                                    return;
                                }
                            }

                            String purchaseItemIds = "";
                            if (data != null) {
                                for (BeanItemSHPart temp : data) {
                                    purchaseItemIds = purchaseItemIds + temp.getPurchaseItemId() + ",";
                                }
                            }
                            if (StringUtil.isNotNUllEmpty(purchaseItemIds)) {
                                if (purchaseItemIds.endsWith(",")) {
                                    purchaseItemIds = purchaseItemIds.substring(0, purchaseItemIds.length() - 1);
                                }
                            }

                            // The scanned lines are not added directly. Their ids go through
                            // continuousOts, so the list is merged on the server's reply.
                            continuousOts(purchaseItemIds, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 确认送货
     */
    private void confirmDelivery() {
        // The whole current list, including lines loaded by getData, is sent as the receive items.
        BeanSaveSh saveSh = new BeanSaveSh();
        saveSh.receiveItemList = partDatas;

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(saveSh, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String e) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Result code 11 is set before finishing so the launching screen can tell
                        // that the delivery succeeded.
                        setResult(11);
                        mThis.finish();
                    } else {
                        // On failure the response message becomes the dialog hint. The error list,
                        // with its first entry removed, is shown as detail rows.
                        String errMessage = FastJsonUtils.getStringMessage(response);
                        List<String> errors = FastJsonUtils.getErrMessageList(response);
                        errors.remove(0);

                        DialogParam dialogParam = new DialogParam();
                        dialogParam.setTitle(AppUtil.getRessString(R.string.operationFail));
                        dialogParam.setDialogDatasStrs(errors);
                        dialogParam.setOutCancel(false);
                        dialogParam.setBackCancel(false);
                        dialogParam.setDialogRes(R.layout.dialog_item_sideup_text);
                        dialogParam.setSideUpListHint(errMessage);
                        dialogParam.setCancel("");
                        dialogParam.setPositive(AppUtil.getRessString(R.string.common_know));
                        DialogManger.dialogShowDetailList(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                            @Override
                            public void onclickDialog(String name, DialogInterface inface, int position) {
                                inface.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 连续Ots操作
     *
     * @param purchaseItemIds
     */
    public void continuousOts(String purchaseItemIds, boolean isDelet) {
        // Posts the ids with the isRemove flag and merges the parts returned by the server into
        // partDatas, matching lines with contains and indexOf. When adding, for example, a list
        // [A,B] with a reply of [B,C] first moves B to the top to give [B,A], then puts C in front
        // to give [C,B,A]. When deleting, each returned part that is present is removed.
        DialogManger.showLoadingDialog(mThis);
        BeanShContinuousOts continuousOts = new BeanShContinuousOts();
        continuousOts.purchaseItemIds = purchaseItemIds;
        continuousOts.isRemove = isDelet;
        Vollytools.getInstance(mThis).JsonPost(continuousOts, new MyCallback<String>() {
            @Override
            public void onError(int ErrorCode, String e) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanSHEPartWaitALS.DataBean beanSEListPost = FastJsonUtils.getSingleBean(response,
                                BeanSHEPartWaitALS.DataBean.class);
                        if (beanSEListPost != null && beanSEListPost.getData() != null
                                && beanSEListPost.getData().size() > 0) {
                            List<BeanItemSHPart> returnedParts = beanSEListPost.getData();
                            if (partDatas == null) partDatas = new ArrayList<>();

                            for (BeanItemSHPart temp : returnedParts) {
                                if (isDelet) {
                                    //移除数据
                                    if (partDatas.contains(temp))
                                        partDatas.remove(temp);
                                } else {
                                    //添加数据，如果原始包含数据，原始数据在顶部显示
                                    if (!partDatas.contains(temp)) {
                                        temp.getReceiveQuantity();
                                        // A returned part with cmmCheck equal to 1 is marked as
                                        // needing a check before it is inserted.
                                        if (temp.getCmmCheck() == 1) {
                                            temp.setNeedCheck(true);//判断检查是否需要
                                        }
                                        // A new line is inserted at index 0, so lines added later
                                        // appear above earlier ones.
                                        partDatas.add(0, temp);
                                    } else {
                                        //替换至第一条数据
                                        int iIndex = partDatas.indexOf(temp);
                                        BeanItemSHPart listedPart = partDatas.get(iIndex);
                                        partDatas.remove(iIndex);
                                        // The object already in the list is kept and moved to the
                                        // top, so its local state survives and the returned copy
                                        // is dropped.
                                        partDatas.add(0, listedPart);
                                    }
                                }

                            }

                            partInfoAdapter.setDatas(partDatas);
                            partInfoAdapter.close();
                        } else {
                            // An empty reply only shows a toast and leaves the list unchanged.
                            // showBatchOp still runs after it.
                            ToastUtil.showSecurity(R.string.ots_hintNoDataOnReceivingGoods);
                        }

                        // Runs after every successful reply, so the batch icon always matches
                        // whether the list is empty.
                        showBatchOp();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 改变批处理状态
     */
    private void changeBatchOpStatus() {
        // In batch mode the select-all box is shown and the right button deletes. Leaving batch
        // mode hides the box and restores the confirm label.
        if (partInfoAdapter.isBatchOp()) {
            opcheckAll.setVisibility(View.VISIBLE);
            opL.setText(R.string.common_cancel);
            opR.setText(R.string.common_delet);
        } else {
            opcheckAll.setVisibility(View.GONE);
            opL.setText(R.string.common_cancel);
            opR.setText(R.string.ots_confirmSh);
            mDeliverInfo.resChoose("");
        }
        partInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 显示批处理
     */
    public void showBatchOp() {
        // The batch icon is offered only while lines exist. Once the list becomes empty, batch
        // mode is forced off.
        if (StringUtil.isNotNUllEmpty(partDatas)) {
            mDeliverInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.VISIBLE, View.GONE, View.GONE});
        } else {
            mDeliverInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.GONE, View.GONE, View.GONE});
            partInfoAdapter.setBatchOp(false);
            changeBatchOpStatus();
        }
    }

    /**
     * 删除选择的数据
     */
    private void deletPartDatas() {
        // Deleting with nothing selected only shows a prompt.
        if (!StringUtil.isNotNUllEmpty(partInfoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }

        // The selected lines are joined into a comma-separated id string, and the server is asked
        // to remove them. The local list changes only when the reply arrives.
        String purchaseItemIds = ListUtil.getListToStrIds(partInfoAdapter.getSeleDatas(), ",");
        continuousOts(purchaseItemIds, true);
    }

    /**
     * 更改全选状态
     */
    public void changeCheckAllStatus() {
        // The select-all box counts as checked only when the selection is non-empty and its size
        // equals the number of lines. The check compares counts, not the contents.
        if (partInfoAdapter.getSeleDatas().size() > 0 &&
                partDatas != null && partInfoAdapter.getSeleDatas().size() == partDatas.size()) {
            opcheckAll.setChecked(true);
        } else {
            opcheckAll.setChecked(false);
        }
    }

    /**
     * 销毁EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the instance that initBaseView registered with EventBus.
        if (mThis != null) EventBus.getDefault().unregister(mThis);
    }

    public void refView() {
    }

    @Override
    protected int setBaseView() {
        // Supplies the content layout to the base class.
        return R.layout.activity_ots_deliver_edit;
    }

    @Override
    protected int getHeadTopView() {
        // Supplies the top header layout, which holds the purchase number scan views looked up in
        // findBaseView.
        return R.layout.heard_top_ots_sh_layout;
    }
}
