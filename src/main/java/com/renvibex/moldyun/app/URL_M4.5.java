package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/**
 * Builds the service endpoint URLs for the purchasing, order, CRM, and QA modules.
 * Each builder picks the legacy or current path based on the system version.
 */
public class URL_M4 {
    /**
     * Prefix for every path built below. It starts empty, so until it is assigned each builder
     * returns a bare relative path such as "rest/buy/pr/v1/listByPage". The paths have no leading
     * slash, so the assigned value must end in "/" or the host and path run together. It is a
     * mutable static read on each call, so a new value applies to the next call of any builder,
     * but not to strings callers already hold.
     */
    public static String BASEURL = "";


    //获取价格历史
    public static String PO_PriceHistory_URL(){
        // Only the legacy version code selects the "rest/..." form. Every other value of
        // Global.systemVersion, including one never assigned, gets the "front/....do" form. The
        // two forms differ only in prefix and suffix, e.g.
        // "rest/buy/price/preset/v1/getPriceHistory" versus
        // "front/buy/price/preset/v1/getPriceHistory.do". Every builder repeats this test on its
        // own, so a third version or path form has to be added to each method.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/price/preset/v1/getPriceHistory";
        }else {
            return  BASEURL + "front/buy/price/preset/v1/getPriceHistory.do";
        }
    }

    // 采购申请列表
    public static String PO_CP_list_URL(){
        // Following the existing comments, the "pr" paths serve 采购申请 and the "po" paths further
        // down serve 采购订单. Similar actions use different names in each, e.g. "pr/v1/delete" versus
        // "po/v1/removeBuyPo".
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/listByPage";
        }else {
            return  BASEURL + "front/buy/pr/v1/listByPage.do";
        }
    }
    //    删除采购申请
    public static String PO_CP_deletTask_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/delete";
        }else {
            return  BASEURL + "front/buy/pr/v1/delete.do";
        }
    }

    //    采购申请条目列表
    public static String PO_CP_ItemList_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/prItemList";
        }else {
            return  BASEURL + "front/buy/pr/v1/prItemList.do";
        }
    }

    //    申请保存
    public static String PO_CP_sava_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/savePr";
        }else {
            return  BASEURL + "front/buy/pr/v1/savePr.do";
        }
    }
    //    申请提交
    public static String PO_CP_submit_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/submit";
        }else {
            return  BASEURL + "front/buy/pr/v1/submit.do";
        }
    }
    //    采购 创建采购--选择物料-加载sku
    public static String PO_CP_WaitPartNumber_URL(){
        // This returns getPartNumberList. PO_PartNumber_URL further down returns the separate
        // getPartNumberListOneHundred endpoint, so the two sku loaders are not interchangeable.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getPartNumberList";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPartNumberList.do";
        }
    }
//  采购申请状态総体  汇总采购申请按类分页列表-申请在列表List==接单
    public static String PO_WaitBuyTask_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getTaskListByPage";
        }else {
            return  BASEURL + "front/buy/pr/v1/getTaskListByPage.do";
        }
    }
    /**
     * Returns the detail of one purchase request together with its item list, in the same "pr"
     * module as the task list above.
     */
    public static String PO_WaitBuyTaskItemList_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getPrVODetailWithItemList";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPrVODetailWithItemList.do";
        }
    }


    //    采购申请接单
    public static String PO_SettingBuyer_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/settingBuyer";
        }else {
            return  BASEURL + "front/buy/pr/v1/settingBuyer.do";
        }
    }

//    采购订单列表 - 正式 -采购订单状态总体状态=对象采购订单

    public static String PO_Buy_list_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/listByPage";
        }else {
            return  BASEURL + "front/buy/po/v1/listByPage.do";
        }
    }

    //    采购订单删除
    public static String PO_Buy_deletTask_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/removeBuyPo";
        }else {
            return  BASEURL + "front/buy/po/v1/removeBuyPo.do";
        }
    }
    //    采购订单条目报废
    public static String PO_Buy_ScrapTask_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/cancelPoItemList";
        }else {
            return  BASEURL + "front/buy/po/v1/cancelPoItemList.do";
        }
    }
//    新建采购订单-上方头部的中间  submitPrIds  选择申请单
    public static String PO_PrListPage_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/getBuyPrList";
        }else {
            return  BASEURL + "front/buy/po/v1/getBuyPrList.do";
        }
    }

    //    新建采购订单-上方头部的供应商  supplierSearchKey 加载供应商用的
    public static String PO_SupplierList_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/getAllCommSupplierList";
        }else {
            return  BASEURL + "front/buy/po/v1/getAllCommSupplierList.do";
        }
    }
//    获得采购单的条目列表
    public static String PO_BUY_ItemList_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/getPoItemList";
        }else {
            return  BASEURL + "front/buy/po/v1/getPoItemList.do";
        }
    }

//   代办事项采购页面-待执行 待采购申请列表

    public static String PO_Buy_WaitPrList_URL(){
        // This path is under "pr", not "po", even though it sits among the order builders.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getPrItemVOListByPage";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPrItemVOListByPage.do";
        }
    }

    //   采购订单-保存，提交
    public static String PO_Buy_SaveOrSubmit(){
        // Save and submit share one path, so the URL alone does not tell the server which action
        // is meant.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/addOrEditBuyPo";
        }else {
            return  BASEURL + "front/buy/po/v1/addOrEditBuyPo.do";
        }
    }

//   采购进度
    public static String PO_Schedule_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Progress uses its own "query" segment rather than "pr" or "po".
            return  BASEURL + "rest/buy/query/v1/progress";
        }else {
            return  BASEURL + "front/buy/query/v1/progress.do";
        }
    }

//  所有采购的列表。
public static String PO_AllBuyNoList_URL(){
    if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
        return  BASEURL + "rest/buy/po/v1/getAllPoList";
    }else {
        return  BASEURL + "front/buy/po/v1/getAllPoList.do";
    }
}
//  建采购申请-选择物料-加载sku
    public static String PO_PartNumber_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            // This is a different endpoint from getPartNumberList used by
            // PO_CP_WaitPartNumber_URL. Keep the two apart when changing either.
            return  BASEURL + "rest/buy/pr/v1/getPartNumberListOneHundred";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPartNumberListOneHundred.do";
        }
    }
//  根据条形码找采购单列表
public static String PO_BuyNoByBarCode_URL(){
    if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
        return  BASEURL + "rest/buy/po/v1/getOddNoByBarcode";
    }else {
        return  BASEURL + "front/buy/po/v1/getOddNoByBarcode.do";
    }
}
//   获取类型列表（选择物料时显示的类型）
    public static String PO_PartNumberTypeList_URL(){
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getPartNumberTypeList";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPartNumberTypeList.do";
        }
    }


    //    订单统计
    public static String CRM_OrderStatistics_URL(){
        // The statistics endpoints are numbered rather than named: getHomeData3 is used here for
        // order statistics and getHomeData1 below for loss-reason statistics. Match them by method
        // name, not by the number.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getHomeData3";
        }else {
            return BASEURL + "front/crm/order/v1/getHomeData3.do";
        }
    }


//    赢单统计
    public static String CRM_winOrderAmountStatistical_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/winOrderAmountStatistical";
        }else {
            return BASEURL + "front/crm/order/v1/winOrderAmountStatistical.do";
        }
    }

//    输单原因统计
    public static String CRM_ReasonsForWinningOrLosing_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getHomeData1";
        }else {
            return BASEURL + "front/crm/order/v1/getHomeData1.do";
        }
    }

//    销售订单列表
    public static String CRM_OrderManagementList_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getOrderAndQuotationVoListByPage";
        }else {
            return BASEURL + "front/crm/order/v1/getOrderAndQuotationVoListByPage.do";
        }
    }
//    销售任务显示隐藏
    public static String CRM_OrderTaskEnable_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/setCrmOrderAndQuotationValidFlag";
        }else {
            return BASEURL + "front/crm/order/v1/setCrmOrderAndQuotationValidFlag.do";
        }
    }

//    删除销售任务
    public static String CRM_OrderTaskDelete_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/removeCrmOrderAndQuotation";
        }else {
            return BASEURL + "front/crm/order/v1/removeCrmOrderAndQuotation.do";
        }
    }

//   生成返回订单号
    public static String CRM_GenerateOrderNo_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/generateOrderNo";
        }else {
            return BASEURL + "front/crm/order/v1/generateOrderNo.do";
        }
    }

//   获取销售订单的详情信息
    public static String CRM_OrderAndQuotation_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getOrderAndQuotation";
        }else {
            return BASEURL + "front/crm/order/v1/getOrderAndQuotation.do";
        }
    }

//   新增订单
    public static String CRM_AddOrder_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/addCrmOrderAndQuotation";
        }else {
            return BASEURL + "front/crm/order/v1/addCrmOrderAndQuotation.do";
        }
    }

//   修改订单
    public static String CRM_ModifyOrder_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/modifyCrmOrderAndQuotation";
        }else {
            return BASEURL + "front/crm/order/v1/modifyCrmOrderAndQuotation.do";
        }
    }

//   查询处于销售项目经理的销售人员
    public static String CRM_ProjectManagers_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getUserByStatusList";
        }else {
            return BASEURL + "front/crm/order/v1/getUserByStatusList.do";
        }
    }

//   优先级
    public static String CRM_PriorityLevel_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Shared lookups (priority levels, file list, currency rate, Excel column data) live
            // under "crm/comm" rather than "crm/order".
            return BASEURL + "rest/crm/comm/v1/getPriorityLevelList";
        }else {
            return BASEURL + "front/crm/comm/v1/getPriorityLevelList.do";
        }
    }

//    添加项目
    public static String CRM_AddProject_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/addCrmInformalProject";
        }else {
            return BASEURL + "front/crm/order/v1/addCrmInformalProject.do";
        }
    }

//    新增客户
    public static String CRM_AddCustomer_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/addCrmInformalCustomer";
        }else {
            return BASEURL + "front/crm/order/v1/addCrmInformalCustomer.do";
        }
    }

//    获取相关文件列表
    public static String CRM_GetFileList_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getCrmFileList";
        }else {
            return BASEURL + "front/crm/comm/v1/getCrmFileList.do";
        }
    }

//    关闭销售订单
    public static String CRM_CloseOrder_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/cancelOrders";
        }else {
            return BASEURL + "front/crm/order/v1/cancelOrders.do";
        }
    }

//    订单报价分享
    public static String CRM_QuoteDetailShare_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/shareQuoteTaskDetail";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/shareQuoteTaskDetail.do";
        }
    }

//    模号输入后获取相应数据
    public static String CRM_MoldNo_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/queryAllByMoldNo";
        }else {
            return BASEURL + "front/crm/order/v1/queryAllByMoldNo.do";
        }
    }

//    丢单原因列表
    public static String CRM_LoseOrderReason_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getLoseOrderReasonList";
        }else {
            return BASEURL + "front/crm/order/v1/getLoseOrderReasonList.do";
        }
    }

//   获取下单费用列表
    public static String CRM_OrderCostList_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Cost statistics have their own "costStatistics" segment.
            return BASEURL + "rest/crm/costStatistics/v1/getCostStatisticsList";
        }else {
            return BASEURL + "front/crm/costStatistics/v1/getCostStatisticsList.do";
        }
    }

//   报价任务详情
    public static String CRM_getQuoteTaskById_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Same path as CRM_QuotaionTaskE_URL. The two are separate methods, so a change to
            // this endpoint has to be made in both.
            return BASEURL + "rest/crm/quoteTask/v1/getMyQuoteTaskDetail";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getMyQuoteTaskDetail.do";
        }
    }

/*任务汇总分页列表*/
    public static String CRM_QuoteTaskOverviewList_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Overview, assignment and start-work calls use the "overview" segment. The per-user
            // task list, detail, operate and save calls use "quoteTask".
            return BASEURL + "rest/crm/overview/v1/getCrmTaskOverviewListPage";
        }else {
            return BASEURL + "front/crm/overview/v1/getCrmTaskOverviewListPage.do";
        }
    }
//   主任务指派销售
    public static String CRM_TaskNeedAssign_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/overview/v1/crmTaskNeedAssign";
        }else {
            return BASEURL + "front/crm/overview/v1/crmTaskNeedAssign.do";
        }
    }

//    销售接单
    public static String CRM_QuoteTaskStartQuote_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/overview/v1/crmQuoteTaskStartWork";
        }else {
            return BASEURL + "front/crm/overview/v1/crmQuoteTaskStartWork.do";
        }
    }

//   我的任务
    public static String CRM_MyQuoteTaskList_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/getMyQuoteTaskListPage";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getMyQuoteTaskListPage.do";
        }
    }

//   报价操作
    public static String CRM_MyQuoteTaskOperate_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/operateTask";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/operateTask.do";
        }
    }

//    查询未完成的子任务分类信息
    public static String CRM_NoFinishQuoteSubTask_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/noFinishQuoteSubTask";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/noFinishQuoteSubTask.do";
        }
    }

//   潜在客户tab页
    public static String CRM_Customer_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getInformalCustomerVoListByPage";
        }else {
            return BASEURL + "front/crm/order/v1/getInformalCustomerVoListByPage.do";
        }
    }

//   潜在项目列表
    public static String CRM_Project_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getInformalProjectVoListByPage";
        }else {
            return BASEURL + "front/crm/order/v1/getInformalProjectVoListByPage.do";
        }
    }

//   获取明细信息
    public static String CRM_QuotaionTaskE_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Same path as CRM_getQuoteTaskById_URL. A change here has to be made in both methods.
            return BASEURL + "rest/crm/quoteTask/v1/getMyQuoteTaskDetail";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getMyQuoteTaskDetail.do";
        }
    }

//    销售模板
    public static String CRM_Template_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/getQuoteTplList";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getQuoteTplList.do";
        }
    }

//    汇率
    public static String CRM_CurrencyRate_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getCurrencyRate";
        }else {
            return BASEURL + "front/crm/comm/v1/getCurrencyRate.do";
        }
    }


//   获取报价模板子集
    public static String CRM_QuoteTplSubs_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/getQuoteTplSubs";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getQuoteTplSubs.do";
        }
    }

    //    与Excel有关  所有型号的列名数据
    public static String CRM_ColumnCodesMap_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getCrmColumnCodesMap";
        }else {
            return BASEURL + "front/crm/comm/v1/getCrmColumnCodesMap.do";
        }
    }

    //   与Excel有关    返回根据报价条目类型Code返回该类型的规则配置信息
    public static String CRM_ColumnRulesByQuoteItemType_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getColumnRulesByQuoteItemType";
        }else {
            return BASEURL + "front/crm/comm/v1/getColumnRulesByQuoteItemType.do";
        }
    }

    //       报价保存
    public static String CRM_QuoteTaskSave_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/quoteTaskSave";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/quoteTaskSave.do";
        }
    }

//    首页api调用
    public static String QA_Home_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The QA home call is under "qa/manage", while the lookups below use "qa/common".
            return BASEURL + "rest/qa/manage/v1/getQaHome";
        }else {
            return BASEURL + "front/qa/manage/v1/getQaHome.do";
        }
    }

//    获取售后管理员信息
    public static String QA_GetQaAdmin_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/qa/common/v1/getQaAdmin";
        }else {
            return BASEURL + "front/qa/common/v1/getQaAdmin.do";
        }
    }

    //  异常类别
    public static String QA_ErrTypeList_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/qa/common/v1/getAllErrTypeList";
        }else {
            return BASEURL + "front/qa/common/v1/getAllErrTypeList.do";
        }
    }
// 异常原因
    public static String QA_ErrReasonList_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/qa/common/v1/getAllErrReasonList";
        }else {
            return BASEURL + "front/qa/common/v1/getAllErrReasonList.do";
        }
    }

// 文件上传

    public static String QA_SaveDeal_URL(){
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The path is the generic upload under "file/v1", not under "qa", so it does not
            // follow the module of the method name.
            return BASEURL + "rest/file/v1/upload";
        }else {
            return BASEURL + "front/file/v1/upload.do";
        }
    }
}
