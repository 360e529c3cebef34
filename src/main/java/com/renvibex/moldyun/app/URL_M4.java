/*
 * Builds the server address for every call the app makes. Each static method joins one of a few
 * mutable static base strings to a fixed path. Callers set the bases (BASEURL, BASEWEBURL,
 * AppStaticURL, OMSURL, GatewayIp, GatewayPort) before asking for an address. Each method reads
 * those fields at call time, so a new value takes effect on the next call and nothing is cached.
 * Most methods also read Global.systemVersion on every call. When it equals the
 * VersionStatus.旧版本接口 code they return a path under "rest/" with no suffix; otherwise they return
 * the matching path under "front/" ending in ".do". A few fixed addresses ignore every field.
 */
package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

public class URL_M4 {

    public static String GatewayIp;        //网关IP
    /**
     * Kept as a String and joined verbatim after the colon. It is neither parsed nor range-checked
     * here, so whatever text is stored, valid port or not, ends up in the address.
     */
    public static String GatewayPort;      //网关端口
    /**
     * The two-argument heartbeat method has a parameter with this same name that hides this field
     * inside that method, so that method never reads this field.
     */
    public static String GatewayinIp;      //网关内部ip
    public static String GatewayoutIp;  //网关外部IP
    public static String GFSIdQuerySendIdToPc;  //管中间传过来的标识
    /**
     * Base for the static web pages. The default ends with "/", so the "home/..." file names join
     * with a single separator. Because the field is not final, it can be replaced at runtime, and
     * later calls pick up the new value.
     */
    public static String AppStaticURL = "https://static.vendor-app.example/";
    /**
     * Base for the version check, news, ad and login-domain lookups. Those methods append a path
     * starting with "oms/" and never read BASEURL or Global.systemVersion, so their results do not
     * change with the environment base or the interface version.
     */
    public static String OMSURL = "https://ops.vendor-app.example/";
    public static String MDB_URL = "https://www.vendor-portal.example";
    /**
     * Environment base shared by nearly every endpoint method. Paths are appended with no
     * separator, and none of them begins with "/", so the value has to end with "/". With "B/",
     * Login_URL gives "B/oauth/token"; with "B" it would give "Boauth/token".
     */
    public static String BASEURL = "";
    /**
     * Base used only by the shared quotation page. It is joined the same way as BASEURL, so it
     * also needs a trailing "/" for the page path to land in its own segment.
     */
    public static String BASEWEBURL = "";

    /**
     * 心跳接口
     */
    public static String GatewayHeartbeat_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return "http://" + GatewayIp + ":" + GatewayPort + "/gateway/connect/mobile";
        else
            return "http://" + GatewayIp + ":" + GatewayPort + "/gateway/connect/web";
    }

    /**
     * Makes the same mobile-or-web choice as the no-argument form, but host and port come from the
     * arguments, so no static field is read or changed. Both arguments are joined verbatim; a null
     * argument becomes the text "null" through string concatenation rather than throwing.
     */
    public static String GatewayHeartbeat_URL(String GatewayinIp, String GatewayinPort) {
        // Tested against the same enum code as everywhere else in this class. Any other value, not
        // one particular new value, falls through to the web path.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return "http://" + GatewayinIp + ":" + GatewayinPort + "/gateway/connect/mobile";
        else
            return "http://" + GatewayinIp + ":" + GatewayinPort + "/gateway/connect/web";
    }

    /**
     * 网关文件下载接口
     */
    public static String GatewayFileDown_URL() {
        // Not version-dependent: this mobile file path is returned whatever Global.systemVersion
        // holds. The address is rebuilt from GatewayIp and GatewayPort on each call, so changing
        // either field redirects downloads on the next request.
        return "http://" + GatewayIp + ":" + GatewayPort + "/gateway/file/mobile/getfile";
    }

    /**
     * 网关文件下载接口   PC
     */
    public static String GatewayFileDown_PC_URL() {
        // PC variant of the gateway download. It differs from the mobile one only in its path,
        // which ends in "getfile.do" under every system version, unlike the switched methods where
        // ".do" marks only the new interface.
        return "http://" + GatewayIp + ":" + GatewayPort + "/gateway/file/getfile.do";
    }

    //跳转网页  OEE管理
    public static String WEB_OEE_RUL() {
        // Every page from here to the energy page is AppStaticURL plus a file under "home/". None
        // of them reads BASEURL or Global.systemVersion, so switching environment or interface
        // version leaves these addresses unchanged.
        return AppStaticURL + "home/OEE.html";
    }

    //跳转网页  智能设计
    public static String WEB_DESIGN_RUL() {
        // Read from AppStaticURL on each call, so assigning a new base at runtime redirects this
        // page on the next call without any other reset.
        return AppStaticURL + "home/IntelligentDesign.html";
    }

    //跳转网页  智能制造
    public static String WEB_MANUFACTURING_RUL() {
        // Same "home/" directory as its neighbours, with only the file name different. Moving that
        // directory on the server means editing each of these methods by hand, because the
        // directory is repeated in every literal.
        return AppStaticURL + "home/IntelligentManufacturing.html";
    }

    //跳转网页  智能测量
    public static String WEB_AUTOMATICMEASURE_RUL() {
        // With AppStaticURL "S/" this returns "S/home/AutomaticMeasuring.html". The trailing slash
        // on the base supplies the only separator between base and directory.
        return AppStaticURL + "home/AutomaticMeasuring.html";
    }

    /**
     * 跳转网页  全自动生产
     */
    public static String WEB_AUTOMATION_RUL() {
        // No version check here, even though the version-switched MAS_ endpoints further down
        // serve the same automated production line area. Only AppStaticURL affects this page
        // address.
        return AppStaticURL + "home/FullAutomation.html";
    }

    //跳转网页  周期计划
    public static String WEB_APS_RUL() {
        // Plain page address with no query part. Any parameters a screen needs would have to be
        // appended by the caller after this call returns.
        return AppStaticURL + "home/APS.html";
    }

    //跳转网页  智能工艺
    public static String WEB_PROCESSPLANNING_RUL() {
        // Joins one literal to AppStaticURL. If the base were null, string concatenation would put
        // the text "null" at the front instead of throwing, so the error would only show when the
        // page fails to load.
        return AppStaticURL + "home/ProcessPlanning.html";
    }

    //跳转网页  智能编程
    public static String WEB_PROGRAMMING_RUL() {
        // Built exactly like the design and manufacturing pages above, so any change to the page
        // directory layout has to be repeated here as well.
        return AppStaticURL + "home/AutomaticProgramming.html";
    }

    /**
     * 我的-综合报表
     */
    public static String WEB_ColligationReport_URL() {
        // Built from AppStaticURL like the home pages, not from BASEURL, even though its doc
        // comment files it under a different area of the app; the doc comment's grouping does not
        // change how the address is formed.
        return AppStaticURL + "home/ColligationReport.html";
    }

    /**
     * 跳转网页  仓库管理
     */
    public static String WEB_WarehouseManagement_URL() {
        // Warehouse page only. The warehouse data calls further down use BASEURL and branch on the
        // version; this one does neither, so it can sit on a different host from those endpoints.
        return AppStaticURL + "home/WarehouseManagement.html";
    }

    /**
     * 跳转网页  采购管理
     */
    public static String WEB_BuyManagement_URL() {
        // Purchasing page, independent of the buy/po and buy/pr endpoints below, which are
        // switched by Global.systemVersion while this address is not.
        return AppStaticURL + "home/BuyManagement.html";
    }

    /**
     * 跳转网页  客户关系
     */
    public static String WEB_CRM_URL() {
        // CRM landing page from AppStaticURL. The crm/ data endpoints later in the class read
        // BASEURL instead, so changing one base does not move the other.
        return AppStaticURL + "home/CRM.html";
    }

    /**
     * 跳转网页  品质中心
     */
    public static String WEB_QA_URL() {
        // Quality page address, returned unchanged under every interface version and every BASEURL
        // value.
        return AppStaticURL + "home/QA.html";
    }

    /**
     * 跳转网页  设备维保
     */
    public static String WEB_EMS_URL() {
        // Equipment maintenance page. The EMS_ endpoints below come from BASEURL, so the page and
        // its data can point at different hosts if the two bases differ.
        return AppStaticURL + "home/EMS.html";
    }

    /**
     * 跳转网页  委外管理
     */
    public static String WEB_OTS_URL() {
        // The page file is named Outsource while the method name uses OTS, the same prefix as the
        // OTS_ endpoint methods further down; the literal, not the method name, decides what is
        // requested.
        return AppStaticURL + "home/Outsource.html";
    }

    /**
     * 跳转网页  Linknode
     */
    public static String WEB_Linknode_URL() {
        // Same pattern as the other pages: AppStaticURL plus a file in "home/", with no branch and
        // no dependency on BASEURL.
        return AppStaticURL + "home/Linknode.html";
    }

    /**
     * 跳转网页  售后服务
     */
    public static String WEB_AfterSale_URL() {
        // The file name is spelled with a lower-case "sale". The literal is sent exactly as
        // written, so the case must match the deployed file.
        return AppStaticURL + "home/Aftersale.html";
    }

    //跳转网页  Tr
    public static String WEB_Tr_URL() {
        return AppStaticURL + "home/Tr.html";
    }

    //跳转网页  制模工厂
    public static String WEB_Asm_URL() {
        // The method name says Asm while the file name is upper-case ASM.html. Only the literal
        // decides which file is requested.
        return AppStaticURL + "home/ASM.html";
    }

    //跳转网页 能源管理
    public static String WEB_ES_URL() {
        // Last of the AppStaticURL "home/" pages. With base "S/" it yields "S/home/ES.html".
        return AppStaticURL + "home/ES.html";
    }

    //跳转网页  分享报价单
    public static String WEB_ShareQuotaionDatail_URL() {
        // Unlike the other pages, this one uses BASEWEBURL, so setting AppStaticURL does not move
        // it. It has no version branch and always points at the quotation details page under that
        // base.
        return BASEWEBURL + "quotationdetails/quotationDetails.html";
    }

    //跳转网页  用户协议
    public static String WEB_UERS_AGREEMENT_URL() {
        // User agreement page. Its path lives in its own directory rather than "home/", and it is
        // joined straight to AppStaticURL with no branch.
        return AppStaticURL + "serviceagreement/serviceAgreement.html";
    }

    //跳转网页  隐私协议
    public static String WEB_UERS_PRIVACY_RIGHTS() {
        return AppStaticURL + "/privacystatement/privacyStatement.html";
    }

    //跳转新闻
    public static String Home_News_URL() {
        // A fixed absolute address that no field affects, so changing BASEURL, AppStaticURL or
        // OMSURL leaves it unchanged. It uses plain http, unlike the other fixed pages here.
        return "http://www.vendor-portal.example/news/app_news/list_65_1.html";
    }

    //APP帮助文档
    public static String WEB_AboutMoldyun_RUL() {
        // Fixed help-document address. It ignores every static field and the system version, so it
        // is identical in every environment.
        return "https://docs.vendor-app.example/#/zh_CN/app/app";
    }

    //跳转网页  备案查询
    public static String WEB_RecordInquiryAddress_RUL() {
        // Fixed public address outside the app's own servers. No field in this class affects it.
        return "https://beian.miit.gov.cn/#/home";
    }

    /**
     * The OMSURL-based lookups start here. Each appends an "oms/..." path to OMSURL and never
     * reads BASEURL or Global.systemVersion, so it gives the same address in every environment and
     * interface version.
     */
    public static String LoginDomain_URL() {
        return OMSURL + "oms/loginDomain/v1/list";
    }

    //检查版本更新
    public static String GetVersion_URL() {
        // With OMSURL "O/" this yields "O/oms/system/v1/version/check". Each of these paths is
        // ordered as oms, service, version, action.
        return OMSURL + "oms/system/v1/version/check";
    }

    //新闻列表接口
    public static String NewsList_URL() {
        // The news list lives under the oms News service. The capital N is part of the path and is
        // sent as written.
        return OMSURL + "oms/News/v1/getNewsList";
    }

    //广告配置列表接口
    public static String AdConfig_URL() {
        // Shares the News service segment with NewsList_URL, so both move together whenever OMSURL
        // changes.
        return OMSURL + "oms/News/v1/getAdConfigList";
    }

    //获取最新版本
    public static String getSystemVersion() {
        // Despite its name this only returns an OMSURL address for the newest published version.
        // It neither reads nor changes Global.systemVersion.
        return OMSURL + "oms/system/v1/version/getMaxVersion";
    }

    /**
     * 获取公钥
     */
    public static String getKey() {
        // The account/basic-api methods that follow have no version branch. Their paths are the
        // same whether or not systemVersion holds the 旧版本接口 code, and they carry no ".do" suffix.
        // Writing URL_M4.BASEURL reads the same static field as bare BASEURL elsewhere in this
        // class.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/oauth/get-public-key64";
    }

    /**
     * 新登录接口(验证码)
     */
    public static String newLogin() {
        // The form login shares the blade-auth oauth prefix with the key fetch, the token refresh
        // and the SMS login. A change to that prefix therefore touches four methods.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/oauth/form";
    }

    /**
     * 新登录接口(短信验证码)
     */
    public static String smsLogin() {
        // SMS-code login. It uses the same oauth prefix as newLogin and differs only in the last
        // path segment.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/oauth/smsLogin";
    }

    /**
     * 滑动验证码
     */
    public static String PuzzleCaptchaRefresh() {
        // Sits under "front/" but has no ".do" and no version branch, so it does not follow the
        // rest/front switching used by the business endpoints further down.
        return URL_M4.BASEURL + "front/upms/puzzle/captcha/refresh";
    }

    /**
     * Verify partner of PuzzleCaptchaRefresh. Same base and same prefix, so both follow any
     * BASEURL change together.
     */
    public static String PuzzleCaptchaVerify() {
        return URL_M4.BASEURL + "front/upms/puzzle/captcha/verify";
    }

    /**
     * 刷新token
     */
    public static String RefreshToken_URL() {
        // Token refresh path. It sits beside getKey and newLogin under the same oauth segment and
        // is never switched by version.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/oauth/token";
    }

    /**
     * 测试接口，用来测试协议等
     */
    public static String newTest_URL() {
        // Always returns the front form ending in ".do", even when systemVersion holds the 旧版本接口
        // code, because this method takes no branch.
        return URL_M4.BASEURL + "front/act/task/queryMyTask.do";
    }

    /**
     * 获取用户信息
     */
    public static String getUserInfo() {
        // User-info fetch under user-client. Compare CheckUserinfo_URL, which is version-switched
        // and points at the user/v1 service instead.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/getUserInfo";
    }

    /**
     * 上传图片
     */
    public static String accountUpload() {
        // Upload under the account tree, with no version segment and no ".do" suffix. The other
        // upload methods below switch between rest and front instead.
        return URL_M4.BASEURL + "account/upload";
    }

    /**
     * 修改头像
     */
    public static String modifyHeadImg() {
        // Returns exactly the same address as AlterUserinfo_URL. The two are independent literals,
        // so editing one does not update the other.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/updateUserInfo";
    }

    /**
     * 登录后获取的租户列表
     */
    public static String getTenantList() {
        // Shares the user-client prefix with confirmTenant and the registration methods below, so
        // all of them depend on the same BASEURL value.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/loadGlobalUserTenantList";
    }

    /**
     * 通用导入接口(公共模块)
     */
    public static String Commtemp_UploadFile_URL() {
        // Written with bare BASEURL instead of URL_M4.BASEURL; both name the same static field.
        // There is no branch, so the ".do" form is returned under every version.
        return BASEURL + "front/commtemp/uploadFile.do";
    }

    /**
     * 确认租户--新平台接口
     */
    public static String confirmTenant() {
        // No version branch: the tenant confirmation path is identical under every systemVersion
        // value.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/confirmTenant";
    }

    /**
     * 发送验证码--新平台接口
     */
    public static String sendCodeForRegister() {
        // Registration code request. It differs from sendCodeGet_URL and the other send-code
        // methods only in its last path segment.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/sendCodeForRegister";
    }

    /**
     * 注册--新平台接口
     */
    public static String userRegister() {
        // Registration on the account tree. Compare Register_URL further down, which is
        // version-switched and uses the tenant service instead.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/userRegister";
    }

    /**
     * 忘记密码（更新密码）--新平台接口
     */
    public static String ForgetPassword_URL() {
        // The name refers to forgotten passwords, but the path is the update-password action. No
        // version branch applies.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/update-password";
    }

    /**
     * 修改密码  --新平台接口
     */
    public static String modifyPassword_URL() {
        // Password change action, distinct from the update-password path that ForgetPassword_URL
        // returns.
        return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/modifyPassword";
    }

    /**
     * APP注销接口
     */
    public static String Logoff_URL() {
        // The two branches point at different service trees. The 旧版本接口 code gives the rest user
        // log-off path; any other code gives the account/basic-api log-off path. Here the old and
        // new forms differ by more than prefix and suffix.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/user/v1/logoff";
        else
            return URL_M4.BASEURL + "account/basic-api/blade-auth/user-client/userLogOff";
    }

    /**
     * 获取环境的地址
     */
    public static String getEnvUrl() {
        // Returns the base unchanged, so callers can join their own paths to it the same way every
        // method here does.
        return URL_M4.BASEURL;
    }

    /**
     * 登录接口，指定租户
     */
    public static String Login_URL() {
        // No version branch and no "rest/" or "front/" prefix; the path is appended straight to
        // BASEURL. With "B/" the result is "B/oauth/token".
        return URL_M4.BASEURL + "oauth/token";
    }

    /**
     * 混合文件上传接口(图片与文件数据库都有记录)
     */
    public static String UpLoadFile_URL() {
        // First of the version-switched methods. The 旧版本接口 code yields
        // "rest/upload/v2/uploadWorkMultiFile"; any other code yields
        // "front/upload/v2/uploadWorkMultiFile.do". The service path between prefix and suffix is
        // the same in both.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/upload/v2/uploadWorkMultiFile";
        else
            return URL_M4.BASEURL + "front/upload/v2/uploadWorkMultiFile.do";
    }

    /**
     * PartNumber多页导入
     */
    public static String UpLoadPartNumberFile_URL() {
        // With BASEURL "B/", the old code gives "B/rest/upload/v1/uploadPartNumberFile" and any
        // other code gives "B/front/upload/v1/uploadPartNumberFile.do".
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/upload/v1/uploadPartNumberFile";
        else
            return URL_M4.BASEURL + "front/upload/v1/uploadPartNumberFile.do";
    }

    /**
     * WHS文件上传（文件数据库无记录）
     */
    public static String UpLoadFileWHS_URL() {
        // Same upload service as the two methods above, but the v1 uploadFile action. The choice
        // is remade from Global.systemVersion on every call.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/upload/v1/uploadFile";
        else
            return URL_M4.BASEURL + "front/upload/v1/uploadFile.do";
    }

    /**
     * 文件上传
     */
    public static String UpLoadFileFromData_URL() {
        // File service upload. QA_SaveDeal_URL returns exactly these two strings too, so the two
        // stay in step only if both are edited.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/file/v1/upload";
        else
            return URL_M4.BASEURL + "front/file/v1/upload.do";
    }


    /**
     * 删除图片接口
     */
    public static String DeleteFile_URL() {
        // Removal counterpart of the upload paths, under the same upload service. The old form has
        // no suffix; the new form ends in ".do".
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/upload/v1/removeFileImg";
        else
            return URL_M4.BASEURL + "front/upload/v1/removeFileImg.do";
    }

    /**
     * 通用查询工作地点
     */
    public static String MachineInfoList_URL() {
        // With BASEURL "B/" this yields "B/rest/common/v1/getMachineList" under the old code and
        // "B/front/common/v1/getMachineList.do" otherwise.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/common/v1/getMachineList";
        else
            return URL_M4.BASEURL + "front/common/v1/getMachineList.do";
    }

    /**
     * 通用查询数据字典
     */
    public static String DataDic_URL() {
        // The branch compares the live Global.systemVersion, so a version switch mid-session
        // changes the very next address returned here.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/common/v1/getDataDic";
        else
            return URL_M4.BASEURL + "front/common/v1/getDataDic.do";
    }

    /**
     * 车间
     */
    public static String SectionList_URL() {
        // The old and new forms share "commQueryList/v1/getSectionList"; only the "rest/" or
        // "front/" prefix and the ".do" suffix differ.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getSectionList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getSectionList.do";
    }

    //车间Base
    public static String CommonSectionList_URL() {
        // Section list from the bms common service, a different source from the commQueryList
        // section list that SectionList_URL returns.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/querySectionList";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/querySectionList.do";
    }

    //优先级
    public static String Common_PriorityLevel_URL() {
        // Priority levels from bms common. CRM_PriorityLevel_URL is a separate crm/comm path with
        // a similarly named action.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getPriorityLevelList";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getPriorityLevelList.do";
    }

    /**
     * 字典列表树
     */
    public static String Common_FolderTree_URL() {
        // The bms common segment here is shared with the time-unit, currency, constants and
        // deal-way lookups, so all of them move together if that service path changes.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getFolderTree";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getFolderTree.do";
    }

    /**
     * 模具下拉
     */
    public static String Pm_Common_MoldList_URL() {
        // pm common service. Any value other than the 旧版本接口 code picks the front form.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/pm/common/v1/queryMoldList";
        else
            return URL_M4.BASEURL + "front/pm/common/v1/queryMoldList.do";
    }

    /**
     * 模具履历
     */
    public static String PM_MoldResume_URL() {
        // Mold history under pm/mold/v1. With "B/", the new form is
        // "B/front/pm/mold/v1/getMoldResume.do".
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/pm/mold/v1/getMoldResume";
        else
            return URL_M4.BASEURL + "front/pm/mold/v1/getMoldResume.do";
    }

    /**
     * 工单审核详情（按流程任务）
     */
    public static String PmWorkOrderDetailByAct_URL() {
        // Detail keyed by workflow task, under pm/workOrder/v1. The audit method below uses the
        // same prefix.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/pm/workOrder/v1/getWorkOrderDetailByAct";
        else
            return URL_M4.BASEURL + "front/pm/workOrder/v1/getWorkOrderDetailByAct.do";
    }

    /**
     * 工单审核
     */
    public static String PmWorkOrderAudit_URL() {
        // Audit action on the same workOrder service as the detail method above. Only the last
        // segment differs between the two.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/pm/workOrder/v1/auditWorkOrder";
        else
            return URL_M4.BASEURL + "front/pm/workOrder/v1/auditWorkOrder.do";
    }

    /**
     * 根据科目id获取模具的列表
     */
    public static String Common_MoldListByFolderId_URL() {
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/pm/mold/v1/query";
        else
            return URL_M4.BASEURL + "front/pm/mold/query.do";
    }

    /**
     * 获取零件号列表
     */
    public static String Common_PartNoList_URL() {
        // Part-number list under the bom common service. The result is BASEURL, then the prefix,
        // then the path, with nothing else added.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bom/common/v1/queryPartNoList";
        else
            return URL_M4.BASEURL + "front/bom/common/v1/queryPartNoList.do";
    }

    /**
     * 获取工序列表
     */
    public static String Common_ProcessObject_URL() {
        // Returns the same two strings as Common_TqueryProcessObject_URL. They are separate
        // literals, so each must be edited on its own.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bom/common/v1/queryProcessObject";
        else
            return URL_M4.BASEURL + "front/bom/common/v1/queryProcessObject.do";
    }

    /**
     * 去批次列表
     */
    public static String Common_BatchList_URL() {
        // Batch list for a part, also under bom common, with the usual prefix and suffix rule.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bom/common/v1/getBomBatchListByPart";
        else
            return URL_M4.BASEURL + "front/bom/common/v1/getBomBatchListByPart.do";
    }

    /**
     * 时间单位
     */
    public static String Common_TimeUnit_URL() {
        // The name says time unit, but the path is the generic getModuleValueByCode action under
        // bms common.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getModuleValueByCode";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getModuleValueByCode.do";
    }

    /**
     * 获取用户可用币种
     */
    public static String Common_MyCurrency_URL() {
        // The user's available currencies, from bms common. Compare Common_AllCurrency_URL, which
        // reads from the buy/po service.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getMyCurrency";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getMyCurrency.do";
    }


    /**
     * 获取租户全部币种
     */
    public static String Common_AllCurrency_URL() {
        // Grouped with the common lookups, but the path sits under the buy/po service. A change to
        // the purchase service path therefore affects this method too.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/buy/po/v1/getAllCommCurrencyList";
        else
            return URL_M4.BASEURL + "front/buy/po/v1/getAllCommCurrencyList.do";
    }

    /**
     * 获取零件号明细
     */
    public static String Common_GetPartNumber_URL() {
        // Part-number detail from bms business, a different service segment from the common
        // lookups around it.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/business/v1/getPartNumberDetail";
        else
            return URL_M4.BASEURL + "front/bms/business/v1/getPartNumberDetail.do";
    }

    /**
     * 根据零件号分类获取零件号列表
     */
    public static String Common_GetPartNumberByClass_URL() {
        // This path has no version segment. The old form is
        // "rest/bms/comm/partNumber/getPartNumberListByPage"; the new form adds "front/" in front
        // and ".do" at the end.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/comm/partNumber/getPartNumberListByPage";
        else
            return URL_M4.BASEURL + "front/bms/comm/partNumber/getPartNumberListByPage.do";
    }

    /**
     * 工序
     */
    public static String Common_SectionListForMf_URL() {
        // Section list for manufacturing, from the same commQueryList service as SectionList_URL.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getSectionListForMf";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getSectionListForMf.do";
    }

    /**
     * 操作
     */
    public static String Common_ProcessAndParentId_URL() {
        // Returns the same two strings as ProcessAndParentIdToNull and Common_Process_URL. The
        // three literals stay in step only if all are edited together.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getCommProcessAndParentIdToNull";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getCommProcessAndParentIdToNull.do";
    }

    /**
     * 根据车间获取资源组
     */
    public static String Common_ResourceGroupBySectionId_URL() {
        // The "resourceGruop" segment is sent exactly as written. Correcting its spelling here
        // would request a different path.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/comm/resourceGruop/v1/getResourceGroupBySectionId";
        else
            return URL_M4.BASEURL + "front/bms/comm/resourceGruop/v1/getResourceGroupBySectionId.do";
    }

    /**
     * 通用查询班次
     */
    public static String ShiftList_URL() {
        // The shift list comes from the mcRecord v2 service, not from commQueryList.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/mcRecord/v2/getTenantOeeWorkShift";
        else
            return URL_M4.BASEURL + "front/mcRecord/v2/getTenantOeeWorkShift.do";
    }

    /**
     * 异常处理方式
     */
    public static String Common_DealWayAll_URL() {
        // Deal-way lookup, under the same bms common prefix as the priority and folder lookups.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/common/v1/getDealWayAll";
        else
            return URL_M4.BASEURL + "front/bms/common/v1/getDealWayAll.do";
    }

    /**
     * 车间下拉列表
     */
    public static String SectionListHasMachine_URL() {
        // Sections that have machines, from commQueryList again. Its old and new forms follow the
        // same rule as SectionList_URL.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getSectionListHasMachine";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getSectionListHasMachine.do";
    }


    /**
     * 车间main
     */
    public static String TenantSection_URL() {
        // Sections from the mcRecord v2 service. With "B/" under the old code it gives
        // "B/rest/mcRecord/v2/getTenantSection".
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/mcRecord/v2/getTenantSection";
        else
            return URL_M4.BASEURL + "front/mcRecord/v2/getTenantSection.do";
    }

    /**
     * 用户信息
     */
    public static String UserListBySectionId_URL() {
        // Users filtered by section through commQueryList. The choice between forms is remade on
        // each call.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getUserListBySectionId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getUserListBySectionId.do";
    }

    /**
     * 总用户列表
     */
    public static String AllUserList_URL() {
        // All users from commQueryList. Compare GetAllUser_URL, which returns a cmmEfficiency path
        // with a similar action name.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getAllUser";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getAllUser.do";
    }

    /**
     * 用户列表
     */
    public static String UserList_URL() {
        // Plain user list. AllUserList_URL and UserListBySectionId_URL share this commQueryList
        // prefix.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getUserList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getUserList.do";
    }

    /**
     * 现场办公本车间选择设备接口
     */
    public static String MachineListBySectionId_URL() {
        // Machines for a section. Any code other than 旧版本接口 gives the front form.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getMachineListBySectionId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getMachineListBySectionId.do";
    }

    /**
     * 根据工序获取异常操作
     */
    public static String ProcessAndParentIdToNull() {
        // Same strings as Common_ProcessAndParentId_URL and Common_Process_URL, repeated as an
        // independent literal.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getCommProcessAndParentIdToNull";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getCommProcessAndParentIdToNull.do";
    }

    /**
     * 科目
     */
    public static String FolderList_URL() {
        // Folder list from commQueryList. Common_FolderTree_URL is the bms common tree lookup
        // instead.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getFolderList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getFolderList.do";
    }

    /**
     * 产品编号
     */
    public static String ProductNo_URL() {
        // The name says product number, but the action is getMoldListByFolderId.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getMoldListByFolderId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getMoldListByFolderId.do";
    }

    /**
     * 零件号
     */
    public static String PartNo_URL() {
        // Parts by mold id, from the same commQueryList service as the mold lookups above.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getPartListByMoldId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getPartListByMoldId.do";
    }

    /**
     * 工单号
     */
    public static String WorkOrder_URL() {
        // Work orders by mold id. Old and new forms differ only in prefix and suffix.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getWorkOrderListByMoldId";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getWorkOrderListByMoldId.do";
    }

    /**
     * 模具详情
     */
    public static String MoldDetail_URL() {
        // Mold detail. With "B/" under any non-old code the result is
        // "B/front/commQueryList/v1/getMoldDetail.do".
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getMoldDetail";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getMoldDetail.do";
    }

    /**
     * 工单详情
     */
    public static String WorkOrderDetail_URL() {
        // Work order detail, from the same commQueryList service as WorkOrder_URL.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getWorkOrderDetail";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getWorkOrderDetail.do";
    }

    /**
     * 加工编号
     */
    public static String ObjectList_URL() {
        // The action is getProcessObjectListByQuery. The result depends only on the version switch
        // and BASEURL.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getProcessObjectListByQuery";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getProcessObjectListByQuery.do";
    }

    /**
     * 加批次号
     */
    public static String BatchtList_URL() {
        // Batch list by query. The action name is sent exactly as written.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getBatchListByQuery";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getBatchListByQuery.do";
    }

    /**
     * 工件
     */
    public static String Workpiece_URL() {
        // This action starts with "query" rather than "get" and is sent exactly so.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/queryWorkpieceList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/queryWorkpieceList.do";
    }

    /**
     * 订单类别
     */
    public static String OrderTypeList_URL() {
        // Order types from commQueryList, switched on Global.systemVersion like its neighbours.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getOrderTypeList";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getOrderTypeList.do";
    }

    /**
     * 获取CAD专用编程人
     */
    public static String CADUser_URL() {
        // CAD user list. Both forms keep the "getCadUser" action name.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getCadUser";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getCadUser.do";
    }

    /**
     * 通用查询工序
     */
    public static String Common_Process_URL() {
        // Third copy of the getCommProcessAndParentIdToNull strings. The other two copies are in
        // Common_ProcessAndParentId_URL and ProcessAndParentIdToNull.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/commQueryList/v1/getCommProcessAndParentIdToNull";
        else
            return URL_M4.BASEURL + "front/commQueryList/v1/getCommProcessAndParentIdToNull.do";
    }

    /**
     * 根据编码获取枚举值
     */
    public static String Common_ModuleValueByCodes_URL() {
        // Module values by codes, using the no-cache action. Both forms keep "NoCache" in the
        // path.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode())
            return URL_M4.BASEURL + "rest/bms/module/v1/getModuleValueByCodesNoCache";
        else
            return URL_M4.BASEURL + "front/bms/module/v1/getModuleValueByCodesNoCache.do";
    }


    //TODO-通用-常用信息相关接口
    public static String Common_ConstantsByConstantName_URL() {
        // From here on the version test is written with braces, with the same behaviour as the
        // unbraced form above: the 旧版本接口 code picks the rest path and any other code the front
        // path.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            // Old form. With "B/" this is "B/rest/bms/common/v1/getConstantsByConstantName".
            return BASEURL + "rest/bms/common/v1/getConstantsByConstantName";
        }else {
            // New form: the same service path plus the "front/" prefix and the ".do" suffix.
            return BASEURL + "front/bms/common/v1/getConstantsByConstantName.do";
        }
    }

    //TODO-行业版本(NEW)-菜单接口
    public static String Common_saveModuleByCode_URL() {
        // A save action rather than a lookup, but the address chosen still depends only on the
        // version and BASEURL.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bms/module/v1/saveModuleByCode";
        }else {
            return BASEURL + "front/bms/module/v1/saveModuleByCode.do";
        }

    }

    //TODO-通用-根据终端类型获取终端列表
    public static String Common_TerminalCustomer_URL() {
        // Terminal customers by terminal type, from bms common.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bms/common/v1/getTerminalCustomer";
        }else {
            return BASEURL + "front/bms/common/v1/getTerminalCustomer.do";
        }

    }

    //TODO-通用-获取资源组和机台对应关系
    public static String Common_UserSectionAndGroup_URL() {
        // Carries the same "resourceGruop" spelling as Common_ResourceGroupBySectionId_URL, sent
        // as written.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bms/comm/resourceGruop/v1/getUserSectionAndGroup";
        }else {
            return BASEURL + "front/bms/comm/resourceGruop/v1/getUserSectionAndGroup.do";
        }

    }

    //TODO-通用-查询部门工序列表
    public static String Common_TqueryProcessObject_URL() {
        // Same two strings as Common_ProcessObject_URL. They are two literals that must be kept
        // equal by hand.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/common/v1/queryProcessObject";
        }else {
            return BASEURL + "front/bom/common/v1/queryProcessObject.do";
        }

    }

    //TODO-访问接口
    public static String AccessInterface_URL() {
        // Module access path under the user/v1 service, switched by version like the other user
        // paths.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/user/v1/module";
        }else {
            return BASEURL + "front/user/v1/module.do";
        }
    }

    /**
     * Reads the department list by user id from the whms common service. PO_DeptByUser_URL and
     * OTS_DeptByUserId_URL use the same action name under other services.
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
        // Whole department organisation from dept/v1. UserContacts_URL uses the same service with
        // the tree action.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/dept/v1/getDeptAll";
        }else {
            return BASEURL + "front/dept/v1/getDeptAll.do";
        }

    }

    //TODO-登录注册-发送短信验证码
    public static String SendCode_URL() {
        // SMS code through the tenant service. The account-tree send-code methods below have no
        // version branch; this one does.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/tenant/v1/sendSMS";
        }else {
            return  BASEURL + "front/tenant/v1/sendSMS.do";
        }

    }

    //TODO-修改邮箱发送邮箱验证码
    public static String sendCodeForUpdateEmail_URL() {
        // Account tree again: one fixed path, no choice between "rest/" and "front/", and no
        // ".do".
        return BASEURL +"account/basic-api/blade-auth/user-client/sendCodeForUpdateEmail";
    }

    //TODO-修改手机号发送验证码
    public static String sendModifyPhoneNumCode_URL() {
        // Phone-change code request on the user-client path. It returns the same address under
        // every system version.
        return BASEURL +"account/basic-api/blade-auth/user-client/sendModifyPhoneNumCode";
    }

    //TODO-登陆界面发送验证码接口
    public static String sendCodeGet_URL() {
        // Code request for the login screen. It differs from the other send-code methods only in
        // the last segment.
        return BASEURL +"account/basic-api/blade-auth/user-client/get-code";
    }

    //TODO-注销账号发送验证码接口
    public static String sendCodeForLogOff_URL() {
        // Log-off verification code, under the same user-client prefix as userLogOff in the
        // new-form Logoff_URL.
        return BASEURL +"account/basic-api/blade-auth/user-client/sendCodeForLogOff";
    }

    //TODO-登录注册-注册
    public static String Register_URL() {
        // Version-switched signup under the tenant service, separate from userRegister on the
        // account tree.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/tenant/v1/signup";
        }else {
            return  BASEURL + "front/tenant/v1/signup.do";
        }

    }

    //TODO-我的-查询用户信息
    public static String CheckUserinfo_URL() {
        // User info from user/v1. getUserInfo is the unswitched account-tree counterpart.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/user/v1/info";
        }else {
            return  BASEURL + "front/user/v1/info.do";
        }
    }

    //TODO-修改信息-修改用户信息
    public static String AlterUserinfo_URL() {
        // Same address as modifyHeadImg, built with bare BASEURL instead of URL_M4.BASEURL.
        return  BASEURL + "account/basic-api/blade-auth/user-client/updateUserInfo";
    }

    //TODO-头像设置-上传头像
    public static String UplaodUsericon_URL() {
        // Head-image upload under the upload service, switched like the other upload paths above.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/upload/v1/headImg";
        }else {
            return  BASEURL + "front/upload/v1/headImg.do";
        }
    }

    //TODO-绑定手机号-绑定手机号
    public static String AlterPhone_URL() {
        // Phone binding on the account tree, with no version branch.
        return  BASEURL + "account/basic-api/blade-auth/user-client/updateUserPhoneNum";
    }

    //TODO-绑定邮箱-绑定邮箱
    public static String AlterEmail_URL() {
        // Email binding on the account tree. Its verification code comes from the separate
        // sendCodeForUpdateEmail_URL path.
        return  BASEURL + "account/basic-api/blade-auth/user-client/updateUserEmail";
    }


    //TODO-添加租户信息
    public static String Tenaninfo_URL() {
        // Tenant info add under tenant/v1/info. The old form has no ".do"; the new form ends
        // "info/add.do".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/tenant/v1/info/add";
        }else {
            return BASEURL + "front/tenant/v1/info/add.do";
        }
    }

    //TODO-判断租户是否填写了租户信息
    public static String  IsComplete_URL() {
        // Same tenant/v1/info prefix as Tenaninfo_URL, ending with the isComplete action.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/tenant/v1/info/isComplete";
        }else {
            return BASEURL + "front/tenant/v1/info/isComplete.do";
        }
    }

    //TODO-首页-获取机台状态占比
    public static String Machinestatus_URL() {
        // Machine status distribution from mcRecord v2. With "B/" under the old code it gives
        // "B/rest/mcRecord/v2/getMcStatusDistribut".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v2/getMcStatusDistribut";
        }else {
            return BASEURL + "front/mcRecord/v2/getMcStatusDistribut.do";
        }
    }

    //TODO-OEE-获取当前班次时间
    public static String OEE_condition_URL() {
        // Work shift from mcRecord v1. ShiftList_URL returns a v2 shift action instead.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/getTenantWorkShift";
        }else {
            return BASEURL + "front/mcRecord/v1/getTenantWorkShift.do";
        }
    }

    // TODO-首页-OEE 每日折线图
    public static String SCADA_OEE_DateRate_URL() {
        // Daily factory rate from mcRecord v2. It pairs with the per-machine rate method below.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v2/factoryRateByDate";
        }else {
            return BASEURL + "front/mcRecord/v2/factoryRateByDate.do";
        }
    }

    // TODO-首页-OEE 机台详情折线图
    public static String SCADA_OEE_MachineRate_URL() {
        // Per-machine rate by date. It differs from the factory rate only in the action name.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v2/machineRateByDate";
        }else {
            return BASEURL + "front/mcRecord/v2/machineRateByDate.do";
        }
    }

    // TODO-首页-获取达成率排行榜
    public static String SCADA_MachineStatusToDay_URL() {
        // The ranking comes from the home service, not from mcRecord.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/home/v1/getSortRate";
        }else {
            return BASEURL + "front/home/v1/getSortRate.do";
        }
    }

    // TODO-首页-获取挑战数和提前数
    public static String SCADA_MachineTaskReport_URL() {
        // Task report under the mf machine service, switched on the live version.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mf/machine/v1/machineTaskReport";
        }else {
            return BASEURL + "front/mf/machine/v1/machineTaskReport.do";
        }
    }

    // TODO-SCADA-oee-获取产线和机台
    public static String SCADA_SectionaAndScada_URL() {
        // The action name keeps "Sectiona" exactly as written, so the path has to be sent that
        // way.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bms/section/v1/getTCommSectionaAndScada";
        }else {
            return BASEURL + "front/bms/section/v1/getTCommSectionaAndScada.do";
        }
    }

    // TODO-SCADA-按产线获取机台状态列表
    public static String SCADA_MachineStatusListGroupBySection() {
        // No version branch: always the front form with ".do", even under the 旧版本接口 code, because
        // only one literal exists here.
        return BASEURL + "front/oee/common/getMachineStatusListGroupBySection.do";
    }

    // TODO-SCADA-按产线获取机台信息
    public static String SCADA_MachineAndScada_URL() {
        // Machines grouped by section from the ems machine service. This path is independent of
        // SCADA_MachineStatusListGroupBySection above.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/machineGroupBySection";
        }else {
            return BASEURL + "front/ems/machine/v1/machineGroupBySection.do";
        }
    }

    // TODO-SCADA-加载监控数据
    public static String SCADA_ChangeMonitoring_URL() {
        // Monitoring data switch under ems machine v1. Old and new forms differ only in prefix and
        // suffix.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/changeMonitoring";
        }else {
            return BASEURL + "front/ems/machine/v1/changeMonitoring.do";
        }
    }

    // TODO-SCADA-获取达成率量
    public static String SCADA_MachineListByRate_URL() {
        // Machines by rate. It shares the ems machine v1 prefix with the rate edit below.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/getMachineListByRate";
        }else {
            return BASEURL + "front/ems/machine/v1/getMachineListByRate.do";
        }
    }

    // TODO-SCADA-修改机台达成率
    public static String SCADA_EditMachineRate_URL() {
        // Rate edit on the same ems machine service as the rate list above.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/editRate";
        }else {
            return BASEURL + "front/ems/machine/v1/editRate.do";
        }
    }

    // TODO-SCADA-停机详情-获取机台工作和待机状态列表
    public static String SCADA_WorkLosseMachineStatus_URL() {
        // Machine status list under the stopReason service. The next four methods use the same
        // prefix.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/machineStatusList";
        }else {
            return BASEURL + "front/stopReason/v1/machineStatusList.do";
        }
    }

    // TODO-SCADA-停机详情-获取机台停机时间占比柱状图
    public static String SCADA_LossTimePareto_URL() {
        // Loss-time pareto from stopReason v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/selectLossTimePareto";
        }else {
            return BASEURL + "front/stopReason/v1/selectLossTimePareto.do";
        }
    }

    // TODO-SCADA-停机详情-根据类型获取对应机台停机时间
    public static String SCADA_WorkLosseTimeForMachine_URL() {
        // Total lost work time, from the same stopReason service.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/getTotalWorkTimeLose";
        }else {
            return BASEURL + "front/stopReason/v1/getTotalWorkTimeLose.do";
        }
    }

    // TODO-SCADA-停机详情-获取日停机时间折线图
    public static String SCADA_WorkLosseTimeByDate_URL() {
        // Lost time grouped by date. With "B/" the new form is
        // "B/front/stopReason/v1/workTimeLoseGroupByDate.do".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/workTimeLoseGroupByDate";
        }else {
            return BASEURL + "front/stopReason/v1/workTimeLoseGroupByDate.do";
        }
    }

    // TODO-SCADA-修改-停机详情-获取修改类型信息列表
    public static String SCADA_CauseSubtype_URL() {
        // Sub-reason list, under a maintenance segment within stopReason.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/maintenance/getStopReasonSubList";
        }else {
            return BASEURL + "front/stopReason/v1/maintenance/getStopReasonSubList.do";
        }
    }

    // TODO-SCADA-新版本-修改-停机详情-提交修改信息
    public static String SCADA_SubmitNewReport_URL() {
        // "new" in the method name refers to the path segment, not the version switch. This method
        // still picks rest or front from Global.systemVersion like every switched method.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/new/quickModifyWorkTimeLose";
        }else {
            return BASEURL + "front/statusHis/v1/new/quickModifyWorkTimeLose.do";
        }
    }

    // TODO-SCADA-旧版本-修改-停机详情-提交修改信息
    public static String SCADA_SubmitOldReport_URL() {
        // Same as the method above with the "old" segment. Both variants follow the version switch
        // independently of their names.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/old/quickModifyWorkTimeLose";
        }else {
            return BASEURL + "front/statusHis/v1/old/quickModifyWorkTimeLose.do";
        }
    }

    // TODO-SCADA-停机详情-断电时间
    public static String SCADA_BreakUpTime_URL() {
        // statusHis v1 action for the run-state conversion. The old and new forms share the full
        // action name.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/updateConversionRunTabByStatusHisId";
        }else {
            return BASEURL + "front/statusHis/v1/updateConversionRunTabByStatusHisId.do";
        }
    }

    // TODO-SCADA-自动分析-修改停机原因
    public static String SCADA_OfflineConversionRun_URL() {
        // Offline conversion under statusHis v1, used for the automatic analysis edit.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/offlineConversionRun";
        }else {
            return BASEURL + "front/statusHis/v1/offlineConversionRun.do";
        }
    }

    // TODO-SCADA-停机详情-获取机台工作时间和待机时间列表
    public static String SCADA_MachineStopTimeList_URL() {
        // statusHis v2 path spread over several segments. The new form adds ".do" after "hours".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v2/history/work/hours";
        }else {
            return BASEURL + "front/statusHis/v2/history/work/hours.do";
        }
    }

    // TODO-SCADA-停机详情-获取日工作时间和待机时间折线图
    public static String SCADA_MachineDateStopTime_URL() {
        // statusHis v1 path over several segments. With "B/" under the old code it gives
        // "B/rest/statusHis/v1/work/hours/by/date".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/statusHis/v1/work/hours/by/date";
        }else {
            return BASEURL + "front/statusHis/v1/work/hours/by/date.do";
        }
    }


    // TODO-首页-CMM获取品检生产比率
    public static String CMM_Condition_URL() {
        // Check data list from mcRecord v1, switched by version.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/getCheckDataList";
        }else {
            return BASEURL + "front/mcRecord/v1/getCheckDataList.do";
        }
    }

    // TODO-首页-关注的机台运转情况
    public static String MachineRunNum_URL() {
        // Active rate from home v2. MachinemovingRate_URL uses home v4 with the same action name.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/home/v2/getActiveRate";
        }else {
            return BASEURL + "front/home/v2/getActiveRate.do";
        }
    }

    // TODO-关注的机台Color和最新状态
    public static String Machinestatus_Lab_URL() {
        // Colour and latest status from mcRecord v2.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v2/getMcStatusColor";
        }else {
            return BASEURL + "front/mcRecord/v2/getMcStatusColor.do";
        }
    }

    // TODO-顶部滚动的关注的机台名
    public static String MachinemovingRate_URL() {
        // Same action as MachineRunNum_URL but under home v4, so the two methods request different
        // versions.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/home/v4/getActiveRate";
        }else {
            return BASEURL + "front/home/v4/getActiveRate.do";
        }
    }

    // TODO-首页-报警数量
    public static String MachineAlarmNum_URL() {
        // Warning counts by page from mcWarn v2.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v2/getWarnCountPageList";
        }else {
            return BASEURL + "front/mcWarn/v2/getWarnCountPageList.do";
        }
    }

    // TODO-报警详情全机台报警计数
    public static String SCADA_WarnCountByMachine_URL() {
        // Warning counts per machine, from mcWarn v1 rather than v2.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v1/getWarnCountByMachineIds";
        }else {
            return BASEURL + "front/mcWarn/v1/getWarnCountByMachineIds.do";
        }
    }

    // TODO-首页-产线报警数量
    public static String MachineAlarmSectionNUM_URL() {
        // Warning counts per section from mcWarn v2.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v2/getWarnSectionCountList";
        }else {
            return BASEURL + "front/mcWarn/v2/getWarnSectionCountList.do";
        }
    }

    // TODO-关注机台查看报警消息
    public static String MachineAlarmLOG_URL() {
        // Alarm log list from mcWarn v2.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v2/getAlarmLogList";
        }else {
            return BASEURL + "front/mcWarn/v2/getAlarmLogList.do";
        }
    }

    // TODO-报警详情筛选条件
    public static String MachineAlarm_condition_URL() {
        // Filter conditions for the warning detail, from mcWarn v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v1/getMcWarnCondition";
        }else {
            return BASEURL + "front/mcWarn/v1/getMcWarnCondition.do";
        }
    }

    // TODO-报警详情机台信息
    public static String MachineAlarm_INFO_URL() {
        // Machine lookup by partial match, from mcWarn v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcWarn/v1/getMachineByLike";
        }else {
            return BASEURL + "front/mcWarn/v1/getMachineByLike.do";
        }
    }


    // TODO-OEE机台状态列表
    public static String MachineMonitor_URL() {
        // Status list from mcRecord v1, switched by version.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/getMcREDisplayList";
        }else {
            return BASEURL + "front/mcRecord/v1/getMcREDisplayList.do";
        }
    }

    // TODO-获取当前待维护列表
    public static String MaintenanceList_URL() {
        // Pending maintenance views under stopReason maintenance. The edit and reason list below
        // share this prefix.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/maintenance/views";
        }else {
            return BASEURL + "front/stopReason/v1/maintenance/views.do";
        }
    }

    // TODO-用户选取一台当前待维护机台或故障机台弹出列表，反馈当前情形，供其他用户查询使用
    public static String MaintenancePresent_URL() {
        // Pushes to the msgSend subscribe service, not to stopReason, even though it is grouped
        // with the maintenance calls.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/subscribe/pushTask";
        }else {
            return BASEURL + "front/msgSend/v1/subscribe/pushTask.do";
        }
    }

    // TODO-编辑当前待维护机台信息
    public static String MaintenanceSubmit_URL() {
        // Edit action on the same maintenance prefix as MaintenanceList_URL.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/maintenance/edit";
        }else {
            return BASEURL + "front/stopReason/v1/maintenance/edit.do";
        }
    }

    // TODO-停机原因列表筛选
    public static String MaintenanceStopCuase_URL() {
        // Down-machine reasons, also under stopReason maintenance.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/stopReason/v1/maintenance/downMachineReason";
        }else {
            return BASEURL + "front/stopReason/v1/maintenance/downMachineReason.do";
        }
    }


    //TODO-我的-用户通讯录
    public static String  UserContacts_URL(){
        // Department tree from dept/v1, the same service as Common_DeptAll_URL.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/dept/v1/tree";
        }else {
            return BASEURL + "front/dept/v1/tree.do";
        }
    }

    // TODO-设置消息接收
    public static String  SubscriptionMessageList_URL(){
        // Subscription query. It shares the msgSend subscribe prefix with MessageSubmit_URL and
        // MaintenancePresent_URL.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/subscribe/query";
        }else {
            return BASEURL + "front/msgSend/v1/subscribe/query.do";
        }
    }
    // TODO-修改消息订阅
    public static String  MessageSubmit_URL(){
        // Subscription change on the same subscribe prefix as the query above.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/subscribe/modify";
        }else {
            return BASEURL + "front/msgSend/v1/subscribe/modify.do";
        }
    }
    // TODO-查询消息列表
    public static String  MessageQuery_URL(){
        // Message query. Note the "message" segment, not "subscribe".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/message/query";
        }else {
            return BASEURL + "front/msgSend/v1/message/query.do";
        }
    }
    // TODO-删除消息
    public static String  MessageDelete_URL(){
        // Message delete, on the same msgSend message prefix as the query.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/msgSend/v1/message/delete";
        }else {
            return BASEURL + "front/msgSend/v1/message/delete.do";
        }
    }

    //TODO-分享机台
    public static String  MachineShare_URL(){
        // Share link from mcRecord v1, switched by version.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/ShareMachineLink";
        }else {
            return BASEURL + "front/mcRecord/v1/ShareMachineLink.do";
        }
    }

    //TODO-关注机台列表
    public static String  MachineFollow_URL(){
        // Followed machines from mcRecord v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/followMachineLinkList";
        }else {
            return BASEURL + "front/mcRecord/v1/followMachineLinkList.do";
        }
    }

    //TODO-查看机台详情
    public static String  MachineDetails_URL(){
        // Machine data link from mcRecord v1. The three link methods differ only in their action.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mcRecord/v1/getMachineDataLink";
        }else {
            return BASEURL + "front/mcRecord/v1/getMachineDataLink.do";
        }
    }

    // TODO-全自动产线-产线列表（旧版产线首页）
    public static String MASLine_URL() {
        // First of the MAS_ line methods. All of them live under the mas v1 service and switch on
        // Global.systemVersion.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/line";
        }else {
            return BASEURL + "front/mas/v1/line.do";
        }
    }

    // TODO-全自动产线-产线详情（旧版产线首页）
    public static String MASLineInfo_URL() {
        // Line info under mas v1. With "B/" under the old code it gives "B/rest/mas/v1/lineInfo".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/lineInfo";
        }else {
            return BASEURL + "front/mas/v1/lineInfo.do";
        }
    }

    // TODO-全自动产线-产线列表及产线状态
    public static String MASLineList_URL() {
        // Line list with status, from the same mas service.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/lineList";
        }else {
            return BASEURL + "front/mas/v1/lineList.do";
        }
    }

    // TODO-全自动产线-产线概览 开机率
    public static String MAS_LineActiveRate_URL() {
        // Line active rate. The ".do" suffix is added only in the new form.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/lineActiveRate";
        }else {
            return BASEURL + "front/mas/v1/lineActiveRate.do";
        }
    }

    // TODO-全自动产线-产线设备最新报警
    public static String MAS_MachineNewAlarmByLine_URL() {
        // Newest alarms per line, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineNewAlarmByLine";
        }else {
            return BASEURL + "front/mas/v1/machineNewAlarmByLine.do";
        }
    }

    // TODO-全自动产线-产能预警
    public static String MAS_CapacityWarnByLine_URL() {
        // Capacity warning by line, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/capacityWarnByLine";
        }else {
            return BASEURL + "front/mas/v1/capacityWarnByLine.do";
        }
    }

    // TODO-全自动产线-产线今日设备报警
    public static String MAS_MachineAlarmByLine_URL() {
        // Today's machine alarms by line, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineAlarmByLine";
        }else {
            return BASEURL + "front/mas/v1/machineAlarmByLine.do";
        }
    }

    // TODO-全自动产线-产线设备合格数
    public static String MAS_LineMachineFPY_URL() {
        // Machine pass counts by line. The action name keeps "FPY" in upper case.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/lineMachineFPY";
        }else {
            return BASEURL + "front/mas/v1/lineMachineFPY.do";
        }
    }

    // TODO-全自动产线-当前产线负载
    public static String MAS_LineLoad_URL() {
        // Current line load, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/lineLoad";
        }else {
            return BASEURL + "front/mas/v1/lineLoad.do";
        }
    }

    // TODO-全自动产线-产线下的设备
    public static String MAS_MachineByLine_URL() {
        // Machines on a line, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineByLine";
        }else {
            return BASEURL + "front/mas/v1/machineByLine.do";
        }
    }

    // TODO-全自动产线-设备状态列表
    public static String MAS_MachineStatus_URL() {
        // Machine status list, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineStatus";
        }else {
            return BASEURL + "front/mas/v1/machineStatus.do";
        }
    }

    // TODO-全自动产线-设备近期实时状态
    public static String MAS_MachineStatusByToday_URL() {
        // Recent machine status, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineStatusByToday";
        }else {
            return BASEURL + "front/mas/v1/machineStatusByToday.do";
        }
    }

    // TODO-全自动产线-设备近一周稼动率
    public static String MAS_MachineWeekRate_URL() {
        // Weekly machine rate, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineWeekRate";
        }else {
            return BASEURL + "front/mas/v1/machineWeekRate.do";
        }
    }

    // TODO-全自动产线-设备近一周报警次数
    public static String MAS_MachineWeekWarnCount_URL() {
        // Weekly warning counts per machine, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineWeekWarnCount";
        }else {
            return BASEURL + "front/mas/v1/machineWeekWarnCount.do";
        }
    }

    // TODO-全自动产线-加工历史
    public static String MAS_ProcessHis_URL() {
        // Processing history, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/processHis";
        }else {
            return BASEURL + "front/mas/v1/processHis.do";
        }
    }

    // TODO-全自动产线-模具上机台点计统计
    public static String MAS_TaskToolingCount_URL() {
        // Tooling counts for tasks, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/taskToolingCount";
        }else {
            return BASEURL + "front/mas/v1/taskToolingCount.do";
        }
    }

    // TODO-全自动产线-各产线设备报警次数
    public static String MAS_MachineAlarmCountList_URL() {
        // Alarm counts per line, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineAlarmCountList";
        }else {
            return BASEURL + "front/mas/v1/machineAlarmCountList.do";
        }
    }

    // TODO-全自动产线-设备报警次数统计
    public static String MAS_MachineAlarmStatistics_URL() {
        // Alarm statistics, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineAlarmStatistics";
        }else {
            return BASEURL + "front/mas/v1/machineAlarmStatistics.do";
        }
    }

    // TODO-全自动产线-设备报警信息
    public static String MAS_MachineAlarmInfo_URL() {
        // Alarm details, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineAlarmInfo";
        }else {
            return BASEURL + "front/mas/v1/machineAlarmInfo.do";
        }
    }

    // TODO-全自动产线-检测合格率统计
    public static String MAS_CmmMachineAnalyse_URL() {
        // CMM machine analysis. The action name starts with lower-case "cmm".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/cmmMachineAnalyse";
        }else {
            return BASEURL + "front/mas/v1/cmmMachineAnalyse.do";
        }
    }

    // TODO-全自动产线-设备首件合格率统计
    public static String MAS_MachineFPYStatistics_URL() {
        // First-piece pass statistics, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineFPYStatistics";
        }else {
            return BASEURL + "front/mas/v1/machineFPYStatistics.do";
        }
    }

    // TODO-全自动产线-检测记录
    public static String MAS_MachineFPYRecord_URL() {
        // Inspection records, under mas v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/machineFPYRecord";
        }else {
            return BASEURL + "front/mas/v1/machineFPYRecord.do";
        }
    }

    // TODO-全自动产线-检测记录合计
    public static String MAS_FPYRecordTotalStatistics_URL() {
        // Inspection record totals. The action name starts with lower-case "fpy".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mas/v1/fpyRecordTotalStatistics";
        }else {
            return BASEURL + "front/mas/v1/fpyRecordTotalStatistics.do";
        }
    }


    //TODO-体验登录
    public static String  ExperienceLogin_URL(){
        // Experience login list from user/v1. It is version-switched, unlike the account-tree
        // login paths.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/user/v1/getRANDList";
        }else {
            return BASEURL + "front/user/v1/getRANDList.do";
        }
    }

    //TODO-意见反馈
    public static String FeedBack_URL() {
        // Feedback through the system version service, under its addServiceOrder action.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/system/v1/version/addServiceOrder";
        }else {
            return BASEURL + "front/system/v1/version/addServiceOrder.do";
        }
    }

    //TODO-报表-机台产量
    public static String MachineYield_URL() {
        // Machine yield from cmmEfficiency v2.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cmmEfficiency/v2/getMcyield";
        }else {
            return BASEURL + "front/cmmEfficiency/v2/getMcyield.do";
        }
    }

    //TODO-表连接-设备绘图
    public static String ReportLineDrawing_URL() {
        // Line drawing data from cmmEfficiency v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cmmEfficiency/v1/reportLineDrawing";
        }else {
            return BASEURL + "front/cmmEfficiency/v1/reportLineDrawing.do";
        }
    }


    //当前用户效率
    public static String UserReportCount_URL() {
        // User efficiency count from cmmEfficiency v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/cmmEfficiency/v1/userReportCount";
        } else {
            return BASEURL + "front/cmmEfficiency/v1/userReportCount.do";
        }
    }
    //CMM电极列表
    public static String CMMElectrodeList_URL() {
        // Electrode list from cmmEfficiency v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cmmEfficiency/v1/getElectrodeList";
        }else{
            return BASEURL + "front/cmmEfficiency/v1/getElectrodeList.do";
        }
    }
    //获取用户
    public static String GetAllUser_URL() {
        // cmmEfficiency user list. AllUserList_URL returns a commQueryList path with a similar
        // action name.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cmmEfficiency/v1/getAllUser";
        }else{
            return BASEURL + "front/cmmEfficiency/v1/getAllUser.do";
        }
    }
    //CMM报告
    public static String CmmReport_URL() {
        // CMM report from cmmReport v2.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cmmReport/v2/getCmmReport";
        }else{
            return BASEURL + "front/cmmReport/v2/getCmmReport.do";
        }
    }
    //CMM报告文件下载
    public static String CmmReportDownFile_URL() {
        // Both forms end with "fileId=", so callers append the file id directly. The new form
        // places ".do" before the query. With "B/" and id 42 a caller would end up with
        // "B/front/pdmFile/v1/getFile.do?fileId=42".
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/pdmFile/v1/getFile?fileId=";
        }else{
            return BASEURL + "front/pdmFile/v1/getFile.do?fileId=";
        }
    }

    //获取模具进度查询工序条件
    public static String GFSProductScheduleCondition_URL() {
        // Process query conditions from moldProcess v1. The next six methods share this prefix.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldProcessQuery";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldProcessQuery.do";
        }
    }
    //获取模具进度查询列表
    public static String GFSProductSchedule_URL() {
        // Process list from moldProcess v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldProcessList";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldProcessList.do";
        }
    }
    //获取模具进度查询详情
    public static String GFSProductScheduleDetail_URL() {
        // Process detail from moldProcess v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldProcessDetail";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldProcessDetail.do";
        }
    }
    //获取零件进度查询条件
    public static String GFSPartScheduleCondition_URL() {
        // The name refers to parts, but the action is getMoldQuery under moldProcess.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldQuery";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldQuery.do";
        }
    }
    //获取零件进度查询列表
    public static String GFSPartSchedule_URL() {
        // The name refers to parts, but the action is getMoldData.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getMoldData";
        }else{
            return BASEURL + "front/moldProcess/v1/getMoldData.do";
        }
    }
    //查询零件流程
    public static String GFSPartProcess_URL(){
        // Process by id from moldProcess v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/moldProcess/v1/getProcessById";
        }else{
            return BASEURL + "front/moldProcess/v1/getProcessById.do";
        }
    }
    //查询零件详情流程
    public static String GFSPartProcessDetail_URL() {
        // Process detail by id from moldProcess v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/moldProcess/v1/getProcessDetailById";
        } else {
            return BASEURL + "front/moldProcess/v1/getProcessDetailById.do";
        }
    }
    //根据模具ID获取进度列表
    public static String GFSIdQuerySchedule_URL() {
        // Schedule by id under the cmmReport service, not moldProcess.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/cmmReport/v1/getScheduleByID";
        } else {
            return BASEURL + "front/cmmReport/v1/getScheduleByID.do";
        }
    }
    //根据模具ID获取进度详情
    public static String GFSIdQueryDetail_URL() {
        // Schedule detail by id, under cmmReport v1 like the method above.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/cmmReport/v1/getScheduleDetailByID";
        } else {
            return BASEURL + "front/cmmReport/v1/getScheduleDetailByID.do";
        }
    }
    //获取模具加工记录列表
    public static String GFSProcessHistoryList_URL() {
        // Tooling history list from mfToolingHis v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mfToolingHis/v1/getHisList";
        } else {
            return BASEURL + "front/mfToolingHis/v1/getHisList.do";
        }
    }
    //获取模具加工记字段
    public static String GFSProcessHistoryCondition_URL() {
        // The name refers to conditions, but the action is getDataList.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mfToolingHis/v1/getDataList";
        } else {
            return BASEURL + "front/mfToolingHis/v1/getDataList.do";
        }
    }
    //获取模具加工记录详情
    public static String GFSProcessHistoryDetaile_URL() {
        // The action name is spelled "getHisDetaile" and is sent exactly so.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mfToolingHis/v1/getHisDetaile";
        } else {
            return BASEURL + "front/mfToolingHis/v1/getHisDetaile.do";
        }
    }

    //设备
    //获取首页服务器列表
    public static String ServerList_URL() {
        // Server list from server/v1. ServerDetails_URL shares this prefix.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/server/v1/serverList";
        } else {
            return BASEURL + "front/server/v1/serverList.do";
        }
    }
    //获取首页服务器详情
    public static String ServerDetails_URL() {
        // Server detail from server/v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/server/v1/serverDetail";
        } else {
            return BASEURL + "front/server/v1/serverDetail.do";
        }
    }
    //详情-成本工单
    //获取首页-成本工单筛选
    public static String TMakeWorkSchedule_URL() {
        // Schedule from costWorkLog v1. Several cost work order methods below use the same
        // service.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/getWorkLogSchedule";
        } else {
            return BASEURL + "front/costWorkLog/v1/getWorkLogSchedule.do";
        }
    }
    //获取首页-成本工单列表
    public static String TMakeWork_URL() {
        // Work log list from costWorkLog v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/getWorkLogList";
        } else {
            return BASEURL + "front/costWorkLog/v1/getWorkLogList.do";
        }
    }

    /**
     * No version branch: always the front form with ".do", whatever Global.systemVersion holds.
     */
    public static String QueryIdStr_URL() {
        return BASEURL + "front/mf/para/queryIdStr.do";
    }

    /**
     * Also unswitched, under the mf process service. It returns the same address under every
     * system version.
     */
    public static String ScanCodeWorklog_URL() {
        return BASEURL + "front/mf/process/scanCodeWorklog.do";
    }

    //扫一扫-成本工单操作
    public static String TMakeWorkOperationTask_URL() {
        // Operation task under costWorkLog v2. The task detail method further down is also v2.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v2/operationTask";
        } else {
            return BASEURL + "front/costWorkLog/v2/operationTask.do";
        }
    }
    //扫一扫-成本工单修改备注信息
    public static String TMakeWorkEditSectionRemark_URL() {
        // Section remark edit from costWorkLog v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/editSectionRemark";
        } else {
            return BASEURL + "front/costWorkLog/v1/editSectionRemark.do";
        }
    }
    //扫一扫-成本工单脱机添加任务
    public static String TMakeWorkAddOffLineTask_URL() {
        // Offline task add from costWorkLog v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/costWorkLog/v1/addOffLineTask";
        } else {
            return BASEURL + "front/costWorkLog/v1/addOffLineTask.do";
        }
    }
    /**
     * Task handover to another user, from costWorkLog v1, switched like its neighbours.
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
        // The name says finish work, but the action is getTaskDetail under costWorkLog v2.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v2/getTaskDetail";
        }else{
            return BASEURL + "front/costWorkLog/v2/getTaskDetail.do";
        }
    }
    //动态计算
    public static String DynamicCalculate_URL() {
        // Dynamic calculation under costWorkLog v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/dynamicCalculate";
        }else{
            return BASEURL + "front/costWorkLog/v1/dynamicCalculate.do";
        }
    }
    //提交工时变更
    public static String MF_ModifyWorkTime_URL() {
        // Work time change submit under costWorkLog v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/modifyWorkTimeSubmit";
        }else{
            return BASEURL + "front/costWorkLog/v1/modifyWorkTimeSubmit.do";
        }
    }
    //获取成本工单工时变更动态流程
    public static String MF_ConfigWorkFlowMfWorkLog_URL() {
        // Work flow config for the work log, under costWorkLog v1.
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
        // Work log detail, under costWorkLog v1 rather than the v2 task detail.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/getWorkLogDetail";
        }else{
            return BASEURL + "front/costWorkLog/v1/getWorkLogDetail.do";
        }
    }
    //我提交的报工---已提交、未提交显示
    public static String MyWorkListPeriod_URL() {
        // Period list under the cost v1 service, not costWorkLog.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/getPeriodList";
        }else{
            return BASEURL + "front/cost/v1/getPeriodList.do";
        }
    }
    //我的工单列表显示
    public static String MyWorkReportList_URL() {
        // My report list, under cost v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/getMyReportList";
        }else{
            return BASEURL + "front/cost/v1/getMyReportList.do";
        }
    }
    //我提交的报工---未提交填报时间
    public static String MyWorkTempTaskEdit_URL() {
        // Temporary task submit, under cost v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/submitTempTask";
        }else{
            return BASEURL + "front/cost/v1/submitTempTask.do";
        }
    }
    //我提交的报工---新增临时报工
    public static String MyWorkTempTaskAdd_URL() {
        // Task detail add, under cost v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/addTaskDetail";
        }else{
            return BASEURL + "front/cost/v1/addTaskDetail.do";
        }
    }
    //我提交的报工---获取我的见习日历条数
    public static String MyWorkGetSubmitDetails_URL() {
        // Submit detail, under cost v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/getSubmitDetail";
        }else{
            return BASEURL + "front/cost/v1/getSubmitDetail.do";
        }
    }
    //我提交的报工---点击提交
    public static String MyWorkSunbmitPeriod_URL() {
        // Period submit, under cost v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/submitPeriod";
        }else{
            return BASEURL + "front/cost/v1/submitPeriod.do";
        }
    }
    //我提交的报工---编辑脱机工单
    public static String MyWorkEditTask_URL() {
        // Offline task edit. Back on costWorkLog v1 despite the cost section comments around it.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/editOffLineTask";
        }else{
            return BASEURL + "front/costWorkLog/v1/editOffLineTask.do";
        }
    }
    //成本工单-脱机工单显示
    public static String MyWorkDetailsShow_URL() {
        // My work log detail, under costWorkLog v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/getMyWorkLogDetail";
        }else{
            return BASEURL + "front/costWorkLog/v1/getMyWorkLogDetail.do";
        }
    }
    //我提交的报工---临时报工显示
    public static String MyWorkTempTaskShow_URL() {
        // Temporary work detail, under costWorkLog v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/getMyTemporaryWorkDetail";
        }else{
            return BASEURL + "front/costWorkLog/v1/getMyTemporaryWorkDetail.do";
        }
    }
    //成本工单-脱机工单/临时工单删除
    public static String MyWorkDeteleTask_URL() {
        // Delete for both offline and temporary tasks, using one costWorkLog action.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/costWorkLog/v1/deleteTask";
        }else{
            return BASEURL + "front/costWorkLog/v1/deleteTask.do";
        }
    }
    //成本工单-》工单日历-》时间段查询工时
    public static String MyWorkPeriodDetail_URL() {
        // Timesheet period detail, under cost v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cost/v1/getTimesheetPeriodDetail";
        }else{
            return BASEURL + "front/cost/v1/getTimesheetPeriodDetail.do";
        }
    }

    //工单列表
    public static String BigWorkList_URL(){
        // Work log list under plan/worklog v1. The five methods below share this prefix.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/list";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/list.do";
        }
    }

    //工单状态列表
    public static String BigWorkStatus_URL(){
        // Status list under plan/worklog v1, with a status segment instead of worklog.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/status/list";
        }else{
            return BASEURL + "front/plan/worklog/v1/status/list.do";
        }
    }

    //审批（通过/驳回）
    public static String BigWorkOperate_URL(){
        // Single approve or reject action. The batch method below uses a different last segment.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/operate";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/operate.do";
        }
    }
    //批量-审批（通过/驳回）
    public static String BigWorkBatchOperate_URL(){
        // Batch form of the approve or reject action.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/batch";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/batch.do";
        }
    }

    //工单详情
    public static String BigWorkDetail_URL(){
        // Work log detail under plan/worklog v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/detail";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/detail.do";
        }
    }

    //工单更新
    public static String BigWorkUpdate_URL(){
        // Work log update under plan/worklog v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/plan/worklog/v1/worklog/update";
        }else{
            return BASEURL + "front/plan/worklog/v1/worklog/update.do";
        }
    }

    //CAD审批清单
    public static String CADMyTaskLogStatus_URL(){
        // First of the CAD task paths under bom/cad v1. All of them are switched by version.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/worklogStatusList";
        }else{
            return BASEURL + "front/bom/cad/v1/worklogStatusList.do";
        }
    }

    //CAD审批类型
    public static String CADMyTaskType_URL(){
        // CAD process list under bom/cad v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/cadProcessList";
        }else{
            return BASEURL + "front/bom/cad/v1/cadProcessList.do";
        }
    }

    //CAD审批状态
    public static String CADMyTaskStatus_URL(){
        // CAD status list under bom/cad v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/cadStatusList";
        }else{
            return BASEURL + "front/bom/cad/v1/cadStatusList.do";
        }
    }

    //CAD审批列表
    public static String CADMyTaskList_URL(){
        // My CAD task list under bom/cad v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/getMyCadTaskList";
        }else{
            return BASEURL + "front/bom/cad/v1/getMyCadTaskList.do";
        }
    }

    //CAD审批操作
    public static String CADMyTaskOperate_URL(){
        // CAD task operation under bom/cad v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/operateCadTask";
        }else{
            return BASEURL + "front/bom/cad/v1/operateCadTask.do";
        }
    }

    //CAD审批详情
    public static String CADMyTaskDetail_URL(){
        // CAD task detail under bom/cad v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cad/v1/getMyCadTaskDetail";
        }else{
            return BASEURL + "front/bom/cad/v1/getMyCadTaskDetail.do";
        }
    }

    //CAD-ECN审核列表
    public static String CADEcnTaskList_URL(){
        // ECN paths switch to the cad/ecnAudit service rather than bom/cad.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/ecnTaskList";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/ecnTaskList.do";
        }
    }

    //CAD-ECN审核操作列表
    public static String CADEcnOperationDetail_URL(){
        // Order hold list under cad/ecnAudit v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/getOrderHoldList";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/getOrderHoldList.do";
        }
    }

    //CAD-ECN审核
    public static String CADEcnAudit_URL(){
        // ECN audit action. Old and new forms differ only in prefix and suffix.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/ecnAudit";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/ecnAudit.do";
        }
    }

    //CAD-ECN审核详情
    public static String CADEcnAuditDetails_URL(){
        // ECN audit details under cad/ecnAudit v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/ecnAuditDetails";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/ecnAuditDetails.do";
        }
    }

    //CAD-ECN审核根据参数
    public static String CADEcnAuditDetailsByAct_URL(){
        // ECN task by workflow act, under cad/ecnAudit v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/ecnAudit/v1/ecnTaskByAct";
        }else{
            return BASEURL + "front/cad/ecnAudit/v1/ecnTaskByAct.do";
        }
    }

    //CAD-DBOM审核列表
    public static String CADDbomAudit_URL(){
        // DBOM paths use cad/bomReceive. This batch review list is the first of them.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getDbomBatchReviewList";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getDbomBatchReviewList.do";
        }
    }

    //CAD-DBOM状态列表
    public static String CADDbomStatusList_URL(){
        // BOM status list under cad/bomReceive v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getBomStatusList";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getBomStatusList.do";
        }
    }

    //CAD-DBOM审核状态
    public static String CADDBomAuditStatus_URL(){
        // BOM check status under cad/bomReceive v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getBomCheckStatus";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getBomCheckStatus.do";
        }
    }

    //CAD-DBOM批次详情
    public static String CADDbomBatchDetail_URL(){
        // DBOM batch detail under cad/bomReceive v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getDbomBatchDetail";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getDbomBatchDetail.do";
        }
    }

    //CAD-DBOM批次详情审核列表
    public static String CADDBomAuditDetailList_URL(){
        // Batch detail review list. The action keeps "DBom" in mixed case.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getDBomBatchDetailReviewList";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getDBomBatchDetailReviewList.do";
        }
    }

    //CAD-DBOM详情审核-(单个/批量)审核通过
    public static String CADDBomPassAudit_URL(){
        // Pass action for single or batch review, under cad/bomReceive v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/passAudit";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/passAudit.do";
        }
    }

    //CAD-DBOM详情审核-(单个/批量)审核驳回
    public static String CADDBomRejectAudit_URL(){
        // Reject counterpart of passAudit on the same prefix.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/rejectAudit";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/rejectAudit.do";
        }
    }

    //CAD-DBOM零件修改
    public static String BomUpdataPartInfo_URL(){
        // Part info update under cad/bomReceive v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/updatePartInfo";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/updatePartInfo.do";
        }
    }

    //CAD-DBOM零件批量修改
    public static String BomBatchUpdataPart_URL(){
        // Batch part update, alongside the single update above.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/batchUpdatePart";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/batchUpdatePart.do";
        }
    }

    //CAD-DBOM材料及零件号
    public static String CADMaterialAndPartNo_URL(){
        // Materials and part numbers under cad/bomReceive v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/cad/bomReceive/v1/getMaterialAndPartNo";
        }else{
            return BASEURL + "front/cad/bomReceive/v1/getMaterialAndPartNo.do";
        }
    }

    //BOM零件类型树
    public static String BomPartTypeTree_URL(){
        // Back to bom common for the part type tree. The next four lookups share that prefix.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/common/v1/getPartTypeTree";
        }else{
            return BASEURL + "front/bom/common/v1/getPartTypeTree.do";
        }
    }

    //BOM零件来源
    public static String BomPartSourceAll_URL(){
        // Part sources from bom common.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/common/v1/getPartSourceAll";
        }else{
            return BASEURL + "front/bom/common/v1/getPartSourceAll.do";
        }
    }

    //BOM零件硬度
    public static String BomPartHrcAll_URL(){
        // Part hardness values from bom common.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/common/v1/getPartHrcAll";
        }else{
            return BASEURL + "front/bom/common/v1/getPartHrcAll.do";
        }
    }

    //BOM零件处理方式
    public static String BomPartDealWayAll_URL(){
        // Part deal ways from bom common. Compare Common_DealWayAll_URL, which reads bms common
        // instead.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/common/v1/getPartDealWayAll";
        }else{
            return BASEURL + "front/bom/common/v1/getPartDealWayAll.do";
        }
    }

    //BOM按规则取材料
    public static String BomMaterialByRuleId_URL(){
        // Material by rule id from bom common.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/common/v1/getMaterialByRuleId";
        }else{
            return BASEURL + "front/bom/common/v1/getMaterialByRuleId.do";
        }
    }

    //CAM任务列表
    public static String CAMTaskList_URL(){
        // CAM paths live under bom/cam v1. This is the task list.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cam/v1/getMyCamTaskList";
        }else{
            return BASEURL + "front/bom/cam/v1/getMyCamTaskList.do";
        }
    }

    //CAM任务详情
    public static String CAMTaskDetail_URL(){
        // CAM task detail under bom/cam v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cam/v1/getMyCamTaskDetail";
        }else{
            return BASEURL + "front/bom/cam/v1/getMyCamTaskDetail.do";
        }
    }

    //CAM任务操作
    public static String CAMOperation_URL(){
        // CAM task operation under bom/cam v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cam/v1/operateCamTask";
        }else{
            return BASEURL + "front/bom/cam/v1/operateCamTask.do";
        }
    }

    //CAM报工状态
    public static String CAMTaskWorkStatus_URL(){
        // Work log status list. The same action name also appears under bom/cad.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cam/v1/worklogStatusList";
        }else{
            return BASEURL + "front/bom/cam/v1/worklogStatusList.do";
        }
    }

    //CAM工件类型
    public static String CAMPartType_URL(){
        // Part type list under bom/cam v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cam/v1/partTypeList";
        }else{
            return BASEURL + "front/bom/cam/v1/partTypeList.do";
        }
    }

    //CAM工段
    public static String CAMSectionList_URL(){
        // CAM section list under bom/cam v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cam/v1/camSectionList";
        }else{
            return BASEURL + "front/bom/cam/v1/camSectionList.do";
        }
    }

    //CAM是否外协
    public static String CAMOutsourceStatus_URL(){
        // Outsource status list under bom/cam v1.
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/bom/cam/v1/outsourceStatusList";
        }else{
            return BASEURL + "front/bom/cam/v1/outsourceStatusList.do";
        }
    }




////-----------------------SH--------------------------------------------------------------------
    /**
     * 仓库管理-主页统计
     */
    public static String WHS_Home_URL() {

        // Ternary form of the same switch: the condition, then the old rest path, then the new
        // front path with ".do". With "B/" under the old code this gives
        // "B/rest/whms/home/v1/getWhmsHome".
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/home/v1/getWhmsHome") : (BASEURL + "front/whms/home/v1/getWhmsHome.do");
    }

    /**
     * 收货-主列表
     */
    public static String WHS_SH_Manger_URL() {

        // Receive home list under whms/receive v1. The receive methods below share this prefix.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getReceiveHomeList") : (BASEURL + "front/whms/receive/v1/getReceiveHomeList.do");
    }

    /**
     * 收货-删除收货单
     */
    public static String WHS_SH_Delet_URL() {

        // Receive delete, under whms/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/delReceive") : (BASEURL + "front/whms/receive/v1/delReceive.do");
    }

    /**
     * 收货-供应商列表
     */
    public static String WHS_SH_Supplier_URL() {

        // Supplier list for receiving. It differs from OTS_SupplierList_URL, which uses the
        // outsource service.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getSupplierList") : (BASEURL + "front/whms/receive/v1/getSupplierList.do");
    }

    /**
     * 收货-收货单详情
     */
    public static String WHS_SH_Generally_URL() {

        // Receive info detail, under whms/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getReceiveInfo") : (BASEURL + "front/whms/receive/v1/getReceiveInfo.do");
    }

    /**
     * 收货-采购订单号列表
     */
    public static String Whs_PoNo_URL() {

        // Purchase order numbers for receiving, read from the whms receive service rather than
        // buy/po.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getBuyPoNoList") : (BASEURL + "front/whms/receive/v1/getBuyPoNoList.do");
    }

    /**
     * 收货-待收货明细（按采购单或扫码）
     */
    public static String WHS_SH_WaitTask_URL() {

        // Receivable items under whms/receive v1. The new form ends "getReceivableItemList.do".
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getReceivableItemList") : (BASEURL + "front/whms/receive/v1/getReceivableItemList.do");
    }

    /**
     * 收货-保存
     */
    public static String WHS_SH_GenerallySaveReceive_URL() {

        // Receive save. The submit below is a separate action on the same prefix.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/saveReceive") : (BASEURL + "front/whms/receive/v1/saveReceive.do");
    }

    /**
     * 收货-提交
     */
    public static String WHS_SH_GenerallySubmit_URL() {

        // Receive submit, following the same ternary rule as the save above.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/submitReceive") : (BASEURL + "front/whms/receive/v1/submitReceive.do");
    }

    /**
     * 收货-无PO收货保存
     */
    public static String WHS_SH_NoPoSave_URL() {

        // Receive without a purchase order, through the separate saveNoPoReceive action.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/saveNoPoReceive") : (BASEURL + "front/whms/receive/v1/saveNoPoReceive.do");
    }

    /**
     * 收货-物料列表
     */
    public static String WHS_SH_PartNumberList_URL() {

        // Part-number data under whms/receive. A same-named action also exists under whms/take.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getPartNumberListData") : (BASEURL + "front/whms/receive/v1/getPartNumberListData.do");
    }

    /**
     * 收货-对象关联（模具、零件、版本、工单）
     */
    public static String WHS_SH_ObjectRef_URL() {

        // Object references under whms/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getObjectRefList") : (BASEURL + "front/whms/receive/v1/getObjectRefList.do");
    }

    /**
     * 收货-收货单号列表
     */
    public static String WHS_SH_ReceiveNo_URL() {

        // Receive number list under whms/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getReceiveNoList") : (BASEURL + "front/whms/receive/v1/getReceiveNoList.do");
    }

    /**
     * 收货-收货单关联的采购单
     */
    public static String WHS_SH_PoByReceiveNo_URL() {

        // Purchase orders by receive id under whms/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getBuyPoListByReceiveId") : (BASEURL + "front/whms/receive/v1/getBuyPoListByReceiveId.do");
    }

    /**
     * 收货-补录采购单明细
     */
    public static String WHS_SH_AddPoInfo_URL() {

        // Items for a purchase order added later, under whms/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getAddPoItemList") : (BASEURL + "front/whms/receive/v1/getAddPoItemList.do");
    }

    /**
     * 收货-补录采购单提交
     */
    public static String WHS_SH_AddPoSubmit_URL() {

        // Adds a purchase order to a receipt, under whms/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/addPoToReceive") : (BASEURL + "front/whms/receive/v1/addPoToReceive.do");
    }

    /**
     * 条码解析单号（收货单号、采购单号）
     */
    public static String WHS_SH_NoByBarCode_URL() {

        // Number by barcode for receiving. PO_BuyNoByBarCode_URL is the buy/po counterpart.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/receive/v1/getNoByBarcode") : (BASEURL + "front/whms/receive/v1/getNoByBarcode.do");
    }

    /**
     * 待检列表
     */
    public static String WHS_IQC_IncomingMaterialList_URL() {

        // IQC paths use whms/iqc v1. This is the home list.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/getIqcHomeList") : (BASEURL + "front/whms/iqc/v1/getIqcHomeList.do");

    }

    /**
     * 删除待检
     */
    public static String WHS_IQC_Delet_URL() {

        // IQC delete, under whms/iqc v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/delIqc") : (BASEURL + "front/whms/iqc/v1/delIqc.do");

    }
    /**
     * 待检明细列表
     */
    public static String WHS_IQC_IncomingMateriaItemList_URL() {

        // IQC items for checking, under whms/iqc v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/getIqcItemListForCheck") : (BASEURL + "front/whms/iqc/v1/getIqcItemListForCheck.do");
    }
    /**
     * 问题类型列表
     */
    public static String WHS_IQC_ProblemTypeList_URL() {

        // IQC problem types, under whms/iqc v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/getIqcProblemTypeList") : (BASEURL + "front/whms/iqc/v1/getIqcProblemTypeList.do");

    }

    /**
     * 待检来料列表
     */
    public static String WHS_IQC_ReceiveItemForIqcList_URL() {

        // Receive items for IQC, under whms/iqc v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/getReceiveItemForIqcList") : (BASEURL + "front/whms/iqc/v1/getReceiveItemForIqcList.do");
    }

    /**
     * IQC保存
     */
    public static String WHS_IQC_Save_URL() {

        // IQC save. The submit below is a separate action.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/saveIqc") : (BASEURL + "front/whms/iqc/v1/saveIqc.do");
    }
    /**
     * IQC提交
     */
    public static String WHS_IQC_Submit_URL() {

        // IQC submit, under whms/iqc v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/iqc/v1/submitIqc") : (BASEURL + "front/whms/iqc/v1/submitIqc.do");
    }
////-----------------------PIS--------------------------------------------------------------------
    /**
     * 仓库管理-PIS-主列表
     */
    public static String WHS_PIS_InputMainList_URL() {

        // Input paths use whms/input v1. This is the main list.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/input/v1/getInputMainListData") : (BASEURL + "front/whms/input/v1/getInputMainListData.do");
    }
    /**
     * 仓库管理-PIS-单据扫描入库
     */
    public static String WHS_PIS_ScanBarCode_URL() {

        // No version branch and no "v1" segment: always the front form with ".do".
        return BASEURL + "front/whms/input/scanBarcode.do";

    }

    /**
     * 仓库管理-OutPut-单据扫描出库
     */
    public static String WHS_OutPut_ScanBarCode_URL() {

        // Also unswitched: the output scan is always the front form with ".do", under every system
        // version.
        return BASEURL + "front/whms/output/scanBarcode.do";
    }
    /**
     * 仓库管理-OutPut-单据扫描出库
     */
    public static String WHS_OutPut_ScanOupuInfo_URL() {

        // Switched output scan info. The action is spelled "scanOuputInfo" and is sent exactly so.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/output/v1/scanOuputInfo") : (BASEURL + "front/whms/output/v1/scanOuputInfo.do");
    }

    /**
     * 仓库管理-OutPut-单据扫描出库
     */
    public static String WHS_OutPut_ScanQrcode_URL() {

        // Output QR scan under whms/output v1. WHS_PDA_PIS_ScanQrcode_URL is the input
        // counterpart.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/output/v1/scanQrcode") : (BASEURL + "front/whms/output/v1/scanQrcode.do");
    }

    /**
     * 仓库管理-PIS-主列表-删除PIS
     */
    public static String WHS_PIS_Delet_URL() {

        // Input delete under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/input/v1/delInput") : (BASEURL + "front/whms/input/v1/delInput.do");
    }
    /**
     * 仓库管理-PIS-典型的列表
     */
    public static String WHS_PIS_InputDownListData_URL() {

        // Input down list under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?

                (BASEURL + "rest/whms/input/v1/getInputDownListData") : (BASEURL + "front/whms/input/v1/getInputDownListData.do");
    }

    /**
     * 仓库管理-PIS-租户工厂列表
     */
    public static String WHS_TenantFactoryList_URL() {

        // Tenant factory list under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getTenantFactoryList") : (BASEURL + "front/whms/input/v1/getTenantFactoryList.do");
    }
    /**
     * 仓库管理-PIS-仓库列表
     */
    public static String WHS_WarehouseList_URL() {

        // Warehouse list under whms/input v1.
        return  Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getWarehouseList") : (BASEURL + "front/whms/input/v1/getWarehouseList.do");
    }
    /**
     * 仓库管理-PIS-货架列表
     */
    public static String WHS_ShelfList_URL() {

        // Shelf list under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getShelfList") : (BASEURL + "front/whms/input/v1/getShelfList.do");
    }
    /**
     * 仓库管理-PIS-库存列表
     */
    public static String WHS_PosList_URL() {

        // Position list under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getPosList") : (BASEURL + "front/whms/input/v1/getPosList.do");
    }
    /***
     * 仓库管理-PIS-保存
     */
    public static String WHS_Pis_Save_URL() {

        // Input save. The confirm action below is separate.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/saveInput") : (BASEURL + "front/whms/input/v1/saveInput.do");
    }

    /***
     * 仓库管理-PIS-提交
     */
    public static String WHS_Pis_Submit_URL() {

        // Input confirm on the same prefix as the save.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/confirmInput") : (BASEURL + "front/whms/input/v1/confirmInput.do");
    }

    /***
     * 仓库管理-PIS-获取单据的数据
     */
    public static String WHS_Pis_InputUpListData_URL() {

        // Input up list under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getInputUpListData") : (BASEURL + "front/whms/input/v1/getInputUpListData.do");
    }

    /**
     * 仓库管理-PIS-模具编号和零件编号列表
     */
    public static String WHS_Pis_MoldAndPart_URL() {

        // Part filter list under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getPartFilterList") : (BASEURL + "front/whms/input/v1/getPartFilterList.do");
    }
    /**
     * 仓库管理-PIS-零件编号列表
     */
    public static String WHS_Pis_PartNumber_URL() {

        // Part number list under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/getPartNumberList") : (BASEURL + "front/whms/input/v1/getPartNumberList.do");
    }
    /**
     * 用友仓库接口-PIS-入库-主列表
     */
    public static String WHS_PDA_PIS_InputItemVOByPage_URL(){
        // Paged input items under the plain whms/input service, switched by version like the rest.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getInputItemVOByPage") : (BASEURL + "front/whms/input/v1/getInputItemVOByPage.do");
    }
    /**
     * PDA端-PIS-入库统计
     */
    public static String WHS_PDA_PIS_InputItemCountSummary_URL(){
        // Input item count summary under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getInputItemCountSummary") : (BASEURL + "front/whms/input/v1/getInputItemCountSummary.do");
    }
    /**
     * PDA端-PIS-入库单据详情
     */
    public static String WHS_PDA_PIS_InputItemVODetail_URL(){
        // Input item detail under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getInputItemVODetail") : (BASEURL + "front/whms/input/v1/getInputItemVODetail.do");
    }
    /**
     * PDA端-PIS-入库单据明细列表
     */
    public static String WHS_PDA_PIS_InputItemVOs_URL(){
        // Input items under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/input/v1/getInputItemVOs") : (BASEURL + "front/whms/input/v1/getInputItemVOs.do");
    }
    /**
     * PDA端-OPT-出库-主列表
     */
    public static String WHS_PDA_OPT_OutputItemVOByPage_URL(){
        // Paged output items under whms/output v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/output/v1/getOutputItemVOByPage") : (BASEURL + "front/whms/output/v1/getOutputItemVOByPage.do");
    }
    /**
     * PDA端-OPT-出库单据详情
     */
    public static String WHS_PDA_OPT_OutputItemVODetail_URL(){
        // Output item detail under whms/output v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/output/v1/getOutputItemVODetail") : (BASEURL + "front/whms/output/v1/getOutputItemVODetail.do");
    }
    /**
     * 仓库管理-PIS-扫码
     */
    public static String WHS_PDA_PIS_ScanQrcode_URL() {

        // Input QR scan under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/scanQrcode") : (BASEURL + "front/whms/input/v1/scanQrcode.do");
    }

    /**
     * 仓库管理-PIS-子列表删除
     */
    public static String WHS_PDA_PIS_DelQrcode_URL() {

        // QR removal under whms/input v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/input/v1/delQrcode") : (BASEURL + "front/whms/input/v1/delQrcode.do");
    }
    ////------------------------------MR--------------------------------------------------------------
    /**领用单主列表*/
    public static String WHS_MR_TakeList_URL() {

        // Take paths use whms/take v1. This is the main list.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/getTakeListData") : (BASEURL + "front/whms/take/v1/getTakeListData.do");
    }

    /**下架列表*/
    public static String WHS_MR_takeDown_URL() {

        // Take-down list under whms/take v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/takeDownList") : (BASEURL + "front/whms/take/v1/takeDownList.do");
    }

    /***零件列表*/
    public static String WHS_MR_PartNumberListData_URL() {

        // Part-number data under whms/take. It is a separate path from the same-named receive
        // action.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/getPartNumberListData") : (BASEURL + "front/whms/take/v1/getPartNumberListData.do");
    }

    /***领用单保存*/
    public static String WHS_MR_saveTake_URL() {

        // Take save under whms/take v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/saveTake") : (BASEURL + "front/whms/take/v1/saveTake.do");
    }

    /***领用单提交*/
    public static String WHS_MR_submitTake_URL() {

        // Take submit under whms/take v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/submitTake") : (BASEURL + "front/whms/take/v1/submitTake.do");
    }

    /***领用单作废*/
    public static String WHS_MR_cancel_URL() {

        // Take cancel under whms/take v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/cancelTake") : (BASEURL + "front/whms/take/v1/cancelTake.do");
    }

    /***领用单删除*/
    public static String WHS_MR_Delete_URL() {

        // Take delete under whms/take v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/take/v1/deleteTake") : (BASEURL + "front/whms/take/v1/deleteTake.do");
    }

    ////------------------------------END--------------------------------------------------------------

    /***
     * 出库列表
     * */
    public static String WHS_OP_List_URL() {

        // Output result list under whms/output v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/getOutputResultVOList") : (BASEURL + "front/whms/output/v1/getOutputResultVOList.do");
    }

    /***
     * 出库删除
     * */
    public static String WHS_OP_Delete_URL() {

        // Output delete under whms/output v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/delOutput") : (BASEURL + "front/whms/output/v1/delOutput.do");
    }
    /***
     * 出库详情查看
     * */
    public static String WHS_OP_Detail_URL() {

        // Output result detail under whms/output v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/getOutputResultVO") : (BASEURL + "front/whms/output/v1/getOutputResultVO.do");
    }

    /***
     * 出库待出库明细
     * */
    public static String WHS_OP_WaitItem_URL() {

        // This one uses whms/output v2, unlike the v1 output methods around it.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v2/getOutputableItemResultVOList") : (BASEURL + "front/whms/output/v2/getOutputableItemResultVOList.do");
    }

    /***
     * 出库保存
     * */
    public static String WHS_OP_save_URL() {

        // Output save under whms/output v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/saveOutput") : (BASEURL + "front/whms/output/v1/saveOutput.do");
    }

    /***
     * 出库确认
     * */
    public static String WHS_OP_submit_URL() {

        // Output confirm under whms/output v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/output/v1/confirmOutput") : (BASEURL + "front/whms/output/v1/confirmOutput.do");
    }
    /**
     * ERP出库
     */
    public static String WHS_OP_ErpOutput_URL() {

        // ERP output action under whms/output v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/whms/output/v1/erpOutput") : (BASEURL + "front/whms/output/v1/erpOutput.do");
    }
    /***
     * 退货列表
     * */
    public static String WHS_TH_List_URL(){

        // Return paths use whms/return v1. This is the result list.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/getReturnResultVOList") : (BASEURL + "front/whms/return/v1/getReturnResultVOList.do");
    }
    /***
     * 退货编辑
     * */
    public static String WHS_TH_Edit_URL(){

        // The name says edit, but the action fetches a single return result.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/getReturnResultVO") : (BASEURL + "front/whms/return/v1/getReturnResultVO.do");
    }
    /***
     * 退货待退货明细
     * */
    public static String WHS_TH_Wait_URL() {

        // Returnable items under whms/return v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/getReturnableItemResultVOList") : (BASEURL + "front/whms/return/v1/getReturnableItemResultVOList.do");
    }

    /**
     * 退货保存
     * **/
    public static String WHS_TH_Save_URL() {

        // Return save under whms/return v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/saveReturn") : (BASEURL + "front/whms/return/v1/saveReturn.do");
    }

    /**
     * 退货确认
     * **/
    public static String WHS_TH_Submit_URL() {

        // Return confirm under whms/return v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/confirmReturn") : (BASEURL + "front/whms/return/v1/confirmReturn.do");
    }

    /**
     * 退货作废
     * **/
    public static String WHS_TH_Cancel_URL() {

        // Return cancel under whms/return v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/cancelReturn") : (BASEURL + "front/whms/return/v1/cancelReturn.do");
    }

    /***
     * 退货删除
     * */
    public static String WHS_TH_del_URL() {

        // Return delete under whms/return v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/return/v1/delReturn") : (BASEURL + "front/whms/return/v1/delReturn.do");
    }


    ////仓库报废

    /***
     * 报废列表
     * */
    public static String WHS_BF_List_URL(){
        // Discard paths use whms/discard v1. This is the list.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/getDiscardListData") : (BASEURL + "front/whms/discard/v1/getDiscardListData.do");
    }

    /***
     * 报废编辑
     * */
    public static String WHS_BF_Edit_URL(){
        // The name says edit, but the action fetches discard item list data.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/getDiscardItemListData") : (BASEURL + "front/whms/discard/v1/getDiscardItemListData.do");
    }

    /***
     * 报废等待提交数据
     * */
    public static String WHS_BF_WaitData_URL(){
        // Discardable items under whms/discard v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/getDiscardableItemListData") : (BASEURL + "front/whms/discard/v1/getDiscardableItemListData.do");
    }

    /***
     * 报废保存
     * */
    public static String WHS_BF_Save_URL(){
        // Discard save under whms/discard v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/saveDiscard") : (BASEURL + "front/whms/discard/v1/saveDiscard.do");
    }
    /***
     * 报废提交
     * */
    public static String WHS_BF_Submit_URL(){
        // Discard confirm under whms/discard v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/confirmDiscard") : (BASEURL + "front/whms/discard/v1/confirmDiscard.do");
    }

    /***
     * 报废作废
     * */
    public static String WHS_BF_Cancel_URL(){
        // Discard cancel under whms/discard v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/cancelDiscard") : (BASEURL + "front/whms/discard/v1/cancelDiscard.do");
    }
    /***
     * 报废删除
     * */
    public static String WHS_BF_Delet_URL(){
        // Discard delete under whms/discard v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/whms/discard/v1/delDiscard") : (BASEURL + "front/whms/discard/v1/delDiscard.do");
    }

    /***
     *流程申请列表
     * */
    public static String ACT_TaskList_URL() {

        // Workflow paths use workflow v1. This is the act task list.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getActTaskList") : (BASEURL + "front/workflow/v1/getActTaskList.do");

    }

    /***
     *流程申请类型列表
     * */
    public static String ACT_AuditType_URL() {

        // Model type list under workflow v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/workflow/v1/getModelTypeList") : (BASEURL + "front/workflow/v1/getModelTypeList.do");

    }

    /***
     *审核处理
     * */
    public static String ACT_AuditTask_URL() {

        // Batch audit; the single and multiple cases share this one action.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                  (BASEURL + "rest/workflow/v1/batchAuditTask") : (BASEURL + "front/workflow/v1/batchAuditTask.do");
    }
    /***
     *根据实例ID获取实例数据
     * */
    public static String ACT_TaskByProcInstId_URL() {

        // Task by process instance id under workflow v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getActTaskByProcInstId") : (BASEURL + "front/workflow/v1/getActTaskByProcInstId.do");
    }

    /***
     *按日期统计任务数量
     * */
    public static String ActDateTaskQuantity_URL() {
        // Task quantities by date under workflow v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getDateTaskQuantity") : (BASEURL + "front/workflow/v1/getDateTaskQuantity.do");
    }

    /***
     *按类型统计任务数量
     * */
    public static String ActDateTaskType_URL() {
        // Task types by date under workflow v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getDateTaskType") : (BASEURL + "front/workflow/v1/getDateTaskType.do");
    }

    /***
     *任务列表
     * */
    public static String ActTask_URL() {
        // Task list under workflow v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getTaskList") : (BASEURL + "front/workflow/v1/getTaskList.do");
    }

    /***
     *流程历史记录
     * */
    public static String ActProcInstHis_URL() {
        // Process instance history under workflow v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getProcInstHis") : (BASEURL + "front/workflow/v1/getProcInstHis.do");
    }

    /***
     *流程图（调用处在后面拼接流程实例ID）
     * */
    public static String ActFlowChart_URL() {
        // Both forms end with "procInstId=", so the caller appends the instance id. In the new
        // form ".do" comes before the query, giving for example
        // "B/front/workflow/v1/getFlowChart.do?procInstId=" plus the id.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/workflow/v1/getFlowChart?procInstId=") : (BASEURL + "front/workflow/v1/getFlowChart.do?procInstId=");
    }


    // 采购订单及子列表初始数据
    public static String PO_Home_URL() {
        // Purchase paths use buy/po v1. This is the home data.
        return  Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/po/v1/home") : (BASEURL + "front/buy/po/v1/home.do");

    }

    /**
     * 订单查询界面 根据用户ID获取关联组织列表
     */
    public static String PO_DeptByUser_URL() {

        // Department list by user under buy/po. The same action exists under whms and outsource.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/po/v1/getDeptListByUserId") : (BASEURL + "front/buy/po/v1/getDeptListByUserId.do");

    }

    /**
     * 订单查询界面 根据组织ID获取关联员工列表
     */
    public static String PO_UserByDeptId_URL() {

        // Grouped with the purchase orders, but the path is under buy/pr.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/pr/v1/getUserListByDeptId") : (BASEURL + "front/buy/pr/v1/getUserListByDeptId.do");

    }
    /**
     *  采购定价规则
     */
    public static String PO_BuyPricingRule_URL() {

        // Pricing rules under buy/po v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/po/v1/getBuyPricingRuleList") : (BASEURL + "front/buy/po/v1/getBuyPricingRuleList.do");

    }
    /**
     *  获取定价预设
     */
    public static String PO_PricePreset_URL() {

        // Price presets under buy/price/preset v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()?
                (BASEURL + "rest/buy/price/preset/v1/getPricePreset") : (BASEURL + "front/buy/price/preset/v1/getPricePreset.do");

    }



    //获取价格历史
    public static String PO_PriceHistory_URL(){
        // Price history, on the same buy/price/preset prefix as PO_PricePreset_URL.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/price/preset/v1/getPriceHistory";
        }else {
            return  BASEURL + "front/buy/price/preset/v1/getPriceHistory.do";
        }
    }

    // 采购申请列表
    public static String PO_CP_list_URL(){
        // Purchase request list under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/listByPage";
        }else {
            return  BASEURL + "front/buy/pr/v1/listByPage.do";
        }
    }
    //    删除采购申请
    public static String PO_CP_deletTask_URL(){
        // Purchase request delete under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/delete";
        }else {
            return  BASEURL + "front/buy/pr/v1/delete.do";
        }
    }

    //    采购申请条目列表
    public static String PO_CP_ItemList_URL(){
        // Purchase request items under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/prItemList";
        }else {
            return  BASEURL + "front/buy/pr/v1/prItemList.do";
        }
    }

    //    申请保存
    public static String PO_CP_sava_URL(){
        // Purchase request save under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/savePr";
        }else {
            return  BASEURL + "front/buy/pr/v1/savePr.do";
        }
    }
    //    申请提交
    public static String PO_CP_submit_URL(){
        // Purchase request submit under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/submit";
        }else {
            return  BASEURL + "front/buy/pr/v1/submit.do";
        }
    }
    //    采购 创建采购--选择物料-加载sku
    public static String PO_CP_WaitPartNumber_URL(){
        // Part-number list under buy/pr v1. PO_PartNumber_URL uses a different action on the same
        // prefix.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getPartNumberList";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPartNumberList.do";
        }
    }
//  采购申请状态総体  汇总采购申请按类分页列表-申请在列表List==接单
    public static String PO_WaitBuyTask_URL(){
        // Task list by page under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getTaskListByPage";
        }else {
            return  BASEURL + "front/buy/pr/v1/getTaskListByPage.do";
        }
    }
    /**
     * Request detail with its items under buy/pr v1, switched like its neighbours.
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
        // Buyer assignment under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/settingBuyer";
        }else {
            return  BASEURL + "front/buy/pr/v1/settingBuyer.do";
        }
    }

//    采购订单列表 - 正式 -采购订单状态总体状态=对象采购订单

    public static String PO_Buy_list_URL(){
        // Purchase order list under buy/po v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/listByPage";
        }else {
            return  BASEURL + "front/buy/po/v1/listByPage.do";
        }
    }

    //    采购订单删除
    public static String PO_Buy_deletTask_URL(){
        // Purchase order removal under buy/po v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/removeBuyPo";
        }else {
            return  BASEURL + "front/buy/po/v1/removeBuyPo.do";
        }
    }
    //    采购订单条目报废
    public static String PO_Buy_ScrapTask_URL(){
        // Cancel of order items under buy/po v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/cancelPoItemList";
        }else {
            return  BASEURL + "front/buy/po/v1/cancelPoItemList.do";
        }
    }
//    新建采购订单-上方头部的中间  submitPrIds  选择申请单
    public static String PO_PrListPage_URL(){
        // Request list for a new order. The path is under buy/po even though it reads requests.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/getBuyPrList";
        }else {
            return  BASEURL + "front/buy/po/v1/getBuyPrList.do";
        }
    }

    //    新建采购订单-上方头部的供应商  supplierSearchKey 加载供应商用的
    public static String PO_SupplierList_URL(){
        // Supplier list under buy/po v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/getAllCommSupplierList";
        }else {
            return  BASEURL + "front/buy/po/v1/getAllCommSupplierList.do";
        }
    }
//    获得采购单的条目列表
    public static String PO_BUY_ItemList_URL(){
        // Order items under buy/po v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/getPoItemList";
        }else {
            return  BASEURL + "front/buy/po/v1/getPoItemList.do";
        }
    }

//   代办事项采购页面-待执行 待采购申请列表

    public static String PO_Buy_WaitPrList_URL(){
        // Request items by page under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getPrItemVOListByPage";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPrItemVOListByPage.do";
        }
    }

    //   采购订单-保存，提交
    public static String PO_Buy_SaveOrSubmit(){
        // One action serves both save and submit, so the difference has to be carried in the
        // request.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/po/v1/addOrEditBuyPo";
        }else {
            return  BASEURL + "front/buy/po/v1/addOrEditBuyPo.do";
        }
    }

//   采购进度
    public static String PO_Schedule_URL(){
        // Purchase progress under buy/query v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/query/v1/progress";
        }else {
            return  BASEURL + "front/buy/query/v1/progress.do";
        }
    }

//  所有采购的列表。
public static String PO_AllBuyNoList_URL(){
    // All purchase orders under buy/po v1.
    if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
        return  BASEURL + "rest/buy/po/v1/getAllPoList";
    }else {
        return  BASEURL + "front/buy/po/v1/getAllPoList.do";
    }
}
//  建采购申请-选择物料-加载sku
    public static String PO_PartNumber_URL(){
        // Part-number list under buy/pr, using the "OneHundred" action rather than the plain one.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getPartNumberListOneHundred";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPartNumberListOneHundred.do";
        }
    }
//  根据条形码找采购单列表
public static String PO_BuyNoByBarCode_URL(){
    // Order number by barcode under buy/po v1.
    if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
        return  BASEURL + "rest/buy/po/v1/getOddNoByBarcode";
    }else {
        return  BASEURL + "front/buy/po/v1/getOddNoByBarcode.do";
    }
}
//   获取类型列表（选择物料时显示的类型）
    public static String PO_PartNumberTypeList_URL(){
        // Part-number types under buy/pr v1.
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
            return  BASEURL + "rest/buy/pr/v1/getPartNumberTypeList";
        }else {
            return  BASEURL + "front/buy/pr/v1/getPartNumberTypeList.do";
        }
    }


    //    订单统计
    public static String CRM_OrderStatistics_URL(){
        // CRM paths mostly use crm/order v1. This statistics call maps to getHomeData3.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getHomeData3";
        }else {
            return BASEURL + "front/crm/order/v1/getHomeData3.do";
        }
    }


//    赢单统计
    public static String CRM_winOrderAmountStatistical_URL(){
        // Won-order amount statistics under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/winOrderAmountStatistical";
        }else {
            return BASEURL + "front/crm/order/v1/winOrderAmountStatistical.do";
        }
    }

//    输单原因统计
    public static String CRM_ReasonsForWinningOrLosing_URL(){
        // Reason statistics map to getHomeData1 on the same prefix.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getHomeData1";
        }else {
            return BASEURL + "front/crm/order/v1/getHomeData1.do";
        }
    }

//    销售订单列表
    public static String CRM_OrderManagementList_URL(){
        // Orders and quotations by page under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getOrderAndQuotationVoListByPage";
        }else {
            return BASEURL + "front/crm/order/v1/getOrderAndQuotationVoListByPage.do";
        }
    }
//    销售任务显示隐藏
    public static String CRM_OrderTaskEnable_URL(){
        // Valid-flag setter under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/setCrmOrderAndQuotationValidFlag";
        }else {
            return BASEURL + "front/crm/order/v1/setCrmOrderAndQuotationValidFlag.do";
        }
    }

//    删除销售任务
    public static String CRM_OrderTaskDelete_URL(){
        // Order and quotation removal under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/removeCrmOrderAndQuotation";
        }else {
            return BASEURL + "front/crm/order/v1/removeCrmOrderAndQuotation.do";
        }
    }

//   生成返回订单号
    public static String CRM_GenerateOrderNo_URL(){
        // Order number generation under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/generateOrderNo";
        }else {
            return BASEURL + "front/crm/order/v1/generateOrderNo.do";
        }
    }

//   获取销售订单的详情信息
    public static String CRM_OrderAndQuotation_URL(){
        // Order and quotation detail under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getOrderAndQuotation";
        }else {
            return BASEURL + "front/crm/order/v1/getOrderAndQuotation.do";
        }
    }

//   新增订单
    public static String CRM_AddOrder_URL(){
        // Order add under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/addCrmOrderAndQuotation";
        }else {
            return BASEURL + "front/crm/order/v1/addCrmOrderAndQuotation.do";
        }
    }

//   修改订单
    public static String CRM_ModifyOrder_URL(){
        // Order modify under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/modifyCrmOrderAndQuotation";
        }else {
            return BASEURL + "front/crm/order/v1/modifyCrmOrderAndQuotation.do";
        }
    }

//   查询处于销售项目经理的销售人员
    public static String CRM_ProjectManagers_URL(){
        // Users by status list under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getUserByStatusList";
        }else {
            return BASEURL + "front/crm/order/v1/getUserByStatusList.do";
        }
    }

//   优先级
    public static String CRM_PriorityLevel_URL(){
        // Priority levels under crm/comm, separate from the bms common priority lookup.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getPriorityLevelList";
        }else {
            return BASEURL + "front/crm/comm/v1/getPriorityLevelList.do";
        }
    }

//    添加项目
    public static String CRM_AddProject_URL(){
        // Informal project add under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/addCrmInformalProject";
        }else {
            return BASEURL + "front/crm/order/v1/addCrmInformalProject.do";
        }
    }

//    新增客户
    public static String CRM_AddCustomer_URL(){
        // Informal customer add under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/addCrmInformalCustomer";
        }else {
            return BASEURL + "front/crm/order/v1/addCrmInformalCustomer.do";
        }
    }

//    获取相关文件列表
    public static String CRM_GetFileList_URL(){
        // CRM file list under crm/comm v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getCrmFileList";
        }else {
            return BASEURL + "front/crm/comm/v1/getCrmFileList.do";
        }
    }

//    关闭销售订单
    public static String CRM_CloseOrder_URL(){
        // Order cancel under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/cancelOrders";
        }else {
            return BASEURL + "front/crm/order/v1/cancelOrders.do";
        }
    }

//    订单报价分享
    public static String CRM_QuoteDetailShare_URL(){
        // Quote task sharing under crm/quoteTask v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/shareQuoteTaskDetail";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/shareQuoteTaskDetail.do";
        }
    }

//    模号输入后获取相应数据
    public static String CRM_MoldNo_URL(){
        // Lookup by mold number under crm/order. OTS_MoldNo_URL uses the same action under
        // outsource.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/queryAllByMoldNo";
        }else {
            return BASEURL + "front/crm/order/v1/queryAllByMoldNo.do";
        }
    }

//    丢单原因列表
    public static String CRM_LoseOrderReason_URL(){
        // Lost-order reasons under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getLoseOrderReasonList";
        }else {
            return BASEURL + "front/crm/order/v1/getLoseOrderReasonList.do";
        }
    }

//   获取下单费用列表
    public static String CRM_OrderCostList_URL(){
        // Cost statistics under crm/costStatistics v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/costStatistics/v1/getCostStatisticsList";
        }else {
            return BASEURL + "front/crm/costStatistics/v1/getCostStatisticsList.do";
        }
    }

//   报价任务详情
    public static String CRM_getQuoteTaskById_URL(){
        // Returns the same strings as CRM_QuotaionTaskE_URL, as two independent literals.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/getMyQuoteTaskDetail";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getMyQuoteTaskDetail.do";
        }
    }

/*任务汇总分页列表*/
    public static String CRM_QuoteTaskOverviewList_URL(){
        // Task overview pages under crm/overview v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/overview/v1/getCrmTaskOverviewListPage";
        }else {
            return BASEURL + "front/crm/overview/v1/getCrmTaskOverviewListPage.do";
        }
    }
//   主任务指派销售
    public static String CRM_TaskNeedAssign_URL(){
        // Task assignment under crm/overview v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/overview/v1/crmTaskNeedAssign";
        }else {
            return BASEURL + "front/crm/overview/v1/crmTaskNeedAssign.do";
        }
    }

//    销售接单
    public static String CRM_QuoteTaskStartQuote_URL(){
        // Start of quote work under crm/overview v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/overview/v1/crmQuoteTaskStartWork";
        }else {
            return BASEURL + "front/crm/overview/v1/crmQuoteTaskStartWork.do";
        }
    }

//   我的任务
    public static String CRM_MyQuoteTaskList_URL(){
        // My quote tasks by page under crm/quoteTask v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/getMyQuoteTaskListPage";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getMyQuoteTaskListPage.do";
        }
    }

//   报价操作
    public static String CRM_MyQuoteTaskOperate_URL(){
        // Quote task operation under crm/quoteTask v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/operateTask";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/operateTask.do";
        }
    }

//    查询未完成的子任务分类信息
    public static String CRM_NoFinishQuoteSubTask_URL(){
        // Unfinished sub-tasks under crm/quoteTask v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/noFinishQuoteSubTask";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/noFinishQuoteSubTask.do";
        }
    }

//   潜在客户tab页
    public static String CRM_Customer_URL(){
        // Informal customers by page under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getInformalCustomerVoListByPage";
        }else {
            return BASEURL + "front/crm/order/v1/getInformalCustomerVoListByPage.do";
        }
    }

//   潜在项目列表
    public static String CRM_Project_URL(){
        // Informal projects by page under crm/order v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/order/v1/getInformalProjectVoListByPage";
        }else {
            return BASEURL + "front/crm/order/v1/getInformalProjectVoListByPage.do";
        }
    }

//   获取明细信息
    public static String CRM_QuotaionTaskE_URL(){
        // Same address as CRM_getQuoteTaskById_URL.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/getMyQuoteTaskDetail";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getMyQuoteTaskDetail.do";
        }
    }

//    销售模板
    public static String CRM_Template_URL(){
        // Quote templates under crm/quoteTask v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/getQuoteTplList";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getQuoteTplList.do";
        }
    }

//    汇率
    public static String CRM_CurrencyRate_URL(){
        // Currency rate under crm/comm v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getCurrencyRate";
        }else {
            return BASEURL + "front/crm/comm/v1/getCurrencyRate.do";
        }
    }


//   获取报价模板子集
    public static String CRM_QuoteTplSubs_URL(){
        // Quote template subsets under crm/quoteTask v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/getQuoteTplSubs";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/getQuoteTplSubs.do";
        }
    }

    //    与Excel有关  所有型号的列名数据
    public static String CRM_ColumnCodesMap_URL(){
        // Column code map under crm/comm v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getCrmColumnCodesMap";
        }else {
            return BASEURL + "front/crm/comm/v1/getCrmColumnCodesMap.do";
        }
    }

    //   与Excel有关    返回根据报价条目类型Code返回该类型的规则配置信息
    public static String CRM_ColumnRulesByQuoteItemType_URL(){
        // Column rules by quote item type under crm/comm v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/comm/v1/getColumnRulesByQuoteItemType";
        }else {
            return BASEURL + "front/crm/comm/v1/getColumnRulesByQuoteItemType.do";
        }
    }

    //       报价保存
    public static String CRM_QuoteTaskSave_URL(){
        // Quote task save under crm/quoteTask v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/crm/quoteTask/v1/quoteTaskSave";
        }else {
            return BASEURL + "front/crm/quoteTask/v1/quoteTaskSave.do";
        }
    }

//    首页api调用
    public static String QA_Home_URL(){
        // QA paths use qa/manage or qa/common. This is the home data.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/qa/manage/v1/getQaHome";
        }else {
            return BASEURL + "front/qa/manage/v1/getQaHome.do";
        }
    }

//    获取售后管理员信息
    public static String QA_GetQaAdmin_URL(){
        // QA admin from qa/common v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/qa/common/v1/getQaAdmin";
        }else {
            return BASEURL + "front/qa/common/v1/getQaAdmin.do";
        }
    }

    //  异常类别
    public static String QA_ErrTypeList_URL(){
        // Error types from qa/common v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/qa/common/v1/getAllErrTypeList";
        }else {
            return BASEURL + "front/qa/common/v1/getAllErrTypeList.do";
        }
    }
// 异常原因
    public static String QA_ErrReasonList_URL(){
        // Error reasons from qa/common v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/qa/common/v1/getAllErrReasonList";
        }else {
            return BASEURL + "front/qa/common/v1/getAllErrReasonList.do";
        }
    }

// 文件上传

    public static String QA_SaveDeal_URL(){
        // Despite the QA name this returns the general file upload strings, the same as
        // UpLoadFileFromData_URL.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/file/v1/upload";
        }else {
            return BASEURL + "front/file/v1/upload.do";
        }
    }



    /**
     * QA 提交
     */
    public static String QA_SubmitTask_URL(){
        // Ternary without extra parentheses. String concatenation binds tighter than "?:", so each
        // branch still includes BASEURL.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/submitByAnalysis"
                : BASEURL + "front/qa/manage/v1/submitByAnalysis.do";
    }

    /**
     * QA 申请提交
     */
    public static String QA_ApplySubmitTask_URL(){
        // Task submit under qa/manage v1, separate from the analysis submit above.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/submitTask"
                : BASEURL + "front/qa/manage/v1/submitTask.do";
    }

    /**
     * QA 作废
     */
    public static String QA_CancelTask_URL(){
        // Task cancel under qa/manage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/cancelTask"
                : BASEURL + "front/qa/manage/v1/cancelTask.do";
    }

    /**
     * QA 详情
     */
    public static String QA_TaskDetail_URL(){
        // Task detail under qa/manage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/getQaTaskDetail"
                : BASEURL + "front/qa/manage/v1/getQaTaskDetail.do";
    }

    /**
     * QA 列表
     */
    public static String QA_Task_URL(){
        // Task list under qa/manage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/manage/v1/getQaTask"
                : BASEURL + "front/qa/manage/v1/getQaTask.do";
    }

    /**
     * 根据零件编号、版本获取零件信息
     */
    public static String QACommon_PartInfo_URL(){
        // Part info by number and version under qa/common v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/qa/common/v1/getPartInfo"
                : BASEURL + "front/qa/common/v1/getPartInfo.do";
    }

    /**
     * 外协 首页——交付率
     */
    public static String OTS_HomeData_URL(){
        // Outsource paths use several outsource services. This delivery rate list is under
        // outsource/deliver.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/deliver/v1/getDeliveryRateListByPage"
                : BASEURL + "front/outsource/deliver/v1/getDeliveryRateListByPage.do";
    }

    /**
     * 外协 模号
     */
    public static String OTS_MoldNo_URL(){
        // Mold number lookup under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/queryAllByMoldNo"
                : BASEURL + "front/outsource/request/v1/queryAllByMoldNo.do";
    }

    /**
     * 外协 外协申请部门 申请类型审批流程
     */
    public static String OTS_DeptByUserId_URL(){
        // Department list under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getDeptListByUserId"
                : BASEURL + "front/outsource/request/v1/getDeptListByUserId.do";
    }

    /**
     * 外协 选择模号对应的零件
     */
    public static String OTS_PartNo_URL(){
        // Part numbers for a mold under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/queryPartNoList"
                : BASEURL + "front/outsource/request/v1/queryPartNoList.do";
    }

    /**
     * 外协 美元汇率
     */
    public static String OTS_PricingRule_URL(){
        // Pricing rules under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getPricingRuleList"
                : BASEURL + "front/outsource/request/v1/getPricingRuleList.do";
    }

    /**
     * 外协 请选择交付地址
     */
    public static String OTS_DeliveryAddress_URL(){
        // Delivery addresses under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getDeliveryAddressList"
                : BASEURL + "front/outsource/request/v1/getDeliveryAddressList.do";
    }

    /**
     * 外协 返修零件、拆件零件列表
     */
    public static String OTS_WorkpieceListBySchPlanId_URL(){
        // Workpieces by schedule plan id under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getWorkpieceListBySchPlanId"
                : BASEURL + "front/outsource/request/v1/getWorkpieceListBySchPlanId.do";
    }

    /**
     * 外协 零件 列表
     */
    public static String OTS_WorkpieceListBySchPlanIds_URL(){
        // The method name ends in "Ids", but the action is the plain getWorkpieceList.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getWorkpieceList"
                : BASEURL + "front/outsource/request/v1/getWorkpieceList.do";
    }

    /**
     * 外协 新申请 工序
     */
    public static String OTS_AbleOtsProcessList_URL(){
        // Process outsource list under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getProcessOutsourceList"
                : BASEURL + "front/outsource/request/v1/getProcessOutsourceList.do";
    }

    /**
     * 外协 采购入口 查询
     */
    public static String OTS_SupplierList_URL(){
        // Supplier list under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getSupplierList"
                : BASEURL + "front/outsource/purchase/v1/getSupplierList.do";
    }

    /**
     * 外协 采购入口 工段查询
     */
    public static String OTS_SectionList_URL(){
        // Section list under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getSectionList"
                : BASEURL + "front/outsource/purchase/v1/getSectionList.do";
    }

    /**
     * 外协 申请列表
     */
    public static String OTS_ApplyList_URL(){
        // Request list under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/getList"
                : BASEURL + "front/outsource/request/v1/getList.do";
    }

    /**
     * 外协 申请删除申请单
     */
    public static String OTS_ApplyDelete_URL(){
        // Request delete by ids under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/deleteRequestByIds"
                : BASEURL + "front/outsource/request/v1/deleteRequestByIds.do";
    }

    /**
     * 外协 申请详情
     */
    public static String OTS_ApplyDetail_URL(){
        // Request items under outsource/request/item v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/item/v1/getList"
                : BASEURL + "front/outsource/request/item/v1/getList.do";
    }

    /**
     * 外协 新申请暂存
     */
    public static String OTS_ApplySave_URL(){
        // Request save under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/save"
                : BASEURL + "front/outsource/request/v1/save.do";
    }

    /**
     * 外协 新申请提交
     */
    public static String OTS_ApplySubmit_URL(){
        // Request submit under outsource/request v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/v1/submit"
                : BASEURL + "front/outsource/request/v1/submit.do";
    }

    /**
     * 外协 采购列表
     */
    public static String OTS_BuyList_URL(){
        // Purchase list under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getList"
                : BASEURL + "front/outsource/purchase/v1/getList.do";
    }

    /**
     * 外协 采购删除申请单
     */
    public static String OTS_BuyDelete_URL(){
        // Purchase delete by ids under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/deletePurchaseByIds"
                : BASEURL + "front/outsource/purchase/v1/deletePurchaseByIds.do";
    }

    /**
     * 外协 采购详情
     */
    public static String OTS_BuyDetail_URL(){
        // Purchase items under outsource/purchase/item v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/item/v1/list"
                : BASEURL + "front/outsource/purchase/item/v1/list.do";
    }

    /**
     * 外协 采购用户下拉
     */
    public static String OTS_BuyUser_URL(){
        // Purchase users under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getPurchaseUserList"
                : BASEURL + "front/outsource/purchase/v1/getPurchaseUserList.do";
    }

    /**
     * 外协 采购单价
     */
    public static String OTS_UnitPrice_URL(){
        // Unit prices under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getUnitPriceList"
                : BASEURL + "front/outsource/purchase/v1/getUnitPriceList.do";
    }

    /**
     * 外协 工序配置供应商
     */
    public static String OTS_SupplierByProcessIds_URL(){
        // Suppliers by process ids under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/getSupplierListByProcessIds"
                : BASEURL + "front/outsource/purchase/v1/getSupplierListByProcessIds.do";
    }

    /**
     * 外协 采购零件列表
     */
    public static String OTS_Buy_WorkpieceList_URL(){
        // Workpiece status list under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/workpiece/status/list"
                : BASEURL + "front/outsource/purchase/v1/workpiece/status/list.do";
    }

    /**
     * 外协 采购零件批量查询
     */
    public static String OTS_Buy_WorkpieceListBatch_URL(){
        // Batch workpiece status by request item ids under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/workpiece/status/listByRequestItemIds"
                : BASEURL + "front/outsource/purchase/v1/workpiece/status/listByRequestItemIds.do";
    }

    /**
     * 外协 采购入口 待采购列表
     */
    public static String OTS_BuyWaitList_URL(){
        // Request items by page under outsource/request/item v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/request/item/v1/getListByPage"
                : BASEURL + "front/outsource/request/item/v1/getListByPage.do";
    }

    /**
     * 外协 采购入口 采购保存+提交
     */
    public static String OTS_BuySave_URL(){
        // Purchase save under outsource/purchase v1. The separate submit action follows.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/savePurchase"
                : BASEURL + "front/outsource/purchase/v1/savePurchase.do";
    }

    /**
     * 外协 采购入口  提交
     */
    public static String OTS_BuySubmit_URL(){
        // Purchase submit under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/submit"
                : BASEURL + "front/outsource/purchase/v1/submit.do";
    }

    /**
     * 外协 采购 开定附件明细提交
     */
    public static String OTS_KDBitsToolsSubmit_URL(){
        // Attachment update under outsource/attachment v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/attachment/v1/update"
                : BASEURL + "front/outsource/attachment/v1/update.do";
    }

    /**
     * 外协 采购、交付入口 开定、刀具清单
     */
    public static String OTS_KDBitsToolsList_URL(){
        // Attachment list under outsource/attachment v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/attachment/v1/list"
                : BASEURL + "front/outsource/attachment/v1/list.do";
    }

    /**
     * 外协 采购、交付入口 开定、刀具清单 【删除】
     */
    public static String OTS_KDBitsToolsDelete_URL(){
        // Attachment delete under outsource/attachment v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/attachment/v1/delete"
                : BASEURL + "front/outsource/attachment/v1/delete.do";
    }

    /**
     * 外协 交付入口 列表
     */
    public static String OTS_DeliverList_URL(){
        // Deliveries by page under outsource/deliver v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/deliver/v1/listByPage"
                : BASEURL + "front/outsource/deliver/v1/listByPage.do";
    }

    /**
     * 外协 交付入口 列表 【明细list】
     */
    public static String OTS_DeliverDetail_URL(){
        // Delivery items under outsource/deliver v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/deliver/v1/list"
                : BASEURL + "front/outsource/deliver/v1/list.do";
    }

    /**
     * 外协 交付入口 待交付列表
     */
    public static String OTS_DeliverWaitDetail_URL(){
        // Purchases for delivery under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/listByPageForDeliver"
                : BASEURL + "front/outsource/purchase/v1/listByPageForDeliver.do";
    }

    /**
     * 外协 交付入口 保存
     */
    public static String OTS_SaveDeliver_URL(){
        // Delivery items save under outsource/deliver v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/deliver/v1/saveDeliverItemList"
                : BASEURL + "front/outsource/deliver/v1/saveDeliverItemList.do";
    }

    /**
     * 外协 交付入口 连续清单
     */
    public static String OTS_DeliverContinuous_URL(){
        // Combined list for delivery under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/listComboByIdsForDeliver"
                : BASEURL + "front/outsource/purchase/v1/listComboByIdsForDeliver.do";
    }

    /**
     * 外协 收货入口 列表
     */
    public static String OTS_ShList_URL(){
        // Receipts by page under outsource/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/v1/listByPage"
                : BASEURL + "front/outsource/receive/v1/listByPage.do";
    }

    /**
     * 外协 收货入口 待收货数据
     */
    public static String OTS_toBeReceived_URL(){
        // Items to be received under outsource/purchase/item v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/item/v1/toBeReceived"
                : BASEURL + "front/outsource/purchase/item/v1/toBeReceived.do";
    }

    /**
     * 外协 收货入口 待收货列表
     */
    public static String OTS_ShWaitList_URL(){
        // Purchase items by page under outsource/purchase/item v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/item/v1/listByPage"
                : BASEURL + "front/outsource/purchase/item/v1/listByPage.do";
    }

    /**
     * 外协 收货入口 连续清单
     */
    public static String OTS_ShContinuous_URL(){
        // Combined list by ids under outsource/purchase v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/purchase/v1/listComboByIds"
                : BASEURL + "front/outsource/purchase/v1/listComboByIds.do";
    }

    /**
     * 外协 待收货列表 【明细list】
     */
    public static String OTS_ShDetail_URL(){
        // Receive items under outsource/receive/item v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/item/v1/list"
                : BASEURL + "front/outsource/receive/item/v1/list.do";
    }

    /**
     * 外协 收货入口 保存
     */
    public static String OTS_ShSave_URL(){
        // Receive save under outsource/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/v1/save"
                : BASEURL + "front/outsource/receive/v1/save.do";
    }

    /**
     * 外协 交付查询 交期查询 连续清单list
     */
    public static String OTS_QueryReceiveList_URL(){
        // Receive query by page under outsource/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/v1/getQueryReceiveListByPage"
                : BASEURL + "front/outsource/receive/v1/getQueryReceiveListByPage.do";
    }

    /**
     * 外协 生产进度查询 生产查询list
     */
    public static String OTS_ScheduleQueryList_URL(){
        // Progress query under outsource/query v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/query/v1/progress"
                : BASEURL + "front/outsource/query/v1/progress.do";
    }

    /**
     * 外协 生产进度查询 生产查询 工序详情
     */
    public static String OTS_WorkPieceInfo_URL(){
        // Progress detail under outsource/query v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/query/v1/progressDetail"
                : BASEURL + "front/outsource/query/v1/progressDetail.do";
    }

    /**
     * 外协 交付查询 连续清单 质检报告
     */
    public static String OTS_ReportFile_URL(){
        // Check report file under outsource/receive v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/outsource/receive/v1/getLinknodeCheckReportFile"
                : BASEURL + "front/outsource/receive/v1/getLinknodeCheckReportFile.do";
    }

    /* 機加徯 */
    /**
     * MF 獲取機加中任務童鞋詳情
     */
    public static String MF_MachineTaskCount_URL(){
        // Machining task paths start here. This task count is under mf/arrange v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/countOfMachineTasks"
                : BASEURL + "front/mf/arrange/v1/countOfMachineTasks.do";
    }

    /**
     * MF 獲取部門下需要排程的任務列表
     */
    public static String MF_TaskArrangementList_URL(){
        // Pre-list of tasks under mf/arrange v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/preList"
                : BASEURL + "front/mf/arrange/v1/preList.do";
    }

    /**
     * 排程保存
     */
    public static String MF_arrangeJobs_URL(){
        // Job arrangement under mf/arrange v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/arrangeJobs"
                : BASEURL + "front/mf/arrange/v1/arrangeJobs.do";
    }

    /**
     * MF 獲取部門下已經排程的加工件列表
     */
    public static String MF_arrangeJobsList_URL(){
        // Arranged job list under mf/arrange v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/getArrangedJobList"
                : BASEURL + "front/mf/arrange/v1/getArrangedJobList.do";
    }

    /**
     * MF 把已経排程的工件回收掉並釋放資源
     */
    public static String MF_RecycleJobs_URL(){
        // Job recycle under mf/arrange v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/mf/arrange/v1/recycleJobs"
                : BASEURL + "front/mf/arrange/v1/recycleJobs.do";
    }

    /**
     * MF 親機加 工段任務查詢列表
     */
    public static String MF_SectionTaskList_URL(){
        // Section task list under capp/sectionTaskManage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/sectionTaskManage/v1/getSectionTaskList"
                : BASEURL + "front/capp/sectionTaskManage/v1/getSectionTaskList.do";
    }

    /**
     * MF 親機加 工段任務查詢列表 子列表
     */
    public static String MF_SchPlanDataBySectionId_URL(){
        // Schedule plan data under capp/schSchedulePlan v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/schSchedulePlan/v1/getSchPlanDataBySectionId"
                : BASEURL + "front/capp/schSchedulePlan/v1/getSchPlanDataBySectionId.do";
    }

    /**
     * MF 親機加 批量入庫
     */
    public static String MF_bulkMaterial_URL(){
        // Check-in action under capp/inOutManage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/inOutManage/v1/checkinByCheckinAble"
                : BASEURL + "front/capp/inOutManage/v1/checkinByCheckinAble.do";
    }

    /**
     * MF 親機加 可分配到設備或人下拉
     */
    public static String MF_MachineOrUserListBySection_URL(){
        // Machine or user list under capp/sectionTaskManage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/sectionTaskManage/v1/getMachineOrUserList"
                : BASEURL + "front/capp/sectionTaskManage/v1/getMachineOrUserList.do";
    }

    /**
     * MF 親機加 通過分配任務的工段（只是機加 和 大工件的）
     */
    public static String MF_TaskManagerSection_URL(){
        // Task manager sections, read from bms/section v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/bms/section/v1/getTaskManagerSection"
                : BASEURL + "front/bms/section/v1/getTaskManagerSection.do";
    }

    /**
     * MF 親機加 撿料
     */
    public static String MF_LeakEleForInout_URL(){
        // Missing-element handling under capp/inOutManage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/inOutManage/v1/leakEleForInout"
                : BASEURL + "front/capp/inOutManage/v1/leakEleForInout.do";
    }

    /**
     * MF 親機加 查询任务指派信息
     */
    public static String MF_BatchAllocationDataInfo_URL(){
        // Batch allocation info under capp/sectionTaskManage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/sectionTaskManage/v1/getBatchAllocationDataInfo"
                : BASEURL + "front/capp/sectionTaskManage/v1/getBatchAllocationDataInfo.do";
    }

    /**
     * MF 親機加 指派
     */
    public static String MF_Arrange_URL(){
        // Arrange action under capp/inOutManage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/inOutManage/v1/arrange"
                : BASEURL + "front/capp/inOutManage/v1/arrange.do";
    }

    /**
     * MF 親機加 回厂返工
     */
    public static String MF_BackIncoming_URL(){
        // The action is undressedCheckout under capp/inOutManage v1.
        return Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()
                ? BASEURL + "rest/capp/inOutManage/v1/undressedCheckout"
                : BASEURL + "front/capp/inOutManage/v1/undressedCheckout.do";
    }



    //主機地址

    /**
     * 一：卡貼狀態改變的：
     * 1.批量出站
     * 2.批量回收
     * 3.單品出站
     */
    public static String  MF_BatchShipment_URL(){
        //批量出站
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
          // Old form of the batch checkout. The new form below adds "front/" and ".do".
          return BASEURL + "rest/capp/inOutManage/v1/checkoutByCheckin";
        }else {
            // New form, with the same checkoutByCheckin action.
            return BASEURL +"front/capp/inOutManage/v1/checkoutByCheckin.do";
        }
    }

    /**
     * Batch recycle under capp/inOutManage v1, switched on the live version.
     */
    public static String  MF_BatchRecycle_URL(){
        //批量回收
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL + "rest/capp/inOutManage/v1/taskRecycle";
        }else {
            return BASEURL + "front/capp/inOutManage/v1/taskRecycle.do";
        }
    }

    /**
     * Section task load list under capp/sectionTaskManage v1.
     */
    public static String MF_SectionTaskLoadList_URL(){
        //班次任務加載班次任務
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return BASEURL + "rest/capp/sectionTaskManage/v1/getSectionTaskLoadList";
        }else {
            return  BASEURL + "front/capp/sectionTaskManage/v1/getSectionTaskLoadList.do";
        }
    }

    /**
     * Machines for task loading under capp/sectionTaskManage v1.
     */
    public static String MF_TaskLoadMachine_URL(){
         //班次任務加載机台信息
        if(Global.systemVersion== PublicEnum.VersionStatus.旧版本接口.getCode()){
          return   BASEURL + "rest/capp/sectionTaskManage/v1/getTaskLoadMachineList";
        }else {
          return  BASEURL + "front/capp/sectionTaskManage/v1/getTaskLoadMachineList.do";
        }
    }


    /**
     * Incoming material info under capp/inOutManage v1.
     */
    public static String MF_IncomingMaterialInfo_URL() {
        //input见面,自动加载来料基础信息
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+"rest/capp/inOutManage/v1/getIncomingMaterialInfo";
        }else {
            return BASEURL+"front/capp/inOutManage/v1/getIncomingMaterialInfo.do";
        }
    }


    /**
     * Check-in under capp/inOutManage v1. The old branch ends at "checkin" with no suffix.
     */
    public static String MF_IncomingMaterialCheckIn_URL() {
        //批量进站,来料任务加载后再来料点击上传进站按钮
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
           return BASEURL + "rest/capp/inOutManage/v1/checkin";
        }else {
           return BASEURL  + "front/capp/inOutManage/v1/checkin.do";
        }
    }


    /**
     * Split workpiece list under capp/sectionTaskManage v1.
     */
    public static String MF_SplitWorkpieceList_URL() {
        //拆分工件界面,切割属性列表数据加载/
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL + "rest/capp/sectionTaskManage/v1/getSplitWorkpieceList";
        }else {
           return BASEURL +  "front/capp/sectionTaskManage/v1/getSplitWorkpieceList.do";
        }
    }


    /**
     * Split check-in under capp/inOutManage v1.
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
     * Shipment data under capp/sectionTaskManage v1. The method name ends in lower-case "URl" and
     * has to be called exactly so.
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
     * Checkout under capp/inOutManage v1. It is a different action from checkoutByCheckin.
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
     * The action is getNoWorkShipmentDataInfo under capp/sectionTaskManage v1.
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
          return BASEURL + "rest/mf/machine/v1/taskList";
        }else {
            return BASEURL + "front/mf/machine/v1/taskList.do";
        }
    }

    /**
     * Machines by section type, read from commQueryList rather than mf.
     */
    public static String  MF_MachineBySectionType_URL(){
        //机台任务加载机台下拉列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return  BASEURL + "rest/commQueryList/v1/getMachineListBySectionType";
        }else {
            return  BASEURL + "front/commQueryList/v1/getMachineListBySectionType.do";
        }
    }

    /**
     * Task binding under mf/machine v1.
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
     * This path has no version segment. The old form is "rest/cnc/getWorkpiecejobIdByRfid"; the
     * new form adds "front/" and ".do".
     */
    public static String workpiecejobIdByRfid_URL() {
        //扫描复卡时，根据工单编号获取任务编号(已有这个数据，勿用)
        if(Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()){
         return  BASEURL +  "rest/cnc/getWorkpiecejobIdByRfid";
        }else {
          return  BASEURL+  "front/cnc/getWorkpiecejobIdByRfid.do";
        }
    }

    /**
     * Task reset under mf/machine v1.
     */
    public static String MF_ResetTask_URL() {
        //机台任务，复位
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+ "rest/mf/machine/v1/resetTask";
        }else {
            return BASEURL+ "front/mf/machine/v1/resetTask.do";
        }
    }

    /**
     * Machine spot or maintain check under mf/machine v1.
     */
    public static String MF_MachineSpotOrMaintain_URL() {
        //机台任务，判断机台保养
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return  BASEURL + "rest/mf/machine/v1/checkMachineSpotOrMaintain";
        }else {
          return BASEURL + "front/mf/machine/v1/checkMachineSpotOrMaintain.do";
        }
    }

    /**
     * Bound task update under mf/machine v1.
     */
    public static String MF_UpdateBindedTask_URL(){
          //机台绑定任务更新
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
              return BASEURL + "rest/mf/machine/v1/updateBindedTask";
        }else {
              return BASEURL + "front/mf/machine/v1/updateBindedTask.do";
        }
    }


    /**
     * Program build under mf/machine v1.
     */
    public static String MF_BuildProgram_URL() {
        //生成程序
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+ "rest/mf/machine/v1/buildProgram";
        }else {
           return BASEURL+ "front/mf/machine/v1/buildProgram.do";
        }
    }

    /**
     * Program upload under mf/machine v1. Its action name is only "upload".
     */
    public static String MF_MachineUploadProgram_URL() {
         //上傳程序
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return BASEURL+"rest/mf/machine/v1/upload";
        }else {
           return  BASEURL+"front/mf/machine/v1/upload.do";
        }
    }

    /**
     * Task pause under mf/machine v1.
     */
    public static String  MF_PauseTask_URL(){
        //暂停
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL+"rest/mf/machine/v1/pauseTask";
        }else {
           return  BASEURL+"front/mf/machine/v1/pauseTask.do";
        }
    }

    /**
     * Task finish under mf/machine v1.
     */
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
          return BASEURL + "rest/mf/arrange/v1/getJobList";
        }else {
            return BASEURL + "front/mf/arrange/v1/getJobList.do";
        }
    }


    /**
     * Job rearrangement, on the same mf/arrange prefix as MF_JobList_URL.
     */
    public static String  MF_ReArrangeJobs_URL(){
        //MF_重排工单
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/mf/arrange/v1/reArrangeJobs";
        }else {
            return BASEURL + "front/mf/arrange/v1/reArrangeJobs.do";
        }
    }


    /**
     * Workpiece checkout list under mf/checkOut v1.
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
     * Workpiece checkout under mf/checkOut v1.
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
     * BOM workpiece list, read from cad/bomPart v1.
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
            return BASEURL + "rest/capp/inOutManage/v1/getSchInOutDataVOList";
        }else {
          return BASEURL + "front/capp/inOutManage/v1/getSchInOutDataVOList.do";
        }
    }

    /**
     * Scan read data under capp/inOutManage v1.
     */
    public static String MF_ScanBarCodePartInfo_URL() {
        //扫描工单获取相关信息
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return  BASEURL+"rest/capp/inOutManage/v1/getScanReadData";
        }else {
            return  BASEURL+"front/capp/inOutManage/v1/getScanReadData.do";
        }
    }

    /**
     * Allocation data by in-out under capp/sectionTaskManage v1.
     */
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


    /**
     * Check-in-able process list under capp/sectionTaskManage v1.
     */
    public static String  MF_FIM_SourceProcess_URL(){
         //查詢可來料工序路由列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
          return BASEURL + "rest/capp/sectionTaskManage/v1/queryProcessCheckinAbleList";
        }else {
            return BASEURL + "front/capp/sectionTaskManage/v1/queryProcessCheckinAbleList.do";
        }
    }

    /**
     * Force check-in under capp/inOutManage v1.
     */
    public static String  MF_FIMCheckIn_URL(){
          //肉眼不到的工件来料
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/capp/inOutManage/v1/forceCheckin";
        }else {
            return BASEURL + "front/capp/inOutManage/v1/forceCheckin.do";
        }
    }


    /**
     * Section task query list, under capp/inOutManage rather than sectionTaskManage.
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
        // EMS paths mostly use ems/machine. This is the machine statistics home.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return  BASEURL+ "rest/ems/machine/v1/getMachineStatistics";
        }else {
            return  BASEURL+ "front/ems/machine/v1/getMachineStatistics.do";
        }
    }

    //机台类型
    public static String EMS_MachineTypeList_URL() {
        // Machine types under ems/machine/type v1.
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
        // File list under ems/machine/account v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL+ "rest/ems/machine/account/v1/getEmsFileList";
        }else {
            return BASEURL+ "front/ems/machine/account/v1/getEmsFileList.do";
        }
    }

    //計劃年
    public static String EMS_PlanYearList_URL() {
        // Plan years under ems/machine/common v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return  BASEURL+"rest/ems/machine/common/v1/getPlanYearList";
        }else {
           return  BASEURL+"front/ems/machine/common/v1/getPlanYearList.do";
        }
    }


    //保養機台查找
    public static String EMS_MachineList_URL() {
        // All machines under ems/machine v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
           return  BASEURL+"rest/ems/machine/v1/getAllMachineList";
        }else {
           return  BASEURL+"front/ems/machine/v1/getAllMachineList.do";
        }
    }

    //機台類型槽體
    public static String EMS_MachineSectionResourceGroupList_URL() {
        // Sections and resource groups under ems/machine v1.
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/machine/v1/getMachineSectionResourceGroupList";
        }else {
             return BASEURL + "front/ems/machine/v1/getMachineSectionResourceGroupList.do";
        }
    }


    /**
     * Part numbers by condition under ems/maintain/record v1.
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
            return BASEURL + "rest/ems/spotItem/v1/getRepairRequestList";
        }else {
            return BASEURL + "front/ems/spotItem/v1/getRepairRequestList.do";
        }
    }
    /**
     * Spot item removal under ems/spotItem v1.
     */
    public static String  EMS_DeletSpotEntry_URL(){
        //EMS_刪除點檢項
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spotItem/v1/removeEmsSpotItem";
        }else {
            return BASEURL + "front/ems/spotItem/v1/removeEmsSpotItem.do";
        }
    }
    /**
     * Spot item modify under ems/spotItem v1.
     */
    public static String  EMS_ModifySpotItem_URL(){
         //EMS_修改點檢項
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spotItem/v1/modifyEmsSpotItem";
        }else {
            return BASEURL + "front/ems/spotItem/v1/modifyEmsSpotItem.do";
        }
    }
    /**
     * Spot item add under ems/spotItem v1.
     */
    public static String  EMS_AddSpotItem_URL(){
         //EMS_添加點檢項
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spotItem/v1/addEmsSpotItem";
        }else{
            return BASEURL + "front/ems/spotItem/v1/addEmsSpotItem.do";
        }
    }
    /**
     * Spot item detail under ems/spotItem v1.
     */
    public static String  EMS_SpotItemDetail_URL(){
         //EMS_点检详情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spotItem/v1/getSpotItem";
        }else {
            return BASEURL + "front/ems/spotItem/v1/getSpotItem.do";
        }
    }
    /**
     * Spot records by page under ems/spot/record v1.
     */
    public static String  EMS_SpotRecordList_URL(){
         //點檢記錄列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/getSpotRecordVoListByPage";
        }else {
            return BASEURL + "front/ems/spot/record/v1/getSpotRecordVoListByPage.do";
        }
    }
    /**
     * Spot record removal under ems/spot/record v1.
     */
    public static String  EMS_DeletSpotRecord_URL(){
          //EMS_刪除點檢記錄
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/removeEmsSpotRecord";
        }else {
            return BASEURL + "front/ems/spot/record/v1/removeEmsSpotRecord.do";
        }
    }
    /**
     * The name says daily spot, but the action is the plain getList.
     */
    public static String  EMS_DailySpotList_URL(){
          //獲取點檢記錄詳情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/getList";
        }else {
            return BASEURL + "front/ems/spot/record/v1/getList.do";
        }
    }
    /**
     * Spot record list modify under ems/spot/record v1.
     */
    public static String  EMS_ModifySpotRecordList_URL(){
          //EMS_修改點檢記錄
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/modifyEmsSpotRecordList";
        }else {
            return BASEURL + "front/ems/spot/record/v1/modifyEmsSpotRecordList.do";
        }
    }
    /**
     * Spot record list confirm under ems/spot/record v1.
     */
    public static String  EMS_ConfirmSpotRecordList_URL(){
         //EMS_確認點檢記錄
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/confirmSpotRecordList";
        }else {
            return BASEURL + "front/ems/spot/record/v1/confirmSpotRecordList.do";
        }
    }
    /**
     * Today's spot statistics under ems/spot/record v1.
     */
    public static String  EMS_SpotRecordStatToday_URL(){
         //EMS_當日點檢統計
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/spot/record/v1/spotRecordStatToday";
        }else {
            return BASEURL + "front/ems/spot/record/v1/spotRecordStatToday.do";
        }
    }
    /**
     * Weekly or monthly spot statistics under ems/spot/record v1.
     */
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
        // Maintenance types under ems/machine/common v1.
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
            return BASEURL + "rest/ems/maintain/item/v1/getMaintainListByPage";
        }else {
           return  BASEURL + "front/ems/maintain/item/v1/getMaintainListByPage.do";
        }
    }
    /**
     * Maintain item delete under ems/maintain/item v1.
     */
    public static String  EMS_DeletMaintainItem_URL(){
         //EMS_刪除保養項目
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/item/v1/delMaintain";
        }else {
            return BASEURL + "front/ems/maintain/item/v1/delMaintain.do";
        }
    }
    /**
     * Maintain item detail under ems/maintain/item v1.
     */
    public static String  EMS_MaintainItemDetail_URL(){
         //保養項目詳情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/item/v1/getMaintainDetail";
        }else {
            return BASEURL + "front/ems/maintain/item/v1/getMaintainDetail.do";
        }
    }
    /**
     * One action serves both add and update of a maintain item.
     */
    public static String  EMS_SaveMaintainData_URL(){
         //EMS_新增或修改保养项目管理
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/item/v1/addOrUpdateMaintain";
        }else {
            return BASEURL + "front/ems/maintain/item/v1/addOrUpdateMaintain.do";
        }
    }
    /**
     * Maintain plans under ems/maintain/plan v1.
     */
    public static String  EMS_MaintainPlanList_URL(){
         //保養計劃查詢列表
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/plan/v1/getMaintainPlanList";
        }else {
            return BASEURL + "front/ems/maintain/plan/v1/getMaintainPlanList.do";
        }
    }
    /**
     * Maintain plan detail under ems/maintain/plan v1.
     */
    public static String  EMS_MaintainPlanDetail_URL(){
         //查詢保養計劃詳情
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/plan/v1/getMaintainPlanDetail";
        }else {
            return BASEURL + "front/ems/maintain/plan/v1/getMaintainPlanDetail.do";
        }
    }

    /**
     * Plan add or modify through addMaintainPlanList.
     */
    public static String  EMS_AddMaintainPlan_URL(){
         //保養計劃新增或修改
        if(Global.systemVersion==PublicEnum.VersionStatus.旧版本接口.getCode()){
            return BASEURL + "rest/ems/maintain/plan/v1/addMaintainPlanList";
        }else {
            return BASEURL + "front/ems/maintain/plan/v1/addMaintainPlanList.do";
        }
    }


    /***********************************1、维护记录（EMS）*****************************************/


    public static String EMS_MaintainRecordList_URL(){

        // Maintain records under ems/maintain/record v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/maintain/record/v1/getMaintainRecordList";
        } else {
            return BASEURL + "front/ems/maintain/record/v1/getMaintainRecordList.do";
        }
    }

    //维护记录详情
    public static String EMS_MaintainRecordD_URL(){

        // Single maintain record detail under ems/maintain/record v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/maintain/record/v1/getMaintainRecord";
        } else {
            return BASEURL + "front/ems/maintain/record/v1/getMaintainRecord.do";
        }
    }

    //新增、修改维护记录
    public static String EMS_EditMaintainRecord_URL(){

        // One action serves both new and changed maintain records.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/maintain/record/v1/editMaintainRecord";
        } else {
            return BASEURL + "front/ems/maintain/record/v1/editMaintainRecord.do";
        }
    }

    /**
     * Maintain report list under ems/maintain/record v1.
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

        // Precision items by page under ems/precision/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/getPrecisionItemVoListByPage";
        } else {
            return BASEURL + "front/ems/precision/item/v1/getPrecisionItemVoListByPage.do";
        }
    }

    //操作点检项启停用标志
    public static String EMS_PrecisionItemValidFlag_URL(){

        // Valid flag setter for precision items.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/setPrecisionItemValidFlag";
        } else {
            return BASEURL + "front/ems/precision/item/v1/setPrecisionItemValidFlag.do";
        }
    }

    //删除点检项
    public static String EMS_DeletPrecisionItem_URL(){

        // Precision item removal under ems/precision/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/removeEmsPrecisionItem";
        } else {
            return BASEURL + "front/ems/precision/item/v1/removeEmsPrecisionItem.do";
        }
    }

    //修改点检项
    public static String EMS_ModifyPrecisionItem_URL(){

        // Precision item modify under ems/precision/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/modifyEmsPrecisionItem";
        } else {
            return BASEURL + "front/ems/precision/item/v1/modifyEmsPrecisionItem.do";
        }
    }

    //新增点检项
    public static String EMS_AddPrecisionItem_URL(){

        // Precision item add under ems/precision/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/item/v1/addEmsPrecisionItem";
        } else {
            return BASEURL + "front/ems/precision/item/v1/addEmsPrecisionItem.do";
        }
    }

    //精度点检列表
    public static String EMS_PrecisionRecordList_URL(){

        // Precision records by page under ems/precision/record v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/record/v1/getPrecisionRecordVoListByPage";
        } else {
            return BASEURL + "front/ems/precision/record/v1/getPrecisionRecordVoListByPage.do";
        }
    }

    //新增精度点检
    public static String EMS_AddPrecisionRecord_URL(){

        // Precision record add under ems/precision/record v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/record/v1/addPrecisionRecord";
        } else {
            return BASEURL + "front/ems/precision/record/v1/addPrecisionRecord.do";
        }
    }

    //精度点检详情
    public static String EMS_PrecisionRecordD_URL(){

        // Precision record detail under ems/precision/record v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/record/v1/getPrecisionRecord";
        } else {
            return BASEURL + "front/ems/precision/record/v1/getPrecisionRecord.do";
        }
    }

    //修改精度点检
    public static String EMS_ModifyPrecisionRecord_URL(){

        // Precision record modify under ems/precision/record v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/precision/record/v1/modifyEmsPrecisionRecord";
        } else {
            return BASEURL + "front/ems/precision/record/v1/modifyEmsPrecisionRecord.do";
        }
    }

    //**************************************3、点检台账***********************************************************//

    //点检台账列表
    public static String EMS_MachineAccountList_URL(){

        // Machine accounts by page under ems/machine/account v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/getMachineAccountVoListByPage";
        } else {
            return BASEURL + "front/ems/machine/account/v1/getMachineAccountVoListByPage.do";
        }
    }

    //删除台账
    public static String EMS_DeletMachineAccount_URL(){

        // Machine account removal under ems/machine/account v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/removeEmsMachineAccount";
        } else {
            return BASEURL + "front/ems/machine/account/v1/removeEmsMachineAccount.do";
        }
    }

    //台账详情
    public static String EMS_MachineAccountD_URL(){

        // Machine account detail under ems/machine/account v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/getMachineAccount";
        } else {
            return BASEURL + "front/ems/machine/account/v1/getMachineAccount.do";
        }
    }

    //修改台账
    public static String EMS_ModifyMachineAccount_URL(){

        // Machine account modify under ems/machine/account v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/modifyEmsMachineAccount";
        } else {
            return BASEURL + "front/ems/machine/account/v1/modifyEmsMachineAccount.do";
        }
    }

    //新增台账
    public static String EMS_AddMachineAccount_URL(){

        // Machine account add under ems/machine/account v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/machine/account/v1/addEmsMachineAccount";
        } else {
            return BASEURL + "front/ems/machine/account/v1/addEmsMachineAccount.do";
        }
    }

    //***********************************4、故障报修（EMS）*********************************************************//

    //故障报修列表
    public static String EMS_RepairRequestList_URL(){

        // Repair requests under ems/repair/request v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/getRepairRequestList";
        } else {
            return BASEURL + "front/ems/repair/request/v1/getRepairRequestList.do";
        }
    }

    //故障报修新增或修改
    public static String EMS_RepairAddOrUpdate_URL(){

        // One action serves both add and update of a repair request.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/addOrUpdateRepair";
        } else {
            return BASEURL + "front/ems/repair/request/v1/addOrUpdateRepair.do";
        }
    }

    //故障报修保存并提交
    public static String EMS_SubmitRepairRequest_URL(){

        // Repair request submit under ems/repair/request v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/submitRepairRequest";
        } else {
            return BASEURL + "front/ems/repair/request/v1/submitRepairRequest.do";
        }
    }

    //删除故障报修
    public static String EMS_DeletRepairRequest_URL(){

        // Repair request delete under ems/repair/request v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/delRepairRequest";
        } else {
            return BASEURL + "front/ems/repair/request/v1/delRepairRequest.do";
        }
    }

    //故障详情
    public static String EMS_RepairRequestDetail_URL(){

        // Repair request detail under ems/repair/request v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/getRepairRequestDetail";
        } else {
            return BASEURL + "front/ems/repair/request/v1/getRepairRequestDetail.do";
        }
    }

    //维修处理
    public static String EMS_EditRepairRecord_URL(){

        // Repair record edit under ems/repair/request v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/ems/repair/request/v1/editRepairRecord";
        } else {
            return BASEURL + "front/ems/repair/request/v1/editRepairRecord.do";
        }
    }


    //获取模具编码、名称
    public static String CMMP_MoldList_URL(){

        // The CMMP_ methods use the linknode services. This mold list is under
        // linknode/purchase/item.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/item/v1/getMoldList";
        } else {
            return BASEURL + "front/linknode/purchase/item/v1/getMoldList.do";
        }
    }

    //获取零件编码、名称
    public static String CMMP_PartList_URL(){

        // Part list under linknode/purchase/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/item/v1/getPartList";
        } else {
            return BASEURL + "front/linknode/purchase/item/v1/getPartList.do";
        }
    }

    //获取客户编码、名称
    public static String CMMP_CustomerList_URL(){

        // Customer list under linknode/purchase v1, not under item.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/getCustomerList";
        } else {
            return BASEURL + "front/linknode/purchase/v1/getCustomerList.do";
        }
    }

    //获取工序编码、名称
    public static String CMMP_ProcessList_URL(){

        // Process list under linknode/purchase/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/item/v1/getProcessList";
        } else {
            return BASEURL + "front/linknode/purchase/item/v1/getProcessList.do";
        }
    }

    //获取当日待办、已办、未办总数
    public static String CMMP_Home_URL(){

        // Daily statistics under linknode/dashboard v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/dashboard/v1/statByDay";
        } else {
            return BASEURL + "front/linknode/dashboard/v1/statByDay.do";
        }
    }

    //获取订单列表
    public static String CMMP_BuyOrder_URL(){

        // Purchase pages under linknode/purchase v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/page";
        } else {
            return BASEURL + "front/linknode/purchase/v1/page.do";
        }
    }

    //订单关联初始化
    public static String CMMP_BuyOrderMoldLink_URL(){

        // Mold link initialisation under linknode/purchase v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/initMoldLink";
        } else {
            return BASEURL + "front/linknode/purchase/v1/initMoldLink.do";
        }
    }

    //提交订单关联
    public static String CMMP_BuyOrderSubmitMoldLink_URL(){

        // Mold link submit under linknode/purchase v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/submitMoldLink";
        } else {
            return BASEURL + "front/linknode/purchase/v1/submitMoldLink.do";
        }
    }

    //订单审核（通过、不通过）
    public static String CMMP_BuyOrderAudit_URL(){

        // Purchase audit under linknode/purchase v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/v1/audit";
        } else {
            return BASEURL + "front/linknode/purchase/v1/audit.do";
        }
    }

    //获取订单详情
    public static String CMMP_BuyOrderDetail_URL(){

        // Purchase items under linknode/purchase/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/purchase/item/v1/list";
        } else {
            return BASEURL + "front/linknode/purchase/item/v1/list.do";
        }
    }

    /**************************************接收主列表*********************************************/

    //接收单列表
    public static String CMMP_ReceiveList_URL(){

        // Receipts by page under linknode/receive v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/v1/listByPage";
        } else {
            return BASEURL + "front/linknode/receive/v1/listByPage.do";
        }
    }

    //接收单明细列表
    public static String CMMP_ReceiveDetailItem_URL(){

        // Receive items under linknode/receive/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/list";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/list.do";
        }
    }

    /************************************手动录入*****************************************************/

    //接收单添加－接收明细列表
    public static String CMMP_AddReceiveList_URL(){

        // Deliver items by page, used while adding a receipt.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/deliver/item/v1/listByPage";
        } else {
            return BASEURL + "front/linknode/deliver/item/v1/listByPage.do";
        }
    }

    //接收单添加－发出订单对应的零件信息
    public static String CMMP_AddReceiveInfoList_URL(){

        // Combined deliver items by ids under linknode/deliver/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/deliver/item/v1/listComboByIds";
        } else {
            return BASEURL + "front/linknode/deliver/item/v1/listComboByIds.do";
        }
    }

    //接收单添加－保存当前添加信息
    public static String CMMP_AddReceiveSave_URL(){

        // Receive save under linknode/receive v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/v1/save";
        } else {
            return BASEURL + "front/linknode/receive/v1/save.do";
        }
    }

    //接收单添加－获取扫码接收关联发出订单列表
    public static String CMMP_ScanReceiveList_URL(){

        // Deliveries by page under linknode/deliver v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/deliver/v1/listByPage";
        } else {
            return BASEURL + "front/linknode/deliver/v1/listByPage.do";
        }
    }

    //接收单添加－按条码接收
    public static String CMMP_ReceiveByBarcode_URL(){

        // Receive by barcode under linknode/receive v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/v1/receiveByBarcode";
        } else {
            return BASEURL + "front/linknode/receive/v1/receiveByBarcode.do";
        }
    }

    //发出订单明细
    public static String CMMP_DeliveryOrderDetailItem_URL(){

        // Deliver items under linknode/deliver/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/deliver/item/v1/list";
        } else {
            return BASEURL + "front/linknode/deliver/item/v1/list.do";
        }
    }

    /******************************************汇报主页*********************************************************/

    //汇报主页的工单条目
    public static String CMMP_OTSReportWork_URL(){

        // Receive item pages under linknode/receive/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/page";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/page.do";
        }
    }

    //工单条目下的工件列表
    public static String CMMP_OTSReportWorkpieceList_URL(){

        // Workpiece status pages under linknode/workpiece/status v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/page";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/page.do";
        }
    }

    //报工，更新工件状态
    public static String CMMP_OTSReportWorkUpdateStatus_URL(){

        // Status update under linknode/workpiece/status v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/updateStatus";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/updateStatus.do";
        }
    }

    //接收单详情接口
    public static String CMMP_OTSReportWorkItem_URL(){

        // Items by receive item id under linknode/receive/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/listByReceiveItemId";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/listByReceiveItemId.do";
        }
    }

    //报工详情得到关联图纸信息
    public static String CMMP_FileInfoList_URL(){

        // File info list under linknode/workpiece/status v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/getFileInfoList";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/getFileInfoList.do";
        }
    }

    /******************************发出订单*********************************************/

    //发出主列表
    public static String CMMP_OtsSendList_URL(){

        // Send pages under linknode/send v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/send/v1/page";
        } else {
            return BASEURL + "front/linknode/send/v1/page.do";
        }
    }

    //发出单详情条目
    public static String CMMP_SendDetailItem_URL(){

        // Send items under linknode/send/item v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/send/item/v1/list";
        } else {
            return BASEURL + "front/linknode/send/item/v1/list.do";
        }
    }

    /********************发出订单添加**************************/

    //步骤一，获取接收明细
    public static String CMMP_AddSendList_URL(){

        // Receive items for sending, the first step of the send flow.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/pageForSend";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/pageForSend.do";
        }
    }

    //步骤二，获取所选的零件信息列表
    public static String CMMP_AddSendInfoList_URL(){

        // Combined receive items by ids, the second step.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/item/v1/listComboByIds";
        } else {
            return BASEURL + "front/linknode/receive/item/v1/listComboByIds.do";
        }
    }

    //步骤三，保存当前数据
    public static String CMMP_AddSendSave_URL(){

        // Send save under linknode/send v1, the third step.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/send/v1/save";
        } else {
            return BASEURL + "front/linknode/send/v1/save.do";
        }
    }

    /***********************************************图片上传*******************************************************/

    //获取OSS租户参数
    public static String CMMP_OssTenantParam_URL(){

        // OSS tenant parameters under linknode/oss v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/oss/v1/getOssTenantParam";
        } else {
            return BASEURL + "front/linknode/oss/v1/getOssTenantParam.do";
        }
    }

    //  图片上传成功，调取接口关联moldyun
    public static String CMMP_AssociatedMoldyun_URL(){

        // File upload record under linknode/workpiece/status v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/uploadFile";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/uploadFile.do";
        }
    }

    //  删除moldyun上传的图片
    public static String CMMP_DeleteAssociatedMoldyun_URL(){

        // File info delete under linknode/workpiece/status v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/workpiece/status/v1/deleteFileInfo";
        } else {
            return BASEURL + "front/linknode/workpiece/status/v1/deleteFileInfo.do";
        }
    }

    //  接收人员列表获取
    public static String CMMP_ReceiverUserList_URL(){

        // Receiver list under linknode/receive v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/receive/v1/getReceiverList";
        } else {
            return BASEURL + "front/linknode/receive/v1/getReceiverList.do";
        }
    }

    //  发送人员列表获取
    public static String CMMP_SendUserList_URL(){

        // Sender list under linknode/send v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/linknode/send/v1/sendByList";
        } else {
            return BASEURL + "front/linknode/send/v1/sendByList.do";
        }
    }

    //  PLM  待办事项
    public static String ES_PLM_TODOTask_URL(){

        // No version branch and a "mcfront/" prefix used nowhere else in this class. It returns
        // the same address whatever Global.systemVersion holds.
        return BASEURL + "mcfront/basic-api/mdb-mc-plm/func/admin/listFuncPages";
    }

    /*******************************************************以下是仓库模块*****************************************/

    /********************rfID得到订单详情**********************/
    public static String RFID_URL(){

        // Storage task paths use mf/storageTask v1. This lookup is by RFID.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/getInfoByRfId";
        } else {
            return BASEURL + "front/mf/storageTask/v1/getInfoByRfId.do";
        }
    }

    /********************************保存当前的入库数据*****************************/
    public static String SaveInput_URL(){

        // Input save under mf/storageTask v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/saveInput";
        } else {
            return BASEURL + "front/mf/storageTask/v1/saveInput.do";
        }
    }

    /********************************出库操作待处理列表*****************************/
    public static String Wait_OutPut_List_URL(){

        // Pending output tasks by page under mf/storageTask v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/getStoragePdaTaskListByPage";
        } else {
            return BASEURL + "front/mf/storageTask/v1/getStoragePdaTaskListByPage.do";
        }
    }

    /********************************出库明细列表*****************************/
    public static String Out_Put_Detail_URL(){

        // Output details by page under mf/storageTask v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/getStorageTaskListByPage";
        } else {
            return BASEURL + "front/mf/storageTask/v1/getStorageTaskListByPage.do";
        }
    }

    /********************************保存当前的出库数据*****************************/
    public static String SaveOutPut_URL(){

        // Output save under mf/storageTask v1.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/saveOutput";
        } else {
            return BASEURL + "front/mf/storageTask/v1/saveOutput.do";
        }
    }

    /********************************报废提交接口*****************************/
    public static String Scrap_Submit_URL(){

        // Discard submit under mf/storageTask v1. It is the last version-switched path in the
        // class.
        if (Global.systemVersion == PublicEnum.VersionStatus.旧版本接口.getCode()) {
            return BASEURL + "rest/mf/storageTask/v1/discardStorageTask";
        } else {
            return BASEURL + "front/mf/storageTask/v1/discardStorageTask.do";
        }
    }
}
