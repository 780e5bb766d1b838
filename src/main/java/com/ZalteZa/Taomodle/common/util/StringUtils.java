/*
 * Small string helpers: an empty check that also treats whitespace and the text "null" as empty, a
 * format wrapper, and joining a list with a separator.
 */
package com.ZalteZa.Taomodle.common.util;

import java.util.List;

/**
 * 字符串工具。
 */
public class StringUtils {

    public static boolean isEmpty(String input) {
        // "  " and "NULL" both count as empty; " null " does not, because the "null" comparison
        // uses the untrimmed input.
        return input == null || input.trim().length() == 0 || "null".equalsIgnoreCase(input);
    }

    /** 按资源中的格式串（如 "¥%s"）填入参数 */
    public static String getFormatString(String format, Object... args) {
        // String.format throws IllegalFormatException when the arguments do not fit the format.
        return String.format(format, args);
    }

    /**
     * For example, [1, 2, 3] with ", " gives "1, 2, 3". A null or empty list gives "", and null
     * elements are appended as "null".
     */
    public static String join(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
