/*
 * Holds one picker option as a label plus an id kept as text; toString returns only the label, so
 * the string form of an entry is its label alone.
 */
package com.bigkoo.pickerview.bean;

import java.io.Serializable;

/**
 * One entry of an option picker, a label and its id (kept as
 * text).
 */
public class BeanData implements Serializable {
    private String lable;
    private String id;

    public BeanData(String lable, String id) {
        this.lable = lable;
        this.id = id;
    }

    /**
     * Stores a numeric id as its decimal text, for example 42 becomes "42", so getId always
     * returns a String.
     */
    public BeanData(String lable, long id) {
        this(lable, String.valueOf(id));
    }

    public String getLable() {
        return lable;
    }

    public String getId() {
        return id;
    }

    /** id转long，不是数字为0 */
    public long getIdL() {
        // A null id also throws NumberFormatException and so returns 0, as do text such as "12a"
        // and a number beyond the long range.
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    @Override
    public String toString() {
        return lable;
    }
}
