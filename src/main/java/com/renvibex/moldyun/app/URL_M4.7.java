package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/*
 * Request URLs for the MF and EMS services. Each method chooses the legacy "rest/"
 * or the current "front/" path by the system version.
 */
public class URL_M4 {

    //主機地址
    public static String BASEURL = "";

    /**
     * 一：卡貼狀態改變的：
     * 1.批量出站
     * 2.批量回收
     * 3.單品出站
     */
    public static String  MF_BatchShipment_URL(){
        //批量出站
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
          // Every method here rebuilds its URL on each call from the current BASEURL and
          // Global.systemVersion. Nothing is cached, so a change to either takes effect on the
          // next call. Only a value equal to the legacy code selects the "rest/" path, and any
          // other value selects "front/".
          return BASEURL + "rest/capp/inOutManage/v1/checkoutByCheckin";
        }else {
            // The current branch repeats the legacy path with "rest/" replaced by "front/" and
            // ".do" added at the end. With BASEURL "H/", the two branches give
            // "H/rest/capp/inOutManage/v1/checkoutByCheckin" and
            // "H/front/capp/inOutManage/v1/checkoutByCheckin.do". The paths have no leading slash,
            // so BASEURL must end in "/". When a path is edited, both branches must change
            // together.
            return BASEURL +"front/capp/inOutManage/v1/checkoutByCheckin.do";
        }
    }

    public static String  MF_BatchRecycle_URL(){
        //批量回收
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL + "rest/capp/inOutManage/v1/taskRecycle";
        }else {
            return BASEURL + "front/capp/inOutManage/v1/taskRecycle.do";
        }
    }

    public static String MF_SectionTaskLoadList_URL(){
        //班次任務加載班次任務
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return BASEURL + "rest/capp/sectionTaskManage/v1/getSectionTaskLoadList";
        }else {
            return  BASEURL + "front/capp/sectionTaskManage/v1/getSectionTaskLoadList.do";
        }
    }

    public static String MF_TaskLoadMachine_URL(){
         //班次任務加載机台信息
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
          return   BASEURL + "rest/capp/sectionTaskManage/v1/getTaskLoadMachineList";
        }else {
          return  BASEURL + "front/capp/sectionTaskManage/v1/getTaskLoadMachineList.do";
        }
    }


    public static String MF_IncomingMaterialInfo_URL() {
        //input见面,自动加载来料基础信息
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+"rest/capp/inOutManage/v1/getIncomingMaterialInfo";
        }else {
            return BASEURL+"front/capp/inOutManage/v1/getIncomingMaterialInfo.do";
        }
    }


    public static String MF_IncomingMaterialCheckIn_URL() {
        //批量进站,来料任务加载后再来料点击上传进站按钮
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
           return BASEURL + "rest/capp/inOutManage/v1/checkin";
        }else {
           return BASEURL  + "front/capp/inOutManage/v1/checkin.do";
        }
    }


    public static String MF_SplitWorkpieceList_URL() {
        //拆分工件界面,切割属性列表数据加载/
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL + "rest/capp/sectionTaskManage/v1/getSplitWorkpieceList";
        }else {
           return BASEURL +  "front/capp/sectionTaskManage/v1/getSplitWorkpieceList.do";
        }
    }


    /**
     * Split check-in has its own endpoint, splitCheckin under inOutManage. The split list it
     * follows comes from sectionTaskManage instead.
     */
    public static String MF_SplitCheckin_URL() {
        //拆分工件，上传拆分进站
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL +  "rest/capp/inOutManage/v1/splitCheckin";
        }else {
          return  BASEURL +  "front/capp/inOutManage/v1/splitCheckin.do";
        }
    }

    /**
     * The name ends in "_URl" with a lower-case "l", and callers must use that exact spelling.
     */
    public static String MF_ShipmentDataInfo_URl(){
         //班次任務加載出站数据
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return BASEURL + "rest/capp/sectionTaskManage/v1/getShipmentDataInfo";
        }else {
            return BASEURL + "front/capp/sectionTaskManage/v1/getShipmentDataInfo.do";
        }
    }

    /**
     * Both this method and MF_BatchShipment_URL are batch outbound calls, but they reach different
     * endpoints, checkout here and checkoutByCheckin there. Swapping one for the other changes
     * which server operation runs.
     */
    public static String MF_ShipmentCheckOut_URL() {
        //批量出站,班次任务出站按钮
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+"rest/capp/inOutManage/v1/checkout";
        }else {
           return BASEURL+ "front/capp/inOutManage/v1/checkout.do";
        }
    }

    /**
     * The name says incoming info, but the URL is getNoWorkShipmentDataInfo under
     * sectionTaskManage. Go by the path, not the name, when matching this to server logs.
     */
    public static String MF_BackIncomingInfo_URL(){
         //退货自动带入来料任务数据
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return  BASEURL + "rest/capp/sectionTaskManage/v1/getNoWorkShipmentDataInfo";
        }else {
            return  BASEURL+ "front/capp/sectionTaskManage/v1/getNoWorkShipmentDataInfo.do";
        }
    }

    /**
     * 二：移动電子卡貼变化的
     * 1.单品进站
     */
    public static String  MF_MachineTaskList_URL(){
        //加载机台任务列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          // The machine task calls from here through MF_FinishTask_URL all share the mf/machine/v1
          // prefix. Only the last segment differs between them.
          return BASEURL + "rest/mf/machine/v1/taskList";
        }else {
            return BASEURL + "front/mf/machine/v1/taskList.do";
        }
    }

    public static String  MF_MachineBySectionType_URL(){
        //机台任务加载机台下拉列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          // The machine dropdown comes from commQueryList, which sits at the top level rather than
          // under mf or capp.
          return  BASEURL + "rest/commQueryList/v1/getMachineListBySectionType";
        }else {
            return  BASEURL + "front/commQueryList/v1/getMachineListBySectionType.do";
        }
    }

    /**
     * The method is named MF_BingTask_URL, but its path ends in bindTask. Call it by the name as
     * written.
     */
    public static String MF_BingTask_URL(){
         //机台任务绑定任务
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return  BASEURL + "rest/mf/machine/v1/bindTask";
        }else {
          return  BASEURL + "front/mf/machine/v1/bindTask.do";
        }
    }


    /**
     * This path is under cnc, unlike the capp and mf paths around it. The method name starts in
     * lower case, so search for it by its exact spelling.
     */
    public static String workpiecejobIdByRfid_URL() {
        //扫描复卡时，根据工单编号获取任务编号(已有这个数据，勿用)
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
         return  BASEURL +  "rest/cnc/getWorkpiecejobIdByRfid";
        }else {
          return  BASEURL+  "front/cnc/getWorkpiecejobIdByRfid.do";
        }
    }

    public static String MF_ResetTask_URL() {
        //机台任务，复位
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+ "rest/mf/machine/v1/resetTask";
        }else {
            return BASEURL+ "front/mf/machine/v1/resetTask.do";
        }
    }

    public static String MF_MachineSpotOrMaintain_URL() {
        //机台任务，判断机台保养
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return  BASEURL + "rest/mf/machine/v1/checkMachineSpotOrMaintain";
        }else {
          return BASEURL + "front/mf/machine/v1/checkMachineSpotOrMaintain.do";
        }
    }

    public static String MF_UpdateBindedTask_URL(){
          //机台绑定任务更新
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
              return BASEURL + "rest/mf/machine/v1/updateBindedTask";
        }else {
              return BASEURL + "front/mf/machine/v1/updateBindedTask.do";
        }
    }


    public static String MF_BuildProgram_URL() {
        //生成程序
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+ "rest/mf/machine/v1/buildProgram";
        }else {
           return BASEURL+ "front/mf/machine/v1/buildProgram.do";
        }
    }

    public static String MF_MachineUploadProgram_URL() {
         //上傳程序
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           // The last segment is just "upload". Only the method name says this is a program
           // upload. MF_BuildProgram_URL uses buildProgram under the same machine prefix.
           return BASEURL+"rest/mf/machine/v1/upload";
        }else {
           return  BASEURL+"front/mf/machine/v1/upload.do";
        }
    }

    public static String  MF_PauseTask_URL(){
        //暂停
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+"rest/mf/machine/v1/pauseTask";
        }else {
           return  BASEURL+"front/mf/machine/v1/pauseTask.do";
        }
    }

    public static String  MF_FinishTask_URL(){
         //完成
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+"rest/mf/machine/v1/finishTask";
        }else {
           return BASEURL+"front/mf/machine/v1/finishTask.do";
        }
    }


    /**
     * 四：退貨
     * 1.工單列表
     */
    public static String  MF_JobList_URL(){
          //加載工單列表
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
          // Job list and re-arrange both use mf/arrange/v1, separate from the capp section task
          // paths.
          return BASEURL + "rest/mf/arrange/v1/getJobList";
        }else {
            return BASEURL + "front/mf/arrange/v1/getJobList.do";
        }
    }


    public static String  MF_ReArrangeJobs_URL(){
        //MF_重排工单
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mf/arrange/v1/reArrangeJobs";
        }else {
            return BASEURL + "front/mf/arrange/v1/reArrangeJobs.do";
        }
    }


    /**
     * Part return lists and part checkout sit under mf/checkOut, not capp/inOutManage like the
     * other outbound calls in this class.
     */
    public static String  MF_PartShipmentList_URL(){
        //MF_工件退货列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mf/checkOut/v1/workpieceCheckOutList";
        }else {
            return BASEURL +"front/mf/checkOut/v1/workpieceCheckOutList.do";
        }
    }

    /**
     * This path pairs with MF_PartShipmentList_URL. Both use the checkOut prefix and differ only
     * in the final segment.
     */
    public static String  MF_PartCheckOut_URL(){
        //MF_工件退货
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mf/checkOut/v1/workpieceCheckOut";
        }else {
            return BASEURL + "front/mf/checkOut/v1/workpieceCheckOut.do";
        }
    }


    /**
     * This is the only path in the class under cad, here bomPart.
     */
    public static String  MF_WorkpieceList_URL(){
          //MF_物料清單/BOM表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomPart/v1/getWorkpieceList";
        }else {
             return BASEURL + "front/cad/bomPart/v1/getWorkpieceList.do";
        }
    }

    /**
     * 五：MF任務管理
     */
    public static String  MF_SchInOutDataVOList_URL(){
         //MF_加同步的日報班次
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The synced daily-report shift data comes from inOutManage, while the allocation data
            // in MF_AllocationDataInfoByInOut_URL comes from sectionTaskManage.
            return BASEURL + "rest/capp/inOutManage/v1/getSchInOutDataVOList";
        }else {
          return BASEURL + "front/capp/inOutManage/v1/getSchInOutDataVOList.do";
        }
    }

    public static String MF_ScanBarCodePartInfo_URL() {
        //扫描工单获取相关信息
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return  BASEURL+"rest/capp/inOutManage/v1/getScanReadData";
        }else {
            return  BASEURL+"front/capp/inOutManage/v1/getScanReadData.do";
        }
    }

    public static String  MF_AllocationDataInfoByInOut_URL(){
          //班次任務加載分配数据
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return BASEURL + "rest/capp/sectionTaskManage/v1/getAllocationDataInfoByInOut";
        }else {
            return BASEURL + "front/capp/sectionTaskManage/v1/getAllocationDataInfoByInOut.do";
        }
    }

    /**
     * 六：待生產管理
     */
    public static String  MF_PlanListByBatchId_URL(){
         //MF_待生產計劃詳情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/capp/sectionTaskManage/v1/queryPlanListByBatchId";
        }else {
           return  BASEURL + "front/capp/sectionTaskManage/v1/queryPlanListByBatchId.do";
        }
    }


    public static String  MF_FIM_SourceProcess_URL(){
         //查詢可來料工序路由列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          // This route list is under sectionTaskManage, while the force check-in that goes with
          // it, in MF_FIMCheckIn_URL, is under inOutManage.
          return BASEURL + "rest/capp/sectionTaskManage/v1/queryProcessCheckinAbleList";
        }else {
            return BASEURL + "front/capp/sectionTaskManage/v1/queryProcessCheckinAbleList.do";
        }
    }

    public static String  MF_FIMCheckIn_URL(){
          //肉眼不到的工件来料
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // forceCheckin is a separate endpoint from the checkin used by
            // MF_IncomingMaterialCheckIn_URL and from splitCheckin. The three check-in paths must
            // not be merged.
            return BASEURL + "rest/capp/inOutManage/v1/forceCheckin";
        }else {
            return BASEURL + "front/capp/inOutManage/v1/forceCheckin.do";
        }
    }


    /**
     * This path is under inOutManage, not sectionTaskManage as in MF_SectionTaskLoadList_URL, even
     * though both names contain SectionTask.
     */
    public static String  MF_SectionTaskQueryList_URL(){
         //查询退货
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL + "rest/capp/inOutManage/v1/getSectionTaskQueryList";
        }else {
           return BASEURL + "front/capp/inOutManage/v1/getSectionTaskQueryList.do";
        }
    }


    /**
     * EMS
     */
    //主页
    public static String EMS_Home_URL() {
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           // The EMS home statistics share the ems/machine/v1 prefix with EMS_MachineList_URL and
           // EMS_MachineSectionResourceGroupList_URL.
           return  BASEURL+ "rest/ems/machine/v1/getMachineStatistics";
        }else {
            return  BASEURL+ "front/ems/machine/v1/getMachineStatistics.do";
        }
    }

    //机台类型
    public static String EMS_MachineTypeList_URL() {
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return  BASEURL+ "rest/ems/machine/type/v1/getMachineTypeList";
        }else {
            return  BASEURL+"front/ems/machine/type/v1/getMachineTypeList.do";
        }
    }

    //根据机台类型获得机台
    public static String EMS_MachineByResourceGroup_URL() {
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return  BASEURL+ "rest/ems/machine//v2/getResourceGroupListAndMachines";
        }else {
            return   BASEURL+"front/ems/machine//v2/getResourceGroupListAndMachines.do";
        }
    }

    //機台檔案
    public static String EMS_GetFileList_URL() {
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Machine files sit under machine/account, a prefix used only here.
            return BASEURL+ "rest/ems/machine/account/v1/getEmsFileList";
        }else {
            return BASEURL+ "front/ems/machine/account/v1/getEmsFileList.do";
        }
    }

    //計劃年
    public static String EMS_PlanYearList_URL() {
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return  BASEURL+"rest/ems/machine/common/v1/getPlanYearList";
        }else {
           return  BASEURL+"front/ems/machine/common/v1/getPlanYearList.do";
        }
    }


    //保養機台查找
    public static String EMS_MachineList_URL() {
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return  BASEURL+"rest/ems/machine/v1/getAllMachineList";
        }else {
           return  BASEURL+"front/ems/machine/v1/getAllMachineList.do";
        }
    }

    //機台類型槽體
    public static String EMS_MachineSectionResourceGroupList_URL() {
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/getMachineSectionResourceGroupList";
        }else {
             return BASEURL + "front/ems/machine/v1/getMachineSectionResourceGroupList.do";
        }
    }


    /**
     * Part-number lookup lives under maintain/record, not under machine, even though the other EMS
     * lookups are under machine.
     */
    public static String EMS_PartNumberList_URL(){
        //EMS零件號清單
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/record/v1/getPartNumberListByCondition";
        }else {
            return BASEURL + "front/ems/maintain/record/v1/getPartNumberListByCondition.do";
        }
    }

    /**
     * 2：点检功能
     */
    public static String  EMS_SpotEntryList_URL(){
         //保養點檢單列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The spot-entry list is served by getRepairRequestList under spotItem. The endpoint
            // name does not match the method name.
            return BASEURL + "rest/ems/spotItem/v1/getRepairRequestList";
        }else {
            return BASEURL + "front/ems/spotItem/v1/getRepairRequestList.do";
        }
    }
    /**
     * "Delet" is the spelling used in this name and in EMS_DeletSpotRecord_URL and
     * EMS_DeletMaintainItem_URL. Keep it when calling these methods.
     */
    public static String  EMS_DeletSpotEntry_URL(){
        //EMS_刪除點檢項
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spotItem/v1/removeEmsSpotItem";
        }else {
            return BASEURL + "front/ems/spotItem/v1/removeEmsSpotItem.do";
        }
    }
    public static String  EMS_ModifySpotItem_URL(){
         //EMS_修改點檢項
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spotItem/v1/modifyEmsSpotItem";
        }else {
            return BASEURL + "front/ems/spotItem/v1/modifyEmsSpotItem.do";
        }
    }
    public static String  EMS_AddSpotItem_URL(){
         //EMS_添加點檢項
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spotItem/v1/addEmsSpotItem";
        }else{
            return BASEURL + "front/ems/spotItem/v1/addEmsSpotItem.do";
        }
    }
    public static String  EMS_SpotItemDetail_URL(){
         //EMS_点检详情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spotItem/v1/getSpotItem";
        }else {
            return BASEURL + "front/ems/spotItem/v1/getSpotItem.do";
        }
    }
    public static String  EMS_SpotRecordList_URL(){
         //點檢記錄列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Spot records use spot/record. Spot items in the methods above use spotItem. The two
            // prefixes are not interchangeable.
            return BASEURL + "rest/ems/spot/record/v1/getSpotRecordVoListByPage";
        }else {
            return BASEURL + "front/ems/spot/record/v1/getSpotRecordVoListByPage.do";
        }
    }
    public static String  EMS_DeletSpotRecord_URL(){
          //EMS_刪除點檢記錄
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/removeEmsSpotRecord";
        }else {
            return BASEURL + "front/ems/spot/record/v1/removeEmsSpotRecord.do";
        }
    }
    /**
     * The comment calls this a detail query, but the endpoint is the plain getList under
     * spot/record.
     */
    public static String  EMS_DailySpotList_URL(){
          //獲取點檢記錄詳情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/getList";
        }else {
            return BASEURL + "front/ems/spot/record/v1/getList.do";
        }
    }
    public static String  EMS_ModifySpotRecordList_URL(){
          //EMS_修改點檢記錄
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/modifyEmsSpotRecordList";
        }else {
            return BASEURL + "front/ems/spot/record/v1/modifyEmsSpotRecordList.do";
        }
    }
    public static String  EMS_ConfirmSpotRecordList_URL(){
         //EMS_確認點檢記錄
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/confirmSpotRecordList";
        }else {
            return BASEURL + "front/ems/spot/record/v1/confirmSpotRecordList.do";
        }
    }
    public static String  EMS_SpotRecordStatToday_URL(){
         //EMS_當日點檢統計
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/spotRecordStatToday";
        }else {
            return BASEURL + "front/ems/spot/record/v1/spotRecordStatToday.do";
        }
    }
    public static String  EMS_SpotRecordStatList_URL(){
         //EMS_周報/月報
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/spotRecordStatList";
        }else {
            return BASEURL + "front/ems/spot/record/v1/spotRecordStatList.do";
        }
    }

    //獲取項目數據
    public static String EMS_MaintenanceType_URL() {
        // Maintenance types come from machine/common, the same prefix used by
        // EMS_PlanYearList_URL.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL+"rest/ems/machine/common/v1/getMaintenanceTypeList";
        }else {
            return BASEURL+"front/ems/machine/common/v1/getMaintenanceTypeList.do";
        }
    }
    /**
     * 3:保养计划
     */
    public static String  EMS_MaintainItemList_URL(){
         //保養項目管理列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Maintenance items use maintain/item and plans use maintain/plan. Keep each method on
            // its own prefix when editing.
            return BASEURL + "rest/ems/maintain/item/v1/getMaintainListByPage";
        }else {
           return  BASEURL + "front/ems/maintain/item/v1/getMaintainListByPage.do";
        }
    }
    public static String  EMS_DeletMaintainItem_URL(){
         //EMS_刪除保養項目
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/item/v1/delMaintain";
        }else {
            return BASEURL + "front/ems/maintain/item/v1/delMaintain.do";
        }
    }
    public static String  EMS_MaintainItemDetail_URL(){
         //保養項目詳情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/item/v1/getMaintainDetail";
        }else {
            return BASEURL + "front/ems/maintain/item/v1/getMaintainDetail.do";
        }
    }
    /**
     * addOrUpdateMaintain covers both new and edited maintenance items, so callers use this one
     * URL in either case.
     */
    public static String  EMS_SaveMaintainData_URL(){
         //EMS_新增或修改保养项目管理
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/item/v1/addOrUpdateMaintain";
        }else {
            return BASEURL + "front/ems/maintain/item/v1/addOrUpdateMaintain.do";
        }
    }
    public static String  EMS_MaintainPlanList_URL(){
         //保養計劃查詢列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/plan/v1/getMaintainPlanList";
        }else {
            return BASEURL + "front/ems/maintain/plan/v1/getMaintainPlanList.do";
        }
    }
    public static String  EMS_MaintainPlanDetail_URL(){
         //查詢保養計劃詳情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/plan/v1/getMaintainPlanDetail";
        }else {
            return BASEURL + "front/ems/maintain/plan/v1/getMaintainPlanDetail.do";
        }
    }

    /**
     * New plans and modified plans both go to addMaintainPlanList. This class has no separate
     * update URL for maintenance plans.
     */
    public static String  EMS_AddMaintainPlan_URL(){
         //保養計劃新增或修改
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/plan/v1/addMaintainPlanList";
        }else {
            return BASEURL + "front/ems/maintain/plan/v1/addMaintainPlanList.do";
        }
    }
}
