/*
 * Shows how one machine's time split across statuses, using a machine data bean, a shift string
 * and a status-label bean passed in through the launching Intent. init fills lableMap from the
 * label bean, keyed by status code, and styles the four legend rows. loadDown then uses data and
 * lableMap to build a donut chart and three detail lists for stop, alarm and offline, so it
 * expects init to have run first. Every color and display name comes from lableMap, and every
 * duration and percent comes from data's getType accessors called with the status enum codes.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.Intent;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanMachineStatusALS;
import com.renvibex.moldyun.main.oee.bean.BeanSatutsLabALS;
import com.renvibex.moldyun.main.oee.dao.MachineStatusDetailAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.enumUtils.MachineStatusCodeEnum;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MachineStatusDetailActivity extends BaseActivity {

    private MachineStatusDetailActivity mThis;
    private ImageView mIvBack;
    private TextView mTitleName;
    private BeanSatutsLabALS beanlab;
    private TextView mMachineName;
    private TextView mTime;
    private PieChart mPieChart;
    private TextView mStop;
    private TextView mAlarm;
    private TextView mOffline;
    private MyListView mStopLv;
    private MyListView mOffLineLv;
    private MyListView mAlarmLv;
    private View mStop_v;
    private View mAlarm_v;
    private View mOffLine_v;
    private View mRun_v;
    private TextView mRunTv;
    /**
     * Status label beans keyed by status code string. Filled once in init and read by every
     * styling step and the pie builder, so it needs entries for the run, stop, error and offline
     * codes.
     */
    private Map<String,BeanSatutsLabALS.DataBean> lableMap;
    private TextView mStopTv;
    private TextView mAlarmTv;
    private TextView mOffLineTv;
    private View mStopDetail_v;
    private View mAlarmDetail_v;
    private View mOffLineDetail_v;
    /**
     * Machine status record taken from the Intent extra; when it is null the machine name stays
     * blank and loadDown skips both the chart and the lists.
     */
    private BeanMachineStatusALS.DataBean data;
    /**
     * Passed unchanged to each getTypeBean call, so changing it affects the stop, offline and
     * alarm lists alike.
     */
    private int gapTime=1800000;
    /**
     * Binds every view field by id; init and loadDown use these fields without null checks, so
     * this binding must already be done when they run.
     */
    @Override
    public void findview() {
        mThis=this;
        mIvBack=(ImageView)findViewById(R.id.iv_back);
        mTitleName=(TextView)findViewById(R.id.title_name);
        mMachineName=(TextView)findViewById(R.id.machineStatusDetail_MachineName);
        mTime=(TextView)findViewById(R.id.machineStatusDetail_time);
        mPieChart=(PieChart)findViewById(R.id.machineStatusDetail_pieChart);
        mStop=(TextView)findViewById(R.id.machineStatusDetail_stop);
        mAlarm=(TextView)findViewById(R.id.machineStatusDetail_alarm);
        mOffline=(TextView)findViewById(R.id.machineStatusDetail_offline);
        mStopLv=(MyListView)findViewById(R.id.machineStatusDetail_stop_lv);
        mOffLineLv=(MyListView)findViewById(R.id.machineStatusDetail_offline_lv);
        mAlarmLv=(MyListView)findViewById(R.id.machineStatusDetail_alarm_lv);
        mRun_v=(View)findViewById(R.id.machineStatusLable_run_v);
        mStop_v=(View)findViewById(R.id.machineStatusLable_stop_v);
        mAlarm_v=(View)findViewById(R.id.machineStatusLable_alarm_v);
        mOffLine_v=(View)findViewById(R.id.machineStatusLable_offline_v);
        mRunTv=(TextView)findViewById(R.id.machineStatusLable_run);
        mStopTv=(TextView)findViewById(R.id.machineStatusLable_stop);
        mAlarmTv=(TextView)findViewById(R.id.machineStatusLable_alarm);
        mOffLineTv=(TextView)findViewById(R.id.machineStatusLable_offline);
        mStopDetail_v=(View)findViewById(R.id.machineStatusDetail_stop_v);
        mAlarmDetail_v=(View)findViewById(R.id.machineStatusDetail_alarm_v);
        mOffLineDetail_v=(View)findViewById(R.id.machineStatusDetail_offline_v);
    }

    @Override
    public void init() {
        mThis=this;
        mIvBack.setImageResource(R.mipmap.nav_ic_back);
        mTitleName.setText(R.string.machineStatusDetail_title);
        // Three extras are read by key; the machine name and shift text are only set when present,
        // and a missing label extra leaves beanlab null and lableMap empty.
        Intent intent = getIntent();
        if (intent!=null){
            data= (BeanMachineStatusALS.DataBean) intent.getSerializableExtra("machineStatusToDetailClass");
            String time = intent.getStringExtra("machineStatusToDetailShift");
            beanlab=(BeanSatutsLabALS) intent.getSerializableExtra("machineStatusToDetailLable");
            if (data!=null){
                if (data.getMcName()!=null){
                    mMachineName.setText(data.getMcName());
                }
            }
            if (time!=null){
                mTime.setText(time);
            }

        }
        // ArrayMap keyed by getStatusCode(); if the list repeats a code, the later bean replaces
        // the earlier one.
        lableMap = new ArrayMap<>();
        if (beanlab!=null){
            if (beanlab.getData()!=null){
                for (BeanSatutsLabALS.DataBean dataBean : beanlab.getData()) {
                    lableMap.put(dataBean.getStatusCode(),dataBean);
                }
            }
        }


        // Each of the four legend rows takes its swatch background, text color and text from the
        // label for its status code. Color.parseColor throws IllegalArgumentException on an
        // unknown color string, so the label bean must hold a parseable color such as "#FF0000"
        // for each code.
        DrawableUtils.changeViewBackgroundDrawable(mRun_v,lableMap.get( MachineStatusCodeEnum.Status.RUN.getCodeStr()).getStatusColor());
        mRunTv.setTextColor(Color.parseColor(lableMap.get(  MachineStatusCodeEnum.Status.RUN.getCodeStr()).getStatusColor()));
        mRunTv.setText(lableMap.get(  MachineStatusCodeEnum.Status.RUN.getCodeStr()).getStatus_name());

        DrawableUtils.changeViewBackgroundDrawable(mStop_v,lableMap.get( MachineStatusCodeEnum.Status.STOP.getCodeStr()).getStatusColor());
        mStopTv.setTextColor(Color.parseColor(lableMap.get(  MachineStatusCodeEnum.Status.STOP.getCodeStr()).getStatusColor()));
        mStopTv.setText(lableMap.get( MachineStatusCodeEnum.Status.STOP.getCodeStr()).getStatus_name());

        DrawableUtils.changeViewBackgroundDrawable(mAlarm_v,lableMap.get( MachineStatusCodeEnum.Status.ERROR.getCodeStr()).getStatusColor());
        mAlarmTv.setTextColor(Color.parseColor(lableMap.get(  MachineStatusCodeEnum.Status.ERROR.getCodeStr()).getStatusColor()));
        mAlarmTv.setText(lableMap.get( MachineStatusCodeEnum.Status.ERROR.getCodeStr()).getStatus_name());

        DrawableUtils.changeViewBackgroundDrawable(mOffLine_v,lableMap.get( MachineStatusCodeEnum.Status.OFFLINE.getCodeStr()).getStatusColor());
        mOffLineTv.setTextColor(Color.parseColor(lableMap.get(  MachineStatusCodeEnum.Status.OFFLINE.getCodeStr()).getStatusColor()));
        mOffLineTv.setText(lableMap.get( MachineStatusCodeEnum.Status.OFFLINE.getCodeStr()).getStatus_name());
    }

    @Override
    public void setEvents() {
        // The back icon only closes this screen; no result is set for the caller.
        mIvBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public int setview() {
        return R.layout.activity_machine_status_detail;
    }

    /**
     * The chart is built only when data also has a machine list; the three lists need only data,
     * and each reads the lableMap entries set in init.
     */
    @Override
    protected void loadDown() {
        if (data!=null&&data.getMcList()!=null){
            initPie();
        }
        if (data!=null){
            setStopLv();
            offlineLv();
            alarmLv();
        }
    }

    /**
     * Alarm variant of the header-plus-list steps, using the ERROR code: the header text is the
     * label name followed by the duration text, the header and divider take the label color, and
     * the adapter gets getTypeBean(ERROR code, gapTime).
     */
    private void alarmLv() {
        BeanSatutsLabALS.DataBean dataBean = lableMap.get(MachineStatusCodeEnum.Status.ERROR.getCodeStr());
        String typeLableTime = data.getTypeLableTime(MachineStatusCodeEnum.Status.ERROR.getCode());
        // Commas are stripped only for these header texts; the pie labels use getTypeLableTime
        // unchanged.
        if (typeLableTime !=null){
            typeLableTime =typeLableTime.replace(",","");
        }
        mAlarm.setText(dataBean.getStatus_name()+typeLableTime);
        mAlarm.setTextColor(Color.parseColor(dataBean.getStatusColor()));
        mAlarmDetail_v.setBackgroundColor(Color.parseColor(dataBean.getStatusColor()));
        MachineStatusDetailAdapter adapter = new MachineStatusDetailAdapter(this,data.getTypeBean(MachineStatusCodeEnum.Status.ERROR.getCode(),gapTime));
        mAlarmLv.setAdapter(adapter);
    }

    /**
     * Offline variant of the same steps as alarmLv, keyed by the OFFLINE code.
     */
    private void offlineLv() {
        BeanSatutsLabALS.DataBean dataBean = lableMap.get(MachineStatusCodeEnum.Status.OFFLINE.getCodeStr());
        String typeLableTime = data.getTypeLableTime(MachineStatusCodeEnum.Status.OFFLINE.getCode());
        if (typeLableTime !=null){
            typeLableTime =typeLableTime.replace(",","");
        }
        mOffline.setText(dataBean.getStatus_name()+typeLableTime);
        mOffline.setTextColor(Color.parseColor(dataBean.getStatusColor()));
        mOffLineDetail_v.setBackgroundColor(Color.parseColor(dataBean.getStatusColor()));
        MachineStatusDetailAdapter adapter = new MachineStatusDetailAdapter(this,data.getTypeBean(MachineStatusCodeEnum.Status.OFFLINE.getCode(),gapTime));
        mOffLineLv.setAdapter(adapter);
    }

    /**
     * Stop variant of the same steps as alarmLv, keyed by the STOP code.
     */
    private void setStopLv() {
        BeanSatutsLabALS.DataBean dataBean = lableMap.get(MachineStatusCodeEnum.Status.STOP.getCodeStr());
        String typeLableTime = data.getTypeLableTime(MachineStatusCodeEnum.Status.STOP.getCode());
        if (typeLableTime !=null){
            typeLableTime =typeLableTime.replace(",","");
        }
        mStop.setText(dataBean.getStatus_name()+typeLableTime);
        mStop.setTextColor(Color.parseColor(dataBean.getStatusColor()));
        mStopDetail_v.setBackgroundColor(Color.parseColor(dataBean.getStatusColor()));
        MachineStatusDetailAdapter adapter = new MachineStatusDetailAdapter(this,data.getTypeBean(MachineStatusCodeEnum.Status.STOP.getCode(),gapTime));
        mStopLv.setAdapter(adapter);

    }

    /**
     * Builds slices in the order run, stop, error, offline. Each slice value is getTypeTime for
     * that status, and its label is the duration text followed by the percent and "%".
     */
    private void initPie() {
        List<PieEntry> pieList=new ArrayList<>();
        List<Integer> colorList=new ArrayList<>();
        // A status with zero time gets no slice and no color. Each add to pieList is paired with
        // one add to colorList because setColors assigns colors by index; an unpaired add would
        // shift every later slice onto the wrong status color.
        if (data.getTypeTime(MachineStatusCodeEnum.Status.RUN.getCode())!=0){
            pieList.add(new PieEntry((float)data.getTypeTime(MachineStatusCodeEnum.Status.RUN.getCode()),data.getTypeLableTime(MachineStatusCodeEnum.Status.RUN.getCode())+data.getTypeLablePercent(MachineStatusCodeEnum.Status.RUN.getCode())+"%"));
            colorList.add(Color.parseColor(lableMap.get(MachineStatusCodeEnum.Status.RUN.getCodeStr()).getStatusColor()));
        }
        if (data.getTypeTime(MachineStatusCodeEnum.Status.STOP.getCode())!=0){
            pieList.add(new PieEntry((float)data.getTypeTime(MachineStatusCodeEnum.Status.STOP.getCode()),data.getTypeLableTime(MachineStatusCodeEnum.Status.STOP.getCode())+data.getTypeLablePercent(MachineStatusCodeEnum.Status.STOP.getCode())+"%"));
            colorList.add(Color.parseColor(lableMap.get(MachineStatusCodeEnum.Status.STOP.getCodeStr()).getStatusColor()));
        }
        if (data.getTypeTime(MachineStatusCodeEnum.Status.ERROR.getCode())!=0){
            pieList.add(new PieEntry((float)data.getTypeTime(MachineStatusCodeEnum.Status.ERROR.getCode()),data.getTypeLableTime(MachineStatusCodeEnum.Status.ERROR.getCode())+data.getTypeLablePercent(MachineStatusCodeEnum.Status.ERROR.getCode())+"%"));
            colorList.add(Color.parseColor(lableMap.get(MachineStatusCodeEnum.Status.ERROR.getCodeStr()).getStatusColor()));
        }

        // 离线占比取 100 减去其余状态占比之和
        double alarmPercent=NumUtils.roundToReserveDecimals(100-(data.getTypeLablePercent(MachineStatusCodeEnum.Status.STOP.getCode())+data.getTypeLablePercent(MachineStatusCodeEnum.Status.RUN.getCode())+data.getTypeLablePercent(MachineStatusCodeEnum.Status.ERROR.getCode())),"#.00");
        // The offline slice is gated on this derived percent rather than on its time, and only its
        // label uses the derived figure; its slice value still comes from getTypeTime. Example:
        // run 60.25, stop 20.5, error 10 gives 100 - 90.75 = 9.25, rounded with "#.00", so the
        // label ends in "9.25%".
        if (alarmPercent!=0){
            pieList.add(new PieEntry((float)data.getTypeTime(MachineStatusCodeEnum.Status.OFFLINE.getCode()),data.getTypeLableTime(MachineStatusCodeEnum.Status.OFFLINE.getCode())+(alarmPercent)+"%"));
            colorList.add(Color.parseColor(lableMap.get(MachineStatusCodeEnum.Status.OFFLINE.getCodeStr()).getStatusColor()));
        }


        // The dataset label is left empty because the legend is disabled below.
        PieDataSet pieDataSet = new PieDataSet(pieList,"");
        pieDataSet.setValueLinePart1Length(0.4f);
        pieDataSet.setValueLinePart2Length(0.2f);
        pieDataSet.setUsingSliceColorAsValueLineColor(true);
        pieDataSet.setColors(colorList);
        // With values hidden, the visible text is the entry labels enabled further down. They sit
        // outside the slices on two-part leader lines of lengths 0.4 and 0.2, and each line takes
        // its slice's color.
        pieDataSet.setDrawValues(false);//设置是否显示数据实体(百分比，true:以下属性才有意义

        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置pieChart图表X值显示的位置
        pieDataSet.setSelectionShift(5f);//选中态多出的长度

        PieData pieData = new PieData(pieDataSet);

        Legend legend = mPieChart.getLegend();
        mPieChart.setRotationAngle(0f);//旋转角度
        //模糊图，指示每个数据表示的颜色，形状和标签
        legend.setEnabled(false);


        //图饼的说明
        Description description = new Description();
        description.setText("");//设置pieChart图表的描述
        mPieChart.setDescription(description);


        mPieChart.setDrawHoleEnabled(true);//设置pieChart图表上面是否显示洞洞
        mPieChart.setHoleColor(Color.WHITE);//设置pieChart图表上面的洞洞颜色


        mPieChart.setDrawEntryLabels(true);
        mPieChart.setTransparentCircleColor(Color.WHITE);//图饼边缘的分割圆环颜色

        mPieChart.setUsingSliceColorAsValueLableColor(true);//设置字体的颜色是否跟随Slice的颜色显示
        mPieChart.setEntryLabelTextSize(11f);

        mPieChart.setTransparentCircleAlpha(110);//填充透明度


        mPieChart.setExtraOffsets(0, 10f, 0, 10f );//环型上下左右宽度

        mPieChart.setHoleRadius(68f);//半径
        mPieChart.setTransparentCircleRadius(61f);//分割圆环半径大小
        mPieChart.setDrawCenterText(true);//显示中心文字
        mPieChart.setCenterText(AppUtil.getRessString(R.string.machineStatusDetail_distribution));
        mPieChart.setCenterTextSize(18f);
        mPieChart.setData(pieData);
        // Percent mode only changes how slice values would be formatted; since values are not
        // drawn, the labels built above are what show the percentages.
        mPieChart.setUsePercentValues(true);
        // setData has just been called, so the animation runs over the new slices for
        // Global.CHART_ANIMATE_TIME.
        mPieChart.animateX(Global.CHART_ANIMATE_TIME);

    }

}
