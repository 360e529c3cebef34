/*
 * Lists precision measurement items page by page, filtered by the search keyword and by a machine
 * type picked from a side menu, with an edit mode for selecting and deleting rows. baseInit and
 * baseEvents set up views and listeners. getData fills datas, which the adapter shows and whose
 * selection list the check-all and delete buttons work on. A side-menu pick arrives in
 * setSideData, which stores machineTypeId before refreshing. A successful delete and a returning
 * add both end in onRefresh.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.ems.bean.BeanDeletPrecisionItem;
import com.renvibex.moldyun.main.ems.bean.BeanMachineType;
import com.renvibex.moldyun.main.ems.bean.BeanMachineTypeALS;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionItem;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionItemALS;
import com.renvibex.moldyun.main.ems.dao.PrecisionItemAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：精度测量   测量项目 页面
 */
public class PrecisionItemActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener {
    private PrecisionItemActivity mThis;
    private LinearLayout mMachineTypeL;
    private TextView mMachineType;
    /**
     * Starts at 0; -1 is the id of the "All" side-menu entry, which getData turns into a different
     * filter, and 0 makes getMachineType skip handing a selection to SideConstant.
     */
    private long machineTypeId;  //设备类型
    private String machineType;  //设备类型 名称
    /**
     * Tags this screen's side-menu data; compared with currKey to tell whether a side-menu event
     * concerns the machine type list.
     */
    private String keyMachineType = "emsKeyMachineType";

    private TextView mOpCheckAll, mOpDelete;
    private PrecisionItemAdapter mAdapter;
    /**
     * All rows loaded so far across pages; cleared when page 1 arrives, appended to for later
     * pages.
     */
    private List<BeanPrecisionItemALS.DataBean> datas;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the one that starts PrecisionItemEditActivity; only result code 11
        // from it reloads the list.
        if (requestCode == 4 && resultCode == 11) {
            onRefresh();
        }
    }

    @Override
    protected void baseFindView(View contractionHeardView, View suspensionTagView, View opOriginView) {
        mOpCheckAll = contractionHeardView.findViewById(R.id.op_emsTE_checkAll);
        mOpDelete = contractionHeardView.findViewById(R.id.op_emsTE_delete);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SideConstant.KEY_ONE is static shared state, so it is set again on every resume.
        SideConstant.KEY_ONE = keyMachineType;
    }

    @Override
    protected void baseInit() {
        mThis = this;
        mTitle.setText(R.string.ems_AccuracyMeasureItem);
        mMachineType = mLable1Tv;
        mSearchInput.setHint(R.string.searvh_hint_keyWork_PrecisionItem);
        mMachineTypeL = mLable1;
        //设备类型
        mMachineType.setText(R.string.ems_machineType);
        mLable2.setVisibility(View.GONE);
        mLable3.setVisibility(View.GONE);
        mLable4.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
        mOpGap.setVisibility(View.GONE);
        //右下角悬浮按钮 新增
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.VISIBLE);
        mRight2.setImageResource(R.mipmap.nav_ic_choose);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);
        datas = new ArrayList<>();
        mAdapter = new PrecisionItemAdapter(mThis);
        xRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void baseEvents() {
        //返回
        mIv_back.setOnClickListener(view -> mThis.finish());
        //显示侧滑菜单
        mMachineTypeL.setOnClickListener(view -> getMachineType(true));
        //全选 / 取消全选 已加载的数据
        mOpCheckAll.setOnClickListener(v -> {
            // Covers only rows already loaded: with 20 loaded and 5 selected, 5 < 20 selects all
            // 20; with all 20 selected the next tap clears the selection. The label shows the
            // action the next tap will take.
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
        //同一行右边图标 编辑 按钮
        mRight2.setOnClickListener(v -> {
            mAdapter.setEdit(!mAdapter.isEdit());
            changeEditStatus();
        });
        //右下角悬浮按钮 新增
        fbImg.setOnClickListener(v -> {
            // Adding and deleting each stop here unless AccessUtils grants the named sub-menu
            // permission.
            if (!AccessUtils.hasSubMenu("ems.PrecisionItem.Add",
                    true))
                return;

            Intent intent = new Intent(mThis, PrecisionItemEditActivity.class);
            startActivityForResult(intent, 4);
        });
        //删除
        mOpDelete.setOnClickListener(v -> {
            if (!AccessUtils.hasSubMenu("ems.PrecisionItem.Delete",
                    true))
                return;
            if (mAdapter.getSeleDatas().size() == 0) {
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            } else {
                // Passing null makes deletPrecisionItem send the ids of the selected rows.
                deletPrecisionItem(null);
            }
        });
    }

    /**
     * 切换编辑状态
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
        // getMachineType(false) reloads the side list without a loading dialog or reopening the
        // menu, and only when machine types are the list currently shown.
        if (keyMachineType.equals(currKey)) {
            getMachineType(false);
        }
    }

    @Override
    protected void setSideData(String beanId, String beanName) {
        if (keyMachineType.equals(currKey)) {
            // Picking the machine type already in use returns before onRefresh, so nothing
            // reloads; picks under another key skip this block but still refresh.
            if (machineTypeId == StringUtil.stringToLong(beanId)) return;
            machineTypeId = StringUtil.stringToLong(beanId);
            machineType = beanName;
            mMachineType.setText(StringUtil.isNotNUllEmpty(machineType) ? machineType : AppUtil.getRessString(R.string.ems_machineType));
        }
        onRefresh();
    }

    //获取列表数据
    @Override
    protected void getData(boolean isShowLoading) {
        BeanPrecisionItem beanParam = new BeanPrecisionItem();
        // The "All" entry's id -1 is sent as usedByMachineType "10" instead of an id; any other
        // value, including the initial 0, goes out as machineTypeId.
        if (machineTypeId == -1) {
            beanParam.usedByMachineType = "10";
        } else {
            beanParam.machineTypeId = StringUtil.numToStrRemoveZero(machineTypeId, false);
        }
        beanParam.keyWords = keyWord;
        beanParam.pageNum = pageNum;
        beanParam.pageSize = pageSize;

        if (isShowLoading) {
            DialogManger.showLoadingDialog(mThis);
        }
        Vollytools.getInstance(mThis).JsonPost(beanParam, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                // pageNum 1 means a refresh, so the refresh header is closed; later pages close
                // the load-more footer. Both callbacks do this so the list never stays in its
                // loading state.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String str) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.loadMoreComplete();
                }
                try {
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        BeanPrecisionItemALS als = FastJsonUtils.getSingleBean(str, BeanPrecisionItemALS.class);
                        if (als != null && als.getData() != null) {
                            if (pageNum == 1) {
                                // A first page replaces the rows and resets the check-all label to
                                // its select-all text.
                                datas.clear();
                                mOpCheckAll.setText(R.string.common_checkAll);
                            }

                            // A page shorter than pageSize marks the end: with pageSize 10 and 7
                            // rows returned, the rows are appended and load-more is turned off.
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
                            mAdapter.setDatas(datas, pageNum == 1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Reached when the first page came back empty, or a success body had
                            // no data and nothing was loaded before.
                            setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                        }
                    } else {
                        String msg = FastJsonUtils.getStringMessage(str);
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
        getData(true);
    }

    /**
     * 获取 设备类型
     *
     * @param showLoad 是否显示加载对话框并打开侧滑菜单 否则只加载分页数据
     */
    private void getMachineType(boolean showLoad) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_TWO)) {
            SideConstant.removeSideOneData(SideConstant.KEY_TWO);
        }
        // Once a machine type has been chosen (id not 0), its id and name are passed to
        // SideConstant under this screen's key before the list is fetched.
        if (machineTypeId != 0) {
            SideConstant.reducingData(keyMachineType, machineTypeId + "", "", machineType);
        }
        // Set before the request because the callback looks up seleSide by currKey, and
        // onSideMeunRefreshLoad and setSideData compare against it.
        currKey = keyMachineType;
        BeanMachineType bMaterial = new BeanMachineType();
        if (showLoad) {
            // Opening the menu restarts the side list at page 1; with showLoad false the current
            // sidePageNum is kept.
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(bMaterial, new MyCallback<String>() {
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
            public void onResponse(String str) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        BeanMachineTypeALS als = FastJsonUtils.getSingleBean(str, BeanMachineTypeALS.class);
                        if (als != null && als.getData() != null) {
                            if (sideDataList != null && sidePageNum == 1)
                                sideDataList.clear();

                            List<SideSearchData> list = AnnotationUtils.copyList(als.getData());
                            if (list != null) {
                                // Only page 1 gets the "All" entry at the top, with id -1.
                                if (sidePageNum == 1)
                                    list.add(0, new SideSearchData(keyMachineType, "-1", AppUtil.getRessString(R.string.common_all)));
                                SideSearchData data = seleSide.get(currKey);
                                if (data != null) {
                                    // Keeps the chosen entry visible: on page 1 with no side
                                    // keyword, if the server list lacks it, it goes first in the
                                    // just-cleared sideDataList. On a later page that does contain
                                    // it, the pinned copy at index 0 is removed so the entry is
                                    // not listed twice.
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !list.contains(data))
                                        sideDataList.add(data);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && list.contains(data))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(list);
                                mSideView.setMenuDataList(sideDataList);
                                // Only a tap on the machine type label opens the menu; refresh and
                                // load-more just replace its data.
                                if (showLoad) {
                                    openMenu();
                                }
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
     * 精度测量项 删除
     *
     * @param emsPrecisionItemIds 要删除的id，为空时删除已选中的数据
     */
    public void deletPrecisionItem(final String emsPrecisionItemIds) {
        BeanDeletPrecisionItem bean = new BeanDeletPrecisionItem();
        if (StringUtil.isNotNUllEmpty(emsPrecisionItemIds)) {
            bean.emsPrecisionItemIds = emsPrecisionItemIds;
        } else {
            // Selected rows are joined into one comma-separated id string, so one request deletes
            // them all.
            bean.emsPrecisionItemIds = ListUtil.getListToStrIds(mAdapter.getSeleDatas(), ",");
        }

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String str) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.delete_succ);
                        //取消编辑状态
                        mAdapter.setEdit(false);
                        changeEditStatus();
                        onRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;
    }

    @Override
    protected int setHeardView() {
        return 0;
    }

    @Override
    protected int setOpView() {
        // Layout for the operation view; the suspension tag and header hooks return 0.
        return R.layout.op_ems_spot_entry_layout;
    }
}
