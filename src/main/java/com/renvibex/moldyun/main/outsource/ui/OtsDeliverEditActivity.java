/*
 * Creates a new outsourced delivery or shows an existing one, from the row passed in the intent
 * and a header template read from assets. initBaseView reads the intent and loads the template,
 * loadDown fetches the delivery's parts and fills the header, and scans, picker results and batch
 * deletes all change the shared partDatas list through continuousOts. The server's reply to
 * continuousOts decides what is added or removed; confirmDelivery posts the whole list and can
 * retry as a forced delivery. The EventBus registration in initBaseView must be matched by the
 * unregister in onDestroy.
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
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverContinuousOts;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverEHeaderListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverEPartList;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverEPartWait;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliverEPartWaitALS;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemDeliverPart;
import com.renvibex.moldyun.main.outsource.bean.BeanSaveDeliver;
import com.renvibex.moldyun.main.outsource.dao.DeliverPartInfoAdapter;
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
 * 委外发货
 */
public class OtsDeliverEditActivity extends BaseHeadListActivity {
    /**
     * Self reference used as the Context in callbacks and lambdas, and as the subscriber that is
     * unregistered in onDestroy.
     */
    private OtsDeliverEditActivity mThis;
    private HeaderInfoView mDeliverInfo;
    /**
     * Row passed under "paramObject"; when it is null, deliverId stays 0 and initHeaderData
     * returns without filling the header.
     */
    private BeanDeliveryListALS.DataBean paramData;

    private LinearLayout mScanBuyNoRoot;
    private HeaderInfoView mScanBuyNoInfo;
    private TextView mScanBuyNo;
    private MyRecyclerView mDeliverInfoList;
    private DeliverPartInfoAdapter partInfoAdapter;
    /**
     * Working list of parts to deliver: getData replaces it, continuousOts changes it in place,
     * confirmDelivery sends it, and the check-all logic compares the adapter's selection with it.
     */
    private List<BeanItemDeliverPart> partDatas;

    /**
     * Asset template name chosen in initBaseView, kept so initHeaderData can parse the template
     * again if the first parse failed.
     */
    private String json;
    private List<BeanDeliverEHeaderListALS> headerDataList;

    /**
     * Code read from "paramEditStatus" (default: the 详情 code); only 新增 keeps the scan card and the
     * bottom buttons visible.
     */
    private int mEditstatus; //编辑状态
    /**
     * 0 means there is no saved delivery, so loadDown skips the part fetch.
     */
    private long deliverId;

    public int getEditstatus() {
        return mEditstatus;
    }

    /**
     * Runs on the UI thread because it writes to mScanBuyNo. It reacts only to the
     * OTS_SCAN_Deliver_BuyNo event id, shows the scanned text, then looks it up; an empty string
     * only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//，ThreadMode可以不写，表示在执行Subscribe会回调方法的线程即在哪个线程中发布。
    public void onMessage(MessageEvent message) {
        if (EventConent.OTS_SCAN_Deliver_BuyNo == message.getEventId()) {
            if (StringUtil.isNotNUllEmpty(message.getStrmsg())) {
                mScanBuyNo.setText(message.getStrmsg());
                scanData(message.getStrmsg());
            } else {
                ToastUtil.showSecurity(R.string.hint_NoMessageScanned);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 4, the code used when OtsDeliverDetailListActivity is opened from
        // the header listener, together with result code 5; every other result is ignored.
        if (requestCode == 4 && resultCode == 5) {
            if (data != null) {
                List<BeanItemDeliverPart> paramList = (List<BeanItemDeliverPart>) data.getSerializableExtra("paramList");
                // Joins the purchaseItemIds with commas and trims the last comma, e.g. items 7 and
                // 9 give "7,9," then "7,9". A null or empty list still calls continuousOts, with
                // "".
                String ids = "";
                if (paramList != null) {
                    for (BeanItemDeliverPart part : paramList) {
                        ids += part.getPurchaseItemId() + ",";
                    }
                }
                if (StringUtil.isNotNUllEmpty(ids) && ids.endsWith(",")) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                // false means merge mode: the returned parts are added or moved to the front of
                // partDatas.
                continuousOts(ids, false);
            }
        }
    }

    @Override
    protected int setBaseView() {
        return R.layout.activity_ots_deliver_edit;
    }

    @Override
    protected int getHeadTopView() {
        return R.layout.heard_top_ots_deliver_layout;
    }

    @Override
    protected void findBaseView() {
        mDeliverInfo = findViewById(R.id.ots_deliverE_applyInfo);
        mDeliverInfoList = findViewById(R.id.ots_deliverE_applyInfo_list);
        // The scan-row views are looked up inside mHeardTopView, not in the activity's root view.
        mScanBuyNoInfo = mHeardTopView.findViewById(R.id.ht_ots_BuyNo);
        mScanBuyNo = mHeardTopView.findViewById(R.id.ht_ots_buyNo_value);
        mScanBuyNoRoot = mHeardTopView.findViewById(R.id.ht_ots_buyNo_root);

    }

    @Override
    protected void initBaseView() {
        mThis = this;
        // Registered before any scan can start, so OTS_SCAN_Deliver_BuyNo events reach onMessage.
        EventBus.getDefault().register(OtsDeliverEditActivity.this);
        header.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            paramData = (BeanDeliveryListALS.DataBean) getIntent().getSerializableExtra("paramObject");
            // A missing row yields 0, which makes loadDown skip getData.
            deliverId = paramData != null ? paramData.getDeliverId() : 0L;
            mEditstatus = getIntent().getIntExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
        }

        // ots_deliveryD.json is the template for 详情 and ots_deliveryE.json for any other status. A
        // parse failure is only printed and leaves headerDataList null; initHeaderData then tries
        // again.
        json = "ots_deliveryD.json";
        try {
            if (mEditstatus != PublicEnum.EditStatus.详情.getCode()) {
                json = "ots_deliveryE.json";
            }
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, json), BeanDeliverEHeaderListALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*标题*/
        headerTitle.setText(R.string.ots_applyInfo);
        mScanBuyNoInfo.setTitle(R.string.ots_deliverE_buyNo);
        // All four auxiliary icons of the scan header are hidden.
        mScanBuyNoInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
        headerCk.setVisibility(View.GONE);
        //基本信息
        mBaseAdapter.setDatas(headerDataList);
        /*发货零件详情*/
        mDeliverInfo.setTitle(R.string.ots_deliverDetail);
        // Only the first auxiliary icon is shown while there are no parts; showBatchOp shows the
        // second once partDatas is non-empty.
        mDeliverInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.GONE, View.GONE, View.GONE});

        partInfoAdapter = new DeliverPartInfoAdapter(mThis);
        partDatas = new ArrayList<>();
        // One span, orientation 1 (vertical), not reversed, which gives a plain single-column
        // vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1, 1, false);
        mDeliverInfoList.setLayoutManager(manager);
        mDeliverInfoList.setAdapter(partInfoAdapter);
        opR.setText(R.string.ots_delivery);
        opL.setText(R.string.common_cancel);

        // Any status other than 新增, 详情 included, gets a read-only screen: the top card, the header
        // icons and the op bar are hidden.
        if (mEditstatus == PublicEnum.EditStatus.新增.getCode()) {
            mTitle.setText(R.string.ots_deliverA_title);
        } else {
            mTitle.setText(R.string.ots_deliverD_title);
            topCardView.setVisibility(View.GONE);
            headerTitle.setText(R.string.common_baseInfo);
            mDeliverInfo.setAuxiliaryIconVisibility(new int[]{View.GONE, View.GONE, View.GONE, View.GONE});
            op.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setBaseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        /*全选*/
        opcheckAll.setOnClickListener(v -> {
            partInfoAdapter.getSeleDatas().clear();
            if (opcheckAll.isChecked()) {
                partInfoAdapter.getSeleDatas().addAll(partDatas);
            }
            partInfoAdapter.notifyDataSetChanged();
        });
        // Type 1002 opens the picker with the current partDatas, and its result comes back through
        // onActivityResult with request 4. Type 1003 toggles batch mode, then updates the buttons
        // and the check-all box.
        mDeliverInfo.setHeaderListener(new int[]{1001, 1003, 1002}, (type, param) -> {
            if (type == 1002) {
                Intent intent = new Intent(mThis, OtsDeliverDetailListActivity.class);
                intent.putExtra("paramList", (Serializable) partDatas);
                startActivityForResult(intent, 4);
            } else if (type == 1003) {
                partInfoAdapter.setBatchOp(!partInfoAdapter.isBatchOp());
                changeBatchOpStatus();
                changeCheckAllStatus();
            }
        });
        // Leaves batch mode first so that opR reads confirm-delivery again. The scanner is started
        // with startActivity, so its result arrives through onMessage, not onActivityResult.
        mScanBuyNoRoot.setOnClickListener(v -> {
            if (partInfoAdapter.isBatchOp()) {
                partInfoAdapter.setBatchOp(false);
                changeBatchOpStatus();
            }
            Intent intent = new Intent(mThis, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_OTS_DELIVER_BUY_NO);
            startActivity(intent);
        });
        // In batch mode the cancel button only ends batch mode; otherwise it closes the screen.
        opL.setOnClickListener(v -> {
            if (partInfoAdapter.isBatchOp()) {
                partInfoAdapter.setBatchOp(false);
                changeBatchOpStatus();
                changeCheckAllStatus();
            } else {
                mThis.finish();
            }

        });
        // In batch mode the right button deletes the selected parts. Otherwise it refuses an empty
        // list, then asks for confirmation in a dialog that back and outside touches cannot
        // dismiss.
        opR.setOnClickListener(v -> {
            if (partInfoAdapter.isBatchOp()) {
                deletPartDatas();
            } else {
                if (partDatas == null || partDatas.size() == 0) { //进行发货check
                    ToastUtil.showSecurity(R.string.Hint_NoDataCanBeDeliver);
                    return;
                }

                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.ots_hintDeliver));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.ots_confirmDelivery));
                DialogManger.showNormalDialog(mThis, param, (title, dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // true leaves checkForce at the request's default; only the forced retry
                        // passes false.
                        confirmDelivery(true);
                    }
                    dialog.dismiss();
                });
            }
        });
    }

    @Override
    protected void loadDown() {
        // Parts are fetched only for a saved delivery, but the header is filled in either case; a
        // null paramData is a no-op there.
        if (deliverId != 0) {
            getData();
        }
        try {
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取零件详情
     */
    private void getData() {
        // Posts deliverId and, on a success code, replaces partDatas with the server list. Errors
        // and non-success codes only close the loading dialog.
        BeanDeliverEPartList s = new BeanDeliverEPartList();
        s.deliverId = deliverId;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(s, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanDeliverEPartListALS als = FastJsonUtils.getSingleBean(s, BeanDeliverEPartListALS.class);
                        if (als != null && als.getData() != null) {
                            partDatas = als.getData();
                            partInfoAdapter.setDatas(partDatas);
                            partInfoAdapter.notifyDataSetChanged();
                            // In 详情 mode the batch icon stays hidden because showBatchOp is not
                            // called.
                            if (mEditstatus != PublicEnum.EditStatus.详情.getCode()) {
                                showBatchOp();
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
     * 操作扫描的数据
     */
    private void scanData(String scanNo) {
        // Looks up the scanned barcode. On a non-empty result, the first item's purchaseNo
        // replaces the text shown in the scan row.
        BeanDeliverEPartWait s = new BeanDeliverEPartWait();
        s.barcode = scanNo;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(s, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanDeliverEPartWaitALS als = FastJsonUtils.getSingleBean(s, BeanDeliverEPartWaitALS.class);
                        List<BeanItemDeliverPart> list = als.getData();
                        if (list != null && list.size() > 0) {
                            mScanBuyNo.setText(StringUtil.removeStrNull(list.get(0).getPurchaseNo()));

                            // All parts must share one supplier. The first existing part is
                            // compared with the first scanned part; for example, supplier 12
                            // against 15 shows a toast and nothing is added.
                            if (partDatas != null && partDatas.size() > 0) {
                                long s1 = StringUtil.removeLongNull(partDatas.get(0).getSupplierId());
                                long s2 = StringUtil.removeLongNull(list.get(0).getSupplierId());
                                if (s1 != s2) {
                                    ToastUtil.showSecurity(R.string.ots_hint_PleaseSelectDataFromTheSameSupplier);
                                    return;
                                }
                            }

                            // Same id joining as in onActivityResult: "7,9," becomes "7,9".
                            String ids = "";
                            if (list != null) {

                                for (BeanItemDeliverPart part : list) {
                                    ids += part.getPurchaseItemId() + ",";
                                }
                            }
                            if (StringUtil.isNotNUllEmpty(ids) && ids.endsWith(",")) {
                                ids = ids.substring(0, ids.length() - 1);
                            }
                            continuousOts(ids, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the object into a key map, then fills every template row. A row whose valueKey is k
     * gets map.get(k) as a string, and valueIdKey and valueColorKey work the same way for the id
     * and the color; rows whose keys are empty keep their template value.
     */
    private void initHeaderData(Object o) throws Exception {
        if (o == null) {
            return;
        }
        Map<String, Object> map = ObjectUtils.objectToStrMap(o);
        // Parses the template again when the parse in initBaseView failed.
        if (headerDataList == null) {
            headerDataList = FastJsonUtils.getBeanList(AssetsUtils.readText(mThis, json), BeanDeliverEHeaderListALS.class);
        }
        if (map != null && headerDataList != null) {
            for (BeanDeliverEHeaderListALS headerD : headerDataList) {
                if (StringUtil.isNotNUllEmpty(headerD.getValueKey())) {
                    headerD.setValue(StringUtil.ObjectToString(map.get(headerD.getValueKey())));
                }
                if (StringUtil.isNotNUllEmpty(headerD.getValueIdKey())) { //存储id
                    headerD.setValueId(StringUtil.ObjectToString(map.get(headerD.getValueIdKey())));
                }
                if (StringUtil.isNotNUllEmpty(headerD.getValueColorKey())) {
                    headerD.setValueColor(StringUtil.ObjectToString(map.get(headerD.getValueColorKey())));
                }
            }
        }
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

    /**
     * checkForce is assigned only when false, so the first call (true) leaves the field at its
     * default, and the retry after the forced-incoming dialog sends false explicitly.
     */
    private void confirmDelivery(boolean checkForce) {
        BeanSaveDeliver s = new BeanSaveDeliver();
        s.deliverItemList = partDatas;
        if (checkForce == false) { //强制发货调用
            s.checkForce = checkForce;
        }

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(s, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Result code 11 tells the caller that a delivery was saved, before this
                        // screen closes.
                        setResult(11);
                        mThis.finish();
                    } else {
                        // On failure, the first entry of the error list is a key and is removed;
                        // the rest are shown as lines in the dialog, with the response message as
                        // its hint.
                        String message = FastJsonUtils.getStringMessage(s);
                        List<String> errList = FastJsonUtils.getErrMessageList(s);
                        String errKey = errList.get(0);
                        errList.remove(0);

                        DialogParam param = new DialogParam();
                        param.setTitle(AppUtil.getRessString(R.string.operationFail));
                        param.setDialogDatasStrs(errList);
                        param.setOutCancel(false);
                        param.setBackCancel(false);
                        param.setDialogRes(R.layout.dialog_item_sideup_text);
                        param.setSideUpListHint(message);

                        // Only OUTSOURCE_DELIVER_ERROR_CONFIRM offers cancel plus a forced button;
                        // any other key gets a single acknowledge button and an empty cancel
                        // label.
                        if ("OUTSOURCE_DELIVER_ERROR_CONFIRM".equals(errKey)) {
                            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                            param.setPositive(AppUtil.getRessString(R.string.common_ForcedIncoming));
                        } else {
                            param.setCancel("");
                            param.setPositive(AppUtil.getRessString(R.string.common_know));
                        }
                        DialogManger.dialogShowDetailList(mThis, param, new DialogManger.OnclickNormalListener() {
                            @Override
                            public void onclickDialog(String mess, DialogInterface dialog, int which) {
                                // The clicked button's label is compared with the forced-incoming
                                // text; only that button resends with checkForce false, and every
                                // button dismisses the dialog.
                                if (AppUtil.getRessString(R.string.common_ForcedIncoming).equals(mess)) {
                                    confirmDelivery(false);
                                }
                                dialog.dismiss();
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
     * Posts the ids and the mode, then merges the returned parts into partDatas using
     * contains/indexOf matching. Remove mode drops matches. Add mode moves a match to the front or
     * inserts a new part there, e.g. [A,B,C] with reply [B,D] gives [B,A,C] and then [D,B,A,C], so
     * the last returned part ends up first.
     */
    public void continuousOts(String purchaseIds, final boolean isRemove) {
        DialogManger.showLoadingDialog(mThis);
        BeanDeliverContinuousOts s = new BeanDeliverContinuousOts();
        s.purchaseItemIds = purchaseIds;
        s.isRemove = isRemove;
        Vollytools.getInstance(mThis).JsonPost(s, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanDeliverEPartWaitALS.DataBean als = FastJsonUtils.getSingleBean(s, BeanDeliverEPartWaitALS.DataBean.class);
                        if (als != null) {
                            List<BeanItemDeliverPart> list = als.getData();
                            if (partDatas == null) {
                                partDatas = new ArrayList<>();
                            }

                            for (BeanItemDeliverPart part : list) {
                                if (isRemove) {
                                    if (partDatas.contains(part)) {
                                        partDatas.remove(part);
                                    }

                                } else {
                                    if (!partDatas.contains(part)) { //位置上提
                                        partDatas.add(0, part);
                                    } else {
                                        int index = partDatas.indexOf(part);
                                        BeanItemDeliverPart part1 = partDatas.get(index);
                                        partDatas.remove(index);
                                        partDatas.add(0, part1);
                                    }
                                }
                            }
                            // After the merge, showBatchOp updates the header icons and leaves
                            // batch mode if the list is now empty.
                            partInfoAdapter.setDatas(partDatas);

                            partInfoAdapter.close();
                            showBatchOp();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mThis != null) {
            // Matches the register call in initBaseView, so the destroyed activity no longer
            // receives events.
            EventBus.getDefault().unregister(mThis);
        }
    }

    /**
     * Batch mode shows check-all and turns the right button into delete. Leaving it restores the
     * confirm-delivery label and calls resChoose("") on the details header. The adapter is
     * notified in both cases so the rows redraw.
     */
    private void changeBatchOpStatus() {
        if (partInfoAdapter.isBatchOp()) {
            opcheckAll.setVisibility(View.VISIBLE);
            opL.setText(R.string.common_cancel);
            opR.setText(R.string.common_delet);
        } else {
            opcheckAll.setVisibility(View.GONE);
            opL.setText(R.string.common_cancel);
            opR.setText(R.string.ots_confirmDelivery);
            mDeliverInfo.resChoose("");
        }
        partInfoAdapter.notifyDataSetChanged();
    }

    /**
     * With parts, the second auxiliary icon is shown as well. With an empty list it is hidden and
     * batch mode is forced off.
     */
    public void showBatchOp() {
        if (StringUtil.isNotNUllEmpty(partDatas)) {
            mDeliverInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.VISIBLE, View.GONE, View.GONE});
        } else {
            mDeliverInfo.setAuxiliaryIconVisibility(new int[]{View.VISIBLE, View.GONE, View.GONE, View.GONE});
            partInfoAdapter.setBatchOp(false);
            changeBatchOpStatus();
        }
    }

    /**
     * Needs a non-empty selection. The selected ids are sent in remove mode, and partDatas changes
     * only when the server replies.
     */
    private void deletPartDatas() {
        if (!StringUtil.isNotNUllEmpty(partInfoAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        continuousOts(ListUtil.getListToStrIds(partInfoAdapter.getSeleDatas(), ","), true);
    }

    /**
     * Compares only sizes: the box is checked when the selection is non-empty and as large as
     * partDatas, e.g. 3 of 3 checks it, while 2 of 3 or 0 of 0 leaves it unchecked.
     */
    public void changeCheckAllStatus() {
        if (partInfoAdapter.getSeleDatas().size() > 0 && partDatas != null && partInfoAdapter.getSeleDatas().size() == partDatas.size())
            opcheckAll.setChecked(true);
        else
            opcheckAll.setChecked(false);
    }
}
