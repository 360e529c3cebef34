/*
 * Edits or displays one scrap line item that the calling screen passes in as the "paramObject"
 * extra. It fills the views with the item's part, location and quantity details, and lets the user
 * change the scrap quantity and remark. Saving writes both values back into that same object and
 * returns it with result code 5. A "showType" of 2002 turns the screen read-only.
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
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseBFItem;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.view.customview.InPutNumView;

/**
 * 商品信息编辑
 */
public class BFMaterialInputActivity extends BaseMaterialInput2 {

    /**
     * Holds the object received from the intent. saveData changes it in place and sends it back.
     */
    private BeanBaseBFItem paramData;

    private InPutNumView edNum;
    private TextView mStorageQuantity;
    private TextView mWaitNum;//待报废数量
    private TextView bfAbleQuantity;
    private EditText remark;

    private TextView tvPartNumber;//图号
    private TextView tvType;//类型
    private TextView mDescribe;//描述
    private TextView mFactory;//常用工厂
    private TextView mWarehouseName;//常用库房
    private TextView pos;//所在库位
    private RelativeLayout remarkRoot;
    private TextView remarkNum;

    @Override
    protected int childView() {
        return R.layout.activity_bfmaterial_input;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void childFindView(View viewRoot, View viewOp) {

        tvPartNumber = viewRoot.findViewById(R.id.whs_bf_Minto_PartNumberNo);//图号
        tvType = viewRoot.findViewById(R.id.whs_bf_Minto_PartNumberType);//类型
        mDescribe = viewRoot.findViewById(R.id.whs_bf_Minto_Describe);//描述
        mFactory = viewRoot.findViewById(R.id.whs_bf_Minto_Factory);//常用工厂
        mWarehouseName = viewRoot.findViewById(R.id.whs_bf_Minto_WarehouseName);//常用库房
        pos = viewRoot.findViewById(R.id.whs_bf_Minto_pos);//所在库位
        mStorageQuantity = viewRoot.findViewById(R.id.whs_bf_Minto_StorageQuantity);//库存数量
        mWaitNum = viewRoot.findViewById(R.id.whs_bf_Minto_WaitNum);//待报废数量
        bfAbleQuantity = viewRoot.findViewById(R.id.whs_bf_Minto_bfAbleQuantity);//可报废数量
        edNum = viewRoot.findViewById(R.id.whs_bf_Minto_bfQuantityEd);//报废数量
        remark = viewRoot.findViewById(R.id.whs_bf_Minto_remark);//备注
        remarkNum = viewRoot.findViewById(R.id.whs_bf_Minto_remarkNum);
        remarkRoot = viewRoot.findViewById(R.id.whs_bf_Minto_remarkRoot);
    }


    @Override
    protected void childInit() {

        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanBaseBFItem) intent.getSerializableExtra("paramObject");
            // Defaults to 2001 when no "showType" extra is given. Only 2002, the view mode, is
            // checked in this class.
            WHSM_UI_TYPE = intent.getIntExtra("showType", 2001);
        }

        if (paramData != null) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_edit));
            // A dataType of 2 allows decimal input. Any other dataType accepts whole numbers only.
            edNum.setInputType(paramData.getDataType()==2 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        }

        mFiltrate.setVisibility(View.INVISIBLE);
        //查看
        if (WHSM_UI_TYPE == 2002) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_detail));
            edNum.setEnabled(false);//报废数量
            // View mode locks both inputs and hides the remark counter and the action buttons, so
            // saveData cannot be triggered.
            remarkRoot.setBackground(getDrawable(R.drawable.shap_bg_gray_un5));
            remark.setEnabled(false);//备注
            remarkNum.setVisibility(View.GONE);//字数
            mBtOp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void childEvents() {

        mBack.setOnClickListener(v -> finish());

        opR.setOnClickListener(v -> saveData());

        opL.setOnClickListener(v -> finish());

        // Shows the remark length against a limit of 255, for example "12/255".
        ListenerUtils.addTextChangedListener(remark, s -> remarkNum.setText(s.length() + "/" + 255));

        edNum.addTextChangedListener(s -> {
            // Entering more than the discardable quantity only shows a toast. The entered value is
            // kept and can still be saved.
            if (edNum.getShowValue() > paramData.getDiscardableQuantity()) {
                ToastUtil.showSecurity("报废量不可以大于可报废量");
            }
        });

    }

    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void loadDown() {
        // The views are filled only when an item arrived with the intent.
        if (paramData != null) {
            initData();
        }
    }

    private void initData() {
        tvPartNumber.setText(paramData.getPartNumber());
        tvType.setText(paramData.getPartNumberTypeName());
        mDescribe.setText(StringUtil.removeStrNull(paramData.getPartNumberDesc()));//描述
        mFactory.setText(StringUtil.removeStrNull(paramData.getFactoryName()));//常用工厂
        mWarehouseName.setText(StringUtil.removeStrNull(paramData.getWarehouseName()));//库房
        pos.setText(paramData.getPos());//所在库位
        String unit = StringUtil.removeStrNull(paramData.getPartNumberUnit());
        // Stock, pending and discardable quantities are formatted with trimZero and followed by
        // the unit. The unit becomes an empty string when the item has none.
        mStorageQuantity.setText(BigDecimalUtils.trimZero(paramData.getBookQuantity()) + unit);//库存数量
        mWaitNum.setText(BigDecimalUtils.trimZero(Float.valueOf(paramData.getDiscardQuantity())) + unit);//待报废数量
        bfAbleQuantity.setText(BigDecimalUtils.trimZero(Float.valueOf(paramData.getDiscardableQuantity())) + unit);//可报废数量
        edNum.setEdValue(BigDecimalUtils.trimZero(Float.valueOf(paramData.getQuantity())));//报废数量
        remark.setText(paramData.getRemark());//备注
    }

    private void saveData() {
        // Copies the current quantity and remark into paramData. The caller receives the object
        // under "paramObject" with result code 5.
        paramData.setQuantity(edNum.getShowValue());//报废数量
        paramData.setRemark(remark.getText().toString());//备注

        Intent intent = new Intent();
        intent.putExtra("paramObject", paramData);
        setResult(5, intent);
        finish();
    }

    @Override
    protected void setSideData(String id, String name) {

    }

}
