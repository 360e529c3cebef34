/*
 * Shows a paged list of purchased parts fetched by a JSON POST and lets the user pick rows to hand
 * back to the launching screen. The list can be filtered by request number, mold and part, section
 * and a search keyword. Rows the caller already holds arrive as "paramList"; they go to the
 * adapter and are left out of optionalDatas, which drives the select-all box. Each filter button
 * sets currKey, writes the applied pick back into SideConstant, fetches choices and opens the side
 * menu; choosing a mold also fills a second part column through getPartNo. setSideData then stores
 * a changed pick, updates the label and calls onRefresh, and confirming returns the adapter's
 * selected rows with result code 5.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyList;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEPartWait;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyEPartWaitALS;
import com.renvibex.moldyun.main.outsource.bean.BeanItemBuyPart;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSection;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSectionALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.dao.OtsBuyDLWAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 描述：外购件列表
 */
public class OtsBuyDetailListActivity extends BaseContractionActivity
        implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {
    /**
     * Filter buttons and their labels; baseFindView takes them from the base class's first three
     * label slots.
     */
    private LinearLayout mOutNo, mMoldPart, mOutSection;
    /**
     * Applied request filter; 0 means none and restores the placeholder label. getData sends
     * requestName, while getRequestNo uses this id to decide whether to seed the side menu.
     */
    private long requestId;
    /**
     * Applied section filter; 0 means none, as in setSideData.
     */
    private long sectionId;
    private TextView mOutNoTv, mMoldPartTv, mOutSectionTv;
    private OtsBuyDLWAdapter adapter;
    private CheckBox opCheckAll;
    /**
     * Loaded rows that are not already in partDatas; setOptionalData rebuilds it after each
     * response, and setCheckAllView compares the selection count with its size.
     */
    private List<BeanItemBuyPart> optionalDatas;
    /**
     * Every row loaded so far across pages; page 1 clears it before adding.
     */
    private List<BeanItemBuyPart> datas;
    /**
     * Applied part filter; "" means none. In the side menu the part name serves as both id and
     * label.
     */
    private java.lang.String partName = "";
    /**
     * Rows the caller passed in as "paramList"; stays null when that extra is absent, which
     * setOptionalData treats as nothing to exclude.
     */
    private List<BeanItemBuyPart> partDatas;
    /**
     * Second column of the mold menu: getPartNo fills it, and clearing the mold or getting an
     * empty mold list empties it.
     */
    public List<SideSearchData> partNoSideDataList;
    private TextView opL;
    private TextView opR;


    /**
     * Applied mold filter: label text and id; id 0 means no mold.
     */
    private String moldNoName = "";
    private long moldNoId = 0;
    private String requestName;
    private String sectionName;

    //  零件标签
    private String keyOutNo = "outNoKey";
    private String keyMold = "moldNoKey";
    private String keyPart = "partNoKey";
    private String keySection = "otsSectionKey";
    /**
     * Activity reference used inside lambdas and the anonymous MyCallback classes, where this
     * would point at the callback.
     */
    private OtsBuyDetailListActivity mThis;

    @Override
    protected void baseFindView(View mContentView, View hearderView, View tagView) {
        // These views come from the op layout returned by setOpView.
        opL = mContentView.findViewById(R.id.baseHL_opL);
        opR = mContentView.findViewById(R.id.baseHL_opR);
        opCheckAll = mContentView.findViewById(R.id.baseHL_CheckAll);

        // The fourth base label is not used here; baseInit hides it.
        mOutNo = mLable1;
        mMoldPart = mLable2;
        mOutSection = mLable3;
        mOutNoTv = mLable1Tv;
        mMoldPartTv = mLable2Tv;
        mOutSectionTv = mLable3Tv;

    }
    @Override
    public void onResume() {
        super.onResume();
        // SideConstant slots are static, so they are written on every resume instead of once;
        // getRequestNo, getSection, getMoldNo and getPartNo read them to clear each filter's
        // stored pick before a request.
        SideConstant.KEY_TWO = keyOutNo;
        SideConstant.KEY_THREE = keySection;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
    }
    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.ots_buyDLW_title);
        mSearchInput.setHint(R.string.fuzzySearch_outNo_moldNo_partNo_process);
        mMoldPartTv.setText(R.string.ots_mold_part);
        mOutNoTv.setText(R.string.ots_outNo);
        mOutSectionTv.setText(R.string.ots_OutSection);
        // Hides the fourth filter and the floating button and shows the op bar that holds
        // select-all, cancel and confirm.
        mLable4.setVisibility(View.GONE);
        op.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.VISIBLE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        if (getIntent() != null) {
            // The cast is unchecked; a wrong extra type would fail here on the first use of the
            // list.
            partDatas = (List<BeanItemBuyPart>) getIntent().getSerializableExtra("paramList");
        }
        datas = new ArrayList<>();
        adapter = new OtsBuyDLWAdapter(mThis);
        // The adapter gets the caller's rows before any page loads.
        adapter.setPartDatas(partDatas);
        xRecyclerView.setAdapter(adapter);
        // Reads options from a local JSON asset; if the asset is missing or has no data, the
        // inherited options keep their value.
        BeanOptions bean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (bean != null && bean.getData() != null) {
            options = bean.getData();
        }
        // Created before any side request, so onickItem can clear it without a null check.
        partNoSideDataList = new ArrayList<>();
    }

    @Override
    protected void baseEvents() {
        // Registers this activity so onickItem gets side menu clicks.
        mSideView.setScreeningCallback(mThis);
        mIv_back.setOnClickListener(view -> mThis.finish());
        // isChecked already reflects the toggle from this click. With nothing selectable, only a
        // hint is shown and the adapter is not asked to change.
        opCheckAll.setOnClickListener(view -> {
            if (StringUtil.isNotNUllEmpty(optionalDatas)) {
                adapter.checkAll(opCheckAll.isChecked());
            }else {
                ToastUtil.showSecurity(R.string.Hint_CurrShowNoDataOp);
            }
        });

        // Each button passes open = true: side paging restarts where the method handles it, a
        // loading dialog shows, and the menu opens once data arrives.
        mMoldPart.setOnClickListener(view -> getMoldNo(true));
        mOutSection.setOnClickListener(view -> getSection(true));
        mOutNo.setOnClickListener(view -> getRequestNo(true));


        // An empty selection keeps the screen open. Otherwise the selection goes back on the
        // launching intent under the same "paramList" key it arrived with.
        opR.setOnClickListener(view -> {
            if (adapter.getSeleDatas().size() > 0) {
                Intent intent = getIntent();
                intent.putExtra("paramList", (Serializable) adapter.getSeleDatas());
                setResult(5, intent);
                mThis.finish();
            }else {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            }
        });
        opL.setOnClickListener(view -> {
            mThis.finish();
        });
    }

    /**
     * Checked only when the selected count equals the selectable count: with 3 selectable rows, 3
     * selected checks the box and 2 unchecks it. Only counts are compared, not the rows
     * themselves.
     */
    public void setCheckAllView() {
        List<BeanItemBuyPart> seleDatas = adapter.getSeleDatas();
        if (seleDatas == null || seleDatas.size() == 0 || optionalDatas == null || optionalDatas.size() == 0) {//没有数据时 取消选中
            opCheckAll.setChecked(false);
            return;
        }
        opCheckAll.setChecked(seleDatas.size() == optionalDatas.size() ? true : false);
    }
    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_ots_buy_detail_list_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }
    @Override
    protected void onSideMeunRefreshLoad() {
        if (currKey.equals(keyMold) || currKey.equals(keyPart)){
            getMoldNo(false);
        }else if (currKey.equals(keyOutNo)){
            getRequestNo(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        if (keySection.equals(currKey)){
            if (sectionId == StringUtil.stringToLong(id)) return;
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            mOutSectionTv.setText(name);
            if (sectionId == 0) mOutSectionTv.setText(R.string.ots_OutSection);
        }else if (keyOutNo.equals(currKey)) {
            if (requestId == StringUtil.stringToLong(id)) return;
            requestId = StringUtil.stringToLong(id);
            requestName = name;
            mOutNoTv.setText(name);
            if (requestId == 0) mOutNoTv.setText(R.string.ots_outNo);
        }else if (keyMold.equals(currKey)) {
            // A mold pick reads the part from the stored keyPart pick, with null taken as "". The
            // label joins mold and part with "_": mold "M01" and part "P3" give "M01_P3", and
            // without a part it shows "M01".
            String newPartName = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (newPartName == null)newPartName = "";
            // The id string is compared with moldNoId + "": id "12" with moldNoId 12 and an
            // unchanged part skips the refresh.
            if (id.equals(moldNoId + "") && partName.equals(newPartName)) return;//旧数据不进行刷新
            partName = newPartName;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
            if (moldNoName.isEmpty()) mMoldPartTv.setText(R.string.ots_mold_part);
            else mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : "_" + partName));
        }else if (keyPart.equals(currKey)) {
            // A part pick reads the mold back from SideConstant, both id and label; the part's id
            // is its name, as getPartNo seeds it.
            String newMoldNo = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String newMoldNoText = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (newMoldNo == null)newMoldNo = "";
            if (id.equals(partName) && (moldNoId + "").equals(newMoldNo))return;
            moldNoName = newMoldNoText;
            moldNoId = StringUtil.stringToLong(newMoldNo);
            partName = id;
            mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : "_" + partName));
        }
        // Also reached when currKey matches no branch, in which case nothing is stored before the
        // refresh.
        onRefresh();
    }
    @Override
    public void onickItem(String key) {
        // A mold with an id loads that mold's parts. Clearing the mold empties the part column and
        // drops the stored part pick; the applied part changes only when the menu is confirmed.
        if (keyMold.equals(key)){
            String moldNo = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)) {
                getPartNo(moldNo, moldId);
            }else {
                partNoSideDataList.clear();
                // Sets currKey back to keyMold, the branch setSideData uses for mold picks, since
                // getPartNo had switched it to keyPart.
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
            }
        }
    }
    @Override
    protected void loadDown() {
        // Load more passes true, so getData shows the loading dialog.
        getData(true);
    }
    @Override
    protected void getData(boolean more) {
        BeanBuyEPartWait beanBuyEPartWait = new BeanBuyEPartWait();
        beanBuyEPartWait.pageNum = pageNum;
        beanBuyEPartWait.pageSize = pageSize;
        beanBuyEPartWait.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        beanBuyEPartWait.partNo = partName;
        beanBuyEPartWait.sectionId = StringUtil.numToStrRemoveZero(sectionId + "", true);
        beanBuyEPartWait.requestNo = requestName;
        beanBuyEPartWait.appKeyLike = keyWord;
        if (more)DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanBuyEPartWait, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    DialogManger.dismissLoadingDialog();
                    // Page 1 ends the pull refresh and any later page ends the load more, whatever
                    // the response holds.
                    if (pageNum == 1) xRecyclerView.refreshComplete();
                    else xRecyclerView.loadMoreComplete();
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanBuyEPartWaitALS alsBuyEPartWait = FastJsonUtils.getSingleBean(json, BeanBuyEPartWaitALS.class);
                        if (alsBuyEPartWait != null && alsBuyEPartWait.getData() != null) {
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            datas.addAll(alsBuyEPartWait.getData());
                            // A page shorter than pageSize marks the end: with pageSize 20, 7 rows
                            // stop loading. A last page of exactly 20 rows leaves loading on.
                            if (alsBuyEPartWait.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                            // When no rows are loaded at all, the no-data hint is shown instead of
                            // updating the adapter.
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A failure code shows the server's message as the no-data hint.
                        String message = FastJsonUtils.getStringMessage(json);
                        setNodataHint(message);
                    }
                    // Runs on success, on empty data and on failure codes, but not after an
                    // exception, so optionalDatas follows datas in those cases.
                    setOptionalData();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) xRecyclerView.refreshComplete();
                else {
                    // Only a failed load more steps pageNum back by one; a failed first page
                    // leaves it at 1.
                    pageNum--;
                    xRecyclerView.loadMoreComplete();
                }
            }
        });

    }
    /**
     * Reuses one list. Rows found in partDatas through contains, which relies on BeanItemBuyPart
     * equality, are left out: 5 loaded rows with 2 already held give 3 selectable rows.
     */
    private void setOptionalData() {
        if (optionalDatas == null){
            optionalDatas = new ArrayList<>();
        }else {
            optionalDatas.clear();
        }
        if (partDatas != null && partDatas.size() > 0){
            for (BeanItemBuyPart item : datas) {
                if (!partDatas.contains(item)){
                    optionalDatas.add(item);
                }
            }
        }else{
            optionalDatas.addAll(datas);
        }
    }
    private void getMoldNo(boolean open){
        // Clears the stored mold pick, then writes the applied mold back so the menu shows it
        // selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)){
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0)SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        currKey = keyMold;
        // A manual open restarts at page 1 with a dialog; refresh and load more keep sidePageNum
        // and show none.
        if (open) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder moldByFolder = new BeanMoldByFolder();
        moldByFolder.pageSize = sidePageSize;
        moldByFolder.pageNum = sidePageNum;
        moldByFolder.moldNo = sideKeyWord;
        if (sidePageNum == 1){
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(moldByFolder, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS otsMoldALS = FastJsonUtils.getSingleBean(json, BeanOTSMoldALS.class);
                        if (otsMoldALS != null && otsMoldALS.getData() != null) {
                            // Page 1 replaces the list, and later pages append.
                            if (sideDataList != null && sidePageNum == 1){
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load more turns off for a short page, an empty page or a page larger
                            // than sidePageSize; only a full page leaves it on.
                            if (otsMoldALS.getData().size() < sidePageSize && otsMoldALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            }else if (otsMoldALS.getData().size() == 0){
                                mSideView.setPullLoadEnable(false);
                            }else if (otsMoldALS.getData().size() > sidePageSize){
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> dataList = AnnotationUtils.copyList(otsMoldALS.getData());
                            if (dataList != null){
                                SideSearchData searchData = seleSide.get(currKey);
                                if (searchData != null){
                                    // Without a keyword, page 1 puts the applied mold first when
                                    // the page lacks it, so it sits at index 0. If a later page
                                    // then contains it, index 0 is dropped so it is not listed
                                    // twice: applied absent from page 1 gives [applied, a..t], and
                                    // page 2 containing it removes that head before appending.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !dataList.contains(searchData)){
                                        sideDataList.add(searchData);
                                    }else if (sidePageNum != 1 && sideKeyWord.isEmpty() && dataList.contains(searchData)){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(dataList);
                                // An empty mold list also empties the part column.
                                if (sideDataList.size() == 0 && partNoSideDataList != null){
                                    partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList,"#fbfbfb");
                                // Only a manual click opens the menu; refresh and load more update
                                // it in place.
                                if (open)openMenu();//手动点击打开侧边栏
                            }
                        }
                    }
                    // Refresh and load-more indicators stop after any parsed response, including
                    // failure codes.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }
        });
    }
    private void getPartNo(String moldNo, String moldId){
        // Clears the stored part pick before reseeding it.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)){
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        // The applied part of the applied mold is written back through reducingData before the
        // request, as with molds. The part name serves as both id and label.
        if (StringUtil.isNotNUllEmpty(partName) && moldId.equals(moldNoId + ""))SideConstant.reducingData(keyPart, partName + "", "", partName);
        // From here setSideData treats a confirm as a part pick.
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldNo = moldNo;
        beanPartNo.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    // The column is emptied before each answer, so a mold with no parts shows an
                    // empty column, and in that case the stored part pick is dropped too.
                    if (partNoSideDataList != null)partNoSideDataList.clear();
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS otsPartNoALS = FastJsonUtils.getSingleBean(json, BeanOtsPartNoALS.class);
                        if (otsPartNoALS != null && otsPartNoALS.getData() != null && otsPartNoALS.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> dataList = AnnotationUtils.copyList(otsPartNoALS.getData());
                            if (dataList != null)partNoSideDataList.addAll(dataList);
                        }else {
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    }else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The column is redrawn after success, a failure code or an exception, but not
                    // on onError.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    private void getRequestNo(boolean open) {
        // Clears the stored request pick, then writes the applied request back so it shows
        // selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)){
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (requestId != 0)SideConstant.reducingData(keyOutNo, requestId + "", "", requestName);
        currKey = keyOutNo;
        BeanApplyList applyList = new BeanApplyList();
        // Lists only requests whose status code is OtsEnum.ApplyStatus.已通过, sent as a string.
        applyList.requestStatusList = OtsEnum.ApplyStatus.已通过.getCode() + "";
        if (open) sidePageNum = 1;
        applyList.pageSize = sidePageSize;
        applyList.pageNum = sidePageNum;
        applyList.requestNo = sideKeyWord;
        // The loading dialog shows only for a manual open on page 1.
        if (sidePageNum == 1){
            mSideView.setPullRefreshEnable(true);
            if (open)DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(this).JsonPost(applyList, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanApplyListALS applyListALS = FastJsonUtils.getSingleBean(json, BeanApplyListALS.class);
                        if (applyListALS != null && applyListALS.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1){
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            if (applyListALS.getData().size() < sidePageSize && applyListALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            }else if (applyListALS.getData().size() == 0){
                                mSideView.setPullLoadEnable(false);
                            }else if (applyListALS.getData().size() > sidePageSize){
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> dataList = AnnotationUtils.copyList(applyListALS.getData());
                            if (dataList != null){
                                SideSearchData searchData = seleSide.get(currKey);
                                if (searchData != null){
                                    // Same top-insertion and duplicate removal for the applied
                                    // request as in getMoldNo.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !dataList.contains(searchData)){
                                        sideDataList.add(searchData);
                                    }else if (sidePageNum != 1 && sideKeyWord.isEmpty() && dataList.contains(searchData)){
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(dataList);
                                // Requests use a single column with refresh support, unlike the
                                // two-column mold menu.
                                mSideView.setMenuDataListSupportRefresh(sideDataList);
                                if (open)openMenu();//手动点击打开侧边栏
                            }
                        }
                    }
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1)mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }
        });
    }

    /*
     * 外协工序没有分页数据，侧边栏没有分页加载
     * */
    private void getSection(boolean open){
        // Clears the stored section pick and writes the applied section back, as the other filters
        // do.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)){
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (sectionId != 0)SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        currKey = keySection;
        BeanOtsSection beanOtsSection = new BeanOtsSection();
        if (open)DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(beanOtsSection, new MyCallback<String>() {
            @Override
            public void onResponse(String json) {
                if (open)DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC) {
                        BeanOtsSectionALS otsMoldALS = FastJsonUtils.getSingleBean(json, BeanOtsSectionALS.class);
                        if (otsMoldALS != null && otsMoldALS.getData() != null) {
                            // The whole list is replaced on every answer, since there is only one
                            // page.
                            if (sideDataList != null)sideDataList.clear();
                            List<SideSearchData> dataList = AnnotationUtils.copyList(otsMoldALS.getData());
                            if (dataList != null){
                                sideDataList.addAll(dataList);
                                // Without open the list data changes but the menu view is not
                                // reset and not opened.
                                if (open){
                                    mSideView.setMenuDataList(sideDataList);
                                    openMenu();//手动点击打开侧边栏
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                // The dialog is dismissed only when this call showed it.
                if (open)DialogManger.dismissLoadingDialog();
            }
        });
    }
}
