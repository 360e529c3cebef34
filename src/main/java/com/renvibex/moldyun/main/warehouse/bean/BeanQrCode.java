/*
 * Models one scanned barcode line in the warehouse module: the qrcode text carries a quantity, a
 * serial number and a time as its last three ";"-separated segments, and parseQrcode copies them
 * into fields. Several getters derive or override values rather than just returning a field.
 * getOutputQuantity caches a difference of two quantities. getGeneratedTime prefers barcodeDate.
 * getSerialNumber prefers boxNo and re-parses when the serial is empty. The fields are public, so
 * reading them directly skips these rules, and qrcode must be set before any parsing getter runs.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanQrCode extends BeanEquals {

    //扫码时间
    public String scantTime;

    //扫码状态
    public int scanStatus;

    //二维码
    public String qrcode;
    //当前二维码上的装箱箱号
    public String boxNo;

    //工单号
    public String workOrder;

    /**
     * Filled from the third-last qrcode segment by parseQrcode; setQuantity can later change it,
     * which getOutputQuantity depends on.
     */
    public int quantity;

    public String serialNumber;

    /**
     * When non-empty, this value is returned by getGeneratedTime instead of the time parsed from
     * the qrcode.
     */
    public String barcodeDate;
    //公共件号id
    public String commPartNumberId;
    //公共件号名
    public String partNumber;

    //扫描(生成)时间
    public String generatedTime;

    //打印时间
    public String printDate;

    //创建时间
    public String createTime;
    //创建者id
    public String createUserId;

    //更新时间
    public String updateTime;

    //更新者id
    public String updateUserId;

    //入库件清单id
    public String whmsInputItemId;

    //条码id
    public String inputItemQrcodeId;

    //租户id
    public String tenantId;
    //排序
    public int sortOrder;

    //有效性标识
    public int validFlag;
    //出库数量
    public int outputQuantity;
    //盘库数量
    public int canOutQuantity;

    public int getOutputQuantity() {
        //未赋值时按二维码上的数量计算
        if (outputQuantity == 0) {
            // The value is the quantity on the qrcode minus the quantity field, e.g. qrcode
            // quantity 10 and quantity 4 give 6. Right after the one-argument constructor both are
            // equal, so this yields 0. A computed 0 is not cached and is recomputed on every call.
            outputQuantity = this.parseQrcodeQuantity()-getQuantity();
        }
        return outputQuantity;
    }

    public void setOutputQuantity(int outputQuantity) {
        this.outputQuantity = outputQuantity;
    }

    public String getGeneratedTime() {
        // A non-null, non-empty barcodeDate wins; otherwise the parsed or set generatedTime is
        // returned, which may be null.
        if(barcodeDate!=null&&!barcodeDate.isEmpty()){
            return barcodeDate;
        }
        return generatedTime;
    }

    public int getCanOutQuantity() {
        return canOutQuantity;
    }

    public void setCanOutQuantity(int canOutQuantity) {
        this.canOutQuantity = canOutQuantity;
    }

    public BeanQrCode(){
    }
    /**
     * Parses the code immediately, so the quantity, serial and time fields are filled before any
     * getter runs. scantTime is stamped from DateUtils.getDate in the timeformatYMDHMS pattern.
     */
    public BeanQrCode(String qrcode){
        this.qrcode =qrcode;
        parseQrcode();
        this.scantTime = DateUtils.getDate(DateUtils.timeformatYMDHMS);
    }
    public void parseQrcode(){
        // Only the last three segments are read, counted from the end, so any leading segments are
        // ignored. For "X;5;S1;T1", quantity is 5, serialNumber is "S1" and generatedTime is "T1".
        // With fewer than three segments, all three fields keep their previous values.
        String[] qtr = qrcode.split(";");
        if (qtr.length>=3){
            serialNumber = qtr[qtr.length-2];
            quantity = StringUtil.stringToInt(qtr[qtr.length-3],false);
            generatedTime = qtr[qtr.length-1];
        }
    }
    /**
     * Re-splits qrcode on each call instead of using the quantity field, so it stays tied to the
     * code text even after setQuantity. It returns 0 when there are fewer than three segments.
     */
    public int parseQrcodeQuantity(){
        String[] qtr = qrcode.split(";");
        if (qtr.length>=3){
            //数量
           return StringUtil.stringToInt(qtr[qtr.length-3],false);
        }
        return 0;
    }

    public String getInputItemQrcodeId() {
        return inputItemQrcodeId;
    }

    public void setInputItemQrcodeId(String inputItemQrcodeId) {
        this.inputItemQrcodeId = inputItemQrcodeId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public String getScantTime() {
        return scantTime;
    }

    public void setScantTime(String scantTime) {
        this.scantTime = scantTime;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    public String getSerialNumber() {
        // A non-empty boxNo overwrites serialNumber as a side effect. Without a box, an empty
        // serial triggers a re-parse of qrcode, which needs qrcode to be non-null.
        if(StringUtil.isEmpty(boxNo)){
            if(StringUtil.isEmpty(serialNumber)){
                parseQrcode();
            }
        }else{
            serialNumber = boxNo;
        }
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBarcodeDate() {
        return barcodeDate;
    }

    public void setBarcodeDate(String barcodeDate) {
        this.barcodeDate = barcodeDate;
    }

    public String getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(String commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getWhmsInputItemId() {
        return whmsInputItemId;
    }

    public void setWhmsInputItemId(String whmsInputItemId) {
        this.whmsInputItemId = whmsInputItemId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    /**
     * Equality identity comes from the barcode id inputItemQrcodeId, not from the qrcode text.
     */
    @Override
    public String getEqualsId() {
        return getInputItemQrcodeId();
    }
}
