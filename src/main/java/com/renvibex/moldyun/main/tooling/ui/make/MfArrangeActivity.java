/*
 * Lets the user split a set of workpieces among machine groups and save the split. loadDown first
 * fetches the machine/user options quietly, then getData loads the workpieces. In batch mode it
 * fills the ViewPager and the workpiece grid page by page; when sourceType is 2 it fills one flat
 * list with the pager hidden. The machines already preset on the server are turned into empty
 * groups. The user picks a target group in mSubGAdapter and taps or slide-selects workpieces into
 * it, or uses automatic arrange to split allWorkPieceList evenly. Each workpiece's optional flag
 * is shared by the grid and the group lists and marks whether it is still unassigned; confirm
 * posts every non-empty group.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanMfArrange;
import com.renvibex.moldyun.main.tooling.bean.BeanMfArrangeALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfMachineOrUser;
import com.renvibex.moldyun.main.tooling.bean.BeanMfMachineOrUserALS;
import com.renvibex.moldyun.main.tooling.bean.BeanSaveArrange;
import com.renvibex.moldyun.main.tooling.dao.ArrangerVpAdapter;
import com.renvibex.moldyun.main.tooling.dao.MFWorkpieceAdapter;
import com.renvibex.moldyun.main.tooling.dao.SubgroupsRcvAdapter;
import com.renvibex.moldyun.main.tooling.data.SubgroupsData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.MyTransformation;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MfArrangeActivity extends BaseActivity {
    
    /**
     * Read from the intent extra "paramLongId" (default 0) and sent in both the machine request
     * and the arrange request.
     */
    private long sectionId;
    /**
     * Groups shown in mSubgroupsRcv; every group is created with an empty workpiece list so later
     * adds never hit a null list.
     */
    private List<SubgroupsData> subgroupsDatas;
    /**
     * Cache filled by getMachineOrUser; showMachine fetches again whenever it is null or empty.
     */
    private List<BeanMfMachineOrUserALS.DataBean> machines;
    /**
     * Options last confirmed in the dialog, or the preset machines from getData; passed back to
     * the dialog so earlier choices show as selected.
     */
    private List<BaseData> seleMachines;
    /**
     * Sent as schCheckinIds in batch mode, but as schPlanId when sourceType is 2.
     */
    private String schCheckinIds;
    private String workPieceId;
    /**
     * Value 2 selects the flat plan mode in getData; any other value selects batch mode with the
     * pager.
     */
    private int sourceType = 1;
    private ImageView mIv_back;
    private MyRecyclerView mRcvWorkPiece;
    private SlidingCheckLayout mSclWorkPiece;
    private MFWorkpieceAdapter workpieceAdapter;
    private ViewPager mViewPager;
    private ArrangerVpAdapter mVpAdapter;

    private CheckBox mCkEditMode;
    private RecyclerView mSubgroupsRcv;
    private SubgroupsRcvAdapter mSubGAdapter;
    private TextView mConfirm, mCancel, mAutomaticArrange, mClearMachine, mTitle;
    private TextViewItem mMachineOrUser;
    /**
     * The list the workpiece grid shows right now; in batch mode it is swapped on each page
     * change, and initSubgroupsData treats null as "data not loaded yet".
     */
    private List<BeanMfArrangeALS.DataBean.BatchSchInoutWorkpieceListBean.WorkpieceListBean> workPieceList;
    /**
     * Lets onPageScrolled highlight the first page only once; after that, onPageSelected manages
     * the highlight.
     */
    private boolean isOneLoad = true;
    /**
     * Root view of the page that is highlighted now, so the next selection can reset it to the
     * gray border.
     */
    private LinearLayout mLastVpRoot;
    private MfArrangeActivity mThis;
    private List<BeanMfArrangeALS.DataBean.BatchSchInoutWorkpieceListBean> mBatchSchInoutWorkpieceList;//批量工件列表,
    /**
     * Every workpiece across all batches. It is the input for automatic arrange and the set
     * restored to optional when all groups are removed.
     */
    private List<BeanMfArrangeALS.DataBean.BatchSchInoutWorkpieceListBean.WorkpieceListBean> allWorkPieceList;

    @Override
    public int setview() {
        return R.layout.activity_mf_arrange;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mAutomaticArrange = findViewById(R.id.mf_arrange_automaticArrange);
        mClearMachine = findViewById(R.id.mf_arrange_clearMachine);
        mMachineOrUser = findViewById(R.id.mf_arrange_addMachineOrUser);
        mSclWorkPiece = findViewById(R.id.mf_arrange_workPiece_Scl);
        mRcvWorkPiece = findViewById(R.id.mf_arrange_workPiece_rcv);
        mViewPager = findViewById(R.id.mf_arrange_vp);
        mCkEditMode = findViewById(R.id.mf_arrange_editMode);
        mSubgroupsRcv = findViewById(R.id.mf_arrange_subgroupsList);
        mConfirm = findViewById(R.id.mf_arrange_confirm);
        mCancel = findViewById(R.id.mf_arrange_cancel);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.mf_arrange);
        workpieceAdapter = new MFWorkpieceAdapter(mThis, mSclWorkPiece);
        Intent intent = getIntent();
        if (intent != null) {
            schCheckinIds = intent.getStringExtra("paramString");//派工id
            workPieceId = intent.getStringExtra("paramString2");//工件id
            sectionId = intent.getLongExtra("paramLongId", 0);//部门id
            // Any value other than 2, including this default of 1, leads to batch mode.
            sourceType = intent.getIntExtra("paramIntType", 1);
        }
        // The workpiece grid shows seven items per row.
        GridLayoutManager mRcvWorkPieceLmr = new GridLayoutManager(this, 7, RecyclerView.VERTICAL, false);
        mRcvWorkPiece.setLayoutManager(mRcvWorkPieceLmr);
        mRcvWorkPiece.setAdapter(workpieceAdapter);

        subgroupsDatas = new ArrayList<>();
        allWorkPieceList = new ArrayList<>();
        GridLayoutManager mSubgroupsRcvLmr = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        mSubGAdapter = new SubgroupsRcvAdapter(mThis);
        mSubgroupsRcv.setLayoutManager(mSubgroupsRcvLmr);
        mSubgroupsRcv.setAdapter(mSubGAdapter);

        // ViewPager keeps up to five pages on each side of the current one alive instead of
        // destroying them.
        mViewPager.setOffscreenPageLimit(5);
        // The first argument true makes ViewPager draw pages in reverse order while the
        // transformer is applied.
        mViewPager.setPageTransformer(true, new MyTransformation().setRate(0.1f));
        mVpAdapter = new ArrangerVpAdapter(mThis);
        mViewPager.setAdapter(mVpAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mCancel.setOnClickListener(v -> mThis.finish());

        // A slide only moves pieces that are still optional into the selected group, so pieces
        // already assigned are skipped without a message. The toast appears only when no target
        // group is selected.
        mSclWorkPiece.setOnSlidingSelectListener((pos, itemView, data) -> {//滑动选择工件
            if (StringUtil.isNotNUllEmpty(mSubGAdapter.getSeleData()) && data.isOptional()) {
                data.setOptional(false);
                mSubGAdapter.getSeleData().getWorkPieceList().add(data);
                mSubGAdapter.notifyDataSetChanged();
                workpieceAdapter.notifyDataSetChanged();
            } else if (!StringUtil.isNotNUllEmpty(mSubGAdapter.getSeleData())) {
                ToastUtil.showSecurity(R.string.mf_hint_plsSelectTheTargetGroup);
            }
        });

        workpieceAdapter.setMfWorkpieceOnClickListener((isSele, data) -> {
            // The adapter's own selection is emptied on every tap; assignment is shown through the
            // optional flag, not through that selection.
            workpieceAdapter.getSeleDatas().clear();
            if (StringUtil.isNotNUllEmpty(mSubGAdapter.getSeleData()) && data.isOptional()) {
                data.setOptional(false);
                mSubGAdapter.getSeleData().getWorkPieceList().add(data);
                mSubGAdapter.notifyDataSetChanged();
                workpieceAdapter.notifyDataSetChanged();
            } else if (!StringUtil.isNotNUllEmpty(mSubGAdapter.getSeleData())) {
                ToastUtil.showSecurity(R.string.mf_hint_plsSelectTheTargetGroup);
            }
        });

        // Checked means edit mode, with subgroup type 1002; unchecked means delete mode, with type
        // 1001. The adapter is refreshed so its rows redraw for the new mode.
        mCkEditMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mCkEditMode.setText(mCkEditMode.isChecked() ? R.string.mf_editMode_edit : R.string.mf_editMode_delete);
            mSubGAdapter.setSubgroupsType(mCkEditMode.isChecked() ? 1002 : 1001);
            mSubGAdapter.notifyDataSetChanged();
        });
        // Automatic arrange needs edit mode and at least one group; otherwise it only shows a
        // hint.
        mAutomaticArrange.setOnClickListener(v -> {
            if (mCkEditMode.isChecked()) {
                if (subgroupsDatas.size() > 0) {
                    initSubgroupsData();
                } else {
                    ToastUtil.showSecurity(R.string.mf_hint_plsSeleMachineOrUser);
                }
            } else {
                ToastUtil.showSecurity(R.string.mf_hint_editModeCanAutomaticArrange);
            }
        });

        // Groups and selections are emptied first, so initSubgroupsData takes its empty branch and
        // makes every workpiece optional again. Setting the box to checked then fires the listener
        // above if it was unchecked.
        mClearMachine.setOnClickListener(v -> {
            subgroupsDatas.clear();
            mSubGAdapter.clearSeleData();
            if (seleMachines != null) {
                seleMachines.clear();
            }
            initSubgroupsData();
            mCkEditMode.setChecked(true);
        });

        mMachineOrUser.setTextViewItemListener(v -> showMachine());

        mSubGAdapter.setSubgroupsRcvListener(new SubgroupsRcvAdapter.SubgroupsRcvListener() {
            @Override
            public void onClickSubgroup(SubgroupsData data, int pos) {
                // Only position code 3 removes the group; other codes only refresh both lists.
                if (pos == 3) {
                    subgroupsDatas.remove(data);//删除机组
                }
                workpieceAdapter.notifyDataSetChanged();
                mSubGAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickSubgroupItem(int pos, BeanBaseWorkPiece workPiece) {
                workpieceAdapter.notifyDataSetChanged();
                mSubGAdapter.notifyDataSetChanged();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //第一次加载的时候需要先设置选择背景，随后在onPageSelected中进行管理
                if (i == 0 && isOneLoad) {
                    if (mVpAdapter.getViewList() != null && mVpAdapter.getViewList().size() > 0) {
                        // The cast requires every page root from the pager adapter to be a
                        // LinearLayout.
                        mLastVpRoot = (LinearLayout) mVpAdapter.getViewList().get(i);
                        mLastVpRoot.setBackgroundResource(R.drawable.shap_bg_white_line_blue_5);
                    }
                    isOneLoad = false;//只需要设置一次
                }
            }

            @Override
            public void onPageSelected(int i) {
                if (mBatchSchInoutWorkpieceList != null && mBatchSchInoutWorkpieceList.size() > 0) {
                    // The modulo keeps the index inside the batch list even if the page index
                    // reaches or passes its size, e.g. page 5 with 5 batches maps to batch 0.
                    workPieceList = mBatchSchInoutWorkpieceList.get(i % mBatchSchInoutWorkpieceList.size()).getWorkpieceList();
                    workpieceAdapter.setDatas(workPieceList);
                    workpieceAdapter.notifyDataSetChanged();
                }
                if (mVpAdapter.getViewList() != null && mVpAdapter.getViewList().size() > 0) {//先设置新选中的
                    mVpAdapter.getViewList().get(i % mVpAdapter.getViewList().size())
                            .setBackgroundResource(R.drawable.shap_bg_white_line_blue_5);
                    if (mLastVpRoot != null) {//后设置上次选中的
                        mLastVpRoot.setBackgroundResource(R.drawable.shap_bg_white_line_gray_5);
                    }
                    // The new page is remembered so that the next onPageSelected can turn it gray.
                    mLastVpRoot = (LinearLayout) mVpAdapter.getViewList().get(i % mVpAdapter.getViewList().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mConfirm.setOnClickListener(v -> saveArrangeData());
    }

    /**
     * Splits allWorkPieceList evenly in list order, and the first groups take one extra piece each
     * while the remainder lasts. Example: 10 pieces and 3 groups give quotient 3 and remainder 1.
     * Group 1 stops at index 4 (pieces 0–3), group 2 at 3*2+1=7 (pieces 4–6), and group 3 at
     * 3*3+1=10 (pieces 7–9).
     */
    private void initSubgroupsData() {//初始化机组数据
        // workPieceList is non-null only after getData succeeded, so before loading this branch
        // does nothing and both lists are only refreshed.
        if (subgroupsDatas != null && subgroupsDatas.size() > 0 && workPieceList != null) {
            int subgroupsPiecenumX = allWorkPieceList.size() / subgroupsDatas.size(); //商
            int subgroupsPiecenumY = allWorkPieceList.size() % subgroupsDatas.size(); //余数
            // j is shared by all groups, so each group continues at the first piece the previous
            // group did not take.
            for (int i = 1, j = 0; i <= subgroupsDatas.size(); i++) {
                SubgroupsData subgroupsData = subgroupsDatas.get(i - 1);
                    if (subgroupsData != null && subgroupsData.getWorkPieceList() != null) {
                        //清空每个机组里面的工件
                        for (BeanBaseWorkPiece beanBaseWorkPiece : subgroupsData.getWorkPieceList()) {
                            // Pieces are set back to optional before the list is cleared; those
                            // picked again below are then marked taken once more.
                            beanBaseWorkPiece.setOptional(true);
                        }
                        subgroupsData.getWorkPieceList().clear();
                    }
                    for (; j < allWorkPieceList.size()
                            && j < (i <= subgroupsPiecenumY ? (subgroupsPiecenumX * i) + (1 * i) : (subgroupsPiecenumX * i) + subgroupsPiecenumY); j++) {
                        allWorkPieceList.get(j).setOptional(false);
                        subgroupsData.getWorkPieceList().add(allWorkPieceList.get(j));
                    }
            }
        } else if (subgroupsDatas.size() == 0) {
            if (allWorkPieceList != null) {//恢复所有工件为可选
                for (BeanMfArrangeALS.DataBean.BatchSchInoutWorkpieceListBean.WorkpieceListBean workpieceListBean : allWorkPieceList) {
                    workpieceListBean.setOptional(true);
                }
            }
        }
        mSubGAdapter.setDatas(subgroupsDatas);
        mSubGAdapter.notifyDataSetChanged();
        workpieceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadDown() {
        // Machine options are fetched without a loading dialog, then the arrange data is loaded
        // with one.
        getMachineOrUser(false);
        getData();
    }

    /**
     * 显示机组、人员列表
     */
    private void showMachine() {
        // With an empty cache, the dialog opens only after getMachineOrUser(true) succeeds and
        // calls back into this method.
        if (machines == null || machines.size() == 0) {
            getMachineOrUser(true);//去拿数据
        } else {
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.mf_ChooseArrangementMachine));
            param.setDialogDatas(machines);
            param.setOutCancel(true);
            param.setBackCancel(false);
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
            // The limit equals the number of options, so any count of machines can be chosen.
            param.setMaxSeleValue(machines.size());//设置选择几条
            if (seleMachines != null) {//设置已选择的数据
                param.setSeleDialogDatas(seleMachines);
            }
            param.setGridNum(3);//设置条目是网格布局，这个表示每列有多少个条目
            DialogManger.dialogGridSelector(mThis, param, null, (datas, dialog, witch) -> {
                if (witch == -1) {//点击了确定按钮
                    seleMachines = (List<BaseData>) datas;
                    if (datas != null && datas.size() > 0) {//添加
                        for (BaseData machine : seleMachines) {
                            // Each chosen option becomes a group keyed by getBaseId converted with
                            // stringToLong and named by getBaseVaule_1. Groups that already exist
                            // are not re-added, so they keep their assigned pieces.
                            SubgroupsData subgroupsData = new SubgroupsData(StringUtil.stringToLong(machine.getBaseId()), machine.getBaseVaule_1());
                            if (!subgroupsDatas.contains(subgroupsData)) {
                                subgroupsData.setWorkPieceList(new ArrayList<>());
                                subgroupsDatas.add(subgroupsData);
                            }
                        }
                        // The iterator's remove is used so that groups can be dropped while the
                        // list is being looped over. Each dropped group's pieces become optional
                        // again first.
                        for (Iterator<SubgroupsData> it = subgroupsDatas.iterator(); it.hasNext();){//过滤集合
                            SubgroupsData subgroupsData = it.next();
                            if (!seleMachines.contains(subgroupsData)){//如果机组的集合中不包含选择的List，则把对应机组的工件列表设置回去
                                List<BeanBaseWorkPiece> datas1 = subgroupsData.getWorkPieceList();
                                if (datas1 != null && datas1.size() > 0){
                                    for (BeanBaseWorkPiece beanBaseWorkPiece : datas1) {
                                        beanBaseWorkPiece.setOptional(true);
                                    }
                                }
                                it.remove();
                            }
                        }
                    } else {//清空
                        // An empty confirmation drops every group.
                        subgroupsDatas.clear();
                    }
                    workpieceAdapter.notifyDataSetChanged();
                    mSubGAdapter.setDatas(subgroupsDatas);
                    mSubGAdapter.notifyDataSetChanged();
                }
                // The dialog is closed for any button, not only for confirm.
                dialog.dismiss();
            });
        }
    }

    /**
     * 获取 机组、人员
     */
    private void getMachineOrUser(boolean isShowDialog) {
        // The request carries only the department id.
        BeanMfMachineOrUser request = new BeanMfMachineOrUser();
        request.sectionId = sectionId;
        if (isShowDialog) {
            DialogManger.showLoadingDialog(this);
        }
        Vollytools.getInstance(this).JsonPost(request, new MyCallback<String>() {
            @Override
            public void onError(int error, String errorMsg) {
                // On failure the cache stays as it was; only the loading dialog, if it was shown,
                // is closed.
                if (isShowDialog) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response) {
                if (isShowDialog) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int int_code = FastJsonUtils.getIntCode(response);
                    if (int_code == Global.JSON_NET_SUCC) {
                        BeanMfMachineOrUserALS beanMfMachineOrUser = FastJsonUtils.getSingleBean(response, BeanMfMachineOrUserALS.class);
                        if (beanMfMachineOrUser != null && beanMfMachineOrUser.getData() != null) {
                            // The cached list is reused and refilled, so it always holds the
                            // latest response only.
                            if (machines != null) {
                                machines.clear();
                            } else {
                                machines = new ArrayList<>();
                            }
                            machines.addAll(beanMfMachineOrUser.getData());//保存机组、人员数据
                            if (isShowDialog) {//需要弹出对话框时立即弹出，否则只拿数据
                                showMachine();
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
     * 获取批量机组工件及机台信息集合
     */
    private void getData() {
        BeanMfArrange request = new BeanMfArrange();
        request.setSourceType(sourceType);
        // Plan mode sends the plan id and workpiece ids; batch mode sends the check-in ids.
        if (sourceType == 2) {
            request.sectionId = sectionId;
            request.schPlanId = schCheckinIds;
            request.workpieceIds = workPieceId;
        } else {
            request.sectionId = sectionId;
            request.schCheckinIds = schCheckinIds;
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(request, new MyCallback<String>() {
            @Override
            public void onError(int error, String errorMsg) {
                // The screen cannot work without this data, so a network error closes it.
                DialogManger.dismissLoadingDialog();
                mThis.finish();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int int_code = FastJsonUtils.getIntCode(response);
                    if (int_code == Global.JSON_NET_SUCC) {
                        BeanMfArrangeALS beanMfArrange = FastJsonUtils.getSingleBean(response, BeanMfArrangeALS.class);
                        if (beanMfArrange != null && beanMfArrange.getData() != null) {
                            //推荐数据
                            if ((sourceType != 2 && StringUtil.isNotNUllEmpty(beanMfArrange.getData().getBatchSchInoutWorkpieceList())) ||
                                    (sourceType == 2 && StringUtil.isNotNUllEmpty(beanMfArrange.getData().getTSchInoutWorkpieceList()))) {
                                if (sourceType == 2) {
                                    // Plan mode has a single flat list, so the batch pager is
                                    // hidden.
                                    mViewPager.setVisibility(View.GONE);
                                    workPieceList = beanMfArrange.getData().getTSchInoutWorkpieceList();
                                    workpieceAdapter.setDatas(workPieceList);
                                    workpieceAdapter.notifyDataSetChanged();
                                    if (allWorkPieceList != null) {
                                        allWorkPieceList.clear();
                                    }
                                    allWorkPieceList.addAll(beanMfArrange.getData().getTSchInoutWorkpieceList());
                                } else {
                                    mBatchSchInoutWorkpieceList = beanMfArrange.getData().getBatchSchInoutWorkpieceList();
                                    mVpAdapter.setData(mBatchSchInoutWorkpieceList);
                                    mVpAdapter.notifyDataSetChanged();
                                    // The grid starts with the first batch, matching page 0 of the
                                    // pager.
                                    workPieceList = beanMfArrange.getData().getBatchSchInoutWorkpieceList().get(0).getWorkpieceList();
                                    workpieceAdapter.setDatas(workPieceList);
                                    workpieceAdapter.notifyDataSetChanged();
                                    if (allWorkPieceList != null) {
                                        allWorkPieceList.clear();
                                    }
                                    // Batches whose workpiece list is null are skipped when
                                    // building the combined list.
                                    for (BeanMfArrangeALS.DataBean.BatchSchInoutWorkpieceListBean bean : mBatchSchInoutWorkpieceList) {
                                        if (bean.getWorkpieceList() != null) {
                                            allWorkPieceList.addAll(bean.getWorkpieceList());
                                        }
                                    }
                                }
                            }
                            //获取已选中的机台
                            if (subgroupsDatas != null) {
                                subgroupsDatas.clear();
                            }
                            if (seleMachines == null) {
                                seleMachines = new ArrayList<>();
                            } else {
                                seleMachines.clear();
                            }
                            if (beanMfArrange.getData().getMachineOrUserVOList() != null) {
                                for (BeanMfArrangeALS.DataBean.MachineOrUserVOListBean bean : beanMfArrange.getData().getMachineOrUserVOList()) {
                                    SubgroupsData subgroupsData = new SubgroupsData(bean.getTypeId(), bean.getTypeName());
                                    // The server bean is stored as BaseData, so the dialog can
                                    // show it as already selected.
                                    seleMachines.add(bean);
                                    subgroupsData.setWorkPieceList(new ArrayList<>());//创建一个空的集合，用于添加工件
                                    subgroupsDatas.add(subgroupsData);
                                }
                                mSubGAdapter.setDatas(subgroupsDatas);
                                mSubGAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A response code other than success also closes the screen.
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存机组工件、机台信息
     */
    private void saveArrangeData() {
        BeanSaveArrange request = new BeanSaveArrange();
        request.data = new ArrayList<>();
        // Only groups holding at least one workpiece are sent, each group's getEqualsId value
        // going out as machineId.
        for (SubgroupsData subgroupsData : subgroupsDatas) {
            if (StringUtil.isNotNUllEmpty(subgroupsData.getWorkPieceList())) {
                BeanSaveArrange.BeanData beanData = new BeanSaveArrange.BeanData();
                beanData.machineId = subgroupsData.getEqualsId();
                beanData.schInoutWorkpieceIds = ListUtil.getListToArray(subgroupsData.getWorkPieceList());
                request.data.add(beanData);
            }
        }
        // If no group has any pieces, a hint is shown and no request is made.
        if (!StringUtil.isNotNUllEmpty(request.data)) {
            ToastUtil.showSecurity(R.string.mf_hint_plsArrangeData);
            return;
        }
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_Arrange));
        Vollytools.getInstance(mThis).JsonPost(request, new MyCallback<String>() {
            @Override
            public void onError(int error, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int int_code = FastJsonUtils.getIntCode(response);
                    if (int_code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.mf_hint_arrangeSucc);
                        // Result code 5 is set before finishing so the calling screen can detect a
                        // saved arrangement; a non-success code leaves this screen open without a
                        // message.
                        setResult(5);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
