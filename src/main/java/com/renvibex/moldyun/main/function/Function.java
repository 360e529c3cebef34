/*
 * Holds one function-menu entry: its icon, name, code, sort position, background colour and access
 * key and flag. Its natural ordering is used when entries are sorted.
 */
package com.renvibex.moldyun.main.function;

import java.io.Serializable;

public class Function implements Comparable<Function>, Serializable {
    private int iconId;
    private String name;
    private int sort;
    private String color;//背景颜色
    private String accesKey;//如-AL000039
    private boolean hasAcces;//是否有权限
    private int code;

    /**
     * Arguments come in a different order from the fields: code precedes sort, and the access key
     * and colour come last.
     */
    public Function(int iconId, String name, int code, int sort, boolean hasAcces,
                    String accesKey, String color) {
        this.iconId = iconId;
        this.name = name;
        this.code = code;
        this.accesKey = accesKey;
        this.color = color;
        this.hasAcces = hasAcces;
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isHasAcces() {
        return hasAcces;
    }

    public void setHasAcces(boolean hasAcces) {
        this.hasAcces = hasAcces;
    }

    public String getColor() {
        // Returns an empty string instead of null, so callers can use the colour without a null
        // check.
        return color == null ? "" : color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getAccesKey() {
        return accesKey;
    }

    public void setAccesKey(String accesKey) {
        this.accesKey = accesKey;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Example: an entry with access and sort 9 comes before one without access and sort 1, because
     * the access flag is checked first.
     */
    @Override
    public int compareTo(Function function) {
        //有权限的排在前面，其次按 sort 升序
        if (hasAcces != function.isHasAcces()) return hasAcces ? -1 : 1;
        else {
            // Reached only when both have the same access flag. A sort value above the other's
            // compares as greater, an equal one as equal.
            return Integer.compare(sort, function.getSort());
        }
    }
}
