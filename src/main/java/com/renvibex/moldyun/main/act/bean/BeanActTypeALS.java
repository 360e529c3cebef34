/*
 * Holds a reply made of a code, a message and a list of (modelType, quantity) pairs, and turns
 * that list into a count per type. getMap builds a new HashMap from the current data on every call
 * and caches nothing, so a later setData shows up on the next call.
 */
package com.renvibex.moldyun.main.act.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按类型统计的任务数量
 */
public class BeanActTypeALS {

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

    /**
     * modelType -> quantity; code 0 (all) holds the sum.
     */
    public Map<Integer, Integer> getMap() {
        Map<Integer, Integer> map = new HashMap<>();
        int all = 0;
        if (data != null)
            for (DataBean d : data) {
                // If a modelType repeats, the map keeps only its last quantity, yet every quantity
                // is still added to all. Example: entries (1,3), (2,5) give {1:3, 2:5, 0:8}.
                map.put(d.getModelType(), d.getQuantity());
                all += d.getQuantity();
            }
        // A type 0 sent in the reply keeps its own value instead of the sum. With null or empty
        // data the result is just {0:0}.
        if (!map.containsKey(0)) map.put(0, all);
        return map;
    }

    public static class DataBean {

        private int modelType;
        private int quantity;

        public int getModelType() {
            return modelType;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

}
