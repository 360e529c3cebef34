/*
 * Names each app module with a short string key and numbers each module function with an int code.
 * It also defines device-type values and, for some modules, an app id string and page paths.
 * Function codes come in blocks of consecutive numbers per module, so the leading digits identify
 * the module: EMS codes run 14001 to 14014 and CRM codes run 10001 to 10005. Across all blocks no
 * two function codes share a value.
 */
package com.renvibex.moldyun.main.function;

/**
 * Has only static final fields and no methods, so it acts as a constant table. The int and String
 * fields are compile-time constants, which Java inlines at each use site, so a changed value only
 * takes effect in classes that are recompiled.
 */
public class FunctionType {
    /**
     * Device-type codes are 0 for a phone and 1 for PDA_DT50. BeanFunctionALS.DataBean treats an
     * operatingEquipmentType of 1 as limited to a device whose model string equals
     * DeviceTypePDA_DT50_Name.
     */
    public static final int DeviceTypePhone = 0;
    public static final int DeviceTypePDA_DT50 = 1;
    /**
     * DataBean.setHasAccess compares this with android.os.Build.MODEL using case-sensitive equals.
     * A device reporting any other model string loses access to entries whose equipment type is 1.
     */
    public static final String DeviceTypePDA_DT50_Name = "DT50";
    /**
     * The HOME and MANUFACT module keys sit here. Every other module key is declared at the head
     * of its own block below.
     */
    public static final String HOME = "home";
    public static final String MANUFACT = "MANUFACT";
    /**
     * 首页模块
     */
    public static final int HOME_OEE = 1001;
    /**
     * Home entry codes run from 1001 upward, with 1007 skipped. For many of them the last two
     * digits match the leading digits of that module's own codes: HOME_EMS 1014 pairs with
     * EMS_SpotItem 14001, and HOME_CRM 1010 pairs with CRM_ORDER_M 10001.
     */
    public static final int HOME_MANUFACTURING = 1002;
    public static final int HOME_INTEGRATE_REPORT = 1003;
    public static final int HOME_DESIGN = 1004;
    public static final int HOME_CELL = 1005;
    public static final int HOME_APS = 1006;
    public static final int HOME_WHS = 1008;
    public static final int HOME_BUY = 1009;
    public static final int HOME_CRM = 1010;
    public static final int HOME_QA = 1011;
    public static final int HOME_OTS = 1012;
    public static final int HOME_TOOLING = 1013;
    public static final int HOME_EMS = 1014;
    public static final int HOME_CMMP = 1015;
    public static final int HOME_AFTER_SALE = 1016;
    public static final int HOME_Try_MOLD = 1017;
    public static final int HOME_Asm_MOLD = 1018;
    public static final int HOME_CAPP = 1019;
    public static final int HOME_ES  = 1020;
    /**
     * Set apart at 1050, outside the 1001 to 1020 run used by the per-module home entries.
     */
    public static final int HOME_WHOLE  = 1050;

    /**
     * MF 模块
     */
    public static final String MF = "MF";
    //任务排单
    public static final int MF_TaskArrangement = 13001;
    //工段任务管理
    public static final int MF_SectionTaskManagement = 13002;
    //机台任务列表
    public static final int MF_MachineTask = 13003;
    //零部件发货
    public static final int MF_PartsShipment = 13004;
    //零部件收货
    public static final int MF_IncomingShipments = 13005;
    //工段任务查询
    public static final int MF_SectionTaskQuery = 13006;
    //工序进度报工
    public static final int MF_ProgressReport = 13007;
    //配件投产
    public static final int MF_PartsInput = 13008;
    //配件下线
    public static final int MF_PartsOut = 13009;
    //电极解绑
    public static final int MF_ElectrodeUnbinding = 13010;

    /**
     * OEE 模块
     */

    public static final String OEE = "OEE";
    /**
     * OEE codes run from 2001 to 2010 with no gaps, one per screen constant in this block.
     */
    public static final int OEE_MOVEMENT = 2001;
    //显示OEE 实时的. 数据状态统计
    public static final int OEE_STATUS = 2002;
    public static final int OEE_ALARM = 2003;
    //监控看板
    public static final int OEE_MONITOR = 2004;
    public static final int OEE_MAINTAIN = 2005;
    public static final int OEE_SCADA_Maintenance = 2006;
    public static final int OEE_SettingRate = 2007;
    public static final int OEE_WorkTimeLosse = 2008;
    public static final int OEE_WorkTimeLosseReport = 2009;
    public static final int OEE_LookMachine = 2010;

    /**
     * PO模块
     */
    public static final String PO = "PO";
    /**
     * PO codes use the 9000 range, which lines up with HOME_BUY at 1009; there is no constant
     * named HOME_PO.
     */
    public static final int PO_CP = 9001;
    /**
     * 采购订单
     */
    public static final int PO_PO = 9002;
    /**
     * 产前会
     */
    public static final int PO_PSQ = 9003;
    /**
     * 模具制造进度
     */
    public static final int PO_MIP = 9004;
    /**
     * 模具等待任务
     */
    public static final int PO_WBT = 9005;


    /**
     * WHS模块
     */
    public static final String WHS = "WHS";
    /**
     * Has its own string value, so an equality check against WHS never matches WHS2, and the
     * reverse also holds.
     */
    public static final String WHS2 = "WHS2";
    /**
     * 接收清单
     */
    public static final int WHS_RECEIVE_GOODS = 8001;
    /**
     * 到货质检清单
     */
    public static final int WHS_IQC = 8002;
    /**
     * 入库清单
     */
    public static final int WHS_IN_PUT = 8003;
    /**
     * 维修领料
     */
    public static final int WHS_MR = 8004;

    /**
     * 入库清单详情 入库申请、单据清单
     */
    public static final int WHS_IN_PUT_INVOICES = 8301;
    /**
     * Detail codes under a list entry use that entry's last digit as their hundreds digit.
     * WHS_IN_PUT 8003 gives the 83xx range here, WHS_RECEIVE_GOODS 8001 gives 8101 to 8103,
     * WHS_IQC 8002 gives 8201, and WHS_MR 8004 gives 8401.
     */
    public static final int WHS_IN_PUT_MOLD = 8302;
    public static final int WHS_IN_PUT_PART = 8303;

    public static final int WHS_IN_PUT_SALES_RETURN = 8304;

    /**
     * 入库存 合理单号
     */
    public static final int WHS_IN_PUT_PARTNUMBER = 8305;
    /**
     * The two scanner codes continue the 83xx run after WHS_IN_PUT_PARTNUMBER 8305, so by the
     * hundreds-digit rule both belong to WHS_IN_PUT.
     */
    public static final int WHS_PDA_Scanner_IN_PUT = 8306;
    public static final int WHS_PDA_Scanner_OUT = 8307;

    /**
     * 维修领料单
     */
    public static final int WHS_MR_APPLY = 8401;

    //到货质检单(无po入库):
    public static final int WHS_IQC_INPUT = 8201;

    //接收清单详情，采购订单
    public static final int WHS_RECEIVE_AADPO = 8103;
    //接收清单详情，非采购订单
    public static final int WHS_RECEIVE_NOPO = 8102;
    // 接收通用
    public static final int WHS_RECEIVE_GENERALLY = 8101;


    /**
     * Declared after the detail ranges but numbered with the 8001 to 8004 list entries. Its detail
     * codes follow the same rule as 850x, with 8501 to 8503 below.
     */
    public static final int WHS_OP = 8005;
    //入库清单详情 出库申请、单据清单
    public static final int WHS_OP_GENERALLY = 8501;
    public static final int WHS_OP_MOLD = 8502;
    public static final int WHS_OP_PART = 8503;

    /**
     * WHS_RETURNS 8006 and WHS_BF 8007 each have one detail code, 8601 and 8701, following the
     * hundreds-digit rule.
     */
    public static final int WHS_RETURNS = 8006;
    //退货申请
    public static final int WHS_RETURNS_APPLY = 8601;

    //备货清单
    public static final int WHS_BF = 8007;
    //备货申请
    public static final int WHS_BF_APPLY = 8701;

    /**
     * Manufact模块
     */
    public static final int MANUFACT_YIELD = 3001; // 产量目标管理

    public static final int MANUFACT_REPORT = 3002; // 生产看板

    public static final int MANUFACT_EFFICIENCY = 3003; // 加工效率综合分析

    public static final int MANUFACT_WORK = 3004; // 开箱操作
    /**
     * GFS模块
     */

    public static final String GFS = "GFS";

    /**
     * GFS codes run from 4001 to 4004. Unlike the other modules, MANUFACT and GFS give the meaning
     * of each code in a trailing comment.
     */
    public static final int GFS_PRODUCT_SCHEDULE = 4001; // 成品排程

    public static final int GFS_PARTS_SCHEDULE = 4002; // 机加工自制件排程

    public static final int GFS_ID_QUERY = 4003; // 工件ID查询

    public static final int GFS_PROCESSING_HISTORY = 4004; // 加工履历
    /**
     * workType模块
     */

    public static final String WORK = "WORK";
    //我的制造
    public static final int WORK_My_Make_Work = 5001;
    //重点作业汇报
    public static final int WORK_My_Work_REPORT = 5002;
    //重点作业安排
    public static final int WORK_My_BigAgendaWork = 5003;
    //2D.CAD作业
    public static final int WORK_My_CAD_WORK = 5004;
    //CAPP作业
    public static final int WORK_My_CAPP_WORK = 5005;
    //数控代码作业
    public static final int WORK_My_CAM_WORK = 5006;
    //ECN审批
    public static final int WORK_My_ECN_Review = 5007;
    //物料清单参考
    public static final int WORK_My_BOM_Review = 5008;

    /**
     * Cell模块
     */

    public static final String CELL = "CELL";


    /**
     * CELL codes use the 7000 range even though HOME_CELL is 1005, so the home-code pairing noted
     * above does not hold for this module.
     */
    public static final int CELL_MachineStatus = 7001;
    public static final int CELL_ProcessingHistory = 7002;
    public static final int CELL_MachineAlarm = 7003;
    public static final int CELL_MachineFPY = 7004;


    /**
     * audit模块
     */
    public static final String AUDIT = "AUDIT";
    //审批所有
    public static final int AUDIT_My_ALL_Review = 6001;
    //申请审批
    public static final int AUDIT_My_Apply_Review = 6002;
    //物料清单审批
    public static final int AUDIT_My_BOM_Review = 6003;

    /**
     * The AUDIT block ends at 6004, leaving 6005 and up unused.
     */
    public static final int AUDIT_My_ORDER_Review = 6004;

    /**
     * CRM模块
     */
    public static final String CRM = "CRM";
    /**
     * From CRM onward the module codes have five digits: the module number times 1000 plus a
     * running index, so CRM_ORDER_COST is 10 × 1000 + 4 = 10004.
     */
    public static final int CRM_ORDER_M = 10001;
    public static final int CRM_MY_QUOTE_TASK = 10002;
    public static final int CRM_QUOTE_TASK_OVERVIEW = 10003;
    //订单成本
    public static final int CRM_ORDER_COST = 10004;
    public static final int CRM_SALE_COCKPIT = 10005;

    /**
     * QA模块
     */
    public static final String QA = "QA";

    public static final int QA_APPLY = 11001;

    public static final int QA_CAUSE = 11002;

    public static final int QA_QUERY = 11003;

    public static final int QA_CAUSE_QUERY = 11004;

    /**
     * OTS模块
     */
    public static final String OTS = "OTS";
    public static final int OTS_APPLY = 12001;

    public static final int OTS_BUY = 12002;

    public static final int OTS_DELIVER = 12003;

    public static final int OTS_SH = 12004;

    public static final int OTS_SHQ = 12005;

    public static final int OTS_PSQ = 12006;

    /**
     * EMS模块
     */
    public static final String EMS = "EMS";

    /**
     * 点检项目
     */
    public static final int EMS_SpotItem = 14001;

    /**
     * 点检记录
     */
    public static final int EMS_SpotRecord = 14002;
    /**
     * 点检报工
     */
    public static final int EMS_SpotConfirm = 14003;

    /**
     * 点检统计
     */
    public static final int EMS_SpotReport = 14004;
    /**
     * 保养项目
     */
    public static final int EMS_MaintenanceItem = 14005;

    /**
     * 保养计划
     */
    public static final int EMS_MaintenancePlan = 14006;

    /**
     * 保养记录
     */
    public static final int EMS_MaintenanceRecord = 14007;

    /**
     * 保养统计
     */
    public static final int EMS_MaintenanceReport = 14008;

    /**
     * 精度测量项目
     */
    public static final int EMS_AccuracyMeasureItem = 14009;

    /**
     * 精度测量记录
     */
    public static final int EMS_AccuracyMeasureRecord = 14010;

    /**
     * 精度测量统计
     */
    public static final int EMS_AccuracyMeasureReport = 14011;

    /**
     * 设备台账
     */
    public static final int EMS_MachineAccount = 14012;
    /**
     * 设备维修申请
     */
    public static final int EMS_RepairRequest = 14013;


    /**
     * 设备维修记录
     */
    public static final int EMS_RepairRecord = 14014;

    /**
     * CMMP 模块
     */
    public static final String CMMP = "CMMP";
    /**
     * CMMP codes run from 15001 to 15004 and pair with HOME_CMMP 1015.
     */
    public static final int CMMP_BuyOrder = 15001;
    public static final int CMMP_Receiv = 15002;
    public static final int CMMP_WorkReport = 15003;
    public static final int CMMP_Delivery = 15004;

    /**
     * AFTER_SALE 模块
     */
    public static final String AFTER_SALE = "AFTER_SALE";
    /**
     * AFTER_SALE, TR, ASM, CAPP and ES each carry an app id string next to their module key. Each
     * id is a distinct literal.
     */
    public static final String AFTER_SALE_Appid = "__UNI__7FBDFEA";

    /**
     * 售后申请
     */
    public static final int AFTER_SALE_Apply = 16001;
    /**
     * 售后任务分配
     */
    public static final int AFTER_SALE_Assigned = 16002;

    /**
     * 售后任务处理
     */
    public static final int AFTER_SALE_Handle = 16003;

    /**
     * 售后任务审核
     */
    public static final int AFTER_SALE_Audit = 16004;
    /**
     * 售后任务进度查询
     */
    public static final int AFTER_SALE_ProgressQuery = 16005;

    /**
     * 售后任务维护
     */
    public static final int AFTER_SALE_Maintain = 16006;

    /**
     * Page paths are relative routes with no leading slash. There is one for each AFTER_SALE code
     * from 16001 to 16006, in the same order as the codes.
     */
    public static final String Path_AfterSaleApply = "pages/apply/after-sale-apply";
    public static final String Path_AfterSaleAssigned = "pages/assignment/task-assignment";
    public static final String Path_AfterSaleHandle = "pages/handle-task/handle-task";
    public static final String Path_AfterSaleAudit = "pages/audit/task-audit";
    public static final String Path_AfterSaleProgressQuery = "pages/progress-query/progress-query";
    public static final String Path_AfterSaleMaintain = "pages/maintain/maintain";


    /**
     * TR 模块
     */
    public static final String TR = "TR";
    /**
     * Module key and app id for TR, whose single function code 17001 pairs with HOME_Try_MOLD
     * 1017.
     */
    public static final String TR_Appid = "__UNI__E2B383F";


    /**
     * 实际试模任务
     */
    public static final int TR_TASK = 17001;

    /**
     * The page route paired with TR_TASK. It follows the same relative "pages/..." form as the
     * AFTER_SALE paths.
     */
    public static final String Path_TR_TASK = "pages/mold-trial-task/mold-trial-task";

    /**
     * ASM 模块
     */
    public static final String ASM = "ASM";
    /**
     * App id for ASM, whose single code 18001 pairs with HOME_Asm_MOLD 1018.
     */
    public static final String ASM_Appid = "__UNI__B62984D";

    /**
     * 实际组装任务
     */
    public static final int ASM_TASK = 18001;

    public static final String Path_ASM_TASK = "pages/mold-asm-task/mold-asm-task";


    /**
     * CAPP 模块
     */
    public static final String CAPP = "CAPP";
    /**
     * App id for CAPP, whose code 19001 pairs with HOME_CAPP 1019.
     */
    public static final String CAPP_Appid = "__UNI__89845C9";

    /**
     * 工艺编制任务
     */
    public static final int CAPP_SchMoldReport = 19001;




    /**
     * ES (PLM)模块 模块
     */
    public static final String  ES = "ES";
    public static final String  ES_Appid = "__UNI__FE07AE0";


    /**
     * PLM 项目管理
     */
    public static final int ES_PLMProjectManagementList = 20001;
    /**
     * ES codes run from 20001 to 20005 and pair with HOME_ES 1020.
     */
    public static final int ES_PLMWorkItem = 20002;
    public static final int ES_PLMTodoTask = 20003;
    public static final int ES_PLMReport = 20004;
    public static final int ES_PLMMyFocusList = 20005;

    /**
     * The ES home path has no query string. Each of the five paths below appends type=1, and they
     * follow ES codes 20001 to 20005 in order.
     */
    public static final String Path_ES_PLM_HOME = "pages/home/index";
    public static final String Path_ES_PLM_ProjectManagementList = "pages/project-management/index?type=1";
    public static final String Path_ES_PLM_WorkItem = "pages/work-item-list/index?type=1";
    public static final String Path_ES_PLM_TodoTask = "pages/backlog/index?type=1";
    public static final String Path_ES_PLM_Report = "pages/report/overview?type=1";
    public static final String Path_ES_PLM_MyFocusList = "pages/follow/index?type=1";
}
