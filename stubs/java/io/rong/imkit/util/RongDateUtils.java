// Stand-in for RongCloud IMKit's RongDateUtils: the time label of a conversation row (today HH:mm, 昨天, this year MM-dd, else yyyy-MM-dd).
package io.rong.imkit.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {
    public static String getConversationListFormatDate(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            return "昨天";
        } else {
            pattern = "MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
