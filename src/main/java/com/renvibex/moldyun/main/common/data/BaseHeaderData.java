/*
 * Describes one row of a form-like header. Subclasses must supply its title, view type, value,
 * hint, icons, input format and whether it can be edited, and they take edited text through
 * setBaseEditValue. The optional getters return neutral defaults (0, empty strings or null
 * arrays), so a subclass overrides only what its row uses. The class also stores a click callback
 * type, a background style, a detail flag and the View bound to the row.
 */
package com.renvibex.moldyun.main.common.data;

import android.view.View;

public abstract class BaseHeaderData {

    private String onClickType;//点击回调类型
    private String bgsStyle ;//背景样式
    private boolean showDetail;//是否显示说明

    /**
     * 点击事件回调
     * @return
     */
    public String getOnClickType() {
        return onClickType;
    }

    public void setOnClickType(String onClickType) {
        this.onClickType = onClickType;
    }

    public String getBgsStyle() {
        return bgsStyle;
    }

    public void setBgsStyle(String bgsStyle) {
        this.bgsStyle = bgsStyle;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
    /**
     * 获取标题
     *
     * @return
     */
    public abstract String getBaseTitle();

    /**
     * 获取view类型
     * @return
     */
    public abstract  int getBaseVievType();

    /**
     * 获取输入框内容
     *
     * @return
     */
    public abstract String getBaseVaule();

    /**
     * Edit输入内容提示
     * @return
     */
    public abstract String getBaseHint();

    /**
     * 获取右边小图标
     *
     * @return
     */
    public abstract int getBaseTailMarkRes();

    /**
     * 设置输入框内容
     *
     * @param value
     */
    public abstract void setBaseEditValue(String value);

    /**
     * 导出Edit是否可以编辑
     *
     * @return
     */
    public abstract boolean getEdEnabled();

    /**
     * 获取星号图标
     *
     * @return
     */
    public abstract int getBaseXinghaoRes();

    /**
     * 输入的内容格式
     *
     * @return
     */
    public abstract int getBaseInputFormat();

    /**
     * 左侧尾部图标
     * @return
     */
    public int getBaseTailMarkResL(){return 0;}

    /**
     * 左侧尾部图标颜色
     * @return
     */
    public String  getBaseTailMarkColorL(){return "";}

    /**
     * 输入内容颜色
     * @return
     */
    public String getBaseValueColor(){return "";}

    /**
     *  权重
     * @return
     */
    public float getBaseWeight(){return 0;}

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int  getTitleColor(){return 0;}

    /**
     *  全局Adapter的Hold
     */
    private View baseView;
    public  View getBaseView() {
        return baseView;
    }
    /**
     * Does nothing here; subclasses may override it. It is separate from setBaseView, which stores
     * the view.
     */
    public void setView(View view){}
    public void setBaseView(View baseView) {
        this.baseView = baseView;
    }

    /**
     * 辅助图标的显示状态
     * @return
     */
    public int[] getAuxiliaryIconVisibility(){return null;}

    /**
     * 多按钮的文本显示，如果是多按钮view的由这里控制该显示的文本
     * @return
     */
    public String[] getBaseCheckText(){return null;}

    /**
     * 多按钮的按钮状态
     * @return
     */
    public boolean[] getBaseCheckValue(){return null;}
}
