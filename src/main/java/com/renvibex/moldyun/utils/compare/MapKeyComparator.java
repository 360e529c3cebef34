/*
 * Sorts string keys by numeric value when StringUtil.isNumber accepts both keys, and otherwise by
 * ordinary String order.
 */
package com.renvibex.moldyun.utils.compare;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.Comparator;

public class MapKeyComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        if (StringUtil.isNumber(o1) && StringUtil.isNumber(o2))return Long.compare(StringUtil.stringToLong(o1), StringUtil.stringToLong(o2));
        return o1.compareTo(o2);
    }
}
