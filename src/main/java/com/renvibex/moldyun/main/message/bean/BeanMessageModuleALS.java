/*
 * Holds a serialisable list of message modules, each an id and a name, with plain getters and
 * setters; the list starts null until setData is called.
 */
package com.renvibex.moldyun.main.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息模块列表（ModuleManager 缓存）
 */
public class BeanMessageModuleALS implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is Serializable too because serialising the outer object writes every element of the
     * list, and a non-serialisable element would make writeObject throw NotSerializableException.
     */
    public static class Data implements Serializable {
        private String moduleId;
        private String moduleName;

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }
    }
}
