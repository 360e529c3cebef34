/*
 * Lets the user set a machine maintenance plan, either for one month already given or as a batch
 * where a future month is picked, and submits it to the server. onCreate runs findView, initView,
 * setEvent and loadData in that order, all sharing the MaintenanceParam read from the
 * "paramObject" intent extra. The checkbox handlers write plan codes from EmsEnum.MaintainPlan
 * into that param as the user toggles them. Checking precision detection shows a month grid whose
 * picks become a comma-joined list. Confirm copies the param into a BeanAddMaintainPlan and posts
 * it as JSON; on a success code the activity returns result 11 and finishes.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.ems.bean.BeanAddMaintainPlan;
import com.renvibex.moldyun.main.ems.dao.MaintenancePlanSetAdpater;
import com.renvibex.moldyun.main.ems.data.MaintenanceParam;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class MaintenancePlanSetActivity extends Activity {
    private MaintenancePlanSetActivity mThis;
    /**
     * Shared state for every handler: it holds the year, month and the per-cycle plan codes later
     * copied field by field into the request; handlers read this field when they run, so the
     * replacement made in loadData is what they use.
     */
    private MaintenanceParam param;

    private TextView mTitle;
    /**
     * mMonthRoot wraps the month chooser and is shown only in batch mode; confirm uses its
     * visibility to decide whether a month is required.
     */
    private LinearLayout mMonthRoot, mMonth;
    private RecyclerView mMonthRv;
    private TextView mMonthTv;
    private CheckBox mPerMonth,
            mPerMonthLoop,
            mPerQuarter,
            mPerQuarterLoop,
            mPerHalfyear,
            mPerHalfyearLoop,
            mPerYear,
            mPercisionDetection;
    private MaintenancePlanSetAdpater mAdpater;
    private Button mCancel, mConfirm;
    /**
     * Keep the last id and label picked in the month picker, so a callback without a full
     * selection reuses the previous pick.
     */
    private String monthId,monthName;
    /**
     * Picker styling loaded from a local JSON file in initView; stays null if that file yields no
     * data, and the picker is then built with null options.
     */
    protected BeanOptions.DataBean options;
    /**
     * Built once on first use and reused, so its item list is the mBeanDataMonth cached at that
     * moment.
     */
    private OptionsPickerView pvOptionsMonth;
    private List<BeanData> mBeanDataMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_plan_set);
        // Draws content under a transparent status bar on API 19+, and colours it only on API 21+,
        // where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //取消透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Order matters: listeners are attached before loadData, so the setChecked calls in
        // loadData fire the checked-change listeners, which rewrite the param's plan fields from
        // the restored box states.
        findView();
        initView();
        setEvent();
        loadData();
    }

    private void findView() {
        mTitle = findViewById(R.id.ems_maintenancePlanSet_Title);
        mMonthRoot = findViewById(R.id.ems_maintenancePlanSet_MonthRoot);
        mMonth = findViewById(R.id.ems_maintenancePlanSet_Month);
        mMonthTv = findViewById(R.id.ems_maintenancePlanSet_MonthTv);
        mMonthRv = findViewById(R.id.ems_maintenancePlanSet_months);
        mPerMonth = findViewById(R.id.ems_maintenancePlanSet_PerMonth);
        mPerMonthLoop = findViewById(R.id.ems_maintenancePlanSet_PerMonthLoop);
        mPerQuarter = findViewById(R.id.ems_maintenancePlanSet_PerQuarter);
        mPerQuarterLoop = findViewById(R.id.ems_maintenancePlanSet_PerQuarterLoop);
        mPerHalfyear = findViewById(R.id.ems_maintenancePlanSet_PerHalfyear);
        mPerHalfyearLoop = findViewById(R.id.ems_maintenancePlanSet_PerHalfyearLoop);
        mPerYear = findViewById(R.id.ems_maintenancePlanSet_PerYear);
        mPercisionDetection = findViewById(R.id.ems_maintenancePlanSet_precisionDetection);
        mCancel = findViewById(R.id.ems_maintenancePlanSet_cancel);
        mConfirm = findViewById(R.id.ems_maintenancePlanSet_confirm);
    }

    private void initView() {
        mThis = this;
        BeanOptions options = FastJsonUtils.getLocalSingleBean(mThis, "op_audit_cycle_style.json", BeanOptions.class);
        if (options != null && options.getData() != null) {
            this.options = options.getData();
        }
        mAdpater = new MaintenancePlanSetAdpater(MaintenancePlanSetActivity.this);
        List<ParameterData> monthDatas = new ArrayList<>();
        // Ids run 1 to 12 and labels append the month suffix string to the number, so id 3 gets
        // the label "3" plus that suffix.
        for (int i = 1; i <= 12; i++) {
            monthDatas.add(new ParameterData(i, i + AppUtil.getRessString(R.string.month_2)));
        }
        // Three columns give the twelve months as four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MaintenancePlanSetActivity.this, 3, RecyclerView.VERTICAL, false);

        mMonthRv.setLayoutManager(gridLayoutManager);
        mMonthRv.setAdapter(mAdpater);

        Intent intent = getIntent();
        if (intent != null) {
            param = (MaintenanceParam) intent.getSerializableExtra("paramObject");
            // The adapter gets the plan year as an int; with no param it is given the conversion
            // of an empty string.
            mAdpater.setDatas(monthDatas, StringUtil.stringToInt(param != null ? param.getYear() : ""));
            mAdpater.notifyDataSetChanged();
        }


        // A month already present means single-month mode: the title names that month and the
        // chooser is hidden; otherwise the batch title shows and a month must be picked.
        if (param != null && StringUtil.isNotNUllEmpty(param.getMonth())) {
            mTitle.setText(param.getMonth() + AppUtil.getRessString(R.string.ems_monthMaintainPlanSet));
            mMonthRoot.setVisibility(View.GONE);
        } else {
            mMonthRoot.setVisibility(View.VISIBLE);
            mTitle.setText(AppUtil.getRessString(R.string.ems_batchSetMaintainPlan));
        }
    }

    private void setEvent() {
        mMonthTv.setOnClickListener(v -> mMonth.performClick());
        mMonth.setOnClickListener(v -> {
            initMonth();
        });
        // Checking a cycle box also checks its loop box; that setChecked fires the loop listener,
        // which already stores the loop code, so a fresh check defaults to the looping plan.
        // Unchecking clears the loop box and stores an empty string.
        mPerMonth.setOnClickListener(v -> {
            mPerMonthLoop.setChecked(mPerMonth.isChecked());
            param.setMonthMaintain(mPerMonth.isChecked() ? EmsEnum.MaintainPlan.月保养.getMaintainLoop() : "");
        });
        // A loop box cannot be on while its cycle box is off; resetting it to false re-enters this
        // listener with false, which then changes nothing. While the cycle box is on, toggling
        // loop switches between the loop code and the plain code.
        mPerMonthLoop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mPerMonth.isChecked() && isChecked) {
                mPerMonthLoop.setChecked(false);
            } else {
                if (mPerMonth.isChecked()) {
                    param.setMonthMaintain(isChecked ? EmsEnum.MaintainPlan.月保养.getMaintainLoop() : EmsEnum.MaintainPlan.月保养.getMaintain());
                }
            }
        });
        mPerQuarter.setOnClickListener(v -> {
            mPerQuarterLoop.setChecked(mPerQuarter.isChecked());
            param.setQuarterMaintain(mPerQuarter.isChecked() ? EmsEnum.MaintainPlan.季保养.getMaintainLoop() : "");
        });
        mPerQuarterLoop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mPerQuarter.isChecked() && isChecked) {
                mPerQuarterLoop.setChecked(false);
            } else {
                if (mPerQuarter.isChecked()) {
                    param.setQuarterMaintain(isChecked ? EmsEnum.MaintainPlan.季保养.getMaintainLoop() : EmsEnum.MaintainPlan.季保养.getMaintain());
                }
            }
        });
        mPerHalfyear.setOnClickListener(v -> {
            mPerHalfyearLoop.setChecked(mPerHalfyear.isChecked());
            param.setHalfYearMaintain(mPerHalfyear.isChecked() ? EmsEnum.MaintainPlan.半年保养.getMaintainLoop() : "");
        });
        mPerHalfyearLoop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mPerHalfyear.isChecked() && isChecked) {
                mPerHalfyearLoop.setChecked(false);
            } else {
                if (mPerHalfyear.isChecked()) {
                    param.setHalfYearMaintain(isChecked ? EmsEnum.MaintainPlan.半年保养.getMaintainLoop() : EmsEnum.MaintainPlan.半年保养.getMaintain());
                }
            }
        });
        // The yearly plan has no loop variant, so it stores only the plain code or an empty
        // string.
        mPerYear.setOnClickListener(v -> {
            param.setYearMaintain(mPerYear.isChecked() ? EmsEnum.MaintainPlan.年保养.getMaintain() : "");
        });
        // Turning precision detection off hides the grid and drops every selected month, so stale
        // picks are not submitted.
        mPercisionDetection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mMonthRv.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            param.setPrecisionDetection(isChecked ? EmsEnum.MaintainPlan.精度检测.getMaintain() : "");
            if (!isChecked) {
                mAdpater.getSeleDatas().clear();
                mAdpater.notifyDataSetChanged();
            }
        });
        mConfirm.setOnClickListener(v -> {

            // Selected month ids are joined with commas, e.g. months 2 and 5 give "2,5"; an empty
            // selection yields whatever ListUtil returns for an empty list.
            param.setSelectedPrecisionMonthList(ListUtil.getListToStrIds(mAdpater.getSeleDatas(), ","));
            // A month is required only in batch mode; in single-month mode the chooser is hidden
            // and the passed month is used.
            if (mMonthRoot.getVisibility() == View.VISIBLE && !StringUtil.isNotNUllEmpty(param.getMonth())) {
                ToastUtil.showSecurity(R.string.ems_hintMaintenanceMonthsCannotBeEmpty);
                return;
            }
            addMaintain(param);
        });
        mCancel.setOnClickListener(v -> mThis.finish());
    }

    /***
     * 添加保养计划设置
     */
    private void addMaintain(MaintenanceParam param) {
        // Stops before building the request when the param fails StringUtil's non-empty check.
        if (!StringUtil.isNotNUllEmpty(param)) return;
        BeanAddMaintainPlan beanAddMaintainPlan = new BeanAddMaintainPlan();
        beanAddMaintainPlan.machineIds = param.getMachineIds();
        beanAddMaintainPlan.year = param.getYear();
        beanAddMaintainPlan.month = param.getMonth();
        beanAddMaintainPlan.monthMaintain = param.getMonthMaintain();
        beanAddMaintainPlan.quarterMaintain = param.getQuarterMaintain();
        beanAddMaintainPlan.halfYearMaintain = param.getHalfYearMaintain();
        beanAddMaintainPlan.yearMaintain = param.getYearMaintain();
        beanAddMaintainPlan.precisionDetection = param.getPrecisionDetection();
        beanAddMaintainPlan.selectedPrecisionMonthList = param.getSelectedPrecisionMonthList();
        DialogManger.showLoadingDialog(mThis);
        // Posts the request with a loading dialog shown; both callbacks dismiss it.
        Vollytools.getInstance(mThis).JsonPost(beanAddMaintainPlan, new MyCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only a success code closes the screen; any other code leaves it open, and a
                    // parse failure is printed and ignored.
                    if (FastJsonUtils.getIntCode(data) == Global.JSON_NET_SUCC) {
                        //保养计划添加成功
                        mThis.setResult(11);
                        mThis.finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void loadData() {
        if (param != null) {
            // Boxes are restored by substring match on the stored codes, with null treated as
            // empty via removeStrNull, so a stored value can switch on both a cycle box and its
            // loop box.
            mPerMonth.setChecked(StringUtil.removeStrNull(param.getMonthMaintain()).contains(EmsEnum.MaintainPlan.月保养.getMaintain()));
            mPerMonthLoop.setChecked(StringUtil.removeStrNull(param.getMonthMaintain()).contains(EmsEnum.MaintainPlan.月保养.getLoop()));
            mPerQuarter.setChecked(StringUtil.removeStrNull(param.getQuarterMaintain()).contains(EmsEnum.MaintainPlan.季保养.getMaintain()));
            mPerQuarterLoop.setChecked(StringUtil.removeStrNull(param.getQuarterMaintain()).contains(EmsEnum.MaintainPlan.季保养.getLoop()));
            mPerHalfyear.setChecked(StringUtil.removeStrNull(param.getHalfYearMaintain()).contains(EmsEnum.MaintainPlan.半年保养.getMaintain()));
            mPerHalfyearLoop.setChecked(StringUtil.removeStrNull(param.getHalfYearMaintain()).contains(EmsEnum.MaintainPlan.半年保养.getLoop()));
            mPerYear.setChecked(StringUtil.removeStrNull(param.getYearMaintain()).contains(EmsEnum.MaintainPlan.年保养.getMaintain()));
            mPercisionDetection.setChecked(StringUtil.removeStrNull(param.getPrecisionDetection()).contains(EmsEnum.MaintainPlan.精度检测.getMaintain()));
            // Grid visibility is set here as well as in the listener, so it also matches when the
            // checked state did not change and the listener did not fire.
            mMonthRv.setVisibility(mPercisionDetection.isChecked() ? View.VISIBLE : View.GONE);
            // Restores earlier precision picks, building each entry the same way as the grid
            // items: a long id parsed from the string and the number plus the month suffix.
            String[] strings = param.getSelectedPrecisionMonthListArr();
            if (strings != null && strings.length > 0) {
                for (String value : strings) {
                    mAdpater.getSeleDatas().add(new ParameterData(StringUtil.stringToLong(value), value + AppUtil.getRessString(R.string.month_2)));
                }
                mAdpater.notifyDataSetChanged();
            }
        } else {
            // With no param passed, an empty one is created so later handlers and the submit have
            // an object to write to.
            param = new MaintenanceParam();
        }
    }

    /***
     * 初始化选择月
     */
    private void initMonth() {
        // The month list is built once per activity and keeps only months whose timestamp, parsed
        // from "year-month" with DateUtils.timeformatYM, lies after the current time, so months
        // already started are left out.
        if(mBeanDataMonth == null){
            mBeanDataMonth = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                if(DateUtils.getTimestamp(DateUtils.timeformatYM,param.getYear() + "-" + i) > System.currentTimeMillis()) {
                    mBeanDataMonth.add(new BeanData(i + AppUtil.getRessString(R.string.month_2), i));
                }
            }
        }
        // With no future month left, tapping does nothing and shows no message.
        if (mBeanDataMonth.size() == 0)return;
        // With exactly one future month it is chosen directly and no picker opens.
        if (mBeanDataMonth.size() == 1) {
            mMonthTv.setText(mBeanDataMonth.get(0).getLable());
            param.setMonth(mBeanDataMonth.get(0).getId());
            return;
        }
        // Clears any title on the shared options before the picker is built.
        if (options != null) {
            options.setTitleText("");
        }
        if (pvOptionsMonth == null) {
            // The picker callback passes a list whose first entry is the label and second is the
            // id; anything shorter leaves monthId and monthName at their previous values, which
            // start as null and are stored as removeStrNull gives them.
            pvOptionsMonth = PickerDialog.initOneOptionPicker(this, options, mBeanDataMonth, opstions -> {
                if (opstions != null && opstions.size() > 1) {
                    monthId = opstions.get(1);
                    monthName = StringUtil.removeStrNull(opstions.get(0));

                }
                param.setMonth(StringUtil.removeStrNull(monthId));
                mMonthTv.setText(StringUtil.removeStrNull(monthName));
            });
        }
        if (pvOptionsMonth != null) {
            pvOptionsMonth.show();
        }
    }

    /**
     * Adds nothing beyond the superclass; no request or picker is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
