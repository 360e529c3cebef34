/*
 * Holds the integer ids that tag event-bus messages, grouped loosely by thousands per feature
 * area; a receiver compares an event's id against these fields to choose how to handle it.
 */
package com.renvibex.moldyun.utils.EventBus;

/**
 * Every value here is distinct, so a new id must avoid all existing numbers, including the small
 * ones from 1 to 23.
 */
public class EventConent {
    /**
     * Fields marked final are compile-time constants and can serve as switch case labels; the
     * others are plain static fields, so they can be reassigned at run time and can only be
     * compared with if tests.
     */
    public static final int ClearData = 8001;
    public static final int RestData = 8000;
    public static int QA_SCAN_Apply_PartInfo = 4001;
    public static int CMMREPORT_NFC_CODE = 9;
    public static int CMMREPORT_BAR_CODE = 10;
    public static int CMMREPORT_SCANNERURL_CODE = 11;
    public static int DOWNFILEFINISH_CMMREPORT_CODE = 12;
    public static int DOWNFILELOADING_CMMREPORT_CODE = 13;
    public static int DOWNFILEFAIL_CMMREPORT_CODE = 14;
    public static final int MACHINE_ALTER_NAME = 15;
    public static int UNREAD_MESSAGE_HINT = 16;
    public static int APP_UPDATA_MESSAGE = 17;
    public static int MAKE_WORK_MACHINE_QRCODE = 18;
    public static int MAKE_WORK_OFFLINE_WORK = 19;
    public static int MY_WORK_UPDATA = 20;
    public static final int BIG_WORK_UPATA = 21;
    public static final int CAD_DBOM_Audit_UPATA = 22;
    public static final int ACT_WORKFLOW_UPATA = 23;

    public static int MESSAGE_DELETE = 2;
    public static int MESSAGE_CHECK_ALL = 3;     //全选
    public static int MESSAGE_EDIT = 4;      //点击编辑
    public static int MESSAGE_ChECK_ITEM = 5;    //单个选中
    public static int MESSAGE_DELETE_OVER = 6;
    public static int Request_code = 1;
    public static int MACHINE_SEARCHNAME = 7;
    public static int MAIN_BACK_DISCOVERY_UI = 8;
    public static int Login_GetSeverIp = 6001;
    public static final int FileUpLoad_Process = 7001;
    public static final int FileUpLoad_Success = 7002;
    public static final int FileUpLoad_Fail = 7003;
    public static final int FileUpLoad_Finsh = 7004;

    public static final int FileDownLoad_Process = 7005;
    public static final int FileDownLoad_Success = 7006;
    public static final int FileDownLoad_Fail = 7007;
    //PO
    public static int PO_BUY = 2001;
    //PO申请
    public static int PO_BUY_SQ = 2002;

    //CRM 更新
    public static int CRM_UP_DATA= 3001;

    public static int OTS_SCAN_Buy_ApplyNo = 5001;
    public static int OTS_SCAN_Deliver_BuyNo = 5002;
    public static int OTS_SCAN_SH_BuyNo = 5003;
}
