/*
 * Holds an int code, a message and one Data object describing a single product. It has mold
 * number, product, project and customer names, a work-order type, a work order, a delivery time, a
 * float finish percentage and two nested lists. PartInfo entries pair a name with an int quantity,
 * and SectionInfo entries pair a name with a display string. The two lists are independent:
 * nothing links a section to a part, and every member only stores or returns its field.
 */
package com.renvibex.moldyun.main.report.bean;

import java.util.List;

/**
 * 产品进度详情
 */
public class BeanProductsDetailsALS {

    private int code;
    private String message;
    /**
     * One object, not a list; null until set, so check getData() before reading the fields inside.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String moldNo;
        private String productName;
        private String projectName;
        private String customerName;
        private String orderTypeName;
        /**
         * workOrder is text here, while the product schedule bean stores workOrderId as a long, so
         * matching them needs a conversion.
         */
        private String workOrder;
        /**
         * The delivery time is a String, stored unparsed and unchecked.
         */
        private String deliveryTime;
        /**
         * Primitive float that defaults to 0.0f, with no range check; it is not computed from the
         * partInfo quantities.
         */
        private float numFinishPercent;
        /**
         * Both nested lists are stored by reference and start null, so check each one before
         * iterating.
         */
        private List<PartInfo> partInfo;
        private List<SectionInfo> sectionInfo;

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public String getWorkOrder() {
            return workOrder;
        }

        public void setWorkOrder(String workOrder) {
            this.workOrder = workOrder;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public float getNumFinishPercent() {
            return numFinishPercent;
        }

        public void setNumFinishPercent(float numFinishPercent) {
            this.numFinishPercent = numFinishPercent;
        }

        public List<PartInfo> getPartInfo() {
            return partInfo;
        }

        public void setPartInfo(List<PartInfo> partInfo) {
            this.partInfo = partInfo;
        }

        public List<SectionInfo> getSectionInfo() {
            return sectionInfo;
        }

        public void setSectionInfo(List<SectionInfo> sectionInfo) {
            this.sectionInfo = sectionInfo;
        }

        public static class PartInfo {

            private String name;
            /**
             * Primitive int, 0 when unset; negative values are not rejected.
             */
            private int quantity;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }

        public static class SectionInfo {

            private String name;
            /**
             * showValue is already a display string; the class keeps no numeric form of it.
             */
            private String showValue;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShowValue() {
                return showValue;
            }

            public void setShowValue(String showValue) {
                this.showValue = showValue;
            }
        }

    }
}
