/*
 * Lets the user pick a spare part and a quantity for a maintenance record, and returns the edited
 * BeanEmsSparesData to the caller. An incoming "paramObject" puts the screen in edit mode, and
 * loadDown copies its values into the fields; without one, loadDown creates an empty bean. Tapping
 * the name loads the part list from the server once, into the side menu and into a map keyed by
 * part id. Closing the menu copies the chosen part's number, price, currency and exchange rate
 * into the bean and sets the quantity to 1. Editing the quantity recomputes the subtotal, and
 * confirm returns the bean with result code 5 only when a part is set.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput;
import com.renvibex.moldyun.main.ems.bean.BeanEmsSparesData;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceAddSparePart;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceAddSparePartALS;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 维修保养--新增设备--添加备件
 */
public class AddSparesPartActivity extends BaseMaterialInput {
    /**
     * The key under which this screen's side-menu selection is kept in SideConstant; onResume also
     * writes it into the shared KEY_ONE.
     */
    private String keySparesPart="emsSparesPartKey";
    private String currKey="";
    private AddSparesPartActivity mThis;
    private TextViewItem mName;
    private TextViewItem mQuantity;
    private TextViewItem mUnitPrice;
    private TextViewItem mCostSubtotal;
    private String sparesPartId;//备件ID
    private String sparesPartName;//备件name
    private BeanEmsSparesData data;
    /**
     * Maps commPartNumberId, as a string, to the server bean so that the id coming back from the
     * side menu can look up price and rate; it stays null until the first successful load.
     */
    private Map<String, BeanMaintenanceAddSparePartALS.DataBean> sparesPartMap;
    @Override
    protected int childView() {
        return R.layout.activity_ems_maintenance_add_part;
    }
    @Override
    protected void childFindView(View view) {
        mName = view.findViewById(R.id.ems_maintenanceAddPart_name);
        mQuantity = view.findViewById(R.id.ems_maintenanceAddPart_quantity);
        mUnitPrice = view.findViewById(R.id.ems_maintenanceAddPart_unitPrice);
        mCostSubtotal = view.findViewById(R.id.ems_maintenanceAddPart_costSubtotal);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared static KEY_ONE each time the screen comes to the front, so that
        // getSparesPart clears the side data stored under this screen's key.
        SideConstant.KEY_ONE = keySparesPart;
    }

    @Override
    protected void childInit() {
        Intent intent = getIntent();
        if (intent != null) {
            data = (BeanEmsSparesData) intent.getSerializableExtra("paramObject");
        }
        mThis = this;
        if (data == null) {
            mTitle.setText(R.string.ems_addSparePart);
        } else {
            mTitle.setText(R.string.ems_EditSparePart);
        }
        cancel.setVisibility(View.VISIBLE);
    }
    @Override
    protected void childEvents() {
        mBack.setOnClickListener(view -> mThis.finish());
        mName.setTextViewItemListener(view -> {
            //打开侧滑
            getSparesPart(true);
        });
        mQuantity.addTextChangedListener(editable -> {
            // When StringUtil.stringToDouble yields null for the typed text, the quantity is
            // stored as "0"; otherwise the text is stored as typed.
            data.setQuantity(StringUtil.stringToDouble(editable.toString())==null?"0":editable.toString());
            //数量发生变化，计算小计
            if (data != null && data.getExchangeRate() != 0) {
                //小计=单价*数量*汇率
                double subtotal = BigDecimalUtils.roundToReserveDecimals(2,
                        BigDecimalUtils.multiply(BigDecimalUtils.multiply(data.getSpareUnitPrice(),
                                data.getQuantityD().doubleValue()).doubleValue(), data.getExchangeRate()).doubleValue());
                // The stored subtotal is already rounded to two decimals, e.g. price 12.5 times
                // quantity 3 gives 37.5, and times rate 7 gives 262.5. This branch is skipped
                // while the exchange rate is 0, as after a cleared selection, and then the label
                // keeps its old value.
                data.setSpareSubTotalPrice(subtotal);
                mCostSubtotal.setText(BigDecimalUtils.moneyFormat(data.getSpareSubTotalPrice()));
            }
        });
        confirm.setOnClickListener(view -> {
            // An id of 0, which the menu-close handler sets when no part matched, blocks confirm
            // with a toast.
            if (data.getCommPartNumberId() != 0 ) {
                Intent intent = getIntent();
                intent.putExtra("paramObject", data);
                // The caller's own intent is sent back with result code 5, carrying the edited
                // bean under "paramObject".
                mThis.setResult(5, intent);
                mThis.finish();
            } else {
                ToastUtil.showSecurity(R.string.ems_NoEmptyHint_SparesPartNumber);
            }
        });
        cancel.setOnClickListener(view -> mThis.finish());

        // REFRESH and RETRIEVE restart at page 1, LOAD moves on one page, and RETRIEVE also stores
        // the search text; the list is reloaded only while the spares key is current, and
        // getSparesPart sends a request only when sideDataList is empty.
        mSideView.setRefreshLoad((requestType, dialogView, retrieveStr) -> {
            if (requestType == mSideView.REFRESH) {
                sidePageNum = 1;
            } else if (requestType == mSideView.LOAD) {
                sidePageNum++;
            } else if (requestType == mSideView.RETRIEVE) {
                sideKeyWord = retrieveStr;
                sidePageNum = 1;
            }
            if (currKey.equals(keySparesPart)) {
                getSparesPart(false);
            }
        });
        // When the menu closes with a selection, the name and id come from SideConstant under
        // currKey, and a null becomes "" so that the map lookup and the labels get a value.
        mSideView.setCloseMenuCallBack(close -> {
            if (close) {
                String name = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String id = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
                name = name == null ? "" : name;
                id = id == null ? "" : id;
                sparesPartId = id;
                sparesPartName = name;
                mName.setText(name);
                BeanMaintenanceAddSparePartALS.DataBean bean = null;
                if (sparesPartMap != null) {
                    bean = sparesPartMap.get(sparesPartId);
                }
                // A matched part fills every field and resets the quantity to "1"; with no match,
                // every field is zeroed or blanked, so confirm will refuse until a part is picked.
                if (bean != null) {
                    data.setCommPartNumberId(bean.getCommPartNumberId());
                    data.setPartNumberDesc(bean.getPartNumberDesc());
                    data.setPartNumber(bean.getPartNumber());
                    data.setSpareUnitPrice(bean.getUnitPrice());
                    data.setCurrencyCode(bean.getCurrencyCode());
                    data.setQuantity("1");
                    data.setExchangeRate(bean.getExchangeRate());
                } else {
                    data.setCommPartNumberId(0);
                    data.setPartNumberDesc("");
                    data.setPartNumber("");
                    data.setSpareUnitPrice(0D);
                    data.setCurrencyCode("");
                    data.setQuantity("0");
                    data.setExchangeRate(0D);
                }
                initSparesData();
            }
            // The search word and page are reset whether or not a part was chosen, so the next
            // opening starts at page one with no filter.
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });
    }
    @Override
    protected void loadDown() {
        // For a new record an empty bean is created and the fields keep their defaults; only the
        // edit path copies values into the views.
        if (data == null)
            data = new BeanEmsSparesData();
        else {
            initSparesData();
        }
    }
    private void initSparesData(){
        mName.setText(StringUtil.removeStrNull(data.getPartNumberDesc()));
        mQuantity.setTextEd(""+data.getQuantity());
        mUnitPrice.setText(BigDecimalUtils.moneyFormat(BigDecimalUtils.roundToReserveDecimals(2,data.getSpareUnitPrice()))
                +" "+data.getCurrencyCode());
        // The part id and name are refreshed from the bean, so the next call to getSparesPart can
        // seed SideConstant with the current part through reducingData.
        sparesPartId = StringUtil.numToStrRemoveZero(data.getCommPartNumberId(),false);
        sparesPartName = data.getPartNumber();
        // The stored subtotal is shown only when there is an exchange rate; otherwise zero is
        // formatted.
        if (data != null && data.getExchangeRate() != 0){
            mCostSubtotal.setText(BigDecimalUtils.moneyFormat(BigDecimalUtils.roundToReserveDecimals(2,data.getSpareSubTotalPrice())));
        } else {
            mCostSubtotal.setText(BigDecimalUtils.moneyFormat(0D));
        }
    }
    /***
     * 获取spare parts
     */
    private void getSparesPart(boolean needOpenMeun) {
        // First drops any side data held under KEY_ONE, then, if a non-zero part id is set, seeds
        // it again with that id and name so the menu opens with the current part marked.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (StringUtil.stringToLong(sparesPartId) != 0) {
            SideConstant.reducingData(keySparesPart, sparesPartId, "", sparesPartName);
        }
        currKey = keySparesPart;
        //已加载过的列表直接复用，不再请求
        if (sideDataList != null && sideDataList.size() > 0) {
            if (needOpenMeun) openMenu();
        } else {
            BeanMaintenanceAddSparePart part = new BeanMaintenanceAddSparePart();
            part.partNumberClass = "1";
            // The loading dialog is dismissed in both the error and the response callback.
            DialogManger.showLoadingDialog(this);
            Vollytools.getInstance(AddSparesPartActivity.this).JsonPost(part,
                    new MyCallback<String>() {
                        @Override
                        public void onError(int code, String errMsg) {
                            DialogManger.dismissLoadingDialog();
                        }
                        @Override
                        public void onResponse(String result) {
                            DialogManger.dismissLoadingDialog();
                            try {
                                int jsoncode = FastJsonUtils.getIntCode(result);
                                if (jsoncode == Global.JSON_NET_SUCC) {
                                    BeanMaintenanceAddSparePartALS als = FastJsonUtils.getSingleBean(result, BeanMaintenanceAddSparePartALS.class);
                                    if (als != null && als.getData()!=null){
                                        // The old list and map are emptied before they are
                                        // refilled, so ids from an earlier response do not remain.
                                        if (sideDataList != null) {
                                            sideDataList.clear();
                                            if (sparesPartMap == null)
                                                sparesPartMap = new HashMap<>();
                                            else
                                                sparesPartMap.clear();
                                        }
                                        // copyList turns the beans into side-menu entries, while
                                        // the raw beans go into the map, keyed by their id as a
                                        // string, which is the same form the close handler looks
                                        // up.
                                        List datas = AnnotationUtils.copyList(als.getData());
                                        for (BeanMaintenanceAddSparePartALS.DataBean bean : als.getData()) {
                                            sparesPartMap.put(bean.getCommPartNumberId() + "", bean);
                                        }
                                        if (datas != null) {
                                            sideDataList.addAll(datas);
                                            mSideView.setMenuDataList(sideDataList);
                                            // The menu opens only after the data has arrived, and
                                            // only when the caller asked for it; the refresh
                                            // callback passes false.
                                            if (needOpenMeun) openMenu();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure is only printed; the dialog is already gone, and
                                // the menu neither updates nor opens.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

}
