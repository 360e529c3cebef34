/*
 * Holds the tenant's object storage settings as one data object beside code and message: the
 * endpoint, an access key id and secret with a security token, and the bucket name and root path.
 * The values are kept as plain strings with no checks or defaults, so any that the answer leaves
 * out read as null.
 */
package com.renvibex.moldyun.main.common.bean;

/**
 * The tenant's OSS access parameters, answer of BeanOssTenantParam (used by AliYunFileUtils).
 */
public class BeanOssTenantParamALS {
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

    public static class DataBean {
        private String endpoint;
        private String accessKeyId;
        private String accessKeySecret;
        /**
         * The secret and token sit in the bean as plain text for as long as the object lives.
         * DataBean has no toString, so printing it shows only the default class name and hash.
         */
        private String securityToken;
        /**
         * The bucket name and root path are kept apart; nothing here joins them.
         */
        private String bucketName;
        private String bucketRootPath;

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getBucketRootPath() {
            return bucketRootPath;
        }

        public void setBucketRootPath(String bucketRootPath) {
            this.bucketRootPath = bucketRootPath;
        }
    }
}
