/*
 * Shows a paged production schedule list with four filters: work order type picked from the side
 * menu, a delay-day range typed into a drop-down box, and a delivery date range and statistical
 * way chosen on a top slide-down panel. Each filter handler compares the new values with the
 * stored fields and calls onRefresh only when something differs. getData then builds a
 * BeanProductSchedule from those fields plus paging and the search keyword, posts it, and fills
 * the adapter. The static SideConstant keys set in initTopSide, onResume and getWorkOrderType tie
 * the panels' stored selections to this screen. currKey decides whether setSideData reacts to a
 * side-menu pick.
 */
package com.renvibex.moldyun.main.report.ui;

import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.report.bean.BeanProductSchedule;
import com.renvibex.moldyun.main.report.bean.BeanProductScheduleALS;
import com.renvibex.moldyun.main.report.bean.BeanWorkOrderType;
import com.renvibex.moldyun.main.report.bean.BeanWorkOrderTypeALS;
import com.renvibex.moldyun.main.report.dao.ProductSchedule2Adapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.topSide.TopConditionBox;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CustomWidthTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses the label rows, side menu, recycler view and paging fields of BaseContractionActivity,
 * and fills in this screen's filters and requests.
 */
public class ProductScheduleActivity2 extends BaseContractionActivity {

    private ProductScheduleActivity2 mThis;
    /*************************** 上下展示筛选 **********/
    private CustomWidthTabLayout mTabLayout;
    private ProductSchedule2Adapter mAdapter;

    /**
     * Holds every page loaded so far. It is cleared only when a first-page response arrives, and
     * the adapter is handed this same list.
     */
    private List<BeanProductScheduleALS.DataBean> datas;
    /**
     * A value of 0 means no work order type is chosen. getWorkOrderType then skips restoring a
     * selection, and setSideData compares incoming ids against this as a string.
     */
    private long orderId;
    private String orderName;

    /**
     * These three strings are the keys under which the side and top panels store and look up their
     * selections in SideConstant.
     */
    private String KeyWorkOrderType = "WorkOrderTypeKey";
    private String topkeyDeliveryTime = "KeyDeliverTime";
    private String topKeyWay = "KeyWay";
    /**
     * startDate and endDate come from splitting the top panel's "start~end" value and are sent as
     * the earliest and latest delivery dates.
     */
    private String startDate;
    private String endDate;
    private String status;
    private String sWayId;
    private TopConditionBox mTopCBox;
    /**
     * Both ends of the delay-day range stay as typed text. Null and empty are treated as equal
     * when checking for changes, because removeStrNull is applied to both sides.
     */
    private String startDelayDays,endDelayDays;
    /**
     * Holds a single range editor at index 0, created in initTopCon. initDelayDays and
     * getTopCBoxResult both read index 0, so initTopCon must run before either of them.
     */
    private List<DEditTypeData> detds;

    /****************** 字段赋值 不同模块使用不同的字段 **/

    private LinearLayout mWorkType, mCompletionStatus, mDelayDays, mDate, mState;
    private TextView mWorkTypeTv, mCompletionStatusTv, mDelayDaysTv, mDateTv, mStateTv;

    /**************************各个模块控制不同显示 *********/
    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }


    @Override
    protected void baseFindView(View opheardv, View suspensionTagView, View tagView) {
        //这里控制筛选和排序的显示
        mWorkType = mLable1;
        mWorkTypeTv = mLable1Tv;
        mCompletionStatus = mLable2;
        mCompletionStatusTv = mLable2Tv;
        mDelayDays = mLable3;
        mDelayDaysTv = mLable3Tv;
        mLable4.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);

    }

    /**
     * 恢复侧滑菜单的当前标签
     */
    @Override
    public void onResume() {
        super.onResume();
        // KEY_ONE is a static field on SideConstant, so it is set again on every resume. Later
        // side-menu lookups then use this screen's work order type key.
        SideConstant.KEY_ONE = KeyWorkOrderType;
    }

    @Override
    protected void baseInit() {
        mThis = ProductScheduleActivity2.this;
        /****************************初始化**************************/
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ProductSchedule);
        mRight2.setImageResource(R.mipmap.nav_ic_screen);
        mRight2.setVisibility(View.VISIBLE);
        mSearchInput.setHint(R.string.fuzzySearch_MoldNo_WorkOrder);
        mWorkTypeTv.setText(R.string.workOrderType);
        mCompletionStatusTv.setText(R.string.CompletionStatus);
        mDelayDaysTv.setText(R.string.mf_delayDays);
        datas = new ArrayList<>();

        mAdapter = new ProductSchedule2Adapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
        mTopCBox = new TopConditionBox(mThis);
        // Options are read from a bundled JSON file and assigned only when both the bean and its
        // data are non-null, so a failed read leaves options untouched.
        BeanOptions localSingleBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json",
                BeanOptions.class);

        if (localSingleBean != null && localSingleBean.getData() != null) {
            options=localSingleBean.getData();
        }
        // Both calls run after mTopCBox is created. At this point startDate and endDate are still
        // null, so initTopSide restores no date range on first launch.
        initTopSide();
        initTopCon();


    }

    private void initTopCon() {
        detds=new ArrayList<>();
        // Builds a two-field range editor with numeric input, one hint per end, and the delay-day
        // caption.
        DEditTypeData DEditTypeData1=new DEditTypeData(DialogParam.DTopEditType_Range,"延期天数：");
        DEditTypeData1.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        DEditTypeData1.setHintValue(new String[]{"起始天数","终止天数"});
        detds.add(DEditTypeData1);
    }

    /******************************** 筛选界面相关初始化 **********************************************/
    private void initTopSide() {
        // The layout is split with 2:8 weights, the same weights each menu row sets below, so
        // titles and inputs line up.
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        sideMenuLayout.setClearView(8, new float[]{2, 8});
        topSide.intView(sideMenuLayout);
        menuDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(2, 10);
        SideMenuData menuData2 = new SideMenuData();
        SideConstant.KEY_TWO = topkeyDeliveryTime;
        menuData2.setTitle(AppUtil.getRessString(R.string.InternalDeliveryTimeMark));
        menuData2.setIsListener(false);
        menuData2.setWeights(new int[]{2, 8});
        menuData2.setTitleId(SideConstant.KEY_TWO);
        menuData2.setViewType(1002);
        menuData2.setHint(new String[]{"请选择内部交期"});
        // Restores an earlier date range in the same "start~end" form that getCondition splits.
        // For example, a start of A and an end of B are stored as "A~B".
        if (StringUtil.isNotNUllEmpty(startDate) || StringUtil.isNotNUllEmpty(endDate)) {
            String key = startDate + "~" + endDate;
            SideConstant.reducingData(SideConstant.KEY_TWO, key, key, key);
        }
        menuDataList.add(menuData2);

        SideMenuData menuData3 = new SideMenuData();
        SideConstant.KEY_THREE = topKeyWay;
        menuData3.setTitle(AppUtil.getRessString(R.string.StatisticalWayMark));
        menuData3.setIsListener(false);
        menuData3.setWeights(new int[]{2, 8});
        menuData3.setTitleId(SideConstant.KEY_THREE);
        menuData3.setRequired(false);
        // Allows at most one choice. Id "1" is quantity and "0" is estimated hours, and "1" is
        // preselected every time initTopSide runs.
        menuData3.setmMaxSeleNum(1);
        List<SideMenuData.MenuItemData> statusData = new ArrayList<>();
        statusData.add(new SideMenuData.MenuItemData("1", "数量"));
        statusData.add(new SideMenuData.MenuItemData("0", "预估工时"));
        menuData3.setItemDataList(statusData);
        menuData3.setViewType(1006);
        SideConstant.reducingData(SideConstant.KEY_THREE, "1", "数量", "数量");

        menuDataList.add(menuData3);


        sideMenuLayout.setSideMenuData(menuDataList);

    }

    @Override
    protected void baseEvents() {
        /*********************************标题********************************************/
        /**
         * 返回
         */
        mIv_back.setOnClickListener(view -> mThis.finish());
        mWorkType.setOnClickListener(view -> getWorkOrderType(true));
        // The right button toggles. The first tap opens the top panel and switches the icon to
        // confirm, and a tap while the panel is visible applies the selection through
        // getCondition.
        mRight2.setOnClickListener(view -> {
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition();
            } else {
                mRight2.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        mDelayDays.setOnClickListener(view -> initDelayDays());
        // The box reports several event types, and only type -11 makes the screen read the entered
        // range. All other types are ignored.
        mTopCBox.setListener((type, value) -> {
            if (type == -11){
                getTopCBoxResult();
            }
        });
    }

    private void initDelayDays() {
        // Loads the last applied range into the editor before showing it, so the drop-down
        // reflects the current filter rather than stale input.
        detds.get(0).setRangeStartValue(startDelayDays);
        detds.get(0).setRangeEndValue(endDelayDays);
        mTopCBox.setDEditTypeDatas(detds);
        mTopCBox.showAsDropDown(mDelayDays);

    }

    private void getTopCBoxResult() {
        DEditTypeData DEditTypeData1=detds.get(0);
        // Returns early when both ends match the stored values after null-to-empty normalisation,
        // so confirming an unchanged range does not reload the list.
        if (StringUtil.removeStrNull(startDelayDays).equals(StringUtil.removeStrNull(DEditTypeData1.getRangeStartValue()))&&StringUtil.removeStrNull(endDelayDays).equals(StringUtil.removeStrNull(DEditTypeData1.getRangeEndValue()))){
            return;
        }
        startDelayDays=DEditTypeData1.getRangeStartValue();
        endDelayDays=DEditTypeData1.getRangeEndValue();
        onRefresh();
    }

    /**
     * 获取筛选结果
     */
    private void getCondition() {
        topSide.dismissTopSide();
        // For the delivery time key the value comes back as "start~end", and for the way key it is
        // the chosen item id, such as "1".
        String deliveryTime = SideConstant.getSideConstantId(topkeyDeliveryTime, false, true);
        String way = SideConstant.getSideConstantId(topKeyWay, false, true);
        // The filter icon shows as selected when either the delivery time or the way has a value,
        // and reverts otherwise.
        if (StringUtil.isNotNUllEmpty(deliveryTime) || StringUtil.isNotNUllEmpty(way)) {
            mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mRight2.setImageResource(R.mipmap.nav_ic_screen);
        }
        // Any split result that is null or not exactly two parts becomes two empty strings, which
        // clears the date range. For example, "A~B" gives A and B, and an empty value gives "" and
        // "".
        String[] time = StringUtil.StringSubset(deliveryTime, "~");
        if (time == null || time.length != 2) {
            time = new String[]{"", ""};
        }
        // cancDate stays true only when both dates are unchanged. Even then, the method returns
        // early only if the way id is also unchanged. Otherwise all three fields are stored and
        // the list is refreshed.
        boolean cancDate = true;
        if (!StringUtil.removeStrNull(time[0]).equals(StringUtil.removeStrNull(startDate))) cancDate = false;
        if (!StringUtil.removeStrNull(time[1]).equals(StringUtil.removeStrNull(endDate))) cancDate = false;
        if (cancDate) {
            if (StringUtil.removeStrNull(sWayId).equals(StringUtil.removeStrNull(way))) return;
        }
        sWayId = way;
        startDate = time[0];
        endDate = time[1];
        onRefresh();


    }


    /**
     * 侧滑选中数据
     *
     * @param id          具体的数据id
     * @param displayName 需要展示的名称
     */
    @Override
    protected void setSideData(String id, String displayName) {
        // Picks are handled only while currKey holds the work order type key, which
        // getWorkOrderType sets before filling the menu.
        if (KeyWorkOrderType.equals(currKey)) {
            // Reselecting the current type returns early. The stored long is turned back into text
            // for the comparison, so an id of "5" matches an orderId of 5.
            if (id.equals(StringUtil.numToStrRemoveZero(orderId, false))) return;
            orderId = StringUtil.stringToLong(id);
            orderName = displayName;
            onRefresh();

            // An empty display name puts back the default work order type caption instead of
            // leaving the label blank.
            if (StringUtil.isNotNUllEmpty(orderName)) {
                mWorkTypeTv.setText(orderName);
            } else {
                mWorkTypeTv.setText(R.string.workOrderType);
            }
        }
    }

    /**
     * 侧滑菜单刷新和加载
     */
    @Override
    protected void onSideMeunRefreshLoad() {

    }

    @Override
    protected void loadDown() {
        // On the initial load the work order types are fetched with showlod false: no loading
        // dialog, no page reset and no menu opening. The first data page is then requested.
        getWorkOrderType(false);
        /**************************网络请求参数******************************/
        getData(true);
    }

    @Override
    protected void getData(boolean showlod) {
        // Fields that were never set stay null in the request, including the delay bounds and
        // status.
        BeanProductSchedule itemData = new BeanProductSchedule();
        itemData.pageNum = pageNum;
        itemData.pageSize = pageSize;
        itemData.earliestDeliveryDate = startDate;
        itemData.latestDeliveryDate = endDate;
        itemData.MaxDelayDays = endDelayDays;
        itemData.MinDelayDays = startDelayDays;
        itemData.status = status;
        itemData.searchContent = keyWord;

        if (showlod)
            DialogManger.showLoadingDialog(mThis,
                    AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis)
                .JsonPost(itemData, new MyCallback<String>() {
                    @Override
                    public void onError(int errno, String strMsg) {
                        DialogManger.dismissLoadingDialog();
                        /*******************网络请求失败*************/
                        setNodataHint(strMsg);
                        // On failure, a first-page load just ends the refresh. A load-more ends
                        // its spinner and decrements pageNum, so the failed page number is
                        // requested again next time.
                        if (pageNum == 1) xRecyclerView.refreshComplete();
                        else {
                            xRecyclerView.loadMoreComplete();
                            pageNum--;
                        }

                    }

                    @Override
                    public void onResponse(String response) {
                        DialogManger.dismissLoadingDialog();
                        if (pageNum == 1) xRecyclerView.refreshComplete();
                        else xRecyclerView.loadMoreComplete();
                        try {
                            if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                                /******************解析数据***************************************/
                                BeanProductScheduleALS singleBean = FastJsonUtils.getSingleBean(response,
                                        BeanProductScheduleALS.class);
                                if (singleBean == null || singleBean.getData() == null) {
                                    setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                                    return;
                                }
                                // A first page replaces the list and later pages append to it.
                                if (pageNum == 1) datas.clear();
                                // Any page whose size differs from pageSize marks the end of the
                                // list. For example, with a pageSize of 20, a reply of 7 items
                                // turns load-more off.
                                if (singleBean.getData().size() != pageSize) xRecyclerView.setNoMore(true);

                                datas.addAll(singleBean.getData());
                                // The list is shown only when the combined data is non-empty. An
                                // empty first page falls through to the no-more-data hint.
                                if (datas.size() > 0) {
                                    xRecyclerView.setVisibility(View.VISIBLE);
                                    mNoDataHint.setVisibility(View.GONE);
                                    mAdapter.setDataList(datas);
                                    mAdapter.notifyDataSetChanged();
                                    return;
                                }
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            } else {
                                /******************错误请求*****************************/
                                String stringMessage = FastJsonUtils.getStringMessage(response);
                                setNodataHint(stringMessage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取工单类型并填充侧滑菜单
     *
     * @param showlod
     */

    private void getWorkOrderType(boolean showlod) {

        // Drops any stored selection under KEY_ONE, then re-adds the current type when one is
        // chosen, so the side menu marks the selection this screen actually holds.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (orderId != 0) {
            SideConstant.reducingData(KeyWorkOrderType, orderId + "", "", orderName);
        }

        /**************************网络请求参数******************************/
        currKey = KeyWorkOrderType;

        // A user-triggered load restarts at page 1 and shows a dialog. The background call from
        // loadDown leaves sidePageNum as it was.
        if (showlod) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(mThis);
        }
        BeanWorkOrderType itemData = new BeanWorkOrderType();
        itemData.localData = 1;
        mSideView.setPullRefreshEnable(false);
        mSideView.setCheckMaxNum(0);
        Vollytools.getInstance(mThis)
                .JsonPost(itemData, new MyCallback<String>() {
                    @Override
                    public void onError(int errno, String strMsg) {
                        DialogManger.dismissLoadingDialog();
                        if (sidePageNum == 1) mSideView.stopRefresh(false);
                        else mSideView.stopLoadMore();
                    }

                    @Override
                    public void onResponse(String response) {
                        DialogManger.dismissLoadingDialog();
                        try {
                            if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                                /******************解析数据***************************************/
                                BeanWorkOrderTypeALS singleBean = FastJsonUtils.getSingleBean(response,
                                        BeanWorkOrderTypeALS.class);
                                if (singleBean != null && singleBean.getData() != null) {
                                    // On the first page the side list is cleared and pull-to-load
                                    // is turned back on before the new items are added.
                                    if (sideDataList != null && sidePageNum == 1) {
                                        /********************重置**************************/
                                        mSideView.stopRefresh(true);
                                        mSideView.setPullLoadEnable(true);
                                        sideDataList.clear();
                                    }
                                    // Together the three branches turn load-more off for any count
                                    // other than exactly sidePageSize. With a sidePageSize of 20,
                                    // a reply of 5, 0 or 25 items disables it, and 20 leaves it
                                    // unchanged.
                                    if (singleBean.getData().size() < sidePageSize && singleBean.getData().size() > 0) {
                                        /*******************集合中的元素数量小于sidePageSize,下拉不显示*********/
                                        mSideView.setPullLoadEnable(false);
                                    } else if (singleBean.getData().size() == 0) {
                                        /*******************集合中的元素数量为0,代表最后一页了*****************/
                                        mSideView.setPullLoadEnable(false);
                                    } else if (singleBean.getData().size() > sidePageSize) {
                                        /*******************集合中的元素数量大于sidePageSize,下拉不显示*******************/
                                        mSideView.setPullLoadEnable(false);
                                    }
                                    List<SideSearchData> searchDataList = AnnotationUtils.copyList(singleBean.getData());
                                    if (searchDataList != null) {
                                        /*************不允许在加上本地数**********/
                                        SideSearchData listData = seleSide.get(KeyWorkOrderType);
                                        if (listData != null) {
                                            if (sidePageNum == 1 && sideKeyWord.isEmpty()
                                                    && !searchDataList.contains(listData)) {
                                                sideDataList.add(listData);
                                            } else if (sidePageNum != 1 && sideKeyWord.isEmpty()
                                                    && searchDataList.contains(listData)) {
                                                sideDataList.remove(0);
                                            }
                                        }
                                        sideDataList.addAll(searchDataList);
                                        mSideView.setMenuDataList(sideDataList);
                                        // The menu opens only for user-triggered loads, so the
                                        // background fetch from loadDown fills the list without
                                        // showing it.
                                        if (showlod) openMenu();
                                    }

                                }
                            }

                            // Refresh and load-more are stopped after every response that parses
                            // without an exception, including replies whose code is not success.
                            mSideView.stopRefresh(true);
                            mSideView.stopLoadMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



}
