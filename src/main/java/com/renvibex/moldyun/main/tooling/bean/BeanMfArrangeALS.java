/*
 * Describes the arrange-data response: a code and a message plus one DataBean. DataBean carries
 * the manufacture mode and total quantity, check-in groups that each hold their own workpiece
 * list, a flat workpiece list of the same element type, and machine-or-user entries. Reading a
 * group's workpieces sorts them in place using the natural ordering WorkpieceListBean inherits,
 * while the flat list is returned as stored. Workpieces and machine-or-user entries fit into
 * shared base types by supplying id, name and comparison keys built from their own numeric ids and
 * names.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.data.BaseData;

import java.util.Collections;
import java.util.List;

/**
 * 功能：
 * 制造 排列数据
 */
public class BeanMfArrangeALS {


    /**
     * No defaults here, unlike the task list response: a new instance has code 0 and message null
     * until they are set.
     */
    private int code;
    private String message;
    /**
     * A single object rather than a list; it stays null until setData runs.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload of the response; its setters and getters store and return the lists themselves
     * without copying, so callers share them with this bean.
     */
    public static class DataBean {
        /**
         * manufactureMode and totalQuantity are plain ints stored as received, and 0 when never
         * set.
         */
        private int manufactureMode;
        private int totalQuantity;
        private List<BatchSchInoutWorkpieceListBean> batchSchInoutWorkpieceList;
        private List<MachineOrUserVOListBean> machineOrUserVOList;
        /**
         * Flat workpiece list typed with the nested WorkpieceListBean; its getter below returns it
         * unsorted, unlike getWorkpieceList on each group.
         */
        private List<BatchSchInoutWorkpieceListBean.WorkpieceListBean> tSchInoutWorkpieceList;

        public List<BatchSchInoutWorkpieceListBean.WorkpieceListBean> getTSchInoutWorkpieceList() {
            return tSchInoutWorkpieceList;
        }

        public void setTSchInoutWorkpieceList(List<BatchSchInoutWorkpieceListBean.WorkpieceListBean> tSchInoutWorkpieceList) {
            this.tSchInoutWorkpieceList = tSchInoutWorkpieceList;
        }

        public int getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(int manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public List<BatchSchInoutWorkpieceListBean> getBatchSchInoutWorkpieceList() {
            return batchSchInoutWorkpieceList;
        }

        public void setBatchSchInoutWorkpieceList(List<BatchSchInoutWorkpieceListBean> batchSchInoutWorkpieceList) {
            this.batchSchInoutWorkpieceList = batchSchInoutWorkpieceList;
        }

        public List<MachineOrUserVOListBean> getMachineOrUserVOList() {
            return machineOrUserVOList;
        }

        public void setMachineOrUserVOList(List<MachineOrUserVOListBean> machineOrUserVOList) {
            this.machineOrUserVOList = machineOrUserVOList;
        }

        /**
         * One check-in group, keyed by checkInId and checkKey, with its own workpiece list and a
         * part image file id.
         */
        public static class BatchSchInoutWorkpieceListBean {

            /**
             * Primitive long, so an id that is never set reads as 0.
             */
            private long checkInId;
            private String checkKey;
            private List<WorkpieceListBean> workpieceList;
            private String partImgFileId;

            public String getPartImgFileId() {
                return partImgFileId;
            }

            public void setPartImgFileId(String partImgFileId) {
                this.partImgFileId = partImgFileId;
            }

            public long getCheckInId() {
                return checkInId;
            }

            public void setCheckInId(long checkInId) {
                this.checkInId = checkInId;
            }

            public String getCheckKey() {
                return checkKey;
            }

            public void setCheckKey(String checkKey) {
                this.checkKey = checkKey;
            }

            //返回前按工件自身的比较规则排序
            public List<WorkpieceListBean> getWorkpieceList() {
                // Sorting runs on every call and works on the stored list itself, so the list
                // passed to setWorkpieceList is reordered too. That list must be modifiable or
                // Collections.sort throws UnsupportedOperationException; a null list is returned
                // as null without sorting.
                if (workpieceList != null) Collections.sort(workpieceList);
                return workpieceList;
            }

            /**
             * Stores the caller's list as is; ordering is applied only when the getter runs.
             */
            public void setWorkpieceList(List<WorkpieceListBean> workpieceList) {
                this.workpieceList = workpieceList;
            }

            /**
             * A single workpiece record, used both inside check-in groups and in the flat list.
             * Its base-class hooks draw on two different ids: schInoutWorkpieceId is the record
             * identity and workpieceId is the comparison key. With schInoutWorkpieceId 7 and
             * workpieceId 30, getId and getEqualsId both give "7" and getCompare gives "30". So
             * two records of one workpiece have different identities but share a comparison key.
             */
            public static class WorkpieceListBean extends BeanBaseWorkPiece {

                /**
                 * Flag and status fields are ints kept as received; no method here interprets
                 * them.
                 */
                private int arrangeFlag;
                private long batchId;
                private String createTime;
                private long createUserId;
                private int deliveryStatus;
                private int inoutStatus;
                private long mainId;
                private int mfStatus;
                private int outsource;
                private long partId;
                private int preparationFlag;
                private long processId;
                private long schCheckinAbleId;
                private long schCheckinId;
                private long schId;
                private long schInoutWorkpieceId;
                private long schPlanId;
                private long sectionId;
                private double sortOrder;
                private int sourceType;
                private String updateTime;
                private long updateUserId;
                private long workpieceId;
                private String workpieceName;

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
                public String getEqualsId() {
                    // Delegates to getId so that identity and equality stay on the same key;
                    // changing getId changes both.
                    return getId();
                }

                @Override
                public String getId() {
                    // Prefixing "" turns the long into decimal text; an unset id gives "0".
                    return "" + getSchInoutWorkpieceId();
                }

                @Override
                public String getShowName() {
                    // The display name is workpieceName unchanged, and is null if it was never
                    // set.
                    return getWorkpieceName();
                }

                @Override
                public String getCompare() {
                    // Compares on workpieceId as decimal text, so 30 gives "30"; sortOrder plays
                    // no part in this key.
                    return "" + getWorkpieceId();
                }
            }
        }

        /**
         * One machine-or-user option fitted to BaseData: typeId supplies the id, typeName the
         * first value, and there is no second value. The type field is stored as received, and
         * nothing shown here branches on it.
         */
        public static class MachineOrUserVOListBean extends BaseData {
            private int type;
            private long typeId;
            private String typeName;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getTypeId() {
                return typeId;
            }

            public void setTypeId(long typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            @Override
            public String getBaseId() {
                // typeId as decimal text, so 12 gives "12". Type is not part of it, so two entries
                // that share typeId 12 but differ in type produce the same id.
                return "" + getTypeId();
            }

            @Override
            public String getBaseVaule_1() {
                // Passes typeName through unchanged; null if never set.
                return getTypeName();
            }

            @Override
            public String getBaseVaule_2() {
                // These entries have no second value, so any caller reading it gets null and must
                // handle that.
                return null;
            }

            @Override
            public String getEqualsId() {
                // Equality follows getBaseId, so it also ignores type.
                return getBaseId();
            }
        }
    }


}
