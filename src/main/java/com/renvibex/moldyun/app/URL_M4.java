package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

/**
 * Static holder of server addresses. Every method builds its string on each call from the current
 * static fields and Global.systemVersion, so a change to either takes effect on the next call.
 */
public class URL_M4 {

    public static String GatewayIp;        //网关IP
    public static String GatewayPort;      //网关端口
    public static String GatewayinIp;      //网关内部ip
    public static String GatewayoutIp;  //网关外部IP
    public static String GFSIdQuerySendIdToPc;  //管中间传过来的标识
    public static String AppStaticURL = "https://static.vendor-app.example/";
    public static String OMSURL = "https://ops.vendor-app.example/";
    public static String MDB_URL = "https://www.vendor-portal.example";
    /**
     * BASEURL must be set before the BASEURL-based methods are called. Paths are appended with no
     * separator, so it needs a trailing slash, like AppStaticURL and OMSURL above.
     */
    public static String BASEURL = "";
    /**
     * Only WEB_ShareQuotaionDatail_URL reads this. It is appended the same way as BASEURL, so it
     * also needs a trailing slash.
     */
    public static String BASEWEBURL = "";

    /**
     * 心跳接口
     */
    public static String GatewayHeartbeat_URL() {
        // The old-interface code selects the mobile connect path, and any other version selects
        // the web path. If GatewayIp or GatewayPort is null, Java string concatenation puts the
        // text "null" into the address.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return "http://" + GatewayIp + ":" + GatewayPort + "/gateway/connect/mobile";
        else
            return "http://" + GatewayIp + ":" + GatewayPort + "/gateway/connect/web";
    }

    /**
     * These parameters shadow the static GatewayinIp field and are used in place of GatewayIp and
     * GatewayPort. The static fields are not read or changed here.
     */
    public static String GatewayHeartbeat_URL(String GatewayinIp, String GatewayinPort) {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return "http://" + GatewayinIp + ":" + GatewayinPort + "/gateway/connect/mobile";
        else
            return "http://" + GatewayinIp + ":" + GatewayinPort + "/gateway/connect/web";
    }

    /**
     * 网关文件下载接口
     */
    public static String GatewayFileDown_URL() {
        // The mobile and PC download paths do not depend on systemVersion, unlike the heartbeat
        // path.
        return "http://" + GatewayIp + ":" + GatewayPort + "/gateway/file/mobile/getfile";
    }

    /**
     * 网关文件下载接口   PC
     */
    public static String GatewayFileDown_PC_URL() {
        return "http://" + GatewayIp + ":" + GatewayPort + "/gateway/file/getfile.do";
    }

    //跳转网页  OEE管理
    public static String WEB_OEE_RUL() {
        return AppStaticURL + "home/OEE.html";
    }

    //跳转网页  智能设计
    public static String WEB_DESIGN_RUL() {
        return AppStaticURL + "home/IntelligentDesign.html";
    }

    //跳转网页  智能制造
    public static String WEB_MANUFACTURING_RUL() {
        return AppStaticURL + "home/IntelligentManufacturing.html";
    }

    //跳转网页  智能测量
    public static String WEB_AUTOMATICMEASURE_RUL() {
        return AppStaticURL + "home/AutomaticMeasuring.html";
    }

    /**
     * 跳转网页  全自动生产
     */
    public static String WEB_AUTOMATION_RUL() {
        return AppStaticURL + "home/FullAutomation.html";
    }

    //跳转网页  周期计划
    public static String WEB_APS_RUL() {
        return AppStaticURL + "home/APS.html ";
    }

    //跳转网页  智能工艺
    public static String WEB_PROCESSPLANNING_RUL() {
        return AppStaticURL + "home/ProcessPlanning.html";
    }

    //跳转网页  智能编程
    public static String WEB_PROGRAMMING_RUL() {
        return AppStaticURL + "home/AutomaticProgramming.html";
    }

    /**
     * 我的-综合报表
     */
    public static String WEB_ColligationReport_URL() {
        return AppStaticURL + "home/ColligationReport.html";
    }

    /**
     * 跳转网页  仓库管理
     */
    public static String WEB_WarehouseManagement_URL() {
        return AppStaticURL + "home/WarehouseManagement.html";
    }

    /**
     * 跳转网页  采购管理
     */
    public static String WEB_BuyManagement_URL() {
        return AppStaticURL + "home/BuyManagement.html";
    }

    /**
     * 跳转网页  客户关系
     */
    public static String WEB_CRM_URL() {
        return AppStaticURL + "home/CRM.html";
    }

    /**
     * 跳转网页  品质中心
     */
    public static String WEB_QA_URL() {
        return AppStaticURL + "home/QA.html";
    }

    /**
     * 跳转网页  设备维保
     */
    public static String WEB_EMS_URL() {
        return AppStaticURL + "home/EMS.html";
    }

    /**
     * 跳转网页  委外管理
     */
    public static String WEB_OTS_URL() {
        return AppStaticURL + "home/Outsource.html";
    }

    /**
     * 跳转网页  Linknode
     */
    public static String WEB_Linknode_URL() {
        return AppStaticURL + "home/Linknode.html";
    }

    /**
     * 跳转网页  售后服务
     */
    public static String WEB_AfterSale_URL() {
        return AppStaticURL + "home/Aftersale.html";
    }

    //跳转网页  Tr
    public static String WEB_Tr_URL() {
        return AppStaticURL + "home/Tr.html";
    }

    //跳转网页  制模工厂
    public static String WEB_Asm_URL() {
        return AppStaticURL + "home/ASM.html";
    }

    //跳转网页 能源管理
    public static String WEB_ES_URL() {
        return AppStaticURL + "home/ES.html";
    }

    //跳转网页  分享报价单
    public static String WEB_ShareQuotaionDatail_URL() {
        // Built on BASEWEBURL rather than AppStaticURL, so this page follows the environment base
        // and not the static site.
        return BASEWEBURL + "quotationdetails/quotationDetails.html";
    }

    //跳转网页  用户协议
    public static String WEB_UERS_AGREEMENT_URL() {
        return AppStaticURL + "serviceagreement/serviceAgreement.html";
    }

    //跳转网页  隐私协议
    public static String WEB_UERS_PRIVACY_RIGHTS() {
        return AppStaticURL + "/privacystatement/privacyStatement.html";
    }

    //跳转新闻
    public static String Home_News_URL() {
        // Fixed address. Reassigning MDB_URL, AppStaticURL or OMSURL does not change it, and
        // neither does systemVersion.
        return "http://www.vendor-portal.example/news/app_news/list_65_1.html";
    }

    //APP帮助文档
    public static String WEB_AboutMoldyun_RUL() {
        return "https://docs.vendor-app.example/#/zh_CN/app/app";
    }

    //跳转网页  备案查询
    public static String WEB_RecordInquiryAddress_RUL() {
        return "https://beian.miit.gov.cn/#/home";
    }

    /**
     * The OMS methods build only on OMSURL, so they return a full address even before BASEURL is
     * assigned.
     */
    public static String LoginDomain_URL() {
        return OMSURL + "oms/loginDomain/v1/list";
    }

    //检查版本更新
    public static String GetVersion_URL() {
        return OMSURL + "oms/system/v1/version/check";
    }

    //新闻列表接口
    public static String NewsList_URL() {
        return OMSURL + "oms/News/v1/getNewsList";
    }

    //广告配置列表接口
    public static String AdConfig_URL() {
        return OMSURL + "oms/News/v1/getAdConfigList";
    }

    //获取最新版本
    public static String getSystemVersion() {
        return OMSURL + "oms/system/v1/version/getMaxVersion";
    }

    /**
     * 获取公钥
     */
    public static String getKey() {
        // The account and auth paths from here to modifyPassword_URL have no systemVersion switch
        // and always use the same path.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/oauth/get-public-key64";
    }

    /**
     * 新登录接口(验证码)
     */
    public static String newLogin() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/oauth/form";
    }

    /**
     * 新登录接口(短信验证码)
     */
    public static String smsLogin() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/oauth/smsLogin";
    }

    /**
     * 滑动验证码
     */
    public static String PuzzleCaptchaRefresh() {
        // The captcha paths are always under "front/", whatever systemVersion is.
        return URL_M4.BASEURL + "front/upms/puzzle/captcha/refresh";
    }

    public static String PuzzleCaptchaVerify() {
        return URL_M4.BASEURL + "front/upms/puzzle/captcha/verify";
    }

    /**
     * 刷新token
     */
    public static String RefreshToken_URL() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/oauth/token";
    }

    /**
     * 测试接口，用来测试协议等
     */
    public static String newTest_URL() {
        return URL_M4.BASEURL + "front/act/task/queryMyTask.do";
    }

    /**
     * 获取用户信息
     */
    public static String getUserInfo() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/getUserInfo";
    }

    /**
     * 上传图片
     */
    public static String accountUpload() {
        return URL_M4.BASEURL + "account/upload";
    }

    /**
     * 修改头像
     */
    public static String modifyHeadImg() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/updateUserInfo";
    }

    /**
     * 登录后获取的租户列表
     */
    public static String getTenantList() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/loadGlobalUserTenantList";
    }

    /**
     * 通用导入接口(公共模块)
     */
    public static String Commtemp_UploadFile_URL() {
        return BASEURL + "front/commtemp/uploadFile.do";
    }

    /**
     * 确认租户--新平台接口
     */
    public static String confirmTenant() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/confirmTenant";
    }

    /**
     * 发送验证码--新平台接口
     */
    public static String sendCodeForRegister() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/sendCodeForRegister";
    }

    /**
     * 注册--新平台接口
     */
    public static String userRegister() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/userRegister";
    }

    /**
     * 忘记密码（更新密码）--新平台接口
     */
    public static String ForgetPassword_URL() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/update-password";
    }

    /**
     * 修改密码  --新平台接口
     */
    public static String modifyPassword_URL() {
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/modifyPassword";
    }

    /**
     * APP注销接口
     */
    public static String Logoff_URL() {
        // Under the old interface, logoff goes to the "rest/" path. Otherwise it goes to the
        // account client path, so the two versions reach different services and not only different
        // prefixes.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/user/v1/logoff";
        else
            return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/userLogOff";
    }

    /**
     * 获取环境的地址
     */
    public static String getEnvUrl() {
        // Returns BASEURL exactly as stored, trailing slash included, with nothing appended.
        return URL_M4.BASEURL;
    }

    /**
     * 登录接口，指定租户
     */
    public static String Login_URL() {
        // No version switch. The path is always BASEURL followed by "oauth/token".
        return URL_M4.BASEURL + "oauth/token";
    }

    /**
     * 混合文件上传接口(图片与文件数据库都有记录)
     */
    public static String UpLoadFile_URL() {
        // This and most methods below map the old interface to "rest/<path>" and any other version
        // to "front/<path>.do". For example, old gives BASEURL +
        // "rest/upload/v2/uploadWorkMultiFile", and new gives BASEURL +
        // "front/upload/v2/uploadWorkMultiFile.do".
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/upload/v2/uploadWorkMultiFile";
        else
            return URL_M4.BASEURL + "front/upload/v2/uploadWorkMultiFile.do";
    }

    /**
     * PartNumber多页导入
     */
    public static String UpLoadPartNumberFile_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/upload/v1/uploadPartNumberFile";
        else
            return URL_M4.BASEURL + "front/upload/v1/uploadPartNumberFile.do";
    }

    /**
     * WHS文件上传（文件数据库无记录）
     */
    public static String UpLoadFileWHS_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/upload/v1/uploadFile";
        else
            return URL_M4.BASEURL + "front/upload/v1/uploadFile.do";
    }

    /**
     * 文件上传
     */
    public static String UpLoadFileFromData_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/file/v1/upload";
        else
            return URL_M4.BASEURL + "front/file/v1/upload.do";
    }


    /**
     * 删除图片接口
     */
    public static String DeleteFile_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/upload/v1/removeFileImg";
        else
            return URL_M4.BASEURL + "front/upload/v1/removeFileImg.do";
    }

    /**
     * 通用查询工作地点
     */
    public static String MachineInfoList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/common/v1/getMachineList";
        else
            return URL_M4.BASEURL + "front/common/v1/getMachineList.do";
    }

    /**
     * 通用查询数据字典
     */
    public static String DataDic_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/common/v1/getDataDic";
        else
            return URL_M4.BASEURL + "front/common/v1/getDataDic.do";
    }

    /**
     * 车间
     */
    public static String SectionList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getSectionList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getSectionList.do";
    }

    //车间Base
    public static String CommonSectionList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/querySectionList";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/querySectionList.do";
    }

    //优先级
    public static String Common_PriorityLevel_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getPriorityLevelList";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getPriorityLevelList.do";
    }

    /**
     * 字典列表树
     */
    public static String Common_FolderTree_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getFolderTree";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getFolderTree.do";
    }

    /**
     * 模具下拉
     */
    public static String Pm_Common_MoldList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/pm/common/v1/queryMoldList";
        else
            return URL_M4.BASEURL + "front/pm/common/v1/queryMoldList.do";
    }

    /**
     * 根据科目id获取模具的列表
     */
    public static String Common_MoldListByFolderId_URL() {
        // Not a plain prefix swap. The old path has "v1" and ends in "query", while the new path
        // drops "v1" and ends in "query.do". Edit the two branches separately.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/pm/mold/v1/query";
        else
            return URL_M4.BASEURL + "front/pm/mold/query.do";
    }

    /**
     * 获取零件号列表
     */
    public static String Common_PartNoList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bom/common/v1/queryPartNoList";
        else
            return URL_M4.BASEURL + "front/bom/common/v1/queryPartNoList.do";
    }

    /**
     * 获取工序列表
     */
    public static String Common_ProcessObject_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bom/common/v1/queryProcessObject";
        else
            return URL_M4.BASEURL + "front/bom/common/v1/queryProcessObject.do";
    }

    /**
     * 去批次列表
     */
    public static String Common_BatchList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bom/common/v1/getBomBatchListByPart";
        else
            return URL_M4.BASEURL + "front/bom/common/v1/getBomBatchListByPart.do";
    }

    /**
     * 时间单位
     */
    public static String Common_TimeUnit_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getModuleValueByCode";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getModuleValueByCode.do";
    }

    /**
     * 获取用户可用币种
     */
    public static String Common_MyCurrency_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getMyCurrency";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getMyCurrency.do";
    }


    /**
     * 获取租户全部币种
     */
    public static String Common_AllCurrency_URL() {
        // Under "buy/po" rather than "bms/common", unlike Common_MyCurrency_URL, so the two
        // currency lists come from different modules.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/buy/po/v1/getAllCommCurrencyList";
        else
            return URL_M4.BASEURL + "front/buy/po/v1/getAllCommCurrencyList.do";
    }

    /**
     * 获取零件号明细
     */
    public static String Common_GetPartNumber_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/business/v1/getPartNumberDetail";
        else
            return URL_M4.BASEURL + "front/bms/business/v1/getPartNumberDetail.do";
    }

    /**
     * 根据零件号分类获取零件号列表
     */
    public static String Common_GetPartNumberByClass_URL() {
        // This path has no version segment in either branch, unlike its neighbours.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/comm/partNumber/getPartNumberListByPage";
        else
            return URL_M4.BASEURL + "front/bms/comm/partNumber/getPartNumberListByPage.do";
    }

    /**
     * 工序
     */
    public static String Common_SectionListForMf_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getSectionListForMf";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getSectionListForMf.do";
    }

    /**
     * 操作
     */
    public static String Common_ProcessAndParentId_URL() {
        // Returns the same address as ProcessAndParentIdToNull and Common_Process_URL. Each method
        // holds its own copy, so a path change must be made in all three.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getCommProcessAndParentIdToNull";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getCommProcessAndParentIdToNull.do";
    }

    /**
     * 根据车间获取资源组
     */
    public static String Common_ResourceGroupBySectionId_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/comm/resourceGruop/v1/getResourceGroupBySectionId";
        else
            return URL_M4.BASEURL + "front/bms/comm/resourceGruop/v1/getResourceGroupBySectionId.do";
    }

    /**
     * 通用查询班次
     */
    public static String ShiftList_URL() {
        // Uses the v2 "mcRecord" path in both branches, as TenantSection_URL does.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/mcRecord/v2/getTenantOeeWorkShift";
        else
            return URL_M4.BASEURL + "front/mcRecord/v2/getTenantOeeWorkShift.do";
    }

    /**
     * 异常处理方式
     */
    public static String Common_DealWayAll_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getDealWayAll";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getDealWayAll.do";
    }

    /**
     * 车间下拉列表
     */
    public static String SectionListHasMachine_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getSectionListHasMachine";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getSectionListHasMachine.do";
    }


    /**
     * 车间main
     */
    public static String TenantSection_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/mcRecord/v2/getTenantSection";
        else
            return URL_M4.BASEURL + "front/mcRecord/v2/getTenantSection.do";
    }

    /**
     * 用户信息
     */
    public static String UserListBySectionId_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getUserListBySectionId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getUserListBySectionId.do";
    }

    /**
     * 总用户列表
     */
    public static String AllUserList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getAllUser";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getAllUser.do";
    }

    /**
     * 现场办公本车间选择设备接口
     */
    public static String MachineListBySectionId_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getMachineListBySectionId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getMachineListBySectionId.do";
    }

    /**
     * 根据工序获取异常操作
     */
    public static String ProcessAndParentIdToNull() {
        // Same address as Common_ProcessAndParentId_URL and Common_Process_URL. Keep the three in
        // step.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getCommProcessAndParentIdToNull";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getCommProcessAndParentIdToNull.do";
    }

    /**
     * 科目
     */
    public static String FolderList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getFolderList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getFolderList.do";
    }

    /**
     * 产品编号
     */
    public static String ProductNo_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getMoldListByFolderId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getMoldListByFolderId.do";
    }

    /**
     * 零件号
     */
    public static String PartNo_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getPartListByMoldId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getPartListByMoldId.do";
    }

    /**
     * 工单号
     */
    public static String WorkOrder_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getWorkOrderListByMoldId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getWorkOrderListByMoldId.do";
    }

    /**
     * 加工编号
     */
    public static String ObjectList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getProcessObjectListByQuery";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getProcessObjectListByQuery.do";
    }

    /**
     * 加批次号
     */
    public static String BatchtList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getBatchListByQuery";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getBatchListByQuery.do";
    }

    /**
     * 工件
     */
    public static String Workpiece_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/queryWorkpieceList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/queryWorkpieceList.do";
    }

    /**
     * 订单类别
     */
    public static String OrderTypeList_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getOrderTypeList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getOrderTypeList.do";
    }

    /**
     * 获取CAD专用编程人
     */
    public static String CADUser_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getCadUser";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getCadUser.do";
    }

    /**
     * 通用查询工序
     */
    public static String Common_Process_URL() {
        // Same address as Common_ProcessAndParentId_URL and ProcessAndParentIdToNull. Keep the
        // three in step.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getCommProcessAndParentIdToNull";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getCommProcessAndParentIdToNull.do";
    }

    /**
     * 根据编码获取枚举值
     */
    public static String Common_ModuleValueByCodes_URL() {
        // Under "bms/module" with a plural "Codes" name, while Common_TimeUnit_URL uses
        // "bms/common" and "getModuleValueByCode". The two are separate paths.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/module/v1/getModuleValueByCodesNoCache";
        else
            return URL_M4.BASEURL + "front/bms/module/v1/getModuleValueByCodesNoCache.do";
    }
}
