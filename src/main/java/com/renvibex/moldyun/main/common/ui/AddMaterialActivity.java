/*
 * Presents a paged, searchable material list whose request, filters and return path are chosen by
 * the "paramIntStatus" mode code in the launching intent. baseFindView reads the extras and binds
 * the base class's header labels to filter roles, baseInit builds the MaterialAdapter, and
 * baseEvents wires each label to a loader that fills the side menu and records currKey. When a
 * side pick is confirmed, setSideData updates the filter for that currKey and calls onRefresh.
 * getData sends one BeanMaterialRetrieval shaped by the mode and hands the response to a per-mode
 * parser. Purchase modes return a tapped row at once; the others return checked rows, both with
 * result code 5.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.buy.bean.BeanBaseBuyItem;
import com.renvibex.moldyun.main.buy.bean.BeanBaseCPItem;
import com.renvibex.moldyun.main.buy.bean.BeanBuyMaterialSearchDataALS;
import com.renvibex.moldyun.main.buy.bean.BeanCPMaterialSearchDataALS;
import com.renvibex.moldyun.main.buy.bean.BeanMIPMaterialSearchDataALS;
import com.renvibex.moldyun.main.buy.bean.BeanPartNumber;
import com.renvibex.moldyun.main.buy.bean.BeanPartNumberALS;
import com.renvibex.moldyun.main.buy.bean.BeanPartNumberType;
import com.renvibex.moldyun.main.buy.bean.BeanPartNumberTypeALS;
import com.renvibex.moldyun.main.common.base.BaseSearchData;
import com.renvibex.moldyun.main.common.bean.BeanBaseMIPItem;
import com.renvibex.moldyun.main.common.bean.BeanMaterialRetrieval;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.dao.MaterialAdapter;
import com.renvibex.moldyun.main.warehouse.bean.BeanBFMaterialSearchDataALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseBFItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseMRitem;
import com.renvibex.moldyun.main.warehouse.bean.BeanBaseOPItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanBasePisItem;
import com.renvibex.moldyun.main.warehouse.bean.BeanMRMaterialSearchDataALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanOPMaterialSearchDataALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisMaterialSearchDataALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactory;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosFactoryALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouse;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosWarehouseALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHMaterialSearchDataALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增材料页
 * isMultipleChoice 是否多选
 */
public class AddMaterialActivity extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {
    /**
     * Set to this activity in baseInit; lambdas and network callbacks use it to finish the screen,
     * show the loading dialog and build the adapter, so it is null until baseInit runs.
     */
    public AddMaterialActivity mThis;
    /**
     * Created in baseInit and dereferenced without null checks in baseEvents, changeCheckStatus
     * and every parser, so baseInit has to run before those.
     */
    private MaterialAdapter adapter;
    /**
     * True only for the SH, PIS, MR, OP and BF modes, as set in baseFindView; it decides whether
     * the bottom confirm bar shows, how the adapter treats taps, and whether getData resyncs the
     * select-all box.
     */
    private boolean isMultipleChoice;
    /**
     * A PublicEnum.SEARCH_TYPE code; label binding, request fields, response parsing and result
     * casting are all chosen by comparing it against those codes.
     */
    private int searchType = 0;
    /**
     * Result lists, one per mode, each created lazily by its parser, cleared when pageNum is 1 and
     * appended to on later pages, then handed to the adapter as its rows.
     */
    private List<BeanSHMaterialSearchDataALS.DataBean> shMaterialSearchData;
    private List<BeanBasePisItem> pisMaterialSearchData;
    private List<BeanBaseMIPItem> poMIPMaterialSearchData;
    private List<BeanBaseCPItem> poCpMaterialSearchData;
    private List<BeanBaseBuyItem> poBuyMaterialSearchData;
    private List<BeanBaseMRitem> mrMaterialSearchData;
    private List<BeanBaseOPItem> opMaterialSearchData;
    private List<BeanBaseBFItem> bfMaterialSearchData;
    /**
     * Read from the "paramList" extra in the PIS and OP modes and given to the adapter with
     * setEqIds each time rows are shown.
     */
    private List<String> eqIds;
    /**
     * Read from the "paramList" extra in the MR and BF modes and given to the adapter with
     * setEqDatas alongside the rows.
     */
    private List<BaseSearchData> eqDatas;
    /**
     * Second-level list shown under the mold list in the side menu; getPartNo fills it for the
     * chosen mold, and onickItem or an empty mold result clears it.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * Read from "paramIntType"; in the PIS and OP modes it is copied into method, and for PIS it
     * is also sent as inputType.
     */
    private int pisType;//入库类型
    /**
     * Starts from the "paramLongId" extra and changes only through the factory side pick or
     * getFactory's single-result path; 0 means no factory and is sent as null.
     */
    private long factoryId;
    private String factoryName;
    /**
     * Default factory label text, restored whenever factoryId becomes 0.
     */
    private String mFactoryDef;
    /**
     * Selected part number id and name; 0 means none and makes the label fall back to
     * mPartNumberDef, and getPartNumber re-marks this pair in the side menu before reloading.
     */
    private long partNumberId;
    private String partNumberName;
    private String mPartNumberDef;
    /**
     * Selected part number type name and id, with 0 meaning none; getPartNumber sends the id, so
     * setSideData clears the part number whenever the type changes.
     */
    private String partNumberType;
    private long partNumberTypeId;
    private String mWarehuoseDef;
    /**
     * Mold and part filter for the non-direct purchase mode; the empty string and 0 mean none, and
     * partName serves as both the id and the name of a part entry in the side menu.
     */
    private String partName = "";
    private String moldNoName = "";
    private long moldNoId = 0L;
    /**
     * Defaults to the 请购单 code; in the PIS and OP modes it is overwritten with pisType, and the
     * adapter receives it through setMethod.
     */
    private int method;//采购方式
    /**
     * Selected warehouse; warehouseId also starts from "paramLongId2", the same extra as paramId2,
     * and is reset to 0 whenever the factory changes.
     */
    private String warehouseCode;
    private long warehouseId;
    /**
     * Read from "paramLongId2"; sent as the warehouse filter only in the OP mode with the
     * InventoryLosses output type.
     */
    private long paramId2;
    /**
     * Keys naming each side-menu filter: they are stored in currKey, passed to SideConstant to
     * look up or reset a selection, and copied into SideConstant's KEY slots by onResume.
     */
    public String PO_keyMold = "MoldNoKey";
    public String PO_keyPart = "partNoKey";
    public String PO_KeyPartNumType = "partNumTypeKey";
    public String PO_keyPartNumber = "partNumberKey";
    public String keyFactory = "FactoryKey";
    public String keyWarehuose = "whsWarehouseKey";

    /**
     * Aliases for the base class's header labels mLable1 to mLable4, assigned per mode in
     * baseFindView; aliases a mode does not bind stay null, and baseEvents skips their click
     * listeners.
     */
    public TextView mTypeTv, mPartNumberTv;
    public LinearLayout mType, mPartNumber;
    public LinearLayout moldPart;
    public TextView moldPartTv;
    public LinearLayout mFactory;
    public TextView mFactoryTv;
    public LinearLayout mWarehuose;
    public TextView mWarehuoseTv;
    /**
     * Cancel, confirm and select-all controls of the op_common_layout bar, looked up in
     * baseFindView.
     */
    private TextView opL;
    private TextView opR;
    private CheckBox opCheckAll;

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        // Supplies the bottom bar layout in which baseFindView looks up baseHL_opL, baseHL_opR and
        // baseHL_CheckAll.
        return R.layout.op_common_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    /**
     * Reads the launch extras and, per mode, binds header labels, search hint, title and bar
     * texts; baseInit later reads the isMultipleChoice and method values set here.
     */
    @Override
    protected void baseFindView(View opView, View secondView, View thirdView) {
        // This default is used only when getIntent returns null; with an intent, a missing
        // "paramIntStatus" extra yields SH_PARTNUMBER instead.
        searchType = PublicEnum.SEARCH_TYPE.PIS_PARTNUMBER.getCode();
        opL=opView.findViewById(R.id.baseHL_opL);
        opR=opView.findViewById(R.id.baseHL_opR);
        opCheckAll=opView.findViewById(R.id.baseHL_CheckAll);
        Intent intent = getIntent();
        if (intent != null) {
            searchType = intent.getIntExtra("paramIntStatus", PublicEnum.SEARCH_TYPE.SH_PARTNUMBER.getCode());
            pisType = intent.getIntExtra("paramIntType", 0);
            factoryId = intent.getLongExtra("paramLongId", 0);
            paramId2 = intent.getLongExtra("paramLongId2", 0);
            method = intent.getIntExtra("paramMethod", POEnum.BuyMethod.请购单.getCode());
            // Reads the same "paramLongId2" extra as paramId2, so both fields begin with the same
            // value.
            warehouseId = intent.getLongExtra("paramLongId2", 0);
        }
        // The CP and MIP purchase modes both use label 1 as the type filter and label 2 as the
        // part number filter and hide labels 3 and 4; the mold, factory and warehouse aliases stay
        // null.
        if (searchType == PublicEnum.SEARCH_TYPE.PO_CP_PARTNUMBER.getCode() || searchType == PublicEnum.SEARCH_TYPE.PO_MIP_PARTNUMBER.getCode()) {
            mType = mLable1;
            mTypeTv = mLable1Tv;
            mPartNumber = mLable2;
            mPartNumberTv = mLable2Tv;
            mLable3.setVisibility(View.GONE);
            mLable4.setVisibility(View.GONE);
            mTypeTv.setText(R.string.po_materiaType);
            mPartNumberDef = AppUtil.getRessString(R.string.po_partNumber);
            mPartNumberTv.setText(mPartNumberDef);
            mSearchInput.setHint(R.string.fuzzySearch_partNumber_name_Des);
            mTitle.setText(R.string.po_addCpMateria);
            // MIP keeps the CP layout and replaces only the title set just above.
            if(searchType == PublicEnum.SEARCH_TYPE.PO_MIP_PARTNUMBER.getCode()){
                mTitle.setText(R.string.po_partNumberList);
            }
        } else if (searchType == PublicEnum.SEARCH_TYPE.PO_BUY_PARTNUMBER.getCode()) {
            mTitle.setText(R.string.po_addBuyMateria);
            // Direct purchase filters by type and part number like the CP mode; any other method
            // uses label 1 as the combined mold and part filter, with a different part number
            // default text and search hint.
            if (method == POEnum.BuyMethod.直接采购.getCode()) {
                mType = mLable1;
                mTypeTv = mLable1Tv;
                mPartNumber = mLable2;
                mPartNumberTv = mLable2Tv;
                mLable3.setVisibility(View.GONE);
                mLable4.setVisibility(View.GONE);
                mTypeTv.setText(R.string.po_materiaType);
                mPartNumberDef = AppUtil.getRessString(R.string.po_partNumber);
                mPartNumberTv.setText(mPartNumberDef);
                mSearchInput.setHint(R.string.fuzzySearch_partNumber_name_Des);
            } else {
                moldPart = mLable1;
                moldPartTv = mLable1Tv;
                mPartNumber = mLable2;
                mPartNumberTv = mLable2Tv;
                mLable3.setVisibility(View.GONE);
                mLable4.setVisibility(View.GONE);
                moldPartTv.setText(R.string.cmmp_moldNo_PartNo);
                mPartNumberDef = AppUtil.getRessString(R.string.po_partNumberName);
                mPartNumberTv.setText(mPartNumberDef);
                mSearchInput.setHint(R.string.fuzzySearch_cpNo_Specifications_Model);
            }
        } else if (searchType == PublicEnum.SEARCH_TYPE.SH_PARTNUMBER.getCode()) {
            // SH mode has no header filters: the label row is hidden, and only the keyword search
            // and the multi-select bar remain.
            mHeardLable.setVisibility(View.GONE);
            isMultipleChoice = true;
            mSearchInput.setHint(R.string.fuzzySearch_partNumber_name_Des);
            mTitle.setText(R.string.whs_addMateria);
            opR.setText(R.string.common_confirm);
            opL.setText(R.string.common_cancel);
        } else if (searchType == PublicEnum.SEARCH_TYPE.PIS_PARTNUMBER.getCode()) {
            // The caller's list of already chosen ids for inbound entries, later handed to the
            // adapter.
            eqIds = (List<String>) intent.getSerializableExtra("paramList");
            mHeardLable.setVisibility(View.GONE);
            // Copying pisType into method lets getData and adapter.setMethod work from the inbound
            // type; a type code that matches none of the four branches below leaves the title and
            // hint unchanged.
            method = pisType;
            isMultipleChoice = true;
            if (method == WhsmEnum.PISType.MOLD.getCode()) {
                mSearchInput.setHint("料号 | 制品号 | 制品名称");
                mTitle.setText(R.string.whs_addMold);
            } else if (method == WhsmEnum.PISType.PART.getCode()) {
                mSearchInput.setHint("料号 | 制品号 | 件号");
                mTitle.setText(R.string.whs_addPart);
            } else if (method == WhsmEnum.PISType.InventorySurplus.getCode()) {
                mTitle.setText(R.string.whs_addMateria);
                mSearchInput.setHint("料号 | 盘点单号");
            } else if (method == WhsmEnum.PISType.PARTNUMBER.getCode()) {
                mTitle.setText(R.string.whs_addMateria);
                mSearchInput.setHint(R.string.fuzzySearch_partNumber_partNumber_decs);
            }
            opR.setText(R.string.common_confirm);
            opL.setText(R.string.common_cancel);
        } else if (searchType == PublicEnum.SEARCH_TYPE.MR_PARTNUMBER.getCode()) {
            // MR receives full search beans rather than ids and, like SH, shows no header filters.
            eqDatas = (List<BaseSearchData>) intent.getSerializableExtra("paramList");
            mHeardLable.setVisibility(View.GONE);
            isMultipleChoice = true;
            mSearchInput.setHint(R.string.fuzzySearch_partNumber_name_Des);
            mTitle.setText(R.string.whs_addMateria);
            opR.setText(R.string.common_confirm);
            opL.setText(R.string.common_cancel);
        } else if (searchType == PublicEnum.SEARCH_TYPE.OP_PARTNUMBER.getCode()) {
            eqIds = (List<String>) intent.getSerializableExtra("paramList");
            mHeardLable.setVisibility(View.GONE);
            // Same scheme as the PIS branch, but checked against WhsmEnum.OPType codes and with a
            // different part number hint.
            method = pisType;
            isMultipleChoice = true;
            if (method == WhsmEnum.OPType.MOLD.getCode()) {
                mSearchInput.setHint("料号 | 制品号 | 制品名称");
                mTitle.setText(R.string.whs_addMold);
            } else if (method == WhsmEnum.OPType.PART.getCode()) {
                mSearchInput.setHint("料号 | 制品号 | 件号");
                mTitle.setText(R.string.whs_addPart);
            } else if (method == WhsmEnum.OPType.InventoryLosses.getCode()) {
                mTitle.setText(R.string.whs_addMateria);
                mSearchInput.setHint("料号 | 盘点单号");
            } else if (method == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                mTitle.setText(R.string.whs_addMateria);
                mSearchInput.setHint(R.string.fuzzySearch_PartNumber);
            }
            opR.setText(R.string.common_confirm);
            opL.setText(R.string.common_cancel);
        } else if (searchType == PublicEnum.SEARCH_TYPE.BF_PARTNUMBER.getCode()) {
            // BF binds all four labels in the order factory, warehouse, type, part number, keeps
            // the header row visible, and still uses the multi-select bar.
            mTitle.setText("添加库存报废明细");
            eqDatas = (List<BaseSearchData>) intent.getSerializableExtra("paramList");
            mSearchInput.setHint(R.string.fuzzySearch_PartNumber);
            mFactory = mLable1;
            mFactoryTv = mLable1Tv;
            mWarehuose = mLable2;
            mWarehuoseTv = mLable2Tv;
            mType = mLable3;
            mTypeTv = mLable3Tv;
            mPartNumber = mLable4;
            mPartNumberTv = mLable4Tv;
            isMultipleChoice = true;
            mTypeTv.setText(R.string.po_materiaType);
            mPartNumberDef = AppUtil.getRessString(R.string.po_partNumber);
            mPartNumberTv.setText(mPartNumberDef);
            mFactoryDef = AppUtil.getRessString(R.string.whs_Factory);
            mWarehuoseDef = AppUtil.getRessString(R.string.whs_WarehouseName);
            mFactoryTv.setText(mFactoryDef);
            mWarehuoseTv.setText(mWarehuoseDef);
        }
    }

    /**
     * Shows or hides the bottom bar, hides the floating button, sets backgrounds, builds the
     * adapter from the mode decided in baseFindView, and registers this screen for side-menu item
     * taps.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        // The bar with cancel, confirm and select-all exists only in multi-select modes;
        // single-choice modes return on a row tap instead.
        op.setVisibility(isMultipleChoice ? View.VISIBLE : View.GONE);
        mOpGap.setVisibility(isMultipleChoice ? View.VISIBLE : View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        adapter = new MaterialAdapter(mThis);
        adapter.setMultipleChoice(isMultipleChoice);
        // The adapter receives the enum for searchType and the method so it can render the
        // matching bean type; for PIS and OP the method here is pisType.
        adapter.setSearchType(PublicEnum.SEARCH_TYPE.getEnum(searchType));
        adapter.setMethod(method);//采购类型
        xRecyclerView.setAdapter(adapter);

        // options is set from the local "op_audit_cycle_style.json" bean only when that bean
        // parses with data; otherwise options keeps its earlier value.
        BeanOptions localBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (localBean != null && localBean.getData() != null) {
            options = localBean.getData();
        }
        //初始化侧边搜索
        partNoSideDataList = new ArrayList<>();
        // Registering here routes side-menu item taps to onickItem, which drives the mold-to-part
        // cascade.
        mSideView.setScreeningCallback(mThis);
    }

    /**
     * SideConstant's KEY slots are class-level fields, so each resume writes this screen's filter
     * keys into them. The SH, PIS, MR and OP modes write nothing, and branches that set fewer than
     * four slots leave the others holding their earlier values.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (searchType == PublicEnum.SEARCH_TYPE.PO_CP_PARTNUMBER.getCode() || searchType == PublicEnum.SEARCH_TYPE.PO_MIP_PARTNUMBER.getCode()) {
            SideConstant.KEY_ONE = PO_KeyPartNumType;//采购
            SideConstant.KEY_THREE = PO_keyPartNumber;
        } else if (searchType == PublicEnum.SEARCH_TYPE.PO_BUY_PARTNUMBER.getCode()) {
            if (method == POEnum.BuyMethod.直接采购.getCode()) {
                SideConstant.KEY_ONE = PO_KeyPartNumType;//采购
                SideConstant.KEY_THREE = PO_keyPartNumber;
            } else {
                SideConstant.KEY_ONE = PO_keyMold;
                SideConstant.KEY_TWO = PO_keyPart;
                SideConstant.KEY_THREE = PO_keyPartNumber;
            }
        } else if (searchType == PublicEnum.SEARCH_TYPE.BF_PARTNUMBER.getCode()) {
            SideConstant.KEY_ONE = keyFactory;//报废
            SideConstant.KEY_TWO = keyWarehuose;
            SideConstant.KEY_THREE = PO_KeyPartNumType;
            SideConstant.KEY_FOUR = PO_keyPartNumber;
        }
    }

    /**
     * Wires the back, filter, row, cancel, confirm and select-all handlers; it relies on the label
     * aliases and the adapter created earlier, and a null alias means that filter is absent in
     * this mode.
     */
    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        if (mType != null) {
            mType.setOnClickListener(view -> {
                getPartNumberType(true);
            });
        }
        if (moldPart != null) {
            moldPart.setOnClickListener(view -> {
                getMoldNo(true);
            });
        }
        if (mPartNumber != null) {
            mPartNumber.setOnClickListener(view -> {
                getPartNumber(true);
            });
        }
        if (mFactory != null) {
            mFactory.setOnClickListener(view -> {
                getFactory(true);
            });
        }
        if (mWarehuose != null) {
            mWarehuose.setOnClickListener(view -> {
                // factoryId is read at tap time, so the warehouse list follows the factory most
                // recently picked.
                getWarehouse(true, factoryId);
            });
        }
        //列表点击事件
        adapter.setCallBack((position, myObject, v1) -> {
            if (searchType == PublicEnum.SEARCH_TYPE.PO_CP_PARTNUMBER.getCode()) {
                BeanBaseCPItem cpItem = (BeanBaseCPItem) myObject;
                Intent intent = new Intent();
                intent.putExtra("paramObject", cpItem);
                setResult(5, intent);
                mThis.finish();
            } else if (searchType == PublicEnum.SEARCH_TYPE.PO_BUY_PARTNUMBER.getCode()) {
                BeanBaseBuyItem buyItem = (BeanBaseBuyItem) myObject;
                Intent intent = new Intent();
                intent.putExtra("paramObject", buyItem);
                setResult(5, intent);
                mThis.finish();
            }else if(searchType== PublicEnum.SEARCH_TYPE.PO_MIP_PARTNUMBER.getCode()) {
                BeanBaseMIPItem mIPItem = (BeanBaseMIPItem) myObject;
                Intent intent = new Intent();
                intent.putExtra("paramObject", mIPItem);
                setResult(5, intent);
                mThis.finish();
            }
        });
        // Cancel finishes without setting a result.
        opL.setOnClickListener(v -> {
            mThis.finish();
        });
        // An empty selection only shows a hint and keeps the screen open.
        opR.setOnClickListener(v -> {
            if (StringUtil.isNotNUllEmpty(adapter.getSeleDatas())) {
                ChangeBeforCalssType();
            } else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
        // Select-all first empties the selection and then, if the box is now checked, copies in
        // every loaded row; rows from pages not yet loaded are not included.
        opCheckAll.setOnClickListener(v -> {
            adapter.getSeleDatas().clear();
            if (opCheckAll.isChecked()) {
                adapter.getSeleDatas().addAll(adapter.getDatas());
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 刷新全选按钮状态
     */
    public void changeCheckStatus() {
        // Checked only when rows exist and every one is selected: 20 loaded with 20 selected
        // checks it, 20 with 19 clears it, and 0 loaded clears it even though both sizes are 0.
        opCheckAll.setChecked(StringUtil.isNotNUllEmpty(adapter.getDatas()) && adapter.getDatas().size() == adapter.getSeleDatas().size());
    }

    /**
     * 根据不同的请求接口，本地序列化不同的类型
     */
    private void ChangeBeforCalssType() {
        // Each multi-select mode casts the selected BaseSearchData entries to its concrete bean,
        // puts the list under "paramList" as Serializable and finishes with result code 5; the
        // purchase modes have no branch here because they return through the row callback.
        if (searchType == PublicEnum.SEARCH_TYPE.SH_PARTNUMBER.getCode()) {
            List<BeanSHMaterialSearchDataALS.DataBean> dataBeanList = new ArrayList<>();
            for (BaseSearchData bean : adapter.getSeleDatas())
                dataBeanList.add((BeanSHMaterialSearchDataALS.DataBean) bean);
            Intent intent = new Intent();
            intent.putExtra("paramList", (Serializable) dataBeanList);
            setResult(5, intent);
            mThis.finish();
        } else if (searchType == PublicEnum.SEARCH_TYPE.PIS_PARTNUMBER.getCode()) {
            List<BeanBasePisItem> dataBeanList = new ArrayList<>();
            for (BaseSearchData bean : adapter.getSeleDatas())
                dataBeanList.add((BeanBasePisItem) bean);
            Intent intent = new Intent();
            intent.putExtra("paramList", (Serializable) dataBeanList);
            setResult(5, intent);
            mThis.finish();
        } else if (searchType == PublicEnum.SEARCH_TYPE.MR_PARTNUMBER.getCode()) {
            List<BeanBaseMRitem> dataBeanList = new ArrayList<>();
            for (BaseSearchData bean : adapter.getSeleDatas())
                dataBeanList.add((BeanBaseMRitem) bean);
            Intent intent = new Intent();
            intent.putExtra("paramList", (Serializable) dataBeanList);
            setResult(5, intent);
            mThis.finish();
        } else if (searchType == PublicEnum.SEARCH_TYPE.OP_PARTNUMBER.getCode()) {
            List<BeanBaseOPItem> dataBeanList = new ArrayList<>();
            for (BaseSearchData bean : adapter.getSeleDatas())
                dataBeanList.add((BeanBaseOPItem) bean);
            Intent intent = new Intent();
            intent.putExtra("paramList", (Serializable) dataBeanList);
            setResult(5, intent);
            mThis.finish();
        } else if (searchType == PublicEnum.SEARCH_TYPE.BF_PARTNUMBER.getCode()) {
            List<BeanBaseBFItem> dataBeanList = new ArrayList<>();
            for (BaseSearchData bean : adapter.getSeleDatas())
                dataBeanList.add((BeanBaseBFItem) bean);
            Intent intent = new Intent();
            intent.putExtra("paramList", (Serializable) dataBeanList);
            setResult(5, intent);
            mThis.finish();
        }
    }

    /**
     * Side-menu item tap callback; only a mold tap is handled. A mold with an id loads its parts
     * as the second level, and a mold without one clears the part level and the stored part
     * selection, so no part remains without its mold.
     */
    @Override
    public void onickItem(String item) {
        if (PO_keyMold.equals(item)) {
            String keyWord = SideConstant.getSideConstantName(PO_keyMold, mMenuparam.isRemovePlaceholder());//模号名称
            String valueId = SideConstant.getSideConstantId(PO_keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());//模号ID
            if (StringUtil.isNotNUllEmpty(valueId)) {
                // The part belongs to the previous mold, so it is dropped before the new part list
                // arrives.
                partName = "";//重置件号
                getPartNo(keyWord, valueId);
            } else {
                partNoSideDataList.clear();
                // currKey goes back to the mold key, so the next confirmed pick is applied by the
                // mold branch of setSideData.
                currKey = PO_keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(PO_keyPart);
                partName = "";//重置件号
            }
        }
    }

    /**
     * Side-menu pull-to-refresh and load-more reload with isOpen false, so sidePageNum is kept and
     * the menu is not reopened. The part key reloads molds because parts live under the mold list;
     * the type, factory and warehouse lists are not reloaded here.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (currKey.equals(PO_keyMold) || currKey.equals(PO_keyPart)) {
            getMoldNo(false);
        } else if (currKey.equals(PO_keyPartNumber)) {
            getPartNumber(false);
        }
    }

    /**
     * Applies the confirmed side-menu pick to the filter that currKey names; an unchanged pick
     * returns early without reloading, and any change updates the label and ends with onRefresh.
     */
    @Override
    protected void setSideData(String id, String name) {
        //有无变化
        if (PO_keyMold.equals(currKey)) {
            // Mold branch: both the mold id and the current part are compared with the stored
            // pair. With moldNoId 12 and partName "A1", a pick of id "12" with part "A1" returns
            // at once, while part "" updates and shows only the mold name.
            String part = SideConstant.getSideConstantId(PO_keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());//件号
            if (part == null) part = "";
            if (id.equals("" + moldNoId) && partName.equals(part)) return;//说明选择的还是相同的数据
            partName = part;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
            // An empty mold name restores the default mold/part label rather than showing a bare
            // separator.
            if (moldNoName.isEmpty()) moldPartTv.setText(R.string.ots_mold_part);
            else
                moldPartTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
        } else if (PO_keyPart.equals(currKey)) {
            // Part branch: the mold comes from SideConstant's stored mold pick; with mold name
            // "M5" and part "P3" the label reads "M5_P3".
            String mold = SideConstant.getSideConstantId(PO_keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldName = SideConstant.getSideConstantName(PO_keyMold, mMenuparam.isRemovePlaceholder());
            if (mold == null)
                mold = "";
            if (id.equals(partName) && (moldNoId + "").equals(mold))
                return;//说明选择的还是相同的数据
            moldNoName = moldName;
            moldNoId = StringUtil.stringToLong(mold);
            partName = id;
            moldPartTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
        } else if (PO_keyPartNumber.equals(currKey)) {
            // Part number branch: a pick whose id converts to 0 clears the filter and restores
            // mPartNumberDef.
            if (partNumberId == StringUtil.stringToLong(id)) return;
            partNumberId = StringUtil.stringToLong(id);
            partNumberName = name;
            mPartNumberTv.setText(name);
            if (partNumberId == 0L) {
                mPartNumberTv.setText(mPartNumberDef);
            }
        } else if (PO_KeyPartNumType.equals(currKey)) {
            // Type branch: the part number list depends on the type, so a new type also drops the
            // chosen part number before the reload.
            if (partNumberTypeId == StringUtil.stringToLong(id)) return;
            partNumberTypeId = StringUtil.stringToLong(id);
            partNumberType = name;
            mTypeTv.setText(name);
            //再搜索前，料号的刷新要清空
            partNumberId = 0;
            partNumberName = "";
            mPartNumberTv.setText(mPartNumberDef);
            if (partNumberTypeId == 0L) {
                mTypeTv.setText(R.string.po_materiaType);
            }
        } else if (currKey.equals(keyFactory)) {//工厂
            // Factory branch: warehouses are fetched per factory, so a new factory clears the
            // warehouse; warehouseId has just been set to 0, so the warehouse label shows its
            // default here.
            if (StringUtil.stringToLong(id) == factoryId) return;
            factoryId = StringUtil.stringToLong(id);
            factoryName = name;
            warehouseId = 0;
            warehouseCode = "";
            mFactoryTv.setText(factoryId == 0L ? mFactoryDef : name);
            mWarehuoseTv.setText(warehouseId == 0 ? mWarehuoseDef : warehouseCode);
        } else if (currKey.equals(keyWarehuose)) {//仓库
            // The warehouse branch has no unchanged check, so re-picking the same warehouse still
            // reloads.
            warehouseId = StringUtil.stringToLong(id);
            warehouseCode = name;
            mWarehuoseTv.setText(warehouseId == 0L ? mWarehuoseDef : name);
        }
        onRefresh();
    }

    @Override
    protected void loadDown() {
        // Loads the next page with the loading dialog shown.
        getData(true);
    }

    /**
     * 获取模号
     */
    private void getMoldNo(boolean isOpen) {
        // Clears the stored mold selection and re-stores the current mold through reducingData so
        // the menu can mark it; isOpen true restarts at page 1 with a dialog, while false keeps
        // sidePageNum for paging.
        if (StringUtil.isNotNUllEmpty(PO_keyMold)) {
            SideConstant.removeSideOneData(PO_keyMold);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(PO_keyMold, moldNoId + "", "", moldNoName);
        }
        currKey = PO_keyMold;

        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder beans = new BeanMoldByFolder();
        beans.pageSize = sidePageSize;
        beans.pageNum = sidePageNum;
        // sideKeyWord is the side menu's own search text, sent as the mold number filter.
        beans.moldNo = sideKeyWord;
        if (sidePageNum == 1) mSideView.setRefreshLoad(true);
        Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int code, String Msg) {
                DialogManger.dismissLoadingDialog();
                // On failure only the matching refresh or load-more indicator is stopped; the menu
                // list is left as it was.
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int status = FastJsonUtils.getIntCode(response);
                    if (status == Global.JSON_NET_SUCC) {
                        BeanMoldALS beanMoldALS = FastJsonUtils.getSingleBean(response, BeanMoldALS.class);
                        if (beanMoldALS != null && beanMoldALS.getData() != null) {
                            // A first-page response replaces the list and re-enables paging before
                            // the size checks below may disable it.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Paging stops when a page is short, empty or larger than
                            // sidePageSize; with sidePageSize 20, a page of 20 rows keeps
                            // load-more on and a page of 7 turns it off.
                            if (beanMoldALS.getData().size() < sidePageSize && beanMoldALS.getData().size() > 0) {
                                //如果分页第一页就达不到分页阈值，直接禁止上拉加载
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMoldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMoldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> apiDatas = AnnotationUtils.copyList(beanMoldALS.getData());
                            if (apiDatas != null) {
                                //这里面有个坑点，如果侧边料号存在关键字搜搜，选中的数据需要更新。
                                SideSearchData data = seleSide.get(currKey);
                                // The stored selection is pinned: on a keyword-free first page it
                                // is added at the top when the page lacks it, and on a later
                                // keyword-free page that contains it, the entry at index 0, where
                                // the first page put it, is removed so it is not shown twice.
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !apiDatas.contains(data))
                                        sideDataList.add(data);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && apiDatas.contains(data))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(apiDatas);
                                // An empty mold list leaves nothing to cascade from, so the part
                                // level is cleared as well.
                                if (sideDataList.size() == 0 && partNoSideDataList != null)
                                    partNoSideDataList.clear();
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                // The menu opens only when the user tapped the filter, not on
                                // refresh or load-more.
                                if (isOpen) openMenu();
                            }
                        }
                    }
                    // Both indicators are stopped after any response that parsed, including
                    // non-success status codes; parse errors are printed and swallowed.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取件号 两层级联
     */
    private void getPartNo(String moldName, String moldId) {
        // Second level of the mold cascade: resets the stored part and re-stores partName as both
        // id and name, then points currKey at the part key, so side refreshes take the mold path
        // of onSideMeunRefreshLoad. The request is not paged.
        if (StringUtil.isNotNUllEmpty(PO_keyPart)) {
            SideConstant.removeSideOneData(PO_keyPart);
        }
        if (StringUtil.isNotNUllEmpty(partName)) {
            SideConstant.reducingData(PO_keyPart, partName + "", "", partName);
        }
        currKey = PO_keyPart;

        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String Msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The old parts are cleared first, so an empty or non-success response does
                    // not leave the previous mold's parts showing.
                    if (partNoSideDataList != null)
                        partNoSideDataList.clear();
                    int status = FastJsonUtils.getIntCode(response);
                    if (status == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS beanPartNoIdALS = FastJsonUtils.getSingleBean(response, BeanPartNoIdALS.class);
                        if (beanPartNoIdALS != null && beanPartNoIdALS.getData() != null && beanPartNoIdALS.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> apiDatas = AnnotationUtils.copyList(beanPartNoIdALS.getData());
                            if (apiDatas != null)
                                partNoSideDataList.addAll(apiDatas);
                        } else {
                            // A mold without parts also loses any stored part selection.
                            SideConstant.removeSideOneData(PO_keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The second level is pushed to the menu on every parsed response, whether it
                    // has entries or not.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取料号
     */
    private void getPartNumber(boolean isOpen) {
        // Same flow as getMoldNo, for part numbers: reset and re-mark the stored pick, set
        // currKey, and optionally restart at page 1. The request also carries partNumberTypeId as
        // commPartNumberTypeId, which is why a type change clears the part number.
        if (StringUtil.isNotNUllEmpty(PO_keyPartNumber)) {
            SideConstant.removeSideOneData(PO_keyPartNumber);
        }
        if (partNumberId != 0) {
            SideConstant.reducingData(PO_keyPartNumber, partNumberId + "", "", partNumberName);
        }
        currKey = PO_keyPartNumber;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanPartNumber beans = new BeanPartNumber();
        beans.pageNum = sidePageNum;
        beans.pageSize = sidePageSize;
        beans.partNumber = sideKeyWord;
        beans.commPartNumberTypeId = StringUtil.numToStrRemoveZero(partNumberTypeId, true);
        if (sidePageNum == 1) mSideView.setPullRefreshEnable(true);
        Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int code, String Msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int status = FastJsonUtils.getIntCode(response);
                    if (status == Global.JSON_NET_SUCC) {
                        BeanPartNumberALS beanPartNumberALS = FastJsonUtils.getSingleBean(response, BeanPartNumberALS.class);
                        if (beanPartNumberALS != null && beanPartNumberALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Unlike the mold list, an oversized page does not disable load-more
                            // here.
                            if (beanPartNumberALS.getData().size() < sidePageSize && beanPartNumberALS.getData().size() > 0) {
                                //如果分页第一页就达不到分页阈值，直接禁止上拉加载
                                mSideView.setPullLoadEnable(false);
                            } else if (beanPartNumberALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> apiDatas = AnnotationUtils.copyList(beanPartNumberALS.getData());
                            if (apiDatas != null) {
                                //这里面有个坑点，如果侧边料号存在关键字搜搜，选中的数据需要更新。
                                SideSearchData data = seleSide.get(currKey);
                                // The stored part number is pinned as in getMoldNo: added on a
                                // keyword-free first page that lacks it, and removed from index 0
                                // on a later page that contains it.
                                if (data != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !apiDatas.contains(data))
                                        sideDataList.add(data);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && apiDatas.contains(data))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(apiDatas);
                                // The list goes to setMenuDataListSupportRefresh, the variant this
                                // screen uses for the paged part number menu.
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (isOpen) openMenu();
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取料品分类
     */
    private void getPartNumberType(boolean isOpen) {
        // Fetches all part number types in one request with an empty BeanPartNumberType; paging is
        // switched off, so the list is replaced only when sidePageNum is 1, which a tap with
        // isOpen true sets.
        if (StringUtil.isNotNUllEmpty(PO_KeyPartNumType)) {
            SideConstant.removeSideOneData(PO_KeyPartNumType);
        }
        if (partNumberTypeId != 0) {
            SideConstant.reducingData(PO_KeyPartNumType, partNumberTypeId + "", "", partNumberType);
        }
        currKey = PO_KeyPartNumType;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanPartNumberType beans = new BeanPartNumberType();
        if (sidePageNum == 1) mSideView.setPullRefreshEnable(true);
        mSideView.setRefreshLoad(false);//禁用上拉下滑加载
        Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int code, String Msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int status = FastJsonUtils.getIntCode(response);
                    if (status == Global.JSON_NET_SUCC) {
                        BeanPartNumberTypeALS beanPartNumberTypeALS = FastJsonUtils.getSingleBean(response, BeanPartNumberTypeALS.class);
                        if (beanPartNumberTypeALS != null && beanPartNumberTypeALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if (beanPartNumberTypeALS.getData().size() < sidePageSize && beanPartNumberTypeALS.getData().size() > 0) {
                                //如果分页第一页就达不到分页阈值，直接禁止上拉加载
                                mSideView.setPullLoadEnable(false);
                            } else if (beanPartNumberTypeALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> apiDatas = AnnotationUtils.copyList(beanPartNumberTypeALS.getData());
                            if (apiDatas != null) {
                                // There is no pinning here; the stored type is marked only through
                                // reducingData above.
                                sideDataList.addAll(apiDatas);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) openMenu();
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取工厂
     */
    private void getFactory(boolean isOpenMeun) {
        // Loads the factory list with a dialog shown in both modes. With isOpenMeun false and
        // exactly one factory returned, that factory is applied directly and the list reloaded
        // without opening the menu; failures only dismiss the dialog.
        if (StringUtil.isNotNUllEmpty(keyFactory)) {
            SideConstant.removeSideOneData(keyFactory);
        }
        if (factoryId != 0) {
            SideConstant.reducingData(keyFactory, factoryId + "", "", factoryName);
        }
        currKey = keyFactory;
        BeanPosFactory beans = new BeanPosFactory();

        DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int code, String Msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int status = FastJsonUtils.getIntCode(response);
                    if (status == Global.JSON_NET_SUCC) {
                        BeanPosFactoryALS beanPosFactoryALS = FastJsonUtils.getSingleBean(response, BeanPosFactoryALS.class);
                        if (beanPosFactoryALS != null && beanPosFactoryALS.getData() != null) {
                            // Factory and warehouse lists are unpaged: each response replaces the
                            // whole side list.
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> apiDatas = AnnotationUtils.copyList(beanPosFactoryALS.getData());
                            if (apiDatas != null) {
                                sideDataList.addAll(apiDatas);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpenMeun) openMenu();
                                else {
                                    if (sideDataList.size() == 1) {//说明只有一个工厂就不用显示
                                        SideSearchData idBean = sideDataList.get(0);
                                        factoryId = StringUtil.stringToLong(idBean.getId());
                                        factoryName = idBean.getName();
                                        mFactoryTv.setText(factoryName);
                                        onRefresh();
                                    }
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
     * 获取仓库
     */
    private void getWarehouse(boolean isOpenMeun, long factoryId) {
        // The factoryId parameter hides the field of the same name; 0 means no factory, so the
        // user gets a hint and no request is sent.
        if (factoryId == 0) {
            ToastUtil.showSecurity(R.string.whs_hint_PleaseSelectFactory);
        } else {
            if (StringUtil.isNotNUllEmpty(keyWarehuose)) {
                SideConstant.removeSideOneData(keyWarehuose);
            }
            if (warehouseId != 0) {
                SideConstant.reducingData(keyWarehuose, warehouseId + "", "", warehouseCode);
            }
            currKey = keyWarehuose;
            BeanPosWarehouse beans = new BeanPosWarehouse();
            // factoryId is non-zero in this branch, so the field becomes its decimal string; for
            // example, 7 becomes "7".
            beans.factoryId = (factoryId == 0 ? null : factoryId) + "";
            DialogManger.showLoadingDialog(this);
            Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
                @Override
                public void onError(int code, String Msg) {
                    if (isOpenMeun) DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    if (isOpenMeun) DialogManger.dismissLoadingDialog();
                    try {
                        int status = FastJsonUtils.getIntCode(response);
                        if (status == Global.JSON_NET_SUCC) {
                            BeanPosWarehouseALS beanPosWarehouseALS = FastJsonUtils.getSingleBean(response, BeanPosWarehouseALS.class);
                            if (beanPosWarehouseALS != null && beanPosWarehouseALS.getData() != null) {
                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                List<SideSearchData> apiDatas = AnnotationUtils.copyList(beanPosWarehouseALS.getData());
                                if (apiDatas != null) {
                                    sideDataList.addAll(apiDatas);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isOpenMeun) openMenu();
                                    else {
                                        if (apiDatas.size() == 1) {//说明只有一个仓库就不用显示
                                            // The single-warehouse shortcut reads the id and code
                                            // from the response bean rather than from the side
                                            // list entry.
                                            warehouseId = beanPosWarehouseALS.getData().get(0).getCommWarehouseIdL();
                                            warehouseCode = beanPosWarehouseALS.getData().get(0).getWarehouseCode();
                                            mWarehuoseTv.setText(warehouseCode);
                                            onRefresh();
                                        }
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
    }


    /**
     * 获取料号列表
     */
    @Override
    protected void getData(boolean isShowDia) {
        // Builds one BeanMaterialRetrieval for every mode: urlType carries searchType, and only
        // the fields of the current mode are filled, so filters of other modes are not set here.
        BeanMaterialRetrieval beans = new BeanMaterialRetrieval();
        beans.urlType = searchType;
        if (searchType == PublicEnum.SEARCH_TYPE.SH_PARTNUMBER.getCode()) {
            // keyWord is the main search box text; each mode sends it under its own fuzzy-match
            // field.
            beans.appPartNumberHeadLike = keyWord;
        } else if (searchType == PublicEnum.SEARCH_TYPE.PIS_PARTNUMBER.getCode()) {
            // PIS sends a warehouse filter only for the InventorySurplus inbound type.
            if (method == WhsmEnum.PISType.InventorySurplus.getCode()) {
                beans.warehouseId = StringUtil.numToStrRemoveZero(warehouseId, false);
            }
            beans.appInputHeadLike = keyWord;
            beans.inputType = pisType;
        } else if (searchType == PublicEnum.SEARCH_TYPE.MR_PARTNUMBER.getCode()) {
            beans.appPartNumberHeadLike = keyWord;
            // A factoryId of 0 is sent as null rather than as 0.
            beans.factoryId = factoryId == 0 ? null : factoryId;
            beans.partNumberClass = "1";
        } else if (searchType == PublicEnum.SEARCH_TYPE.OP_PARTNUMBER.getCode()) {
            beans.outputType = method;
            beans.factoryId = factoryId == 0 ? null : factoryId;
            // For InventoryLosses the warehouse filter comes from paramId2, not from warehouseId.
            if (method == WhsmEnum.OPType.InventoryLosses.getCode()) {
                beans.warehouseId = StringUtil.numToStrRemoveZero(paramId2, false);
            }
            beans.appOutputHeadLike = keyWord;
        } else if (searchType == PublicEnum.SEARCH_TYPE.BF_PARTNUMBER.getCode()) {
            // BF sends all four side filters: factory, warehouse, part number and type.
            beans.factoryId = factoryId == 0 ? null : factoryId;
            beans.warehouseId = StringUtil.numToStrRemoveZero(warehouseId, false);
            beans.commPartNumberId = StringUtil.numToStrRemoveZero(partNumberId, true);
            beans.commPartNumberTypeId = StringUtil.numToStrRemoveZero(partNumberTypeId, true);
            beans.appDiscardHeadLike = keyWord;
        } else if (searchType == PublicEnum.SEARCH_TYPE.PO_CP_PARTNUMBER.getCode()) {
            beans.commPartNumberId = StringUtil.numToStrRemoveZero(partNumberId, true);
            beans.commPartNumberTypeId = StringUtil.numToStrRemoveZero(partNumberTypeId, true);
            beans.partNumber = keyWord;
        } else if (searchType == PublicEnum.SEARCH_TYPE.PO_BUY_PARTNUMBER.getCode()) {
            // Buy mode also sends method; the direct method filters by type and part number, and
            // any other method by mold, part and part number, with the keyword under
            // appBuyPrNoModelSpec.
            beans.setMethod(method);
            if (method == POEnum.BuyMethod.直接采购.getCode()) {
                beans.commPartNumberId = StringUtil.numToStrRemoveZero(partNumberId, true);
                beans.commPartNumberTypeId = StringUtil.numToStrRemoveZero(partNumberTypeId, true);
                beans.partNumber = keyWord;
            } else {
                beans.commPartNumberId = StringUtil.numToStrRemoveZero(partNumberId, true);
                beans.moldId = StringUtil.numToStrRemoveZero(moldNoId, true);
                beans.partNo = partName;
                beans.appBuyPrNoModelSpec = keyWord;
            }
        }else if(searchType == PublicEnum.SEARCH_TYPE.PO_MIP_PARTNUMBER.getCode()) {
            beans.commPartNumberId = StringUtil.numToStrRemoveZero(partNumberId, true);
            beans.commPartNumberTypeId = StringUtil.numToStrRemoveZero(partNumberTypeId, true);
            beans.partNumber = keyWord;
        }
        // pageNum and pageSize come from the list paging state, and the parsers compare the
        // returned row count against pageSize.
        beans.pageNum = pageNum;
        beans.pageSize = pageSize;
        if (isShowDia) DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(this).JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int code, String Msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int status = FastJsonUtils.getIntCode(response);
                    // The list indicators are completed before the status is checked, so they stop
                    // on both success and server errors; a first-page load also clears the
                    // selection, because those rows are about to be replaced.
                    if (pageNum == 1) {
                        xRecyclerView.refreshComplete();
                        //清空选中的条目
                        adapter.getSeleDatas().clear();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                    if (status == Global.JSON_NET_SUCC) {
                        if (searchType == PublicEnum.SEARCH_TYPE.PIS_PARTNUMBER.getCode()) {
                            pisSearchData(response);
                        } else if (searchType == PublicEnum.SEARCH_TYPE.SH_PARTNUMBER.getCode()) {
                            shSearchData(response);
                        } else if (searchType == PublicEnum.SEARCH_TYPE.MR_PARTNUMBER.getCode()) {
                            mrSearchData(response);
                        } else if (searchType == PublicEnum.SEARCH_TYPE.OP_PARTNUMBER.getCode()) {
                            opSearchData(response);
                        } else if (searchType == PublicEnum.SEARCH_TYPE.BF_PARTNUMBER.getCode()) {
                            bfSearchData(response);
                        } else if (searchType == PublicEnum.SEARCH_TYPE.PO_CP_PARTNUMBER.getCode()) {
                            poCpSearchData(response);
                        } else if (searchType == PublicEnum.SEARCH_TYPE.PO_BUY_PARTNUMBER.getCode()) {
                            poBuySearchData(response);
                        }else if(searchType == PublicEnum.SEARCH_TYPE.PO_MIP_PARTNUMBER.getCode()){
                            poMIPSearchData(response);
                        }
                        // After the rows change, the select-all box is resynced in multi-select
                        // modes.
                        if(isMultipleChoice)changeCheckStatus();
                    } else {
                        // A non-success status shows the server's message in the no-data hint.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parser for the SH mode, and the pattern every parser below repeats: missing data shows the
     * no-data hint; otherwise page 1 replaces the list, rows are appended, and a page whose size
     * differs from pageSize ends loading. With pageSize 20, 20 rows allow another page and 13 rows
     * stop it.
     */
    private void shSearchData(String response) throws Exception {
        if (shMaterialSearchData == null)
            shMaterialSearchData = new ArrayList<>();
        BeanSHMaterialSearchDataALS beanWarehouseALS = FastJsonUtils.getSingleBean(response, BeanSHMaterialSearchDataALS.class);
        if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
            // Clearing only on page 1 makes later pages accumulate; this sits inside the non-null
            // data branch, so a response without data never clears rows already shown.
            if (pageNum == 1) {
                shMaterialSearchData.clear();
            }
            if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
                shMaterialSearchData.addAll(beanWarehouseALS.getData());
                if (beanWarehouseALS.getData().size() != pageSize)
                    xRecyclerView.setNoMore(true);
            }
            // A later page with 0 rows still sets setNoMore, and the earlier rows stay listed
            // because the accumulated list is non-empty.
            if (shMaterialSearchData.size() > 0) {
                xRecyclerView.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
                adapter.setDatas(shMaterialSearchData);
                adapter.notifyDataSetChanged();
            } else {
                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
            }
        } else {
            setNodataHint(getResources().getString(R.string.no_more_data));
        }
    }

    /**
     * PIS parser: same flow as the SH parser, with eqIds set on the adapter before the rows.
     */
    private void pisSearchData(String response) throws Exception {
        if (pisMaterialSearchData == null)
            pisMaterialSearchData = new ArrayList<>();
        BeanPisMaterialSearchDataALS beanWarehouseALS = FastJsonUtils.getSingleBean(response, BeanPisMaterialSearchDataALS.class);
        if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
            if (pageNum == 1) {
                pisMaterialSearchData.clear();
            }
            if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
                pisMaterialSearchData.addAll(beanWarehouseALS.getData());
                if (beanWarehouseALS.getData().size() != pageSize)
                    xRecyclerView.setNoMore(true);
            }
            if (pisMaterialSearchData.size() > 0) {
                xRecyclerView.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
                //添加已经选中的料号,防止重复
                adapter.setEqIds(eqIds);
                adapter.setDatas(pisMaterialSearchData);
                adapter.notifyDataSetChanged();
            } else {
                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
            }
        } else {
            setNodataHint(getResources().getString(R.string.no_more_data));
        }
    }

    /**
     * MR parser: same flow, passing eqDatas after the rows; notifyDataSetChanged runs once both
     * are set.
     */
    private void mrSearchData(String response) throws Exception {
        if (mrMaterialSearchData == null)
            mrMaterialSearchData = new ArrayList<>();
        BeanMRMaterialSearchDataALS beanWarehouseALS = FastJsonUtils.getSingleBean(response, BeanMRMaterialSearchDataALS.class);
        if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
            if (pageNum == 1) {
                mrMaterialSearchData.clear();
            }
            if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
                mrMaterialSearchData.addAll(beanWarehouseALS.getData());
                if (beanWarehouseALS.getData().size() != pageSize)
                    xRecyclerView.setNoMore(true);
            }
            if (mrMaterialSearchData.size() > 0) {
                xRecyclerView.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
                adapter.setDatas(mrMaterialSearchData);
                adapter.setEqDatas(eqDatas);
                adapter.notifyDataSetChanged();
            } else {
                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
            }
        } else {
            setNodataHint(getResources().getString(R.string.no_more_data));
        }
    }

    /**
     * BF parser: same flow, with eqDatas set on the adapter before the rows.
     */
    private void bfSearchData(String response) throws Exception {
        if (bfMaterialSearchData == null)
            bfMaterialSearchData = new ArrayList<>();
        BeanBFMaterialSearchDataALS beanWarehouseALS = FastJsonUtils.getSingleBean(response, BeanBFMaterialSearchDataALS.class);
        if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
            if (pageNum == 1) {
                bfMaterialSearchData.clear();
            }
            if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
                bfMaterialSearchData.addAll(beanWarehouseALS.getData());
                if (beanWarehouseALS.getData().size() != pageSize)
                    xRecyclerView.setNoMore(true);
            }
            if (bfMaterialSearchData.size() > 0) {
                xRecyclerView.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
                //添加已经选中的料号,防止重复
                adapter.setEqDatas(eqDatas);
                adapter.setDatas(bfMaterialSearchData);
                adapter.notifyDataSetChanged();
            } else {
                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
            }
        } else {
            setNodataHint(getResources().getString(R.string.no_more_data));
        }
    }

    /**
     * OP parser: same flow as PIS, using eqIds and the OP result bean.
     */
    private void opSearchData(String response) throws Exception {
        if (opMaterialSearchData == null)
            opMaterialSearchData = new ArrayList<>();
        BeanOPMaterialSearchDataALS beanWarehouseALS = FastJsonUtils.getSingleBean(response, BeanOPMaterialSearchDataALS.class);
        if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
            if (pageNum == 1) {
                opMaterialSearchData.clear();
            }
            if (beanWarehouseALS != null && beanWarehouseALS.getData() != null) {
                opMaterialSearchData.addAll(beanWarehouseALS.getData());
                if (beanWarehouseALS.getData().size() != pageSize)
                    xRecyclerView.setNoMore(true);
            }
            if (opMaterialSearchData.size() > 0) {
                xRecyclerView.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
                adapter.setEqIds(eqIds);
                adapter.setDatas(opMaterialSearchData);
                adapter.notifyDataSetChanged();
            } else {
                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
            }
        } else {
            setNodataHint(getResources().getString(R.string.no_more_data));
        }
    }

    //cp采购
    private void poCpSearchData(String response) throws Exception {
        // CP purchase parser: same flow with no extra adapter data; its rows are the
        // BeanBaseCPItem entries that the row callback returns.
        if (poCpMaterialSearchData == null)
            poCpMaterialSearchData = new ArrayList<>();
        BeanCPMaterialSearchDataALS beanOpALS = FastJsonUtils.getSingleBean(response, BeanCPMaterialSearchDataALS.class);
        if (beanOpALS != null && beanOpALS.getData() != null) {
            if (pageNum == 1) {
                poCpMaterialSearchData.clear();
            }
            if (beanOpALS != null && beanOpALS.getData() != null) {
                poCpMaterialSearchData.addAll(beanOpALS.getData());
                if (beanOpALS.getData().size() != pageSize)
                    xRecyclerView.setNoMore(true);
            }
            if (poCpMaterialSearchData.size() > 0) {
                xRecyclerView.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
                adapter.setDatas(poCpMaterialSearchData);
                adapter.notifyDataSetChanged();
            } else {
                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
            }
        } else {
            setNodataHint(getResources().getString(R.string.no_more_data));
        }
    }

    /**
     * MIP purchase parser: the same flow into its own list; tapped rows are returned as
     * BeanBaseMIPItem.
     */
    private void poMIPSearchData(String response)throws  Exception{
        if(poMIPMaterialSearchData==null){
            poMIPMaterialSearchData=new ArrayList<>();
        }
        BeanMIPMaterialSearchDataALS beanOpALS=FastJsonUtils.getSingleBean(response,BeanMIPMaterialSearchDataALS.class);
        if(beanOpALS!=null && beanOpALS.getData()!=null){
            if(pageNum==1){
                poMIPMaterialSearchData.clear();
            }
            if(beanOpALS!=null && beanOpALS.getData()!=null){
                poMIPMaterialSearchData.addAll(beanOpALS.getData());
                if(beanOpALS.getData().size()!=pageSize){
                    xRecyclerView.setNoMore(true);
                }
            }
            if(poMIPMaterialSearchData.size()>0){
                xRecyclerView.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
                adapter.setDatas(poMIPMaterialSearchData);
                adapter.notifyDataSetChanged();
            }else{
                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
            }
        }else{
            setNodataHint(getResources().getString(R.string.no_more_data));
        }
    }

    //一般采购
    private void poBuySearchData(String response) throws Exception {
        // Buy purchase parser, used for both the direct and the other purchase methods; tapped
        // rows are returned as BeanBaseBuyItem.
        if (poBuyMaterialSearchData == null)
            poBuyMaterialSearchData = new ArrayList<>();
        BeanBuyMaterialSearchDataALS beanOpALS = FastJsonUtils.getSingleBean(response, BeanBuyMaterialSearchDataALS.class);
        if (beanOpALS != null && beanOpALS.getData() != null) {
            if (pageNum == 1) {
                poBuyMaterialSearchData.clear();
            }
            if (beanOpALS != null && beanOpALS.getData() != null) {
                poBuyMaterialSearchData.addAll(beanOpALS.getData());
                if (beanOpALS.getData().size() != pageSize)
                    xRecyclerView.setNoMore(true);
            }
            if (poBuyMaterialSearchData.size() > 0) {
                xRecyclerView.setVisibility(View.VISIBLE);
                mNoDataHint.setVisibility(View.GONE);
                adapter.setDatas(poBuyMaterialSearchData);
                adapter.notifyDataSetChanged();
            } else {
                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
            }
        } else {
            setNodataHint(getResources().getString(R.string.no_more_data));
        }
    }


}
