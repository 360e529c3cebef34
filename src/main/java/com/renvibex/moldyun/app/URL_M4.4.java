package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/**
 * Endpoint URL builders for the warehouse, workflow and purchasing modules.
 * Each builder picks the legacy or current path set according to the system
 * version and appends it to the base URL.
 */
public class URL_M4 {


    /**
     * Prefix for every URL in this class. Each builder reads it on every call, so assigning a new
     * value changes all URLs built afterwards. Paths are appended with no separator, so the value
     * must end with "/". With a base of "H/", the current IQC list URL becomes
     * "H/front/whms/iqc/v1/getIqcHomeList.do". While it stays "", each builder returns only the
     * relative path.
     */
    public static String BASEURL = "";

    /**
     * 待检列表
     */
    public static String WHS_IQC_IncomingMaterialList_URL() {

        // Any version code other than the legacy one selects the current path set. The two sets
        // differ the same way throughout this class: legacy paths start with "rest/" and have no
        // suffix, while current paths start with "front/" and end with ".do". The check runs on
        // every call, so changing Global.systemVersion switches the endpoint for all later
        // requests.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/getIqcHomeList") : (BASEURL + "front/whms/iqc/v1/getIqcHomeList.do");

    }

    /**
     * 删除待检
     */
    public static String WHS_IQC_Delet_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/delIqc") : (BASEURL + "front/whms/iqc/v1/delIqc.do");

    }
    /**
     * 待检明细列表
     */
    public static String WHS_IQC_IncomingMateriaItemList_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/getIqcItemListForCheck") : (BASEURL + "front/whms/iqc/v1/getIqcItemListForCheck.do");
    }
    /**
     * 问题类型列表
     */
    public static String WHS_IQC_ProblemTypeList_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/getIqcProblemTypeList") : (BASEURL + "front/whms/iqc/v1/getIqcProblemTypeList.do");

    }

    /**
     * 待检来料列表
     */
    public static String WHS_IQC_ReceiveItemForIqcList_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/getReceiveItemForIqcList") : (BASEURL + "front/whms/iqc/v1/getReceiveItemForIqcList.do");
    }

    /**
     * IQC保存
     */
    public static String WHS_IQC_Save_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/saveIqc") : (BASEURL + "front/whms/iqc/v1/saveIqc.do");
    }
    /**
     * IQC提交
     */
    public static String WHS_IQC_Submit_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/submitIqc") : (BASEURL + "front/whms/iqc/v1/submitIqc.do");
    }
////-----------------------PIS--------------------------------------------------------------------
    /**
     * 仓库管理-PIS-主列表
     */
    public static String WHS_PIS_InputMainList_URL() {

        // Inbound (PIS) endpoints from here on sit under "whms/input", while outbound ones sit
        // under "whms/output".
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/input/v1/getInputMainListData") : (BASEURL + "front/whms/input/v1/getInputMainListData.do");
    }
    /**
     * 仓库管理-PIS-单据扫描入库
     */
    public static String WHS_PIS_ScanBarCode_URL() {

        // This builder has no legacy branch and no "v1" segment. It returns the same "front/...do"
        // path whatever Global.systemVersion holds.
        return BASEURL + "front/whms/input/scanBarcode.do";

    }

    /**
     * 仓库管理-OutPut-单据扫描出库
     */
    public static String WHS_OutPut_ScanBarCode_URL() {

        // Like the inbound scan builder, this always returns the current-style path, even when the
        // legacy version is selected.
        return BASEURL + "front/whms/output/scanBarcode.do";
    }
    /**
     * 仓库管理-OutPut-单据扫描出库
     */
    public static String WHS_OutPut_ScanOupuInfo_URL() {

        // The endpoint name is sent exactly as spelled here. Editing the spelling changes which
        // server route the request reaches.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/output/v1/scanOuputInfo") : (BASEURL + "front/whms/output/v1/scanOuputInfo.do");
    }

    /**
     * 仓库管理-OutPut-单据扫描出库
     */
    public static String WHS_OutPut_ScanQrcode_URL() {

        // This uses the same endpoint name as the inbound scanQrcode builder but lives under
        // "output", so the two are not interchangeable.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/output/v1/scanQrcode") : (BASEURL + "front/whms/output/v1/scanQrcode.do");
    }

    /**
     * 仓库管理-PIS-主列表-删除PIS
     */
    public static String WHS_PIS_Delet_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/input/v1/delInput") : (BASEURL + "front/whms/input/v1/delInput.do");
    }
    /**
     * 仓库管理-PIS-典型的列表
     */
    public static String WHS_PIS_InputDownListData_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/input/v1/getInputDownListData") : (BASEURL + "front/whms/input/v1/getInputDownListData.do");
    }

    /**
     * 仓库管理-PIS-租户工厂列表
     */
    public static String WHS_TenantFactoryList_URL() {

        // The tenant factory, warehouse, shelf and position lists below all live in the inbound
        // module, even where other screens call them.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getTenantFactoryList") : (BASEURL + "front/whms/input/v1/getTenantFactoryList.do");
    }
    /**
     * 仓库管理-PIS-仓库列表
     */
    public static String WHS_WarehouseList_URL() {

        return  Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getWarehouseList") : (BASEURL + "front/whms/input/v1/getWarehouseList.do");
    }
    /**
     * 仓库管理-PIS-货架列表
     */
    public static String WHS_ShelfList_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getShelfList") : (BASEURL + "front/whms/input/v1/getShelfList.do");
    }
    /**
     * 仓库管理-PIS-库存列表
     */
    public static String WHS_PosList_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getPosList") : (BASEURL + "front/whms/input/v1/getPosList.do");
    }
    /***
     * 仓库管理-PIS-保存
     */
    public static String WHS_Pis_Save_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/saveInput") : (BASEURL + "front/whms/input/v1/saveInput.do");
    }

    /***
     * 仓库管理-PIS-提交
     */
    public static String WHS_Pis_Submit_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/confirmInput") : (BASEURL + "front/whms/input/v1/confirmInput.do");
    }

    /***
     * 仓库管理-PIS-获取单据的数据
     */
    public static String WHS_Pis_InputUpListData_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getInputUpListData") : (BASEURL + "front/whms/input/v1/getInputUpListData.do");
    }

    /**
     * 仓库管理-PIS-模具编号和零件编号列表
     */
    public static String WHS_Pis_MoldAndPart_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getPartFilterList") : (BASEURL + "front/whms/input/v1/getPartFilterList.do");
    }
    /**
     * 仓库管理-PIS-零件编号列表
     */
    public static String WHS_Pis_PartNumber_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getPartNumberList") : (BASEURL + "front/whms/input/v1/getPartNumberList.do");
    }
    /**
     * 用友仓库接口-PIS-入库-主列表
     */
    public static String WHS_PDA_PIS_InputItemVOByPage_URL(){
        // The PDA-oriented inbound queries share the "whms/input/v1" module with the ordinary
        // inbound builders. Only the endpoint name tells them apart.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getInputItemVOByPage") : (BASEURL + "front/whms/input/v1/getInputItemVOByPage.do");
    }
    /**
     * PDA端-PIS-入库统计
     */
    public static String WHS_PDA_PIS_InputItemCountSummary_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getInputItemCountSummary") : (BASEURL + "front/whms/input/v1/getInputItemCountSummary.do");
    }
    /**
     * PDA端-PIS-入库单据详情
     */
    public static String WHS_PDA_PIS_InputItemVODetail_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getInputItemVODetail") : (BASEURL + "front/whms/input/v1/getInputItemVODetail.do");
    }
    /**
     * PDA端-PIS-入库单据明细列表
     */
    public static String WHS_PDA_PIS_InputItemVOs_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getInputItemVOs") : (BASEURL + "front/whms/input/v1/getInputItemVOs.do");
    }
    /**
     * PDA端-OPT-出库-主列表
     */
    public static String WHS_PDA_OPT_OutputItemVOByPage_URL(){
        // The PDA outbound queries use "whms/output/v1", matching the other outbound builders.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/output/v1/getOutputItemVOByPage") : (BASEURL + "front/whms/output/v1/getOutputItemVOByPage.do");
    }
    /**
     * PDA端-OPT-出库单据详情
     */
    public static String WHS_PDA_OPT_OutputItemVODetail_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/output/v1/getOutputItemVODetail") : (BASEURL + "front/whms/output/v1/getOutputItemVODetail.do");
    }
    /**
     * 仓库管理-PIS-扫码
     */
    public static String WHS_PDA_PIS_ScanQrcode_URL() {

        // This scans under "input". Its delete counterpart below uses the same module, so a code
        // scanned here is removed through delQrcode in the same path set.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/scanQrcode") : (BASEURL + "front/whms/input/v1/scanQrcode.do");
    }

    /**
     * 仓库管理-PIS-子列表删除
     */
    public static String WHS_PDA_PIS_DelQrcode_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/delQrcode") : (BASEURL + "front/whms/input/v1/delQrcode.do");
    }
    ////------------------------------MR--------------------------------------------------------------
    /**领用单主列表*/
    public static String WHS_MR_TakeList_URL() {

        // Requisition (MR) endpoints live under "whms/take". Save, submit, cancel and delete are
        // separate routes, so each action must call its own builder.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/getTakeListData") : (BASEURL + "front/whms/take/v1/getTakeListData.do");
    }

    /**下架列表*/
    public static String WHS_MR_takeDown_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/takeDownList") : (BASEURL + "front/whms/take/v1/takeDownList.do");
    }

    /***零件列表*/
    public static String WHS_MR_PartNumberListData_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/getPartNumberListData") : (BASEURL + "front/whms/take/v1/getPartNumberListData.do");
    }

    /***领用单保存*/
    public static String WHS_MR_saveTake_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/saveTake") : (BASEURL + "front/whms/take/v1/saveTake.do");
    }

    /***领用单提交*/
    public static String WHS_MR_submitTake_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/submitTake") : (BASEURL + "front/whms/take/v1/submitTake.do");
    }

    /***领用单作废*/
    public static String WHS_MR_cancel_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/cancelTake") : (BASEURL + "front/whms/take/v1/cancelTake.do");
    }

    /***领用单删除*/
    public static String WHS_MR_Delete_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/deleteTake") : (BASEURL + "front/whms/take/v1/deleteTake.do");
    }

    ////------------------------------END--------------------------------------------------------------

    /***
     * 出库列表
     * */
    public static String WHS_OP_List_URL() {

        // Outbound document endpoints share "whms/output" with the scan builders above, and mostly
        // use "v1".
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/getOutputResultVOList") : (BASEURL + "front/whms/output/v1/getOutputResultVOList.do");
    }

    /***
     * 出库删除
     * */
    public static String WHS_OP_Delete_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/delOutput") : (BASEURL + "front/whms/output/v1/delOutput.do");
    }
    /***
     * 出库详情查看
     * */
    public static String WHS_OP_Detail_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/getOutputResultVO") : (BASEURL + "front/whms/output/v1/getOutputResultVO.do");
    }

    /***
     * 出库待出库明细
     * */
    public static String WHS_OP_WaitItem_URL() {

        // Both branches use "v2" here, unlike the neighbouring outbound builders, which use "v1".
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v2/getOutputableItemResultVOList") : (BASEURL + "front/whms/output/v2/getOutputableItemResultVOList.do");
    }

    /***
     * 出库保存
     * */
    public static String WHS_OP_save_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/saveOutput") : (BASEURL + "front/whms/output/v1/saveOutput.do");
    }

    /***
     * 出库确认
     * */
    public static String WHS_OP_submit_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/confirmOutput") : (BASEURL + "front/whms/output/v1/confirmOutput.do");
    }
    /**
     * ERP出库
     */
    public static String WHS_OP_ErpOutput_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/output/v1/erpOutput") : (BASEURL + "front/whms/output/v1/erpOutput.do");
    }
    /***
     * 退货列表
     * */
    public static String WHS_TH_List_URL(){

        // Return (TH) endpoints live under "whms/return". The list, edit and pending-item routes
        // are distinct, so swapping builders fetches a different data shape.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/getReturnResultVOList") : (BASEURL + "front/whms/return/v1/getReturnResultVOList.do");
    }
    /***
     * 退货编辑
     * */
    public static String WHS_TH_Edit_URL(){

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/getReturnResultVO") : (BASEURL + "front/whms/return/v1/getReturnResultVO.do");
    }
    /***
     * 退货待退货明细
     * */
    public static String WHS_TH_Wait_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/getReturnableItemResultVOList") : (BASEURL + "front/whms/return/v1/getReturnableItemResultVOList.do");
    }

    /**
     * 退货保存
     * **/
    public static String WHS_TH_Save_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/saveReturn") : (BASEURL + "front/whms/return/v1/saveReturn.do");
    }

    /**
     * 退货确认
     * **/
    public static String WHS_TH_Submit_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/confirmReturn") : (BASEURL + "front/whms/return/v1/confirmReturn.do");
    }

    /**
     * 退货作废
     * **/
    public static String WHS_TH_Cancel_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/cancelReturn") : (BASEURL + "front/whms/return/v1/cancelReturn.do");
    }

    /***
     * 退货删除
     * */
    public static String WHS_TH_del_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/delReturn") : (BASEURL + "front/whms/return/v1/delReturn.do");
    }


    ////仓库报废

    /***
     * 报废列表
     * */
    public static String WHS_BF_List_URL(){
        // Scrap (BF) endpoints live under "whms/discard". "Edit" loads the item list of an
        // existing record, and "WaitData" loads items that can still be scrapped.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/getDiscardListData") : (BASEURL + "front/whms/discard/v1/getDiscardListData.do");
    }

    /***
     * 报废编辑
     * */
    public static String WHS_BF_Edit_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/getDiscardItemListData") : (BASEURL + "front/whms/discard/v1/getDiscardItemListData.do");
    }

    /***
     * 报废等待提交数据
     * */
    public static String WHS_BF_WaitData_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/getDiscardableItemListData") : (BASEURL + "front/whms/discard/v1/getDiscardableItemListData.do");
    }

    /***
     * 报废保存
     * */
    public static String WHS_BF_Save_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/saveDiscard") : (BASEURL + "front/whms/discard/v1/saveDiscard.do");
    }
    /***
     * 报废提交
     * */
    public static String WHS_BF_Submit_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/confirmDiscard") : (BASEURL + "front/whms/discard/v1/confirmDiscard.do");
    }

    /***
     * 报废作废
     * */
    public static String WHS_BF_Cancel_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/cancelDiscard") : (BASEURL + "front/whms/discard/v1/cancelDiscard.do");
    }
    /***
     * 报废删除
     * */
    public static String WHS_BF_Delet_URL(){
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/delDiscard") : (BASEURL + "front/whms/discard/v1/delDiscard.do");
    }

    /***
     *流程申请列表
     * */
    public static String ACT_TaskList_URL() {

        // Workflow endpoints sit directly under "rest/workflow" or "front/workflow", without the
        // "whms" segment the warehouse builders use.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getActTaskList") : (BASEURL + "front/workflow/v1/getActTaskList.do");

    }

    /***
     *流程申请类型列表
     * */
    public static String ACT_AuditType_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/workflow/v1/getModelTypeList") : (BASEURL + "front/workflow/v1/getModelTypeList.do");

    }

    /***
     *审核处理
     * */
    public static String ACT_AuditTask_URL() {

        // A single route handles audit actions. Its name marks it as the batch endpoint, and no
        // separate single-task audit builder exists in this class.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/workflow/v1/batchAuditTask") : (BASEURL + "front/workflow/v1/batchAuditTask.do");
    }
    /***
     *根据实例ID获取实例数据
     * */
    public static String ACT_TaskByProcInstId_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getActTaskByProcInstId") : (BASEURL + "front/workflow/v1/getActTaskByProcInstId.do");
    }


    // 采购订单及子列表初始数据
    public static String PO_Home_URL() {
        // Purchasing endpoints from here on sit under "buy", mostly in the "po" module.
        return  Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/po/v1/home") : (BASEURL + "front/buy/po/v1/home.do");

    }

    /**
     * 订单查询界面 根据用户ID获取关联组织列表
     */
    public static String PO_DeptByUser_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/po/v1/getDeptListByUserId") : (BASEURL + "front/buy/po/v1/getDeptListByUserId.do");

    }

    /**
     * 订单查询界面 根据组织ID获取关联员工列表
     */
    public static String PO_UserByDeptId_URL() {

        // Despite the PO prefix, this path lies under "buy/pr", not "buy/po", in both version
        // branches.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/pr/v1/getUserListByDeptId") : (BASEURL + "front/buy/pr/v1/getUserListByDeptId.do");

    }
    /**
     *  采购定价规则
     */
    public static String PO_BuyPricingRule_URL() {

        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/po/v1/getBuyPricingRuleList") : (BASEURL + "front/buy/po/v1/getBuyPricingRuleList.do");

    }
    /**
     *  获取定价预设
     */
    public static String PO_PricePreset_URL() {

        // This path sits one level deeper, under "buy/price/preset", so it does not share the "po"
        // module with the other purchasing builders in this group.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/price/preset/v1/getPricePreset") : (BASEURL + "front/buy/price/preset/v1/getPricePreset.do");

    }
}
