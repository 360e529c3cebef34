/*
 * Screen for editing one incoming inspection line. It receives a serialized item through the
 * intent and shows its read-only details. The user enters passed, no-check and defective
 * quantities plus a problem type and description, and the edited item goes back to the caller. The
 * defective count is recalculated as inspectable minus passed minus no-check. Problem types load
 * by a JSON POST into the inherited side-menu list and a map from type id to remark, and picking a
 * type in setSideData fills in that type's remark. UI type 2002 turns the screen into a read-only
 * detail view.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseIqcItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanIqcProblemType;
import com.renvibex.moldyun.main.warehouse.bean.BeanIqcProblemTypeALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.InPutNumView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：IQC材料收货输入
 */
public class IQCMaterialInputActivity extends BaseMaterialInput2 {

    /**
     * Holds the activity for use inside the anonymous network callback, where `this` means the
     * callback object.
     */
    private IQCMaterialInputActivity mThis;


    private TextView  waitIqcNum;//待检数量
    private InPutNumView edPass;//合格数
    private InPutNumView edNg;//不良数
    private InPutNumView edNoCheck;//免检数
    private TextView tvProblem;//问题类型
    private EditText edProblemDesc;//问题描述
    private RelativeLayout problemDescRoot;//问题描述root布局
    private TextView problemDescNum;//问题描述字数
    private ImageView ivProblem;//下拉箭头

    private TextView supplier;//供应商
    private TextView partNumberNo;//物料编号
    private TextView moldNoPartNo;//模冶具件号-部件编号
    private TextView poNo;//PO号
    private TextView shNo;//SH号
    private TextView type;//类型
    private TextView speciallyUse;//特采用

    private TextView buyQuantity;//订购数量
    private TextView iqcQuantity;//检验中数量
    private TextView describe;//施样描述
    private BeanBaseIqcItem paramData ;
    /**
     * Key of the problem-type side menu; onResume stores it in SideConstant.KEY_ONE, and
     * setSideData compares currKey against it.
     */
    private String keyIqcProblemType = "IqcProblemType";
    /**
     * Selected problem type id kept as a string; save writes it back to the item only when
     * StringUtil.isNumber accepts it.
     */
    private String whmsIqcProblemTypeId;
    /**
     * Maps a problem type id to its remark, rebuilt from each successful type response and used to
     * prefill the description.
     */
    private Map<String, String> problemMap;
    /**
     * Set only when a type is picked or auto-selected; while it is null or empty, save keeps the
     * item's existing type name.
     */
    private String typeName;

    @Override
    protected int childView() {
        return R.layout.activity_iqcmaterial_input;
    }

    @Override
    protected void childFindView(View root, View outLine) {
        waitIqcNum = root.findViewById(R.id.whs_input_waitIqcNum);
        edPass = root.findViewById(R.id.whs_input_passNum);
        edNg = root.findViewById(R.id.whs_input_Ng);
        edNoCheck = root.findViewById(R.id.whs_input_NoCheck);
        tvProblem = root.findViewById(R.id.whs_input_problem);
        edProblemDesc = root.findViewById(R.id.whs_input_ProblemDesc);
        problemDescRoot = root.findViewById(R.id.whs_input_ProblemDescRoot);
        problemDescNum = root.findViewById(R.id.whs_input_ProblemDescNum);
        ivProblem = root.findViewById(R.id.whs_input_problem_iv);
        supplier = root.findViewById(R.id.whs_input_Supplier);
        partNumberNo = root.findViewById(R.id.whs_input_PartNumberNo);
        moldNoPartNo = root.findViewById(R.id.whs_input_moldNoPartNo);
        poNo = root.findViewById(R.id.whs_input_PoNo);
        shNo = root.findViewById(R.id.whs_input_ShNo);
        type = root.findViewById(R.id.whs_input_Type);
        speciallyUse = root.findViewById(R.id.whs_input_speciallyUse);
        buyQuantity = root.findViewById(R.id.whs_input_buyQuantity);
        iqcQuantity = root.findViewById(R.id.whs_input_iqcQuantity);
        describe = root.findViewById(R.id.whs_input_Describe);
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void childInit() {
        mThis = this;
        Intent intent = getIntent();
        if (null != intent) {
            paramData = (BeanBaseIqcItem) intent.getSerializableExtra("paramObject");
            // Defaults to 2001 when the extra is absent; only 2002 changes behaviour below,
            // switching to detail mode.
            WHSM_UI_TYPE = intent.getIntExtra("paramIntType", 2001);
        }
        // A passed item means editing an existing line; without one the create title is shown.
        if (paramData != null) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_IqcInfo_edit));
        } else {
            mTitle.setText(AppUtil.getRessString(R.string.whs_IqcInfo_creat));
        }
        mFiltrate.setVisibility(View.INVISIBLE);//筛选图标
        if (paramData != null) {
            waitIqcNum.setText(paramData.getIqcAbleQuantity()+paramData.getWhmsUnitName());
            // Data type 2 allows decimal entry; any other value limits the field to whole numbers.
            // The same rule is applied to all three quantity fields.
            edPass.setInputType(paramData.getDataType()==2? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
            edPass.setEdValue(paramData.getOkQuantity()+"");
            edNg.setInputType(paramData.getDataType()==2? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
            edNg.setEdValue(paramData.getNgQuantity()+"");
            edNoCheck.setInputType(paramData.getDataType()==2? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
            edNoCheck.setEdValue(paramData.getSpecialUseQuantity()+"");
            tvProblem.setText(paramData.getIqcProblemTypeName());
            edProblemDesc.setText(paramData.getIqcProblemDesc());
            // The numeric id is turned into a string, so an id of 0, which the auto-select check
            // treats as having no type, becomes "0" rather than empty.
            whmsIqcProblemTypeId = paramData.getIqcProblemTypeId()+"";
            supplier.setText(StringUtil.removeStrNull(paramData.getSupplier()));
            partNumberNo.setText(paramData.getPartNumber());
            // Mold number and part number are joined with "-".
            moldNoPartNo.setText(StringUtil.strAddMark(new String[]{paramData.getMoldNo(),paramData.getPartNo()},"-"));
            poNo.setText(StringUtil.removeStrNull(paramData.getPoNo()));
            shNo.setText(StringUtil.removeStrNull(paramData.getReceiveNo()));
            type.setText(paramData.getTypeName());
            speciallyUse.setText(AppUtil.getRessString(paramData.getSpeciallyUseFlag()==1?R.string.common_yes:R.string.common_no));
            buyQuantity.setText(BigDecimalUtils.trimZero(paramData.getRequestQuantity()+""));
            iqcQuantity.setText(BigDecimalUtils.trimZero(paramData.getIqcQuantity()+""));
            describe.setText(StringUtil.removeStrNull(paramData.getPartNumberDesc()));
        }

        // Detail mode is applied after the fields are filled, so the loaded values stay visible
        // but cannot be changed, and its title replaces the edit title.
        if (WHSM_UI_TYPE == 2002) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_IqcInfo_detail));
            edPass.setDisabled(true);
            edNoCheck.setDisabled(true);
            edNg.setDisabled(true);
            ivProblem.setVisibility(View.GONE);
            mBitmapAdapter.setShowUpLoad(false);
            mBtOp.setVisibility(View.GONE);
            problemDescRoot.setBackground(getDrawable(R.drawable.shap_bg_gray_un5));
            edProblemDesc.setEnabled(false);
            problemDescNum.setVisibility(View.GONE);
        }
        problemMap = new HashMap<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume points the shared KEY_ONE at this screen's key, so the next
        // getIqcProblemType removes side data cached under it before reloading.
        SideConstant.KEY_ONE = keyIqcProblemType;
    }
    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void childEvents() {
        mBack.setOnClickListener(view -> finish());
        tvProblem.setOnClickListener(view -> {
            // The hidden arrow marks detail mode, where the picker does nothing.
            if (ivProblem.getVisibility()==View.GONE){
                return;
            }
            // The first tap loads the types and opens the menu only if more than one came back;
            // later taps reopen the list already loaded.
            if (sideDataList.size()==0){
                getIqcProblemType(true);
            } else {
                openMenu();
            }
        });
        // The counter shows the current length against a limit of 255.
        ListenerUtils.addTextChangedListener(edProblemDesc, editable ->problemDescNum.setText(editable.length() +"/"+255));
        // Defective is derived, not typed: with 100 inspectable, 90 passed and 4 no-check, edNg
        // becomes 100 − 90 − 4 = 6. Writing edNg triggers neither of these two listeners, and edNg
        // itself has no listener, so typing there leaves the other two unchanged.
        edPass.addTextChangedListener(s -> {
            if (paramData == null) return;
            Double subtractResult1 = BigDecimalUtils.subtract(paramData.getIqcAbleQuantity(), edPass.getShowValue());
            Double subtractResult2 = BigDecimalUtils.subtract(subtractResult1, edNoCheck.getShowValue());
            edNg.setEdValue(subtractResult2.toString());
        });
        edNoCheck.addTextChangedListener(s -> {
            if (paramData == null) return;
            Double subtractResult1 = BigDecimalUtils.subtract(paramData.getIqcAbleQuantity(), edPass.getShowValue());
            Double subtractResult2 = BigDecimalUtils.subtract(subtractResult1, edNoCheck.getShowValue());
            edNg.setEdValue(subtractResult2.toString());
        });
        opR.setOnClickListener(view -> {
            save();
        });
        opL.setOnClickListener(view -> {
            mThis.finish();
        });
    }

    @Override
    protected void setSideData(String key, String value) {
        // Only selections from the problem-type menu are handled here.
        if (currKey.equals(keyIqcProblemType)) {
            tvProblem.setText(value);
            typeName = value;
            // The description is replaced only when a different type is chosen, so choosing the
            // current type again keeps text the user edited. A type without a remark clears the
            // field.
            if (!TextUtils.equals(whmsIqcProblemTypeId, key)){
                edProblemDesc.setText(problemMap.get(key)==null?"":problemMap.get(key));
            }
            whmsIqcProblemTypeId = key;
        }
    }

    private void save() {
        // In create mode there is no item to return, so save does nothing.
        if (paramData == null) return;
        try {
            // Each value is cast to Float; if one is not a Float, the catch reports a format error
            // and stops, and any quantities already set on the item keep their new values.
            if (StringUtil.isNotNUllEmpty(edPass.getShowValue()))
                paramData.setOkQuantity((Float) edPass.getShowValue());
            if (StringUtil.isNotNUllEmpty(edNg.getShowValue()))
                paramData.setNgQuantity((Float) edNg.getShowValue());
            if (StringUtil.isNotNUllEmpty(edNoCheck.getShowValue()))
                paramData.setSpecialUseQuantity((Float) edNoCheck.getShowValue());
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showSecurity(R.string.error_input_quantity_format);
            return;
        }
        // The total may equal but not exceed the inspectable quantity: with 100 inspectable, 60 +
        // 30 + 20 = 110 is rejected.
        if ((paramData.getOkQuantity()+paramData.getNgQuantity()+paramData.getSpecialUseQuantity())>paramData.getIqcAbleQuantity()){
            ToastUtil.showSecurity(R.string.whs_hint_TheTotalNumberOfInspectionResultsIsLargerThanTheNumberToBeInspected);
            return;
        }
        if (StringUtil.isNotNUllEmpty(typeName))
            paramData.setIqcProblemTypeName(typeName);
        // An id left as "0" passes this check and writes 0 back to the item.
        if (StringUtil.isNumber(whmsIqcProblemTypeId))
            paramData.setIqcProblemTypeId(Long.valueOf(whmsIqcProblemTypeId));
        // A blank description does not overwrite the item's stored one, so clearing the field
        // keeps the earlier text.
        if (StringUtil.isNotNUllEmpty(edProblemDesc.getText().toString().trim()))
            paramData.setIqcProblemDesc(edProblemDesc.getText().toString().trim());
        Intent intent = new Intent();
        // The item goes back under the same "paramObject" key it arrived with, with result code 5.
        intent.putExtra("paramObject",paramData);
        setResult(5,intent);
        finish();
    }

    @Override
    protected void loadDown() {
        // The background load fills the list without opening the menu.
        getIqcProblemType(false);
    }

    /**获取抽屉数据*/
    private void getIqcProblemType(boolean isOpen){
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (StringUtil.isNotNUllEmpty(whmsIqcProblemTypeId))
            SideConstant.reducingData(keyIqcProblemType,whmsIqcProblemTypeId+"","",typeName);
        // currKey is set before the request so that a later menu choice goes to the problem-type
        // branch of setSideData.
        currKey = keyIqcProblemType;
        BeanIqcProblemType data = new BeanIqcProblemType();
        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(mThis).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int statusCode, String message) {
                // On error only the loading dialog closes; the list and the map keep their
                // previous contents.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    // Only a success code with at least one type replaces the data; an empty list
                    // leaves the old menu and map in place.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanIqcProblemTypeALS bean = FastJsonUtils.getSingleBean(s, BeanIqcProblemTypeALS.class);
                        if (bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
                            // The menu gets a copied list, while problemMap is rebuilt from the
                            // original response beans.
                            List copyList = AnnotationUtils.copyList(bean.getData());
                            if (sideDataList!=null)
                                sideDataList.clear();
                            if (copyList!=null){
                                sideDataList.addAll(copyList);
                                mSideView.setMenuDataList(sideDataList);
                            }
                            if (problemMap!=null)
                                problemMap.clear();
                            for (BeanIqcProblemTypeALS.DataBean bean1 : bean.getData()) {
                                problemMap.put(bean1.getWhmsIqcProblemTypeId(),bean1.getRemark());
                            }
                            // On an editable line that has neither a type nor a description yet, a
                            // single available type is selected automatically and its remark fills
                            // the description.
                            if (bean.getData().size()==1&&WHSM_UI_TYPE!=2002&&(paramData==null
                                    ||paramData.getIqcProblemTypeId()==0&&!StringUtil.isNotNUllEmpty(paramData.getIqcProblemDesc()))){
                                typeName = bean.getData().get(0).getTypeName();
                                tvProblem.setText(typeName);
                                whmsIqcProblemTypeId = bean.getData().get(0).getWhmsIqcProblemTypeId();
                                edProblemDesc.setText(bean.getData().get(0).getRemark());
                            }
                            // With exactly one type the menu stays closed, even when a tap asked
                            // for it.
                            if (sideDataList.size() > 1&&isOpen) {
                                openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, and the screen keeps its earlier state.
                    e.printStackTrace();
                }
            }
        });
    }
}
