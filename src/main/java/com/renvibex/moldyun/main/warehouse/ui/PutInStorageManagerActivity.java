/*
 * Shows a paged list of put-in-storage records, one tab per record type, filtered by mold number
 * and part number, receiving user, date range, status and keyword, and lets the user open, create,
 * scan or delete records. Every filter is stored in a field, and getData reads all of those fields
 * into one BeanPISM request, so each filter change only updates its field and then calls
 * onRefresh. A side menu loads mold numbers page by page, then loads the part numbers of the
 * chosen mold, and setSideData turns the chosen pair into the mold and part filter. Every editor
 * screen is started with request code 4, and a result code of 11 reloads the list.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.DialogInterface;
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
import com.renvibex.moldyun.main.warehouse.bean.BeanPISM;
import com.renvibex.moldyun.main.warehouse.bean.BeanPISMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanPisDelet;
import com.renvibex.moldyun.main.warehouse.dao.PISMAdapter;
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

//收料
public class PutInStorageManagerActivity extends BaseContractionActivity implements SideCommonLayout.ScreeningCallback {
    /**
     * Holds the activity itself so that lambdas and network callbacks can pass it as the Context
     * or as the callback target.
     */
    private PutInStorageManagerActivity mThis;

    /**
     * The four filter labels and their texts are not inflated here; baseFindView points them at
     * the base class's generic label views.
     */
    private LinearLayout mMoldPart;
    private TextView mMoldPartTv;
    private LinearLayout mUser;
    private TextView mUserTv;
    private LinearLayout mTime;
    private TextView mTimeTv;
    private LinearLayout mStatus;
    private TextView mStatusTv;

    /**
     * Built once, on the first tap of the user label, and reused after that, so its item list and
     * callback are fixed from then on.
     */
    private OptionsPickerView mPvUser;
    /**
     * Holds two entries: "all", with id 0, and the logged-in user, with that user's id.
     */
    private List<BeanData> mPvUserData;

    /**
     * Rebuilt on every tap of the date label, so it always opens on the current startDate and
     * endDate.
     */
    private DoubleTimePickerView pvTime;

    /**
     * The statuses currently chosen; changeStatus turns them into mPStatusId and mPStatusName.
     */
    private List<MultipleChoiceData> seleStatus;
    /**
     * The full list of status options, built lazily by initStatus with nothing preselected.
     */
    private List<MultipleChoiceData> Status;

    /**
     * A comma-joined list of the chosen status ids, sent as the status filter. changeStatus
     * compares it with a new selection to skip reloads that change nothing.
     */
    public String mPStatusId;
    private String mPStatusName;
    private TabLayout mTab;

    /**
     * The second column of the side menu: the part numbers of the mold chosen in the first column.
     */
    public List<SideSearchData> partNoSideDataList;
    /**
     * Key of the side menu's mold column. It is compared with currKey and pushed into
     * SideConstant.KEY_ONE in onResume.
     */
    public String keyMold = "MoldNoKey";
    /**
     * Key of the side menu's part column, pushed into SideConstant.KEY_TWO in onResume.
     */
    public String keyPart = "partNoKey";

    /**
     * 0 means no user filter. The "all" picker entry carries id 0 and resets the label to its
     * default.
     */
    public long userId;//记录当前选中的userid

    /***下面是筛选的真实数据*/
    public String startDate;
    /**
     * startDate and endDate use the DateUtils.timeformat pattern. Both become empty strings when
     * the user clears the range in the date picker.
     */
    public String endDate;

    /**
     * Code of the selected tab. It is sent as inputType and decides which editor screen a row tap
     * or the add button opens.
     */
    private int type;//当前类型

    /**
     * The adapter gets datas again after each successful page, followed by a full
     * notifyDataSetChanged.
     */
    private PISMAdapter adapter;
    /**
     * Gathers every loaded page; it is cleared only when page 1 comes back.
     */
    private List<BeanPISMALS.DataBean> datas;

    @Override
    protected int setSuspensionTagView() {
        // The layout's pism_tab is the TabLayout that baseFindView looks up.
        return R.layout.tag_pismanger_layout;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return 0;
    }

    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        // Maps the generic base labels to filters: label 1 is mold and part, 2 is user, 3 is date
        // and 4 is status.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is used for every screen this activity starts. Only result code 11
        // reloads the list; any other result leaves it as it is.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected void baseInit() {
        // The steps below run in order: texts, status defaults, tabs, adapter, side callback, then
        // the default date range that getData reads later.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.whs_pis_title);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_PisNoReceiveNoBuyNo);

        mMoldPartTv.setText(R.string.common_moldNo_PartNo);
        mUserTv.setText(R.string.whs_pisUser);
        mTimeTv.setText(R.string.whs_pisDate);
        mStatusTv.setText(R.string.whs_status);

        // Hides the operation bar and the standard button and shows fbImg, which baseEvents turns
        // into the button that opens a new record.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        // Picker styling is read from a local JSON file. The inherited options field is replaced
        // only when that file parses and has data; initUser uses it.
        BeanOptions options = FastJsonUtils.getLocalSingleBean(PutInStorageManagerActivity.this, "op_audit_cycle_style.json", BeanOptions.class);
        if (options != null && options.getData() != null) {
            this.options = options.getData();
        }


        // The default selection is the ALL status, so mPStatusId starts with that code instead of
        // being empty.
        seleStatus = WhsmEnum.PISStatus.getMultipleChoiceData(WhsmEnum.PISStatus.ALL.getCode() + "");
        // Passes false so that mPStatusId, mPStatusName and the status label are filled in without
        // starting a load before the adapter exists.
        changeStatus(false);

        initTabAndFragment();


        datas = new ArrayList<>();
        adapter = new PISMAdapter(mThis);
        xRecyclerView.setAdapter(adapter);
        partNoSideDataList = new ArrayList<>();
        mSideView.setScreeningCallback(mThis);

        // The default range ends today and starts at the date that getPreviousMonthsSpecified
        // derives with -1 from endDate. Both ends are shown on the date label in the short format.
        endDate = DateUtils.getDate(DateUtils.timeformat);
        startDate = DateUtils.getPreviousMonthsSpecified(-1, endDate, DateUtils.timeformat);//重置时间
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate));

        mRight2.setImageResource(R.mipmap.nav_ic_scan);

    }

    private void initTabAndFragment() {
        // Adds one tab per PISType entry and stores the entry's int code as the tab tag, which
        // onTabSelected casts back to int.
        List<EnumClass> pisType = WhsmEnum.PISType.getPISType();

        for (EnumClass ec : pisType) {
            mTab.addTab(mTab.newTab().setText(ec.getName()).setTag(ec.getCode()));
        }
        // type is set directly because the tab listener is attached only later, in baseEvents, so
        // adding tabs here triggers no refresh.
        type = WhsmEnum.PISType.INVOICES.getCode();
    }


    @Override
    public void onResume() {
        // The side menu keys are static fields on SideConstant, and getMoldNo and getPartNo read
        // them, so this screen puts its own keys back on every resume.
        super.onResume();
        SideConstant.KEY_ONE = keyMold;
        SideConstant.KEY_TWO = keyPart;
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        // true makes getMoldNo start at side page 1, show the loading dialog and open the menu
        // once mold data arrives.
        mMoldPart.setOnClickListener(v -> {
            getMoldNo(true);
        });
        mUser.setOnClickListener(v -> {
            initUser();
        });
        mTime.setOnClickListener(v -> initTime());
        mStatus.setOnClickListener(v -> {
            initStatus();
        });

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag holds the PISType code set in initTabAndFragment. Changing type changes
                // inputType in the next request, so the list is reloaded.
                type = (int) tab.getTag();
                onRefresh();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens the tapped record for editing. INVOICES goes to PisInvoicesActivity with only the
        // record; SALES_RETURN goes there too, plus the type. MOLD, PART, PARTNUMBER and
        // InventorySurplus go to PisOtherInfoActivity with the record and the type. A type outside
        // these cases does nothing.
        adapter.setOnClickWithParamCallBack((position, object, holder) -> {
            BeanPISMALS.DataBean pismData = (BeanPISMALS.DataBean) object;
            if (type == WhsmEnum.PISType.INVOICES.getCode()) {
                Intent intent = new Intent(mThis, PisInvoicesActivity.class);
                //传输编辑数据
                intent.putExtra("paramObject", pismData);
                startActivityForResult(intent, 4);
            } else if (type == WhsmEnum.PISType.MOLD.getCode()) {
                Intent intent = new Intent(mThis, PisOtherInfoActivity.class);
                intent.putExtra("paramObject", pismData);
                //传输类型
                intent.putExtra("paramIntType", type);
                startActivityForResult(intent, 4);
            } else if (type == WhsmEnum.PISType.PART.getCode()) {//备品
                Intent intent = new Intent(mThis, PisOtherInfoActivity.class);
                intent.putExtra("paramObject", pismData);
                //传输类型
                intent.putExtra("paramIntType", type);
                startActivityForResult(intent, 4);
            } else if (type == WhsmEnum.PISType.PARTNUMBER.getCode()) {
                Intent intent = new Intent(mThis, PisOtherInfoActivity.class);
                intent.putExtra("paramObject", pismData);
                //传输类型
                intent.putExtra("paramIntType", type);
                startActivityForResult(intent, 4);
            } else if (type == WhsmEnum.PISType.SALES_RETURN.getCode()) {//退货
                Intent intent = new Intent(mThis, PisInvoicesActivity.class);
                intent.putExtra("paramObject", pismData);
                //传输类型
                intent.putExtra("paramIntType", type);
                startActivityForResult(intent, 4);
            } else if (type == WhsmEnum.PISType.InventorySurplus.getCode()) {//盘盈
                Intent intent = new Intent(mThis, PisOtherInfoActivity.class);
                intent.putExtra("paramObject", pismData);
                //传输类型
                intent.putExtra("paramIntType", type);
                startActivityForResult(intent, 4);
            }

        });
        // Same routing as a row tap, but with no record attached, so the target screen creates a
        // new one. INVOICES gets no type extra, and an unmatched type leaves intent null, so
        // nothing starts.
        fbImg.setOnClickListener(v -> {
            Intent intent = null;
            if (type == WhsmEnum.PISType.INVOICES.getCode()) {
                intent = new Intent(mThis, PisInvoicesActivity.class);
            } else if (type == WhsmEnum.PISType.MOLD.getCode()) {
                intent = new Intent(mThis, PisOtherInfoActivity.class);
                intent.putExtra("paramIntType", WhsmEnum.PISType.MOLD.getCode());
            } else if (type == WhsmEnum.PISType.PART.getCode()) {
                intent = new Intent(mThis, PisOtherInfoActivity.class);
                intent.putExtra("paramIntType", WhsmEnum.PISType.PART.getCode());
            } else if (type == WhsmEnum.PISType.SALES_RETURN.getCode()) {
                intent = new Intent(mThis, PisInvoicesActivity.class);
                intent.putExtra("paramIntType", WhsmEnum.PISType.SALES_RETURN.getCode());
            } else if (type == WhsmEnum.PISType.PARTNUMBER.getCode()) {
                intent = new Intent(mThis, PisOtherInfoActivity.class);
                intent.putExtra("paramIntType", WhsmEnum.PISType.PARTNUMBER.getCode());
            } else if (type == WhsmEnum.PISType.InventorySurplus.getCode()) {
                intent = new Intent(mThis, PisOtherInfoActivity.class);
                intent.putExtra("paramIntType", WhsmEnum.PISType.InventorySurplus.getCode());
            }
            if (intent != null) {
                startActivityForResult(intent, 4);
            }
        });

        mRight2.setOnClickListener(v -> {
            // The scanner screen always receives the PART code, whichever tab is selected.
            Intent intent = new Intent(mThis, PisScannerInfoActivity.class);
            intent.putExtra("paramIntType", WhsmEnum.PISType.PART.getCode());
            startActivityForResult(intent, 4);
        });
    }


    @Override
    protected void onSideMeunRefreshLoad() {
        //模号/部番号角标需要重新加载数据
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    //角标筛选点击后需要执行的操作
    //默认赋值
    private String moldNoName = "";
    private long moldNoId = 0;
    private String partName = "";

    /**
     * Applies a side menu pick. In the mold branch it reads the selected part, and if the mold id
     * and part both match what is stored it returns without a refresh. Example: key "12" with
     * moldNoId 12, and partName equal to the stored part, returns early. Otherwise the label shows
     * "mold_part", or only the mold when the part is empty, or the default text when the mold name
     * is empty.
     */
    @Override
    protected void setSideData(String key, String name) {
        if (keyMold.equals(currKey)) {
            // The stored part selection is read so that a mold pick keeps, and shows, any part
            // already chosen.
            String sideConstantName = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (sideConstantName == null) {
                sideConstantName = "";
            }
            if (key.equals(moldNoId + "") && partName.equals(sideConstantName)) {//同样的跳过
                return;
            }
            partName = sideConstantName;

            moldNoName = name;
            moldNoId = StringUtil.stringToLong(key);

            if (moldNoName.isEmpty()) {
                mMoldPartTv.setText(R.string.common_moldNo_PartNo);
            } else {
                mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
            }
        } else if (keyPart.equals(currKey)) {
            // Here the value from getSideConstantId is held in sideConstantName and becomes
            // moldNoId, while the value from getSideConstantName is held in sideConstantId and
            // becomes moldNoName.
            String sideConstantName = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String sideConstantId = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            if (sideConstantName == null) {
                sideConstantName = "";
            }
            if (key.equals(partName) && (moldNoId + "").equals(sideConstantName)) {//同样的跳过
                return;
            }
            moldNoName = sideConstantId;
            moldNoId = StringUtil.stringToLong(sideConstantName);

            partName = key;
            mMoldPartTv.setText(moldNoName + (!partName.isEmpty() ? "_" + partName : ""));
        }
        // Reached after every change that is not skipped, including when currKey matches neither
        // column.
        onRefresh();
    }

    @Override
    public void onickItem(String key) {
        // Only a tap in the mold column matters: with a mold id selected, the previous part is
        // dropped and that mold's parts are loaded into the second column.
        if (keyMold.equals(key)) {//选择模具后选择关联部番号操作
            SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String sideConstantId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(sideConstantId)) {
                partName = "";
                getPartNo(sideConstantId);//根据模具id获取部番号列表

            } else {
                // With no mold selected, the part column is emptied, its stored selection is
                // removed and the mold column becomes current again.
                partNoSideDataList.clear();
                currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                SideConstant.removeSideOneData(keyPart);
                partName = "";
            }

        }
    }

    @Override
    protected void loadDown() {
        // Load-more reuses getData with the loading dialog; pageNum is advanced by the base class
        // before this is called.
        getData(true);
    }


    @Override
    protected void getData(boolean isNeedDialog) {
        // Copies each filter field into the request, so what the list shows always matches the
        // fields at the moment of the call.
        BeanPISM beanPISM = new BeanPISM();
        beanPISM.inputType = type;
        beanPISM.pageNum = pageNum;
        beanPISM.pageSize = pageSize;
        beanPISM.moldNo = moldNoName;
        beanPISM.partNo = partName;
        // userId goes through numToStrRemoveZero with true, so the "all" value of 0 is handled by
        // that helper, not sent as a plain number.
        beanPISM.inputUserId = StringUtil.numToStrRemoveZero(userId, true);
        beanPISM.status = mPStatusId;
        beanPISM.inputDateStart = startDate;
        beanPISM.inputDateEnd = endDate;
        beanPISM.appInputHeadLike = keyWord;

        if (isNeedDialog) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanPISM, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // On a network error a load-more lowers pageNum again, so the next pull asks for
                // the same page; a page-1 error only ends the refresh animation.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    pageNum--;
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
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {//请求成功
                        BeanPISMALS als = FastJsonUtils.getSingleBean(response, BeanPISMALS.class);
                        if (als != null && als.getData() != null) {//代表有数据
                            // Page 1 replaces the list and later pages are appended.
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            if (als != null && als.getData() != null) {
                                datas.addAll(als.getData());
                                // Any page shorter or longer than pageSize ends paging. Example:
                                // with pageSize 10 a page of 7 rows sets no-more, and only exactly
                                // 10 allows another pull.
                                if (als.getData().size() != pageSize) {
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
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }


                    } else {//返回的状态为失败
                        // A failure code from the server shows the server's own message in the
                        // no-data hint.
                        String message = FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        });
    }

    /**
     * Loads one page of mold numbers for the side menu's first column, filtered by sideKeyWord.
     * isOpen is true only from the label tap.
     */
    private void getMoldNo(boolean isOpen) {
        // Removes the stored selection for the KEY_ONE column, then passes the current mold id and
        // name back through reducingData when a mold is chosen.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }

        currKey = keyMold;
        // isOpen is true when the label was tapped: restart at side page 1, show the loading dialog
        // and open the menu once data arrives. A refresh or load-more from the side menu passes
        // false and keeps sidePageNum.
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder moldALS = new BeanMoldByFolder();
        moldALS.pageSize = sidePageSize;
        moldALS.pageNum = sidePageNum;
        moldALS.moldNo = sideKeyWord;
        // On page 1 the side view is first put into its refresh-load state.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }
        Vollytools.getInstance(this).JsonPost(moldALS, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    // On error, page 1 ends the refresh as failed and later pages only end
                    // load-more; sidePageNum is not rolled back.
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanMoldALS als = FastJsonUtils.getSingleBean(response, BeanMoldALS.class);
                        if (als != null && als.getData() != null) {
                            // Page 1 clears the existing mold list before the new rows are added.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Pull-to-load stays enabled only when the page has exactly
                            // sidePageSize rows. Example: with sidePageSize 20, 20 rows keep it
                            // on, while 5, 0 or 25 rows turn it off.
                            if (als.getData().size() < sidePageSize && als.getData().size() > 0) {//如果不是0 但是小于请求数量 代表是最后一页 直接不允许上拉了
                                mSideView.setPullLoadEnable(false);
                            } else if (als.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (als.getData().size() > sidePageSize) {//大于请求的数量 不允许上拉加载
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> data = AnnotationUtils.copyList(als.getData());
                            if (data != null) {
                                // The mold already selected is kept visible. On page 1 with no
                                // keyword it is put first when the page lacks it; on later pages
                                // it is removed from index 0 when that page also holds it, so it
                                // is not listed twice.
                                SideSearchData beanData = seleSide.get(currKey);//获取已选择的角标
                                if (beanData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {//首页时 将已选择的数据添加进列表
                                        if (!data.contains(beanData)) {//列表中不重复
                                            sideDataList.add(beanData);
                                        }
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty()) {//上拉加载时 去除重复数据
                                        if (data.contains(beanData)) {//列表中不重复
                                            sideDataList.remove(0);
                                        }


                                    }
                                }
                                sideDataList.addAll(data);


                                // With no molds at all, the part column is emptied too, so it
                                // cannot show parts of a mold that is no longer listed.
                                if (sideDataList.size() == 0) {//模号为空时清空部番号列表
                                    if (partNoSideDataList != null) {
                                        partNoSideDataList.clear();
                                    }
                                }

                                // Both columns are pushed together, and the menu opens only on the
                                // label-tap path.
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpen) {
                                    openMenu();
                                }
                            }

                        }

                    }
                    // These run after any parsed response, including failure codes and empty data,
                    // so the refresh and load-more spinners always stop.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Loads all part numbers of one mold into the side menu's second column in a single unpaged
     * request.
     */
    private void getPartNo(String moldId) {
        // Removes the stored KEY_TWO selection, then passes the current partName back through
        // reducingData when one is set; onickItem has already cleared partName before calling
        // this.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (StringUtil.isNotNUllEmpty(partName)) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo beanPartNo = new BeanPartNo();
        beanPartNo.moldId = moldId;
        Vollytools.getInstance(this).JsonPost(beanPartNo, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                try {
                    // The part list is cleared before the response is checked, so a failure or an
                    // empty result leaves the column empty, not showing the previous mold's parts.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    int intCode = FastJsonUtils.getIntCode(s);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanPartNoIdALS als = FastJsonUtils.getSingleBean(s, BeanPartNoIdALS.class);
                        if (als != null && als.getData() != null && als.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> dataList = AnnotationUtils.copyList(als.getData());
                            if (dataList != null) {
                                partNoSideDataList.addAll(dataList);
                            }
                        } else {
                            // An empty part list also removes any stored part selection for the
                            // part column.
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();


                        }

                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // Only the second column is redrawn here. The catch block redraws it as well,
                    // so the view always matches the list after a parsed response.
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");//只对当前选中进行刷新
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                    mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                }
            }
        });
    }


    /**
     * 用户弹窗
     */

    private void initUser() {
        // The two entries are built once; the "all" entry carries id 0.
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));

        }
        if (mPvUserData == null) {
            return;
        }
        // The title of the shared picker options is cleared before the picker is built.
        if (options != null) {
            options.setTitleText("");
        }
        if (mPvUser == null) {
            mPvUser = PickerDialog.initOneOptionPicker(this, options, mPvUserData, list -> {
                // The picker returns the name at index 0 and the id at index 1. Picking id 0 puts
                // the default label back, and onRefresh runs even when the list holds fewer than
                // two items.
                if (list != null && list.size() > 1) {
                    userId = StringUtil.stringToLong(list.get(1));
                    mUserTv.setText(list.get(0));
                    if (userId == 0) {
                        mUserTv.setText(R.string.whs_pisUser);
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
     * 日期-选择
     */
    private void initTime() {
        // Opens on the current range; of the six field flags only the first three are true.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate}, new boolean[]{true, true, true, false, false, false}, list -> {
            if (list != null && list.size() == 2) {
                String sTime = list.get(0);
                String eTime = list.get(1);
                // An unchanged range returns before onRefresh, so no request is sent.
                if (sTime.equals(startDate) && eTime.equals(endDate)) {//时间是一样的不需要刷新
                    return;
                }
                // A start later than the end shows a toast and returns, so the old range and label
                // stay and nothing reloads.
                if (DateUtils.getTimestamp(DateUtils.timeformat, sTime) > DateUtils.getTimestamp(DateUtils.timeformat, eTime)) {
                    ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                    return;
                }
                startDate = sTime;
                endDate = eTime;
                String timeShow = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                mTimeTv.setText(timeShow);
            } else if (list == null) {
                if (mTimeTv.getText().equals(AppUtil.getRessString(R.string.whs_pisDate))) {
                    return;
                } else {
                    mTimeTv.setText(R.string.whs_pisDate);
                    startDate = "";
                    endDate = "";
                }
            }
            onRefresh();
        });

        if (!pvTime.isShowing()) {
            pvTime.show();
        }

    }

    /**
     * 状态
     */
    private void initStatus() {
        // The option list is built on first use; seleStatus supplies the preselection, so the
        // dialog reopens with the current choice.
        if (Status == null || Status.size() == 0) {
            Status = WhsmEnum.PISStatus.getMultipleChoiceData("");
        }
        DialogParam param = new DialogParam();
        param.setTitle("");

        param.setDialogDatas(Status);
        param.setOutCancel(false);
        param.setBackCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));
        param.setMaxSeleValue(0);
        param.setGridNum(1);
        param.setGridType(DialogParam.GridType_NoBorder);
        param.setSeleDialogDatas(seleStatus);
        // Inside this lambda, type is the dialog button that was pressed, not the tab type field.
        // Only the positive button stores the new selection.
        DialogManger.dialogGridSelector(mThis, param, null, (seles, di, type) -> {
            di.dismiss();
            if (type == DialogInterface.BUTTON_POSITIVE) {
                seleStatus = seles;
                changeStatus(true);
            }
        });
    }

    /**
     * Joins the chosen statuses, ids with "," and names with "、", then strips the trailing
     * separator. Example: ids 1 and 3 give "1,3". An id string equal to mPStatusId returns early
     * without a reload; with isOnRefresh true, any other string is stored and the list reloads.
     */
    private void changeStatus(boolean isOnRefresh) {
        if (seleStatus != null) {
            String statusIds = "";
            String statusNames = "";
            for (MultipleChoiceData moldStatus : seleStatus) {
                statusIds += moldStatus.getBaseId() + ",";
                statusNames += moldStatus.getBaseVaule_1() + "、";
            }
            String ids = StringUtil.cutLastSpecifiedCharacter(statusIds, ",");
            String names = StringUtil.cutLastSpecifiedCharacter(statusNames, "、");
            if (ids.equals(mPStatusId)) {
                return;
            }
            mPStatusId = ids;
            mPStatusName = names;
            if (isOnRefresh) {
                onRefresh();
            }
        }
        // Shows the chosen names, or the default status text when there are none.
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName) ? mPStatusName : AppUtil.getRessString(R.string.whs_status));
    }

    /**
     * Deletes one record through its input id. On a success code it shows a toast and reloads the
     * list; failure codes and network errors only close the dialog.
     */
    public void deletTask(BeanPISMALS.DataBean item) {
        //删除入库记录
        BeanPisDelet beanPisDelet = new BeanPisDelet();
        beanPisDelet.inputIds = StringUtil.numToStrRemoveZero(item.getInputId(), false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanPisDelet, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(s);
                    if (intCode == Global.JSON_NET_SUCC) {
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
