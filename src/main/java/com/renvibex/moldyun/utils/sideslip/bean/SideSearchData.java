/*
 * Holds one side-search entry of four strings. Equality and hashing use only key and id, so two
 * entries that differ only in name or value count as the same in sets, maps and contains checks.
 * toString gives the name for display.
 */
package com.renvibex.moldyun.utils.sideslip.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.io.Serializable;
import java.util.Objects;

/**
 * One entry of a side search list; two entries are the same
 * when key and id match. The side menus' adapters read its values through the annotation.
 */
@SlideMenuAnnotations(varKey = "getKey", varId = "getId", varName = "getName", varChild = "getValue")
public class SideSearchData implements Serializable {
    private String key;
    private String id;
    private String name;
    private String value;

    /**
     * All fields stay null; two entries built this way are equal to each other.
     */
    public SideSearchData() {
    }

    public SideSearchData(String key, String id, String name) {
        this.key = key;
        this.id = id;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SideSearchData)) return false;
        SideSearchData that = (SideSearchData) o;
        // Objects.equals counts two null keys or two null ids as equal.
        return Objects.equals(key, that.key) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal entries always share a hash
        // code.
        return Objects.hash(key, id);
    }

    @Override
    public String toString() {
        // Returns the name as is, which may be null.
        return name;
    }
}
