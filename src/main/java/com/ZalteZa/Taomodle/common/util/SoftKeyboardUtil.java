/*
 * Reports soft keyboard height changes for an activity by watching each global layout of its decor
 * view. The height is the part of the root view below the visible window frame. The listener is
 * called only when that height changes.
 */
package com.ZalteZa.Taomodle.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起（根据窗口可见区域的高度变化）。
 */
public class SoftKeyboardUtil {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }

    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starting at -1 means the first layout always reports, even when the keyboard is
            // hidden and the height is 0.
            int previousHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // For example, a root height of 2000 with the visible frame ending at 1200 gives
                // 800.
                int height = decorView.getRootView().getHeight() - rect.bottom;
                if (height != previousHeight) {
                    previousHeight = height;
                    // The keyboard counts as visible when the covered part is more than a quarter
                    // of the root height. In the example, 800 > 500 gives visible; a small covered
                    // strip such as a navigation bar stays below that.
                    listener.onSoftKeyBoardChange(height, height > decorView.getRootView().getHeight() / 4);
                }
            }
        });
    }
}
