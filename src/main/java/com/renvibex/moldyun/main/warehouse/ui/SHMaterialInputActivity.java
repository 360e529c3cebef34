/*
 * Android screen that shows one receiving line item, passed in the launching intent under
 * "paramObject", lets the user edit its received quantity, inspection flag and remark, and hands
 * the changed item back. The base class calls childView, childFindView, childInit and childEvents
 * to build the screen. childInit reads the item and a "showType" code, fills the read-only fields
 * through initData, and locks the whole form when the code is 2002. The right operation button
 * runs saveData, which writes the edits onto the same item object and returns it with result code
 * 5.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseSHItem;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.view.customview.InPutNumView;

public class SHMaterialInputActivity extends BaseMaterialInput2 {
    private CheckBox mCkNeedCheck;
    private RelativeLayout mRemarkRoot;
    private EditText mRemark;
    private TextView mRemarkNum,mMoldNoPart,mType,mPartNumber,mSpeciallyUse,mPoNo,mBuyQuantity,mToBeReceivQuantity,mSupplier,mSupplierNo,mPoFactory,mDescribe;
    private InPutNumView mEdNum;
    private BeanBaseSHItem paramData;
    /**
     * Set to GENERAL in childInit and passed to every quantity and data-type getter in initData,
     * so it must be assigned before initData runs.
     */
    private WhsmEnum.SHType SH_TYPE;

    @Override
    protected int childView() {
        return R.layout.activity_shmaterial_input;
    }

    @Override
    protected void childFindView(View mContentView, View mTitleView) {
        mCkNeedCheck = mContentView.findViewById(R.id.whs_Minto_NeedCheck);
        mEdNum = mContentView.findViewById(R.id.whs_Minto_PartNumberNumEd);
        mRemarkRoot = mContentView.findViewById(R.id.whs_Minto_RemarkRoot);
        mRemark = mContentView.findViewById(R.id.whs_Minto_Remark);
        mRemarkNum = mContentView.findViewById(R.id.whs_Minto_RemarkNum);
        mMoldNoPart = mContentView.findViewById(R.id.whs_Minto_MoldNo);
        mType = mContentView.findViewById(R.id.whs_Minto_PartNumberType);
        mPartNumber = mContentView.findViewById(R.id.whs_Minto_PartNumberNo);
        mSpeciallyUse = mContentView.findViewById(R.id.whs_Minto_speciallyUse);
        mPoNo = mContentView.findViewById(R.id.whs_Minto_PoNo);
        mBuyQuantity = mContentView.findViewById(R.id.whs_Minto_buyQuantity);
        mToBeReceivQuantity = mContentView.findViewById(R.id.whs_Minto_ToBeReceivQuantity);
        mSupplier = mContentView.findViewById(R.id.whs_Minto_supplier);
        mSupplierNo = mContentView.findViewById(R.id.whs_Minto_SupplierNo);
        mPoFactory = mContentView.findViewById(R.id.whs_Minto_PoFactory);
        mDescribe = mContentView.findViewById(R.id.whs_Minto_Describe);
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void childInit() {
        SH_TYPE= WhsmEnum.SHType.GENERAL;
        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanBaseSHItem)intent.getSerializableExtra("paramObject");
            // Falls back to 2001 when the extra is absent; only 2002 changes the screen's
            // behaviour below.
            WHSM_UI_TYPE = intent.getIntExtra("showType", 2001);
        }
    // Title is "edit" when an item arrived and "create" otherwise; the 2002 branch later replaces
    // either with the detail title.
    if(paramData!=null)  mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_edit));
    else mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_creat));
        mFiltrate.setVisibility(View.INVISIBLE);
    // Without an item the fields keep their layout defaults, and saveData later returns without
    // sending a result.
    if(paramData!=null)initData();
        // 2002: read-only detail view
        if(WHSM_UI_TYPE==2002){
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_detail));
            mEdNum.setDisabled(true);
            mCkNeedCheck.setEnabled(false);
            mBitmapAdapter.setShowUpLoad(false);
            mRemarkRoot.setBackground(getDrawable(R.drawable.shap_bg_gray_un5));
            mRemark.setEnabled(false);
            mRemarkNum.setVisibility(View.GONE);
            mBtOp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void childEvents() {
        mBack.setOnClickListener(v ->finish());
        ListenerUtils.addTextChangedListener(mRemark,(s)->{
            // Only displays the count against 255, e.g. 12 characters shows "12/255"; it does not
            // stop longer input.
            mRemarkNum.setText(s.length() +"/"+255);
        });
        opL.setOnClickListener(v -> finish());
        opR.setOnClickListener(v -> saveData());
    }
    @Override
    protected void loadDown() {

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void setSideData(String keyword, String massage) {

    }
    private void initData() {
        mCkNeedCheck.setChecked(paramData.isIqcCheck());
        mEdNum.setEdValue(paramData.getReceiveQuantity(SH_TYPE)+"");
        // A data type of 2 allows decimal quantities such as 2.5; any other value limits entry to
        // whole numbers.
        mEdNum.setInputType(paramData.getWhsDataType(SH_TYPE)==2? InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL:InputType.TYPE_CLASS_NUMBER);
        mRemark.setText(StringUtil.removeStrNull(paramData.getRemark()));
        mMoldNoPart.setText(StringUtil.strAddMark(new String[]{paramData.getMoldNo(), paramData.getPartNo()}, "_"));
        mType.setText(StringUtil.removeStrNull(paramData.getPartNumberType()));
        mPartNumber.setText(StringUtil.removeStrNull(paramData.getPartNumber()));
        // A flag of 0 shows "no"; every other value shows "yes".
        mSpeciallyUse.setText(paramData.getSpeciallyUseFlag() ==0? R.string.common_no: R.string.common_yes);
        mPoNo.setText(StringUtil.removeStrNull(paramData.getPoNo()));
        // trimZero works on the string form of the request quantity, and the unit name is appended
        // with no separator.
        mBuyQuantity.setText(BigDecimalUtils.trimZero(paramData.getRequestQuantity()+"")+ StringUtil.removeStrNull(paramData.getPoBuyUnitName()));
        // Casting both branches to Object keeps the conditional from unboxing a null quantity; a
        // null therefore prints as 0 followed directly by the unit name.
        mToBeReceivQuantity.setText((paramData.getLastQuantity(SH_TYPE)==null?(Object)0 :(Object)paramData.getLastQuantity(SH_TYPE))+""+ paramData.getPnWhmsUnitName());
        mSupplier.setText(StringUtil.removeStrNull(paramData.getSupplierName()));
        mSupplierNo.setText(StringUtil.removeStrNull(paramData.getSupplierCode()));
        mPoFactory.setText(StringUtil.removeStrNull(paramData.getReceiveFactoryName()));
        mDescribe.setText(StringUtil.removeStrNull(paramData.getPartNumberDesc()));

    }
    private void saveData(){
        // Without an item nothing is saved and the screen stays open.
        if (paramData == null) return;
        // Reads the value shown in the number input back as a Float and stores it as the new
        // received quantity.
        Float quantity = mEdNum.getShowValue();
        paramData.setReceiveQuantity(quantity);
        // The checkbox state is stored as an integer flag: 1 when checked, 0 when not.
        paramData.setNeedIqcFlag(mCkNeedCheck.isChecked() ? 1 : 0);
        paramData.setRemark(mRemark.getText().toString());

        Intent intent =new Intent();
        intent.putExtra("paramObject",paramData);
        // Returns the same mutated item under the key it arrived with, so the caller can read it
        // back from "paramObject" when it gets result code 5.
        setResult(5,intent);
        finish();
    }
}
