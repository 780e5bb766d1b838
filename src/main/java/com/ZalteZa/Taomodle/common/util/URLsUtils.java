package com.ZalteZa.Taomodle.common.util;

/**
 * 网址工具。
 */
public class URLsUtils {

    /** 没有协议头的网址补上 http:// */
    public static String formatURL(String url) {
        if (url == null) {
            return null;
        }
        url = url.trim();
        if (!url.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) {
            url = "http://" + url;
        }
        return url;
    }
}
