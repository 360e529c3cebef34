package com.renvibex.moldyun.main.crm.bean;

/**
 * One column of a quote item type from BeanColumnCodes' reply: the formula
 * letter, its display name and the row field it reads.
 */
public class BeanColumnCodesData {
    private String columnCode;
    private String columnDisplayName;
    private String columnName;

    public BeanColumnCodesData(String columnCode, String columnDisplayName, String columnName) {
        this.columnCode = columnCode;
        this.columnDisplayName = columnDisplayName;
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }
}
