/*
 * Shows a paged list of precision records for the machine bound to the current user, and lets the
 * user filter that list and add a record. Each filter control (year-month range, check user,
 * result, status) writes its choice into a field and then calls onRefresh. getData reads all those
 * fields into a BeanPrecisionRecord request and merges each page of the response into datas. The
 * bound machine is read from SpObjectUtils under a per-user key, both at start-up and again after
 * MachineBindActivity returns. Adding a record posts a request that may need a second, confirmed
 * post.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.DoubleTimePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.common.ui.MachineBindActivity;
import com.renvibex.moldyun.main.ems.bean.BeanAddPrecisionRecord;
import com.renvibex.moldyun.main.ems.bean.BeanEmsUserALS;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecord;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordALS;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordData;
import com.renvibex.moldyun.main.ems.bean.BeanUser;
import com.renvibex.moldyun.main.ems.dao.PrecisionRecordAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.TextViewItem;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精度记录
 */
public class PrecisionRecordActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener{
    /**
     * Refers to the activity itself, so lambdas and anonymous callbacks can pass it as the
     * Context.
     */
    private PrecisionRecordActivity mThis;

    /**
     * Created in baseInit; onActivityResult checks it for null before reading the cached machine
     * binding again.
     */
    private SpObjectUtils spObjectUtils;

    //年月筛选
    private DoubleTimePickerView pvTime;

    //辅助信息选中
    private TextViewItem mCurrMachine;
    private TextView mDate;
    private LinearLayout mDateL;
    private TextView mUser;
    private LinearLayout mUserL;
    private TextView mResult;
    private LinearLayout mResultL;
    private TextView mStatus;
    private LinearLayout mStatusL;

    //默认绑定机器
    private ParameterData mPData;

    /**
     * startDate and endDate hold timeformatYM strings from the date picker, and both are null when
     * no range is chosen.
     */
    private String startDate;
    private String endDate;
    /**
     * Set from getEqualsId in baseInit, and from getId passed through numToStrRemoveZero after a
     * new binding; stays null when no machine is bound.
     */
    private String machineId;

    /**
     * 0 means no check-user filter; setSideData sets it from the side menu's id string.
     */
    private long userId;
    private String userName;
    /**
     * Marks the user side menu in currKey, seleSide and SideConstant, so shared side-menu
     * callbacks can tell which menu is active.
     */
    private String keyUser="emsUserKey";

    //精度结果
    private List<BeanData> mBeanDataPrecisionResult;
    private OptionsPickerView pvOptionsPrecisionResult;
    /**
     * Starts at 0; the picker callback compares against it to skip a selection that did not
     * change.
     */
    private long PrecisionResultId;
    private String PrecisionResultName;

    //状态
    private List<BeanData> mBeanDataStatus;
    private OptionsPickerView pvOptionsStatus;
    /**
     * Starts at the 全部 code and, unlike the other ids, is sent through numToStrRemoveLessZero
     * rather than numToStrRemoveZero.
     */
    private long StatusId = EmsEnum.PrecisionStatus.全部.getCode();
    private String StatusName;

    //列表数据
    private List<BeanPrecisionRecordData> datas;
    private PrecisionRecordAdapter mAdapter;

    /**
     * No header layout; baseInit also hides mHeardRoot.
     */
    @Override
    protected int setHeardView() {
        return 0;
    }

    /**
     * No operation layout; baseInit hides op and mOpGap.
     */
    @Override
    protected int setOpView() {
        return 0;
    }

    /**
     * The suspension tag layout holds the machine row and the four filter labels that baseFindView
     * looks up.
     */
    @Override
    protected int setSuspensionTagView() { return R.layout.tag_ems_precision_record_layout; }

    /**
     * Each filter has a TextView that shows the current choice and a LinearLayout around it that
     * takes the tap in baseEvents.
     */
    @Override
    protected void baseFindView(View opView, View heardRootView, View SuspensionTag) {
        mCurrMachine = (TextViewItem) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_currMachine);
        mDate = (TextView) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_lable1_Tv);
        mUser = (TextView) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_lable2_Tv);
        mResult = (TextView) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_lable3_Tv);
        mStatus = (TextView) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_lable4_Tv);

        mDateL = (LinearLayout) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_lable1);
        mUserL = (LinearLayout) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_lable2);
        mResultL = (LinearLayout) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_lable3);
        mStatusL = (LinearLayout) SuspensionTag.findViewById(R.id.tag_ems_precisionRecord_lable4);

    }

    @Override
    protected void baseInit() {
        mThis = this;
        // Hides the unused header, op area and fb, and shows fbImg, which is the add-record
        // button.
        mTitle.setText(R.string.ems_AccuracyMeasureRecord);
        mHeardRoot.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);

        spObjectUtils = new SpObjectUtils(mThis);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);

        // The key is MACHINE_BIND plus the logged-in user id, so each user keeps their own
        // binding; when nothing is cached, machineId stays null and addRecord refuses to run.
        mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND+UserManager.getInstances(mThis).getUserId(), ParameterData.class);
        if (mPData != null){
            mCurrMachine.setText(mPData.getName());
            machineId = mPData.getEqualsId();
        }

        // datas builds up across pages and is handed to the adapter in getData; the adapter starts
        // empty here.
        datas = new ArrayList<>();
        mAdapter = new PrecisionRecordAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);


    }

    @Override
    protected void baseEvents() {
        // Each filter tap opens its picker or side menu; getUser(true) starts the user menu at
        // page 1 and opens it.
        mIv_back.setOnClickListener(view -> mThis.finish());
        mDateL.setOnClickListener(view -> initTime());
        mUserL.setOnClickListener(view -> getUser(true));
        mResultL.setOnClickListener(view -> initPrecisionResult());
        mStatusL.setOnClickListener(view -> initStatus());
        mCurrMachine.setTextViewItemListener(view -> {
            Intent intent = new Intent(mThis, MachineBindActivity.class);
            // Request code 4 is matched in onActivityResult against result codes 12 (machine
            // chosen) and 11 (cancelled).
            startActivityForResult(intent, 4);
        });

        fbImg.setOnClickListener(view -> {
            // Without the "ems.PrecisionRecord.Edit" sub-menu right, the tap does nothing.
            if (!AccessUtils.hasSubMenu("ems.PrecisionRecord.Edit", true))
                return;

            addRecord();
        });
    }


    //添加记录
    private void addRecord(){
        // A bound machine is required, since the dialog shows its name and the request sends
        // machineId.
        if (mPData == null){
            ToastUtil.showSecurity(R.string.ems_hintPleaseBindMachineFirst);
            return;
        }

        // The confirm dialog can't be closed by Back or by touching outside it, so it ends only
        // through its two buttons.
        DialogParam param = new DialogParam();
        param.setTitle(AppUtil.getRessString(R.string.ems_addPrecisionRecord));
        param.setBackCancel(false);
        param.setOutCancel(false);
        param.setOpL(AppUtil.getRessString(R.string.common_cancel));
        param.setOpR(AppUtil.getRessString(R.string.common_confirm));

        List<DEditTypeData> list = new ArrayList<>();
        // Both rows are text entries filled with fixed values: the machine name and the current
        // year-month.
        DEditTypeData deData1 = new DEditTypeData(DialogParam.DMiddleEditType_Text, AppUtil.getRessString(R.string.ems_machineNameMark));
        deData1.setSeleValue(mPData.getName());
        list.add(deData1);

        DEditTypeData deData2 = new DEditTypeData(DialogParam.DMiddleEditType_Text, AppUtil.getRessString(R.string.ems_SubordinateYearsMark));
       // Shows the current year-month; addPrecisionRecord reads the date again when it sends, and
       // ignores the date filter.
       deData2.setSeleValue(DateUtils.getDate(DateUtils.timeformatYM));
        list.add(deData2);

        param.setMiddleEditDatas(list);

        // Only the "opR" (confirm) button starts the add; every button dismisses the dialog.
        DialogManger.showMiddleEdit(mThis, param, (buttonTag, dialog) -> {
            switch (buttonTag){
                case "opR":
                    addPrecisionRecord(true);
                    break;
            }
            dialog.dismiss();
        });
    }

    //添加记录具体执行
    private void addPrecisionRecord(boolean isCheck){
        // The first call sends checkFlag true. If the server answers 18251, the user can confirm,
        // and the same request is sent again with checkFlag false.
        BeanAddPrecisionRecord param = new BeanAddPrecisionRecord();
        param.machineId = machineId;
        param.checkFlag = isCheck;
        param.yearMonth = DateUtils.getDate(DateUtils.timeformatYM);
        // Lists 18251, the response code that onResponse handles with a confirmation prompt.
        param.setErreCode(new int[]{18251});

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure only the loading dialog closes; no message is shown and the list
                // stays as it was.
                DialogManger.dismissLoadingDialog();


            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();

                try{
                    int code = FastJsonUtils.getIntCode(response);

                    // On success the list is refreshed, so the new record appears.
                    if (code == Global.JSON_NET_SUCC){
                        ToastUtil.showSecurity(R.string.AddSucc);
                        onRefresh();
                    }else if (code == 18251){
                        DialogParam param = new DialogParam();
                        param.setTitle(AppUtil.getRessString(R.string.common_hint));
                        param.setContent(FastJsonUtils.getStringMessage(response));
                        param.setBackCancel(false);
                        param.setOutCancel(false);
                        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                        param.setPositive(AppUtil.getRessString(R.string.common_confirm));

                        DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                            @Override
                            public void onclickDialog(String stats, DialogInterface dialog, int which) {
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        addPrecisionRecord(false);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        //取消
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                    }


                }catch (Exception e){
                    // Parse failures are only logged; the loading dialog has already been
                    // dismissed above.
                    e.printStackTrace();
                }
            }
        });
    }

    //获取使用人员
    private void getUser(boolean isOpen){
        // Clears the side data stored under SideConstant.KEY_ONE, which onResume sets to keyUser.
        // The current user choice is then put back under keyUser, so the menu can still mark it.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)){
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (userId != 0){
            SideConstant.reducingData(keyUser,""+userId,"", userName);
        }
        // currKey tells onSideMeunRefreshLoad and setSideData that the user menu is the active
        // one.
        currKey = keyUser;

        // A tap (isOpen true) restarts at page 1, shows the loading dialog and opens the menu on
        // success. A side-menu reload (false) keeps the sidePageNum the menu set.
        if (isOpen) {
            sidePageNum = 1;
        }

        BeanUser param = new BeanUser();
        param.pageSize = sidePageSize;
        param.pageNum = sidePageNum;
        param.keyWord = sideKeyWord;

        if (isOpen) {
            DialogManger.showLoadingDialog(this);
        }

        Vollytools.getInstance(this).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // Ends whichever side-menu gesture is running: pull-to-refresh on page 1,
                // load-more on later pages.
                if (sidePageNum == 1){
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try{
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC){
                        BeanEmsUserALS beanEmsUserALS = FastJsonUtils.getSingleBean(response, BeanEmsUserALS.class);
                        if (beanEmsUserALS != null && beanEmsUserALS.getData() != null){
                            // Page 1 replaces the side list; later pages add to it.
                            if (sideDataList != null) {
                                if (sidePageNum == 1) {
                                    sideDataList.clear();
                                }
                            }
                            // AnnotationUtils.copyList turns the server's user beans into
                            // SideSearchData entries for the side menu.
                            List<SideSearchData> listServer = AnnotationUtils.copyList(beanEmsUserALS.getData());

                            if (listServer != null) {
                                //服务器数据是否回选的 或选中的数据
                                SideSearchData seleData = seleSide.get(currKey);
                                if (seleData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty()) {
                                        if (!listServer.contains(seleData)) {//第一页若无选中数据，则加到头部
                                            sideDataList.add(seleData);
                                        }
                                    } else {
                                        if (sidePageNum != 1 && sideKeyWord.isEmpty()) {
                                            if (listServer.contains(seleData)) {
                                                //去掉头部
                                                sideDataList.remove(0);
                                            }
                                        }
                                    }
                                }

                                // The menu shows the merged list, and it opens only when the
                                // request came from a tap.
                                sideDataList.addAll(listServer);
                                mSideView.setMenuDataList(sideDataList);
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //mSideView 下拉刷新的回调
    @Override
    protected void onSideMeunRefreshLoad() {
        // The side-menu reload only fetches again while the user menu is active.
        if (keyUser.equals(currKey)) {
            getUser(false);
        }
    }
    //mSideView 刷新数据
    @Override
    protected void setSideData(String setOptionData1, String setOptionData2) {//id, name
        // The first value is the id, the second the name. Picking the same id returns without
        // refreshing; an empty name puts back the placeholder label.
        if (keyUser.equals(currKey)) {
            if (userId == StringUtil.stringToLong(setOptionData1)) return;
            userId = StringUtil.stringToLong(setOptionData1);
            userName = setOptionData2;
            mUser.setText(StringUtil.isNotNUllEmpty(setOptionData2)?userName:AppUtil.getRessString(R.string.ems_PrecisionUser));
        }
        // Reached for any active menu key, and refreshes the list; only the user menu updates
        // fields first.
        onRefresh();
    }


    @Override
    protected void loadDown() {
        // loadDown asks for data with the loading dialog shown.
        getData(true);
    }

    @Override
    protected void getData(boolean isLoad) {
        // Builds the request from every filter field, so each picker only has to set its field and
        // refresh.
        BeanPrecisionRecord param = new BeanPrecisionRecord();
        param.pageSize = pageSize;
        param.pageNum = pageNum;
        // A start like yyyy-MM gets "-01" added to name the first day of that month; with no range
        // it is sent as an empty string.
        param.createStartDate = StringUtil.isNotNUllEmpty(startDate) ? startDate+"-01":"";
        // The end goes through getSpecifyYearMonthEndDate to become the month's last date, and is
        // null when no range is chosen.
        param.createEndDate = DateUtils.getSpecifyYearMonthEndDate(endDate, "-");
        param.machineId = StringUtil.numToStrRemoveZero(machineId, false);
        param.checkUserId = StringUtil.numToStrRemoveZero(userId, false);
        param.checkResult = StringUtil.numToStrRemoveZero(PrecisionResultId, false);
        param.status = StringUtil.numToStrRemoveLessZero(StatusId, false);
        param.keyWords = keyWord;
        // requireFileFlag is always sent as 0.
        param.requireFileFlag = 0;

        if (isLoad) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(param, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // On error only refreshComplete is called, even while loading more.
                xRecyclerView.refreshComplete();

            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // Ends the running gesture: refresh for page 1, load-more for later pages.
                if (pageNum == 1) {//刷新完成
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }

                try{
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC){
                        BeanPrecisionRecordALS beanPrecisionRecordALS = FastJsonUtils.getSingleBean(response, BeanPrecisionRecordALS.class);

                        if (beanPrecisionRecordALS != null && beanPrecisionRecordALS.getData() != null){
                            // Page 1 replaces the list and later pages add to it. A page smaller
                            // than pageSize marks the end; for example, pageSize 10 and 7 rows
                            // gives setNoMore(true).
                            if (pageNum == 1){
                                datas.clear();
                            }
                            if (beanPrecisionRecordALS.getData().size() >= pageSize){
                                datas.addAll(beanPrecisionRecordALS.getData());
                            }else{
                                datas.addAll(beanPrecisionRecordALS.getData());
                                //数据全部加载完毕
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // An empty result shows the no-more-data hint; any other response code
                        // shows the server's message as the hint.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    }else{
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 机器绑定，选择完成机器
         */
        if(requestCode == 4 && resultCode == 12){
            if(spObjectUtils != null) {
                // Reads the binding again from the cache, since the result Intent's extras are not
                // read.
                mPData = spObjectUtils.getObject(CacheConstants.MACHINE_BIND + UserManager.getInstances(mThis).getUserId(), ParameterData.class);
                if (mPData != null) {
                    mCurrMachine.setText(mPData.getName());
                    // Takes the id from getId, not getEqualsId as baseInit does, and then
                    // refreshes with the new machine.
                    machineId = StringUtil.numToStrRemoveZero(mPData.getId()+"", true);
                    onRefresh();
                }
            }
            return;
        }

        /**
         * 机器绑定，取消选择
         */
        if(requestCode == 4 && resultCode == 11){
            // On cancel the list is refreshed, and the machine and machineId stay as they were.
            onRefresh();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks keyUser as this screen's side key, so the next getUser clears that stored data
        // first.
        SideConstant.KEY_ONE = keyUser;
    }

    //时间选择
    private void initTime() {
        // A new picker is built on each tap, starting at the current range; only the year and
        // month columns are turned on.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate},
                new boolean[]{true, true, false, false, false, false}, list -> {
                    // With two values: an unchanged range returns with no refresh, and a start
                    // later than the end shows a toast and returns. Otherwise the range is stored
                    // and shown with both ends formatted.
                    if (list != null && list.size() == 2) {
                        String start = list.get(0);
                        String end = list.get(1);
                        if (start.equals(startDate) && end.equals(endDate)) return;
                        long s = DateUtils.getTimestamp(DateUtils.timeformatYM, start);
                        long e = DateUtils.getTimestamp(DateUtils.timeformatYM, end);
                        if (s > e) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        startDate = start;
                        endDate = end;
                        String date = DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, startDate)
                                + " ~ " + DateUtils.getFormatChange(DateUtils.timeformatYM, DateUtils.timeformat_XX_YM, endDate);
                        mDate.setText(date);
                    } else if (list == null) {
                        // A null list clears the range, unless the label already shows the
                        // placeholder. Any other list size falls through to onRefresh with nothing
                        // changed.
                        if (mDate.getText().toString().equals(AppUtil.getRessString(R.string.ems_SubordinateYears)))
                            return;
                        mDate.setText(R.string.ems_SubordinateYears);
                        startDate = null;
                        endDate = null;
                    }
                    onRefresh();
                });
        pvTime.show();
    }

    /*精度结果选择*/
    private void initPrecisionResult() {
        // The options are loaded once, and the picker is built once and then reused, so its
        // callback keeps reading the current fields.
        if (mBeanDataPrecisionResult == null){
            mBeanDataPrecisionResult = EmsEnum.PrecisionResult.getBeanDatas();
        }

        if (mBeanDataPrecisionResult == null) return;

        // Clears the title of the shared options before they are used to build the picker.
        if (options != null){
            options.setTitleText("");
        }

        if (pvOptionsPrecisionResult == null) {
            // list.get(0) is the name and list.get(1) the id. Choosing the same id returns with no
            // refresh; choosing 全部 blanks the name, so the label goes back to its placeholder.
            pvOptionsPrecisionResult = PickerDialog.initOneOptionPicker(this, options, mBeanDataPrecisionResult, list -> {
                if (list != null && list.size() > 1) {
                    if (PrecisionResultId == StringUtil.stringToLong(list.get(1))) return;
                    PrecisionResultId = StringUtil.stringToLong(list.get(1));
                    PrecisionResultName = StringUtil.removeStrNull(list.get(0));
                    if (PrecisionResultId == EmsEnum.PrecisionResult.全部.getCode()){
                        PrecisionResultName = "";
                    }
                }
                // A missing or short list skips the update, but the label is set again and the
                // list refreshes anyway.
                mResult.setText(StringUtil.isNotNUllEmpty(PrecisionResultName) ? PrecisionResultName : AppUtil.getRessString(R.string.ems_PrecisionResult));
                onRefresh();
            });
        }

        if (pvOptionsPrecisionResult != null) {
            pvOptionsPrecisionResult.show();
        }
    }

    /*记录状态选择*/
    private void initStatus() {
        // Same lazy loading and reused picker as initPrecisionResult, used here for the record
        // status.
        if (mBeanDataStatus == null){
            mBeanDataStatus = EmsEnum.PrecisionStatus.getBeanDatas();
        }

        if (mBeanDataStatus == null) return;

        if (options != null){
            options.setTitleText("");
        }

        if (pvOptionsStatus == null) {
            pvOptionsStatus = PickerDialog.initOneOptionPicker(this, options, mBeanDataStatus, list -> {
                if (list != null && list.size() > 1) {
                    // An unchanged status returns early; choosing 全部 blanks the name, so the
                    // placeholder label is shown.
                    if (StatusId == StringUtil.stringToLong(list.get(1))) return;
                    StatusId = StringUtil.stringToLong(list.get(1));
                    StatusName = StringUtil.removeStrNull(list.get(0));
                    if (StatusId == EmsEnum.PrecisionStatus.全部.getCode()){
                        StatusName = "";
                    }
                }
                mStatus.setText(StringUtil.isNotNUllEmpty(StatusName) ? StatusName : AppUtil.getRessString(R.string.ems_status));
                // Refreshes with StatusId, which getData sends through numToStrRemoveLessZero.
                onRefresh();
            });
        }

        if (pvOptionsStatus != null) {
            pvOptionsStatus.show();
        }
    }
}
