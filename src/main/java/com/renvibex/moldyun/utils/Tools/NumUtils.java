/*
 * Number helpers: parsing a string by a type name, hex-encoding bytes, bounded random numbers,
 * decimal rounding, membership tests on arrays and a step value in multiples of five. Most
 * arithmetic goes through BigDecimalUtils, and the methods share no state.
 */
package com.renvibex.moldyun.utils.Tools;

import java.math.BigDecimal;
import java.util.Random;

public class NumUtils {
    /**
     * 根据传入的数据类型和值转换相应类型的值
     *
     * @param type 类型  int double long等
     * @param val  要转换的值
     */
    public static Object getStrNumType(String type, String val) throws Exception {
        // Parse failures throw NumberFormatException; any type name other than the four returns
        // the Integer 0.
        if (type.equals("int")) {
            return Integer.parseInt(val);
        } else if (type.equals("double")) {
            return Double.parseDouble(val);
        } else if (type.equals("long")) {
            return Long.parseLong(val);
        } else if (type.equals("float")) {
            return Float.parseFloat(val);
        } else {
            return 0;
        }
    }

    //字节数组转大写十六进制字符串
    public static String bytesToHexString(byte[] src) {
        // Capacity is only a hint; the result has two characters per byte.
        StringBuffer stringBuilder = new StringBuffer(src.length);
        String sTmp;
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, e.g. -1 becomes 255, giving
            // "ff" and then "FF"; 0x0A gives "a", padded to "0A".
            sTmp = Integer.toHexString(0xFF & src[i]);
            if (sTmp.length() < 2) stringBuilder.append(0);
            stringBuilder.append(sTmp.toUpperCase());
        }
        return stringBuilder.toString();
    }

    /**
     * 条件限制的随机数
     *
     * @param min
     * @param max
     * @return
     */
    public static int getRandomNum(int min, int max) {
        Random r = new Random();
        // max - min + 1 must be positive or nextInt throws; e.g. min 1, max 10 gives nextInt 0..9,
        // plus 1, so 1..10.
        return r.nextInt(max - min + 1) + min;

    }

    /**
     * 条件限制的随机数
     *
     * @param min
     * @param max
     * @return
     */
    public static double getRandomNum(double min, double max) {
        // Both bounds are scaled by 1000 into ints, a whole number is drawn between them
        // inclusive, and the draw is divided back by 1000, so results step by 0.001; e.g. 1.5 and
        // 2.0 give draws 1500..2000.
        int min1 = BigDecimalUtils.multiply(min, 1000.0, 0).intValue();
        int max1 = BigDecimalUtils.multiply(max, 1000.0, 0).intValue();
        Random r = new Random();
        int a = r.nextInt(max1 - min1 + 1) + min1;
        return BigDecimalUtils.divide(a, 1000.0, 3);

    }

    /**
     * 条件限制的随机数
     *
     * @param min
     * @param max
     * @return
     */
    public static float getRandomNum(float min, float max) {
        // Same thousandths scheme as the double overload, returning a float.
        int min1 = BigDecimalUtils.multiply(min, 1000.0, 0).intValue();
        int max1 = BigDecimalUtils.multiply(max, 1000.0, 0).intValue();
        Random r = new Random();
        int a = r.nextInt(max1 - min1 + 1) + min1;
        return BigDecimalUtils.divideF(a, 1000.0F, 3);

    }

    /**
     * 保留几位小数
     *
     * @param count 保留小数位数
     * @param f     要四舍五入的小数
     * @return
     */
    public static float roundToReserveDecimals(int count, float f) {
        return BigDecimalUtils.roundToReserveDecimals(count, f);
    }

    /**
     * 保留几位小数
     *
     * @param count 保留小数位数
     * @param f     要四舍五入的小数
     * @return
     */
    public static double roundToReserveDecimals(int count, double f) {
        // Going through Double.toString keeps the short decimal form, so 2.675 rounds HALF_UP to
        // 2.68 with count 2, whereas new BigDecimal(2.675) would hold the binary value just below
        // and give 2.67.
        BigDecimal b = new BigDecimal(Double.toString(f));
        return b.setScale(count, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 保留几位小数
     *
     * @param b      要四舍五入的小数
     * @param format 保留小数位数，比如“0.00”
     * @return
     */
    public static double roundToReserveDecimals(double b, String format) {
        return BigDecimalUtils.roundToReserveDecimals(b, format);
    }

    //判断数组中是否包含目标值
    public static boolean useList(String[] arr, String targetValue) {
        boolean use = false;
        if (arr == null || arr.length == 0) return false;
        for (int i = 0; i < arr.length; i++) {
            // After a match the remaining elements are no longer compared, though the loop still
            // runs to the end; a null element reached before a match throws NullPointerException.
            if (!use) {
                use = arr[i].equals(targetValue) ? true : false;
            }
        }
        return use;
    }

    public static boolean useList(int[] arr, int targetValue) {
        boolean use = false;
        if (arr == null || arr.length == 0) return false;
        for (int i = 0; i < arr.length; i++) {
            if (!use) {
                use = arr[i] == targetValue ? true : false;
            }
        }
        return use;
    }

    /**
     * 基础值域
     *
     * @param maxVal       基础最大数值
     * @param isPercentum  是否需要是百分比限制
     * @return
     */
    public static float getMaxValueForFive(float maxVal, boolean isPercentum) {
        float mincompassvalue;
        // Divides maxVal by 4, passes it through BigDecimalUtils.roundToInt and multiplies by 5; a
        // zero result becomes 5 and, when isPercentum is set, anything above 100 is capped at 100.
        float a = BigDecimalUtils.divideF(maxVal, 4.0F, 2);
        float b = BigDecimalUtils.roundToInt(a + "", 0, 0);
        mincompassvalue = b * 5;
        if (mincompassvalue == 0) {
            mincompassvalue = 5;
        }
        if (isPercentum && mincompassvalue > 100) {
            mincompassvalue = 100;
        }
        return mincompassvalue;
    }

}
