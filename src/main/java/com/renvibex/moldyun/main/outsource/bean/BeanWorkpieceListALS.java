/*
 * Holds a response whose data is a list of per-process entries, each with counts, a note, an id, a
 * request item id and its own workpiece list. The inner helpers trim that workpiece list or its
 * ids to a requested count, much like BeanWorkpieceALS, but they handle sizes of 0 or below
 * differently.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.ArrayList;
import java.util.List;

public class BeanWorkpieceListALS {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int outsourceCount;//该工序已委外数量
        /**
         * A boxed Long, so it stays null when never set, while schPlanId, a primitive, defaults to
         * 0.
         */
        private Long requestItemId;
        private String processNote;//加工备注
        private long schPlanId;//工序id
        private int total;
        private List<BeanItemWorkpiece> workpieceList;

        public Long getRequestItemId() {
            return requestItemId;
        }

        public void setRequestItemId(Long requestItemId) {
            this.requestItemId = requestItemId;
        }

        /**
         * Unlike BeanWorkpieceALS, a size of 0 or below is not widened to the whole list: the loop
         * adds nothing and the method returns null. A size above the list length is clamped, so 3
         * items with size 10 give all 3 ids.
         */
        public List<Long> getWorkpieceIdList(int size) {
            if (workpieceList == null) {
                return null;
            }
            List<Long> workpieceIdList = new ArrayList<>();
            if (size > workpieceList.size()) {
                size = workpieceList.size();
            }
            for (int i = 0; i < size; i++) {
                workpieceIdList.add(workpieceList.get(i).getWorkpieceId());
            }
            if (workpieceIdList.size() == 0) {
                workpieceIdList = null;
            }
            return workpieceIdList;
        }

        public int getOutsourceCount(){
            return outsourceCount;
        }

        public int getWorkpieceListSize() {
            return workpieceList == null ? 0 : workpieceList.size();
        }

        public void setOutsourceCount(int outsourceCount) {
            this.outsourceCount = outsourceCount;
        }

        public String getProcessNote() {
            return processNote;
        }

        public void setProcessNote(String processNote) {
            this.processNote = processNote;
        }

        /**
         * Boxes the primitive field, so it never returns null.
         */
        public Long getSchPlanId() {
            return schPlanId;
        }

        public void setSchPlanId(long schPlanId) {
            this.schPlanId = schPlanId;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<BeanItemWorkpiece> getWorkpieceList() {
            return workpieceList;
        }

        /**
         * Returns the stored list itself when size reaches its length, including an empty list
         * with size 0. A non-empty list with size 0, or any list with a negative size, yields a
         * new empty list, because the second check passes and the loop never runs. A null list
         * yields null.
         */
        public List<BeanItemWorkpiece> getWorkpieceList(int size) {
            if ((workpieceList != null && workpieceList.size() <= size)) {
                return workpieceList;
            }
            if (workpieceList != null && workpieceList.size() > size) {
                List<BeanItemWorkpiece> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    list.add(workpieceList.get(i));
                }
                return list;
            }
            return workpieceList;
        }

        public void setWorkpieceList(List<BeanItemWorkpiece> workpieceList) {
            this.workpieceList = workpieceList;
        }
    }
}
