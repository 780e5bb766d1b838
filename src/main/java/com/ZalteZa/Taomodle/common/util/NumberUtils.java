package com.ZalteZa.Taomodle.common.util;

/**
 * 数字工具。
 */
public class NumberUtils {

    /** 去掉小数末尾的 0 和小数点，如 "10.50" → "10.5"，"10.00" → "10" */
    public static String trimZeroOrDot(String number) {
        if (number == null || number.indexOf('.') < 0) {
            return number;
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static boolean isDouble(String str) {
        return str != null && str.matches("^[-+]?\\d+(\\.\\d+)?$");
    }

    public static boolean isNumber(String str) {
        return str != null && str.matches("^[-+]?\\d+$");
    }
}
