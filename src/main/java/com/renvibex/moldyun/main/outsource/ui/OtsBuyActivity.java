/*
 * Shows a paged list of outsourcing purchase orders that can be filtered by mold and part,
 * applicant, supplier, status and a search keyword. Each filter is held in a field. Status and
 * applicant are chosen in option pickers. Mold, part and supplier are chosen in the side menu,
 * whose selections are stored in SideConstant under this page's keys. Each change updates the
 * matching label and calls onRefresh. getData turns the current fields into one query and fills
 * the list page by page. The add button opens OtsBuyEditActivity with request code 4, and a result
 * of 11 triggers a refresh.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.CommonBaseData;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyList;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplier;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplierALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.dao.BuyAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：外发管理采购单页面
 */
public class OtsBuyActivity extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {
    /**
     * Activity reference used as the context inside lambdas and network callbacks.
     */
    private OtsBuyActivity mThis;
    private BuyAdapter adapter;
    /**
     * Rows gathered across pages. getData clears it on page 1 and appends later pages, then hands
     * it to the adapter.
     */
    private List<BeanBuyListALS.DataBean> datas;
    /**
     * getData sends this code only when it is not negative; a negative value becomes null in the
     * query.
     */
    private int statusId;//申请状态
    /**
     * 0 means no supplier filter. getData sends it through numToStrRemoveZero, and setSideData
     * shows the placeholder label for 0.
     */
    private long supplierId;//供应商ID
    /**
     * Starts as the logged-in user in baseInit. 0 means all applicants and is sent as null.
     */
    private long userId;//申请人
    private String moldNoName = "";
    private String supplierName;//供应商
    /**
     * 0 means no mold. In that case getData sends a null moldId and an empty partNo, so a part
     * filter only applies together with a mold.
     */
    private long moldNoId = 0;//模具ID
    /**
     * Part id taken from the side menu. It is used as the label suffix and as the partNo query
     * value.
     */
    private String partName = "";//模具部位
    private LinearLayout mMoldPart, mUser, mSupplier, mStatus;//模具部位，申请人,供应商，状态
    private TextView mMoldPartTv, mUserTv, mSupplierTv, mStatusTv;

    /**
     * Filled from a local JSON file in baseInit and may stay null. Both pickers share this one
     * object.
     */
    public BeanOptions.DataBean options;//选择控件自定义样式
    private List<BeanData> mPvStatusData, mPvUserData;//状态、申请人
    private OptionsPickerView mPvStatus, mPvUser;//状态、申请人

    /**
     * 模具搜索栏的key
     * 部位搜索栏的key
     * 供应商搜索栏的key
     */
    private String keyMold = "moldNoKey", keyPart = "partNoKey", keySupplier = "otsSupplierKey";

    /**
     * Part entries for the mold picked in the side menu, shown as its second column. They are
     * cleared when the mold is cleared or the mold list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4 is the request code the add button passes to startActivityForResult in baseEvents.
        if (requestCode == 4 && resultCode == 11) {//新增成功返回刷新列表
            onRefresh();
        }
    }

    @Override
    protected int setHeardView() {
        // Returns 0 for this layout id, as do the suspension-tag and op-view overrides below.
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // Maps the base class's four generic label slots to this page's filters: slot 1 mold/part,
        // 2 applicant, 3 supplier, 4 status.
        mMoldPart = mLable1;
        mUser = mLable2;
        mSupplier = mLable3;
        mStatus = mLable4;
        mMoldPartTv = mLable1Tv;
        mUserTv = mLable2Tv;
        mSupplierTv = mLable3Tv;
        mStatusTv = mLable4Tv;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_buy_title);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_OutsourcingPurchaseOrder);
        mMoldPartTv.setText(R.string.ots_mold_part);//模具部位
        mUserTv.setText(R.string.ots_applyUser);
        mSupplierTv.setText(R.string.ots_supplier);//供应商
        mStatusTv.setText(R.string.ots_applyStatus);//申请状态

        op.setVisibility(View.GONE);//操作按钮
        mOpGap.setVisibility(View.GONE);//操作按钮空格间隙
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);//新增

        //换背景颜色
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        datas = new ArrayList<>();
        adapter = new BuyAdapter(mThis);
        xRecyclerView.setAdapter(adapter);

        // Picker styling comes from a local JSON file. If the file or its data is missing, options
        // stays null and the pickers receive null.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }

        // The default filter is the current user's orders in every status, and the applicant label
        // shows that user's real name.
        userId = UserManager.getInstances(mThis).getUserId();
        mUserTv.setText(UserManager.getInstances(mThis).getRealName());//默认自己
        statusId = OtsEnum.BuyStatus.全部.getCode();
        CommonBaseData.getInstence().initCurrencyMap(mThis);

        partNoSideDataList = new ArrayList<>();
        // Registers this activity as the ScreeningCallback, so side-menu item clicks reach
        // onickItem.
        mSideView.setScreeningCallback(mThis);//回调搜索栏
    }

    @Override
    public void onResume() {
        super.onResume();
        // These SideConstant keys are static fields. They are rewritten on every resume so that
        // getMoldNo, getPartNo and getSupplier clear this page's stored selections rather than
        // another screen's.
        SideConstant.KEY_THREE = keySupplier;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());//返回
        mMoldPart.setOnClickListener(view -> {//模具部位
            // true opens the side menu on a fresh first page of molds with a loading dialog.
            getMoldNo(true);
        });
        mStatus.setOnClickListener(view -> {//状态
            initStatus();
        });
        mUser.setOnClickListener(view -> {//申请人
            initBuyUser();
        });
        mSupplier.setOnClickListener(view -> {//供应商
            getSupplier(true);
        });
        mNoDataReload.setOnClickListener(view -> {//无数据显示“查看所有”
            // The button text decides its action. "View all" first drops the applicant filter
            // (userId 0, generic label); "reload" only requests again.
            if (AppUtil.getRessString(R.string.common_viewAll).equals(mNoDataReload.getText().toString())) {
                userId = 0;
                mUserTv.setText(R.string.ots_buyUser);
            }
            getData(true);
        });

        fbImg.setOnClickListener(view -> {//新增
            // Opens the edit page in add mode. Request code 4 is matched in onActivityResult to
            // reload the list.
            Intent intent = new Intent(mThis, OtsBuyEditActivity.class);
            intent.putExtra("paramEditStatus", PublicEnum.EditStatus.新增.getCode());
            startActivityForResult(intent, 4);
        });
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Only the mold and part lists are paged. The supplier list arrives in one request, so
        // load-more does nothing for it.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {//加载更多模具
            getMoldNo(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        // currKey records which side list the selection came from, and so which filter this
        // applies to.
        if (keySupplier.equals(currKey)) {//供应商
            // Picking the supplier that is already applied returns without a refresh. For example,
            // id "0" while supplierId is 0 returns early.
            if (supplierId == StringUtil.stringToLong(id)) {
                return;
            }
            supplierId = StringUtil.stringToLong(id);
            supplierName = name;
            mSupplierTv.setText(name);

            // Id 0 stands for "all", so the label goes back to the supplier placeholder text
            // instead of the name.
            if (supplierId == 0) {
                mSupplierTv.setText(R.string.ots_supplier);
            }
        } else {//模具、部位公用key
            if ((keyMold.equals(currKey))) {//模具
                // Mold and part are confirmed together, so picking a mold also reads the part
                // stored under keyPart. A missing part becomes "".
                String partTemp = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());//部位
                if (partTemp == null) {
                    partTemp = "";
                }
                // Returns early only when both the mold id and the part are unchanged. For
                // example, moldNoId 12, id "12" and the same part does nothing.
                if (id.equals(moldNoId + "") && partName.equals(partTemp)) {//相同的不做处理
                    return;
                }
                partName = partTemp;
                moldNoName = name;
                moldNoId = StringUtil.stringToLong(id);
                // An empty name means the mold was cleared, so the placeholder is shown. Otherwise
                // mold "M1" with part "P3" shows "M1_P3", and "M1" alone when there is no part.
                if (moldNoName.isEmpty()) {
                    mMoldPartTv.setText(R.string.ots_mold_part);
                } else {
                    mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : "_" + partName));
                }
            } else if (keyPart.equals(currKey)) {
                // When a part is picked, the mold is re-read from its stored selection, because a
                // part only filters together with its mold.
                String moldTempName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());//模具
                String moldTempId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());//模具
                if (moldTempId == null) {
                    moldTempId = "";
                }
                if (id.equals(partName) && (moldNoId + "").equals(moldTempId)) {//相同的不做处理
                    return;
                }
                moldNoName = moldTempName;
                moldNoId = StringUtil.stringToLong(moldTempId);
                partName = id;
                mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : "_" + partName));
            }
        }
        // Reached only when a selection actually changed; every unchanged case returned above.
        onRefresh();
    }

    @Override
    public void onickItem(String key) {
        // Choosing a mold loads that mold's parts. With no mold chosen, the part list and any
        // stored part selection are cleared so no orphan part filter remains.
        if (keyMold.equals(key)) {//模具
            String moldTempName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());//模具
            String moldTempId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());//模具
            if (StringUtil.isNotNUllEmpty(moldTempId)) {
                getPartNo(moldTempName, moldTempId);
            } else {//清除部位搜索条件
                partNoSideDataList.clear();
                // currKey is reset to the mold key so the next setSideData call takes the mold
                // branch, not the part branch.
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                // Drops the stored part selection so no part stays marked without a mold.
                SideConstant.removeSideOneData(keyPart);
            }
        }
    }

    @Override
    protected void loadDown() {
        // A pull to refresh reloads through getData with the loading dialog shown.
        getData(true);
    }


    /**
     * 选择申请状态
     */
    private void initStatus() {
        // The status list is built once and cached, and the picker below is also created once and
        // reused on later taps.
        if (mPvStatusData == null) {
            mPvStatusData = OtsEnum.ApplyStatus.getApplyStatus();
        }
        if (mPvStatusData == null) {
            return;
        }
        if (options != null) {
            // Clears the title on the options object that both pickers share.
            options.setTitleText("");
        }
        if (mPvStatus == null) {
            mPvStatus = PickerDialog.initOneOptionPicker(OtsBuyActivity.this, options, mPvStatusData, list -> {//赋值
                // The result list carries the shown text at index 0 and the code at index 1, so
                // both entries are required before the filter changes.
                if (list != null && list.size() > 1) {
                    statusId = Integer.parseInt(list.get(1));
                    mStatusTv.setText(list.get(0));
                    if (statusId == OtsEnum.ApplyStatus.全部.getCode()) {
                        mStatusTv.setText(R.string.ots_applyStatus);
                    }
                }
                // Runs even when the picker returned no usable entry.
                onRefresh();
            });
        }
        if (mPvStatus != null) {
            mPvStatus.show();
        }
    }

    /**
     * 选择申请人
     */
    private void initBuyUser() {
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            // Only two choices exist: "all" with id 0, and the logged-in user.
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.ots_status_all), 0L));//全部
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }

        if (mPvUserData == null) {
            return;
        }
        if (options != null) {
            options.setTitleText("");
        }
        if (mPvUser == null) {
            mPvUser = PickerDialog.initOneOptionPicker(OtsBuyActivity.this, options, mPvUserData, list -> {//赋值
                if (list != null && list.size() > 1) {
                    // Id 0 is the "all" entry, so the label shows the generic applicant text
                    // instead of the name.
                    userId = StringUtil.stringToLong(list.get(1));
                    mUserTv.setText(list.get(0));
                    if (userId == 0) {
                        mUserTv.setText(R.string.ots_buyUser);
                    }
                }
                onRefresh();
            });
        }
        if (mPvUser != null) {
            mPvUser.show();
        }
    }

    /**
     * 获取所有模具
     */
    private void getMoldNo(boolean isOpen) {
        // Clears the stored mold selection under KEY_FOUR, which onResume sets to keyMold. It then
        // re-adds the applied mold so the list marks it. moldNoId 0 adds nothing.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {//非全部
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        currKey = keyMold;
        // Opening starts again from page 1 with a dialog. Load-more calls pass false and keep the
        // current sidePageNum.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder beanSupplier = new BeanMoldByFolder();
        beanSupplier.pageSize = sidePageSize;
        beanSupplier.pageNum = sidePageNum;
        // The side-menu search keyword is sent as the mold number to match.
        beanSupplier.moldNo = sideKeyWord;
        if (sidePageNum == 1) {//第一页
            mSideView.setRefreshLoad(true);
        }

        Vollytools.getInstance(this).JsonPost(beanSupplier, new MyCallback<String>() {

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS beanBags = FastJsonUtils.getSingleBean(response, BeanOTSMoldALS.class);
                        if (beanBags != null && beanBags.getData() != null) {//成功获取列表
                            // The first page replaces the old entries and re-enables load-more.
                            if (sideDataList != null && sidePageNum == 1) {//侧滑控件加载更多完成
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Paging stops when a page has fewer than sidePageSize items but more
                            // than zero, has none, or has more than sidePageSize. Only a page of
                            // exactly sidePageSize keeps load-more on. For example, with a page
                            // size of 20, 7 items stop paging and 20 keep it on.
                            if (beanBags.getData().size() < sidePageSize && beanBags.getData().size() > 0) {//返回的个数小于每页的总数时(数据加载完毕)
                                mSideView.setPullLoadEnable(false);
                            } else if (beanBags.getData().size() == 0) {//没数据了（数据加载完毕）
                                mSideView.setPullLoadEnable(false);
                            } else if (beanBags.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanBags.getData());
                            if (list != null) {//获取成功
                                // Keeps the selected mold visible. On an unfiltered first page
                                // without it, the mold is prepended. On a later unfiltered page
                                // that contains it, the copy at index 0 is removed so it does not
                                // appear twice. The presence check uses list.contains.
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {//已选中的模具
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(list);
                                // An empty mold list also empties the part column.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }
                                // Both lists are passed, with the parts filling the second column.
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Stops the refresh and load indicators also on a non-success code. An
                    // exception thrown above skips these calls.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();//加载更多
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errorInfo) {
                DialogManger.dismissLoadingDialog();
                // On the first page the refresh stops with a failure flag; on later pages only
                // load-more is stopped.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }


        });
    }

    /**
     * 获取部位号
     *
     * @param moldName
     * @param moldId
     */
    private void getPartNo(String moldName, String moldId) {

        // The old stored part selection is removed, and the applied part is re-added under its
        // name, for the applied mold only, so it stays marked.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        // The applied part is re-added, using its id as its name, only when the requested mold is
        // the one already applied.
        if (StringUtil.isNotNUllEmpty(partName) && moldId.equals(moldNoId + "")) {//非全部
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }

        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldNo = moldName;
        beanPartNo.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // Cleared before parsing, so any failed or empty response leaves the part
                    // column empty.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS beanBags = FastJsonUtils.getSingleBean(response, BeanOtsPartNoALS.class);
                        // An empty part list also removes the stored part selection under keyPart.
                        if (beanBags != null && beanBags.getData() != null && beanBags.getData().size() > 0) {//成功获取列表
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> list = AnnotationUtils.copyList(beanBags.getData());
                            if (list != null) {//获取成功
                                partNoSideDataList.addAll(list);
                            }
                        } else {
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The part column is pushed to the side view for both success and error codes.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }

            @Override
            public void onError(int code, String errorInfo) {
                // A network error only closes the dialog. The part column keeps its earlier
                // entries, because clearing happens only in onResponse.
                DialogManger.dismissLoadingDialog();
            }


        });
    }

    /**
     * 获取供应商
     */
    private void getSupplier(boolean isOpen) {
        // Follows the same clear-then-restore pattern as getMoldNo. Supplier 0 means "all", so
        // nothing is restored for it.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (supplierId != 0) {//非全部
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }
        currKey = keySupplier;
        // The request sets no page fields; the whole supplier list comes in one request.
        BeanOtsSupplier beanSupplier = new BeanOtsSupplier();
        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanSupplier, new MyCallback<String>() {

            @Override
            public void onResponse(String response) {
                // The dialog is shown only when isOpen, so it is dismissed only then.
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanOtsSupplierALS beanBags = FastJsonUtils.getSingleBean(response, BeanOtsSupplierALS.class);
                        if (beanBags != null && beanBags.getData() != null) {//成功获取列表
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanBags.getData());
                            if (list != null) {//获取成功
                                sideDataList.addAll(list);
                                // Without isOpen the list is refilled but the menu is neither
                                // redrawn nor opened.
                                if (isOpen) {
                                    mSideView.setMenuDataList(sideDataList);
                                    openMenu();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(int code, String errorInfo) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    protected void getData(boolean isShow) {
        BeanBuyList queryBean = new BeanBuyList();
        // Zero ids become null so the server does not filter on them. The part is sent only
        // together with a mold.
        queryBean.moldId = (moldNoId == 0 ? null : moldNoId);
        queryBean.partNo = (queryBean.moldId == null ? "" : partName);
        queryBean.purchaseUserId = (userId == 0 ? null : userId);
        // For example, statusId 3 is sent as "3".
        queryBean.purchaseStatusList = (statusId >= 0 ? statusId + "" : null);
        queryBean.supplierId = StringUtil.numToStrRemoveZero(supplierId + "", true);
        queryBean.purchaseNo = keyWord;
        queryBean.pageNum = pageNum;
        queryBean.pageSize = pageSize;

        if (isShow) {
            DialogManger.showLoadingDialog(mThis);
        }

        Vollytools.getInstance(mThis).JsonPost(queryBean, new MyCallback<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    DialogManger.dismissLoadingDialog();
                    // Page 1 ends the pull-to-refresh; later pages end the load-more.
                    if (pageNum == 1) {
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanBuyListALS beanBuyALS = FastJsonUtils.getSingleBean(response, BeanBuyListALS.class);
                        // setNodataHint only acts on page 1, so a missing later page leaves the
                        // rows already shown.
                        if (beanBuyALS == null || beanBuyALS.getData() == null) {
                            setNodataHint(getResources().getString(R.string.no_more_data));//没有更多数据了
                        } else {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            if (beanBuyALS != null && beanBuyALS.getData() != null) {
                                datas.addAll(beanBuyALS.getData());

                                // Any page size other than pageSize ends paging. For example, with
                                // pageSize 10, a page of 10 rows keeps load-more and a page of 4
                                // stops it.
                                if (beanBuyALS.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        }
                    } else {
                        // On a non-success code the server's message becomes the hint text, or the
                        // generic failure text if the message is empty.
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(int code, String errorInfo) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    // A failed load-more rolls pageNum back, so the next attempt asks for the same
                    // page again.
                    pageNum--;
                    xRecyclerView.loadMoreComplete();
                }
            }


        });
    }

    @Override
    public void setNodataHint(String hint) {
        // Hints replace the list only on the first page; later pages keep the rows already loaded.
        if (pageNum != 1) {
            return;
        }
        // A null or empty hint falls back to the request-failed text.
        if (hint == null || hint.isEmpty()) {
            hint = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(hint);
        xRecyclerView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
        // "View all" is offered only when the list is empty while filtered to the logged-in user
        // with the no-data hint. Clicking it then drops the applicant filter in baseEvents. Every
        // other case offers a plain reload.
        if (pageNum == 1 && userId == UserManager.getInstances(mThis).getUserId()
                && AppUtil.getRessString(R.string.no_more_data).equals(hint)) {//查看所有
            mNoDataReload.setText(R.string.common_viewAll);
        } else {
            mNoDataReload.setText(R.string.common_reload);
        }
    }
}
