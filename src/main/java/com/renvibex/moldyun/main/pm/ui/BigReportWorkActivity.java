/*
 * Lets the user report work on one maintenance plan phase. It takes the phase id from the
 * launching intent, loads the phase detail to fill the read-only fields and the planned and actual
 * amounts, and then keeps the remaining amount up to date as the declared amount is typed. On
 * submit it checks the start time, the declared amount and the percentage, and posts them with the
 * description. After a successful submit it broadcasts an EventBus refresh event and closes. The
 * same pmPlanInstPhaseId links both requests.
 */
package com.renvibex.moldyun.main.pm.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.pm.bean.BeanBigReportWork;
import com.renvibex.moldyun.main.pm.bean.BeanBigWorkDetail;
import com.renvibex.moldyun.main.pm.bean.BeanBigWorkDetailALS;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*****************************************************************************
 * <p>File description:提交工作量
 ****************************************************************************/
public class BigReportWorkActivity extends BaseActivity implements View.OnClickListener {

    private String tag = TAG + " igReportWorkActivity";

    private BigReportWorkActivity mThis;

    /**
     * Planned and already-reported amounts come from the detail response in initShowView;
     * residualTime starts as the server value and is then recalculated by the declared-time
     * watcher.
     */
    private double workTime;
    private double residualTime;
    private double realTime;

    /**
     * Phase id from the "paramLongId" extra, or 0 if it is absent; sent with both the detail
     * request and the submit request.
     */
    private long pmPlanInstPhaseId;

    //单位
    private String unit = "d";

    private TextView mProjectName;      //项目名称
    private TextView mMoldNo;           //模具编号
    private TextView mPlanStartTime;    //计划开始时间
    private TextView mPlanEndTime;      //计划结束时间
    private TextView mPhaseName;        //阶段名称
    private TextView mWorkTime;         //工作量
    private TextView mRealWorkTime;     //实际工作量
    private TextView mResidualTime;     //剩余时间
    private TextView mStartTime;        //选择开始时间
    private EditText mDeclareTime;      //申报工时
    private TextView mDeclareTimeUnit;  //申报工时单位
    private EditText mPercentage;       //完成百分比
    private TextView mPercentageUnit;   //完成百分比单位
    private EditText mWorkdescribe;     //工作描述
    private ImageView mBack;
    private TextView mTitle;
    private ImageView mSubmit;

    private TimePickerView pvTime;

    @Override
    public void findview() {
        mProjectName = findViewById(R.id.pm_bigwork_projectName);
        mMoldNo = findViewById(R.id.pm_bigwork_moldNo);
        mPlanStartTime = findViewById(R.id.pm_bigwork_planStartTime);
        mPlanEndTime = findViewById(R.id.pm_bigwork_planEndTime);
        mPhaseName = findViewById(R.id.pm_bigwork_PhaseName);
        mWorkTime = findViewById(R.id.pm_bigwork_workTime);
        mRealWorkTime = findViewById(R.id.pm_bigwork_realWorkTime);
        mResidualTime = findViewById(R.id.pm_bigwork_residualTime);
        mStartTime = findViewById(R.id.pm_bigwork_startTime);
        mDeclareTime = findViewById(R.id.pm_bigwork_declareTime);
        mDeclareTimeUnit = findViewById(R.id.pm_bigwork_declareTimeUnit);
        mPercentage = findViewById(R.id.pm_bigwork_percentage);
        mPercentageUnit = findViewById(R.id.pm_bigwork_percentageUnit);
        mWorkdescribe = findViewById(R.id.pm_bigwork_workdescribe);
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mSubmit = findViewById(R.id.icon_iv_right2);
    }

    @Override
    public void init() {
        mThis = BigReportWorkActivity.this;
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.pm_reportWork_title);
        mSubmit.setImageResource(R.mipmap.nav_ic_submission);
        // The shared inputFilter is combined with a 255-character cap, and both apply to the work
        // description.
        mWorkdescribe.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(255)});
        Intent intent = getIntent();
        if (intent != null) {
            // getLongExtra returns the default 0 when the extra is missing, so the detail request
            // is then made for id 0.
            pmPlanInstPhaseId = intent.getLongExtra("paramLongId", 0);
        }
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(mThis);
        mSubmit.setOnClickListener(mThis);
        mStartTime.setOnClickListener(mThis);
        mDeclareTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String declareTime = s.toString();
                // The unit label is set before the empty check, so it still holds the last text
                // while it is hidden.
                mDeclareTimeUnit.setText(declareTime + " " + unit);
                if (declareTime == null || declareTime.isEmpty()) {
                    mDeclareTimeUnit.setVisibility(View.GONE);
                } else {
                    mDeclareTimeUnit.setVisibility(View.VISIBLE);
                    //容错处理，判断是不是以点开头
                    if (declareTime.startsWith(".")) {
                        //需要添加前缀
                        String prefix = "0";//前缀
                        declareTime = prefix.concat(declareTime);
                        mDeclareTime.setText(declareTime);
                        mDeclareTime.setSelection(declareTime.length());
                    }

                    // Input that cannot be parsed as a number throws here. Only the text this
                    // field allows reaches this point.
                    double declareTimeInt = Double.parseDouble(declareTime);
                    // 相减   == 来的工作量 - （申报工作量 + 实际工作量）

                    //  double 很多时候直接相减结果会出现小数点，需要使用bigdecimal 保证精度
                    BigDecimal b1 = new BigDecimal(Double.toString(declareTimeInt));
                    BigDecimal b2 = new BigDecimal(Double.toString(workTime));
                    BigDecimal b3 = new BigDecimal(Double.toString(realTime));
                    // Remaining equals planned minus declared plus actual. For example, workTime
                    // 5, realTime 2 and a declared "1.5" give 5.0 − 3.5 = 1.5, shown as "1.5d".
                    // The result is negative when the declared amount exceeds what is left. The
                    // values are built from Double.toString so that binary rounding is not carried
                    // in; as plain doubles, 0.3 − 0.1 would give 0.19999999999999998 instead of
                    // 0.2.
                    residualTime = b2.subtract(b1.add(b3)).doubleValue();
                    mResidualTime.setText(residualTime + unit);
                }
            }
        });

        mPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String percentage = s.toString();
                if (percentage == null || percentage.isEmpty()) {
                    mPercentageUnit.setVisibility(View.GONE);
                } else {
                    mPercentageUnit.setVisibility(View.VISIBLE);

                }
                // The label text is updated on every edit, including when the field is empty and
                // the label is hidden.
                mPercentageUnit.setText(percentage + " %");
                //容错处理，判断是不是以点开头
                if (percentage != null && !percentage.isEmpty()) {
                    if (percentage.startsWith(".")) {
                        //需要添加前缀
                        String prefix = "0";//前缀
                        percentage = prefix.concat(percentage);
                        // As in the declared-time watcher, the rewrite runs this watcher again
                        // once; the second pass leaves the text unchanged.
                        mPercentage.setText(percentage);
                        mPercentage.setSelection(percentage.length());
                    }
                }
            }
        });
    }

    @Override
    protected void loadDown() {
        getLoadData();
    }

    //请求保养模具的详情
    private void getLoadData() {
        // On an error the loading dialog is dismissed and nothing else happens, so the fields keep
        // their layout defaults.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanBigWorkDetail beans = new BeanBigWorkDetail();
        // The detail request carries the id as a string, while the submit bean carries it as a
        // long.
        beans.pmPlanInstPhaseId = pmPlanInstPhaseId + "";

        Vollytools tools = Vollytools.getInstance(mThis);
        tools.JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // A non-success code or a missing data object leaves the screen as it is.
                    // Parsing exceptions are only printed.
                    if (code == Global.JSON_NET_SUCC) {
                        BeanBigWorkDetailALS bigWorkDetailALS = FastJsonUtils.getSingleBean(response, BeanBigWorkDetailALS.class);
                        if (bigWorkDetailALS != null) {
                            if (bigWorkDetailALS.getData() != null) {
                                initShowView(bigWorkDetailALS.getData());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initShowView(BeanBigWorkDetailALS.DataBean data) {
        mProjectName.setText(data.getProjectName());       //项目名称
        mMoldNo.setText(data.getMoldNo());                 //模具编号
        //计划开始和结束时间的格式转换
        mPlanStartTime.setText(DateUtils.getDate(data.getPlanStartTime(), DateUtils.timeformatYMDHMS));
        mPlanEndTime.setText(DateUtils.getDate(data.getPlanEndTime(), DateUtils.timeformatYMDHMS));
        mPhaseName.setText(data.getPlanPhaseName());       //阶段名称
        mWorkTime.setText(data.getWorkTimeStr());        //工作量
        mRealWorkTime.setText(data.getRealWorkTimeStr());  //实际工作量
        mResidualTime.setText(data.getResidualTimeStr());  //剩余工时
        // These must be assigned before the declared amount is set below, because that setText
        // runs the declared-time watcher, which reads workTime and realTime. For example, with
        // workTime 3 and realTime 1, the default "1" replaces the server's remaining text with
        // "1.0d".
        workTime = data.getWorkTime();
        realTime = data.getRealWorkTime();
        residualTime = data.getResidualTime();

        //申报工时初始化为1
        mDeclareTime.setText("1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_iv_back:
                mThis.finish();
                break;
            case R.id.icon_iv_right2:
                submit();
                break;
            case R.id.pm_bigwork_startTime:
                //选择保养开始时间
                showTime();
                break;
        }
    }

    //时间选择器
    private void showTime() {
        // The picker is built only once and then reused. Its initial value is the start-time text
        // at the moment it was first built.
        if (pvTime != null) {
            pvTime.show();
            return;
        }
        pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitle),
                mThis,
                mStartTime.getText().toString(),
                new boolean[]{true, true, true, true, true, true},
                new PickerDialogListener() {
                    @Override
                    public void SelectData(List date) {
                        // An empty or null selection leaves the current start time unchanged.
                        // Otherwise the first element is taken as the formatted time string.
                        if (date == null || date.size() <= 0) {
                            return;
                        }
                        mStartTime.setText((String) date.get(0));
                    }
                });
        pvTime.show();
    }

    //提交保养任务完成情况
    private void submit() {
        BeanBigReportWork beans = new BeanBigReportWork();
        beans.pmPlanInstPhaseId = pmPlanInstPhaseId;        //任务id
        beans.percentage = mPercentage.getText().toString();//完成百分比
        beans.realWorkTime = mDeclareTime.getText().toString();//申报工时（实际工时）
        beans.realStartTime = mStartTime.getText().toString(); //实际开始时间
        beans.remark = mWorkdescribe.getText().toString(); //工作完成描述执行内容

        // The checks run in this order: start time, declared amount, then percentage. The first
        // empty field shows its toast and stops the submit. The description is optional.
        if (beans.realStartTime == null || beans.realStartTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.pm_error_noStartTime));
            return;
        }
        if (beans.realWorkTime == null || beans.realWorkTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.pm_error_nodeclareTime));
            return;
        }

        if (beans.percentage == null || beans.percentage.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.pm_error_nopercentage));
            return;
        }

        // The submit button stays disabled while the request is pending, so repeated taps cannot
        // send duplicates. It is enabled again after an error or after any response.
        mSubmit.setEnabled(false);
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
        Vollytools tools = Vollytools.getInstance(mThis);
        tools.JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
                mSubmit.setEnabled(true);
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.submitSucc));
                        // Screens subscribed to BIG_WORK_UPATA can reload after this report. A
                        // non-success code only re-enables the button, with no message.
                        EventBus.getDefault().post(new MessageEvent(EventConent.BIG_WORK_UPATA));
                        mThis.finish();  //完成后关闭当前界面
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity("提交失败");
                }
                mSubmit.setEnabled(true);
            }
        });
    }

    @Override
    public int setview() {
        return R.layout.activity_big_report_work;
    }
}
