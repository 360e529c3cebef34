/*
 * Shows a paged list of audit tasks that the current user created, with pull-to-refresh, load-more
 * and picker-based filters for status, type and date range. The filter fields (auditStatus,
 * modelType, startTime/endTime) are read by getAuditData each time it builds a request, and its
 * response refills the datas list that the adapter shares. pageNum is shared state: refresh resets
 * it to 1, load-more raises it, a failed later page lowers it, and setNodataHint only acts on page
 * 1. The type options come from a separate request in getAuditType, which can open the type picker
 * once it has filled the list.
 */
package com.renvibex.moldyun.main.act.ui;

import android.content.Intent;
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
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.act.bean.BeanAuditList;
import com.renvibex.moldyun.main.act.bean.BeanAuditListALS;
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
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.ActEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.NetworUtil;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyAuditApplyActivity extends BaseActivity implements View.OnClickListener , XListView.IXListViewListener{

    private String tag = TAG + "AuditActivity";
    private ImageView mBack;
    private TextView mTitle;
    private LinearLayout mStatusRoot , mTypeRoot , mProposerRoot , mDateRoot;
    private TextView mStatus , mType , mProposer , mDate;
    private XListView xListView;
    public RelativeLayout mNoDataHint;                                           // 提示布局root
    private TextView mNoDataText , mNoDataReload;                                // 提示 和 重新获取按钮
    /**
     * Set in init to the MY_APPLY code; it is sent as pageType in every list request and is also
     * given to the adapter.
     */
    private int type;                                                            // 那种任务类型
    private AuditTaskAdapter adapter;
    private List<BeanAuditTaskData> datas;
    /**
     * One-based page index. Several places treat pageNum == 1 as the first page: clearing the
     * list, showing the empty hint, and telling the adapter to replace rather than append.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Zero means no status filter; getAuditData sends null instead of 0.
     */
    private int auditStatus;
    /**
     * Zero means all types, and it is sent as null. The "All" entry added in getAuditType carries
     * code 0 so it maps here.
     */
    private long modelType;
    /**
     * These are null until a date option is chosen and empty strings after "All" is picked; they
     * are sent to the server as they are.
     */
    private String endTime , startTime;
    /**
     * Captured once in init, so each date range is counted back from the moment the screen opened,
     * not from the moment of selection.
     */
    private long currTime;
    private long oneDayTime = Global.DAY_TIME;
    private MyAuditApplyActivity mThis;
    private List<BeanData> mBeanDataStatus;

    /**
     * Picker configuration loaded from a local json file in init. It can stay null, and each
     * picker clears its title text before it is used.
     */
    private BeanOptions.DataBean options;                                       // 配置项

    private OptionsPickerView pvOptionsStatus;                                  // 状态选择器
    private OptionsPickerView pvOptionsType;                                    // 类型选择器
    private OptionsPickerView pvOptionsDate;                                    // 日期选择器
    private List<BeanData> mBeanDataType;
    private List<BeanData> mBeanDataDate;                                       // 日期选项
    /**
     * Selection returned from TaskUserActivity. It is handed back to that screen when it opens
     * again, and it sets the proposer label.
     */
    private TaskUserParam param;
    /**
     * dateId holds the code of the chosen date option, and initDate uses it as a count of days
     * back.
     */
    private int user , dateId;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the startActivityForResult call in onClick. Only results carrying
        // the task-user result code are handled.
        if (requestCode == 4 && resultCode == Global.IT_RESULT_ReturnTaskeUser_CODE){
            if (data != null){
                // Uses the same "paramObject" key under which onClick passes the previous
                // selection.
                TaskUserParam param = (TaskUserParam) data.getSerializableExtra("paramObject");
                setTaskUserParam(param);
            }
        }
    }

    @Override
    public void findview() {
        mBack = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);

        mStatusRoot = (LinearLayout) findViewById(R.id.myApply_audit_status_root);
        mTypeRoot = (LinearLayout) findViewById(R.id.myApply_audit_type_root);
        mProposerRoot = (LinearLayout) findViewById(R.id.myApply_audit_proposer_root);
        mDateRoot = (LinearLayout) findViewById(R.id.myApply_audit_date_root);

        mStatus = (TextView) findViewById(R.id.myApply_audit_status);
        mType = (TextView) findViewById(R.id.myApply_audit_type);
        mProposer = (TextView) findViewById(R.id.myApply_audit_proposer);
        mDate = (TextView) findViewById(R.id.myApply_audit_date);

        xListView = (XListView) findViewById(R.id.myApply_audit_list);

        mNoDataHint = (RelativeLayout) findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mThis = this;
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.audit_status_MyApplication);
        type = ActEnum.AuditType.MY_APPLY.getCode();
        currTime = System.currentTimeMillis();

        datas = new ArrayList<>();
        adapter = new AuditTaskAdapter(mThis);
        // The proposer filter row is hidden on this screen, although its click handling is still
        // wired.
        mProposerRoot.setVisibility(View.GONE);

        // The adapter is given the same list instance, so later changes to datas show after
        // notifyDataSetChanged.
        adapter.setDatas(datas , true);
        adapter.setType(type);
        xListView.setAdapter(adapter);


        // 获取配置项默认的
        // 从本地获取
        BeanOptions op = FastJsonUtils.getLocalSingleBean(mThis, "op_audit_cycle_style.json", BeanOptions.class);
        // If the bundled file is missing or has no data, options stays null and the pickers get
        // null configuration.
        if (op != null && op.getData() != null){
            options = op.getData();
        }
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(view -> {
            mThis.finish();
        });

        mStatusRoot.setOnClickListener(this);
        mTypeRoot.setOnClickListener(this);
        mProposerRoot.setOnClickListener(this);
        mDateRoot.setOnClickListener(this);

        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);

        mNoDataReload.setOnClickListener(view -> {
            // The reload button asks for the first page again using the current filters.
            getAuditData(true);
        });
    }

    @Override
    protected void loadDown() {
        // Loads the first page, then preloads the type list quietly (isOpen false), so a later tap
        // on the type filter usually needs no extra request.
        getAuditData(true);
        getAuditType(false);
    }

    @Override
    public int setview() {
        return R.layout.activity_my_audit_apply;
    }


    /**
     * Stores the selection and reloads page 1, then updates the label; a null selection restores
     * the default proposer text.
     */
    public void setTaskUserParam(TaskUserParam param){
        this.param = param;
        getAuditData(true);

        if (param != null){
            mProposer.setText(param.getSeleNameRemoveTrim());
        }else mProposer.setText(AppUtil.getRessString(R.string.audit_condition_proposer));
    }


    /**
     * 获取审批任务数据
     * @param isRefresh  是否是刷新
     */
    private void getAuditData(boolean isRefresh){
        // A refresh restarts at page 1. For load-more, onLoadMore has already incremented pageNum
        // before calling here.
        if (isRefresh) pageNum = 1;

        BeanAuditList bean = new BeanAuditList();
        // Zero is sent as null rather than as a status code.
        bean.operation = auditStatus == 0 ? null : auditStatus;

        // 当前任务类型
        bean.pageType = type;
        bean.modelType = modelType == 0 ? null : modelType;
        // Restricts the list to the logged-in user's id, sent as a string.
        bean.createUserIds = UserManager.getInstances(mThis).getUserId()+"";

        bean.startTime = startTime;
        bean.endTime = endTime;
        bean.pageSize = pageSize;
        bean.pageNum = pageNum;
        // The loading dialog is dismissed in both onError and onResponse.
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                // On error a first-page request stops the pull-down refresh. A later page stops
                // load-more and steps the page number back so the same page is asked for again.
                if (pageNum == 1){
                    xListView.stopRefresh(false);
                }else {
                    xListView.stopLoadMore();
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    // A non-success code goes to the error branch, which passes the code to
                    // ErrorCodeHelp and shows the server message as the hint.
                    if (code == Global.JSON_NET_SUCC){
                        BeanAuditListALS als = FastJsonUtils.getSingleBean(json, BeanAuditListALS.class);
                        if (als != null && als.getData() != null){
                            // The old rows are cleared only after a successful first-page
                            // response, so a failed refresh keeps the rows already shown.
                            if (pageNum == 1){
                                xListView.stopRefresh(true);
                                xListView.setPullLoadEnable(true);
                                datas.clear();
                            }
                            // Paging rule with pageSize 10: 10 rows are appended and load-more
                            // stays on; 7 rows are appended and load-more is turned off; 0 rows
                            // turn it off and show the no-more-data hint, which appears only on
                            // page 1.
                            if (als.getData().size() >= pageSize){
                                datas.addAll(als.getData());
                            }else if (als.getData().size() > 0 && als.getData().size() < pageSize){
                                datas.addAll(als.getData());
                                xListView.setPullLoadEnable(false);
                            }else if (als.getData().size() == 0){
                                xListView.setPullLoadEnable(false);
                                setNodataHint(getResources().getString(R.string.no_more_data));
                            }
                        }else {
                            // A success code with no data list is treated like an empty result.
                            setNodataHint(getResources().getString(R.string.no_more_data));
                        }
                    }else {
                        String message = FastJsonUtils.getStringMessage(json);

                        // 处理错误码
                        ErrorCodeHelp
                                .getInstances(mThis)
                                .processingErrorcode(code);
                        // An empty server message falls back to the generic request-failed text
                        // inside setNodataHint.
                        setNodataHint(message);
                    }

                    // 停止下拉 加载更多
                    xListView.stopRefresh(true);
                    // Both indicators are stopped here whatever the outcome, because the branches
                    // above only stop refresh on a first-page success.
                    xListView.stopLoadMore();
                    // The list is made visible again only when it holds rows; otherwise the
                    // visibility set by setNodataHint stays.
                    if (datas != null && datas.size() > 0){
                        xListView.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }

                    // The item layout animation is set only for refreshes, not for appended pages.
                    if (isRefresh){
                        xListView.setLayoutAnimation( AnimationUtil.initListItemAnim(mThis) );
                    }
                    // The second argument tells the adapter whether this response is the first
                    // page.
                    adapter.setDatas(datas, pageNum == 1);
                    adapter.notifyDataSetChanged();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.myApply_audit_status_root:    initStatus();   break;
            case R.id.myApply_audit_type_root:      initType();     break;
            case R.id.myApply_audit_proposer_root:
                // The previous selection is passed along so the chooser can start from it; the
                // result comes back through onActivityResult with code 4.
                Intent intent = new Intent(mThis , TaskUserActivity.class);
                if (param != null) intent.putExtra("paramObject" , param);
                startActivityForResult(intent , 4);
                break;
            case R.id.myApply_audit_date_root:      initDate();     break;
        }
    }

    /**
     * 初始化审批状态
     */
    private void initStatus() {
        // The status options are built once from the enum and reused.
        if (mBeanDataStatus == null) mBeanDataStatus = ActEnum.AuditStatus.getAuditStatus();
        if (mBeanDataStatus == null) return;
        if (options != null) options.setTitleText("");

        // Each picker is created only once, and its callback writes the chosen values into this
        // activity's filter fields.
        if (pvOptionsStatus == null){
            pvOptionsStatus = PickerDialog.initOneOptionPicker(mThis , options, mBeanDataStatus, list -> {
                // The callback list is read as a label at index 0 and a numeric code at index 1;
                // "All" shows the default prompt instead of the label.
                if (list != null && list.size() > 1){
                    // 如果是全部，则显示默认的状态提示文字
                    int code = Integer.parseInt(list.get(1));
                    this.auditStatus = code;
                    if (code == ActEnum.AuditStatus.ALL.getCode()) {
                        this.mStatus.setText(R.string.audit_condition_status);
                    }else this.mStatus.setText(list.get(0));
                }
                // This reload runs even when the callback list is short, whereas the type and date
                // pickers reload only on a valid selection.
                getAuditData(true);
            });
        }
        if (pvOptionsStatus != null) pvOptionsStatus.show(mStatusRoot);
    }

    /**
     * 获取审批类型
     */
    private void getAuditType(boolean isOpen){
        // This local request bean shadows the type field; it is posted with no fields set here.
        BeanAuditType type = new BeanAuditType();
        // isOpen is true only when initType had no types yet; then a dialog is shown and the
        // picker opens after the list arrives.
        if (isOpen) DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(type, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (isOpen) DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                if (isOpen) DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(json);
                    if (code == Global.JSON_NET_SUCC){
                        BeanAuditTypeALS als = FastJsonUtils.getSingleBean(json, BeanAuditTypeALS.class);
                        if (als != null && als.getData() != null && als.getData().size() > 0){

                            // 把类型转换下
                            if (mBeanDataType == null) mBeanDataType = new ArrayList<>();
                            else mBeanDataType.clear();

                            for (BeanAuditTypeALS.DataBean data :als.getData()){
                                mBeanDataType.add(new BeanData(data.getModelTypeName() , data.getModelType()));
                            }
                            if (mBeanDataType.size() > 0){
                                // The "All" entry with code 0 is placed first; choosing it clears
                                // the type filter in initType.
                                mBeanDataType.add(0, new BeanData(AppUtil.getRessString(R.string.audit_All) , 0L));
                            }
                            // Opens the picker only for a load started by a user tap, not for the
                            // silent preload from loadDown.
                            if (isOpen){
                                initType();
                            }
                        } else ToastUtil.showSecurity(R.string.hint_auditTypeWasNotObtained);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initType() {
        // If the types have not loaded yet, it fetches them with isOpen true and returns; the
        // response calls initType again once the list is filled. An empty response only shows a
        // toast.
        if (mBeanDataType == null || mBeanDataType.size() == 0) {
            getAuditType(true); return;
        }
        if (options != null) options.setTitleText("");

        if (pvOptionsType == null){
            pvOptionsType = PickerDialog.initOneOptionPicker(mThis , options, mBeanDataType, list -> {
                if (list != null && list.size() > 1){
                    // 如果是全部，则显示默认的类型提示文字
                    long code = Long.parseLong(list.get(1));
                    this.modelType = code;
                    if (code == 0) {
                        this.mType.setText(R.string.audit_condition_type);
                    }else this.mType.setText(list.get(0));
                    getAuditData(true);
                }
            });
        }
        if (pvOptionsType != null) pvOptionsType.show(mTypeRoot);
    }

    /**
     * 初始化日期选择器
     */
    private void initDate() {
        // The date options come from the enum once; a null result means the picker never opens.
        if (mBeanDataDate == null) mBeanDataDate = ActEnum.AuditDate.getAuditDate();
        if (mBeanDataDate == null) return;
        if (options != null) options.setTitleText("");

        if (pvOptionsDate == null){
            pvOptionsDate = PickerDialog.initOneOptionPicker(mThis , options, mBeanDataDate, list -> {
                if (list != null && list.size() > 1){
                    // 如果是全部，则显示默认的日期提示文字并清空时间范围
                    this.dateId = Integer.parseInt(list.get(1)) ;
                    if (dateId == ActEnum.AuditDate.ALL.getCode()) {
                        this.mDate.setText(R.string.audit_condition_date);
                        // "All" clears the range with empty strings rather than null.
                        this.startTime = "";
                        this.endTime = "";
                    }else {
                        this.mDate.setText(list.get(0));
                        // For example, dateId 7 gives the start of the day at currTime minus 7 ×
                        // oneDayTime, and the end of currTime's own day.
                        this.startTime = DateUtils.getStartTime(currTime - (dateId * oneDayTime));
                        this.endTime = DateUtils.getEndTime(currTime);
                    }
                    getAuditData(true);
                }
            });
        }
        if (pvOptionsDate != null) pvOptionsDate.show(mDateRoot);
    }

    /**
     * 刷新重新加载
     */
    @Override
    public void onRefresh() {
        // With no network it stops the refresh spinner and shows a toast without sending a
        // request.
        if (NetworUtil.isNetworkEnable()){
            xListView.setPullLoadEnable(true);
            getAuditData(true);
            // The refresh time label is set when the request is sent, not when it succeeds.
            xListView.setRefreshTime(DateUtils.getDate(System.currentTimeMillis() , DateUtils.timeformatYMDHMS));
        }else {
            xListView.stopRefresh(true);
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworUtil.isNetworkEnable()){
            // The page is incremented before the request; onError decrements it again if the
            // request fails.
            pageNum++;
            getAuditData(false);
        }else {
            xListView.stopLoadMore();
            ToastUtil.showSecurity(getResources().getString(R.string.no_network));
        }
    }

    /**
     * 设置没有数据的提示
     */
    public void setNodataHint(String hint){
        // Later pages never replace the visible rows with the hint.
        if (pageNum != 1) return;
        // A null or empty hint falls back to the generic request-failed text.
        if (hint == null || hint.isEmpty()) hint = AppUtil.getRessString(R.string.error_Requestfali);
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(hint);
        xListView.setVisibility(View.GONE);
        // The list is hidden and the reload button is shown, so the user can retry page 1 from
        // here.
        mNoDataReload.setVisibility(View.VISIBLE);
    }
}
