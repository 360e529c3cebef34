/*
 * Pairs a name text with a checked flag that starts false and changes only through setChecked.
 */
package com.renvibex.moldyun.main.tooling.dao;

/**
 * 侧栏的一个可勾选的检测项
 */
public class CMMModleData {
    private String modleName;
    private boolean checked;

    public String getModleName() {
        return modleName;
    }

    public void setModleName(String modleName) {
        this.modleName = modleName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
