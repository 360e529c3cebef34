/*
 * Holds a list result made of a code, a message and DataBean rows. Each row carries request
 * (buyPr…), order (buyPo…), approval, part, mold, supplier, quantity and date fields, plus a list
 * of BuyStatusVOListBean status entries. Rows and status entries are Serializable, so a whole row
 * can go through Java serialization. Beyond plain accessors, a row derives a mold-part text from
 * moldNo, partNo and version. It also routes the input, receive and request quantities through
 * StringUtil.removeStrNull with "0", leaving the other quantities raw.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BeanScheduleQueryALS {


    /**
     * code, message and data are the envelope; getData returns null until setData is called, and
     * nothing here turns a null list into an empty one or the reverse.
     */
    private int code;

    private String message;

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
     * Implementing Serializable means every field value must be serializable too; strings and
     * primitives are, and the nested BuyStatusVOListBean implements it as well, without which
     * serializing a row with a non-empty buyStatusVOList would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Dates and quantities are kept as strings exactly as set; nothing in this class parses,
         * compares or validates them.
         */
        private String approvedDate;
        /**
         * Ids are primitive long and flags and statuses primitive int, so an unset value reads as
         * 0 rather than null, and 0 cannot be told apart from absent.
         */
        private long approvedUserId;
        private String approvedUserName;
        private long buyPoId;
        private long buyPoItemId;
        private String buyPoNo;
        private long buyPrId;
        private long buyPrItemId;
        private String buyPrNo;
        private String buyUnitName;
        private int cancelFlag;
        private long commPartNumberId;
        private String deliveryDate;
        private String inputQuantity;
        private String iqcQuantity;
        private String moldNo;
        /**
         * A stored value of its own: getMoldPart builds its text from moldNo, partNo and version
         * and never reads this field.
         */
        private String moldNoPartNo;

        public String getMoldNoPartNo() {
            return moldNoPartNo;
        }

        public void setMoldNoPartNo(String moldNoPartNo) {
            this.moldNoPartNo = moldNoPartNo;
        }

        /**
         * 拼接 模号-件号_版本，缺少前一项时后面的不拼接
         */
        public String getMoldPart(){
            String result="";
            if(StringUtil.isNotNUllEmpty(moldNo)){
                result+=moldNo;
                if(StringUtil.isNotNUllEmpty(partNo)){
                    result+="-"+partNo;
                    if(StringUtil.isNotNUllEmpty(version)){
                        result+="_"+version;
                    }
                }
            }
            return result;
        }

        /**
         * Declared among the methods; Java resolves fields regardless of where they appear, so
         * moving declarations changes nothing.
         */
        private  String partNumberImgFileId;

        public String getPartNumberImgFileId() {
            return partNumberImgFileId;
        }

        public void setPartNumberImgFileId(String partNumberImgFileId) {
            this.partNumberImgFileId = partNumberImgFileId;
        }

        private String outputQuantity;
        private String partName;
        /**
         * partNo is the field getMoldPart appends; partNumber is separate and no method here
         * combines it with anything.
         */
        private String partNo;
        private String partNumber;
        private String poCreateTime;
        private long poCreateUserId;
        private String poCreateUserName;
        private String processObject;

        /**
         * Status and flag codes are stored and returned as plain ints with no mapping or range
         * check in this class.
         */
        private int purchaseOrderStatus;
        private String receiveQuantity;
        private String requestDate;
        private int requestItemStatus;
        private String requestQuantity;
        private int requestStatus;
        private long requestUserId;
        private String requestUserName;
        private String requirementDate;
        private int speciallyUseFlag;
        private long supplierId;
        private String supplierName;

        /**
         * version only reaches getMoldPart's result when both moldNo and partNo pass the check.
         */
        private String version;
        private String modelSpec;

        public String getApprovedDate() {
            return approvedDate;
        }

        public void setApprovedDate(String approvedDate) {
            this.approvedDate = approvedDate;
        }

        public long getApprovedUserId() {
            return approvedUserId;
        }

        public void setApprovedUserId(long approvedUserId) {
            this.approvedUserId = approvedUserId;
        }

        public String getApprovedUserName() {
            return approvedUserName;
        }

        public void setApprovedUserName(String approvedUserName) {
            this.approvedUserName = approvedUserName;
        }

        public long getBuyPoId() {
            return buyPoId;
        }

        public void setBuyPoId(long buyPoId) {
            this.buyPoId = buyPoId;
        }

        public long getBuyPoItemId() {
            return buyPoItemId;
        }

        public void setBuyPoItemId(long buyPoItemId) {
            this.buyPoItemId = buyPoItemId;
        }

        public String getBuyPoNo() {
            return buyPoNo;
        }

        public void setBuyPoNo(String buyPoNo) {
            this.buyPoNo = buyPoNo;
        }

        public long getBuyPrId() {
            return buyPrId;
        }

        public void setBuyPrId(long buyPrId) {
            this.buyPrId = buyPrId;
        }

        public long getBuyPrItemId() {
            return buyPrItemId;
        }

        public void setBuyPrItemId(long buyPrItemId) {
            this.buyPrItemId = buyPrItemId;
        }

        public String getBuyPrNo() {
            return buyPrNo;
        }

        public void setBuyPrNo(String buyPrNo) {
            this.buyPrNo = buyPrNo;
        }

        public String getBuyUnitName() {
            return buyUnitName;
        }

        public void setBuyUnitName(String buyUnitName) {
            this.buyUnitName = buyUnitName;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public long getCommPartNumberId() {
            return commPartNumberId;
        }

        public void setCommPartNumberId(long commPartNumberId) {
            this.commPartNumberId = commPartNumberId;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getInputQuantity() {
            // Unlike getIqcQuantity and getOutputQuantity, this getter and those for receive and
            // request quantity hand the raw string and "0" to StringUtil.removeStrNull and return
            // its result; the setter still stores the raw value, so the field and the getter's
            // output can differ.
            return StringUtil.removeStrNull(inputQuantity,"0");
        }

        public void setInputQuantity(String inputQuantity) {
            this.inputQuantity = inputQuantity;
        }

        public String getIqcQuantity() {
            // Returned as stored, without the StringUtil.removeStrNull step used by
            // getInputQuantity, so null stays null.
            return iqcQuantity;
        }

        public void setIqcQuantity(String iqcQuantity) {
            this.iqcQuantity = iqcQuantity;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getOutputQuantity() {
            // Raw field like getIqcQuantity: null when never set.
            return outputQuantity;
        }

        public void setOutputQuantity(String outputQuantity) {
            this.outputQuantity = outputQuantity;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public String getPoCreateTime() {
            return poCreateTime;
        }

        public void setPoCreateTime(String poCreateTime) {
            this.poCreateTime = poCreateTime;
        }

        public long getPoCreateUserId() {
            return poCreateUserId;
        }

        public void setPoCreateUserId(long poCreateUserId) {
            this.poCreateUserId = poCreateUserId;
        }

        public String getPoCreateUserName() {
            return poCreateUserName;
        }

        public void setPoCreateUserName(String poCreateUserName) {
            this.poCreateUserName = poCreateUserName;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public int getPurchaseOrderStatus() {
            return purchaseOrderStatus;
        }

        public void setPurchaseOrderStatus(int purchaseOrderStatus) {
            this.purchaseOrderStatus = purchaseOrderStatus;
        }

        public String getReceiveQuantity() {
            // Same StringUtil.removeStrNull path with "0" as getInputQuantity.
            return StringUtil.removeStrNull(receiveQuantity,"0");
        }

        public void setReceiveQuantity(String receiveQuantity) {
            this.receiveQuantity = receiveQuantity;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public int getRequestItemStatus() {
            return requestItemStatus;
        }

        public void setRequestItemStatus(int requestItemStatus) {
            this.requestItemStatus = requestItemStatus;
        }

        public String getRequestQuantity() {
            // Same StringUtil.removeStrNull path with "0" as getInputQuantity.
            return StringUtil.removeStrNull(requestQuantity,"0");
        }

        public void setRequestQuantity(String requestQuantity) {
            this.requestQuantity = requestQuantity;
        }

        public int getRequestStatus() {
            return requestStatus;
        }

        public void setRequestStatus(int requestStatus) {
            this.requestStatus = requestStatus;
        }

        public long getRequestUserId() {
            return requestUserId;
        }

        public void setRequestUserId(long requestUserId) {
            this.requestUserId = requestUserId;
        }

        public String getRequestUserName() {
            return requestUserName;
        }

        public void setRequestUserName(String requestUserName) {
            this.requestUserName = requestUserName;
        }

        public String getRequirementDate() {
            return requirementDate;
        }

        public void setRequirementDate(String requirementDate) {
            this.requirementDate = requirementDate;
        }

        public int getSpeciallyUseFlag() {
            return speciallyUseFlag;
        }

        public void setSpeciallyUseFlag(int speciallyUseFlag) {
            this.speciallyUseFlag = speciallyUseFlag;
        }

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getModelSpec() {
            return modelSpec;
        }

        public void setModelSpec(String modelSpec) {
            this.modelSpec = modelSpec;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it change this row; null when
         * never set.
         */
        public List<BuyStatusVOListBean> getBuyStatusVOList() {
            return buyStatusVOList;
        }

        public void setBuyStatusVOList(List<BuyStatusVOListBean> buyStatusVOList) {
            this.buyStatusVOList = buyStatusVOList;
        }

        private List<BuyStatusVOListBean> buyStatusVOList;

        /**
         * One status entry with an int code and status, a name and a reject flag; the primitives
         * default to 0 and false when not set, and the class implements Serializable so a DataBean
         * holding these entries can be serialized.
         */
        public static class BuyStatusVOListBean implements Serializable {
            private int code;
            private String name;
            private int status;
            private boolean reject;

            /**
             * Boolean accessor in the isX form rather than getX.
             */
            public boolean isReject() {
                return reject;
            }

            public void setReject(boolean reject) {
                this.reject = reject;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }


    }

}
