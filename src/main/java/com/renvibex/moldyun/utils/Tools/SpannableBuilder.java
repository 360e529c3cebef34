/*
 * Builds one styled text from a list of text units, each optionally carrying a color and a size.
 * Units are queued by append, appendln or addUnit, and their setters can be chained after they are
 * added because the same object is returned. build concatenates the units in order, adds a newline
 * after the units created by append, and applies color and size spans only to each unit's own
 * text.
 */
package com.renvibex.moldyun.utils.Tools;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

public class SpannableBuilder {


    public static class Unit {

        private String text;
        private int textSize;
        private int textColor;
        private boolean isInline;
        private boolean hasColor;
        private boolean hasSize;

        public Unit() {

        }

        public Unit text(String text) {
            this.text = text;
            return this;
        }

        public Unit textColor(int textColor) {
            this.textColor = textColor;
            this.hasColor = true;
            return this;
        }

        public Unit textColor(String textColor) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            this.textColor = Color.parseColor(textColor);
            this.hasColor = true;
            return this;
        }

        public Unit textSize(int textSize) {
            this.textSize = textSize;
            this.hasSize = true;
            return this;
        }
    }
    /**
     * Units in output order; build reads it without clearing it, so calling build again yields the
     * same text plus any units added since.
     */
    ArrayList<Unit> mList = new ArrayList<>();

    /**
     * 追加内容，构建时在其后插入换行
     */
    public Unit append(String inTxt) {
        Unit builderBean = new Unit();
        builderBean.text = inTxt;
        builderBean.isInline = true;
        mList.add(builderBean);
        return builderBean;

    }

    /**
     * A unit made directly through its constructor keeps isInline false, so no newline is added
     * after it.
     */
    public void addUnit(Unit unit) {
        mList.add(unit);
    }
    /**
     * 追加内容，构建时不插入换行
     */
    public Unit appendln(String inTxt) {
        Unit builderBean = new Unit();
        builderBean.text = inTxt;
        builderBean.isInline = false;
        mList.add(builderBean);
        return builderBean;
    }

    public SpannableStringBuilder build() {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            Unit unit = mList.get(i);
            // start and end are taken before the newline is appended, so spans never cover it. For
            // example, append("Ab") with a color followed by appendln("C") builds "Ab\nC" with the
            // color on positions 0 to 2 only.
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(unit.text);
            int end = spannableStringBuilder.length();
            if (unit.isInline) {
                //换行
                spannableStringBuilder.append("\n");
            }
            // Each span is applied only when its color or size was set; otherwise the default
            // style is kept.
            if (unit.hasColor) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(unit.textColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (unit.hasSize) {
                // The true flag makes the size count in density-independent pixels rather than raw
                // pixels.
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(unit.textSize, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }
}
