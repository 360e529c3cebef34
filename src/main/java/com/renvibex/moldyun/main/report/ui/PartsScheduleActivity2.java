/*
 * Shows a paged list of part schedule records, with a side menu of mold and part numbers and a top
 * panel for a batch delivery range and delay days to narrow it. Every selection passes through the
 * static SideConstant store, under keys this activity registers on resume and in initTopSide.
 * getMoldNo fills the side menu's first column; a mold click (onickItem) makes getPartNo fill the
 * second; setSideData records the pick in the header label and calls onRefresh. getCondition does
 * the same for the top panel. getData posts the list request and adds each page to datas, which
 * the adapter shows, while the base class supplies the paging counters.
 */
package com.renvibex.moldyun.main.report.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.buy.bean.BeanPOMoldALS;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.report.bean.BeanPartInfo;
import com.renvibex.moldyun.main.report.bean.BeanPartInfoALS;
import com.renvibex.moldyun.main.report.dao.PartSchedule2Adapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.sideslip.topSide.TopSideMenuLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.CustomWidthTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PartsScheduleActivity2 extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {


    /**
     * Holds this activity so the lambdas and anonymous callbacks below can call its methods
     * without qualifying them.
     */
    private PartsScheduleActivity2 mThis;

    private CustomWidthTabLayout mTabLayout;

    private PartSchedule2Adapter mAdapter;

    /**
     * Every page loaded since the last first-page response, in order. It is cleared only when
     * pageNum is 1 and is handed whole to the adapter.
     */
    private List<BeanPartInfoALS.Data> datas;
    private TextView mMoldPartTv;
    private LinearLayout mMoldPart;
    private LinearLayout mBatchStatus;
    private TextView mBatchStatusTv;
    private LinearLayout mPartType;
    private TextView mPartTypeTv;
    private LinearLayout mStatus;
    private TextView mStatusTv;
    private TextView mDateTv;
    private LinearLayout mDate;

    /**
     * Keys under which the mold and part picks are stored in SideConstant. onResume copies them
     * into KEY_ONE and KEY_TWO.
     */
    public String keyMold = "moldNoKey";
    public String keyPart = "partNoKey";
    /**
     * Entries for the side menu's second column, rebuilt by getPartNo. It is emptied when no mold
     * is chosen or the mold list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * Keys for the two top-panel filters. initTopSide assigns them to KEY_THREE and KEY_FOUR.
     */
    private String topkeyDeliveryTime = "KeyDeliverTime";
    private String topKeyDelayDay = "KeyDelayDay";

    @Override
    protected void baseFindView(View view1, View view2, View view3) {

        // Gives the four generic header labels from the base class names that match their role
        // here. The labels are mold/part, batch status, part type and status.
        mMoldPart = mLable1;
        mMoldPartTv = mLable1Tv;

        mBatchStatus = mLable2;
        mBatchStatusTv = mLable2Tv;

        mPartType = mLable3;
        mPartTypeTv = mLable3Tv;

        mStatus = mLable4;
        mStatusTv = mLable4Tv;

        // The base class's fb view and operation gap are not used on this screen, so they are
        // hidden.
        fb.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant keys are static and shared. They are written again on every resume so the
        // side menu reads this screen's keys after another screen has changed them.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ProductSchedule);

        mRight2.setImageResource(R.mipmap.nav_ic_screen);
        mRight2.setVisibility(View.VISIBLE);

        mSearchInput.setHint(R.string.fuzzySearch_MoldNo_partNo_MoldName);

        mMoldPartTv.setText(R.string.common_moldNo_PartNo);
        mBatchStatusTv.setText(R.string.BatchStatus);
        mPartTypeTv.setText(R.string.PartType);
        mStatusTv.setText(R.string.common_status);

        datas = new ArrayList<>();
        mAdapter = new PartSchedule2Adapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

        // The options stay as the base class set them when the local JSON file is missing or has
        // no data.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }

        partNoSideDataList = new ArrayList<>();

        mSideView.setScreeningCallback(mThis);
        initTopSide();
    }


    private void initTopSide() {
        sideMenuLayout = new TopSideMenuLayout(mThis, SideMenuLayout.TOP);
        // Clears SideConstant slots 3 to 10 before the top filters take keys 3 and 4. This keeps
        // stale values from another screen out of this panel.
        sideMenuLayout.setClearView(8, new float[]{2, 8});
        topSide.intView(sideMenuLayout);

        //顶部筛选条件
        menuDataList = new ArrayList<>();
        SideConstant.clearSpecifyData(3, 10);
        SideMenuData menuData = new SideMenuData();
        SideConstant.KEY_THREE = topkeyDeliveryTime;
        menuData.setTitle(AppUtil.getRessString(R.string.BatchDeliveryTimeMark));
        menuData.setIsListener(false);
        menuData.setWeights(new int[]{2, 8});
        menuData.setTitleId(topkeyDeliveryTime);
        menuData.setViewType(1002);
        menuData.setHint(new String[]{"请选择批次交期"});
        // If a delivery range was already applied, it is written back as "start~end" so the panel
        // shows it again. getCondition later splits the value on the same "~".
        if (StringUtil.isNotNUllEmpty(startDate)|| StringUtil.isNotNUllEmpty(endDate)){
            String s =  startDate + "~" + endDate;
            SideConstant.reducingData(topkeyDeliveryTime,s,s,s);
        }
        menuDataList.add(menuData);

        SideMenuData menuData1 = new SideMenuData();
        SideConstant.KEY_FOUR = topKeyDelayDay;
        menuData1.setTitle(AppUtil.getRessString(R.string.DelayDaysMark));
        menuData1.setIsListener(false);
        menuData1.setWeights(new int[]{2, 8});
        menuData1.setTitleId(topKeyDelayDay);
        menuData1.setViewType(1005);
        menuData1.setHint(new String[]{"起始天数", "终止天数"});
        menuDataList.add(menuData1);

        sideMenuLayout.setSideMenuData(menuDataList);
    }

    @Override
    protected void baseEvents() {
        //返回
        mIv_back.setOnClickListener(view -> mThis.finish());
        //头部一模号件号点击
        mMoldPart.setOnClickListener(view -> getMoldNo(true));
        //筛选
        mRight2.setOnClickListener(v -> {
            // The filter button toggles. The first tap opens the panel and swaps in the confirm
            // icon; the second tap applies the panel's values through getCondition.
            if (topSide.getVisibility() == View.VISIBLE) {
                getCondition();
            } else {
                mRight2.setImageResource(R.mipmap.nav_ic_confirm);
                topSide.showTopSide();
            }
        });
        mPartType.setOnClickListener(v -> {

        });
    }

    /**
     * The filter values last applied. getCondition compares against them to avoid needless
     * refreshes.
     */
    private String startDate, endDate,sWayId;

    private void getCondition() {
        topSide.dismissTopSide();
        // Reads the chosen delivery range and delay days from the top panel. The filter icon shows
        // as selected while either one is non-empty.
        String sta = SideConstant.getSideConstantId(topkeyDeliveryTime, false, true);
        //获取延期天数
        String alarmStatus = SideConstant.getSideConstantId(topKeyDelayDay, false, true);
        if (StringUtil.isNotNUllEmpty(sta) || StringUtil.isNotNUllEmpty(alarmStatus)) {
            mRight2.setImageResource(R.mipmap.nav_ic_screen_selected);
        } else {
            mRight2.setImageResource(R.mipmap.nav_ic_screen);
        }

        // A range that does not split into exactly two parts counts as no range. For example,
        // "A~B" gives "A" and "B", while an empty or one-sided value gives two empty strings.
        String[] split = StringUtil.StringSubset(sta, "~");
        if (split == null || split.length != 2) {
            split = new String[]{"", ""};
        }
        // Each field is compared after removeStrNull, so a null stored value and an empty new
        // value match. The list is refreshed only when the start, the end or the delay value has
        // changed.
        boolean isSame = StringUtil.removeStrNull(split[0]).equals(StringUtil.removeStrNull(startDate));
        if (isSame) {
            isSame = StringUtil.removeStrNull(split[1]).equals(StringUtil.removeStrNull(endDate));
        }
        if (isSame) {
            isSame = StringUtil.removeStrNull(sWayId).equals(StringUtil.removeStrNull(alarmStatus));
        }
        if (isSame) {
            return;
        }
        sWayId = alarmStatus;
        startDate = split[0];
        endDate = split[1];
        onRefresh();
    }


    @Override
    protected void onSideMeunRefreshLoad() {
        // Pull-to-refresh and load-more in the side menu reload the mold list, whether the mold or
        // the part column is current.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    /**
     * The header's current mold and part. A moldNoId of 0 means no mold has been applied, and
     * getMoldNo then restores nothing.
     */
    private String moldNoName = "";
    private long moldNoId = 0;
    private String partName = "";

    @Override
    public void onickItem(String key) {
        // Only mold clicks are handled here. A mold that has an id loads its parts. With no mold
        // id, the part column is emptied, the part pick is removed and currKey returns to mold.
        if (keyMold.equals(key)) {
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldid = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldid)) {
                //获取零件号
                partName = "";
                getPartNo(moldName, moldid);
            } else {
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
            }
        }
    }


    @Override
    protected void setSideData(String id, String str) {
        // Which branch runs depends on the column last loaded. currKey is keyMold after getMoldNo
        // and keyPart after getPartNo.
        if (keyMold.equals(currKey)) {
            String partNo = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (partNo == null) {
                partNo = "";
            }
            // Returns without a refresh when neither the mold id nor the part has changed. The
            // stored id is turned into text for the comparison, so an unset mold compares as "0".
            if (id.equals(moldNoId + "") && partName.equals(partNo)) {
                return;
            }
            partName = partNo;
            moldNoName = str;
            moldNoId = StringUtil.stringToLong(id);

            // Builds the header text. Mold "M1" with part "P2" shows as "M1_P2", mold "M1" with no
            // part shows as "M1", and an empty mold name brings back the default label.
            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.common_moldNo_PartNo);
            } else {
                mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? ("_" + partName) : ""));
            }
        } else if (keyPart.equals(currKey)) {
            String moldid = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (moldid == null) {
                moldid = "";
            }
            // In the part column, id is the part number itself, and the mold comes from what is
            // stored under keyMold.
            if (id.equals(partName) && (moldNoId + "").equals(moldid)) {
                return;
            }
            moldNoName = moldName;
            moldNoId = StringUtil.stringToLong(moldid);

            partName = id;
            mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? ("_" + partName) : ""));
        }
        onRefresh();
    }


    @Override
    protected void loadDown() {
        // A pull-down reloads the side menu's mold list without a dialog and the schedule list
        // with one.
        getMoldNo(false);
        getData(true);
    }

    //获取数据
    @Override
    protected void getData(final boolean isShowAnimation) {
        BeanPartInfo info = new BeanPartInfo();

        // Only localData is set on the request. The chosen mold, part and filter values are not
        // added to it here.
        info.localData = 1;

        if (isShowAnimation) {
            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        }
        Vollytools.getInstance(mThis).JsonPost(info, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                setNodataHint(msg);
                // pageNum decides which loading state to end. Page 1 was a refresh and any later
                // page was a load-more.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }

                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanPartInfoALS beanPartInfoALS = FastJsonUtils.getSingleBean(data, BeanPartInfoALS.class);
                        if (beanPartInfoALS != null && beanPartInfoALS.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            // A page whose size differs from pageSize is taken as the last one.
                            // For example, with a pageSize of 20, a page of 7 turns off loading
                            // more.
                            if (beanPartInfoALS.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                            datas.addAll(beanPartInfoALS.getData());
                        } else {
                            // A response with no data list shows the no-data hint and stops there,
                            // so the adapter keeps its earlier contents.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            return;
                        }
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDataList(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String stringMessage = FastJsonUtils.getStringMessage(data);
                        setNodataHint(stringMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取模号
    private void getMoldNo(final boolean isShowAnimation) {
        //刷新内存里的moldid值
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            // Removes the mold entry from SideConstant, then writes back the mold last applied to
            // the header. This way the side menu marks what the list is filtered by, not an
            // unconfirmed click.
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }

        currKey = keyMold;
        // Opening the menu from the header starts again at side page 1 and shows a dialog. Refresh
        // and load-more calls keep the current sidePageNum.
        if (isShowAnimation) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }

        BeanMoldByFolder data = new BeanMoldByFolder();
        data.pageSize = sidePageSize;
        data.pageNum = sidePageNum;
        data.moldNo = sideKeyWord;
        // Refresh is turned on in the side view only for first-page requests.
        if(sidePageNum == 1){
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }


            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();

                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanPOMoldALS beanMold = FastJsonUtils.getSingleBean(data, BeanPOMoldALS.class);
                        if (beanMold != null && beanMold.getData() != null) {
                            // A first page replaces the existing side list and turns load-more
                            // back on. The checks below may then turn it off again.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }

                            // Load-more stays on only when a page holds exactly sidePageSize
                            // entries. A short page, an empty page or a larger page turns it off;
                            // for example, with a size of 20, 20 entries keeps it on and 12 turns
                            // it off.
                            if (beanMold.getData().size() < sidePageSize && beanMold.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMold.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMold.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> list = AnnotationUtils.copyList(beanMold.getData());

                            if (list != null) {
                                // Pins the current pick when there is no search keyword. On the
                                // first page it is added ahead of the results if the server did
                                // not return it. On later pages, if the server returns it, the
                                // first list entry is removed, since that is where page one placed
                                // the pinned copy.
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!list.contains(sideSearchData)) {
                                            sideDataList.add(sideSearchData);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                        if (list.contains(sideSearchData)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(list);
                                // If no molds remain, the part column is emptied too, so it does
                                // not show parts of a mold no longer listed.
                                if (sideDataList.size() == 0) {
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isShowAnimation) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // These lines run for every response that did not throw, including error
                    // codes. They end both the refresh and load-more indicators.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取件号
    private void getPartNo(String moldName, String id) {
        // Same restore step as in getMoldNo, for the part column. The part number serves as both
        // id and name because parts are identified by their number.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName)) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }

        currKey = keyPart;
        DialogManger.showLoadingDialog(this);

        BeanPartNo data = new BeanPartNo();
        data.moldId = id;
        Vollytools.getInstance(this).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                try {
                    // The part list is cleared before the result is checked. Any failure or empty
                    // result therefore leaves the second column empty rather than holding the
                    // previous mold's parts.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS beanPartNo = FastJsonUtils.getSingleBean(data, BeanPartNoIdALS.class);
                        if (beanPartNo != null && beanPartNo.getData() != null && beanPartNo.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> list = AnnotationUtils.copyList(beanPartNo.getData());
                            if (list != null) {
                                partNoSideDataList.addAll(list);
                            }
                        } else {
                            // A mold with no parts also loses any stored part pick.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The second column is redrawn on every path except onError, including the
                    // exception path below.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }

            }
        });
    }

    /**
     * Each of these three overrides returns 0 instead of a layout resource.
     */
    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }
}
