/*
 * Holds a response of code, message and a workpiece list, and offers helpers that cut the list or
 * its ids down to a requested count.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.ArrayList;
import java.util.List;

public class BeanWorkpieceALS {

    private int code;
    private String message;
    private List<BeanItemWorkpiece> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns null when data is null or empty. A size of 0 or less, or larger than the list, means
     * the whole list. For example, 5 items with size 3 give the first 3 ids, and with size 0 give
     * all 5.
     */
    public List<Long> getWorkpieceIdList(int size) {
        if (data == null) {
            return null;
        }
        List<Long> workpieceIdList = new ArrayList<>();
        if (size > data.size() || size <= 0) {
            size = data.size();
        }
        for (int i = 0; i < size; i++) {
            workpieceIdList.add(data.get(i).getWorkpieceId());
        }
        if (workpieceIdList.size() == 0) {
            workpieceIdList = null;
        }
        return workpieceIdList;
    }

    public int getdataSize() {
        return data == null ? 0 : data.size();
    }

    public List<BeanItemWorkpiece> getData() {
        return data;
    }

    public List<BeanItemWorkpiece> getWorkpieceList() {
        return data;
    }

    /**
     * Returns data itself, not a copy, when size is 0 or less or at least the list length. Only a
     * shorter cut builds a new list, and that list still shares the item objects. With data null
     * and size above 0, it returns null.
     */
    public List<BeanItemWorkpiece> getWorkpieceList(int size) {
        if ((data != null && data.size() <= size) || size <= 0) {
            return data;
        }
        if (data != null && data.size() > size) {
            List<BeanItemWorkpiece> workpieceList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                workpieceList.add(data.get(i));
            }
            return workpieceList;
        }
        return data;
    }

    public void setData(List<BeanItemWorkpiece> data) {
        this.data = data;
    }

    /**
     * Gives the same result as getdataSize, which is 0 for a null list.
     */
    public int getWorkpieceListSize() {
        return data == null ? 0 : data.size();
    }
}
