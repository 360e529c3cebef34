/*
 * Abstract base for selectable work items: subclasses supply a display name, an id and a
 * comparison string. Items start optional, and they sort by that string either as numbers or by
 * Chinese collation.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

public abstract class BeanBaseWorkPiece extends BeanEquals implements Comparable<BeanBaseWorkPiece> {


    public abstract String getShowName();

    public abstract String getCompare();

    public abstract String getId();

    protected boolean optional = true;

    public boolean isOptional() {
        return optional;
    }

    /**
     * The list argument is ignored and the flag is returned; subclasses may override this to
     * decide per list.
     */
    public boolean isOptional(List<? extends Object> wkids) {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    /**
     * Numeric values compare by number, everything else by Chinese collation.
     */
    @Override
    public int compareTo(BeanBaseWorkPiece o) {
        Collator com = Collator.getInstance(Locale.CHINA);
        // Numeric order applies only when both strings are numeric: "9" against "10" puts 9 first,
        // while "9" against "A" falls back to collation.
        if (StringUtil.isNumber(getCompare()) && StringUtil.isNumber(o.getCompare())) {
            return Long.compare(StringUtil.stringToLong(getCompare()), StringUtil.stringToLong(o.getCompare()));
        }
        return com.compare(getCompare(), o.getCompare());
    }

    public int getDrawableRes() {
        return 0;
    }

    public int getTextColorRes() {
        return 0;
    }
}
