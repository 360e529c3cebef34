/*
 * Models a reply made of a status code, a message and a list of workpiece entries, where each
 * entry is a DataBean holding ids, int flags and statuses. Each entry plugs into BeanBaseWorkPiece
 * through four string overrides built from its own fields. The id and the equality key come from
 * schInoutWorkpieceId, the display name from workpieceName and the compare key from workpieceId.
 * Every read through getData reorders the stored list in place, so the list and any other
 * reference to it share one order.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class BeanMfBreakUpALS implements Serializable {

    /**
     * A plain status code; nothing in this class checks or interprets it.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called. Because setData keeps the caller's reference, later
     * getData calls reorder that same list object.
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

    // Sorts the list in place by the items' natural order before returning it
    public List<DataBean> getData() {
        // The null check makes an unset list come back as null instead of failing inside
        // Collections.sort. An empty list passes through unchanged.
        if (data != null) {
            // This compiles only because DataBean is Comparable through BeanBaseWorkPiece, which
            // supplies the order; DataBean itself declares no compareTo.
            Collections.sort(data);
        }
        // Returns the stored list itself, now sorted. Each read costs a full sort, and anyone
        // holding the list sees the new order.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One workpiece entry with long ids, int flags and statuses, and times kept as plain strings.
     * Its numeric fields read 0 when never set, and its four overrides feed BeanBaseWorkPiece.
     */
    public static class DataBean extends BeanBaseWorkPiece{

        private String createTime;
        private long createUserId;
        private long mainId;
        private long batchId;
        private long workpieceId;
        private long partId;
        private String workpieceName;
        private int outsource;
        private int deliveryStatus;
        private int mfStatus;
        private long sectionId;
        private long processId;
        private long schInoutWorkpieceId;
        private int sourceType;
        private int arrangeFlag;
        private int preparationFlag;
        private double sortOrder;
        private String updateTime;
        private long schCheckinAbleId;
        private long schPlanId;
        private int inoutStatus;
        private long schCheckinId;
        private long schId;
        private long updateUserId;


        public int getArrangeFlag() {
            return arrangeFlag;
        }

        public void setArrangeFlag(int arrangeFlag) {
            this.arrangeFlag = arrangeFlag;
        }

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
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

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(int deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public int getInoutStatus() {
            return inoutStatus;
        }

        public void setInoutStatus(int inoutStatus) {
            this.inoutStatus = inoutStatus;
        }

        public long getMainId() {
            return mainId;
        }

        public void setMainId(long mainId) {
            this.mainId = mainId;
        }

        public int getMfStatus() {
            return mfStatus;
        }

        public void setMfStatus(int mfStatus) {
            this.mfStatus = mfStatus;
        }

        public int getOutsource() {
            return outsource;
        }

        public void setOutsource(int outsource) {
            this.outsource = outsource;
        }

        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public int getPreparationFlag() {
            return preparationFlag;
        }

        public void setPreparationFlag(int preparationFlag) {
            this.preparationFlag = preparationFlag;
        }

        public long getProcessId() {
            return processId;
        }

        public void setProcessId(long processId) {
            this.processId = processId;
        }

        public long getSchCheckinAbleId() {
            return schCheckinAbleId;
        }

        public void setSchCheckinAbleId(long schCheckinAbleId) {
            this.schCheckinAbleId = schCheckinAbleId;
        }

        public long getSchCheckinId() {
            return schCheckinId;
        }

        public void setSchCheckinId(long schCheckinId) {
            this.schCheckinId = schCheckinId;
        }

        public long getSchId() {
            return schId;
        }

        public void setSchId(long schId) {
            this.schId = schId;
        }

        public long getSchInoutWorkpieceId() {
            return schInoutWorkpieceId;
        }

        public void setSchInoutWorkpieceId(long schInoutWorkpieceId) {
            this.schInoutWorkpieceId = schInoutWorkpieceId;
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

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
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

        public long getWorkpieceId() {
            return workpieceId;
        }

        public void setWorkpieceId(long workpieceId) {
            this.workpieceId = workpieceId;
        }

        public String getWorkpieceName() {
            return workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        @Override
        public String getId() {
            // Adding "" turns the long into its decimal text, so 1205 becomes "1205". Entries
            // whose schInoutWorkpieceId was never set all get "0".
            return getSchInoutWorkpieceId()+"";
        }

        @Override
        public String getShowName() {
            // Returns null when workpieceName was never set.
            return getWorkpieceName();
        }

        @Override
        public String getCompare() {
            // Built from workpieceId rather than schInoutWorkpieceId, so two entries for one
            // workpiece share a compare key while keeping different ids.
            return getWorkpieceId()+"";
        }

        @Override
        public String getEqualsId() {
            // Returns the same value as getId. For example, entries with workpieceId 7 and
            // schInoutWorkpieceId 100 and 101 give equality keys "100" and "101", so they are told
            // apart.
            return getId();
        }

    }
}
