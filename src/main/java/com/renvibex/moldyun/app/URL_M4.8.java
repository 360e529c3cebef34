package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/**
 * 描述：存放请求地址
 */

public class URL_M4 {

    /***********************************1、维护记录（EMS）*****************************************/

    public static String BASEURL = "";

    /**
     * Each URL is BASEURL followed by a path with no leading slash, so BASEURL must end with "/"
     * and be assigned before these methods are called. While BASEURL still holds its initial empty
     * string, every method returns a bare relative path.
     */
    public static String EMS_MaintainRecordList_URL(){

        // Global.systemVersion and BASEURL are read on every call and nothing is cached. Changing
        // either one changes the next URL returned. Only a match with the old-version code picks
        // the "rest/" branch; every other value takes the "front/" branch.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/maintain/record/v1/getMaintainRecordList";
        } else {
            // The new interface differs from the old one in two places: the "front/" prefix
            // instead of "rest/", and a trailing ".do". For example,
            // "rest/ems/maintain/record/v1/getMaintainRecordList" becomes
            // "front/ems/maintain/record/v1/getMaintainRecordList.do". Keep the middle of the path
            // identical in both branches. If one branch is edited without the other, the two
            // interface versions call different operations.
            return BASEURL + "front/ems/maintain/record/v1/getMaintainRecordList.do";
        }
    }

    //维护记录详情
    public static String EMS_MaintainRecordD_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/maintain/record/v1/getMaintainRecord";
        } else {
            return BASEURL + "front/ems/maintain/record/v1/getMaintainRecord.do";
        }
    }

    //新增、修改维护记录
    public static String EMS_EditMaintainRecord_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/maintain/record/v1/editMaintainRecord";
        } else {
            return BASEURL + "front/ems/maintain/record/v1/editMaintainRecord.do";
        }
    }

    /**
     * The maintenance report list comes from the same maintain/record controller as the three
     * record URLs above.
     */
    public static String EMS_MaintainReportList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/maintain/record/v1/getMaintainReportList";
        } else {
            return BASEURL + "front/ems/maintain/record/v1/getMaintainReportList.do";
        }
    }

    /*****************************2、精度点检（EMS）*************************************************/

    //精度点检项列表
    public static String EMS_PrecisionItemList_URL(){

        // Precision item and precision record URLs differ only in the "item" or "record" segment.
        // Check that segment when copying a method between the two groups.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/getPrecisionItemVoListByPage";
        } else {
            return BASEURL + "front/ems/precision/item/v1/getPrecisionItemVoListByPage.do";
        }
    }

    //操作点检项启停用标志
    public static String EMS_PrecisionItemValidFlag_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/setPrecisionItemValidFlag";
        } else {
            return BASEURL + "front/ems/precision/item/v1/setPrecisionItemValidFlag.do";
        }
    }

    //删除点检项
    public static String EMS_DeletPrecisionItem_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/removeEmsPrecisionItem";
        } else {
            return BASEURL + "front/ems/precision/item/v1/removeEmsPrecisionItem.do";
        }
    }

    //修改点检项
    public static String EMS_ModifyPrecisionItem_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/modifyEmsPrecisionItem";
        } else {
            return BASEURL + "front/ems/precision/item/v1/modifyEmsPrecisionItem.do";
        }
    }

    //新增点检项
    public static String EMS_AddPrecisionItem_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/addEmsPrecisionItem";
        } else {
            return BASEURL + "front/ems/precision/item/v1/addEmsPrecisionItem.do";
        }
    }

    //精度点检列表
    public static String EMS_PrecisionRecordList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/record/v1/getPrecisionRecordVoListByPage";
        } else {
            return BASEURL + "front/ems/precision/record/v1/getPrecisionRecordVoListByPage.do";
        }
    }

    //新增精度点检
    public static String EMS_AddPrecisionRecord_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/record/v1/addPrecisionRecord";
        } else {
            return BASEURL + "front/ems/precision/record/v1/addPrecisionRecord.do";
        }
    }

    //精度点检详情
    public static String EMS_PrecisionRecordD_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/record/v1/getPrecisionRecord";
        } else {
            return BASEURL + "front/ems/precision/record/v1/getPrecisionRecord.do";
        }
    }

    //修改精度点检
    public static String EMS_ModifyPrecisionRecord_URL(){

        // The modify path carries "Ems" ("modifyEmsPrecisionRecord"), while the add and detail
        // paths above do not. Both branches spell it the same way.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/record/v1/modifyEmsPrecisionRecord";
        } else {
            return BASEURL + "front/ems/precision/record/v1/modifyEmsPrecisionRecord.do";
        }
    }

    //**************************************3、点检台账***********************************************************//

    //点检台账列表
    public static String EMS_MachineAccountList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/getMachineAccountVoListByPage";
        } else {
            return BASEURL + "front/ems/machine/account/v1/getMachineAccountVoListByPage.do";
        }
    }

    //删除台账
    public static String EMS_DeletMachineAccount_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/removeEmsMachineAccount";
        } else {
            return BASEURL + "front/ems/machine/account/v1/removeEmsMachineAccount.do";
        }
    }

    //台账详情
    public static String EMS_MachineAccountD_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/getMachineAccount";
        } else {
            return BASEURL + "front/ems/machine/account/v1/getMachineAccount.do";
        }
    }

    //修改台账
    public static String EMS_ModifyMachineAccount_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/modifyEmsMachineAccount";
        } else {
            return BASEURL + "front/ems/machine/account/v1/modifyEmsMachineAccount.do";
        }
    }

    //新增台账
    public static String EMS_AddMachineAccount_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/addEmsMachineAccount";
        } else {
            return BASEURL + "front/ems/machine/account/v1/addEmsMachineAccount.do";
        }
    }

    //***********************************4、故障报修（EMS）*********************************************************//

    //故障报修列表
    public static String EMS_RepairRequestList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/getRepairRequestList";
        } else {
            return BASEURL + "front/ems/repair/request/v1/getRepairRequestList.do";
        }
    }

    //故障报修新增或修改
    public static String EMS_RepairAddOrUpdate_URL(){

        // One endpoint serves both add and update. Save-and-submit uses the separate
        // submitRepairRequest path below.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/addOrUpdateRepair";
        } else {
            return BASEURL + "front/ems/repair/request/v1/addOrUpdateRepair.do";
        }
    }

    //故障报修保存并提交
    public static String EMS_SubmitRepairRequest_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/submitRepairRequest";
        } else {
            return BASEURL + "front/ems/repair/request/v1/submitRepairRequest.do";
        }
    }

    //删除故障报修
    public static String EMS_DeletRepairRequest_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/delRepairRequest";
        } else {
            return BASEURL + "front/ems/repair/request/v1/delRepairRequest.do";
        }
    }

    //故障详情
    public static String EMS_RepairRequestDetail_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/getRepairRequestDetail";
        } else {
            return BASEURL + "front/ems/repair/request/v1/getRepairRequestDetail.do";
        }
    }

    //维修处理
    public static String EMS_EditRepairRecord_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/editRepairRecord";
        } else {
            return BASEURL + "front/ems/repair/request/v1/editRepairRecord.do";
        }
    }


    //获取模具编码、名称
    public static String CMMP_MoldList_URL(){

        // Mold, part and process lists sit under purchase/item. The customer list further down
        // sits under purchase/v1 without the "item" segment.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/item/v1/getMoldList";
        } else {
            return BASEURL + "front/linknode/purchase/item/v1/getMoldList.do";
        }
    }

    //获取零件编码、名称
    public static String CMMP_PartList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/item/v1/getPartList";
        } else {
            return BASEURL + "front/linknode/purchase/item/v1/getPartList.do";
        }
    }

    //获取客户编码、名称
    public static String CMMP_CustomerList_URL(){

        // This path omits "item", unlike the mold, part and process lists beside it.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/getCustomerList";
        } else {
            return BASEURL + "front/linknode/purchase/v1/getCustomerList.do";
        }
    }

    //获取工序编码、名称
    public static String CMMP_ProcessList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/item/v1/getProcessList";
        } else {
            return BASEURL + "front/linknode/purchase/item/v1/getProcessList.do";
        }
    }

    //获取当日待办、已办、未办总数
    public static String CMMP_Home_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/dashboard/v1/statByDay";
        } else {
            return BASEURL + "front/linknode/dashboard/v1/statByDay.do";
        }
    }

    //获取订单列表
    public static String CMMP_BuyOrder_URL(){

        // Both branches name the order list endpoint "page", not "list" or "listByPage".
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/page";
        } else {
            return BASEURL + "front/linknode/purchase/v1/page.do";
        }
    }

    //订单关联初始化
    public static String CMMP_BuyOrderMoldLink_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/initMoldLink";
        } else {
            return BASEURL + "front/linknode/purchase/v1/initMoldLink.do";
        }
    }

    //提交订单关联
    public static String CMMP_BuyOrderSubmitMoldLink_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/submitMoldLink";
        } else {
            return BASEURL + "front/linknode/purchase/v1/submitMoldLink.do";
        }
    }

    //订单审核（通过、不通过）
    public static String CMMP_BuyOrderAudit_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/audit";
        } else {
            return BASEURL + "front/linknode/purchase/v1/audit.do";
        }
    }

    //获取订单详情
    public static String CMMP_BuyOrderDetail_URL(){

        // Order detail is served by the purchase item list endpoint, not by a purchase/v1 detail
        // path.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/item/v1/list";
        } else {
            return BASEURL + "front/linknode/purchase/item/v1/list.do";
        }
    }

    /**************************************接收主列表*********************************************/

    //接收单列表
    public static String CMMP_ReceiveList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/v1/listByPage";
        } else {
            return BASEURL + "front/linknode/receive/v1/listByPage.do";
        }
    }

    //接收单明细列表
    public static String CMMP_ReceiveDetailItem_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/list";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/list.do";
        }
    }

    /************************************手动录入*****************************************************/

    //接收单添加－接收明细列表
    public static String CMMP_AddReceiveList_URL(){

        // Adding a receipt starts from deliver items, because the receive side lists what has been
        // delivered.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/deliver/item/v1/listByPage";
        } else {
            return BASEURL + "front/linknode/deliver/item/v1/listByPage.do";
        }
    }

    //接收单添加－发出订单对应的零件信息
    public static String CMMP_AddReceiveInfoList_URL(){

        // This listComboByIds is under deliver/item. The send-order flow's step two uses the same
        // name under receive/item, so the two methods are not interchangeable.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/deliver/item/v1/listComboByIds";
        } else {
            return BASEURL + "front/linknode/deliver/item/v1/listComboByIds.do";
        }
    }

    //接收单添加－保存当前添加信息
    public static String CMMP_AddReceiveSave_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/v1/save";
        } else {
            return BASEURL + "front/linknode/receive/v1/save.do";
        }
    }

    //接收单添加－获取扫码接收关联发出订单列表
    public static String CMMP_ScanReceiveList_URL(){

        // The scan-receive flow lists deliver orders (deliver/v1), not deliver items.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/deliver/v1/listByPage";
        } else {
            return BASEURL + "front/linknode/deliver/v1/listByPage.do";
        }
    }

    //接收单添加－按条码接收
    public static String CMMP_ReceiveByBarcode_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/v1/receiveByBarcode";
        } else {
            return BASEURL + "front/linknode/receive/v1/receiveByBarcode.do";
        }
    }

    //发出订单明细
    public static String CMMP_DeliveryOrderDetailItem_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/deliver/item/v1/list";
        } else {
            return BASEURL + "front/linknode/deliver/item/v1/list.do";
        }
    }

    /******************************************汇报主页*********************************************************/

    //汇报主页的工单条目
    public static String CMMP_OTSReportWork_URL(){

        // The work report home page reads receive items through the receive/item "page" endpoint.
        // The receive item list above uses "list" instead.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/page";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/page.do";
        }
    }

    //工单条目下的工件列表
    public static String CMMP_OTSReportWorkpieceList_URL(){

        // The workpiece list, status update, drawing info, upload link and file delete all share
        // workpiece/status/v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/page";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/page.do";
        }
    }

    //报工，更新工件状态
    public static String CMMP_OTSReportWorkUpdateStatus_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/updateStatus";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/updateStatus.do";
        }
    }

    //接收单详情接口
    public static String CMMP_OTSReportWorkItem_URL(){

        // This looks up receive items by receive item id through listByReceiveItemId, not through
        // the plain "list" path.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/listByReceiveItemId";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/listByReceiveItemId.do";
        }
    }

    //报工详情得到关联图纸信息
    public static String CMMP_FileInfoList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/getFileInfoList";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/getFileInfoList.do";
        }
    }

    /******************************发出订单*********************************************/

    //发出主列表
    public static String CMMP_OtsSendList_URL(){

        // The send controller is "send", while the receive-side flows above read from "deliver".
        // Do not merge the two prefixes.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/send/v1/page";
        } else {
            return BASEURL + "front/linknode/send/v1/page.do";
        }
    }

    //发出单详情条目
    public static String CMMP_SendDetailItem_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/send/item/v1/list";
        } else {
            return BASEURL + "front/linknode/send/item/v1/list.do";
        }
    }

    /********************发出订单添加**************************/

    //步骤一，获取接收明细
    public static String CMMP_AddSendList_URL(){

        // Step one of adding a send order lists receive items through pageForSend on the
        // receive/item controller, not through the send controller.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/pageForSend";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/pageForSend.do";
        }
    }

    //步骤二，获取所选的零件信息列表
    public static String CMMP_AddSendInfoList_URL(){

        // This listComboByIds is under receive/item. It is a different endpoint from the
        // deliver/item one used when adding a receipt.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/listComboByIds";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/listComboByIds.do";
        }
    }

    //步骤三，保存当前数据
    public static String CMMP_AddSendSave_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/send/v1/save";
        } else {
            return BASEURL + "front/linknode/send/v1/save.do";
        }
    }

    /***********************************************图片上传*******************************************************/

    //获取OSS租户参数
    public static String CMMP_OssTenantParam_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/oss/v1/getOssTenantParam";
        } else {
            return BASEURL + "front/linknode/oss/v1/getOssTenantParam.do";
        }
    }

    //  图片上传成功，调取接口关联moldyun
    public static String CMMP_AssociatedMoldyun_URL(){

        // This call comes after the image upload has succeeded and records the file against the
        // workpiece. deleteFileInfo below removes that record.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/uploadFile";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/uploadFile.do";
        }
    }

    //  删除moldyun上传的图片
    public static String CMMP_DeleteAssociatedMoldyun_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/deleteFileInfo";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/deleteFileInfo.do";
        }
    }

    //  接收人员列表获取
    public static String CMMP_ReceiverUserList_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/v1/getReceiverList";
        } else {
            return BASEURL + "front/linknode/receive/v1/getReceiverList.do";
        }
    }

    //  发送人员列表获取
    public static String CMMP_SendUserList_URL(){

        // The sender list path is named sendByList under send/v1. It does not mirror
        // getReceiverList, so keep the name as it stands.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/send/v1/sendByList";
        } else {
            return BASEURL + "front/linknode/send/v1/sendByList.do";
        }
    }

    //  PLM  待办事项
    public static String ES_PLM_TODOTask_URL(){

        // This URL has no version check. It always uses the "mcfront/" prefix and never the ".do"
        // suffix, whatever Global.systemVersion holds.
        return BASEURL + "mcfront/basic-api/mdb-mc-plm/func/admin/listFuncPages";
    }

    /*******************************************************以下是仓库模块*****************************************/

    /********************rfID得到订单详情**********************/
    public static String RFID_URL(){

        // All warehouse URLs from here on share the mf/storageTask/v1 controller and follow the
        // same rest/front and ".do" rule as above.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/getInfoByRfId";
        } else {
            return BASEURL + "front/mf/storageTask/v1/getInfoByRfId.do";
        }
    }

    /********************************保存当前的入库数据*****************************/
    public static String SaveInput_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/saveInput";
        } else {
            return BASEURL + "front/mf/storageTask/v1/saveInput.do";
        }
    }

    /********************************出库操作待处理列表*****************************/
    public static String Wait_OutPut_List_URL(){

        // The pending output list uses getStoragePdaTaskListByPage. The output detail list below
        // uses getStorageTaskListByPage, and the two differ only by "Pda".
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/getStoragePdaTaskListByPage";
        } else {
            return BASEURL + "front/mf/storageTask/v1/getStoragePdaTaskListByPage.do";
        }
    }

    /********************************出库明细列表*****************************/
    public static String Out_Put_Detail_URL(){

        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/getStorageTaskListByPage";
        } else {
            return BASEURL + "front/mf/storageTask/v1/getStorageTaskListByPage.do";
        }
    }

    /********************************保存当前的出库数据*****************************/
    public static String SaveOutPut_URL(){

        // The input and output saves differ only in saveInput or saveOutput, each with a
        // lower-case second word.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/saveOutput";
        } else {
            return BASEURL + "front/mf/storageTask/v1/saveOutput.do";
        }
    }

    /********************************报废提交接口*****************************/
    public static String Scrap_Submit_URL(){

        // Scrap submission maps to discardStorageTask on the same storageTask controller.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/discardStorageTask";
        } else {
            return BASEURL + "front/mf/storageTask/v1/discardStorageTask.do";
        }
    }
}
