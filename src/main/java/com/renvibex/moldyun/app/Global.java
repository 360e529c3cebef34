/*
 * Holds app-wide constants and some mutable static values in one class with no methods, so any
 * code in the process reads them and, for the fields not marked final, can also reassign them.
 * Most String fields hold short key texts, and most int fields hold codes that other code compares
 * by value. A non-final field is shared by every reader, so what it holds depends on which code
 * ran earlier. Several int codes in different groups share the same number, so a value alone does
 * not always tell which group it came from.
 */
package com.renvibex.moldyun.app;

public class Global {

    /**
     * Starts at 0 and nothing here assigns it, so any read before other code sets it sees 0.
     */
    public static int systemVersion;//手机SDK版本
    //用户login信息
    public static String[] ColorSets = new String[]{"#00D2FF", "#004CFF","#FFB819", "#F31900","#6CEE00","#3CC5FF","#F26FFF"};
    /**
     * Starts empty and is not final, so any code may replace it and every later reader sees the
     * new text.
     */
    public static String DEVICERefId ="";
    /**
     * The three filter codes are 0, 1 and 2; MACHINE_ALL is its own value and not a bitwise union
     * of the other two (0 | 1 is 1).
     */
    public static final int MACHINE_NORMAL_MACHINE=0;//普通机台
    public static final int MACHINE_MAS=1;//MAS机器
    public static final int MACHINE_ALL=2;//全部机器
    public static int SECURITY_CODE = 60; //60秒
    /**
     * Shared mutable long starting at 0; it keeps whatever was last written to it for the life of
     * the process.
     */
    public static long UI_BACKGROUD_TIME = 0L;
    /**
     * Both sizes start at 0 until assigned elsewhere, so integer division by either one before
     * then throws ArithmeticException.
     */
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;// 屏幕中间高度
    /**
     * Two different success codes exist, 1 and 200; JSON_NET_SUCC2 is not final, so comparisons
     * against it see any later reassignment.
     */
    public static final int JSON_NET_SUCC = 1;
    public static int JSON_NET_SUCC2 = 200;
    /**
     * The tenant kinds are 1 and 2, so 0 or any other number matches neither.
     */
    public static int TenantTypeIndividual = 1;
    public static int TenantTypeEnterprise = 2;
    /**
     * These fields hold key texts rather than the token, id or name values themselves; renaming
     * the text changes the key that is looked up.
     */
    public static String UserToken = "userToken";
    public static String UserId = "UserId";
    public static String TenantId = "TenantId";
    public static String RealName = "RealName";
    public static String UserRefreshToken = "UserRefreshToken";
    public static String Authorization = "bWNfY2VudHJhbDptY19jZW50cmFsX3NlY3JldA==";
    public static String OldAuthorization = "TW9iaWxlV2ViOmdzQWFzRlBVUU5FVFRmZ0dPWlJX";
    public static String USER_STATUS = "USER_STATUS";//用户登录状态
    public static String USER_LOGIN_TIME = "USER_LOGIN_TIME";//用户登录时间
    public static String USER_FIRST_LAUNCH = "USER_FIRST_LAUNCH";//用户第一次打开APP
    public static String LoginAccount = "LoginAccount";//用户账户ID
    public static String GlobalUserId = "globalUserId";//用户账户ID
    public static String USER_CHANGE_PWD = "USER_CHANGE_PWD";//用户修改密码成功
    public static String USER_ALIAS = "user_alias";//用户推送唯一标识ID(MD5)
    public static String USER_TAG = "user_tag";//用户推送分组标识(用户身份证MD5作为别名)
    public static String UserDEVICERefId = "userDEVICERefId";
    public static String MasLookMachineSetKey = "MasLookMachineSetKey";
    public static String User_Experience = "User_Experience";//	体验
    public static String User_LoginType = "User_LoginType";//登录方式：1.账号密码 2.体验 3.极简登录对应微信ID
    public static String Check_Userinfo = "Check_Userinfo";//是否验证账户信息
    public static String Login_checkApp = "Login_checkApp";//检查更新
    public static String Message_ShowStatus = "Message_ShowStatus";//消息显示

    public static String ACCESS = "access";//文件访问权限
    //图标资源 Tet
    public static final float HIGH_RATE = 90.0f;         // 90% good
    public static final float LOW_RATE = 40.0f;          // 40% bad
    /**
     * The product 1000*60*60*24 is worked out in int as 86,400,000, which stays below
     * Integer.MAX_VALUE (2,147,483,647) and is then widened to long; a further int factor such as
     * 30 would give 2,592,000,000 and overflow, so extra factors need a long operand.
     */
    public static final long DAY_TIME = 1000*60*60*24;//天
    public static final int CHART_ANIMATE_TIME = 1500;
    //-------文本处理------
    public static final String PartNameConnectionMark = "_";
    public static final String PartNameConnectionHMark = "-";

    /**------ 传递文件------**/
    //上传文件目前最大数量
    public static final int UP_DATA_MAX_FILE=100;
    /**
     * Each extension list is joined by the ideographic comma, the same text as DunHao_ZH, and
     * spells upper- and lower-case forms as separate entries; Phone_OpenFiile repeats WPS_File and
     * adds mp4, and heic appears in Image_File only in lower case.
     */
    public static final String WPS_File = "xlsx、txt、docx、pptx、xls、txt、doc、ppt、pdf、XLSX、TEXT、DOCX、PPTX、PDF、zip";
    public static final String Phone_OpenFiile = "xlsx、txt、docx、pptx、xls、txt、doc、ppt、pdf、XLSX、TEXT、DOCX、PPTX、PDF、mp4、zip";
    public static final String Image_File = "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif、heic";
    public static final String VIDEO_File = "mp4";

    /**
     * Request codes 1, 2 and 11, each distinct within this group.
     */
    public static final int PHOTO_REQUEST_CAREMA = 1;
    public static final int PHOTO_REQUEST_GALLERY = 2;
    public static final int PHOTO_REQUEST_FILE= 11;
    //跳动页面间传递
    public static final String BROAD_URL_MAIN = "com.renvibex.mit40.main.MainActivity";
    public static final String CMD_TYPE = "CMD_TYPE";
    public static final String DICMshowPic = "showPic";
    public static final String DICMshowPicId = "showPicId";
    public static final String DICMshowType = "showType";
    public static final String IT_FORGET_PASS_CODE = "Passverificationcode";
    public static final String IT_FORGET_PASS_PHONE = "Passverificationphone";
    public static final String IT_MACHINE_ID = "machineId";
    public static final String IT_MACHINETENANT_ID = "machineTenantId";
    public static final String IT_MACHINE_NAME = "machineName";
    public static final String IT_MACHINE_SEARCH = "machineSearch";
    public static final String IT_MACHINE_SEARCHFRAMENT = "machineSearchframent";
    public static final String IT_MACHINE_SEARCHNAME = "machineSearchNAME";
    public static final String IT_MACHINE_DETAILS_TO_FAILURE_DECLARE = "MachineDetailsToFailureDeclare";
    public static final String IT_SUBSCRIPTION_TO_DETAILS = "SubscriptionToDetails";
    public static final String IT_SUBSCRIPTION_TO_DETAILS_INT = "SubscriptionToDetailsInt";
    public static final String IT_PROCHLIST_TO_DETAILS_ID = "ProcessHistoryDetailsId";
    public static final String IT_MAKE_WORK_TO_FINISH_TASK_ID = "MakeWorkToFinishTaskId";
    public static final String IT_MAKE_WORK_TO_FINISH_BATCH_TASK_ID = "MakeWorkToFinishBatchTaskId";
    public static final String IT_MAKE_WORK_TO_FINISH_MACHINE_ID = "MakeWorkToFinishMachineId";
    public static final String IT_MAKE_WORK_TO_FINISH_USER_ID = "MakeWorkToFinishUserId";
    public static final String IT_MAKE_WORK_TO_FINISH_TYPE = "MakeWorkToFinishType";
    public static final String IT_MAKE_WORK_TO_DETAILS = "MakeWorkToDetails";
    public static final String IT_MAS_TO_OTHER_MOLDUE_FLAG = "isMASToOtherMoldueFlag";
    public static final String IT_ELECTRODE_LIST_TO_REPORT = "electrodeToReport";
    public static final String IT_MAKE_WORK_TO_OFFLINE_Machine_ID = "MakeWorkToOffLineMachineId";
    public static final String IT_MAKE_WORK_TO_OFFLINE_USER_ID = "MakeWorkToOffLineUserId";
    public static final String IT_MAKE_WORK_SCHEDULE_TO_SCHEDULE_DETAILS = "MakeWorkScheduleToScheduleDetails";
    public static final String IT_MAKE_WORK_DETAILS_ID_TO_EDIT_DETAILS = "MakeWorkDetailsIdToEditDetails";
    public static final String IT_MAKE_WORK_DETAILS_CONTENT_TO_EDIT_DETAILS = "MakeWorkDetailsContentToEditDetails";
    public static final String IT_MYWORKREPORT_TO_DETAILS = "MyWorkReportToDetails";
    public static final String IT_MYWORKREPORT_TO_DETAILS_TASKID = "MyWorkReportToDetails_TaskId";//我的报工传入当前任务ID
    public static final String IT_MYWORKREPORT_TO_DETAILS_TASKFLAG = "MyWorkReportToDetails_TaskFlag";//我的报工传入当前任务是报工还是申请任务
    public static final String IT_IDQUERY_TO_WECHAT_ID = "IdQueryToWeChatID";  //身份识别传入ID
    public static final String IT_IDQUERY_TO_WECHAT_SCANNERtYPE = "IdQueryToWeChatScannerType"; //身份识别传入当前识别类型
    public static final String IT_INTEGRATED_LIST_TO_DETAILS = "integratedListToDeatils";
    public static final String IT_INTEGRATED_LIST_TO_DETAILS_TYPE = "integratedListToDeatilsType";   //综合列表传入类型
    public static final String IT_INTEGRATED_LIST_TO_DETAILS_WOID = "integratedListToDeatilsWorkOrderId";   //综合列表传入类型
    public static final String IT_TO_PROCESS_LIST_BATCHID = "toProcessList_BatchId";
    public static final String IT_ERROR_TO_LOGIN = "error_to_login";//强制退出登录
    public static final String IT_TO_OPERATION_DETAIL_TASK_ID = "toOperationDetailTaskId";//申请任务前往操作详情
    public static final String IT_MAINTENANCE_LIST_TO_DETAILS = "maintenanceListToDetails";//保养计划列表传入类型
    public static final String IT_OUT_PUT_TASK_ID = "waitOutPutTaskId";//等待输出任务列表传入Id
    public static final String IT_OUT_PUT_MACHINE_NAME = "waitOutPutMachineName";//等待输出任务列表传入MachineName
    public static String IT_SELE_FILE_MAX_COUNT = "fileSeleMaxCount";//文件选择的最大数量
    public static String IT_SELE_FILE = "fileSeleData";//文件选择传递的数据
    public static final String IT_CMM_TO_List_ID = "cmmToListMachineId";//CMM机台ID
    public static final String IT_CMM_TO_List_ID_TYPE = "cmmToListIdType";//CMM机台ID类型
    public static final String IT_CMM_TO_List_MACHINE_START_TIME = "cmmToListMachineStart";//CMM机台开始时间
    public static final String IT_CMM_TO_List_MACHINE_END_TIME = "cmmToListMachineEnd";//CMM机台结束时间
    public static final String IT_CMM_TO_List_MACHINE_RESULT = "cmmToListMachineResult";//CMM机台筛选
    public static final String IT_WECHAT_TO_CMMREPORT_TYPE = "wechatToCmmReportType";//从微信传入CMM种类
    public static final String IT_TO_SERVER_DETAIL_SERVERID = "toServerDetails_serverId";//设备编码详情ID
    public static final String IT_TOWEB = "toweb";
    //流程审批
    public static final String IT_ACT_PARAM_PROCINST_ID = "actProcInstId";
    public static final String IT_ACT_PARAM_TASK_ID = "actTaskId";
    public static final String IT_ACT_PARAM_TYPE_ID = "actTypeId";
    //机台报警日志查询
    public static final String IT_MachineAlarmLogQueryAlarmNo = "machineAlarmLogQueryParmAlarmNo";
    public static final String IT_MachineAlarmLogQueryAutoMationFlag = "machineAlarmLogQueryTypeAutoMationFlag";
    public static final String IT_MachineAlarmLogQueryMachineId = "machineAlarmLogQueryTypeMachineId";
    public static final String IT_MachineAlarmLogQueryParm_shift = "machineAlarmLogQueryParmShift";
    public static final String IT_MachineAlarmLogQuerySection = "machineAlarmLogQueryTypeSection";
    //机台状态详情
    public static final String IT_MachineStatusToDetail_Class = "machineStatusToDetailClass";
    public static final String IT_MachineStatusToDetail_Lable = "machineStatusToDetailLable";
    public static final String IT_MachineStatusToDetail_shift = "machineStatusToDetailShift";

    //通用参数
    public static final String IT_PARAM_Method = "paramMethod";
    public static final String IT_PARAM_Array = "paramArray";
    public static final String IT_PARAM_LIST = "paramList";
    public static final String IT_PARAM_LISTForBitMap = "paramListForBitMap";// 传送的数据
    public static final String IT_PARAM_LISTForFile = "paramListForFile";//文件实体类
    public static final String IT_PARAM_MAP = "paramMap";// 传送的数据
    public static final String IT_PARAM_STRING = "paramString";// 传送的数据
    public static final String IT_PARAM_STRING2 = "paramString2";// 传送的数据
    public static final String IT_PARAM_LONG_ID = "paramLongId";// 传送的数据
    public static final String IT_PARAM_LONG_ID2 = "paramLongId2";// 传送的数据
    public static final String IT_PARAM_INT_STATUS = "paramIntStatus";// 传送的数据(数字)
    public static final String IT_PARAM_INT_Type = "paramIntType";// 传送的数据(类型)
    public static final String IT_PARAM_EDIT_STATUS = "paramEditStatus";// 传送的数据(是否可操作)
    public static final String IT_PARAM_OBJECT = "paramObject";// 传送的数据
    public static final String IT_PARAM_OBJECT_PARAM = "paramObjectPARAM";// 传送的数据
    public static final String IT_PARAM_BOOLEAN = "paramBoolean";// 传送的数据(单个数值）
    public static final String IT_PARAM_BOOLEAN_SHOW_Detail = "paramShowDetail";// 传送的数据(单个数值）
    public static final String IT_PARAM_SourcePage = "SourcePage";// 界面来源
    /**
     * Holds the same text as IT_PARAM_STRING, so the two names address one and the same key.
     */
    public static final String IT_PARAM_toImg_refId = "paramString";// document详情ID
    public static final String IT_PARAM_String_ID = "paramStringId";// 传送的数据(Guid)
    public static final String IT_PARAM_Time_start = "paramTimeStart";// 开始时间
    public static final String IT_PARAM_Time_end = "paramTimeEnd";// 结束时间
    public static final String IT_TaskUser_Title = "ItTaskUserTitle";// 界面标题
    public static final String IT_TaskUser_DataType = "ItTaskUserDataType";// 解析表达式
    public static final String IT_TaskUser_ChoiceType = "ItTaskUserChoiceType";//选择类型 单选/多选
    public static final String IT_Result_OBJECT = "it_Resul_object";
    public static final String IT_MACHINE_ISSHARE = "machineisShare";
    public static String SP_MACHINESEARCHRECORD = "machineSearchRecord";// SP记录搜索记录
    public static String SP_MACHINEISFAVORITE = "favorite";
    public static final String IT_MESSAGE_Body = "messageBody"; //消息体
    public static final String IT_MESSAGE_TO_LIST = "messageToList"; //消息通讯录选择

    public static String APP_PACKG_GT2GO = "com.siemens.splm.jt2go";//外部打开package
    public static String APP_PACKG_WPS = "cn.wps.moffice_eng";
    public static String JT2GO_DOWN_URL = "https://static.app.example/android/jtOpenTool.apk";

    //手势锁
    public static String INTENT_LOCK = "intent_lock";
    public static String INTENT_LOCK_LOGIN = "intent_lock_login";
    /**
     * Lock mode codes 7, 10, 11 and 12; they are not final, so they can be reassigned at run time.
     */
    public static int LOCK_PATTER_OPEN = 7;
    public static int LOCK_PATTER_OPEN_FIRST = 10;
    public static int LOCK_PATTER_COLSE = 11;
    public static int LOCK_PATTER_ALTER = 12;
    //通讯录
    public static String INTENT_CONTACTS = "intent_contacts";
    public static String INTENT_CONTACTS_CLASS = "intent_contacts_class";
    /**
     * Contact codes run 13 to 17, just after the lock codes, and also sit in non-final fields.
     */
    public static int CONTACTS_GROUP = 13;
    public static int CONTACTS_PEOPLE_MAN = 14;
    public static int CONTACTS_PEOPLE_WOMAN = 15;
    public static int CONTACTS_INTENT_LAB_PFTC = 16;
    public static int CONTACTS_INTENT_LAB_CTC = 17;
    public static String SAVE_CONTACT = "save_contacts";

    //跳转参数
    public static final int IT_REQUEST_CODE = 0x000004;    // onActivityResult()方法接收的requestCode
    public static final int IT_REQUEST_CODE2 = 0x00000E;    // onActivityResult()方法接收的requestCode
    public static final int IT_RESULT_CODE = 0x000005;    // onActivityResult()方法接收的ResultCode
    public static final int IT_RESULT_CODE2 = 0x000006;    // onActivityResult()方法接收的ResultCode
    public static final int IT_RESULT_CODE_DialogAct = 0x00000E;    //Dialog页面返回
    public static final int IT_REQUEST_PIS_EDIT_CODE = 0x000006;    //返回员工刷新
    public static final int IT_REQUEST_PIS_SEARCH_MATERIAL_CODE = 0x000007;    //搜索物料回传
    public static final int IT_REQUEST_CODE_IMAGE_EDIT_CODE = 0x00000B;    //拍照功能回传文件
    public static final int IT_REQUEST_AUDIT_SUCCEED_CODE = 0x000008;    //提交审核成功后刷新
    public static final int IT_REQUEST_PO_SETTING_CODE = 0x000009;    //供应商设置
    public static final int IT_REQUEST_QA_APPLY_RESPOMSIBLE_CODE = 0x00000A;    //责任归属设置
    public static final String IT_MachineBindType = "MachineBindType"; //机台类型
    /**
     * 0x00000B is 11, the same value as IT_REQUEST_CODE_IMAGE_EDIT_CODE, and 0x00000C is 12.
     */
    public static final int IT_RESULT_ReturnTheRefresh = 0x00000B;    //我的 返回刷新
    public static final int IT_RESULT_ReturnTheRefresh_MachineBind = 0x00000C;    //机台绑定 返回刷新
    /**
     * The value 15 is used both here and by IT_RESULT_CODE_CustomSort.
     */
    public static final int IT_RESULT_ReturnTheRefresh_MachineBindMultiple = 15;    //机台绑定 返回刷新
    public static final int IT_RESULT_ReturnTaskeUser_CODE = 0x00000D;    //申请任务 返回选择人
    public static final int IT_RESULT_CODE_CustomSort = 15;    //自定义列表排序
    public static final int IT_RESULT_CODE_initModule = 16;
    /**
     * 0x0007D1 is 2001, the same number as ImageZoom_RESULT_OK and WHSM_edit.
     */
    public static final int IT_RESULT_CODE_SCANNER =0x0007D1;    //扫描返回
    //首页跳转详情
    public static final int IT_PARAM_MACHINE_SEARCH= 0x000015;// 扫描解析
    //自定义文件单位
    public static final String HINT_MARK = "MDB_HintMark";
    //app名称
    public static final String MOLDYUN_MARK = "MDB";

    //二维码标识
    public static String INTENT_SCANNER = "scanner";
    /**
     * Scanner mode codes live in non-final fields, so any of them can be reassigned at run time;
     * 1, 2 and 3 are the small codes, while the codes from 1003 up are spaced one apart.
     */
    public static int SCANNER_LOGIN_QRCODE = 1;
    public static int SCANNER_MACHINE_QRCODE = 2;
    public static int SCANNER_SEND_ID_PC = 3;
    public static int SCANNER_IDQUERY = 1003;
    public static int SCANNER_MAKEwORK_BarCode = 1004;
    public static int SCANNER_WHS = 1005;     //备件出入库
    public static int SCANNER_PO_BUT = 1011;     //备件出入库
    public static int SCANNER_PO_BUT_SQ = 1012;  //领用
    public static int SCANNER_QA_APPLY_PART_INFO = 1013;  //QA零件信息
    public static int SCANNER_OTS_BUY_Apply_NO = 1014;  //OTS零件信息
    public static int SCANNER_OTS_DELIVER_BUY_NO = 1015;  //OTS零件信息
    public static int SCANNER_OTS_SH_BUY_NO = 1016;  //OTS零件信息
    public static int SCANNER_MF_TaskArrange = 1017;  //MF任务安排
    public static int SCANNER_MF_MachineTask = 1018;  //MF机台任务
    public static int SCANNER_MF_SectionTaskManger = 1019;  //MF工段任务管理入口
    public static int SCANNER_MF_PartShipment = 1020;  //MF零件出货
    public static int SCANNER_MF_SectionTaskQuery = 1021;  //MF工段任务查询
    public static int SCANNER_CMMP_ScanBarCodeReveive = 1022;  //MF CMM任务领用
    public static int SCANNER_MF_IncomingShipment = 1023;  //MF来料出货

    public static int SCANNER_UNI_ScanBarCode = 3001;  //统一扫码功能
    /**
     * 6 and 7 sit in a separate range from the 1000s and 3001 scanner codes.
     */
    public static int SCANNER_Login_GetServerIP = 6;   //连接服务器
    public static int SCANNER_MoldResume = 7;         //MoldResume
    public static final int PO_MIP = 4003;         //领用退料
    /**
     * SCANNER_PO_MIP holds 1023, the same as SCANNER_MF_IncomingShipment, while the final PO_MIP
     * holds 4003, which follows PO_edit 4001 and PO_detail 4002.
     */
    public static int SCANNER_PO_MIP = 1023;         //领用退料

    /**
     * CMM codes run from 21 to 26 across this class, together with CMM_IT_TYPE_INSPECTOR,
     * SCANNER_CMMREPORT, SCANNER_CMMLIST and CMM_IT_TYPE_SCANNER; a new code in this family needs
     * a value outside that run.
     */
    public static int CMM_IT_TYPE_CHECK_MACHINE = 21;
    public static int CMM_IT_TYPE_PRODUCE_MACHINE = 22;

    //Shared_Result
    public static long SHARE_Result_TIME = 0;
    /**
     * Share target codes are 101 to 104, one per target.
     */
    public static final int Share_wx = 101;
    public static final int Share_wx_circle = 102;
    public static final int Share_wx_work = 103;
    public static final int Share_Email = 104;

//ImageZoom
public static final int ImageZoom_RESULT_OK = 2001;
    //CRM订单
    public static final int Crm_OrderDetails = 7001;
    public static final int Crm_OrderEdit = 7002;
    public static final int Crm_QuotaionTaskDetails = 7003;
    //CMM保养
    public static int CMM_IT_TYPE_INSPECTOR = 23;
    /**
     * A status of 0 matches neither constant, since only -1 and 1 are defined.
     */
    public static final int STATUS_RECYCLE = -1;//逻辑删除
    public static final int STATUS_NORMAL = 1;//正常

    public static int SCANNER_CMMREPORT = 24; //CMM PC页面扫码
    public static int SCANNER_CMMLIST = 25; //CMMList 扫码
    public static int CMM_IT_TYPE_SCANNER = 26; //CMM扫码
    //QA
    public static boolean QA_IS_QA_ADMIN = false;
    public static String workPiece = "WORKPIECE";
    public static boolean isOnResume = false;
    //数量进料
    public static final int TYPE_NUMBER_FLAG_DECIMAL = 8194;//金额类型(非双星使用）
    //登陆
    public static final int SeleFactoryLogin = 1001;//登录
    public static final int SeleFactoryMyTenant = 1002;//我的租户
    public static final int SeleFactoryMain = 1003;//进入APP
    /**
     * WHSM_MATERIAL_detail is 5002, not 3002, so the material pair does not follow the same step
     * as WHSM_edit and WHSM_detail.
     */
    public static final int WHSM_edit = 2001;
    public static final int WHSM_detail = 2002;
    public static final int WHSM_MATERIAL_edit = 3001;
    public static final int WHSM_MATERIAL_detail = 5002;
    /**
     * 0x001F41 is 8001.
     */
    public static final int View_Detail =0x001F41;
    //群组编辑状态
    public static final int MFWorkpieceType_GroupDelete = 1001;
    public static final int MFWorkpieceType_GroupEdit = 1002;
    /**
     * 0x00232A is 9002 and 0x00232B is 9003.
     */
    public static final int ImageOther_Edit = 0x00232A;//编辑模式
    public static final int ImageOther_onlyShow = 0x00232B;//详情显示
    //审批人选择 类型
    public static final int AuditUserView_Organization = 1001;//部门
    public static final int AuditUserView_Department = 1002;//下级部门
    public static final int AuditUserView_User = 1003;//人员
    public static final int AuditUserView_Letter = 1004;//人员
    //我的报工
    public static final int MY_WORK_TEMPORARY_TASK = 1003;//临时
    public static final int MY_WORK_TEMPORARY_TASK_S = 1004;//临时
    public static final int MY_WORK_ABNORMAL_TASK = 1005;//异常
    public static final int MY_WORK_DETAILS = 1006;//B疑似删除
    public static final int MY_WORK_DETAILS_S = 1007;//B疑似删除
    public static final int MAKE_WORK_FINISH = 1001;//完成
    public static final int MAKE_WORK_OFFLINE_TASK = 1002;//任务卸载
    //申请任务弹出页面
    public static final int OTS_Fast_SH = 0x0003E9;//急送
    public static final int OTS_Ordinary_SH = 0x0003EA;//普送

    //审计日志
    public static final int AUDIT_Detail =0x001772;
    //备件出入库开始标识
    public static final String WHMS_RECEIVE_NO = "WHMS_RECEIVE_NO";

    //采购申请供应商
    public static final String BUY_PO_NO = "BUY_PO_NO";

    /**
     * 0x000FA1 is 4001, and PO_detail 0x000FA2 is 4002.
     */
    public static final int PO_edit =0x000FA1;

    public static final int PO_detail =0x000FA2;

    //点击
    public static final String OP_L = "opL";//左边
    /**
     * OP_L and OP_R are short key texts, so comparing them as strings needs equals rather than ==.
     */
    public static final String OP_R = "opR";//右边
    //带动作关闭的按钮内容
    public static final String OP_TitleColse = "opRTitleColse";//右边

    //发送验证码
    public static final String  OP_SendCode ="opSendCode";//其他

//控件选择对象的方式
    public static final int  OP_Item_sele=1;//选中
    /**
     * The item action codes are 1, 2 and 3, one per action.
     */
    public static final int  OP_Item_cancel=2;//取消
    public static final int  OP_Item_remove=3;//移除
    //位赋状态 通过item点击显示如何操作
//    通过点击item 来操作引导图标内容 内容是弹框还是事件
    public static final int  QRCODE =1;
    public static final int  RFID=2;

    //    异动数量类型
    public static final int  SET_TAB=2;

//设备关整查询刷新
    public static final int mfKeyDefault=1000;
    /**
     * mfKey codes run one by one from mfKeyDefault 1000 to mfKeyMachine 1015, with one field per
     * number.
     */
    public static final int mfKeyFolder=1001;
    public static final int mfKeyProductNo=1002;
    public static final int mfKeyPart=1003;
    public static final int mfKeyObject=1004;
    public static final int mfKeyBatch=1005;
    public static final int mfKeyWorkPieceNo=1006;
    public static final int mfKeyWorkorderNo=1007;
    public static final int mfKeyWorkSection=1008;
    public static final int mfKeyWorkProcess=1009;
    public static final int mfKeyPlanStartTime=1010;
    public static final int mfKeyPlanEndTime=1011;
    public static final int mfKeyStartTime=1012;
    public static final int mfKeyEndTime=1013;
    public  static  final int mfKeyPersonnel=1014;
    public static  final  int mfKeyMachine=1015;
//    位赋状态
    public  static int STATUS_NEW=10;
    /**
     * STATUS_NEW_OLD is 3 and not 30, which is both 10 + 20 and 10 | 20, so it cannot be built
     * from STATUS_NEW and STATUS_OLD.
     */
    public  static int STATUS_OLD=20;
    public  static int STATUS_NEW_OLD=3;

//    获取二维码返回
    public static String INTENT_FUN_TO_QR = "INTENT_FUN_TO_QR";
    /**
     * Starts empty and is not final, so each write replaces the earlier text for every reader.
     */
    public static String QrCode = "";

//    物联网卡片显示状态
    public static int  IN_PUT=3;
    /**
     * Card state codes 3, 4 and 5 continue on from IN_PUT.
     */
    public static int  OUT_QRCODE=4;
    public static int  SCRAP_QRCODE=5;

    /**
     * The model text and key codes are kept together as constants.
     */
    public static final String PDA_Build_MODEL="DT50";  //PDA 型号
    public static final int PDA_KEYCODE_LEFT=521;  //PDA 扫码按键 LEFT
    public static final int PDA_KEYCODE_LEFT_NFC=515;  //PDA 扫码按键  NFC
    public static final int PDA_KEYCODE_RIGHT=520;  //PDA 扫码按键  RIGHT



    /**
     * DunHao_ZH and MAOHao_ZH are full-width characters, so they differ from the ASCII comma and
     * colon in any string comparison.
     */
    public static final String DunHao_ZH = "、";//顿号
    public static final String MAOHao_ZH = "：";//冒号
    public static final String Comma_EN = ",";//英文逗号

    /**
     * GateWayTime, FileRequestTime and RequestTime are 1000, 30000 and 20000 in the same unit, so
     * a file request waits 1.5 times as long as a normal one.
     */
    public static final int GateWayTime = 1000;//网关重发时间
//    上传文件重发时间
    public static final int FileRequestTime = 30000;
//    普通请求
    public static final int RequestTime = 20000;
//    BarCode界面标识
    public static final  String  BindMachine_QT_Section="MbM_Qt0";
    /**
     * Screen marker texts share the MbM_Qt prefix and differ only in the last digit, 0 to 2.
     */
    public static final  String  BindMachine_QT_ResGroup="MbM_Qt1";
    public static final  String  BindMachine_QT_LookMachine= "MbM_Qt2";
    //Handler 重置token 时间节点
    public static final int ReferfTokenTime = 2000;
}
