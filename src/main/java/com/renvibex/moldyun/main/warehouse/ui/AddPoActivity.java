/*
 * Screen that links a purchase order to a goods receipt and submits the link. The user picks a
 * receipt through the side menu or a scan, and the purchase orders for that receipt are then
 * fetched. A single order is chosen at once; several fill the menu. Once both receiveId and poId
 * are non-empty, the receipt items are loaded into the list, and submit posts both ids with the
 * joined item ids. currKey tells the shared side-menu callback which choice is being made. When
 * the intent status equals SHStatus.RECEIV, the scan button and picker icons are hidden.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCode;
import com.renvibex.moldyun.main.warehouse.bean.BeanNoByBarCodeALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHAddPoInfoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHPoByReceive;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHPoByReceiveALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHReceive;
import com.renvibex.moldyun.main.warehouse.bean.BeanShAddPoInfo;
import com.renvibex.moldyun.main.warehouse.bean.BeanShAddPoSubmit;
import com.renvibex.moldyun.main.warehouse.bean.BeanShReceiveALS;
import com.renvibex.moldyun.main.warehouse.dao.SHAddPoAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddPoActivity extends BaseMaterialInput2 {
    private TextView mShNo;
    private ImageView mShNoIv;
    private TextView mPoNo;
    private ImageView mPoNoIv;
    private MyRecyclerView mShDetailLv;
    private SHAddPoAdapter adapter;

    /**
     * Side-menu keys. currKey holds one of them so that the menu-close callback and setSideData
     * know whether a receipt or an order was picked.
     */
    private String keyPo = "shPoByRecevieKey";
    private String keyReceive = "receiveKey";

    /**
     * Ids are kept as strings, and an empty or null id means nothing is chosen. Every "both
     * chosen" check tests receiveId and poId.
     */
    private String receiveNo;
    private String receiveId;

    private String poNo;
    private String poId;

    private int status; //单据状态

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the scan launch in childEvents. Only a scanner result that
        // carries data starts a barcode lookup.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_CODE_SCANNER && data != null) {
            String paramString = data.getStringExtra("paramString");
            sacnnerBarCode(paramString);
        }
    }

    @Override
    protected int childView() {
        return R.layout.activity_whsm_add_po_layout;
    }

    @Override
    protected void childFindView(View rootView, View bottomView) {
        mShNo = rootView.findViewById(R.id.whs_addPo_shInfo_No);
        mShNoIv = rootView.findViewById(R.id.whs_addPo_shInfoNo_iv);
        mPoNo = rootView.findViewById(R.id.whs_addPo_poInfo_No);
        mPoNoIv = rootView.findViewById(R.id.whs_addPo_poInfoNo_iv);

        mShDetailLv = rootView.findViewById(R.id.whs_addPo_shList);
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    public void onResume() {
        // SideConstant keys are static fields, not per-screen state, so they are registered again
        // each time this screen comes to the front.
        super.onResume();
        SideConstant.KEY_ONE = keyReceive;
        SideConstant.KEY_TWO = keyPo;
    }

    @Override
    protected void childInit() {
        mBack.setImageResource(R.mipmap.nav_ic_back);

        mFiltrate.setImageResource(R.mipmap.nav_ic_scan);
        mFiltrate.setVisibility(View.VISIBLE);

        status = getIntent().getIntExtra("paramIntStatus", 0);
        // Any status other than RECEIV gives the editable screen. RECEIV gives the detail title
        // and hides the scan button and the picker arrows.
        if (status != WhsmEnum.SHStatus.RECEIV.getCode()) {
            mTitle.setText("补录采购单");
        } else {
            mTitle.setText("补录采购单详情");
            mFiltrate.setVisibility(View.INVISIBLE);
            mShNoIv.setVisibility(View.GONE);
            mPoNoIv.setVisibility(View.GONE);
        }

        adapter = new SHAddPoAdapter(this);
        // A one-column vertical grid lays the items out as a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                this, 1, GridLayoutManager.VERTICAL, false);
        mShDetailLv.setLayoutManager(gridLayoutManager);
        mShDetailLv.setAdapter(adapter);

        opR.setText(R.string.common_submit);
        opL.setText(R.string.common_cancel);


        SideConstant.KEY_ONE = keyReceive;
        SideConstant.KEY_TWO = keyPo;
    }

    @Override
    protected void childEvents() {

        mBack.setOnClickListener(v -> AddPoActivity.this.finish());

        mFiltrate.setOnClickListener(v -> {
            //跳转到扫描界面
            Intent intent = new Intent(this, HsmScanActivity.class);
            intent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_WHS);
            startActivityForResult(intent, 4);
        });


        opR.setOnClickListener(v -> {
            submit();
        });

        opL.setOnClickListener(v -> finish());
        mShNo.setOnClickListener(v -> {
            getReceiveNo(true);
        });
        mPoNo.setOnClickListener(v -> {
            getPoNo(true);
        });


        // Null name or id becomes "", so setSideData can call typeId.equals without a
        // NullPointerException. The menu closes whether or not a choice was confirmed.
        mSideView.setCloseMenuCallBack(isclose -> {
            if (isclose) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                setSideData(id == null ? "" : id, name == null ? "" : name);
            }
            closeMenu();
        });


    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void loadDown() {

    }


    @Override
    protected void setSideData(String typeId, String strName) {

        // Picking a different receipt clears the order chosen for the old one. The order list is
        // then fetched without opening the menu, and that fetch may choose a single order by
        // itself.
        if (keyReceive.equals(currKey)) {
            if (!typeId.equals(receiveId)) {
                mPoNo.setText("");
                poNo = "";
                poId = "";
            }
            mShNo.setText(strName);
            receiveNo = strName;
            receiveId = typeId;
            if (StringUtil.isNotNUllEmpty(typeId)) {
                getPoNo(false);
            }
        } else if (keyPo.equals(currKey)) {
            mPoNo.setText(strName);
            poNo = strName;
            poId = typeId;
        }

        // Just after a receipt change poId is empty, so the list is cleared here. Details arrive
        // later if getPoNo finds exactly one order.
        if (StringUtil.isNotNUllEmpty(receiveId) && StringUtil.isNotNUllEmpty(poId)) {
            getAddPoInfo();
        } else {
            adapter.setDatas(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 收货单列表
     */

    private void getReceiveNo(boolean isopen) {
        // Clears the menu data held under KEY_ONE, then passes the current receipt id and number
        // to SideConstant.reducingData under keyReceive.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (StringUtil.isNotNUllEmpty(receiveId)) {
            SideConstant.reducingData(keyReceive, receiveId + "", "", receiveNo);
        }
        // Set before the request, so that a later menu close is read as a receipt choice.
        currKey = keyReceive;
        BeanSHReceive beanSHReceive = new BeanSHReceive();
        beanSHReceive.status = 0;
        DialogManger.showLoadingDialog(this);

        Vollytools.getInstance(this).JsonPost(beanSHReceive, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    int resCode = FastJsonUtils.getIntCode(response);
                    if (resCode == Global.JSON_NET_SUCC) {
                        BeanShReceiveALS beanShReceiveALS = FastJsonUtils.getSingleBean(response, BeanShReceiveALS.class);
                        // An empty or missing list closes the dialog but keeps the previous menu
                        // contents and opens nothing.
                        if (beanShReceiveALS == null || beanShReceiveALS.getData() == null || beanShReceiveALS.getData().size() <= 0) {
                            DialogManger.dismissLoadingDialog();
                            return;
                        }

                        DialogManger.dismissLoadingDialog();
                        // sideDataList is shared with getPoNo, so each load replaces whatever the
                        // other put there.
                        if (sideDataList != null) sideDataList.clear();
                        List als = AnnotationUtils.copyList(beanShReceiveALS.getData());
                        if (als != null) {
                            sideDataList.addAll(als);
                            mSideView.setMenuDataList(sideDataList);
                            if (isopen) openMenu();
                        }

                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 采购单
     */

    private void getPoNo(boolean isopen) {
        // Orders are fetched per receipt, so without a receiveId no request is sent.
        if (!StringUtil.isNotNUllEmpty(receiveId)) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectReceiveNo);
            return;
        }

        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(poId)) {
            SideConstant.reducingData(keyPo, poId + "", "", poNo);
        }
        currKey = keyPo;

        BeanSHPoByReceive beanSHPoByReceive = new BeanSHPoByReceive();
        beanSHPoByReceive.receiveId = receiveId;

        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanSHPoByReceive, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is closed before parsing, so a parse exception cannot leave it open.
                DialogManger.dismissLoadingDialog();
                try {
                    int resCode = FastJsonUtils.getIntCode(response);
                    if (resCode == Global.JSON_NET_SUCC) {
                        BeanSHPoByReceiveALS poByReceive = FastJsonUtils.getSingleBean(response, BeanSHPoByReceiveALS.class);
                        // No orders for this receipt: the chosen order and the item list are both
                        // cleared.
                        if (poByReceive == null || poByReceive.getData() == null || poByReceive.getData().size() <= 0) {
                            ToastUtil.showSecurity(R.string.no_more_data);
                            mPoNo.setText("");
                            poNo = "";
                            poId = "";

                            adapter.setDatas(null);
                            adapter.notifyDataSetChanged();
                            return;
                        }

                        // Exactly one order is chosen directly and its items are loaded, with no
                        // menu. Several orders clear the items and fill the menu, which opens only
                        // when the user tapped the order field.
                        if (poByReceive.getData().size() == 1) {
                            mPoNo.setText(poByReceive.getData().get(0).getBuyPoNo());
                            poNo = poByReceive.getData().get(0).getBuyPoNo();
                            poId = poByReceive.getData().get(0).getBuyPoId();
                            getAddPoInfo();
                        } else {
                            adapter.setDatas(new ArrayList<>());
                            adapter.notifyDataSetChanged();
                            if (sideDataList != null) sideDataList.clear();
                            List als = AnnotationUtils.copyList(poByReceive.getData());
                            if (als != null) {
                                sideDataList.addAll(als);
                                mSideView.setMenuDataList(sideDataList);
                                if (isopen) openMenu();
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
     * 单据详情
     */
    private void getAddPoInfo() {
        // Sends both chosen ids; callers check that both are non-empty before calling.
        BeanShAddPoInfo shAddPoInfo = new BeanShAddPoInfo();
        shAddPoInfo.receiveId = receiveId;
        shAddPoInfo.buyPoId = poId;

        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(shAddPoInfo, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int resCode = FastJsonUtils.getIntCode(response);
                    if (resCode == Global.JSON_NET_SUCC) {
                        BeanSHAddPoInfoALS beanSHAddPoInfoALS = FastJsonUtils.getSingleBean(response, BeanSHAddPoInfoALS.class);
                        // Missing data clears the list. An empty list only shows a toast and is
                        // then set below as an empty list.
                        if (beanSHAddPoInfoALS == null || beanSHAddPoInfoALS.getData() == null) {
                            ToastUtil.showSecurity(R.string.no_more_data);
                            adapter.setDatas(null);
                            adapter.notifyDataSetChanged();

                            return;
                        }

                        if (beanSHAddPoInfoALS.getData().size() == 0) {
                            ToastUtil.showSecurity(R.string.no_more_data);
                        }

                        adapter.setDatas(beanSHAddPoInfoALS.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A failure code also clears the list, so items from an earlier pair never
                        // stay on screen.
                        adapter.setDatas(null);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 补录采购单
     */

    private void submit() {
        List<BeanSHAddPoInfoALS.DataBean> dataBeanList = adapter.getDatas();
        // Nothing is submitted without loaded items and both ids.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            ToastUtil.showSecurity(R.string.Hint_NoDataCanBeSubmit);
            return;
        }

        if (!StringUtil.isNotNUllEmpty(receiveId) || !StringUtil.isNotNUllEmpty(poId)) {
            ToastUtil.showSecurity(R.string.whs_hint_SubmissionParameterMissing);
            return;
        }

        BeanShAddPoSubmit addPoSubmit = new BeanShAddPoSubmit();
        addPoSubmit.buyPoId = poId;
        addPoSubmit.receiveId = receiveId;

        // Joins item ids with commas; ids 12, 15 and 20 give "12,15,20". The first item uses + ""
        // to turn the id into a string.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (i == 0) {
                addPoSubmit.receiveItemIds = dataBeanList.get(i).getReceiveItemId() + "";
            } else {
                addPoSubmit.receiveItemIds = addPoSubmit.receiveItemIds + "," + dataBeanList.get(i).getReceiveItemId();
            }
        }
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(this).JsonPost(addPoSubmit, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int resCode = FastJsonUtils.getIntCode(response);
                    if (resCode == Global.JSON_NET_SUCC) {
                        // Only on success does the screen set result code 11 and finish. A failure
                        // code just closes the dialog and leaves the screen open.
                        AddPoActivity.this.setResult(11);
                        ToastUtil.showSecurity(R.string.submitSucc);
                        AddPoActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 处理扫描到的条码
     */

    private void sacnnerBarCode(String strmsg) {
        // An empty scan shows a toast and sends no request.
        if (!StringUtil.isNotNUllEmpty(strmsg)) {
            ToastUtil.showSecurity(R.string.scan_result_is_empty);
            return;
        }

        DialogManger.showLoadingDialog(this);
        BeanNoByBarCode byBarCode = new BeanNoByBarCode();
        byBarCode.barcode = strmsg;

        Vollytools.getInstance(this).JsonPost(byBarCode, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int resCode = FastJsonUtils.getIntCode(response);
                    if (resCode == Global.JSON_NET_SUCC) {
                        BeanNoByBarCodeALS noByBarCodeALS = FastJsonUtils.getSingleBean(response, BeanNoByBarCodeALS.class);
                        if (noByBarCodeALS == null || noByBarCodeALS.getData() == null) {
                            return;
                        }

                        BeanNoByBarCodeALS.DataBean dataBean = noByBarCodeALS.getData();

                        // The scanned odd type decides whether the barcode sets the receipt or the
                        // order. Any other type changes neither id, but the check below still
                        // runs.
                        if ("WHMS_RECEIVE_NO".equals(dataBean.getOddType())) {
                            // An id of 0 becomes "", the same as no receipt chosen, so no purchase
                            // order lookup starts. Another receipt clears the order chosen for
                            // the old one, as in setSideData.
                            String scannedId = dataBean.getOddId() != 0 ? dataBean.getOddId() + "" : "";
                            if (!scannedId.equals(receiveId)) {
                                mPoNo.setText("");
                                poNo = "";
                                poId = "";
                            }
                            receiveId = scannedId;
                            receiveNo = dataBean.getOddNo();
                            mShNo.setText(receiveNo);
                            if (StringUtil.isNotNUllEmpty(receiveId)) {
                                getPoNo(false);
                            }
                        } else if ("BUY_PO_NO".equals(dataBean.getOddType())) {
                            // A scanned order is set directly, without the per-receipt order
                            // lookup that getPoNo performs.
                            poId = dataBean.getOddId() != 0 ? dataBean.getOddId() + "" : "";
                            poNo = dataBean.getOddNo();
                            mPoNo.setText(poNo);
                        }

                        // Same rule as in setSideData: items load only when both ids are set,
                        // otherwise the list is emptied.
                        if (StringUtil.isNotNUllEmpty(receiveId) && StringUtil.isNotNUllEmpty(poId)) {
                            getAddPoInfo();
                        } else {
                            adapter.setDatas(null);
                            adapter.notifyDataSetChanged();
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
    }
}
