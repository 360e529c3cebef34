/*
 * Shows pass and fail counts from coordinate measuring (CMM) checks, grouped by machine. Data
 * comes either by CMM machine (type 1002) or by production machine (type 1001). `getMachineYield`
 * posts the date range, the selected machine ids and the type, then `convertData` turns the reply
 * into a per-machine combo chart of fail and pass columns plus a pass-rate line, and into a pie of
 * the overall rate. The right-hand drawer, filled by `getCondition` and `initCondition`, edits the
 * date range and machine filters through the shared `SideConstant` store. Closing the drawer
 * either applies those filters and reloads, or restores the last applied values through
 * `reducingCondition`.
 */
package com.renvibex.moldyun.main.tooling.ui.cmm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQuery;
import com.renvibex.moldyun.main.oee.bean.BeanConditionQueryALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMachineYield;
import com.renvibex.moldyun.main.tooling.bean.MachineYieldDataALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.hellochart.ColumnLineUtils;
import com.renvibex.moldyun.utils.hellochart.HelloChartData;
import com.renvibex.moldyun.utils.hellochart.HellochartUtils;
import com.renvibex.moldyun.utils.rightmenu.RightMenuUtils;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.utils.sideslip.SideMenuLayout;
import com.renvibex.moldyun.utils.sideslip.SideMenuManager;
import com.renvibex.moldyun.utils.sideslip.SideUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.ComboLineColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * CMM 机台的合格率
 */

public class CMMPassActivity extends BaseActivity {
    /**
     * Static, so the selected type is shared by every instance; `init` resets it to the CMM type
     * and the top menu switches it.
     */
    private static int MACHINE_TYPE = 1002;
    private static int CMMMachineType = 1002;
    private static int ProductionMachineType = 1001;

    private BeanMachineYield beanmchyield;
    /**
     * Last applied CMM machine filter as read from `SideConstant`; an empty string means no
     * filter, and it is what `reducingCondition` writes back when the drawer is dismissed.
     */
    private String mCMMMachineId = "";
    private String mProduceMachineId = "";

    private DrawerLayout mDrawer;
    private SideMenuLayout mSideMenuView;
    private SideMenuManager menuManager;
    private LinearLayout mNavigationView;
    private List<SideMenuData> menuDataList;
    private BeanConditionQueryALS conditionALS;

    private String tag = TAG + "--CMMPassActivity";

    /**
     * `cmmTime` holds start and end joined by `SideConstant.ID_MARK`, while
     * `defStartTime`/`defEndTime` keep the defaults from `loadDown` for the filter-icon check and
     * as a fallback range.
     */
    private String cmmTime, startDate, endDate, defStartTime, defEndTime;
    /**
     * The machine keys are "pass" plus a type code, which is how `initCondition` matches each
     * condition group returned by the server.
     */
    private String cmmTimeKey = "cmmtime", cmmkey = "pass1002", produceMachineKey = "pass1001";

    private TextView mTitle;
    private ImageView mIv_back, mRight;
    private LinearLayout mChartTitleRoot;
    private PieChartView mPieChartView;
    private TextView mPieLabPass, mPieLabFail;
    private TextView mChartTitle;
    private ComboLineColumnChartView mChartView;

    private int colorFail = Color.parseColor("#ffba00");
    private int colorPass = Color.parseColor("#00c800");
    private int colorline = Color.parseColor("#004cff");

    /**
     * Parallel to the chart columns: entry i is the id of the machine drawn in column i, which the
     * column tap handler reads by index.
     */
    private List<String> machineIds;

    private List<MenuItem> menuItems;
    private Context mCxt;

    private ColumnLineUtils columnLineUtils;

    @Override
    public int setview() {
        return R.layout.activity_cmmpass;
    }

    @Override
    public void findview() {
        mTitle = findViewById(R.id.title_name);
        mIv_back = findViewById(R.id.iv_back);
        mRight = findViewById(R.id.iv_title_right_search);
        mPieChartView = findViewById(R.id.cmmpass_pieChartView);
        mChartView = findViewById(R.id.cmmpass_ChartView);
        mDrawer = findViewById(R.id.drawer_cmmpass);
        mNavigationView = findViewById(R.id.menu_container_cmmpass);

        mCxt = this;
        mChartTitleRoot = findViewById(R.id.cmmpass_chart_titleRoot);
        mChartTitle = findViewById(R.id.cmmpass_chart_title);

        mPieLabPass = findViewById(R.id.cmmPass_chart_passLab);
        mPieLabFail = findViewById(R.id.cmmPass_chart_failLab);
    }

    @Override
    public void init() {
        beanmchyield = new BeanMachineYield();
        machineIds = new ArrayList<>();
        mTitle.setText(AppUtil.getRessString(R.string.cmm_pass_title));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mRight.setImageResource(R.mipmap.nav_ic_screen);
        mRight.setVisibility(View.VISIBLE);

        // Resets the static type so a new screen always starts on CMM machines, whatever a
        // previous instance left behind.
        MACHINE_TYPE = CMMMachineType;

        // Locked closed, so a swipe cannot open the right drawer; only the `openMenu` call from
        // the title button does.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideMenuView = new SideMenuLayout(this, SideMenuLayout.VERTICAL);
        mSideMenuView.setDrawerListener(mDrawer);

        SideConstant.clearSpecifyData(1, 10);

        menuDataList = new ArrayList<>();
        mNavigationView.addView(mSideMenuView);
        menuManager = new SideMenuManager();

        columnLineUtils = new ColumnLineUtils();
    }

    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }


    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }


    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMenu();
            }
        });

        mSideMenuView.setCloseMenuCallBack(new SideMenuLayout.CloseMenuCallBack() {
            @Override
            public void setupCloseMean(boolean isLoadData) {
                if (isLoadData) {
                    // Reads the range the user picked in the drawer and splits it into exactly two
                    // parts; if it cannot be split, the previous `startDate` and `endDate` stay in
                    // force.
                    cmmTime = SideConstant.getSideConstantId(cmmTimeKey, false, true);
                    Logger.v(tag, "检测时间: " + cmmTime);
                    String[] split = SideUtils.getSplit(cmmTime, 2);
                    if (split != null) {
                        startDate = split[0];
                        endDate = split[1];
                    }

                    mCMMMachineId = SideConstant.getSideConstantId(cmmkey, false, true);
                    mProduceMachineId = SideConstant.getSideConstantId(produceMachineKey, false, true);

                    // The screen icon shows the plain state only when both machine filters are
                    // empty and the range equals the `loadDown` defaults; any other filter shows
                    // the selected state.
                    if (mCMMMachineId.isEmpty() && mProduceMachineId.isEmpty()
                            && defStartTime.equals(startDate) && defEndTime.equals(endDate)) {
                        mRight.setImageResource(R.mipmap.nav_ic_screen);
                    } else {
                        mRight.setImageResource(R.mipmap.nav_ic_screen_selected);
                    }
                    getMachineYield();
                } else {
                    // Dismissed without applying, so the drawer's edits are overwritten with the
                    // last applied filters.
                    reducingCondition();
                }
                closeMenu();
            }
        });

        mChartTitleRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRightMenu();
            }
        });

        mChartView.setOnValueTouchListener(new ComboLineColumnChartOnValueSelectListener() {
            @Override
            public void onColumnValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
                Logger.v(tag, "columnIndex:" + columnIndex + "  subcolumnIndex:" + subcolumnIndex + "   value:" + value);
                Intent intent = new Intent(CMMPassActivity.this, ElectrodeListActivity.class);
                // Only a column index inside `machineIds` adds a machine id; otherwise the list
                // screen gets no id extra.
                if (machineIds.size() > columnIndex && columnIndex >= 0) {
                    intent.putExtra("cmmToListMachineId", machineIds.get(columnIndex));
                }
                // The range and id type come from the last request bean, so they describe the data
                // actually on the chart even if filters changed since.
                intent.putExtra("cmmToListMachineStart", beanmchyield.startTime);
                intent.putExtra("cmmToListMachineEnd", beanmchyield.endTime);
                // Subcolumn 0 is the fail column and 1 the pass column, because `convertData` adds
                // `failColumn` before `passColumn`.
                intent.putExtra("cmmToListMachineResult", subcolumnIndex);
                intent.putExtra("cmmToListIdType", beanmchyield.machineType == CMMMachineType ? Global.CMM_IT_TYPE_CHECK_MACHINE : Global.CMM_IT_TYPE_PRODUCE_MACHINE);
                startActivity(intent);
            }

            @Override
            public void onPointValueSelected(int lineIndex, int pointIndex, PointValue value) {

            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    @Override
    protected void loadDown() {
        // The default range runs from midnight six days ago (6 * 86,400,000 ms = 518,400,000 ms,
        // which fits in an int) to now, so it covers seven calendar days including today.
        defStartTime = startDate = DateUtils.getDate(DateUtils.getTodayZero() - 6 * 24 * 60 * 60 * 1000, DateUtils.timeformat);
        defEndTime = endDate = DateUtils.getDate(System.currentTimeMillis(), DateUtils.timeformat);
        cmmTime = startDate + SideConstant.ID_MARK + endDate;
        menuItems = new ArrayList<>();
        // Item 0 selects the CMM-machine view and item 1 the production-machine view;
        // `setRightMenu` maps these positions onto `MACHINE_TYPE`.
        menuItems.add(new MenuItem(0, R.mipmap.automeasure_ic_select, AppUtil.getRessString(R.string.CMMMachineRate), Color.parseColor("#004cff"), Color.parseColor("#333333"), false, true));
        menuItems.add(new MenuItem(0, R.mipmap.automeasure_ic_select, AppUtil.getRessString(R.string.manufactureMachineRate), Color.parseColor("#004cff"), Color.parseColor("#333333"), false, false));
        getMachineYield();
        getCondition();
    }


    /**
     * Sends the current range, type and that type's machine filter; on a success code it always
     * calls `convertData`, passing an empty list when the reply is unreadable or has no rows, so
     * the old chart is replaced.
     */
    private void getMachineYield() {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        beanmchyield.startTime = startDate;
        beanmchyield.endTime = endDate;
        // Only the filter for the active type is sent; the other type's selection is kept but
        // ignored.
        if (MACHINE_TYPE == CMMMachineType) {
            beanmchyield.machineIdList = mCMMMachineId;
        } else {
            beanmchyield.machineIdList = mProduceMachineId;
        }
        beanmchyield.machineType = MACHINE_TYPE;

        Vollytools.getInstance(this).JsonPost(beanmchyield, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_msg) {
                Logger.d("CMMPASS", "onError:" + error_msg);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                Logger.d("CMMPASS", "onResponse:" + response);
                DialogManger.dismissLoadingDialog();
                List<MachineYieldDataALS.DataBean> dataBeanList = new ArrayList<>();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // With any other code, nothing is drawn or shown, and the previous chart
                    // stays.
                    if (code == Global.JSON_NET_SUCC) {
                        MachineYieldDataALS mYieldGL = FastJsonUtils.getSingleBean(response, MachineYieldDataALS.class);
                        if (mYieldGL == null) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                        } else {
                            if (mYieldGL.getData() == null || mYieldGL.getData().size() == 0) {
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.no_more_data));
                            } else {
                                dataBeanList.addAll(mYieldGL.getData());
                            }
                        }
                        convertData(dataBeanList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs two passes over the rows: the first collects totals, the column-to-id mapping and the
     * largest single count, and the second builds the scaled columns, the rate line and the x
     * labels.
     */
    private void convertData(List<MachineYieldDataALS.DataBean> list) {
        if (machineIds != null) {
            machineIds.clear();
        }
        List<List<HelloChartData>> allColumnData = new ArrayList<>();
        List<HelloChartData> line = new ArrayList<>();
        List<AxisValue> axisYleft_values = new ArrayList<>();
        List<AxisValue> xAxis_values = new ArrayList<>();
        List<AxisValue> axisYRight_values = new ArrayList<>();

        ComboLineColumnChartData combolineData = columnLineUtils.initChart(mChartView);
        int totalPass = 0, totalFail = 0, maxNum = 0;
        //根据数据处理最高值
        for (int i = 0; i < list.size(); i++) {
            int passNum = list.get(i).getPassNum();
            int failNum = list.get(i).getFailNum();
            totalPass += passNum;
            totalFail += failNum;
            // Rebuilt on every call after the clear above, so its indexes always match the columns
            // drawn from this list.
            machineIds.add(list.get(i).getMachineId() + "");
            if (maxNum < passNum) {
                maxNum = passNum;
            }
            if (maxNum < failNum) {
                maxNum = failNum;
            }
        }

        //处理每份的数值
        float[] number = columnLineUtils.eachVaule(maxNum);
        float eachOne = number[0];
        int yLable = (int) number[1];
        List<HelloChartData> passColumn = new ArrayList<>();
        List<HelloChartData> failColumn = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int passNum = list.get(i).getPassNum();
            int failNum = list.get(i).getFailNum();
            // The rate is truncated rather than rounded: a percent of 0.876 becomes 87.6 and plots
            // as 87 with the label "87%".
            float rate = list.get(i).getPercent() * 100;
            int percent = (int) (rate);
            // Heights are scaled to share the 0–100 axis with the percentage line, but the value
            // label keeps the raw count.
            passColumn.add(new HelloChartData((int) (passNum * eachOne), colorPass, passNum + ""));
            failColumn.add(new HelloChartData((int) (failNum * eachOne), colorFail, failNum + ""));
            line.add(new HelloChartData(percent, colorline, percent + "%"));
            xAxis_values.add(new AxisValue(i).setLabel(list.get(i).getMachineName()));

        }
        // This order fixes subcolumn 0 as fail and 1 as pass, which the tap handler forwards as
        // the result filter.
        allColumnData.add(failColumn);
        allColumnData.add(passColumn);
        List<Line> lines = columnLineUtils.initLineChart(line);
        LineChartData lineChartData = columnLineUtils.initLineCharData(lines);
        combolineData.setLineChartData(lineChartData);

        List<Column> columns = columnLineUtils.initColumnLine(allColumnData);
        ColumnChartData columnChartData = columnLineUtils.initColumnCharData(xAxis_values, columns, mChartView);
        // Unstacked, so fail and pass stand side by side for each machine.
        columnChartData.setStacked(false);//柱状图是否是叠加显示
        combolineData.setColumnChartData(columnChartData);

        // 标签取其数值的颜色：hellocharts 1.5.8 以自动底色（同数值颜色）实现
        combolineData.setValueLabelBackgroundEnabled(true);
        combolineData.setValueLabelBackgroundAuto(true);
        combolineData.setValueLabelTextSize(10);
        combolineData.setValueLabelTypeface(Typeface.MONOSPACE);
        //y labelKeyRight 规定为五份
        for (int i = 0; i <= 5; i++) {
            // The right axis is the rate scale: six ticks at 0, 20, … 100 labelled as percentages.
            axisYRight_values.add(new AxisValue(i * 20).setLabel((i * 20) + "%"));
        }
        for (int j = 0; j <= 5; j++) {
            // The left axis reuses the same six tick positions but labels them in counts; for
            // example, a `yLable` of 50 gives labels 0, 10, 20, 30, 40 and 50.
            axisYleft_values.add(new AxisValue(j * 20).setLabel((yLable / 5) * j + ""));
        }

        columnLineUtils.setAxis(true, axisYRight_values, axisYleft_values, xAxis_values, Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)), 10, combolineData);
        mChartView.setComboLineColumnChartData(combolineData);

        columnLineUtils.initViewPort(mChartView, 29.25f * 4, -0.5f, 4f, 0f);

        setPieChartView(totalPass, totalFail);
    }


    /**
     * Loads the filter groups for both machine types in one request and hands a successful reply
     * to `initCondition`, which builds the drawer contents.
     */
    public void getCondition() {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        BeanConditionQuery beanCon = new BeanConditionQuery();
        beanCon.urlType = 1;
        beanCon.params = ProductionMachineType + "," + CMMMachineType;
        Vollytools.getInstance(this).JsonPost(beanCon, new MyCallback<String>() {
            @Override
            public void onError(int error_code, String error_msg) {
                Logger.v(TAG, "onError:" + error_msg);
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                Logger.v(TAG, "onResponse:" + response);
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) {
                        conditionALS = FastJsonUtils.getSingleBean(response, BeanConditionQueryALS.class);
                        if (conditionALS == null || conditionALS.getData() == null) {
                            ToastUtil.showSecurity(getResources().getString(R.string.error_data_json));
                        } else {
                            initCondition(conditionALS);
                        }
                    } else {
                        ErrorCodeHelp.getInstances(CMMPassActivity.this).processingErrorcode(code);
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception j) {
                    j.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the drawer list in a fixed order: first the date range, then one machine filter per
     * returned group whose type code is 1002 or 1001, in server order. Groups with other codes are
     * skipped.
     */
    public void initCondition(BeanConditionQueryALS bean) {
        if (menuDataList != null) {
            menuDataList.clear();
        }
        // `SideConstant` key slots are static, so this screen claims them by pointing them at its
        // own keys before creating the menu entries.
        SideConstant.KEY_ONE = cmmTimeKey;
        SideMenuData menuData = new SideMenuData(AppUtil.getRessString(R.string.common_cmmTime), SideConstant.KEY_ONE, 1002);

        // The date entry is seeded with the currently applied range, so reopening the drawer shows
        // what is on the chart.
        menuDataList.add(menuManager.getLocalMenu(menuData, new boolean[]{false}, new String[]{startDate, endDate}, null, null));
        List<BeanConditionQueryALS.DataBean> data = bean.getData();
        for (int i = 0; i < data.size(); i++) {
            BeanConditionQueryALS.DataBean beanProject = data.get(i);
            if (cmmkey.equals("pass" + beanProject.getTypeCode())) {
                SideConstant.KEY_TWO = cmmkey;
                SideMenuData localMenu = new SideMenuData(beanProject.getSelName(), SideConstant.KEY_TWO, 1000);
                localMenu.setmMaxSeleNum(0);
                localMenu = menuManager.getOneMeun(beanProject, localMenu, new boolean[]{true, false, true}, null);
                // A null result from `getOneMeun` drops that group from the drawer rather than
                // adding an empty entry.
                if (localMenu != null) {
                    menuDataList.add(localMenu);
                }
            }

            if (produceMachineKey.equals("pass" + beanProject.getTypeCode())) {
                SideConstant.KEY_THREE = produceMachineKey;
                SideMenuData localMenu = new SideMenuData(beanProject.getSelName(), SideConstant.KEY_THREE, 1000);
                localMenu.setmMaxSeleNum(0);
                localMenu = menuManager.getOneMeun(beanProject, localMenu, new boolean[]{true, false, true}, null);
                if (localMenu != null) {
                    menuDataList.add(localMenu);
                }
            }
        }
        mSideMenuView.setSideMenuData(menuDataList);
    }

    /**
     * Writes the last applied range and machine filters back into `SideConstant` and refreshes the
     * drawer, discarding the edits the user made before dismissing it.
     */
    private void reducingCondition() {
        Logger.v(tag, "还原值-检测日期: " + cmmTime);
        SideConstant.reducingData(cmmTimeKey, cmmTime, "", "");
        // If the stored range cannot be split into two parts, the dates fall back to the seven-day
        // default.
        String[] temp = SideUtils.getSplit(cmmTime, 2);
        if (temp != null) {
            startDate = temp[0];
            endDate = temp[1];
        } else {
            startDate = defStartTime;
            endDate = defEndTime;
        }

        Logger.v(tag, "还原值-检测机台: " + mCMMMachineId);
        SideConstant.reducingData(cmmkey, mCMMMachineId, "", "");

        Logger.v(tag, "还原值-生产机台: " + mProduceMachineId);
        SideConstant.reducingData(produceMachineKey, mProduceMachineId, "", "");

        mSideMenuView.notifyDataSetChanged();
    }

    /**
     * Uses the pass share rounded to two decimals for both slices. For example, 3 passes and 1
     * fail give 0.75, so the labels read 75% pass and 25% fail. With no checks at all, one grey
     * slice of 100 is drawn and the centre text shows 0%.
     */
    private void setPieChartView(int totalPass, int totalFail) {
        List<HelloChartData> data = new ArrayList<>();
        float sum = totalPass + totalFail;
        int intPersent = 0;
        if (sum != 0) {
            float value = NumUtils.roundToReserveDecimals(2, (float) totalPass / sum);
            intPersent = (int) (value * 100);
            // The fail label is computed as 100 minus the pass percent, so the two labels always
            // add up to 100.
            data.add(new HelloChartData(totalFail, Color.parseColor("#ffba00"), (100 - intPersent) + "%"));
            data.add(new HelloChartData((float) totalPass, Color.parseColor("#00c800"), intPersent + "%"));
        } else {
            data.add(new HelloChartData(100f, Color.parseColor("#dddddd"), ""));
        }
        mPieLabPass.setText(totalPass + AppUtil.getRessString(R.string.unit_pcs));
        mPieLabFail.setText(totalFail + AppUtil.getRessString(R.string.unit_pcs));

        // The two centre text lines are the pass-rate caption and the percent, with their sizes
        // converted by `px2dip`.
        String[] texts = new String[]{AppUtil.getRessString(R.string.cmmPassYRightLab), intPersent + "%"};
        int[] colors = new int[]{Color.parseColor("#00c800"), Color.parseColor("#00c800")};
        int[] size = new int[]{UIUtils.px2dip(this, 50), UIUtils.px2dip(this, 58)};
        HellochartUtils.getHelloChartUtils().setPietextParameter(texts, colors, size, 0.8f);
        HellochartUtils.getHelloChartUtils().setPieChartData(data, mPieChartView);
    }

    /**
     * 顶部弹出菜单
     */
    private void setRightMenu() {
        RightMenuUtils.getMenuUtils().setContext(CMMPassActivity.this)
                .addMenuItemList(menuItems)
                .setWidthHeightOffsetXY(90, 0)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .setShowicon(false, true)
                .setItmeLineColor("#ffffff")
                .OpenRightMenu(mChartTitleRoot, new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // A negative position is ignored, leaving the title, checks and data
                        // unchanged.
                        if (position < 0) {
                            return;
                        }

                        mChartTitle.setText(menuItems.get(position).getText());

                        // Exactly one item is checked after each choice, so the menu marks the
                        // current view.
                        for (int i = 0; i < menuItems.size(); i++) {
                            MenuItem menuItem = menuItems.get(i);
                            menuItem.setCheck(false);
                            if (position == i) {
                                menuItem.setCheck(true);
                            }
                        }

                        // Any position except 1 selects CMM machines; the reload then sends that
                        // type's own machine filter.
                        MACHINE_TYPE = CMMMachineType;
                        if (position == 1) {
                            MACHINE_TYPE = ProductionMachineType;
                        }

                        getMachineYield();

                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the drawer is open, the back key press only closes it: returning here skips
        // `super.onKeyDown`, so the screen is not left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSideMenuView.isSideOpen()) {
                closeMenu();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
