/*
 * Serializable settings passed to and returned from a sort screen. It holds display texts, a
 * persistence key, a default-sort flag, the original items, and sortMap, which maps an item id to
 * its position and open flag. Its fluent setters return this for chaining; setDefaultSort does
 * not. saveCustonFuntion derives sortMap from the order of originalFData.
 */
package com.renvibex.moldyun.main.work.data;

import com.renvibex.moldyun.main.common.data.BaseCustomSortData;
import com.renvibex.moldyun.main.function.Function;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomSortParam implements Serializable {
    /**
     * 排序
     */
    public static class Data implements Serializable{
        /**
         * Position value; the sort screen writes it 1-based, while saveCustonFuntion writes it
         * 0-based.
         */
        private int sort;
        /**
         * Defaults to false; saveCustonFuntion never sets it.
         */
        private boolean isOpen;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }
    }
    /** 持久化Key*/
    private String persistenceKey;
    /** 排序标题*/
    private String title;
    /** 描述*/
    private String describe;
    /** 排序类型*/
    private String customType;
    /** 默认排序*/
    private boolean isDefaultSort;
    /** 原始数据(必须包含重写排序相关方法，否则可能遇到深copy问题)*/
    private List<? extends BaseCustomSortData> originalData;
    /** 排序MAP(id为key)*/
    private Map<String,Data> sortMap;
    /** 模块处理原始集合(自动处理)*/
    private List<Function> originalFData;


    public boolean isDefaultSort() {
        return isDefaultSort;
    }

    public void setDefaultSort(boolean defaultSort) {
        isDefaultSort = defaultSort;
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }

    public CustomSortParam setPersistenceKey(String persistenceKey) {
        this.persistenceKey = persistenceKey;
        return this;
    }
    public String getTitle() {
        return title;
    }

    public CustomSortParam setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescribe() {
        return describe;
    }

    public CustomSortParam setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public String getCustomType() {
        return customType;
    }

    public CustomSortParam setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public List<? extends BaseCustomSortData> getOriginalData() {
        return originalData;
    }

    /**
     * Held by reference; the sort screen clones each item before changing it, so these stay
     * untouched.
     */
    public CustomSortParam setOriginalData(List<? extends BaseCustomSortData> originalData) {
        this.originalData = originalData;
        return this;
    }

    public List<Function> getOriginalFData() {
        return originalFData;
    }

    public CustomSortParam setOriginalFData(List<Function> originalFData) {
        this.originalFData = originalFData;
        return this;
    }

    public Map<String, Data> getSortMap() {
        return sortMap;
    }

    public CustomSortParam setSortMap(Map<String, Data> sortMap) {
        this.sortMap = sortMap;
        return this;
    }

    /**
     * 自动处理模块菜单
     */
    public void saveCustonFuntion() {
        // With a null originalFData, sortMap is left exactly as it was.
        if (null!=originalFData) {
            if (null==sortMap)
                sortMap = new HashMap<>();
            // Clearing drops every earlier entry, including saved open flags. For example, codes
            // [7,3] give "7"→sort 0 and "3"→sort 1, both with open false.
            sortMap.clear();
            Data data;
            for (int i = 0; i <originalFData.size(); i++) {
                data = new Data();
                data.setSort(i);
                // The code is turned into a String key; if two functions share a code, the later
                // index overwrites the earlier.
                sortMap.put(originalFData.get(i).getCode()+"",data);
            }
        }
    }
}
