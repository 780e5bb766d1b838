// Stand-in for RongCloud IMKit's AndroidEmoji: the platform draws emoji itself, so the text is returned as it is.
package io.rong.imkit.util;

import android.text.Spannable;

public class AndroidEmoji {
    public static Spannable ensure(Spannable spannable) {
        return spannable;
    }
}
