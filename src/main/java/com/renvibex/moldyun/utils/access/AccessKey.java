/*
 * Defines a flat table of string constants that name access keys for the app's screens and
 * actions, grouped by module: system workbench, purchasing, OEE, after-sales, cost, outsourcing,
 * linknode, cell, quality, CRM, equipment management, tooling, PM, CAD, CAM, CAPP, es, reports,
 * whms, asm and tr. Most keys follow a module.page.action shape. Most groups also have a bare
 * prefix constant, marked 分割标准 in its Javadoc, equal to the first dotted segment of its keys. A
 * key's module is set by that first segment, not by where it sits in the file; BUY_MIP_KEY, for
 * example, lies among the quality keys but starts with "buy". Every field is a public static final
 * String with a literal value, so it is a compile-time constant that Java copies into each class
 * that reads it, and changing a value means recompiling those classes too.
 */
package com.renvibex.moldyun.utils.access;

/**
 * There are no methods, instance fields or constructors, so Java supplies a public no-arg
 * constructor and an instance carries no data. Java string comparison is case-sensitive, and the
 * action segment's case varies between groups ("check", "Check", "Check" with "Add"), so a key
 * must be copied exactly as written here. One constant, AfterSale_MaintainCheck_KEY, joins four
 * keys with commas. Read as a whole, that string equals none of the four single keys; it yields
 * them only after a split on ",".
 */
public class AccessKey {

    //工作台
    /**
     * 个人信息
     */
    public static final String SYSTEM_PersonalInformation_Check_KEY = "system.personalInformation.check";
    /**
     * 系统设置
     */
    public static final String SYSTEM_Setting_Check_KEY = "system.setting.check";
    /**
     * 关于墨蒂云
     */
    public static final String SYSTEM_AboutMoldYun_Check_KEY = "system.aboutMoldYun.check";
    /**
     * 通讯录
     */
    public static final String SYSTEM_Contacts_Check_KEY = "system.contacts.check";
    /**
     * 企业维护
     */
    public static final String SYSTEM_EnterpriseMaintenance_Check_KEY = "system.enterpriseMaintenance.check";
    /**
     * 服务器设置
     */
    public static final String SYSTEM_Server_Check_KEY = "system.server.check";

    /**
     * 分割标准：1 分  采购
     */
    public static final String BUY_KEY = "buy";
    /**
     * 采购订单
     */
    public static final String BUY_PO_KEY = "buy.pom.check";
    /**
     * 采购申请
     */
    public static final String BUY_PR_KEY = "buy.prm.check";
    /**
     * 询价
     */
    public static final String BUY_PSQ_KEY = "buy.psq.check";
    /**
     * 分割标准：1 分  OEE
     */
    public static final String OEE_KEY = "oee";
    /**
     * 机台监控
     */
    public static final String OEE_MachineMonitoringHome_Check_KEY = "oee.machineMonitoringHome.check";
    /**
     * This list key and the home key above are two separate strings, so one value says nothing of
     * the other. Split on ".", "oee.machineMonitoringList.check" gives the three segments "oee",
     * "machineMonitoringList" and "check". The first segment equals OEE_KEY.
     */
    public static final String OEE_MachineMonitoringList_Check_KEY = "oee.machineMonitoringList.check";
    /**
     * Differs from the list key above only in its last segment, "share" instead of "check". The
     * view action and the share action on the same page are therefore two distinct values, and
     * holding one string does not produce the other.
     */
    public static final String OEE_MachineMonitoringList_Share_KEY = "oee.machineMonitoringList.share";
    /**
     * 关注机台
     */
    public static final String OEE_AttentionMachineList_Check_KEY = "oee.attentionMachineList.check";
    /**
     * Follows the same check/share pair as the monitoring list above, for the followed-machines
     * page. Its middle segment is "attentionMachineList". Only the last segment separates it from
     * the check key on the line before.
     */
    public static final String OEE_AttentionMachineList_Share_KEY = "oee.attentionMachineList.share";
    /**
     * 机台状态
     */
    public static final String OEE_MachhineStatus_Check_KEY = "oee.machineStatus.check";
    /**
     * 故障报警
     */
    public static final String OEE_AlarmAnalysis_Check_KEY = "oee.alarmAnalysis.check";
    /**
     * 作业损失
     */
    public static final String OEE_WorkTimeLosse_KEY = "oee.WorkTimeLosse.check";
    /**
     * 分割标准：1 分  售后
     */
    public static final String AfterSale_KEY = "aftersale";
    /**
     * 服务申请
     */
    public static final String AfterSale_ApplyCheck_KEY = "aftersale.apply.check";
    /**
     * 进度查询
     */
    public static final String AfterSale_ProgressQueryCheck_KEY = "aftersale.ProgressQuery.check";
    /**
     * 审核
     */
    public static final String AfterSale_AuditCheck_KEY = "aftersale.audit.check";
    /**
     * 已指派待服务
     */
    public static final String AfterSale_AssignedCheck_KEY = "aftersale.assign.check";
    /**
     * 服务处理记录
     */
    public static final String AfterSale_ServiceHandleCheck_KEY = "aftersale.DealRecord.check";
    /**
     * 售后维护项（逗号分隔的多个权限）
     */
    public static final String AfterSale_MaintainCheck_KEY = "aftersale.SeverType.check,aftersale.FeedbackType.check,aftersale.DeviceCondition.check,aftersale.Evaluate.check";
    /**
     * 分割标准：1 分  成本
     */
    public static final String Cost_KEY = "cost";
    /**
     * 费用汇总
     */
    public static final String Cost_Report_Check_KEY = "cost.report.check";
    /**
     * 费用汇总增加
     */
    public static final String Cost_Report_Add_KEY = "cost.report.add";
    /**
     * 费用汇总修改
     */
    public static final String Cost_Report_Modify_KEY = "cost.report.modify";
    /**
     * 工单
     */
    public static final String Cost_Batch_Check_KEY = "cost.batch.check";
    /**
     * 增加
     */
    public static final String Cost_Batch_Add_KEY = "cost.batch.add";
    /**
     * 修改
     */
    public static final String Cost_Batch_Modify_KEY = "cost.batch.modify";
    /**
     * 临时任务
     */
    public static final String Cost_TemporaryTask_Check_KEY = "cost.temporaryTask.check";
    /**
     * 新增临时任务
     */
    public static final String Cost_TemporaryTask_Add_KEY = "cost.temporaryTask.add";
    /**
     * 修改临时任务
     */
    public static final String Cost_TemporaryTask_Modify_KEY = "cost.temporaryTask.modify";
    /**
     * 计时工时
     */
    public static final String Cost_Timesheet_Check_KEY = "cost.timesheet.check";
    /**
     * 分割标准：2 分  外协
     */
    public static final String OTS_KEY = "outsource";
    /**
     * 外协申请
     */
    public static final String OTS_Apply_KEY = "outsource.apply.check";
    /**
     * 外协采购
     */
    public static final String OTS_Buy_KEY = "outsource.buy.check";
    /**
     * 外协交付
     */
    public static final String OTS_Delivery_KEY = "outsource.delivery.check";
    /**
     * 外协排期查询
     */
    public static final String OTS_ScheduleQuery_KEY = "outsource.scheduleQuery.check";
    /**
     * 外协接收
     */
    public static final String OTS_Receive_KEY = "outsource.receive.check";
    /**
     * 外协接收查询
     */
    public static final String OTS_ReceiveQuery_KEY = "outsource.receiveQuery.check";
    /**
     * 分割标准：2 分  ERP
     */
    public static final String CMMP_KEY = "linknode";
    /**
     * 已指派待确认查看
     */
    public static final String CMMP_buyOrderCheck_KEY = "linknode.buyOrder.Check";
    /**
     * 采购拒单
     */
    public static final String CMMP_buyOrderReject_KEY = "linknode.buyOrder.Reject";
    /**
     * 采购接单
     */
    public static final String CMMP_buyOrderTakeOver_KEY = "linknode.buyOrder.TakeOver";

    /**
     * 外协接收
     */
    public static final String CMMP_OtsReceiveCheck_KEY = "linknode.OtsReceive.Check";
    /**
     * 外协接收扫码
     */
    public static final String CMMP_OtsReceiveScanBarCode_KEY = "linknode.OtsReceive.ScanBarCode";
    /**
     * 外协接收添加
     */
    public static final String CMMP_OtsReceiveAdd_KEY = "linknode.OtsReceive.Add";
    /**
     * 外协发外
     */
    public static final String CMMP_OtsSendCheck_KEY = "linknode.OtsSend.Check";
    /**
     * 外协发外添加
     */
    public static final String CMMP_OtsSendAdd_KEY = "linknode.OtsSend.Add";
    /**
     * 外协生产
     */
    public static final String CMMP_OtsWorkCheck_KEY = "linknode.OtsWork.Check";
    /**
     * 外协开始
     */
    public static final String CMMP_OtsWorkStartWork_KEY = "linknode.OtsWork.StartWork";
    /**
     * 外协结束
     */
    public static final String CMMP_OtsWorkEndWork_KEY = "linknode.OtsWork.EndWork";
    /**
     * 外协上传报告
     */
    public static final String CMMP_OtsWorkUploadReport_KEY = "linknode.OtsWork.UploadReport";

    /**
     * 分割标准：2 分  加工历程
     */
    public static final String CELL_KEY = "cell";
    /**
     * 加工历程查询
     */
    public static final String CELL_ProcessingHistory_KEY = "cell.processingHistory.check";
    /**
     * 机台状态
     */
    public static final String CELL_MachineStatus_KEY = "cell.machineStatus.check";
    /**
     * 当前报警
     */
    public static final String CELL_MachineAlarm_KEY = "cell.MachineAlarm.check";
    /**
     * 机台良率
     */
    public static final String CELL_MachineFPY_KEY = "cell.MachineFPY.check";

    /**
     * 分割标准：2 分  品质管理
     */
    public static final String QAM_KEY = "qa";
    /**
     * 异常反馈单申请
     */
    public static final String QAM_QaApply_KEY = "qa.qaApply.check";
    /**
     * 反馈单查询
     */
    public static final String QAM_QaQuery_KEY = "qa.qaQaQuery.check";
    /**
     * 不良品分析
     */
    public static final String QAM_QaCauseAnalysis_KEY = "qa.qaCauseAnalysis.check";
    /**
     * 不良原因
     */
    public static final String QAM_CauseAnalysis_KEY = "qa.causeAnalysis.check";
    /**
     * 采购物料编辑
     */
    public static final String BUY_MIP_KEY = "buy.mip.edit";
    /**
     * 采购任务查看
     */
    public static final String BUY_WBT_Check_KEY = "buy.WaitBuyTask.check";
    /**
     * 设置采购负责人
     */
    public static final String BUY_WBT_setBuyer_KEY = "buy.WaitBuyTask.SetBuyer";

    /**
     * 分割标准：1 分  CRM
     */
    public static final String CRM_KEY = "crm";
    /**
     * 我的报价任务
     */
    public static final String CRM_MY_QUOTED_TASK_KEY = "crm.myQuoteTask.check";
    /**
     * 我的报价任务编辑
     */
    public static final String CRM_MY_QUOTED_TASK_Edit_KEY = "crm.myQuoteTask.edit";
    /**
     * 订单成本
     */
    public static final String CRM_ORDER_COST_KEY = "crm.orderCost.check";
    /**
     * 订单管理
     */
    public static final String CRM_ORDER_M_KEY = "crm.orderManagement.check";
    /**
     * 报价任务总览
     */
    public static final String CRM_QUOTED_TASK_OVERVIEW_KEY = "crm.quoteTaskOverview.check";
    /**
     * 销售驾驶舱
     */
    public static final String CRM_SALE_COCKPIT_KEY = "crm.saleCockpit.check";

    //机床经理
    /**
     * 机台保养(查看)
     */
    public static final String OEE_MachineMaintenance_Check_KEY = "oee.machineMaintenance.check";
    /**
     * 机台保养(可编辑)
     */
    public static final String OEE_MachineMaintenance_Edit_KEY = "oee.machineMaintenance.edit";

    /**
     * 机台档案(SCADA维护)查看
     */
    public static final String OEE_SCADAMaintenanceCheck_KEY = "oee.SCADAMaintenance.Check";

    /**
     * 利用率标准设置
     */
    public static final String OEE_StakeRateSettingCheck_KEY = "oee.StakeRateSetting.Check";

    /**
     * 利用率可编辑
     */
    public static final String OEE_StakeRateSettingEdit_KEY = "oee.StakeRateSetting.Edit";

    /**
     * 机床移动统计
     */
    public static final String OEE_CorpMobility_Check_KEY = "oee.cropMobility.check";


    /**
     * 查看别的商业实体机台信息
     */
    public static final String OEE_LookMachineCust_KEY = "oee.LookMachine.cust";

    /**
     * 报告统计分析里面的机台稼动率分析模块权限控制
     */
    public static final String OEE_WorkTimeLosseReport_KEY = "oee.WorkTimeLosseReport.check";

    /**
     * 分割标准：1 分  设备管理
     */
    public static final String EMS_KEY = "ems";
    /**
     * 机台台账
     */
    public static final String EMS_MachineAccountCheck_KEY = "ems.MachineAccount.Check";
    /**
     * Equipment-management keys use a capitalized middle segment and a capitalized action, for
     * example "ems.MachineAccount.Add". They will not equal a lowercase spelling such as
     * "ems.machineAccount.add". The Add, Edit and Delete keys here share the page segment of
     * EMS_MachineAccountCheck_KEY.
     */
    public static final String EMS_MachineAccountAdd_KEY = "ems.MachineAccount.Add";
    /**
     * The edit action on the machine ledger page. It differs from the Check, Add and Delete keys
     * around it only in the final segment.
     */
    public static final String EMS_MachineAccountEdit_KEY = "ems.MachineAccount.Edit";
    /**
     * The delete action on the machine ledger, the last of the four actions defined for this page:
     * Check, Add, Edit and Delete.
     */
    public static final String EMS_MachineAccountDelete_KEY = "ems.MachineAccount.Delete";
    /**
     * 维修记录
     */
    public static final String EMS_MachineRepairRecordCheck_KEY = "ems.MachineRepairRecord.Check";
    /**
     * The repair-record page defines only Check and this Edit key, with no Add or Delete. Any add
     * or delete action for repair records has no constant in this table.
     */
    public static final String EMS_MachineRepairRecordEdit_KEY = "ems.MachineRepairRecord.Edit";
    /**
     * 维修申请
     */
    public static final String EMS_MachineRepairRequestCheck_KEY = "ems.MachineRepairRequest.Check";
    /**
     * The add action for repair requests. This page has five keys, Check, Add, Edit, Delete and
     * Submit, which is more than any other page in this group.
     */
    public static final String EMS_MachineRepairRequestAdd_KEY = "ems.MachineRepairRequest.Add";
    /**
     * The edit action for repair requests. It is separate from the Submit key below, so the two
     * string values are unrelated.
     */
    public static final String EMS_MachineRepairRequestEdit_KEY = "ems.MachineRepairRequest.Edit";
    /**
     * The delete action for repair requests. It shares the "ems.MachineRepairRequest" prefix with
     * the other four keys of this page.
     */
    public static final String EMS_MachineRepairRequestDelete_KEY = "ems.MachineRepairRequest.Delete";
    /**
     * Submit is its own action segment. Its value differs from Edit and Add, so it is named by a
     * separate constant rather than derived from either of them.
     */
    public static final String EMS_MachineRepairRequestSubmit_KEY = "ems.MachineRepairRequest.Submit";
    /**
     * 保养项目
     */
    public static final String EMS_MaintenanceItemCheck_KEY = "ems.MaintenanceItem.Check";
    /**
     * The add action for maintenance items. The Check, Add, Edit and Delete set here has the same
     * shape as the machine ledger, precision items and spot-check items.
     */
    public static final String EMS_MaintenanceItemAdd_KEY = "ems.MaintenanceItem.Add";
    /**
     * The edit action for maintenance items. Its page segment is "MaintenanceItem", written in the
     * same case as the Check key above.
     */
    public static final String EMS_MaintenanceItemEdit_KEY = "ems.MaintenanceItem.Edit";
    /**
     * The delete action for maintenance items, the last of the four keys under
     * "ems.MaintenanceItem".
     */
    public static final String EMS_MaintenanceItemDelete_KEY = "ems.MaintenanceItem.Delete";
    /**
     * 保养计划
     */
    public static final String EMS_MaintenancePlanCheck_KEY = "ems.MaintenancePlan.Check";
    /**
     * The maintenance-plan page defines Check and this Edit key only. The value is
     * "ems.MaintenancePlan.Edit".
     */
    public static final String EMS_MaintenancePlanEdit_KEY = "ems.MaintenancePlan.Edit";
    /**
     * 保养记录
     */
    public static final String EMS_MaintenanceRecordCheck_KEY = "ems.MaintenanceRecord.Check";
    /**
     * The edit action for maintenance records. It is kept apart from Handle below, so editing and
     * handling a record are two distinct values.
     */
    public static final String EMS_MaintenanceRecordEdit_KEY = "ems.MaintenanceRecord.Edit";
    /**
     * "Handle" is an action segment used only on this page in the equipment group. Its value
     * shares the "ems.MaintenanceRecord" prefix with the Check and Edit keys.
     */
    public static final String EMS_MaintenanceRecordHandle_KEY = "ems.MaintenanceRecord.Handle";
    /**
     * 保养报表
     */
    public static final String EMS_MaintenanceReportCheck_KEY = "ems.MaintenanceReport.Check";
    /**
     * 精度项目
     */
    public static final String EMS_PrecisionItemCheck_KEY = "ems.PrecisionItem.Check";
    /**
     * The add action for precision items. This page follows the same Check, Add, Edit and Delete
     * pattern as the maintenance items.
     */
    public static final String EMS_PrecisionItemAdd_KEY = "ems.PrecisionItem.Add";
    /**
     * The edit action for precision items. Only its last segment separates it from the Add and
     * Delete keys around it.
     */
    public static final String EMS_PrecisionItemEdit_KEY = "ems.PrecisionItem.Edit";
    /**
     * The delete action for precision items. It closes the four keys that share
     * "ems.PrecisionItem".
     */
    public static final String EMS_PrecisionItemDelete_KEY = "ems.PrecisionItem.Delete";
    /**
     * 精度记录
     */
    public static final String EMS_PrecisionRecordCheck_KEY = "ems.PrecisionRecord.Check";
    /**
     * The precision-record page defines Check and this Edit key only, matching the pattern of the
     * maintenance plan and repair record pages.
     */
    public static final String EMS_PrecisionRecordEdit_KEY = "ems.PrecisionRecord.Edit";
    /**
     * 精度报表
     */
    public static final String EMS_PrecisionReportCheck_KEY = "ems.PrecisionReport.Check";
    /**
     * 点检确认
     */
    public static final String EMS_SpotConfirmCheck_KEY = "ems.SpotConfirm.Check";
    /**
     * The spot-check confirmation page uses "Confirm" as its action segment besides Check. The
     * resulting value, "ems.SpotConfirm.Confirm", repeats the word in both the page and the action
     * segments.
     */
    public static final String EMS_SpotConfirmConfirm_KEY = "ems.SpotConfirm.Confirm";
    /**
     * 点检项目
     */
    public static final String EMS_SpotItemCheck_KEY = "ems.SpotItem.Check";
    /**
     * The add action for spot-check items. This page follows the same four-action pattern as the
     * maintenance items and precision items.
     */
    public static final String EMS_SpotItemAdd_KEY = "ems.SpotItem.Add";
    /**
     * The edit action for spot-check items. Its value shares the "ems.SpotItem" prefix with the
     * Check, Add and Delete keys.
     */
    public static final String EMS_SpotItemEdit_KEY = "ems.SpotItem.Edit";
    /**
     * The delete action for spot-check items, the last of the four keys under "ems.SpotItem".
     */
    public static final String EMS_SpotItemDelete_KEY = "ems.SpotItem.Delete";
    /**
     * 点检记录
     */
    public static final String EMS_SpotRecordCheck_KEY = "ems.SpotRecord.Check";
    /**
     * The spot-check record page defines Check, this Delete key and Inspection, with no Add or
     * Edit. Its value is "ems.SpotRecord.Delete".
     */
    public static final String EMS_SpotRecordDelete_KEY = "ems.SpotRecord.Delete";
    /**
     * "Inspection" is an action segment that appears only on this page. Like the other keys in
     * this group, its first segment equals EMS_KEY ("ems").
     */
    public static final String EMS_SpotRecordInspection_KEY = "ems.SpotRecord.Inspection";
    /**
     * 点检报表
     */
    public static final String EMS_SpotReportCheck_KEY = "ems.SpotReport.Check";

    /**
     * 自动化测量工作台
     */
    public static final String Tooling_HOME_Check_KEY = "tooling.automaticMeasurementHome.check";

    /**
     * 进度报表
     */
    public static final String Tooling_ProgressReport_Check_KEY = "tooling.ProgressReport.check";
    /**
     * 分割标准：2 分  电极匹配
     */
    public static final String Tooling_KEY = "tooling";
    /**
     * 拆入/入库
     */
    public static final String Tooling_IncomeShipments_Check_KEY = "tooling.IncomeShipments.Check";
    /**
     * 拆入(强制)
     */
    public static final String Tooling_IncomeShipments_ForceOperation_KEY = "tooling.IncomeShipments.ForceOperation";
    /**
     * 强制出货
     */
    public static final String Tooling_IncomeShipments_ForceShipment_KEY = "tooling.IncomeShipments.ForceShipment";
    /**
     * 零件拍图上传
     */
    public static final String Tooling_IncomeShipments_UpLoadPartPic_KEY = "tooling.IncomeShipments.UpLoadPartPic";
    /**
     * 零件出货查看
     */
    public static final String Tooling_PartCheckOut_Check_KEY = "tooling.PartCheckOut.Check";
    /**
     * 零件出货
     */
    public static final String Tooling_PartCheckOut_Out_KEY = "tooling.PartCheckOut.Out";
    /**
     * 零件出货拍图上传
     */
    public static final String Tooling_PartCheckOut_UpLoadPartPic_KEY = "tooling.PartCheckOut.UpLoadPartPic";
    /**
     * 模切配组
     */
    public static final String Tooling_TaskArrange_Check_KEY = "tooling.TaskArrange.check";
    /**
     * 电极拆解
     */
    public static final String Tooling_ElectrodeUnbinding_Check_KEY = "tooling.ElectrodeUnbinding.check";
    /**
     * 模切上机(拆解查看)
     */
    public static final String Tooling_SectionTaskManage_Check_KEY = "tooling.SectionTaskManage.check";
    /**
     * 工段任务查询
     */
    public static final String Tooling_SectionTaskQuery_Check_KEY = "tooling.SectionTaskQuery.Check";
    /**
     * 流程排单
     */
    public static final String Tooling_SectionTaskManage_Arrange_KEY = "tooling.SectionTaskManage.Arrange";
    /**
     * 模切拆入
     */
    public static final String Tooling_SectionTaskManage_Incoming_KEY = "tooling.SectionTaskManage.Incoming";
    /**
     * 批量入库
     */
    public static final String Tooling_SectionTaskManage_BatchIncoming_KEY = "tooling.SectionTaskManage.BatchIncoming";
    /**
     * 强制入库
     */
    public static final String Tooling_SectionTaskManage_ForceIncoming_KEY = "tooling.SectionTaskManage.ForceIncoming";
    /**
     * 拆出
     */
    public static final String Tooling_SectionTaskManage_Shipment_KEY = "tooling.SectionTaskManage.Shipment";
    /**
     * 批量出货
     */
    public static final String Tooling_SectionTaskManage_BatchShipment_KEY = "tooling.SectionTaskManage.BatchShipment";
    /**
     * 强制出货
     */
    public static final String Tooling_SectionTaskManage_ForceShipment_KEY = "tooling.SectionTaskManage.ForceShipment";
    /**
     * 零件拍图上传
     */
    public static final String Tooling_SectionTaskManage_UpLoadPartPic_KEY = "tooling.SectionTaskManage.UpLoadPartPic";
    /**
     * 待转移任务回库
     */
    public static final String Tooling_SectionTaskManage_BackIncoming_KEY = "tooling.SectionTaskManage.BackIncoming";
    /**
     * 任务回收
     */
    public static final String Tooling_TaskArrange_Recycle_KEY = "tooling.TaskArrange.Recycle";
    /**
     * 批量回收
     */
    public static final String Tooling_SectionTaskManage_BatchTaskRecvcle_KEY = "tooling.SectionTaskManage.BatchTaskRecvcle";
    /**
     * 任务拆分
     */
    public static final String Tooling_SectionTaskManage_Split_KEY = "tooling.SectionTaskManage.Split";
    /**
     * 配组
     */
    public static final String Tooling_TaskArrange_Arrange_KEY = "tooling.TaskArrange.Arrange";
    /**
     * 排产
     */
    public static final String Tooling_TaskArrange_ArrangeByAps_KEY = "tooling.TaskArrange.ArrangeByAps";


    /**
     * 报工
     */
    public static final String Tooling_Report_Check_KEY = "tooling.report.check";
    /**
     * 投产
     */
    public static final String Tooling_ReportStart_KEY = "tooling.report.start";

    /**
     * 报工特采（改完成操作）
     */
    public static final String Tooling_ReportForceFinish_KEY = "tooling.report.forceFinish";
    /**
     * 报废完成（改完成操作）
     */
    public static final String Tooling_ReportFinished_KEY = "tooling.report.finished";

    /**
     * 在线断开
     */
    public static final String Tooling_ReportOffLine_KEY = "tooling.report.offLine";
    /**
     * 继续
     */
    public static final String Tooling_ReportContinue_KEY = "tooling.report.continue";
    /**
     * 暂停
     */
    public static final String Tooling_ReportPause_KEY = "tooling.report.pause";

    /**
     * 任务交接
     */
    public static final String Tooling_ReportTaskHandover_KEY = "tooling.report.TaskHandover";

    /**
     * 机台任务查看
     */
    public static final String Tooling_MachineTask_Check_KEY = "tooling.MachineTask.check";
    /**
     * 下载程式
     */
    public static final String Tooling_MachineTask_DownloadProgram_KEY = "tooling.MachineTask.DownloadProgram";
    /**
     * 待转任务
     */
    public static final String Tooling_MachineTask_ToBeTask_KEY = "tooling.MachineTask.ToBeTask";
    /**
     * 绑定任务
     */
    public static final String Tooling_MachineTask_BindsTask_KEY = "tooling.MachineTask.BindsTask";
    /**
     * 暂停任务
     */
    public static final String Tooling_MachineTask_PauseTask_KEY = "tooling.MachineTask.PauseTask";
    /**
     * 重置任务
     */
    public static final String Tooling_MachineTask_ResetTask_KEY = "tooling.MachineTask.ResetTask";
    /**
     * 完成任务
     */
    public static final String Tooling_MachineTask_FinishTask_KEY = "tooling.MachineTask.FinishTask";

    /**
     * 合格率查询
     */
    public static final String Tooling_QualificationRateOfTesting_Check_KEY = "tooling.qualificationRateOfTesting.check";


    /**
     * 检测报告查询
     */
    public static final String Tooling_DetectionReportList_Check_KEY = "tooling.detectionReportList.check";

    /**
     * 扫描检测报告
     */
    public static final String Tooling_DetectionReportListScanner_Show_KEY = "tooling.detectionReportList.showScanner";

    /**
     * 3D检测报告
     */
    public static final String Tooling_DetectionReportList3D_Show_KEY = "tooling.detectionReportList.show3D";

    /**
     * 零件出库
     */
    public static final String Tooling_PartsOut_Check_KEY = "tooling.PartsOut.check";
    /**
     * 零件入库
     */
    public static final String Tooling_PartsInput_Check_KEY = "tooling.PartsInput.check";

    /**
     * 效率查询
     */
    public static final String Tooling_DetectionEfficiencyQuery_Check_KEY = "tooling.detectionEfficiencyQuery.check";

    /**
     * 分割标准：1 分  PM
     */
    public static final String PM_KET = "pm";
    /**
     * 计划工作日志
     */
    public static final String PM_planWork_Check_KEY = "pm.planWorklog.check";

    /**
     * 我的CAD任务
     */
    public static final String Cad_MyCadTask_Check_KEY = "cad.myCadTask.check";

    /**
     * 分割标准：1 分  CAD
     */
    public static final String Cad_KET = "cad";
    /**
     * CAD ECN查看
     */
    public static final String Cad_cadEcn_check_key = "cad.cadEcn.check";
    /**
     * CAD ECN审核
     */
    public static final String Cad_cadEcn_audit_key = "cad.cadEcn.audit";
    /**
     * CAD BOM查看
     */
    public static final String Cad_cadDbom_check_key = "cad.cadDbom.check";
    /**
     * CAD BOM审核
     */
    public static final String Cad_cadDbom_audit_key = "cad.cadDbom.audit";

    /**
     * 分割标准：1 分  CAM
     */
    public static final String CAM_KEY = "cam";
    /**
     * CAM任务
     */
    public static final String Cam_camTask_Check_KEY = "cam.camTask.check";

    /**
     * 分割标准：1 分  CAPP
     */
    public static final String Capp_KEY = "capp";
    /**
     * 新报工(查看)
     */
    public static final String Capp_SchMoldReport_Check = "capp.SchMoldReport.check";

    /**
     * 新增新报工
     */
    public static final String Capp_SchMoldReport_Add = "capp.SchMoldReport.add";

    /**
     * 配置报工
     */
    public static final String Capp_SchMoldReport_Setting = "capp.SchMoldReport.setting";
    /**
     * 分享新报工
     */
    public static final String Capp_SchMoldReport_Share = "capp.SchMoldReport.share";

    /**
     * 删除新报工
     */
    public static final String Capp_SchMoldReport_Delete = "capp.SchMoldReport.delete";

    /**
     * 分割标准：2 分  es
     */
    public static final String ES_KEY = "es";
    /**
     * 我的PLM
     */
    public static final String ES_PLMMyFocusList_Check = "es.PLMMyFocusList.check";
    /**
     * 新报工修改
     */
    public static final String Capp_SchMoldReport_Modify = "capp.SchMoldReport.modify";


    /**
     * 分割标准：2 分  报表
     */
    public static final String REPORT_KEY = "reports";

    /**
     * 零件进度
     */
    public static final String REPORT_PartsProgress_Check_KEY = "reports.partsProgress.check";

    /**
     * 单号查询
     */
    public static final String REPORT_IdQuery_Check_KEY = "reports.idQuery.check";

    /**
     * 加工历程
     */
    public static final String REPORT_ProcessingHistory_Check_KEY = "reports.processingHistory.check";

    /**
     * 产品进度
     */
    public static final String REPORT_ProductProgress_Check_KEY = "reports.productProgress.check";

    /**
     * 待办任务
     */
    public static final String ES_PLMTodoTask_Check = "es.PLMTodoTask.check";

    /**
     * 工作项查询
     */
    public static final String ES_PLMWorkItem_Check = "es.PLMWorkItem.check";

    /**
     * 项目列表
     */
    public static final String ES_PLMProjectManagementList_Check = "es.PLMProjectManagementList.check";

    /**
     * PLM报表
     */
    public static final String ES_PLMReport_Check = "es.PLMReport.check";

    /**
     * 分割标准：2 分  wams
     */
    public static final String WHMS_KEY = "whms";
    /**
     * 石英支架出库
     */
    public static final String WHMS_SH_KEY = "whms.sh.check";
    /**
     * 石英支架返回
     */
    public static final String WHMS_TH_KEY = "whms.return.check";

    /**
     * 石英支架报废
     */
    public static final String WHMS_BF_KEY = "whms.scrap.check";

    /**
     * iqc质检
     */
    public static final String WHMS_IQC_KEY = "whms.iqc.check";

    /**
     * 石英支架mr处理
     */
    public static final String WHMS_MR_KEY = "whms.mr.check";


    /**
     * iqc 入库
     */
    public static final String WHMS_PIS_KEY = "whms.input.check";

    /**
     * iqc 出库
     */
    public static final String WHMS_OP_KEY = "whms.output.check";

    /**
     * iqc 扫码入库
     */
    public static final String WHMS_ScanPIS_KEY = "whms.Scaninput.check";

    /**
     * iqc 扫码出库
     */
    public static final String WHMS_ScanOP_KEY = "whms.ScanOutput.check";

    /**
     * 分割标准：2 分  成型机
     */
    public static final String Asm_KEY = "asm";
    /**
     * 成型机任务
     */
    public static final String  Asm_Task_Check= "asm.task.check";

    /**
     * 分割标准：2 分  tr
     */
    public static final String Tr_KEY = "tr";
    /**
     * tr任务
     */
    public static final String  Tr_Task_Check= "tr.task.check";

}
