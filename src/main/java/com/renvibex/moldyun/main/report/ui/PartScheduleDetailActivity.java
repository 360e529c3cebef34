/*
 * Shows the detail of one part's schedule. init reads a part record from the serializable intent
 * extra "paramObject" and attaches a single-column adapter to the recycler. loadDown then copies
 * the record's fields into the heading, the animated progress bar, the labelled text fields and
 * the process plan list. The methods depend on running in the order findview, init, setEvents,
 * loadDown: init and setEvents use views bound by findview, and loadDown uses the record read by
 * init. When the extra is absent the record stays null and every field keeps what the layout
 * defines.
 */
package com.renvibex.moldyun.main.report.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.report.bean.BeanPartInfoALS;
import com.renvibex.moldyun.main.report.dao.ProcessList2Adapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.MultiStateBarView;

/**
 * 零件进度详情页
**/
public class PartScheduleDetailActivity extends BaseActivity
{
    /**
     * Activity reference used by the back-button lambda and passed to the process adapter; it is
     * assigned in init.
     */
    private PartScheduleDetailActivity mThis;

    /** 控件   */
    private ImageView mIvBack ;
    private TextView mTitle ;

    private TextView mStatus;
    private View mBigDot;
    private View mSmallDot;
    private TextView mMoldTask;
    private MultiStateBarView mProcessMsB;
    private TextView mProcessValue;
    private TextView mCustomerName;
    private TextView mProjectName;
    private TextView mPartName;
    private TextView mWorkOrderType;
    private TextView mQuantity;
    private TextView mWorkOrder;
    private TextView mProcessingMode;
    private TextView mVersion;
    private TextView mScrapQuantity;
    private TextView mStockSpecification;
    private TextView mTexture;
    private TextView mHeatTreating;
    private TextView mDesigner;
    private TextView mProcessCompletionTime;
    private TextView mCurrentSection;
    private TextView mIncomingMaterialTime;
    private TextView mBatchDeliveryTime;
    /**
     * Recycler for the part's process plan entries, filled through mProcessAdapter.
     */
    private MyRecyclerView mProcessInfoRcl;

    //零部件数据
    private BeanPartInfoALS.Data data;
    /**
     * Adapter for the plan list; it is created in init and given data once, in initPartBaseInfo.
     */
    private ProcessList2Adapter mProcessAdapter;


    @Override
    public int setview()
    {
        return R.layout.activity_part_schedule_detail;
    }
    @Override
    public void findview()
    {
        mIvBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);

        mStatus = findViewById(R.id.report_PartSd_status);
        mBigDot = findViewById(R.id.report_PartSd_big_dot);
        mSmallDot = findViewById(R.id.report_PartSd_small_dot);
        mMoldTask = findViewById(R.id.report_PartSd_taskName);
        mProcessMsB = findViewById(R.id.report_PartSd_ProcessMsB);
        mProcessValue = findViewById(R.id.report_PartSd_ProcessValue);
        mCustomerName = findViewById(R.id.report_PartSd_CustomerName);
        mProjectName = findViewById(R.id.report_PartSd_ProjectName);
        mPartName = findViewById(R.id.report_PartSd_PartName);
        mQuantity = findViewById(R.id.report_PartSd_Quantity);
        mWorkOrder = findViewById(R.id.report_PartSd_WorkOrder);
        mWorkOrderType = findViewById(R.id.report_PartSd_workOrderType);
        mProcessingMode = findViewById(R.id.report_PartSd_ProcessingMode);
        mVersion = findViewById(R.id.report_PartSd_Version);
        mScrapQuantity = findViewById(R.id.report_PartSd_ScrapQuantity);
        mStockSpecification = findViewById(R.id.report_PartSd_StockSpecification);
        mTexture = findViewById(R.id.report_PartSd_Texture);
        mHeatTreating = findViewById(R.id.report_PartSd_HeatTreating);
        mDesigner = findViewById(R.id.report_PartSd_Designer);
        mProcessCompletionTime = findViewById(R.id.report_PartSd_ProcessCompletionTime);
        mCurrentSection = findViewById(R.id.report_PartSd_CurrentSection);
        mIncomingMaterialTime = findViewById(R.id.report_PartSd_IncomingMaterialTime);
        mBatchDeliveryTime = findViewById(R.id.report_PartSd_BatchDeliveryTime);
        mProcessInfoRcl = findViewById(R.id.report_PartSd_ProcessInfoRcl);
    }
    @Override
    public void init()
    {
        mIvBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.PartsSchedule);

        mThis = this;

        // Null when the extra is missing, in which case loadDown skips initPartBaseInfo and no
        // field is filled.
        data = (BeanPartInfoALS.Data) getIntent().getSerializableExtra("paramObject");
        mProcessAdapter = new ProcessList2Adapter(mThis);
        // A grid with a span count of 1 lays the plan entries out as one vertical column.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        mProcessInfoRcl.setLayoutManager(manager);
        mProcessInfoRcl.setAdapter(mProcessAdapter);
    }
    @Override
    public void setEvents()
    {
        mIvBack.setOnClickListener(view -> mThis.finish());
    }

    @Override
    protected void loadDown()
    {
        // initPartBaseInfo reads data without further null checks, so this guard is what protects
        // it from a missing extra.
        if (data != null)
        {
            initPartBaseInfo();
        }
    }

    private void initPartBaseInfo()
    {
        // The heading joins mold number, part number, process object and batch name with an
        // underscore separator.
        mMoldTask.setText(StringUtil.strAddMark(new String[]{data.getMoldNo(), data.getPartNo(), data.getProcessObject(), data.getBatchName()}, "_"));

        mProcessMsB.hasStartEndRoundBar(true);
        mProcessMsB.setOneColor(Color.parseColor(AppUtil.getRessString(R.color.text_green)));
        // The same finish ratio drives the bar animation and the percentage label below, so both
        // show one value.
        mProcessMsB.startAnim(data.getNumFinishPercent(), true);
        // The ratio is treated as a fraction: it is multiplied by 100 before the percent sign is
        // added, so 0.5 shows as 50, with the formatting that BigDecimalUtils applies for the last
        // argument 1.
        mProcessValue.setText(BigDecimalUtils.multiply(data.getNumFinishPercent(), 100f, 1) + "%");

        mCustomerName.setText(StringUtil.removeNull(data.getTerminalCustomerName()));
        mProjectName.setText(StringUtil.removeNull(data.getProjectName()));
        mPartName.setText(StringUtil.removeNull(data.getPartName()));
        mWorkOrderType.setText(StringUtil.removeNull(data.getOrderTypeName()));
        // Concatenating with an empty string passes a String whatever removeNull returns here.
        // TextView then uses its text overload rather than the one that reads a number as a
        // resource id.
        mQuantity.setText("" + StringUtil.removeNull(data.getQuantity()));
        mWorkOrder.setText(StringUtil.removeNull(data.getWorkOrderNo()));
        mProcessingMode.setText(StringUtil.removeNull(data.getPartSourceName()));
        mVersion.setText(StringUtil.removeNull(data.getVersion()));
        mScrapQuantity.setText("" + StringUtil.removeNull(data.getCancelQuantity()));
        mStockSpecification.setText(StringUtil.removeNull(data.getStockSize()));
        mTexture.setText(StringUtil.removeNull(data.getMaterialName()));
        mHeatTreating.setText(StringUtil.removeNull(data.getHrc()));
        mDesigner.setText(StringUtil.removeNull(data.getDesignerName()));
        // The completion time is formatted as year-month-day hour-minute. The user name is
        // appended afterwards by reading the text back with getText, so the append must come after
        // this line.
        mProcessCompletionTime.setText(StringUtil.dateFormattingCorrection(data.getCappEndTime(), DateUtils.timeformatYMdHm));
        if (StringUtil.isNotNUllEmpty(data.getCappUserName()))
        {
            mProcessCompletionTime.setText(mProcessCompletionTime.getText() + "  (" + data.getCappUserName() + ")");
        }
        mCurrentSection.setText(StringUtil.removeNull(data.getCurrentSectionName()));
        // Same pattern as the completion time: the formatted start time comes first, then the
        // starting user's name in parentheses if it is non-empty.
        mIncomingMaterialTime.setText(StringUtil.dateFormattingCorrection(data.getCurrentStartTime(), DateUtils.timeformatYMdHm));
        if (StringUtil.isNotNUllEmpty(data.getCurrentStartUserName()))
        {
            mIncomingMaterialTime.setText(mIncomingMaterialTime.getText() + "  (" + data.getCurrentStartUserName() + ")");
        }
        mBatchDeliveryTime.setText(StringUtil.dateFormattingCorrection(data.getDeliveryTime(), DateUtils.timeformatYMdHm));
        // A positive delay appends the deferred label, the day count and the day unit, and turns
        // the text red. For example, a delay of 3 adds two spaces and a parenthesised deferred
        // note with 3 and the day unit after the date. Zero or a negative value leaves the plain
        // date in the layout colour.
        if (StringUtil.removeNull(data.getDelayTime()) > 0)
        {
            mBatchDeliveryTime.setText(mBatchDeliveryTime.getText() + "  (" + AppUtil.getRessString(R.string.Deferred) + data.getDelayTime() + AppUtil.getRessString(R.string.common_day) + ")");
            mBatchDeliveryTime.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_red)));
        }

        // The adapter receives the plan list as it is, and a full refresh redraws every row.
        mProcessAdapter.setDataList(data.getPlanList());
        mProcessAdapter.notifyDataSetChanged();
    }
}
