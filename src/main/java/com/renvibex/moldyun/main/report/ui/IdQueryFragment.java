/*
 * Shows the details behind one id-query result in four collapsible sections: technology, task,
 * processing/detection, and an electrode section that is hidden for the workpiece type.
 * newInstance stores the flow id and type as fragment arguments, and init reads them back.
 * setEvents wires the section toggles, the detection-report link and pull-to-refresh. Both
 * loadDown and a refresh call loadDetails, which posts a query built from IDQueryActivity's static
 * query type and id plus the flow id, then fills each section present in the response.
 * setDetectionInfo stores detectReportQueryId, which the report click handler reads later.
 */
package com.renvibex.moldyun.main.report.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseFragment;
import com.renvibex.moldyun.main.report.bean.BeanIdQueryDetails;
import com.renvibex.moldyun.main.report.bean.BeanIdQueryDetailsAls;
import com.renvibex.moldyun.main.tooling.ui.cmm.ExaminingReportActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.renvibex.moldyun.view.ScrollViewExtend;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * id查询-技术/任务/加工/电极的详情
 */
public class IdQueryFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in init; both sides must use the same
     * constants.
     */
    public static final String FLOW_ARG = "FLOW_ARG";
    public static final String FLOW_TPYE = "FLOW_TPYE";

    /**
     * Sent as technologyId in every details request.
     */
    private long flowId;
    /**
     * Compared against workpiece in init to decide whether the electrode section is shown.
     */
    private int tpye;

    private String tag = "IdQueryFragment";
    private LinearLayout mP, mT, mC, mE;
    private LinearLayout mPDetails, mTDetails, mCDetails, mEDetails;
    /**
     * Type value for which the electrode section is hidden: a tpye of 0 gives GONE, and any other
     * value gives VISIBLE.
     */
    private int workpiece = 0;//工件类型
    /**
     * viewShowHide and icon are indexed together by the toggle handlers: index 0 shows the details
     * with the fold icon, index 1 hides them with the unfold icon.
     */
    private int[] viewShowHide = new int[]{View.VISIBLE, View.GONE};
    private int[] icon = new int[]{R.mipmap.list_ic_fold, R.mipmap.list_ic_unfold};
    /**
     * Indexed by detectReportStatus in setDetectionInfo: status 1 picks report[1], and any other
     * status picks report[0].
     */
    private int[] report = new int[]{R.mipmap.idquery_ic_cmmreport_unqualified, R.mipmap.idquery_ic_cmmreport_qualified};
    private ImageView mP_pic, mT_pic, mC_pic, mE_pic, mCDetectionReport_iv;

    //外层下拉刷新布局和内层scrollView布局
    private FixRequestDisallowTouchEventPtrFrameLayout ptr_cfl;
    /**
     * Passed to checkCanDoRefresh in place of the content argument, so a pull only starts a
     * refresh when this scroll view cannot scroll further up.
     */
    private ScrollViewExtend mscrollview;

    //技术信息
    private TextView mPProcess;  //工序
    private TextView mPContent;  //工序内容
    private TextView mPWorkHours;  //预设工时
    private TextView mPTotalWorkHours;  //预设总工时
    private TextView mPCamTask;  //是否CAM任务
    private TextView mPWorkOrder;  //工单
    private TextView mPWorkingSurface;  //加工面
    private TextView mPType;  //工艺类型
    private TextView mPCheck;  //检查
    private TextView mPQa;  //QA
    private TextView mPTechnologyPeople;  //技术人员
    private TextView mPOutSourcing;  //外发

    //任务信息  9项
    private TextView mTTask;  //任务
    private TextView mTBatch;  //批次
    private TextView mTWorkOrder;  //工单
    private TextView mTEed;   //交期
    private TextView mTSpec;  //规格
    private TextView mTMaterial;  //材料
    private TextView mTPercentComplete;  //完成百分比
    private TextView mTStatus;  //状态
    private TextView mTLevel;  //优先级

    //加工信息 7项
    private TextView mCProgrammingPeople;  //编程人
    private TextView mCProcessor;  //加工人
    private TextView mCFinishTime;  //完工时间
    private TextView mCMachine;  //加工厂机
    private TextView mCActualWork;  //实际工时
    private TextView mCCmm;  //检测设备
    private TextView mCDetectionReport;  //检测报告
    private LinearLayout mCheckInfo;

    //电极信息 5项
    private TextView mEGap;   //间隙
    private TextView mEType;   //类型
    private TextView mEVdi;  //vdi
    private TextView mEStorageLocation;  //存放位置
    private TextView mEdischargeProcess;  //放电工艺


    /**
     * init calls getArguments() without a null check, so the fragment must be created through this
     * factory. A bare constructor would leave no arguments to read.
     */
    public static IdQueryFragment newInstance(long flowId, int tpye) {
        Bundle args = new Bundle();
        args.putLong(FLOW_ARG, flowId);
        args.putInt(FLOW_TPYE, tpye);
        IdQueryFragment fragment = new IdQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setview() {
        return R.layout.fragment_id_query;
    }

    /**
     * init and setEvents dereference the fields assigned here, so this lookup has to run before
     * them.
     */
    @Override
    public void findview(View view) {
        mP = (LinearLayout) view.findViewById(R.id.idQuery_P);
        mT = (LinearLayout) view.findViewById(R.id.idQuery_T);
        mC = (LinearLayout) view.findViewById(R.id.idQuery_C);
        mE = (LinearLayout) view.findViewById(R.id.idQuery_E);

        mPDetails = (LinearLayout) view.findViewById(R.id.idQuery_P_details);
        mTDetails = (LinearLayout) view.findViewById(R.id.idQuery_T_details);
        mCDetails = (LinearLayout) view.findViewById(R.id.idQuery_C_details);
        mEDetails = (LinearLayout) view.findViewById(R.id.idQuery_E_details);
        mP_pic = (ImageView) view.findViewById(R.id.idQuery_P_pic);
        mT_pic = (ImageView) view.findViewById(R.id.idQuery_T_pic);
        mC_pic = (ImageView) view.findViewById(R.id.idQuery_C_pic);
        mE_pic = (ImageView) view.findViewById(R.id.idQuery_E_pic);

        //技术
        mPProcess = (TextView) view.findViewById(R.id.IdQuery_P_process);
        mPContent = (TextView) view.findViewById(R.id.IdQuery_P_processContent);
        mPWorkHours = (TextView) view.findViewById(R.id.IdQuery_P_ForecastWorkHours);
        mPTotalWorkHours = (TextView) view.findViewById(R.id.IdQuery_P_ForecastTotalWorkHours);
        mPCamTask = (TextView) view.findViewById(R.id.IdQuery_P_CAMTask);
        mPWorkOrder = (TextView) view.findViewById(R.id.IdQuery_P_workOrder);
        mPWorkingSurface = (TextView) view.findViewById(R.id.IdQuery_P_workingSurface);
        mPType = (TextView) view.findViewById(R.id.IdQuery_P_processType);
        mPCheck = (TextView) view.findViewById(R.id.IdQuery_P_check);
        mPQa = (TextView) view.findViewById(R.id.IdQuery_P_QA);
        mPTechnologyPeople = (TextView) view.findViewById(R.id.IdQuery_P_TechnologyPeople);
        mPOutSourcing = (TextView) view.findViewById(R.id.IdQuery_P_outSourcing);

        //任务
        mTTask = (TextView) view.findViewById(R.id.IdQuery_T_Task);
        mTBatch = (TextView) view.findViewById(R.id.IdQuery_T_batch);
        mTWorkOrder = (TextView) view.findViewById(R.id.IdQuery_T_WorkOrder);
        mTEed = (TextView) view.findViewById(R.id.IdQuery_T_EED);
        mTSpec = (TextView) view.findViewById(R.id.IdQuery_T_SPEC);
        mTMaterial = (TextView) view.findViewById(R.id.IdQuery_T_Material);
        mTPercentComplete = (TextView) view.findViewById(R.id.IdQuery_T_PercentComplete);
        mTStatus = (TextView) view.findViewById(R.id.IdQuery_T_Status);
        mTLevel = (TextView) view.findViewById(R.id.IdQuery_T_level);

        //加工
        mCProgrammingPeople = (TextView) view.findViewById(R.id.IdQuery_C_ProgrammingPeople);
        mCProcessor = (TextView) view.findViewById(R.id.IdQuery_C_Processor);
        mCFinishTime = (TextView) view.findViewById(R.id.IdQuery_C_FinishTime);
        mCMachine = (TextView) view.findViewById(R.id.IdQuery_C_Machine);
        mCActualWork = (TextView) view.findViewById(R.id.IdQuery_C_ActualWork);
        mCCmm = (TextView) view.findViewById(R.id.IdQuery_C_CMM);
        mCDetectionReport = (TextView) view.findViewById(R.id.IdQuery_C_DetectionReport);
        mCDetectionReport_iv = (ImageView) view.findViewById(R.id.IdQuery_C_DetectionReport_iv);
        //电极
        mEGap = (TextView) view.findViewById(R.id.IdQuery_E_GAP);
        mEType = (TextView) view.findViewById(R.id.IdQuery_E_TYPE);
        mEVdi = (TextView) view.findViewById(R.id.IdQuery_E_VDI);
        mEStorageLocation = (TextView) view.findViewById(R.id.IdQuery_E_StorageLocation);
        mEdischargeProcess = (TextView) view.findViewById(R.id.IdQuery_E_dischargeProcess);

        ptr_cfl = (FixRequestDisallowTouchEventPtrFrameLayout) view.findViewById(R.id.prtCFL_SV);  //刷新
        mscrollview = (ScrollViewExtend) view.findViewById(R.id.scroll_view);  //滑动布局

    }

    @Override
    public void init() {
        this.flowId = getArguments().getLong(FLOW_ARG);
        this.tpye = getArguments().getInt(FLOW_TPYE);
        // tpye 0 hides the whole electrode header, so its details can't be expanded; any other
        // type shows it.
        if (tpye == workpiece) {
            mE.setVisibility(View.GONE);
        } else {
            mE.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEvents() {
        // Each header click flips its details block. Visible gives i = 1 (hide it and show the
        // unfold icon); gone or invisible gives i = 0 (show it and show the fold icon).
        mP.setOnClickListener(v -> {
            int i = mPDetails.getVisibility() == View.VISIBLE ? 1 : 0;
            mPDetails.setVisibility(viewShowHide[i]);
            mP_pic.setImageResource(icon[i]);
        });

        mT.setOnClickListener(v -> {
            int i = mTDetails.getVisibility() == View.VISIBLE ? 1 : 0;
            mTDetails.setVisibility(viewShowHide[i]);
            mT_pic.setImageResource(icon[i]);
        });

        mC.setOnClickListener(v -> {
            int i = mCDetails.getVisibility() == View.VISIBLE ? 1 : 0;
            mCDetails.setVisibility(viewShowHide[i]);
            mC_pic.setImageResource(icon[i]);
        });

        mE.setOnClickListener(v -> {
            int i = mEDetails.getVisibility() == View.VISIBLE ? 1 : 0;
            mEDetails.setVisibility(viewShowHide[i]);
            mE_pic.setImageResource(icon[i]);
        });

        // detectReportQueryId stays "" until setDetectionInfo fills it, so taps before the data
        // loads, or when there is no report, do nothing. Otherwise the id is passed to
        // ExaminingReportActivity under "electrodeToReport".
        mCDetectionReport.setOnClickListener(v -> {
            if (detectReportQueryId != null && !detectReportQueryId.isEmpty()) {
                Intent in = new Intent(getActivity(), ExaminingReportActivity.class);
                in.putExtra("electrodeToReport", detectReportQueryId);
                startActivity(in);
            }
        });

        // Ties the refresh header's last-update time to this fragment and formats it as date and
        // time, so the header shows when the data was last refreshed.
        ptr_cfl.setLastUpdateTimeRelateObject(this);
        ptr_cfl.setRefreshTimeType(DateUtils.timeformatYMDHMS, true, 1);  //显示更新时间

        ptr_cfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mscrollview rather than the content view handed in by the layout.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mscrollview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reruns the same request as the first load. Both callbacks call
                // refreshComplete, which ends the header's refreshing state.
                loadDetails();
            }
        });
        // In PtrFrameLayout, a resistance of 2 moves the header at half the finger's distance. A
        // ratio of 1.2 means the header must be pulled to 1.2 times its height before release
        // triggers a refresh.
        ptr_cfl.setResistance(2);
        ptr_cfl.setRatioOfHeaderHeightToRefresh(1.2f);
    }

    @Override
    protected void loadDown() {
        Logger.v("测试frament: loadDown" + flowId);
        loadDetails();
    }

    private void loadDetails() {
        // paramType and queryId come from static fields on IDQueryActivity, so they must be set
        // before any load runs. Only technologyId comes from this fragment.
        BeanIdQueryDetails beanDetails = new BeanIdQueryDetails();
        beanDetails.paramType = IDQueryActivity.idQueryType;
        beanDetails.queryId = IDQueryActivity.idNo;
        beanDetails.technologyId = flowId;

        Vollytools.getInstance(getActivity()).JsonPost(beanDetails, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Ends the refresh on error too; without this, a failed pull would leave the
                // header spinning.
                ptr_cfl.refreshComplete();
            }

            @Override
            public void onResponse(String response) {
                // Runs before parsing, so a malformed response still clears the refresh indicator.
                ptr_cfl.refreshComplete();
                Logger.v(tag, response);
                try {
                    // Only JSON_NET_SUCC is handled; other codes and parse exceptions leave the
                    // views showing whatever they held before.
                    int code = FastJsonUtils.getIntCode(response);
                    if (code == Global.JSON_NET_SUCC) { //访问成功
                        BeanIdQueryDetailsAls detailsALS = FastJsonUtils.getSingleBean(response, BeanIdQueryDetailsAls.class);
                        if (detailsALS != null && detailsALS.getData() != null) {
                            BeanIdQueryDetailsAls.DataBean data = detailsALS.getData();
                            // Each section is filled on its own, so a null part of the response
                            // keeps that section's previous text while the others update.
                            if (data.getTechnologyInfo() != null)
                                setTechnologyInfo(data.getTechnologyInfo());  //技术信息

                            if (data.getTaskInfo() != null)
                                setTaskInfo(data.getTaskInfo());  //任务信息

                            if (data.getDetectionInfo() != null)
                                setDetectionInfo(data.getDetectionInfo());  //加工信息

                            if (data.getElectrodeInfo() != null)
                                setElectrodeInfo(data.getElectrodeInfo());  //电极信息
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //电极数据
    private void setElectrodeInfo(BeanIdQueryDetailsAls.DataBean.ElectrodeInfoBean electrodeInfo) {
        mEGap.setText(electrodeInfo.getGAP());   //间隙
        mEType.setText(electrodeInfo.getDischargeType());   //类型
        mEVdi.setText(electrodeInfo.getVDI());  //vdi
        mEdischargeProcess.setText(electrodeInfo.getEleGeometry());  //放电工艺
        mEStorageLocation.setText(electrodeInfo.getStorageLocation());   //存放位置

    }

    /**
     * Starts as "", is overwritten on every detection load (possibly with null), and is read by
     * the report click handler set in setEvents.
     */
    private String detectReportQueryId = "";

    //加工信息
    private void setDetectionInfo(BeanIdQueryDetailsAls.DataBean.DetectionInfoBean detectionInfo) {
        mCProgrammingPeople.setText(detectionInfo.getProgrammingPeople());   //编程人
        mCProcessor.setText(detectionInfo.getProcessedPeople());  //加工人
        mCFinishTime.setText(detectionInfo.getActualFinishTime());   //完工时间
        mCMachine.setText(detectionInfo.getProcessedMachine());  //加工厂机
        // Null and empty hours both display as "".
        mCActualWork.setText(detectionInfo.getActualWorkHours() != null && !detectionInfo.getActualWorkHours().isEmpty() ?
                detectionInfo.getActualWorkHours() : "");   //实际工时
        mCCmm.setText(detectionInfo.getDetectMachine());  //检测设备
        // The status image is set first; the no-report branch below replaces it with a transparent
        // background.
        mCDetectionReport.setBackgroundResource(detectionInfo.getDetectReportStatus() == 1 ? report[1] : report[0]);
        detectReportQueryId = detectionInfo.getDetectReportQueryId();  //检测报告Id

        // Resets the icon and text before the id check, so a reload that now carries a report id
        // undoes an earlier no-report state.
        mCDetectionReport_iv.setVisibility(View.VISIBLE);
        mCDetectionReport.setText("");
        // Null or empty id: shows the no-report string, clears the background and hides the icon.
        // The click handler also ignores taps in this state.
        if (detectReportQueryId == null || detectReportQueryId.isEmpty()) {
            mCDetectionReport.setText(AppUtil.getRessString(R.string.cmm_report_NoReport));
            mCDetectionReport.setBackgroundColor(Color.parseColor("#00ffffff")); //无背景
            mCDetectionReport_iv.setVisibility(View.GONE);
        }
    }


    //任务信息
    private void setTaskInfo(BeanIdQueryDetailsAls.DataBean.TaskInfoBean taskInfo) {
        // Wraps the task in parentheses, e.g. "A12" shows as "(A12)".
        mTTask.setText("(" + taskInfo.getTask() + ")");   //任务
        mTBatch.setText(taskInfo.getBatchName());  //批次
        mTWorkOrder.setText(taskInfo.getWorkOrder());   //工单
        mTEed.setText(taskInfo.getOrderDelivery());  //交期
        mTSpec.setText(taskInfo.getSpec());   //规格
        mTMaterial.setText(taskInfo.getMaterial());  //材料
        // Shows finished and total counts as a fraction, e.g. 3 and 10 give "3/10"; no percentage
        // is computed.
        mTPercentComplete.setText(taskInfo.getFinishNum() + "/" + taskInfo.getTotalNum());  //完成百分比
        mTStatus.setText(taskInfo.getStatus());   //状态
        mTLevel.setText(taskInfo.getPriorityLevel());  //优先级
    }


    //技术信息
    private void setTechnologyInfo(BeanIdQueryDetailsAls.DataBean.TechnologyInfoBean technologyInfo) {
        mPProcess.setText(technologyInfo.getTechnology());   //工序
        mPContent.setText(technologyInfo.getTechnologyContent());  //工序内容
        // Null or empty forecast hours display as "" for both the per-step and total values.
        mPWorkHours.setText(technologyInfo.getForecastWorkHours() != null && !technologyInfo.getForecastWorkHours().isEmpty() ?
                technologyInfo.getForecastWorkHours() : "");   //预设工时
        mPTotalWorkHours.setText(technologyInfo.getForecastTotalWorkHours() != null && !technologyInfo.getForecastTotalWorkHours().isEmpty() ?
                technologyInfo.getForecastTotalWorkHours() : "");  //预设总工时
        // These flags use setText(int), so a string resource is shown: 1 maps to yes, and any
        // other value maps to no.
        mPCamTask.setText(technologyInfo.getCAMTask() == 1 ? R.string.common_yes : R.string.common_no);  //是否CAM任务
        mPWorkOrder.setText(technologyInfo.getWorkOrder());  //工单
        mPWorkingSurface.setText(technologyInfo.getMachiningSurface());  //加工面
        mPType.setText(technologyInfo.getTechnologyType());  //工艺类型
        mPCheck.setText(technologyInfo.getAdjust() == 1 ? R.string.common_yes : R.string.common_no);  //检查
        mPQa.setText(technologyInfo.getQC() == 1 ? R.string.common_yes : R.string.common_no);  //QA
        mPOutSourcing.setText(technologyInfo.getOutsource() == 1 ? R.string.common_yes : R.string.common_no);  //外发
        mPTechnologyPeople.setText(technologyInfo.getTechnologyPeople());  //技术人员
    }

}
