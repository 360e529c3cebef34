package com.renvibex.moldyun.utils.Tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class BigDecimalUtils {
    /**
     * 保留指定小数位数并四舍五入
     *
     * @param b
     * @param number
     * @return
     */
    public static Double format(double b, int number) {
        // new BigDecimal(double) keeps the exact binary value. 2.675 is stored just below 2.675,
        // so it rounds to 2.67 at two places, while the Double.toString-based methods below would
        // give 2.68.
        BigDecimal bigDecimal = new BigDecimal(b);
        bigDecimal = bigDecimal.setScale(number, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }


    /**
     * 小数点保留位数
     *
     * @param s
     * @param num
     * @return
     */
    public static String formatAndTirm(double s, int num) {
        BigDecimal bigDecimal = new BigDecimal(s);
        bigDecimal = bigDecimal.setScale(num, BigDecimal.ROUND_HALF_UP);
        // Trailing zeros left by setScale are stripped. 2.5 at scale 2 becomes "2.50" and is
        // returned as "2.5"; 3.0 is returned as "3".
        return BigDecimalUtils.trimZero(bigDecimal.toString());
    }

    public static Double formatRoundUp(double b, int n) {
        NumberFormat nf = NumberFormat.getInstance(Locale.ROOT);
        nf.setGroupingUsed(false);
        // 设置保留几位小数
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMinimumFractionDigits(n);
        nf.setMaximumFractionDigits(n);
        return Double.valueOf(nf.format(b));
    }

    public static String moneyFormat(Double inputb) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setGroupingSize(3);
        // FLOOR rounds toward negative infinity, so 1234.567 shows as "1,234.56" and -1.234 as
        // "-1.24". A null inputb throws when it is unboxed.
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(inputb.doubleValue());
    }

    /**
     * java double 取值时 当数字为整数时，只取整数部分
     *
     * @return
     */
    public static String doubleTrans(Double d) {
        // Only whole values lose the fraction: 3.0 gives "3", while 3.5 stays "3.5".
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d.doubleValue());
        }
        return String.valueOf(d);
    }


    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static Double add(double v1, double v2) {
        // Going through Double.toString uses the shortest decimal text of each operand, so 0.1 +
        // 0.2 yields 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static Double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static String subtract(String v1, String v2) {
        // Both operands fall back to "0" through removeStrNull. Text that is not a plain decimal
        // makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(StringUtil.removeStrNull(v1, "0"));
        BigDecimal b2 = new BigDecimal(StringUtil.removeStrNull(v2, "0"));
        return b1.subtract(b2).toString();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static String subtract(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(StringUtil.removeStrNull(v1, "0"));
        BigDecimal b2 = new BigDecimal(StringUtil.removeStrNull(v2, "0"));
        // The scale is applied after subtracting and is kept in the returned text: "5" minus "2.1"
        // at scale 2 gives "2.90".
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static float subtractf(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static Double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static float multiplyF(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).floatValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的积
     */
    public static Double multiply(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的积
     */
    public static float multiply(float v1, float v2, int scale) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到
     * 小数点以后10位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static Double divide(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero divisor makes BigDecimal.divide throw ArithmeticException. Otherwise the quotient
        // is rounded to 10 places, so 1 / 3 gives 0.3333333333.
        return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static Double divide(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。除数为0时返回0。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static float divideF(float v1, float v2, int scale) {
        // A zero divisor returns 0 here instead of throwing as the double overloads do.
        if (v2 == 0) return 0;
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 比较两个数的大小，空值按0处理
     *
     * @param v1
     * @param v2
     * @return 0为相等、1为v1大、-1为v2大
     */
    public static int compare(String v1, String v2) {
        if (!StringUtil.isNotNUllEmpty(v1)) v1 = "0";
        if (!StringUtil.isNotNUllEmpty(v2)) v2 = "0";
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "1.0" and "1" compare as 0. Null or empty text counts as
        // zero.
        return b1.compareTo(b2);
    }

    /**
     * 对浮点数值保留指定小数点位数进行四舍五入计算
     *
     * @param decimalPlace 小数点后的位数
     * @param v            浮点数值
     * @return 截取后的float值
     */
    public static float roundToReserveDecimals(int decimalPlace, float v) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(v));
        bigDecimal = bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);// 保留m位小数，并四舍五入
        return bigDecimal.floatValue();
    }

    /**
     * 对BigDecimal值保留指定小数点位数进行四舍五入计算
     *
     * @param decimalPlace 小数点后的位数
     * @param v            浮点数值
     * @return 截取后的BigDecimal值
     */
    public static BigDecimal roundToReserveDecimals(int decimalPlace, BigDecimal v) {
        try {
            // Null yields zero at scale 0, and any exception raised while rounding is turned into
            // the same zero.
            if (v == null) return new BigDecimal(0);
            return v.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);// 保留m位小数，并四舍五入
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }

    /**
     * 对字符数字格式化获取整数结果
     *
     * @param number
     * @param num
     * @param mode   舍入模式，例如 BigDecimal.ROUND_DOWN
     * @return
     */
    public static int roundToInt(String number, int num, int mode) {
        if (!StringUtil.isNotNUllEmpty(number)) number = "0";
        // mode takes the BigDecimal.ROUND_* int constants. ROUND_UNNECESSARY throws when digits
        // would have to be dropped.
        BigDecimal bigDecimal = new BigDecimal(number);
        bigDecimal = bigDecimal.setScale(num, mode);
        // intValue drops whatever fraction setScale left. "2.76" with num 1 and ROUND_HALF_UP
        // rounds to 2.8, then returns 2.
        return bigDecimal.intValue();
    }

    /**
     * 对浮点数值保留指定小数点位数进行四舍五入计算
     *
     * @param decimalPlace 小数点后的位数
     * @param v            浮点数值
     * @return 截取后的double值
     */
    public static double roundToReserveDecimals(int decimalPlace, double v) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(v));
        bigDecimal = bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);// 保留m位小数，并四舍五入
        return bigDecimal.doubleValue();
    }

    /**
     * 对浮点数值保留指定小数点位数后再按指定格式格式化
     *
     * @param decimalPlace 小数点后的位数
     * @param v            浮点数值
     * @param formatStr    DecimalFormat 格式
     * @return 截取后的double值
     */
    public static double roundToReserveDecimals(int decimalPlace, double v, String formatStr) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(v));
        bigDecimal = bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);// 保留m位小数，并四舍五入
        return roundToReserveDecimals(bigDecimal.doubleValue(), formatStr);
    }

    /**
     * 对浮点数值保留指定小数点位数并进行金额格式化
     *
     * @param decimalPlace 小数点后的位数
     * @param v            浮点数值
     * @return 格式化后的金额字符串
     */
    public static String roundToReserveDecimalsMoneyFormat(int decimalPlace, double v) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(v));
        bigDecimal = bigDecimal.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);// 保留m位小数，并四舍五入
        return moneyFormat(bigDecimal.doubleValue());
    }

    /**
     * 按指定格式格式化浮点数值
     *
     * @param b           浮点数值
     * @param formatStr   小数点后的位数描述，例如: ###,###.00
     * @return 格式化后的double值
     */
    public static double roundToReserveDecimals(double b, String formatStr) {
        DecimalFormat df1 = new DecimalFormat(formatStr, DecimalFormatSymbols.getInstance(Locale.ROOT));
        // The formatted text is read back with Double.valueOf, so a pattern's group separators are
        // left out.
        df1.setGroupingUsed(false);
        return Double.valueOf(df1.format(b));
    }


    public static String trimZero(String s) {
        // Null, empty and the literal text "null" all map to "".
        if (s == null || s.isEmpty() || s.equals("null")) return "";
        // The dot must come after the first character, so whole numbers keep their zeros: "100"
        // stays "100". "12.500" becomes "12.5", and "12.000" becomes "12".
        if (s.indexOf(".") > 0) {
//正则表达
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Works like trimZero(String), except that the caller chooses the result for null, empty or
     * "null" input.
     */
    public static String trimZero(String s, String strEmpty) {
        if (s == null || s.isEmpty() || s.equals("null")) return strEmpty;
        if (s.indexOf(".") > 0) {
//正则表达
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 转为字符串并去掉小数末尾多余的0
     *
     * @param obj
     * @return
     */
    public static String trimZero(Object obj) {
        String str = "";
        if (obj != null) {
            try {
                str = String.valueOf(obj);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (str == null || str.isEmpty() || str.equals("null")) return "";
        if (str.indexOf(".") > 0) {
//正则表达
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }

}
