/*
 * Shows a paged list of outsource request rows fetched from the server, filtered by keyword,
 * mold/part number, workpiece type and process, and lets the user select rows to hand back to the
 * caller. baseInit takes the rows the caller already added from the "paramList" extra and gives
 * them to the adapter. getData loads pages into datas, and setOptionalData then rebuilds
 * optionalDatas, which the check-all box and setCheckAllView compare with the adapter's selection.
 * Side-menu filters share currKey and the static SideConstant slots: getMoldNo and getProcess fill
 * the menu, onickItem loads a mold's part numbers through getPartNo, and setSideData stores the
 * choice and calls onRefresh.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanMoldByFolder;
import com.renvibex.moldyun.main.common.bean.BeanProcess;
import com.renvibex.moldyun.main.common.bean.BeanProcessALS;
import com.renvibex.moldyun.main.common.ui.BaseContractionActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanAbleProcess;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyEPartWaitListALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOTSMoldALS;
import com.renvibex.moldyun.main.outsource.bean.BeanOtsPartNoALS;
import com.renvibex.moldyun.main.outsource.bean.BeanPartNo;
import com.renvibex.moldyun.main.outsource.dao.OtsApplyDLWAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: OtsApplyDetailListActivity</p>
 * <p>Description: 委外申请->请求列表</p>
 **/
public class OtsApplyDetailListActivity extends BaseContractionActivity implements XRecyclerView.LoadingListener, SideCommonLayout.ScreeningCallback {

    /**
     * Every row loaded so far; getData clears it on page 1 and appends on later pages, so it grows
     * across load-more calls.
     */
    private List<BeanApplyEPartWaitListALS.DataBean> datas;//所有数据
    /**
     * Subset of datas the user may still pick; null until the first successful response, then
     * rebuilt by setOptionalData after each response.
     */
    private List<BeanApplyEPartWaitListALS.DataBean> optionalDatas;//可选的数据
    /**
     * Reference to this activity, used inside lambdas and network callbacks.
     */
    private OtsApplyDetailListActivity mThis;
    private OtsApplyDLWAdapter adapter;

    //操作布局
    private TextView opL;
    /**
     * Confirm button: returns the selected rows; opL closes without a result.
     */
    private TextView opR;
    /**
     * Check-all box; its checked state is kept in step with the selection by setCheckAllView.
     */
    private CheckBox opCheckAll;

    //侧滑筛选参数
    private String keyMold = "moldNoKey";
    /**
     * keyMold, keyPart and keyProcess are the currKey values that tell which side-menu list is
     * active; onResume also writes them into SideConstant.
     */
    private String keyPart = "partNoKey";
    /**
     * Second-level list of part numbers for the chosen mold, shown next to the mold list in the
     * side menu.
     */
    public List<SideSearchData> partNoSideDataList;
    private String moldNoName = "";
    /**
     * 0 means no mold filter; getMoldNo only restores a menu selection when this is non-zero.
     */
    private long moldNoId = 0;
    /**
     * Chosen part number; it also serves as the part's side-menu id, and empty means no part
     * filter.
     */
    private String partName = "";
    private String keyProcess = "processKey";
    /**
     * 0 means no process filter; the value is also returned to the caller as "paramLongId".
     */
    private long processId;
    private String processName;


    //类型
    private OptionsPickerView mPvWorkpiece;
    private List<BeanData> mPvWorkpieceData;
    /**
     * Code of the chosen workpiece type; getData maps it through OtsEnum.WorkpieceType, and it
     * starts at 0 before any choice.
     */
    private int WorkpieceId;
    /**
     * Picker style from a local JSON file; stays null if the file or its data is missing.
     */
    public BeanOptions.DataBean options;

    /**
     * Rows the caller had already added, read from the "paramList" extra; null when the extra is
     * absent.
     */
    private List<BeanApplyEPartListALS.DataBean.DataBeanX> partDatas;//已添加的附件

    /**
     * Label slots 1 to 3 of the base layout are reused as the mold/part, workpiece-type and
     * process filter buttons.
     */
    private LinearLayout mMoldPart;
    private LinearLayout mWorkpieceType;
    private LinearLayout mProcess;
    private TextView mMoldPartTv;
    private TextView mWorkpieceTypeTv;
    private TextView mProcessTv;




    @Override
    protected int setHeardView() {
        return 0;//不使用
    }

    @Override
    protected int setSuspensionTagView() {
        return 0;//不使用标签布局
    }

    /**
     * Operation bar layout that holds opL, opR and opCheckAll.
     */
    @Override
    protected int setOpView() {
        return R.layout.op_ots_apply_detail_list_layout;
    }

    /**
     * The operation views are looked up on contentView, not on opView; the filter buttons are
     * aliases of the base class labels.
     */
    @Override
    protected void baseFindView(View contentView, View tagView, View opView) {
        opL = contentView.findViewById(R.id.baseHL_opL);
        opR = contentView.findViewById(R.id.baseHL_opR);
        opCheckAll = contentView.findViewById(R.id.baseHL_CheckAll);

        mMoldPart = mLable1;
        mWorkpieceType = mLable2;
        mProcess = mLable3;

        mMoldPartTv = mLable1Tv;
        mWorkpieceTypeTv = mLable2Tv;
        mProcessTv = mLable3Tv;
    }

    /**
     * Sets up the toolbar and filter labels, hides the fourth label and the floating button, shows
     * the operation bar, and wires the adapter.
     */
    @Override
    protected void baseInit() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_applyDLW_title);
        mSearchInput.setHint(R.string.fuzzySearch_moldNo_partNo_processObject);
        mMoldPartTv.setText(R.string.ots_mold_part);
        mWorkpieceTypeTv.setText(R.string.PartType);
        mProcessTv.setText(R.string.ots_process);
        mLable4.setVisibility(View.GONE);
        op.setVisibility(View.VISIBLE);
        mOpGap.setVisibility(View.VISIBLE);
        fb.setVisibility(View.GONE);
        fbImg.setVisibility(View.GONE);
        mCoorLayout.setBackgroundResource(R.color.background_DarkWhite);
        mAppBarLayout.setBackgroundResource(R.color.background_DarkWhite);

        // 已选中的数据
        if (getIntent() != null) {
            // Unchecked cast of the serialized extra; partDatas reaches the adapter before the
            // adapter is attached to the list.
            partDatas = (List<BeanApplyEPartListALS.DataBean.DataBeanX>) getIntent().getSerializableExtra("paramList");
        }

        // datas must exist before the first getData response, because that response clears it or
        // appends to it.
        datas = new ArrayList<>();
        adapter = new OtsApplyDLWAdapter(mThis);
        adapter.setPartDatas(partDatas);
        xRecyclerView.setAdapter(adapter);

        //类型
        BeanOptions optionsData = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (optionsData != null && optionsData.getData() != null) {
            options = optionsData.getData();
        }
        //侧滑筛选参数
        partNoSideDataList = new ArrayList<>();
    }

    /**
     * The SideConstant key slots are static, so this screen rewrites them with its own keys on
     * every resume; getMoldNo, getPartNo and getProcess read them back.
     */
    @Override
    public void onResume() {
        super.onResume();

        SideConstant.KEY_THREE = keyProcess;
        SideConstant.KEY_FOUR = keyMold;
        SideConstant.KEY_FIVE = keyPart;
    }

    @Override
    protected void baseEvents() {
        mSideView.setScreeningCallback(mThis);
        mIv_back.setOnClickListener(v -> mThis.finish());
        // Check-all acts only when optionalDatas has rows; with filters applied it can be empty,
        // and then only a toast is shown.
        opCheckAll.setOnClickListener(v -> {
            if (StringUtil.isNotNUllEmpty(optionalDatas)) {
                adapter.checkAll(opCheckAll.isChecked());
            } else//有筛选条件则数据可能为空，无可操作的数据
                ToastUtil.showSecurity(R.string.Hint_CurrShowNoDataOp);
        });
        // Tapping mold/part or process loads the list with isOpen true, which resets paging and
        // opens the side menu.
        mMoldPart.setOnClickListener(v -> getMoldNo(true));
        mProcess.setOnClickListener(v -> getProcess(true));
        mWorkpieceType.setOnClickListener(v -> initWorkpiece());
        // Needs at least one selected row; reuses the launching intent, adds processId and the
        // selected list, and finishes with result code 5.
        opR.setOnClickListener(v -> {
            if (adapter.getSeleDatas().size() > 0) {
                Intent intent = getIntent();
                intent.putExtra("paramLongId", processId);
                intent.putExtra("paramList", (Serializable) adapter.getSeleDatas());
                setResult(5, intent);
                mThis.finish();
            } else
                ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
        });
        opL.setOnClickListener((v) -> mThis.finish());
    }

    /**
     * 设置全选按钮状态
     */
    public void setCheckAllView() {
        List<BeanApplyEPartWaitListALS.DataBean> seleDatas = adapter.getSeleDatas();
        if (seleDatas == null || seleDatas.size() == 0
                || optionalDatas == null || optionalDatas.size() == 0) {
            opCheckAll.setChecked(false);
            return;
        }
        opCheckAll.setChecked(seleDatas.size() == optionalDatas.size());
    }

    /**
     * Refresh or load-more inside the side menu reloads only the paged mold list, without
     * resetting sidePageNum; the process list has no paging, so keyProcess does nothing here.
     */
    @Override
    protected void onSideMeunRefreshLoad() {
        if (currKey.equals(keyMold) || currKey.equals(keyPart)) {
            getMoldNo(false);
        }
    }

    /**
     * Each branch returns early when the choice has not changed, so onRefresh runs only on a real
     * filter change.
     */
    @Override
    protected void setSideData(String id, String name) {
        if (keyProcess.equals(currKey)) {//请求工序
            // id is parsed to a long; choosing an item with id "0" sets processId to 0 and
            // restores the default label.
            if (processId == StringUtil.stringToLong(id))
                return;
            processId = StringUtil.stringToLong(id);
            processName = name;
            mProcessTv.setText(name);
            if (processId == 0)
                mProcessTv.setText(R.string.ots_process);
        } else if (keyMold.equals(currKey)) {
            // The mold branch reads the part id stored for keyPart; a null id counts as "".
            String partId = SideConstant.getSideConstantId(keyPart, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            partId = partId == null ? "" : partId;
            // For moldNoId 12 the match test is id equals "12" while the part stays the same.
            if (id.equals(moldNoId + "") && partName.equals(partId))
                return;
            partName = partId;
            moldNoName = name;
            moldNoId = StringUtil.stringToLong(id);
            // The label joins mold and part, for example mold "M01" with part "P3" shows "M01_P3";
            // an empty mold name shows the default label.
            if (moldNoName.isEmpty())
                mMoldPartTv.setText(R.string.ots_mold_part);
            else
                mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : ("_" + partName)));


        } else if (keyPart.equals(currKey)) {
            // In the part branch id is the part number itself; the mold id and name are read back
            // from SideConstant for keyMold.
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            moldId = moldId == null ? "" : moldId;
            if (id.equals(partName) && (moldNoId + "").equals(moldId))
                return;
            moldNoName = moldName;
            moldNoId = StringUtil.stringToLong(moldId);
            partName = id;
            mMoldPartTv.setText(moldNoName + (partName.isEmpty() ? "" : ("_" + partName)));
        }
        onRefresh();
    }


    @Override
    public void onickItem(String currKey) {
        if (keyMold.equals(currKey)) {
            String moldName = SideConstant.getSideConstantName(keyMold, mMenuparam.isRemovePlaceholder());
            String moldId = SideConstant.getSideConstantId(keyMold, mMenuparam.isYmbols(), mMenuparam.isRemovePlaceholder());
            if (StringUtil.isNotNUllEmpty(moldId)) {
                getPartNo(moldName, moldId);
            } else {
                partNoSideDataList.clear();
                this.currKey = keyMold;
                mSideView.setMenuDataListData2(partNoSideDataList, "#fbfbfb");
                // 模号数据清空则配件号侧滑筛选功能禁用
                SideConstant.removeSideOneData(keyPart);
            }
        }
    }

    @Override
    protected void loadDown() {
        getData(true);
    }

    @Override
    protected void getData(boolean isOpen) {
        BeanAbleProcess bean = new BeanAbleProcess();
        bean.appKeyLike = keyWord;
        bean.pageSize = pageSize;
        bean.pageNum = pageNum;
        bean.moldNo = moldNoName;
        bean.moldId = StringUtil.numToStrRemoveZero(moldNoId + "", true);
        bean.partNo = partName;
        bean.processObject = OtsEnum.WorkpieceType.getWorkpieceType(WorkpieceId).getStrCode();
        bean.processId = StringUtil.numToStrRemoveZero(processId + "", true);

        if (isOpen)
            DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {

            @Override
            public void onError(int id, String msg) {
                // pageNum 1 means a refresh, so the refresh spinner is stopped; otherwise
                // load-more is stopped.
                DialogManger.dismissLoadingDialog();
                if (pageNum == 1)
                    xRecyclerView.refreshComplete();
                else
                    xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String data) {
                try {
                    DialogManger.dismissLoadingDialog();
                    if (pageNum == 1)
                        xRecyclerView.refreshComplete();
                    else
                        xRecyclerView.loadMoreComplete();
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanApplyEPartWaitListALS beanapoint = FastJsonUtils.getSingleBean(data, BeanApplyEPartWaitListALS.class);
                        if (beanapoint != null && beanapoint.getData() != null) {
                            // Page 1 replaces the list and later pages append, so a refresh drops
                            // rows from earlier filters.
                            if (pageNum == 1) {
                                datas.clear();
                            }
                            datas.addAll(beanapoint.getData());
                            // A short page ends paging, for example pageSize 10 with 7 rows
                            // returned; exactly 10 keeps paging on, and the next page may come
                            // back empty.
                            if (beanapoint.getData().size() != pageSize) {
                                xRecyclerView.setNoMore(true);
                            }
                            // The adapter gets the list only when it has rows; otherwise the
                            // no-data hint is shown.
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
                    } else {
                        // On a non-success code the server message is shown as the hint.
                        String msg = FastJsonUtils.getStringMessage(data);
                        setNodataHint(msg);
                    }

                    // Runs after every response that does not throw, so optionalDatas follows
                    // datas even when nothing was loaded.
                    setOptionalData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Clears the stored selection for the KEY_FOUR slot, then re-registers the active mold through
     * reducingData so the menu can mark it. isOpen true resets to page 1 and shows the dialog;
     * false keeps the current side page.
     */
    private void getMoldNo(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FOUR)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FOUR);
        }
        if (moldNoId != 0) {
            SideConstant.reducingData(keyMold, moldNoId + "", "", moldNoName);
        }
        currKey = keyMold;
        if (isOpen) {
            sidePageNum = 1;
            DialogManger.showLoadingDialog(this);
        }
        BeanMoldByFolder bean = new BeanMoldByFolder();
        bean.pageSize = sidePageSize;
        bean.pageNum = sidePageNum;
        bean.moldNo = sideKeyWord;
        // Page 1 puts the side menu into its refresh state.
        if (sidePageNum == 1) {
            mSideView.setRefreshLoad(true);
        }

        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int id, String msg) {
                DialogManger.dismissLoadingDialog();
                if (sidePageNum == 1) {
                    mSideView.stopRefresh(false);
                } else {
                    mSideView.stopLoadMore();
                }
            }

            @Override
            public void onResponse(String msg) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(msg) == Global.JSON_NET_SUCC) {
                        BeanOTSMoldALS bi = FastJsonUtils.getSingleBean(msg, BeanOTSMoldALS.class);
                        if (bi != null && bi.getData() != null) {
                            // On page 1 the old list is cleared and pull-load is turned on again
                            // before the new rows are added.
                            if (sideDataList != null && sidePageNum == 1) {
                                mSideView.stopRefresh(true);
                                mSideView.setPullLoadEnable(true);
                                sideDataList.clear();
                            }
                            // Load-more is turned off when the page has fewer rows than
                            // sidePageSize, no rows, or more rows; exactly sidePageSize leaves it
                            // on. With sidePageSize 20, 5 rows turn it off and 20 leave it on.
                            if (bi.getData().size() < sidePageSize && bi.getData().size() > 0) {//代表没有更多了
                                mSideView.setPullLoadEnable(false);
                            } else if (bi.getData().size() == 0) {
                                mSideView.setPullLoadEnable(false);
                            } else if (bi.getData().size() > sidePageSize) {
                                mSideView.setPullLoadEnable(false);
                            }
                            List<SideSearchData> sideSearchDatas = AnnotationUtils.copyList(bi.getData());
                            if (sideSearchDatas != null) {
                                // With no keyword, a current selection missing from page 1 is put
                                // first so it stays visible. When a later page contains it, index
                                // 0 is removed, which is where page 1 placed it.
                                SideSearchData sideSearchData = seleSide.get(currKey);
                                if (sideSearchData != null) {
                                    if (sidePageNum == 1 && sideKeyWord.isEmpty() && !sideSearchDatas.contains(sideSearchData))
                                        sideDataList.add(sideSearchData);
                                    else if (sidePageNum != 1 && sideKeyWord.isEmpty() && sideSearchDatas.contains(sideSearchData))
                                        sideDataList.remove(0);
                                }
                                sideDataList.addAll(sideSearchDatas);
                                // An empty mold list also empties the part list, so no parts stay
                                // shown without a mold.
                                if (sideDataList.size() == 0 && partNoSideDataList != null) {
                                    partNoSideDataList.clear();
                                }
                                mSideView.setMenuDataList(sideDataList, partNoSideDataList, "#fbfbfb");
                                if (isOpen) {
                                    openMenu();
                                }
                            }
                        }
                    }
                    // The spinners are stopped on every path that does not throw, including
                    // non-success codes.
                    mSideView.stopRefresh(true);
                    mSideView.stopLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the KEY_FIVE slot, and restores partName as the selection only when the requested
     * mold is the active one, so switching molds does not carry over an old part. The dialog is
     * always shown here.
     */
    private void getPartNo(String moldNo, String moldId) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_FIVE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_FIVE);
        }
        if (StringUtil.isNotNUllEmpty(partName) && moldId.equals(moldNoId + "")) {
            SideConstant.reducingData(keyPart, partName + "", "", partName);
        }
        currKey = keyPart;
        DialogManger.showLoadingDialog(this);
        BeanPartNo bpn = new BeanPartNo();
        bpn.moldNo = moldNo;
        bpn.moldId = StringUtil.numToStrRemoveZero(moldId + "", true);
        Vollytools.getInstance(this).JsonPost(bpn, new MyCallback<String>() {
            @Override
            public void onError(int id, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                try {
                    // The list is cleared before parsing, so each result replaces the previous
                    // mold's parts.
                    if (partNoSideDataList != null) {
                        partNoSideDataList.clear();
                    }
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanOtsPartNoALS bean = FastJsonUtils.getSingleBean(data, BeanOtsPartNoALS.class);
                        // Only a non-empty result fills the list; an empty one leaves it cleared.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            DialogManger.dismissLoadingDialog();
                            List<SideSearchData> sideList = AnnotationUtils.copyList(bean.getData());
                            if (sideList != null) {
                                partNoSideDataList.addAll(sideList);
                            }
                        } else {
                            // 配件号没有时禁用掉配件号的SideSearchKey
                            SideConstant.removeSideOneData(keyPart);
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        DialogManger.dismissLoadingDialog();
                    }
                    // The second-level menu is refreshed on every path that does not throw, even
                    // on failure codes, where the list stays empty; onError only dismisses the
                    // dialog.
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
     * The enum list and the picker are built once and reused, and the shared options title is
     * blanked before each show.
     */
    private void initWorkpiece() {
        if (mPvWorkpieceData == null) {
            mPvWorkpieceData = OtsEnum.WorkpieceType.getWorkpieceType();
        }
        if (mPvWorkpieceData == null)
            return;
        if (options != null) {
            options.setTitleText("");
        }
        if (mPvWorkpiece == null) {
            mPvWorkpiece = PickerDialog.initOneOptionPicker(this, options, mPvWorkpieceData, list -> {
                // The callback expects the label at index 0 and the numeric code at index 1;
                // parseInt throws on a non-numeric code. onRefresh runs even when the list is too
                // short.
                if (list != null && list.size() > 1) {
                    WorkpieceId = Integer.parseInt(list.get(1));
                    mWorkpieceTypeTv.setText((String) list.get(0));
                    // Choosing the OtsEnum.WorkpieceType.全部 code puts the default label back
                    // instead of the item text.
                    if (WorkpieceId == OtsEnum.WorkpieceType.全部.getCode())
                        mWorkpieceTypeTv.setText(R.string.PartType);
                }
                onRefresh();
            });
        }
        if (mPvWorkpiece != null) {
            mPvWorkpiece.show();
        }
    }

    /**
     * Works like getMoldNo, but the process list (mdFlag 1) has no paging, and the menu is filled
     * and opened only when isOpen; the dialog is shown and dismissed only then.
     */
    private void getProcess(boolean isOpen) {
        if (StringUtil.isNotNUllEmpty(SideConstant.KEY_THREE)) {
            SideConstant.removeSideOneData(SideConstant.KEY_THREE);
        }
        if (processId != 0) {
            SideConstant.reducingData(keyProcess, processId + "", "", processName);
        }
        currKey = keyProcess;
        BeanProcess bean = new BeanProcess();
        bean.mdFlag = 1;
        if (isOpen)
            DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int id, String msg) {
                if (isOpen)
                    DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                if (isOpen)
                    DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        BeanProcessALS bean = FastJsonUtils.getSingleBean(data, BeanProcessALS.class);
                        if (bean != null && bean.getData() != null) {
                            // sideDataList is cleared only after a successful parse, so a failed
                            // request leaves the previous menu rows.
                            if (sideDataList != null)
                                sideDataList.clear();
                            List<SideSearchData> sideList = AnnotationUtils.copyList(bean.getData());
                            if (sideList != null) {
                                sideDataList.addAll(sideList);
                                if (isOpen) {
                                    mSideView.setMenuDataList(sideDataList);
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
     * 过滤可操作数据
     */
    private void setOptionalData() {
        if (optionalDatas == null) {
            optionalDatas = new ArrayList<>();
        } else {
            optionalDatas.clear();
        }
        if (partDatas != null && partDatas.size() > 0) {
            for (BeanApplyEPartWaitListALS.DataBean s : datas) {
                if (!partDatas.contains(s) && s.getAbleProcessList().size() > 0)
                    optionalDatas.add(s);
            }
        } else {
            optionalDatas.addAll(datas);
        }
    }
}
