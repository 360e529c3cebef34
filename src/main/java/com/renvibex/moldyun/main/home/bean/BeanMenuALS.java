/*
 * menuChildren is kept as raw text, so turning it into BeanMenuChildrenALS items is a separate
 * parse step, and the caller must handle null or malformed text.
 */
package com.renvibex.moldyun.main.home.bean;

/**
 * 模块权限（menuData 的一项）；menuChildren 为 BeanMenuChildrenALS 列表的 JSON 文本
 */
public class BeanMenuALS {
    private String moduleKey;
    private String menuChildren;

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getMenuChildren() {
        return menuChildren;
    }

    public void setMenuChildren(String menuChildren) {
        this.menuChildren = menuChildren;
    }
}
