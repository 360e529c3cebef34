/*
 * Shows a paged list of maintenance items that can be filtered by machine type, maintenance type,
 * responsible user and a search keyword, and lets the user add items and delete them one at a time
 * or in bulk. Each filter change stores the chosen id and name in fields and calls onRefresh.
 * getData then reads those fields, together with pageNum, pageSize and keyWord, to build the
 * request and append the results to datas. Machine types come from the side menu, which routes its
 * events through currKey. Maintenance types are fetched in loadDown and shared with the adapter as
 * a code-to-bean map. The right nav icon toggles edit mode, which shows the check-all/delete bar;
 * a successful delete leaves edit mode and reloads the list.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanDeletMaintainItem;
import com.renvibex.moldyun.main.ems.bean.BeanMachineType;
import com.renvibex.moldyun.main.ems.bean.BeanMachineTypeALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceItem;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceItemALS;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceType;
import com.renvibex.moldyun.main.ems.bean.BeanMaintenanceTypeALS;
import com.renvibex.moldyun.main.ems.dao.MaintenanceItemAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保养项目信息
 */

public class MaintenanceItemActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {

    /**
     * Holds this activity for the lambdas and anonymous callbacks below, where `this` would refer
     * to the callback object.
     */
    private MaintenanceItemActivity mThis;
    /**
     * These alias the base class's first three label views, assigned in baseInit; when a filter is
     * cleared, the label text goes back to its default string.
     */
    private TextView mMachineType, mMaintenanceType, mMaintenanceUser;
    private LinearLayout mMachineTypeL, mMaintenanceTypeL, mMaintenanceUserL;
    private TextView mOpCheckAll, mOpDelete;
    /**
     * Accumulates every loaded page. It is cleared only when a page-1 response with non-null data
     * arrives, and it is the full set used by check-all.
     */
    private List<BeanMaintenanceItemALS.DataBean> datas;
    private MaintenanceItemAdapter mAdapter;
    /**
     * Each picker is built on its first open and reused afterwards, so its callback and option
     * list are bound once.
     */
    private OptionsPickerView pvOptionsMaintenanceType, pvOptionsMaintainUser;
    /**
     * A null maintenance-type list means the types have not been fetched successfully yet;
     * initMaintenanceType fetches them when it sees null.
     */
    private List<BeanData> mBeanDataMaintenanceType, mBeanDataMaintainUser;
    /**
     * Keyed by the maintenance type code as a decimal string, and handed to the adapter.
     */
    private Map<String, BeanMaintenanceTypeALS.DataBean> maintenanceTypeMap;


    /**
     * An id of 0 means no filter is chosen; the "all" entry of the maintenance-type picker carries
     * code 0.
     */
    private long maintenanceTypeId, maintainUserId, machineTypeId;
    private String maintenanceTypeName, maintainUserName, machineType;

    /**
     * These keys name this screen's side-menu sections; currKey is compared with keyMachineType to
     * route side-menu callbacks.
     */
    private String keySection = "emsSectionKey", keyMachineType = "emsKeyMachineType";


    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        // This layout holds the check-all and delete buttons that baseFindView looks up.
        return R.layout.op_ems_spot_entry_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the add screen launched from fbImg; only result code 11 reloads
        // the list, and any other result leaves it as it is.
        if (requestCode == 4) {
            if (resultCode == 11) {
                onRefresh();
            }
        }
    }


    @Override
    protected void baseFindView(View mContent, View topview, View bottView) {
        mOpCheckAll = mContent.findViewById(R.id.op_emsTE_checkAll);
        mOpDelete = mContent.findViewById(R.id.op_emsTE_delete);
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant keys are class-level fields, so this screen's keys are written again on
        // every resume instead of once at creation.
        SideConstant.KEY_ONE = keySection;
        SideConstant.KEY_TWO = keyMachineType;
    }

    @Override
    protected void baseInit() {

        mThis = this;
        mTitle.setText(R.string.ems_MaintenanceItem);
        mSearchInput.setHint(R.string.searvh_hint_keyWork_MaintainItem);
        mMachineType = mLable1Tv;
        mMaintenanceType = mLable2Tv;
        mMaintenanceUser = mLable3Tv;

        mMachineTypeL = mLable1;
        mMaintenanceTypeL = mLable2;
        mMaintenanceUserL = mLable3;
        mMachineType.setText(R.string.ems_machineType);
        mMaintenanceType.setText(R.string.ems_maintenanceType);
        mMaintenanceUser.setText(R.string.common_personInCharge);
        // The op bar and its gap start hidden because edit mode starts off; changeEditStatus shows
        // them when edit mode is switched on.
        mLable4.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);

        mRight2.setImageResource(R.mipmap.nav_ic_choose);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        datas = new ArrayList<>();

        mAdapter = new MaintenanceItemAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void baseEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // The maintenance-type click is bound to the label's text view, while the other two
        // filters bind their containers.
        mMaintenanceType.setOnClickListener(view -> initMaintenanceType());
        mMachineTypeL.setOnClickListener(view -> getMachineType(true));
        mMaintenanceUserL.setOnClickListener(view -> initMaintainUser());

        // Toggles selection of the whole list. If fewer rows are selected than are loaded, for
        // example 3 of 20, all 20 become selected and the label changes to cancel; once all 20 are
        // selected, the next click clears the selection.
        mOpCheckAll.setOnClickListener(view -> {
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
        mRight2.setOnClickListener(view -> {
            // The adapter's edit flag is flipped first, because changeEditStatus reads it to
            // decide which UI to show.
            mAdapter.setEdit(!mAdapter.isEdit());
            changeEditStatus();
        });

        fbImg.setOnClickListener(v -> {
            // Adding requires the sub-menu permission. The request code 4 is what onActivityResult
            // checks to reload after a successful add.
            if (!AccessUtils.hasSubMenu("ems.MaintenanceItem.Add", true))
                return;
            Intent intent = new Intent(mThis, MaintenanceItemEditActivity.class);
            startActivityForResult(intent, 4);
        });
        mOpDelete.setOnClickListener(view -> {
            if (!AccessUtils.hasSubMenu("ems.MaintenanceItem.Delete", true))
                return;
            // With nothing selected, only a hint is shown. Otherwise an empty id tells
            // deletMaintainItem to delete every selected row.
            if (mAdapter.getSeleDatas().size() == 0) {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            } else {
                deletMaintainItem("");
            }
        });
    }

    /**
     * Syncs the op bar, gap and nav icon with the adapter's edit flag, and notifies the adapter so
     * rows redraw for the new mode.
     */
    private void changeEditStatus() {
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

        // Only the machine-type section reloads here; it passes false so no loading dialog appears
        // and the menu is not reopened.
        if (keyMachineType.equals(currKey)) {
            getMachineType(false);
        }
    }

    @Override
    protected void setSideData(String id, String name) {
        // Choosing the id that is already active, for example "12" while machineTypeId is 12,
        // returns without a reload. Selections under any other key skip this block but still
        // refresh.
        if (keyMachineType.equals(currKey)) {
            if (machineTypeId == StringUtil.stringToLong(id))
                return;
            machineTypeId = StringUtil.stringToLong(id);
            machineType = name;
            // An empty name falls back to the default machine-type label.
            mMachineType.setText(StringUtil.isNotNUllEmpty(machineType) ? machineType : AppUtil.getRessString(R.string.ems_machineType));
        }
        onRefresh();
    }

    @Override
    protected void getData(boolean isShow) {
        BeanMaintenanceItem beanMaintenanceItem = new BeanMaintenanceItem();
        beanMaintenanceItem.pageNum = pageNum;
        beanMaintenanceItem.pageSize = pageSize;
        // The ids are passed through longRemoveZero, so a 0 ("no filter") id is sent in that
        // helper's form rather than as a raw 0.
        beanMaintenanceItem.machineTypeId = StringUtil.longRemoveZero(machineTypeId);
        beanMaintenanceItem.maintainType = StringUtil.longRemoveZero(maintenanceTypeId);
        beanMaintenanceItem.maintainUser = StringUtil.longRemoveZero(maintainUserId);
        beanMaintenanceItem.likeParam = keyWord;
        if (isShow)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanMaintenanceItem, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                // The pull-refresh or load-more indicator is stopped before parsing, so it ends
                // even if parsing throws.
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();

                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMaintenanceItemALS beanMaintenanceItemALS = FastJsonUtils.getSingleBean(response, BeanMaintenanceItemALS.class);
                        if (beanMaintenanceItemALS != null) {
                            if (beanMaintenanceItemALS.getData() != null) {
                                // A page-1 response replaces the list, so the check-all label is
                                // reset to its unselected text.
                                if (pageNum == 1) {
                                    datas.clear();
                                    mOpCheckAll.setText(R.string.common_checkAll);
                                }
                                // Both branches append the rows; a page shorter than pageSize
                                // marks the end. With pageSize 10, a page of 7 rows is appended
                                // and further load-more is disabled.
                                if (beanMaintenanceItemALS.getData().size() >= pageSize) {
                                    datas.addAll(beanMaintenanceItemALS.getData());
                                } else {
                                    datas.addAll(beanMaintenanceItemALS.getData());
                                    xRecyclerView.setNoMore(true);
                                }


                            }
                        }
                        // The adapter gets the whole accumulated list, with a flag that is true on
                        // page 1. An empty list, or a non-success code whose server message is
                        // shown instead, switches to the no-data hint.
                        if (datas.size() > 0) {
                            xRecyclerView.setVisibility(View.VISIBLE);
                            mNoDataHint.setVisibility(View.GONE);
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                    } else {
                        String errMsg = FastJsonUtils.getStringMessage(response);
                        setNodataHint(errMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int error, String msg) {
                // On failure, the indicator and dialog are stopped and the rows already loaded
                // stay unchanged.
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    protected void loadDown() {
        // Maintenance types are fetched without opening the picker, so the adapter has its code
        // map when the item list arrives.
        getMaintenanceType(false);
        getData(true);
    }


    /**
     * Reloads the machine-type side menu. It first drops the section data stored under KEY_TWO
     * and, when a machine type is chosen, re-registers that selection through reducingData. It
     * then sets currKey so later side-menu callbacks are handled as machine-type events.
     */
    private void getMachineType(boolean isShow) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }

        if (machineTypeId != 0) {

            SideConstant.reducingData(keyMachineType, machineTypeId + "", "", machineType);
        }
        currKey = keyMachineType;


        BeanMachineType beanMachineType = new BeanMachineType();
        // Only an explicit open (isShow) resets the side menu to page 1, shows the loading dialog
        // and opens the menu once the data arrives.
        if (isShow) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(beanMachineType, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMachineTypeALS ts = FastJsonUtils.getSingleBean(response, BeanMachineTypeALS.class);
                        if (ts != null) {
                            if (ts.getData() != null) {
                                // Page 1 replaces the side list rather than appending to it.
                                if (sideDataList != null && sidePageNum == 1) {
                                    sideDataList.clear();
                                }
                                List<SideSearchData> dd = AnnotationUtils.copyList(ts.getData());
                                if (dd != null) {
                                    // temp is the entry currently selected for this section, or
                                    // null if nothing has been chosen.
                                    SideSearchData temp = seleSide.get(currKey);
                                    if (temp != null) {
                                        //本来不包含该条数据 第一页没有关键词时加入到第一条。
                                        if (sidePageNum == 1 && sideKeyWord.isEmpty() && !dd.contains(temp))
                                            sideDataList.add(temp);
                                            // 非第一页且没有关键词时移除
                                        else if (!(sidePageNum == 1) && sideKeyWord.isEmpty() && dd.contains(temp)) {
                                            // Index 0 is the selected entry prepended on page 1;
                                            // it is dropped when a later page contains that entry,
                                            // so the entry appears only once.
                                            sideDataList.remove(0);
                                        }

                                    }
                                    sideDataList.addAll(dd);
                                    mSideView.setMenuDataList(sideDataList);
                                    if (isShow)
                                        openMenu();
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                // On failure, whichever side-menu indicator matches the current page is stopped.
                if (sidePageNum == 1)
                    mSideView.stopRefresh(false);
                else mSideView.stopLoadMore();

            }
        });
    }

    /**
     * The first tap has no type list yet, so it fetches one with isInit true; the response then
     * calls this method again to build and show the picker.
     */
    private void initMaintenanceType() {
        if (mBeanDataMaintenanceType == null) {
            getMaintenanceType(true);
        } else {
            if (options != null) {
                // The picker options are shared, so their title is cleared before use.
                options.setTitleText("");
            }
            if (pvOptionsMaintenanceType == null) {
                pvOptionsMaintenanceType = PickerDialog.initOneOptionPicker(this, options, mBeanDataMaintenanceType, selectedContentList -> {
                    if (selectedContentList != null) {
                        // The selection holds the display name at index 0 and the id at index 1.
                        // Picking the active id again returns without a reload, and picking id 0
                        // ("all") clears the name so the default label is shown.
                        if (selectedContentList.size() > 1) {
                            if (maintenanceTypeId == StringUtil.stringToLong(selectedContentList.get(1)))
                                return;
                            maintenanceTypeId = StringUtil.stringToLong(selectedContentList.get(1));
                            maintenanceTypeName = StringUtil.removeStrNull(selectedContentList.get(0));

                            if (maintenanceTypeId == 0) {
                                maintenanceTypeName = "";
                            }
                        }
                    }
                    // If the selection has fewer than two entries, the label and the reload still
                    // run, using the previous values.
                    mMaintenanceType.setText(StringUtil.isNotNUllEmpty(maintenanceTypeName) ? maintenanceTypeName : AppUtil.getRessString(R.string.ems_maintenanceType));

                    onRefresh();
                });
            }
            if (pvOptionsMaintenanceType != null) {
                pvOptionsMaintenanceType.show();
            }
        }
    }

    /**
     * Rebuilds the picker list and the code map from the server. Entry 0 is always "all" with code
     * 0, followed by each returned type in the order received.
     */
    private void getMaintenanceType(boolean isInit) {
        BeanMaintenanceType beanMaintenanceType = new BeanMaintenanceType();
        Vollytools.getInstance(mThis).JsonPost(beanMaintenanceType, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        BeanMaintenanceTypeALS als = FastJsonUtils.getSingleBean(response, BeanMaintenanceTypeALS.class);
                        if (als != null && als.getData() != null) {
                            if (mBeanDataMaintenanceType == null) {
                                mBeanDataMaintenanceType = new ArrayList<>();
                                maintenanceTypeMap = new HashMap<>();
                            } else {
                                mBeanDataMaintenanceType.clear();
                                maintenanceTypeMap.clear();
                            }
                            mBeanDataMaintenanceType.add(new BeanData(AppUtil.getRessString(R.string.common_all), 0L));
                            for (BeanMaintenanceTypeALS.DataBean bean : als.getData()
                            ) {
                                mBeanDataMaintenanceType.add(new BeanData(bean.getName(), bean.getCode()));
                                // A type with code 3 is stored under the key "3".
                                maintenanceTypeMap.put(bean.getCode() + "", bean);
                            }
                            // The map is handed to the adapter only once. Later fetches clear and
                            // refill the same map object instead of passing a new one.
                            if (mAdapter.getMaintenanceTypeMap() == null) {
                                mAdapter.setMaintenanceTypeMap(maintenanceTypeMap);
                                if (als != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            // When the fetch was triggered by a tap, the flow continues on to
                            // build and show the picker.
                            if (isInit) {
                                initMaintenanceType();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored. The list stays null, so the next tap on the filter tries the
            // fetch again.
            @Override
            public void onError(int error, String msg) {
            }
        });
    }

    /**
     * User options come from a local enum with no network call; if the enum yields null, the
     * picker is not shown.
     */
    private void initMaintainUser() {
        if (mBeanDataMaintainUser == null) {
            mBeanDataMaintainUser = EmsEnum.MaintainUser.getBeanDatas();
        }
        if (mBeanDataMaintainUser == null)
            return;
        if (options != null) {
            options.setTitleText("");
        }

        if (pvOptionsMaintainUser == null) {
            pvOptionsMaintainUser = PickerDialog.initOneOptionPicker(this, options, mBeanDataMaintainUser, selectedContentList -> {
                if (selectedContentList != null) {
                    if (selectedContentList.size() > 1) {
                        if (maintainUserId == StringUtil.stringToLong(selectedContentList.get(1)))
                            return;
                        maintainUserId = StringUtil.stringToLong(selectedContentList.get(1));
                        maintainUserName = StringUtil.removeStrNull(selectedContentList.get(0));

                        // The enum's "all" entry clears the name, so the label falls back to the
                        // ems_maintenanceUser string.
                        if (maintainUserId == EmsEnum.MaintainUser.全部.getCode()) {
                            maintainUserName = "";
                        }
                    }
                }
                mMaintenanceUser.setText(StringUtil.isNotNUllEmpty(maintainUserName) ? maintainUserName : AppUtil.getRessString(R.string.ems_maintenanceUser));

                onRefresh();
            });
        }
        if (pvOptionsMaintainUser != null) {
            pvOptionsMaintainUser.show();
        }
    }


    /**
     * A non-empty dataId deletes that single item; an empty one deletes the adapter's selected
     * rows, with their ids joined by commas.
     */
    public void deletMaintainItem(String dataId) {
        BeanDeletMaintainItem beanDeletMaintainItem = new BeanDeletMaintainItem();

        if (StringUtil.isNotNUllEmpty(dataId)) {
            ///单个删除
            beanDeletMaintainItem.ids = dataId;
        } else {////多个删除
            beanDeletMaintainItem.ids = ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ",");
        }

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanDeletMaintainItem, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {

                        ToastUtil.showSecurity(R.string.delete_succ);

                        // On success, edit mode is switched off through the same path as the nav
                        // icon, then the list reloads; on a failure code, the server message is
                        // shown and the selection is kept.
                        mAdapter.setEdit(false);
                        changeEditStatus();
                        onRefresh();

                    } else {
                        Toast.makeText(mThis, FastJsonUtils.getStringMessage(response), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int error, String msg) {
                DialogManger.dismissLoadingDialog();
                // Network errors show the callback's message and leave edit mode and the selection
                // unchanged.
                Toast.makeText(mThis, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
