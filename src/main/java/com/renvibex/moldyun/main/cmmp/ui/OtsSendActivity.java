/*
 * Shows a paged list of outsourcing send orders that can be filtered by mold and part, customer,
 * sending users, a delivery date range and a keyword. Four header labels open the filters: side
 * menus for mold/part and customer, a user picker activity, and a date-range dialog. Every
 * accepted change writes the activity's filter fields and calls onRefresh. getData reads all of
 * those fields into one BeanSend request and fills the adapter. The side-menu queries share the
 * base class's currKey, sidePageNum, sideDataList and seleSide, and expect onResume to have put
 * this screen's keys into SideConstant first.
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
import com.renvibex.moldyun.main.cmmp.bean.BeanSend;
import com.renvibex.moldyun.main.cmmp.bean.BeanSendALS;
import com.renvibex.moldyun.main.cmmp.dao.SendAdapter;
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
 * 模具云商品外发模块-外发单主页
 */

public class OtsSendActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener
        , SideCommonLayout.ScreeningCallback {

    /**
     * Set to this in baseInit and used as the Context, callback owner and adapter argument
     * everywhere below.
     */
    private OtsSendActivity mThis;
    /**
     * The four label containers are not created here; baseFindView aliases them from the base
     * class's generic mLable1 to mLable4.
     */
    private LinearLayout mMoldPartL;
    private LinearLayout mCustomerL;
    private LinearLayout mUserL;
    private LinearLayout mDeliveryTimeL;

    //筛选条件的值
    private TextView mMoldPart,mCustomer,mUser,mDeliveryTime;
    private SendAdapter mAdapter;

    /**
     * Rows from every page loaded so far; getData clears it only when pageNum is 1, so later pages
     * append.
     */
    private List<BeanSendALS.DataBean> datas;//数据

    /**
     * These three keys are written into SideConstant's slots in onResume and compared with currKey
     * to decide which side-menu column a callback belongs to.
     */
    private String keyMold = "MoldNoKey";//模具筛选侧边栏关键字
    private String keyPart = "partNoKey";//零件筛选侧边栏关键字

    private String keyCustomer = "customerKey";//客户筛选侧边栏关键字
    /**
     * Both dates start as null, become the picked strings, and are reset to empty strings when the
     * range is cleared; getData sends them as they are.
     */
    private String startDate;//开始日期
    private String endDate;//结束日期

    // 时间选择器
    private DoubleTimePickerView pvTime;

    /**
     * Comma-joined ids from TaskUserParam.getSeleId(","); an empty string means no sender filter.
     */
    private String userId = "";
    private String moldNoName = "";
    /**
     * A mold id of 0 means no mold is chosen; getMoldNo restores history and loads parts only when
     * it is nonzero.
     */
    private long moldNoId = 0;//模具id
    private String partName = "";
    /**
     * A part id and customer id of 0 likewise mean nothing is selected; getPartNo and getCustomer
     * skip restoring history in that case.
     */
    private long partId;//零件编号id
    private long customerId;//客户ID
    /**
     * Starts as null; initHeardData falls back to the placeholder label text while it is null or
     * empty.
     */
    private String customerName;//客户名称
    /**
     * Second column of the mold side menu; getPartNo refills it, and onickItem empties it when the
     * mold is deselected.
     */
    public List<SideSearchData> partNoSideDataList;

    /**
     * These three layout hooks all return 0, which is never a valid Android resource id, so this
     * screen gives no layout of its own for the header, operation bar or suspension tag.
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

    /**
     * Maps the base class's four generic filter labels to this screen's filters in a fixed order:
     * mold/part, customer, user, then delivery time. baseEvents and the text updates rely on that
     * order.
     */
    @Override
    protected void baseFindView(View opView, View heardRootView, View suspensionTagView) {
        mMoldPartL = mLable1;
        mCustomerL = mLable2;
        mUserL = mLable3;
        mDeliveryTimeL = mLable4;

        mMoldPart = mLable1Tv;
        mCustomer = mLable2Tv;
        mUser = mLable3Tv;
        mDeliveryTime = mLable4Tv;
    }

    /**
     * SideConstant's KEY_ fields are class-level, so writing them on every resume makes the
     * clear-and-restore calls in getMoldNo, getPartNo and getCustomer work under this screen's
     * keys.
     */
    @Override
    public void onResume() {
        super.onResume();
        //设置侧边栏类型
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
        SideConstant.KEY_THREE = keyCustomer;
    }

    /**
     * Request code 4 is shared by the add-order screen and the user picker; the result code tells
     * them apart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 11) {
            //刷新数据
            onRefresh();
        } else if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE) {
            // A null Intent means the picker returned nothing, so the filter and the list are left
            // as they are.
            if (null != data) {
                //修改外发人员
                TaskUserParam paramObject = (TaskUserParam) data.getSerializableExtra("paramObject");
                if (paramObject != null) {
                    String user_ = paramObject.getSeleId(",");
                    // If the same users are chosen again, for example "3,5" both before and after,
                    // it returns without reloading.
                    if (userId.equals(user_)) {
                        return;
                    }
                } else {
                    // A null selection when no user filter is set means there is nothing to clear,
                    // so no reload happens.
                    if (!StringUtil.isNotNUllEmpty(userId)) {
                        return;
                    }
                }
                // A null selection clears the filter and restores the placeholder label. Otherwise
                // the new ids and trimmed names are stored, and the list reloads in either case.
                if (paramObject == null) {
                    userId = "";
                    mUser.setText(R.string.cmmp_deliveryUser);
                } else {
                    userId = paramObject.getSeleId(",");
                    mUser.setText(paramObject.getSeleNameRemoveTrim());
                }
                onRefresh();
            }
        }
    }


    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_OutsourcingSendNo);
        mTitle.setText(R.string.cmmpDelivery_Title);
        mMoldPart.setText(R.string.cmmp_moldNo_PartNo);
        mCustomer.setText(R.string.cmmp_Customer);
        mUser.setText(R.string.cmmp_deliveryUser);
        mDeliveryTime.setText(R.string.cmmp_deliveryTime);


        // Every stock bottom control is hidden except fbImg, which baseEvents turns into the
        // add-order button.
        mSearchRightImg.setVisibility(View.GONE);
        op.setVisibility(View.GONE);//设置操作栏隐藏
        mOpGap.setVisibility(View.GONE);//设置底部占位白色view隐藏
        fb.setVisibility(View.GONE);//设置浮动按钮隐藏

        fbImg.setVisibility(View.VISIBLE);//右浮动按钮显示:


        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        // datas and the adapter must exist before any getData response arrives, because the
        // response appends to datas and hands it to mAdapter.
        datas = new ArrayList<>();
        mAdapter = new SendAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

        // Created before any side query so that getMoldNo and getPartNo can clear and refill the
        // same list instance.
        partNoSideDataList = new ArrayList<>();
        // Registers this activity so that onickItem receives taps inside the side menu.
        mSideView.setScreeningCallback(mThis);
    }


    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });
        // Passing true resets the side list to page 1, shows the loading dialog and opens the menu
        // once the data arrives.
        mMoldPartL.setOnClickListener((view) -> {
            getMoldNo(true);
        });
        mCustomerL.setOnClickListener((view) -> {
            getCustomer(true);
        });
        // Opens the user picker with request code 4; onActivityResult reads its "paramObject"
        // extra.
        mUserL.setOnClickListener((view) -> {
            Intent intent = new Intent(mThis, TaskUserActivity.class);
            intent.putExtra("ItTaskUserChoiceType", false);
            intent.putExtra("ItTaskUserDataType", true);
            intent.putExtra("ItTaskUserTitle", AppUtil.getRessString(R.string.cmmp_seleDeliveryUser));        //传递人员标题
            intent.putExtra("paramIntType", 2);
            startActivityForResult(intent, 4);
        });
        mDeliveryTimeL.setOnClickListener((view) -> {
            initTime();
        });
        // The add screen opens only if the user holds the add sub-menu permission; hasSubMenu is
        // called with true, and a false result stops here. A result code of 11 from that screen
        // then reloads the list.
        fbImg.setOnClickListener(view -> {
            //验证编辑的子菜单权限
            if (!AccessUtils.hasSubMenu("linknode.OtsSend.Add", true)) return;
            startActivityForResult(new Intent(mThis, AddSendOrderActivity.class), 4);
        });
    }

    /**
     * Only taps in the mold column are handled. A selected mold loads its parts into the second
     * column, and a deselected mold empties that column along with the remembered part.
     */
    @Override
    public void onickItem(String key) {
        if (keyMold.equals(key)) {
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId_ = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(),
                    mMenuparam.isRemovePlaceholder());
            // getPartNo sets currKey to keyPart, so later setSideData calls take the part branch.
            if (StringUtil.isNotNUllEmpty(moldId_)) {
                //根据模具id获取零件编号
                getPartNo(moldId_);
            } else {
                //清空零件编号数据
                partNoSideDataList.clear();
                // Without this assignment currKey could still name the part column, so the
                // following setSideData would take the part branch for what is now a mold-only
                // choice.
                currKey = keyMold;//手动赋值 为了更新零件编号数据
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                //清空上一次选择记录
                partName = "";
                partId = 0;
            }
        }
    }

    /**
     * Mold and part share one side menu, so a refresh in either column reloads the mold list.
     * getMoldNo(false) keeps the current sidePageNum and does not reopen the menu.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            //查询模具
            getMoldNo(false);
        }
    }

    /**
     * Receives the confirmed id and name and stores them in the fields for the active column. Each
     * branch returns early when nothing changed, so only a real change updates the labels and
     * reloads the list.
     */
    @Override
    protected void setSideData(String sID, String sName) {
        if (keyMold.equals(currKey)) {
            // In the mold column the part selection is read back from SideConstant, so one
            // confirmation updates both the mold and the part.
            String partName_ = SideConstant.getSideConstantName(keyPart, mMenuparam.isRemovePlaceholder());       //零件编号
            String partId_ = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(),
                    mMenuparam.isRemovePlaceholder());       //零件编号id
            if (partId_ == null) partId_ = "";
            // For example, with moldNoId 12 and partId 7, confirming sID "12" with part id "7"
            // returns without reloading.
            if (sID.equals(moldNoId + "") && partId_.equals(partId + "")) {
                return;
            }
            partName = partName_;
            partId = StringUtil.stringToLong(partId_);

            moldNoName = sName;       //模具编号
            moldNoId = StringUtil.stringToLong(sID);    //模具编号id
        } else if (keyPart.equals(currKey)) {
            // In the part column the mold selection is read back from SideConstant in the same
            // way, so the pair stays consistent.
            String moldId_ = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(),
                    mMenuparam.isRemovePlaceholder());       //模具编号id
            String moldName_ = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());       //模具编号
            if (moldId_ == null) moldId_ = "";
            if (sID.equals(partId + "") && (moldNoId + "").equals(moldId_)) {
                return;
            }
            moldNoName = moldName_;
            moldNoId = StringUtil.stringToLong(moldId_);

            partName = sName;       //零件编号
            partId = StringUtil.stringToLong(sID);    //零件编号id
        } else if (keyCustomer.equals(currKey)) {
            // The customer id is compared in the same string form getData sends, so picking the
            // current customer again does nothing.
            if (sID.equals(StringUtil.numToStrRemoveZero(customerId, false))) {
                return;
            }
            customerId = StringUtil.stringToLong(sID);    //客户ID
            customerName = sName;

        }
        // Reached only after a field changed; it updates the label texts and reloads the list.
        initHeardData(true);
    }

    //更新下面列表筛选条件的值
    private void initHeardData(final boolean upData) {
        //更新 模具+零件
        if (StringUtil.isNotNUllEmpty(moldNoName)) {
            // Mold "M01" with part "P3" shows "M01-P3", the mold alone shows "M01", and no mold
            // shows the placeholder even if a part name is stored.
            mMoldPart.setText(StringUtil.isNotNUllEmpty(partName) ? moldNoName + "-" + partName : moldNoName);
        } else {
            mMoldPart.setText(AppUtil.getRessString(R.string.cmmp_moldNo_PartNo));
        }
        //更新客户
        mCustomer.setText(StringUtil.isNotNUllEmpty(customerName) ? customerName : AppUtil.getRessString(R.string.cmmp_Customer));
        // Every call in this class passes true, so updating the labels always triggers a reload.
        if (upData) onRefresh();
    }

    //查询模具侧边栏数据
    private void getMoldNo(boolean isOpen) {
        // Clears any previous mold-slot data before restoring the current selection, so the menu
        // does not show stale picks.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        //合成历史数据
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
            //获取零件编号
            getPartNo(StringUtil.numToStrRemoveZero(moldNoId, false));
        }
        // Must come after getPartNo, which sets currKey to keyPart synchronously; this line makes
        // the mold column active again.
        currKey = keyMold;
        // Only an explicit open resets to page 1 and shows the dialog; pull refresh and load-more
        // keep the page that the side view manages.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldNo beanMoldNo = new BeanMoldNo();
        beanMoldNo.pageSize = sidePageSize;
        beanMoldNo.pageNum = sidePageNum;
        beanMoldNo.moldNo = sideKeyWord;
        // Page 1 puts the side view into its refreshing state so onResponse can end it with
        // stopRefresh.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(beanMoldNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String messgae) {
                DialogManger.dismissLoadingDialog();
                // A failure ends whichever indicator matches the page that was requested.
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMoldALS beanMoldALS = FastJsonUtils.getSingleBean(response, BeanMoldALS.class);
                        if (null != beanMoldALS && beanMoldALS.getData() != null) {
                            if (sideDataList != null) {
                                // Page 1 replaces the list, and later pages append to it.
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            // Load-more is turned off for a short page, an empty page or an
                            // oversized page. Only a page of exactly sidePageSize keeps it on;
                            // with a size of 20, 13 rows stop paging and 20 rows allow more.
                            if (beanMoldALS.getData().size() < sidePageSize && beanMoldALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMoldALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanMoldALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }

                            // Converts the server beans into the SideSearchData rows the side view
                            // displays.
                            List<SideSearchData> dataList = AnnotationUtils.copyList(beanMoldALS.getData());
                            if (dataList != null) {
                                // seleSide holds the remembered selection. On page 1 with no
                                // search keyword it is added in front if the page lacks it, so it
                                // stays visible. On a later page that contains it, index 0 is
                                // removed so the item does not appear twice.
                                SideSearchData sideData = seleSide.get(keyMold);
                                if (sideData != null) {
                                    if (sidePageNum == 1) {
                                        if (sideKeyWord.isEmpty() && !dataList.contains(sideData)) {
                                            sideDataList.add(sideData);
                                        }
                                    } else if (sidePageNum != 1) {
                                        if (sideKeyWord.isEmpty() && dataList.contains(sideData)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(dataList);
                                // With no molds at all, the part column is emptied too, so no
                                // parts of an unlisted mold remain.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpen) openMenu();
                            }
                        }
                    }
                    // Runs after every response that does not throw, including a non-success code,
                    // so the side view's indicators stop spinning.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //根据模具id查询零件编号侧边栏数据
    private void getPartNo(String moldId) {
        // Clears the part slot and then restores the remembered part, mirroring getMoldNo.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        //合成历史数据
        if (partId != 0) {
            SideConstant.reducingData(keyPart, partId + "", "", partName);
        }
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);

        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldId = moldId;
        // Parts come as a single page of up to 1000 rows, and no load-more is wired for this
        // column.
        beanPartNo.pageNum = 1;
        beanPartNo.pageSize = 1000;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onError(int code, String messgae) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    // The list is emptied before parsing, so a non-success code or an empty result
                    // leaves the part column empty.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS beanPartNoIdALS = FastJsonUtils.getSingleBean(response, BeanPartNoIdALS.class);
                        // When the mold has no parts, the stored part selection in SideConstant is
                        // also removed.
                        if (null == beanPartNoIdALS || beanPartNoIdALS.getData() == null || beanPartNoIdALS.getData().size() <= 0) {
                            // 查不到默认选中模具 后 的数据 （零件编号清空）
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        } else {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> dataList = AnnotationUtils.copyList(beanPartNoIdALS.getData());
                            if (dataList != null) {
                                partNoSideDataList.addAll(dataList);
                            }
                        }

                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // Every path that does not throw pushes the list to the second column, and the
                    // catch block does the same, so the column reflects this request. onError
                    // keeps the old list.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }

    //查询客户侧边栏数据
    private void getCustomer(boolean isOpen) {
        // Clears and restores the customer slot the same way getMoldNo handles molds.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        //合成历史数据
        if (customerId != 0) {
            SideConstant.reducingData(keyCustomer, customerId + "", "", customerName);
        }
        currKey = keyCustomer;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        // The request has no paging fields set and pull-refresh is turned off, though load-more
        // handling follows the same rules as the mold list.
        BeanCustomer beanCustomer = new BeanCustomer();
        mSideView.setPullRefreshEnable(false);
        Vollytools.getInstance(this).JsonPost(beanCustomer, new MyCallback<String>() {
            @Override
            public void onError(int code, String messgae) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanCustomerALS beanCustomerALS = FastJsonUtils.getSingleBean(response, BeanCustomerALS.class);
                        if (null != beanCustomerALS && beanCustomerALS.getData() != null) {
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    mSideView.stopRefresh(true);
                                    mSideView.setPullLoadEnable(true);
                                    sideDataList.clear();
                                }
                            }
                            if (beanCustomerALS.getData().size() < sidePageSize && beanCustomerALS.getData().size() > 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanCustomerALS.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (beanCustomerALS.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> dataList = AnnotationUtils.copyList(beanCustomerALS.getData());
                            if (dataList != null) {
                                // The remembered customer is kept at the top of page 1 and removed
                                // from index 0 on a later page that contains it, as in getMoldNo.
                                SideSearchData sideData = seleSide.get(keyCustomer);
                                if (sideData != null) {
                                    if (sidePageNum == 1) {
                                        if (sideKeyWord.isEmpty() && !dataList.contains(sideData)) {
                                            sideDataList.add(sideData);
                                        }
                                    } else if (sidePageNum != 1) {
                                        if (sideKeyWord.isEmpty() && dataList.contains(sideData)) {
                                            sideDataList.remove(0);
                                        }
                                    }
                                }
                                sideDataList.addAll(dataList);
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

    //显示发货时间段选择器
    private void initTime() {
        // Tapping again while the dialog is open does not stack a second picker.
        if (pvTime != null && pvTime.isShowing()) return;
        // The picker is seeded with the current range, which can be null before the first pick.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false},
                (listTime) -> {
                    // A null list means the range was cleared. Dates reset to empty and the list
                    // reloads only if a range was shown; a non-null list of another size reloads
                    // with the dates unchanged.
                    if (listTime == null || listTime.size() != 2) {
                        if (listTime == null) {
                            if (!mDeliveryTime.getText().equals(AppUtil.getRessString(R.string.cmmp_deliveryTime))) {
                                mDeliveryTime.setText(R.string.cmmp_deliveryTime);
                                startDate = "";
                                endDate = "";
                            } else {
                                return;
                            }
                        }
                        onRefresh();
                        return;
                    }
                    String startTime = listTime.get(0);
                    String endTime = listTime.get(1);

                    // A start later than the end shows a toast and keeps the previous range.
                    if (DateUtils.getTimestamp(DateUtils.timeformat, startTime) > DateUtils.getTimestamp(DateUtils.timeformat, endTime)) {
                        ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                        return;
                    }
                    // Picking the same range again skips the reload.
                    if (startTime.equals(startDate) && endTime.equals(endDate)) {
                        return;
                    }
                    startDate = startTime;
                    endDate = endTime;
                    // The label shows both dates in the short month-day format joined by " ~ ".
                    String time_text = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " +
                            DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                    mDeliveryTime.setText(time_text);
                    onRefresh();
                });

        // Shown only if the newly built dialog is not already visible.
        if (!pvTime.isShowing()) pvTime.show();
    }

    @Override
    protected void loadDown() {
        // Loads with the loading dialog shown; pageNum is whatever the base class set.
        getData(true);
    }

    @Override
    protected void getData(boolean showLoading) {
        // Builds the query from every filter field. Zero or empty ids go through
        // numToStrRemoveZero, and keyWord is the search box text matched against the send number.
        BeanSend beanSend = new BeanSend();
        beanSend.pageNum = pageNum;
        beanSend.pageSize = pageSize;
        beanSend.moldId = StringUtil.numToStrRemoveZero(moldNoId, false);
        beanSend.partId = StringUtil.numToStrRemoveZero(partId, false);
        beanSend.customerId = StringUtil.numToStrRemoveZero(customerId, false);
        beanSend.sendBy = StringUtil.numToStrRemoveZero(userId, false);
        beanSend.startDate = startDate;
        beanSend.endDate = endDate;
        beanSend.sendNo = keyWord;    //订单号
        if (showLoading) DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSend, new MyCallback<String>() {
            @Override
            public void onError(int code, String messgae) {
                DialogManger.dismissLoadingDialog();
                // A failure ends the pull-refresh on page 1 and the load-more on later pages.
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
                    int code = FastJsonUtils.getIntCode(response);
                    // The list is cleared on page 1 even when the code is not success, so a failed
                    // refresh does not leave old rows under an error hint.
                    if (pageNum == 1) {
                        datas.clear();
                    }
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSendALS sendALS = FastJsonUtils.getSingleBean(response, BeanSendALS.class);
                        if (sendALS != null && sendALS.getData() != null) {
                            datas.addAll(sendALS.getData());
                            int si = sendALS.getData().size(); //判断是否可以上下刷新
                            // A page of any size other than pageSize ends paging; with pageSize
                            // 10, a page of 7 rows sets no-more.
                            if (si != pageSize) {  //小于设置长度,不能上拉
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // The whole accumulated list goes to the adapter; if it is empty, the
                        // no-data hint replaces the list.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);//列表显示
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's message as the empty-state hint.
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
