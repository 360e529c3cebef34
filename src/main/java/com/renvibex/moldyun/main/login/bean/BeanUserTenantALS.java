/*
 * Wraps the user's tenant list reply, where data.tenantList holds Tenant entries that each carry
 * their own gateway list.
 */
package com.renvibex.moldyun.main.login.bean;

import java.util.List;

/**
 * 用户租户列表
 */
public class BeanUserTenantALS {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Null until set; this class does not tell a missing list apart from an empty one.
         */
        private List<Tenant> tenantList;

        public List<Tenant> getTenantList() {
            return tenantList;
        }

        public void setTenantList(List<Tenant> tenantList) {
            this.tenantList = tenantList;
        }
    }
}
