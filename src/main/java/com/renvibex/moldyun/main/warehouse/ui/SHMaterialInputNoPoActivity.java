/*
 * Lets the user fill in, edit or just view one received material line that has no purchase order,
 * then hands the edited item back to the calling screen. The item arrives as the "paramObject"
 * extra, and childInit copies it into the views through initData; a "showType" of 2002 locks the
 * inputs for a read-only detail view. Mold, part, version and work order form a cascade. Each
 * selector posts a BeanObjectRef query built from the choices above it and auto-fills and moves
 * down a level when exactly one row comes back. Otherwise it fills the inherited side menu, whose
 * pick comes back through setSideData keyed by currKey. The supplier selector stands outside this
 * chain, and saveData checks the fields, writes them into the same bean and finishes with result
 * code 5.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseMaterialInput2;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseSHItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanObjectRef;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHPartVerALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShMoldALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShPartNoALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShSupplier;
import com.renvibex.moldyun.main.warehouse.bean.BeanShSupplierALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShWorkOrderALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.InPutNumView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills in the BaseMaterialInput2 hooks (childView, childFindView, childEvents, childInit,
 * setSideData, onSideMeunRefreshLoad) and works through that class's side menu members: currKey,
 * sideDataList, mSideView, seleSide, sidePageNum and sideKeyWord.
 */
public class SHMaterialInputNoPoActivity extends BaseMaterialInput2 implements View.OnClickListener {
    private TextView tvPartNumber, tvType;
    private InPutNumView edNum;
    private CheckBox ckNeedCheck;
    private TextView mDescribe;
    private LinearLayout moldNo;
    private TextView tvMoldNo;
    private ImageView ivMoldNo;
    private LinearLayout partNo;
    private TextView tvPartNo;
    private ImageView ivPartNo;
    private LinearLayout supplier;
    private TextView tvSupplier;
    private ImageView ivSupplier;
    private LinearLayout partVer;
    private TextView tvPartVer;
    private ImageView ivPartVer;
    private LinearLayout workOrder;
    private TextView tvWorkOrder;
    private ImageView ivWorkOrder;
    private RelativeLayout mRemarkRoot;
    private EditText mRemark;
    private TextView mRemarkNum;
    /**
     * The item being edited, and also the object returned on save; it stays null when no
     * "paramObject" extra was passed.
     */
    private BeanBaseSHItem paramData;

    /**
     * Keys naming which selector the side menu is serving: onResume publishes them to
     * SideConstant, each query stores one in currKey, and setSideData compares currKey against
     * them to route a pick.
     */
    private String keyMold = "moldNo";
    private String keyPart = "partNo";
    private String keyVersion = "version";
    private String keyWorkOrderNo = "workOrderNo";
    private String keySupplier = "supplier";


    /**
     * Current cascade choices, kept apart from the TextViews so queries and checks read plain
     * strings; an empty string means cleared.
     */
    private String moldNoName;
    private String partName;
    private long supplierId;
    private String supplierName;
    private String partVerName;
    private String workOrderName;
    /**
     * Reference id of the chosen work order; 0 means none is chosen, and saveData refuses to
     * finish when a mold is set but this is still 0.
     */
    private long objectReId;
    /**
     * Work order number to reference id, filled from the last multi-row work order query so a side
     * menu pick (by name only) can be turned back into an id in setSideData.
     */
    private Map<String, Long> objectRefMap;

    @Override
    protected int childView() {
        return R.layout.activity_shmaterial_nopo_input;
    }

    @Override
    protected void childFindView(View view, View view2) {
        tvPartNumber = (TextView) view.findViewById(R.id.whs_Minto_NoPo_PartNumberNo);
        tvType = (TextView) view.findViewById(R.id.whs_Minto_NoPo_PartNumberType);
        edNum = (InPutNumView) view.findViewById(R.id.whs_Minto_NoPo_PartNumberNumEd);
        ckNeedCheck = (CheckBox) view.findViewById(R.id.whs_Minto_NoPo_PartNumberNeedCheck);
        mDescribe = (TextView) view.findViewById(R.id.whs_Minto_NoPo_Describe);
        moldNo = (LinearLayout) view.findViewById(R.id.whs_Minto_NoPo_moldNo);
        tvMoldNo = (TextView) view.findViewById(R.id.whs_Minto_NoPo_MoldNo_tv);
        ivMoldNo = (ImageView) view.findViewById(R.id.whs_Minto_NoPo_MoldNo_iv);
        partNo = (LinearLayout) view.findViewById(R.id.whs_Minto_NoPo_partNo);
        tvPartNo = (TextView) view.findViewById(R.id.whs_Minto_NoPo_partNo_tv);
        ivPartNo = (ImageView) view.findViewById(R.id.whs_Minto_NoPo_partNo_iv);
        supplier = (LinearLayout) view.findViewById(R.id.whs_Minto_NoPo_supplier);
        tvSupplier = (TextView) view.findViewById(R.id.whs_Minto_NoPo_supplier_tv);
        ivSupplier = (ImageView) view.findViewById(R.id.whs_Minto_NoPo_supplier_iv);
        partVer = (LinearLayout) view.findViewById(R.id.whs_Minto_NoPo_partVer);
        tvPartVer = (TextView) view.findViewById(R.id.whs_Minto_NoPo_partVer_tv);
        ivPartVer = (ImageView) view.findViewById(R.id.whs_Minto_NoPo_partVer_iv);
        workOrder = (LinearLayout) view.findViewById(R.id.whs_Minto_NoPo_workOrder);
        tvWorkOrder = (TextView) view.findViewById(R.id.whs_Minto_NoPo_workOrder_tv);
        ivWorkOrder = (ImageView) view.findViewById(R.id.whs_Minto_NoPo_workOrder_iv);
        mRemarkRoot = (RelativeLayout) view.findViewById(R.id.whs_Minto_NoPo_RemarkRoot);
        mRemark = (EditText) view.findViewById(R.id.whs_Minto_NoPo_Remark);
        mRemarkNum = (TextView) view.findViewById(R.id.whs_Minto_NoPo_RemarkNum);
    }

    @Override
    protected int setOpView() {
        // Returns 0 for the operation view resource; the save and cancel buttons wired in
        // childEvents come from opL and opR.
        return 0;
    }

    @Override
    protected void childEvents() {
        moldNo.setOnClickListener(this);
        partNo.setOnClickListener(this);
        supplier.setOnClickListener(this);
        partVer.setOnClickListener(this);
        workOrder.setOnClickListener(this);
        // Back and the left operation button both close without setting a result, so any edits are
        // dropped.
        mBack.setOnClickListener(v -> {
            finish();
        });
        opL.setOnClickListener(view -> {
            finish();
        });
        opR.setOnClickListener(view -> {
            saveData();
        });
        // Keeps the remark counter in step with the text, shown as e.g. "12/255" after 12
        // characters.
        ListenerUtils.addTextChangedListener(mRemark, (s) -> {
            mRemarkNum.setText(s.length() + "/255");
        });
    }

    @Override
    protected void childInit() {
        Intent intent = getIntent();
        if (intent != null) {
            paramData = (BeanBaseSHItem) intent.getSerializableExtra("paramObject");
            // showType falls back to 2001 when the extra is missing; only 2002 is acted on below.
            WHSM_UI_TYPE = intent.getIntExtra("showType", 2001);
        }
        objectRefMap = new HashMap<>();
        // A passed-in item means editing an existing line; without one the title reads as
        // creation, though saveData then refuses to save.
        if (paramData != null) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_edit));
        } else {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_creat));
        }
        mFiltrate.setVisibility(View.INVISIBLE);
        if (paramData != null) {
            initData();
        }
        // Detail mode: after initData has filled the views, every selector row, the quantity, the
        // IQC check box, image upload and the remark are disabled and the action button is hidden.
        if (WHSM_UI_TYPE == 2002) {
            mTitle.setText(AppUtil.getRessString(R.string.whs_partNumberInfo_detail));
            edNum.setDisabled(true);
            ckNeedCheck.setEnabled(false);
            mBitmapAdapter.setShowUpLoad(false);
            moldNo.setEnabled(false);
            ivMoldNo.setVisibility(View.GONE);
            partNo.setEnabled(false);
            ivPartNo.setVisibility(View.GONE);
            supplier.setEnabled(false);
            ivSupplier.setVisibility(View.GONE);
            partVer.setEnabled(false);
            ivPartVer.setVisibility(View.GONE);
            workOrder.setEnabled(false);
            ivWorkOrder.setVisibility(View.GONE);
            mRemarkRoot.setBackground(getDrawable(R.drawable.shap_bg_gray_un5));
            mRemark.setEnabled(false);
            mRemarkNum.setVisibility(View.GONE);
            mBtOp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant holds these keys in static fields shared across screens, so they are
        // rewritten on every resume; the get* methods read them back before each query.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyVersion;
        SideConstant.KEY_FOUR = keyWorkOrderNo;
        SideConstant.KEY_FIVE = keySupplier;
    }


    @Override
    protected void loadDown() {
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Only the mold list is reloaded on refresh, because getMoldNo is the only query that
        // pages with sidePageNum and filters by sideKeyWord.
        if (keyMold.equals(currKey)) getMoldNo(false);
    }

    @Override
    protected void setSideData(String companyKey, String name) {
        // Any pick other than a supplier invalidates the chosen work order id. The map is kept
        // only for a work order pick, since that branch reads the id from it just below.
        if (!keySupplier.equals(currKey)) {
            objectReId = 0;
            if (!keyWorkOrderNo.equals(currKey)) {
                objectRefMap.clear();
            }
        }

        if (keyMold.equals(currKey)) { //模具
            // A new mold clears part, version and work order, then asks for parts without opening
            // the menu, so a single part auto-fills and the cascade goes on.
            tvMoldNo.setText(name);
            moldNoName = name;
            tvPartNo.setText("");
            partName = "";
            tvPartVer.setText("");
            partVerName = "";
            tvWorkOrder.setText("");
            workOrderName = "";
            getPartNo(false);
        } else if (keyPart.equals(currKey)) { //零件
            // A new part clears version and work order, then loads versions silently.
            tvPartNo.setText(name);
            partName = name;
            tvPartVer.setText("");
            partVerName = "";
            tvWorkOrder.setText("");
            workOrderName = "";
            getPartVer(false);
        } else if (keyVersion.equals(currKey)) {//版本
            // A new version clears the work order, then loads work orders silently.
            tvPartVer.setText(name);
            partVerName = name;
            tvWorkOrder.setText("");
            workOrderName = "";
            getWorkOrder(false);
        } else if (keyWorkOrderNo.equals(currKey)) { //工单
            tvWorkOrder.setText(name);
            workOrderName = name;
            // An empty name clears the work order; any other name looks up its id in the map
            // filled by the last multi-row getWorkOrder response.
            if (name.isEmpty()) {
                objectReId = 0;
            } else {
                objectReId = objectRefMap.get(name);
            }
        } else if (keySupplier.equals(currKey) && StringUtil.isNumber(companyKey)) {//供应商
            // Supplier keys are used only when numeric, e.g. "57" becomes supplierId 57; a
            // non-numeric key leaves the supplier unchanged.
            supplierId = Long.valueOf(companyKey);
            tvSupplier.setText(name);
            supplierName = name;
        }
    }

    private void initData() {
        tvPartNumber.setText(StringUtil.removeStrNull(paramData.getPartNumber()));
        tvType.setText(StringUtil.removeStrNull(paramData.getPartNumberType()));
        // Quantity input accepts decimals only when getWhsDataType returns 2, otherwise whole
        // numbers only.
        edNum.setEdValue(paramData.getReceiveQuantity(WhsmEnum.SHType.NOPO) + "");
        edNum.setInputType(paramData.getWhsDataType(WhsmEnum.SHType.NOPO) == 2 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        ckNeedCheck.setChecked(paramData.isIqcCheck());
        tvMoldNo.setText(StringUtil.removeStrNull(paramData.getMoldNo()));
        // The raw getters are stored here, not the null-stripped text, so these fields may be null
        // when the item has no value.
        moldNoName = paramData.getMoldNo();
        tvPartNo.setText(StringUtil.removeStrNull(paramData.getPartNo()));
        partName = paramData.getPartNo();
        tvSupplier.setText(StringUtil.removeStrNull(paramData.getSupplierName()));
        supplierName = paramData.getSupplierName();
        supplierId = paramData.getSupplierId();
        tvPartVer.setText(StringUtil.removeStrNull(paramData.getVersion()));
        partVerName = paramData.getVersion();
        tvWorkOrder.setText(StringUtil.removeStrNull(paramData.getWorkOrderNo()));
        workOrderName = paramData.getWorkOrderNo();
        // Keeps the saved work order reference so an edit can be saved again without re-picking
        // the work order.
        objectReId = paramData.getObjectRefId();
        mDescribe.setText(StringUtil.removeStrNull(paramData.getPartNumberDesc()));
        mRemark.setText(StringUtil.removeStrNull(paramData.getRemark()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.whs_Minto_NoPo_moldNo://取模具#
                getMoldNo(true);
                break;
            // Each lower level needs its parent chosen first; otherwise a toast names the missing
            // choice.
            case R.id.whs_Minto_NoPo_partNo://取零件#
                if (StringUtil.isNotNUllEmpty(moldNoName)) {
                    getPartNo(true);
                } else {
                    ToastUtil.showSecurity(R.string.hint_PleaseSeleMoldNo);
                }
                break;
            case R.id.whs_Minto_NoPo_partVer://取版本#
                if (StringUtil.isNotNUllEmpty(partName)) {
                    getPartVer(true);
                } else {
                    ToastUtil.showSecurity(R.string.whs_hint_PleaseSelePartNo);
                }
                break;
            case R.id.whs_Minto_NoPo_supplier://取供应商#
                getSupplier(true);
                break;
            case R.id.whs_Minto_NoPo_workOrder://取工单#
                // The && binds first: work orders open when a mold is set with no part, or when a
                // version is set. Example: mold "M1", part empty, version empty passes; mold "M1",
                // part "P1", version empty fails.
                if ((StringUtil.isNotNUllEmpty(moldNoName) && !StringUtil.isNotNUllEmpty(partName) || StringUtil.isNotNUllEmpty(partVerName))) {
                    getWorkOrder(true);
                } else {
                    ToastUtil.showSecurity(R.string.whs_hint_PleaseVersionsOrMoldNo);
                }
                break;
        }
    }

    /**
     * 获取工单号
     *
     * @param isOpne 是否直接弹窗
     */
    private void getWorkOrder(boolean isOpne) {
        // Before each query the stored side entry for this slot is dropped and, if a value is
        // already chosen, that value is handed back to SideConstant.reducingData under this
        // selector's key.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (StringUtil.isNotNUllEmpty(workOrderName)) {
            SideConstant.reducingData(keyWorkOrderNo, workOrderName, "", workOrderName);
        }
        // Set before the request so that setSideData routes the later menu pick to this selector.
        currKey = keyWorkOrderNo;
        if (isOpne) DialogManger.showLoadingDialog(this);
        BeanObjectRef baseBean = new BeanObjectRef();
        // With no part (the path taken when getPartNo finds none), a separate query type asks for
        // work orders by mold alone.
        if (StringUtil.isNotNUllEmpty(partName)) {
            baseBean.queryType = currKey;
        } else {
            baseBean.queryType = "workOrderNoWithoutPart";
        }
        baseBean.moldNo = moldNoName;
        baseBean.partNo = partName;
        baseBean.version = partVerName;
        // Runs asynchronously. Errors and non-success codes only dismiss the loading dialog and
        // leave the current values as they were.
        Vollytools.getInstance(this).JsonPost(baseBean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        mSideView.setPullLoadEnable(false);
                        BeanShWorkOrderALS object = FastJsonUtils.getSingleBean(s, BeanShWorkOrderALS.class);
                        if (object != null && object.getData() != null && object.getData().size() > 0) {
                            // A single work order is taken at once together with its reference id,
                            // so the user needs no menu.
                            if (object.getData().size() == 1) {
                                workOrderName = object.getData().get(0).getWorkOrderNo();
                                tvWorkOrder.setText(workOrderName);
                                objectReId = object.getData().get(0).getWhmsObjectRefId();
                                DialogManger.dismissLoadingDialog();
                            } else {
                                // Several rows: the map is rebuilt so that setSideData can find
                                // the id of whichever number the user picks.
                                if (objectRefMap != null) {
                                    objectRefMap.clear();
                                }
                                for (BeanShWorkOrderALS.DataBean bean : object.getData()) {
                                    objectRefMap.put(bean.getWorkOrderNo(), bean.getWhmsObjectRefId());
                                }
                                DialogManger.dismissLoadingDialog();
                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                // Rows are turned into side menu entries, which replace the
                                // previous list; the menu opens only for a user-initiated query.
                                List<SideSearchData> dataBeans = AnnotationUtils.copyList(object.getData());
                                if (dataBeans != null) {
                                    sideDataList.addAll(dataBeans);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isOpne) openMenu();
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
     * 获取版本号
     *
     * @param isOpne 是否直接弹窗
     */
    private void getPartVer(boolean isOpne) {
        // Same prelude as getWorkOrder, for the version slot.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (StringUtil.isNotNUllEmpty(partVerName)) {
            SideConstant.reducingData(keyVersion, partVerName + "", "", partVerName);
        }
        currKey = keyVersion;
        if (isOpne) DialogManger.showLoadingDialog(this);
        BeanObjectRef baseBean = new BeanObjectRef();
        // Versions are looked up by mold and part.
        baseBean.queryType = currKey;
        baseBean.moldNo = moldNoName;
        baseBean.partNo = partName;
        Vollytools.getInstance(this).JsonPost(baseBean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        mSideView.setPullLoadEnable(false);
                        BeanSHPartVerALS object = FastJsonUtils.getSingleBean(s, BeanSHPartVerALS.class);
                        if (object != null && object.getData() != null && object.getData().size() > 0) {
                            // A single version is taken at once, which clears the work order and
                            // chains silently into getWorkOrder.
                            if (object.getData().size() == 1) {
                                partVerName = object.getData().get(0).getVersion();
                                tvPartVer.setText(partVerName);
                                objectReId = 0;
                                objectRefMap.clear();
                                tvWorkOrder.setText("");
                                workOrderName = "";
                                getWorkOrder(false);
                            } else {
                                // Several versions fill the side menu instead, and the cascade
                                // stops until the user picks one.
                                DialogManger.dismissLoadingDialog();
                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                List<SideSearchData> dataBeans = AnnotationUtils.copyList(object.getData());
                                if (dataBeans != null) {
                                    sideDataList.addAll(dataBeans);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isOpne) openMenu();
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
     * 获取零件号
     *
     * @param isOpne 是否直接弹窗
     */
    private void getPartNo(boolean isOpne) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName)) {
            // Same prelude as getWorkOrder, for the part slot.
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        currKey = keyPart;
        if (isOpne) DialogManger.showLoadingDialog(this);
        BeanObjectRef baseBean = new BeanObjectRef();
        baseBean.queryType = currKey;
        // Parts are looked up by mold only.
        baseBean.moldNo = moldNoName;
        Vollytools.getInstance(this).JsonPost(baseBean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        mSideView.setPullLoadEnable(false);
                        BeanShPartNoALS object = FastJsonUtils.getSingleBean(s, BeanShPartNoALS.class);
                        // When no parts come back, the cascade skips part and version and queries
                        // work orders by mold alone.
                        if (object != null && object.getData() != null && object.getData().size() > 0) {
                            // A single part is taken at once, clearing version and work order and
                            // chaining into getPartVer.
                            if (object.getData().size() == 1) {
                                partName = object.getData().get(0).getPartNo();
                                tvPartNo.setText(partName);
                                objectReId = 0;
                                objectRefMap.clear();
                                tvPartVer.setText("");
                                partVerName = "";
                                tvWorkOrder.setText("");
                                workOrderName = "";
                                getPartVer(false);
                            } else {
                                DialogManger.dismissLoadingDialog();
                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                List<SideSearchData> dataBeans = AnnotationUtils.copyList(object.getData());
                                if (dataBeans != null) {
                                    sideDataList.addAll(dataBeans);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isOpne) openMenu();
                                }
                            }
                        } else {
                            // 无零件号，则直接跳工单号查询
                            getWorkOrder(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取模具号
     *
     * @param isOpne 是否直接弹窗
     */
    private void getMoldNo(boolean isOpne) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            SideConstant.reducingData(keyMold, moldNoName + "", "", moldNoName);
        }
        currKey = keyMold;
        if (isOpne) DialogManger.showLoadingDialog(this);
        BeanObjectRef baseBean = new BeanObjectRef();
        baseBean.queryType = currKey;
        // The mold query is the only one filtered by the side menu's search keyword.
        baseBean.moldNoLike = sideKeyWord;
        Vollytools.getInstance(this).JsonPost(baseBean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanShMoldALS object = FastJsonUtils.getSingleBean(s, BeanShMoldALS.class);
                        if (object != null && object.getData() != null && object.getData().size() > 0) {
                            mSideView.setPullLoadEnable(false);
                            // Auto-selection happens only for a single row with no search keyword,
                            // so a filtered search with one hit is still shown for the user to
                            // confirm.
                            if (object.getData().size() == 1 && !StringUtil.isNotNUllEmpty(sideKeyWord)) {
                                moldNoName = object.getData().get(0).getMoldNo();
                                tvMoldNo.setText(moldNoName);
                                objectReId = 0;
                                objectRefMap.clear();
                                tvPartNo.setText("");
                                partName = "";
                                tvPartVer.setText("");
                                partVerName = "";
                                tvWorkOrder.setText("");
                                workOrderName = "";
                                getPartNo(false);
                            } else {
                                DialogManger.dismissLoadingDialog();
                                // Only page 1 starts a fresh list; later pages append to it.
                                if (sideDataList != null && sidePageNum == 1) {
                                    sideDataList.clear();
                                }
                                List<SideSearchData> dataBeans = AnnotationUtils.copyList(object.getData());
                                if (dataBeans != null) {
                                    // The previously selected mold (seleSide for this key) is
                                    // pinned at the head of page 1 when the server page lacks it.
                                    // If it shows up on a later page, the pinned copy at index 0
                                    // is removed so the list does not hold it twice.
                                    SideSearchData searchData = seleSide.get(currKey);
                                    if (searchData != null) {
                                        if (sidePageNum == 1 && sideKeyWord.isEmpty() && !dataBeans.contains(searchData)) {
                                            sideDataList.add(searchData);
                                        } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && dataBeans.contains(searchData)) {
                                            sideDataList.remove(0);
                                        }
                                    }

                                    sideDataList.addAll(dataBeans);
                                    // Uses the refresh-capable list setter, unlike the other
                                    // selectors, matching the mold reload in
                                    // onSideMeunRefreshLoad.
                                    mSideView.setMenuDataListSupportRefresh(sideDataList);
                                    if (isOpne) openMenu();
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
     * 查询供应商
     *
     * @param isOpen 是否直接弹窗
     */
    private void getSupplier(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        if (StringUtil.isNotNUllEmpty(supplierName)) {
            // The supplier is handed over as its id with its name, the same form setSideData later
            // parses back with isNumber.
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }
        currKey = keySupplier;
        if (isOpen) DialogManger.showLoadingDialog(this);
        // Sends an empty supplier query, so all suppliers come back unfiltered.
        final BeanShSupplier baseBean = new BeanShSupplier();
        Vollytools.getInstance(this).JsonPost(baseBean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        mSideView.setPullLoadEnable(false);
                        BeanShSupplierALS object = FastJsonUtils.getSingleBean(s, BeanShSupplierALS.class);
                        if (object != null && object.getData() != null && object.getData().size() > 0) {
                            // A single supplier is taken at once; supplier choice never touches
                            // the mold cascade or objectReId.
                            if (object.getData().size() == 1) {
                                supplierName = object.getData().get(0).getSupplierName();
                                supplierId = object.getData().get(0).getSupplierId();
                                tvSupplier.setText(supplierName);
                            } else {
                                // Unlike the other selectors, no loading dismissal repeats here;
                                // the one at the top of onResponse already covers it.
                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                List<SideSearchData> dataBeans = AnnotationUtils.copyList(object.getData());
                                if (dataBeans != null) {
                                    sideDataList.addAll(dataBeans);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isOpen) openMenu();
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
     * 检查参数预保存
     */
    private void saveData() {
        // Saving needs an item with a part number, so a screen opened without "paramObject" cannot
        // save.
        if (!StringUtil.isNotNUllEmpty(paramData) || !StringUtil.isNotNUllEmpty(paramData.getPartNumber())) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectMaterial);
            return;
        }
        if (StringUtil.isNotNUllEmpty(tvPartNumber.getText().toString())) {
            paramData.setPartNumber(tvPartNumber.getText().toString());
        }
        try {
            // A quantity that cannot be read stops the save with a format toast before anything
            // else is checked.
            Float quantity = edNum.getShowValue();
            paramData.setReceiveQuantity(quantity);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showSecurity(R.string.error_input_quantity_format);
            return;
        }
        // A mold without a resolved work order id is rejected. With no mold, objectReId may stay 0
        // and is saved as-is.
        if (StringUtil.isNotNUllEmpty(moldNoName) && objectReId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_noSeleWorkOrder);
            return;
        }
        paramData.setObjectRefId(objectReId);
        // The check box maps to 1 for checked and 0 for unchecked.
        paramData.setNeedIqcFlag(ckNeedCheck.isChecked() ? 1 : 0);

        // Text fields overwrite the item only when non-empty, so a field cleared on screen keeps
        // the item's earlier value.
        if (StringUtil.isNotNUllEmpty(tvMoldNo.getText().toString())) {
            paramData.setMoldNo(tvMoldNo.getText().toString());
        }
        if (StringUtil.isNotNUllEmpty(tvPartNo.getText().toString())) {
            paramData.setPartNo(tvPartNo.getText().toString());
        }
        if (StringUtil.isNotNUllEmpty(tvPartVer.getText().toString())) {
            paramData.setVersion(tvPartVer.getText().toString());
        }
        if (StringUtil.isNotNUllEmpty(tvWorkOrder.getText().toString())) {
            paramData.setWorkOrderNo(tvWorkOrder.getText().toString());
        }
        // The supplier id is written only together with a non-empty supplier name.
        if (StringUtil.isNotNUllEmpty(tvSupplier.getText().toString())) {
            paramData.setSupplierName(tvSupplier.getText().toString());
            paramData.setSupplierId(supplierId);
        }
        // The remark is always overwritten, even with an empty string.
        paramData.setRemark(mRemark.getText().toString());
        Intent data2 = new Intent();
        data2.putExtra("paramObject", paramData);
        // The caller gets the updated item back under the same "paramObject" key with result code
        // 5.
        setResult(5, data2);
        finish();
    }
}
