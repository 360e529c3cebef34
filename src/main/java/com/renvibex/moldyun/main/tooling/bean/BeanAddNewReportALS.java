/*
 * Holds a parsed report-creation response: a numeric code plus a DataBean with customer, mold,
 * work order and task ids and a list of parts. Each part carries its processes, and each process
 * carries its attached files. The part-level file list is never read from input. Instead it is
 * rebuilt from the processes on every getFileIds call, which also stamps each file's alias with
 * the owning process name. Parts expose their partId as the equality id through BeanEquals, and
 * processes can turn their finish-time string into a timestamp through DateUtils.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanAddNewReportALS {

    private int code;
    /**
     * Null until setData is called, and getData returns this same instance with no default.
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


    public static class DataBean {

        private String TaskImgId;


        private long customerId;
        private String customerName;
        private String moldNo;
        private int reportNums;
        private long reportTaskId;
        private String workOrder;
        /**
         * Neither accessor creates a default list, so this is null if never set; it is stored and
         * returned by reference.
         */
        private List<PartListBean> partList;

        public String getTaskImgId() {
            return TaskImgId;
        }

        public void setTaskImgId(String TaskImgId) {
            this.TaskImgId = TaskImgId;
        }

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public int getReportNums() {
            return reportNums;
        }

        public void setReportNums(int reportNums) {
            this.reportNums = reportNums;
        }

        public long getReportTaskId() {
            return reportTaskId;
        }

        public void setReportTaskId(long reportTaskId) {
            this.reportTaskId = reportTaskId;
        }

        public String getWorkOrder() {
            return workOrder;
        }

        public void setWorkOrder(String workOrder) {
            this.workOrder = workOrder;
        }

        public List<PartListBean> getPartList() {
            return partList;
        }

        public void setPartList(List<PartListBean> partList) {
            this.partList = partList;
        }

        public static class PartListBean extends BeanEquals implements Serializable {

            private String incomeTime;
            private int incomeWay;
            private String moldNo;
            private long partId;
            private String partImgId;
            private String partNo;
            private List<ProcessDataBean> processData;
            private int quantity;
            /**
             * Derived cache with no setter: getFileIds clears and refills it from processData, so
             * anything held here is replaced on the next read.
             */
            private List<BeanFileData> fileIds;

            /**
             * Collects the files of all processes, each tagged with its process name.
             */
            public List<BeanFileData> getFileIds() {
                // The list is created once and then reused, so a caller holding the list from an
                // earlier call sees it emptied and refilled by the next call.
                if (fileIds == null) fileIds = new ArrayList<>();
                // Clearing first stops a repeat call from adding the same files twice; two
                // processes with 2 and 3 files give 5 entries on every call, not 5 and then 10.
                fileIds.clear();
                // A null or empty processData gives an empty list, never null.
                if (StringUtil.isNotNUllEmpty(processData)) {
                    for (ProcessDataBean data : processData) {
                        // The nested getter never returns null, so this check only skips processes
                        // whose file list is empty.
                        if (StringUtil.isNotNUllEmpty(data.getFileIds())) {
                            for (BeanFileData fileData : data.getFileIds()) {
                                if (fileData != null) {
                                    // This changes the shared BeanFileData object, so the
                                    // process's own list sees the new alias too; a file listed
                                    // under two processes is added twice and keeps the later
                                    // process name.
                                    fileData.setAliasName(data.getProcessName());
                                    fileIds.add(fileData);
                                }
                            }
                        }
                    }
                }
                return fileIds;
            }


            public String getPartImgId() {
                return partImgId;
            }

            public void setPartImgId(String partImgId) {
                this.partImgId = partImgId;
            }

            public String getIncomeTime() {
                return incomeTime;
            }

            public void setIncomeTime(String incomeTime) {
                this.incomeTime = incomeTime;
            }

            public int getIncomeWay() {
                return incomeWay;
            }

            public void setIncomeWay(int incomeWay) {
                this.incomeWay = incomeWay;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public List<ProcessDataBean> getProcessData() {
                return processData;
            }

            public void setProcessData(List<ProcessDataBean> processData) {
                this.processData = processData;
            }

            /**
             * The identity string is partId in decimal, so partId 42 gives "42"; no other field
             * affects it.
             */
            @Override
            public String getEqualsId() {
                return getPartId() + "";
            }

            public static class ProcessDataBean implements Serializable {

                private String processName;
                private String finishTime;
                private int mfStatus;

                private List<BeanFileData> fileIds;

                public List<BeanFileData> getFileIds() {
                    // A null list is replaced by an empty one and kept, so callers never get null,
                    // and items they add to the returned list stay in the process.
                    if (fileIds == null) fileIds = new ArrayList<>();
                    return fileIds;
                }

                public void setFileIds(List<BeanFileData> fileIds) {
                    this.fileIds = fileIds;
                }

                public String getFinishTime() {
                    return finishTime;
                }
                public long getFinishTimeLong() {
                    // Parses finishTime with the DateUtils.timeformatYMdHm pattern; what a null or
                    // malformed string yields is decided by DateUtils.getTimestamp.
                    return DateUtils.getTimestamp(DateUtils.timeformatYMdHm,finishTime);
                }
                public void setFinishTime(String finishTime) {
                    this.finishTime = finishTime;
                }

                public int getMfStatus() {
                    return mfStatus;
                }

                public void setMfStatus(int mfStatus) {
                    this.mfStatus = mfStatus;
                }

                public String getProcessName() {
                    return processName;
                }

                public void setProcessName(String processName) {
                    this.processName = processName;
                }
            }
        }
    }
}
