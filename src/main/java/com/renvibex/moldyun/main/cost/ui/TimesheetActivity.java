/*
 * Screen for submitting a timesheet for one work period. init reads a BeanSubmitDetailsALS from
 * the "MyWorkReportToDetails" intent extra, and loadDown shows the user, the period bounds, the
 * submitted hours and the required hours. The period id, approval id and submitted hours are kept
 * in fields for the request. The title bar's right button submits them with a remark, which must
 * not be empty. On success the screen posts a MY_WORK_UPDATA event on EventBus, shows a toast and
 * closes. A counter under the remark field updates as the user types.
 */
package com.renvibex.moldyun.main.cost.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cost.bean.BeanSubmitDetailsALS;
import com.renvibex.moldyun.main.cost.bean.BeanSubmitPeriod;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作统计表
 * 填报工作
 */
public class TimesheetActivity extends BaseActivity {
    private String tag = TAG + "  TimesheetActivity";
    private TimesheetActivity mThis;            //上下文
    private ImageView mIv_back;         //返回
    private TextView mTitle;            //标题
    private TextView mRight;            //右侧功能按钮
    private TextView mUser;             //用户名
    private TextView mStartTime;        //开始周期
    private TextView mEndTime;          //结束周期
    private TextView mSubmittedWorkHours;    //已提交工时
    private TextView mTheoryWorkHours;  //理论工时
    private EditText mRemark;           //备注
    private TextView mRemarkNum;        //备注字数

    /**
     * Filled by initData from the details bean and read by submitDetails; if the details are
     * missing they stay at zero, and zeros are what would be submitted.
     */
    private float submitWorkHour;
    private float theoryWorkHours;
    private long mApprovalId;
    private long mPeriodId;
    private BeanSubmitDetailsALS submitDetails;     //填报数据


    @Override
    public int setview() {
        return R.layout.activity_timesheet;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mRight = findViewById(R.id.title_right);
        mUser = findViewById(R.id.WMWTS_User);
        mStartTime = findViewById(R.id.WMWTS_StartTime);
        mEndTime = findViewById(R.id.WMWTS_EndTime);
        mSubmittedWorkHours = findViewById(R.id.WMWTS_SubmittedWorkHours);
        mTheoryWorkHours = findViewById(R.id.WMWTS_TheoryWorkHours);
        mRemark = findViewById(R.id.WMWTS_Remark);
        mRemarkNum = findViewById(R.id.WMWTS_RemarkNum);
    }

    @Override
    public void init() {
        // Kept so the lambdas and network callbacks can call finish() and pass this activity as
        // the context.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.wMyWorkTimesheet_title);
        mRight.setText(R.string.common_submit);

        Intent intent = getIntent();
        // If the extra is absent, submitDetails stays null and loadDown leaves the form empty.
        if (intent != null)
            submitDetails = (BeanSubmitDetailsALS) intent.getSerializableExtra("MyWorkReportToDetails");

        // The counter is attached once, so it tracks every later edit of the remark.
        editTextchangeListener(mRemark, mRemarkNum);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());
        mRight.setOnClickListener(v -> submitDetails());
    }

    @Override
    protected void loadDown() {
        // Both the bean and its nested data are checked, because initData reads the nested data
        // without checking it.
        if (submitDetails != null && submitDetails.getData() != null) {
            initData();
        }
    }

    /**
     * 初始话数据
     */
    private void initData() {
        BeanSubmitDetailsALS.DataBean bean = submitDetails.getData();
        mUser.setText(bean.getUserName());
        mStartTime.setText(bean.getPeriodStartTime());
        mEndTime.setText(bean.getPeriodEndTime());
        // The number is concatenated with "" so that it is shown as text; TextView.setText with a
        // plain int would be treated as a resource id.
        mSubmittedWorkHours.setText(bean.getTotalRealTime() + "");
        mTheoryWorkHours.setText(bean.getNeedWorkTime() + "");
        mApprovalId = bean.getApprovalId();
        mPeriodId = bean.getPeriodId();
        submitWorkHour = bean.getTotalRealTime();
        theoryWorkHours = bean.getNeedWorkTime();
    }

    /**
     * 监听字数输入
     */
    private void editTextchangeListener(EditText ed, final TextView tv) {
        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Counts the characters of the whole remark, so typing "abc" shows "3 / 225".
                    // The 225 appears only in the label, and this code does not cap the length.
                    int len = s.toString().length();
                    tv.setText(len + " / 225");
                }
            }
        });
    }

    private void submitDetails() {
        String remark = mRemark.getText().toString();
        // The remark is required: an empty field shows a toast, and no request is sent.
        if (remark == null || remark.isEmpty()) { //备注必填
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_remarkEmpty));
            return;
        }
        // The request carries the ids and the submitted hours stored by initData, together with
        // the remark as typed.
        BeanSubmitPeriod submitPeriod = new BeanSubmitPeriod();
        submitPeriod.periodId = mPeriodId;
        submitPeriod.approvalId = mApprovalId;
        submitPeriod.totalRealTime = submitWorkHour;
        submitPeriod.remark = remark;

        // The loading dialog is dismissed in both callbacks, so a failed request does not leave it
        // on screen.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mThis).JsonPost(submitPeriod, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String beanResult) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(beanResult);
                    // Only a success code continues. Any other code, or a response that cannot be
                    // parsed, leaves the user on this screen with no message.
                    if (code == Global.JSON_NET_SUCC) {
                        // Posted before finish so that the subscribed report screen reloads its
                        // data.
                        EventBus.getDefault().post(new MessageEvent(EventConent.MY_WORK_UPDATA)); //吧我的工作页面刷新一下
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.submitSucc));
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
