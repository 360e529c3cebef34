/*
 * Holds one swipe menu button's settings and nothing else. XSwipeMenuListView reads them once,
 * when it builds a row's buttons, so changing an item afterwards does not change a button already
 * built.
 */
package com.renvibex.moldyun.view.swipeMenuListView;

import android.content.Context;
import android.graphics.Color;

/**
 * One button of a SwipeMenu: its title, title size (sp) and colour, background (a colour or
 * drawable resource) and width in pixels.
 */
public class SwipeMenuItem {
    private String title;
    private int titleSize = 14;
    private int titleColor = Color.WHITE;
    /**
     * Resource id used for the button background. The default 0 leaves the button with none, since
     * XSwipeMenuListView skips it.
     */
    private int background;
    /**
     * Used as the button's layout width. The default 0 gives a button with no width.
     */
    private int width;

    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
