/*
 * Formats numbers as short strings without trailing zeros, and checks whether text is a plain
 * signed integer or decimal. The double overload rounds to two places first and then passes the
 * result to the string overload.
 */
package com.ZalteZa.Taomodle.common.util;

import java.math.BigDecimal;

/**
 * 数字工具。
 */
public class NumberUtils {

    /** 去掉小数末尾的 0 和小数点，如 "10.50" → "10.5"，"10.00" → "10" */
    public static String trimZeroOrDot(String number) {
        // The dot check is required, because without it "100" would lose its zeros and become "1".
        // A null input is returned as null.
        if (number == null || number.indexOf('.') < 0) {
            return number;
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /** 金额先四舍五入到分再去掉末尾的 0，如 59.699999999999996 → "59.7"，370.0 → "370" */
    public static String trimZeroOrDot(double money) {
        // toPlainString avoids exponent form, so 1.0E7 gives "10000000.00" and then "10000000".
        // valueOf goes through Double.toString, so 2.005 rounds up to "2.01".
        return trimZeroOrDot(BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /**
     * Plain integers also pass. "1." and ".5" fail because the pattern needs a digit on both sides
     * of the dot.
     */
    public static boolean isDouble(String str) {
        return str != null && str.matches("^[-+]?\\d+(\\.\\d+)?$");
    }

    public static boolean isNumber(String str) {
        return str != null && str.matches("^[-+]?\\d+$");
    }
}
