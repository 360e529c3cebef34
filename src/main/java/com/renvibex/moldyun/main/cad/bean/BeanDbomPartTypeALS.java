/*
 * Holds the part type tree reply: a code, a message and top-level DataBean nodes. Each node has a
 * string id, a name and a list of child nodes of the same type, nested to any depth. For the side
 * menu, the annotation names getChildrenJson as the child getter, which turns a node's children
 * into a fastjson string.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Part type tree for the DBOM part editor (reply of BomPartTypeTree), side menu key "cadDdomAudit1001"; a node carries its children, which the menu reads back as JSON.
 */
public class BeanDbomPartTypeALS {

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

    @SlideMenuAnnotations(varId = "getPartTypeId", varName = "getPartTypeName", varKey = "cadDdomAudit1001", varChild = "getChildrenJson")
    public static class DataBean {
        private String partTypeId;
        private String partTypeName;
        private List<DataBean> children;

        public String getPartTypeId() {
            return partTypeId;
        }

        public void setPartTypeId(String partTypeId) {
            this.partTypeId = partTypeId;
        }

        public String getPartTypeName() {
            return partTypeName;
        }

        public void setPartTypeName(String partTypeName) {
            this.partTypeName = partTypeName;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        /**
         * 子级类型的 JSON，侧栏以之进入下一级；无子级时为空串
         */
        @JSONField(serialize = false)
        public String getChildrenJson() {
            // Null and empty lists both give "". Otherwise the whole subtree below this node is
            // serialized through getChildren, e.g. a node with two leaf children yields a JSON
            // array of two objects. serialize = false keeps this getter out of that output, so
            // nested nodes do not also carry a childrenJson copy of their own children.
            return children == null || children.isEmpty() ? "" : JSON.toJSONString(children);
        }
    }
}
