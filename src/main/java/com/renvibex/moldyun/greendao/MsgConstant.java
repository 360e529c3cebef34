/*
 * Collects the numeric codes used to classify messages: module IDs, named ..._MODULE_ID or ..._ID,
 * and event type IDs. Most type IDs are grouped by module in bands such as 1000–1054, 2000, 3000,
 * 4000, 5000–5501 and 7000. Next to them sit small int codes for push channels and message kinds,
 * plus two non-final String fields. Module and type codes share one number space and overlap in
 * places, so a value only has meaning alongside the field it is tested against, msgModuleId or
 * msgTypeId on the message entities.
 */
package com.renvibex.moldyun.greendao;

public class MsgConstant {

    /** 消息提醒 */
    public static final long MSG_COMMON_MODULE_ID = 6L;
    /** 消息提醒-初次注册*/
    public static final long MSG_COMMON_Register = 4L;
    /** 消息提醒-完善企业信息*/
    public static final long MSG_COMMON_RefineEnterpriseInformation = 6L;
    /** 消息提醒-系统提醒*/
    public static final long MSG_SYSTEM_MODULE_ID = 3L;
    /**
     * Same value as MSG_CAM_MODULE_ID (5), so this type code is only unambiguous when checked
     * against a type field, not a module field.
     */
    public static final long MSG_COMMON_InitialRegistration = 5L;
    /** 消息提醒-创建完善项目*/
    public static final long MSG_PM_MODULE_ID = 14L;
    public static final long MSG_PM_CreateAndEditProject = 7L;
    /** 版本更新*/
    public static final long MSG_SYSTEM_VERSION_UPDATE_ID = 2L;

    public static final long MSG_ASM_Receives = 5500L;
    public static final long MSG_ASM_ResultDeterminationTask = 5501L;
    /**
     * The form module ID is 31, while its type codes below sit in the 5300 band, far from the
     * module number.
     */
    public static final long MSG_FORM_MODULE_ID = 31L;
    public static final long MSG_FORM_RequestForRepairAuditPass = 5300L;
    public static final long MSG_FORM_AuditTask = 5301L;
    public static final long MSG_FORM_AsmTaskAssigns  = 5302L;
    public static final long MSG_ASM_MODULE_ID = 22L;
    public static final long MSG_OEE_MODULE_ID = 1L;
    /**
     * Equal to MSG_OEE_MODULE_ID; both are 1 and are told apart only by which field holds them.
     */
    public static final long MSG_OEE_STOP_MACHINE_TPYE_ID = 1L;
    /** 停机设备ID*/
    public static String MSG_OEE_STOP_KEY = "mfToolingStatusHisId";
    /** 重复消息提醒*/
    public static String REPEATING_DATA = "Sqlite code 2067";
    /**
     * 12 is also the value of MSG_CAPP_MODULE_ID.
     */
    public static final long MSG_OEE_MAS_RELOADING = 12L;
    /**
     * Declared int, unlike the long IDs around it, so it widens automatically when assigned to or
     * compared with a long field.
     */
    public static final int MSG_TYPE_AUDIT = 1;
    public static final int MSG_TYPE_APP_UPDATA=2;


    /**
     * 推送类型
     */
    public static final int MSG_STEEL_PHONE_PC = 0;
    /**
     * Together with MSG_STEEL_PHONE_PC these give five distinct int channel codes, 0 through 4 in
     * declaration order.
     */
    public static final int MSG_STEEL_PHONE_APP = 1;
    public static final int MSG_STEEL_PHONE_MSG = 2;
    public static final int MSG_STEEL_PHONE_EMAIL = 3;
    public static final int MSG_STEEL_PHONE_WECHAT = 4;

    /**
     *Cad设计任务
     */
    public static final long MSG_CAD_CadDesignReceives=4000L;
    /**
     * 加工任务（CAM）
     */
    public static final long MSG_CAM_CamReceive=5000L;
    public static final long MSG_CAM_CamTaskRecovery=5001L;
    public static final long MSG_CAM_CamExceptionApproved=5002L;

    /**
     * Each three-code group takes consecutive numbers, but the order of receive, pass and reject
     * or return varies: here receive is 1031, pass 1032, reject 1033, while cost runs pass 1034,
     * return 1035, receive 1036. No code can therefore be derived from another by a fixed offset.
     */
    public static final long MSG_WHSM_BFAuditPass=1032L;
    public static final long MSG_WHSM_BFAuditReceives=1031L;
    public static final long MSG_WHSM_BFAuditReject=1033L;
    /**
     *造价审核
     */
    public static final long MSG_COST_WorkAuditPass=1034;
    /**
     * MSG_COST_WorkAuditPass above is an int literal widened to long, which gives the same 1034 as
     * writing 1034L.
     */
    public static final long MSG_COST_WorkAuditReceives=1036L;
    public static final long MSG_COST_WorkAuditReturn=1035L;
    /**
    *外购审批
    */
    public static final long MSG_BUY_CP_AuditPass=1046L;
    public static final long MSG_BUY_CP_AuditReceives=1048L;
    public static final long MSG_BUY_CP_AuditReturn=1047L;

    public static final long MSG_BUY_ID = 19L;
    public static final long MSG_BUY_PO_AuditPass=1050;
    public static final long MSG_BUY_PO_AuditReceives=1049L;
    public static final long MSG_BUY_PO_AuditReturn=1051L;

    public static final long MSG_BUY_HO_AuditPass=1053;
    public static final long MSG_BUY_HO_AuditReceives=1052L;
    public static final long MSG_BUY_HO_AuditReturn=1054L;

    public static final long MSG_COST_ID = 25L;

    /**
     *PMC审批
     */
    public static final long MSG_PM_WorkOrderAuditPass=1015L;
    public static final long MSG_PM_WorkOrderAuditReject=1016L;
    public static final long MSG_PM_WorkOrderAuditTaskReceives=1014L;
    /**
     *销售审批
     */
    public static final long MSG_SALE_BusinessOrderAuditPass=1027L;
    public static final long MSG_SALE_BusinessOrderAuditReject=1028L;
    public static final long MSG_SALE_QuotationTaskReceives=1026L;
    public static final long MSG_SALE_QuotationTaskAuditPass=1024L;
    public static final long MSG_SALE_QuotationTaskAuditReject=1025L;
    /**
     * Sale module ID 13; its five type codes, 1024 to 1028, are declared just above it.
     */
    public static final long MSG_SALE_MODULE_ID = 13L;
    /**
     * 质量审批
     */
    public static final long MSG_QA_QualityAuditPass=1017L;
    public static final long MSG_QA_QualityAuditReject=1018L;
    public static final long MSG_QA_QualityTaskReceives=1019L;

    public static final long MSG_QA_MODULE_ID = 11L;

    /**
     * 质量原因审批
     */
    public static final long MSG_QA_QualityCauseAuditTaskReceives=1020L;
    public static final long MSG_QA_QualityCauseAnalyzedTaskReceives=1023L;
    public static final long MSG_QA_QualityCauseAuditPass=1021L;
    public static final long MSG_QA_QualityCauseAuditReject=1022L;
    public static final long MSG_CAPP_MODULE_ID = 12L;

    /**
     * 外协
     */
    public static final long MSG_OutSource_ApplyAuditPass=1040L;
    public static final long MSG_OutSource_ApplyAuditReceives=1042L;
    public static final long MSG_OutSource_BuyAuditPass=1043L;
    public static final long MSG_OutSource_BuyAuditReceives=1045L;
    public static final long MSG_OutSource_BuyAuditReject=1044L;
    public static final long MSG_OutSource_ApplyAuditReject=1041L;

    public static final long MSG_OutSource_ID=20L;

    /**
     * 向CAPP发任务
     */
    public static final long MSG_CAPP_schedulingReceive=2000L;
    public static final long MSG_TOOLING_MODULE_ID = 4L;
    /**
     * 向厂内发送任务消息
     */
    public static final long MSG_TOOLING_PartsSubmittedToTheMinistry=3000L;

    /**
     * A small type code, 9, apart from the 5000 band used by the other CAM type codes.
     */
    public static final long MSG_CAM_ProcessingBack=9L;
    public static final long MSG_CAM_MODULE_ID = 5L;

    /**
     * The DFM type code below is 20, which equals MSG_OutSource_ID, another overlap between a
     * module value and a type value.
     */
    public static final long MSG_DFM_MODULE_ID = 15L;
    /**
     *新的评估工单
     */
    public static final long MSG_DFM_NewEvaluatedWorkOrder=20L;

    /**
     * 模具修改
     */
    public static final long MSG_PM_MoldModificationIsCompleted=5401L;
    public static final long MSG_PM_ChangeMoldDesignTask=5400L;

    /**
     * Linknode设备消息推送ID
     */
    public static final long MSG_Linknode_MODULE_ID = 33L;
    public static final long MSG_WHSM_ID =21L;
    public static final long MSG_OEE_information =7000L;

    public static final long MSG_CAD_MODULE_ID =16L;
    /**
     * DBOM codes 1010–1013 and BOM ECN codes 1000–1002 fill the low end of the 1000 band.
     */
    public static final long MSG_CAD_DbomTaskReceives =1010L;
    public static final long MSG_CAD_DbomTaskAuditPass =1011L;
    public static final long MSG_CAD_DbomTaskAuditPassToCAPP =1012L;
    public static final long MSG_CAD_DbomTaskAuditReject =1013L;

    public static final long MSG_CAD_BomEcnAuditReceives =1000L;
    public static final long MSG_CAD_BomEcnAuditPass =1001L;
    public static final long MSG_CAD_BomEcnAuditReturn =1002L;

}
