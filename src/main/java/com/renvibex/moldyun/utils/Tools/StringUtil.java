/*
 * Null-tolerant static helpers. They cover emptiness checks, and text↔number conversions that fall
 * back to 0, null, "" or a default instead of throwing. They also split and join around marks,
 * validate input, evaluate simple arithmetic, and build coloured or multi-view text. The string
 * emptiness test comes from the picker library's AppUtils, and most other methods go through it,
 * so that test decides what counts as empty here. Number parsing uses BigDecimal or Double, and
 * TextView filling is finished later by callbacks posted to the views.
 */
package com.renvibex.moldyun.utils.Tools;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.utils.AppUtils;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.main.common.data.SpannableStringData;
import com.renvibex.moldyun.main.service.ConnectService;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String, number and text helpers.
 * Empty means null, "" or the text "null" throughout.
 */
public class StringUtil {

    public static Boolean isNotNUllEmpty(String str) {
        return AppUtils.isNotNUllEmpty(str);
    }

    public static Boolean isNotNUllEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static Boolean isNotNUllEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static Boolean isNotNUllEmpty(byte[] bytes) {
        return bytes != null && bytes.length > 0;
    }

    public static Boolean isNotNUllEmpty(Object[] arr) {
        return arr != null && arr.length > 0;
    }

    /**
     * Dispatches on the runtime type. A Number counts as empty when its double value is 0, so 0
     * and 0.0 are empty; any other non-null object counts as filled. byte[] needs its own branch
     * because it is not an Object[].
     */
    public static Boolean isNotNUllEmpty(Object obj) {
        if (obj instanceof String) return isNotNUllEmpty((String) obj);
        if (obj instanceof Collection) return isNotNUllEmpty((Collection<?>) obj);
        if (obj instanceof Map) return isNotNUllEmpty((Map<?, ?>) obj);
        if (obj instanceof Object[]) return isNotNUllEmpty((Object[]) obj);
        if (obj instanceof byte[]) return isNotNUllEmpty((byte[]) obj);
        if (obj instanceof Number) return ((Number) obj).doubleValue() != 0;
        return obj != null;
    }

    /**
     * A plain null-or-length check, unlike isNotNUllEmpty, so " " and "null" count as non-empty
     * here.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isEmptyOrNull(String str) {
        return !isNotNUllEmpty(str);
    }

    public static Boolean isNumber(String str) {
        return AppUtils.isNumber(str);
    }

    public static String removeStrNull(String str) {
        return isNotNUllEmpty(str) ? str : "";
    }

    public static String removeStrNull(String str, String def) {
        return isNotNUllEmpty(str) ? str : def;
    }

    public static String removeNull(String str) {
        return removeStrNull(str);
    }

    public static int removeNull(Integer i) {
        return i == null ? 0 : i;
    }

    public static int removeNull(int i) {
        return i;
    }

    public static String removeStrNullToZero(String str) {
        return removeStrNull(str, "0");
    }

    public static String removeTrim(String str) {
        return removeStrNull(str).trim();
    }

    public static long removeLongNull(Long l) {
        return l == null ? 0 : l;
    }

    public static Integer removeIntegerNull(Integer i) {
        return i == null ? 0 : i;
    }

    public static Double removeDoubleNull(Double d) {
        return d == null ? 0d : d;
    }

    public static Float removeFloatNull(Float f) {
        return f == null ? 0f : f;
    }

    /** null时为def，其他去掉末尾的0 */
    public static String removeFloatNull(Float f, String def) {
        // Goes through Float.toString, so the decimal is the float's short form. 2.50f gives
        // "2.5"; 100f gives "100.0" and then "100", because toPlainString avoids "1E+2".
        return f == null ? def : new BigDecimal(f.toString()).stripTrailingZeros().toPlainString();
    }

    /** 0 becomes null */
    public static Long longRemoveZero(long l) {
        return l == 0 ? null : l;
    }

    /**
     * 数值转文本，空与0去掉
     *
     * @param isNull true：去掉时返回null，false：返回""
     */
    public static String numToStrRemoveZero(Object num, boolean isNull) {
        String s = num == null ? null : num.toString().trim();
        // Empty text counts as zero. Numeric text is zero when its BigDecimal sign is 0, so "0.00"
        // is removed, while non-numeric text such as "abc" is returned as it is.
        boolean zero = !isNotNUllEmpty(s);
        if (!zero) {
            try {
                zero = new BigDecimal(s).signum() == 0;
            } catch (NumberFormatException ignored) {
            }
        }
        if (zero) return isNull ? null : "";
        return s;
    }

    /** 空与0时为def */
    public static String numToStrRemoveZero(Object num, String def) {
        String s = numToStrRemoveZero(num, true);
        return s == null ? def : s;
    }

    /**
     * 数值转文本，空与小于等于0去掉
     */
    public static String numToStrRemoveLessZero(Object num, boolean isNull) {
        String s = num == null ? null : num.toString().trim();
        boolean less = !isNotNUllEmpty(s);
        if (!less) {
            try {
                // Also drops negatives: "-1" and "0" are removed, while "0.5" and non-numeric text
                // are kept.
                less = new BigDecimal(s).signum() <= 0;
            } catch (NumberFormatException ignored) {
            }
        }
        if (less) return isNull ? null : "";
        return s;
    }

    public static long stringToLong(String str) {
        if (!isNotNUllEmpty(str)) return 0;
        try {
            // Integer text goes straight through parseLong. Otherwise BigDecimal accepts decimals
            // and exponents, and longValue drops the fraction: "12.9" gives 12, "1e3" gives 1000.
            // Anything else gives 0.
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            try {
                return new BigDecimal(str.trim()).longValue();
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static int stringToInt(String str) {
        // Same parsing as stringToLong, then narrowed to int.
        return (int) stringToLong(str);
    }

    /** isNull：不是数字时返回null，否则0 */
    public static Integer stringToInt(String str, boolean isNull) {
        Long l = stringToLong(str, isNull);
        return l == null ? null : l.intValue();
    }

    public static Long stringToLong(String str, boolean isNull) {
        if (isNull) {
            try {
                // Only validates. Null text (through the NullPointerException) and non-numeric
                // text return null; numeric text goes on to stringToLong.
                new BigDecimal(str.trim());
            } catch (RuntimeException e) {
                return null;
            }
        }
        return stringToLong(str);
    }

    public static long getLong(Object obj) {
        // Numbers are truncated by longValue (3.7 gives 3); anything else is parsed from its
        // toString.
        if (obj instanceof Number) return ((Number) obj).longValue();
        return obj == null ? 0 : stringToLong(obj.toString());
    }

    /** null when the text is no number */
    public static Double stringToDouble(String str) {
        if (!isNotNUllEmpty(str)) return null;
        try {
            // Double.valueOf also accepts forms such as "1e3" and "NaN".
            return Double.valueOf(str.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double stringToDouble(String str, double def) {
        Double d = stringToDouble(str);
        return d == null ? def : d;
    }

    public static float stringToFloat(String str) {
        Double d = stringToDouble(str);
        return d == null ? 0f : d.floatValue();
    }

    public static float stringTo_float(String str) {
        return stringToFloat(str);
    }

    public static String ObjectToString(Object obj) {
        return obj == null ? "" : removeStrNull(obj.toString());
    }

    public static boolean ObjectToBoolean(Object obj) {
        if (obj instanceof Boolean) return (Boolean) obj;
        // Uses intValue, so 0.5 is false and 2 is true.
        if (obj instanceof Number) return ((Number) obj).intValue() != 0;
        // Text is true only for "true" in any case or for exactly "1".
        return obj != null && ("true".equalsIgnoreCase(obj.toString()) || "1".equals(obj.toString()));
    }

    /**
     * 时间格式化，文本或时间戳均可，空返回""
     */
    public static String dateFormattingCorrection(String time) {
        return dateFormattingCorrection(time, DateUtils.timeformat);
    }

    public static String dateFormattingCorrection(String time, String format) {
        // Empty input returns before DateUtils is called. Otherwise the text is turned into a
        // timestamp and formatted, with timeformat by default.
        if (!isNotNUllEmpty(time)) return "";
        return DateUtils.getDate(DateUtils.getTimestamp(time), format);
    }

    /** 分钟换算为分钟/小时/天 */
    public static String minutesToDays(double minutes) {
        String[] s = DateUtils.minTimeToMattingForMsg(minutes);
        // Joins the first two entries of the array that DateUtils returns.
        return s[0] + s[1];
    }

    /** 图片地址：文件id经下载地址取，已是网址的原样返回 */
    public static String getPicURL(String fileId) {
        if (!isNotNUllEmpty(fileId)) return null;
        // Full http or https addresses pass through unchanged; any other id goes to ConnectService
        // with the report download URL.
        if (fileId.startsWith("http://") || fileId.startsWith("https://")) return fileId;
        return ConnectService.getFileUrl(MyApplication.getInstance(), URL_M4.CmmReportDownFile_URL(), fileId);
    }

    public static String getOmsPicURL(String path) {
        if (!isNotNUllEmpty(path)) return null;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        // One leading slash is dropped before the path is appended to OMSURL: "/img/a.png" becomes
        // OMSURL + "img/a.png".
        return URL_M4.OMSURL + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** 去掉末尾的指定字符 */
    public static String cutLastSpecifiedCharacter(String str, String mark) {
        if (str == null || mark == null || mark.isEmpty()) return str;
        // Removes one occurrence only: ("a,,", ",") gives "a,".
        return str.endsWith(mark) ? str.substring(0, str.length() - mark.length()) : str;
    }

    /** 去掉开头与末尾的指定字符 */
    public static String cutStartEndMark(String str, String start, String end) {
        if (str == null) return null;
        if (isNotNUllEmpty(start) && str.startsWith(start)) str = str.substring(start.length());
        return cutLastSpecifiedCharacter(str, end);
    }

    /** 以数组中非空项加分隔符拼接 */
    public static String strAddMark(String[] strs, String mark) {
        // Empty items are skipped without leaving a doubled mark: {"a", null, "b"} with "," gives
        // "a,b". A null array gives "".
        StringBuilder sb = new StringBuilder();
        if (strs != null) {
            for (String s : strs) {
                if (!isNotNUllEmpty(s)) continue;
                if (sb.length() > 0) sb.append(mark);
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /** 在第一个分隔符处切为两段，没有分隔符时第二段为"" */
    public static String[] cutStringMark(String str, String mark) {
        if (str == null) return new String[]{"", ""};
        int i = isNotNUllEmpty(mark) ? str.indexOf(mark) : -1;
        if (i < 0) return new String[]{str, ""};
        // Splits at the first match only: ("k=v=w", "=") gives ["k", "v=w"].
        return new String[]{str.substring(0, i), str.substring(i + mark.length())};
    }

    /** 按分隔符拆分，空文本返回空数组 */
    public static String[] StringSubset(String str, String mark) {
        if (!isNotNUllEmpty(str)) return new String[0];
        // Pattern.quote makes the mark literal, so "." or "|" split as plain characters. Limit -1
        // keeps trailing empties: "a,b," gives ["a", "b", ""].
        return str.split(Pattern.quote(mark), -1);
    }

    public static String[] cutTime(String str, String mark) {
        return StringSubset(str, mark);
    }

    public static String[] cutStringSpecifiedChar(String str, String mark) {
        return StringSubset(str, mark);
    }

    /**
     * 摘要拆为[摘要, 数量]，数量从R.string.whs_summary1起
     */
    public static String[] getSummaryCut(String summary) {
        String s = removeStrNull(summary);
        String mark = AppUtil.getRessString(R.string.whs_summary1);
        int i = isNotNUllEmpty(mark) ? s.lastIndexOf(mark) : -1;
        if (i < 0) return new String[]{s, ""};
        // Cuts at the last occurrence of the resource text, and the second part keeps that text at
        // its start. Without it, the whole summary is the first part.
        return new String[]{s.substring(0, i), s.substring(i)};
    }

    public static boolean contains(String strs, String str, String mark) {
        // Matches whole items after splitting, so ("1,12", "2", ",") is false.
        return isNotNUllEmpty(strs) && str != null && arraysContains(StringSubset(strs, mark), str);
    }

    public static boolean arraysContains(String[] arr, String str) {
        if (arr == null) return false;
        for (String s : arr) {
            if (s != null && s.equals(str)) return true;
        }
        return false;
    }

    public static boolean comparisonStringSame(String[] arr, String str, boolean ignoreCase) {
        if (arr == null || str == null) return false;
        for (String s : arr) {
            // str is the receiver, so null items in arr never match.
            if (ignoreCase ? str.equalsIgnoreCase(s) : str.equals(s)) return true;
        }
        return false;
    }

    public static boolean containString(String str, String sub, boolean ignoreCase) {
        if (str == null || sub == null) return false;
        return ignoreCase ? str.toLowerCase().contains(sub.toLowerCase()) : str.contains(sub);
    }

    /** 从start起加上文本中key出现的次数 */
    public static int countStr(int start, String str, String key) {
        if (str == null || !isNotNUllEmpty(key)) return start;
        int i = 0;
        while ((i = str.indexOf(key, i)) >= 0) {
            start++;
            // Jumps past each match, so matches do not overlap: countStr(0, "aaa", "aa") is 1.
            i += key.length();
        }
        return start;
    }

    public static String getListToStrIds(List<? extends BeanEquals> list, String mark) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (BeanEquals b : list) {
                if (sb.length() > 0) sb.append(mark);
                // Every item is joined, whatever its id; a null list gives "".
                sb.append(b.getEqualsId());
            }
        }
        return sb.toString();
    }

    public static boolean isMobileNo(String str) {
        // Exactly 11 digits, starting with 1.
        return str != null && str.matches("^1\\d{10}$");
    }

    public static boolean isEmail(String str) {
        return str != null && str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** 6-16位，含字母与数字 */
    public static boolean isPassword(String str) {
        // The lookaheads require at least one digit and one ASCII letter anywhere; other
        // characters are allowed.
        return str != null && str.matches("^(?=.*\\d)(?=.*[A-Za-z]).{6,16}$");
    }

    /** 小数位数是否超过count */
    public static boolean isDecimalsLimitCount(int count, String str) {
        if (str == null) return false;
        int i = str.indexOf('.');
        // Counts every character after the first dot: (2, "1.234") gives 3, which is over 2, so
        // true. Text without a dot is false.
        return i >= 0 && str.length() - i - 1 > count;
    }

    /** 每隔interval个字插入mark */
    public static String SpecifiesIntervalAddIdentity(String str, int interval, String mark) {
        if (str == null || interval <= 0) return str;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            // A mark goes before every interval-th character, never at either end: ("123456", 4, "
            // ") gives "1234 56".
            if (i > 0 && i % interval == 0) sb.append(mark);
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    public static String NumtoChinese(String num) {
        // Non-numeric text becomes 0, which gives "零".
        return NumberToChineseUtil.int2chineseNum(stringToInt(num));
    }

    /** 数据库字段转驼峰：part_name → partName */
    public static String databaseFieldConvertedVo(String field) {
        if (field == null) return null;
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char c : field.toLowerCase().toCharArray()) {
            if (c == '_') {
                // An underscore capitalises the next letter only when something has already been
                // written, so leading underscores vanish: "_ID" gives "id", and "PART__NO" gives
                // "partNo".
                up = sb.length() > 0;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    /** 公式中的字母变量，长的在前 */
    public static String[] getLetter(String formula) {
        if (formula == null) return null;
        Set<String> set = new LinkedHashSet<>();
        // A name starts with a letter or underscore and may continue with digits, so "A1+B*2"
        // yields A1 and B. Bare numbers are skipped, and repeats are kept once in first-seen
        // order.
        Matcher m = Pattern.compile("[A-Za-z_]+\\w*").matcher(formula);
        while (m.find()) set.add(m.group());
        List<String> list = new ArrayList<>(set);
        // Longest first, so a name like AB comes before A, which it contains. Equal lengths keep
        // their order because List.sort is stable.
        list.sort((a, b) -> b.length() - a.length());
        return list.toArray(new String[0]);
    }

    /** 四则运算求值（+ - * / 与括号） */
    public static Object stringToEval(String expression) {
        // Spaces are removed first, and the result is a BigDecimal. Errors surface as exceptions:
        // IllegalArgumentException for bad syntax, ArithmeticException for division by zero, and
        // NumberFormatException for a number like "1.2.3".
        return new Eval(expression.replace(" ", "")).parse();
    }

    /**
     * A recursive-descent parser. expr handles + and -, term handles * and /, and factor handles
     * signs, brackets and numbers, so 1+2*3 gives 7 and 8-2-1 gives 5. pos is the shared read
     * position that every level advances.
     */
    private static class Eval {
        private final String s;
        private int pos;

        Eval(String s) {
            this.s = s;
        }

        BigDecimal parse() {
            BigDecimal v = expr();
            // Input left over after a complete expression, as in "2)", is rejected.
            if (pos < s.length()) throw new IllegalArgumentException("Unexpected: " + s.charAt(pos));
            // Rebuilding from the plain string keeps the result out of exponent form: 2*1.50 gives
            // 3.00 and then 3, and 50*2 gives 100 rather than 1E+2.
            return new BigDecimal(v.stripTrailingZeros().toPlainString());
        }

        private BigDecimal expr() {
            BigDecimal v = term();
            while (pos < s.length()) {
                char c = s.charAt(pos);
                if (c == '+') {
                    pos++;
                    v = v.add(term());
                } else if (c == '-') {
                    pos++;
                    v = v.subtract(term());
                } else break;
            }
            return v;
        }

        private BigDecimal term() {
            BigDecimal v = factor();
            while (pos < s.length()) {
                char c = s.charAt(pos);
                if (c == '*') {
                    pos++;
                    v = v.multiply(factor());
                } else if (c == '/') {
                    pos++;
                    // DECIMAL64 rounds to 16 significant digits, so 1/3 gives 0.3333333333333333
                    // instead of throwing for a non-terminating result.
                    v = v.divide(factor(), MathContext.DECIMAL64);
                } else break;
            }
            return v;
        }

        private BigDecimal factor() {
            if (pos >= s.length()) throw new IllegalArgumentException("Unexpected end");
            char c = s.charAt(pos);
            if (c == '-') {
                pos++;
                // A sign applies to a single factor and may repeat: "-2*3" gives -6, and "--2"
                // gives 2.
                return factor().negate();
            }
            if (c == '+') {
                pos++;
                return factor();
            }
            if (c == '(') {
                pos++;
                BigDecimal v = expr();
                if (pos >= s.length() || s.charAt(pos) != ')') throw new IllegalArgumentException("Missing )");
                pos++;
                return v;
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) pos++;
            if (start == pos) throw new IllegalArgumentException("Unexpected: " + c);
            return new BigDecimal(s.substring(start, pos));
        }
    }

    /**
     * 多色文本，每项为{颜色, 文本}
     */
    public static Spannable getHtmlString(String[][] strs) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (strs == null) return sb;
        for (String[] item : strs) {
            // Items need a colour and a non-null text; shorter or null items are skipped.
            if (item == null || item.length < 2 || item[1] == null) continue;
            int start = sb.length();
            sb.append(item[1]);
            try {
                // The colour goes through Color.parseColor. An unknown colour leaves that text
                // uncoloured rather than failing.
                sb.setSpan(new ForegroundColorSpan(Color.parseColor(item[0])), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ignored) {
            }
        }
        return sb;
    }

    /** 多段文本，各段自有字号(sp)与颜色资源 */
    public static SpannableStringBuilder SpannableStringSub(List<SpannableStringData> datas) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (datas == null) return sb;
        for (SpannableStringData d : datas) {
            if (d == null || d.getText() == null) continue;
            int start = sb.length();
            sb.append(d.getText());
            sb.setSpan(new AbsoluteSizeSpan(d.getSize(), true), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // d.getColor() is a colour resource id, resolved against the application context; the
            // size and colour spans cover exactly this segment.
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.getInstance(), d.getColor())), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * 一段文本依次填入多个TextView：前一个显示不下的部分接到下一个，最后一个最多maxLines行
     */
    public static void multipleTextOneValue(TextView[] tvs, String value, int maxLines, String color) {
        if (tvs == null || tvs.length == 0) return;
        for (TextView tv : tvs) {
            try {
                tv.setTextColor(Color.parseColor(color));
            } catch (Exception ignored) {
            }
        }
        TextView last = tvs[tvs.length - 1];
        // Only the last view is capped and ellipsized; earlier views split according to their own
        // maxLines.
        last.setMaxLines(maxLines);
        last.setEllipsize(TextUtils.TruncateAt.END);
        fillText(tvs, 0, removeStrNull(value));
    }

    public static void setTwoTextOneValue(TextView tv1, TextView tv2, String value) {
        // The same split across two views, without setting colours or line limits.
        fillText(new TextView[]{tv1, tv2}, 0, removeStrNull(value));
    }

    private static void fillText(TextView[] tvs, int index, String value) {
        TextView tv = tvs[index];
        tv.setText(value);
        for (int i = index + 1; i < tvs.length; i++) {
            tvs[i].setText("");
            tvs[i].setVisibility(android.view.View.GONE);
        }
        // The last view keeps whatever is left, and empty text needs no split.
        if (index == tvs.length - 1 || value.isEmpty()) return;
        tv.post(() -> {
            // Skips the split if the view's text changed before this callback ran, as after a
            // newer call.
            if (!value.equals(tv.getText().toString())) return;
            Layout layout = tv.getLayout();
            if (layout == null) return;
            int lines = Math.min(layout.getLineCount(), tv.getMaxLines());
            if (lines <= 0) return;
            // The cut index is the end of the last visible line; nothing moves on when the whole
            // text fits.
            int end = layout.getLineEnd(lines - 1);
            if (end < value.length()) {
                tv.setText(value.substring(0, end));
                tvs[index + 1].setVisibility(android.view.View.VISIBLE);
                fillText(tvs, index + 1, value.substring(end));
            }
        });
    }
}
