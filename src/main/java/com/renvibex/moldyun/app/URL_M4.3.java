package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/*
 * Static methods that build endpoint URLs, choosing the legacy "rest/" or current "front/" path
 * by the system version.
 */
public class URL_M4 {
    /**
     * Every URL below is built by plain concatenation at call time, so this must be set before the
     * first request. A change takes effect on the next call, with no caching. While it stays
     * empty, each method returns a bare relative path such as
     * "rest/cmmEfficiency/v1/userReportCount". No slash is inserted between this value and the
     * paths, which never start with one, so the value must end with a separator. A base of "x/"
     * gives "x/front/server/v1/serverList.do", while "x" gives "xfront/server/v1/serverList.do".
     */
    public static String BASEURL = "";
    //当前用户效率
    public static String UserReportCount_URL() {
        // Global.systemVersion is read on every call, so switching it at runtime changes all later
        // URLs. Only the legacy code selects the "rest/" path; any other value, including one that
        // is unset or unknown, falls through to the "front/" path. The "front/" variants always
        // end in ".do" and the "rest/" ones never do, so a new endpoint added here needs both
        // forms to keep that rule.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/cmmEfficiency/v1/userReportCount";
        } else {
            return BASEURL + "front/cmmEfficiency/v1/userReportCount.do";
        }
    }
    //CMM电极列表
    public static String CMMElectrodeList_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cmmEfficiency/v1/getElectrodeList";
        }else{
            return BASEURL + "front/cmmEfficiency/v1/getElectrodeList.do";
        }
    }
    //获取用户
    public static String GetAllUser_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cmmEfficiency/v1/getAllUser";
        }else{
            return BASEURL + "front/cmmEfficiency/v1/getAllUser.do";
        }
    }
    //CMM报告
    public static String CmmReport_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The CMM report list is on v2, while the download endpoint in CmmReportDownFile_URL
            // uses pdmFile v1. The two are versioned separately.
            return BASEURL + "rest/cmmReport/v2/getCmmReport";
        }else{
            return BASEURL + "front/cmmReport/v2/getCmmReport.do";
        }
    }
    //CMM报告文件下载
    public static String CmmReportDownFile_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The returned string ends with "fileId=" and is not usable alone: the caller appends
            // the file id directly, and nothing here encodes it. In the "front/" form the ".do"
            // suffix sits before the query string, as in "getFile.do?fileId=", not after the
            // appended id.
            return BASEURL + "rest/pdmFile/v1/getFile?fileId=";
        }else{
            return BASEURL + "front/pdmFile/v1/getFile.do?fileId=";
        }
    }

    //获取模具进度查询工序条件
    public static String GFSProductScheduleCondition_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldProcessQuery";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldProcessQuery.do";
        }
    }
    //获取模具进度查询列表
    public static String GFSProductSchedule_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldProcessList";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldProcessList.do";
        }
    }
    //获取模具进度查询详情
    public static String GFSProductScheduleDetail_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldProcessDetail";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldProcessDetail.do";
        }
    }
    //获取零件进度查询条件
    public static String GFSPartScheduleCondition_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldQuery";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldQuery.do";
        }
    }
    //获取零件进度查询列表
    public static String GFSPartSchedule_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldData";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldData.do";
        }
    }
    //查询零件流程
    public static String GFSPartProcess_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getProcessById";
        }else{
            return BASEURL + "front/moldProcess/v1/getProcessById.do";
        }
    }
    //查询零件详情流程
    public static String GFSPartProcessDetail_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/moldProcess/v1/getProcessDetailById";
        } else {
            return BASEURL + "front/moldProcess/v1/getProcessDetailById.do";
        }
    }
    //根据模具ID获取进度列表
    public static String GFSIdQuerySchedule_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            // Although this looks up schedule by mold id, it is served from the cmmReport module,
            // not moldProcess like the schedule queries above.
            return BASEURL + "rest/cmmReport/v1/getScheduleByID";
        } else {
            return BASEURL + "front/cmmReport/v1/getScheduleByID.do";
        }
    }
    //根据模具ID获取进度详情
    public static String GFSIdQueryDetail_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/cmmReport/v1/getScheduleDetailByID";
        } else {
            return BASEURL + "front/cmmReport/v1/getScheduleDetailByID.do";
        }
    }
    //获取模具加工记录列表
    public static String GFSProcessHistoryList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mfToolingHis/v1/getHisList";
        } else {
            return BASEURL + "front/mfToolingHis/v1/getHisList.do";
        }
    }
    //获取模具加工记字段
    public static String GFSProcessHistoryCondition_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mfToolingHis/v1/getDataList";
        } else {
            return BASEURL + "front/mfToolingHis/v1/getDataList.do";
        }
    }
    //获取模具加工记录详情
    public static String GFSProcessHistoryDetaile_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            // "getHisDetaile" is the server path as written, and it must match the server exactly
            // in both branches.
            return BASEURL + "rest/mfToolingHis/v1/getHisDetaile";
        } else {
            return BASEURL + "front/mfToolingHis/v1/getHisDetaile.do";
        }
    }

    //设备
    //获取首页服务器列表
    public static String ServerList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/server/v1/serverList";
        } else {
            return BASEURL + "front/server/v1/serverList.do";
        }
    }
    //获取首页服务器详情
    public static String ServerDetails_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/server/v1/serverDetail";
        } else {
            return BASEURL + "front/server/v1/serverDetail.do";
        }
    }
    //详情-成本工单
    //获取首页-成本工单筛选
    public static String TMakeWorkSchedule_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/getWorkLogSchedule";
        } else {
            return BASEURL + "front/costWorkLog/v1/getWorkLogSchedule.do";
        }
    }
    //获取首页-成本工单列表
    public static String TMakeWork_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/getWorkLogList";
        } else {
            return BASEURL + "front/costWorkLog/v1/getWorkLogList.do";
        }
    }

    /**
     * Unlike its neighbours, this has no version check and always returns the "front/" path with
     * ".do", whatever Global.systemVersion holds. Under the legacy setting it still points at the
     * current path layout.
     */
    public static String QueryIdStr_URL() {
        return BASEURL + "front/mf/para/queryIdStr.do";
    }

    /**
     * Like QueryIdStr_URL, this always uses the "front/" path and ignores Global.systemVersion.
     */
    public static String ScanCodeWorklog_URL() {
        return BASEURL + "front/mf/process/scanCodeWorklog.do";
    }

    //扫一扫-成本工单操作
    public static String TMakeWorkOperationTask_URL() {
        // This endpoint is version 2 of the operation API, while most other costWorkLog endpoints
        // here use v1. The same v2 segment is used under both "rest/" and "front/", so only the
        // prefix and ".do" differ between the branches.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v2/operationTask";
        } else {
            return BASEURL + "front/costWorkLog/v2/operationTask.do";
        }
    }
    //扫一扫-成本工单修改备注信息
    public static String TMakeWorkEditSectionRemark_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/editSectionRemark";
        } else {
            return BASEURL + "front/costWorkLog/v1/editSectionRemark.do";
        }
    }
    //扫一扫-成本工单脱机添加任务
    public static String TMakeWorkAddOffLineTask_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/addOffLineTask";
        } else {
            return BASEURL + "front/costWorkLog/v1/addOffLineTask.do";
        }
    }
    /**
     * Scan flow, cost work order task handover to another user. It follows the same version switch
     * as the other costWorkLog endpoints.
     */
    public static String TMakeWorkTaskHandover_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/taskHandoverUser";
        } else {
            return BASEURL + "front/costWorkLog/v1/taskHandoverUser.do";
        }
    }

    /**
     * 扫一扫-成本工单详情
     */
    public static String TMakeWorkFinishWork_URL() {
        // Also on v2, like operationTask. The costWorkLog list and detail endpoints in
        // TMakeWork_URL and TMakeWorkDetails_URL stay on v1, so a version bump here does not carry
        // over to them.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v2/getTaskDetail";
        }else{
            return BASEURL + "front/costWorkLog/v2/getTaskDetail.do";
        }
    }
    //动态计算
    public static String DynamicCalculate_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/dynamicCalculate";
        }else{
            return BASEURL + "front/costWorkLog/v1/dynamicCalculate.do";
        }
    }
    //提交工时变更
    public static String MF_ModifyWorkTime_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/modifyWorkTimeSubmit";
        }else{
            return BASEURL + "front/costWorkLog/v1/modifyWorkTimeSubmit.do";
        }
    }
    //获取成本工单工时变更动态流程
    public static String MF_ConfigWorkFlowMfWorkLog_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/getConfigWorkFlowMfWorkLog";
        }else{
            return BASEURL + "front/costWorkLog/v1/getConfigWorkFlowMfWorkLog.do";
        }
    }
    /**
     * 成本工单-成本工单详情
     */
    public static String TMakeWorkDetails_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/getWorkLogDetail";
        }else{
            return BASEURL + "front/costWorkLog/v1/getWorkLogDetail.do";
        }
    }
    //我提交的报工---已提交、未提交显示
    public static String MyWorkListPeriod_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/getPeriodList";
        }else{
            return BASEURL + "front/cost/v1/getPeriodList.do";
        }
    }
    //我的工单列表显示
    public static String MyWorkReportList_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/getMyReportList";
        }else{
            return BASEURL + "front/cost/v1/getMyReportList.do";
        }
    }
    //我提交的报工---未提交填报时间
    public static String MyWorkTempTaskEdit_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/submitTempTask";
        }else{
            return BASEURL + "front/cost/v1/submitTempTask.do";
        }
    }
    //我提交的报工---新增临时报工
    public static String MyWorkTempTaskAdd_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/addTaskDetail";
        }else{
            return BASEURL + "front/cost/v1/addTaskDetail.do";
        }
    }
    //我提交的报工---获取我的见习日历条数
    public static String MyWorkGetSubmitDetails_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/getSubmitDetail";
        }else{
            return BASEURL + "front/cost/v1/getSubmitDetail.do";
        }
    }
    //我提交的报工---点击提交
    public static String MyWorkSunbmitPeriod_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/submitPeriod";
        }else{
            return BASEURL + "front/cost/v1/submitPeriod.do";
        }
    }
    //我提交的报工---编辑脱机工单
    public static String MyWorkEditTask_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Editing an offline task goes to the costWorkLog module, while the other "my report"
            // endpoints above use the cost module.
            return BASEURL + "rest/costWorkLog/v1/editOffLineTask";
        }else{
            return BASEURL + "front/costWorkLog/v1/editOffLineTask.do";
        }
    }
    //成本工单-脱机工单显示
    public static String MyWorkDetailsShow_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/getMyWorkLogDetail";
        }else{
            return BASEURL + "front/costWorkLog/v1/getMyWorkLogDetail.do";
        }
    }
    //我提交的报工---临时报工显示
    public static String MyWorkTempTaskShow_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/getMyTemporaryWorkDetail";
        }else{
            return BASEURL + "front/costWorkLog/v1/getMyTemporaryWorkDetail.do";
        }
    }
    //成本工单-脱机工单/临时工单删除
    public static String MyWorkDeteleTask_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/deleteTask";
        }else{
            return BASEURL + "front/costWorkLog/v1/deleteTask.do";
        }
    }
    //成本工单-》工单日历-》时间段查询工时
    public static String MyWorkPeriodDetail_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/getTimesheetPeriodDetail";
        }else{
            return BASEURL + "front/cost/v1/getTimesheetPeriodDetail.do";
        }
    }

    //工单列表
    public static String BigWorkList_URL(){
        // The path is nested two levels deep, "worklog/v1/worklog/list", and the ".do" suffix goes
        // only at the very end of it. The other BigWork methods share the same prefix and differ
        // only in the last segment.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/list";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/list.do";
        }
    }

    //工单状态列表
    public static String BigWorkStatus_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/status/list";
        }else{
            return BASEURL + "front/plan/worklog/v1/status/list.do";
        }
    }

    //审批（通过/驳回）
    public static String BigWorkOperate_URL(){
        // Approve and reject share this single URL, so the action has to travel in the request.
        // Batch approval uses the separate BigWorkBatchOperate_URL.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/operate";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/operate.do";
        }
    }
    //批量-审批（通过/驳回）
    public static String BigWorkBatchOperate_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/batch";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/batch.do";
        }
    }

    //工单详情
    public static String BigWorkDetail_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/detail";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/detail.do";
        }
    }

    //工单更新
    public static String BigWorkUpdate_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/update";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/update.do";
        }
    }

    //CAD审批清单
    public static String CADMyTaskLogStatus_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/worklogStatusList";
        }else{
            return BASEURL + "front/bom/cad/v1/worklogStatusList.do";
        }
    }

    //CAD审批类型
    public static String CADMyTaskType_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/cadProcessList";
        }else{
            return BASEURL + "front/bom/cad/v1/cadProcessList.do";
        }
    }

    //CAD审批状态
    public static String CADMyTaskStatus_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/cadStatusList";
        }else{
            return BASEURL + "front/bom/cad/v1/cadStatusList.do";
        }
    }

    //CAD审批列表
    public static String CADMyTaskList_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/getMyCadTaskList";
        }else{
            return BASEURL + "front/bom/cad/v1/getMyCadTaskList.do";
        }
    }

    //CAD审批操作
    public static String CADMyTaskOperate_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/operateCadTask";
        }else{
            return BASEURL + "front/bom/cad/v1/operateCadTask.do";
        }
    }

    //CAD审批详情
    public static String CADMyTaskDetail_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/getMyCadTaskDetail";
        }else{
            return BASEURL + "front/bom/cad/v1/getMyCadTaskDetail.do";
        }
    }

    //CAD-ECN审核列表
    public static String CADEcnTaskList_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The ECN endpoints sit under "cad/ecnAudit", while the CAD approval endpoints above
            // use "bom/cad". The two groups do not share a path prefix.
            return BASEURL + "rest/cad/ecnAudit/v1/ecnTaskList";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/ecnTaskList.do";
        }
    }

    //CAD-ECN审核操作列表
    public static String CADEcnOperationDetail_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/getOrderHoldList";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/getOrderHoldList.do";
        }
    }

    //CAD-ECN审核
    public static String CADEcnAudit_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/ecnAudit";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/ecnAudit.do";
        }
    }

    //CAD-ECN审核详情
    public static String CADEcnAuditDetails_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/ecnAuditDetails";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/ecnAuditDetails.do";
        }
    }

    //CAD-ECN审核根据参数
    public static String CADEcnAuditDetailsByAct_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/ecnTaskByAct";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/ecnTaskByAct.do";
        }
    }

    //CAD-DBOM审核列表
    public static String CADDbomAudit_URL(){
        // The DBOM endpoints all sit under "cad/bomReceive/v1". Pass and reject in
        // CADDBomPassAudit_URL and CADDBomRejectAudit_URL are separate URLs, not one operate call
        // with a flag.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getDbomBatchReviewList";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getDbomBatchReviewList.do";
        }
    }

    //CAD-DBOM状态列表
    public static String CADDbomStatusList_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getBomStatusList";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getBomStatusList.do";
        }
    }

    //CAD-DBOM审核状态
    public static String CADDBomAuditStatus_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getBomCheckStatus";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getBomCheckStatus.do";
        }
    }

    //CAD-DBOM批次详情
    public static String CADDbomBatchDetail_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getDbomBatchDetail";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getDbomBatchDetail.do";
        }
    }

    //CAD-DBOM批次详情审核列表
    public static String CADDBomAuditDetailList_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getDBomBatchDetailReviewList";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getDBomBatchDetailReviewList.do";
        }
    }

    //CAD-DBOM详情审核-(单个/批量)审核通过
    public static String CADDBomPassAudit_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/passAudit";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/passAudit.do";
        }
    }

    //CAD-DBOM详情审核-(单个/批量)审核驳回
    public static String CADDBomRejectAudit_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/rejectAudit";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/rejectAudit.do";
        }
    }
}
