/*
 * Holds one section and group record as data beside code and message. The four fields live in
 * SectionGroupListBean, and DataBean only extends it, so data can be used wherever a
 * SectionGroupListBean is expected.
 */
package com.renvibex.moldyun.main.common.bean;

import java.io.Serializable;

/**
 * The signed-in user's section and group, answer of BeanUserSG (data is
 * cached through SpObjectUtils, so it is Serializable).
 */
public class BeanUserSGALS {
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The section and group; callers know it under both names.
     */
    public static class SectionGroupListBean implements Serializable {
        /**
         * sectionId and resourceGroupId are longs and read 0 when the answer never set them.
         */
        private long sectionId;
        private String sectionName;
        private long resourceGroupId;
        private String groupName;

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public long getResourceGroupId() {
            return resourceGroupId;
        }

        public void setResourceGroupId(long resourceGroupId) {
            this.resourceGroupId = resourceGroupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * Adds nothing, so it has exactly the four inherited fields and inherits Serializable. A field
     * added here that is neither Serializable nor transient would make caching data fail with
     * NotSerializableException.
     */
    public static class DataBean extends SectionGroupListBean {
    }
}
