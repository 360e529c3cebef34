/*
 * A form screen for one purchase line item. It receives a serialized BeanItemBuyPart, loads the
 * form rows from the asset ots_buyInput.json and fills them from the bean's fields. The user edits
 * quantities, prices, a date and a pickup address, and save writes the rows back into the same
 * bean. Rows are reached by fixed list positions 8 to 13, so the asset's row order must match
 * those indices. Leaving a numeric field either recalculates unit price or total, or posts a
 * workpiece request that may correct the purchase quantity. The edit status read from the intent
 * sets the title, whether the save bar shows and whether rows are read-only.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseHeadListActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyInputHeaderListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyWorkpieceList;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryAddress;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryAddressALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemBuyPart;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkpieceALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ObjectUtils;
import com.renvibex.moldyun.utils.Tools.SoftKeyBoardManger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 采购录入
 */

public class OtsBuyInputActivity extends BaseHeadListActivity {

    private OtsBuyInputActivity mThis;
    /**
     * One of the PublicEnum.EditStatus codes; it is 详情 when the intent carries no paramEditStatus
     * extra.
     */
    private int mEditstatus;
    /**
     * Blocks a second workpiece request while one is running; it is set before posting and cleared
     * in both callbacks.
     */
    private boolean isNowGetWorkpiece;
    /**
     * The bean passed in by the caller; save mutates it in place and sends it back under the same
     * extra key.
     */
    private BeanItemBuyPart paramData;
    private TimePickerView pvDate;
    private OptionsPickerView pvAddress;
    /**
     * Pickup address options as (name, id) pairs filled by getAddress; null or empty means they
     * are not loaded yet.
     */
    private List<BeanData> mPvDataAddress;
    private List<BeanBuyInputHeaderListALS> headerDataList;
    /**
     * The numeric row clicked last, so keyBoardHide can clear its EditText's focus; it is reset on
     * every row click.
     */
    private BeanBuyInputHeaderListALS baseHeaderData;

    /**
     * 没有数据可以不写
     */
    @Override
    protected int setBaseView() {
        return 0;
    }

    @Override
    protected void initBaseView() {
        mThis = this;
        headerCk.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        headerGapLine.setVisibility(View.GONE);
        //接收数据
        if (getIntent() != null) {
            paramData = (BeanItemBuyPart) getIntent().getSerializableExtra("paramObject");
            mEditstatus = getIntent().getIntExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
        }
        //list头部数据
        try {
            // If reading or parsing the asset throws, the exception is only printed and
            // headerDataList keeps its previous value.
            String result = AssetsUtils.readText(mThis, "ots_buyInput.json");
            headerDataList = FastJsonUtils.getBeanList(result, BeanBuyInputHeaderListALS.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseAdapter.setDatas(headerDataList);

        opR.setText(R.string.common_save);
        opL.setText(R.string.common_cancel);
        if (mEditstatus == PublicEnum.EditStatus.新增.getCode()) {
            mTitle.setText(R.string.ots_buyA_title);
            // In add mode, row 2 starts with the logged-in user's id as valueId and real name as
            // value.
            headerDataList.get(2).setValueId(UserManager.getInstances(mThis).getUserId() + "");
            headerDataList.get(2).setValue(UserManager.getInstances(mThis).getRealName());
        } else if (mEditstatus == PublicEnum.EditStatus.编辑.getCode()) {
            mTitle.setText(R.string.ots_buyE_title);
        } else {
            mTitle.setText(R.string.ots_buyD_title); //全部禁用，只能看后隐藏保存
            op.setVisibility(View.GONE);
            // In detail mode with exactly three rows, row 1 gets item code -1, which matches no
            // case in the click monitor, so clicking it does nothing.
            if (headerDataList != null && headerDataList.size() == 3) {
                headerDataList.get(1).setItemCode(-1);
            }

        }
    }

    @Override
    protected void findBaseView() {
    }


    @Override
    protected boolean isCardView() {
        return false;
    }

    /**
     * 点击事件都在这里写
     */
    @Override
    protected void setBaseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        //item中点击监视的回调
        mBaseAdapter.setMonitor(data -> {
            BeanBuyInputHeaderListALS mData = (BeanBuyInputHeaderListALS) data;
            baseHeaderData = null; //右划关闭键盘 需要清空本地的焦点记录
            // Item codes 8, 9, 12 and 13 are the numeric text fields and are only remembered here;
            // 10 opens the date picker and 11 the address picker.
            switch (mData.getItemCode()) {
                case 8: //计量数量
                case 9: //采购数量
                case 12://单价
                case 13://总价
                    baseHeaderData = mData; //右划关闭键盘 需要把当前获取焦点的类传给基类
                    break;
                case 10://选择日期
                    initDate();
                    break;
                case 11://选择自提地址
                    initAddress();
                    break;
                default:
                    break;
            }
        });

        //item中获取焦点的监视
        mBaseAdapter.setOnFocusChangeListener((view, b, data) -> {
            BeanBuyInputHeaderListALS mData = (BeanBuyInputHeaderListALS) data;
            //当数据丢失焦点时 查看是否需要处理数据转换
            if (!b && data != null) {
                switch (mData.getItemCode()) {//判断类型
                    case 8: //计量数量
                    case 12://单价
                        calculateSubtotals(true);
                        break;
                    case 9: //采购数量
                        getWorkPiecc();
                        break;
                    case 13://总价
                        calculateSubtotals(false);
                        break;
                }
            }
        });

        //键盘收起事件 关闭编辑状态
        softKeyBoardManger.setSoftKeyBoardListener(new SoftKeyBoardManger.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                //右划关闭键盘 需要取消编辑状态焦点
                if (baseHeaderData != null && baseHeaderData.getBaseView() != null) {
                    int code = baseHeaderData.getItemCode();
                    if (code == 8 || code == 9 || code == 12 || code == 13) {
                        ((EditText) baseHeaderData.getBaseView()).clearFocus();
                        baseHeaderData.setBaseView(null);
                    }
                }
            }

            @Override
            public void keyBoardShow(int height) {
            }
        });

        //关闭
        opL.setOnClickListener(v -> mThis.finish());

        //保存
        opR.setOnClickListener(v -> {

            // Row values are converted with StringUtil helpers. Row 11 keeps the address id in
            // valueId and the name in value, so both are copied.
            paramData.setMeteringQuantity(StringUtil.stringToDouble(headerDataList.get(8).getBaseVaule())); //计量数量
            paramData.setPurchaseQuantity(StringUtil.stringToInt(headerDataList.get(9).getBaseVaule())); //采购数量
            paramData.setPurchasedDate(StringUtil.removeStrNull(headerDataList.get(10).getBaseVaule())); //期望采购日
            paramData.setDeliveryAddressId(StringUtil.stringToLong(headerDataList.get(11).getValueId())); //自提地址id
            paramData.setDeliveryAddressName(StringUtil.removeStrNull(headerDataList.get(11).getBaseVaule()));//自提地址
            paramData.setUnitPrice(StringUtil.stringToDouble(headerDataList.get(12).getBaseVaule())); //单价
            paramData.setTotalPrice(StringUtil.stringToDouble(headerDataList.get(13).getBaseVaule())); //总价
            //返回数据
            Intent mIntet = getIntent();
            mIntet.putExtra("paramObject", paramData);
            // Result code 6 and the same intent go back to the caller, with the updated bean under
            // paramObject.
            setResult(6, mIntet);
            mThis.finish();
        });
    }

    /**
     * Posts the current purchase quantity with the item ids and stores the returned workpiece
     * lists on paramData. Depending on the reply, it may rewrite the purchase quantity row and
     * recalculate the total.
     */
    private void getWorkPiecc() {

        if (isNowGetWorkpiece) {
            return;
        }

        int purchaseQuantity = StringUtil.stringToInt(headerDataList.get(9).getBaseVaule());

        // A zero quantity only shows a toast; the request is still sent, and the zero branch in
        // onResponse then resets the row to the server's workpiece count.
        if (purchaseQuantity == 0)
            ToastUtil.showSecurity(R.string.ots_hintPurchaseQuantityCannotBeZero);

        // Set before the loading dialog and the post, so focus changes during the request return
        // early at the guard above.
        isNowGetWorkpiece = true;

        BeanBuyWorkpieceList beanBuyWorkpieceList = new BeanBuyWorkpieceList();
        beanBuyWorkpieceList.opType = 1;
        beanBuyWorkpieceList.purchaseItemId = StringUtil.numToStrRemoveZero(paramData.getPurchaseItemId() + "", true);
        beanBuyWorkpieceList.purchaseQuantity = StringUtil.numToStrRemoveZero(purchaseQuantity + "", true);
        beanBuyWorkpieceList.requestItemId = StringUtil.numToStrRemoveZero(paramData.getRequestItemId() + "", true);

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanBuyWorkpieceList, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                isNowGetWorkpiece = false;
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                isNowGetWorkpiece = false;
                DialogManger.dismissLoadingDialog();
                try {
                    int JsonCode = FastJsonUtils.getIntCode(response);
                    if (JsonCode == Global.JSON_NET_SUCC) {
                        BeanWorkpieceALS parseData = FastJsonUtils.getSingleBean(response, BeanWorkpieceALS.class);
                        if (parseData != null) {
                            // purchaseQuantity is the value read before the request; it picks
                            // which workpieces and ids are stored on the bean.
                            paramData.setWorkpieceList(parseData.getWorkpieceList(purchaseQuantity));
                            paramData.setWorkpieceIdList(parseData.getWorkpieceIdList(purchaseQuantity));

                            // Example: the user asks for 10 but the reply holds 6 workpieces; the
                            // toast shows 6, row 9 becomes "6" and the total is recomputed from
                            // the unit price.
                            if (parseData.getWorkpieceListSize() < purchaseQuantity) {//实际工件数量 小于 采购数量 提示已有的工件数量
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.ots_maxOtsNum) + parseData.getWorkpieceListSize()); //采购工件不足
                                headerDataList.get(9).setValue(parseData.getWorkpieceListSize() + "");
                                calculateSubtotals(true);
                            } else if (purchaseQuantity == 0) { //重置
                                headerDataList.get(9).setValue(parseData.getWorkpieceListSize() + "");
                                calculateSubtotals(true);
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
     * @param isUseUnit true 按单价计算总价，false 按总价反算单价
     */
    private void calculateSubtotals(boolean isUseUnit) {

        //计量数量
        BigDecimal mDecimal1 = BigDecimalUtils.roundToReserveDecimals(2, new BigDecimal(StringUtil.removeStrNullToZero(headerDataList.get(8).getValue())));
        //采购数量
        BigDecimal mDecimal2 = new BigDecimal(StringUtil.removeStrNullToZero(headerDataList.get(9).getValue()));
        //单价 两位小数
        BigDecimal mDecimal3 = BigDecimalUtils.roundToReserveDecimals(2, new BigDecimal(StringUtil.removeStrNullToZero(headerDataList.get(12).getValue())));
        //总价 两位小数
        BigDecimal mDecimal4 = BigDecimalUtils.roundToReserveDecimals(2, new BigDecimal(StringUtil.removeStrNullToZero(headerDataList.get(13).getValue())));
        // Metering quantity, unit price and total are rounded to two decimals first; purchase
        // quantity is used as entered.
        try {
            // Example: metering 1.50, quantity 4 and unit price 2.00 give a total of 12.00.
            if (isUseUnit) { //计价数量 * 采购数量 * 单价
                mDecimal4 = mDecimal1.multiply(mDecimal2).multiply(mDecimal3);
            } else if (mDecimal2.doubleValue() != 0) { //总价 / 计量数量 / 采购数量

                // divide with only a RoundingMode keeps the dividend's scale. For example, 12.00 /
                // 1.50 gives 8.00 and 8.00 / 4 gives 2.00. A zero metering quantity throws
                // ArithmeticException, which the catch turns into a toast. A zero purchase
                // quantity skips the reverse calculation, so the unit price is left unchanged.
                mDecimal3 = mDecimal4.divide(mDecimal1, RoundingMode.HALF_UP).divide(mDecimal2, RoundingMode.HALF_UP);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showSecurity(R.string.hint_CalculationDataError);
        }

        // Results go through float and are rounded to two decimals again before being written back
        // as text, so the fields always show the rounded values.
        headerDataList.get(8).setValue(BigDecimalUtils.roundToReserveDecimals(2, mDecimal1.floatValue()) + "");
        headerDataList.get(12).setValue(BigDecimalUtils.roundToReserveDecimals(2, mDecimal3.floatValue()) + "");
        headerDataList.get(13).setValue(BigDecimalUtils.roundToReserveDecimals(2, mDecimal4.floatValue()) + "");
        mBaseAdapter.notifyDataSetChanged();

        // Drops the remembered row's view after the list is redrawn, so keyBoardHide no longer
        // acts on the old EditText.
        if (baseHeaderData != null) {
            baseHeaderData.setBaseView(null);
        }

    }


    /**
     * 这里可以进行界面赋值操作
     */
    @Override
    protected void loadDown() {
        try {
            // Any exception while filling the rows is only printed, so the screen still opens with
            // whatever the rows already hold.
            initHeaderData(paramData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns the bean into a field-name map and copies entries into each row through its value,
     * valueId and valueColor keys. It also sets every row read-only in detail mode, and makes the
     * meteringQuantity row read-only when pricingRule equals 3. A null bean leaves the rows
     * untouched.
     */
    private void initHeaderData(Object returnBean) throws Exception {
        if (returnBean == null)
            return;
        Map<String, Object> dataMap = ObjectUtils.objectToStrMap(returnBean);
        // Loads the rows from the asset again if the load in initBaseView did not produce a list.
        if (headerDataList == null) {
            String result = AssetsUtils.readText(mThis, "ots_buyInput.json");
            headerDataList = FastJsonUtils.getBeanList(result, BeanBuyInputHeaderListALS.class);
        }
        if (dataMap != null && headerDataList != null) {
            Integer pricingRule = (Integer) dataMap.get("pricingRule");
            for (BeanBuyInputHeaderListALS bean : headerDataList) {
                if (StringUtil.isNotNUllEmpty(bean.getValueKey())) {
                    bean.setValue(StringUtil.ObjectToString(dataMap.get(bean.getValueKey())));
                }

                if (StringUtil.isNotNUllEmpty(bean.getValueIdKey())) {
                    bean.setValueId(StringUtil.ObjectToString(dataMap.get(bean.getValueIdKey())));
                }

                if (StringUtil.isNotNUllEmpty(bean.getValueColorKey())) {
                    bean.setValueColor(StringUtil.ObjectToString(dataMap.get(bean.getValueColorKey())));
                }
                bean.setDetails(mEditstatus == PublicEnum.EditStatus.详情.getCode());
                if ((3 == StringUtil.removeIntegerNull(pricingRule)) && "meteringQuantity".equals(bean.getValueKey()))
                    bean.setDetails(true);
            }
        }
        // The adapter gets the list again, because headerDataList may have been created just
        // above.
        mBaseAdapter.setDatas(headerDataList);
        mBaseAdapter.notifyDataSetChanged();
    }

    private void initAddress() {//初始化自提地址
        // The first call with no options starts getAddress(true) and returns at the next check.
        // When the response fills the list, it calls initAddress again, so the picker opens only
        // after loading.
        if (mPvDataAddress == null || mPvDataAddress.size() == 0) {
            getAddress(true);
        }
        if (mPvDataAddress == null || mPvDataAddress.size() == 0)
            return;
        // options is the base class's picker setup; its title is cleared before the address picker
        // is built.
        if (options != null)
            options.setTitleText("");

        // The picker is built once and reused. Its callback reads the display text at index 0 and
        // the id at index 1, and writes both into row 11.
        if (pvAddress == null) {
            pvAddress = PickerDialog.initOneOptionPicker(OtsBuyInputActivity.this, options, mPvDataAddress, type -> {
                if (type != null && type.size() > 1) {
                    String id = type.get(1);
                    String data = type.get(0);
                    headerDataList.get(11).setValueId(id);
                    headerDataList.get(11).setValue(data);
                    mBaseAdapter.notifyDataSetChanged();
                }
            });
        }
        if (pvAddress != null && !pvAddress.isShowing())
            pvAddress.show();
    }

    /**
     * Fetches pickup addresses and rebuilds mPvDataAddress in place from the response. Errors are
     * ignored, so a failed load leaves the list as it was and no picker opens.
     */
    private void getAddress(boolean isInitPicker) {
        BeanDeliveryAddress address = new BeanDeliveryAddress();
        Vollytools.getInstance(mThis).JsonPost(address, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    int JsonCode = FastJsonUtils.getIntCode(response);
                    if (JsonCode == Global.JSON_NET_SUCC) {
                        BeanDeliveryAddressALS parseData = FastJsonUtils.getSingleBean(response, BeanDeliveryAddressALS.class);
                        if (parseData != null) {
                            List<BeanDeliveryAddressALS.DataBean> dataList = parseData.getData();
                            if (dataList != null) {
                                if (mPvDataAddress == null)
                                    mPvDataAddress = new ArrayList<>();
                                else mPvDataAddress.clear();

                                for (BeanDeliveryAddressALS.DataBean bean : dataList) {
                                    mPvDataAddress.add(new BeanData(bean.getDeliveryAddressName(), bean.getDeliveryAddressId() + ""));
                                }

                                // An empty reply shows a toast and returns before initAddress, so
                                // an empty address list cannot make initAddress and getAddress
                                // call each other without end.
                                if (mPvDataAddress.size() == 0) {
                                    ToastUtil.showSecurity(R.string.error_NoAccessToAddress);
                                    return;
                                }
                                // Only the path started from initAddress reopens the picker once
                                // the data has arrived.
                                if (isInitPicker) {
                                    initAddress();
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
     * The picker is created on first use with row 10's value at that moment as its start date;
     * later calls reuse it. The chosen text is stored as row 10's value.
     */
    private void initDate() {
        if (pvDate == null) {
            pvDate = PickerDialog.initTimePicker("", mThis, headerDataList.get(10).getBaseVaule(), new boolean[]{true, true, true, false, false, false}, new PickerDialogListener() {
                @Override
                public void SelectData(List type) {
                    if (type != null && type.size() > 0) {
                        String data = (String) type.get(0);
                        headerDataList.get(10).setValue(data);
                        mBaseAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        pvDate.show();
    }

}
