/*
 * Splits the number into groups of four digits from the low end, spells each group as digit+unit
 * pairs, and appends 万 or 亿 to each non-zero group. A 零 is inserted where a lower group lacks its
 * thousands digit, and a leading 一十 is shortened to 十.
 */
package com.renvibex.moldyun.utils.Tools;

/**
 * An int written in Chinese numerals (12 → 十二, 105 → 一百零五).
 */
public class NumberToChineseUtil {
    private static final String[] NUMS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String int2chineseNum(int num) {
        if (num == 0) return NUMS[0];
        if (num < 0) return "负" + int2chineseNum(-num);
        String r = "";
        int section = 0;
        boolean needZero = false;
        while (num > 0) {
            int part = num % 10000;
            if (needZero) r = NUMS[0] + r;
            r = sectionToChinese(part) + (part != 0 ? SECTIONS[section] : "") + r;
            // A lower group of 1–999 needs a 零 before the next higher group, so 10005 gives
            // "一万零五". An all-zero group adds nothing, so 10000 gives "一万".
            needZero = part > 0 && part < 1000;
            num /= 10000;
            section++;
        }
        r = r.replace("零零", "零");
        // Only the very start is shortened, so 12 gives "十二" but 112 keeps "一百一十二".
        if (r.startsWith("一十")) r = r.substring(1);
        return r;
    }

    private static String sectionToChinese(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; part > 0; i++, part /= 10) {
            int d = part % 10;
            if (d == 0) {
                // A zero is remembered only after a non-zero lower digit. Trailing zeros therefore
                // add nothing (100 gives "一百"), and inner zeros add one 零 (1001 gives "一千零一").
                if (sb.length() > 0) zero = true;
            } else {
                if (zero) sb.insert(0, NUMS[0]);
                zero = false;
                sb.insert(0, NUMS[d] + UNITS[i]);
            }
        }
        return sb.toString();
    }
}
