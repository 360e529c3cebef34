package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/**
 * Builds every endpoint URL at call time from BASEURL and Global.systemVersion. These are methods,
 * not constants, so a later change to either value shows up on the next call. Strings returned
 * earlier keep the old base and path form.
 */
public class URL_M4 {
    /**
     * Starts empty and is public and mutable. Every path below is appended without a leading
     * slash, so the value set here must end with "/". While it is still empty, each method returns
     * only the relative path, such as "rest/user/v1/info".
     */
    public static String BASEURL = "";

    //TODO-通用-常用信息相关接口
    public static String Common_ConstantsByConstantName_URL() {
        // This is the switch every versioned method repeats. Only a systemVersion equal to the
        // code of 旧版本接口 selects the "rest/..." form with no suffix. Any other value, including one
        // never set, selects the "front/..." form ending in ".do". Both branches must keep the
        // same tail path, otherwise one mode points at a different endpoint.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bms/common/v1/getConstantsByConstantName";
        }else {
            return BASEURL + "front/bms/common/v1/getConstantsByConstantName.do";
        }
    }

    //TODO-行业版本(NEW)-菜单接口
    public static String Common_saveModuleByCode_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bms/module/v1/saveModuleByCode";
        }else {
            return BASEURL + "front/bms/module/v1/saveModuleByCode.do";
        }

    }

    //TODO-通用-根据终端类型获取终端列表
    public static String Common_TerminalCustomer_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bms/common/v1/getTerminalCustomer";
        }else {
            return BASEURL + "front/bms/common/v1/getTerminalCustomer.do";
        }

    }

    //TODO-通用-获取资源组和机台对应关系
    public static String Common_UserSectionAndGroup_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The path is sent verbatim, including the "resourceGruop" segment. Changing its
            // spelling changes which endpoint is requested.
            return BASEURL + "rest/bms/comm/resourceGruop/v1/getUserSectionAndGroup";
        }else {
            return BASEURL + "front/bms/comm/resourceGruop/v1/getUserSectionAndGroup.do";
        }

    }

    //TODO-通用-查询部门工序列表
    public static String Common_TqueryProcessObject_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Uses the "bom" module segment where its neighbours use "bms". Both branches keep
            // that segment.
            return BASEURL + "rest/bom/common/v1/queryProcessObject";
        }else {
            return BASEURL + "front/bom/common/v1/queryProcessObject.do";
        }

    }

    //TODO-访问接口
    public static String AccessInterface_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/user/v1/module";
        }else {
            return BASEURL + "front/user/v1/module.do";
        }
    }

    /**
     * Uses the same rest/front switch as the rest of the class, under the "whms" module segment.
     */
    public static String DeptListByUserId_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/whms/common/v1/getDeptListByUserId";
        }else {
            return BASEURL + "front/whms/common/v1/getDeptListByUserId.do";
        }
    }

    //TODO-通用-获取部门组织
    public static String Common_DeptAll_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/dept/v1/getDeptAll";
        }else {
            return BASEURL + "front/dept/v1/getDeptAll.do";
        }

    }

    //TODO-登录注册-发送短信验证码
    public static String SendCode_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // This path is tied to the switch. The account-path code sender methods below have no
            // switch and are not alternatives for it.
            return  BASEURL + "rest/tenant/v1/sendSMS";
        }else {
            return  BASEURL + "front/tenant/v1/sendSMS.do";
        }

    }

    //TODO-修改邮箱发送邮箱验证码
    public static String sendCodeForUpdateEmail_URL() {
        // Has no version switch. The "account/basic-api/blade-auth/user-client/..." path is the
        // same in both modes and never gets a ".do" suffix. The other account methods below follow
        // the same rule.
        return BASEURL +"account/basic-api/blade-auth/user-client/sendCodeForUpdateEmail";
    }

    //TODO-修改手机号发送验证码
    public static String sendModifyPhoneNumCode_URL() {
        return BASEURL +"account/basic-api/blade-auth/user-client/sendModifyPhoneNumCode";
    }

    //TODO-登陆界面发送验证码接口
    public static String sendCodeGet_URL() {
        return BASEURL +"account/basic-api/blade-auth/user-client/get-code";
    }

    //TODO-注销账号发送验证码接口
    public static String sendCodeForLogOff_URL() {
        return BASEURL +"account/basic-api/blade-auth/user-client/sendCodeForLogOff";
    }

    //TODO-登录注册-注册
    public static String Register_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Switches between "rest/tenant/v1/signup" and "front/tenant/v1/signup.do".
            return  BASEURL + "rest/tenant/v1/signup";
        }else {
            return  BASEURL + "front/tenant/v1/signup.do";
        }

    }

    //TODO-我的-查询用户信息
    public static String CheckUserinfo_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/user/v1/info";
        }else {
            return  BASEURL + "front/user/v1/info.do";
        }
    }

    //TODO-修改信息-修改用户信息
    public static String AlterUserinfo_URL() {
        // Sits under the account path with no switch, unlike CheckUserinfo_URL. Reading user info
        // follows systemVersion, but updating it always uses this one path.
        return  BASEURL + "account/basic-api/blade-auth/user-client/updateUserInfo";
    }

    //TODO-头像设置-上传头像
    public static String UplaodUsericon_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The upload path follows the same switch as the other versioned methods.
            return  BASEURL + "rest/upload/v1/headImg";
        }else {
            return  BASEURL + "front/upload/v1/headImg.do";
        }
    }

    //TODO-绑定手机号-绑定手机号
    public static String AlterPhone_URL() {
        // Has no version switch, the same as the other account/basic-api methods.
        return  BASEURL + "account/basic-api/blade-auth/user-client/updateUserPhoneNum";
    }

    //TODO-绑定邮箱-绑定邮箱
    public static String AlterEmail_URL() {
        // Has no version switch, the same as the other account/basic-api methods.
        return  BASEURL + "account/basic-api/blade-auth/user-client/updateUserEmail";
    }


    //TODO-添加租户信息
    public static String Tenaninfo_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // In the front form ".do" goes only after the last segment: "info/add" becomes
            // "front/tenant/v1/info/add.do".
            return BASEURL + "rest/tenant/v1/info/add";
        }else {
            return BASEURL + "front/tenant/v1/info/add.do";
        }
    }

    //TODO-判断租户是否填写了租户信息
    public static String  IsComplete_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/tenant/v1/info/isComplete";
        }else {
            return BASEURL + "front/tenant/v1/info/isComplete.do";
        }
    }

    //TODO-首页-获取机台状态占比
    public static String Machinestatus_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // "v2" is fixed in both branches and does not depend on systemVersion. It sits next to
            // the v1 endpoints of the same "mcRecord" module.
            return BASEURL + "rest/mcRecord/v2/getMcStatusDistribut";
        }else {
            return BASEURL + "front/mcRecord/v2/getMcStatusDistribut.do";
        }
    }

    //TODO-OEE-获取当前班次时间
    public static String OEE_condition_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/getTenantWorkShift";
        }else {
            return BASEURL + "front/mcRecord/v1/getTenantWorkShift.do";
        }
    }

    // TODO-首页-OEE 每日折线图
    public static String SCADA_OEE_DateRate_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v2/factoryRateByDate";
        }else {
            return BASEURL + "front/mcRecord/v2/factoryRateByDate.do";
        }
    }

    // TODO-首页-OEE 机台详情折线图
    public static String SCADA_OEE_MachineRate_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v2/machineRateByDate";
        }else {
            return BASEURL + "front/mcRecord/v2/machineRateByDate.do";
        }
    }

    // TODO-首页-获取达成率排行榜
    public static String SCADA_MachineStatusToDay_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/home/v1/getSortRate";
        }else {
            return BASEURL + "front/home/v1/getSortRate.do";
        }
    }

    // TODO-首页-获取挑战数和提前数
    public static String SCADA_MachineTaskReport_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mf/machine/v1/machineTaskReport";
        }else {
            return BASEURL + "front/mf/machine/v1/machineTaskReport.do";
        }
    }

    // TODO-SCADA-oee-获取产线和机台
    public static String SCADA_SectionaAndScada_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bms/section/v1/getTCommSectionaAndScada";
        }else {
            return BASEURL + "front/bms/section/v1/getTCommSectionaAndScada.do";
        }
    }

    // TODO-SCADA-按产线获取机台状态列表
    public static String SCADA_MachineStatusListGroupBySection() {
        // Has no version switch. It always returns the "front/...do" form, even when systemVersion
        // selects the rest endpoints everywhere else.
        return BASEURL + "front/oee/common/getMachineStatusListGroupBySection.do";
    }

    // TODO-SCADA-按产线获取机台信息
    public static String SCADA_MachineAndScada_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/machineGroupBySection";
        }else {
            return BASEURL + "front/ems/machine/v1/machineGroupBySection.do";
        }
    }

    // TODO-SCADA-加载监控数据
    public static String SCADA_ChangeMonitoring_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/changeMonitoring";
        }else {
            return BASEURL + "front/ems/machine/v1/changeMonitoring.do";
        }
    }

    // TODO-SCADA-获取达成率量
    public static String SCADA_MachineListByRate_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/getMachineListByRate";
        }else {
            return BASEURL + "front/ems/machine/v1/getMachineListByRate.do";
        }
    }

    // TODO-SCADA-修改机台达成率
    public static String SCADA_EditMachineRate_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/editRate";
        }else {
            return BASEURL + "front/ems/machine/v1/editRate.do";
        }
    }

    // TODO-SCADA-停机详情-获取机台工作和待机状态列表
    public static String SCADA_WorkLosseMachineStatus_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/machineStatusList";
        }else {
            return BASEURL + "front/stopReason/v1/machineStatusList.do";
        }
    }

    // TODO-SCADA-停机详情-获取机台停机时间占比柱状图
    public static String SCADA_LossTimePareto_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/selectLossTimePareto";
        }else {
            return BASEURL + "front/stopReason/v1/selectLossTimePareto.do";
        }
    }

    // TODO-SCADA-停机详情-根据类型获取对应机台停机时间
    public static String SCADA_WorkLosseTimeForMachine_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/getTotalWorkTimeLose";
        }else {
            return BASEURL + "front/stopReason/v1/getTotalWorkTimeLose.do";
        }
    }

    // TODO-SCADA-停机详情-获取日停机时间折线图
    public static String SCADA_WorkLosseTimeByDate_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/workTimeLoseGroupByDate";
        }else {
            return BASEURL + "front/stopReason/v1/workTimeLoseGroupByDate.do";
        }
    }

    // TODO-SCADA-修改-停机详情-获取修改类型信息列表
    public static String SCADA_CauseSubtype_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The "maintenance" sub-path is kept in both branches:
            // "front/stopReason/v1/maintenance/getStopReasonSubList.do".
            return BASEURL + "rest/stopReason/v1/maintenance/getStopReasonSubList";
        }else {
            return BASEURL + "front/stopReason/v1/maintenance/getStopReasonSubList.do";
        }
    }

    // TODO-SCADA-新版本-修改-停机详情-提交修改信息
    public static String SCADA_SubmitNewReport_URL() {
        // The "new" in this path is part of the endpoint name and has nothing to do with
        // systemVersion. In 旧版本接口 mode this method still returns
        // "rest/statusHis/v1/new/quickModifyWorkTimeLose". Which of the two submit methods to call
        // is a separate choice from the rest/front switch.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/new/quickModifyWorkTimeLose";
        }else {
            return BASEURL + "front/statusHis/v1/new/quickModifyWorkTimeLose.do";
        }
    }

    // TODO-SCADA-旧版本-修改-停机详情-提交修改信息
    public static String SCADA_SubmitOldReport_URL() {
        // Same rule as the "new" submit method: "old" here is a path segment, not the version
        // flag. With the front form this returns
        // "front/statusHis/v1/old/quickModifyWorkTimeLose.do".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/old/quickModifyWorkTimeLose";
        }else {
            return BASEURL + "front/statusHis/v1/old/quickModifyWorkTimeLose.do";
        }
    }

    // TODO-SCADA-停机详情-断电时间
    public static String SCADA_BreakUpTime_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/updateConversionRunTabByStatusHisId";
        }else {
            return BASEURL + "front/statusHis/v1/updateConversionRunTabByStatusHisId.do";
        }
    }

    // TODO-SCADA-自动分析-修改停机原因
    public static String SCADA_OfflineConversionRun_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/offlineConversionRun";
        }else {
            return BASEURL + "front/statusHis/v1/offlineConversionRun.do";
        }
    }

    // TODO-SCADA-停机详情-获取机台工作时间和待机时间列表
    public static String SCADA_MachineStopTimeList_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The tail has several segments, and only the last one gets the suffix:
            // "history/work/hours" becomes "front/statusHis/v2/history/work/hours.do".
            return BASEURL + "rest/statusHis/v2/history/work/hours";
        }else {
            return BASEURL + "front/statusHis/v2/history/work/hours.do";
        }
    }

    // TODO-SCADA-停机详情-获取日工作时间和待机时间折线图
    public static String SCADA_MachineDateStopTime_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // ".do" is added once at the very end: "work/hours/by/date" becomes
            // "front/statusHis/v1/work/hours/by/date.do".
            return BASEURL + "rest/statusHis/v1/work/hours/by/date";
        }else {
            return BASEURL + "front/statusHis/v1/work/hours/by/date.do";
        }
    }


    // TODO-首页-CMM获取品检生产比率
    public static String CMM_Condition_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/getCheckDataList";
        }else {
            return BASEURL + "front/mcRecord/v1/getCheckDataList.do";
        }
    }

    // TODO-首页-关注的机台运转情况
    public static String MachineRunNum_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Calls the v2 "getActiveRate" endpoint. MachinemovingRate_URL calls v4 of the same
            // name, so the two methods are not interchangeable.
            return BASEURL + "rest/home/v2/getActiveRate";
        }else {
            return BASEURL + "front/home/v2/getActiveRate.do";
        }
    }

    // TODO-关注的机台Color和最新状态
    public static String Machinestatus_Lab_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v2/getMcStatusColor";
        }else {
            return BASEURL + "front/mcRecord/v2/getMcStatusColor.do";
        }
    }

    // TODO-顶部滚动的关注的机台名
    public static String MachinemovingRate_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Calls the v4 "getActiveRate" endpoint. It differs from MachineRunNum_URL only in the
            // version segment.
            return BASEURL + "rest/home/v4/getActiveRate";
        }else {
            return BASEURL + "front/home/v4/getActiveRate.do";
        }
    }

    // TODO-首页-报警数量
    public static String MachineAlarmNum_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v2/getWarnCountPageList";
        }else {
            return BASEURL + "front/mcWarn/v2/getWarnCountPageList.do";
        }
    }

    // TODO-报警详情全机台报警计数
    public static String SCADA_WarnCountByMachine_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v1/getWarnCountByMachineIds";
        }else {
            return BASEURL + "front/mcWarn/v1/getWarnCountByMachineIds.do";
        }
    }

    // TODO-首页-产线报警数量
    public static String MachineAlarmSectionNUM_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v2/getWarnSectionCountList";
        }else {
            return BASEURL + "front/mcWarn/v2/getWarnSectionCountList.do";
        }
    }

    // TODO-关注机台查看报警消息
    public static String MachineAlarmLOG_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v2/getAlarmLogList";
        }else {
            return BASEURL + "front/mcWarn/v2/getAlarmLogList.do";
        }
    }

    // TODO-报警详情筛选条件
    public static String MachineAlarm_condition_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v1/getMcWarnCondition";
        }else {
            return BASEURL + "front/mcWarn/v1/getMcWarnCondition.do";
        }
    }

    // TODO-报警详情机台信息
    public static String MachineAlarm_INFO_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v1/getMachineByLike";
        }else {
            return BASEURL + "front/mcWarn/v1/getMachineByLike.do";
        }
    }


    // TODO-OEE机台状态列表
    public static String MachineMonitor_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/getMcREDisplayList";
        }else {
            return BASEURL + "front/mcRecord/v1/getMcREDisplayList.do";
        }
    }

    // TODO-获取当前待维护列表
    public static String MaintenanceList_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Uses the same "stopReason/v1/maintenance" prefix as the edit and downMachineReason
            // methods. Any change to the prefix should be applied to all three.
            return BASEURL + "rest/stopReason/v1/maintenance/views";
        }else {
            return BASEURL + "front/stopReason/v1/maintenance/views.do";
        }
    }

    // TODO-用户选取一台当前待维护机台或故障机台弹出列表，反馈当前情形，供其他用户查询使用
    public static String MaintenancePresent_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Uses the "msgSend/v1/subscribe" prefix, which it shares with
            // SubscriptionMessageList_URL and MessageSubmit_URL.
            return BASEURL + "rest/msgSend/v1/subscribe/pushTask";
        }else {
            return BASEURL + "front/msgSend/v1/subscribe/pushTask.do";
        }
    }

    // TODO-编辑当前待维护机台信息
    public static String MaintenanceSubmit_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/maintenance/edit";
        }else {
            return BASEURL + "front/stopReason/v1/maintenance/edit.do";
        }
    }

    // TODO-停机原因列表筛选
    public static String MaintenanceStopCuase_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/maintenance/downMachineReason";
        }else {
            return BASEURL + "front/stopReason/v1/maintenance/downMachineReason.do";
        }
    }


    //TODO-我的-用户通讯录
    public static String  UserContacts_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/dept/v1/tree";
        }else {
            return BASEURL + "front/dept/v1/tree.do";
        }
    }

    // TODO-设置消息接收
    public static String  SubscriptionMessageList_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/subscribe/query";
        }else {
            return BASEURL + "front/msgSend/v1/subscribe/query.do";
        }
    }
    // TODO-修改消息订阅
    public static String  MessageSubmit_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/subscribe/modify";
        }else {
            return BASEURL + "front/msgSend/v1/subscribe/modify.do";
        }
    }
    // TODO-查询消息列表
    public static String  MessageQuery_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/message/query";
        }else {
            return BASEURL + "front/msgSend/v1/message/query.do";
        }
    }
    // TODO-删除消息
    public static String  MessageDelete_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/message/delete";
        }else {
            return BASEURL + "front/msgSend/v1/message/delete.do";
        }
    }

    //TODO-分享机台
    public static String  MachineShare_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The "ShareMachineLink" segment starts with an upper-case letter, and both branches
            // keep it exactly as written.
            return BASEURL + "rest/mcRecord/v1/ShareMachineLink";
        }else {
            return BASEURL + "front/mcRecord/v1/ShareMachineLink.do";
        }
    }

    //TODO-关注机台列表
    public static String  MachineFollow_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/followMachineLinkList";
        }else {
            return BASEURL + "front/mcRecord/v1/followMachineLinkList.do";
        }
    }

    //TODO-查看机台详情
    public static String  MachineDetails_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/getMachineDataLink";
        }else {
            return BASEURL + "front/mcRecord/v1/getMachineDataLink.do";
        }
    }


    //TODO-体验登录
    public static String  ExperienceLogin_URL(){
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/user/v1/getRANDList";
        }else {
            return BASEURL + "front/user/v1/getRANDList.do";
        }
    }

    //TODO-意见反馈
    public static String FeedBack_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // The "version" segment is part of the path under "system/v1". It is not related to
            // systemVersion.
            return BASEURL + "rest/system/v1/version/addServiceOrder";
        }else {
            return BASEURL + "front/system/v1/version/addServiceOrder.do";
        }
    }

    //TODO-报表-机台产量
    public static String MachineYield_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // "cmmEfficiency" uses v2 here but v1 in ReportLineDrawing_URL. Each method keeps its
            // own version segment.
            return BASEURL + "rest/cmmEfficiency/v2/getMcyield";
        }else {
            return BASEURL + "front/cmmEfficiency/v2/getMcyield.do";
        }
    }

    //TODO-表连接-设备绘图
    public static String ReportLineDrawing_URL() {
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cmmEfficiency/v1/reportLineDrawing";
        }else {
            return BASEURL + "front/cmmEfficiency/v1/reportLineDrawing.do";
        }
    }

}
