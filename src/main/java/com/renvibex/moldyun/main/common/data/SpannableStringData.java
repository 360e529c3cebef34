package com.renvibex.moldyun.main.common.data;

/**
 * One styled piece of a text built by StringUtil.SpannableStringSub: the text, its size in sp and
 * its colour resource.
 */
public class SpannableStringData {
    private String text;
    private int size;
    private int color;

    public SpannableStringData(String text, int size, int color) {
        this.text = text;
        this.size = size;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }
}
