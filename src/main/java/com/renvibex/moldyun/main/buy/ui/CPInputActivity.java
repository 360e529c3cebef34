/*
 * Shows a form for one material line item passed in the launching intent, in add, edit or
 * read-only mode chosen by an integer type extra, and hands the edited item back to the caller.
 * childInit reads the extras and hides or disables controls for the mode, initData copies the
 * item's values into the views, and childEvents wires the pickers and buttons. The factory and
 * cost-department lists are prefetched in loadDown without a dialog, or fetched on first tap with
 * a loading dialog, and that fetch reopens the picker when its response arrives. save copies the
 * inputs into the item, validates it and finishes with result code 5 carrying the item.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.listener.PickerDialogWithClearListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.buy.bean.BeanBaseCPItem;
import com.renvibex.moldyun.main.buy.bean.BeanDeptByUserId;
import com.renvibex.moldyun.main.common.bean.BeanDeptALS;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactory;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactoryALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CPInputActivity extends BaseMaterialInput2 {

    private CPInputActivity mThis;
    private TextView mPartNumber;//物料编号
    private TextView mStockAndTransit;//库存/在途
    private TextView mDdescription;//描述
    private EditText mRequestQuantity;//请购数量
    private EditText mQuantity;//数量
    private TextView mDate;//需求日期
    private TextView mFactory;//接收厂
    private CheckBox mSpeciallyUse;//专用勾选
    private TextView mCostAcceptDept;//费用接收部门
    private EditText mRemark;//备注

    private ImageView mPartNumberIv;//物料编号_Iv
    private ImageView mDateIv;//需求日期_iv
    private ImageView mFactoryIv;//接收厂_iv
    private ImageView mCostAcceptDeptIv;//费用接收部门_iv

    /**
     * Screen mode from the "paramIntType" extra: 4001 is edit, 4002 is read-only, and any other
     * value, including the default 0 when the extra is missing, is add.
     */
    private int uiType;
    /**
     * Item shown and edited. It stays null until it arrives in the intent or is picked from the
     * material search, and the date, factory and cost-department taps and save all refuse to act
     * while it is null.
     */
    private BeanBaseCPItem item;
    /**
     * Used by the item to turn its cost-department id into a display name, both when the form is
     * filled and after a department is picked.
     */
    private Map<Long, BeanDeptALS.DataBean> deptMap;//其他数据集合

    /**
     * Each picker is built once, on the first tap after its list has loaded, and is reused on
     * later taps.
     */
    private OptionsPickerView pvFactory;//接收厂列表
    private OptionsPickerView pvCostAcceptDept;//费用接收部门列表
    /**
     * Null until the first successful factory response. initFactory uses this null to decide
     * whether it must fetch first.
     */
    private List<BeanData> mBeanDataFactory;//接收场
    /**
     * Null until the first successful department response. Once loaded, index 0 always holds the
     * id-0 "invalid" entry.
     */
    private List<BeanData> mBeanDataCostAcceptDept;//费用接收部门

    @Override
    protected int childView() {
        return R.layout.activity_cp_input;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void childFindView(View main, View opView) {
        mPartNumber = (TextView) main.findViewById(R.id.cp_input_partNumber);
        mStockAndTransit = (TextView) main.findViewById(R.id.cp_input_stockAndTransit);
        mDdescription = (TextView) main.findViewById(R.id.cp_input_description);
        mRequestQuantity = (EditText) main.findViewById(R.id.cp_input_prNum);
        mQuantity = (EditText) main.findViewById(R.id.cp_input_Num);
        mDate = (TextView) main.findViewById(R.id.cp_input_RequiredTime);
        mFactory = (TextView) main.findViewById(R.id.cp_input_ReceivFactory);
        mSpeciallyUse = (CheckBox) main.findViewById(R.id.cp_input_speciallyUse);
        mCostAcceptDept = (TextView) main.findViewById(R.id.cp_input_costAcceptDept);
        mRemark = (EditText) main.findViewById(R.id.cp_input_remark);
        mPartNumberIv = (ImageView) main.findViewById(R.id.cp_input_partNumber_iv);
        mDateIv = (ImageView) main.findViewById(R.id.cp_input_RequiredTime_iv);
        mFactoryIv = (ImageView) main.findViewById(R.id.cp_input_ReceivFactory_iv);
        mCostAcceptDeptIv = (ImageView) main.findViewById(R.id.cp_input_costAcceptDept_iv);
    }

    @Override
    protected void childInit() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            item = (BeanBaseCPItem) intent.getSerializableExtra("paramObject");
            uiType = intent.getIntExtra("paramIntType", 0);
            deptMap = (Map<Long, BeanDeptALS.DataBean>) intent.getSerializableExtra("paramList");
        }
        opR.setText(R.string.common_confirm);
        // Edit mode hides only the part-number icon. The part-number tap handler checks that icon,
        // so the material cannot be swapped while editing.
        if (uiType == 4001) {//编辑
            mTitle.setText(R.string.po_material_edit);
            mPartNumberIv.setVisibility(View.GONE);
        } else if (uiType == 4002) {//查看
            mTitle.setText(R.string.po_material_detail);
            // Read-only mode also hides the date icon. The date, factory and cost-department tap
            // handlers all test the date icon's visibility, so hiding it locks all three pickers.
            mBtOp.setVisibility(View.GONE);
            mRemark.setFocusable(false);
            mRequestQuantity.setEnabled(false);
            mQuantity.setEnabled(false);
            mPartNumberIv.setVisibility(View.GONE);
            mDateIv.setVisibility(View.GONE);
            mFactoryIv.setVisibility(View.GONE);
            mCostAcceptDeptIv.setVisibility(View.GONE);
            mSpeciallyUse.setEnabled(false);
        } else {//新增
            mTitle.setText(R.string.po_material_input);
        }

        // In add mode with no item passed, the form stays blank until a material is chosen through
        // onActivityResult.
        if (item != null) {
            initData();
        }
    }

    private void initData() {
        mPartNumber.setText(item.getPartNumberStr());
        // Joins stock and in-transit amounts with a slash and appends the buy unit, e.g. "10", "3"
        // and "kg" give "10/3kg".
        mStockAndTransit.setText(item.getBookQuantityStr() + "/" + item.getPrQuantityInTransitStr() + item.getBuyUnitNameStr());
        mDdescription.setText(item.getPartNumberDescStr());

        mRequestQuantity.setText(item.getRequestQuantityStr());
        // A data type of 2 lets the keyboard accept decimals; any other type allows digits only.
        mRequestQuantity.setInputType(item.getDataTypeInt() == 2 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);

        // A zero quantity is written back into the item as 1, so saving without touching the field
        // stores 1. The field then shows the float as text, e.g. "1.0".
        if (item.getQuantityF() == 0f) {
            item.setQuantity(1f);
        }
        mQuantity.setText(item.getQuantityF()+"");
        mQuantity.setInputType(item.getDataTypeInt() == 2 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);

        mDate.setText(item.getRequirementDate());
        mFactory.setText(item.getReceiveFactoryName());
        mSpeciallyUse.setChecked(item.getSpeciallyUseFlagInt() == 1);

        // In read-only mode an empty department name or remark is shown as a single space instead
        // of an empty string.
        mCostAcceptDept.setText(item.getCostAcceptDeptNameToMap(deptMap).isEmpty() && uiType == 4002 ? " " : item.getCostAcceptDeptNameToMap(deptMap));
        mRemark.setText(item.getRemarkStr().isEmpty() && uiType == 4002 ? " " : item.getRemarkStr());
    }

    @Override
    protected void childEvents() {
        mBack.setOnClickListener(v -> mThis.finish());
        //物料编号
        mPartNumber.setOnClickListener(v -> {
            // Only reachable in add mode, since both other modes hide this icon.
            if (mPartNumberIv.getVisibility() != View.VISIBLE) return;
            Intent intent = new Intent(mThis, AddMaterialActivity.class);
            intent.putExtra("paramIntStatus", PublicEnum.SEARCH_TYPE.PO_CP_PARTNUMBER.getCode());//采购催料
            // Request code 4 is the value onActivityResult checks before accepting a chosen
            // material.
            startActivityForResult(intent, 4);
        });

        //需求时间
        mDate.setOnClickListener(v -> {
            if (item == null) {
                ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
            } else {
                if (mDateIv.getVisibility() != View.VISIBLE) return;
                String requir = mDate.getText().toString().trim();
                // With no date shown yet, the picker starts at the current time formatted with
                // DateUtils.timeformat. The flag array enables only year, month and day.
                if (!StringUtil.isNotNUllEmpty(requir).booleanValue()) {
                    requir = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
                }
                PickerDialog.initTimePickerWithClear("", mThis, requir, new boolean[]{true, true, true, false, false, false},
                        new PickerDialogWithClearListener() {
                            @Override
                            public void selectData(List requir) {
                                // The picker returns the formatted date as the list's first
                                // element. Text and item are updated together so that save reads
                                // the item's date.
                                if (requir != null && requir.size() > 0) {
                                    String text = (String) requir.get(0);
                                    mDate.setText(text);
                                    item.setRequirementDate(text);
                                }
                            }

                            @Override
                            public void clearData() {
                                mDate.setText("");
                                item.setRequirementDate("");
                            }
                        }).show();
            }
        });

        //接收厂
        mFactory.setOnClickListener(view1 -> {
            if (item == null) {
                ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
            } else {
                if (mDateIv.getVisibility() != View.VISIBLE) return;
                initFactory(mFactory);
            }
        });

        //费用接收部门
        mCostAcceptDept.setOnClickListener(view1 -> {
            if (item == null) {
                ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
            } else {
                if (mDateIv.getVisibility() != View.VISIBLE) return;
                initCostAcceptDept(mCostAcceptDept);
            }
        });

        //确认
        opR.setOnClickListener(view -> save());
        //取消
        opL.setOnClickListener(view -> mThis.finish());
    }

    @Override
    protected void onSideMeunRefreshLoad() {
    }

    @Override
    protected void setSideData(String id, String name) {
    }

    @Override
    protected void loadDown() {
        // Called on load with isOpen false, so both lists fill silently, with no dialog and no
        // picker shown.
        getFactory(false, null);
        getCostAcceptDept(false, null);
    }

    private void initFactory(View view) {
        // On the first tap with no list, this starts a fetch with isOpen set and then returns at
        // the next check. When that response fills the list, onResponse calls initFactory again
        // and the picker opens.
        if (mBeanDataFactory == null) {
            getFactory(true, view);
        }
        if (mBeanDataFactory == null) return;
        if (options != null) options.setTitleText("");
        if (pvFactory == null) {
            // The lambda's item parameter is the chosen row, name at index 0 and id string at
            // index 1, while this.item is the form's item.
            pvFactory = PickerDialog.initOneOptionPicker(CPInputActivity.this, options, mBeanDataFactory, item -> {
                if (item != null && item.size() > 1) {
                    this.item.setReceiveFactoryId(StringUtil.stringToLong(item.get(1)));
                    // An id that parses to 0 clears the factory name. save rejects an empty
                    // factory name, so such a choice blocks saving.
                    if (this.item.getReceiveFactoryIdL() != 0) {
                        this.item.setReceiveFactoryName(item.get(0));
                    } else {
                        this.item.setReceiveFactoryName("");
                    }
                    mFactory.setText(this.item.getReceiveFactoryName());
                }
            });
        }
        if (pvFactory != null) pvFactory.show(view);
    }

    //获取接收厂
    private void getFactory(final boolean isOpen, final View view) {
        BeanPosFactory param = new BeanPosFactory();
        if (isOpen) DialogManger.showLoadingDialog(this);
        // Posts an empty factory request. A failure only closes the dialog, if one was shown, and
        // leaves the list as it was.
        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (isOpen) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanPosFactoryALS result = FastJsonUtils.getSingleBean(response, BeanPosFactoryALS.class);
                        if (result != null && result.getData() != null) {
                            // The existing list object is cleared and refilled rather than
                            // replaced, so a picker already built on it keeps the same reference.
                            if (mBeanDataFactory == null) mBeanDataFactory = new ArrayList<>();
                            else mBeanDataFactory.clear();
                            for (BeanPosFactoryALS.DataBean isResult : result.getData()) {
                                mBeanDataFactory.add(new BeanData(isResult.getFactoryName(), isResult.getFactoryId()));
                            }
                            if (isOpen) initFactory(view);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only printed. The list keeps whatever it already held and
                    // no picker opens.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initCostAcceptDept(View view) {
        if (mBeanDataCostAcceptDept == null) {
            // Same fetch-then-reopen flow as initFactory: the response handler calls this method
            // again once the list is filled.
            getCostAcceptDept(true, view);
        }
        if (mBeanDataCostAcceptDept == null) return;
        if (options != null) options.setTitleText("");
        if (pvCostAcceptDept == null) {
            pvCostAcceptDept = PickerDialog.initOneOptionPicker(CPInputActivity.this, options, mBeanDataCostAcceptDept, item -> {
                if (item != null && item.size() > 1) {
                    this.item.setCostAcceptDeptId(StringUtil.stringToLong(item.get(1)));
                    this.item.setCostAcceptDeptName(item.get(0));
                    // Picking the id-0 "invalid" entry, or any entry that parses to 0, clears the
                    // department name while keeping id 0.
                    if (this.item.getCostAcceptDeptIdL() == 0) {
                        this.item.setCostAcceptDeptName("");
                    }
                    mCostAcceptDept.setText(this.item.getCostAcceptDeptNameToMap(deptMap));
                }
            });
        }
        if (pvCostAcceptDept != null) pvCostAcceptDept.show(view);
    }

    private void getCostAcceptDept(final boolean isOpen, final View view) {
        BeanDeptByUserId requestS = new BeanDeptByUserId();
        if (isOpen) DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(requestS, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (isOpen) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanDeptALS result = FastJsonUtils.getSingleBean(response, BeanDeptALS.class);

                        if (result != null && result.getData() != null) {
                            // The list is rebuilt with a leading id-0 entry labelled
                            // common_Invalid before the server's departments, so a successful
                            // response always yields at least one choice.
                            if (mBeanDataCostAcceptDept == null) mBeanDataCostAcceptDept = new ArrayList<>();
                            else mBeanDataCostAcceptDept.clear();
                            //0为无效
                            mBeanDataCostAcceptDept.add(new BeanData(AppUtil.getRessString(R.string.common_Invalid), 0l));
                            for (BeanDeptALS.DataBean isResult : result.getData()) {
                                mBeanDataCostAcceptDept.add(new BeanData(isResult.getDeptName(), isResult.getDeptId()));
                            }
                            if (isOpen) initCostAcceptDept(view);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepts the material search started by the part-number tap (request code 4) when it
        // returns result code 5 with data.
        if (requestCode == 4 && resultCode == 5 && data != null) {
            BeanBaseCPItem datas = (BeanBaseCPItem) data.getSerializableExtra("paramObject");
            // Creating an empty item first gives equals a non-null argument. If the returned item
            // equals that empty item, the form stays empty but item is no longer null.
            if (item == null) item = new BeanBaseCPItem();
            if (datas != null && !datas.equals(item)) {
                // The returned item is cloned, not kept, and initData then rewrites every field,
                // replacing anything typed before the material was chosen.
                item = datas.clone();
                initData();
            }
        }
    }

    private void save() {
        if (item == null) {
            ToastUtil.showSecurity(R.string.po_hint_PleaseSelectMaterial);
            return;
        }
        //请购数量
        try {
            // An empty request quantity becomes "0", which then fails the greater-than-zero check
            // below. Text that Float.parseFloat cannot read shows the format toast.
            String quantity = mRequestQuantity.getText().toString();
            if (!StringUtil.isNotNUllEmpty(quantity)) quantity = "0";

            item.setRequestQuantity(Float.parseFloat(quantity));
        } catch (Exception e) {
            ToastUtil.showSecurity(R.string.error_input_quantity_format);
            return;
        }

        //数量
        try {
            // The quantity gets the same empty-to-"0" and parse handling, but no later check
            // rejects 0, so an empty quantity is saved as 0.
            String quantity = mQuantity.getText().toString();
            if (!StringUtil.isNotNUllEmpty(quantity)) quantity = "0";

            item.setQuantity(Float.parseFloat(quantity));
        } catch (Exception e) {
            ToastUtil.showSecurity(R.string.error_input_quantity_format);
            return;
        }
        // The quantities and this flag are written into the item before validation, so a failed
        // check still leaves them changed on the item.
        item.setSpeciallyUseFlag(mSpeciallyUse.isChecked()?1:0);//专用勾选

        // Checks run in this order: request quantity above 0, then a non-empty requirement date,
        // then a non-empty factory name. The first failure shows its toast and stops the save.
        if (item.getRequestQuantityF() <= 0) {
            ToastUtil.showSecurity(R.string.po_hint_QuantityCPCannotBeZero);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(item.getRequirementDate())) {
            ToastUtil.showSecurity(R.string.po_hint_TheRequirementDateCannotBeEmpty);
            return;
        }
        if (!StringUtil.isNotNUllEmpty(item.getReceiveFactoryName())) {
            ToastUtil.showSecurity(R.string.po_hint_PleaseSelectShFactory);
            return;
        }
        // The remark field is always copied, so an emptied field clears the item's remark.
        item.setRemark(mRemark.getText().toString());
        // The launching intent is reused for the result, so the item is returned under the same
        // "paramObject" key it arrived with, and the caller receives result code 5.
        Intent intent = getIntent();
        intent.putExtra("paramObject", item);
        mThis.setResult(5, intent);
        mThis.finish();
    }
}
