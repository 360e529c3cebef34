/*
 * Shows a paged list of warehouse output records and lets the user filter them by output type
 * (tabs), mold and part (side menu), operator, date range, status and keyword. Each filter handler
 * stores its choice in a field and calls onRefresh; getData reads all these fields into a BeanOpM
 * query, posts it with Vollytools.JsonPost and either replaces the rows in datas (page 1) or
 * appends to them. The side menu works in two steps: getMoldNo fills the mold column, a mold click
 * runs getPartNo for the part column, and setSideData turns the chosen pair into moldNoName,
 * moldNoId and partName. Detail, create and scan screens are all started with request code 4, and
 * a result of 11 reloads the list.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanPartNo;
import com.renvibex.moldyun.main.common.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanOPDelete;
import com.renvibex.moldyun.main.warehouse.bean.BeanOPMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanOpM;
import com.renvibex.moldyun.main.warehouse.dao.OPMAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EnumClass;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScreeningCallback so that clicks in the side menu reach onickItem; mSideView is
 * registered with this activity in baseInit.
 */
public class OutPutManageActivity extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {
    private OPMAdapter adapter;
    /**
     * Holds the rows of every page loaded so far. It is cleared only when a page-1 response
     * arrives, so later pages append to it.
     */
    private List<BeanOPMALS.DataBean> datas;

    private DoubleTimePickerView pvTime;// 时间、
    public long userId;
    /**
     * startDate and endDate are strings in DateUtils.timeformat, and both become empty when the
     * time picker is cleared. mPStatusId is the comma-joined list of selected status ids that is
     * sent as the status filter.
     */
    public String startDate, endDate, mPStatusId;
    /**
     * Keys under which SideConstant stores the mold and part selections. They are also compared
     * with currKey to tell which column a side-menu choice came from.
     */
    public String keyMold = "MoldNoKey", keyPart = "partNoKey";
    /**
     * Sent as the moldNo and partNo query fields. Both stay empty strings until setSideData fills
     * them.
     */
    private String moldNoName = "", partName = "";
    /**
     * A value of 0 means no mold is selected; getMoldNo re-seeds the side-menu selection only when
     * this is non-zero.
     */
    private long moldNoId = 0;//模具id


    private OptionsPickerView mPvUser;   //人员
    private List<BeanData> mPvUserData;
    /**
     * Items of the side menu's second (part) column. getPartNo refills it, and it is emptied when
     * the mold is deselected or the mold list comes back empty.
     */
    private List<SideSearchData> partNoSideDataList;//分侧边栏配件数据
    /**
     * The code of the selected tab. It is sent as outputType and decides which detail screen a row
     * or the add button opens.
     */
    private int type;
    private TabLayout mTab;

    private LinearLayout mMoldPart, mUser, mTime, mStatus;//模具/配件，操作人，操作时间，状态
    private TextView mMoldPartTv, mUserTv, mTimeTv, mStatusTv;//模具/配件，操作人，操作时间，状态
    /**
     * Status is the full option list, built lazily by initStatus; seleStatus is the current
     * choice, and changeStatus turns it into mPStatusId and mPStatusName.
     */
    private List<MultipleChoiceData> Status, seleStatus;//操作状态
    private String mPStatusName;

    private OutPutManageActivity mThis;

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return  0 ;
    }

    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_pismanger_layout;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // The tab bar lives in the suspension-tag layout returned by setSuspensionTagView. The
        // four filter labels and their texts are aliases of inherited views, so the rest of the
        // class uses the clearer names.
        mTab = SuspensionTag.findViewById(R.id.pism_tab);
        mMoldPart = mLable1;
        mUser = mLable2;
        mTime = mLable3;
        mStatus = mLable4;
        mMoldPartTv = mLable1Tv;
        mUserTv = mLable2Tv;
        mTimeTv = mLable3Tv;
        mStatusTv = mLable4Tv;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.whs_op_title);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_CK_TH_BF_LL_RK_PD);
        mMoldPartTv.setText(R.string.common_moldNo_PartNo);
        mUserTv.setText(R.string.whs_opUser);
        mTimeTv.setText(R.string.whs_opDate);
        mStatusTv.setText(R.string.whs_status);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        // Reads picker styling from a local JSON asset. If the file or its data is missing,
        // options keeps whatever value it already had.
        BeanOptions mOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (mOptions != null && mOptions.getData() != null) {
            options = mOptions.getData();
        }
        // changeStatus(false) turns the initial status selection into mPStatusId and the label
        // text without starting a reload.
        seleStatus =  WhsmEnum.OPStatus.getMultipleChoiceData("");
        changeStatus(false);

        initTabAndFragment();
        datas = new ArrayList<>();
        adapter = new OPMAdapter(mThis);
        xRecyclerView.setAdapter(adapter);
        partNoSideDataList = new ArrayList<>();
        // Side-menu item clicks from now on arrive in onickItem.
        mSideView.setScreeningCallback(mThis);

        // The default filter is the month ending today: endDate is today, and startDate is moved
        // back one month from it via getPreviousMonthsSpecified(-1, …). The label shows both dates
        // in the short format joined by " ~ ".
        endDate = DateUtils.getDate(DateUtils.timeformat);
        startDate = DateUtils.getPreviousMonthsSpecified(-1,endDate, DateUtils.timeformat);
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)+" ~ "+
                DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));

        mRight2.setImageResource(R.mipmap.nav_ic_scan);



    }

    //发起单据类型
    private void initTabAndFragment() {
        // Adds one tab per OPType entry and stores its int code as the tab tag, which
        // onTabSelected reads back.
        List<EnumClass> mFragTitles = WhsmEnum.OPType.getOPType();
        for (EnumClass mFragTitle : mFragTitles) {
            mTab.addTab(mTab.newTab().setText(mFragTitle.getName()).setTag(mFragTitle.getCode()));
        }
        type = WhsmEnum.PISType.INVOICES.getCode();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen started here uses request code 4. Only result code 11 from such a screen
        // reloads the list; any other result is ignored.
        if (requestCode == 4) {
            if (resultCode == 11) {
                onRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // KEY_ONE and KEY_TWO are static on SideConstant, so they are set again on every resume.
        // getMoldNo and getPartNo read them to clear earlier side-menu selections.
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
    }
  @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        mMoldPart.setOnClickListener(view -> {
            // true resets the side page to 1, shows a loading dialog and opens the menu once the
            // molds arrive.
            getMoldNo(true);//只初始化 模具
        });
        mUser.setOnClickListener(view -> initUser());
        mTime.setOnClickListener(view -> initTime());
        mStatus.setOnClickListener(view -> initStatus());

        //发起单据点击 进入tab切换，切换数据
        mTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Relies on every tab carrying an Integer tag, as set in initTabAndFragment.
                // Unboxing a missing tag would throw.
                type = (Integer) tab.getTag();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //添加item点击
        adapter.setOnClickWithParamCallBack((position, o, viewHolder) -> {
            // Passes the row and the current type to the detail screen. INVOICES rows open
            // OPInvoicesActivity and the other four OPType codes open OpOtherInfoActivity; a type
            // that matches no branch opens nothing.
            BeanOPMALS.DataBean oMalsDatabean = (BeanOPMALS.DataBean)o;
            if (type == WhsmEnum.OPType.INVOICES.getCode()) {
                //设置类型，跳转到详情
                Intent intent = new Intent(mThis, OPInvoicesActivity.class);
                intent.putExtra("paramObject",oMalsDatabean);
                intent.putExtra("paramIntType",type);
                startActivityForResult(intent,4); //编辑
            } else if (type == WhsmEnum.OPType.MOLD.getCode()) {
                //设置类型，跳转到详情
                Intent intent = new Intent(mThis, OpOtherInfoActivity.class);
                intent.putExtra("paramObject",oMalsDatabean);
                intent.putExtra("paramIntType",type);
                startActivityForResult(intent,4); //编辑
            } else if (type == WhsmEnum.OPType.PART.getCode()) {
                Intent intent = new Intent(mThis, OpOtherInfoActivity.class);
                intent.putExtra("paramObject",oMalsDatabean);
                intent.putExtra("paramIntType",type);
                startActivityForResult(intent,4); //编辑
            } else if (type == WhsmEnum.OPType.InventoryLosses.getCode()) {
                //设置类型，跳转到详情
                Intent intent = new Intent(mThis, OpOtherInfoActivity.class);
                intent.putExtra("paramObject",oMalsDatabean);
                intent.putExtra("paramIntType",type);
                startActivityForResult(intent,4); //编辑
            } else if (type == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                //设置类型，跳转到详情
                Intent intent = new Intent(mThis, OpOtherInfoActivity.class);
                intent.putExtra("paramObject",oMalsDatabean);
                intent.putExtra("paramIntType",type);
                startActivityForResult(intent,4); //编辑
            }
        });
          // Opens an empty detail screen for a new record. The INVOICES intent carries no type
          // extra while the others carry paramIntType, and nothing starts if type matches no
          // branch.
          fbImg.setOnClickListener(view -> {
              Intent intent = null ;
              if (type == WhsmEnum.OPType.INVOICES.getCode()) {
                  //设置类型，跳转到详情
                  intent = new Intent(mThis, OPInvoicesActivity.class);
              }
               else if (type == WhsmEnum.OPType.MOLD.getCode()) {
                  //设置类型，跳转到详情
                  intent = new Intent(mThis, OpOtherInfoActivity.class);
                  intent.putExtra("paramIntType",type);
              } else if (type == WhsmEnum.OPType.PART.getCode()) {
                  intent = new Intent(mThis, OpOtherInfoActivity.class);
                  intent.putExtra("paramIntType",type);
              }    else if (type == WhsmEnum.OPType.PARTNUMBER.getCode()) {
                  intent = new Intent(mThis, OpOtherInfoActivity.class);
                  intent.putExtra("paramIntType",type);
              } else if (type == WhsmEnum.OPType.InventoryLosses.getCode()) {
                  //设置类型，跳转到详情
                  intent = new Intent(mThis, OpOtherInfoActivity.class);
                  intent.putExtra("paramIntType",type);
              }
              if (intent!=null) {
                  startActivityForResult(intent,4);

              }

          });
        // The scan button always opens the scanner with the PART type, whichever tab is selected.
        mRight2.setOnClickListener(view -> {
            Intent intent  = new Intent(mThis,OpScannerInfoActivity.class);
            intent.putExtra("paramIntType",WhsmEnum.OPType.PART.getCode());
            startActivityForResult(intent,4);
        });

    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Pull-to-refresh and load-more in the side menu both rerun the mold query without
        // reopening it, keeping the current sidePageNum.
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false); //目前只支持侧边栏 模具
        }
    }

    @Override
    public void onickItem(String meunkey) {
        // When a mold is clicked and its stored id is non-empty, partName is reset and that mold's
        // parts are fetched. Otherwise the part column is emptied, its stored selection is removed
        // and currKey goes back to the mold key.
        if (keyMold.equals(meunkey)) {
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String mId = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(mId)){
                partName = "";
                getPartNo(mId);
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
        // With currKey on molds, id is the mold id and the part value is read back from
        // SideConstant. If neither has changed the method returns before the reload; for example,
        // moldNoId 12 with id "12" and the same part does nothing.
        if (keyMold.equals(currKey)) {
            String Key2Name = SideConstant.getSideConstantId(keyPart,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            if (Key2Name == null) {
                Key2Name = "";
            }
            if (id.equals(moldNoId+"") && partName.equals(Key2Name)) { //判断父级和子类数据是否有更改，有更改执行去if内的代码，否则反之
                return;
            }
            partName = Key2Name;
            moldNoName  = name;//模具编号
            moldNoId = StringUtil.stringToLong(id);
            if (moldNoName.isEmpty()){
                mMoldPartTv.setText(R.string.common_moldNo_PartNo);
            } else {
                // The label joins mold and part with an underscore: mold "A" with part "B" shows
                // "A_B", and mold "A" with no part shows "A".
                mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? ("_" + partName) : ""));
            }
        } else if (keyPart.equals(currKey)) {
            // With currKey on parts, id is the part value itself, and the mold's id and name are
            // read from SideConstant. So partName holds the part value rather than a separate
            // name.
            String Key2Name = SideConstant.getSideConstantId(keyMold,mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
            String name_ = SideConstant.getSideConstantName(keyMold,mMenuparam.isRemovePlaceholder());
            if (Key2Name == null) {
                Key2Name = "";
            }
            if (id.equals(partName) && (moldNoId+"").equals(Key2Name)) { //判断父级和子类数据是否有更改，有更改执行去if内的代码，否则反之
                return;
            }
            moldNoName  = name_;//模具编号
            moldNoId  = StringUtil.stringToLong(Key2Name);//模具id
            partName = id;
            mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? ("_" + partName) : ""));
        }

        // Reached only when the mold or part actually changed.
        onRefresh();
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * 获取数据
     */
    @Override
    protected void getData(boolean isShowLoading) {
        // Builds the query from every filter field at once, so any filter handler only has to
        // update its field and call onRefresh. A userId of 0 comes from the "all" entry in the
        // operator picker.
        BeanOpM beanOpCostM = new BeanOpM();
        beanOpCostM.outputType = type;
        beanOpCostM.pageNum = pageNum;//页数
        beanOpCostM.pageSize = pageSize;//每页条数
        beanOpCostM.moldNo = moldNoName;//模具
        beanOpCostM.partNo = partName;//配件
        beanOpCostM.outputUserId = StringUtil.numToStrRemoveZero(userId, true);//用户(负责人)
        beanOpCostM.status = mPStatusId;//审核状态
        // Turns the date strings into the start and end bounds of the range through DateUtils.
        beanOpCostM.outputDateStart = DateUtils.getStartTime(startDate,DateUtils.timeformat);//操作时间起始
        beanOpCostM.outputDateEnd = DateUtils.getEndTime(endDate,DateUtils.timeformat);//操作时间结束
        beanOpCostM.appOutputHeadLike = keyWord;
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanOpCostM, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // On failure, page 1 just ends the refresh. A later page decrements pageNum so
                // that the next load-more asks for the same page again.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                // Unlike onError, a response that arrives keeps pageNum as it is, even when its
                // code is not success.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int code = FastJsonUtils.getIntCode(s);//找到返回的code
                    if (code == Global.JSON_NET_SUCC) {
                        BeanOPMALS beanResList = FastJsonUtils.getSingleBean(s, BeanOPMALS.class);
                        // When the reply has no data, page 1 drops the rows already in datas
                        // before returning.
                        if (beanResList == null || beanResList.getData() == null) {
                            if (pageNum == 1) {
                                datas.clear();
                                adapter.notifyDataSetChanged();
                            }
                            setNodataHint(getResources().getString(R.string.no_more_data));
                            return;
                        }
                        // Page 1 replaces the rows and later pages append to them.
                        if (pageNum == 1) {
                            datas.clear();
                        }
                        if (beanResList != null && beanResList.getData() != null)    {
                            datas.addAll(beanResList.getData());
                            int mCurrResSize = beanResList.getData().size();//本次返回几条数据
                            // Any count other than pageSize turns load-more off. With pageSize 20,
                            // a reply of 7 rows ends paging, while exactly 20 leaves it on; the
                            // next, possibly empty, reply then returns 0 rows and ends it.
                            if (mCurrResSize != pageSize) {//判断是否有全部
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // An empty list after merging shows the no-data hint instead of the list.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server message as the hint and leaves any
                        // rows already in datas as they are.
                        String errMsg = FastJsonUtils.getStringMessage(s);
                        setNodataHint(errMsg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /********************************************** 模具编号********************************************************************************************* ***********************************************/

    /**
     * 获取模具编号
     */
    private void getMoldNo(boolean isOpen) {
        // Clears the previous selection under KEY_ONE, then re-seeds it with the current mold's id
        // and name, so the reopened menu still marks the chosen mold.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId+"", "", moldNoName);//模具
        }
        // Makes setSideData treat the next side-menu choice as a mold.
        currKey = keyMold;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder beanMoldByFolder = new BeanMoldByFolder();
        beanMoldByFolder.pageSize = sidePageSize;//每页条数
        beanMoldByFolder.pageNum = sidePageNum;//页数
        beanMoldByFolder.moldNo = sideKeyWord;//模具编号
        // Only page 1 puts the side view into its refreshing state.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(beanMoldByFolder, new MyCallback<String>() {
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
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);//找到返回的code
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMoldALS mList = FastJsonUtils.getSingleBean(s, BeanMoldALS.class);
                        if (mList != null && mList.getData() != null) {
                            // A first-page reply empties the mold list and turns load-more back on
                            // before the new rows are added.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more is turned off when 0 < size < sidePageSize, when size is
                            // 0, or when size is larger than sidePageSize. With sidePageSize 20, a
                            // reply of 5 turns it off and a reply of exactly 20 leaves it on.
                            if (mList.getData().size() < sidePageSize && mList.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (mList.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (mList.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> mOpPageDatas = AnnotationUtils.copyList(mList.getData());
                            if (mOpPageDatas != null) {
                                // Keeps the selected mold visible. On an unfiltered first page
                                // that lacks it, it is added before the fetched rows, so it sits
                                // at index 0. On an unfiltered later page that contains it, index
                                // 0 is removed so it is not listed twice. contains depends on how
                                // SideSearchData defines equals.
                                SideSearchData seleNameData = seleSide.get(currKey);
                                if (seleNameData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (mOpPageDatas.contains(seleNameData) == false) {
                                            sideDataList.add(seleNameData);
                                        }
                                    } else {
                                        if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                            if (mOpPageDatas.contains(seleNameData)) {
                                                sideDataList.remove(0);
                                            }
                                        }
                                    }
                                }
                                sideDataList.addAll(mOpPageDatas);
                                // An empty mold list also empties the part column, so no parts are
                                // shown without a mold.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList,"#fbfbfb");
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // Runs after any parsed response, including non-success codes, so neither
                    // loading indicator is left spinning.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 模具编号关联 ，获取配件编号
     */
    private void getPartNo(String moldId) {
        // Clears the previous part selection and re-seeds it with partName as both id and name.
        // onickItem resets partName to "" before calling here, so on that path the re-seed is
        // skipped.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName)) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);//配件
        }

        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                try {
                    // The part list is emptied at the start of every response. A failure code
                    // therefore leaves the column empty, and it is redrawn in both the normal path
                    // and the catch path.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int code = FastJsonUtils.getIntCode(s);//找到返回的code
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS mList = FastJsonUtils.getSingleBean(s, BeanPartNoIdALS.class);
                        // An empty or missing part list also drops the stored part selection.
                        if (mList == null || mList.getData() == null || mList.getData().size() <= 0) {
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        } else {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> mOpPageDatas = AnnotationUtils.copyList(mList.getData());
                            if (mOpPageDatas != null) {
                                partNoSideDataList.addAll(mOpPageDatas);
                            }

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

    /**
     * 选择操作人 */
    private void initUser() {
        // The operator choices are built once: an "all" entry with id 0 and the logged-in user.
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }
        if (mPvUserData == null) {
            return;
        }
        // Blanks the title on the shared options object, which other pickers here also use.
        if (options != null) {
            options.setTitleText("");
        }
        if (mPvUser == null) {
            // The picker is built once and reused. Its callback gets the display name at index 0
            // and the id string at index 1; an id of 0 restores the placeholder label. onRefresh
            // runs even when names is null or short.
            mPvUser = PickerDialog.initOneOptionPicker(this, options, mPvUserData, names -> {
                if (names != null && names.size() > 1) {
                    userId = StringUtil.stringToLong(names.get(1));
                    mUserTv.setText(names.get(0));
                    if (userId == 0){
                        mUserTv.setText(R.string.whs_opUser);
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
     * 日历选择时间 */
    private void initTime() {
        // A new picker is built on each tap. It starts from the current range, and its flags
        // enable the year, month and day fields and disable hour, minute and second.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, date -> {
            // A range equal to the current one returns without reloading.
            if (date != null && date.size() == 2) {
                String stimeMg = date.get(0), etimeMg = date.get(1);
                if (stimeMg.equals(startDate) && etimeMg.equals(endDate)) {
                    return;
                }
                // A start after the end shows a toast and returns before the dates are stored, the
                // label update and the reload.
                if (DateUtils.getTimestamp(DateUtils.timeformat, stimeMg) > DateUtils.getTimestamp(DateUtils.timeformat, etimeMg)) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = stimeMg;
                endDate = etimeMg;
                String timings = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate)
                        + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                mTimeTv.setText(timings);
            } else if (date == null) {
                if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.whs_opDate))) {
                    return;
                }
                mTimeTv.setText(R.string.whs_opDate);
                startDate = "";
                endDate ="";
            }
            onRefresh();
        });
        // Shows the dialog only if it is not already showing.
        if (!pvTime.isShowing()) {
            pvTime.show();
        }
    }

    /**
     * 选择状态 */
    private void initStatus() {
        // The option list is built the first time the dialog opens, or again if it was empty.
        if (Status == null || Status.size() == 0) {
            Status  = WhsmEnum.OPStatus.getMultipleChoiceData("");
        }
        DialogParam mDialogParam = new DialogParam();
        mDialogParam.setTitle("");
        mDialogParam.setDialogDatas(Status);
        mDialogParam.setOutCancel(false);
        mDialogParam.setBackCancel(false);
        mDialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        mDialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        mDialogParam.setMaxSeleValue(0);
        mDialogParam.setGridNum(1);
        mDialogParam.setGridType(DialogParam.GridType_NoBorder);
        mDialogParam.setSeleDialogDatas(seleStatus);
        // Only the positive button stores the new selection and recalculates the filter; cancel
        // just closes the dialog.
        DialogManger.dialogGridSelector(mThis, mDialogParam, null, (seleData, di, witch) -> {
            di.dismiss();
            if (witch == DialogManger.Positive) {
                seleStatus = seleData;
                changeStatus(true);
            }
        });
    }

    /**
     * Joins ids with "," and names with "、" and cuts the trailing separator, so ids 1 and 3 become
     * "1,3". If the ids equal mPStatusId it returns early, which also skips the label update.
     */
    private void changeStatus(boolean isRefresh) {
        if (seleStatus != null) {
            String ids = "", vals = "";
            for (MultipleChoiceData valData : seleStatus) {
                ids += valData.getBaseId() + ",";
                vals +=   valData.getBaseVaule_1() + "、";
            }
            ids = StringUtil.cutLastSpecifiedCharacter(ids, ",");//生效id
            vals = StringUtil.cutLastSpecifiedCharacter(vals, "、");//生效name
            if (ids.equals(mPStatusId)){ //关联后的值做比较，
                return;
            }
            mPStatusId = ids;
            mPStatusName = vals;

            if (isRefresh) {//影响到订单的刷新数据
                onRefresh();
            }
        }
        // Shows the selected names, or the status placeholder when none are set.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName) ? mPStatusName : AppUtil.getRessString(R.string.whs_status));
    }


    /**
     * Deletes one output record by its id. On success it shows a toast and reloads; failure codes
     * and errors only dismiss the dialog.
     */
    public void deletTask(BeanOPMALS.DataBean data) {
        BeanOPDelete beanOPDelete = new BeanOPDelete();
        beanOPDelete.outputIds = StringUtil.numToStrRemoveZero(data.getOutputId(), false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanOPDelete, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);//找到返回的code
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
