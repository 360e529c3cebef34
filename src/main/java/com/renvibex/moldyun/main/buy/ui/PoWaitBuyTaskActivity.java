/*
 * Shows a paged list of purchase tasks still waiting to be bought and lets the user pick several
 * rows and assign them a buyer in one batch. Each filter control stores its value in a field and
 * then calls onRefresh; getData reads all those fields into one request. The filters are mold/part
 * from the side menu, requesting user, date range, a buyer-is-empty flag and the search keyword.
 * The side menu shares state through the static SideConstant keys set in onResume. Assigning a
 * buyer runs in this order: the op button, a person picker (request 14), onActivityResult, the
 * showSetBuyer dialog, then setBuyer, which posts the change and refreshes the list.
 */
package com.renvibex.moldyun.main.buy.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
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
import com.renvibex.moldyun.main.buy.bean.BeanPOMoldALS;
import com.renvibex.moldyun.main.buy.bean.BeanSettingBuyer;
import com.renvibex.moldyun.main.buy.bean.BeanWaitBuyTask;
import com.renvibex.moldyun.main.buy.bean.BeanWaitBuyTaskALS;
import com.renvibex.moldyun.main.buy.dao.WaitBuyTaskAdapter;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.TaskUserActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.dao.MiddleEditAdapter;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

//采购任务
public class PoWaitBuyTaskActivity extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {

    /**
     * Holds this activity so lambdas and anonymous callbacks can refer to it as a Context or call
     * finish on it.
     */
    private PoWaitBuyTaskActivity mThis;
    private LinearLayout mMoldPart, mUser, mDate , mBuyer;
    private TextView mMoldPartTv, mUserTv, mDateTv , mBuyerTv;

    /**
     * Two picker choices, built lazily in initUser: "all" with value 0 and "buyer empty" with
     * value 1.
     */
    private List<BeanData> mPvUserData;
    /**
     * Requesting-user filter returned by the person picker under request code 4; null means no
     * user filter.
     */
    private TaskUserParam paramCpUser;
    private OptionsPickerView mPvUser;

    private DoubleTimePickerView pvTime;
    /**
     * Date filter bounds in DateUtils.timeformat; both are empty strings once the picker is
     * cleared.
     */
    private String startDate, endDate;
    /**
     * Rows loaded so far across all pages; page 1 replaces it and later pages append to it.
     */
    public List<BeanWaitBuyTaskALS.DataBeanX.DataBean> datas;
    /**
     * Keys for the mold level and part level of the side menu; onResume copies them into
     * SideConstant.KEY_ONE and KEY_TWO.
     */
    public String keyMold = "moldNoKey", keyPart = "partNoKey";
    /**
     * partName holds the selected part number itself, which is sent as partNo and shown after the
     * mold name.
     */
    private String moldNoName = "", partName = "";
    public List<SideSearchData> partNoSideDataList;
    /**
     * moldNoId of 0 means no mold is selected. userId holds the buyer option value, where 1 means
     * only tasks with an empty buyer are requested.
     */
    private long moldNoId = 0, userId;

    private WaitBuyTaskAdapter adapter;


    /**
     * Left and right buttons and the select-all box of the op bar inflated from op_common_layout.
     */
    private TextView opL , opR;
    private CheckBox opCheckAll;
    @Override
    protected void baseFindView(View opView, View contentView, View heardView) {
        // The op bar comes from setOpView, so its views must be looked up here before baseEvents
        // attaches listeners.
        opL = opView.findViewById(R.id.baseHL_opL);
        opR = opView.findViewById(R.id.baseHL_opR);
        opCheckAll = opView.findViewById(R.id.baseHL_CheckAll);

        // The base class offers generic label slots; aliasing them gives each slot its role:
        // mold/part, requesting user, date and buyer.
        mMoldPart = mLable1;
        mMoldPartTv = mLable1Tv;
        mUser = mLable2;
        mUserTv = mLable2Tv;
        mDate = mLable3;
        mDateTv = mLable3Tv;
        mBuyer = mLable4;
        mBuyerTv = mLable4Tv;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.po_waitBuyTask_m_title);
        mSearchInput.setHint(R.string.fuzzySearch_cpNo_summary);
        mMoldPartTv.setText(R.string.common_moldNo_PartNo);
        mUserTv.setText(R.string.po_cpUser);
        mDateTv.setText(R.string.po_cpDate);
        mBuyerTv.setText(R.string.po_buyUser);
        opR.setText(R.string.po_setBuyer);
        opL.setText(R.string.common_cancel);

        // The floating button is hidden and the op bar shown, because this screen acts on selected
        // rows instead.
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);

        op.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.VISIBLE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // The adapter gets its rows later through setDatas in getData; only the adapter is
        // attached to the recycler view here.
        datas = new ArrayList();
        adapter = new WaitBuyTaskAdapter(mThis);
        xRecyclerView.setAdapter(adapter);

        // Picker options are read from a bundled JSON asset; if it fails to load, the base class
        // options stay as they were.
        BeanOptions mOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (mOptions != null && mOptions.getData() != null)
            options = mOptions.getData();
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);

        // The screen starts filtered to tasks with no buyer, so both the label and userId are set
        // to match the "buyer empty" option (value 1).
        userId = 1;
        mBuyerTv.setText("采购员为空");//默认赋值
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant keys are static and shared between screens, so they are reset every time
        // this screen comes to the front.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
    }


    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_common_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        // Opening the side menu reloads the mold list with a loading dialog and resets to the
        // first side page.
        mMoldPart.setOnClickListener(v -> getMoldNo(true));
        // Request code 4 picks the requesting user, single choice, from the buyer-type list; the
        // result is handled in onActivityResult.
        mUser.setOnClickListener(v -> {
            Intent intent = new Intent(mThis, TaskUserActivity.class);//跳转人员
            intent.putExtra("ItTaskUserChoiceType", false);//单选
            intent.putExtra("ItTaskUserDataType", true);//采购员
            intent.putExtra("ItTaskUserTitle", AppUtil.getRessString(R.string.po_seleCpUser));
            startActivityForResult(intent, 4);
        });
        mDate.setOnClickListener(v -> initTime());
        mBuyer.setOnClickListener(v -> initUser());

        opL.setOnClickListener(v -> mThis.finish());
        opR.setOnClickListener(v ->{
            // The buyer can only be set when the user has the SetBuyer sub-menu permission and at
            // least one row is selected; the picker result comes back under request code 14.
            if(AccessUtils.hasSubMenu("buy.WaitBuyTask.SetBuyer",true)){
                if(adapter.getSeleDatas().size()>0){//跳转人员
                    Intent intent = new Intent(mThis, TaskUserActivity.class);//跳转人员
                    intent.putExtra("ItTaskUserChoiceType", false);//单选
                    intent.putExtra("ItTaskUserDataType", true);//采购员
                    intent.putExtra("ItTaskUserTitle", AppUtil.getRessString(R.string.po_seleBuyUser));
                    startActivityForResult(intent, 14);
                }else{
                    ToastUtil.showSecurity("请选择需要设定采购员的物料");
                }
            }
        });

        // The selection is cleared first, so unchecking empties it and checking replaces it with
        // every loaded row, with no duplicates.
        opCheckAll.setOnClickListener(v -> {
            adapter.getSeleDatas().clear();
            if (opCheckAll.isChecked()) {
                adapter.getSeleDatas().addAll(datas);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 4, the list is refreshed only when the choice really changed. Two nulls, or
        // two selections with the same comma-joined ids, return early.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            if (data != null) {
                TaskUserParam paramObject = (TaskUserParam) data.getSerializableExtra("paramObject");
                if (paramCpUser == null && paramObject == null) return;
                if (paramCpUser != null && paramObject != null && paramCpUser.getSeleId(",").equals(paramObject.getSeleId(",")))
                    return;
                paramCpUser = paramObject;
                onRefresh();
                // The label is set after onRefresh; an empty string is shown when the picker
                // returned null.
                mUserTv.setText(paramCpUser != null ?paramCpUser.getSeleName().trim() :"");
            }
        } else if(requestCode == 14 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {//设定采购员
            if (data != null) {
                TaskUserParam paramBuyUser = (TaskUserParam) data.getSerializableExtra("paramObject");
                if (paramBuyUser != null) {
                    this.paramBuyUser = paramBuyUser;
                    // isShowSetBuyer is true while the batch dialog is open, so a second pick
                    // writes the name into the saved row holder instead of opening a new dialog.
                    if (!isShowSetBuyer)
                        showSetBuyer();
                    else if (paramBuyUser != null) {
                        holder.getValue().setText(this.paramBuyUser.getSeleName().trim());
                    }
                    return;
                }
                // Reached only when the picker returned no user: the chosen buyer is cleared and
                // the dialog row is blanked if a holder has been captured.
                this.paramBuyUser = paramBuyUser;
                if (holder != null)
                    holder.getValue().setText("");
            }
        } else if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }


    //侧拉
    @Override
    protected void onSideMeunRefreshLoad() {
        // Paging in the side menu only applies to the mold level; the part level is loaded in one
        // call by getPartNo.
        if (currKey.equals(keyMold) || currKey.equals(keyPart))
            getMoldNo(false);
    }

    @Override
    public void onickItem(String key) {
        // Tapping a mold with a non-empty id loads its parts. A mold with no id clears the part
        // column and the part selection, and returns the menu to the mold level.
        if (keyMold.equals(key)) {
            String mold = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)) {
                // The part is reset before loading, so a part left over from the previous mold is
                // not sent with the new one.
                partName = "";
                getPartNo(mold, moldId);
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
    protected void setSideData(String id, String name) {
        // id -- >  id , name --- > 等于名字
        if (keyMold.equals(currKey)) {
            String pId = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (pId == null) pId = "";
            if (id.equals(moldNoId + "") && partName.equals(pId)) return;
            partName = pId;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
            // An empty mold name puts back the default label. Otherwise the label is mold plus an
            // optional part, e.g. mold "M1" with part "P2" shows "M1_P2", and with no part just
            // "M1".
            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.ots_mold_part);
            } else
                mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : "_" + partName));
        } else if (keyPart.equals(currKey)) {
            // At the part level, id is the part number, and the mold is read from SideConstant so
            // both filters stay consistent.
            String mNoId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String mNoName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (mNoId == null) mNoId = "";
            if (id.equals(partName) && (moldNoId + "").equals(mNoId)) return;
            moldNoName = mNoName;
            moldNoId = StringUtil.stringToLong(mNoId);
            partName = id;
            mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : "_" + partName));
        }
        // Reached only when the mold or part actually changed, because both branches return early
        // otherwise.
        onRefresh();
    }


    //上拉加载更多
    protected void loadDown() {
        // Loading the next page reuses getData; pageNum is expected to be moved forward by the
        // base class before this runs.
        getData(true);
    }

    protected void getData(boolean isOpen) {
        if (isOpen)
            DialogManger.showLoadingDialog(mThis);
        BeanWaitBuyTask param = new BeanWaitBuyTask();
        // Fixed filters: not yet bought (buyStatus 0), cancelFlag 1 and request statuses 2 and 5,
        // sent as one comma-separated string.
        param.buyStatus = 0;//未采购
        param.cancelFlag = 1;
        param.requestStatus = "2,5";
        param.pageNum = pageNum;
        param.pageSize = pageSize;
        // moldNoId is turned into a string by numToStrRemoveZero, so the 0 used for "no mold" is
        // not sent as a real id.
        param.moldId = StringUtil.numToStrRemoveZero(moldNoId, true);
        param.partNo = partName;
        // Several requesting users are sent as one comma-joined id string; with no filter it is
        // empty.
        param.requestUserId = paramCpUser ==null? "": paramCpUser.getSeleId(",");
        param.startDate = startDate;
        param.endDate = endDate;
        param.buyUserIsNull = userId == 1;//采购员是否为空 是 true
        param.keyWord = keyWord;
        // A fresh first page drops the row selection, so rows that are no longer listed cannot
        // stay selected.
        if (pageNum == 1) {
            adapter.getSeleDatas().clear();
        }
        Vollytools.getInstance(mThis)
                .JsonPost(param, new MyCallback<String>() {
                    @Override
                    public void onError(int errCode, String error) {
                        DialogManger.dismissLoadingDialog();
                        // On error, whichever of refresh or load-more was running is stopped,
                        // chosen by pageNum, so the list does not stay stuck in its loading state.
                        if (pageNum == 1) {
                            xRecyclerView.refreshComplete();
                        } else
                            xRecyclerView.loadMoreComplete();
                    }

                    @Override
                    public void onResponse(String obj) {
                        DialogManger.dismissLoadingDialog();
                        try {
                            if (pageNum == 1) {
                                xRecyclerView.refreshComplete();
                            } else
                                xRecyclerView.loadMoreComplete();
                            int code = FastJsonUtils.getIntCode(obj);
                            if (code == Global.JSON_NET_SUCC) {
                                BeanWaitBuyTaskALS als = FastJsonUtils.getSingleBean(obj, BeanWaitBuyTaskALS.class);
                                // A success response with no data block shows the no-more-data
                                // hint and keeps the rows already loaded.
                                if (als == null || als.getData() == null) {
                                    setNodataHint(getResources().getString(R.string.no_more_data));
                                } else {
                                    if (pageNum == 1)
                                        datas.clear();
                                    if (als != null && als.getData() != null) {
                                        datas.addAll(als.getData());
                                        // A page shorter or longer than pageSize turns off
                                        // load-more; for example, with pageSize 20, a page of 7
                                        // rows marks the end.
                                        if (als.getData().size() != pageSize) {
                                            xRecyclerView.setNoMore(true);
                                        }
                                    }
                                    // When rows exist, the adapter gets the same list object, and
                                    // the select-all box is set again because appended rows change
                                    // the total count.
                                    if (datas.size() > 0) {
                                        xRecyclerView.setVisibility(View.VISIBLE);
                                        mNoDataHint.setVisibility(View.GONE);
                                        adapter.setDatas(datas);
                                        adapter.notifyDataSetChanged();
                                        changeCheckAll();
                                    } else {
                                        setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                                    }
                                }
                            } else {
                                // A non-success code shows the server's message in the empty-state
                                // hint.
                                String msg = FastJsonUtils.getStringMessage(obj);
                                setNodataHint(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The mold list is loaded into the side menu. isOpen is true when it starts from the label
     * tap, which resets to page 1, shows a dialog and opens the menu once the data arrives.
     */
    private void getMoldNo(boolean isOpen) {
        // Whatever is stored under KEY_ONE is removed first. The current mold, if any, is then
        // written back through reducingData so the menu shows it as selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0)
            SideConstant.reducingData(keyMold, "" + moldNoId, "", moldNoName);

        currKey = keyMold;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(PoWaitBuyTaskActivity.this);
        }
        BeanMoldByFolder param = new BeanMoldByFolder();
        param.pageSize = sidePageSize;
        param.pageNum = sidePageNum;
        param.moldNo = sideKeyWord;
        // On the first side page, the menu is put into its refreshing state before the request is
        // sent.
        if (sidePageNum == 1) mSideView.setRefreshLoad(true);
        Vollytools.getInstance(PoWaitBuyTaskActivity.this)
                .JsonPost(param, new MyCallback<String>() {
                    @Override
                    public void onError(int errCode, String error) {
                        DialogManger.dismissLoadingDialog();
                        if (sidePageNum == 1) {
                            mSideView.stopRefresh(false);
                        } else
                            mSideView.stopLoadMore();
                    }

                    @Override
                    public void onResponse(String obj) {
                        DialogManger.dismissLoadingDialog();
                        try {
                            int code = FastJsonUtils.getIntCode(obj);
                            if (code == Global.JSON_NET_SUCC) {
                                BeanPOMoldALS als = FastJsonUtils.getSingleBean(obj, BeanPOMoldALS.class);
                                if (als != null && als.getData() != null) {
                                    if (sideDataList != null) {
                                        if (sidePageNum == 1) {
                                            mSideView.stopRefresh(true);
                                            mSideView.setPullLoadEnable(true);
                                            sideDataList.clear();
                                        }
                                    }
                                    // 不足一页、为空或超过一页大小时关闭上拉加载
                                    if (als.getData().size() < sidePageSize && als.getData().size() > 0)
                                        mSideView.setPullLoadEnable(false);
                                    else if (als.getData().size() == 0) {
                                        mSideView.setPullLoadEnable(false);
                                    }
                                    else if (als.getData().size() > sidePageSize)
                                        mSideView.setPullLoadEnable(false);

                                    // The kept selection (seleSide for currKey) is put at the top
                                    // of an unfiltered first page if the server did not return it.
                                    // On a later page that does include it, the copy at index 0 is
                                    // removed so it does not show twice.
                                    List<SideSearchData> copyList = AnnotationUtils.copyList(als.getData());
                                    if (copyList != null) {
                                        SideSearchData sele = seleSide.get(currKey);
                                        if (sele != null) {

                                            if (sidePageNum == 1 && sideKeyWord.isEmpty() && !copyList.contains(sele))
                                                sideDataList.add(sele);
                                            else if (sidePageNum != 1 && sideKeyWord.isEmpty() && copyList.contains(sele))
                                                sideDataList.remove(0);
                                        }
                                        sideDataList.addAll(copyList);
                                        // An empty mold list also empties the part column, so no
                                        // parts stay listed without their mold.
                                        if (sideDataList.size() == 0 && partNoSideDataList != null)
                                            partNoSideDataList.clear();

                                        mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                        if (isOpen)
                                            openMenu();
                                    }
                                }
                            }
                            // Refresh and load-more are stopped on every parsed response,
                            // including error codes and empty data.
                            mSideView.stopRefresh(true);
                            mSideView.stopLoadMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the parts of one mold into the second side column in a single unpaged request, and
     * switches currKey to the part level.
     */
    private void getPartNo(String moldNo, String moldId) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        // The current part is written back to SideConstant so it shows as selected among the
        // freshly loaded parts.
        if (StringUtil.isNotNUllEmpty(partName))
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        currKey = keyPart;

        DialogManger.showLoadingDialog(PoWaitBuyTaskActivity.this);

        BeanPartNo param = new BeanPartNo();
        param.moldNo = moldNo;
        param.moldId = moldId;
        Vollytools.getInstance(PoWaitBuyTaskActivity.this)
                .JsonPost(param, new MyCallback<String>() {
                    @Override
                    public void onError(int errCode, String error) {
                        DialogManger.dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String obj) {
                        try {
                            // The old parts are cleared before parsing. An error code, empty data
                            // or an exception therefore leaves an empty column rather than the
                            // previous mold's parts.
                            if (partNoSideDataList != null) partNoSideDataList.clear();
                            int code = FastJsonUtils.getIntCode(obj);
                            if (code == Global.JSON_NET_SUCC) {
                                BeanPartNoIdALS als = FastJsonUtils.getSingleBean(obj, BeanPartNoIdALS.class);
                                if (als != null && als.getData() != null && als.getData().size() > 0) {
                                    DialogManger.dismissLoadingDialog();
                                    List<SideSearchData> copyList = AnnotationUtils.copyList(als.getData());
                                    if (copyList != null)
                                        partNoSideDataList.addAll(copyList);
                                } else {
                                    // With no parts returned, the stored part selection is removed
                                    // so it cannot filter the list.
                                    SideConstant.removeSideOneData(keyPart);
                                    DialogManger.dismissLoadingDialog();
                                }
                            } else {
                                DialogManger.dismissLoadingDialog();
                            }

                            mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogManger.dismissLoadingDialog();
                            mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                        }
                    }
                });
    }



    // --------- 以上侧拉 , 以下 右上角  ------
    //时间选择器
    private void initTime() {
        // Opens a start/end date picker with only year, month and day shown. The current bounds
        // are passed in so the picker opens on them.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate},
                new boolean[]{true, true, true, false, false, false},
                dateStrArr -> {
                    if (dateStrArr != null && dateStrArr.size() == 2) {
                        // Both dates are turned into timestamps with the same format. A start
                        // later than the end shows a hint and keeps the old range without
                        // refreshing.
                        if (DateUtils.getTimestamp(DateUtils.timeformat,dateStrArr.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat,dateStrArr.get(1))) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        startDate = dateStrArr.get(0);
                        endDate = dateStrArr.get(1);
                        // The label shows the range in the short timeformat_XX_Md pattern joined
                        // by " ~ ". If the label text is unchanged, the method returns without
                        // refreshing.
                        String showst = DateUtils.getFormatChange( DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)
                                + " ~ " + DateUtils.getFormatChange( DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                        if (mDateTv.getText().equals(showst)) return;
                        mDateTv.setText(showst);
                    } else if (dateStrArr == null) {
                        if (mDateTv.getText().equals(AppUtil.getRessString(R.string.po_cpDate))) return;
                        mDateTv.setText(R.string.po_cpDate);
                        startDate="";
                        endDate="";
                    }

                    onRefresh();
                });
        if (!pvTime.isShowing())
            pvTime.show();
    }

    //采购员
    private void initUser() {//默认赋值采购员为空
        // The two choices are built only once: "all" with value 0 and "buyer empty" with value 1.
        // The picker is also created only once and reused.
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all),0));
            mPvUserData.add(new BeanData("采购员为空",1));
        }

        if (mPvUserData == null)
            return;
        // The shared options object gets this picker's title each time before showing.
        if (options != null)
            options.setTitleText("采购员");
        if (mPvUser == null) {
            mPvUser = PickerDialog.initOneOptionPicker(this, options, mPvUserData,
                    dateStrArr -> {
                        String show = "";
                        // The callback list holds the label at index 0 and the value at index 1.
                        // With fewer than two entries, userId and the label stay as they were, but
                        // the list still refreshes.
                        if (dateStrArr != null && dateStrArr.size() > 1) {
                            userId = StringUtil.stringToLong(dateStrArr.get(1));
                            show = dateStrArr.get(0);
                            mBuyerTv.setText(show);
                        }
                        onRefresh();
                    });
        }
        if (mPvUser != null)
            mPvUser.show();
    }


    public void changeCheckAll() {
        // The box is checked only when datas passes isNotNUllEmpty and the number of selected rows
        // equals the number of loaded rows, e.g. 5 of 5 checked, 4 of 5 unchecked.
        opCheckAll.setChecked(!StringUtil.isNotNUllEmpty(datas) || adapter.getSeleDatas().size() != datas.size() ? false : true);
    }

    /**
     * Opens a dialog that cannot be closed with back or by tapping outside. It has one required
     * buyer row, filled with the buyer picked so far; the flag it sets sends later picks to that
     * row.
     */
    private void showSetBuyer() {
        isShowSetBuyer = true;
        DialogParam param = new DialogParam();
        param.setTitle(AppUtil.getRessString(R.string.po_batchSetBuyer));
        param.setBackCancel(false);
        param.setOutCancel(false);
        param.setOpL(AppUtil.getRessString(R.string.common_cancel));
        param.setOpR(AppUtil.getRessString(R.string.common_confirm));
        List<DEditTypeData> datas = new ArrayList<>();
        DEditTypeData data = new DEditTypeData(DialogParam.DMiddleEditType_OneLineCallBack,
                AppUtil.getRessString(R.string.po_buy_head_buyer));
        data.setLeftMark(R.mipmap.xinghao);
        data.setSeleValue(paramBuyUser == null? "" :paramBuyUser.getSeleName().trim());
        datas.add(data);
        param.setMiddleEditDatas(datas);
        DialogManger.showMiddleEdit(mThis, param, (key, dialog) -> {
            switch (key) {
                case "opL":

                    break;
                case "opR"://设定采购员
                    // Confirming without a buyer shows a hint and returns before dismissing, so
                    // the dialog stays open and the flag stays true.
                    if(paramBuyUser == null){
                        ToastUtil.showSecurity("请选择采购人员");
                        return;
                    }
                    setBuyer();
                    break;
            }
            dialog.dismiss();
            // Both buttons reach this point once handled, so the flag is cleared together with the
            // dismissal.
            isShowSetBuyer = false;
        }, (key, obj) -> {
            // The row callback passes the row data. Its back-parameters hold the row's view holder
            // at index 1, which is saved so onActivityResult can write the chosen name into it.
            DEditTypeData thisDEditTypeData = (DEditTypeData) obj;
            Object[] backParameters = thisDEditTypeData.getBackParameters();
            holder = (MiddleEditAdapter.OneLineCallBackVH) backParameters[1];
            Intent intent = new Intent(mThis, TaskUserActivity.class);//跳转人员
            intent.putExtra("ItTaskUserChoiceType", false);//单选
            intent.putExtra("ItTaskUserDataType", true);//采购员
            intent.putExtra("ItTaskUserTitle", AppUtil.getRessString(R.string.po_seleBuyUser));
            startActivityForResult(intent, 14);
        });
    }

    /**
     * Buyer chosen for the batch action. It is set from request 14 and cleared after every
     * setBuyer response, success or failure.
     */
    private TaskUserParam paramBuyUser;
    private boolean isShowSetBuyer;
    private MiddleEditAdapter.OneLineCallBackVH holder;
    /**
     * Posts the ids of all selected rows and the chosen buyer as comma-joined strings.
     * paramBuyUser must not be null here, which the dialog's confirm check ensures.
     */
    private void setBuyer(){
        DialogManger.showLoadingDialog(mThis);
        BeanSettingBuyer param = new BeanSettingBuyer();
        param.buyPrIds = ListUtil.getListToStrIds(adapter.getSeleDatas(),",");
        param.purchaseUserId = paramBuyUser.getSeleId(",");
        Vollytools.getInstance(mThis)
                .JsonPost(param, new MyCallback<String>() {
                    @Override
                    public void onError(int errCode, String error) {
                        DialogManger.dismissLoadingDialog();
                        paramBuyUser = null;
                    }

                    @Override
                    public void onResponse(String obj) {
                        DialogManger.dismissLoadingDialog();
                        // The chosen buyer is dropped whatever the outcome, so the next batch
                        // starts with an empty buyer row.
                        paramBuyUser = null;
                        try {
                            int code = FastJsonUtils.getIntCode(obj);
                            if (code == Global.JSON_NET_SUCC) {
                                ToastUtil.showSecurity(R.string.operationSucc);
                                // On success the list is refreshed; the first page also clears the
                                // row selection in getData.
                                onRefresh();
                            }else{
                                ToastUtil.showSecurity(FastJsonUtils.getStringMessage(obj));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
