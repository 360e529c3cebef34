/*
 * Shows a paged list of machine accounts that can be filtered by status, by using department and
 * by a capitalization date range, with keyword search supplied by BaseContractionActivity. All
 * filter values live in fields that getData reads on every request. Changing any filter calls
 * onRefresh, and the load-more callback calls getData. The department filter comes from a side
 * menu: getDeptName fills it and setSideData receives the chosen entry. A batch mode lets the user
 * select rows and delete them through deletMaintainItem, and the floating image opens
 * MachineAccountEditActivity to add an account.
 */
package com.renvibex.moldyun.main.ems.ui;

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
import com.renvibex.moldyun.main.common.bean.BeanDeptALS;
import com.renvibex.moldyun.main.common.bean.BeanDeptAll;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanDeletMachineAccount;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccount;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineAccountData;
import com.renvibex.moldyun.main.ems.dao.MachineAccountAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements XRecyclerView.LoadingListener so the list's refresh and load-more gestures reach this
 * activity. Its layout slots are supplied through the base class's set*View hooks and
 * baseFindView.
 */
public class MachineAccountActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    private MachineAccountActivity mThis;
    private MachineAccountAdapter mAdapter;
    private OptionsPickerView pvOptionsStatus;
    private DoubleTimePickerView pvTime;
    /**
     * Key for the department side menu. It is compared with currKey to route side-menu callbacks,
     * and it is written into SideConstant.KEY_ONE on every resume.
     */
    private String keyDeptName = "DeptKey";
    private String DeptName;
    /**
     * Holds the rows of every page loaded so far. Check-all compares the adapter's selection size
     * against this list's size.
     */
    private List<BeanMachineAccountData> datas;

    /**
     * A value of 0 means no department is chosen. In that case getDeptName skips restoring a
     * selection into SideConstant.
     */
    private long DeptNameId;
    private TextView mStatus, mDeptName, mDate;
    private LinearLayout mStatusL, mDeptNameL, mDateL;
    private long statusId;
    private String statusName;
    /**
     * Both dates use the DateUtils.timeformat pattern. They start as null and are set to empty
     * strings when the user clears the range in the picker.
     */
    private String startDate, endDate;
    private TextView mOpCheckAll, mOpDelete;
    private List<BeanData> mBeanDataStatus;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 from a child screen reloads the list. The request code is not
        // checked, so any screen returning 11 triggers a refresh.
        if (resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        return R.layout.op_ems_spot_entry_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void baseFindView(View parentView, View headView, View opView) {
        mOpCheckAll = parentView.findViewById(R.id.op_emsTE_checkAll);
        mOpDelete = parentView.findViewById(R.id.op_emsTE_delete);
    }

    @Override
    public void onResume() {
        super.onResume();
        // KEY_ONE is a shared static value, so it is reset to this screen's department key
        // whenever the activity returns to the foreground.
        SideConstant.KEY_ONE = keyDeptName;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.ems_MachineAccount);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_MachineAccount);
        // Reuses the base class's generic label slots: slot 1 for status, slot 2 for department
        // and slot 3 for the date range; slot 4 is hidden.
        mStatus = mLable1Tv;
        mDeptName = mLable2Tv;
        mDate = mLable3Tv;
        mStatusL = mLable1;
        mDeptNameL = mLable2;
        mDateL = mLable3;
        mStatus.setText(R.string.ems_status);
        mDeptName.setText(R.string.ems_usedDepartment);
        mDate.setText(R.string.ems_capitalizationDate);
        mLable4.setVisibility(View.GONE);

        // Starts outside batch mode, with the operation bar hidden, the add image shown and the
        // choose icon in place. changeEditStatus later switches these views back and forth.
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mRight2.setImageResource(R.mipmap.nav_ic_choose);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        datas = new ArrayList<>();
        mAdapter = new MachineAccountAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v ->
                mThis.finish());

        mDateL.setOnClickListener(v -> initTime());

        mDeptNameL.setOnClickListener(v -> getDeptName(true));

        mStatusL.setOnClickListener(v -> initStatus());

        mOpCheckAll.setOnClickListener(v -> {
            // Toggles between selecting all rows and none. For example, with 3 of 10 loaded rows
            // selected, all 10 become selected and the button reads cancel. With 10 of 10
            // selected, the selection is cleared.
            if (mAdapter.getSeleDatas().size() < datas.size()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(datas);
                mAdapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_cancel);
            } else {
                mAdapter.getSeleDatas().clear();
                mAdapter.notifyDataSetChanged();
                mOpCheckAll.setText(R.string.common_checkAll);
            }
        });

        mRight2.setOnClickListener(v -> {
            // The adapter's mode is flipped first because changeEditStatus reads isBatchOp to
            // decide which views to show.
            mAdapter.setEdit(!mAdapter.isBatchOp());
            changeEditStatus();
        });

        fbImg.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("ems.MachineAccount.Add",true)) {
                return;
            }
            Intent pdAdd = new Intent(mThis, MachineAccountEditActivity.class);
            // Request code 4 is passed here, but onActivityResult only looks at the result code.
            startActivityForResult(pdAdd, 4);
        });

        mOpDelete.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("ems.MachineAccount.Delete",true)) {
                return;
            }
            // With at least one row selected, null ids tell deletMaintainItem to build the id list
            // from the adapter's selection.
            if (mAdapter.getSeleDatas().size() == 0) {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
                return;
            }
            deletMaintainItem(null);
        });
    }

    private void changeEditStatus() {
        // Both branches notify the adapter so that every row redraws for the new mode. The right
        // icon switches between choose and cancel.
        if (!mAdapter.isBatchOp()) {
            op.setVisibility(View.GONE);
            mOpGap.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_choose);
        } else {
            op.setVisibility(View.VISIBLE);
            mOpGap.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            mRight2.setImageResource(R.mipmap.nav_ic_cancel);
        }
    }

    @Override
    protected void onSideMeunRefreshLoad() {
        // Side-menu refresh and load-more requests are answered only while the department menu is
        // the current one.
        if (keyDeptName.equals(currKey))
            getDeptName(false);
    }

    @Override
    protected void setSideData(String keyId, String name) {
        // For the department key, re-selecting the same id returns early with no reload. A changed
        // id updates the field and label, falling back to the default label when the name is
        // empty. Any other key goes straight to onRefresh.
        if (keyDeptName.equals(currKey)) {
            if (DeptNameId != StringUtil.stringToLong(keyId)) {
                DeptNameId = StringUtil.stringToLong(keyId);
                DeptName = name;
                mDeptName.setText(StringUtil.isNotNUllEmpty(DeptName) ? DeptName : AppUtil.getRessString(R.string.ems_usedDepartment));
            } else
                return;
        }
        onRefresh();
    }

    @Override
    protected void getData(boolean isProgress) {
        // Builds the request from the current filter fields. The base class's keyWord is sent as
        // fixedOrAsset.
        BeanMachineAccount bean = new BeanMachineAccount();
        bean.pageSize = pageSize;
        bean.pageNum = pageNum;
        bean.deptId = StringUtil.numToStrRemoveZero(DeptNameId, false);
        bean.fixedOrAsset = keyWord;
        bean.startDateStr = startDate;
        bean.endDateStr = endDate;
        bean.status = StringUtil.numToStrRemoveZero(statusId, false);
        if (isProgress)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                // pageNum 1 marks a refresh and any other value marks a load-more. The matching
                // stop call runs before parsing, so the spinner stops even if parsing throws.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanMachineAccountALS data = FastJsonUtils.getSingleBean(result, BeanMachineAccountALS.class);
                        if (data != null && data.getData() != null) {
                            // A first page discards the earlier rows and resets the check-all
                            // label to match the new, unselected list.
                            if (pageNum == 1){
                                datas.clear();
                                mOpCheckAll.setText(R.string.common_checkAll);
                            }
                            // Both branches append the page. A short page also ends paging: with
                            // pageSize 10 and 7 rows returned, setNoMore(true) is called.
                            if (data.getData().size() >= pageSize) {
                                datas.addAll(data.getData());
                            } else {
                                datas.addAll(data.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        // An empty accumulated list, such as a first page with zero rows, shows
                        // the no-more-data hint instead of the list. setDatas is told whether this
                        // load was a first page.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        // On a non-success code, the server's message is shown as the empty-list
                        // hint.
                        String msg = FastJsonUtils.getStringMessage(result);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, so the list keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int volleyError, String errorMessage) {
                // A network error only closes the dialog and stops the list spinners; the data and
                // hint are left unchanged.
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * RecyclerView 上拉加载
     */
    @Override
    protected void loadDown() {
        getData(true);
    }

    /**
     * Clears side-menu data stored under the previous KEY_ONE, then restores the current
     * department through reducingData when one is set. It marks the department menu as current and
     * requests all departments. isMenu is true when the label is tapped, which resets the side
     * page to 1, shows a loading dialog and opens the menu once data arrives.
     */
    private void getDeptName(boolean isMenu) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE))
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        if (DeptNameId != 0)
            SideConstant.reducingData(keyDeptName, DeptNameId + "", "", DeptName);
        currKey = keyDeptName;
        BeanDeptAll bean = new BeanDeptAll();
        if (isMenu) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        BeanDeptALS data = FastJsonUtils.getSingleBean(result, BeanDeptALS.class);
                        if (data != null && data.getData() != null) {
                            // The first side page replaces the earlier entries rather than
                            // appending to them.
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();
                            List<SideSearchData> list = AnnotationUtils.copyList(data.getData());
                            if (list != null) {
                                // Keeps the chosen department visible. On page 1 with no side
                                // keyword, it is inserted first if the fetched list lacks it. On a
                                // later page that does contain it, the pinned copy at index 0 is
                                // removed so the entry appears only once. Both checks rely on
                                // SideSearchData equality.
                                SideSearchData mSideDataOne = seleSide.get(currKey);
                                if (mSideDataOne != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(mSideDataOne)) {
                                        sideDataList.add(mSideDataOne);
                                    } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(mSideDataOne))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                if (isMenu)
                                    openMenu();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int volleyError, String errorMessage) {
                DialogManger.dismissLoadingDialog();
                // A failed request stops whichever side-menu gesture matches the current side
                // page.
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();
            }
        });
    }

    private void initStatus() {
        // The status options are built once from EmsEnum. If none can be built, the picker is
        // never shown.
        if (mBeanDataStatus == null)
            mBeanDataStatus = EmsEnum.MachineAccountStatus.getBeanDatas();
        if (mBeanDataStatus == null)
            return;
        if (options != null)
            options.setTitleText("");
        if (pvOptionsStatus == null)
            pvOptionsStatus = PickerDialog.initOneOptionPicker(this, options, mBeanDataStatus, value -> {
                if (value != null && value.size() > 1) {
                    // Picking the status already in effect returns without a refresh.
                    if (statusId == StringUtil.stringToLong(value.get(1)))
                        return;
                    statusId = StringUtil.stringToLong(value.get(1));
                    statusName = StringUtil.removeStrNull(value.get(0));
                    // Choosing the 全部 entry blanks the name, so the label falls back to the
                    // default status text.
                    if (statusId == EmsEnum.MachineAccountStatus.全部.getCode())
                        statusName = "";
                }
                // When value is null or has fewer than two items, the fields stay unchanged, but
                // the label is rewritten and the list still refreshes.
                mStatus.setText(StringUtil.isNotNUllEmpty(statusName) ? statusName : AppUtil.getRessString(R.string.ems_status));
                onRefresh();
            });
        if (pvOptionsStatus != null)
            pvOptionsStatus.show();
    }

    private void initTime() {
        // A new picker is built on each tap, seeded with the current dates. The flag array turns
        // on only its first three fields.
        pvTime = PickerDialog.initDoubleTimePicker("", mThis, new String[]{startDate, endDate},
                new boolean[]{true, true, true, false, false, false}, value -> {
                    if (value != null && value.size() == 2) {
                        // A start date after the end date shows a toast and leaves both dates and
                        // the label unchanged.
                        if (DateUtils.getTimestamp(DateUtils.timeformat, value.get(0)) > DateUtils.getTimestamp(DateUtils.timeformat, value.get(1))) {
                            ToastUtil.showSecurity(R.string.hint_TheStartTimeMustNotBeGreaterThanTheEndTime);
                            return;
                        }
                        this.startDate = value.get(0);
                        this.endDate = value.get(1);
                        String xData = DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, startDate) + " ~ " + DateUtils.getFormatChange(DateUtils.timeformat, DateUtils.timeformat_XX_Md, endDate);
                        // The label joins both dates in timeformat_XX_Md with " ~ ". If it matches
                        // the current label, no refresh happens, although the date fields have
                        // already been assigned.
                        if (xData.equals(mDate.getText().toString()))
                            return;
                        mDate.setText(xData);
                    } else if (value == null) {
                        this.startDate = "";
                        this.endDate = "";
                        mDate.setText(R.string.ems_capitalizationDate);
                    }
                    onRefresh();
                });
        pvTime.show();
    }

    /**
     * Public so it can be called with explicit ids. When ids is empty or null, the selected rows'
     * ids are joined with commas instead.
     */
    public void deletMaintainItem(String ids) {
        BeanDeletMachineAccount bean = new BeanDeletMachineAccount();
        if(StringUtil.isNotNUllEmpty(ids))
            bean.emsMachineAccountIds = ids;
        else 
            bean.emsMachineAccountIds = ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ",");
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
                        // On success the activity leaves batch mode, syncs the views and reloads.
                        // On a non-success code it only closes the dialog.
                        ToastUtil.showSecurity(R.string.delete_succ);
                        mAdapter.setEdit(false);
                        changeEditStatus();
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int volleyError, String errorMessage) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }

}
