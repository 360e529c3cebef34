/*
 * Shows a paged, filterable list of spot-check entries, with add, multi-select and delete. The
 * section, machine type and spot-cycle filters are kept in fields; every change to them calls
 * onRefresh. getData turns those fields, plus the paging counters and search keyword from the base
 * class, into one BeanSpotEntry request and merges the pages it gets back into datas and the
 * adapter. getSection and getMachineType fill the side menu's shared sideDataList and set currKey,
 * so the later setSideData call knows which filter the picked id belongs to. Tapping the right
 * icon switches edit mode, which shows the bottom bar with check-all and delete.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanDeletSpotEntry;
import com.renvibex.moldyun.main.ems.bean.BeanMachineType;
import com.renvibex.moldyun.main.ems.bean.BeanMachineTypeALS;
import com.renvibex.moldyun.main.ems.bean.BeanSection;
import com.renvibex.moldyun.main.ems.bean.BeanSectionALS;
import com.renvibex.moldyun.main.ems.bean.BeanSpotEntry;
import com.renvibex.moldyun.main.ems.bean.BeanSpotEntryALS;
import com.renvibex.moldyun.main.ems.dao.SpotEntryAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base activity supplies the shared views (labels, op bar, floating button, recycler, side
 * menu) and the paging and side-menu state this class reads and writes.
 */
public class SpotEntryActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {

    /**
     * Holds the activity itself so anonymous callbacks and dialog code can reach it and its
     * fields.
     */
    private SpotEntryActivity mThis;
    private LinearLayout mSectionL, mMachineTypeL, mSpotCycleL;
    private TextView mSection, mMachineType, mSpotCycle, mOpCheckAll, mOpDelete;
    private SpotEntryAdapter mAdapter;
    /**
     * Zero means no filter is chosen. getSection and getMachineType push a selection into
     * SideConstant only when the id is nonzero.
     */
    private long sectionId, machineTypeId;
    /**
     * spotPeriodStart and spotPeriodEnd hold the raw strings from the cycle dialog and go straight
     * into the request. spotPeriod is only the display text in the form "start ~ end".
     */
    private String spotPeriod, machineType, sectionName, spotPeriodStart, spotPeriodEnd;
    /**
     * Collects every loaded page. A successful page-1 response clears it, and check-all compares
     * the selection against it.
     */
    private List<BeanSpotEntryALS.DataBean> datas;
    /**
     * These two keys mark which side menu is active through currKey. They also name the side-menu
     * data in SideConstant.
     */
    private String keySection = "emsSectionKey";
    private String keyMachineType = "emsKeyMachineType";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is used only by the add button below. A result of 11 reloads from page 1
        // so the new entry shows up.
        if (requestCode == 4 && resultCode == 11) {
            //返回刷新
            onRefresh();
        }
    }

    @Override
    protected int setHeardView() {
        // Returns 0, so no header layout is supplied.
        return 0;
    }

    @Override
    protected int setOpView() {
        // The base class inflates this bottom operation bar, and baseFindView then looks up its
        // check-all and delete buttons.
        return R.layout.op_ems_spot_entry_layout;
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected void baseFindView(View rootView, View head, View op) {
        mOpCheckAll = (TextView) rootView.findViewById(R.id.op_emsTE_checkAll);
        mOpDelete = (TextView) rootView.findViewById(R.id.op_emsTE_delete);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant's keys are static and shared, so they are set again on each resume in case
        // another screen changed them.
        SideConstant.KEY_ONE = keySection;
        SideConstant.KEY_TWO = keyMachineType;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.ems_SpotEntry);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_spotEntry);
        mSection = mLable1Tv;
        mMachineType = mLable2Tv;
        mSpotCycle = mLable3Tv;
        mSectionL = mLable1;
        mMachineTypeL = mLable2;
        mSpotCycleL = mLable3;
        mSection.setText(R.string.ems_section);
        mMachineType.setText(R.string.ems_machineType);
        mSpotCycle.setText(R.string.ems_SpotCycle);
        // Only three filter labels are used. The op bar stays hidden until edit mode, and fbImg
        // replaces fb as the add button.
        mLable4.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        // The choose icon marks read mode. changeEditStatus swaps it for the cancel icon while
        // editing.
        mRight2.setImageResource(R.mipmap.nav_ic_choose);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // datas must exist before any getData response adds to it.
        datas = new ArrayList<>();
        mAdapter = new SpotEntryAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
        mSectionL.setOnClickListener(v -> {
            getSection(true);
        });
        mMachineTypeL.setOnClickListener(v -> {
            getMachineType(true);
        });
        mSpotCycleL.setOnClickListener(v -> {
            intSpotCycle();
        });
        fbImg.setOnClickListener(v -> {
            // Without the Add sub-menu permission the tap does nothing else.
            if (!AccessUtils.hasSubMenu("ems.SpotItem.Add", true))
                return;
            Intent addIntent = new Intent(mThis, SpotEntryEditActivity.class);
            startActivityForResult(addIntent, 4);
        });
        mOpCheckAll.setOnClickListener(v -> {
            // The toggle compares sizes only. With 20 rows loaded and 5 selected, it selects all
            // 20 and the label becomes cancel. With all 20 selected, it clears the selection. Rows
            // on pages not yet loaded are never included.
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
            // Flips the adapter's mode first so that changeEditStatus reads the new value.
            mAdapter.setEdit(!mAdapter.isEdit());
            changeEditStatus();
        });
        mOpDelete.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("ems.SpotItem.Delete", true))
                return;
            // Passing an empty string tells deletSpotEntry to use the adapter's current selection.
            if (mAdapter.getSeleDatas().size() == 0) {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            } else
                deletSpotEntry("");
        });

    }

    /**
     * Opens a number-only range dialog limited to 1..180 and prefilled with the current cycle. The
     * dialog cannot be dismissed with the back key or by tapping outside, only through its two
     * buttons.
     */
    private void intSpotCycle() {
        DialogParam dialogParam = new DialogParam();
        dialogParam.setTitle(AppUtil.getRessString(R.string.ems_SpotCycle));
        dialogParam.setBackCancel(false);
        dialogParam.setOutCancel(false);
        dialogParam.setOpL(AppUtil.getRessString(R.string.common_cancel));
        dialogParam.setOpR(AppUtil.getRessString(R.string.common_confirm));
        // This local list shadows the field datas. The dialog edits the single DEditTypeData in
        // it, and the confirm branch reads the values back from it.
        List<DEditTypeData> datas = new ArrayList<>();
        DEditTypeData data = new DEditTypeData(DialogParam.DMiddleEditType_Range, AppUtil.getRessString(R.string.ems_SpotCycleMark));
        data.setRangeStartValue(spotPeriodStart);
        data.setRangeEndValue(spotPeriodEnd);
        data.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        data.setMaxValue(180);
        data.setMinValue(1);
        datas.add(data);
        dialogParam.setMiddleEditDatas(datas);

        DialogManger.showMiddleEdit(mThis, dialogParam, (dialogkey, dialog) -> {

            switch (dialogkey) {
                case "opR":
                    DEditTypeData dData = datas.get(0);
                    // removeStrNull is applied before comparing, so unset values compare as
                    // strings with the stored fields.
                    String start = StringUtil.removeStrNull(dData.getRangeStartValue());
                    String end = StringUtil.removeStrNull(dData.getRangeEndValue());
                    // If neither bound changed, the dialog closes without a reload.
                    if (end.equals(mThis.spotPeriodEnd) && start.equals(mThis.spotPeriodStart)) {
                        dialog.dismiss();
                        return;
                    }
                    // Order is checked only when an end is given. For start 30 and end 7 the toast
                    // appears and the early return leaves the dialog open for correction.
                    if (StringUtil.isNotNUllEmpty(end) && StringUtil.stringToInt(start) > StringUtil.stringToInt(end)) {
                        ToastUtil.showSecurity(R.string.hint_InputInOrderOfSmallLeftAndLargeRight);
                        return;
                    }
                    mThis.spotPeriodStart = start;
                    mThis.spotPeriodEnd = end;
                    // A single bound still displays. Start 5 with no end shows "5 ~ ". Clearing
                    // both restores the default label and empties spotPeriod.
                    if (StringUtil.isNotNUllEmpty(start) || StringUtil.isNotNUllEmpty(end)) {
                        spotPeriod = StringUtil.removeStrNull(start) + " ~ " + StringUtil.removeStrNull(end);
                        mSpotCycle.setText(spotPeriod);
                    } else {
                        mSpotCycle.setText(R.string.ems_SpotCycle);
                        spotPeriod = "";
                    }
                    onRefresh();
                    break;
                default:
                    break;
            }
            // Reached after cancel and after an accepted confirm. The two early returns above
            // handle their own dismiss or keep the dialog open.
            dialog.dismiss();
        });
    }

    private void changeEditStatus() {
        // Both branches notify the adapter so the rows are drawn again in the new mode.
        if (!mAdapter.isEdit()) {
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
        // The side menu's own refresh or load-more calls this. Passing false reloads the current
        // list without the loading dialog, without resetting sidePageNum and without opening the
        // menu again.
        if (keySection.equals(currKey)) {
            getSection(false);
        } else if (keyMachineType.equals(currKey)) {
            getMachineType(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {

        if (keySection.equals(currKey)) {
            // The picked id arrives as a string. Picking the entry that is already selected
            // returns early, so no reload happens.
            if (sectionId == StringUtil.stringToLong(id)) {
                return;
            }
            sectionId = StringUtil.stringToLong(id);
            sectionName = name;
            // A new section clears the machine type, because getMachineType narrows its options by
            // sectionId.
            machineTypeId = 0;
            machineType = "";
            mMachineType.setText(StringUtil.isNotNUllEmpty("") ? machineType : AppUtil.getRessString(R.string.ems_machineType));
            mSection.setText(StringUtil.isNotNUllEmpty(sectionName) ? sectionName : AppUtil.getRessString(R.string.ems_section));
        } else if (keyMachineType.equals(currKey)) {
            if (machineTypeId == StringUtil.stringToLong(id)) {
                return;
            }
            machineTypeId = StringUtil.stringToLong(id);
            machineType = name;
            mMachineType.setText(StringUtil.isNotNUllEmpty(name) ? machineType : AppUtil.getRessString(R.string.ems_machineType));
        }
        // Either filter change reloads the list.
        onRefresh();
    }

    @Override
    protected void getData(boolean isOpenLoading) {
        BeanSpotEntry bean = new BeanSpotEntry();
        bean.pageNum = pageNum;
        bean.pageSize = pageSize;
        // The ids are sent as strings built by numToStrRemoveZero. The period bounds and keyWord
        // are sent as stored.
        bean.sectionId = StringUtil.numToStrRemoveZero(sectionId, true);
        bean.machineTypeId = StringUtil.numToStrRemoveZero(machineTypeId, true);
        bean.spotPeriodStart = spotPeriodStart;
        bean.spotPeriodEnd = spotPeriodEnd;
        bean.likeParam = keyWord;
        if (isOpenLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                // The loading dialog is dismissed only if this call opened it.
                if (isOpenLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                if (isOpenLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                // A first page ends the pull-to-refresh, and a later page ends the load-more.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanSpotEntryALS als = FastJsonUtils.getSingleBean(response, BeanSpotEntryALS.class);
                        if (als != null && als.getData() != null) {
                            // A fresh first page replaces the list and resets the check-all label.
                            if (pageNum == 1) {
                                datas.clear();
                                mOpCheckAll.setText(R.string.common_checkAll);
                            }
                            // A page shorter than pageSize is taken as the last one. For example,
                            // pageSize 10 with 7 rows returned adds the 7 rows and turns off
                            // load-more.
                            if (als.getData().size() >= pageSize) {
                                datas.addAll(als.getData());
                            } else {
                                datas.addAll(als.getData());
                                xRecyclerView.setNoMore(true);
                            }
                        }
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            // The second argument tells the adapter whether this is a first page.
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // This hint also appears when the response was successful but had no
                            // data and nothing was loaded before.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }

                    } else {
                        // For a non-success code, the server's message is shown as the empty hint.
                        String msg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        // Reloads with the loading dialog shown.
        getData(true);
    }

    /***********************************处理筛选*************************************/

    private void getSection(final boolean isOpenSide) {
        // Clears any side data stored under the shared key, then restores the current section
        // under keySection so the menu can show it as selected.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_ONE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_ONE);
        }
        if (sectionId != 0)
            SideConstant.reducingData(keySection, sectionId + "", "", sectionName);
        // currKey is set before the request, so the callbacks and setSideData treat the results as
        // section options.
        currKey = keySection;
        BeanSection beanSection = new BeanSection();
        beanSection.paramType = 1;
        // A user tap restarts side paging at 1 and shows a loader. A menu refresh or load-more
        // keeps the current sidePageNum.
        if (isOpenSide) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(
                beanSection, new MyCallback<String>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        DialogManger.dismissLoadingDialog();
                        // On failure the side menu's refresh or load-more spinner is stopped,
                        // depending on the page.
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
                            if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                                BeanSectionALS als = FastJsonUtils.getSingleBean(response, BeanSectionALS.class);
                                if (als != null && als.getData() != null) {
                                    //初始化数据
                                    if (sideDataList != null && sidePageNum == 1)
                                        sideDataList.clear();

                                    //数据处理
                                    List<SideSearchData> list = AnnotationUtils.copyList(als.getData());
                                    if (list != null) {
                                        // Keeps the selected option visible at the top. On page 1
                                        // with no side keyword, it is put first if the page lacks
                                        // it. If a later page then contains it, the copy added at
                                        // index 0 is removed to avoid showing it twice.
                                        SideSearchData cureentSide = seleSide.get(currKey);
                                        if (cureentSide != null) {
                                            if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(cureentSide)) {
                                                sideDataList.add(cureentSide);
                                            } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(cureentSide)) {
                                                sideDataList.remove(0);
                                            }
                                        }
                                        sideDataList.addAll(list);
                                        mSideView.setMenuDataList(sideDataList);
                                        // The menu opens only for a user tap. Refresh and
                                        // load-more calls just update the list already shown.
                                        if (isOpenSide)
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

    private void getMachineType(final boolean isOpenSide) {
        // Same flow as getSection, but for the second side key and machine-type options.
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        if (machineTypeId != 0)
            SideConstant.reducingData(keyMachineType, machineTypeId + "", "", machineType);
        currKey = keyMachineType;
        BeanMachineType beanMachineType = new BeanMachineType();
        // Sends the chosen section through longRemoveZero, so the machine types are narrowed by
        // section.
        beanMachineType.sectionId = StringUtil.longRemoveZero(sectionId);
        if (isOpenSide) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(
                beanMachineType, new MyCallback<String>() {
                    @Override
                    public void onError(int errorCode, String msg) {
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
                            if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                                BeanMachineTypeALS als = FastJsonUtils.getSingleBean(response, BeanMachineTypeALS.class);
                                if (als != null && als.getData() != null) {
                                    //初始化数据
                                    if (sideDataList != null && sidePageNum == 1)
                                        sideDataList.clear();

                                    //数据处理
                                    List<SideSearchData> list = AnnotationUtils.copyList(als.getData());
                                    if (list != null) {
                                        // Same pinning as for sections: the selected machine type
                                        // is put first on page 1 and its extra copy is removed if
                                        // a later page brings it.
                                        SideSearchData cureentSide = seleSide.get(currKey);
                                        if (cureentSide != null) {
                                            if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(cureentSide)) {
                                                sideDataList.add(cureentSide);
                                            } else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(cureentSide)) {
                                                sideDataList.remove(0);
                                            }
                                        }
                                        sideDataList.addAll(list);
                                        mSideView.setMenuDataList(sideDataList);
                                        if (isOpenSide)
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
     * 删除点检项目
     */
    public void deletSpotEntry(String ids) {
        // Non-empty ids are sent as given. Otherwise the selected rows' ids are joined with
        // commas.
        BeanDeletSpotEntry deletSpotEntry = new BeanDeletSpotEntry();
        if (StringUtil.isNotNUllEmpty(ids)) {
            deletSpotEntry.emsSpotItemIds = ids;
        } else {
            deletSpotEntry.emsSpotItemIds = ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ",");
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(deletSpotEntry, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    // On success the screen leaves edit mode, hides the op bar through
                    // changeEditStatus and reloads from the first page. Any other code only closes
                    // the loading dialog.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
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
            public void onError(int errorCode, String msg) {
                // A network error only closes the loading dialog. Edit mode and the selection stay
                // as they were.
                DialogManger.dismissLoadingDialog();
            }
        });
    }
}
