/*
 * Gives subclasses value equality keyed on the string from getEqualsId: equals compares the two
 * ids, and hashCode hashes the same id, with a null id hashing to 0.
 */
package com.renvibex.moldyun.main.common.bean;

import java.io.Serializable;

public abstract class BeanEquals implements Serializable {

    /**
     * 获取比较id
     */
    public abstract String getEqualsId();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeanEquals)) {
            return false;
        }
        BeanEquals item = (BeanEquals) obj;
        return getEqualsId().equals(item.getEqualsId());
    }

    @Override
    public int hashCode() {
        String equalsId = getEqualsId();
        return equalsId == null ? 0 : equalsId.hashCode();
    }
}
