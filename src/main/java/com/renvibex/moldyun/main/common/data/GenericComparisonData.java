package com.renvibex.moldyun.main.common.data;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

/**
 * Wraps a bare id so it compares equal to any BeanEquals item with the same equals id, e.g. in a
 * list's contains.
 */
public class GenericComparisonData extends BeanEquals {
    private final String equalsId;

    public GenericComparisonData(String equalsId) {
        this.equalsId = equalsId;
    }

    @Override
    public String getEqualsId() {
        return equalsId;
    }
}
