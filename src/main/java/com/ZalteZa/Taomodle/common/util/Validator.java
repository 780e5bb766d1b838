/*
 * Checks whole-string formats of URLs, mobile numbers and e-mail addresses with precompiled
 * patterns. Each check returns false for null.
 */
package com.ZalteZa.Taomodle.common.util;

import java.util.regex.Pattern;

/**
 * 格式校验。
 */
public class Validator {

    /**
     * The scheme is optional, but the host needs at least one dot. "example.com/a?b=1" passes,
     * while "localhost" fails.
     */
    private static final Pattern URL = Pattern.compile(
            "^((https?|ftp)://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/[\\w\\-./?%&=#:@+~,;!*'()]*)?$",
            Pattern.CASE_INSENSITIVE);
    /**
     * Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The domain part after @ needs at least one dot.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url).matches();
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
