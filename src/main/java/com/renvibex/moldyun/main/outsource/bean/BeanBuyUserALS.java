/*
 * Wraps the purchaser list reply: code, message and a list of users. Each user has an id, a real
 * name and the departments listed with that user, nested as DeptListBean rows. The side menu lists
 * users through the annotated getters, while the department list is reached only through each
 * user.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Purchasers with their departments (reply of BeanBuyUser), side menu "buyUserKey".
 */
public class BeanBuyUserALS {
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
     * getUserId and getRealName are named here as strings, so keep them in step with the getters
     * below.
     */
    @SlideMenuAnnotations(varId = "getUserId", varName = "getRealName", varKey = "buyUserKey", varChild = "")
    public static class DataBean {
        private long userId;
        private String realName;
        /**
         * deptList belongs to each user and may hold several departments or none. It stays null
         * until set, so callers picking a department should check it first.
         */
        private List<DeptListBean> deptList;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public List<DeptListBean> getDeptList() {
            return deptList;
        }

        public void setDeptList(List<DeptListBean> deptList) {
            this.deptList = deptList;
        }

        public static class DeptListBean {
            private long deptId;
            private String deptName;

            public long getDeptId() {
                return deptId;
            }

            public void setDeptId(long deptId) {
                this.deptId = deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }
        }
    }
}
