/*
 * Holds one process entry of a schedule plan as plain serializable data: flags, ids, times and
 * quantities, each with a getter and a setter and no logic between them. The SlideMenuAnnotations
 * on the class names getProcessId and getProcessName as strings, with processInfoKey as its key.
 * Those two getters must keep their names, because the compiler will not catch a rename inside the
 * annotation strings.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.io.Serializable;

/**
 * 计划信息
 */
@SlideMenuAnnotations(varChild = "", varId = "getProcessId",varKey = "processInfoKey",varName = "getProcessName")
public class BeanPlanProcess  implements Serializable {
    /**
     * Most flags here, from adjustOnMachine through qcFlag to status, are ints. This class sets no
     * allowed values for them, and each reads 0 until set.
     */
    private int adjustOnMachine;//机上调试
    private int asmFlag;//装配
    private long batchId;//批次
    private int camStatus;//CAM编程排线状态
    private int cmmAdjust;//三坐标调试
    private int cmmCheck;//三坐标检测
    private int dispatchFlag;//转派给
    private int forceOutingFlag;//强制外发
    /**
     * Unlike the int flags, haveQzCam and outsourceAble are booleans; they are read through
     * isHaveQzCam and isOutsourceAble and default to false.
     */
    private boolean haveQzCam;//留存清枕CAM
    private int inoutStatus;//内外发状态
    private int machineClass;//设备选择方式
    /**
     * Id fields are primitive longs, so an unset id reads as 0, not null. parentProcessId and
     * parallelSchPlanId follow the same rule.
     */
    private long mainId;//保存的数据ID
    private int mdFlag;//制模
    private int needCam;//需要CAM编程
    private int needSetup;//需要上机
    private int outsource;//标记外发
    private boolean outsourceAble;//是否允许外发
    private long parallelSchPlanId;//并行排程
    private long parentProcessId;//父级工序
    private long partId;//零件
    private long phaseId;//工艺
    /**
     * planEndTime and realStart are Strings kept as set; nothing here parses them or checks that
     * the start comes before the end.
     */
    private String planEndTime;//计划结束时间
    /**
     * processId and processName are the pair that the class annotation names as varId and varName.
     */
    private long processId;// 工序
    private String processName;
    /**
     * processTime is a double, and this class fixes no unit for it.
     */
    private double processTime;//工序时长
    private int qcFlag;//质检
    private String realStart;//排程计划开始
    private String schNotes;//排程注意事项
    private long schPlanId;//排程计划ID
    private long sectionId;//安排工段
    private long sectionTypeId;//安排工种
    /**
     * sortOrder is a double that is only stored here; this class applies no ordering with it.
     */
    private double sortOrder;//数据顺序

    /**
     * sourceFlag is an int, and this class defines no meaning for its values.
     */
    private int sourceFlag;
    private int status;//状态
    /**
     * workOrderId and workOrderNo are stored separately, and nothing keeps the two in step.
     */
    private long workOrderId;//工单
    private String workOrderNo;
    /**
     * sumFinish is a double that defaults to 0.0 and is not computed from any other field here.
     */
    private double sumFinish;

    public long getParentProcessId() {
        return parentProcessId;
    }

    public void setParentProcessId(long parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public int getAdjustOnMachine() {
        return adjustOnMachine;
    }

    public void setAdjustOnMachine(int adjustOnMachine) {
        this.adjustOnMachine = adjustOnMachine;
    }

    public int getAsmFlag() {
        return asmFlag;
    }

    public void setAsmFlag(int asmFlag) {
        this.asmFlag = asmFlag;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public int getCamStatus() {
        return camStatus;
    }

    public void setCamStatus(int camStatus) {
        this.camStatus = camStatus;
    }

    public int getCmmAdjust() {
        return cmmAdjust;
    }

    public void setCmmAdjust(int cmmAdjust) {
        this.cmmAdjust = cmmAdjust;
    }

    public int getCmmCheck() {
        return cmmCheck;
    }

    public void setCmmCheck(int cmmCheck) {
        this.cmmCheck = cmmCheck;
    }

    public int getDispatchFlag() {
        return dispatchFlag;
    }

    public void setDispatchFlag(int dispatchFlag) {
        this.dispatchFlag = dispatchFlag;
    }

    public int getForceOutingFlag() {
        return forceOutingFlag;
    }

    public void setForceOutingFlag(int forceOutingFlag) {
        this.forceOutingFlag = forceOutingFlag;
    }

    /**
     * This boolean getter uses the is prefix, so under JavaBean naming it pairs with setHaveQzCam.
     */
    public boolean isHaveQzCam() {
        return haveQzCam;
    }

    public void setHaveQzCam(boolean haveQzCam) {
        this.haveQzCam = haveQzCam;
    }

    public int getInoutStatus() {
        return inoutStatus;
    }

    public void setInoutStatus(int inoutStatus) {
        this.inoutStatus = inoutStatus;
    }

    public int getMachineClass() {
        return machineClass;
    }

    public void setMachineClass(int machineClass) {
        this.machineClass = machineClass;
    }

    public long getMainId() {
        return mainId;
    }

    public void setMainId(long mainId) {
        this.mainId = mainId;
    }

    public int getMdFlag() {
        return mdFlag;
    }

    public void setMdFlag(int mdFlag) {
        this.mdFlag = mdFlag;
    }

    public int getNeedCam() {
        return needCam;
    }

    public void setNeedCam(int needCam) {
        this.needCam = needCam;
    }

    public int getNeedSetup() {
        return needSetup;
    }

    public void setNeedSetup(int needSetup) {
        this.needSetup = needSetup;
    }

    public int getOutsource() {
        return outsource;
    }

    public void setOutsource(int outsource) {
        this.outsource = outsource;
    }

    public boolean isOutsourceAble() {
        return outsourceAble;
    }

    public void setOutsourceAble(boolean outsourceAble) {
        this.outsourceAble = outsourceAble;
    }

    public long getParallelSchPlanId() {
        return parallelSchPlanId;
    }

    public void setParallelSchPlanId(long parallelSchPlanId) {
        this.parallelSchPlanId = parallelSchPlanId;
    }

    public long getPartId() {
        return partId;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }

    public long getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(long phaseId) {
        this.phaseId = phaseId;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    /**
     * The class annotation names this getter as varId, so renaming it breaks that string
     * reference.
     */
    public long getProcessId() {
        return processId;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    /**
     * The class annotation names this getter as varName, so its name must stay as it is.
     */
    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public double getProcessTime() {
        return processTime;
    }

    public void setProcessTime(double processTime) {
        this.processTime = processTime;
    }

    public int getQcFlag() {
        return qcFlag;
    }

    public void setQcFlag(int qcFlag) {
        this.qcFlag = qcFlag;
    }

    public String getSchNotes() {
        return schNotes;
    }

    public void setSchNotes(String schNotes) {
        this.schNotes = schNotes;
    }

    public long getSchPlanId() {
        return schPlanId;
    }

    public void setSchPlanId(long schPlanId) {
        this.schPlanId = schPlanId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public long getSectionTypeId() {
        return sectionTypeId;
    }

    public void setSectionTypeId(long sectionTypeId) {
        this.sectionTypeId = sectionTypeId;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getRealStart() {
        return realStart;
    }

    public void setRealStart(String realStart) {
        this.realStart = realStart;
    }

    public double getSumFinish() {
        return sumFinish;
    }

    public void setSumFinish(double sumFinish) {
        this.sumFinish = sumFinish;
    }
}
