/*
 * Loads and shows a machine spot-inspection report made of three parts: a four-stage progress bar
 * chart, a line chart of qualified counts by day, and a statistics list for a date range the user
 * picks. The findview override must run before init and setEvents, because both use the view
 * fields it fills. The loadDown override and pull-to-refresh each send two independent JSON POST
 * requests. The first request fills both charts; the second fills the list adapter. Only the
 * second request reads the shared startDate/endData pair, which the radio group rewrites before it
 * fetches the statistics again.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotDataStatistics;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotDataStatisticsALS;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotInpectionRepot;
import com.renvibex.moldyun.main.ems.bean.BeanMachineSpotInpectionRepotALS;
import com.renvibex.moldyun.main.ems.dao.SpotCheckDataStatisticsAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.LinearTrow.ChartData;
import com.renvibex.moldyun.view.LinearTrow.LinearTrowChart;
import com.renvibex.moldyun.view.LinearTrow.LinearTrowData;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.ScrollViewExtend;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class MachineSpotInspectionReportActivity extends BaseActivity
{
	private   ImageView mIv_back;
	private TextView mTitle;
	/**
	 * Reference to this activity, used as the Context inside lambdas and anonymous callbacks where
	 * plain this would be the inner object.
	 */
	private MachineSpotInspectionReportActivity mThis;
	private LinearTrowChart mLtcSpotProgress;
	private LineChart mLcSpotQualifiedTrend;
	private RadioGroup mSpotCheckDataStatisticsRg;
	private MyRecyclerView mSpotCheckDataStatisticsMrlv;
	private SpotCheckDataStatisticsAdapter mAdapter;
	private FixRequestDisallowTouchEventPtrFrameLayout prtCfl;
	private ScrollViewExtend scrollView;
	private TextView mReportList;
	/**
	 * Start and end of the range sent with the statistics request. init sets them first and the
	 * radio group rewrites them; they stay null if the date helper returns anything other than a
	 * two-element array.
	 */
	private String startDate;
	private String endData;

	@Override
	public int setview()
	{
		return R.layout.activity_ems_machine_spot_inspection_report;
	}

	@Override
	public void  findview(){
		mIv_back= findViewById(R.id.icon_iv_back);
		mTitle= findViewById(R.id.icon_title_name);
		mLtcSpotProgress= findViewById(R.id.ems_MSIR_spotProgress_LTchart);
		mLcSpotQualifiedTrend= findViewById(R.id.ems_MSIR_spotQualifiedTrend_Lc);
		mSpotCheckDataStatisticsRg= findViewById(R.id.ems_MSIR_spotCheckDataStatistics_rg);
		mSpotCheckDataStatisticsMrlv= findViewById(R.id.ems_MSIR_spotCheckDataStatistics_mrlv);
		prtCfl= findViewById(R.id.EMS_prtCFL_SV);
		scrollView= findViewById(R.id.EMS_scroll_view);
		mReportList= findViewById(R.id.ems_MSIR_reportList);
	}

	@Override
	public void init()
	{
		mThis=this;
		 mIv_back.setImageResource(R.mipmap.nav_ic_back);
		 mTitle.setText(R.string.ems_machineSpotInspectionReport);
		 mAdapter=new SpotCheckDataStatisticsAdapter(mThis);
		 // A grid with span count 1 and vertical orientation lays the statistics out as a
		 // single-column list.
		 GridLayoutManager managerAVS=new GridLayoutManager(mThis,1, GridLayoutManager.VERTICAL,false);
		mSpotCheckDataStatisticsMrlv.setLayoutManager(managerAVS);
		mSpotCheckDataStatisticsMrlv.setAdapter(mAdapter);
		// Starts with the same range as the week radio button, so the first statistics load
		// matches that choice.
		String[] gapDateStartAndEnd = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
		if (gapDateStartAndEnd != null && gapDateStartAndEnd.length == 2)
		{
			startDate = gapDateStartAndEnd[0];
			endData = gapDateStartAndEnd[1];
		}
	}

	@Override
	public void  setEvents(){
			 mIv_back.setOnClickListener(v -> mThis.finish());
			mReportList.setOnClickListener(v -> {
				Intent intent=new Intent(mThis,MachineSpotReportListActivity.class);
				startActivity(intent);
			});

			// The location values match the first ChartData argument set in setLinearTrowChart: 0
			// is total, 1 is spot-checked, 2 is confirmed and 3 is qualified. Each opens the
			// report list filtered by the matching SpotReportToListType code.
			mLtcSpotProgress.setChartListener((location, chartData) ->
		{
			Intent intent = null;
			switch (location)
			{
				case 0:
					intent=new Intent(mThis,MachineSpotReportListActivity.class);
					intent.putExtra("paramIntType",EmsEnum.SpotReportToListType.点检总数.getCode());

					break;
				case 1:
					intent=new Intent(mThis,MachineSpotReportListActivity.class);
					intent.putExtra("paramIntType", EmsEnum.SpotReportToListType.已点检数.getCode());
					break;
				case 2:
					intent=new Intent(mThis,MachineSpotReportListActivity.class);
					intent.putExtra("paramIntType", EmsEnum.SpotReportToListType.已确认.getCode());
					break;
				case 3:
					intent=new Intent(mThis,MachineSpotReportListActivity.class);
					intent.putExtra("paramIntType", EmsEnum.SpotReportToListType.合格.getCode());
					break;
				default:
					break;
			}
			// Any location outside 0 to 3 leaves intent null, so the tap does nothing.
			if (intent!=null)
				startActivity(intent);
		});

		// Each choice rewrites only the date range and then fetches only the statistics again; the
		// charts are not reloaded because their request carries no dates. The month and
		// three-month choices end at today's date and pass -1 or -3 months to
		// getPreviousMonthsSpecified, starting from the first element of a one-step gap range.
		mSpotCheckDataStatisticsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if (checkedId==R.id.ems_MSIR_spotCheckDataStatistics_rb_week)
				{
					String[] gapDateStartAndEnd = DateUtils.getGapDateStartAndEnd(6, DateUtils.timeformat);
					if (gapDateStartAndEnd != null && gapDateStartAndEnd.length == 2)
					{
						startDate = gapDateStartAndEnd[0];
						endData = gapDateStartAndEnd[1];
					}
				}
				else if (checkedId==R.id.ems_MSIR_spotCheckDataStatistics_rb_aMonth)
				{
					endData=DateUtils.getDate(DateUtils.timeformat);
					startDate=DateUtils.getPreviousMonthsSpecified(-1,DateUtils.getGapDateStartAndEnd(1, DateUtils.timeformat)[0],DateUtils.timeformat);
				}
				else if (checkedId==R.id.ems_MSIR_spotCheckDataStatistics_rb_threeMonth)
				{
					endData=DateUtils.getDate(DateUtils.timeformat);
					startDate=DateUtils.getPreviousMonthsSpecified(-3,DateUtils.getGapDateStartAndEnd(1, DateUtils.timeformat)[0],DateUtils.timeformat);
				}
				// Runs for every checked change, including an id matching none of the three
				// buttons; in that case the previous range is sent again.
				getSpotDataStatistics();
			}
		});
		setPullRefer();
	}

	private void setPullRefer()
	{
		prtCfl.setLastUpdateTimeRelateObject(this);
		// The refresh header stores its last-update time under this key, tied to this activity
		// through the call above.
		prtCfl.setLastUpdateTimeKey("emsSIR");
		prtCfl.setRefreshTimeType(DateUtils.timeformatYMDHMS,true,1);
		prtCfl.setPtrHandler(new PtrHandler()
		{
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
			{
				// A pull starts a refresh only when the scroll view cannot scroll further up, so
				// pulling mid-page scrolls the content instead.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame)
			{
				// Both requests call refreshComplete and dismissLoadingDialog in their callbacks,
				// so whichever request answers first ends the refresh indicator and closes the
				// dialog.
				getSpotProgressAndQualifiedTrend();
				getSpotDataStatistics();
			}
		});
	}

	@Override
	protected void loadDown()
	{
		getSpotProgressAndQualifiedTrend();
		getSpotDataStatistics();
	}

	/**
	 * Builds four bars in stage order, each scaled against the total through setMaxVale. Every bar
	 * except the last is labelled with the share of its count that reached the next stage. For
	 * example, total 40 and spot-checked 30 gives 30*100 divided by 40, which is 75 with one as
	 * the precision argument.
	 */
	private void setLinearTrowChart(BeanMachineSpotInpectionRepotALS.DataBean.SpotProgressBean data)
	{
		if (data==null)
			return;
		LinearTrowData linearTrowData=new LinearTrowData();
		List<ChartData> chartDatas=new ArrayList<>();
		// A zero count gets an empty percentage label, so the divide helper is never called with a
		// zero divisor.
		if (data.getSpotTotalNumber() == 0){
			chartDatas.add(new ChartData(0,data.getSpotTotalNumber(),"",AppUtil.getRessString(R.string.ems_spotTotalNumber),""+data.getSpotTotalNumber()));
		}else {
			chartDatas.add(new ChartData(0,data.getSpotTotalNumber(),BigDecimalUtils.divide(data.getHaveSpotNumber()*100,data.getSpotTotalNumber(),1)+"%",AppUtil.getRessString(R.string.ems_spotTotalNumber),""+data.getSpotTotalNumber()));
		}
		if (data.getHaveSpotNumber() == 0) {
			chartDatas.add(new ChartData(1,data.getHaveSpotNumber(),"", AppUtil.getRessString(R.string.ems_haveSpotNumber),""+data.getHaveSpotNumber()));
		}else {
			chartDatas.add(new ChartData(1,data.getHaveSpotNumber(),BigDecimalUtils.divide(data.getConfirmedNumber()*100,data.getHaveSpotNumber(),1)+"%", AppUtil.getRessString(R.string.ems_haveSpotNumber),""+data.getHaveSpotNumber()));
		}
		if (data.getConfirmedNumber() == 0){
			chartDatas.add(new ChartData(2,data.getConfirmedNumber(),"", AppUtil.getRessString(R.string.ems_confirmedNumber),""+data.getConfirmedNumber()));
		}else{
			chartDatas.add(new ChartData(2,data.getConfirmedNumber(),BigDecimalUtils.divide(data.getQualifiedNumber()*100,data.getConfirmedNumber(),1)+"%", AppUtil.getRessString(R.string.ems_confirmedNumber),""+data.getConfirmedNumber()));
		}

		// Qualified is the last stage, so there is no next stage to give it a percentage.
		chartDatas.add(new ChartData(3,data.getQualifiedNumber(),"", AppUtil.getRessString(R.string.ems_qualifiedNum),""+data.getQualifiedNumber()));
		linearTrowData.setChartDatas(chartDatas);
		linearTrowData.setMaxVale(data.getSpotTotalNumber());
		mLtcSpotProgress.setTrowData(linearTrowData);
	}

	/**
	 * Plots one point per list item at x equal to its index, with y fixed from 0 to the
	 * server-supplied maxValue. A null chart or list leaves the chart unchanged.
	 */
	private void setLineChart(final List<BeanMachineSpotInpectionRepotALS.DataBean.SpotQualifiedTrendBean> datas,float maxValue)
	{
		if (mLcSpotQualifiedTrend==null || datas==null)
			return;
		mLcSpotQualifiedTrend.removeAllViews();
		mLcSpotQualifiedTrend.setBackgroundColor(Color.WHITE);
		XAxis xAxis = mLcSpotQualifiedTrend.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setTextSize(11f);
		// Granularity 1 keeps x labels on whole indexes, so the formatter always maps a label to
		// one list item.
		xAxis.setGranularity(1f);
		xAxis.setLabelCount(7,false);
		xAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
		xAxis.setValueFormatter(new ValueFormatter()
		{
			@Override
			public String getFormattedValue(float value)
			{
				try
				{
					// An index past the end, or an empty list, gives a blank label. Any other
					// failure is caught below and also yields a blank label, for example a
					// negative value whose index lookup throws.
					if (value>=datas.size() || datas.size()==0){
						return "";
					}else{
						return  datas.get((int) value).getDate();
					}
				}
				catch (Exception e)
				{

				}
				return "";
			}
		});
		YAxis leftAxis = mLcSpotQualifiedTrend.getAxisLeft();
		YAxis rightAxis = mLcSpotQualifiedTrend.getAxisRight();
		rightAxis.setEnabled(false);
		leftAxis.setAxisLineColor(Color.BLACK);
		leftAxis.setAxisMaximum(maxValue);
		leftAxis.setAxisMinimum(0f);
		leftAxis.setTextSize(11f);
		leftAxis.setAxisLineWidth(0.8f);
		leftAxis.setLabelCount(5);
		leftAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
		leftAxis.setDrawGridLines(true);

		leftAxis.setValueFormatter(new ValueFormatter()
		{
			@Override
			public String getFormattedValue(float value)
			{
				// Casting to int drops fractions, so a tick at 2.5 shows as "2".
				return ""+((int) (value));
			}
		});

		ArrayList<Entry> values = new ArrayList<>();
		for (int i = 0; i < datas.size(); i++) {
			// Each entry keeps the qualified number as a string in its data field, alongside the
			// numeric y value.
			values.add(new Entry(i, datas.get(i).getQualifiedNum(),""+datas.get(i).getQualifiedNum()));
		}
		// Later loads reuse the first data set and only swap its values. Styling, description,
		// legend and animation are therefore applied only on the first load, and later updates do
		// not animate.
		if (mLcSpotQualifiedTrend.getData() != null &&
				((LineData) mLcSpotQualifiedTrend.getData()).getDataSetCount() > 0) {
			LineDataSet set1 = (LineDataSet) ((LineData) mLcSpotQualifiedTrend.getData()).getDataSetByIndex(0);
			set1.setValues(values);
			set1.notifyDataSetChanged();
			((LineData) mLcSpotQualifiedTrend.getData()).notifyDataChanged();
			mLcSpotQualifiedTrend.notifyDataSetChanged();
		} else {
			LineDataSet lineDataSet = new LineDataSet(values, "");
			lineDataSet.setDrawIcons(false);
			lineDataSet.setDrawCircles(false);
			lineDataSet.setDrawValues(false);
			lineDataSet.setColor(Color.GREEN);
			lineDataSet.setLineWidth(1f);
			lineDataSet.setCircleRadius(3f);
			lineDataSet.setDrawCircleHole(false);
			lineDataSet.setValueTextSize(9f);
			lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
			lineDataSet.setDrawFilled(true);

			// API 18 and above fill the area with the fading drawable; older devices fall back to
			// a solid green fill.
			if (Utils.getSDKInt() >= 18) {
				Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fill_fade_green);
				lineDataSet.setFillDrawable(drawable);
			} else {
				lineDataSet.setFillColor(Color.GREEN);
			}
			ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
			iLineDataSets.add(lineDataSet);
			LineData lineData = new LineData(iLineDataSets);
			Description description=new Description();
			description.setText("");
			mLcSpotQualifiedTrend.setDescription(description);
			mLcSpotQualifiedTrend.setData(lineData);
			// With touch disabled, the chart ignores gestures, so it neither zooms nor drags.
			mLcSpotQualifiedTrend.setTouchEnabled(false);
			mLcSpotQualifiedTrend.animateX(Global.CHART_ANIMATE_TIME);
			mLcSpotQualifiedTrend.setDrawGridBackground(false);
			Legend l = mLcSpotQualifiedTrend.getLegend();
			l.setForm(Legend.LegendForm.NONE );
			mLcSpotQualifiedTrend.invalidate();
		}
	}

	private void getSpotProgressAndQualifiedTrend()
	{
		// No fields are set on this request, so both charts are independent of the chosen date
		// range.
		BeanMachineSpotInpectionRepot analysisRepotPostBean=new BeanMachineSpotInpectionRepot();
		DialogManger.showLoadingDialog(mThis);
		Vollytools.getInstance(mThis).JsonPost(analysisRepotPostBean, new MyCallback<String>()
		{
			@Override
			public void onError(int errorCode, String errorMsg)
			{
				DialogManger.dismissLoadingDialog();
				prtCfl.refreshComplete();
			}
			@Override
			public void onResponse(String json)
			{
				DialogManger.dismissLoadingDialog();
				prtCfl.refreshComplete();
				try
				{
					int intCode = FastJsonUtils.getIntCode(json);
					// Only the success code is handled. Any other code, a missing data object or a
					// parse exception leaves the charts as they were; the exception is only
					// printed.
					if (intCode==Global.JSON_NET_SUCC)
					{
						BeanMachineSpotInpectionRepotALS analysisReportALBean=FastJsonUtils.getSingleBean(json,BeanMachineSpotInpectionRepotALS.class);
						if (analysisReportALBean!=null && analysisReportALBean.getData()!=null)
						{
							setLinearTrowChart(analysisReportALBean.getData().getSpotProgress());
							setLineChart(analysisReportALBean.getData().getSpotQualifiedTrend(),analysisReportALBean.getData().getMaxValue());
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	private void getSpotDataStatistics(){
		// Carries the current range; the field is named endData here but is sent as endDate.
		BeanMachineSpotDataStatistics analysisRepotPostBean=new BeanMachineSpotDataStatistics();
		analysisRepotPostBean.startDate=startDate;
		analysisRepotPostBean.endDate=endData;
		DialogManger.showLoadingDialog(mThis);
		Vollytools.getInstance(mThis).JsonPost(analysisRepotPostBean, new MyCallback<String>()
		{
			@Override
			public void onError(int errorCode, String errorMsg)
			{
				DialogManger.dismissLoadingDialog();
				prtCfl.refreshComplete();
			}
			@Override
			public void onResponse(String json)
			{
				DialogManger.dismissLoadingDialog();
				prtCfl.refreshComplete();
				try
				{
					int intCode = FastJsonUtils.getIntCode(json);
					if (intCode== Global.JSON_NET_SUCC)
					{
						BeanMachineSpotDataStatisticsALS analysisReportALBean=FastJsonUtils.getSingleBean(json,BeanMachineSpotDataStatisticsALS.class);
						if (analysisReportALBean!=null)
						{
							// Replaces the adapter contents with the returned data and redraws the
							// whole list; a non-success code leaves the previous statistics in
							// place.
							mAdapter.setDatas( analysisReportALBean.getData());
							mAdapter.notifyDataSetChanged();
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}
}
