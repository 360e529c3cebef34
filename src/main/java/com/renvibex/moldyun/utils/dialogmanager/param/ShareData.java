/*
 * Holds one share target as two int ids and a name, all fixed by the constructor; there are no
 * setters, so an instance never changes after it is built.
 */
package com.renvibex.moldyun.utils.dialogmanager.param;

/**
 * One share target of the share dialogs.
 */
public class ShareData {
    private int shareId;
    private int resId;
    private String name;

    public ShareData(int shareId, int resId, String name) {
        this.shareId = shareId;
        this.resId = resId;
        this.name = name;
    }

    public int getShareId() {
        return shareId;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
