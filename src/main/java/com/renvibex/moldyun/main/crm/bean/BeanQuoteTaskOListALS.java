/*
 * Holds a paged list response: a code and a message plus a DataBeanX that wraps a totalCount and a
 * list of DataBean rows. Each row is a quotation summary with its own list of DetailDTOListBean
 * task details. The outer getData skips the page wrapper and returns the rows directly,
 * substituting an empty list when either level is missing, so callers can iterate without null
 * checks. Rows and details implement Serializable so they can be passed through Java
 * serialization. Every other member only stores and returns its value.
 */
package com.renvibex.moldyun.main.crm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanQuoteTaskOListALS {

    private int code;
    /**
     * The field is typed DataBeanX, but the outer getData returns the inner row list. Writing
     * therefore goes through the wrapper type and reading through the list type, and totalCount is
     * not reachable through this outer class's accessors.
     */
    private DataBeanX data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Takes one of three paths. If data is null, it returns a new empty list. If data is present
     * but its list is null, it also returns a new empty list. Otherwise it returns the stored list
     * itself. Each fallback is a fresh ArrayList, so items added to it are lost on the next call,
     * while changes made to a returned real list change the stored rows.
     */
    public List<DataBeanX.DataBean> getData() {
        if (data != null && data.getData() != null) {

            return data.getData();
        }
        return new ArrayList<>();
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBeanX {

        /**
         * totalCount is stored separately from the row list, and nothing here keeps the two
         * consistent. A page could hold 10 rows while totalCount says 57, and the size of getData
         * alone would not reveal the full count.
         */
        private int totalCount;
        private List<DataBean> data;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Implements Serializable, along with DetailDTOListBean. A row serializes together with
         * its details only if the List instance held in detailDTOList is itself serializable.
         */
        public static class DataBean implements Serializable {

            private long crmQuotationId;
            private String quotationNo;
            private String businessOrderNo;
            private long crmBusinessOrderId;
            /**
             * imgFileId is a String, while the other ids in this row are long values.
             */
            private String imgFileId;
            private String informalCustomerName;
            private String informalProjectName;
            private String priorityLevelValue;
            private String levelColor;
            private int taskStatus;
            /**
             * quoteTaskType is a String here but an int in DetailDTOListBean. Comparing the two
             * needs a conversion.
             */
            private String quoteTaskType;
            private String productName;
            /**
             * quotationDeliveryTime is a raw long, and no conversion or formatting happens in this
             * class.
             */
            private long quotationDeliveryTime;
            private String quotationCreateUser;
            private int quotationtype;
            /**
             * The accessors use the JavaBeans boolean form isAssigned() and setAssigned(). A tool
             * that maps by accessor sees a property named assigned, while one that maps by field
             * sees isAssigned.
             */
            private boolean isAssigned;

            private List<DetailDTOListBean> detailDTOList;

            public boolean isAssigned() {
                return isAssigned;
            }

            public void setAssigned(boolean assigned) {
                isAssigned = assigned;
            }

            public String getBusinessOrderNo() {
                return businessOrderNo;
            }

            public void setBusinessOrderNo(String businessOrderNo) {
                this.businessOrderNo = businessOrderNo;
            }

            public long getCrmBusinessOrderId() {
                return crmBusinessOrderId;
            }

            public void setCrmBusinessOrderId(long crmBusinessOrderId) {
                this.crmBusinessOrderId = crmBusinessOrderId;
            }

            public long getCrmQuotationId() {
                return crmQuotationId;
            }

            public void setCrmQuotationId(long crmQuotationId) {
                this.crmQuotationId = crmQuotationId;
            }

            public long getCrmQuoteTaskId() {
                return crmQuoteTaskId;
            }

            public void setCrmQuoteTaskId(long crmQuoteTaskId) {
                this.crmQuoteTaskId = crmQuoteTaskId;
            }

            /**
             * crmQuoteTaskId is declared after its accessors. In Java, field order does not change
             * behavior.
             */
            private long crmQuoteTaskId;

            public String getInformalCustomerName() {
                return informalCustomerName;
            }

            public void setInformalCustomerName(String informalCustomerName) {
                this.informalCustomerName = informalCustomerName;
            }

            public String getInformalProjectName() {
                return informalProjectName;
            }

            public void setInformalProjectName(String informalProjectName) {
                this.informalProjectName = informalProjectName;
            }

            public String getLevelColor() {
                return levelColor;
            }

            public void setLevelColor(String levelColor) {
                this.levelColor = levelColor;
            }

            public String getPriorityLevelValue() {
                return priorityLevelValue;
            }

            public void setPriorityLevelValue(String priorityLevelValue) {
                this.priorityLevelValue = priorityLevelValue;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getQuotationCreateUser() {
                return quotationCreateUser;
            }

            public void setQuotationCreateUser(String quotationCreateUser) {
                this.quotationCreateUser = quotationCreateUser;
            }

            public long getQuotationDeliveryTime() {
                return quotationDeliveryTime;
            }

            public void setQuotationDeliveryTime(long quotationDeliveryTime) {
                this.quotationDeliveryTime = quotationDeliveryTime;
            }

            public String getQuotationNo() {
                return quotationNo;
            }

            public void setQuotationNo(String quotationNo) {
                this.quotationNo = quotationNo;
            }

            public int getQuotationtype() {
                return quotationtype;
            }

            public void setQuotationtype(int quotationtype) {
                this.quotationtype = quotationtype;
            }

            public String getQuoteTaskType() {
                return quoteTaskType;
            }

            public void setQuoteTaskType(String quoteTaskType) {
                this.quoteTaskType = quoteTaskType;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public String getImgFileId() {
                return imgFileId;
            }

            public void setImgFileId(String imgFileId) {
                this.imgFileId = imgFileId;
            }

            public List<DetailDTOListBean> getDetailDTOList() {
                return detailDTOList;
            }

            public void setDetailDTOList(List<DetailDTOListBean> detailDTOList) {
                this.detailDTOList = detailDTOList;
            }

            /**
             * Each detail carries its own crmQuoteTaskId and taskStatus, separate from the row's.
             * Nothing here keeps them in step with the parent row.
             */
            public static class DetailDTOListBean implements Serializable {
                private long crmQuoteTaskId;
                private int quoteTaskType;
                private String quoterName;
                /**
                 * expenseCost is a long and cannot hold fractional amounts, while estimateHours is
                 * a double.
                 */
                private long expenseCost;
                private double estimateHours;
                private int taskStatus;

                public long getCrmQuoteTaskId() {
                    return crmQuoteTaskId;
                }

                public void setCrmQuoteTaskId(long crmQuoteTaskId) {
                    this.crmQuoteTaskId = crmQuoteTaskId;
                }

                public double getEstimateHours() {
                    return estimateHours;
                }

                public void setEstimateHours(double estimateHours) {
                    this.estimateHours = estimateHours;
                }

                public long getExpenseCost() {
                    return expenseCost;
                }

                public void setExpenseCost(long expenseCost) {
                    this.expenseCost = expenseCost;
                }

                public int getQuoteTaskType() {
                    return quoteTaskType;
                }

                public void setQuoteTaskType(int quoteTaskType) {
                    this.quoteTaskType = quoteTaskType;
                }

                public String getQuoterName() {
                    return quoterName;
                }

                public void setQuoterName(String quoterName) {
                    this.quoterName = quoterName;
                }

                public int getTaskStatus() {
                    return taskStatus;
                }

                public void setTaskStatus(int taskStatus) {
                    this.taskStatus = taskStatus;
                }
            }
        }
    }
}
