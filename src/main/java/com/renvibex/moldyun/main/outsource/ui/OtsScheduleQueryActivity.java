/*
 * Drives the outsourcing schedule query screen: a paged list of schedule rows filtered by
 * mold/part, type, supplier, process and a date range. Each filter lives in fields of this
 * activity, and getData reads them all into one BeanScheduleQuery request whose pages are appended
 * to the adapter's list. Mold, supplier and process choices come from the shared side menu:
 * getMoldNo, getPartNo, getSupplier and getProcess fill it and set currKey, and setSideData later
 * applies the picked item according to that currKey before calling onRefresh. The static
 * SideConstant slots that these methods read are pointed at this screen's keys in onResume.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanProcess;
import com.renvibex.moldyun.main.common.bean.BeanProcessALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplier;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsSupplierALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.bean.BeanScheduleQuery;
import com.renvibex.moldyun.main.outsource.bean.BeanScheduleQueryALS;
import com.renvibex.moldyun.main.outsource.dao.OtsScheduleQueryAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//委外
public class OtsScheduleQueryActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {


    /**
     * Set in baseInit and used as the Context and callback target in listeners, pickers and
     * network callbacks.
     */
    private OtsScheduleQueryActivity mThis;

    //筛选的key的值
    private String keyMold = "moldNoKey";
    /**
     * keyMold and keyPart together make the two-level mold/part filter; keyPart names the sub-list
     * that getPartNo fills next to the mold list.
     */
    private String keyPart = "partNoKey";
    private String keySupplier = "otsSupplierKey";
    private String keyProcess = "processKey";

    private OtsScheduleQueryAdapter adapter;
    /**
     * Accumulates rows across pages: cleared when a page-1 response arrives, appended for later
     * pages, then handed to the adapter.
     */
    private List<BeanScheduleQueryALS.DataBean> datas;

    /**
     * Second-level list shown beside the mold list; rebuilt on each getPartNo response and emptied
     * when the clicked mold has no id or the mold list comes back empty.
     */
    public List<SideSearchData> partNoSideDataList;//部件号的数据

    /**
     * moldNoId 0 means no mold filter; getData only sends partName when the mold id string it
     * builds is non-empty.
     */
    private String moldNoName = "";
    private long moldNoId = 0;
    private String partName = "";


    private TextView mMoldPartTv;
    private TextView mTypeTv;
    private TextView mSupplierTv;
    private TextView mProcessTv;
    private TextView mDateTv;
    /**
     * Both ends use DateUtils.timeformat; they default to a three-month window ending today and
     * become null when the date picker is cleared.
     */
    public String startDate;
    public String endDate;


    /**
     * Code picked in initType and sent as processObject; reset to an empty string when the
     * picker's ALL entry is chosen.
     */
    private String typeId;//类型
    /**
     * A value of 0 means no supplier filter; setSideData compares the incoming id with this to
     * skip re-querying on the same choice.
     */
    private long supplierId;//供应商
    private String supplierName;//供应商名称
    /**
     * A value of 0 means no process filter; it and processName are also used to restore the
     * selected entry when getProcess reopens the menu.
     */
    private long processId;//工序
    private String processName;

    private OptionsPickerView mPvType;
    private List<BeanData> mPvTypeData;

    private LinearLayout mMoldPart;
    private LinearLayout mType;
    private LinearLayout mSupplier;
    private LinearLayout mProcess;
    private LinearLayout mDate;

    private DoubleTimePickerView pvTime;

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

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // Maps the base layout's generic label slots onto the filters; slot 3 is process and slot
        // 4 is supplier, which is not the order of the field declarations.
        mMoldPart = mLable1;
        mType = mLable2;
        mProcess = mLable3;
        mSupplier = mLable4;
        mDate = mLable5;

        mMoldPartTv = mLable1Tv;
        mTypeTv = mLable2Tv;
        mProcessTv = mLable3Tv;
        mSupplierTv = mLable4Tv;
        mDateTv = mLable5Tv;

        // Only the fifth label is made visible here, since it carries the date-range filter.
        mLable5.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The SideConstant keys are static and shared, so they are re-registered every time this
        // screen returns to the front; getMoldNo, getPartNo, getSupplier and getProcess read
        // KEY_FOUR, KEY_FIVE, KEY_THREE and KEY_SIX to clear stored selections.
        SideConstant.KEY_THREE = keySupplier;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
        SideConstant.KEY_SIX = keyProcess;

    }

    @Override
    protected void baseInit() {
        mThis = this;

        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_SQ_title);
        mSearchInput.setHint(R.string.fuzzySearch_buyNo_moldNo_partNo_process);

        mMoldPartTv.setText(R.string.common_moldNo_PartNo);
        mTypeTv.setText(R.string.PartType);
        mSupplierTv.setText(R.string.ots_supplier);
        mProcessTv.setText(R.string.ots_process);

        // The default range ends at the current date and starts three months earlier (num is -3),
        // both formatted with timeformat.
        String date = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        int num = -3;

        endDate = date;
        startDate = DateUtils.getPreviousMonthsSpecified(num, endDate, DateUtils.timeformat);
        // The label shows both ends converted to the shorter timeformat_XX_Md pattern, joined by "
        // ~ ".
        mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) +
                " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));


        // This screen has no operation bar or floating button, so those base views and the gap are
        // hidden.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);


        // The list exists before the adapter; the adapter only receives it through setDatas after
        // a successful non-empty load.
        datas = new ArrayList<>();
        adapter = new OtsScheduleQueryAdapter(mThis);
        xRecyclerView.setAdapter(adapter);


        // Picker styling is read from a local JSON file; if the file or its data is missing,
        // options keeps whatever value the base class gave it, and initType uses it as is.
        BeanOptions localSingleBean = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json",
                BeanOptions.class);
        if (localSingleBean != null && localSingleBean.getData() != null) {
            options = localSingleBean.getData();
        }

        // Created empty so the mold menu can be rendered with an empty part column before any part
        // request returns.
        partNoSideDataList = new ArrayList<>();

        // Registering as the screening callback routes side-menu item clicks to onickItem.
        mSideView.setScreeningCallback(mThis);



    }


    @Override
    protected void baseEvents() {
        // The mold, supplier and process labels below pass true so the side menu opens once its
        // data loads; type and date open local pickers instead.
        mIv_back.setOnClickListener(view -> mThis.finish());

        //模型/部件
        mMoldPart.setOnClickListener(view -> getMoldNo(true));

        //类型
        mType.setOnClickListener(view -> initType());

        //供应商
        mSupplier.setOnClickListener(view -> getSupplier(true));

        //工序
        mProcess.setOnClickListener(view -> getProcess(true));

        //筛选日期
        mDate.setOnClickListener(view -> initTime());

    }


    /**
     * 点击单个菜单选项的点击事件监听
     *
     * @param key 当前被选中的一级菜单的key值
     */
    @Override
    public void onickItem(String key) {
        // Only clicks in the mold column matter: a mold with an id loads its parts, otherwise the
        // part column is emptied, currKey stays on the mold list and any stored part selection is
        // dropped so a stale part is not applied.
        if (keyMold.equals(key)) {
            String sideConstantName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String sideConstantId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(sideConstantId)) {
                getPartNo(sideConstantName, sideConstantId);
            } else {
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);

            }
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {

        // Only the mold/part list is paged; supplier and process lists are fetched whole, so
        // pull-refresh or load-more there does nothing.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        // Each branch returns early when the picked value equals the applied one, so onRefresh at
        // the end runs only on a real change.
        if (keySupplier.equals(currKey)) {
            if (supplierId == StringUtil.stringToLong(id)) {
                return;
            }
            supplierId = StringUtil.stringToLong(id);
            supplierName = name;
            mSupplierTv.setText(name);
            // A pick whose id converts to 0 puts the placeholder text back on the label instead of
            // the name.
            if (supplierId == 0) {
                mSupplierTv.setText(R.string.ots_supplier);
            }
        } else if (keyProcess.equals(currKey)) {
            if (processId == StringUtil.stringToLong(id)) {
                return;
            }
            processId = StringUtil.stringToLong(id);
            processName = name;
            mProcessTv.setText(name);
            if (processId == 0) {
                mProcessTv.setText(R.string.ots_process);
            }


        } else if (keyMold.equals(currKey)) {
            // In the mold branch the part comes from the side store under keyPart, with null
            // turned into an empty string.
            String sideConstantId = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (sideConstantId == null) {
                sideConstantId = "";
            }

            // Example: moldNoId 12, id "12", partName "A" and stored part "A" returns without a
            // refresh; if the stored part is empty instead, the code continues and the part filter
            // is cleared.
            if (id.equals(moldNoId + "") && partName.equals(sideConstantId)) {
                return;
            }

            partName = sideConstantId;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.common_moldNo_PartNo);
            } else {
                // The label reads as the mold alone or mold_part, for example mold "M1" with part
                // "P3" shows "M1_P3".
                mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
            }

        } else if (keyPart.equals(currKey)) {
            // In the part branch the picked id is the part number itself, and the mold id and name
            // are read back from the store under keyMold.
            String sideConstantId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String sideConstantName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (sideConstantId == null) {
                sideConstantId = "";
            }

            if (id.equals(partName) && (moldNoId + "").equals(sideConstantId)) {
                return;
            }

            moldNoName = sideConstantName;
            moldNoId = StringUtil.stringToLong(sideConstantId);

            partName = id;

            // Unlike the mold branch, there is no placeholder fallback here when the stored mold
            // name is empty.
            mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));


        }

        onRefresh();
    }

    @Override
    protected void loadDown() {
        // Load-more always shows the loading dialog; the base class is expected to have advanced
        // pageNum.
        getData(true);
    }

    @Override
    protected void getData(boolean isShowLoading) {
        // Builds the request entirely from the current filter fields, so any setter that changes a
        // filter only needs to trigger a reload.
        BeanScheduleQuery beanScheduleQuery = new BeanScheduleQuery();
        beanScheduleQuery.pageSize = pageSize;
        beanScheduleQuery.pageNum = pageNum;

        // An empty keyword is sent as null rather than as an empty string.
        beanScheduleQuery.appProgressHeadLike = StringUtil.isNotNUllEmpty(keyWord) ? keyWord : null;

        beanScheduleQuery.moldId = StringUtil.numToStrRemoveZero(moldNoId, "");
        // A part number is only sent together with a mold; without a mold id string, partNo is an
        // empty string.
        beanScheduleQuery.partNo = StringUtil.isNotNUllEmpty(beanScheduleQuery.moldId) ? partName : "";

        beanScheduleQuery.supplierId = StringUtil.numToStrRemoveZero(supplierId, "");

        beanScheduleQuery.processId = StringUtil.numToStrRemoveZero(processId, "");

        // Both dates are null after the date picker has been cleared.
        beanScheduleQuery.startDate = startDate;
        beanScheduleQuery.endDate = endDate;

        beanScheduleQuery.processObject = typeId;

        // The dialog is shown only on request, but dismissLoadingDialog is called on every
        // response path.
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanScheduleQuery, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // pageNum 1 means a refresh and any other page a load-more, so the matching
                // indicator is stopped.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String jsonResult) {

                try {
                    DialogManger.dismissLoadingDialog();
                    if (pageNum == 1) {
                        xRecyclerView.refreshComplete();
                    } else {
                        xRecyclerView.loadMoreComplete();
                    }

                    if (FastJsonUtils.getIntCode(jsonResult) == Global.JSON_NET_SUCC) {

                        BeanScheduleQueryALS beanScheduleQueryALS = FastJsonUtils.getSingleBean(jsonResult, BeanScheduleQueryALS.class);

                        // A missing body shows the no-data hint and returns before datas is
                        // cleared, leaving earlier rows in the list.
                        if (beanScheduleQueryALS == null || beanScheduleQueryALS.getData() == null) {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                            return;
                        }

                        if (pageNum == 1) {
                            datas.clear();
                        }

                        if (beanScheduleQueryALS != null && beanScheduleQueryALS.getData() != null) {
                            datas.addAll(beanScheduleQueryALS.getData());

                            // Any page whose size differs from pageSize ends paging; with pageSize
                            // 20, a page of 7 rows stops load-more while a page of exactly 20
                            // keeps it on.
                            if (beanScheduleQueryALS.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                        }

                        // The accumulated list, not just this page, decides between showing rows
                        // and the no-data hint.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }


                    } else {
                        // A non-success code shows the server's message as the no-data hint.
                        String message = FastJsonUtils.getStringMessage(jsonResult);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * The type options and the picker are built once and reused on later clicks, so the selection
     * callback is fixed at first creation.
     */
    private void initType() {

        if (mPvTypeData == null) {
            mPvTypeData = PublicEnum.ProcessObject.getProcessObject(false);

        }

        if (mPvTypeData == null) {
            return;
        }

        // The shared options object has its title cleared before being passed to the picker.
        if (options != null) {
            options.setTitleText("");
        }

        if (mPvType == null) {
            mPvType = PickerDialog.initOneOptionPicker(this, options, mPvTypeData, data -> {

                // The picker returns a list whose index 0 is the display text and index 1 the
                // code, so fewer than two entries skips the update.
                if (data != null && data.size() > 1) {
                    String id = data.get(1);
                    // Both codes go through removeStrNull before comparing, and an unchanged code
                    // returns without refreshing.
                    if (StringUtil.removeStrNull(typeId).equals(StringUtil.removeStrNull(id))) {
                        return;
                    }
                    typeId = id;
                    mTypeTv.setText(data.get(0));

                    // The ALL entry clears the type filter and puts the placeholder back on the
                    // label.
                    if (PublicEnum.ProcessObject.ALL.getCode().equals(id)) {
                        typeId = "";
                        mTypeTv.setText(R.string.PartType);
                    }
                }
                // Reached also when data is null or too short, so such a pick still reloads the
                // list.
                onRefresh();
            });

        }

        if (mPvType != null) {
            mPvType.show();

        }


    }


    /**
     * 获取模号部件信息
     *
     * @param isOpen 加载完成后是否打开侧滑菜单
     */
    private void getMoldNo(boolean isOpen) {

        // The stored selection for the mold slot is removed, then the applied mold, if any, is put
        // back so it shows as selected in the rebuilt list.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }


        // Set before the request so a later pick or a paging gesture in the side menu is routed to
        // the mold branch.
        currKey = keyMold;
        // true is a fresh open from the label, which restarts at page 1 with a dialog; false is
        // paging from the side menu, which keeps the current sidePageNum.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }

        BeanMoldByFolder beanMoldByFolder = new BeanMoldByFolder();
        beanMoldByFolder.pageSize = sidePageSize;
        beanMoldByFolder.pageNum = sidePageNum;
        beanMoldByFolder.moldNo = sideKeyWord;
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }

        Vollytools.getInstance(this).JsonPost(beanMoldByFolder, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String jsonResult) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(jsonResult) == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS beanOTSMoldALS = FastJsonUtils.getSingleBean(jsonResult, BeanOTSMoldALS.class);
                        if (beanOTSMoldALS != null && beanOTSMoldALS.getData() != null) {

                            // On page 1 the old entries are dropped and load-more is switched back
                            // on before the new page is added.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }

                            //判断是否可以加载更多
                            if (beanOTSMoldALS.getData().size() < sidePageSize && beanOTSMoldALS.getData().size() > 0) {
                                // Load-more is turned off for a partial, empty or oversized page;
                                // with sidePageSize 20, a page of 15 or 0 stops it and a page of
                                // exactly 20 keeps it.
                                mSideView.setPullLoadEnable(false);
                            } else if (beanOTSMoldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanOTSMoldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            List<SideSearchData> copy = AnnotationUtils.copyList(beanOTSMoldALS.getData());
                            if (copy != null) {

                                // seleSide holds the current pick per key. On an unfiltered page 1
                                // the picked mold is put first when the page lacks it; on a later
                                // unfiltered page that contains it, the copy at index 0 is removed
                                // so it does not appear twice. Both checks rely on SideSearchData
                                // equality.
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !copy.contains(sideSearchData)) {
                                        sideDataList.add(sideSearchData);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && copy.contains(sideSearchData)) {
                                        sideDataList.remove(0);
                                    }
                                }
                                sideDataList.addAll(copy);
                                // An empty mold list also empties the part column so no parts of
                                // an unlisted mold remain.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }

                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");

                                if (isOpen) {
                                    openMenu();
                                }

                            }
                        }
                    }

                    // Reached on success and on a non-success code, so both indicators stop either
                    // way; only the error and exception paths skip it.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取部件号
     *
     * @param mold   模号
     * @param moldId 模号id
     */
    private void getPartNo(String mold, String moldId) {

        // Drops the stored part selection before the new mold's parts are fetched.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }

        // The applied part is put back into the side store, for the applied mold only, so it shows
        // as selected when the sub-list is rebuilt.
        if (StringUtil.isNotNUllEmpty(partName) && moldId.equals(moldNoId + "")) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }

        // From here a pick in the side menu is handled by the part branch of setSideData.
        currKey = keyPart;

        // The dialog is always shown for part loading and dismissed on every response path,
        // including the exception path.
        DialogManger.showLoadingDialog(this);

        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldNo = mold;
        beanPartNo.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonResult) {
                try {
                    int intCode = FastJsonUtils.getIntCode(jsonResult);
                    // The list is cleared before the code is checked, so a failed response leaves
                    // an empty part column.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    if (intCode == Global.JSON_NET_SUCC) {

                        BeanOtsPartNoALS beanOtsPartNoALS = FastJsonUtils.getSingleBean(jsonResult, BeanOtsPartNoALS.class);
                        if (beanOtsPartNoALS != null && beanOtsPartNoALS.getData() != null && beanOtsPartNoALS.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();

                            List<SideSearchData> copy = AnnotationUtils.copyList(beanOtsPartNoALS.getData());
                            if (copy != null) {
                                partNoSideDataList.addAll(copy);
                            }

                        } else {
                            // An empty part list also drops the stored part selection so nothing
                            // stale is applied.
                            SideConstant.removeSideOneData(keyPart);

                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();

                    }

                    // The part column is redrawn after every response, with new or empty data.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    // Even after an exception the dialog is dismissed and the column is redrawn
                    // with whatever the list holds.
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });

    }


    /**
     * 获取供应商
     */
    private void getSupplier(boolean isOpen) {
        // Same clear-and-restore step as for molds: the stored supplier pick is removed and the
        // applied supplier is put back so it shows as selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }

        if (supplierId != 0) {
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }

        currKey = keySupplier;


        // The supplier request is sent with no fields set and is not paged.
        BeanOtsSupplier beanOtsSupplier = new BeanOtsSupplier();

        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }

        Vollytools.getInstance(this).JsonPost(beanOtsSupplier, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                // The dialog is only dismissed when isOpen is true, because only then was it
                // shown.
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String jsonResult) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(jsonResult) == Global.JSON_NET_SUCC) {
                        BeanOtsSupplierALS beanOtsSupplierALS = FastJsonUtils.getSingleBean(jsonResult, BeanOtsSupplierALS.class);
                        if (beanOtsSupplierALS != null && beanOtsSupplierALS.getData() != null) {
                            // The side list is replaced, but the menu is only redrawn and opened
                            // when isOpen is true; otherwise the data is loaded without touching
                            // the menu.
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }

                            List<SideSearchData> copy = AnnotationUtils.copyList(beanOtsSupplierALS.getData());
                            if (copy != null) {
                                sideDataList.addAll(copy);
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
        });

    }


    /**
     * 获取工序
     */
    private void getProcess(boolean isOpen) {

        // Clears the stored process pick, then restores the applied process so it shows as
        // selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_SIX)) {
            SideConstant.removeSideOneData(SideConstant.KEY_SIX);
        }

        if (processId != 0) {
            SideConstant.reducingData(keyProcess, processId + "", "", processName);
        }

        currKey = keyProcess;


        BeanProcess beanProcess = new BeanProcess();
        // mdFlag is set to 1 on the process request; no other fields are set.
        beanProcess.mdFlag = 1;
        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }

        Vollytools.getInstance(this).JsonPost(beanProcess, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String jsonResult) {
                if (isOpen) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    if (FastJsonUtils.getIntCode(jsonResult) == Global.JSON_NET_SUCC) {
                        BeanProcessALS beanProcessALS = FastJsonUtils.getSingleBean(jsonResult, BeanProcessALS.class);
                        if (beanProcessALS != null && beanProcessALS.getData() != null) {
                            // As with suppliers, the list is replaced and only shown and opened
                            // when isOpen is true.
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }

                            List<SideSearchData> copy = AnnotationUtils.copyList(beanProcessALS.getData());
                            if (copy != null) {
                                sideDataList.addAll(copy);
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
        });


    }

    /**
     * The picker is created once, seeded with the range current at that time, and reused; only the
     * first three of its six columns are enabled.
     */
    private void initTime() {
        if (pvTime == null) {
            pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate,endDate},
                    new boolean[]{true, true, true, false, false, false},
                    data -> {

                        if (data != null && data.size() == 2) {
                            String startDateT = data.get(0);
                            String endDateT = data.get(1);


                            // An unchanged range returns without reloading.
                            if (startDateT.equals(startDate)&&endDateT.equals(endDate)) {
                                return;
                            }



                            // A start after the end is rejected with a toast and the old range is
                            // kept; equal start and end dates are accepted.
                            if (DateUtils.getTimestamp(DateUtils.timeformat, startDateT) >
                                    DateUtils.getTimestamp(DateUtils.timeformat, endDateT)) {
                                ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                                return;
                            }
                            startDate = startDateT;
                            endDate = endDateT;

                            mDateTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) +
                                    " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));
                        } else if (data == null) {
                            // A null result clears the date filter, shows the request-date
                            // placeholder, and getData then sends null dates.
                            mDateTv.setText(R.string.po_requestDate);
                            startDate = null;
                            endDate = null;
                        }

                        // Also reached for a non-null result whose size is not 2, which reloads
                        // without changing the range.
                        onRefresh();
                    });

        }

        // show is skipped while the picker is already on screen.
        if (pvTime != null && !pvTime.isShowing()) {
            pvTime.show();
        }

    }
}
