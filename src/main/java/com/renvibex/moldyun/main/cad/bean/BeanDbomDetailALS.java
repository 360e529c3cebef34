/*
 * Models a reply made of a numeric code, a message and a list of DataBean part records. Each
 * record is a flat set of ids, text, sizes, counts and several status ints, with a getter and
 * setter for each. Most String getters return "" in place of null, while a few return the field as
 * stored. Some getters turn stored ints into display text through StatusUtils lookups and
 * AppUtil.getRessString, and getL, getW and getH pass their floats through NumUtils. Setters that
 * take text parse it into the numeric field and keep the previous value when parsing fails, and
 * clone yields an independent copy of a record.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;

import java.io.Serializable;
import java.util.List;

/**
 * code and message are stored and returned unchanged, with no default substituted for null, unlike
 * most String getters in DataBean.
 */
public class BeanDbomDetailALS {

    private int code;
    private String message;
    /**
     * Stays null until setData is called; getData returns this same list reference rather than a
     * copy, so callers see and share one list and must handle null themselves.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One part record. Cloneable lets clone below rely on Object.clone. Every field is a
     * primitive, a boolean or a String, so Java serialization, enabled by Serializable, can write
     * each of them.
     */
    public static class DataBean implements Serializable, Cloneable {

        /**
         * 部件id
         */
        private long dbomPartPendingId;

        /**
         * 模具id
         */
        private long moldId;
        private long dbomMainId;

        /**
         * 部件编号
         */
        private String partNo;

        /**
         * 部件名字
         */
        private String partName;

        /**
         * 加工对象
         */
        private String processObject;

        /**
         * 材料id
         */
        private String materialId;

        /**
         * 部件来源id
         */
        private String partSourceId;

        /**
         * 部件类型id
         */
        private String partTypeId;
        private String partTypeName;

        /**
         * 图片文件id
         */
        private String imgFileId;

        /**
         * 文件名
         */
        private String fileName;

        /**
         * 规则代表id
         */
        private String ruleRepresentativeId;

        /**
         * 部件版本
         */
        private String version;

        /**
         * 设计人员id
         */
        private long designerId;

        /**
         * 长
         */
        private float l;

        /**
         * 宽
         */
        private float w;

        /**
         * 高
         */
        private float h;

        /**
         * getModelName returns this as stored, so null can reach callers, unlike the getters that
         * substitute "".
         */
        private String modelName;

        /**
         * 目录尺寸
         */
        private String catalogSize;

        /**
         * 库存尺寸
         */
        private String stockSize;
        /**
         * 材质
         */
        private String material;

        /**
         * 硬度
         */
        private String hrc;

        /**
         * 备注
         */
        private String remark;

        /**
         * 数量
         */
        private int quantity;

        /**
         * Read as more than a number only by hasCircle, where 0 picks one string resource and
         * every other value picks the other.
         */
        private int circleFlag;

        private String dealId;

        /**
         * id
         */
        private long dbomPartSrcHisId;

        /**
         * getDealRemark returns this without a null check, so it can be null.
         */
        private String dealRemark;

        private double sortOrder;

        /**
         * 数据库标识
         */
        private int validFlag;
        private int retainUnfinishedProcess;

        /**
         * 创建人
         */
        private long createUserId;

        /**
         * 创建时间
         */
        private long createTime;

        /**
         * 修改人
         */
        private long updateUserId;

        /**
         * 修改时间
         */
        private long updateTime;

        /**
         * 作废标识
         */
        private int cancelFlag;

        /**
         * 装配标识
         */
        private int asmFlag;

        /**
         * BOM模块的状态
         */
        private int bomStatus;

        /**
         * ECN模块的变更状态
         */
        private int ecnStatus;

        /**
         * 材料模块的审核状态
         */
        private int materialStatus;

        /**
         * 计划模块的审批状态
         */
        private int planStatus;

        /**
         * 工艺模块的状态
         */
        private int cappStatus;

        /**
         * 加工模块的状态
         */
        private int mfStatus;

        /**
         * DBOM确认状态
         */
        private int status;

        /**
         * 仓库模块机加工的状态
         */
        private int stoStatus;

        /**
         * 工单id
         */
        private long workOrderId;

        /**
         * 工单
         */
        private String workOrder;

        /**
         * 优先级id
         */
        private long priorityLevelId;

        /**
         * 终端客户id
         */
        private long terminalCustomerId;
        /**
         * 类型id
         */
        private long orderTypeId;
        private long folderId;
        private long tenantId;
        /**
         * getTerminalCustomerName returns this as stored, so null is possible.
         */
        private String terminalCustomerName;
        private String dealWay;

        /**
         * 制造方式
         */
        private int manufactureMode;

        /**
         * Holds false, the boolean default, until setUpdatePartNo is called; nothing else in this
         * class reads it.
         */
        private boolean updatePartNo;

        /**
         * Like most String getters in this record, this turns a null field into "" so callers can
         * compare or concatenate without a null check; the setter still stores null as given.
         */
        public String getStockSize() {
            return stockSize == null ? "" : stockSize;
        }

        public void setStockSize(String stockSize) {
            this.stockSize = stockSize;
        }

        /**
         * Starts at 0. The two ...Str methods below turn it into display text, and it can be set
         * either as an int or from text.
         */
        private int dBomPartType;

        public int getdBomPartType() {
            return dBomPartType;
        }

        /**
         * Takes the first element of the array StatusUtils.getDbomPartType returns for the stored
         * value and passes it to AppUtil.getRessString, the same call used for R.string.part, then
         * joins the two texts with no separator between them.
         */
        public String getdBomPartTypeStr() {
            return AppUtil.getRessString(StatusUtils.getDbomPartType(dBomPartType)[0]) + AppUtil.getRessString(R.string.part);
        }

        // -1 is shown as type 2
        public String getdBomPartTypeStrNoShield() {
            // For example, -1 is looked up as 2, while 3 is looked up unchanged. That substitution
            // is the only difference from getdBomPartTypeStr, so every value other than -1 gives
            // the same text from both methods.
            return AppUtil.getRessString(StatusUtils.getDbomPartType(dBomPartType == -1 ? 2 : dBomPartType)[0]) + AppUtil.getRessString(R.string.part);
        }

        public void setdBomPartType(int dBomPartType) {
            this.dBomPartType = dBomPartType;
        }

        /**
         * Null or empty text returns early with nothing logged. "7" stores 7, while text such as
         * "abc" or "7.5" throws NumberFormatException, which is caught and printed, and the field
         * keeps its previous value.
         */
        public void setdBomPartType(String dBomPartType) {
            if (dBomPartType == null || dBomPartType.isEmpty()) {
                return;
            }
            try {
                this.dBomPartType = Integer.parseInt(dBomPartType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returned without the null-to-"" substitution the neighbouring String getters use.
         */
        public String getImgFileId() {
            return imgFileId;
        }

        public void setImgFileId(String imgFileId) {
            this.imgFileId = imgFileId;
        }

        public long getDbomPartPendingId() {
            return dbomPartPendingId;
        }

        public void setDbomPartPendingId(long dbomPartPendingId) {
            this.dbomPartPendingId = dbomPartPendingId;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public long getMoldId() {
            return moldId;
        }


        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        public long getDbomMainId() {
            return dbomMainId;
        }

        public void setDbomMainId(long dbomMainId) {
            this.dbomMainId = dbomMainId;
        }

        public long getFolderId() {
            return folderId;
        }

        public void setFolderId(long folderId) {
            this.folderId = folderId;
        }

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }


        public int getQuantity() {
            return quantity;
        }

        /**
         * Unlike setdBomPartType(String), there is no empty check here: null and "" both make
         * Integer.parseInt throw, the exception is caught and printed, and quantity keeps its old
         * value. "12" stores 12, but "12.0" fails the same way.
         */
        public void setQuantity(String quantity) {
            try {
                this.quantity = Integer.parseInt(quantity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPartNo() {
            return partNo == null ? "" : partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getPartName() {
            return partName == null ? "" : partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getProcessObject() {
            return processObject == null ? "" : processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }


        public String getMaterialId() {
            return materialId == null ? "" : materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getPartSourceId() {
            return partSourceId == null ? "" : partSourceId;
        }

        public void setPartSourceId(String partSourceId) {
            this.partSourceId = partSourceId;
        }


        public String getPartSource() {
            return partSource == null ? "" : partSource;
        }

        public void setPartSource(String partSource) {
            this.partSource = partSource;
        }

        /**
         * Declared after its accessors; getPartSource gives "" for null, while the setter stores
         * null as given.
         */
        private String partSource;


        public String getHrcId() {
            return hrcId == null ? "" : hrcId;
        }

        public void setHrcId(String hrcId) {
            this.hrcId = hrcId;
        }

        /**
         * Same pattern as partSource: declared after its accessors and read back as "" when null.
         */
        private String hrcId;

        public long getOrderTypeId() {
            return orderTypeId;
        }


        public void setOrderTypeId(long orderTypeId) {
            this.orderTypeId = orderTypeId;
        }

        public String getPartTypeId() {
            return partTypeId == null ? "" : partTypeId;
        }

        public void setPartTypeId(String partTypeId) {
            this.partTypeId = partTypeId;
        }

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getRuleRepresentativeId() {
            return ruleRepresentativeId == null ? "" : ruleRepresentativeId;
        }

        public void setRuleRepresentativeId(String ruleRepresentativeId) {
            this.ruleRepresentativeId = ruleRepresentativeId;
        }

        public int getMappingFlag() {
            return mappingFlag;
        }

        public void setMappingFlag(int mappingFlag) {
            this.mappingFlag = mappingFlag;
        }

        /**
         * Declared after its accessors and 0 until set; no method here interprets its value.
         */
        private int mappingFlag;

        /**
         * Returns the text StatusUtils.getDbomDealStatus gives for the stored int, not the int
         * itself. The setter takes the int, and no getter here exposes the raw number.
         */
        public String getStatus() {
            return StatusUtils.getDbomDealStatus(status);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * This getter and the ECN, material, plan, CAPP, mf and sto status getters below return
         * their raw ints unchanged, unlike getStatus.
         */
        public int getBomStatus() {
            return bomStatus;
        }

        public void setBomStatus(int bomStatus) {
            this.bomStatus = bomStatus;
        }

        public int getEcnStatus() {
            return ecnStatus;
        }

        public void setEcnStatus(int ecnStatus) {
            this.ecnStatus = ecnStatus;
        }

        public int getMaterialStatus() {
            return materialStatus;
        }

        public void setMaterialStatus(int materialStatus) {
            this.materialStatus = materialStatus;
        }

        public int getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(int planStatus) {
            this.planStatus = planStatus;
        }

        public int getCappStatus() {
            return cappStatus;
        }

        public void setCappStatus(int cappStatus) {
            this.cappStatus = cappStatus;
        }

        public int getMfStatus() {
            return mfStatus;
        }

        public void setMfStatus(int mfStatus) {
            this.mfStatus = mfStatus;
        }

        public int getStoStatus() {
            return stoStatus;
        }

        public void setStoStatus(int stoStatus) {
            this.stoStatus = stoStatus;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public long getDesignerId() {
            return designerId;
        }

        public void setDesignerId(long designerId) {
            this.designerId = designerId;
        }

        public String getCatalogSize() {
            return catalogSize == null ? "" : catalogSize;
        }

        public void setCatalogSize(String catalogSize) {
            this.catalogSize = catalogSize;
        }

        public int getAsmFlag() {
            return asmFlag;
        }

        public void setAsmFlag(int asmFlag) {
            this.asmFlag = asmFlag;
        }

        public String getMaterial() {
            return material == null ? "" : material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getHrc() {
            return hrc == null ? "" : hrc;
        }

        public void setHrc(String hrc) {
            this.hrc = hrc;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getWorkOrder() {
            return workOrder == null ? "" : workOrder;
        }

        public void setWorkOrder(String workOrder) {
            this.workOrder = workOrder;
        }

        public long getTerminalCustomerId() {
            return terminalCustomerId;
        }

        public void setTerminalCustomerId(long terminalCustomerId) {
            this.terminalCustomerId = terminalCustomerId;
        }

        public String getTerminalCustomerName() {
            return terminalCustomerName;
        }

        public void setTerminalCustomerName(String terminalCustomerName) {
            this.terminalCustomerName = terminalCustomerName;
        }

        /**
         * The stored float is passed to NumUtils.roundToReserveDecimals with 2 as the first
         * argument before being returned. The field keeps whatever a setter stored, so only reads
         * go through that call.
         */
        public float getL() {
            return NumUtils.roundToReserveDecimals(2, l);
        }

        public void setL(float l) {
            this.l = l;
        }

        /**
         * Float.parseFloat throws NullPointerException for null and NumberFormatException for text
         * such as "" or "abc". Catching Exception covers both, prints the trace and leaves l
         * unchanged, whereas "12.5" stores 12.5f.
         */
        public void setL(String l) {
            try {
                this.l = Float.parseFloat(l);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public float getW() {
            return NumUtils.roundToReserveDecimals(2, w);
        }

        public void setW(float w) {
            this.w = w;
        }

        /**
         * Same parsing and failure handling as setL(String): on null or unparseable text, w keeps
         * its previous value.
         */
        public void setW(String w) {
            try {
                this.w = Float.parseFloat(w);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public float getH() {
            return NumUtils.roundToReserveDecimals(2, h);
        }

        public void setH(float h) {
            this.h = h;
        }

        /**
         * As with setL(String), a failed parse leaves h unchanged.
         */
        public void setH(String h) {
            try {
                this.h = Float.parseFloat(h);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public int getCircleFlag() {
            return circleFlag;
        }

        /**
         * A circleFlag of 0 yields the cad_Dbom_Nocircle text. Any other value, such as 1 or -1,
         * yields cad_Dbom_circle.
         */
        public String hasCircle() {
            return AppUtil.getRessString(circleFlag == 0 ? R.string.cad_Dbom_Nocircle : R.string.cad_Dbom_circle);
        }

        public void setCircleFlag(int circleFlag) {
            this.circleFlag = circleFlag;
        }

        public String getDealId() {
            return dealId == null ? "" : dealId;
        }

        public void setDealId(String dealId) {
            this.dealId = dealId;
        }

        public long getDbomPartSrcHisId() {
            return dbomPartSrcHisId;
        }

        public void setDbomPartSrcHisId(long dbomPartSrcHisId) {
            this.dbomPartSrcHisId = dbomPartSrcHisId;
        }

        /**
         * Returns the field as stored, so it can be null.
         */
        public String getDealRemark() {
            return dealRemark;
        }

        public void setDealRemark(String dealRemark) {
            this.dealRemark = dealRemark;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getRetainUnfinishedProcess() {
            return retainUnfinishedProcess;
        }

        public void setRetainUnfinishedProcess(int retainUnfinishedProcess) {
            this.retainUnfinishedProcess = retainUnfinishedProcess;
        }

        public String getDealWay() {
            return dealWay == null ? "" : dealWay;
        }

        public void setDealWay(String dealWay) {
            this.dealWay = dealWay;
        }

        public String getPartTypeName() {
            return partTypeName == null ? "" : partTypeName;
        }

        public void setPartTypeName(String partTypeName) {
            this.partTypeName = partTypeName;
        }

        public int getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(int manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public boolean isUpdatePartNo() {
            return updatePartNo;
        }

        public void setUpdatePartNo(boolean updatePartNo) {
            this.updatePartNo = updatePartNo;
        }

        /**
         * Produces a second record that starts with the same field values as this one.
         */
        @Override
        public DataBean clone() {
            // Stays null only if super.clone throws, and Object.clone does not throw for a class
            // that implements Cloneable, as this one does.
            DataBean o = null;
            try {
                // Object.clone copies each field. Because all of them are primitives, booleans or
                // immutable Strings, changing the copy through its setters never affects this
                // record.
                o = (DataBean) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

}
