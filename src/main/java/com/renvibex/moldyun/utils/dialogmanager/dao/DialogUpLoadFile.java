/*
 * Holds one row of the picture upload dialog: a record id, a name, an untyped extra object and the
 * list of chosen pictures, all as plain get/set fields with no checks.
 */
package com.renvibex.moldyun.utils.dialogmanager.dao;

import com.renvibex.moldyun.utils.DICM.BitmapData;

import java.util.List;

/**
 * One row of the picture upload dialog, the pictures chosen for
 * the record with the given id.
 */
public class DialogUpLoadFile {
    private String id;
    private String name;
    /**
     * Holds any value the caller attaches; readers must cast it themselves.
     */
    private Object object;
    /**
     * Null until set, so readers must handle a row with no list yet.
     */
    private List<BitmapData> bitmapDatas;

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

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public List<BitmapData> getBitmapDatas() {
        return bitmapDatas;
    }

    public void setBitmapDatas(List<BitmapData> bitmapDatas) {
        this.bitmapDatas = bitmapDatas;
    }
}
