/*
 * Holds three output flags for the side menu, all true by default. Each setter returns this so
 * calls chain, as in new SideMenuParam().setExist(false).setYmbols(false).
 */
package com.renvibex.moldyun.utils.sideslip;

public class SideMenuParam {

    private boolean isExist =true;                  //是否输出ID
    private boolean isRemovePlaceholder =true; //是否移除占位符
    private boolean isYmbols =true; //是否 移除占位符 附带项 MULTISELECT 多选赋值 符号分割

    public boolean isYmbols() {
        return isYmbols;
    }

    public SideMenuParam setYmbols(boolean ymbols) {
        isYmbols = ymbols;
        return this;
    }
    public boolean isExist() {
        return isExist;
    }

    public SideMenuParam setExist(boolean exist) {
        isExist = exist;
        return this;
    }

    public boolean isRemovePlaceholder() {
        return isRemovePlaceholder;
    }

    public SideMenuParam setRemovePlaceholder(boolean removePlaceholder) {
        isRemovePlaceholder = removePlaceholder;
        return this;
    }
}
