/*
 * Models a response of an int code, a message and a list of DataBean workpieces. getData sorts
 * that list in place on each read, using the natural order that BeanBaseWorkPiece supplies.
 * DataBean fills the base hooks from its own fields: getId returns the raw id, getCompare returns
 * getWorkpieceId, which falls back to id, and getEqualsId and getShowName return null;
 * getWorkpieceName likewise falls back to name. Unlike the shipment response, neither the wrapper
 * nor DataBean declares Serializable itself.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.Collections;
import java.util.List;

/**
 * The wrapper does not implement Serializable; code and message are plain values and data stays
 * null until setData is called.
 */
public class BeanMfWorkPieceALS {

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

    /**
     * Sorts the stored list in place and returns that same list, so every read reapplies the order
     * and the caller that passed the list to setData sees it reordered. The sort is stable, so
     * entries that compare equal keep their relative order, and a list that rejects writes can
     * make this getter throw UnsupportedOperationException.
     */
    public List<DataBean> getData() {
        // Guards Collections.sort, which would throw NullPointerException on a null list; a null
        // list is returned as null.
        if (data != null) {
            Collections.sort(data);
        }
        return data;
    }

    /**
     * Stores the reference as given, unsorted and uncopied.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The varId and varName strings are the names of the two getters below that carry fallbacks,
     * so renaming getWorkpieceId or getWorkpieceName leaves these strings naming methods that no
     * longer exist.
     */
    @SlideMenuAnnotations(varId = "getWorkpieceId", varName = "getWorkpieceName", varKey = "mfWorkPieceKey", varChild = "")
    public static class DataBean extends BeanBaseWorkPiece {
        private String barcode;
        private long batchId;
        private String batchName;
        private long costId;
        private String costNo;
        private String createTime;
        private long createUserId;
        private int mfStatus;
        private int outsourceDeliverQuantity;
        private int outsourceReceiveQuantity;
        private long partClassId;
        private int partFlag;
        private long partId;
        private int printCount;
        /**
         * processTime and processTimeCam are separate doubles; nothing in this class sums or
         * compares them.
         */
        private double processTime;
        private double processTimeCam;
        private double sortOrder;
        private long sourceWorkpieceId;
        private int status;
        private int storageInoutStatus;
        private long tenantId;
        private String updateTime;
        private long updateUserId;
        /**
         * status, validFlag and storageInoutStatus are stored as given; this class overrides no
         * selectable or drawable hook, so those follow BeanBaseWorkPiece unchanged.
         */
        private int validFlag;
        private long workOrderId;
        private String workOrderNo;
        private String workpieceFullName;
        /**
         * workpieceId is a String in this bean but a long in the shipment list entry;
         * getWorkpieceId below reads it with a fallback to id.
         */
        private String workpieceId;
        private String workpieceName;
        private long workpieceTypeId;
        /**
         * name and id are fallback sources: name backs getWorkpieceName, and id backs both
         * getWorkpieceId and getId.
         */
        private String name;
        private String id;

        @Override
        public String getId() {
            // Returns the raw id with no fallback, the reverse of getWorkpieceId: with id null and
            // workpieceId "W5", getId gives null while getCompare gives "W5".
            return id;
        }

        @Override
        public String getCompare() {
            // Shares the fallback in getWorkpieceId, so the comparison string is workpieceId when
            // that passes the check and id otherwise, and it is null whenever the check fails and
            // id is null.
            return getWorkpieceId();
        }

        @Override
        public String getEqualsId() {
            // Returns null for every instance, whatever the id fields hold.
            return null;
        }

        @Override
        public String getShowName() {
            // Returns null for every instance; the readable name comes from getWorkpieceName
            // instead.
            return null;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public long getCostId() {
            return costId;
        }

        public void setCostId(long costId) {
            this.costId = costId;
        }

        public String getCostNo() {
            return costNo;
        }

        public void setCostNo(String costNo) {
            this.costNo = costNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getMfStatus() {
            return mfStatus;
        }

        public void setMfStatus(int mfStatus) {
            this.mfStatus = mfStatus;
        }

        public int getOutsourceDeliverQuantity() {
            return outsourceDeliverQuantity;
        }

        public void setOutsourceDeliverQuantity(int outsourceDeliverQuantity) {
            this.outsourceDeliverQuantity = outsourceDeliverQuantity;
        }

        public int getOutsourceReceiveQuantity() {
            return outsourceReceiveQuantity;
        }

        public void setOutsourceReceiveQuantity(int outsourceReceiveQuantity) {
            this.outsourceReceiveQuantity = outsourceReceiveQuantity;
        }

        public long getPartClassId() {
            return partClassId;
        }

        public void setPartClassId(long partClassId) {
            this.partClassId = partClassId;
        }

        public int getPartFlag() {
            return partFlag;
        }

        public void setPartFlag(int partFlag) {
            this.partFlag = partFlag;
        }

        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public int getPrintCount() {
            return printCount;
        }

        public void setPrintCount(int printCount) {
            this.printCount = printCount;
        }

        public double getProcessTime() {
            return processTime;
        }

        public void setProcessTime(double processTime) {
            this.processTime = processTime;
        }

        public double getProcessTimeCam() {
            return processTimeCam;
        }

        public void setProcessTimeCam(double processTimeCam) {
            this.processTimeCam = processTimeCam;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public long getSourceWorkpieceId() {
            return sourceWorkpieceId;
        }

        public void setSourceWorkpieceId(long sourceWorkpieceId) {
            this.sourceWorkpieceId = sourceWorkpieceId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStorageInoutStatus() {
            return storageInoutStatus;
        }

        public void setStorageInoutStatus(int storageInoutStatus) {
            this.storageInoutStatus = storageInoutStatus;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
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

        public String getWorkpieceFullName() {
            return workpieceFullName;
        }

        public void setWorkpieceFullName(String workpieceFullName) {
            this.workpieceFullName = workpieceFullName;
        }

        // Falls back to id when workpieceId is empty
        public String getWorkpieceId() {
            // With workpieceId "W5" and id "9" this returns "W5"; with a workpieceId the check
            // rejects and id "9" it returns "9", and id itself may be null, in which case null
            // comes back.
            return StringUtil.isNotNUllEmpty(workpieceId) ? workpieceId : id;
        }

        public void setWorkpieceId(String workpieceId) {
            this.workpieceId = workpieceId;
        }

        // Falls back to name when workpieceName is empty
        public String getWorkpieceName() {
            // With workpieceName "Core" and name "Insert" this returns "Core"; if the check
            // rejects workpieceName, name is returned, which may also be null.
            return StringUtil.isNotNUllEmpty(workpieceName) ? workpieceName : name;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        public long getWorkpieceTypeId() {
            return workpieceTypeId;
        }

        public void setWorkpieceTypeId(long workpieceTypeId) {
            this.workpieceTypeId = workpieceTypeId;
        }


    }
}
