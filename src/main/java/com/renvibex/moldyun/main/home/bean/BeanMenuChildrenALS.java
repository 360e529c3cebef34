/*
 * Plain data holder for a menu entry: a name plus a list of nested OptChildrenBean items, each
 * with a name, a numeric ID and two string keys, all reached through getters and setters that do
 * no checks.
 */
package com.renvibex.moldyun.main.home.bean;

import java.util.List;

public class BeanMenuChildrenALS {

    /**
     * 功能名称
     */
    private String menuName;


    /**
     * 下级列表
     */
    private List<OptChildrenBean> optChildren;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }


    /**
     * Returns the stored list itself, not a copy, so callers that change it change this bean; it
     * is null until setOptChildren runs.
     */
    public List<OptChildrenBean> getOptChildren() {
        return optChildren;
    }

    public void setOptChildren(List<OptChildrenBean> optChildren) {
        this.optChildren = optChildren;
    }

    /**
     * Static nested class, so items can be built without an enclosing BeanMenuChildrenALS
     * instance.
     */
    public static class OptChildrenBean {
        /**
         * 功能名称
         */
        private String optName;
        /**
         * 功能ID
         */
        private long optId;

        private String treeKey;
        private String optKey;

        public String getOptName() {
            return optName;
        }

        public void setOptName(String optName) {
            this.optName = optName;
        }

        public long getOptId() {
            return optId;
        }

        public void setOptId(long optId) {
            this.optId = optId;
        }

        public String getTreeKey() {
            return treeKey;
        }

        public void setTreeKey(String treeKey) {
            this.treeKey = treeKey;
        }
        public String getOptKey() {
            return   optKey;
        }

        public void setOptKey(String optKey) {
            this.optKey = optKey;
        }
    }
}
