package com.renvibex.moldyun.utils.enumUtils;

/**
 * One enum constant as a code and its shown name (tabs and
 * lists built from the enums).
 */
public class EnumClass {
    private int code;
    private String name;

    public EnumClass(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
