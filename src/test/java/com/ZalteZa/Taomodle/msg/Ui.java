package com.ZalteZa.Taomodle.msg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds views on a screen by their text or type and taps them, as a user does. */
final class Ui {

	private Ui() {
	}

	/** The first view of the type on the screen, in layout order. */
	static <T extends View> T first(Activity screen, Class<T> type) {
		return find(screen.getWindow().getDecorView(), type, null);
	}

	/** Taps the view showing the text (its nearest parent that listens for taps). */
	static void tap(Activity screen, String text) {
		View v = find(screen.getWindow().getDecorView(), TextView.class, text);
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	/** Presses and holds the view showing the text (its nearest parent that listens for long presses). */
	static void hold(Activity screen, String text) {
		View v = find(screen.getWindow().getDecorView(), TextView.class, text);
		while (!v.isLongClickable()) {
			v = (View) v.getParent();
		}
		v.performLongClick();
	}

	private static <T extends View> T find(View v, Class<T> type, String text) {
		if (type.isInstance(v) && v.getVisibility() == View.VISIBLE
				&& (text == null || text.equals(((TextView) v).getText().toString()))) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		if (v == v.getRootView() && text != null) {
			throw new AssertionError("no \"" + text + "\" on the screen");
		}
		return null;
	}
}
