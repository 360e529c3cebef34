/*
 * Shows a paged list of receiving records, filtered by tab type, supplier, receiving user, date
 * range, a multi-select status and the search keyword. Each filter handler stores its choice in a
 * field and calls onRefresh. getData then copies all of those fields into a BeanSHM, so every page
 * request carries the whole current filter. By default the first status option is preselected, the
 * date range covers the past month, and the type is the general tab. New and existing records open
 * in GenerallySHActivity or NoPoSHActivity, or in AddPoActivity, with request code 4, and a result
 * of 11 reloads the list. deletTask removes a record by id and then reloads.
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
import com.renvibex.moldyun.main.common.data.MultipleChoiceData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHDelet;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHM;
import com.renvibex.moldyun.main.warehouse.bean.BeanSHMALS;
import com.renvibex.moldyun.main.warehouse.bean.BeanShSupplier;
import com.renvibex.moldyun.main.warehouse.bean.BeanShSupplierALS;
import com.renvibex.moldyun.main.warehouse.dao.SHMAdapter;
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
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货管理
 */
public class SHManagermentActivity extends BaseContractionActivity {

    /**
     * Each tab's tag holds a receiving-type code; selecting a tab switches type and reloads.
     */
    private TabLayout mTab;
    //--------------条件筛选-----------------------------------
    private LinearLayout          mSupplier;
    private TextView              mSupplierTv;
    private LinearLayout          mUser;
    private TextView              mUserTv;
    private LinearLayout          mTime;
    private TextView              mTimeTv;
    private LinearLayout          mStatus;
    private TextView              mStatusTv;
    //----------------list---------------------------------------
    private SHManagermentActivity mThis;
    /**
     * Rows gathered across pages: page 1 replaces them and later pages append to them.
     */
    private List<BeanSHMALS.DataBean> datas;
    private SHMAdapter adapter;
    /**
     * The code of the selected receiving type; it decides which screen the floating button and row
     * taps open, and it is sent as receiveType.
     */
    private int     type;
    /**
     * Start of the date filter in DateUtils.timeformat; set to "" when the user clears the range.
     */
    public  String startDate;
    public  String endDate;
    //-----------------供应商侧边栏-------------------------------
    private String  keySupplier = "supplier";
    private String  supplierName;
    /**
     * Selected supplier id; 0 stands for no supplier filter and shows the placeholder label.
     */
    public  long    supplierId;
    //-----------------人员选择------------------------------------
    public long          userId;
    private OptionsPickerView mPvUser;
    /**
     * Built once with exactly two entries: "all" with id 0, and the logged-in user.
     */
    private List<BeanData>    mPvUserData;
    //-----------------时间------------------------------------------
    private DoubleTimePickerView pvTime;
    //-----------------状态------------------------------------------
    public  String                   mPStatusId;
    private String                   mPStatusName;
    /**
     * The full status option list, loaded on first use of the status dialog.
     */
    private List<MultipleChoiceData> Status;
    /**
     * The statuses currently ticked; they seed the dialog and are turned into mPStatusId by
     * changeStatus.
     */
    private List<MultipleChoiceData> seleStatus;
    @Override
    protected int setSuspensionTagView() {
        return R.layout.tag_shmanger_layout;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here is started with request code 4, but only result code 11 causes a
        // reload; any other result leaves the list as it is.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected void baseFindView(View opView, View heardRootView,View suspensionTagView) {
        mTab = suspensionTagView.findViewById(R.id.shm_tab);
        // The four generic label slots of the base layout are reused as the supplier, user, date
        // and status filters.
        mSupplier = mLable1;
        mUser = mLable2;
        mTime = mLable3;
        mStatus = mLable4;
        mSupplierTv = mLable1Tv;
        mUserTv = mLable2Tv;
        mTimeTv = mLable3Tv;
        mStatusTv = mLable4Tv;
    }
    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.shm_title);
        mRight2.setImageResource(R.mipmap.nav_ic_add_purchase_order);
        mRight2.setVisibility(View.VISIBLE);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_receiveNoBuyNo);
        mSupplierTv.setText(R.string.whs_Supplier);
        mUserTv.setText(R.string.whs_ReceiveUser);
        mTimeTv.setText(R.string.whs_shDate);
        mStatusTv.setText(R.string.whs_status);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        // The floating image button replaces the plain one; its click opens a new record of the
        // current type.
        fbImg.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.GONE);
        op.setVisibility(View.GONE);


        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // Picker styling comes from a bundled JSON asset; if it cannot be read, the inherited
        // options field keeps its previous value.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }

        // Preselects the status option with code 1; changeStatus(false) sets mPStatusId and the
        // label without reloading, because loadDown fetches the first page anyway.
        seleStatus =  WhsmEnum.SHStatus.getMultipleChoiceData("1,");
        changeStatus(false);
        initTabAndFragment();

        datas = new ArrayList<>();
        adapter = new SHMAdapter(mThis);
        xRecyclerView.setAdapter(adapter);

        //默认日期
        endDate = DateUtils.getDate(DateUtils.timeformat);
        // The start date is one month before today's end date, both in timeformat.
        startDate = DateUtils.getPreviousMonthsSpecified(-1,endDate,DateUtils.timeformat);
        // The label shows the range as both dates converted to the shorter timeformat_XX_Md
        // pattern, joined by " ~ ".
        mTimeTv.setText(DateUtils.getFormatChange(DateUtils.timeformat,DateUtils.timeformat_XX_Md,startDate)+" ~ "+DateUtils.getFormatChange(DateUtils.timeformat,DateUtils.timeformat_XX_Md,endDate));
    }
    private void initTabAndFragment() {
        for (EnumClass enumClass : WhsmEnum.SHType.getSHMType()) {
            // The type code is stored as the tab tag so onTabSelected can read it back without a
            // lookup.
            mTab.addTab(mTab.newTab().setText(enumClass.getName()).setTag(enumClass.getCode()));
        }
        // The type is set directly to the general code rather than read from the selected tab.
        type = WhsmEnum.SHType.GENERAL.getCode();
    }
    @Override
    protected void baseEvents() {
       mIv_back.setOnClickListener(v->{
           mThis.finish();
       });
       //新增收货单
       mRight2.setOnClickListener(v->{
           Intent intent =new Intent(mThis,AddPoActivity.class);
           startActivityForResult(intent,4);
       });
       //供应商
       mSupplier.setOnClickListener(v->{
           getSupplier(true);
       });
       mUser.setOnClickListener(v->{
           initUser();
       });
       mTime.setOnClickListener(v->{
           initTime();
       });
       mStatus.setOnClickListener(v->{
           initStatus();
       });
       fbImg.setOnClickListener(v->{
           // For any type other than general or no-PO, intent stays null and nothing is opened.
           Intent intent =null;
           if(type==WhsmEnum.SHType.GENERAL.getCode()){
               intent = new Intent(mThis, GenerallySHActivity.class);
           }else if(type==WhsmEnum.SHType.NOPO.getCode()){
               intent = new Intent(mThis,NoPoSHActivity.class);
           }
           if(intent!=null){
               startActivityForResult(intent, 4);
           }
       });
       mTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener(){
           @Override
           public void onTabSelected(TabLayout.Tab tab) {
               // The (int) cast relies on the tag set in initTabAndFragment being an Integer.
               type = (int)tab.getTag();
               onRefresh();
           }
           @Override
           public void onTabUnselected(TabLayout.Tab tab) {

           }
           @Override
           public void onTabReselected(TabLayout.Tab tab) {

           }
       });
        //列表item点击
        adapter.setOnClickWithParamCallBack((position, object, holder) -> {
            // The tapped record is passed as "paramObject" to the detail screen matching the
            // current tab, again with request code 4.
            BeanSHMALS.DataBean  obj = (BeanSHMALS.DataBean )object;
            if(type==WhsmEnum.SHType.GENERAL.getCode()){
                Intent intent = new Intent(mThis, GenerallySHActivity.class);
                intent.putExtra("paramObject",obj);
                startActivityForResult(intent, 4);
            }else if(type==WhsmEnum.SHType.NOPO.getCode()){
                Intent intent = new Intent(mThis,NoPoSHActivity.class);
                intent.putExtra("paramObject",obj);
                startActivityForResult(intent, 4);
            }
        });

    }
    @Override
    protected void onSideMeunRefreshLoad() {
        // Pull-to-refresh in the side menu only reloads suppliers when the supplier list is the
        // one showing.
        if (currKey.equals(keySupplier)) {
            getSupplier(true);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // On each resume the supplier key is made the static KEY_ONE again, which getSupplier uses
        // to clear old side-menu data.
        SideConstant.KEY_ONE =  keySupplier ;
    }
    @Override
    protected void setSideData(String oneId, String oneName) {
        if (this.keySupplier.equals(currKey)) {
            // Choosing the supplier already in effect returns early, with no label change and no
            // reload.
            if(supplierId== StringUtil.stringToLong(oneId)){
                return;
            }
            supplierId = StringUtil.stringToLong(oneId);
            supplierName = oneName;
            mSupplierTv.setText(oneName);
            // An id of 0 puts back the placeholder text instead of the chosen name.
            if(supplierId==0){
                mSupplierTv.setText(R.string.whs_Supplier);
            }
        }
        // The list reloads after any side-menu choice that was not returned early above, even when
        // the supplier key is not the current one.
        onRefresh();
    }
    @Override
    protected void loadDown() {
        getData(true);
    }

    @Override
    protected void getData(boolean showDialog) {
        BeanSHM mBeanSHM = new BeanSHM();
        mBeanSHM.receiveType = type;
        mBeanSHM.status = mPStatusId;
        mBeanSHM.pageNum = pageNum;
        mBeanSHM.pageSize = pageSize;
        // User and supplier ids go through numToStrRemoveZero, with 0 being the "all" value for
        // both.
        mBeanSHM.receiveUserId = StringUtil.numToStrRemoveZero(userId,true);
        mBeanSHM.receiveDateStart = startDate;
        mBeanSHM.receiveDateEnd = endDate;
        mBeanSHM.supplierId = StringUtil.numToStrRemoveZero(supplierId,true);
        mBeanSHM.appReceiveHeadLike = keyWord;
        if(showDialog){
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(mBeanSHM, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
                // Page 1 ends the pull-to-refresh. A failed later page ends load-more and steps
                // pageNum back, so the same page number is asked for again next time.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                    pageNum--;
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
                    if (code == Global.JSON_NET_SUCC) {
                        BeanSHMALS searchAls = FastJsonUtils.getSingleBean(response, BeanSHMALS.class);
                        if (searchAls != null && searchAls.getData() != null) {
                            // Only the first page clears the gathered rows, so a refresh replaces
                            // the list while load-more extends it.
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            if (searchAls != null && searchAls.getData() != null) {
                                datas.addAll(searchAls.getData());
                                // A page shorter than pageSize is treated as the last one. For
                                // example, with pageSize 10 and 7 rows returned, load-more is
                                // turned off. If the last page is exactly full, one more request
                                // is needed before this triggers.
                                if (searchAls.getData().size() != pageSize) {
                                    xRecyclerView.setNoMore(true);
                                }
                            }
                            if (datas.size() > 0) {
                                xRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                // With no rows at all, the no-data hint is shown and the adapter
                                // is not updated.
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        // A non-success code shows the server's own message as the no-data hint.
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
     * 获取供应商
     */
    private void getSupplier(boolean show) {
        // Clears the cached side-menu data stored under the static key, then passes the current
        // supplier id and name to SideConstant.reducingData when one is set.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (StringUtil.isNotNUllEmpty(supplierId)) {
            SideConstant.reducingData(keySupplier, supplierId + "", "", supplierName);
        }
        // currKey is set before the request so that setSideData and onSideMeunRefreshLoad treat
        // the next menu action as a supplier one.
        currKey = keySupplier;
        if (show) {
            DialogManger.showLoadingDialog(this);
        }
        BeanShSupplier mBeanshours = new BeanShSupplier();
        Vollytools.getInstance(this).JsonPost(mBeanshours, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanShSupplierALS inNoteAssists = FastJsonUtils.getSingleBean(response, BeanShSupplierALS.class);
                        // The menu is only refilled and opened when the server returns at least
                        // one supplier; an empty result changes nothing and opens no menu.
                        if (inNoteAssists != null && inNoteAssists.getData() != null && inNoteAssists.getData().size() > 0) {
                            if (sideDataList != null) {
                                sideDataList.clear();
                            }
                            // AnnotationUtils.copyList turns the supplier beans into a raw list
                            // that is appended to sideDataList and handed to the side view.
                            List list = AnnotationUtils.copyList(inNoteAssists.getData());
                            if (list != null) {
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                openMenu();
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
     * 用户筛选
     */
    private void initUser() {
        if (mPvUserData == null) {
            mPvUserData = new ArrayList<>();
            mPvUserData.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0l));
            mPvUserData.add(new BeanData(UserManager.getInstances(mThis).getRealName(), UserManager.getInstances(mThis).getUserId()));
        }
        if (mPvUserData == null) {
            return;
        }
        if (options != null) {
            // Blanks the title on the shared options object, which is also the styling used for
            // this picker.
            options.setTitleText("");
        }
        if (mPvUser == null) {
            // The picker is created once and reused. Its callback list carries the chosen name at
            // index 0 and the id at index 1, and a reload runs even when the list is too short to
            // read.
            mPvUser = (PickerDialog.initOneOptionPicker(SHManagermentActivity.this, options, mPvUserData, list -> {
                if (list != null && list.size() > 1) {
                    userId = StringUtil.stringToLong(list.get(1));
                    mUserTv.setText(list.get(0));
                    if(userId==0){
                        mUserTv.setText(R.string.whs_ReceiveUser);
                    }
                }
                onRefresh();
            }));
        }
        if (mPvUser != null) {
            mPvUser.show();
        }
    }
    /**
     * 选择时间
     */
    private void initTime() {
            // A new date-range picker is built on every tap, seeded with the current dates, with
            // year, month and day enabled and hour, minute and second disabled.
            pvTime =PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate,endDate},new boolean[]{true, true, true, false, false, false}, list -> {
                if (list != null && list.size() == 2) {
                    long startTime = DateUtils.getTimestamp(DateUtils.timeformat, list.get(0));
                    long endTime = DateUtils.getTimestamp(DateUtils.timeformat, list.get(1));
                    // A start after the end is rejected with a toast, and neither the dates nor
                    // the list change.
                    if(startTime>endTime){
                        ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                        return;
                    }
                    startDate = list.get(0);
                    endDate = list.get(1);
                    String htime =DateUtils.getFormatChange(DateUtils.timeformat,DateUtils.timeformat_XX_Md,startDate)+" ~ "+DateUtils.getFormatChange(DateUtils.timeformat,DateUtils.timeformat_XX_Md,endDate);
                    // The label text doubles as a change check: an unchanged range returns before
                    // the reload.
                    if(mTimeTv.getText().equals(htime)){
                        return;
                    }
                    mTimeTv.setText(htime);
                }else{
                    // A null list means the range was cleared: the dates become empty and the
                    // label goes back to the placeholder, unless it already shows the placeholder.
                    // A non-null list of another size skips straight to the reload without
                    // changing anything.
                    if (list == null){
                        if(mTimeTv.getText().equals(AppUtil.getRessString(R.string.whs_shDate))){
                            return;
                        }else{
                            mTimeTv.setText(R.string.whs_shDate);
                            startDate = "";
                            endDate = "";
                        }
                    }
                }
                onRefresh();
            });
            if (!pvTime.isShowing()) {
                pvTime.show();
            }
    }

    private void initStatus() {
        // The full status list is fetched once and kept for later dialogs.
        if(Status==null||Status.size()==0){
            Status = WhsmEnum.SHStatus.getMultipleChoiceData("");
        }
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle("");
        dialogParam.setDialogDatas(Status);
        dialogParam.setOutCancel(false);
        dialogParam.setBackCancel(false);
        dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
        //多选最大数，0无限制
        dialogParam.setMaxSeleValue(0);
        // GridType_DefinedInside 是定制数据说明文字在内部，GridType_NoBorder是正常无框样式
        dialogParam.setGridNum(1);
        dialogParam.setGridType(DialogParam.GridType_NoBorder);
        dialogParam.setSeleDialogDatas(seleStatus);
        // The dialog is always closed, but only the positive button applies the new selection;
        // cancel keeps the previous one.
        DialogManger.dialogGridSelector(mThis, dialogParam, null, (seleStatusr, dialog1, which) -> {
            dialog1.dismiss();
            if (which == DialogManger.Positive) {
                seleStatus = seleStatusr;
                changeStatus(true);
            }
        });
    }
    /**
     * Joins the selected ids with commas and the names with the ideographic comma, then trims the
     * trailing separator; for example ids 1 and 3 become "1,3". If the result equals the current
     * mPStatusId, it returns before the label update and the reload. A null selection only
     * refreshes the label, which falls back to the placeholder when no name is stored.
     */
    private void changeStatus(boolean fresh) {
        if (seleStatus != null) {
            String selecID_T = "";
            String selecName_T = "";
            for (MultipleChoiceData ms : seleStatus) {
                selecID_T += ms.getBaseId() + ",";
                selecName_T += ms.getBaseVaule_1() + "\u3001";
            }
            String selecID_F = StringUtil.cutLastSpecifiedCharacter(selecID_T, ",");
            String selecName_F = StringUtil.cutLastSpecifiedCharacter(selecName_T, "\u3001");
            if(selecID_F.equals(mPStatusId)){
                return;
            }
            mPStatusId = selecID_F;
            mPStatusName = selecName_F;
            if(fresh){
                onRefresh();
            }
        }
        mStatusTv.setText(StringUtil.isNotNUllEmpty(mPStatusName)? mPStatusName:AppUtil.getRessString(R.string.whs_status));
    }


    public void deletTask(BeanSHMALS.DataBean obj) {
        BeanSHDelet beanSHDelet = new BeanSHDelet();
        // A single record id is sent as the receiveIds string.
        beanSHDelet.receiveIds = StringUtil.numToStrRemoveZero(obj.getReceiveId(), false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanSHDelet, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Success shows a toast and reloads from page one; a failure code or a network
                    // error only closes the loading dialog.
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
