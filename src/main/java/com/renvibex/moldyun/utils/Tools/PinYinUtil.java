/*
 * Turns a string into upper-case toneless pinyin with pinyin4j, one character at a time: Chinese
 * characters in the U+4E00 to U+9FA5 range give their pinyin, ASCII letters are kept as they are,
 * whitespace is dropped and anything else becomes "#". For example "北京 a-1" gives "BEIJINGa##".
 */
package com.renvibex.moldyun.utils.Tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音util
 */
public class PinYinUtil {
    /**
     * 获得大写拼音，字母原样保留，其他字符用#代替，忽略空白
     */
    public static String getPinyin(String inputString) {
        String temp;
        if (inputString == null || inputString.isEmpty()) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder stringBuffer = new StringBuilder();

        char[] inputChar = inputString.toCharArray();

        for (char aChar : inputChar) {
            if (!Character.isWhitespace(aChar)) {
                if (Character.toString(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                    //是中文
                    try {
                        // Only the first reading is used, so a character with several readings
                        // always maps to the first one pinyin4j lists; on a format error nothing
                        // is appended.
                        temp = PinyinHelper.toHanyuPinyinStringArray(aChar, format)[0];
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        temp = "";
                        e.printStackTrace();
                    }
                    stringBuffer.append(temp);
                } else if (Character.toString(aChar).matches("^[a-zA-Z]*")) {
                    //不是中文
                    stringBuffer.append(aChar);
                } else {
                    stringBuffer.append("#");
                }
            }
        }
        return stringBuffer.toString();
    }
}
