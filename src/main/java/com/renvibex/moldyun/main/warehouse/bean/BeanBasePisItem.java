/*
 * Holds one line of a mold or part warehouse inbound record as a mutable bean, and maps its fields
 * onto the getters that BeanBasePosItem declares, such as getPos, getBaseQuantity and
 * getPartNumberNo, so code written against the parent can read this record like any other. Most
 * members are plain field accessors; the logic sits in the overrides near the end of the class.
 * Those overrides turn null or empty values into empty strings, build a location path from the
 * warehouse code, shelf name and position name, and choose between the inbound and inspected
 * quantity depending on whether a barcode is set. They also pick which quantity or document number
 * to show from a record-type code. The two company-name setters keep both name fields equal.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;

import java.io.Serializable;

/**
 * 模具或零件入库单vo
 */
public class BeanBasePisItem extends BeanBasePosItem implements Serializable , Cloneable {

   /**
    * Delegates to the superclass clone and casts the result. If the superclass throws
    * CloneNotSupportedException, the exception is logged and printed and the method returns null
    * rather than throwing, so callers have to handle a null copy.
    */
   @Override
   public BeanBasePisItem clone(){
       BeanBasePisItem o = null;
       try{
           o = (BeanBasePisItem)super.clone();
       }catch(CloneNotSupportedException e){
           Logger.v("clone ","BeanBasePisItem ，复制错误");
           e.printStackTrace();
       }
       return o;
   }

    private String batchName;//批次名称

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    /**
     * A non-empty barcode makes getInputQuantity, and therefore getBaseQuantity, return qcQuantity
     * instead of the stored inputQuantity.
     */
    private String barcode;//材料卷条码

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getWorkpieceNames() {
        return workpieceNames;
    }

    public void setWorkpieceNames(String workpieceNames) {
        this.workpieceNames = workpieceNames;
    }

    private String workpieceNames;

    /**
     * Besides its own getter, this value is read through getInputQuantity whenever barcode is
     * non-empty.
     */
    private float qcQuantity;//送检数
    public float getQcQuantity() {
        return qcQuantity;
    }
    public void setQcQuantity(float qcQuantity) {
        this.qcQuantity = qcQuantity;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;//备注
    public String getPnWhmsUnitId() {
        return pnWhmsUnitId;
    }

    public void setPnWhmsUnitId(String pnWhmsUnitId) {
        this.pnWhmsUnitId = pnWhmsUnitId;
    }

    public int getPnWhmsDataType() {
        return pnWhmsDataType;
    }

    public void setPnWhmsDataType(int pnWhmsDataType) {
        this.pnWhmsDataType = pnWhmsDataType;
    }

    public String getPnWhmsUnitCode() {
        return pnWhmsUnitCode;
    }

    public void setPnWhmsUnitCode(String pnWhmsUnitCode) {
        this.pnWhmsUnitCode = pnWhmsUnitCode;
    }

    /**
     * 模具单位id
     */
    private String pnWhmsUnitId;

    /**
     * 零件数据类型
     */
    private int pnWhmsDataType;
    /**
     * 模具单位编码
     */
    private String pnWhmsUnitCode;
    /**
     * 盘点时需要的账面数
     */
    private double bookQuantity;

    public double getBookQuantity() {
        return bookQuantity;
    }

    public void setBookQuantity(double bookQuantity) {
        this.bookQuantity = bookQuantity;
    }

    public double getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    /**
     * 实际数量
     */
    private double actualQuantity;

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    /**
     * 盘点单号
     */
    private String checkNo;

    public long getOutputItemId() {
        return outputItemId;
    }

    public void setOutputItemId(long outputItemId) {
        this.outputItemId = outputItemId;
    }

    /**
     * 领用行ID
     */
    private  long outputItemId;

    public long getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(long checkItemId) {
        this.checkItemId = checkItemId;
    }

    /**
     * 盘点行id
     */
    private long checkItemId;

    public long getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(long costCenterId) {
        this.costCenterId = costCenterId;
    }

    /**
     * 成本中心
     */
    private long costCenterId;

    public long getMoveTypeId() {
        return moveTypeId;
    }

    public void setMoveTypeId(long moveTypeId) {
        this.moveTypeId = moveTypeId;
    }

    /**
     * 移动类型
     */
    private long moveTypeId;

    public long getReturnItemId() {
        return returnItemId;
    }

    public void setReturnItemId(long returnItemId) {
        this.returnItemId = returnItemId;
    }

    /**
     * 退库行ID
     */
    private long returnItemId;

    public String getPosFactoryName() {
        return posFactoryName;
    }

    /**
     * Writes both posFactoryName and posfactoryName, whose names differ only in letter case. After
     * either setter runs, both getters return the same value; setPosfactoryName below does the
     * mirror assignment.
     */
    public void setPosFactoryName(String posFactoryName) {
        this.posFactoryName = posFactoryName;
        this.posfactoryName = posFactoryName;
    }

    /**
     * 所属公司名称
     */
    private String posFactoryName;

    public long getBackItemId() {
        return backItemId;
    }

    public void setBackItemId(long backItemId) {
        this.backItemId = backItemId;
    }

    /**
     * 设备退库行ID
     */
    private long backItemId;

    public String getExtPoItemNo() {
        return extPoItemNo;
    }

    public void setExtPoItemNo(String extPoItemNo) {
        this.extPoItemNo = extPoItemNo;
    }

    /**
     * 采购订单号行项目
     */
    private String extPoItemNo;

    public double getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(double unitCost) {
        this.unitCost = unitCost;
    }

    /**
     * 单价
     */
    private double unitCost;

    public long getDiscardItemId() {
        return discardItemId;
    }

    public void setDiscardItemId(long discardItemId) {
        this.discardItemId = discardItemId;
    }

    /**
     * 报离单行ID
     */
    private long discardItemId;

    /**
     * Kept as text rather than a number; getBaseTotalQuantity returns it unchanged when
     * maxQuantity is null or empty, and it has no default, so it can be null.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * 数量
     */
    private String quantity;


    public String getMoldName() {
        return moldName;
    }

    public void setMoldName(String moldName) {
        this.moldName = moldName;
    }
    public String getDiscardNo() {
        return discardNo;
    }

    public void setDiscardNo(String discardNo) {
        this.discardNo = discardNo;
    }
    public String getBackNo() {
        return backNo;
    }

    public void setBackNo(String backNo) {
        this.backNo = backNo;
    }

    /**
     * 归还单号
     */
    private String backNo;

    /**
     * 报废单号
     */
    private String discardNo;

    /**
     * 模具名称
     */
    private String moldName = "";

    /**
     * 以移动类型领用 单号
     */
    private String outputNo;

    public String getOutputNo() {
        return outputNo;
    }

    public void setOutputNo(String outputNo) {
        this.outputNo = outputNo;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    /**
     * 退库单号
     */
    private String returnNo;

    public String getOutputFactoryId() {
        return outputFactoryId;
    }

    public void setOutputFactoryId(String outputFactoryId) {
        this.outputFactoryId = outputFactoryId;
    }

    /**
     * 领用公司id
     */
    private String outputFactoryId;

    public String getOutputFactoryName() {
        return outputFactoryName;
    }

    public void setOutputFactoryName(String outputFactoryName) {
        this.outputFactoryName = outputFactoryName;
    }

    /**
     * 领用公司名称
     */
    private String outputFactoryName;

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    /**
     * 零件图片
     */
    private  String partNumberImgFileId;

    public String getPnWhmsUnitName() {
        return pnWhmsUnitName;
    }

    public void setPnWhmsUnitName(String pnWhmsUnitName) {
        this.pnWhmsUnitName = pnWhmsUnitName;
    }

    public int getPartNumberWarehouseType() {
        return partNumberWarehouseType;
    }

    public void setPartNumberWarehouseType(int partNumberWarehouseType) {
        this.partNumberWarehouseType = partNumberWarehouseType;
    }

    /**
     * 物料类型
     */
    private int partNumberWarehouseType;

    /**
     * 单位名称
     */
    private String pnWhmsUnitName;

    public String getPosfactoryName() {
        return posfactoryName;
    }

    /**
     * Mirrors setPosFactoryName, so a value set under either spelling is visible through both
     * getters.
     */
    public void setPosfactoryName(String posfactoryName) {
        this.posfactoryName = posfactoryName;
        this.posFactoryName =posfactoryName;
    }
    /**
     * 所属公司名称
     */
    private String posfactoryName;//所属公司名称

    public float getAllInputQuantity() {
        return allInputQuantity;
    }

    public void setAllInputQuantity(float allInputQuantity) {
        this.allInputQuantity = allInputQuantity;
    }

    /**
     * 订单总共可以入库数量
     */
    private float allInputQuantity;

    public long getBuyPoItemId() {
        return buyPoItemId;
    }

    public void setBuyPoItemId(long buyPoItemId) {
        this.buyPoItemId = buyPoItemId;
    }

    private long buyPoItemId;//采购订单 id

    public long getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(long commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public long getCommPartNumberTypeId() {
        return commPartNumberTypeId;
    }

    public void setCommPartNumberTypeId(long commPartNumberTypeId) {
        this.commPartNumberTypeId = commPartNumberTypeId;
    }

    private long commPartNumberId;// 通用零件id
    private long commPartNumberTypeId;// 通用零件分类id

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    private int extType;

    /**
     * Unboxes the Long field, so it throws NullPointerException while id is still null, which is
     * its initial value. getEqId calls this getter and behaves the same way.
     */
    public long getId() {
        return id;
    }

    /**
     * Takes a boxed Long, so passing null stores null, and a later getId call will then fail on
     * unboxing.
     */
    public void setId(Long id) {
        this.id = id;
    }

    private Long id;

    public long getInputItemId() {
        return inputItemId;
    }

    public void setInputItemId(long inputItemId) {
        this.inputItemId = inputItemId;
    }

    private  long inputItemId;

    /**
     * Returns qcQuantity when barcode is non-empty, otherwise the stored inputQuantity. For
     * example, with barcode set, inputQuantity 5 and qcQuantity 3, the result is 3. Because
     * setInputQuantity always writes inputQuantity, a value written through it is not read back
     * while a barcode is present.
     */
    public float getInputQuantity() {
        if(StringUtil.isNotNUllEmpty(barcode)){
            return  getQcQuantity();
        }
        return inputQuantity;
    }
    public void setInputQuantity(float inputQuantity) {
        this.inputQuantity = inputQuantity;
    }

    //入库数量
    private float inputQuantity;

    public long getIqcItemId() {
        return iqcItemId;
    }

    public void setIqcItemId(long iqcItemId) {
        this.iqcItemId = iqcItemId;
    }

    //检验单行ID
    private long iqcItemId;


    public String getIqcNo() {
        return iqcNo;
    }
    public void setIqcNo(String iqcNo) {
        this.iqcNo = iqcNo;
    }
    //检验单号
    private String iqcNo = "";


    public float getLastQuantity() {
        return lastQuantity;
    }
    public void setLastQuantity(float lastQuantity) {
        this.lastQuantity = lastQuantity;
    }
    //剩余数量
    private float lastQuantity;

    /**
     * Read by getBaseQuantity(int) for the mold, part and inventory-surplus types, which show any
     * negative value as "0".
     */
    public float getCanSaveInputQuantity() {
        return canSaveInputQuantity;
    }
    public void setCanSaveInputQuantity(float canSaveInputQuantity) {
        this.canSaveInputQuantity = canSaveInputQuantity;
    }
    //可入库数量
    private float canSaveInputQuantity;

    /**
     * Stored as text; when it is non-empty, getBaseTotalQuantity returns it in preference to
     * quantity.
     */
    public String getMaxQuantity() {
        return maxQuantity;
    }
    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }
    //最大数量

    private String maxQuantity;

    public String getMoldNo() {
        return moldNo;
    }
    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }
    //模号
    private String moldNo = "";

    public String getPartName() {
        return partName;
    }
    public void setPartName(String partName) {
        this.partName = partName;
    }
    //零件名称
    private String partName = "";

    /**
     * Maps null to an empty string; the field starts as an empty string, but setPartNo accepts
     * null.
     */
    public String getPartNo() {
        return partNo==null?"":partNo;
    }
    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }
    //零件号
    private String partNo = "";

    /**
     * When non-empty, getPartNumberNo returns this value as it is and ignores moldNo, partNo and
     * version.
     */
    public String getPartNumber() {
        return partNumber;
    }
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }
    //零件编号
    private String partNumber = "";

    public int getPartNumberClass() {
        return partNumberClass;
    }
    public void setPartNumberClass(int partNumberClass) {
        this.partNumberClass = partNumberClass;
    }
    //零件物料类型
    private int partNumberClass;

    public String getPartNumberDesc() {
        return partNumberDesc;
    }
    public void setPartNumberDesc(String partNumberDesc) {
        this.partNumberDesc = partNumberDesc;
    }
    //零件描述
    private String partNumberDesc = "";

    /**
     * The matching getter is the getPartNumberType override further down, which returns an empty
     * string for null.
     */
    public void setPartNumberType(String partNumberType) {
        this.partNumberType = partNumberType;
    }
    //零件所属类型
    private String partNumberType = "";

    public String getPoBuyUnitCode() {
        return poBuyUnitCode;
    }
    public void setPoBuyUnitCode(String poBuyUnitCode) {
        this.poBuyUnitCode = poBuyUnitCode;
    }
    //订货单位code
    private String poBuyUnitCode = "";

    public long getPoBuyUnitId() {
        return poBuyUnitId;
    }
    public void setPoBuyUnitId(long poBuyUnitId) {
        this.poBuyUnitId = poBuyUnitId;
    }
    //订货单位id
    private long poBuyUnitId;

    public String getPoBuyUnitName() {
        return poBuyUnitName;
    }
    public void setPoBuyUnitName(String poBuyUnitName) {
        this.poBuyUnitName = poBuyUnitName;
    }
    //订货单位name
    private String poBuyUnitName;

    public String getPoNo() {
        return poNo;
    }
    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }
    //订单号
    private String poNo;

    /**
     * Boxed Integer with no default, so this can return null; callers that unbox it must check for
     * null first.
     */
    public Integer getPoWhmsDataType() {
        return poWhmsDataType;
    }
    public void setPoWhmsDataType(Integer poWhmsDataType) {
        this.poWhmsDataType = poWhmsDataType;
    }
    //零件类型
    private Integer poWhmsDataType;

    public String getPoWhmsUnitCode() {
        return poWhmsUnitCode;
    }
    public void setPoWhmsUnitCode(String poWhmsUnitCode) {
        this.poWhmsUnitCode = poWhmsUnitCode;
    }
    //零件单位code
    private String poWhmsUnitCode = "";

    public long getPoWhmsUnitId() {
        return poWhmsUnitId;
    }
    public void setPoWhmsUnitId(long poWhmsUnitId) {
        this.poWhmsUnitId = poWhmsUnitId;
    }
    //零件单位id
    private long poWhmsUnitId;

    public String getPoWhmsUnitName() {
        return poWhmsUnitName;
    }
    public void setPoWhmsUnitName(String poWhmsUnitName) {
        this.poWhmsUnitName = poWhmsUnitName;
    }
    //零件单位名称
    private String poWhmsUnitName = "";

    public long getPosFactoryId() {
        return posFactoryId;
    }
    public void setPosFactoryId(long posFactoryId) {
        this.posFactoryId = posFactoryId;
    }
    //所属公司id
    private long posFactoryId;

    public long getPosId() {
        return posId;
    }
    public void setPosId(long posId) {
        this.posId = posId;
    }
    //库位id
    private long posId;

    public String getProcessObject() {
        return processObject;
    }
    public void setProcessObject(String processObject) {
        this.processObject = processObject;
    }
    //加工对象
    private String processObject;

    public long getReceiveFactoryId() {
        return receiveFactoryId;
    }
    public void setReceiveFactoryId(long receiveFactoryId) {
        this.receiveFactoryId = receiveFactoryId;
    }
    //收货公司id
    private long receiveFactoryId;

    public String getReceiveFactoryName() {
        return receiveFactoryName;
    }
    public void setReceiveFactoryName(String receiveFactoryName) {
        this.receiveFactoryName = receiveFactoryName;
    }
    //收货公司名称
    private String receiveFactoryName = "";

    public long getReceiveItemId() {
        return receiveItemId;
    }
    public void setReceiveItemId(long receiveItemId) {
        this.receiveItemId = receiveItemId;
    }
    //schedule_item
    private long receiveItemId;

    public String getReceiveNo() {
        return receiveNo;
    }
    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }
    //schedule_no
    private String receiveNo = "";

    public long getShelfId() {
        return shelfId;
    }
    public void setShelfId(long shelfId) {
        this.shelfId = shelfId;
    }
    //货架id
    private long shelfId;

    public long getShelfRowId() {
        return shelfRowId;
    }
    public void setShelfRowId(long shelfRowId) {
        this.shelfRowId = shelfRowId;
    }
    //货架行id
    private long shelfRowId;

    public int getSpeciallyUseFlag() {
        return speciallyUseFlag;
    }
    public void setSpeciallyUseFlag(int speciallyUseFlag) {
        this.speciallyUseFlag = speciallyUseFlag;
    }
    //speciallyUseFlag 判断领用审批单模号模具是否启用
    private int speciallyUseFlag = 0;

    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    //版本号
    private String version = "";

    public long getWarehouseId() {
        return warehouseId;
    }
    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }
    //仓库id
    private long warehouseId;

    public String getWarehouseName() {
        return warehouseName;
    }
    /**
     * Returns an empty string for a null or empty code, so getPos leaves out the warehouse segment
     * entirely. Otherwise it appends the ">>" separator, for example "W1" gives "W1>>".
     */
    public String getWarehouseCodeAddTag() {
        if(!StringUtil.isNotNUllEmpty(warehouseCode)){
            return "";
        }
        return warehouseCode+">>";
    }
    public String getWarehouseCode() {
        if(!StringUtil.isNotNUllEmpty(warehouseCode)){
            return "";
        }
        return warehouseCode;
    }
    /**
     * Appends the code in parentheses only when getWarehouseCode is non-empty: name "A" with code
     * "W1" gives "A(W1)", and with an empty code gives "A". getWarehouseName has no null guard, so
     * a null name is concatenated as the text "null".
     */
    public String getWarehouseNameAndCode() {
        return getWarehouseName()+(getWarehouseCode().isEmpty()?"":"("+getWarehouseCode()+")");
    }
    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    //仓库名称
    private String warehouseName = "";

    //仓库代码
    private String warehouseCode = "";

    /**
     * Works like getWarehouseCodeAddTag: an empty or null shelf name contributes nothing to
     * getPos, and any other name gets ">>" appended.
     */
    public String getShelfNameAddTag() {
        if(!StringUtil.isNotNUllEmpty(shelfName)){
          return "";
        }
        return shelfName+">>";
    }

    public String getShelfName() {
        if(!StringUtil.isNotNUllEmpty(shelfName)){
            return "";
        }
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    //货架名称
    private String shelfName = "";

    /**
     * Maps null to an empty string, so getPos never ends in the text "null".
     */
    public String getPosName() {
        return posName==null?"":posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    //库位名称
    private String posName = "";

    /**
     * Joins the three segments as warehouse, shelf, then position. For example, code "W1", shelf
     * "S2" and position "P3" give "W1>>S2>>P3". An empty shelf gives "W1>>P3", and all three empty
     * give "".
     */
    @Override
    public String getPos(){
        return getWarehouseCodeAddTag()+getShelfNameAddTag()+getPosName();
    }

    /**
     * Reports pnWhmsDataType, the part-side type, not poWhmsDataType.
     */
    @Override
    public int getBaseDataType() {
        return getPnWhmsDataType();
    }

    /**
     * Writes only inputQuantity; while barcode is non-empty, getBaseQuantity keeps returning
     * qcQuantity, so the change is not seen.
     */
    @Override
    public void setBaseQuantity(float q) {
        setInputQuantity(q);
    }

    /**
     * Uses getInputQuantity rather than the field, so the barcode rule applies, then formats the
     * result with BigDecimalUtils.trimZero.
     */
    @Override
    public String getBaseQuantity() {
        return BigDecimalUtils.trimZero(getInputQuantity());//可以input数量可以修改
    }

    /**
     * The type is compared with the codes of the MOLD, PART and InventorySurplus constants of
     * WhsmEnum.PISType. Only for these three does it return canSaveInputQuantity, and a negative
     * value such as -2 is shown as "0". Every other type gets an empty string.
     */
    @Override
    public String getBaseQuantity(int type) {

        if(type == WhsmEnum.PISType.MOLD.getCode() || type == WhsmEnum.PISType.PART.getCode() || type == WhsmEnum.PISType.InventorySurplus.getCode()) {
            if (getCanSaveInputQuantity() < 0) {
                return "0";
            }
            return BigDecimalUtils.trimZero(getCanSaveInputQuantity());
        }else {
            return  "";
        }

    }

    @Override
    public long getBaseShelfId() {
        return getShelfId();
    }

    /**
     * Returns an empty string whatever extType holds.
     */
    @Override
    public String getExtTypeRemark() {
        return "";
    }

    /**
     * A non-empty partNumber wins outright. Otherwise moldNo and partNo are joined through
     * StringUtil.strAddMark with "-" as the mark, and "_" plus version is appended only when
     * version is non-empty. For example, if the join yields "M1-P2" and version is "B", the result
     * is "M1-P2_B".
     */
    @Override
    public String getPartNumberNo() {
        if(StringUtil.isNotNUllEmpty(partNumber)){
            return partNumber;
        }
        String no =   StringUtil.strAddMark( new String[]{moldNo,partNo},"-");
        if (StringUtil.isNotNUllEmpty(version)){
            no = no+"_"+version;
        }
        return no;
    }

    @Override
    public String getPartNumberType() {
        // Turns a null set through setPartNumberType into an empty string.
        return partNumberType==null?"":partNumberType;
    }

    @Override
    public String getPartNumberDescribe() {
        // Unlike the other string getters this one has no null guard, so a null description set
        // through setPartNumberDesc is returned as null.
        return partNumberDesc;
    }

    /**
     * Prefers the order unit name and falls back to the part unit name. Each one first has every
     * occurrence of the text "null" removed, so a name made only of that text, such as "nullnull",
     * counts as missing. If neither name is left non-empty, the result is an empty string.
     */
    @Override
    public String getPartNumberUnit() {

        if(StringUtil.isNotNUllEmpty(poWhmsUnitName)) {
            String poUnitName = poWhmsUnitName.replace("null", "");
            if(!poUnitName.isEmpty()) {
                return poUnitName;
            }
        }
        if(StringUtil.isNotNUllEmpty(pnWhmsUnitName)) {
            String pnUnitName = pnWhmsUnitName.replace("null", "");
            if(!pnUnitName.isEmpty()) {
                return pnUnitName;
            }
        }
     return  "";
    }

    @Override
    public String getBaseImgId() {
        return getPartNumberImgFileId();
    }

    @Override
    public String getBaseMoldName() {
        return getMoldName();
    }

    @Override
    public String getBasePartName() {
       return getPartName();
    }

    /**
     * Builds the decimal string of getId, so an unset id throws instead of producing text.
     */
    @Override
    public String getEqId() {
        return getId()+"";
    }

    /**
     * If maxQuantity is empty and quantity was never set, this returns null, because quantity has
     * no default.
     */
    @Override
    public String getBaseTotalQuantity() {
        //有最大数量时取最大数量，否则取数量
       return  StringUtil.isNotNUllEmpty(getMaxQuantity())?getMaxQuantity():getQuantity();
    }

    /**
     * Only the inventory-surplus type returns checkNo, which has no default and may be null; every
     * other type gets an empty string.
     */
    @Override
    public String getBaseNo(int type) {
        if(type == WhsmEnum.PISType.InventorySurplus.getCode()){
            return  getCheckNo();
        }
        return "";
    }
}
