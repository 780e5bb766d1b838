/*
 * Checks input strings: isMobileNO accepts only eleven digits starting with 1 whose second digit
 * is 3, 4, 5, 7 or 8.
 */
package com.ZalteZa.Taomodle.common.util;

import android.text.TextUtils;

public class VerifyUtil {

    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][34758]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    public static  boolean isNumber(String data){

    return false;
    }
}
