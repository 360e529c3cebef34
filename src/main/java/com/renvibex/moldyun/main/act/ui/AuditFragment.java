/*
 * Shows a paged list of audit tasks in a fragment whose int type picks the mode. In the to-audit
 * mode the status filter is hidden and a batch bar can pass or reject the selected tasks; in any
 * other mode the status filter is shown and the date range starts at the last seven days. The
 * status, type and date pickers, plus the proposer list passed in through setTaskUserParam, write
 * into fields that getAuditData reads each time it builds a request, and every filter change
 * reloads from page 1. Pull-to-refresh resets pageNum to 1 and load-more raises it, and the
 * response handler either replaces or extends the shared datas list the adapter shows. Audit types
 * come from the server, date and status choices come from enum lists, and each is cached after
 * first use.
 */
package com.renvibex.moldyun.main.act.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.act.bean.BeanAuditList;
import com.renvibex.moldyun.main.act.bean.BeanAuditListALS;
import com.renvibex.moldyun.main.act.bean.BeanAuditOperation;
import com.renvibex.moldyun.main.act.bean.BeanAuditTaskData;
import com.renvibex.moldyun.main.act.bean.BeanAuditType;
import com.renvibex.moldyun.main.act.bean.BeanAuditTypeALS;
import com.renvibex.moldyun.main.act.dao.AuditTaskAdapter;
import com.renvibex.moldyun.main.common.data.TaskUserParam;
import com.renvibex.moldyun.main.common.ui.TaskUserActivity;
import com.renvibex.moldyun.utils.Tools.AnimationUtil;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.ActEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the filter bars and batch toggle, and as the XListView
 * listener for pull-to-refresh and load-more.
 */
public class AuditFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
    private int type;//用在列表上type显示不同的布局,根据type决定显示那些布局,并根据type区分是否是 已审批或待签收页面.

    private LinearLayout mStatusRoot;
    private LinearLayout mTypeRoot;
    private LinearLayout mProposerRoot;
    private LinearLayout mDateRoot;
    private LinearLayout mBatchRoot;
    private ImageView mBatchIv;
    private TextView mBatchTv;
    private TextView mStatus;
    private TextView mType;
    private TextView mProposer;
    private TextView mDate;
    private XListView xListView;
    private LinearLayout mOpRoot;
    private TextView mOpPass;
    private TextView mOpReject;

    /**
     * Holds the empty/error hint that setNodataHint shows in place of the list; only a page-1
     * response can show it.
     */
    public RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;

    private AuditTaskAdapter adapter;
    private List<BeanAuditTaskData> datas;

    /**
     * Built once from the enum list; in the audited mode its first entry is removed when it is
     * built.
     */
    private List<BeanData> mBeanDataDate;//保存已得到的数据，可以不用每次重新获取
    private List<BeanData> mBeanDataStatus;//保存已得到的数据，可以不用每次重新获取
    private List<BeanData> mBeanDataType;//保存已得到的数据，可以不用每次重新获取

    /**
     * Options shared by all three pickers; its title is cleared before each picker is first built.
     */
    private BeanOptions.DataBean options;
    private OptionsPickerView pvOptionsDate;
    private OptionsPickerView pvOptionsStatus;
    private OptionsPickerView pvOptionsType;

    /**
     * Read as a number of days when the range is built in the date picker; 0, its start value,
     * matches no preset, so the fields startTime and endTime are used unchanged.
     */
    private int dateId;//选中时间筛选ID
    /**
     * Captured once in init, so every date range stays anchored to the moment the fragment was set
     * up, not to the moment of each request.
     */
    private long currTime;//当前时间戳
    /**
     * 0 means no type filter and is sent as null; it is also the id of the "all" entry added to
     * the type list.
     */
    private long modelType;

    private long oneDayTime = Global.DAY_TIME;
    private String startTime;
    private String endTime;
    private TaskUserParam param;
    /**
     * 1-based page index; it is set to 1 by a refresh, raised by onLoadMore and lowered again when
     * a load-more request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;//每页显示条数
    /**
     * 0 means no status filter and is sent as null in the request.
     */
    private int auditStatus;

    /**
     * Operation codes sent in BeanAuditOperation: 1 passes the selected tasks and 2 rejects them.
     */
    private int auditPass = 1;
    private int auditReject = 2;
    private boolean oneGetDataSucc = false;//第一次获取数据成功

    /**
     * The mode is set on the new instance before any view exists; init and the adapter read it
     * later.
     */
    public static AuditFragment newInstance(int type) {
        AuditFragment audit = new AuditFragment();
        audit.type = type;
        return audit;
    }

    /**
     * Stores the chosen proposers, reloads from page 1, and shows the chosen names, or the default
     * proposer label when param is null. It touches mProposer, so it needs the views to exist.
     */
    public void setTaskUserParam(TaskUserParam param) {
        this.param = param;
        getAuditData(true);
        if (param != null) {
            mProposer.setText(param.getSeleNameRemoveTrim());
        } else {
            mProposer.setText(AppUtil.getRessString(R.string.audit_condition_proposer));
        }
    }

    @Override
    protected int setview() {
        return R.layout.fragment_audit;
    }

    @Override
    public void findview(View view) {
        mStatusRoot = view.findViewById(R.id.audit_status_root);
        mTypeRoot = view.findViewById(R.id.audit_type_root);
        mProposerRoot = view.findViewById(R.id.audit_proposer_root);
        mDateRoot = view.findViewById(R.id.audit_date_root);
        mBatchRoot = view.findViewById(R.id.audit_batch_root);
        mBatchIv = view.findViewById(R.id.audit_batch_iv);
        mBatchTv = view.findViewById(R.id.audit_batch_tv);
        mStatus = view.findViewById(R.id.audit_status);
        mType = view.findViewById(R.id.audit_type);
        mProposer = view.findViewById(R.id.audit_proposer);
        mDate = view.findViewById(R.id.audit_date);
        xListView = view.findViewById(R.id.audit_list);
        mOpRoot = view.findViewById(R.id.audit_op);
        mOpPass = view.findViewById(R.id.audit_op_pass);
        mOpReject = view.findViewById(R.id.audit_op_reject);
        mNoDataHint = view.findViewById(R.id.include_hint);
        mNoDataText = view.findViewById(R.id.include_text);
        mNoDataReload = view.findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        /*隐藏筛选框,只有待签收才显示*/
        currTime = System.currentTimeMillis();
        // The to-audit mode has no status filter or default date range; any other mode gets the
        // status filter and a seven-day range, made of today plus the six days before it.
        if (ActEnum.AuditType.TO_AUDIT.getCode() == type) {
            /*状态筛选*/
            mStatusRoot.setVisibility(View.GONE);
            /*批量操作*/
            mBatchRoot.setVisibility(View.VISIBLE);
        } else {
            /*状态筛选*/
            mStatusRoot.setVisibility(View.VISIBLE);
            /*批量操作*/
            mBatchRoot.setVisibility(View.GONE);
            /*默认选中最近7天*/
            mDate.setText(R.string.common_date_Nearly7);
            startTime = DateUtils.getStartTime(currTime - 6 * oneDayTime);
            endTime = DateUtils.getEndTime(currTime);
        }
        // The adapter keeps the same datas list for the fragment's whole life; later responses
        // clear or extend it in place rather than replacing it.
        datas = new ArrayList<>();
        adapter = new AuditTaskAdapter(getActivity(), this);
        adapter.setDatas(datas, true);
        adapter.setType(type);
        xListView.setAdapter(adapter);


        // Picker styling read from a local JSON asset; if it fails to load, options stays null and
        // the pickers are built with null options.
        BeanOptions localSingleBean = FastJsonUtils.getLocalSingleBean(getActivity(), "op_audit_cycle_style.json", BeanOptions.class);
        if (localSingleBean != null && localSingleBean.getData() != null)
            options = localSingleBean.getData();
    }

    @Override
    public void setEvents() {
        mStatusRoot.setOnClickListener(this);
        mTypeRoot.setOnClickListener(this);
        mProposerRoot.setOnClickListener(this);
        mDateRoot.setOnClickListener(this);
        mBatchRoot.setOnClickListener(this);

        xListView.setPullRefreshEnable(true);//下拉刷新
        xListView.setPullLoadEnable(true);//上拉刷新
        xListView.setXListViewListener(this);

        /*审批通过*/
        mOpPass.setOnClickListener(v -> auditTask(auditPass, ""));
        /*驳回*/
        mOpReject.setOnClickListener(v -> {
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.common_Remark));
            param.setOutCancel(false);
            param.setBackCancel(false);
            param.setSideUpInputHint(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark));
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
            param.setBackCancel(false);
            // The reject dialog cannot be closed by tapping outside or pressing back; only its
            // buttons close it.
            DialogManger.dialogSideUpInput(getActivity(), param,
                    (text, dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // An empty remark returns before dismiss, so the dialog stays open
                            // with a toast until text is typed or cancel is pressed.
                            if (text == null || text.isEmpty()) {
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark_NoEmpty));
                                return;
                            }
                            auditTask(auditReject, text);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    });
        });
        //刷新重试
        mNoDataReload.setOnClickListener(v -> getAuditData(true));
    }

    /**
     * Shows the loading dialog only until the first list request returns, whether it succeeded or
     * failed, since both callbacks set the flag.
     */
    public void isNoGetDataShowDialog() {
        if (!oneGetDataSucc) {
            DialogManger.showLoadingDialog(getActivity());
        }
    }

    @Override
    protected void loadDown() {
        // Loads page 1 of the list and fetches the type list quietly, so the type picker later
        // opens without a spinner.
        getAuditData(true);
        getAuditType(false);
    }

    /**
     * 获取签收列表
     */
    public void getAuditData(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The request is rebuilt on every call from the current filter fields, so a filter change
        // only takes effect on the next fetch.
        BeanAuditList module = new BeanAuditList();

        module.operation = auditStatus == 0 ? null : auditStatus;
        module.pageType = type;
        module.modelType = modelType == 0 ? null : modelType;
        // Passes "," to getSeleId to build the proposer id string; with no proposer chosen it
        // sends an empty string.
        module.createUserIds = param == null ? "" : param.getSeleId(",");
        module.startTime = startTime;
        module.endTime = endTime;

        module.pageSize = pageSize;
        module.pageNum = pageNum;

        // For the seven-day and thirty-day presets the range is computed again from currTime with
        // 7 or 30 days, and replaces the startTime and endTime fields for this request only.
        if (dateId == ActEnum.AuditDate.NEARLY7.getCode()) {
            module.startTime = DateUtils.getStartTime(currTime - 7 * oneDayTime);
            module.endTime = DateUtils.getEndTime(currTime);
        } else if (dateId == ActEnum.AuditDate.NEARLY30.getCode()) {
            module.startTime = DateUtils.getStartTime(currTime - 30 * oneDayTime);
            module.endTime = DateUtils.getEndTime(currTime);
        }

        module.setErreCode(new int[]{201});
        // A loading dialog is shown for every fetch, including refresh and load-more; both
        // callbacks dismiss it.
        DialogManger.showLoadingDialog(getActivity());
        Vollytools.getInstance(getActivity()).JsonPost(module, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
                // The refresh header is stopped only for page 1. A failed load-more steps pageNum
                // back and stops the footer.
                if (pageNum == 1) {
                    xListView.stopRefresh(false);
                } else {
                    pageNum--;
                    xListView.stopLoadMore();
                }
                oneGetDataSucc = true;
            }

            @Override
            public void onResponse(String response) {
                oneGetDataSucc = true;
                DialogManger.dismissLoadingDialog();
                try {
                    int errorCode = FastJsonUtils.getIntCode(response);
                    if (errorCode == Global.JSON_NET_SUCC) {
                        BeanAuditListALS als = FastJsonUtils.getSingleBean(response, BeanAuditListALS.class);
                        if (als != null && als.getData() != null) {
                            // Old rows are cleared only when page 1 arrives, so a failed refresh
                            // keeps the previous rows on screen.
                            if (pageNum == 1) {
                                //第一页：停止刷新并清空旧数据
                                xListView.stopRefresh(true);
                                xListView.setPullLoadEnable(true);
                                datas.clear();
                            }
                            // A full page leaves load-more on; a short page is appended and turns
                            // load-more off; an empty page turns it off and shows the hint. With
                            // pageSize 10, a reply of 4 rows is appended and no further page is
                            // asked for.
                            if (als.getData().size() >= pageSize) {
                                datas.addAll(als.getData());
                            } else if (als.getData().size() > 0 && als.getData().size() < pageSize) {
                                datas.addAll(als.getData());
                                xListView.setPullLoadEnable(false);
                            } else if (als.getData().size() == 0) {
                                xListView.setPullLoadEnable(false);
                                // setNodataHint ignores calls when pageNum is not 1, so an empty
                                // later page only turns load-more off.
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        } else {
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    } else {
                        String str = FastJsonUtils.getStringMessage(response);
                        // The server message is shown in the hint, and the error code is also
                        // passed to the shared error handler.
                        ErrorCodeHelp.getInstances(getActivity()).processingErrorcode(errorCode);
                        setNodataHint(str);
                    }
                    // Both indicators are stopped on every parsed response, whichever page it was
                    // for.
                    xListView.stopRefresh(true);
                    xListView.stopLoadMore();
                    // The list returns only when there are rows; if datas is empty the hint set
                    // above stays visible.
                    if(datas != null && datas.size() > 0){
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    // The item animation plays only on refresh, not when a page is appended.
                    if (isRefresh)
                        xListView.setLayoutAnimation(AnimationUtil.initListItemAnim(getActivity()));
                    // The second argument tells the adapter whether this is a first page or an
                    // appended one.
                    adapter.setDatas(datas, pageNum == 1);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //状态筛选
            case R.id.audit_status_root:
                initStatus();
                break;
            //类型筛选
            case R.id.audit_type_root:
                initType();
                break;
            //选择申请人
            case R.id.audit_proposer_root:
                // The current selection goes along under "paramObject" so the chooser can start
                // from it.
                Intent intent = new Intent(getActivity(), TaskUserActivity.class);
                if (param != null)
                    intent.putExtra("paramObject", param);
                // Started through the activity with request code 4, so the result arrives in the
                // host activity's onActivityResult, not in this fragment's.
                getActivity().startActivityForResult(intent, 4);//在当前akt调用选择提报人的akt
                break;
            //日期选择
            case R.id.audit_date_root:
                initDate();
                break;
            //批量操作，签审页面
            case R.id.audit_batch_root:
                // Batch mode shows the pass/reject bar and redraws the rows; the icon and text
                // colour are switched to match.
                adapter.setBatch(!adapter.isBatch());
                mOpRoot.setVisibility(adapter.isBatch() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                if (adapter.isBatch()) {
                    mBatchIv.setImageResource(R.mipmap.review_screen_ic_batch_seleted);
                    mBatchTv.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
                } else {
                    mBatchIv.setImageResource(R.mipmap.review_screen_ic_batch);
                    mBatchTv.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
                }
                break;
        }
    }


    private void initDate() {
        // The list is built only once, so the removal of index 0 for the audited mode happens once
        // too.
        if (mBeanDataDate == null) {
            mBeanDataDate = ActEnum.AuditDate.getAuditDate();
            if (type == ActEnum.AuditType.AUDITED.getCode()) {
                /*已签收页面，时间筛选去掉全部选项*/
                mBeanDataDate.remove(0);
            }
        }
        // Returns without showing a picker if the enum gave no list.
        if (mBeanDataDate == null)
            return;
        if (options != null)
            options.setTitleText("");
        // The picker is built once around the cached list and callback, and the same instance is
        // shown on later taps.
        if (pvOptionsDate == null)
            pvOptionsDate = PickerDialog.initOneOptionPicker(getActivity(), options, mBeanDataDate,
                    optionsNum -> {
                        // The selection comes back as a list of strings: index 0 is the label and
                        // index 1 is the id. The id is parsed as a number of days.
                        if (optionsNum != null && optionsNum.size() > 1) {
                            dateId = Integer.parseInt(optionsNum.get(1));
                            if (dateId == ActEnum.AuditDate.ALL.getCode()) {
                                mDate.setText(R.string.audit_condition_date);
                                startTime = "";
                                endTime = "";
                            } else {
                                mDate.setText(optionsNum.get(0));
                                // Example: with dateId 30, startTime is the start of the day 30
                                // days before currTime and endTime is the end of currTime's day.
                                startTime = DateUtils.getStartTime(currTime - dateId * oneDayTime);
                                endTime = DateUtils.getEndTime(currTime);
                            }
                            getAuditData(true);
                        }
                    });
        if (pvOptionsDate != null)
            pvOptionsDate.show(mDateRoot);
    }

    private void initType() {
        // With no types cached yet, this fetches them with a spinner and returns; the response
        // calls initType again, so the picker opens once the list is filled.
        if (mBeanDataType == null || mBeanDataType.size() == 0) {
            getAuditType(true);
            return;
        }

        if (options != null)
            options.setTitleText("");

        if (pvOptionsType == null)
            pvOptionsType = PickerDialog.initOneOptionPicker(getActivity(), options, mBeanDataType,
                    optionsNum -> {
                        if (optionsNum != null && optionsNum.size() > 1) {
                            // The id 0 belongs to the "all" entry; it resets the label and,
                            // through getAuditData, sends no type filter.
                            modelType = Long.parseLong(optionsNum.get(1));
                            if (modelType == 0) {
                                mType.setText(R.string.audit_condition_type);
                            } else {
                                mType.setText(optionsNum.get(0));
                            }
                            getAuditData(true);
                        }
                    });
        if (pvOptionsType != null)
            pvOptionsType.show(mTypeRoot);
    }

    /**
     * 获取审批类型
     */
    private void getAuditType(final boolean isOpen) {
        BeanAuditType module = new BeanAuditType();
        if (isOpen)
            DialogManger.showLoadingDialog(getActivity());
        Vollytools.getInstance(getActivity()).JsonPost(module, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                if (isOpen)
                    DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                if (isOpen)
                    DialogManger.dismissLoadingDialog();
                try {
                    int errorCode = FastJsonUtils.getIntCode(response);
                    if (errorCode == Global.JSON_NET_SUCC) {
                        BeanAuditTypeALS als = FastJsonUtils.getSingleBean(response, BeanAuditTypeALS.class);

                        if (als != null && als.getData() != null && als.getData().size() > 0) {
                            // The existing list is cleared and refilled in place, not replaced, so
                            // the picker built on it keeps the same list object.
                            if (mBeanDataType == null) {
                                mBeanDataType = new ArrayList<>();
                            } else {
                                mBeanDataType.clear();
                            }
                            for (BeanAuditTypeALS.DataBean bean : als.getData()) {
                                mBeanDataType.add(new BeanData(bean.getModelTypeName(), bean.getModelType()));
                            }
                            // An "all" entry with id 0 is put first, so the picker can clear the
                            // type filter.
                            if (mBeanDataType.size() > 0)
                                mBeanDataType.add(0, new BeanData(AppUtil.getRessString(R.string.audit_All), 0L));
                            if (isOpen)
                                initType();
                        } else {
                            // An empty or missing type list gives only a toast, and the cache
                            // keeps its earlier contents.
                            ToastUtil.showSecurity(R.string.hint_auditTypeWasNotObtained);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 签核状态下拉选框
     */
    private void initStatus() {
        if (mBeanDataStatus == null)
            mBeanDataStatus = ActEnum.AuditStatus.getAuditStatus();
        if (mBeanDataStatus == null)
            return;
        // The entry at index 1 is removed while the cached list has more than three entries. From
        // a four-entry list this happens on the first call only, since the list is cached.
        if (mBeanDataStatus.size() > 3) {
            mBeanDataStatus.remove(1);
        }
        if (options != null)
            options.setTitleText("");
        if (pvOptionsStatus == null)
            pvOptionsStatus = PickerDialog.initOneOptionPicker(getActivity(), options, mBeanDataStatus,
                    optionsNum -> {
                        if (optionsNum != null && optionsNum.size() > 1) {
                            auditStatus = Integer.parseInt(optionsNum.get(1));
                            if (auditStatus == ActEnum.AuditStatus.ALL.getCode()) {
                                mStatus.setText(R.string.audit_condition_status);
                            } else {
                                mStatus.setText(optionsNum.get(0));
                            }
                        }
                        // This reload runs on every picker confirm, even when the selection is
                        // malformed and the status was not changed.
                        getAuditData(true);
                    });
        if (pvOptionsStatus != null)
            pvOptionsStatus.show(mStatusRoot);
    }

    /**
     * 签收/驳回
     */
    private void auditTask(int operation, String remark) {
        BeanAuditOperation module = new BeanAuditOperation();
        module.operation = operation;//1:通过 2：驳回
        module.remark = remark;
        module.details = new ArrayList<>();
        if (adapter != null && adapter.getSeleDatas() != null) {
            for (BeanAuditTaskData data : adapter.getSeleDatas()) {
                BeanAuditOperation.Details details = new BeanAuditOperation.Details();
                details.taskId = data.getId();
                details.procInstId = data.getProcInstId();
                details.modelType = data.getModelType();
                module.details.add(details);
            }
        }
        // With nothing selected there is only a toast and no request is sent.
        if (module.details.size() == 0) {
            ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            return;
        }
        DialogManger.showLoadingDialog(getActivity(), AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(getActivity()).JsonPost(module, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int errorCode = FastJsonUtils.getIntCode(response);
                    // On success the list is reloaded from page 1, so handled tasks drop out of
                    // it.
                    if (errorCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        getAuditData(true);
                    } else if (errorCode == 201) {
                        //签核失败数据列表
                        String str = FastJsonUtils.getStringMessage("data", response);
                        List<String> list = FastJsonUtils.getStringList(str);
                        if (list != null && list.size() == 1) {
                            ToastUtil.showSecurity(list.get(0));
                        } else if (list != null && list.size() > 1) {
                            DialogManger.showDetailDialog(getActivity(), AppUtil.getRessString(R.string.operationFail), list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (NetworUtil.isNetworkEnable()) {
            xListView.setPullLoadEnable(true);
            getAuditData(true);
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformatYMDHMS));
        } else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()) {
            pageNum++;
            getAuditData(false);
        } else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * Acts only for page 1, so later pages never hide the list. A null or empty message falls back
     * to the generic request-failure text, and the reload button is shown to fetch page 1 again.
     */
    public void setNodataHint(String string) {
        if (pageNum != 1)
            return;
        if (string == null || string.isEmpty())
            string = AppUtil.getRessString(R.string.error_Requestfali);

        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(string);
        xListView.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }
}
