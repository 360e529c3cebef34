/*
 * Shows one return line item passed in through the intent and lets the user edit its return
 * quantity and remark, then hands the edited item back to the caller as a result. childFindView
 * binds the header views. childInit reads the item and the screen mode from the intent, then sets
 * the title, number input mode and read-only state. childEvents wires the buttons. loadDown fills
 * the fields through initData. saveData writes the edits back into the same item. initData and
 * saveData both depend on paramData having been set in childInit.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseThItem;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.view.customview.InPutNumView;

public class THMaterialInputActivity extends BaseMaterialInput2 {
   //    Supplier供应商
    private TextView mSupplier;
    //    PartNumberNo料号
    private TextView tvPartNumber;
    //    PartNumberType料号类型
    private TextView tvType;
    //    partNumberDesc描述
    private TextView mDescribe;
    //    poNo订单编号
    private TextView mPoNo;
    //    exttype退货类型
    private TextView mThType;
    //    ReceiveNo收货单号
    private TextView mShNo;
    //    IqcNo检验编号
    private TextView mIqcNo;
    //    InputNo入库单号
    private TextView mRkNo;
    //    speciallyUseFlag特采标志
    private TextView mSpeciallyUse;
    //    moldNo模号-partNo件号
    private TextView mMoldPart;
    //   采购数量BuyQuantity
    private TextView mBuyQuantity;
    //    ReturnableQuantity可退货数量
    private TextView returnableQuantity;
    //    returnQuantity退货数量
    private InPutNumView edNum;
    //remark退货备注
    private EditText remark;
    //remark长度
    private TextView remarkNum;
    //remark框
    private RelativeLayout remarkRoot;

    /**
     * Item read from the "paramObject" extra. It stays null when no extra is given; loadDown then
     * fills nothing and saveData returns without setting a result.
     */
    private BeanBaseThItem paramData;

    @Override
    protected void setSideData(String id, String name) {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int childView() {
        return R.layout.activity_thmaterial_input;
    }

    @Override
    protected void childFindView(View headerFind, View f) {
        // Every view, including the editable ones, is looked up in headerFind, not in f.
        mSupplier = headerFind.findViewById(R.id.whs_th_Minto_Supplier);
        tvPartNumber = headerFind.findViewById(R.id.whs_th_Minto_PartNumberNo);
        tvType = headerFind.findViewById(R.id.whs_th_Minto_PartNumberType);
        mDescribe = headerFind.findViewById(R.id.whs_th_Minto_Describe);
        mPoNo = headerFind.findViewById(R.id.whs_th_Minto_PoNo);
        mThType = headerFind.findViewById(R.id.whs_th_Minto_ThType);
        mShNo = headerFind.findViewById(R.id.whs_th_Minto_ShNo);
        mIqcNo = headerFind.findViewById(R.id.whs_th_Minto_IqcNo);
        mRkNo = headerFind.findViewById(R.id.whs_th_Minto_RkNo);
        mSpeciallyUse = headerFind.findViewById(R.id.whs_th_Minto_SpeciallyUse);
        mMoldPart = headerFind.findViewById(R.id.whs_th_Minto_MoldPart);
        mBuyQuantity = headerFind.findViewById(R.id.whs_th_Minto_BuyQuantity);
        returnableQuantity = headerFind.findViewById(R.id.whs_th_Minto_ReturnableQuantity);
        edNum = headerFind.findViewById(R.id.whs_th_Minto_PartNumberNumEd);

        remark = headerFind.findViewById(R.id.whs_th_Minto_remark);
        remarkNum = headerFind.findViewById(R.id.whs_th_Minto_remarkNum);
        remarkRoot = headerFind.findViewById(R.id.whs_th_Minto_remarkRoot);
    }

    @Override
    protected void childInit() {
        Intent i = getIntent();
        if (i != null) {
            // The extra must hold a BeanBaseThItem, or this cast throws ClassCastException.
            paramData = (BeanBaseThItem) i.getSerializableExtra("paramObject");
            // Defaults to 2001 when the extra is absent; only 2002 triggers the read-only block
            // below.
            WHSM_UI_TYPE = i.getIntExtra("paramIntType", 2001);
        }
        if (paramData != null) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_edit));
            // A dataType of 2 lets the quantity take decimals; any other value allows whole
            // numbers only.
            edNum.setInputType(paramData.getDataType() == 2 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        } else {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_creat));
        }
        mFiltrate.setVisibility(View.INVISIBLE);
        // Runs after the edit/create title is set, so in mode 2002 the detail title replaces it.
        if (WHSM_UI_TYPE == 2002) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_detail));
            edNum.setDisabled(true);
            remarkRoot.setBackground(getDrawable(R.drawable.shap_bg_gray_un5));
            remark.setEnabled(false);
            remarkNum.setVisibility(View.GONE);
            // With mBtOp hidden and the remark and quantity disabled, the screen only displays the
            // item.
            mBtOp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void childEvents() {

        // Only opR returns data; opL and the back button finish without setResult, which discards
        // the edits.
        opR.setOnClickListener(v -> {
            saveData();
        });
        mBack.setOnClickListener(v -> {
            finish();
        });
        opL.setOnClickListener(v -> {
            finish();
        });
        // The counter only shows the current remark length against 255, e.g. 12 characters gives
        // "12/255"; no limit is enforced here.
        ListenerUtils.addTextChangedListener(remark, ps -> remarkNum.setText(ps.length() + "/255"));

    }

    @Override
    protected void loadDown() {
        // Fields are filled only for a passed-in item; create mode leaves them blank.
        if (paramData != null) {
            initData();
        }
    }

    private void initData() {
//        Supplier供应商
        mSupplier.setText(StringUtil.removeStrNull(paramData.getSupplierName()));
//        PartNumber料号
        tvPartNumber.setText(StringUtil.removeStrNull(paramData.getPartNumber()));
//        PartNumberType料号类型
        tvType.setText(StringUtil.removeStrNull(paramData.getPartNumberTypeName()));
//        单位
        String whmsUnitName = StringUtil.removeStrNull(paramData.getWhmsUnitName());

//        partNumberDesc描述
        mDescribe.setText(StringUtil.removeStrNull(paramData.getPartNumberDesc()));
//        poNo订单编号
        mPoNo.setText(StringUtil.removeStrNull(paramData.getPoNo()));
//        exttype退货类型
        int exttype = paramData.getExtType();
        // Stays empty when extType is not 1, 2 or 3, so the type row shows blank.
        String extTypeStr = "";
        switch (exttype) {
//                收货
            case 1:
                extTypeStr = AppUtil.getRessString(R.string.whs_th_extType_sh);
                break;
//              检验单
            case 2:
                extTypeStr = AppUtil.getRessString(R.string.whs_th_extType_iqc);
                break;
//              入库
            case 3:
                extTypeStr = AppUtil.getRessString(R.string.whs_th_extType_rk);
                break;
            default:
                break;
        }
        mThType.setText(extTypeStr);
//        ReceiveNo收货单号
        mShNo.setText(StringUtil.removeStrNull(paramData.getReceiveNo()));
//        IqcNo检验编号
        mIqcNo.setText(StringUtil.removeStrNull(paramData.getIqcNo()));
//        InputNo入库单号
        mRkNo.setText(StringUtil.removeStrNull(paramData.getInputNo()));
//        speciallyUseFlag特采标志
        mSpeciallyUse.setText(paramData.getSpeciallyUseFlag() == null ? "" :
                AppUtil.getRessString(paramData.getSpeciallyUseFlag() == 1 ? R.string.common_yes : R.string.common_no));
//        moldNo模号-partNo件号
        mMoldPart.setText(StringUtil.strAddMark(new String[]{paramData.getMoldNo(), paramData.getPartNo()}, "-"));
//        RequestQuantity需求数量requestQuantity采购数量
        mBuyQuantity.setText(BigDecimalUtils.trimZero(paramData.getRequestQuantity()) + whmsUnitName);
//        ReturnableQuantity可退货数量
        returnableQuantity.setText(BigDecimalUtils.trimZero(paramData.getReturnableQuantity()) + whmsUnitName);
//        returnQuantity退货数量
        edNum.setEdValue(paramData.getReturnQuantity() + "");
//remark退货备注
        remark.setText(paramData.getRemark());
    }

    private void saveData() {
        if (paramData == null) {
            return;
        }
        // The edited values are written into the same paramData object, which is then sent back
        // whole.
        paramData.setReturnQuantity(edNum.getShowValue());
        paramData.setRemark(remark.getText().toString());
        Intent i = new Intent();
        i.putExtra("paramObject", paramData);
        // The caller receives result code 5 with the updated item under "paramObject", the same
        // key it was passed in with.
        setResult(5, i);
        finish();
    }
}
