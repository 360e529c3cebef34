/*
 * Integer constants used by the upload code. Values 1000 to 1003 are result codes that UpLoadFile
 * hands to its listener, and other codes reaching the listener come from the server or network
 * layer. Another group holds the urlType values that select the request, and the remaining codes
 * are grouped by their leading digits, such as 4003 to 4012 and 19001 to 19007. Values repeat
 * across groups: 1000 is both NO_FILE_UPLOAD and URL_TYPE_WORK_UP, and 1001 is both REF_ID_EMPTY
 * and URL_TYPE_DE. A value's meaning therefore depends on where it is used.
 */
package com.renvibex.moldyun.utils.upLoadFile;

public class FileCode {
    /**没有文件*/
    public static final int NO_FILE_UPLOAD=1000;
    /**refId为空*/
    public static final int REF_ID_EMPTY =1001;
    /**删除失败*/
    public static final int DELETE_FILE_FAIL=1002;
    /**删除成功*/
    public static final int DELETE_FILE_SUCC=1003;
    /**
     * 按taskId上传
     */
    public static final int URL_TYPE_WORK_UP = 1000;
    /**
     * UpLoadFile has no branch for this value, so an upload with it fills refId as the default
     * case does.
     */
    public static final int URL_TYPE_WHS_UP = 1002;
    /**通用 删除*/
    public static final int URL_TYPE_DE = 1001;

    /**
     * 云存储 删除文件
     */
    public static final int URL_TYPE_DeleteFile_Aliyun = 1004;

    /**
     * CommPartNumberUp 上传
     */
    public static final int URL_TYPE_PartNumberUpLoadFile= 1005;

    /**
     * 零件加工订单图纸上传接口
     */
    public static final int URL_TYPE_PartShippingProcessingDrawing= 1006;

    /**
     * 设备报修
     */
    public static final int EMS_REPAIR_RECORD=4003;

    public static final int EMS_MACHINE_ACCOUNT=4004;
    /**
     * 精度考核
     */
    public static final int EMS_PRECISION_RECORD=4005;

    public static final int EMS_SPOT_ITEM=4007;

    public static final int EMS_SPOT_RECORD=4008;

    public static final int EMS_Maintain_ITEM=4009;

    public static final int EMS_Maintain_RECORD=4010;

    /**
     * 设备巡检记录确认
     */
    public static final int EMS_SPOT_RECORD_CONFIRM=4011;

    public static final int EMS_REPAIR_APPLY=4012;



    /**
     * 申请单
     */
    public static final int OTS_APPLY=17001;
    /**
     * 采购后
     */
    public static final int OTS_BUY=17002;

    /**
     * 工时录入
     */
    public static final int WORK_REPORT = 15000;

    public static final int QA_APPLY=21000;
    /**
     *  原因分析
     */
    public static final int QA_CAUSE_ANALYSIS=21002;

    public static final int BUY_MIP=7002;


    /**
     * crm 订单
     */
    public static final int CRM_ORDER=35001;
    /**
     * 客户 订单文件
     */
    public static final int CRM_ORDER_File=35002;

    public static final int WHS_IQC = 19001;
    public static final int WHS_SH = 19002;
    public static final int WHS_PIS = 19003;
    public static final int WHS_OP = 19004;
    public static final int WHS_MR = 19005;
    public static final int WHS_TH = 19006;
    public static final int WHS_BF = 19007;

    /**
     * PO采购询价
     */
    public static final int BUY_PO = 36000;
    public static final int BUY_PR = 36001;

    /**
     * 零件工程加工图纸
     */
    public static final int MF_PartsshippingProcessingDrawing_File = 9018;
}
