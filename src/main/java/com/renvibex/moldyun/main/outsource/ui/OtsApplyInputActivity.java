/*
 * Lets the user edit, or only view, the outsourcing request items of one part. The part, with its
 * mold, part number, process object and batch, arrives as the Intent extra "paramObject". Its
 * items fill a four-column grid. Tapping an item makes it the adapter's current item, and the form
 * below then reads from and writes into that object. A locked side drawer lists the outsourceable
 * processes fetched from the server. processMap caches one item per process id, so the drawer's
 * selection can rebuild the list without losing edits. Pricing rules and delivery addresses are
 * fetched once and feed two pickers and the defaults for new items. The apply button checks every
 * item and returns the edited part with result code 6.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanAbleProcess;
import com.renvibex.moldyun.main.outsource.bean.BeanAbleProcessALS;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryAddress;
import com.renvibex.moldyun.main.outsource.bean.BeanDeliveryAddressALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemApplyPart;
import com.renvibex.moldyun.main.outsource.bean.BeanPlanProcess;
import com.renvibex.moldyun.main.outsource.bean.BeanPricingRule;
import com.renvibex.moldyun.main.outsource.bean.BeanPricingRuleALS;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkpieceALS;
import com.renvibex.moldyun.main.outsource.bean.BeanWorkpieceListBySchPlanId;
import com.renvibex.moldyun.main.outsource.dao.InputProcessAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.SoftKeyBoardManger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.TextViewItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * @Desc : 申请录入编辑界面
 */
public class OtsApplyInputActivity extends BaseActivity {
    /**
     * Holds this activity so lambdas and callbacks can pass it where a Context or the activity
     * itself is needed.
     */
    private OtsApplyInputActivity mThis;
    protected ImageView mIv_back;
    protected TextView mTitle;
    private TextViewItem mMoldNo;
    private TextViewItem mPartNo;
    private TextViewItem mProcessObject;
    private TextViewItem mBatch;
    private TextViewItem mProcess;
    private RecyclerView mProcessRv;
    private LinearLayout mProcessEdRoot;
    private TextViewItem mOutQuantityEd;
    private TextViewItem mPricingRule;
    private TextViewItem mMeasurementEd;
    private TextViewItem mContentEd;
    private TextViewItem mRequiredDate;
    private TextViewItem mShAddress;

    /**
     * Bottom button bar: opL closes the screen and opR validates and returns the result. init
     * hides it in the 详情 status.
     */
    private LinearLayout op;
    protected TextView opL;
    protected TextView opR;

    /**
     * Right-hand drawer that holds the process selection view. It is locked closed, so it opens
     * only through openMenu.
     */
    protected DrawerLayout mDrawer;
    protected LinearLayout mNavigationView;
    protected SideMenuParam mMenuparam;
    protected SideCommonLayout mSideView;
    protected List<SideSearchData> sideDataList;
    /**
     * Search keyword and page counter of the drawer. Both are reset each time the drawer closes.
     */
    protected String sideKeyWord = "";
    protected Map<String, SideSearchData> seleSide;
    /**
     * Key under which SideConstant stores the drawer's selected process ids and names. It is also
     * written to SideConstant.KEY_ONE.
     */
    protected String processInfoKey = "processInfoKey";
    protected int sidePageNum = 1;
    protected int sidePageSize = 20;


    /**
     * Compared with PublicEnum.EditStatus.详情. When it matches, the form shows values only and has
     * no buttons.
     */
    private int mEditStatus;

    /**
     * The part being edited. Its request item list is changed in place by setSideData and the form
     * listeners, and the whole object is sent back when the user applies.
     */
    private BeanApplyEPartListALS.DataBean.DataBeanX partData;
    /**
     * Optional item passed in as "paramObjectPARAM". init selects it at once.
     */
    private BeanItemApplyPart part;
    /**
     * Every known request item, keyed by process id. It contains the intent's items plus one new
     * item for each outsourceable plan process that had no entry. Items dropped from the list stay
     * here, so selecting their process again brings back their earlier edits.
     */
    private Map<Long, BeanItemApplyPart> processMap;

    /**
     * Grid adapter. getCurrData() is the item that every form listener and picker callback writes
     * into.
     */
    private InputProcessAdapter adapter;

    /**
     * Picker style read from a local JSON file and shared by both option pickers. It stays null if
     * the file or its data is missing.
     */
    protected BeanOptions.DataBean options;
    private OptionsPickerView pvAddress;
    private OptionsPickerView pvPricingRule;
    private TimePickerView pvDate;

    /**
     * Filled by getAddress: the label is the address name and the id is the address id as a
     * string.
     */
    private List<BeanData> mPvDataAddress;//发货地址
    /**
     * Filled by getPricingRule: the label is the rule status text and the id is the rule code as a
     * string.
     */
    private List<BeanData> mPvDataPricingRule;//定价规则
    /**
     * Set by getPricingRule to the rule whose code is 2. If several rules share that code, the
     * last one wins.
     */
    private BeanPricingRuleALS.DataBean defaultPricingRule;//默认定价规则

    /**
     * Gives code outside this class access to the edit panel root, so it can show or hide the
     * panel.
     */
    public LinearLayout getmProcessEdRoot() {
        return mProcessEdRoot;
    }

    @Override
    public void findview() {
        this.mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        this.mTitle = (TextView) findViewById(R.id.icon_title_name);
        this.mMoldNo = (TextViewItem) findViewById(R.id.ots_applyEInPut_moldNo);
        this.mPartNo = (TextViewItem) findViewById(R.id.ots_applyEInPut_partNo);
        this.mProcessObject = (TextViewItem) findViewById(R.id.ots_applyEInPut_processObject);
        this.mBatch = (TextViewItem) findViewById(R.id.ots_applyEInPut_batch);
        this.mProcess = (TextViewItem) findViewById(R.id.ots_applyEInPut_process);
        this.mProcessRv = (RecyclerView) findViewById(R.id.ots_applyEInPut_processRv);
        this.mProcessEdRoot = (LinearLayout) findViewById(R.id.ots_applyEInPut_processEdRoot);
        this.mOutQuantityEd = (TextViewItem) findViewById(R.id.ots_applyEInPut_outQuantity);
        this.mPricingRule = (TextViewItem) findViewById(R.id.ots_applyEInPut_pricingRule);
        this.mMeasurementEd = (TextViewItem) findViewById(R.id.ots_applyEInPut_measurement);
        this.mContentEd = (TextViewItem) findViewById(R.id.ots_applyEInPut_processContent);
        this.mRequiredDate = (TextViewItem) findViewById(R.id.ots_applyEInPut_requiredDate);
        this.mShAddress = (TextViewItem) findViewById(R.id.ots_applyEInPut_ShAddress);

        this.op = (LinearLayout) findViewById(R.id.ots_applyEInPut_op);
        this.opL = (TextView) findViewById(R.id.ots_applyEInPut_opL);
        this.opR = (TextView) findViewById(R.id.ots_applyEInPut_opR);

        this.mDrawer = (DrawerLayout) findViewById(R.id.sideMenu_drawer);
        this.mNavigationView = (LinearLayout) findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_applyDInput_title);
        mThis = this;
        //读取本地选择器样式
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }
        Intent intent = getIntent();
        if (intent != null) {
            partData = (BeanApplyEPartListALS.DataBean.DataBeanX) intent.getSerializableExtra("paramObject");
            // With no extra, the status defaults to 详情, so the screen opens read-only.
            mEditStatus = intent.getIntExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
            part = (BeanItemApplyPart) intent.getSerializableExtra("paramObjectPARAM");
        }

        if (partData != null) {
            mMoldNo.setText(StringUtil.removeStrNull(partData.getMoldNo()));
            mPartNo.setText(StringUtil.removeStrNull(partData.getPartNo()));
            mProcessObject.setText(StringUtil.removeStrNull(partData.getProcessObject()));
            mBatch.setText(StringUtil.removeStrNull(partData.getBatchName()));
        }

        mContentEd.getValueEd().setBackgroundResource(R.color.text_white);
        // Out quantity accepts whole numbers only. Metering quantity also accepts a decimal point.
        mOutQuantityEd.getValueEd().setInputType(InputType.TYPE_CLASS_NUMBER);
        mMeasurementEd.getValueEd().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        if (mEditStatus == PublicEnum.EditStatus.详情.getCode()) {
            mTitle.setText(R.string.ots_applyPartD_title);
            mProcess.setShowDetail();
            mOutQuantityEd.setShowDetail();
            mPricingRule.setShowDetail();
            mMeasurementEd.setShowDetail();
            mContentEd.setShowDetail();
            mRequiredDate.setShowDetail();
            mShAddress.setShowDetail();

            op.setVisibility(View.GONE);
        }

        // The grid adapter is built even in the 详情 status, so a user can still tap items to view
        // their values.
        adapter = new InputProcessAdapter(mThis);
        if (partData != null) {
            adapter.setDatas(partData.getRequestItemVOList());
        }

        mProcessRv.setLayoutManager(new GridLayoutManager(this, 4));
        mProcessRv.setAdapter(adapter);

        // A preselected item fills the form at once. setProcessInfo may start a workpiece request
        // if that item's quantity is still 0.
        if (part != null) {
            setProcessInfo(part);
        }

        initSideMenu();//侧滑
        initPublishSubject();
        // Registration makes keyBoardHide, set in setEvents, fire, and that handler commits the
        // quantity field.
        softKeyBoardManger.registerActivity(mThis);
    }

    /**
     * 初始化工序信息Map
     */
    private void initProcessMap() {
        // Creates the map on first use and puts every current request item into it under its
        // process id. A later item with the same id replaces the earlier one. The drawer's
        // preselection is seeded from these items only while SideConstant holds no ids under
        // processInfoKey. This lets setSideData call this method again without adding the same
        // selections twice.
        if (processMap == null) {
            processMap = new HashMap<>();
        }
        boolean alreadyChoose = StringUtil.isNotNUllEmpty(SideConstant.getSideConstantId(processInfoKey, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder()));

        if (partData != null && partData.getRequestItemVOList() != null) {
            for (BeanItemApplyPart item : partData.getRequestItemVOList()) {
                processMap.put(item.getProcessId(), item);

                //设置侧滑已选列表信息
                if (!alreadyChoose)
                    SideConstant.addSideData(processInfoKey, item.getProcessId() + "", item.getProcessName(), "", true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SideConstant.KEY_ONE = processInfoKey;
    }

    /**
     * 初始化工序侧滑菜单
     */
    private void initSideMenu() {
        // The drawer view is built once. SideConstant is cleared first and filled again by
        // initProcessMap at the end. Doing these steps in the other order would wipe the items
        // preselected from the intent.
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // Locking the drawer closed stops swipe gestures, so it opens only through openMenu, after
        // the process list has loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout<>(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(0);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);
        seleSide = new HashMap<>();
        SideConstant.KEY_ONE = processInfoKey;
        // Must run after mMenuparam is created, because initProcessMap reads its flags.
        initProcessMap();
    }

    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        // Tapping an item loads it into the form and then redraws the grid, so the grid shows the
        // new current item. The panel is shown only while the adapter has a current item.
        adapter.setRvOnItemClickListener((holder, item, position) -> {
            BeanItemApplyPart data = (BeanItemApplyPart) item;
            setProcessInfo(data);

            adapter.notifyDataSetChanged();
            if (adapter.getCurrData() == null) {
                mProcessEdRoot.setVisibility(View.GONE);
            } else {
                mProcessEdRoot.setVisibility(View.VISIBLE);
            }
        });

        // Opens the drawer. getPlanProcess fetches the process list first if it has not loaded
        // yet.
        mProcess.setTextViewItemListener(v -> getPlanProcess(true));
        // Closing with confirmation reads the selected names and the joined ids stored under
        // processInfoKey, turns null into "", and rebuilds the item list through setSideData.
        // Closing without confirmation keeps the list unchanged. The search state is reset in both
        // cases.
        mSideView.setCloseMenuCallBack((isOk) -> {
            closeMenu();
            if (isOk) {
                String lable = SideConstant.getSideConstantName(processInfoKey, mMenuparam.isRemovePlaceholder());
                String ids = SideConstant.getSideConstantId(processInfoKey, true, mMenuparam.isRemovePlaceholder());
                setSideData(ids == null ? "" : ids, lable == null ? "" : lable);
            }
            sideKeyWord = "";
            sidePageNum = 1;
        });
        subject.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
            }
        });

        // When the quantity field loses focus with text in it, the typed number is checked against
        // the available workpieces. If the number equals the item's current quantity, for example
        // 5 typed over 5, getWorkpieceListBySchPlanId returns without sending a request.
        mOutQuantityEd.getValueEd().setOnFocusChangeListener((v, h) -> {
            if (h == false) {
                if (StringUtil.isNotNUllEmpty(mOutQuantityEd.getValueEd().getText().toString())) {
                    getWorkpieceListBySchPlanId(adapter.getCurrData(), StringUtil.stringToInt(mOutQuantityEd.getValueEd().getText().toString()));
                }
            }
        });

        softKeyBoardManger.setSoftKeyBoardListener(new SoftKeyBoardManger.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard removes focus from the quantity field. This fires the focus
                // listener above, so dismissing the keyboard also submits the typed quantity.
                if (mOutQuantityEd.hasFocus()) {
                    mOutQuantityEd.clearFocus();
                }
            }
        });

        mPricingRule.setTextViewItemListener(v -> initPricingRule());

        // Each change is parsed as a double and stored as the current item's metering quantity.
        // This covers values typed by the user and values set in code by the pricing picker and
        // setProcessInfo.
        mMeasurementEd.addTextChangedListener(s -> {
            adapter.getCurrData().setMeteringQuantity(StringUtil.removeDoubleNull(StringUtil.stringToDouble(s.toString())));
        });

        mContentEd.addTextChangedListener(s -> {
            adapter.getCurrData().setMfNote(StringUtil.removeStrNull(s.toString()));
        });

        mRequiredDate.setTextViewItemListener(v -> initDate());

        mShAddress.setTextViewItemListener(v -> initAddress());

        //返回
        opL.setOnClickListener(v -> mThis.finish());
        //应用
        opR.setOnClickListener(v -> {
            if (partData != null && partData.getRequestItemVOList() != null) {
                for (BeanItemApplyPart item : partData.getRequestItemVOList()) {
                    if (item.getRequestQuantity() == null || item.getRequestQuantity() == 0) {
                        ToastUtil.showSecurity(item.getProcessName() + " ：" + AppUtil.getRessString(R.string.ots_hintOtsQuantityCannotBeZero));
                        return;
                    }
                    if (item.getMeteringQuantity() == null || item.getMeteringQuantity() == 0) {
                        ToastUtil.showSecurity(item.getProcessName() + " ：" + AppUtil.getRessString(R.string.ots_hintMeasurementCannotBeZero));
                        return;
                    }
                }
            }

            // Reuses the launching Intent, so the caller's other extras come back as well.
            // "paramObject" is replaced with the edited part.
            Intent intent = getIntent();
            intent.putExtra("paramObject", partData);
            setResult(6, intent);
            mThis.finish();
        });
    }

    /**
     * 初始化地址选择器
     */
    private void initAddress() {
        // When no addresses are cached, the first tap only starts the request and returns.
        // getAddress(true) calls this method again once the data has arrived. The picker is built
        // on first use and reused on later taps.
        if (mPvDataAddress == null || mPvDataAddress.size() == 0) {
            getAddress(true);
        }
        if (mPvDataAddress == null || mPvDataAddress.size() == 0) {
            return;
        }

        if (options != null) {
            // options is shared with the pricing picker, so the title is cleared here each time.
            options.setTitleText("");
        }

        if (pvAddress == null) {
            pvAddress = PickerDialog.initOneOptionPicker(this, options, mPvDataAddress, list -> {
                // The callback list holds the label at index 0 and the id string at index 1. A
                // shorter list is ignored. The id is parsed back to a long and stored on the
                // current item with the name.
                if (list == null || list.size() <= 1) {
                    return;
                }
                String id = list.get(1);
                String name = list.get(0);

                adapter.getCurrData().setDeliveryAddressId(StringUtil.stringToLong(id));
                adapter.getCurrData().setDeliveryAddressName(name);

                mShAddress.setText(name);
            });
        }

        if (pvAddress != null && !pvAddress.isShowing()) {
            pvAddress.show();
        }
    }

    private void getAddress(boolean isShow) {
        // Posts an empty address request. Errors and non-success codes are ignored, so the cached
        // list stays as it was.
        BeanDeliveryAddress bean = new BeanDeliveryAddress();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onResponse(String data) {
                try {
                    int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanDeliveryAddressALS result = FastJsonUtils.getSingleBean(data, BeanDeliveryAddressALS.class);
                        if (result != null) {
                            List<BeanDeliveryAddressALS.DataBean> dataList = result.getData();
                            if (dataList != null) {
                                if (mPvDataAddress == null) {
                                    mPvDataAddress = new ArrayList<>();
                                } else {
                                    mPvDataAddress.clear();
                                }
                                for (BeanDeliveryAddressALS.DataBean item : dataList) {
                                    mPvDataAddress.add(new BeanData(item.getDeliveryAddressName(), item.getDeliveryAddressId() + ""));
                                }

                                if (mPvDataAddress.size() == 0) {
                                    ToastUtil.showSecurity(R.string.error_NoAccessToAddress);
                                    return;
                                }
                                // With isShow, the picker opens now that data exists. An empty
                                // result returned above, so that path cannot loop back into
                                // initAddress. Without isShow, items still at address id 0 get the
                                // first address on the main thread, where getPlanProcess fills processMap.
                                if (isShow) {
                                    initAddress();
                                } else {
                                    runOnUiThread(() -> {
                                        long addressId = 0;
                                        String addressName = "";
                                        if (mPvDataAddress != null && mPvDataAddress.size() > 0) {
                                            addressId = mPvDataAddress.get(0).getIdL();
                                            addressName = mPvDataAddress.get(0).getLable();
                                        }

                                        if (processMap != null && processMap.size() > 0) {
                                            Set<Long> keys = processMap.keySet();
                                            for (Long key : keys) {
                                                BeanItemApplyPart item = processMap.get(key);
                                                if (item != null && item.getDeliveryAddressId() == 0) {
                                                    item.setDeliveryAddressId(addressId);
                                                    item.setDeliveryAddressName(addressName);
                                                }
                                            }
                                        }
                                    });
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
     * 初始化日期选择器
     */
    private void initDate() {
        // The date picker is built on first open, starting from the field's text at that moment.
        // Later opens reuse the same instance.
        if (pvDate == null) {
            pvDate = PickerDialog.initTimePicker("", mThis, mRequiredDate.getText(), new boolean[]{true, true, true, false, false, false}, new PickerDialogListener() {
                @Override
                public void SelectData(List list) {
                    if (list != null && list.size() > 0) {
                        String result = (String) list.get(0);
                        mRequiredDate.setText(result);

                        // The chosen date string is stored on the current item exactly as the
                        // picker returned it.
                        adapter.getCurrData().setRequiredDate(result);
                    }
                }
            });
        }
        pvDate.show();
    }

    /**
     * 初始化定价规则选择器
     */
    private void initPricingRule() {
        // Works the same way as initAddress: an empty cache starts getPricingRule(true), which
        // reopens this method once the data has arrived.
        if (mPvDataPricingRule == null || mPvDataPricingRule.size() == 0) {
            getPricingRule(true);
        }
        if (mPvDataPricingRule == null || mPvDataPricingRule.size() == 0) {
            return;
        }

        if (options != null) {
            options.setTitleText("");
        }

        if (pvPricingRule == null) {
            pvPricingRule = PickerDialog.initOneOptionPicker(this, options, mPvDataPricingRule, list -> {
                if (list == null || list.size() <= 1) {
                    return;
                }
                String id = list.get(1);
                String name = list.get(0);

                // The rule code and its status text are stored on the current item. The metering
                // quantity is then set to match the chosen rule.
                adapter.getCurrData().setPricingRule(StringUtil.stringToLong(id));
                adapter.getCurrData().setPricingRuleName(name);

                mPricingRule.setText(name);

                // Code 3 fixes the metering quantity at 1 and locks the field. Any other code
                // unlocks the field and resets the metering quantity to the item's process time.
                // For example, a process time of 2.5 gives a metering quantity of 2.5.
                if ("3".equals(id)) {
                    mMeasurementEd.getValueEd().setEnabled(false);
                    mMeasurementEd.setTextEd("1");

                    adapter.getCurrData().setMeteringQuantity(1d);
                } else {
                    mMeasurementEd.getValueEd().setEnabled(true);
                    mMeasurementEd.setTextEd(adapter.getCurrData().getProcessTime() + "");

                    adapter.getCurrData().setMeteringQuantity(adapter.getCurrData().getProcessTime());
                }
            });
        }

        if (pvPricingRule != null && !pvPricingRule.isShowing()) {
            pvPricingRule.show();
        }
    }

    private void getPricingRule(boolean isShow) {
        // Posts an empty pricing rule request. On success it replaces the cached picker entries
        // and records the code 2 rule as the default used for new items.
        BeanPricingRule bean = new BeanPricingRule();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onResponse(String data) {
                try {
                    int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPricingRuleALS result = FastJsonUtils.getSingleBean(data, BeanPricingRuleALS.class);
                        if (result != null) {
                            List<BeanPricingRuleALS.DataBean> dataList = result.getData();
                            if (dataList != null) {
                                if (mPvDataPricingRule == null) {
                                    mPvDataPricingRule = new ArrayList<>();
                                } else {
                                    mPvDataPricingRule.clear();
                                }
                                for (BeanPricingRuleALS.DataBean item : dataList) {
                                    mPvDataPricingRule.add(new BeanData(item.getStatus(), item.getCode() + ""));

                                    if (item.getCode() == 2) {//默认定价规则
                                        defaultPricingRule = item;
                                    }
                                }

                                if (mPvDataPricingRule.size() == 0) {
                                    ToastUtil.showSecurity(R.string.error_NoAccessToPricingRule);
                                    return;
                                }
                                // Same two paths as getAddress. On the silent path, every item
                                // still at rule 0 gets the rule whose code is 2, or 0 and an empty
                                // name if none was returned, on the main thread as in getAddress.
                                if (isShow) {
                                    initPricingRule();
                                } else {
                                    runOnUiThread(() -> {
                                        long pricintRule = 0;
                                        String pricintRuleName = "";
                                        if (defaultPricingRule != null) {
                                            pricintRule = defaultPricingRule.getCode();
                                            pricintRuleName = defaultPricingRule.getStatus();
                                        }

                                        if (processMap != null && processMap.size() > 0) {
                                            Set<Long> keys = processMap.keySet();
                                            for (Long key : keys) {
                                                BeanItemApplyPart item = processMap.get(key);
                                                if (item != null && item.getPricingRule() == 0) {
                                                    item.setPricingRule(pricintRule);
                                                    item.setPricingRuleName(pricintRuleName);
                                                }
                                            }
                                        }
                                    });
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
     * 设置已选择的工序信息
     *
     * @param ids
     * @param lable
     */
    private void setSideData(String ids, String lable) {
        // Rebuilds the request list in the order of the drawer's selection. For example, ids 12
        // and 15 split on SideConstant.ID_MARK give the items stored in processMap under 12 and
        // then 15. Ids with no map entry are skipped. initProcessMap runs first so the items
        // already in the list are in the map before the list is cleared.
        initProcessMap();

        String[] strings = StringUtil.StringSubset(ids, SideConstant.ID_MARK);
        if (strings != null && partData != null && partData.getRequestItemVOList() != null) {
            partData.getRequestItemVOList().clear();
            for (String s : strings) {
                if (StringUtil.isNotNUllEmpty(s) && processMap.get(StringUtil.stringToLong(s)) != null) {
                    BeanItemApplyPart data = processMap.get(StringUtil.stringToLong(s));
                    partData.getRequestItemVOList().add(data);
                }
            }
        }

        // The current item is dropped, because the earlier selection may no longer be in the list.
        // The panel is shown only if the adapter has chosen a new current item after setDatas.
        adapter.setCurrData(null);
        adapter.setDatas(partData.getRequestItemVOList());
        adapter.notifyDataSetChanged();

        if (partData.getRequestItemVOList() == null || partData.getRequestItemVOList().size() == 0) {
            mProcessEdRoot.setVisibility(View.GONE);
        } else {
            if (adapter.getCurrData() != null) {
                mProcessEdRoot.setVisibility(View.VISIBLE);
            } else {
                mProcessEdRoot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadDown() {
        if (partData != null && partData.getRequestItemVOList() != null && partData.getRequestItemVOList().size() > 0) {
            setProcessInfo(partData.getRequestItemVOList().get(0));
        } else {
            mProcessEdRoot.setVisibility(View.GONE);
        }

        getPricingRule(false);
        getAddress(false);

        getPlanProcess(false);
    }

    /**
     * 加载工序信息数据
     */
    private void getPlanProcess(boolean isOpen) {
        // A loaded process list is cached in sideDataList, so later calls only open the drawer,
        // and only when isOpen is set. The request is built from partData's identifiers. The
        // loading dialog is shown only when the user asked to open the drawer.
        if (sideDataList != null && sideDataList.size() > 0) {
            if (isOpen) {
                openMenu();
            }
            return;
        }
        BeanAbleProcess bean = new BeanAbleProcess();
        bean.moldNo = partData.getMoldNo();
        bean.moldId = StringUtil.numToStrRemoveZero((partData.getMoldId() + ""), true);
        bean.partNo = partData.getPartNo();
        bean.partId = StringUtil.numToStrRemoveZero((partData.getPartId() + ""), true);
        bean.processObject = partData.getProcessObject();
        bean.batchName = partData.getBatchName();
        bean.batchId = StringUtil.numToStrRemoveZero((partData.getBatchId() + ""), true);

        if (isOpen) DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                if (isOpen) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanAbleProcessALS beanAbleProcessALS = FastJsonUtils.getSingleBean(data, BeanAbleProcessALS.class);
                        if (beanAbleProcessALS != null && beanAbleProcessALS.getData() != null && beanAbleProcessALS.getData().size() > 0) {
                            // Only the first returned record is used. Its plan list is filtered in
                            // place, so only outsourceable processes remain to be shown in the
                            // drawer.
                            BeanAbleProcessALS.DataBean dataBean = beanAbleProcessALS.getData().get(0);
                            if (dataBean != null) {
                                Iterator<BeanPlanProcess> iterator = dataBean.getPlanList().iterator();
                                while (iterator.hasNext()) {
                                    BeanPlanProcess planProcess = iterator.next();

                                    if (planProcess.isOutsourceAble()) {//可外协
                                        if (dataBean != null && processMap != null) {
                                            // An existing entry is kept unchanged, so items from
                                            // the intent and earlier edits are not overwritten by
                                            // fresh defaults.
                                            BeanItemApplyPart processInfo = processMap.get(planProcess.getProcessId());
                                            if (processInfo == null) {
                                                BeanItemApplyPart beanItem = new BeanItemApplyPart();
                                                beanItem.setMoldId(dataBean.getMoldId());
                                                beanItem.setMoldNo(dataBean.getMoldNo());
                                                beanItem.setPartNo(dataBean.getPartNo());
                                                beanItem.setPartId(dataBean.getPartId());
                                                beanItem.setProcessObject(dataBean.getProcessObject());
                                                beanItem.setBatchId(dataBean.getBatchId());
                                                beanItem.setBatchName(dataBean.getBatchName());
                                                beanItem.setBatchQuantity(dataBean.getQuantity());
                                                // A request quantity of 0 marks the item as not
                                                // loaded yet. When it is first selected,
                                                // setProcessInfo fetches the workpieces and fills in
                                                // the full available count.
                                                beanItem.setRequestQuantity(0);// 申请外协数量//等于 request workpiece list size
                                                beanItem.setTotalPurchaseQuantity(0);// 合计外协数量

                                                beanItem.setMoldTypeId(dataBean.getMoldTypeId());
                                                beanItem.setMaterialId(dataBean.getMaterialId());
                                                beanItem.setSectionId(planProcess.getSectionId());
                                                beanItem.setSchPlanSortOrder(planProcess.getSortOrder());
                                                //初始化界面显示加工信息用
                                                {
                                                    beanItem.setMaterialName(dataBean.getMaterialName());
                                                    beanItem.manufactureMode = dataBean.getManufactureMode();
                                                    beanItem.moldTypeName = dataBean.getMoldTypeName();
                                                    beanItem.partName = dataBean.getPartName();
                                                    beanItem.planEndTime = StringUtil.dateFormattingCorrection(dataBean.getPlanEndTime(), DateUtils.timeformat);
                                                    beanItem.requiredDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
                                                }

                                                // The defaults are applied only if the pricing rules
                                                // or addresses have already arrived. Otherwise the
                                                // later silent fill sets the items that are still at
                                                // 0.
                                                if (defaultPricingRule != null) {
                                                    beanItem.setPricingRule(defaultPricingRule.getCode());
                                                    beanItem.setPricingRuleName(defaultPricingRule.getStatus());
                                                }

                                                if (mPvDataAddress != null && mPvDataAddress.size() > 0) {
                                                    beanItem.setDeliveryAddressId(mPvDataAddress.get(0).getIdL());
                                                    beanItem.setDeliveryAddressName(mPvDataAddress.get(0).getLable());
                                                }
                                                beanItem.setMfNote(planProcess.getSchNotes());//排产注释
                                                beanItem.setRequiredDate(DateUtils.getDate(DateUtils.timeformat));
                                                beanItem.setProcessId(planProcess.getProcessId());
                                                beanItem.setProcessName(planProcess.getProcessName());
                                                beanItem.setProcessTime(planProcess.getProcessTime());

                                                beanItem.setSchPlanId(planProcess.getSchPlanId());// 排产计划ID

                                                processMap.put(planProcess.getProcessId(), beanItem);
                                            }
                                        }
                                    } else {//不可外协
                                        // Processes that cannot be outsourced are removed here, so
                                        // they appear neither in the drawer nor in processMap.
                                        iterator.remove();
                                    }
                                }

                                if (sideDataList != null) {
                                    sideDataList.clear();
                                }
                                // The filtered plan list goes through AnnotationUtils.copyList,
                                // and the result replaces the drawer's data before the drawer
                                // opens.
                                List beans = AnnotationUtils.copyList(dataBean.getPlanList());
                                if (beans != null) {
                                    sideDataList.addAll(beans);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isOpen)
                                        openMenu();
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
     * Makes the item current and shows the panel. An item with a quantity above 0 fills every
     * field from its own values. An item at 0 clears the form and starts a workpiece request with
     * -1, unless a request is already running. When that request succeeds with workpieces, it
     * calls this method again, and the filled branch then runs.
     */
    public void setProcessInfo(BeanItemApplyPart data) {
        if (data == null) {
            return;
        }
        if (adapter != null) {
            adapter.setCurrData(data);
        }
        mProcessEdRoot.setVisibility(View.VISIBLE);
        if (data.getRequestQuantity() == 0) {
            // While a workpiece request is in flight, the form is left as it is, so a second
            // request is not started.
            if (isNowGetWorkpiece) {

            } else {
                mOutQuantityEd.setTextEd("");
                mPricingRule.setText("");
                mMeasurementEd.setTextEd("");

                mMeasurementEd.getValueEd().setEnabled(true);

                mContentEd.setTextEd("");
                mRequiredDate.setText("");
                mShAddress.setText("");

                getWorkpieceListBySchPlanId(data, -1);
            }
        } else {
            mOutQuantityEd.setTextEd(data.getRequestQuantity() + "");
            mPricingRule.setText(StringUtil.removeStrNull(data.getPricingRuleName()));
            mMeasurementEd.setTextEd(data.getMeteringQuantity() + "");
            // The rule is normalised through removeLongNull and compared as text. Code 3 keeps the
            // metering field locked, as in the pricing picker.
            if ("3".equals((StringUtil.removeLongNull(data.getPricingRule()) + ""))) {
                mMeasurementEd.getValueEd().setEnabled(false);
            } else {
                mMeasurementEd.getValueEd().setEnabled(true);
            }
            mContentEd.setTextEd(StringUtil.removeStrNull(data.getMfNote()));
            mRequiredDate.setText(StringUtil.dateFormattingCorrection(data.getRequiredDate(), DateUtils.timeformat));
            mShAddress.setText(StringUtil.removeStrNull(data.getDeliveryAddressName()));

        }
    }

    /**
     * True from the start of a workpiece request until its response or error arrives.
     * setProcessInfo reads it.
     */
    private boolean isNowGetWorkpiece;

    /**
     * 获取排产列表，需传入外协数量过滤工件
     *
     * @param data
     * @param otsNum 外协数量，为 -1 获取当前有的最大外协数量
     */
    private void getWorkpieceListBySchPlanId(BeanItemApplyPart data, int otsNum) {
        // Returns at once when the requested count equals the item's current quantity. A schedule
        // plan id of 0 is sent as null. The loading dialog and the in-flight flag are both cleared
        // on error and on response.
        if (data.getRequestQuantity() == otsNum) {
            return;
        }
        BeanWorkpieceListBySchPlanId bean = new BeanWorkpieceListBySchPlanId();
        bean.schPlanId = StringUtil.removeLongNull(data.getSchPlanId()) == 0 ? null : data.getSchPlanId() + "";

        DialogManger.showLoadingDialog(mThis);
        isNowGetWorkpiece = true;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                isNowGetWorkpiece = false;
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String dataStr) {
                isNowGetWorkpiece = false;
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(dataStr);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanWorkpieceALS result = FastJsonUtils.getSingleBean(dataStr, BeanWorkpieceALS.class);
                        if (result != null && result.getData() != null) {

                            // With -1, the item takes every returned workpiece, and its metering
                            // quantity is reset to the process time.
                            if (otsNum < 0) {// 最大值
                                data.setRequestQuantity(result.getWorkpieceListSize());// 申请外协数量//等于 request workpiece list size
                                data.setMeteringQuantity(data.getProcessTime());
                                data.setWorkpieceIdList(result.getWorkpieceIdList(result.getWorkpieceListSize()));
                                data.setWorkpieceList(result.getWorkpieceList());
                            } else {
                                // Otherwise the quantity is capped at the number available. For
                                // example, 8 typed with 5 available gives 5, plus a toast showing
                                // 5. With 0 available the quantity becomes 0 and the field is
                                // cleared. 3 typed with 5 available gives 3 and no toast.
                                data.setRequestQuantity((result.getWorkpieceListSize() < otsNum) ? result.getWorkpieceListSize() : otsNum);
                                if (result.getWorkpieceListSize() < otsNum) {
                                    if (result.getWorkpieceListSize() == 0) {
                                        mOutQuantityEd.setTextEd("");
                                    }
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.ots_maxOtsNum) + result.getWorkpieceListSize());
                                }
                                data.setWorkpieceIdList(result.getWorkpieceIdList(otsNum));
                                data.setWorkpieceList(result.getWorkpieceList(otsNum));
                            }

                            // The form is refreshed only when workpieces were found. A result of 0
                            // leaves the quantity at 0 without calling setProcessInfo, which would
                            // otherwise start this request again.
                            if (data.getRequestQuantity() > 0) {
                                setProcessInfo(data);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int setview() {
        return R.layout.activity_ots_apply_input;
    }
}
