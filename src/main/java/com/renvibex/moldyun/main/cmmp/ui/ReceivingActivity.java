/*
 * Shows a paged list of outsourcing receiving orders and filters it by mold and part, customer,
 * receiving user, date range and the search keyword. Side-menu choices are loaded by getMoldNo,
 * getPartNo and getCustomer. setSideData copies the chosen id and name into this screen's fields,
 * and initHeardData relabels the header and calls onRefresh. getData then posts those fields in a
 * BeanReceiving request and feeds the rows to ReceivingAdapter. currKey records which filter the
 * side menu is showing, and the SideConstant keys are reassigned in onResume. Child screens are
 * all started with request code 4, and onActivityResult refreshes according to the result code
 * they return.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomer;
import com.renvibex.moldyun.main.cmmp.bean.BeanCustomerALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanMoldNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNo;
import com.renvibex.moldyun.main.cmmp.bean.BeanReceiving;
import com.renvibex.moldyun.main.cmmp.bean.BeanReceivingALS;
import com.renvibex.moldyun.main.cmmp.dao.ReceivingAdapter;
import com.renvibex.moldyun.main.common.bean.BeanMoldALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanPartNoIdALS;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.TaskUserActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 外包-收件单
 */

public class ReceivingActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {

    /**
     * Header filter rows and their labels; baseFindView points them at the four generic header
     * labels the base class provides.
     */
    private LinearLayout mMoldPartL, mCustomerL, mUserL, mReceivDateL;
    private TextView mMoldPart, mCustomer, mUser, mReceivDate;
    private ReceivingActivity mThis;
    private List<BeanReceivingALS.DataBean> datas;
    private ReceivingAdapter mAdapter;
    /**
     * Keys that name the mold, part and customer filters in SideConstant and seleSide; setSideData
     * compares them with currKey to decide which filter a choice belongs to.
     */
    private String keyMold = "MoldNoKey";
    private String keyPart = "partNoKey";
    private String keyCustomer = "customerKey";
    /**
     * Comma-joined ids of the chosen receiving users; an empty string means no user filter, and
     * onActivityResult compares it against the new selection.
     */
    private String userId = "";
    private String moldNoName = "";
    /**
     * 0 means no mold has been chosen; getMoldNo only restores a previous mold selection when this
     * is non-zero.
     */
    private long moldNoId = 0;
    private String partName = "";
    /**
     * 0 means no part has been chosen; getPartNo only restores a previous part selection when this
     * is non-zero.
     */
    private long partId;
    private long customerId;
    private String customerName;
    private DoubleTimePickerView pvTime;
    /**
     * Stay null until a range is picked, and are set to "" when the picker is cleared; both go
     * into the request unchanged.
     */
    private String startDate, endDate;
    /**
     * Part options for the currently selected mold, shown as the side menu's second list;
     * getPartNo refills it and onickItem empties it when the mold is cleared.
     */
    public List<SideSearchData> partNoSideDataList;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 from any child started with request code 4 reloads the list from the
        // first page.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        } else if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE
                && data != null) {//接收人选择界面返回
            TaskUserParam param = (TaskUserParam) data.getSerializableExtra("paramObject");
            // Returns without reloading when the user picker hands back the same ids that are
            // already applied.
            if (param != null && userId.equals(param.getSeleId(","))) {
                return;
            }
            // Returns when the picker returns nothing and no user was selected before, because
            // there is nothing to clear.
            if (param == null && !StringUtil.isNotNUllEmpty(userId)) {
                return;
            }
            if (param == null) {//无结果清空
                userId = "";
                mUser.setText(R.string.cmmp_receivUser);
            } else {
                userId = param.getSeleId(",");
                mUser.setText(param.getSeleNameRemoveTrim());
            }
            onRefresh();
        }
    }

    @Override
    protected int setHeardView() {
        // Each of these three layout hooks returns 0, so this screen supplies no layout resource
        // of its own for them.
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
        // Maps the base class's four generic header labels to the mold/part, customer, user and
        // receiving-date filters, in that order.
        mMoldPartL = mLable1;
        mCustomerL = mLable2;
        mUserL = mLable3;
        mReceivDateL = mLable4;
        mMoldPart = mLable1Tv;
        mCustomer = mLable2Tv;
        mUser = mLable3Tv;
        mReceivDate = mLable4Tv;
    }

    @Override
    public void onResume() {
        super.onResume();
        //赋值筛选key值
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyCustomer;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_OutsourcingReceivNo);
        mTitle.setText(R.string.cmmpReceiv_Title);
        mMoldPart.setText(R.string.cmmp_moldNo_PartNo);
        mCustomer.setText(R.string.cmmp_Customer);
        mUser.setText(R.string.cmmp_receivUser);
        mReceivDate.setText(R.string.cmmp_receivDate);
        mSearchRightImg.setVisibility(View.VISIBLE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);//主体背景色
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);//中间切换头背景色
        // Rows from every loaded page are collected here; getData clears the list whenever it
        // reloads page 1.
        datas = new ArrayList<>();
        mAdapter = new ReceivingAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
        partNoSideDataList = new ArrayList<>();
        // Routes taps on side-menu items to onickItem.
        mSideView.setScreeningCallback(this);//筛选回调
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // Passing true opens the side menu on page 1 with a loading dialog once the data arrives.
        mMoldPartL.setOnClickListener(view -> getMoldNo(true));
        mCustomerL.setOnClickListener(view -> getCustomer(true));
        mUserL.setOnClickListener(view -> {
            Intent user = new Intent(mThis, TaskUserActivity.class);
            user.putExtra("ItTaskUserChoiceType", false);
            user.putExtra("ItTaskUserDataType", true);//筛选界面传递的参数类型
            user.putExtra("ItTaskUserTitle", AppUtil.getRessString(R.string.cmmp_selereceivUser));//选择界面的标题
            user.putExtra("paramIntType", 1);
            // The user picker shares request code 4 with the add and scan screens;
            // onActivityResult separates them by result code.
            startActivityForResult(user, 4);//跳转到人员选择界面
        });
        mReceivDateL.setOnClickListener(view -> initTime());
        //添加
        fbImg.setOnClickListener(view -> {
            // The add screen opens only when the permission check for this sub-menu passes.
            if (AccessUtils.hasSubMenu("linknode.OtsReceive.Add", true)) {
                startActivityForResult(new Intent(mThis, AddReceiveOrderActivity.class), 4);
            }
        });
        //扫码接收
        mSearchRightImg.setOnClickListener(view -> {
            // The scan-receive screen is also gated by a sub-menu permission and returns through
            // request code 4.
            if (AccessUtils.hasSubMenu("linknode.OtsReceive.ScanBarCode", true)) {
                startActivityForResult(new Intent(mThis, ScanReceiveListActivity.class), 4);
            }
        });
    }

    /**
     * 筛选监听
     *
     * @param key 选取的key
     */
    @Override
    public void onickItem(String key) {
        // Handles a tap in the mold list. If the tapped mold has an id, its parts are loaded.
        // Otherwise the part list is emptied, the part selection is removed from SideConstant and
        // partId is reset to 0, so the next getData sends no part filter.
        if (keyMold.equals(key)) {//选择模具 查询下面的零件
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String id = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(id)) getPartNo(id);
            else {
                partNoSideDataList.clear();
                // currKey goes back to keyMold so the next confirm is handled by the mold branch
                // of setSideData.
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
                partId = 0;
            }
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // A side-menu refresh or load-more only reloads molds, and only while the mold or part
        // list is active. It passes false, so it keeps the current sidePageNum and does not reopen
        // the menu.
        if (currKey.equals(keyMold) || currKey.equals(keyPart))
            getMoldNo(false);
    }

    @Override
    protected void setSideData(String key, String codeName) {
        // Mold branch: also reads the part currently selected in SideConstant. It returns early
        // when both mold and part are unchanged; for example, key "12" with moldNoId 12 and partid
        // "5" with partId 5 changes nothing.
        if (keyMold.equals(currKey)) {  //选择的是模具
            String partkey = SideConstant.getSideConstantName(keyPart, mMenuparam.isRemovePlaceholder());
            String partid = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            // A null part id becomes "" so the equality check and stringToLong receive a string.
            partid = partid == null ? "" : partid;
            if (key.equals(moldNoId + "") && partid.equals("" + partId)) return;
            partName = partkey;
            partId = StringUtil.stringToLong(partid);
            moldNoName = codeName;
            moldNoId = StringUtil.stringToLong(key);
        } else if (keyPart.equals(currKey)) {//选择的是零件
            // Part branch: reads the selected mold the same way so that mold and part stay paired
            // in the fields.
            String moldid = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldkey = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            // A null mold id becomes "" for the same reason as in the mold branch.
            moldid = moldid == null ? "" : moldid;
            if (key.equals(partId + "") && (moldNoId + "").equals(moldid)) return;
            moldNoName = moldkey;
            moldNoId = StringUtil.stringToLong(moldid);
            partName = codeName;
            partId = StringUtil.stringToLong(key);
        } else if (keyCustomer.equals(currKey)) {   //选择的是客户
            // Returns when the confirmed key is the customer already applied, so the list is not
            // reloaded.
            if (key.equals(StringUtil.numToStrRemoveZero(customerId, false))) return;
            customerId = StringUtil.stringToLong(key);
            customerName = codeName;
        }
        // Any accepted change relabels the header and reloads the list.
        initHeardData(true);
    }

    private void initHeardData(boolean isGetData) {
        // The label joins mold and part with a dash: mold "M01" and part "P3" show "M01-P3", a
        // mold alone shows "M01", and with no mold the placeholder shows even if a part name is
        // stored.
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            mMoldPart.setText(StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName);
        } else {
            mMoldPart.setText(AppUtil.getRessString(R.string.cmmp_moldNo_PartNo));
        }
        mCustomer.setText(StringUtil.isNotNUllEmpty(customerName) ? customerName : AppUtil.getRessString(R.string.cmmp_Customer));
        if (isGetData) onRefresh();
    }

    /**
     * 获取模具编号
     */
    private void getMoldNo(boolean isOpen) {
        // Clears the mold selection stored under KEY_ONE, then restores the previous mold from the
        // fields and reloads its parts.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);   //删除掉分类选中的模具数据
        if (moldNoId != 0) {  //如果选择过模具
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
            getPartNo(StringUtil.numToStrRemoveZero(moldNoId, false));
        }
        // Set after getPartNo, which switches currKey to keyPart, so the mold list ends up as the
        // active one.
        currKey = keyMold;
        // true resets to page 1 and shows a dialog; false continues at whatever page sidePageNum
        // holds, as a load-more does.
        if (isOpen) {   //需要展开筛选时
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldNo beanMoldNo = new BeanMoldNo();
        beanMoldNo.pageSize = sidePageSize;
        beanMoldNo.pageNum = sidePageNum;
        beanMoldNo.moldNo = sideKeyWord;
        // Only the first page turns on refresh loading in the side view.
        if (sidePageNum == 1) mSideView.setRefreshLoad(true);
        Vollytools.getInstance(this).JsonPost(beanMoldNo, new MyCallback<String>() {
            @Override
            public void onError(int resultCode, String e) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanMoldALS bean = FastJsonUtils.getSingleBean(response, BeanMoldALS.class);
                        if (bean != null && bean.getData() != null) {   //有数据时才处理数据
                            if (sideDataList != null && sidePageNum == 1) { //集合不为空 并且获取到第一页时
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more stays enabled only when a page holds exactly sidePageSize
                            // items. With sidePageSize 20, a page of 20 allows another page, while
                            // 7, 0 or more than 20 disable it.
                            if (bean.getData().size() < sidePageSize && bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() > sidePageSize)
                                mSideView.setPullLoadEnable(false);

                            List<SideSearchData> mDatas = AnnotationUtils.copyList(bean.getData());
                            if (mDatas != null) {
                                // Keeps the current selection visible. On page 1 with no keyword,
                                // the selected mold is inserted first when the page lacks it. On a
                                // later page that contains it, the copy inserted at index 0 is
                                // removed so it is not listed twice.
                                SideSearchData seleModel = seleSide.get(keyMold); //在往集合里面添加数据时，判断选中集合里面是否包含
                                if (seleModel != null) {    //选中的不等于空
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()
                                            && !mDatas.contains(seleModel)) //第一页并且搜索的关键字为空时 并且筛选集合没有选中的数据 才添加
                                        sideDataList.add(seleModel);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty()
                                            && mDatas.contains(seleModel)) //下一页并且搜索的关键字为空时
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(mDatas);
                                // With no molds left, the part column is emptied too.
                                if (sideDataList.size() == 0 && partNoSideDataList != null)
                                    partNoSideDataList.clear();
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                // The menu opens only for a tap, not for refresh or load-more
                                // calls.
                                if (isOpen) openMenu();
                            }
                        }
                    }
                    // Runs for every response that parses without throwing, including non-success
                    // codes, so the side view's spinners always stop.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取零件
     *
     * @param moldId 模具id
     */
    private void getPartNo(String moldId) {
        // Clears the part selection stored under KEY_TWO, restores the previous part if there was
        // one, and makes the part list active.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) SideConstant.removeSideOneData(SideConstant.KEY_TWO);//删除掉分类选中的零件数据
        if (partId != 0)
            SideConstant.reducingData(keyPart, "" + partId, "", partName);//如果选择过零件
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo data = new BeanPartNo();
        data.moldId = moldId;
        // Requests page 1 with up to 1000 parts in a single call; part lists are not paged.
        data.pageNum = 1;
        data.pageSize = 1000;
        Vollytools.getInstance(this).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int resultCode, String e) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Cleared before parsing, so a failed or empty reply leaves an empty part
                    // column instead of the previous mold's parts.
                    if (partNoSideDataList != null) partNoSideDataList.clear();

                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS bean = FastJsonUtils.getSingleBean(response, BeanPartNoIdALS.class);
                        // No parts for this mold also drops any stored part selection.
                        if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        } else {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> mDatas = AnnotationUtils.copyList(bean.getData());
                            if (mDatas != null) partNoSideDataList.addAll(mDatas);
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The part list is pushed to the side view on every outcome, including the
                    // catch below, so the second column always reflects this mold.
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
     * 获取客户
     *
     * @param isOpen 是否展开筛选
     */
    private void getCustomer(boolean isOpen) {
        // Same pattern as getMoldNo: clears the stored customer selection, restores the previous
        // customer and makes the customer list active.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE))
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);   //删除掉分类选中的客户数据
        if (customerId != 0)  //如果选择过客户
            SideConstant.reducingData(keyCustomer, customerId + "", "", customerName);
        currKey = keyCustomer;
        if (isOpen) {   //需要展开筛选时
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // The customer request is sent without page or keyword fields, and pull-to-refresh is
        // disabled for this list.
        BeanCustomer beanCustomer = new BeanCustomer();
        mSideView.setPullRefreshEnable(false);  //禁用下拉刷新
        Vollytools.getInstance(this).JsonPost(beanCustomer, new MyCallback<String>() {
            @Override
            public void onError(int resultCode, String e) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanCustomerALS bean = FastJsonUtils.getSingleBean(response, BeanCustomerALS.class);
                        if (bean != null && bean.getData() != null) {   //有数据时才处理数据
                            if (sideDataList != null && sidePageNum == 1) { //集合不为空 并且获取到第一页时
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Same load-more rule as the mold list: only a page of exactly
                            // sidePageSize items keeps it enabled.
                            if (bean.getData().size() < sidePageSize && bean.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bean.getData().size() > sidePageSize)
                                mSideView.setPullLoadEnable(false);

                            List<SideSearchData> mDatas = AnnotationUtils.copyList(bean.getData());
                            if (mDatas != null) {
                                // Keeps the selected customer visible in the same way: it is
                                // inserted first on page 1 and removed from index 0 on a later
                                // page that already contains it.
                                SideSearchData seleModel = seleSide.get(keyCustomer); //在往集合里面添加数据时，判断选中集合里面是否包含
                                if (seleModel != null) {    //选中的不等于空
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()
                                            && !mDatas.contains(seleModel)) //第一页并且搜索的关键字为空时 并且筛选集合没有选中的数据 才添加
                                        sideDataList.add(seleModel);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty()
                                            && mDatas.contains(seleModel)) //下一页并且搜索的关键字为空时
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(mDatas);
                                // The customer menu is shown as a single list, with no second
                                // column.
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
     * 选择接收时间
     */
    private void initTime() {
        // Returns if the picker is already showing, so a second tap does not stack pickers.
        if (pvTime != null && pvTime.isShowing()) return;
        // The picker opens at the current range, and only the first three of its six fields are
        // enabled.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate},
                new boolean[]{true, true, true, false, false, false}, list -> {
                    // A null result means the range was cleared. If the label already shows the
                    // placeholder, it returns without reloading; otherwise both dates are reset
                    // and the list reloads. A non-null list with a size other than 2 skips
                    // straight to onRefresh.
                    if (list == null || list.size() != 2) {
                        if (list == null) {
                            if (mReceivDate.getText().equals(AppUtil.getRessString(R.string.cmmp_receivDate)))
                                return;
                            mReceivDate.setText(R.string.cmmp_receivDate);
                            startDate = "";
                            endDate = "";
                        }
                    } else {
                        String start = list.get(0);
                        String end = list.get(1);
                        // A start time later than the end time is rejected with a toast, and the
                        // list is not reloaded.
                        if (DateUtils.getTimestamp(DateUtils.timeformat, start) > DateUtils.getTimestamp(DateUtils.timeformat, end)) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        // An unchanged range returns without reloading.
                        if (start.equals(startDate) && end.equals(endDate)) return;
                        startDate = start;
                        endDate = end;
                        // The label shows both dates in the shorter display format, joined by " ~
                        // ".
                        String date = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) +
                                " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                        mReceivDate.setText(date);
                    }
                    onRefresh();
                });
        if (!pvTime.isShowing()) pvTime.show();
    }

    @Override
    protected void loadDown() {
        // Loads the current page with a loading dialog.
        getData(true);
    }

    @Override
    protected void getData(boolean isLoadDialog) {
        // Builds the query from the filter fields held by this screen; ids are passed through
        // numToStrRemoveZero before sending.
        BeanReceiving data = new BeanReceiving();
        data.pageNum = pageNum;
        data.pageSize = pageSize;
        data.moldId = StringUtil.numToStrRemoveZero(moldNoId, false);
        data.partId = StringUtil.numToStrRemoveZero(partId, false);
        data.supplierId = StringUtil.numToStrRemoveZero(customerId, false);
        data.receiveBy = StringUtil.numToStrRemoveZero(userId, false);
        data.startDate = startDate;
        data.endDate = endDate;
        // The search keyword is sent as the receiving number.
        data.receiveNo = keyWord;

        if (isLoadDialog)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(data, new MyCallback<String>() {
            @Override
            public void onError(int resultCode, String e) {
                DialogManger.dismissLoadingDialog();
                // Finishes the refresh spinner on page 1 and the load-more spinner on later pages,
                // so neither stays spinning after an error.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    // Page 1 clears the collected rows before the result code is checked.
                    if (pageNum == 1) {
                        datas.clear();
                    }
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        BeanReceivingALS bean = FastJsonUtils.getSingleBean(response, BeanReceivingALS.class);
                        if (bean != null && bean.getData() != null) {
                            datas.addAll(bean.getData());
                            // A page shorter or longer than pageSize ends paging. With pageSize
                            // 10, 10 rows allow another load while 4 rows stop it.
                            if (bean.getData().size() != pageSize) xRecyclerView.setNoMore(true);
                        }
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The page-1 flag tells the adapter whether this load started over
                            // from page 1.
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // No rows at all shows the "no more data" hint.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message as the empty-list hint.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
