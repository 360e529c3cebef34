package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/**
 * Builds request URLs for the QA, outsourcing and machining-arrangement endpoints. Each method
 * picks the legacy "rest" path or the current "front" path depending on the system version.
 */
public class URL_M4 {

    /**
     * Every method puts this in front of a relative path that has no leading slash. It must
     * therefore end with "/" and be assigned before the first URL is built. While it is still
     * empty, each method returns only the bare relative path. It is read on every call, so
     * reassigning it changes every later result but not strings already handed out.
     */
    public static String BASEURL = "";

    /**
     * QA 提交
     */
    public static String QA_SubmitTask_URL(){
        // The version is read on every call, so the branch follows Global.systemVersion at call
        // time. Only a value equal to the legacy code picks the "rest/" form. Every other value,
        // including any later version code, falls through to the "front/" form ending in ".do".
        // With BASEURL "B/", legacy gives "B/rest/qa/manage/v1/submitByAnalysis" and any other
        // version gives "B/front/qa/manage/v1/submitByAnalysis.do". Every method below repeats
        // this pattern, so renaming an endpoint means changing both branches.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/submitByAnalysis"
                : BASEURL + "front/qa/manage/v1/submitByAnalysis.do";
    }

    /**
     * QA 申请提交
     */
    public static String QA_ApplySubmitTask_URL(){
        // This ends in submitTask, while QA_SubmitTask_URL ends in submitByAnalysis, so the two
        // are not interchangeable.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/submitTask"
                : BASEURL + "front/qa/manage/v1/submitTask.do";
    }

    /**
     * QA 作废
     */
    public static String QA_CancelTask_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/cancelTask"
                : BASEURL + "front/qa/manage/v1/cancelTask.do";
    }

    /**
     * QA 详情
     */
    public static String QA_TaskDetail_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/getQaTaskDetail"
                : BASEURL + "front/qa/manage/v1/getQaTaskDetail.do";
    }

    /**
     * QA 列表
     */
    public static String QA_Task_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/getQaTask"
                : BASEURL + "front/qa/manage/v1/getQaTask.do";
    }

    /**
     * 根据零件编号、版本获取零件信息
     */
    public static String QACommon_PartInfo_URL(){
        // This lives under qa/common rather than qa/manage, unlike the other QA paths.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/common/v1/getPartInfo"
                : BASEURL + "front/qa/common/v1/getPartInfo.do";
    }

    /**
     * 外协 首页——交付率
     */
    public static String OTS_HomeData_URL(){
        // The outsourcing home data comes from the deliver module.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/deliver/v1/getDeliveryRateListByPage"
                : BASEURL + "front/outsource/deliver/v1/getDeliveryRateListByPage.do";
    }

    /**
     * 外协 模号
     */
    public static String OTS_MoldNo_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/queryAllByMoldNo"
                : BASEURL + "front/outsource/request/v1/queryAllByMoldNo.do";
    }

    /**
     * 外协 外协申请部门 申请类型审批流程
     */
    public static String OTS_DeptByUserId_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getDeptListByUserId"
                : BASEURL + "front/outsource/request/v1/getDeptListByUserId.do";
    }

    /**
     * 外协 选择模号对应的零件
     */
    public static String OTS_PartNo_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/queryPartNoList"
                : BASEURL + "front/outsource/request/v1/queryPartNoList.do";
    }

    /**
     * 外协 美元汇率
     */
    public static String OTS_PricingRule_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getPricingRuleList"
                : BASEURL + "front/outsource/request/v1/getPricingRuleList.do";
    }

    /**
     * 外协 请选择交付地址
     */
    public static String OTS_DeliveryAddress_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getDeliveryAddressList"
                : BASEURL + "front/outsource/request/v1/getDeliveryAddressList.do";
    }

    /**
     * 外协 返修零件、拆件零件列表
     */
    public static String OTS_WorkpieceListBySchPlanId_URL(){
        // This maps to getWorkpieceListBySchPlanId, while the plural-named method below maps to
        // plain getWorkpieceList. The two names differ by more than the trailing "s".
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getWorkpieceListBySchPlanId"
                : BASEURL + "front/outsource/request/v1/getWorkpieceListBySchPlanId.do";
    }

    /**
     * 外协 零件 列表
     */
    public static String OTS_WorkpieceListBySchPlanIds_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getWorkpieceList"
                : BASEURL + "front/outsource/request/v1/getWorkpieceList.do";
    }

    /**
     * 外协 新申请 工序
     */
    public static String OTS_AbleOtsProcessList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getProcessOutsourceList"
                : BASEURL + "front/outsource/request/v1/getProcessOutsourceList.do";
    }

    /**
     * 外协 采购入口 查询
     */
    public static String OTS_SupplierList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getSupplierList"
                : BASEURL + "front/outsource/purchase/v1/getSupplierList.do";
    }

    /**
     * 外协 采购入口 工段查询
     */
    public static String OTS_SectionList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getSectionList"
                : BASEURL + "front/outsource/purchase/v1/getSectionList.do";
    }

    /**
     * 外协 申请列表
     */
    public static String OTS_ApplyList_URL(){
        // Its final segment "getList" is shared with the purchase list and the request-item
        // detail, so only the module path tells them apart.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getList"
                : BASEURL + "front/outsource/request/v1/getList.do";
    }

    /**
     * 外协 申请删除申请单
     */
    public static String OTS_ApplyDelete_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/deleteRequestByIds"
                : BASEURL + "front/outsource/request/v1/deleteRequestByIds.do";
    }

    /**
     * 外协 申请详情
     */
    public static String OTS_ApplyDetail_URL(){
        // The detail comes from request/item, one level below the request list, not from request
        // itself.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/item/v1/getList"
                : BASEURL + "front/outsource/request/item/v1/getList.do";
    }

    /**
     * 外协 新申请暂存
     */
    public static String OTS_ApplySave_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/save"
                : BASEURL + "front/outsource/request/v1/save.do";
    }

    /**
     * 外协 新申请提交
     */
    public static String OTS_ApplySubmit_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/submit"
                : BASEURL + "front/outsource/request/v1/submit.do";
    }

    /**
     * 外协 采购列表
     */
    public static String OTS_BuyList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getList"
                : BASEURL + "front/outsource/purchase/v1/getList.do";
    }

    /**
     * 外协 采购删除申请单
     */
    public static String OTS_BuyDelete_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/deletePurchaseByIds"
                : BASEURL + "front/outsource/purchase/v1/deletePurchaseByIds.do";
    }

    /**
     * 外协 采购详情
     */
    public static String OTS_BuyDetail_URL(){
        // The item endpoint here ends in "list", whereas request/item uses "getList".
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/item/v1/list"
                : BASEURL + "front/outsource/purchase/item/v1/list.do";
    }

    /**
     * 外协 采购用户下拉
     */
    public static String OTS_BuyUser_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getPurchaseUserList"
                : BASEURL + "front/outsource/purchase/v1/getPurchaseUserList.do";
    }

    /**
     * 外协 采购单价
     */
    public static String OTS_UnitPrice_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getUnitPriceList"
                : BASEURL + "front/outsource/purchase/v1/getUnitPriceList.do";
    }

    /**
     * 外协 工序配置供应商
     */
    public static String OTS_SupplierByProcessIds_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getSupplierListByProcessIds"
                : BASEURL + "front/outsource/purchase/v1/getSupplierListByProcessIds.do";
    }

    /**
     * 外协 采购零件列表
     */
    public static String OTS_Buy_WorkpieceList_URL(){
        // The path has segments after v1, and ".do" goes only at the very end, giving
        // ".../workpiece/status/list.do".
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/workpiece/status/list"
                : BASEURL + "front/outsource/purchase/v1/workpiece/status/list.do";
    }

    /**
     * 外协 采购零件批量查询
     */
    public static String OTS_Buy_WorkpieceListBatch_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/workpiece/status/listByRequestItemIds"
                : BASEURL + "front/outsource/purchase/v1/workpiece/status/listByRequestItemIds.do";
    }

    /**
     * 外协 采购入口 待采购列表
     */
    public static String OTS_BuyWaitList_URL(){
        // Although listed under the purchase entry, this path is in request/item, not purchase.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/item/v1/getListByPage"
                : BASEURL + "front/outsource/request/item/v1/getListByPage.do";
    }

    /**
     * 外协 采购入口 采购保存+提交
     */
    public static String OTS_BuySave_URL(){
        // This is a separate endpoint from OTS_BuySubmit_URL, which ends in submit.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/savePurchase"
                : BASEURL + "front/outsource/purchase/v1/savePurchase.do";
    }

    /**
     * 外协 采购入口  提交
     */
    public static String OTS_BuySubmit_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/submit"
                : BASEURL + "front/outsource/purchase/v1/submit.do";
    }

    /**
     * 外协 采购 开定附件明细提交
     */
    public static String OTS_KDBitsToolsSubmit_URL(){
        // Submitting maps to attachment/v1/update, not to a path named submit.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/attachment/v1/update"
                : BASEURL + "front/outsource/attachment/v1/update.do";
    }

    /**
     * 外协 采购、交付入口 开定、刀具清单
     */
    public static String OTS_KDBitsToolsList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/attachment/v1/list"
                : BASEURL + "front/outsource/attachment/v1/list.do";
    }

    /**
     * 外协 采购、交付入口 开定、刀具清单 【删除】
     */
    public static String OTS_KDBitsToolsDelete_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/attachment/v1/delete"
                : BASEURL + "front/outsource/attachment/v1/delete.do";
    }

    /**
     * 外协 交付入口 列表
     */
    public static String OTS_DeliverList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/deliver/v1/listByPage"
                : BASEURL + "front/outsource/deliver/v1/listByPage.do";
    }

    /**
     * 外协 交付入口 列表 【明细list】
     */
    public static String OTS_DeliverDetail_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/deliver/v1/list"
                : BASEURL + "front/outsource/deliver/v1/list.do";
    }

    /**
     * 外协 交付入口 待交付列表
     */
    public static String OTS_DeliverWaitDetail_URL(){
        // The pending-delivery list is served by the purchase module, not by deliver.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/listByPageForDeliver"
                : BASEURL + "front/outsource/purchase/v1/listByPageForDeliver.do";
    }

    /**
     * 外协 交付入口 保存
     */
    public static String OTS_SaveDeliver_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/deliver/v1/saveDeliverItemList"
                : BASEURL + "front/outsource/deliver/v1/saveDeliverItemList.do";
    }

    /**
     * 外协 交付入口 连续清单
     */
    public static String OTS_DeliverContinuous_URL(){
        // Delivery uses listComboByIdsForDeliver, while the receiving counterpart below uses
        // listComboByIds without the suffix.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/listComboByIdsForDeliver"
                : BASEURL + "front/outsource/purchase/v1/listComboByIdsForDeliver.do";
    }

    /**
     * 外协 收货入口 列表
     */
    public static String OTS_ShList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/v1/listByPage"
                : BASEURL + "front/outsource/receive/v1/listByPage.do";
    }

    /**
     * 外协 收货入口 待收货数据
     */
    public static String OTS_toBeReceived_URL(){
        // The pending-receipt data comes from purchase/item, not from the receive module.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/item/v1/toBeReceived"
                : BASEURL + "front/outsource/purchase/item/v1/toBeReceived.do";
    }

    /**
     * 外协 收货入口 待收货列表
     */
    public static String OTS_ShWaitList_URL(){
        // This shares the final segment listByPage with OTS_DeliverList_URL and OTS_ShList_URL,
        // but its module is purchase/item.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/item/v1/listByPage"
                : BASEURL + "front/outsource/purchase/item/v1/listByPage.do";
    }

    /**
     * 外协 收货入口 连续清单
     */
    public static String OTS_ShContinuous_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/listComboByIds"
                : BASEURL + "front/outsource/purchase/v1/listComboByIds.do";
    }

    /**
     * 外协 待收货列表 【明细list】
     */
    public static String OTS_ShDetail_URL(){
        // The receiving detail comes from receive/item.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/item/v1/list"
                : BASEURL + "front/outsource/receive/item/v1/list.do";
    }

    /**
     * 外协 收货入口 保存
     */
    public static String OTS_ShSave_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/v1/save"
                : BASEURL + "front/outsource/receive/v1/save.do";
    }

    /**
     * 外协 交付查询 交期查询 连续清单list
     */
    public static String OTS_QueryReceiveList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/v1/getQueryReceiveListByPage"
                : BASEURL + "front/outsource/receive/v1/getQueryReceiveListByPage.do";
    }

    /**
     * 外协 生产进度查询 生产查询list
     */
    public static String OTS_ScheduleQueryList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/query/v1/progress"
                : BASEURL + "front/outsource/query/v1/progress.do";
    }

    /**
     * 外协 生产进度查询 生产查询 工序详情
     */
    public static String OTS_WorkPieceInfo_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/query/v1/progressDetail"
                : BASEURL + "front/outsource/query/v1/progressDetail.do";
    }

    /**
     * 外协 交付查询 连续清单 质检报告
     */
    public static String OTS_ReportFile_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/v1/getLinknodeCheckReportFile"
                : BASEURL + "front/outsource/receive/v1/getLinknodeCheckReportFile.do";
    }

    /* 機加徯 */
    /**
     * MF 獲取機加中任務童鞋詳情
     */
    public static String MF_MachineTaskCount_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/countOfMachineTasks"
                : BASEURL + "front/mf/arrange/v1/countOfMachineTasks.do";
    }

    /**
     * MF 獲取部門下需要排程的任務列表
     */
    public static String MF_TaskArrangementList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/preList"
                : BASEURL + "front/mf/arrange/v1/preList.do";
    }

    /**
     * 排程保存
     */
    public static String MF_arrangeJobs_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/arrangeJobs"
                : BASEURL + "front/mf/arrange/v1/arrangeJobs.do";
    }

    /**
     * MF 獲取部門下已經排程的加工件列表
     */
    public static String MF_arrangeJobsList_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/getArrangedJobList"
                : BASEURL + "front/mf/arrange/v1/getArrangedJobList.do";
    }

    /**
     * MF 把已経排程的工件回收掉並釋放資源
     */
    public static String MF_RecycleJobs_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/recycleJobs"
                : BASEURL + "front/mf/arrange/v1/recycleJobs.do";
    }

    /**
     * MF 親機加 工段任務查詢列表
     */
    public static String MF_SectionTaskList_URL(){
        // From here on, the paths leave the mf module: section tasks live under capp, and the
        // section lookup under bms.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/sectionTaskManage/v1/getSectionTaskList"
                : BASEURL + "front/capp/sectionTaskManage/v1/getSectionTaskList.do";
    }

    /**
     * MF 親機加 工段任務查詢列表 子列表
     */
    public static String MF_SchPlanDataBySectionId_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/schSchedulePlan/v1/getSchPlanDataBySectionId"
                : BASEURL + "front/capp/schSchedulePlan/v1/getSchPlanDataBySectionId.do";
    }

    /**
     * MF 親機加 批量入庫
     */
    public static String MF_bulkMaterial_URL(){
        // Bulk check-in maps to the checkinByCheckinAble endpoint under inOutManage.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/inOutManage/v1/checkinByCheckinAble"
                : BASEURL + "front/capp/inOutManage/v1/checkinByCheckinAble.do";
    }

    /**
     * MF 親機加 可分配到設備或人下拉
     */
    public static String MF_MachineOrUserListBySection_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/sectionTaskManage/v1/getMachineOrUserList"
                : BASEURL + "front/capp/sectionTaskManage/v1/getMachineOrUserList.do";
    }

    /**
     * MF 親機加 通過分配任務的工段（只是機加 和 大工件的）
     */
    public static String MF_TaskManagerSection_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/bms/section/v1/getTaskManagerSection"
                : BASEURL + "front/bms/section/v1/getTaskManagerSection.do";
    }

    /**
     * MF 親機加 撿料
     */
    public static String MF_LeakEleForInout_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/inOutManage/v1/leakEleForInout"
                : BASEURL + "front/capp/inOutManage/v1/leakEleForInout.do";
    }

    /**
     * MF 親機加 查询任务指派信息
     */
    public static String MF_BatchAllocationDataInfo_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/sectionTaskManage/v1/getBatchAllocationDataInfo"
                : BASEURL + "front/capp/sectionTaskManage/v1/getBatchAllocationDataInfo.do";
    }

    /**
     * MF 親機加 指派
     */
    public static String MF_Arrange_URL(){
        // This uses capp/inOutManage/arrange, not mf/arrange, which MF_arrangeJobs_URL uses.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/inOutManage/v1/arrange"
                : BASEURL + "front/capp/inOutManage/v1/arrange.do";
    }

    /**
     * MF 親機加 回厂返工
     */
    public static String MF_BackIncoming_URL(){
        // The endpoint is undressedCheckout, which the method name does not reflect.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/inOutManage/v1/undressedCheckout"
                : BASEURL + "front/capp/inOutManage/v1/undressedCheckout.do";
    }

}
