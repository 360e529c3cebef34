package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 处理品质异常
 */
public class BeanSaveData extends BaseBeanRequest {

    /**
     * Boxed fields (Float, Long, Integer) stay null when unset. The int counts below always hold a
     * value, which is 0 when unset.
     */
    public Float evaluateTime;//预估时间（品保）
    public Long responsibilitySectionId;//责任工段
    public String responsibilityUserIds;//责任PIC
    public Long analysisUserId;//解析责任PIC
    public String improvementMeasures;//改善对策
    public Long taskId;//任务ID
    public Long dealId;//异常处理ID
    public Long applySectionId;//申请工段
    public int qcQuantity;//QC此次发现数量
    public int ngQuantity;//NG数量
    public String poNo;//异常订单号
    public String originalDeliveryTime;//原订单交期
    public String expectedDeliveryTime;//预计交期
    public String remark;//申请理由
    public String totalCost;//預估總金額
    public Long errReasonId;//异常来源ID
    public Long errTypeId;
    public Integer analysisErrType;
    public String analysisReason;//解析责任理由

    //处理模式/重工模式
    public String action;
    public String uploadFileType;//附件性质
    public String fileTypeCode;//附件类型
    public String showTimeType;//更改交期类型
    public String errWorkNo;//异常工时
    public String taskItem;//本次处理项目
    public int allQcQuantity;//累计异常数量
    public int quantity;//本次接收异常数量
    public Long priorityLevelId;//紧急度

    @Override
    public String getUrl() {
        // Always targets the save-deal URL, whatever action holds.
        return URL_M4.QA_SaveDeal_URL();
    }
}
